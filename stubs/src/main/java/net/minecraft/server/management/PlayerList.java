// Stand-in for Minecraft 1.12.2 (net.minecraft.server.management.PlayerList): written from the mod's calls; not the real class.
package net.minecraft.server.management;

public class PlayerList {
}
