// Stand-in for Minecraft 1.12.2 (net.minecraft.util.CombatTracker): written from the mod's calls; not the real class.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class CombatTracker {
    private final List<DamageSource> combatEntries = new ArrayList<DamageSource>();
    private final EntityLivingBase fighter;

    public CombatTracker(EntityLivingBase fighter) {
        this.fighter = fighter;
    }

    public void func_94547_a(DamageSource damageSource, float healthIn, float damageAmount) {
        trackDamage(damageSource, healthIn, damageAmount);
    }

    public void trackDamage(DamageSource damageSource, float healthIn, float damageAmount) {
        combatEntries.add(damageSource);
    }

    /**
     * Only the last source's own message is used, whereas the real tracker also builds fall and
     * assist messages.
     */
    public ITextComponent func_151521_b() {
        if (combatEntries.isEmpty()) {
            return new TextComponentTranslation("death.attack.generic", fighter.func_145748_c_());
        }
        DamageSource source = combatEntries.get(combatEntries.size() - 1);
        Entity attacker = source.func_76346_g();
        String key = "death.attack." + source.func_76355_l();
        return attacker == null ? new TextComponentTranslation(key, fighter.func_145748_c_())
                : new TextComponentTranslation(key, fighter.func_145748_c_(), attacker.func_145748_c_());
    }
}
