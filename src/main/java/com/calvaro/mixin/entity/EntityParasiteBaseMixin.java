/*
 * Adds per-entity state to every parasite and exposes it through IParasite: a birth tick, loyalty,
 * saddle, factory, augmented and salvageable flags, a manager player and an original id. That
 * state is written to and read from NBT after the entity's own data. Other injections change
 * combat. Parasite players are treated differently, melee tools pass an instanceof check in damage
 * handling, mini-damage can be cut or blocked, and Guandao enchantment levels reduce incoming
 * damage. Further hooks widen the light-level checks, add phasing from the dendritus stage, cancel
 * leaps while ridden and drop evolution loss on death when a debar is active.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;
import com.calvaro.SRPCCompat;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.entity.parasites.ai.EntityAIFollowParasitePlayer;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.handler.GuandaoHandler;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ToolMeleeBase;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SRPCWorldData;

import java.lang.ref.WeakReference;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.CombatRules;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityParasiteBase.class)
public abstract class EntityParasiteBaseMixin extends EntityMob implements IParasite {
    public EntityParasiteBaseMixin(World worldIn) {
        super(worldIn);
    }

    /**
     * Zero means unset; calvaro$getAge fills it on first use.
     */
    @Unique
    public long calvaro$birth;
    /**
     * All four flags start false and are persisted under their own NBT keys.
     */
    @Unique
    public boolean calvaro$factorySpawned = false, calvaro$loyal = false, calvaro$augmented = false, calvaro$saddle = false;
    /**
     * Held only in memory and never written to NBT.
     */
    @Unique
    public EntityAIFollowParasitePlayer calvaro$followAI = null;
    /**
     * The manager is persisted as a UUID string. The two fields below cache its parsed UUID and
     * the resolved player, and both are reset whenever this string changes.
     */
    @Unique
    public String calvaro$manager;
    @Unique
    public UUID calvaro$managerInstance;
    /**
     * The weak reference lets a cached player be garbage-collected without this entity keeping it
     * alive.
     */
    @Unique
    private WeakReference<EntityPlayer> calvaro$weakPlayer = new WeakReference<>(null);
    @Unique
    public String calvaro$originalID;
    /**
     * Defaults to true, and reading NBT overwrites it only when the key exists.
     */
    @Unique
    public boolean calvaro$salvageable = true;

    @Override
    public long calvaro$getBirth() {
        return calvaro$birth;
    }

    @Override
    public long calvaro$getAge() {
        // Zero doubles as "unset". The first call stamps the current world time and returns age 0.
        // Example: stamped at 1000, queried at 1600, the age is 600.
        if (calvaro$birth == 0) {
            calvaro$birth = field_70170_p.func_82737_E();
        }
        return field_70170_p.func_82737_E() - calvaro$birth;
    }

    @Override
    public boolean calvaro$isLoyal() {
        return calvaro$loyal;
    }

    @Override
    public void calvaro$setLoyal(boolean loyal) {
        calvaro$loyal = loyal;
    }

    @Override
    public boolean calvaro$isSaddled() {
        return calvaro$saddle;
    }

    @Override
    public void calvaro$setSaddled(boolean saddled) {
        calvaro$saddle = saddled;
        // Saddling raises step height to at least 1, so 0.6 becomes 1. Unsaddling leaves it where
        // it is.
        if (saddled && field_70138_W < 1) {
            field_70138_W = 1;
        }
    }

    @Override
    public boolean calvaro$isFactorySpawned() {
        return calvaro$factorySpawned;
    }

    @Override
    public void calvaro$setFactorySpawned(boolean factorySpawned) {
        calvaro$factorySpawned = factorySpawned;
    }

    @Override
    public boolean calvaro$isAugmented() {
        return calvaro$augmented;
    }

    @Override
    public void calvaro$setAugmented(boolean augmented) {
        calvaro$augmented = augmented;
    }

    @Override
    public boolean calvaro$isSalvageable() {
        return calvaro$salvageable;
    }

    @Override
    public void calvaro$setSalvageable(boolean salvageable) {
        calvaro$salvageable = salvageable;
    }

    @Nonnull
    @Override
    public String calvaro$getManager() {
        // Never returns null, so callers can test isEmpty.
        return calvaro$manager == null ? "" : calvaro$manager;
    }

    @Nullable
    @Override
    public EntityPlayer calvaro$getManagerInstance() {
        EntityPlayer player = calvaro$weakPlayer.get();
        // A cached player is reused while it is still referenced and field_70128_L is false.
        // Otherwise only factory-spawned parasites look the manager up again.
        if (player == null || player.field_70128_L) {
            if (!calvaro$factorySpawned) return null;
            if (calvaro$managerInstance == null) {
                String uuid = calvaro$getManager();
                if (uuid.isEmpty()) return null;
                // UUID.fromString throws IllegalArgumentException on a malformed string. The
                // parsed value is cached, so parsing happens once per manager change.
                calvaro$managerInstance = UUID.fromString(uuid);
            }
            player = field_70170_p.func_152378_a(calvaro$managerInstance);
            // The lookup may return null. That null is cached too, so the next call simply looks
            // up again.
            calvaro$weakPlayer = new WeakReference<>(player);
        }
        return player;
    }

    @Nullable
    @Override
    public UUID calvaro$getManagerUUID() {
        // Same lazy parse as above, but it does not depend on calvaro$factorySpawned.
        if (calvaro$managerInstance == null) {
            String uuid = calvaro$getManager();
            if (uuid.isEmpty()) return null;
            calvaro$managerInstance = UUID.fromString(uuid);
        }
        return calvaro$managerInstance;
    }

    @Override
    public void calvaro$setManagerUUID(@Nullable UUID uuid) {
        calvaro$managerInstance = uuid;
        calvaro$manager = uuid == null ? "" : uuid.toString();
        // All three manager fields are set together. Clearing the cached player forces a fresh
        // lookup.
        calvaro$weakPlayer = new WeakReference<>(null);
    }

    @Override
    public void calvaro$setManager(@Nonnull String manager) {
        this.calvaro$manager = manager;
        // Changing the string invalidates the parsed UUID and the cached player, so both getters
        // reparse from the new value.
        this.calvaro$managerInstance = null;
        this.calvaro$weakPlayer = new WeakReference<>(null);
    }

    @Override
    public void calvaro$setManager(@Nullable EntityPlayer manager) {
        if (manager != null) {
            this.calvaro$manager = manager.getPersistentID().toString();
            this.calvaro$managerInstance = manager.getPersistentID();
            // The given player is not cached. Only its UUID is kept, and the next
            // calvaro$getManagerInstance call resolves it from the world.
            this.calvaro$weakPlayer = new WeakReference<>(null);
        } else {
            this.calvaro$manager = "";
            this.calvaro$managerInstance = null;
            this.calvaro$weakPlayer = new WeakReference<>(null);
        }
    }

    @Inject(method = "applyBonuses",
            at = @At(value = "HEAD",shift = At.Shift.AFTER,by = 3),
            remap = false)
    private void calvaro$applyBonuses(int colony, int node, byte phase, CallbackInfo ci) {
        // Stages at or above the configured passive level give phasing with a chance of dendr in
        // 4. Stage 1 gives 1/4, stage 2 gives 2/4, and stage 4 or above always succeeds. The
        // effect lasts 7777 ticks with amplifier dendr minus 1.
        int dendr = SRPCWorldData.get(field_70170_p).getDendritusStage(this);
        if (dendr >= ConfigMain.blocks.dendritusPassive) {
            if (func_70681_au().nextInt(4) < dendr) {
                func_70690_d(new PotionEffect(SRPCPotions.PHASING,7777,dendr - 1,false,false));
            }
        }
    }

    // opcode 193 is INSTANCEOF
    @WrapOperation(method = { "func_70097_a", "attackEntityFrom" },
            at = @At(value = "com.calvaro.init.OpCodeInsnPoint",opcode = Opcodes.INSTANCEOF,ordinal = 1),
            remap = false, require = 1)
    private boolean calvaro$attackEntityFromTool(Object object, Operation<Boolean> original) {
        // Targets the second INSTANCEOF in attackEntityFrom. ToolMeleeBase objects pass it, and
        // every other object gets the original check.
        if (object instanceof ToolMeleeBase) return true;
        return original.call(object);
    }

    @Nonnull
    @Override
    public String calvaro$getOriginalID() {
        // Fills lazily from func_70022_Q. If that yields null, the id stays empty, so it is
        // recomputed on every call.
        if (calvaro$originalID == null || calvaro$originalID.isEmpty()) {
            calvaro$updateOriginalID();
        }
        return calvaro$originalID;
    }

    @Override
    public void calvaro$setOriginalID(@Nonnull String originalID) {
        calvaro$originalID = originalID;
    }

    @ParametersAreNonnullByDefault
    public boolean func_191990_c(EntityPlayer playerIn) {
        // Answers false for parasite players and true for everyone else, without consulting the
        // superclass.
        return !ParasiteInteractions.isParasite(playerIn);
    }


    @Inject(method = "isValidLightLevelOne",
            at = @At(value = "RETURN",ordinal = 2),
            remap = false, require = 1, cancellable = true)
    public void calvaro$isValidLightLevelOne(CallbackInfoReturnable<Boolean> cir, @Local(name = "i") int i) {
        if (!ConfigMain.blocks.gtLightSubversion) return;
        // Only a failing third return with i above 8 is reconsidered. For example, i = 9 defers to
        // searchForLight, while i = 8 stays false.
        if (!cir.getReturnValueZ() && i > 8)
            cir.setReturnValue(ParasiteInteractions.searchForLight(this));
    }

    @Inject(method = "isValidLightLevelTwo",
            at = @At(value = "RETURN"),
            remap = false, require = 1, cancellable = true)
    public void calvaro$isValidLightLevelTwo(CallbackInfoReturnable<Boolean> cir, @Local(name = "light") int light) {
        if (!ConfigMain.blocks.gtLightSubversion) return;
        // Same rule as above, applied to the single return of the second light check, using its
        // light local.
        if (!cir.getReturnValueZ() && light > 8) cir.setReturnValue(ParasiteInteractions.searchForLight(this));
    }

    @Override
    @ParametersAreNonnullByDefault
    @SideOnly(Side.CLIENT)
    public boolean func_98034_c(EntityPlayer playerIn) {
        // Parasite players get false outright, so the superclass is never asked for them.
        if (ParasiteInteractions.isParasite(playerIn)) return false;
        return super.func_98034_c(playerIn);
    }

    @Inject(method = "<init>", at = @At("RETURN"), remap = false, require = 1)
    public void calvaro$onConstructor(World world, CallbackInfo ci) {
        // Starts the original id and manager empty. This also clears the cached UUID and player.
        calvaro$setOriginalID("");
        calvaro$setManager("");
    }

    @Inject(method = "skillLeap",
            at = @At(value = "HEAD"),
            cancellable = true,
            remap = false,require = 1)
    public void calvaro$skillLeap(CallbackInfo ci){
        // Rideable parasites skip the whole leap while func_184207_aI is true.
        if (this instanceof IRideableParasite && this.func_184207_aI())
            ci.cancel();
    }

    @Inject(method = {"func_70074_a", "onKillEntity"},
            at = @At("HEAD"),
            remap = false, require = 1)
    public void calvaro$onKillEntity(EntityLivingBase target, CallbackInfo ci) {
        // Every kill marks its target through ParasiteInteractions before the original handling
        // runs.
        ParasiteInteractions.markTarget(target, (EntityParasiteBase)(Object) this);
    }

    @Inject(method = "attackEntityAsMobMinimum",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/util/CombatTracker;trackDamage(Lnet/minecraft/util/DamageSource;FF)V"),
            cancellable = true, require = 1)
    public void calvaro$blockMiniDamage(EntityLivingBase target, CallbackInfoReturnable<Boolean> cir, @Local(ordinal = 1) LocalFloatRef damage) {
        float after = EnhancedMobHandler.blockMiniDamage(this, target, damage.get());
        // Runs just before damage is tracked, with the second float local as the damage. A result
        // at or below 1e-7 ends the method early, returning true. Any other result replaces the
        // damage for the rest of the attack.
        if (after <= 0.0000001D) {
            cir.setReturnValue(true);
        } else {
            damage.set(after);
        }
    }

    @Inject(method = "attackEntityAsMobMinimum",
            at = @At(value = "HEAD"),
            cancellable = true, remap = false, require = 1)
    public void calvaro$minDamageMixin(EntityLivingBase target, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value cancels the original method, but this handler keeps running, so
        // the second check below still executes.
        if (SRPCCompat.requiem.act(this, true) != null && ParasiteInteractions.isParasite(target)) cir.setReturnValue(false);
        // The attack goes ahead, and the target is marked, only when requiem yields nothing for
        // the target and the target is not a parasite player. Otherwise the attack returns false.
        if (SRPCCompat.requiem.act(target, true) == null && (!(target instanceof EntityPlayer) || !ParasiteInteractions.isParasite((EntityPlayer) target)))
            ParasiteInteractions.markTarget(target, (EntityParasiteBase)(Object) this);
        else
            cir.setReturnValue(false);
    }

    @Override
    protected float func_70672_c(@Nonnull DamageSource source, float damage) {
        float reducedDamage = super.func_70672_c(source, damage);
        // After the superclass reductions, and only when the source's func_151517_h flag is clear,
        // Guandao enchantment levels are summed for this source.
        if (!source.func_151517_h()) {
            // The handler flag is raised only around the modifier lookup and lowered straight
            // after it.
            GuandaoHandler.APPLY_GUANDAO_ENCHANTMENT_PROTECTION.set(true);
            int level = EnchantmentHelper.func_77508_a(GuandaoHandler.getGuandaoList(this), source);
            GuandaoHandler.APPLY_GUANDAO_ENCHANTMENT_PROTECTION.set(false);
            if (level > 0) {
                // The standard magic-absorb formula caps the level at 20 and scales by 1 −
                // level/25. For example, 10 damage at level 5 becomes 8.
                reducedDamage = CombatRules.func_188401_b(reducedDamage, level);
            }
        }
        return reducedDamage;
    }

    @Inject(method = "writeEntityToNBT(Lnet/minecraft/nbt/NBTTagCompound;)V",at = @At("RETURN"),require = 1)
    public void calvaro$writeEntityToNBTMixin(NBTTagCompound compound, CallbackInfo ci) {
        // Birth is stored raw, so it is 0 if calvaro$getAge was never called.
        compound.func_74772_a("parasite_birth_time", this.calvaro$getBirth());
        compound.func_74757_a("factorySpawned", this.calvaro$isFactorySpawned());
        compound.func_74757_a("parasiteloyal", this.calvaro$isLoyal());
        compound.func_74757_a("augmented", this.calvaro$isAugmented());
        compound.func_74757_a("salvageable", this.calvaro$isSalvageable());
        compound.func_74757_a("saddled", this.calvaro$isSaddled());
        compound.func_74778_a("manager", this.calvaro$getManager());
        compound.func_74778_a("originalID", this.calvaro$getOriginalID());
    }

    @Inject(method = "readEntityFromNBT(Lnet/minecraft/nbt/NBTTagCompound;)V",at = @At("RETURN"),require = 1)
    public void calvaro$readEntityFromNBTMixin(NBTTagCompound compound, CallbackInfo ci) {
        // A missing key reads as 0, and the birth tick is then restamped on the next
        // calvaro$getAge call.
        this.calvaro$birth = compound.func_74763_f("parasite_birth_time");
        this.calvaro$setFactorySpawned(compound.func_74767_n("factorySpawned"));
        this.calvaro$setLoyal(compound.func_74767_n("parasiteloyal"));
        this.calvaro$setAugmented(compound.func_74767_n("augmented"));
        if (compound.func_74764_b("salvageable")) this.calvaro$setSalvageable(compound.func_74767_n("salvageable"));
        // Loading a saddled state also raises step height through the setter.
        if (compound.func_74764_b("saddled")) this.calvaro$setSaddled(compound.func_74767_n("saddled"));
        this.calvaro$setManager(compound.func_74779_i("manager"));
        // The factory flag is read earlier so that this eager lookup can run. For parasites that
        // are not factory-spawned, it returns null and caches nothing.
        calvaro$getManagerInstance();
        this.calvaro$setOriginalID(compound.func_74779_i("originalID"));
    }

    // opcode 180 is GETFIELD
    @ModifyExpressionValue(method = {"onDeath", "func_70645_a"},
            at = @At(value = "FIELD",
                    target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;valueEvDeath:I",opcode = Opcodes.GETFIELD, remap = false),
            remap = false)
    public int calvaro$getEVLoss(int loss) {
        // Only a positive loss can be dropped to 0, when SRPCSaveData reports a debar. Zero or
        // negative values pass through without loading the save data.
        if (loss > 0) {
            SRPCSaveData data = SRPCSaveData.get(field_70170_p);
            if (data.hasDebar(this.field_70170_p)) return 0;
        }
        return loss;
    }

    @Override
    public void calvaro$updateOriginalID() {
        String originalId = this.func_70022_Q();
        this.calvaro$setOriginalID(originalId != null ? originalId : "");
    }

    @Override
    public void calvaro$setPlayerFollowAI(EntityAIFollowParasitePlayer fol) {
        // Not saved to NBT, so it is null again after a reload until it is set again.
        calvaro$followAI = fol;
    }

    @Override
    public EntityAIFollowParasitePlayer calvaro$getPlayerFollowAI() {
        return calvaro$followAI;
    }
}
