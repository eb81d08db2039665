// Stand-in for Forge 1.12.2 (net.minecraftforge.common.IRarity): written from the mod's calls; not the real class.
package net.minecraftforge.common;

import net.minecraft.util.text.TextFormatting;

public interface IRarity {
    TextFormatting getColor();

    String getName();
}
