// Stand-in for Minecraft 1.12.2 (net.minecraft.client.shader.Shader): written from the mod's calls; not the real class.
package net.minecraft.client.shader;

public class Shader {
    public final ShaderManager field_148051_c;

    public Shader(ShaderManager manager) {
        this.field_148051_c = manager;
    }
}
