// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.ai.ESM_EntityAITarget): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public abstract class ESM_EntityAITarget extends EntityAIBase {
    protected final EntityLiving taskOwner;
    protected final boolean shouldCheckSight;

    public ESM_EntityAITarget(EntityLiving creature, boolean checkSight) {
        this.taskOwner = creature;
        this.shouldCheckSight = checkSight;
    }

    // Living, not the attacker, not a creative or spectator player (unless invincibles count),
    // and in sight when sight is checked.
    public static boolean isSuitableTarget(EntityLiving attacker, EntityLivingBase target, boolean includeInvincibles, boolean checkSight) {
        if (target == null || target == attacker || !target.func_70089_S()) return false;
        if (!includeInvincibles && target instanceof EntityPlayer && (((EntityPlayer) target).func_184812_l_() || ((EntityPlayer) target).func_175149_v())) {
            return false;
        }
        return !checkSight || attacker.func_70635_at().func_75522_a(target);
    }
}
