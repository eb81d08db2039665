/*
 * Stops a buglin block's scheduled update when the nearest qualifying player is a parasite, and
 * may also remove the block. The hook sits in updateTick just before its first AxisAlignedBB is
 * built, so everything earlier in that method has already run. What happens depends on the
 * buglinPrevention config switch and on ParasiteInteractions deciding whether the player counts as
 * a parasite.
 */
package com.calvaro.mixin.block;

import com.dhanantry.scapeandrunparasites.block.BlockBase;
import com.dhanantry.scapeandrunparasites.block.BlockBuglin;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.ParasitePlayerInteractionHandler;
import com.calvaro.util.ParasiteInteractions;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("ConstantConditions")
@ParametersAreNonnullByDefault
@Mixin(BlockBuglin.class)
public abstract class BlockBuglinMixin extends BlockBase {

    public BlockBuglinMixin(Material material, String name, float hardness, boolean creative, boolean tickRandom) {
        super(material, name, hardness, creative, tickRandom);
    }

    @Inject(
            method = {"updateTick", "func_180650_b"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/math/AxisAlignedBB;<init>(DDDDDD)V",
                    ordinal = 0
            ),
            cancellable = true,
            remap = false,
            require = 1
    )
    private void calvaro$onBuglinUpdate(World worldIn, BlockPos pos, IBlockState state, Random rand, CallbackInfo ci) {
        // With the switch off, the original update runs unchanged.
        if (!ConfigMain.buglinPrevention) return;
        // A negative distance removes the range limit, so the nearest player anywhere in the world
        // that passes canPossiblyPreventLoot is chosen. Null means no player passed.
        EntityPlayer closest = worldIn.func_190525_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), -1.0D, ParasitePlayerInteractionHandler::canPossiblyPreventLoot);
        if (closest != null) {
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(closest);
            if (parasitePlayer == null || !parasitePlayer.isParasite()) {
                return;
            }
            // The distance is squared, so 1024 means 32 blocks. A player 20 blocks away gives 400
            // and the block becomes air; one 40 blocks away gives 1600 and the block stays.
            if (pos.func_177951_i(closest.func_180425_c()) < 1024D) {
                worldIn.func_175698_g(pos);
            }
            // The update is cancelled whether or not the block was removed, so a parasite player
            // at any range halts the rest of it.
            ci.cancel();
        }
    }
}
