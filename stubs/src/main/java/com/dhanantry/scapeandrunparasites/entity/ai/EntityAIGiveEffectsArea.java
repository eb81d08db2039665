// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIGiveEffectsArea): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.List;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;

public class EntityAIGiveEffectsArea extends EntityAIBase {
    EntityParasiteBase parent;
    private int attackTimer;
    private int bRange;
    private int bCooldown;
    private String[] effects;

    public EntityAIGiveEffectsArea(EntityParasiteBase parent, int range, int cooldown, String[] effects) {
        this.parent = parent;
        this.bRange = range;
        this.bCooldown = cooldown;
        this.effects = effects;
    }

    @Override
    public boolean func_75250_a() {
        return !this.parent.field_70170_p.field_72995_K && --this.attackTimer <= 0;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.attackTimer = this.bCooldown;
        this.BuffParasites();
    }

    public void BuffParasites() {
        AxisAlignedBB box = new AxisAlignedBB(this.parent.func_180425_c()).func_186662_g(this.bRange);
        List<EntityParasiteBase> list = this.parent.field_70170_p.func_72872_a(EntityParasiteBase.class, box);
        for (String effect : this.effects) {
            String[] split = effect.split(";");
            Potion potion = split.length == 3 ? Potion.func_180142_b(split[2]) : null;
            if (potion == null) {
                continue;
            }
            for (EntityParasiteBase parasite : list) {
                parasite.func_70690_d(new PotionEffect(potion, Integer.parseInt(split[0]) * 20, Integer.parseInt(split[1])));
            }
        }
    }
}
