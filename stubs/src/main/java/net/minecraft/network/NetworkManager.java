// Stand-in for Minecraft 1.12.2 (net.minecraft.network.NetworkManager): written from the mod's calls; not the real class.
// There is no remote side here, so a sent packet goes nowhere.
package net.minecraft.network;

public class NetworkManager {
    public void func_179290_a(Packet<?> packet) {
    }
}
