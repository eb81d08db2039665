/*
 * Mixin that hooks the start of removedByPlayer on infested trunks. On the client, or for a
 * parasite player, removal falls through to BlockRotatedPillar's implementation and the trunk's
 * own method is skipped. Any other player gets the trunk's original behaviour.
 */
package com.calvaro.mixin.block;

import com.dhanantry.scapeandrunparasites.block.BlockInfestedTrunk;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockInfestedTrunk.class)
public abstract class BlockInfestedTrunkMixin extends BlockRotatedPillar {

    protected BlockInfestedTrunkMixin(Material materialIn) {
        super(materialIn);
    }

    /**
     * Cancellable HEAD injection, matched by this exact name because remap is off.
     */
    @Inject(method = "removedByPlayer", at = @At("HEAD"), cancellable = true, remap = false)
    public void calvaro$removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest, CallbackInfoReturnable<Boolean> cir) {
        // Parasite players (and the client side) break this block normally
        if (world.field_72995_K || ParasiteInteractions.isParasite(player)) {
            // super here resolves to BlockRotatedPillar; setting the value cancels the trunk's
            // method.
            cir.setReturnValue(super.removedByPlayer(state, world, pos, player, willHarvest));
        }
    }

}
