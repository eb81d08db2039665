// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.PathNavigate;

public class EntityAIParasiteFollow extends EntityAIBase {
    private final EntityParasiteBase parasite;
    private final double speed;
    private PathNavigate petPathfinder;

    public EntityAIParasiteFollow(EntityParasiteBase parasite, double speed) {
        this.parasite = parasite;
        this.speed = speed;
        this.petPathfinder = parasite.func_70661_as();
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        EntityParasiteBase followed = this.parasite.getParasiteFollowing();
        return followed != null && followed.func_70089_S() && this.parasite.func_70638_az() == null && this.parasite.func_70068_e(followed) > 16.0D;
    }

    @Override
    public void func_75246_d() {
        EntityParasiteBase followed = this.parasite.getParasiteFollowing();
        if (followed != null) {
            this.petPathfinder.func_75497_a(followed, this.speed);
        }
    }

    @Override
    public void func_75251_c() {
        this.petPathfinder.func_75499_g();
    }
}
