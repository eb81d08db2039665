// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.TextComponentBase): written from the mod's calls; not the real class.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
}
