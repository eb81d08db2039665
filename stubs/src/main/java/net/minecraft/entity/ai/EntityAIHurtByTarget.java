// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAIHurtByTarget): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIHurtByTarget extends EntityAITarget {
    private final boolean entityCallsForHelp;
    private final Class<?>[] excludedReinforcementTypes;
    private int revengeTimerOld;

    public EntityAIHurtByTarget(EntityCreature creatureIn, boolean entityCallsForHelpIn, Class<?>... excludedReinforcementTypes) {
        super(creatureIn, true);
        this.entityCallsForHelp = entityCallsForHelpIn;
        this.excludedReinforcementTypes = excludedReinforcementTypes;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        return this.field_75299_d.func_142015_aE() != this.revengeTimerOld && this.func_75296_a(this.field_75299_d.func_70643_av(), false);
    }

    @Override
    public void func_75249_e() {
        EntityLivingBase revenge = this.field_75299_d.func_70643_av();
        this.field_75299_d.func_70624_b(revenge);
        this.target = revenge;
        this.revengeTimerOld = this.field_75299_d.func_142015_aE();
        if (this.entityCallsForHelp) {
            double d = this.getTargetDistance();
            for (EntityCreature other : this.field_75299_d.field_70170_p.func_72872_a(this.field_75299_d.getClass(), this.field_75299_d.func_174813_aQ().func_72314_b(d, 10.0D, d))) {
                // Minecraft also skips helpers on the attacker's team and, for tamed creatures,
                // helpers with another owner; this stub checks neither.
                if (other == this.field_75299_d || other.func_70638_az() != null) continue;
                boolean excluded = false;
                for (Class<?> c : this.excludedReinforcementTypes) {
                    if (c == other.getClass()) excluded = true;
                }
                if (!excluded) other.func_70624_b(revenge);
            }
        }
        super.func_75249_e();
    }
}
