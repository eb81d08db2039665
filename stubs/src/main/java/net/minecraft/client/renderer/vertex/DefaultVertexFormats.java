// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.vertex.DefaultVertexFormats): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /**
     * Elements here carry no type, usage or size, unlike Minecraft's, so a format only records
     * their order.
     */
    public static final VertexFormatElement field_181713_m = new VertexFormatElement();
    public static final VertexFormatElement field_181714_n = new VertexFormatElement();
    public static final VertexFormatElement field_181715_o = new VertexFormatElement();
    public static final VertexFormatElement field_181716_p = new VertexFormatElement();
    public static final VertexFormatElement field_181717_q = new VertexFormatElement();
    public static final VertexFormatElement field_181718_r = new VertexFormatElement();
    public static final VertexFormat field_176600_a = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181714_n).func_181721_a(field_181715_o).func_181721_a(field_181716_p);
    public static final VertexFormat field_181707_g = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o);
    public static final VertexFormat field_181709_i = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o).func_181721_a(field_181714_n);
}
