// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.TextComponentTranslation): written from the mod's calls; not the real class.
package net.minecraft.util.text;

import java.util.Iterator;

public class TextComponentTranslation extends TextComponentBase {
    public Iterator<ITextComponent> iterator() {
        return java.util.Collections.<ITextComponent>singletonList(this).iterator();
    }
}
