// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.player.EntityPlayerMP): written from the mod's calls; not the real class.
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer {
}
