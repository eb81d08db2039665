// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.player.EntityPlayer): written from the mod's calls; not the real class.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

public abstract class EntityPlayer extends EntityLivingBase {
}
