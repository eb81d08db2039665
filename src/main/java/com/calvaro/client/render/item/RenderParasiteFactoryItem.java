package com.calvaro.client.render.item;

import com.calvaro.client.model.item.ModelParasiteFactory;
import com.calvaro.config.ConfigMain;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class RenderParasiteFactoryItem extends GeoItemRenderer<ItemParasiteFactory> {

    public static int rendering = 0;

    public static int renderingDroppedItem = 0;

    public RenderParasiteFactoryItem() {
        super(new ModelParasiteFactory<>());
    }

    /**
     * @return The texture based on upgrade tier
     */
    @Override
    public ResourceLocation getTextureLocation(ItemParasiteFactory instance) {
        // Only factory0 to factory6 textures are ever requested. For example, tier 9 gives
        // factory6.png and a negative tier gives factory0.png. The tier comes from the stack
        // stored on the renderer, not from the instance.
        int tier = MathHelper.func_76125_a(ItemParasiteFactory.getTier(this.currentItemStack), 0, 6);
        return new ResourceLocation("calvaro","textures/items/factory" + tier + ".png");
    }

    /**
     * Same as the base class
     */
    @Override
    public Color getRenderColor(ItemParasiteFactory animatable, float partialTicks) {
        return super.getRenderColor(animatable, partialTicks);
    }

    /**
     * Renders the model, an optional glint pass, and the bound entity's item above it
     */
    @Override
    public void render(ItemParasiteFactory animatable, ItemStack itemStack) {
        super.render(animatable, itemStack);   //The base class renders the model itself

        Minecraft mc = Minecraft.func_71410_x();
        if (ConfigMain.client.renderFactoryItemGlint && itemStack.func_77948_v()) {
            //Model and its colour
            GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));
            Color renderColor = this.getRenderColor(animatable, 0);

            //Create new transformation matrix and translate it similar to original model rendering coordinates
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0.0F, 0.01F, 0.0F);
            GlStateManager.func_179137_b(0.5D, 0.5D, 0.5D);

            // Each flag is read before it is changed and toggled only when needed. The restore
            // below then undoes only what this pass changed.
            boolean blend = GL11.glGetBoolean(GL11.GL_BLEND);
            if(!blend) GlStateManager.func_179147_l();
            boolean alpha = GL11.glGetBoolean(GL11.GL_ALPHA_TEST);
            if(!alpha) GlStateManager.func_179141_d();
            boolean light = GL11.glGetBoolean(GL11.GL_LIGHTING);
            if(light) GlStateManager.func_179140_f();

            // Saved so the lightmap coordinates can be put back after the full-brightness
            // override.
            float lastX = OpenGlHelper.lastBrightnessX;
            float lastY = OpenGlHelper.lastBrightnessY;

            //Full brightness for the glint pass
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 61680F, 0);

            //Render the thing
            if(light) GlStateManager.func_179145_e();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            GlStateManager.func_179094_E();

            float partialTicks = mc.func_184121_ak();
            // Wraps every 9425 ms, so age stays between 0 and about 189.5; for example, 9424 ms
            // gives 188.48 plus the partial tick. |sin(age/30)| stays in 0-1, so red is always 0,
            // blue ranges from 0 to full, and alpha ranges from 0.4 to 0.5.
            float age = (float)(Minecraft.func_71386_F() % 9425) / 50 + partialTicks;
            //Render the model again with a pulsing tint
            render(model, animatable, 0, 0, renderColor.getGreen() / 255F, Math.abs(MathHelper.func_76126_a(age / 30F)) * renderColor.getBlue() / 255f, 0.4F + 0.1F * Math.abs(MathHelper.func_76126_a(age / 30F)));
            GlStateManager.func_179121_F();

            //Restore GL state
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastX, lastY);
            if(!blend) GlStateManager.func_179084_k();
            if(!alpha) GlStateManager.func_179118_c();
            GlStateManager.func_179121_F();
        }

        //No world loaded, nothing more to render
        if(mc.field_71441_e == null)
            return;

        //Nothing bound
        if(ItemParasiteFactory.getBoundEntity(itemStack).isEmpty())
            return;

        //Look up captured entity and render it above the model
        BioCost bioCost = BiomassManager.get(ItemParasiteFactory.getBoundEntity(itemStack));
        // A null cost draws nothing above the model.
        if(bioCost != null) {
            // Moves 1.25 up, scales by 1.5 and tilts 40 degrees about X for the preview above the
            // model.
            GlStateManager.func_179137_b(0.5D, 1.25D, 0.6D);
            GlStateManager.func_179139_a(1.5D, 1.5D, 1.5D);
            GlStateManager.func_179114_b(40f, -1, 0, 0);
            renderBioCostItem(bioCost, mc, itemStack.func_77978_p());
        }
    }

    private static final ResourceLocation RES_ITEM_GLINT = new ResourceLocation("textures/misc/enchanted_item_glint.png");

    /**
     * Renders the entity from the spawner item as a previewer
     * @param bioCost The cost entry to get the spawner ItemStack from
     * @param mc The Minecraft instance
     * @param itemtag NBT put on the spawner stack while rendering when spawn glint is enabled
     */
    public static void renderBioCostItem(BioCost bioCost, Minecraft mc, NBTTagCompound itemtag) {
        // This is a cached stack, so any tag swapped onto it below must be put back.
        ItemStack spawner = bioCost.getRenderStackCache();
        boolean light = GL11.glGetBoolean(GL11.GL_LIGHTING);
        if(light) GlStateManager.func_179140_f();
        IBakedModel baked = mc.func_175599_af().func_184393_a(spawner, null, null);

        //Use the block atlas texture
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        // Blur is turned off for this draw and restored at the end. Keep the two calls paired.
        mc.func_110434_K().func_110581_b(TextureMap.field_110575_b).func_174936_b(false, false);

        //Apply the ground camera transforms
        IBakedModel ibakedmodel = ForgeHooksClient.handleCameraTransforms(baked, ItemCameraTransforms.TransformType.GROUND, false);

        //Temporarily give the spawner the item's NBT so it picks up its glint
        if(ConfigMain.client.renderFactorySpawnGlint) {
            NBTTagCompound nbt = spawner.func_77978_p();
            // The factory item's tag is applied only for this one render call. The spawner's own
            // tag, even if null, is restored right after, so the cached stack is not left altered.
            spawner.func_77982_d(itemtag);
            mc.func_175599_af().func_180454_a(spawner, ibakedmodel);
            spawner.func_77982_d(nbt);
        } else {
            mc.func_175599_af().func_180454_a(spawner, ibakedmodel);
        }

        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        mc.func_110434_K().func_110581_b(TextureMap.field_110575_b).func_174935_a();
        // Lighting is turned back on only if it was on at entry.
        if(light) GlStateManager.func_179145_e();
    }


    /**
     * Renders the entity from the spawner item as a GUI render
     * @param bioCost The cost entry to get the spawner ItemStack from
     * @param mc The Minecraft instance
     */
    public static void renderBioCostItemGUI(BioCost bioCost, Minecraft mc) {
        // GUI variant: fits the preview into a 16-pixel item slot.
        ItemStack spawner = bioCost.getRenderStackCache();
        GlStateManager.func_179094_E();
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        mc.func_110434_K().func_110581_b(TextureMap.field_110575_b).func_174936_b(false, false);
        GlStateManager.func_179091_B();
        GlStateManager.func_179141_d();
        GlStateManager.func_179092_a(516, 0.1F);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        IBakedModel baked = mc.func_175599_af().func_184393_a(spawner, null, null);
        // Adding the renderer's z level to 100 puts the preview in front of the slot background.
        GlStateManager.func_179109_b(0.0F, 0.0F, 100.0F + mc.func_175599_af().field_77023_b);
        // 8, 8 is the slot centre. The -1 Y scale flips the model, then the scale of 16 makes one
        // model unit span the slot.
        GlStateManager.func_179109_b(8.0F, 8.0F, 0.0F);
        GlStateManager.func_179152_a(1.0F, -1.0F, 1.0F);
        GlStateManager.func_179152_a(16.0F, 16.0F, 16.0F);

        // 3D models are drawn lit and flat ones unlit.
        if (baked.func_177556_c())
        {
            GlStateManager.func_179145_e();
        }
        else {
            GlStateManager.func_179140_f();
        }
        baked = ForgeHooksClient.handleCameraTransforms(baked, ItemCameraTransforms.TransformType.GUI, false);

        mc.func_175599_af().func_180454_a(spawner, baked);
        // Alpha test, normal rescaling and lighting are left off afterwards, whatever state they
        // had before.
        GlStateManager.func_179118_c();
        GlStateManager.func_179101_C();
        GlStateManager.func_179140_f();
        GlStateManager.func_179121_F();
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        mc.func_110434_K().func_110581_b(TextureMap.field_110575_b).func_174935_a();
    }

}
