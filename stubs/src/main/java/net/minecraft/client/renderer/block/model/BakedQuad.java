// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.BakedQuad): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
