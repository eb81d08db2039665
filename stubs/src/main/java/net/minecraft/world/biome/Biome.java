// Stand-in for Minecraft 1.12.2 (net.minecraft.world.biome.Biome): written from the mod's calls; not the real class.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockFlower;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraft.world.gen.feature.WorldGenerator;

public class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Biome> {
    private static final List<Biome> BIOMES = new ArrayList<Biome>();
    protected static final WorldGenTrees field_76757_N = new WorldGenTrees(false);

    private final String biomeName;
    private final float baseHeight;
    private final float heightVariation;
    private final boolean enableRain;
    public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
    public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
    public BiomeDecorator field_76760_I;

    public Biome(BiomeProperties properties) {
        this.biomeName = properties.biomeName;
        this.baseHeight = properties.baseHeight;
        this.heightVariation = properties.heightVariation;
        this.enableRain = properties.enableRain;
        this.field_76760_I = new BiomeDecorator();
        synchronized (BIOMES) {
            BIOMES.add(this);
        }
    }

    public static int func_185362_a(Biome biome) {
        synchronized (BIOMES) {
            return BIOMES.indexOf(biome);
        }
    }

    /**
     * Ids here are creation order, with null outside that range; the game looks them up in its
     * biome registry.
     */
    public static Biome func_150568_d(int id) {
        synchronized (BIOMES) {
            return id >= 0 && id < BIOMES.size() ? BIOMES.get(id) : null;
        }
    }

    /**
     * Always the small tree; the game returns the big tree one time in ten.
     */
    public WorldGenAbstractTree func_150567_a(Random rand) {
        return field_76757_N;
    }

    public WorldGenerator func_76730_b(Random rand) {
        // No tall grass block exists in these stand-ins, so the grass generator places nothing.
        return new WorldGenerator() {
            public boolean func_180709_b(World worldIn, Random random, BlockPos position) {
                return false;
            }
        };
    }

    public BlockFlower.EnumFlowerType func_180623_a(Random rand, BlockPos pos) {
        return rand.nextInt(3) > 0 ? BlockFlower.EnumFlowerType.DANDELION : BlockFlower.EnumFlowerType.POPPY;
    }

    public int func_76731_a(float currentTemperature) {
        return 0xFFFFFF;
    }

    /**
     * Fixed white here; the game derives grass and foliage colors from temperature and rainfall.
     */
    public int func_180627_b(BlockPos pos) {
        return 0xFFFFFF;
    }

    public int func_180625_c(BlockPos pos) {
        return 0xFFFFFF;
    }

    public int getWaterColorMultiplier() {
        return 0xFFFFFF;
    }

    public static class BiomeProperties {
        private final String biomeName;
        private float baseHeight = 0.1F;
        private float heightVariation = 0.2F;
        private boolean enableRain = true;

        public BiomeProperties(String nameIn) {
            this.biomeName = nameIn;
        }

        public BiomeProperties func_185398_c(float baseHeightIn) {
            this.baseHeight = baseHeightIn;
            return this;
        }

        public BiomeProperties func_185400_d(float heightVariationIn) {
            this.heightVariation = heightVariationIn;
            return this;
        }

        public BiomeProperties func_185396_a() {
            this.enableRain = false;
            return this;
        }
    }
}
