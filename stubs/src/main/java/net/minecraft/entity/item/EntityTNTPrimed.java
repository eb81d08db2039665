// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.item.EntityTNTPrimed): written from the mod's calls; not the real class.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityTNTPrimed extends Entity {
}
