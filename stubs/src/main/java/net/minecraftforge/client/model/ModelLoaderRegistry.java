// Stand-in for Forge 1.12.2 (net.minecraftforge.client.model.ModelLoaderRegistry): written from the mod's calls; not the real class.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

/** Custom loaders asked in registration order; no model files are read here. */
public class ModelLoaderRegistry {
    private static final List<ICustomModelLoader> LOADERS = new ArrayList<ICustomModelLoader>();
    private static final IModel MISSING = (state, format, textureGetter) -> null;

    public static void registerLoader(ICustomModelLoader loader) { LOADERS.add(loader); }

    public static IModel getMissingModel() { return MISSING; }

    public static IModel getModelOrMissing(ResourceLocation location) {
        for (ICustomModelLoader loader : LOADERS) {
            if (!loader.accepts(location)) continue;
            try {
                IModel model = loader.loadModel(location);
                return model == null ? MISSING : model;
            } catch (Exception e) {
                return MISSING;
            }
        }
        return MISSING;
    }
}
