// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockStairs): written from the mod's calls; not the real class.
package net.minecraft.block;

public class BlockStairs extends Block {
    public enum EnumHalf implements net.minecraft.util.IStringSerializable {
        TOP("top"), BOTTOM("bottom");
        private final String name;
        EnumHalf(String name) { this.name = name; }
        public String toString() { return name; }
        public String getName() { return name; }
    }
    public enum EnumShape implements net.minecraft.util.IStringSerializable {
        STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");
        private final String name;
        EnumShape(String name) { this.name = name; }
        public String toString() { return name; }
        public String getName() { return name; }
    }
}
