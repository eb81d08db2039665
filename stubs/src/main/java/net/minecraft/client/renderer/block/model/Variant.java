// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.Variant): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

/** One blockstate variant: a model location and the state (rotation) it is baked with. */
public class Variant {
    private final ResourceLocation modelLocation;
    private final IModelState state;

    public Variant(ResourceLocation modelLocation, IModelState state) {
        this.modelLocation = modelLocation;
        this.state = state;
    }

    public IModelState getState() {
        return state;
    }
}
