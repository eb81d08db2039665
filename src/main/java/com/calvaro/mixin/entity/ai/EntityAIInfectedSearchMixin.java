/*
 * Keeps saddled parasites out of the infected-search AI. When isSaddled reports the task's own
 * parent as saddled, updateTask is cancelled at its head and LeshCount returns false, and both
 * paths clear canmelt first. Every list that getEntitiesWithinAABB returns inside these methods
 * has saddled parasites removed before the original code uses it, so those lists never contain a
 * saddled parasite.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIInfectedSearch;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityAIInfectedSearch.class)
public abstract class EntityAIInfectedSearchMixin extends EntityAIBase
{
	@Shadow(remap = false) @Final private EntityParasiteBase parent;
	@Shadow(remap = false) private boolean canmelt;

	@Inject(method = "updateTask()V", at = @At(value = "HEAD"), require = 1, cancellable = true)
	private void calvaro$updateTask(CallbackInfo ci)
	{
		if (ParasiteInteractions.isSaddled(this.parent))
		{
			// canmelt is cleared before the cancel because the skipped original body cannot update
			// the flag itself.
			this.canmelt = false;
			ci.cancel();
		}
	}

	@Inject(method = "LeshCount", at = @At(value = "HEAD"), require = 1, remap = false, cancellable = true)
	private void calvaro$leshCount(CallbackInfoReturnable<Boolean> cir)
	{
		if (ParasiteInteractions.isSaddled(this.parent))
		{
			this.canmelt = false;
			cir.setReturnValue(false);
		}
	}

	/**
	 * Both updateTask()V and func_75246_d are listed so either name matches. require = 2 makes
	 * applying the mixin fail unless at least two call sites are wrapped.
	 */
	@ModifyExpressionValue(method = {"updateTask()V", "func_75246_d", "LeshCount"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getEntitiesWithinAABB(Ljava/lang/Class;Lnet/minecraft/util/math/AxisAlignedBB;)Ljava/util/List;"), require = 2)
	private List<? extends EntityParasiteBase> calvaro$getParasites(List<? extends EntityParasiteBase> original)
	{
		// The list is filtered in place and the same object is returned, so this only works when
		// the returned list is mutable.
		original.removeIf(ParasiteInteractions::isSaddled);
		return original;
	}
}
