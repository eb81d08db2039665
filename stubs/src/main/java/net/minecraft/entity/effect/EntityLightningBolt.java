// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.effect.EntityLightningBolt): written from the mod's calls; not the real class.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;

public class EntityLightningBolt extends Entity {
}
