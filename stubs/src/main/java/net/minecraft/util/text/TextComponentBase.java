// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.TextComponentBase): written from the mod's calls; not the real class.
package net.minecraft.util.text;

import java.util.Collections;
import java.util.Iterator;

public abstract class TextComponentBase implements ITextComponent {
    private Style style;

    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    protected abstract String ownText();

    public String func_150260_c() {
        return ownText();
    }

    /**
     * Minecraft appends the reset code after any non-empty text, styled or not; here unstyled text
     * gets no reset code.
     */
    public String func_150254_d() {
        String code = style == null ? "" : style.formattingCode();
        return code.isEmpty() ? ownText() : code + ownText() + TextFormatting.RESET;
    }

    public Iterator<ITextComponent> iterator() {
        return Collections.<ITextComponent>singletonList(this).iterator();
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
