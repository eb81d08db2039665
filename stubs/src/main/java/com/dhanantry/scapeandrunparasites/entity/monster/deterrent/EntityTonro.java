// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTonro extends EntityPStationary {
    private int attackCooldownAni;

    public EntityTonro(World worldIn) {
        super(worldIn);
    }

    public int getAttackCooldownAni() {
        return this.attackCooldownAni;
    }

    @Override
    public boolean func_70652_k(Entity target) {
        this.attackCooldownAni = 20;
        return super.func_70652_k(target);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.attackCooldownAni > 0) {
            this.attackCooldownAni--;
        }
    }

    @Override
    public int getParasiteIDRegister() {
        return 29;
    }
}
