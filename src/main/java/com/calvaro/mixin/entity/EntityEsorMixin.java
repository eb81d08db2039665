/*
 * Extends the Esor's smash in two ways: its instanceof checks let parasite players through, and
 * before smash runs it can enrage nearby parasite players. The rage step is an extra head
 * injection that does not cancel smash, so the original attack still follows it.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityEsor;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityEsor.class)
public abstract class EntityEsorMixin extends EntityPPure {

    @Shadow(remap = false) private int border;

    public EntityEsorMixin(World worldIn) {
        super(worldIn);
    }

    @WrapOperation(
            method = "smash",
            at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF),
            remap = false
    )
    private boolean calvaro$smash(Object object, Operation<Boolean> original) {
        // A parasite player passes the wrapped check whatever type was tested. All other objects
        // get the original instanceof result.
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) object)) {
            return true;
        }
        return original.call(object);
    }

    @Inject(
            method = "smash",
            at = @At("HEAD"),
            remap = false
    )
    private void calvaro$smashRage(CallbackInfo ci) {
        // Rage needs the Esor to be on the ground and border to be at least 100.
        if (this.field_70122_E && this.border > 99) {
            // A one-block box at the Esor's position is grown by 24, 5 and 24 on each side. It
            // spans 49 blocks on x and z and 11 on y.
            final AxisAlignedBB area = new AxisAlignedBB(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70165_t + 1.0D, this.field_70163_u + 1.0D, this.field_70161_v + 1.0D).func_72314_b(24.0D, 5.0D, 24.0D);
            final List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, area);

            for (EntityPlayer player : players) {
                // Each player must be a parasite and in the Esor's line of sight, and rage must be
                // enabled in the parasite mod's config.
                if (ParasiteInteractions.isParasite(player) && func_70685_l(player) && SRPConfigSystems.rageEnable) {
                    // 24 * 50 = 1200 ticks, which is 60 seconds at the normal 20 ticks per second.
                    // The effect uses amplifier 1, which is level II, and hides its particles.
                    player.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 24 * 50, 1, false, false));
                }
            }
        }
    }
}
