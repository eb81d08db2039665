// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.ModelResourceLocation): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
}
