/*
 * Blocks transformation and melting of EntityPInfected hosts tied to a player, and passes factory
 * ownership to whatever they transform into. The HEAD injects cancel transform for loyal or
 * saddled hosts and melt for saddled ones. When transform does go ahead, the entity created by
 * EntityList is adjusted before the method uses it.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.util.ParasiteInteractions;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPInfected.class)
public abstract class EntityPInfectedMixin extends EntityParasiteBase {
    public EntityPInfectedMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(method = "transform", at = @At("HEAD"), remap = false, require = 1, cancellable = true)
    private void calvaro$transform(CallbackInfo ci) {
        // Cancelling at HEAD means none of transform runs; a loyal host that is not saddled can
        // still melt, since melt checks only saddled.
        if (ParasiteInteractions.isLoyal(this) || ParasiteInteractions.isSaddled(this)) {
            ci.cancel();
        }
    }

    @Inject(method = "melt", at = @At("HEAD"), remap = false, cancellable = true)
    private void calvaro$melt(CallbackInfo ci) {
        if (ParasiteInteractions.isSaddled(this)) ci.cancel();
    }

    @ModifyExpressionValue(method = "transform", at = @At(
            value = "INVOKE", target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"
    ), require = 1)
    private @Nullable Entity calvaro$transform(@Nullable Entity ent) {
        // A null from createEntityByIDFromName is passed back unchanged.
        if (ent == null) return null;
        if (ParasiteInteractions.isFactorySpawned(this)) {
            // A parasite result inherits the factory flag and the same manager object directly.
            if (ent instanceof EntityParasiteBase) {
                ParasiteInteractions.setFactorySpawned((EntityParasiteBase) ent, true);
                ((IParasite)ent).calvaro$setManager(((IParasite)this).calvaro$getManager());
            }
            else {
                // Any other entity can keep only the manager UUID, stored in its entity data tag;
                // when there is no UUID, the entity is returned as created.
                UUID uuid = ((IParasite)this).calvaro$getManagerUUID();
                if (uuid == null) return ent;
                NBTTagCompound tags = ent.getEntityData();
                tags.func_186854_a("manager", uuid); // setUniqueId
            }
        }
        return ent;
    }

}
