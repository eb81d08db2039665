// Stand-in for GeckoLib (software.bernie.geckolib3.renderers.geo.GeoItemRenderer): written from the mod's calls; not the real class.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;
import java.util.Objects;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Unlike GeckoLib, which overrides renderByItem to draw the stack's model, this stub never draws
 * item stacks; only render runs the animation controllers.
 */
public class GeoItemRenderer<T extends Item & IAnimatable> extends TileEntityItemStackRenderer implements IGeoRenderer<T> {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    // Runs the item's animation controllers for this stack; the model itself is not drawn.
    public void render(T animatable, ItemStack itemStack) {
        this.currentItemStack = itemStack;
        AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0, 0, 0, false, Collections.singletonList(itemStack));
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);
    }

    public Integer getUniqueID(T animatable) {
        return Objects.hash(this.currentItemStack.func_77973_b(), this.currentItemStack.func_190916_E(),
                this.currentItemStack.func_77942_o() ? this.currentItemStack.func_77978_p().toString() : 1);
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return this.modelProvider.getTextureLocation(instance);
    }

    @Override
    public Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }
}
