/*
 * Mixin that hooks the start of removedByPlayer on infested stain. On the client, or for a player
 * whose capability marks them as a parasite, the block is removed through BlockBase's
 * implementation and the stain's own method is skipped. For every other player nothing is set, and
 * the original method runs unchanged.
 */
package com.calvaro.mixin.block;

import com.dhanantry.scapeandrunparasites.block.BlockBase;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedStain;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockInfestedStain.class)
public abstract class BlockInfestedStainMixin extends BlockBase {


    protected BlockInfestedStainMixin(Material material, String name, float hardness, boolean creative, boolean tickRandom) {
        super(material, name, hardness, creative, tickRandom);
    }

    /**
     * remap is off, so the target is matched by this exact method name.
     */
    @Inject(method = "removedByPlayer", at = @At("HEAD"), cancellable = true, remap = false)
    public void calvaro$removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest, CallbackInfoReturnable<Boolean> cir) {
        // Parasite players (and the client side) break this block normally
        if(world.field_72995_K || ParasiteInteractions.isParasite(player)) {
            // Giving the cancellable callback a return value ends the target method here, so the
            // stain's own removal logic is bypassed.
            cir.setReturnValue(super.removedByPlayer(state, world, pos, player, willHarvest));
        }
    }
}
