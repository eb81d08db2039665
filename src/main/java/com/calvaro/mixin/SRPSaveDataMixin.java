/*
 * Extends the parasite mod's per-world save data with point boosters, cooldown and phase queries,
 * and optional inversion of point loss. The lists dimEPid, dimEPtimeEvolution and dimEPevolution
 * are read in parallel by index, so one index describes one dimension entry. The query methods
 * serve callers through IAccessibleSRPData, while the two setTotalKills hooks change the points
 * added and whether a loss applies.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.item.IPointBoosterItem;
import com.calvaro.util.IAccessibleSRPData;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.XPManager;

import java.util.ArrayList;
import java.util.function.Function;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(SRPSaveData.class)
public abstract class SRPSaveDataMixin implements IAccessibleSRPData {

    @Shadow(remap = false) private ArrayList<Integer> dimEPid;
    @Shadow(remap = false) private ArrayList<Integer> dimEPtimeEvolution;
    @Shadow private ArrayList<Byte> dimEPevolution;

    @Shadow(remap = false)
    public abstract byte getEvolutionPhase(int dimEP);

    @Shadow(remap = false)
    protected abstract int getDelay(byte phase);

    /**
     * Rewrites the second int argument of setTotalKills, the amount of points, before the method
     * body uses it.
     */
    @ModifyVariable(
            method = "setTotalKills",
            at = @At("HEAD"), ordinal = 1, require = 1, remap = false,
            argsOnly = true
    )
    private int calvaro$setTotalKillsPointBoost(int kills, int dimensionID, int virus, boolean plus, World world, boolean canChangePhase) {
        // Client worlds, removals and non-positive amounts pass through unchanged.
        if (world.field_72995_K || !plus || kills <= 0) return kills;
        if (ConfigMain.items.phaseBoosters.enabled && ConfigMain.items.phaseBoosters.global) {
            double multi = 1;
            // Each living, non-spectating parasite player holding a point booster with enough XP
            // for its drain adds its multiplier minus one. For example, boosters of 1.5 and 2.0 on
            // 10 points give 1 + 0.5 + 1.0 = 2.5, which returns 25.
            for (EntityPlayer player : world.field_73010_i) {
                if (player.func_70089_S() && !player.func_175149_v()) {
                    ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                    if (parasitePlayer == null || !parasitePlayer.isParasite()) continue;
                    if (parasitePlayer.getBooster().func_77973_b() instanceof IPointBoosterItem) {
                        ItemStack booster = parasitePlayer.getBooster();
                        IPointBoosterItem item = (IPointBoosterItem) booster.func_77973_b();
                        if (!XPManager.hasEnoughXP(player, item.getDrain(booster)))
                            continue;
                        if (ConfigMain.items.phaseBoosters.addBonus) {
                            // The bonus per player is truncated: 1 point at 1.5 gives 0, which
                            // minBonus raises to 1. It is added through addNoEvo on top of the
                            // scaled return value.
                            int add = (int) (kills * (item.getMulti(booster) - 1));
                            if (ConfigMain.items.phaseBoosters.minBonus && add == 0)
                                add = 1;
                            ParasiteInteractions.addNoEvo(
                                    (SRPSaveData) (Object) this,
                                    world, player, add
                            );
                        }
                        multi += item.getMulti(booster) - 1;
                    }
                }
            }
            return (int) (kills * multi);
        } else {
            return kills;
        }
    }

    @Override
    public int calvaro$getCooldownValue(World worldIn, int dDimEntryParasite) {
        // An unknown dimension entry or an inactive timer both report 0.
        for (int i = 0; i < dimEPid.size(); ++i) {
            if (dimEPid.get(i) == dDimEntryParasite) {
                if (dimEPtimeEvolution.get(i) == 0) {
                    //cooldown is inactive
                    return 0;
                }
                int currentWT = (int)worldIn.func_72820_D();
                // The delay is scaled by 20 to match world-time ticks. A delay of 60 started at
                // tick 1000 and read at tick 1500 leaves 1200 - 500 = 700 ticks, and elapsed time
                // past the delay clamps to 0.
                int evoDelay = getDelay(getEvolutionPhase(dDimEntryParasite)) * 20 - (currentWT - dimEPtimeEvolution.get(i));
                return Math.max(evoDelay, 0);
            }
        }
        return 0;
    }

    @Override
    public byte calvaro$getHighestOffendingPhase(Function<Integer, Boolean> blackListChecker) {
        byte offendingPhase = 0;
        for (int i = 0; i < dimEPid.size(); ++i) {
            if (!blackListChecker.apply(dimEPid.get(i))) {
                byte phase = dimEPevolution.get(i);
                if (phase > offendingPhase) offendingPhase = phase;
            }
        }
        return offendingPhase;
    }

    @WrapOperation(
            method = "setTotalKills",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/dhanantry/scapeandrunparasites/world/SRPSaveData;getCanLoss(I)Z"
            ),
            remap = false
    )
    private boolean calvaro$evolutionLossFix(SRPSaveData instance, int id, Operation<Boolean> getCanLoss) {
        if (ConfigMain.forcePointLoss) {
            return !getCanLoss.call(instance, id);
        } else {
            return getCanLoss.call(instance, id);
        }
    }
}
