// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.TextComponentTranslation): written from the mod's calls; not the real class.
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String translationKey, Object... args) {
        this.key = translationKey;
        this.formatArgs = args;
    }

    /**
     * Minecraft translates the key and fills the arguments into it; this stub returns the raw key
     * with the arguments listed in brackets.
     */
    protected String ownText() {
        if (formatArgs.length == 0) {
            return key;
        }
        StringBuilder sb = new StringBuilder(key).append(" [");
        for (int i = 0; i < formatArgs.length; i++) {
            Object arg = formatArgs[i];
            sb.append(i > 0 ? ", " : "").append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg));
        }
        return sb.append(']').toString();
    }
}
