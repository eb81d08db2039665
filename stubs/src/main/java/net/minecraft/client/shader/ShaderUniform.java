// Stand-in for Minecraft 1.12.2 (net.minecraft.client.shader.ShaderUniform): written from the mod's calls; not the real class.
package net.minecraft.client.shader;

/** A float uniform; the value is only kept. */
public class ShaderUniform {
    private float value;

    public void func_148090_a(float value) {
        this.value = value;
    }
}
