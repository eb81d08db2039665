/*
 * Turns off block damage for a parasite explosion when its centre is within Dendritus range, while
 * the explosion itself still runs. The hook runs at the head of doExplosionA and rewrites the
 * shadowed damagesTerrain flag before the original method body executes.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.world.SRPExplosion;
import com.calvaro.util.SRPCWorldData;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SRPExplosion.class)
public abstract class SRPExplosionMixin extends Explosion
{
    @Shadow(remap = false)
    private boolean damagesTerrain;
    @Shadow(remap = false)
    private Vec3d position;
    @Shadow(remap = false)
    private float size;

    /**
     * Needed only because the mixin extends Explosion, so Java requires a constructor that matches
     * a super constructor.
     */
    public SRPExplosionMixin(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean smoking)
    {
        super(worldIn, entityIn, x, y, z, size, flaming, smoking);
    }

    // This mixin prevents explosions from destroying blocks in range of the Dendritus block
    @Inject(method = {"doExplosionA", "func_77278_a"}, at = @At("HEAD"), remap = false, require = 1)
    private void calvaro$onExplosionA(CallbackInfo ci)
    {
        // Only an explosion that would already break blocks is checked, so the flag can be cleared
        // here but never set. The range passed is size squared: a size 4 blast passes 16.
        // field_77287_j is the world inherited from Explosion.
        if(this.damagesTerrain)
            this.damagesTerrain = !SRPCWorldData.get(this.field_77287_j).isInRangeOfDendritus(new BlockPos(this.position), this.size * this.size, true);
    }
}
