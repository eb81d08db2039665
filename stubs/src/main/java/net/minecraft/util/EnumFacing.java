// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EnumFacing): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public String func_176610_l() {
        return name().toLowerCase();
    }

    public static enum Axis implements com.google.common.base.Predicate<EnumFacing>, IStringSerializable {
        X, Y, Z;

        public boolean apply(EnumFacing facing) {
            return facing != null;
        }

        public String func_176610_l() {
            return name().toLowerCase();
        }
    }

    public static enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public static enum Plane implements com.google.common.base.Predicate<EnumFacing> {
        HORIZONTAL, VERTICAL;

        public boolean apply(EnumFacing facing) {
            return facing != null;
        }
    }
}
