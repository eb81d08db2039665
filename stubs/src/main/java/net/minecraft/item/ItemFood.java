// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemFood): written from the mod's calls; not the real class.
package net.minecraft.item;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }
}
