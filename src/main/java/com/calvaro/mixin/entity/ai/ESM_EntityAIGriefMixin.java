/*
 * Applies the same parasite veto to Epic Siege Mod's grief task for the block at markedLoc. Both
 * hooks take the captured block state. When epicSiegeGriefBlocks is off, they first refuse
 * infected blocks. Then they run a LivingDestroyBlockEvent through
 * CollisionHandler.onBlockBreakAttempt and force false if the event is canceled. Nothing changes
 * while epicSiegeGrief is off.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.sugar.Local;
import com.calvaro.block.IInfectedBlock;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.CollisionHandler;

import funwayguy.epicsiegemod.ai.ESM_EntityAIGrief;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ESM_EntityAIGrief.class)
public abstract class ESM_EntityAIGriefMixin extends EntityAIBase
{
    @Shadow(remap = false)
    private EntityLiving entityLiving;

    @Shadow(remap = false)
    private BlockPos markedLoc;

    /**
     * Fires just before the original calls getNavigator, after the local block state has been
     * read. Setting false here returns before that call is made.
     */
    @Inject(method = {"shouldExecute()Z", "func_75250_a"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/EntityLiving;getNavigator()Lnet/minecraft/pathfinding/PathNavigate;"), cancellable = true, require = 1)
    public void calvaro$shouldExecute(CallbackInfoReturnable<Boolean> cir, @Local IBlockState state)
    {
        if(!ConfigMain.modCompatibility.epicSiegeGrief)
            return;
        
        if(entityLiving instanceof EntityParasiteBase)
        {
            // setReturnValue does not leave this hook, so the event is still built and checked
            // afterwards. An infected block ends with false either way.
            if(!ConfigMain.modCompatibility.epicSiegeGriefBlocks && state.func_177230_c() instanceof IInfectedBlock)
                cir.setReturnValue(false);
            LivingDestroyBlockEvent event = new LivingDestroyBlockEvent(this.entityLiving, markedLoc, state);
            CollisionHandler.onBlockBreakAttempt(event);
            if(event.isCanceled())
                cir.setReturnValue(false);
        }
    }

    /**
     * At TAIL the original result is already known, and this hook only ever replaces it with
     * false. markedLoc is null-checked before the event is built.
     */
    @Inject(method = {"shouldContinueExecuting()Z", "func_75253_b"}, at = @At("TAIL"), cancellable = true, remap = false, require = 1)
    public void calvaro$shouldContinue(CallbackInfoReturnable<Boolean> cir, @Local IBlockState state)
    {
        if(!ConfigMain.modCompatibility.epicSiegeGrief)
            return;
        
        if(this.entityLiving instanceof EntityParasiteBase)
        {
            if(this.markedLoc != null)
            {
                if(!ConfigMain.modCompatibility.epicSiegeGriefBlocks && state.func_177230_c() instanceof IInfectedBlock)
                    cir.setReturnValue(false);
                LivingDestroyBlockEvent event = new LivingDestroyBlockEvent(this.entityLiving, markedLoc, state);
                CollisionHandler.onBlockBreakAttempt(event);
                if(event.isCanceled())
                    cir.setReturnValue(false);
            }
        }
    }
}
