/*
 * Overrides a client-side boolean query on stationary architects so that each call also drives the
 * frustum flag field_70158_ak from SuspiciousVariables.mirror. The query answers true while mirror
 * is set. When mirror is clear, the flag goes back to the value it held on the first call, and the
 * query defers to the superclass.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Lets the client render stationary architects outside the view frustum while SuspiciousVariables.mirror is set.
 */
@Mixin(EntityPStationaryArchitect.class)
public abstract class EntityPStationaryArchitectMixin extends EntityPStationary {

    public EntityPStationaryArchitectMixin(World worldIn) {
        super(worldIn);
    }

    /**
     * Null until the first call, which captures the entity's own flag value so it can be restored
     * after mirror is cleared.
     */
    @Unique
    private Boolean calvaro$oldFrustum = null;

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_184202_aL() {
        // The first call only records the flag and applies nothing, so mirror first affects the
        // flag on the second call.
        if (calvaro$oldFrustum == null) {
            calvaro$oldFrustum = field_70158_ak;
        } else if (SuspiciousVariables.mirror) {
            field_70158_ak = true;
        } else {
            field_70158_ak = calvaro$oldFrustum;
        }
        // While mirror is set, this answers true without asking the superclass.
        return SuspiciousVariables.mirror || super.func_184202_aL();
    }
}
