/*
 * Extends EntityPMalleable damage handling with per-damage-type adaptation caps, yielding and mini
 * damage for hits from non-parasites, scaryOrbEffect immunity for surrogates, and regen
 * suppression while clotted. Within attackEntityFrom the hooks run in this order: the HEAD inject
 * deals extra damage, the HEAD of hasResistance records its arguments, the inject after
 * hasResistance saves and scales adaptationCap, and the inject at Math.max writes the saved cap
 * back. Thread-local slots carry the damage type, category and saved cap between these separate
 * hooks.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.XPManager;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The adaptation cap is scaled just after the hasResistance call and restored at the Math.max call. The
 * scaling therefore lasts only between those two points of attackEntityFrom.
 */
@Mixin(EntityPMalleable.class)
public abstract class EntityPMalleableMixin extends EntityParasiteBase {
    @Shadow(remap = false)
    @Final
    private static DataParameter<Byte> HIT;
    @Shadow(remap = false)
    protected float adaptationCap;

    public EntityPMalleableMixin(World worldIn) {
        super(worldIn);
    }

    /**
     * Each thread has its own slot, so hooks running on different threads never read each other's
     * values; the initial values apply only until the first write on a thread.
     */
    @Unique private static final ThreadLocal<String> CALVARO_DAMAGE_TYPE = ThreadLocal.withInitial(() -> "minecraft:air");
    @Unique private static final ThreadLocal<Byte> CALVARO_RESIST_TYPE = ThreadLocal.withInitial(() -> (byte)0);
    @Unique private static final ThreadLocal<Float> CALVARO_ADAPTATION_CAP = ThreadLocal.withInitial(() -> 1F);

    @Inject(method = {"func_70097_a", "attackEntityFrom"}, at = @At(
            value = "INVOKE", target = "Ljava/lang/Math;max(FF)F"
    ), remap = false, require = 1)
    private void calvaro$attackEntityFromMathMax(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Writes back the cap saved after hasResistance, just before Math.max is called.
        adaptationCap = CALVARO_ADAPTATION_CAP.get();
    }

    @SuppressWarnings("DuplicatedCode")
    @Inject(method = {"func_70097_a", "attackEntityFrom"}, at = @At(
            value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityPMalleable;hasResistance(Ljava/lang/String;B)I",
            shift = At.Shift.AFTER
    ), remap = false, require = 1)
    private void calvaro$attackEntityFromhasResistance(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        String[] resistCap;
        // Category 0 reads maxEntityAdaptation, 1 reads maxWeaponAdaptation and 2 reads
        // maxMiscAdaptation.
        switch(CALVARO_RESIST_TYPE.get()) {
            case 0 -> resistCap = ConfigMain.maxEntityAdaptation;
            case 1 -> resistCap = ConfigMain.maxWeaponAdaptation;
            case 2 -> resistCap = ConfigMain.maxMiscAdaptation;
            // Any other category returns before the cap is saved, leaving both adaptationCap and
            // the saved slot unchanged.
            default -> {
                return;
            }
        }

        String dsource = CALVARO_DAMAGE_TYPE.get();
        // The cap is saved before any entry is tried, so a damage type with no match still
        // restores the same value.
        CALVARO_ADAPTATION_CAP.set(adaptationCap);
        for (String rs : resistCap) {
            String[] here = rs.split(";");
            // Entries have the form "type;factor"; an entry that does not split into exactly two
            // parts, or that names another type, is skipped.
            if (here.length == 2 && dsource.equals(here[0])) {
                try {
                    float max = Float.parseFloat(here[1]);
                    // The first entry with a parseable factor wins: a cap of 0.8 with
                    // "minecraft:arrow;0.5" becomes 0.4 until the Math.max hook restores 0.8. An
                    // unparseable factor is ignored and the loop goes on.
                    adaptationCap = adaptationCap * max;
                    return;
                } catch (NumberFormatException ignored) {}
            }
        }
    }

    @Inject(method = {"func_70097_a", "attackEntityFrom"}, at = @At("HEAD"), remap = false, require = 1)
    private void calvaro$attackEntityFromHEAD(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Runs only when field_70170_p.field_72995_K is false.
        if (field_70170_p.field_72995_K) return;
        // Anything from func_76346_g() that is not an EntityLivingBase, null included, is passed
        // to dealYieldingDamage, and the hook stops there with no mini damage and no HIT reset.
        if(!(source.func_76346_g() instanceof EntityLivingBase)) {
            SRPCPotions.dealYieldingDamage(source.func_76346_g(), this, source);
            return;
        }

        EntityLivingBase living = (EntityLivingBase) source.func_76346_g();
        // Hits from parasites get no extra damage of either kind.
        if(ParasiteInteractions.isParasite(living)) {
            return;
        }
        SRPCPotions.dealYieldingDamage(source.func_76346_g(), this, source);

        if(living != source.func_76364_f()) {
            // When func_76364_f() differs from the living source, the hook goes on only if it is a
            // non-living EntityArrow, EntityFireball or EntityThrowable; any other value, null
            // included, returns here.
            if(source.func_76364_f() instanceof EntityLivingBase || (!(source.func_76364_f() instanceof EntityArrow) &&
                    !(source.func_76364_f() instanceof EntityFireball) &&
                    !(source.func_76364_f() instanceof EntityThrowable))) {
                return;
            }

            // A shooting player is recorded through XPManager, and the mini damage is then
            // credited to the projectile, without a HIT reset.
            if(living instanceof EntityPlayer) {
                XPManager.setAttackingPlayer(this, (EntityPlayer)living);
            }

            SRPCAttributes.dealMiniDamage(source.func_76364_f(), this, source, amount);
            return;
        }

        // Direct hits set HIT to 0 before the attacker itself deals mini damage.
        this.field_70180_af.func_187227_b(HIT, (byte)0);
        SRPCAttributes.dealMiniDamage(living, this, source, amount);
    }


    @Inject(method = "scaryOrbEffect", at = @At("HEAD"), remap = false, cancellable = true, require = 1)
    private void calvaro$scaryOrbEffect(EntityLivingBase in, int totalMobs, CallbackInfoReturnable<Boolean> cir) {
        // An EntitySurrogate argument makes scaryOrbEffect return true without its body running.
        if (in instanceof EntitySurrogate) cir.setReturnValue(true);
    }

    @ModifyExpressionValue(method = {"func_70636_d", "onLivingUpdate"}, at = @At(
            value = "FIELD", target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityPMalleable;regen:F", opcode = Opcodes.GETFIELD, ordinal = 1
    ), remap = false, require = 1)
    public float calvaro$onHeal(float original) {
        // Ordinal 1 is the second GETFIELD of regen in onLivingUpdate; while the entity is
        // clotted, that read yields 0 instead of the field's value.
        if (SRPCPotions.isClotted(this)) return 0;
        return original;
    }

    /**
     * Records the damage type and resistance category used to cap adaptation.
     */
    @Inject(method = "hasResistance", at = @At("HEAD"), remap = false, require = 1)
    private void calvaro$hasResistance(String damage, byte type, CallbackInfoReturnable<Integer> cir) {
        CALVARO_DAMAGE_TYPE.set(damage);
        CALVARO_RESIST_TYPE.set(type);
    }

}
