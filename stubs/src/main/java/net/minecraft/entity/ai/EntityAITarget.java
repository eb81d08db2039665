// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAITarget): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

public abstract class EntityAITarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    protected boolean field_75297_f;
    protected EntityLivingBase target;
    private int unseenTicks;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this.field_75299_d = creature;
        this.field_75297_f = checkSight;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase t = this.field_75299_d.func_70638_az();
        if (t == null) t = this.target;
        // Minecraft also ends the task when the target is on the attacker's team; this stub has no
        // team check.
        if (t == null || !t.func_70089_S()) return false;
        double range = this.getTargetDistance();
        if (this.field_75299_d.func_70068_e(t) > range * range) return false;
        if (this.field_75297_f) {
            if (this.field_75299_d.func_70635_at().func_75522_a(t)) this.unseenTicks = 0;
            else if (++this.unseenTicks > 60) return false;
        }
        if (t instanceof EntityPlayer && ((EntityPlayer) t).field_71075_bZ.field_75102_a) return false;
        this.field_75299_d.func_70624_b(t);
        return true;
    }

    protected double getTargetDistance() {
        return this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    @Override
    public void func_75249_e() {
        this.unseenTicks = 0;
    }

    @Override
    public void func_75251_c() {
        this.field_75299_d.func_70624_b(null);
        this.target = null;
    }

    public static boolean isSuitableTarget(EntityLiving attacker, @Nullable EntityLivingBase target, boolean includeInvincibles, boolean checkSight) {
        if (target == null || target == attacker || !target.func_70089_S()) return false;
        // Minecraft also rejects teammates, the attacker's tamed owner and targets outside its
        // home area; this stub checks none of these.
        if (!attacker.func_70686_a(target.getClass())) return false;
        if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) target).field_71075_bZ.field_75102_a) return false;
        return !checkSight || attacker.func_70635_at().func_75522_a(target);
    }

    protected boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles) {
        return isSuitableTarget(this.field_75299_d, target, includeInvincibles, this.field_75297_f);
    }
}
