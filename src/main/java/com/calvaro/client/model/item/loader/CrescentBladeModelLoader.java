/*
 * Makes guandao item models show their coating by turning each entry of CoatingHelper.textures
 * into a retextured override model chosen through the "coating" item property. loadModel attaches
 * the overrides to the base model, and later requests for those override paths return to this same
 * loader, which swaps the layer3 texture. getProperty turns a coating into the float that selects
 * its override; it depends on step, which only loadModel sets, so before any guandao model has
 * loaded every coating maps to 0.
 */
package com.calvaro.client.model.item.loader;

import com.google.common.collect.ImmutableMap;
import com.calvaro.proxy.ClientProxyCalvaRo;
import com.calvaro.util.guandao.CoatingHelper;
import com.calvaro.util.guandao.ICoating;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ItemOverride;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Loads guandao models and adds one override per coating texture, keyed on the "coating" property.
 */
@SideOnly(Side.CLIENT)
public class CrescentBladeModelLoader implements ICustomModelLoader {

    /**
     * The variant is the stack's coating name, so each coating resolves to its own model resource
     * location under the item's registry name.
     */
    public static final ItemMeshDefinition def = stack -> new ModelResourceLocation(Objects.requireNonNull(stack.func_77973_b().getRegistryName()), CoatingHelper.getFromGuandao(stack).getName());
    /**
     * Width of one coating slot in the property range, 1 / number of textures; shared state
     * written by loadModel and read by getTextureProperty.
     */
    public static float step = 0;

    public static float getProperty(ICoating coating) {
        if (!coating.isEnabled()) return 0f;

        for (ICoating s : CoatingHelper.coatings.values()) {
            if (s.isEnabled() && s == coating) return getTextureProperty(s);
        }

        return 0f;
    }

    private static float getTextureProperty(ICoating s) {
        // The position is one-based so the first texture lands in the first override's slot; a
        // texture missing from the list gives i = 0. With 4 textures (step 0.25), index 1 gives i
        // = 2 and 2 * 0.25 + 0.125 = 0.625, halfway between the 0.5 and 0.75 thresholds that
        // loadModel writes.
        int i = CoatingHelper.textures.indexOf(s.getTexture()) + 1;
        return Math.max(0, i * step + step / 2);
    }

    public static float getProperty(ItemStack guandao) {
        NBTTagCompound tag = guandao.func_179543_a("guandaoData");
        if (tag == null) return 0f;

        String coating = tag.func_74779_i("coating");
        if (coating.isEmpty()) return 0f;

        for (ICoating s : CoatingHelper.coatings.values()) {
            if (s.isEnabled() && s.getName().equals(coating))
                return getTextureProperty(s);
        }

        return 0f;
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }

    @Override
    public boolean accepts(ResourceLocation modelLocation) {
        return modelLocation.func_110623_a().contains("calvaro_guandao_");
    }

    @Nonnull
    @Override
    public IModel loadModel(ResourceLocation modelLocation) throws Exception {
        // Override models requested through the overrides below carry "_o_<index>" in the path;
        // the part before it names the base model, and the index picks the coating texture, while
        // a non-numeric suffix leaves the base model unchanged.
        if (modelLocation.func_110623_a().contains("_o_")) {
            String[] parts = modelLocation.func_110623_a().split("_o_");
            ResourceLocation original = new ResourceLocation(modelLocation.func_110624_b(), parts[0]);
            IModel basic = getDuplicateModel(original);

            try {
                int index = Integer.parseInt(parts[1]);
                basic = basic.retexture(ImmutableMap.of("layer3", CoatingHelper.textures.get(index)));
            } catch (NumberFormatException ignored) {
            }

            return basic;
        }

        IModel basic = getDuplicateModel(modelLocation);
        ResourceLocation actual = new ResourceLocation(modelLocation.func_110624_b(), modelLocation.func_110623_a().replace("models/models/", "models/"));

        if (CoatingHelper.textures.isEmpty()) return basic;
        step = 1F / CoatingHelper.textures.size();

        basic.asVanillaModel().ifPresent(mod -> {
            List<ItemOverride> overrides = mod.func_187966_f();
            float st = step;

            // Thresholds rise by step starting from step itself, so with 4 textures they are 0.25,
            // 0.5, 0.75 and 1.0, and override i points at the base path plus "_o_" + i.
            for (int i = 0; i < CoatingHelper.textures.size(); i++) {
                HashMap<ResourceLocation, Float> propValues = new HashMap<>();
                propValues.put(new ResourceLocation("calvaro", "coating"), st);

                ResourceLocation after = new ResourceLocation(actual.func_110624_b(), actual.func_110623_a() + "_o_" + i);
                ItemOverride override = new ItemOverride(after, propValues);
                overrides.add(override);

                st += step;
            }
        });

        return basic;
    }

    @Nonnull
    private static IModel getDuplicateModel(ResourceLocation modelLocation) {
        ResourceLocation actual = new ResourceLocation(modelLocation.func_110624_b(), modelLocation.func_110623_a().replace("models/models/", "models/"));
        return ClientProxyCalvaRo.getVanillaModel(actual);
    }
}
