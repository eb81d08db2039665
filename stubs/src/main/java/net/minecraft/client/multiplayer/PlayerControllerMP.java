// Stand-in for Minecraft 1.12.2 (net.minecraft.client.multiplayer.PlayerControllerMP): written from the mod's calls; not the real class.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    public void func_78756_a(int windowID, int button) {}
}
