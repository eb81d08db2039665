// Stand-in for Forge 1.12.2 (net.minecraftforge.common.util.Constants): written from the mod's calls; not the real class.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_LIST = 9;
        public static final int TAG_COMPOUND = 10;
    }
}
