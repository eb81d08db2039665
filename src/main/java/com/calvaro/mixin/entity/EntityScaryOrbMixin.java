/*
 * Lets a scary orb be bound to a player and changes how its explosion picks and treats targets.
 * Once a player is set, the orb's own update is cancelled and replaced: the orb sits on that
 * player or on the last remembered poos coordinates, and calls func_70106_y when following is on
 * but the player fails func_70089_S. When selfExplode stores its moblist, the list is rewritten.
 * With no father, parasites are dropped and, if the bound player is a parasite, nearby entities
 * get the configured bloom orb effects, copies of the player's beneficial potions and XP theft.
 * With a father, each mob is replaced by its surrogate.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.google.common.collect.Lists;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.IModifiedOrb;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.XPManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityScaryOrb.class)
public abstract class EntityScaryOrbMixin extends Entity implements IModifiedOrb {

    /**
     * Player the orb is bound to. Null means the original update runs unchanged and the explosion
     * filter skips all the bloom handling.
     */
    @Unique
    protected EntityPlayer calvaro$playerFollowing = null;
    @Nullable
    @Override
    public EntityPlayer calvaro$getPlayerFollowing() {
        return calvaro$playerFollowing;
    }
    /**
     * Writes the flag straight into the shadowed followF, so the orb's own code and
     * calvaro$isFollowing read the same value.
     */
    @Override
    public void calvaro$setPlayerFollowing(@Nullable EntityPlayer player, boolean follow) {
        calvaro$playerFollowing = player;
        this.followF = follow;
    }
    @Override
    public boolean calvaro$isFollowing() {
        return this.followF;
    }

    @Shadow(remap = false)
    public float prevRenderYawOffset;

    @Shadow(remap = false)
    public float renderYawOffset;

    @Shadow(remap = false)
    public float prevRotationYawHead;

    @Shadow(remap = false)
    public float rotationYawHead;

    @Shadow(remap = false)
    public float prevLimbSwingAmount;

    @Shadow(remap = false)
    public float limbSwingAmount;

    @Shadow(remap = false)
    public float limbSwing;

    @Shadow(remap = false)
    public int hurtTime;

    @Shadow(remap = false)
    public int deathTime;

    @Shadow(remap = false)
    protected int lastActiveTime;

    @Shadow(remap = false)
    protected int timeSinceIgnited;

    @Shadow(remap = false)
    protected int timerDDD;

    @Shadow(remap = false)
    EntityPMalleable father;

    /**
     * Follow flag shared between the accessors, the replaced update and the orb's own logic.
     */
    @Shadow(remap = false)
    private boolean followF;

    /**
     * poosX, poosY and poosZ are the fallback anchor. They track the followed player before the
     * start state, and the orb snaps back to them once the player fails func_70089_S or following
     * is off.
     */
    @Shadow(remap = false)
    private double poosX;

    @Shadow(remap = false)
    private double poosY;

    @Shadow(remap = false)
    private double poosZ;

    @Shadow(remap = false)
    @SideOnly(Side.CLIENT)
    public abstract void spawnOrbEffects(int dyingTimer);

    /**
     * Exists only to satisfy the Entity constructor.
     */
    public EntityScaryOrbMixin(World worldIn) {
        super(worldIn);
    }

    @Shadow(remap = false)
    protected abstract void dyingBurst(boolean extra, int size);

    @Shadow(remap = false)
    protected abstract void selfExplode();

    @Shadow(remap = false)
    public abstract int getStartState();

    @Shadow(remap = false)
    public abstract void setSelfeState(int newState);

    /**
     * Rewrites moblist at the moment selfExplode stores it. The casts are unchecked, so the list's
     * real element types come from selfExplode itself.
     */
    @ModifyVariable(method = "selfExplode", at = @At(value = "STORE"), name = "moblist", ordinal = 0, remap = false)
    private List<? extends EntityLivingBase> calvaro$getEntitiesMixin(List<? extends EntityLivingBase> value) {
        if (father == null) {
            return calvaro$filterPlayers((List<EntityPlayer>) value);
        }
        return calvaro$filterMobs((List<EntityLivingBase>) value);
    }

    // Orbs bound to a player follow that player instead of running the original update
    @Inject(method = "onUpdate()V", at=@At(value = "HEAD"), require = 1, cancellable = true)
    public void calvaro$onUpdateMixin(CallbackInfo ci) {
        // Unbound orbs fall through to the original update untouched.
        if (this.calvaro$playerFollowing == null) {
            return;
        }
        // Cancelling drops the whole original update, so everything the bound orb needs each tick
        // is redone below.
        ci.cancel();

        // Calls the superclass func_70071_h_ directly, because the orb's own override was just
        // cancelled.
        super.func_70071_h_();

        // Past getStartState the orb switches to state 1 and bursts every tick. Before that it
        // only tracks its player or shows effects.
        if(this.field_70173_aa > this.getStartState()) {
            this.setSelfeState(1);
            this.dyingBurst(true, 1);
            // spawnOrbEffects is client-only, so it is called only on the branch where
            // field_72995_K is true. That branch also copies the player's yaw and head fields into
            // the orb's.
            if(this.field_70170_p.field_72995_K) {
                if (this.followF) {
                    this.prevRenderYawOffset = this.calvaro$playerFollowing.field_70760_ar;
                    this.renderYawOffset = this.calvaro$playerFollowing.field_70761_aq;
                    this.prevRotationYawHead = this.calvaro$playerFollowing.field_70758_at;
                    this.rotationYawHead = this.calvaro$playerFollowing.field_70759_as;

                }
                this.spawnOrbEffects(4);
            } else {
                // The orb is lowered by a random 0 to 0.1 each tick. For example, nextDouble 0.4
                // puts it 0.04 below the player's field_70163_u.
                if (calvaro$playerFollowing.func_70089_S() && this.followF) {
                    this.field_70165_t = calvaro$playerFollowing.field_70165_t;
                    this.field_70163_u = calvaro$playerFollowing.field_70163_u - (this.field_70146_Z.nextDouble() * 0.1);
                    this.field_70161_v = calvaro$playerFollowing.field_70161_v;
                } else {
                    this.field_70165_t = this.poosX;
                    this.field_70163_u = this.poosY - (this.field_70146_Z.nextDouble() * 0.1);
                    this.field_70161_v = this.poosZ;
                    // If the player fails func_70089_S while following is still on, func_70106_y
                    // is called after the orb moves to poos.
                    if (this.followF) {
                        this.func_70106_y();
                    }
                }
            }
        } else if (this.field_70170_p.field_72995_K) {
            this.spawnOrbEffects(4);
        } else if (calvaro$playerFollowing.func_70089_S() && this.followF) {
            // Refreshing poos while the player is alive means a later fallback uses the player's
            // latest position.
            this.poosX = this.calvaro$playerFollowing.field_70165_t;
            this.poosY = this.calvaro$playerFollowing.field_70163_u;
            this.poosZ = this.calvaro$playerFollowing.field_70161_v;
            this.field_70165_t = calvaro$playerFollowing.field_70165_t;
            this.field_70163_u = calvaro$playerFollowing.field_70163_u - (this.field_70146_Z.nextDouble() * 0.1);
            this.field_70161_v = calvaro$playerFollowing.field_70161_v;
        } else {
            // With following off, poos is pinned to the orb's current position, so the orb stays
            // put after the start state.
            if (this.followF) {
                this.func_70106_y();
            }
            this.poosX = this.field_70165_t;
            this.poosY = this.field_70163_u;
            this.poosZ = this.field_70161_v;
        }
    }

    /**
     * Always removes parasites from the explosion's player list and returns that same mutated
     * list. The extra effects run only when the bound player has a ParasitePlayer instance that
     * reports isParasite.
     */
    @Unique
    private List<EntityPlayer> calvaro$filterPlayers(List<EntityPlayer> value) {
        value.removeIf(ParasiteInteractions::isParasite);
        if (this.calvaro$playerFollowing != null) {
            ParasitePlayer parasite = ParasiteInteractions.getInstance(this.calvaro$playerFollowing);
            if (parasite == null || !parasite.isParasite()) {
                return value;
            }
            int bloom = parasite.getBloom();
            // The box is centred on the orb horizontally and extends upward by its height. For
            // example, width 2 gives f = 1, so x spans position minus 1 to position plus 1.
            float f = this.field_70130_N / 2.0F;
            float f1 = this.field_70131_O;
            AxisAlignedBB axisalignedbb = new AxisAlignedBB(this.field_70165_t - f, this.field_70163_u, this.field_70161_v - f, this.field_70165_t + f, this.field_70163_u + f1, this.field_70161_v + f);
            List<EntityLivingBase> baselist = this.field_70170_p.func_72872_a(EntityLivingBase.class, axisalignedbb);
            // The bound player is excluded, then each remaining entity is swapped for its
            // surrogate so the effects land on that.
            baselist.remove(calvaro$playerFollowing);
            baselist.replaceAll(ParasiteInteractions::getSurrogate);

            List<String> orbset = new ArrayList<>();
            Set<String> effects = new HashSet<>();
            Set<String> effectsNegative = new HashSet<>();
            Set<String> effectsSelf = new HashSet<>();

            // Each entry has the form minBloom+six ;-separated fields. Entries are skipped if they
            // lack exactly those parts or their minimum exceeds the player's bloom; for example,
            // 3+... applies only from bloom 3. A non-numeric number field makes parseInt throw.
            for (String str : ConfigMain.bloom.orb) {
                String[] here = str.split("[+]");
                if (here.length == 2) {
                    if (Integer.parseInt(here[0]) > bloom) {
                        continue;
                    }
                    String[] here2 = here[1].split(";");
                    if (here2.length != 6) {
                        continue;
                    }
                    int ally = Integer.parseInt(here2[0]);
                    // Field 0 picks the set: 0 negative, 1 allied, anything else self. Field 3 is
                    // the duplicate key, so within a set only the first qualifying entry with a
                    // given key is kept.
                    if (((ally == 0) ? effectsNegative.add(here2[3]) : (ally == 1) ? effects.add(here2[3]) : effectsSelf.add(here2[3]))) {
                        orbset.add(here[1]);
                    }
                }
            }
            String[] orbEffects = orbset.toArray(new String[0]);
            int steal = parasite.getXPSteal();
            // Without diffusion the potion list stays empty. With it, the player's active effects
            // are copied, then pruned to beneficial, registered ones that MiscArray.isBanned does
            // not reject.
            List<PotionEffect> potions = !ConfigMain.bloom.doDiffusion ? new ArrayList<>() : Lists.newArrayList(calvaro$playerFollowing.func_70651_bq());
            if (ConfigMain.bloom.doDiffusion) {
                potions.removeIf(potio -> !SRPCPotions.isBeneficial(potio.func_188419_a()) || potio.func_188419_a().getRegistryName() == null || MiscArray.isBanned(potio.func_188419_a().getRegistryName().toString(), ConfigMain.bloom.diffusionBlacklist, ConfigMain.bloom.diffusionWhitelist));
            }

            for (EntityLivingBase base : baselist) {
                // Each target gets the orb effects from a fresh EntitySurrogate wrapping the
                // player, along with the number of targets.
                ParasiteEventEntity.orbApplyEffects(base, new EntitySurrogate(calvaro$playerFollowing), orbEffects, baselist.size());
                // Only parasite targets receive diffused potions, as new effects carrying the same
                // duration, amplifier and flags.
                if (ConfigMain.bloom.doDiffusion && ParasiteInteractions.isParasite(base)) {
                    for (PotionEffect pot : potions) {
                        base.func_70690_d(new PotionEffect(pot.func_188419_a(), pot.func_76459_b(), pot.func_76458_c(), pot.func_82720_e(), pot.func_188418_e()));
                    }
                }
                // XP is taken only from non-parasite players for whom func_184812_l_ is false. The
                // bound player is credited only when spendXP reports success.
                if (steal > 0 && base instanceof EntityPlayer) {
                    EntityPlayer victim = (EntityPlayer) base;
                    if (!victim.func_184812_l_() && !ParasiteInteractions.isParasite(victim) && XPManager.spendXP(victim, steal)) {
                        calvaro$playerFollowing.func_71023_q(steal);
                    }
                }
            }
            // Plays ORB_E once per call, after all targets, at volume 1 and pitch 2.
            this.func_184185_a(SRPSounds.ORB_E, 1.0F, (float) 2);
        }
        return value;
    }
    /**
     * Replaces each mob in place with its surrogate; nothing is removed.
     */
    @Unique
    private List<EntityLivingBase> calvaro$filterMobs(List<EntityLivingBase> value) {
        value.replaceAll(ParasiteInteractions::getSurrogate);
        return value;
    }
}
