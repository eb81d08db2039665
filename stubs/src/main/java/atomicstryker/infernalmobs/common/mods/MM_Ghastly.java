// Stand-in for Infernal Mobs (atomicstryker.infernalmobs.common.mods.MM_Ghastly): written from the mod's calls; not the real class.
package atomicstryker.infernalmobs.common.mods;

import atomicstryker.infernalmobs.common.MobModifier;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class MM_Ghastly extends MobModifier {
    private long nextAbilityUse;

    public MM_Ghastly(MobModifier next) {
        super(next);
    }

    // Every 6 seconds the closest player within 24 blocks is set on fire for 3 seconds.
    @Override
    public boolean onUpdate(EntityLivingBase mob) {
        EntityPlayer player = mob.field_70170_p.getClosestPlayerToEntity(mob, 24.0D);
        long time = mob.field_70170_p.func_82737_E();
        if (player != null && time >= this.nextAbilityUse) {
            this.nextAbilityUse = time + 120;
            player.func_70015_d(3);
        }
        return super.onUpdate(mob);
    }
}
