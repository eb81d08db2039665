// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EnumFacing): written from the mod's calls; not the real class.
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, Axis.X, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final Axis axis;
    private final int dx;
    private final int dy;
    private final int dz;

    EnumFacing(int index, int opposite, int horizontalIndex, Axis axis, int dx, int dy, int dz) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int func_176745_a() {
        return index;
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    public Axis func_176740_k() {
        return axis;
    }

    public int func_82601_c() {
        return dx;
    }

    public int func_96559_d() {
        return dy;
    }

    public int func_82599_e() {
        return dz;
    }

    public String func_176610_l() {
        return name().toLowerCase();
    }

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    static EnumFacing byHorizontalIndex(int index) {
        return HORIZONTALS[Math.abs(index % 4)];
    }

    public static EnumFacing func_176733_a(double angle) {
        return byHorizontalIndex((int) Math.floor(angle / 90.0D + 0.5D) & 3);
    }

    public static enum Axis implements com.google.common.base.Predicate<EnumFacing>, IStringSerializable {
        X, Y, Z;

        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k() == this;
        }

        public String func_176610_l() {
            return name().toLowerCase();
        }
    }

    public static enum Plane implements com.google.common.base.Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL, VERTICAL;

        private List<EnumFacing> facings() {
            return this == HORIZONTAL ? Arrays.asList(NORTH, EAST, SOUTH, WEST) : Arrays.asList(UP, DOWN);
        }

        public boolean apply(EnumFacing facing) {
            return facing != null && facings().contains(facing);
        }

        public Iterator<EnumFacing> iterator() {
            return facings().iterator();
        }
    }
}
