/*
 * Changes which light sources parasites pick in the block-light task. Conditional malleables that
 * cannot adapt never start the task. The first instanceof test in findSource also passes for
 * infected blocks. Just before findSource iterates its sources list, the list is pruned. It is
 * emptied during a break pause, or when dendritusLight is on and the parent has phasing. Otherwise
 * sources next to an infected block are removed, and the whole list is cleared if any remaining
 * source is in Dendritus range.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIBlockLight;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.calvaro.block.IInfectedBlock;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityPConditionalMalleable;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.SuspiciousVariables;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityAIBlockLight.class)
public abstract class EntityAIBlockLightMixin extends EntityAIBase
{
    @Shadow(remap = false)
    @Final
    private EntityParasiteBase parent;

    /**
     * Handle conditional malleables.
     */
    @Inject(method = "shouldExecute()Z", at = @At(value = "HEAD"), require = 1, cancellable = true)
    private void calvaro$shouldExecute(CallbackInfoReturnable<Boolean> cir)
    {
        // Returning false at HEAD skips the original shouldExecute only for a malleable whose
        // canAdapt is false. Every other parent goes through the original unchanged.
        if(parent instanceof EntityPConditionalMalleable && !((EntityPConditionalMalleable) parent).canAdapt())
            cir.setReturnValue(false);
    }

    /**
     * Wraps the first INSTANCEOF in findSource, located through the project's OpCodeInsnPoint
     * injection point.
     */
    @WrapOperation(method = "findSource", at = @At(
            value = "com.calvaro.init.OpCodeInsnPoint",
            opcode = Opcodes.INSTANCEOF,
            ordinal = 0),
            remap = false,
            require = 1)
    private boolean calvaro$findSource(Object object, Operation<Boolean> original, @Local(name = "atm") BlockPos atm)
    {
        // An infected block passes whatever type the original tests for; any other object keeps
        // the original result.
        if(object instanceof IInfectedBlock)
            return true;

        return original.call(object);
    }

    /**
     * Shifted before the iterator() call, so changes to the captured sources list are in place
     * before that iteration starts.
     */
    @Inject(method = "findSource", at = @At(value = "INVOKE", target = "Ljava/util/List;iterator()Ljava/util/Iterator;", shift = At.Shift.BEFORE, remap = false), require = 1, remap = false)
    private void calvaro$findSourceLast(CallbackInfoReturnable<Boolean> cir, @Local(ordinal = 0, name = "sources") List<BlockPos> sources)
    {
        // A positive breakPause, or phasing while dendritusLight is on, empties the list without
        // checking any single source.
        if(SuspiciousVariables.breakPause > 0 || (ConfigMain.blocks.dendritusLight && this.parent.func_70644_a(SRPCPotions.PHASING)))
        {
            // No light sources are targeted at all
            sources.clear();
            return;
        }
        boolean clear = false;
        // Sources are removed through the iterator so the list can shrink while it is being
        // walked. The six branches test the block above, below and the four horizontal neighbours,
        // and the first infected neighbour found drops the source.
        for(Iterator<BlockPos> iter = sources.iterator(); iter.hasNext();)
        {
            BlockPos source = iter.next();
            if(this.parent.field_70170_p.func_180495_p(source.func_177984_a()).func_177230_c() instanceof IInfectedBlock)
            {
                iter.remove();
            }
            else if(this.parent.field_70170_p.func_180495_p(source.func_177977_b()).func_177230_c() instanceof IInfectedBlock)
            {
                iter.remove();
            }
            else if(this.parent.field_70170_p.func_180495_p(source.func_177974_f()).func_177230_c() instanceof IInfectedBlock)
            {
                iter.remove();
            }
            else if(this.parent.field_70170_p.func_180495_p(source.func_177976_e()).func_177230_c() instanceof IInfectedBlock)
            {
                iter.remove();
            }
            else if(this.parent.field_70170_p.func_180495_p(source.func_177978_c()).func_177230_c() instanceof IInfectedBlock)
            {
                iter.remove();
            }
            else if(this.parent.field_70170_p.func_180495_p(source.func_177968_d()).func_177230_c() instanceof IInfectedBlock)
            {
                iter.remove();
            }
            else if(ConfigMain.blocks.dendritusLight)
            {
                // Only a source with no infected neighbour reaches the Dendritus check. For
                // example, with sources A, B and C: A has an infected block above it and is
                // removed; B has no infected neighbour but is in range, so the loop stops and the
                // list ends up empty.
                SRPCWorldData data = SRPCWorldData.get(this.parent.field_70170_p);
                if(data.isInRangeOfDendritus(source))
                {
                    clear = true;
                    iter = null;
                    break;
                }
            }
        }
        // The list is cleared after the loop, once iteration has stopped. A single protected
        // source therefore leaves the parasite no light source at all.
        if(clear)
            sources.clear();
    }
}
