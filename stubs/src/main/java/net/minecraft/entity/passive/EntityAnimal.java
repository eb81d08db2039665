// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.passive.EntityAnimal): written from the mod's calls; not the real class.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityCreature {
    public EntityAnimal(World worldIn) {
        super(worldIn);
    }
}
