// Stand-in for Minecraft 1.12.2 (net.minecraft.client.entity.AbstractClientPlayer): written from the mod's calls; not the real class.
package net.minecraft.client.entity;

public abstract class AbstractClientPlayer extends net.minecraft.entity.player.EntityPlayer {
}
