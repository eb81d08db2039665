// Stand-in for Forge 1.12.2 (net.minecraftforge.client.model.ModelLoader): written from the mod's calls; not the real class.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.model.Variant;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM_MODELS = new HashMap<Item, Map<Integer, ModelResourceLocation>>();
    private static ModelLoader current;

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        Map<Integer, ModelResourceLocation> byMeta = CUSTOM_MODELS.get(item);
        if (byMeta == null) CUSTOM_MODELS.put(item, byMeta = new HashMap<Integer, ModelResourceLocation>());
        byMeta.put(metadata, model);
    }

    /** Sprites are not stitched here: the getter gives none. */
    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() { return location -> null; }

    private enum VanillaLoader implements ICustomModelLoader {
        INSTANCE;

        public ModelLoader getLoader() { return current; }

        public void func_110549_a(IResourceManager resourceManager) {}

        public boolean accepts(ResourceLocation modelLocation) { return true; }

        /**
         * Forge's vanilla loader reads the model or blockstate JSON, but this one always gives the
         * missing model, whose bake returns null.
         */
        public IModel loadModel(ResourceLocation modelLocation) { return ModelLoaderRegistry.getMissingModel(); }
    }

    private static final class WeightedRandomModel implements IModel {
        private final List<Variant> variants;
        private final List<ResourceLocation> locations;
        private final Set<ResourceLocation> textures;
        private final List<IModel> models;
        private final IModelState defaultState;

        WeightedRandomModel(List<Variant> variants, List<ResourceLocation> locations, Set<ResourceLocation> textures, List<IModel> models, IModelState defaultState) {
            this.variants = variants;
            this.locations = locations;
            this.textures = textures;
            this.models = models;
            this.defaultState = defaultState;
        }

        public IModelState getDefaultState() { return defaultState; }

        /**
         * Forge bakes every variant into a weighted model that is chosen per position, but this
         * stub bakes only the first model and gives null when there is none.
         */
        public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> getter) {
            return models.isEmpty() ? null : models.get(0).bake(state, format, getter);
        }
    }
}
