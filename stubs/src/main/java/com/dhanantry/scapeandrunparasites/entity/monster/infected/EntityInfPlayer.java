// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityInfPlayer extends EntityPInfected {
    private boolean helmetSlot;

    public EntityInfPlayer(World worldIn) {
        super(worldIn);
    }

    public void setHelmetSlot(boolean helmet) {
        this.helmetSlot = helmet;
    }

    @Override
    public int getParasiteIDRegister() {
        return 40;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("HelmetSlot", this.helmetSlot);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.helmetSlot = compound.func_74767_n("HelmetSlot");
    }
}
