package com.calvaro.entity;

import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ThreatInteractions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A homing mote sent by an Enhanced Mob after its target. It applies Gravity to targets well above
 * the ground and otherwise brings its owner to them. While intangible it cannot be hit and phases
 * through walls.
 */
public class EntityMote extends Entity implements IPhasingEntity
{
    /** As much as a shulker bullet deals. */
    private static final float DAMAGE = 4.0F;
    private static final double SPEED = 0.4D;

    @Nullable
    private EntityLivingBase owner;
    @Nullable
    private Entity target;
    private boolean teleportOwner;
    /** Ticks during which the mote is intangible. */
    private int lifetime;

    public EntityMote(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.3125F, 0.3125F);
        this.func_189654_d(true);
    }

    /**
     * Starts at the owner's middle with a push sideways to its facing axis, to a random side, and
     * upward, so several motes fan out.
     */
    public EntityMote(World worldIn, EntityLivingBase owner, Entity target, EnumFacing.Axis axis, boolean teleportOwner)
    {
        this(worldIn);
        this.owner = owner;
        this.target = target;
        this.teleportOwner = teleportOwner;
        this.func_70012_b(owner.field_70165_t, owner.field_70163_u + owner.field_70131_O / 2.0F, owner.field_70161_v, owner.field_70177_z, owner.field_70125_A);
        double side = this.field_70146_Z.nextBoolean() ? SPEED : -SPEED;
        this.field_70159_w = axis == EnumFacing.Axis.Z ? side : 0.0D;
        this.field_70179_y = axis == EnumFacing.Axis.X ? side : 0.0D;
        this.field_70181_x = SPEED;
    }

    public void setLifetime(int lifetime)
    {
        this.lifetime = lifetime;
    }

    @Override
    public boolean shouldPhase()
    {
        return this.field_70173_aa < this.lifetime;
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(NBTTagCompound compound) {}

    @Override
    protected void func_70014_b(NBTTagCompound compound) {}

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Owner and target are not saved, so a reloaded mote is gone on its first tick.
        if (!this.field_70170_p.field_72995_K && (this.owner == null || !this.owner.func_70089_S() || this.target == null || !this.target.func_70089_S() || this.target.field_70170_p != this.field_70170_p))
        {
            this.func_70106_y();
            return;
        }
        if (this.target != null)
        {
            // Turns 15% of the way toward the target's middle each tick.
            Vec3d wanted = new Vec3d(this.target.field_70165_t, this.target.field_70163_u + this.target.field_70131_O / 2.0F, this.target.field_70161_v).func_178788_d(this.func_174791_d()).func_72432_b().func_186678_a(SPEED);
            this.field_70159_w += (wanted.field_72450_a - this.field_70159_w) * 0.15D;
            this.field_70181_x += (wanted.field_72448_b - this.field_70181_x) * 0.15D;
            this.field_70179_y += (wanted.field_72449_c - this.field_70179_y) * 0.15D;
        }
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

        if (this.field_70170_p.field_72995_K)
        {
            if (this.shouldPhase())
                this.field_70170_p.func_175688_a(EnumParticleTypes.CRIT_MAGIC, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
            return;
        }
        // Once tangible, running into a block bursts it.
        if (!this.shouldPhase() && (this.field_70123_F || this.field_70122_E))
        {
            this.func_70106_y();
            return;
        }
        List<EntityLivingBase> hits = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(0.2D), this::canHit);
        if (!hits.isEmpty())
        {
            this.onHit(hits.get(0));
        }
    }

    /**
     * The target can always be struck. Anything else must be a valid target for the owner and,
     * with the stray check on, visible to it.
     */
    private boolean canHit(@Nullable EntityLivingBase living)
    {
        if (living == null || living == this.owner) return false;
        if (living == this.target) return true;
        return EnhancedMobHandler.canEnhancedTarget(this.owner, living) && (!ConfigArmageddon.enhancedMobs.moteStrayLOS || this.owner.func_70685_l(living));
    }

    private void onHit(EntityLivingBase living)
    {
        EnhancedMob mob = ThreatInteractions.getInstance(this.owner);
        if (mob != null)
        {
            // Two blocks of air below means it is well above the ground.
            if (!living.field_70122_E && this.field_70170_p.func_175623_d(new BlockPos(living).func_177982_a(0, -2, 0)))
            {
                if (ConfigMain.potions.gravity.enabled)
                    living.func_70690_d(new PotionEffect(SRPCPotions.GRAVITY, 200, mob.getGravityAmp(living)));
            }
            else if (this.teleportOwner)
            {
                this.owner.func_70634_a(living.field_70165_t, living.field_70163_u, living.field_70161_v);
            }
            DamageSource source = new EntityDamageSourceIndirect("mob", this, this.owner).func_76349_b();
            if (mob.canUse(ConfigArmageddon.ante.moteDamageUnlock))
                living.func_70097_a(source, DAMAGE);
            else if (mob.canUse(ConfigArmageddon.ante.moteMinDamageUnlock))
                SRPCPotions.dealYieldingDamage(this.owner, living, source);
        }
        this.func_70106_y();
    }

    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    /**
     * Intangible motes ignore every hit; afterwards any hit bursts them.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.shouldPhase()) return false;
        if (!this.field_70170_p.field_72995_K) this.func_70106_y();
        return true;
    }
}
