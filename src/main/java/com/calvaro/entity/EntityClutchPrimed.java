/*
 * Primed explosive entity that falls, bounces and counts a fuse down each tick, much like primed
 * TNT. When the fuse runs out it dies and, on the server only, explodes with the synced power
 * value. Fuse, skin and power live in synced data. The fuse is also mirrored in a local field,
 * kept in step by setFuse and the data-change callback. The blast is a ClutchExplosion that
 * credits the igniter, goes through the Forge explosion-start event and is sent to players nearby.
 */
package com.calvaro.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.play.server.SPacketExplosion;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityClutchPrimed extends Entity
{
    private static final DataParameter<Integer> FUSE = EntityDataManager.func_187226_a(EntityClutchPrimed.class, DataSerializers.field_187192_b);
    private static final DataParameter<Byte> SKIN = EntityDataManager.func_187226_a(EntityClutchPrimed.class, DataSerializers.field_187191_a);
    private static final DataParameter<Float> POWER = EntityDataManager.func_187226_a(EntityClutchPrimed.class, DataSerializers.field_187193_c);
    @Nullable
    private EntityLivingBase tntPlacedBy;
    /**
     * Local tick counter decremented in the update; it mirrors the synced FUSE value.
     */
    private int fuse;

    public EntityClutchPrimed(World worldIn)
    {
        super(worldIn);
        // Default fuse of 80 ticks.
        this.fuse = 80;
        this.field_70156_m = true;
        this.field_70178_ae = true;
        this.func_70105_a(0.98F, 0.98F);
    }

    public EntityClutchPrimed(World worldIn, double x, double y, double z, @Nullable EntityLivingBase igniter, byte skin, float power)
    {
        this(worldIn);
        this.func_70107_b(x, y, z);
        // Random horizontal angle gives a small 0.02 nudge, plus a 0.2 upward pop.
        float f = (float)(Math.random() * (Math.PI * 2D));
        this.field_70159_w = (double)(-((float)Math.sin((double)f)) * 0.02F);
        this.field_70181_x = 0.20000000298023224D;
        this.field_70179_y = (double)(-((float)Math.cos((double)f)) * 0.02F);
        this.setFuse(80);
        // Previous position is set to the spawn point so rendering doesn't interpolate from the
        // origin.
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.tntPlacedBy = igniter;
        this.setPower(power);
        this.setSkin(skin);
    }

    protected void func_70088_a()
    {
        this.field_70180_af.func_187214_a(FUSE, 80);
        this.field_70180_af.func_187214_a(SKIN, (byte)0);
        // Default explosion power is 4.0 until setPower overrides it.
        this.field_70180_af.func_187214_a(POWER, 4.0F);
    }

    /**
     * returns if this entity triggers Block.onEntityWalking on the blocks they 're in. Used in
     * player swimming and falling drag calculation
     */
    protected boolean func_70041_e_()
    {
        return false;
    }
    public boolean func_70067_L()
    {
        // Collidable only while alive.
        return !this.field_70128_L;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (!this.func_189652_ae())
        {
            // Gravity of 0.04 per tick unless the entity has gravity disabled.
            this.field_70181_x -= 0.03999999910593033D;
        }

        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // 0.98 air drag on every axis after moving.
        this.field_70159_w *= 0.9800000190734863D;
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70179_y *= 0.9800000190734863D;

        if (this.field_70122_E)
        {
            // On the ground, horizontal speed drops by 0.7 and vertical motion reverses at half
            // strength, giving a small bounce.
            this.field_70159_w *= 0.699999988079071D;
            this.field_70179_y *= 0.699999988079071D;
            this.field_70181_x *= -0.5D;
        }

        // Decremented on both sides; the client copy is also resynced through func_184206_a.
        --this.fuse;

        if (this.fuse <= 0)
        {
            // Killed on every side, but only the server runs the explosion.
            this.func_70106_y();

            if (!this.field_70170_p.field_72995_K)
            {
                this.explode();
            }
        }
        else
        {
            // Water handling and a smoke particle half a block up while the fuse burns.
            this.func_70072_I();
            this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 0.0D, 0.0D, 0.0D);
        }
    }

    private void explode()
    {
        float f = getPower();
        // Blast height is posY plus height/16, about 0.061 for the 0.98 height. Fire is added only
        // when the clutch is burning, and terrain damage is always on.
        this.newExplosion(this.field_70165_t, this.field_70163_u + (double)(this.field_70131_O / 16.0F), this.field_70161_v, f, this.func_70027_ad(), true);
    }
    
    public ClutchExplosion newExplosion(double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking)
    {
    	ClutchExplosion explosion = new ClutchExplosion(this.field_70170_p, this, x, y, z, strength, isFlaming, isSmoking);
    	
    	// A cancelled start event returns the explosion without any blocks or entities affected.
    	if (ForgeEventFactory.onExplosionStart(this.field_70170_p, explosion)) return explosion;
    	
    	// First pass computes affected blocks and damages entities; second pass applies block
    	// changes and effects.
    	explosion.func_77278_a();
        explosion.func_77279_a(true);

        for (EntityPlayer entityplayer : this.field_70170_p.field_73010_i)
        {
            // 4096 is 64 squared, so only players within 64 blocks get the packet, each with their
            // own knockback entry.
            if (entityplayer instanceof EntityPlayerMP && entityplayer.func_70092_e(x, y, z) < 4096.0D)
            {
                ((EntityPlayerMP)entityplayer).field_71135_a.func_147359_a(new SPacketExplosion(x, y, z, strength, explosion.func_180343_e(), explosion.func_77277_b().get(entityplayer)));
            }
        }
        
        return explosion;
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void func_70014_b(NBTTagCompound compound)
    {
        // Stored as a short, so fuse values above 32767 wrap.
        compound.func_74777_a("Fuse", (short)this.getFuse());
        compound.func_74776_a("Power", this.getPower());
        compound.func_74774_a("Skin", this.getSkin());
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void func_70037_a(NBTTagCompound compound)
    {
        // Missing tags read as 0; a zero fuse goes below zero on the next tick and explodes with
        // the read power.
        this.setFuse(compound.func_74765_d("Fuse"));
        this.setPower(compound.func_74760_g("Power"));
        this.setSkin(compound.func_74771_c("Skin"));
    }

    /**
     * returns null or the entityliving it was placed or ignited by
     */
    @Nullable
    public EntityLivingBase getTntPlacedBy()
    {
        return this.tntPlacedBy;
    }

    /**
     * Returns the eye height of this entity.
     */
    public float func_70047_e()
    {
        return 0.0F;
    }

    public void setFuse(int fuseIn)
    {
    	// Writes the synced value and the local copy together.
    	this.field_70180_af.func_187227_b(FUSE, Integer.valueOf(fuseIn));
        this.fuse = fuseIn;
    }

    /**
     * Called when a {@link net.minecraft.network.datasync.EntityDataManager} entry is updated.
     *  
     */
    public void func_184206_a(DataParameter<?> key)
    {
        // Keeps the local fuse in step when the synced value changes, such as on clients.
        if (FUSE.equals(key))
        {
            this.fuse = this.getFuseDataManager();
        }
    }

    public int getFuseDataManager()
    {
        return (Integer)this.field_70180_af.func_187225_a(FUSE);
    }

    public int getFuse()
    {
        return this.fuse;
    }

    public void setSkin(byte skin)
    {
        this.field_70180_af.func_187227_b(SKIN, skin);
    }

    public byte getSkin()
    {
        return this.field_70180_af.func_187225_a(SKIN);
    }

    public void setPower(float power)
    {
        this.field_70180_af.func_187227_b(POWER, Float.valueOf(power));
    }

    public float getPower()
    {
        return ((Float)this.field_70180_af.func_187225_a(POWER)).floatValue();
    }

    /**
     * The clutch's explosion. It credits whoever lit the clutch, as primed TNT's does.
     */
    public static class ClutchExplosion extends Explosion
    {
        private final EntityClutchPrimed clutch;

        public ClutchExplosion(World worldIn, EntityClutchPrimed clutch, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain)
        {
            super(worldIn, clutch, x, y, z, size, flaming, damagesTerrain);
            this.clutch = clutch;
        }

        @Nullable
        @Override
        public EntityLivingBase func_94613_c()
        {
            // Returns the igniter, or null when none was given or after reload.
            return this.clutch.getTntPlacedBy();
        }
    }
}
