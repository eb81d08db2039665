// Stand-in for Minecraft 1.12.2 (net.minecraft.client.shader.ShaderManager): written from the mod's calls; not the real class.
package net.minecraft.client.shader;

import java.util.HashMap;
import java.util.Map;

/** Uniforms by name; unknown names give null. */
public class ShaderManager {
    private final Map<String, ShaderUniform> mappedShaderUniforms = new HashMap<String, ShaderUniform>();

    public ShaderUniform func_147991_a(String name) {
        return mappedShaderUniforms.get(name);
    }
}
