// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.player.PlayerCapabilities): written from the mod's calls; not the real class.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
}
