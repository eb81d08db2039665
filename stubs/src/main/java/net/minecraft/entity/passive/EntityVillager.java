// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.passive.EntityVillager): written from the mod's calls; not the real class.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityVillager extends EntityCreature {
    public EntityVillager(World worldIn) {
        super(worldIn);
    }
}
