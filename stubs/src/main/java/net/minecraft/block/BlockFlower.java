// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockFlower): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.init.Blocks;
import net.minecraft.util.IStringSerializable;

public abstract class BlockFlower extends BlockBush {
    public enum EnumFlowerColor {
        YELLOW, RED;

        public BlockFlower func_180346_a() {
            return this == YELLOW ? Blocks.field_150327_N : Blocks.field_150328_O;
        }
    }

    public enum EnumFlowerType implements IStringSerializable {
        DANDELION(EnumFlowerColor.YELLOW, "dandelion"), POPPY(EnumFlowerColor.RED, "poppy"), BLUE_ORCHID(EnumFlowerColor.RED, "blue_orchid"),
        ALLIUM(EnumFlowerColor.RED, "allium"), HOUSTONIA(EnumFlowerColor.RED, "houstonia"), RED_TULIP(EnumFlowerColor.RED, "red_tulip"),
        ORANGE_TULIP(EnumFlowerColor.RED, "orange_tulip"), WHITE_TULIP(EnumFlowerColor.RED, "white_tulip"), PINK_TULIP(EnumFlowerColor.RED, "pink_tulip"),
        OXEYE_DAISY(EnumFlowerColor.RED, "oxeye_daisy");

        /**
         * Only the colour and serialized name are kept; the game's flower type also holds a
         * metadata number and a translation key.
         */
        private final EnumFlowerColor blockType;
        private final String name;

        EnumFlowerType(EnumFlowerColor blockType, String name) {
            this.blockType = blockType;
            this.name = name;
        }

        public EnumFlowerColor func_176964_a() {
            return this.blockType;
        }

        public String func_176610_l() {
            return this.name;
        }
    }
}
