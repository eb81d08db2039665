/*
 * Changes how a parasitic scent treats players and which nearby parasites it counts, by hooking
 * into the scent's own methods. A player for which ParasiteInteractions.isParasite holds passes
 * the first instanceof test in scentObserver, and is cleared from targetScent at the start of
 * every update, so the scent cannot keep such a player as its target. placeWaves and checkNearby
 * each read a filtered copy of the World list field field_72996_f instead of the list itself. When
 * the scent's entity data has the calvaro$extraparasites key, checkIfScentAlone answers true at
 * once, and each worm placed in placeWaves gets that list copied into its own entity data just
 * before setBuried runs.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityRof;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.entity.IMobCapIgnorable;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets players that ParasiteInteractions counts as parasites pass the scent's checks, and carries
 * the calvaro$extraparasites list from the scent onto the worms it places.
 */
@Mixin(EntityParasiticScent.class)
public abstract class EntityParasiticScentMixin extends Entity {

    /**
     * Shadowed from the scent, so the null written by the update hook is the value the scent's own
     * code sees afterwards.
     */
    @Shadow(remap = false) private EntityLivingBase targetScent;

    public EntityParasiticScentMixin(World worldIn) {
        super(worldIn);
    }

    // Opcode 193 is INSTANCEOF
    @WrapOperation(method = "scentObserver",
            at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF, ordinal = 0), remap = false)
    private boolean calvaro$scentObserver(Object object, Operation<Boolean> original) {
        // Short-circuits only for parasite players; every other object, non-parasite players
        // included, gets the original instanceof result.
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer)object))
            return true;
        return original.call(object);
    }

    @Inject(method = "onUpdate()V", at = @At(value = "HEAD"), require = 1)
    public void calvaro$onUpdate(CallbackInfo ci) {
        // Runs at HEAD, before the original update body, so the cleared target already applies
        // within the same tick.
        if (targetScent instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer)targetScent))
            targetScent = null;
    }

    @Inject(method = "checkIfScentAlone", at = @At(value = "HEAD"), remap = false, cancellable = true)
    private void calvaro$checkIfScentAlone(EntityParasiticScent scent, CallbackInfoReturnable<Boolean> cir) {
        // A scent carrying the extra-parasites key reports itself alone without running the
        // original check; scents without the key fall through to it.
        if (getEntityData().func_150297_b("calvaro$extraparasites", 9))
            cir.setReturnValue(true);
    }

    @ModifyExpressionValue(method = "placeWaves",
            at = @At(value = "FIELD", target = "Lnet/minecraft/world/World;field_72996_f:Ljava/util/List;"), remap = false)
    private List<Entity> calvaro$placeWavesMobCap(List<Entity> original) {
        // The original list is only read here and never modified; placeWaves works on newList in
        // its place.
        List<Entity> newList = new ArrayList<>();

        for (Entity orig : original) {
            // Keeps only EntityParasiteBase instances that do not implement IMobCapIgnorable and
            // are not both factory-spawned and func_104002_bU-true; a factory-spawned parasite
            // whose func_104002_bU is false is still kept.
            if (!(orig instanceof EntityParasiteBase)) continue;
            if (orig instanceof IMobCapIgnorable) continue;

            if (ParasiteInteractions.isFactorySpawned((EntityParasiteBase)orig) &&
                    ((EntityParasiteBase)orig).func_104002_bU()) continue;

            newList.add(orig);
        }

        return newList;
    }

    @ModifyExpressionValue(method = "checkNearby",
            at = @At(value = "FIELD", target = "Lnet/minecraft/world/World;field_72996_f:Ljava/util/List;"), remap = false)
    private List<Entity> calvaro$checkNearbyMobCap(List<Entity> original) {
        // Same filter as calvaro$placeWavesMobCap, applied to the list that checkNearby reads.
        List<Entity> newList = new ArrayList<>();

        for (Entity orig : original) {
            if (!(orig instanceof EntityParasiteBase)) continue;
            if (orig instanceof IMobCapIgnorable) continue;

            if (ParasiteInteractions.isFactorySpawned((EntityParasiteBase)orig) &&
                    ((EntityParasiteBase)orig).func_104002_bU()) continue;

            newList.add(orig);
        }

        return newList;
    }

    @WrapOperation(method = "placeWaves",
            at = @At(value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/monster/deterrent/EntityRof;setBuried()V", remap = false), remap = false)
    private void calvaro$modifyWorm(EntityRof instance, Operation<Void> original) {
        // The list is copied onto the worm before the original setBuried call, so it is already in
        // place when setBuried runs; EntityRofMixin reads the same key to choose what the worm
        // spawns.
        if (getEntityData().func_150297_b("calvaro$extraparasites", 9)) {
            instance.getEntityData().func_74782_a("calvaro$extraparasites", getEntityData().func_150295_c("calvaro$extraparasites", 10));
        }
        original.call(instance);
    }
}
