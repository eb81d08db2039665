// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockFlower): written from the mod's calls; not the real class.
package net.minecraft.block;

public abstract class BlockFlower extends BlockBush {
    public enum EnumFlowerColor { YELLOW, RED }
    public enum EnumFlowerType implements net.minecraft.util.IStringSerializable {
        DANDELION, POPPY, BLUE_ORCHID, ALLIUM, HOUSTONIA, RED_TULIP, ORANGE_TULIP, WHITE_TULIP, PINK_TULIP, OXEYE_DAISY;
        public String getName() { return name().toLowerCase(); }
    }
}
