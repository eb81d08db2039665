// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIBlockInfest): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIBlockInfest extends EntityAIBase {
    private final EntityParasiteBase parentEntity;
    private final int stage;

    public EntityAIBlockInfest(EntityParasiteBase parentEntity, int stage) {
        this.parentEntity = parentEntity;
        this.stage = stage;
    }

    @Override
    public boolean func_75250_a() {
        return !this.parentEntity.field_70170_p.field_72995_K && this.parentEntity.func_70681_au().nextInt(100) == 0;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75246_d() {
        ParasiteEventWorld.canInfestBlock(this.parentEntity.field_70170_p, this.parentEntity.func_180425_c().func_177977_b(), this.parentEntity.func_70681_au(), this.stage, false);
    }

    @Override
    public void func_75249_e() {
        this.func_75246_d();
    }
}
