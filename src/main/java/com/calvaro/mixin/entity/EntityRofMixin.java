/*
 * Makes a worm that carries calvaro$extraparasites in its entity data spawn parasites from that
 * list. getMob is answered at HEAD with the parasite string of a randomly picked entry when there
 * is one; otherwise the original method runs. In spawnWaves, when the worm carries the key, each
 * created entity that is an EntityParasiteBase is marked not salvageable and factory-spawned.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityRof;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.entity.parasites.IParasite;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a worm spawn parasites from its calvaro$extraparasites list.
 */
@Mixin(EntityRof.class)
public abstract class EntityRofMixin extends EntityPStationary {

    public EntityRofMixin(World worldIn) {
        super(worldIn);
    }

    @Unique
    @Nullable
    private String calvaro$getExtraParasite() {
        // Returns null when the key is missing or the list is empty; the empty check also keeps
        // nextInt from receiving 0, which would throw. Otherwise one entry is picked uniformly by
        // index, and its parasite string is returned.
        if (!getEntityData().func_150297_b("calvaro$extraparasites", 9))
            return null;
        NBTTagList tags = getEntityData().func_150295_c("calvaro$extraparasites", 10);
        if (tags.func_82582_d()) return null;
        int choosen = func_70681_au().nextInt(tags.func_74745_c());
        return ((NBTTagCompound) tags.func_179238_g(choosen)).func_74779_i("parasite");
    }

    @Inject(method = "getMob", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private void calvaro$getMob(CallbackInfoReturnable<String> cir) {
        String extra = calvaro$getExtraParasite();
        // A null result leaves the original getMob to choose the mob.
        if (extra != null)
            cir.setReturnValue(extra);
    }

    @ModifyExpressionValue(method = "spawnWaves",
            require = 1,
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"))
    @Nullable
    private Entity calvaro$spawnWaves(@Nullable Entity ent) {
        // Null or non-parasite results pass through unchanged; the cast to IParasite throws
        // ClassCastException for an EntityParasiteBase that does not implement that interface.
        if (!(ent instanceof EntityParasiteBase)) return ent;
        IParasite ipara = (IParasite) ent;
        if (getEntityData().func_150297_b("calvaro$extraparasites", 9)) {
            ipara.calvaro$setSalvageable(false);
            ipara.calvaro$setFactorySpawned(true);
        }
        return ent;
    }

}
