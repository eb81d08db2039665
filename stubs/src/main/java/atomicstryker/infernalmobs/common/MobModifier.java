// Stand-in for Infernal Mobs (atomicstryker.infernalmobs.common.MobModifier): written from the mod's calls; not the real class.
package atomicstryker.infernalmobs.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class MobModifier {
    public MobModifier nextMod;
    protected EntityPlayer closestPlayer;

    public MobModifier(MobModifier next) {
        this.nextMod = next;
    }

    // Each tick the chain notes the closest player within 16 blocks, then runs the next modifier.
    public boolean onUpdate(EntityLivingBase mob) {
        this.closestPlayer = mob.field_70170_p.getClosestPlayerToEntity(mob, 16.0D);
        return this.nextMod == null || this.nextMod.onUpdate(mob);
    }
}
