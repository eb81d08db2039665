// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.PathNavigateClimber): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateClimber extends PathNavigateGround {
    public PathNavigateClimber(EntityLiving entityLivingIn, World worldIn) {
        super(entityLivingIn, worldIn);
    }
}
