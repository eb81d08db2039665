// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityScaryOrb extends Entity {
    public float prevRenderYawOffset;
    public float renderYawOffset;
    public float prevRotationYawHead;
    public float rotationYawHead;
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    public int hurtTime;
    public int deathTime;
    protected int lastActiveTime;
    protected int timeSinceIgnited;
    protected int timerDDD;
    EntityPMalleable father;
    private boolean followF;
    private double poosX;
    private double poosY;
    private double poosZ;
    private int fuseState = 30;
    private int startState = 20;
    private int selfeState;

    public EntityScaryOrb(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityScaryOrb(World worldIn, EntityPMalleable father, int fuse, int start) {
        this(worldIn);
        this.father = father;
        this.fuseState = fuse;
        this.startState = start;
    }

    public void setFuseState(int fuse) {
        this.fuseState = fuse;
    }

    public int getStartState() {
        return this.startState;
    }

    public void setStartState(int start) {
        this.startState = start;
    }

    public void setSelfeState(int state) {
        this.selfeState = state;
    }

    @SideOnly(Side.CLIENT)
    public void spawnOrbEffects(int dyingTimer) {
    }

    protected void dyingBurst(boolean extra, int size) {
        this.lastActiveTime = this.timeSinceIgnited;
        this.timeSinceIgnited += size;
        if (this.timeSinceIgnited >= this.fuseState && !this.field_70170_p.field_72995_K) {
            this.selfExplode();
            this.func_70106_y();
        }
    }

    protected void selfExplode() {
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(4.0D + this.fuseState / 5.0D);
        List<? extends EntityLivingBase> moblist = this.father == null
                ? this.field_70170_p.func_72872_a(EntityPlayer.class, box)
                : this.field_70170_p.func_72872_a(EntityLivingBase.class, box);
        for (EntityLivingBase living : moblist) {
            if (this.father != null) {
                this.father.scaryOrbEffect(living, moblist.size());
            } else {
                living.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 1));
            }
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.father != null && this.father.func_70089_S() && this.followF) {
            this.func_70107_b(this.father.field_70165_t, this.father.field_70163_u, this.father.field_70161_v);
        }
        this.poosX = this.field_70165_t;
        this.poosY = this.field_70163_u;
        this.poosZ = this.field_70161_v;
        if (this.field_70173_aa > this.getStartState()) {
            this.setSelfeState(1);
            this.dyingBurst(true, 1);
        }
        if (this.field_70170_p.field_72995_K) {
            this.spawnOrbEffects(4);
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.fuseState = compound.func_74762_e("Fuse");
        this.startState = compound.func_74762_e("Start");
        this.timeSinceIgnited = compound.func_74762_e("Ignited");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("Fuse", this.fuseState);
        compound.func_74768_a("Start", this.startState);
        compound.func_74768_a("Ignited", this.timeSinceIgnited);
    }
}
