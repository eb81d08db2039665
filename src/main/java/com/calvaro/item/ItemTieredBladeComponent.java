package com.calvaro.item;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.IRarity;

/**
 * Blade material of a tiered guandao. Its values are suppliers, so they follow the config each
 * time they are read.
 */
public class ItemTieredBladeComponent extends SRPCItem {
    private final Supplier<Integer> tier;
    private final Supplier<Float> damageReduction;
    private final Supplier<Float> tagDamageMulti;
    private final Supplier<Float> lifesteal;
    private final Supplier<Boolean> enabled;

    public ItemTieredBladeComponent(String name, int creative, Supplier<Integer> tier, Supplier<Float> damageReduction, Supplier<Float> tagDamageMulti, Supplier<Float> lifesteal, Supplier<Boolean> enabled) {
        super(name, creative);
        this.tier = tier;
        this.damageReduction = damageReduction;
        this.tagDamageMulti = tagDamageMulti;
        this.lifesteal = lifesteal;
        this.enabled = enabled;
    }

    public int getTier() {
        return tier.get();
    }

    public float getDamageReduction() {
        return damageReduction.get();
    }

    public float getTagDamageMulti() {
        return tagDamageMulti.get();
    }

    public float getLifesteal() {
        return lifesteal.get();
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    /**
     * The name takes the colour of the bloom matching the tier.
     */
    @Nonnull
    @Override
    public IRarity getForgeRarity(@Nonnull ItemStack stack) {
        return EnumFactoryRarity.getForBloom(getTier());
    }
}
