// Stand-in for GeckoLib (software.bernie.geckolib3.model.provider.GeoModelProvider): written from the mod's calls; not the real class.
package software.bernie.geckolib3.model.provider;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    // Model files are not read here: each location gets one empty model.
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = models.get(location);
        if (model == null) {
            model = new GeoModel();
            models.put(location, model);
        }
        return model;
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);
}
