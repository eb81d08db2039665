// Stand-in for Forge 1.12.2 (net.minecraftforge.event.entity.living.LootingLevelEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LootingLevelEvent extends LivingEvent {
    private final DamageSource damageSource;
    private int lootingLevel;

    public LootingLevelEvent(EntityLivingBase entity, DamageSource damageSource, int lootingLevel) {
        super(entity);
        this.damageSource = damageSource;
        this.lootingLevel = lootingLevel;
    }

    public DamageSource getDamageSource() { return damageSource; }

    public int getLootingLevel() { return lootingLevel; }

    public void setLootingLevel(int value) { lootingLevel = value; }
}
