// Stand-in for Infernal Mobs (atomicstryker.infernalmobs.common.mods.MM_Alchemist): written from the mod's calls; not the real class.
package atomicstryker.infernalmobs.common.mods;

import atomicstryker.infernalmobs.common.MobModifier;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

public class MM_Alchemist extends MobModifier {
    private long nextAbilityUse;

    public MM_Alchemist(MobModifier next) {
        super(next);
    }

    // Every 4 seconds the closest player within 12 blocks is poisoned for 5 seconds.
    @Override
    public boolean onUpdate(EntityLivingBase mob) {
        EntityPlayer player = mob.field_70170_p.getClosestPlayerToEntity(mob, 12.0D);
        long time = mob.field_70170_p.func_82737_E();
        if (player != null && time >= this.nextAbilityUse) {
            this.nextAbilityUse = time + 80;
            player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
        }
        return super.onUpdate(mob);
    }
}
