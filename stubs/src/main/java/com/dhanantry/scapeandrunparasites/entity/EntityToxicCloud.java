// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class EntityToxicCloud extends Entity {
    private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private EnumParticleTypes particle = EnumParticleTypes.SPELL;
    private EntityLivingBase owner;
    private float radius = 3.0F;
    private float height = 0.5F;
    private float radiusPerTick;
    private int duration = 600;
    private int waitTime = 20;

    public EntityToxicCloud(World worldIn) {
        super(worldIn);
    }

    public EntityToxicCloud(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    public void setRadius(float radius, float height) {
        this.radius = radius;
        this.height = height;
    }

    public float getRadius() {
        return this.radius;
    }

    public float getHeight() {
        return this.height;
    }

    public void setRadiusPerTick(float perTick) {
        this.radiusPerTick = perTick;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void addEffect(PotionEffect effect) {
        this.effects.add(effect);
    }

    public EnumParticleTypes getParticle() {
        return this.particle;
    }

    public void setParticle(EnumParticleTypes particle) {
        this.particle = particle;
    }

    public EntityLivingBase getOwner() {
        return this.owner;
    }

    public void setOwner(EntityLivingBase owner) {
        this.owner = owner;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70170_p.field_72995_K || this.field_70173_aa < this.waitTime) {
            return;
        }
        this.radius += this.radiusPerTick;
        if (this.field_70173_aa >= this.waitTime + this.duration || this.radius < 0.5F) {
            this.func_70106_y();
            return;
        }
        if (this.field_70173_aa % 5 != 0) {
            return;
        }
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_72314_b(this.radius, this.height, this.radius));
        for (EntityLivingBase living : list) {
            if (living instanceof EntityParasiteBase || this.func_70068_e(living) > this.radius * this.radius) {
                continue;
            }
            for (PotionEffect effect : this.effects) {
                living.func_70690_d(new PotionEffect(effect));
            }
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.radius = compound.func_74760_g("Radius");
        this.duration = compound.func_74762_e("Duration");
        this.waitTime = compound.func_74762_e("WaitTime");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74776_a("Radius", this.radius);
        compound.func_74768_a("Duration", this.duration);
        compound.func_74768_a("WaitTime", this.waitTime);
    }
}
