/*
 * Alters EntityNade projectiles whose father is an augmented EntityElvia. It scales their sound
 * volume, fuse, hit damage and minimum damage from the acidBath enchantment config, and it adds
 * antibody effects to selfExplode for every nade. Each hook checks the father again on its own, so
 * a nade with any other father keeps its original behaviour apart from the antibody wrap.
 * setFatherS sets the augmented flags and the fuse as soon as a father is assigned. dyingBurst
 * then adjusts motion on repeated calls, and the selfExplode wraps scale each blow and hand out
 * antibodies.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityElvia;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityNade;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.init.SRPCPotions;
import com.calvaro.potion.PotionAntibodies;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityNade.class)
public abstract class EntityNadeMixin extends Entity {
    @Shadow(remap = false)
    EntityPMalleable father;
    @Shadow(remap = false)
    protected int timeSinceIgnited;
    @Shadow(remap = false)
    public abstract void setFuseState(int fs);
    @Shadow(remap = false)
    public abstract int getFuseState();

    public EntityNadeMixin(World worldIn) {
        super(worldIn);
    }

    /**
     * Counts how often dyingBurst reaches its selfExplode call while the father is augmented; it
     * is per nade and only ever incremented here.
     */
    @Unique
    protected int calvaro$timeSinceIgnitedTotal = 0;

    @WrapOperation(method = "onUpdate()V", at = @At(
            value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/projectile/EntityNade;playSound(Lnet/minecraft/util/SoundEvent;FF)V"
    ), require = 1)
    private void calvaro$dyingBurst(EntityNade instance, SoundEvent sound, float volume, float pitch, Operation<Void> original) {
        if (father instanceof EntityElvia drone && ((IParasite)drone).calvaro$isAugmented()) {
            original.call(instance, sound, (float)ConfigMain.enchantments.acidBath.size * 0.8f * volume, pitch);
        } else original.call(instance, sound, volume, pitch);
    }

    @Inject(method = "dyingBurst", at = @At(
            value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/projectile/EntityNade;selfExplode()V", remap = false), remap = false, require = 1
    ) private void calvaro$dyingBurst(boolean fromDeath, int value, CallbackInfo ci) {
        if (father instanceof EntityElvia drone && ((IParasite)drone).calvaro$isAugmented()) {
            // Because of the post-increment, the first eleven calls compare 0 to 10 and do
            // nothing; from the twelfth call on, field_70181_x is set to 0.04 whenever
            // func_189652_ae() is false.
            if (calvaro$timeSinceIgnitedTotal++ > 10 && !this.func_189652_ae())
                this.field_70181_x = 0.04f;
        }
    }

    @Inject(method = "setFatherS", at = @At("HEAD"), remap = false, require = 1)
    private void calvaro$setFatherS(EntityPMalleable in, CallbackInfo ci) {
        // Tests the parameter in rather than father, because this hook runs at HEAD before the
        // body of setFatherS.
        if (in instanceof EntityElvia drone && ((IParasite)drone).calvaro$isAugmented()) {
            this.field_70158_ak = true;
            // The fuse state is 4 times acidBath.size truncated to an int, so size 2.5 gives 10
            // and size 0.2 gives 0.
            this.setFuseState((int)(4 * ConfigMain.enchantments.acidBath.size));
            this.field_70145_X = true;
        }
    }

    @WrapOperation(method = "selfExplode", at = @At(
            value = "INVOKE", target = "Lnet/minecraft/entity/EntityLivingBase;attackEntityFrom(Lnet/minecraft/util/DamageSource;F)Z"
    ), require = 1)
    private boolean calvaro$selfExplodeAttack(EntityLivingBase mob, DamageSource source, float damage, Operation<Boolean> original) {
        // Multiplies the damage dealt to each living target by acidBath.power, so damage 4 with
        // power 1.5 becomes 6.
        if (father instanceof EntityElvia drone && ((IParasite)drone).calvaro$isAugmented()) {
            return original.call(mob, source, damage * (float)ConfigMain.enchantments.acidBath.power);
        } else return original.call(mob, source, damage);
    }

    @WrapOperation(method = "selfExplode", at = @At(
            value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityPMalleable;attackEntityAsMobMinimum(Lnet/minecraft/entity/EntityLivingBase;)Z", remap = false
    ), remap = false, require = 1)
    private boolean calvaro$selfExplodeMinimum(EntityPMalleable mal, EntityLivingBase target, Operation<Boolean> original) {
        if (father instanceof EntityElvia drone && ((IParasite)drone).calvaro$isAugmented()) {
            // Raises the father's mini damage to mini times acidBath.power for this single wrapped
            // call, then writes the old value back so the father's own later attacks use its
            // unscaled minimum.
            float mini = father.getMiniDamage();
            ((EntityParasiteBaseAccessor)father).setMiniDamage(mini * (float)ConfigMain.enchantments.acidBath.power);
            boolean flag = original.call(mal, target);
            ((EntityParasiteBaseAccessor)father).setMiniDamage(mini);
            return flag;
        } else return original.call(mal, target);
    }

    @WrapOperation(method = "selfExplode", at = @At(
            value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF
    ), remap = false)
    private boolean calvaro$selfExplode(Object object, Operation<Boolean> original) {
        // A player counted as a parasite passes the instanceof check without it running. It
        // receives antibodies only on calls where field_70173_aa is a multiple of 10, the config
        // enables them and the father gives a positive duration.
        if (object instanceof EntityPlayer player && ParasiteInteractions.isParasite(player)) {
            int duration = PotionAntibodies.getDurationForMob(this.father);
            if (ConfigMain.potions.antibodies.enabled && duration > 0 && this.field_70173_aa % 10 == 0)
                player.func_70690_d(new PotionEffect(SRPCPotions.ANTIBODIES, duration, PotionAntibodies.getAmpForMob(this.father), false, true));
            return true;
        }

        // Other objects keep the original instanceof result, and only those that pass and are
        // EntityLivingBase get the same antibody effect under the same conditions.
        boolean flag = original.call(object);
        if (flag && object instanceof EntityLivingBase living) {
            int duration = PotionAntibodies.getDurationForMob(this.father);
            if (ConfigMain.potions.antibodies.enabled && duration > 0 && this.field_70173_aa % 10 == 0)
                living.func_70690_d(new PotionEffect(SRPCPotions.ANTIBODIES, duration, PotionAntibodies.getAmpForMob(this.father), false, true));
        }
        return flag;
    }
}
