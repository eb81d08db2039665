// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.vertex.VertexFormat): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<VertexFormatElement>();

    public VertexFormat func_181721_a(VertexFormatElement element) {
        elements.add(element);
        return this;
    }
}
