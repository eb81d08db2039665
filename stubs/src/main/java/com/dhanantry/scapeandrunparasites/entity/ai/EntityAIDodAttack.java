// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIDodAttack): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.List;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class EntityAIDodAttack extends EntityAIBase {
    private final EntityPDispatcher parent;

    public EntityAIDodAttack(EntityPDispatcher parent) {
        this.parent = parent;
    }

    public boolean canAttackPlayer(EntityPlayer in) {
        return in.func_70089_S() && !in.func_184812_l_();
    }

    private boolean storePara(EntityLivingBase in) {
        if (!(in instanceof EntityParasiteBase) || this.parent.getParasiteStored() != null || in == this.parent) {
            return false;
        }
        ResourceLocation key = EntityList.func_191301_a(in);
        if (key == null) {
            return false;
        }
        this.parent.setParasiteStored(key.toString());
        in.func_70106_y();
        return true;
    }

    @Override
    public boolean func_75250_a() {
        return !this.parent.field_70170_p.field_72995_K && this.parent.field_70173_aa % 40 == 0;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        List<EntityLivingBase> list = this.parent.field_70170_p.func_72872_a(EntityLivingBase.class, this.parent.func_174813_aQ().func_186662_g(3.0D));
        for (EntityLivingBase living : list) {
            if (this.storePara(living)) {
                continue;
            }
            if (living instanceof EntityPlayer && this.canAttackPlayer((EntityPlayer) living)) {
                this.parent.attackEntityAsMobMinimum(living);
            }
        }
    }
}
