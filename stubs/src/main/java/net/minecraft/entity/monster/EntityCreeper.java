// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.monster.EntityCreeper): written from the mod's calls; not the real class.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends EntityMob {
    public EntityCreeper(World worldIn) {
        super(worldIn);
    }
}
