// Stand-in for GeckoLib (software.bernie.geckolib3.renderers.geo.IGeoRenderer): written from the mod's calls; not the real class.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {
    GeoModelProvider<T> getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    // Drawing does nothing here.
    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    default Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }
}
