/*
 * Changes the parasite mod's dimension spawn handler in two places. One wrap alters a specific
 * instanceof test so that some parasites are excluded. One injection can cancel the handler just
 * before a particular setResult call for non-parasite spawns. Two things lead to that
 * cancellation: an enhanced-mob check allowed by the Armageddon config, or a visibly infected
 * player being near the spawn position. The handlers are static, matching a static target method.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPSpawning;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.IMobCapIgnorable;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SRPSpawning.DimensionHandler.class)
public class DimensionHandlerMixin {

    // opcode 193 is INSTANCEOF
    @WrapOperation(method = "onSpawn", at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF, ordinal = 3), remap = false)
    private static boolean calvaro$ignoreFactories(Object object, Operation<Boolean> original) {
        // Mob-cap-ignorable objects make the test false without running the original instanceof.
        if (object instanceof IMobCapIgnorable) {
            return false;
        }
        // The cast assumes every object reaching here is an EntityParasiteBase. A factory-spawned
        // parasite whose func_104002_bU is true yields false; any other parasite gets the original
        // result.
        return !(ParasiteInteractions.isFactorySpawned((EntityParasiteBase) object) && ((EntityParasiteBase) object).func_104002_bU()) && original.call(object);
    }

    /**
     * ordinal 11 targets the twelfth setResult call in onSpawn, and require = 1 makes loading fail
     * if it is missing. Cancelling skips that call and everything after it.
     */
    @Inject(method = "onSpawn", remap = false, at = @At(value = "INVOKE", target = "Lnet/minecraftforge/event/entity/living/LivingSpawnEvent$CheckSpawn;setResult(Lnet/minecraftforge/fml/common/eventhandler/Event$Result;)V", ordinal = 11), cancellable = true, require = 1)
    private static void calvaro$onSpawn(LivingSpawnEvent.CheckSpawn event, CallbackInfo ci) {
        // Parasites are never affected by this hook.
        if (event.getEntityLiving() instanceof EntityParasiteBase) {
            return;
        }
        // All three config switches must be on. Because of && ordering, checkMobCount runs only
        // after tryEnhance returns true, and a pass cancels without checking players.
        if (ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled && ConfigArmageddon.enhancedMobs.enhancedPast && EnhancedMobHandler.tryEnhance(event.getEntityLiving(), false, false, false) && EnhancedMobHandler.checkMobCount(event.getEntityLiving())) {
            ci.cancel();
            return;
        }
        if (!ConfigMain.spawnPast) return;
        // Only server players that are visibly infected are considered.
        for (final EntityPlayer p : event.getWorld().func_175661_b(EntityPlayerMP.class, player ->
                ParasiteInteractions.isVisiblyInfected(player))) {
            // The bound is 16 * 16 * 200 = 51200. The first player inside it is enough, and the
            // loop stops there.
            if (p.func_174818_b(new BlockPos(event.getX(), event.getY(), event.getZ())) < 16 * 16 * 200) {
                ci.cancel();
                // Both effects last 7777 ticks at amplifier 3, and are applied to the spawning
                // entity even though the handler's remaining steps are cancelled.
                event.getEntityLiving().func_70690_d(new PotionEffect(MobEffects.field_76421_d, 7777, 3));
                event.getEntityLiving().func_70690_d(new PotionEffect(MobEffects.field_76437_t,7777,3));
                break;
            }
        }
    }
}
