// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockSlab): written from the mod's calls; not the real class.
package net.minecraft.block;

public abstract class BlockSlab extends Block {
    public enum EnumBlockHalf implements net.minecraft.util.IStringSerializable {
        TOP("top"), BOTTOM("bottom");
        private final String name;
        EnumBlockHalf(String name) { this.name = name; }
        public String toString() { return name; }
        public String getName() { return name; }
    }
}
