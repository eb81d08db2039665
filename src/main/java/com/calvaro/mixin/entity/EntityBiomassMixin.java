/*
 * Tags the parasites a biomass creates when it explodes, so they inherit state from the parasite
 * the biomass holds. The hook sees the entity that EntityList.createEntityByIDFromName returns
 * inside explode. It hands the same object back, so the rest of explode continues with the tagged
 * entity.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.EntityBiomass;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.entity.parasites.IParasite;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityBiomass.class)
public abstract class EntityBiomassMixin extends EntityParasiteBase {

    @Shadow(remap = false)
    private EntityParasiteBase entityin;

    public EntityBiomassMixin(World worldIn) {
        super(worldIn);
    }

    @ModifyExpressionValue(
            method = "explode",
            require = 1,
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"
            )
    )
    @Nullable
    private Entity calvaro$explode(@Nullable Entity ent) {
        // A null result, or anything that is not a parasite, passes through untouched.
        if (!(ent instanceof EntityParasiteBase)) return ent;
        IParasite ipara = (IParasite) ent;
        // Spawned parasites are always marked not salvageable, even when entityin has nothing to
        // copy.
        ipara.calvaro$setSalvageable(false);
        // The factory flag and manager UUID are copied only when the held parasite implements
        // IParasite; otherwise the new entity keeps its own values.
        if (this.entityin instanceof IParasite) {
            IParasite parain = (IParasite) this.entityin;
            ipara.calvaro$setFactorySpawned(parain.calvaro$isFactorySpawned());
            ipara.calvaro$setManagerUUID(parain.calvaro$getManagerUUID());
        }
        return ent;
    }
}
