/*
 * Hooks ParasiteEventEntity's spawn, summon, convert and merge routines so that parasites they
 * create carry the calvaro manager data of whatever produced them. Most handlers catch the Entity
 * returned by EntityList.createEntityByIDFromName, mark it through IParasite and hand the same
 * object back, so the host method goes on as before. The data comes from a parent parasite, the
 * parasite that placed an EntityBomb, an EntitySurrogate's getSurrogate, or a "manager" entry in
 * NBT tags. HEAD hooks stop conversion and insider spawning for some entities, turret spawning for
 * parasite players, and the merge kill count for factory-spawned parasites. The casts assume each
 * EntityParasiteBase is also an IParasite.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPFeral;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityLesh;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityBomb;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ParasiteEventEntity.class)
public abstract class ParasiteEventEntityMixin {
    /**
     * Runs on each entity spawnFromList creates, before spawnFromList uses it, and returns that
     * same entity; the extra parameters are the host method's own arguments.
     */
    @ModifyExpressionValue( method = "spawnFromList",
                            at = @At   ( value = "INVOKE",
                                         target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$spawnFromList(@Nullable Entity ent, Entity entityin, String[] out, @Nullable EntityLivingBase target) {
        // Null or non-parasite results pass through unmarked.
        if (!(ent instanceof EntityParasiteBase))
            return ent;
        IParasite ipara = (IParasite) ent;
        // Every parasite made here loses salvageability, even when no parent data is found below.
        ipara.calvaro$setSalvageable(false);
        EntityParasiteBase father = null;
        // Finds the parent: a parasite entityin is used directly, and a bomb counts only when
        // getTntPlacedBy is a parasite; any other source leaves just the salvage flag cleared.
        if (!(entityin instanceof EntityParasiteBase)) {
            if (!(entityin instanceof EntityBomb))
                return ent;
                if (!(((EntityBomb)entityin).getTntPlacedBy() instanceof EntityParasiteBase))
                    return ent;
                father = (EntityParasiteBase)((EntityBomb)entityin).getTntPlacedBy();
        } else {
            father = (EntityParasiteBase) entityin;
        }
        if (father == null)
            return ent;
        // A surrogate parent makes its getSurrogate the manager and forces the factory flag on;
        // the early return stops the IParasite copy below from replacing those values.
        if (father instanceof EntitySurrogate) {
            ipara.calvaro$setManager(((EntitySurrogate)father).getSurrogate());
            ipara.calvaro$setFactorySpawned(true);
            return ent;
        }
        // Other parents pass on their own flag and manager UUID, so a chain keeps its first
        // manager: surrogate S spawns A with manager M, A spawns B, and B gets the flag true and
        // M's UUID.
        if (father instanceof IParasite) {
            IParasite parain = (IParasite)father;
            ipara.calvaro$setFactorySpawned(parain.calvaro$isFactorySpawned());
            ipara.calvaro$setManagerUUID(parain.calvaro$getManagerUUID());
        }
        return ent;
    }
    /**
     * Handles the SummonM overload with a range and a target; the summoner entityin is the parent.
     */
    @ModifyExpressionValue( method = "SummonM(Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;[Ljava/lang/String;ILnet/minecraft/entity/EntityLivingBase;)Z",
                            at = @At   ( value = "INVOKE",
                                         target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$SummonM(@Nullable Entity ent, EntityParasiteBase entityin, String[] out, int range, EntityLivingBase target) {
        if (!(ent instanceof EntityParasiteBase))
            return ent;
        IParasite ipara = (IParasite) ent;
        ipara.calvaro$setSalvageable(false);
        // Architects summoned this way get no manager data unless ConfigMain.rsBeckonOwn is on,
        // yet they are still marked not salvageable because that step runs first.
        if (ent instanceof EntityPStationaryArchitect && !ConfigMain.rsBeckonOwn)
            return ent;
        if (entityin instanceof EntitySurrogate) {
            ipara.calvaro$setManager(((EntitySurrogate)entityin).getSurrogate());
            ipara.calvaro$setFactorySpawned(true);
            return ent;
        }
        if (entityin instanceof IParasite) {
            IParasite parain = (IParasite)entityin;
            ipara.calvaro$setFactorySpawned(parain.calvaro$isFactorySpawned());
            ipara.calvaro$setManagerUUID(parain.calvaro$getManagerUUID());
        }
        return ent;
    }
    /**
     * Same steps as the four-argument SummonM handler, for the overload that also takes target
     * coordinates and a pod flag.
     */
    @ModifyExpressionValue( method = "SummonM(Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;[Ljava/lang/String;IDDDLnet/minecraft/entity/EntityLivingBase;Z)Z",
                            at = @At   ( value = "INVOKE",
                                         target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$SummonMTwo(@Nullable Entity ent, EntityParasiteBase entityin, String[] out, int range, double tx, double ty, double tz, @Nullable EntityLivingBase target, boolean pod) {
        if (!(ent instanceof EntityParasiteBase))
            return ent;
        IParasite ipara = (IParasite) ent;
        ipara.calvaro$setSalvageable(false);
        if (ent instanceof EntityPStationaryArchitect && !ConfigMain.rsBeckonOwn)
            return ent;
        if (entityin instanceof EntitySurrogate) {
            ipara.calvaro$setManager(((EntitySurrogate)entityin).getSurrogate());
            ipara.calvaro$setFactorySpawned(true);
            return ent;
        }
        if (entityin instanceof IParasite) {
            IParasite parain = (IParasite)entityin;
            ipara.calvaro$setFactorySpawned(parain.calvaro$isFactorySpawned());
            ipara.calvaro$setManagerUUID(parain.calvaro$getManagerUUID());
        }
        return ent;
    }
    /**
     * Returns false before any turret logic runs when the caller is a player that
     * ParasiteInteractions.isParasite accepts.
     */
    @Inject(method = "spawnTurrets", at = @At(value = "HEAD"), cancellable = true, remap = false, require = 1)
    private static void calvaro$spawnTurretsMixin(EntityLivingBase entityin, int range, byte type, int stage, CallbackInfoReturnable<Boolean> cir) {
        if (entityin instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer)entityin)) {
            cir.setReturnValue(false);
        }
    }
    /**
     * Carries the calvaro data from the old form to the new one before spawnNext runs.
     */
    @Inject(method = "spawnNext", at = @At(value = "HEAD"), remap = false, require = 1)
    private static void calvaro$spawnNext(EntityParasiteBase entityin, EntityParasiteBase entityout, boolean effects, boolean thunder, CallbackInfo ci) {
        // Copies only while entityin's field_70128_L is false and both forms implement IParasite;
        // otherwise spawnNext runs with no data carried over.
        if (!(entityin.field_70128_L) && entityin instanceof IParasite && entityout instanceof IParasite) {
            IParasite in = (IParasite)entityin;
            IParasite out = (IParasite)entityout;
            ParasiteInteractions.copyOver(in, out);
        }
    }

    /**
     * Skips convertEntity entirely when the entity's field_70128_L is set.
     */
    @Inject(method = "convertEntity", at = @At(value = "HEAD"), remap = false, require = 1, cancellable = true)
    private static void calvaro$preventDead(EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list, CallbackInfo ci) {
        if (entityin.field_70128_L)
            ci.cancel();
    }

    /**
     * The feral conversion returns a value, so it is ended with false rather than plainly
     * cancelled.
     */
    @Inject(method = "convertEntityFeral", at = @At(value = "HEAD"), remap = false, require = 1, cancellable = true)
    private static void calvaro$preventDeadFeral(EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list, CallbackInfoReturnable<Boolean> cir) {
        if (entityin.field_70128_L)
            cir.setReturnValue(false);
    }
    /**
     * Insider spawning is skipped on the same field_70128_L condition.
     */
    @Inject(method = "spawnInsider", at = @At(value = "HEAD"), remap = false, require = 1, cancellable = true)
    private static void calvaro$preventDeadInsider(EntityLivingBase entity, World world, NBTTagCompound tags, CallbackInfo ci) {
        if (entity.field_70128_L)
            ci.cancel();
    }
    /**
     * When the merging parasite is factory-spawned, setTotalKills is never called and merge sees
     * false; otherwise the call runs with its original arguments.
     */
    @WrapOperation( method = "merge",
                    at = @At(value = "INVOKE",
                            target = "Lcom/dhanantry/scapeandrunparasites/world/SRPSaveData;setTotalKills(IIZLnet/minecraft/world/World;Z)Z", remap = false), remap = false, require = 1)
    private static boolean calvaro$merge(SRPSaveData instance, int id, int in, boolean plus, World world, boolean canChangePhase, Operation<Boolean> original, EntityParasiteBase entityin, int code, String name) {
        return ParasiteInteractions.isFactorySpawned(entityin) ? false : original.call(instance, id, in, plus, world, canChangePhase);
    }
    /**
     * A second HEAD hook on convertEntity: both hooks run, and either one cancelling is enough, so
     * enhanced entities are never converted.
     */
    @Inject(method = "convertEntity", at = @At(value = "HEAD"), remap = false, require = 1, cancellable = true)
    private static void calvaro$convertEntity(EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list, CallbackInfo ci) {
        if (ThreatInteractions.isEnhanced(entityin))
            ci.cancel();
    }
    @Inject(method = "convertEntityFeral", at = @At(value = "HEAD"), remap = false, require = 1, cancellable = true)
    private static void calvaro$convertEntityFeral(EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list, CallbackInfoReturnable<Boolean> cir) {
        if (ThreatInteractions.isEnhanced(entityin))
            cir.setReturnValue(false);
    }
    /**
     * Not cancellable, so the alert itself still goes out. For warning -7 with the exact text
     * "Phase decreased", each parasite player gets RAGE_E for 2400 ticks (120 seconds at 20 ticks
     * per second) at amplifier 1, with the ambient and particle flags off.
     */
    @Inject(method = "alertAllPlayerDim", at = @At(value = "HEAD"), remap = false)
    private static void calvaro$alertAllPlayerDim(World worldIn, String message, int warning, CallbackInfo ci) {
        if (warning == -7 && message.equals("Phase decreased")) {
            for (EntityPlayer player : worldIn.field_73010_i) {
                if (ParasiteInteractions.isParasite(player))
                    player.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 2400, 1, false, false));
            }
        }
    }
    /**
     * When the tags passed to convertEntity have a "manager" entry (checked with func_186855_b),
     * the new parasite is marked factory-spawned and takes the value read by func_186857_a as its
     * manager UUID.
     */
    @ModifyExpressionValue( method = "convertEntity",
                            at = @At(value = "INVOKE",
                                    target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$convertEntityRedirect(@Nullable Entity ent, EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list) {
        if (!(ent instanceof EntityParasiteBase))
            return ent;
        EntityParasiteBase parasite = (EntityParasiteBase) ent;
        IParasite ipara = (IParasite) ent;
        if (tags.func_186855_b("manager")) {
            ParasiteInteractions.setFactorySpawned(parasite, true);
            ipara.calvaro$setManagerUUID(tags.func_186857_a("manager"));
        }
        return ent;
    }
    /**
     * Reads the "manager" entry from the host entity's getEntityData onto the insider before its
     * position is copied; original.call still does the copy, so the spawn behaves as before.
     */
    @WrapOperation( method = "spawnInsider",
                    at = @At(value = "INVOKE",
                            target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;copyLocationAndAnglesFrom(Lnet/minecraft/entity/Entity;)V"), require = 1)
    private static void calvaro$spawnInsiderRedirect(EntityParasiteBase instance, Entity entity, Operation<Void> original) {
        NBTTagCompound tags = entity.getEntityData();
        IParasite ipara = (IParasite)instance;
        if (tags.func_186855_b("manager")) {
            ParasiteInteractions.setFactorySpawned(instance, true);
            ipara.calvaro$setManagerUUID(tags.func_186857_a("manager"));
        }
        original.call(instance, entity);
    }
    /**
     * Handles hijackEntity, which takes no tag argument, so the "manager" entry is read from
     * entityin's own getEntityData.
     */
    @ModifyExpressionValue( method = "hijackEntity",
                            at = @At(value = "INVOKE",
                                    target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$convertEntityFeral$Redirect(@Nullable Entity ent, EntityLivingBase entityin, String[] list) {
        if (!(ent instanceof EntityParasiteBase))
            return ent;
        EntityParasiteBase parasite = (EntityParasiteBase) ent;
        IParasite ipara = (IParasite) ent;
        NBTTagCompound tags = entityin.getEntityData();
        if (tags.func_186855_b("manager")) {
            ParasiteInteractions.setFactorySpawned(parasite, true);
            ipara.calvaro$setManagerUUID(tags.func_186857_a("manager"));
        }
        return ent;
    }

    /**
     * Same "manager" transfer for the entity that convertEntityFeral creates, using its tags
     * argument.
     */
    @ModifyExpressionValue( method = "convertEntityFeral",
                            at = @At(value = "INVOKE",
                                     target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$convertEntityFeral$Redirect(@Nullable Entity ent, EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list) {
        if (!(ent instanceof EntityParasiteBase))
            return ent;
        EntityParasiteBase parasite = (EntityParasiteBase) ent;
        IParasite ipara = (IParasite) ent;
        if (tags.func_186855_b("manager")) {
            ParasiteInteractions.setFactorySpawned(parasite, true);
            ipara.calvaro$setManagerUUID(tags.func_186857_a("manager"));
        }
        return ent;
    }
    /**
     * getFeral's result may be null, so the tags are applied only to a real feral; the null value
     * is returned as it is.
     */
    @ModifyExpressionValue( method = "convertEntityFeral",
                            at = @At(value = "INVOKE",
                                     target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityPInfected;getFeral()Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityPFeral;", remap = false), remap = false, require = 1)
    @Nullable
    private static EntityPFeral calvaro$convertEntityFeral$getFeral(@Nullable EntityPFeral parasite, EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list) {
        IParasite ipara = (IParasite) parasite;
        if (parasite != null && tags.func_186855_b("manager")) {
            ParasiteInteractions.setFactorySpawned(parasite, true);
            ipara.calvaro$setManagerUUID(tags.func_186857_a("manager"));
        }
        return parasite;
    }
    /**
     * Only parents that are EntityLesh or EntityPInfected hand on data; spawns from any other
     * parent come back unchanged.
     */
    @ModifyExpressionValue( method = "spawnM",
                            at = @At(value = "INVOKE",
                                     target = "Lnet/minecraft/entity/EntityList;createEntityByIDFromName(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"), require = 1)
    @Nullable
    private static Entity calvaro$spawnM(@Nullable Entity ent, EntityParasiteBase entityin, String[] out, int particle, boolean cannotDespawn, String name2) {
        if (!(ent instanceof EntityParasiteBase))
            return ent;

            if (entityin instanceof EntityLesh || entityin instanceof EntityPInfected) {
                // A surrogate is handled here only when it also passes the
                // EntityLesh/EntityPInfected test; it clears salvageability, forces the factory
                // flag and sets the getSurrogate manager.
                if (entityin instanceof EntitySurrogate) {
                    ParasiteInteractions.setSalvageable((EntityParasiteBase) ent, false);
                    ParasiteInteractions.setFactorySpawned((EntityParasiteBase) ent, true);
                    ParasiteInteractions.setManager((EntityParasiteBase) ent, ((EntitySurrogate)entityin).getSurrogate());
                }
                else {
                    // Otherwise the parent's factory flag and manager string are copied, so a
                    // chain keeps its manager as with the other spawn hooks.
                    ParasiteInteractions.setFactorySpawned((EntityParasiteBase) ent, ParasiteInteractions.isFactorySpawned(entityin));
                    ParasiteInteractions.setManager((EntityParasiteBase) ent, ParasiteInteractions.getManagerString(entityin));
                }
            }

        return ent;
    }
}
