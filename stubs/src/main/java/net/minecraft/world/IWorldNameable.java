// Stand-in for Minecraft 1.12.2 (net.minecraft.world.IWorldNameable): written from the mod's calls; not the real class.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public interface IWorldNameable {
    String func_70005_c_();

    boolean func_145818_k_();

    ITextComponent func_145748_c_();
}
