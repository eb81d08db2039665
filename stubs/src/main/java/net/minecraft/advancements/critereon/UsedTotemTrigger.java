// Stand-in for Minecraft 1.12.2 (net.minecraft.advancements.critereon.UsedTotemTrigger): written from the mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** No advancements are loaded by this host, so no criterion listens and a trigger grants nothing. */
public class UsedTotemTrigger {
    public void func_193187_a(EntityPlayerMP player, ItemStack item) {
    }
}
