// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.IJumpingMount): written from the mod's calls; not the real class.
package net.minecraft.entity;

public interface IJumpingMount {
    void func_110206_u(int jumpPowerIn);

    boolean func_184776_b();

    void func_184775_b(int jumpPowerIn);

    void func_184777_r_();
}
