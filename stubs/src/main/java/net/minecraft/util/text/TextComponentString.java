// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.TextComponentString): written from the mod's calls; not the real class.
package net.minecraft.util.text;

import java.util.Iterator;

public class TextComponentString extends TextComponentBase {
    public Iterator<ITextComponent> iterator() {
        return java.util.Collections.<ITextComponent>singletonList(this).iterator();
    }
}
