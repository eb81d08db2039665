/*
 * Extra save data accessors, reached by EvolutionPhaseData casting SRPSaveData to this interface.
 */
package com.calvaro.util;

import java.util.function.Function;

import net.minecraft.world.World;

public interface IAccessibleSRPData {
    int calvaro$getCooldownValue(World world, int dim);
    byte calvaro$getHighestOffendingPhase(Function<Integer, Boolean> dims);
}
