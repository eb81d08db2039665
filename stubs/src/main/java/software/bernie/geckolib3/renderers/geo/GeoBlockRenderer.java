// Stand-in for GeckoLib (software.bernie.geckolib3.renderers.geo.GeoBlockRenderer): written from the mod's calls; not the real class.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Forwards texture lookups to the model provider; unlike GeckoLib, whose block renderer draws the
 * model, this stub draws nothing.
 */
public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer<T> implements IGeoRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    // Drawing does nothing here.
    @Override
    public void func_192841_a(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return this.modelProvider.getTextureLocation(instance);
    }
}
