/*
 * Defines a biome whose two block fields both hold the salted earth default state and whose
 * decorator is a BiomeSaltDecorator. Its three client colour hooks and its water multiplier all
 * return the same constant. isSaltBiome lets other code test a position against this biome or any
 * subclass, gated by configuration.
 */
package com.calvaro.biomes;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBlocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BiomeSalt extends Biome {

    public BiomeSalt(String id, Biome.BiomeProperties properties) {

        super(properties.func_185396_a());
        // Both block fields get the identical salted earth state, so the biome makes no
        // distinction between them.
        this.field_76752_A = SRPCBlocks.SALTED_EARTH.func_176223_P();
        this.field_76753_B = SRPCBlocks.SALTED_EARTH.func_176223_P();
        // Subclasses such as BiomeSaltedPlains tune attempt counts on this decorator after this
        // constructor returns.
        this.field_76760_I = new BiomeSaltDecorator();
        this.setRegistryName("calvaro", id);
    }

    private static final int COLOR_BIOME = 0xFFFFFF;

    @SideOnly(Side.CLIENT)
    @Override
    public int func_76731_a(float currentTemperature) {

        return COLOR_BIOME;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int func_180627_b(BlockPos blockPos) {

        return COLOR_BIOME;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int func_180625_c(BlockPos blockPos) {

        return COLOR_BIOME;
    }

    @Override
    public int getWaterColorMultiplier() {

        return 0xFFFFFF;
    }

	public static boolean isSaltBiome(World world, BlockPos pos) {
		
		 // All three config flags must be true; if any is off, no position counts as salt, even
		 // inside BiomeSalt terrain.
		 if(!(ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled && ConfigArmageddon.salt.saltBiomeRegster)) return false;
		 // func_175667_e is checked first, so func_180494_b is only reached when it passes.
		 if (!world.func_175667_e(pos))
		 {
			 return false;
		 }
		 else return world.func_180494_b(pos) instanceof BiomeSalt;
	}
}
