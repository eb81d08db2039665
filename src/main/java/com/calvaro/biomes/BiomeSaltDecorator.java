/*
 * Replaces the parent decorator's per-chunk pass with a fixed sequence of stages between a Pre and
 * a Post DecorateBiomeEvent. Each stage is gated by TerrainGen.decorate, so Forge listeners can
 * cancel it. Count fields set by the biome, as BiomeSaltedPlains does, decide how many attempts
 * each stage makes. The biome's func_150567_a and func_76730_b supply the tree and grass
 * generators. Several vanilla stage slots place salted bushes, balls or gardens instead of their
 * usual feature. All stages draw from one Random, so their order fixes what a given seed produces.
 */
package com.calvaro.biomes;

import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasiteDecorator;
import com.calvaro.worldgen.WorldGenGarden;
import com.calvaro.worldgen.WorldGenSaltedBall;
import com.calvaro.worldgen.WorldGenSaltedBigBall;
import com.calvaro.worldgen.WorldGenSaltedBush;

import java.util.Random;

import net.minecraft.block.BlockFlower;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenLiquids;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BiomeSaltDecorator extends BiomeParasiteDecorator {

    public BiomeSaltDecorator() {

        super();
    }

    @Override
    protected void func_150513_a(Biome biomeIn, World worldIn, Random random) {

        // i, j and k are reused across stages as counters and offsets, and each stage reassigns
        // them before reading them.
        int i;
        int j;
        int k;
        // field_180294_c is the base position that every offset below is added to through
        // func_177982_a, and this ChunkPos built from it is passed to every event.
        ChunkPos forgeChunkPos = new ChunkPos(this.field_180294_c);
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(worldIn, random, forgeChunkPos));
        // func_76797_b runs after Pre is posted and before any stage.
        this.func_76797_b(worldIn, random);
        // field_76805_H, field_76806_I and field_76801_G drive the three surface passes, each
        // placing its generator at the func_175672_r position of a random column.
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.SAND)) {

            for (i = 0; i < this.field_76805_H; ++i) {

                // nextInt(16) + 8 gives offsets 8 to 23 on each axis: a draw of 0 maps to 8 and a
                // draw of 15 maps to 23. Placements therefore fall in a 16 by 16 square shifted 8
                // blocks from the base.
                j = random.nextInt(16) + 8;
                k = random.nextInt(16) + 8;
                this.field_76810_g.func_180709_b(worldIn, random, worldIn.func_175672_r(this.field_180294_c.func_177982_a(j, 0, k)));
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.CLAY)) {

            for (i = 0; i < this.field_76806_I; ++i) {

                j = random.nextInt(16) + 8;
                k = random.nextInt(16) + 8;
                this.field_76809_f.func_180709_b(worldIn, random, worldIn.func_175672_r(this.field_180294_c.func_177982_a(j, 0, k)));
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.SAND_PASS2)) {

            for (i = 0; i < this.field_76801_G; ++i) {

                j = random.nextInt(16) + 8;
                k = random.nextInt(16) + 8;
                this.field_76822_h.func_180709_b(worldIn, random, worldIn.func_175672_r(this.field_180294_c.func_177982_a(j, 0, k)));
            }
        }
        // The tree count is field_76832_z, plus one more with probability field_189870_A. When
        // that field is 0.0f, as BiomeSaltedPlains sets it, nextFloat (0 inclusive to 1 exclusive)
        // is never below it, but a float is still drawn.
        i = this.field_76832_z;
        if (random.nextFloat() < this.field_189870_A) {

            ++i;
        }
        // The tree loop asks the biome's func_150567_a for a generator each attempt; in
        // BiomeSaltedPlains that is the thin salted tree one time in three.
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.TREE)) {

            for (j = 0; j < i; ++j) {

                k = random.nextInt(16) + 8;
                int l = random.nextInt(16) + 8;
                WorldGenAbstractTree worldgenabstracttree = biomeIn.func_150567_a(random);
                // func_175904_e is called on the generator before placement, and func_180711_a
                // runs only when func_180709_b returns true.
                worldgenabstracttree.func_175904_e();
                BlockPos blockpos = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l));
                if (worldgenabstracttree.func_180709_b(worldIn, random, blockpos)) {

                    worldgenabstracttree.func_180711_a(worldIn, random, blockpos);
                }
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.BIG_SHROOM)) {

            // A new big-ball generator is built for each attempt and given y offset 0 from the
            // base rather than a height-map position.
            for (j = 0; j < this.field_76807_J; ++j) {

                k = random.nextInt(16) + 8;
                int l = random.nextInt(16) + 8;
                (new WorldGenSaltedBigBall(false)).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(k, 0, l));
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.FLOWERS)) {

            for (j = 0; j < this.field_76802_A; ++j) {

                k = random.nextInt(16) + 8;
                int l = random.nextInt(16) + 8;
                // The height limit is the func_175645_m height plus 32, so a surface at y 64 gives
                // a y drawn from 0 to 95. The i1 > 0 guard keeps Random.nextInt from throwing on a
                // non-positive bound.
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l)).func_177956_o() + 32;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    BlockPos blockpos3 = this.field_180294_c.func_177982_a(k, j1, l);
                    BlockFlower.EnumFlowerType blockflower$enumflowertype = biomeIn.func_180623_a(random, blockpos3);
                    BlockFlower blockflower = blockflower$enumflowertype.func_176964_a().func_180346_a();
                    // The flower type only serves as a gate. If its default state's material is
                    // not field_151579_a and func_175667_e passes, a WorldGenSaltedBush with
                    // argument 2 is placed there instead of the flower.
                    if (blockflower.func_176223_P().func_185904_a() != Material.field_151579_a && worldIn.func_175667_e(blockpos3)) {

                        (new WorldGenSaltedBush(false, 2)).func_180709_b(worldIn, random, blockpos3);
                    }
                }
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.GRASS)) {

            for (j = 0; j < this.field_76803_B; ++j) {

                // The grass, dead bush and cactus stages use the fixed column (16, 16) instead of
                // random offsets, so every attempt hits the same x and z and only y varies. That y
                // is drawn below twice the surface height, so a surface at 64 gives 0 to 127.
                k = 16;
                int l = 16;
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(16, 0, 16)).func_177956_o() * 2;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    // One attempt in ten uses the biome's func_76730_b generator; the rest use a
                    // WorldGenSaltedBush with argument 4.
                    if (random.nextInt(10) == 0) {

                        WorldGenerator worldgenabstracttree1 = biomeIn.func_76730_b(random);
                        worldgenabstracttree1.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(16, j1, 16));
                    } else {

                        (new WorldGenSaltedBush(false, 4)).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(16, j1, 16));
                    }
                    // Independently of that choice, half of the attempts also run a WorldGenGarden
                    // at the same position.
                    if(random.nextInt(2) == 0){

                        (new WorldGenGarden(false, 6, 8, 6, 7, false)).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(16, j1, 16));
                    }
                }
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.DEAD_BUSH)) {

            for (j = 0; j < this.field_76804_C; ++j) {

                // Same fixed column and height rule as the grass stage, placing a
                // WorldGenSaltedBush with argument 2.
                k = 16;
                int l = 16;
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(16, 0, 16)).func_177956_o() * 2;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    (new WorldGenSaltedBush(false, 2)).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(16, j1, 16));
                }
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.LILYPAD)) {

            for (j = 0; j < this.field_76833_y; ++j) {

                k = random.nextInt(16) + 8;
                int l = random.nextInt(16) + 8;
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l)).func_177956_o() * 2;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    BlockPos blockpos1;
                    BlockPos blockpos2;
                    // Walks down one block at a time from the random start while the block below
                    // passes func_175623_d. It stops at the first block below that fails the
                    // check, or at y 0, and field_76834_x then runs at the last position reached.
                    for (blockpos1 = this.field_180294_c.func_177982_a(k, j1, l); blockpos1.func_177956_o() > 0; blockpos1 = blockpos2) {

                        blockpos2 = blockpos1.func_177977_b();
                        if (!worldIn.func_175623_d(blockpos2)) {

                            break;
                        }
                    }
                    this.field_76834_x.func_180709_b(worldIn, random, blockpos1);
                }
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.SHROOM)) {

            // Each attempt rolls 1 in 4 for field_76828_s at the height-map position, then
            // separately 1 in 8 for field_76827_t at a random y up to twice the height.
            for (j = 0; j < this.field_76798_D; ++j) {

                if (random.nextInt(4) == 0) {

                    k = random.nextInt(16) + 8;
                    int l = random.nextInt(16) + 8;
                    BlockPos blockpos4 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l));
                    this.field_76828_s.func_180709_b(worldIn, random, blockpos4);
                }
                if (random.nextInt(8) == 0) {

                    k = random.nextInt(16) + 8;
                    int l = random.nextInt(16) + 8;
                    int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l)).func_177956_o() * 2;
                    if (i1 > 0) {

                        int j1 = random.nextInt(i1);
                        BlockPos blockpos5 = this.field_180294_c.func_177982_a(k, j1, l);
                        this.field_76827_t.func_180709_b(worldIn, random, blockpos5);
                    }
                }
            }
            // After the loop, one extra 1-in-4 attempt and one extra 1-in-8 attempt run, even when
            // field_76798_D is 0.
            if (random.nextInt(4) == 0) {

                j = random.nextInt(16) + 8;
                k = random.nextInt(16) + 8;
                int l = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j, 0, k)).func_177956_o() * 2;
                if (l > 0) {

                    int i1 = random.nextInt(l);
                    this.field_76828_s.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(j, i1, k));
                }
            }
            if (random.nextInt(8) == 0) {

                j = random.nextInt(16) + 8;
                k = random.nextInt(16) + 8;
                int l = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j, 0, k)).func_177956_o() * 2;
                if (l > 0) {

                    int i1 = random.nextInt(l);
                    this.field_76827_t.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(j, i1, k));
                }
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.REED)) {

            for (j = 0; j < this.field_76799_E; ++j) {

                k = random.nextInt(16) + 8;
                int l = random.nextInt(16) + 8;
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l)).func_177956_o() * 2;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    this.field_76825_v.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(k, j1, l));
                }
            }
            // Ten more field_76825_v attempts always follow the field_76799_E ones, so this stage
            // makes at least ten tries whenever it is allowed.
            for (j = 0; j < 10; ++j) {

                k = random.nextInt(16) + 8;
                int l = random.nextInt(16) + 8;
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k, 0, l)).func_177956_o() * 2;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    this.field_76825_v.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(k, j1, l));
                }
            }
        }
        // && short-circuits, so the 1-in-32 roll only consumes a random value when the stage is
        // allowed.
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.PUMPKIN) && random.nextInt(32) == 0) {

            j = random.nextInt(16) + 8;
            k = random.nextInt(16) + 8;
            int l = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j, 0, k)).func_177956_o() * 2;
            if (l > 0) {

                int i1 = random.nextInt(l);
                (new WorldGenSaltedBall(false)).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(j, i1, k));
            }
        }
        if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.CACTUS)) {

            for (j = 0; j < this.field_76800_F; ++j) {

                // Same fixed column as the grass stage, placing a WorldGenSaltedBush with argument
                // 4 for each of the field_76800_F attempts.
                k = 16;
                int l = 16;
                int i1 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(16, 0, 16)).func_177956_o() * 2;
                if (i1 > 0) {

                    int j1 = random.nextInt(i1);
                    (new WorldGenSaltedBush(false, 4)).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(16, j1, 16));
                }
            }
        }
        // Liquid placement runs only when field_76808_K is true, with fixed counts of 50 water
        // attempts and 20 lava attempts.
        if (this.field_76808_K) {

            if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.LAKE_WATER)) {

                for (j = 0; j < 50; ++j) {

                    k = random.nextInt(16) + 8;
                    int l = random.nextInt(16) + 8;
                    // nextInt(248) + 8 is 8 to 255, so i1 > 0 always holds and the water y ranges
                    // from 0 to 254.
                    int i1 = random.nextInt(248) + 8;
                    if (i1 > 0) {

                        int j1 = random.nextInt(i1);
                        BlockPos blockpos6 = this.field_180294_c.func_177982_a(k, j1, l);
                        (new WorldGenLiquids(Blocks.field_150358_i)).func_180709_b(worldIn, random, blockpos6);
                    }
                }
            }
            if (TerrainGen.decorate(worldIn, random, forgeChunkPos, DecorateBiomeEvent.Decorate.EventType.LAKE_LAVA)) {

                for (j = 0; j < 20; ++j) {

                    k = random.nextInt(16) + 8;
                    int l = random.nextInt(16) + 8;
                    // Three nested draws skew lava toward low heights. The outer bound is 8 to
                    // 247, the middle 8 to 246, and the final y 0 to 245. For example, draws of
                    // 100 and then 50 give a y from 0 to 49.
                    int i1 = random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8);
                    BlockPos blockpos7 = this.field_180294_c.func_177982_a(k, i1, l);
                    (new WorldGenLiquids(Blocks.field_150356_k)).func_180709_b(worldIn, random, blockpos7);
                }
            }
        }
        // Post is sent only after every stage, including the liquid stages when they are enabled.
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(worldIn, random, forgeChunkPos));
    }
}
