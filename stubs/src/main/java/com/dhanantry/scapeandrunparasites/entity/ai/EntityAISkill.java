// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAISkill): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAISkill extends EntityAIBase {
    private final EntityParasiteBase parent;
    private final int cooldown;
    private final int miniDistance;
    private final int maxDistance;
    private final boolean needVisual;
    private final int attackID;
    private int timer;

    public EntityAISkill(EntityParasiteBase para, int cooldown, int miniDistance, boolean needVisual, int attackID) {
        this(para, cooldown, miniDistance, 16, needVisual, attackID);
    }

    public EntityAISkill(EntityParasiteBase para, int cooldown, int miniDistance, int maxDistance, boolean needVisual, int attackID) {
        this.parent = para;
        this.cooldown = cooldown;
        this.miniDistance = miniDistance;
        this.maxDistance = maxDistance;
        this.needVisual = needVisual;
        this.attackID = attackID;
    }

    @Override
    public boolean func_75250_a() {
        if (--this.timer > 0) {
            return false;
        }
        EntityLivingBase target = this.parent.func_70638_az();
        if (target == null || !target.func_70089_S() || (this.needVisual && !this.parent.func_70685_l(target))) {
            return false;
        }
        double dist = this.parent.func_70068_e(target);
        return dist >= this.miniDistance * this.miniDistance && dist <= this.maxDistance * this.maxDistance;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.timer = this.cooldown;
        this.parent.setParasiteStatus(this.attackID);
    }
}
