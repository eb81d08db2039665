// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.ITextComponent): written from the mod's calls; not the real class.
package net.minecraft.util.text;

public interface ITextComponent extends Iterable<ITextComponent> {
    ITextComponent func_150255_a(Style style);

    String func_150260_c();

    String func_150254_d();
}
