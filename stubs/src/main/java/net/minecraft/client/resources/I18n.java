// Stand-in for Minecraft 1.12.2 (net.minecraft.client.resources.I18n): written from the mod's calls; not the real class.
package net.minecraft.client.resources;

/** No language files are loaded: a key comes back as itself, followed by its arguments. */
public class I18n {
    public static String func_135052_a(String key, Object... args) {
        StringBuilder sb = new StringBuilder(key);
        if (args != null) for (Object arg : args) sb.append(' ').append(arg);
        return sb.toString();
    }
}
