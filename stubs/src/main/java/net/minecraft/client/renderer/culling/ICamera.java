// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.culling.ICamera): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public interface ICamera {
    boolean func_78546_a(AxisAlignedBB box);
}
