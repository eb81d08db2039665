// Stand-in for Minecraft 1.12.2 (net.minecraft.util.math.BlockPos): written from the mod's calls; not the real class.
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3d vec) {
        this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public BlockPos(Vec3i source) {
        this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    public BlockPos func_177977_b() {
        return func_177982_a(0, -1, 0);
    }

    public BlockPos func_177978_c() {
        return func_177972_a(EnumFacing.NORTH);
    }

    public BlockPos func_177968_d() {
        return func_177972_a(EnumFacing.SOUTH);
    }

    public BlockPos func_177976_e() {
        return func_177972_a(EnumFacing.WEST);
    }

    public BlockPos func_177974_f() {
        return func_177972_a(EnumFacing.EAST);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177982_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
    }

    public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
        return func_191532_a(Math.min(from.func_177958_n(), to.func_177958_n()), Math.min(from.func_177956_o(), to.func_177956_o()),
                Math.min(from.func_177952_p(), to.func_177952_p()), Math.max(from.func_177958_n(), to.func_177958_n()),
                Math.max(from.func_177956_o(), to.func_177956_o()), Math.max(from.func_177952_p(), to.func_177952_p()));
    }

    public static Iterable<BlockPos> func_191532_a(final int x1, final int y1, final int z1, final int x2, final int y2, final int z2) {
        return new Iterable<BlockPos>() {
            public Iterator<BlockPos> iterator() {
                return new Iterator<BlockPos>() {
                    private int x = x1;
                    private int y = y1;
                    private int z = z1;
                    private boolean done = x1 > x2 || y1 > y2 || z1 > z2;

                    public boolean hasNext() {
                        return !done;
                    }

                    public BlockPos next() {
                        if (done) throw new NoSuchElementException();
                        BlockPos pos = new BlockPos(x, y, z);
                        if (x < x2) {
                            x++;
                        } else if (y < y2) {
                            x = x1;
                            y++;
                        } else if (z < z2) {
                            x = x1;
                            y = y1;
                            z++;
                        } else {
                            done = true;
                        }
                        return pos;
                    }
                };
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        protected int x;
        protected int y;
        protected int z;

        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(0, 0, 0);
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public int func_177958_n() {
            return x;
        }

        @Override
        public int func_177956_o() {
            return y;
        }

        @Override
        public int func_177952_p() {
            return z;
        }

        @Override
        public BlockPos func_177982_a(int dx, int dy, int dz) {
            return new BlockPos(x + dx, y + dy, z + dz);
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }

    public static final class PooledMutableBlockPos extends MutableBlockPos {
        private PooledMutableBlockPos() {
        }

        /**
         * Minecraft hands out instances from a shared pool; this stub builds a new instance on
         * every call.
         */
        public static PooledMutableBlockPos func_185346_s() {
            return new PooledMutableBlockPos();
        }

        @Override
        public PooledMutableBlockPos func_181079_c(int x, int y, int z) {
            super.func_181079_c(x, y, z);
            return this;
        }

        /**
         * Empty here, so nothing goes back to a pool; in Minecraft this returns the instance to
         * the shared pool for later reuse.
         */
        public void func_185344_t() {
        }
    }
}
