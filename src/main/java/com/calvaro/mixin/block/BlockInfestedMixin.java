/*
 * Gives parasite players, and every client-side call, the plain inherited Block removal for
 * infested trunks, rubble and stains instead of each class's own removedByPlayer. The injection at
 * the head returns early with that inherited result. For non-parasite players on the server it
 * does nothing, and the target's own method runs.
 */
package com.calvaro.mixin.block;

import com.dhanantry.scapeandrunparasites.block.BlockInfestedRubble;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedStain;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedTrunk;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({BlockInfestedTrunk.class, BlockInfestedRubble.class, BlockInfestedStain.class})
public abstract class BlockInfestedMixin extends Block {

    protected BlockInfestedMixin(Material materialIn) {
        super(materialIn);
    }

    @Inject(
            method = "removedByPlayer",
            at = @At(value = "HEAD"),
            cancellable = true,
            remap = false
    )
    public void calvaro$removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest, CallbackInfoReturnable<Boolean> cir) {
        // On the client the inherited removal is always used, so the target's own handling applies
        // only to non-parasite players on the server.
        if (world.field_72995_K || ParasiteInteractions.isParasite(player)) {
            cir.setReturnValue(super.removedByPlayer(state, world, pos, player, willHarvest));
        }
    }
}
