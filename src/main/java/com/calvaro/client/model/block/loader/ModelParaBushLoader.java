/*
 * Tells the model loader which locations to replace, and builds for each one a ModelParaBush
 * pairing the vanilla model with a retextured copy.
 */
package com.calvaro.client.model.block.loader;

import com.calvaro.SRPCReference;
import com.calvaro.client.RenderUtilsTrimmed;
import com.calvaro.client.model.block.ModelParaBush;
import com.calvaro.proxy.ClientProxyCalvaRo;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;

/**
 * Tied to {@link RenderUtilsTrimmed}.
 */
public class ModelParaBushLoader implements ICustomModelLoader {

    @Override
    public void func_110549_a(IResourceManager resourceManager) { /* nothing to reload */ }

    @Override
    public boolean accepts(ResourceLocation modelLocation) {
        SRPCReference.logger.info(modelLocation);
        // Fills REPLACEABLES lazily on the first query; if loading yields nothing, the list stays
        // empty and loading runs again on every call.
        if (RenderUtilsTrimmed.REPLACEABLES.isEmpty()) RenderUtilsTrimmed.loadModelReplacements();
        return RenderUtilsTrimmed.REPLACEABLES.contains(modelLocation);
    }

    @Override
    public IModel loadModel(ResourceLocation modelLocation) throws Exception {
        System.out.println("replacing model at " + modelLocation);
        System.out.println("post process: " + modelLocation);
        IModel mod = ClientProxyCalvaRo.getVanillaModel(modelLocation);
        // The same vanilla model serves as the normal half and as the input to retextureModel for
        // the transparent half.
        return new ModelParaBush(mod, ClientProxyCalvaRo.retextureModel(mod));
    }

}
