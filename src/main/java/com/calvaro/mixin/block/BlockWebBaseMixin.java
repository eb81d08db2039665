/*
 * Lets parasite players pass through parasite webs untouched by cancelling the web's contact
 * handler at its head.
 */
package com.calvaro.mixin.block;

import com.dhanantry.scapeandrunparasites.block.BlockWebBase;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.BlockWeb;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockWebBase.class)
public abstract class BlockWebBaseMixin extends BlockWeb {

    @Inject(
            method = {"onEntityCollidedWithBlock", "func_180634_a"},
            at = @At(value = "HEAD"),
            cancellable = true,
            remap = false,
            require = 1
    )
    public void calvaro$onEntityCollidedWithBlock(World worldIn, BlockPos pos, IBlockState state, Entity entityIn, CallbackInfo ci) {
        // Only players can skip it. Any other entity, and any player that ParasiteInteractions
        // does not class as a parasite, gets BlockWebBase's normal contact handling, because
        // nothing is cancelled for them.
        if (entityIn instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) entityIn)) {
            ci.cancel();
        }
    }
}
