package com.calvaro.compat;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import com.calvaro.SRPCNetwork;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBiomes;
import com.calvaro.network.SaltBiomePacket;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.SaltUtil;

import javax.annotation.Nullable;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import org.dimdev.jeid.INewChunk;

/**
 * With Roughly Enough IDs, chunks keep biome ids as ints, so the salt biome changes of SaltUtil
 * are written there instead of into the byte array.
 */
public class REIDCompat extends EmptyCompat {

    /**
     * Read in postInit, once the biomes are registered.
     */
    private int saltedPlainsId;

    @Nullable
    @Override
    public Object act(Object... args) {
        if (args.length == 0) {
            saltedPlainsId = Biome.func_185362_a(SRPCBiomes.SALTED_PLAINS);
            return null;
        }
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        // (world, pos) turns parasite biome into salted plains over a 9×9 square; (world, pos,
        // range) turns salt biome back over a (2*range+1)² square, into what the biome provider
        // gives there.
        boolean toSalt = args.length == 2;
        int range = toSalt ? 4 : (Integer) args[2];

        int converted = 0;
        for (int x = pos.func_177958_n() - range; x <= pos.func_177958_n() + range; x++) {
            for (int z = pos.func_177952_p() - range; z <= pos.func_177952_p() + range; z++) {
                BlockPos convert = new BlockPos(x, pos.func_177956_o(), z);
                Biome biome = world.func_180494_b(convert);
                if (toSalt ? biome instanceof BiomeParasite : biome instanceof BiomeSalt) {
                    int id = toSalt ? saltedPlainsId : Biome.func_185362_a(world.func_72959_q().func_180300_a(convert, Biomes.field_76772_c));
                    ((INewChunk) world.func_175726_f(convert)).getIntBiomeArray()[(convert.func_177952_p() & 0xf) << 4 | (convert.func_177958_n() & 0xf)] = id;
                    converted++;
                }
            }
        }

        // Same point loss and client update as SaltUtil.
        if (!world.field_72995_K && converted > 0 && SRPConfigSystems.useEvolution) {
            SaltUtil.subtractPoints(world, pos, ConfigArmageddon.salt.valueLossBiome * converted);
        }
        if (!world.field_72995_K) {
            SRPCNetwork.PACKET_HANDLER.sendToDimension(new SaltBiomePacket(pos, toSalt), world.field_73011_w.getDimension());
        }
        // Non-null tells SaltUtil the change is done.
        return Boolean.TRUE;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
