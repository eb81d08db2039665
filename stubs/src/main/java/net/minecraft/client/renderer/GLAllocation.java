// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.GLAllocation): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLAllocation {
    public static FloatBuffer func_74529_h(int capacity) {
        return ByteBuffer.allocateDirect(capacity << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
