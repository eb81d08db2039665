/*
 * Wraps one SRPSaveData together with a world and that world's dimension id. Read methods hand the
 * stored dimension to the save data. The phase getter and both setters first check the world flag,
 * log a conflict and return a fallback when it is set. The cooldown value and offending phase
 * methods cast the data to IAccessibleSRPData, which throws ClassCastException if the instance
 * does not implement it. canAddKills and getDelay combine config values with the saved gain, loss
 * and cooldown state.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import java.util.function.Function;

import net.minecraft.world.World;

public class EvolutionPhaseData {
    SRPSaveData instance;
    World world;
    int dim;
    EvolutionPhaseData(World world) {
        // Uses the world's own save data. EvolutionPhaseManager calls the other constructor when a
        // compat hook supplies different data.
        this(SRPSaveData.get(world), world);
    }
    EvolutionPhaseData(SRPSaveData data, World world) {
        this.instance = data;
        this.world = world;
        // Worked out once here and used by the getters. setTotalKills and setEvolutionPhase
        // recompute it from the stored world and not from their worldIn argument.
        this.dim = world.field_73011_w.getDimension();
    }

    static EvolutionPhaseData get(World world) {
        return new EvolutionPhaseData(world);
    }
    public byte getEvolutionPhase() {
        // On the flagged side the saved data is skipped and the value held in SuspiciousVariables
        // is returned.
        if(world.field_72995_K) {
            ReflectionUtil.logSideConflict("Cotesia Glomerata tried to get the phase on the client!");
            return SuspiciousVariables.evolutionPhase;
        }
        return instance.getEvolutionPhase(dim);
    }


    public int getTotalKills() {
        return instance.getTotalKills(dim);
    }

    public int getCooldown() {
        return instance.getCooldown(world, dim);
    }

    public int getCooldownValue() {
        return ((IAccessibleSRPData)instance).calvaro$getCooldownValue(world, dim);
    }

    public byte getHighestOffendingPhase(Function<Integer, Boolean> blacklist) {
        return ((IAccessibleSRPData)instance).calvaro$getHighestOffendingPhase(blacklist);
    }

    /**
     * The side check uses worldIn, but the dimension comes from the world this object was built
     * with.
     */
    public boolean setTotalKills(int in, boolean plus, World worldIn, boolean canChangePhase) {
        if(worldIn.field_72995_K) {
            ReflectionUtil.logSideConflict("Cotesia Glomerata tried to set kills on the client!");
            return false;
        }
        return instance.setTotalKills(world.field_73011_w.getDimension(), in, plus, worldIn, canChangePhase);
    }
    /**
     * Phases 1 to 8 map to their configured delay in ticks, so 3 gives phaseDelayTicksThree. Any
     * other byte, such as 0 or -2, gives 0.
     */
    public static int getDelay(byte in){
        switch(in) {
            default: return 0;
            case 1: return SRPConfigSystems.phaseDelayTicksOne;
            case 2: return SRPConfigSystems.phaseDelayTicksTwo;
            case 3: return SRPConfigSystems.phaseDelayTicksThree;
            case 4: return SRPConfigSystems.phaseDelayTicksFour;
            case 5: return SRPConfigSystems.phaseDelayTicksFive;
            case 6: return SRPConfigSystems.phaseDelayTicksSix;
            case 7: return SRPConfigSystems.phaseDelayTicksSeven;
            case 8: return SRPConfigSystems.phaseDelayTicksEight;
        }
    }

    /**
     * The gain and loss checks only apply when plus is true, so plus=false with in=5 skips them.
     * Turning evolution off always gives false, and so does phase -2. Otherwise the call passes if
     * any of these holds: the phase delay is 0, cooldown is false, the stored cooldown is 0, or
     * plus is false. For example, phase 2 with a nonzero delay, cooldown=true, plus=true and a
     * remaining cooldown of 40 returns false.
     */
    public boolean canAddKills(int in, boolean plus, World world, boolean cooldown) {
        int id = world.field_73011_w.getDimension();
        if(!instance.getCanGain(id) && plus && in > 0) {
            return false;
        }
        if(!instance.getCanLoss(id) && plus && in < 0) {
            return false;
        }
        if (SRPConfigSystems.useEvolution) {
            if (instance.getEvolutionPhase(id) == -2) {
                return false;
            }
            return getDelay(instance.getEvolutionPhase(id)) == 0 || !cooldown || instance.getCooldown(world, id) == 0 || !plus;
        }
        return false;
}

    public boolean setEvolutionPhase(byte in, boolean override, World worldIn, boolean canChangePhase) {
        if(worldIn.field_72995_K) {
            ReflectionUtil.logSideConflict("Cotesia Glomerata tried to set phase on the client!");
            return false;
        }
        return instance.setEvolutionPhase(world.field_73011_w.getDimension(), in, override, worldIn, canChangePhase);
    }

    public SRPSaveData getSRPData() {
        return instance;
    }
    public void setCooldown(int i) {
        instance.setCooldown(i, world, dim);
    }
}
