/*
 * Lets CollisionHandler block Epic Siege Mod's digging task when the digger is a parasite. Each
 * hook builds a LivingDestroyBlockEvent for the block at curBlock and its current state, then
 * passes it directly to CollisionHandler.onBlockBreakAttempt. If the event comes back canceled,
 * the start and continue checks return false, and the update hook ends the task. While
 * epicSiegeDig is off, every hook returns without changing anything.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.sugar.Local;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.CollisionHandler;

import funwayguy.epicsiegemod.ai.ESM_EntityAIDigging;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ESM_EntityAIDigging.class)
public abstract class ESM_EntityAIDiggingMixin extends EntityAIBase
{
    @Shadow
    private EntityLiving digger;
    @Shadow
    private BlockPos curBlock;

    /**
     * Runs at TAIL, after the original has worked out its answer. The hook can only change a
     * result to false, never to true.
     */
    @Inject(method = {"shouldExecute()Z", "func_75250_a"}, at = @At("TAIL"), cancellable = true, remap = false, require = 1)
    public void calvaro$shouldExecute(CallbackInfoReturnable<Boolean> cir)
    {
        if(!ConfigMain.modCompatibility.epicSiegeDig)
            return;
        
        // curBlock is null-checked before the world lookup, so no event is built when there is no
        // position.
        if(this.digger instanceof EntityParasiteBase && this.curBlock != null)
        {
            IBlockState state = this.digger.field_70170_p.func_180495_p(this.curBlock);
            LivingDestroyBlockEvent event = new LivingDestroyBlockEvent(this.digger, this.curBlock, state);
            CollisionHandler.onBlockBreakAttempt(event);
            if(event.isCanceled())
                cir.setReturnValue(false);
        }
    }

    /**
     * Runs at HEAD. Setting a return value here skips the original continue check. When nothing
     * vetoes, the original check runs as usual.
     */
    @Inject(method = {"shouldContinueExecuting()Z", "func_75253_b"}, at = @At("HEAD"), cancellable = true, remap = false, require = 1)
    public void calvaro$shouldContinue(CallbackInfoReturnable<Boolean> cir)
    {
        if(!ConfigMain.modCompatibility.epicSiegeDig)
            return;

        if(this.digger instanceof EntityParasiteBase && this.curBlock != null)
        {
            IBlockState state = this.digger.field_70170_p.func_180495_p(this.curBlock);
            LivingDestroyBlockEvent event = new LivingDestroyBlockEvent(this.digger, this.curBlock, state);
            CollisionHandler.onBlockBreakAttempt(event);
            if(event.isCanceled())
                cir.setReturnValue(false);
        }
    }

    /**
     * Fires just before the task's isAirBlock call and captures the block state that the original
     * already read, so the event carries that same state.
     */
    @Inject(method = {"updateTask()V", "func_75246_d"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;isAirBlock(Lnet/minecraft/util/math/BlockPos;)Z"), cancellable = true, require = 1)
    public void calvaro$updateTask(CallbackInfo ci, @Local IBlockState state)
    {
        if(!ConfigMain.modCompatibility.epicSiegeDig)
            return;

        if(this.digger instanceof EntityParasiteBase)
        {
            LivingDestroyBlockEvent event = new LivingDestroyBlockEvent(this.digger, this.curBlock, state);
            CollisionHandler.onBlockBreakAttempt(event);
            if(event.isCanceled())
            {
                // On a veto, the task is reset through the inherited func_75251_c. Cancelling then
                // skips everything after the isAirBlock call for this tick.
                this.func_75251_c();
                ci.cancel();
            }
        }
    }
}
