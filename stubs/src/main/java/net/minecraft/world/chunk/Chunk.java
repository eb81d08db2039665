// Stand-in for Minecraft 1.12.2 (net.minecraft.world.chunk.Chunk): written from the mod's calls; not the real class.
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class Chunk {
    private final World world;
    public final int field_76635_g;
    public final int field_76647_h;
    private final byte[] blockBiomeArray = new byte[256];

    public Chunk(World worldIn, int x, int z) {
        this.world = worldIn;
        this.field_76635_g = x;
        this.field_76647_h = z;
        Arrays.fill(this.blockBiomeArray, (byte) -1);
    }

    public byte[] func_76605_m() {
        return this.blockBiomeArray;
    }

    /**
     * Each call builds fresh lists from the world's loaded entities. Minecraft instead returns the
     * chunk's own stored lists, which it keeps up to date as entities move.
     */
    @SuppressWarnings("unchecked")
    public ClassInheritanceMultiMap<Entity>[] func_177429_s() {
        ClassInheritanceMultiMap<Entity>[] lists = (ClassInheritanceMultiMap<Entity>[]) new ClassInheritanceMultiMap[16];
        for (int i = 0; i < lists.length; ++i) {
            lists[i] = new ClassInheritanceMultiMap<Entity>(Entity.class);
        }
        for (Entity entity : this.world.field_72996_f) {
            if (MathHelper.func_76128_c(entity.field_70165_t / 16.0D) == this.field_76635_g && MathHelper.func_76128_c(entity.field_70161_v / 16.0D) == this.field_76647_h) {
                int section = MathHelper.func_76125_a(MathHelper.func_76128_c(entity.field_70163_u / 16.0D), 0, 15);
                lists[section].add(entity);
            }
        }
        return lists;
    }
}
