// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.util;

import com.dhanantry.scapeandrunparasites.block.BlockInfestedStain;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteStain;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class ParasiteEventWorld {
    private static final Biome PARASITE_BIOME = new BiomeParasite(new Biome.BiomeProperties("Parasite"));
    private static final int COLONY_RANGE = 64;

    // Infests the block: wood becomes an infested trunk, plants an infested bush and anything else
    // an infested stain of the given stage. Each infestation is worth a point; from stage 3 a
    // Venkrol may grow on top, worth ten more.
    public static void canInfestBlock(World world, BlockPos pos, Random rand, int stage, boolean fromVenkrol) {
        if (world.field_72995_K || world.func_175623_d(pos)) return;
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (blockException(world, pos, block, state, SRPConfigSystems.blockBList, SRPConfigSystems.blockBListWhite, SRPConfigSystems.rsBlockIMaxH)) return;
        Material material = state.func_185904_a();
        IBlockState infested = material == Material.field_151575_d ? SRPBlocks.InfestedTrunk.func_176223_P()
                : material == Material.field_151585_k ? SRPBlocks.InfestedBush.func_176223_P()
                : SRPBlocks.InfestedStain.func_176223_P().func_177226_a(BlockInfestedStain.STAGE, Math.max(0, Math.min(stage, 3)));
        world.func_175656_a(pos, infested);
        SRPSaveData data = SRPSaveData.get(world);
        int dim = world.field_73011_w.getDimension();
        data.setTotalKills(dim, SRPConfigSystems.valueKill, true, world, true);
        if (stage >= 3 && world.func_175623_d(pos.func_177984_a()) && rand.nextInt(40) == 0) {
            EntityVenkrol venkrol = new EntityVenkrol(world);
            venkrol.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5D, rand.nextFloat() * 360.0F, 0.0F);
            venkrol.cannotDespawn(true);
            world.func_72838_d(venkrol);
            data.setTotalKills(dim, SRPConfigSystems.valueKill * 10, true, world, true);
        }
    }

    // True when the block must be left alone: unbreakable, harder than maxHardness, or picked by
    // the list (the invert flag turns the list into a whitelist).
    private static boolean blockException(World worldIn, BlockPos pos, Block block, IBlockState state, String[] list, boolean invert, float maxHardness) {
        float hardness = state.func_185887_b(worldIn, pos);
        if (hardness < 0 || hardness > maxHardness) return true;
        return block.getRegistryName() != null && ParasiteEventEntity.checkName(block.getRegistryName().toString(), list, invert);
    }

    // Turns columns around pos into the parasite biome while a node reaches them.
    public static void SpreadBiome(World worldIn, BlockPos pos, int age) {
        if (worldIn.field_72995_K || !SRPConfigWorld.biomeRegster || !SRPConfigWorld.nodesActivated) return;
        SRPWorldData data = SRPWorldData.get(worldIn);
        double range = 32 + 8 * Math.max(0, age - 1);
        for (int i = 0; i < 6; i++) {
            BlockPos target = directionToSpread(pos, i);
            if (data.isInRangeOfHeart(target, range) < 0) continue;
            Biome biome = worldIn.func_180494_b(target);
            if (biome instanceof BiomeParasite) continue;
            if (biome.getRegistryName() != null && ParasiteEventEntity.checkName(biome.getRegistryName().toString(), SRPConfigWorld.biomeBlackList, SRPConfigWorld.biomeBlackListInverted)) continue;
            positionToParasiteBiome(worldIn, target);
        }
    }

    // In the parasite biome a neighbouring solid surface block turns into parasite stain.
    public static void spreadBiomeBlockStain(World worldIn, BlockPos pos, Random rand) {
        BlockPos target = directionToSpread(pos, rand.nextInt(6));
        IBlockState state = worldIn.func_180495_p(target);
        if (!(worldIn.func_180494_b(target) instanceof BiomeParasite) || !state.func_185913_b() || !worldIn.func_175623_d(target.func_177984_a())) return;
        if (blockException(worldIn, target, state.func_177230_c(), state, SRPConfigWorld.blockBBiomeList, SRPConfigWorld.blockBBiomeListWhite, SRPConfigWorld.biomeBlockIMaxH)) return;
        worldIn.func_175656_a(target, SRPBlocks.ParasiteStain.func_176223_P().func_177226_a(BlockParasiteStain.VARIANT, BlockParasiteStain.EnumType.FLESH));
    }

    // In the parasite biome a neighbouring log turns into a parasite trunk.
    public static void spreadBiomeBlockTrunk(World worldIn, BlockPos pos, Random rand) {
        BlockPos target = directionToSpread(pos, rand.nextInt(6));
        IBlockState state = worldIn.func_180495_p(target);
        if (!(worldIn.func_180494_b(target) instanceof BiomeParasite) || state.func_185904_a() != Material.field_151575_d) return;
        if (blockException(worldIn, target, state.func_177230_c(), state, SRPConfigWorld.blockBBiomeList, SRPConfigWorld.blockBBiomeListWhite, SRPConfigWorld.biomeBlockIMaxH)) return;
        worldIn.func_175656_a(target, SRPBlocks.ParasiteTrunk.func_176223_P());
    }

    // Number of nodes whose reach covers pos (positive means the biome can stay).
    public static int canBiomeStillExist(World world, BlockPos pos, boolean inRange) {
        SRPWorldData data = SRPWorldData.get(world);
        int day = (int) (world.func_82737_E() / SRPConfig.dayTickValue);
        List<Integer> xs = data.getNodes("x");
        int count = 0;
        for (int i = 0; i < xs.size(); i++) {
            int age = Math.max(1, day - data.getNodes("a").get(i) + 1);
            double reach = 32 + 8 * (age - 1);
            if (!inRange || pos.func_177954_c(xs.get(i), data.getNodes("y").get(i), data.getNodes("z").get(i)) <= reach * reach) count++;
        }
        return count;
    }

    // 0 down, 1 up, 2 north, 3 south, 4 west, 5 east.
    public static BlockPos directionToSpread(BlockPos pos, int i) {
        switch (i) {
            case 0: return pos.func_177977_b();
            case 1: return pos.func_177984_a();
            case 2: return pos.func_177978_c();
            case 3: return pos.func_177968_d();
            case 4: return pos.func_177976_e();
            default: return pos.func_177974_f();
        }
    }

    public static int numberofColonies(World world) {
        return SRPWorldData.get(world).colonunumber();
    }

    // The column at pos takes the parasite biome.
    public static void positionToParasiteBiome(World world, BlockPos pos) {
        world.func_175726_f(pos).func_76605_m()[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)] = (byte) Biome.func_185362_a(PARASITE_BIOME);
    }

    // Position of a colony near pos (within its range when inRange), or null.
    public static BlockPos rangeOfColony(World world, BlockPos pos, boolean inRange) {
        SRPWorldData data = SRPWorldData.get(world);
        for (int i = 0; i < data.colonunumber(); i++) {
            BlockPos colony = new BlockPos(data.getColonies("x").get(i), data.getColonies("y").get(i), data.getColonies("z").get(i));
            if (!inRange || colony.func_177951_i(pos) <= (double) COLONY_RANGE * COLONY_RANGE) return colony;
        }
        return null;
    }

    public static boolean removeColonyInWorld(World world, BlockPos pos) {
        return SRPWorldData.get(world).removeColony(pos);
    }

    public static boolean removeHeartInWorld(World world, BlockPos pos) {
        return SRPWorldData.get(world).removeNode(pos);
    }

    // Grows an infested bush on the free block above.
    public static void spawnGenFeatureInfested(World world, BlockPos pos, Random rand) {
        if (world.func_175623_d(pos) && rand.nextInt(4) == 0) {
            world.func_175656_a(pos, SRPBlocks.InfestedBush.func_176203_a(rand.nextInt(2)));
        }
    }

    // Grows a parasite bush on the free block above.
    public static void spawnGenFeatureParasite(World world, BlockPos pos, Random rand) {
        if (world.func_175623_d(pos) && rand.nextInt(4) == 0) {
            world.func_175656_a(pos, SRPBlocks.ParasiteBush.func_176203_a(rand.nextInt(2)));
        }
    }

    // Hangs infested stain under a ceiling: the free block below turns to stain.
    public static void spawnGenRoofInfested(World world, BlockPos pos, Random rand) {
        if (world.func_175623_d(pos) && !world.func_175623_d(pos.func_177984_a()) && rand.nextInt(6) == 0) {
            world.func_175656_a(pos, SRPBlocks.InfestedStain.func_176223_P());
        }
    }

    public static void spawnGenRoofParasite(World world, BlockPos pos, Random rand) {
        if (world.func_175623_d(pos) && !world.func_175623_d(pos.func_177984_a()) && rand.nextInt(6) == 0) {
            world.func_175656_a(pos, SRPBlocks.ParasiteStain.func_176223_P());
        }
    }
}
