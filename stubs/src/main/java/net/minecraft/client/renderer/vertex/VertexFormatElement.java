// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.vertex.VertexFormatElement): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
}
