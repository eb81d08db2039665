// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.TextComponentString): written from the mod's calls; not the real class.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    protected String ownText() {
        return text;
    }
}
