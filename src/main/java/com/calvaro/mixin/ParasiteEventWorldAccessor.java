/*
 * Gives outside code a static way to run ParasiteEventWorld.blockException with its seven
 * arguments and its boolean result.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Lets calvaro code call the private static blockException check.
 */
@Mixin(value = ParasiteEventWorld.class)
public interface ParasiteEventWorldAccessor {

    @Invoker(value = "blockException", remap = false)
    static boolean invokeBlockException(World worldIn, BlockPos pos, Block block, IBlockState state, String[] list, boolean invert, float maxHardness) {
        // Mixin swaps this body for a call to the target when it loads, so this throw is reached
        // only if the invoker was not applied.
        throw new AssertionError();
    }

}
