// Stand-in for Minecraft 1.12.2 (net.minecraft.client.model.ModelBox): written from the mod's calls; not the real class.
package net.minecraft.client.model;

public class ModelBox {
    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {}
}
