// Stand-in for Minecraft 1.12.2 (net.minecraft.world.biome.BiomeDecorator): written from the mod's calls; not the real class.
// Generators for blocks that have no stand-in (sand, clay, gravel, plants) place nothing, and their counts start at 0.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecorator {
    public boolean field_76815_a;
    public BlockPos field_180294_c;
    private static final WorldGenerator NOTHING = new WorldGenerator() {
        public boolean func_180709_b(World worldIn, Random rand, BlockPos position) { return false; }
    };
    public WorldGenerator field_76809_f = NOTHING;
    public WorldGenerator field_76810_g = NOTHING;
    public WorldGenerator field_76822_h = NOTHING;
    public WorldGenerator field_76834_x = NOTHING;
    public WorldGenerator field_76828_s = NOTHING;
    public WorldGenerator field_76827_t = NOTHING;
    public WorldGenerator field_76825_v = NOTHING;
    public int field_76833_y;
    public int field_76832_z;
    public float field_189870_A = 0.1F;
    public int field_76802_A;
    public int field_76803_B;
    public int field_76804_C;
    public int field_76798_D;
    public int field_76799_E;
    public int field_76800_F;
    public int field_76801_G;
    public int field_76805_H;
    public int field_76806_I;
    public int field_76807_J;
    public boolean field_76808_K = true;

    /**
     * Vanilla also builds its ore generators from the world's settings here, and it clears the
     * busy flag only on a normal return rather than in a finally block.
     */
    public void func_180292_a(World worldIn, Random random, Biome biome, BlockPos pos) {
        if (this.field_76815_a) {
            throw new RuntimeException("Already decorating");
        }
        this.field_180294_c = pos;
        this.field_76815_a = true;
        try {
            this.func_150513_a(biome, worldIn, random);
        } finally {
            this.field_76815_a = false;
        }
    }

    protected void func_150513_a(Biome biomeIn, World worldIn, Random random) {
        this.func_76797_b(worldIn, random);
        // Vanilla draws the x and z offsets before it picks the tree, so the same seed gives other
        // trees and spots here.
        int trees = this.field_76832_z + (random.nextFloat() < this.field_189870_A ? 1 : 0);
        for (int i = 0; i < trees; ++i) {
            WorldGenAbstractTree tree = biomeIn.func_150567_a(random);
            tree.func_175904_e();
            BlockPos pos = worldIn.func_175645_m(this.field_180294_c.func_177982_a(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
            if (tree.func_180709_b(worldIn, random, pos)) {
                tree.func_180711_a(worldIn, random, pos);
            }
        }
    }

    protected void func_76797_b(World worldIn, Random random) {
    }
}
