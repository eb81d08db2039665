// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAttackMeleeStatus;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow;
import com.dhanantry.scapeandrunparasites.entity.monster.EntityBiomass;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityParasiteBase extends EntityMob {
    protected int valueEvDeath = 1;
    protected float MiniDamage = 1.0F;
    protected int damageCap;
    protected double killC;
    protected int type;
    protected int borderOrb;
    protected boolean canD = true;
    protected int liquidLeap;
    protected byte phaseCreated;
    protected int oneMindDeathValue;
    protected float blockH = 2.0F;
    protected EntityAIParasiteFollow folow;
    protected EntityAIBase aiWander;
    protected EntityAIBase jumpT;
    private byte skin;
    private byte parasiteStatus;
    private boolean workTask;
    private boolean noDespawn;
    private EntityParasiteBase parasiteFollowing;

    public EntityParasiteBase(World worldIn) {
        super(worldIn);
        final EntityParasiteBase self = this;
        this.folow = new EntityAIParasiteFollow(this, 1.0D);
        this.aiWander = new EntityAIBase() {
            public boolean func_75250_a() {
                return self.func_70638_az() == null && self.field_70146_Z.nextInt(120) == 0;
            }
            public void func_75249_e() {
                self.func_70605_aq().func_75642_a(self.field_70165_t + self.field_70146_Z.nextInt(15) - 7, self.field_70163_u,
                        self.field_70161_v + self.field_70146_Z.nextInt(15) - 7, 1.0D);
            }
        };
        this.jumpT = new EntityAIBase() {
            public boolean func_75250_a() {
                return self.field_70123_F && self.field_70122_E;
            }
            public void func_75249_e() {
                self.func_70664_aZ();
            }
        };
        this.field_70714_bg.func_75776_a(3, this.folow);
        this.field_70714_bg.func_75776_a(5, this.aiWander);
        this.field_70714_bg.func_75776_a(6, this.jumpT);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMeleeStatus(this, 1.0D, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTargetStatus<EntityPlayer>(this, EntityPlayer.class, 0, true, false, null, 1.0D, 1.0F));
    }

    public int getParasiteIDRegister() {
        return 0;
    }

    public byte getSkin() {
        return this.skin;
    }

    public void setSkin(int skin) {
        this.skin = (byte) skin;
    }

    public byte getParasiteStatus() {
        return this.parasiteStatus;
    }

    public void setParasiteStatus(int status) {
        this.parasiteStatus = (byte) status;
    }

    public boolean shouldWorkTask() {
        return this.workTask;
    }

    public void setWorkTask(boolean work) {
        this.workTask = work;
    }

    public double getKillC() {
        return this.killC;
    }

    public void setKillC(double kills) {
        this.killC = kills;
    }

    public float getBlockH() {
        return this.blockH;
    }

    public EntityParasiteBase getParasiteFollowing() {
        return this.parasiteFollowing;
    }

    public void setParasiteToFollow(EntityParasiteBase parasite) {
        this.parasiteFollowing = parasite;
    }

    public void cannotDespawn(boolean in) {
        this.noDespawn = in;
    }

    public void particleStatus(byte status) {
        this.field_70170_p.func_72960_a(this, status);
    }

    public void spawnParticles(SRPEnumParticle particle, int a, int b, int c) {
        ParticleSpawner.spawnParticle(particle, this.field_70165_t, this.field_70163_u + this.field_70131_O / 2.0F, this.field_70161_v, 0.0D, 0.0D, 0.0D, a, b, c);
    }

    public void spawnEffectsGore() {
        for (int i = 0; i < 10; i++) {
            this.spawnParticles(SRPEnumParticle.BIOMASS, 0, 0, 0);
        }
    }

    public void applyBonuses(int colony, int node, byte phase) {
        this.phaseCreated = phase;
        float bonus = 1.0F + 0.1F * phase + 0.05F * colony + 0.05F * node;
        this.func_70606_j(this.func_110143_aJ() * bonus);
        this.MiniDamage *= bonus;
    }

    public boolean attackEntityAsMobMinimum(EntityLivingBase target) {
        float health = target.func_110143_aJ();
        float damage = this.MiniDamage;
        if (damage <= 0.0F || !target.func_70089_S()) {
            return false;
        }
        DamageSource source = DamageSource.func_76358_a(this);
        target.func_110142_aN().trackDamage(source, health, damage);
        target.func_70606_j(health - damage);
        return true;
    }

    public void skillLeap() {
        EntityLivingBase target = this.func_70638_az();
        if (target == null || !this.field_70122_E) {
            return;
        }
        double dx = target.field_70165_t - this.field_70165_t;
        double dz = target.field_70161_v - this.field_70161_v;
        float dist = MathHelper.func_76133_a(dx * dx + dz * dz);
        if (dist > 0.0001F) {
            this.field_70159_w += dx / dist * 0.8D;
            this.field_70179_y += dz / dist * 0.8D;
            this.field_70181_x = 0.4D;
        }
    }

    public void spawnCyst() {
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        EntityBiomass cyst = new EntityBiomass(this.field_70170_p, this);
        cyst.func_82149_j(this);
        this.field_70170_p.func_72838_d(cyst);
    }

    protected boolean isValidLightLevelOne() {
        if (this.field_70170_p.field_72995_K) {
            return false;
        }
        int i = this.field_70170_p.func_175699_k(this.func_180425_c());
        if (i > 11) {
            return false;
        }
        return i <= this.field_70146_Z.nextInt(8);
    }

    protected boolean isValidLightLevelTwo() {
        int light = this.field_70170_p.func_175699_k(this.func_180425_c());
        return light <= 8;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) {
            Object held = ((EntityLivingBase) attacker).func_184614_ca().func_77973_b();
            if (!(held instanceof ItemSword) && this.damageCap > 0 && amount > this.damageCap) {
                amount = this.damageCap;
            }
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70074_a(EntityLivingBase killed) {
        super.func_70074_a(killed);
        this.killC += 1.0D;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        int loss = this.valueEvDeath;
        if (!this.field_70170_p.field_72995_K && loss > 0) {
            SRPSaveData.get(this.field_70170_p).setTotalKills(this.field_70170_p.field_73011_w.getDimension(), -loss, true, this.field_70170_p, true);
        }
    }

    protected boolean func_70692_ba() {
        return !this.noDespawn;
    }

    @Override
    protected void func_70623_bb() {
        if (!this.func_70692_ba()) {
            return;
        }
        if (!this.func_104002_bU() && this.field_70708_bq > 600
                && this.field_70170_p.func_184137_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, 32.0D, true) == null) {
            this.spawnCyst();
            this.func_70106_y();
            return;
        }
        super.func_70623_bb();
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74774_a("Skin", this.skin);
        compound.func_74776_a("KillC", (float) this.killC);
        compound.func_74757_a("NoDespawn", this.noDespawn);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.skin = compound.func_74771_c("Skin");
        this.killC = compound.func_74760_g("KillC");
        this.noDespawn = compound.func_74767_n("NoDespawn");
    }
}
