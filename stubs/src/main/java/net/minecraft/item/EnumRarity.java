// Stand-in for Minecraft 1.12.2 (net.minecraft.item.EnumRarity): written from the mod's calls; not the real class.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;

public enum EnumRarity implements net.minecraftforge.common.IRarity {
    COMMON(TextFormatting.WHITE, "Common"),
    UNCOMMON(TextFormatting.YELLOW, "Uncommon"),
    RARE(TextFormatting.AQUA, "Rare"),
    EPIC(TextFormatting.LIGHT_PURPLE, "Epic");

    private final TextFormatting color;
    private final String rarityName;

    EnumRarity(TextFormatting color, String name) {
        this.color = color;
        this.rarityName = name;
    }

    public TextFormatting getColor() {
        return color;
    }

    public String getName() {
        return rarityName;
    }
}
