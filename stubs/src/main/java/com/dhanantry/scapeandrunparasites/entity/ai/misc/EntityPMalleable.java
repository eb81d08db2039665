// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import java.util.ArrayList;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPMalleable extends EntityParasiteBase {
    private static final DataParameter<Byte> HIT = EntityDataManager.func_187226_a(EntityPMalleable.class, DataSerializers.field_187191_a);
    protected float adaptationCap = 0.9F;
    protected float regen = 0.0F;
    protected int fuseOrb = 3;
    protected int orbStartTimer = 20;
    protected int foodSteal;
    protected int orbItemCool;
    protected int pointCap = 10;
    protected float pointReduction = 0.1F;
    protected double chanceLearn = 0.5D;
    protected double chanceLearnFire;
    protected int DamageTypeCap = 5;
    private ArrayList<String> resistanceS = new ArrayList<String>();
    private ArrayList<Integer> resistanceI = new ArrayList<Integer>();

    public EntityPMalleable(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(HIT, (byte) 0);
    }

    public float getMiniDamage() {
        return this.MiniDamage;
    }

    public ArrayList<String> getResistanceS() {
        return this.resistanceS;
    }

    public ArrayList<Integer> getResistanceI() {
        return this.resistanceI;
    }

    public void addResistance(String damage) {
        int i = this.resistanceS.indexOf(damage);
        if (i >= 0) {
            this.resistanceI.set(i, Math.min(99999, this.resistanceI.get(i) + 1));
        } else if (this.resistanceS.size() < this.DamageTypeCap) {
            this.resistanceS.add(damage);
            this.resistanceI.add(1);
        }
    }

    public int hasResistance(String damage, byte type) {
        if (this.DamageTypeCap <= 0) {
            return 0;
        }
        double chance = damage.equals("inFire") || damage.equals("onFire") ? this.chanceLearnFire : this.chanceLearn;
        if (this.field_70146_Z.nextDouble() < chance) {
            this.addResistance(damage);
        }
        int i = this.resistanceS.indexOf(damage);
        return i < 0 ? 0 : Math.min(this.resistanceI.get(i), this.pointCap);
    }

    public void removeAllResistance(int in) {
        for (int i = 0; i < this.resistanceI.size(); i++) {
            int left = this.resistanceI.get(i) - in;
            if (left <= 0) {
                this.resistanceI.remove(i);
                this.resistanceS.remove(i);
                i--;
            } else {
                this.resistanceI.set(i, left);
            }
        }
    }

    public boolean scaryOrbEffect(EntityLivingBase in, int totalMobs) {
        if (in instanceof EntityParasiteBase || !in.func_70089_S()) {
            return false;
        }
        in.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, Math.min(totalMobs, 4)));
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!this.field_70170_p.field_72995_K && this.DamageTypeCap > 0) {
            byte type = 2;
            String src = source.func_76355_l();
            Entity attacker = source.func_76346_g();
            if (attacker instanceof EntityPlayer) {
                type = 1;
                src = String.valueOf(((EntityPlayer) attacker).func_184614_ca().func_77973_b().getRegistryName());
            } else if (attacker != null) {
                ResourceLocation key = EntityList.func_191301_a(attacker);
                if (key != null) {
                    type = 0;
                    src = key.toString();
                }
            }
            int times = this.hasResistance(src, type);
            float cut = Math.min(times * this.pointReduction * amount, amount * this.adaptationCap);
            amount = Math.max(amount - cut, 0.0F);
            this.field_70180_af.func_187227_b(HIT, (byte) (times > 0 ? 1 : 0));
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K && this.regen > 0.0F && this.field_70173_aa % 20 == 0) {
            this.func_70691_i(this.regen);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.resistanceS.size(); i++) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("id", this.resistanceS.get(i));
            tag.func_74768_a("n", this.resistanceI.get(i));
            list.func_74742_a(tag);
        }
        compound.func_74782_a("Resistances", list);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.resistanceS.clear();
        this.resistanceI.clear();
        NBTTagList list = compound.func_150295_c("Resistances", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            this.resistanceS.add(tag.func_74779_i("id"));
            this.resistanceI.add(tag.func_74762_e("n"));
        }
    }
}
