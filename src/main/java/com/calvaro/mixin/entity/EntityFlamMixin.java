package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam;
import com.calvaro.entity.parasites.IModifiedFlam;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A flam sent by a parasite player (the Succor): it flies to its target location and stays there
 * until the player detonates it.
 */
@Mixin(EntityFlam.class)
public abstract class EntityFlamMixin extends EntityPPreeminent implements IModifiedFlam {

    @Unique
    private EntityPlayer calvaro$playerFather = null;
    @Unique
    private BlockPos calvaro$targetLocation = null;

    public EntityFlamMixin(World worldIn) {
        super(worldIn);
    }

    @Override
    public void calvaro$setPlayerFather(EntityPlayer player) {
        calvaro$playerFather = player;
    }

    @Override
    public void calvaro$setTargetLocation(BlockPos pos) {
        calvaro$targetLocation = pos;
    }

    @Nullable
    @Override
    public EntityPlayer calvaro$getPlayerFather() {
        return calvaro$playerFather;
    }

    /**
     * Every living non-parasite within 3 blocks takes the flam's melee hit, whose damage the
     * player set when sending it, then the flam is gone.
     */
    @Override
    public void calvaro$detonate() {
        for (EntityLivingBase target : this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(3.0D), living -> !ParasiteInteractions.isParasite(living))) {
            this.func_70652_k(target);
        }
        this.func_70106_y();
    }

    // A sent flam keeps heading for the centre of its target block, as its own AI stays off.
    @Inject(method = {"onUpdate", "func_70071_h_"}, at = @At("HEAD"), remap = false)
    private void calvaro$onUpdateMixin(CallbackInfo ci) {
        if (calvaro$playerFather == null || calvaro$targetLocation == null)
            return;
        this.func_70605_aq().func_75642_a(calvaro$targetLocation.func_177958_n() + 0.5D, calvaro$targetLocation.func_177956_o() + 0.5D, calvaro$targetLocation.func_177952_p() + 0.5D, 1.0D);
    }
}
