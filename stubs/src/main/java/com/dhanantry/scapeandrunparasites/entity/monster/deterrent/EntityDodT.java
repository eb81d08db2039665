// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityDodT): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import net.minecraft.world.World;

public class EntityDodT extends EntityPStationary {
    private EntityPDispatcher father;
    private String paraToRelo;

    public EntityDodT(World worldIn) {
        super(worldIn);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.father != null && this.paraToRelo != null && this.father.getParasiteStored() == null) {
            this.father.setParasiteStored(this.paraToRelo);
            this.paraToRelo = null;
        }
    }
}
