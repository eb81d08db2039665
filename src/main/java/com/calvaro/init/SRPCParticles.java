/*
 * Spawns the mod's custom client-side particles by numeric id and hands them to the client's
 * particle manager, returning the particle or null. Both overloads end in the boolean one, which
 * first checks that the client objects it needs exist, then applies the player's particle setting
 * through a shared toggle, then builds the particle for id 0 or 1.
 */
package com.calvaro.init;

import com.calvaro.particle.ParticleIncense;
import com.calvaro.particle.ParticleSaltDust;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class SRPCParticles {

	public static final Minecraft MINECRAFT = Minecraft.func_71410_x();

	// On the "decreased" particle setting, every other particle is skipped
	private static boolean PARTICLE_JAMMER = false;

	/**
	 * Respects the particle setting. Use the other overload with always set to true to bypass it.
	 */
	public static Particle spawnParticle(int id, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int...args) {
		return spawnParticle(id, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, false, args);
	}

	public static Particle spawnParticle(int id, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, boolean always, int...args) {
		// If the client or any object it needs here is null, nothing can be spawned, so the method
		// returns null.
		if (MINECRAFT == null || MINECRAFT.field_71441_e == null || MINECRAFT.func_175606_aa() == null || MINECRAFT.field_71452_i == null) {
            return null;
        } else {

        	if (!always) {
            	int canSpawn = MINECRAFT.field_71474_y.field_74362_aa;
                // Setting 0 spawns everything, 1 spawns every other call, and 2 or more spawns
                // nothing.
                if (canSpawn >= 2) {
                    return null;
                }

                if (canSpawn == 1 && PARTICLE_JAMMER) {
                	PARTICLE_JAMMER = false;
                	return null;
                }
            }

        	// Set even for always calls and unknown ids, so either of these makes the next call on
        	// the reduced setting be skipped.
        	PARTICLE_JAMMER = true;

            Particle particle = null;
    		if (id == 0) {
    			// For id 0, args[0] is a block state id and must be present.
    			IBlockState iblockstate = Block.func_176220_d(args[0]);
                if (iblockstate.func_177230_c() != Blocks.field_150350_a && iblockstate.func_185901_i() == EnumBlockRenderType.INVISIBLE) {
                	return null;
                }

                int i = MINECRAFT.func_184125_al().func_189991_a(iblockstate, MINECRAFT.field_71441_e, new BlockPos(xCoordIn, yCoordIn, zCoordIn));
                if (iblockstate.func_177230_c() instanceof BlockFalling) {
                	i = ((BlockFalling)iblockstate.func_177230_c()).func_189876_x(iblockstate);
                }

                // Unpacks the packed colour, so 0xFF8040 gives 1.0, about 0.502 and about 0.251.
                float f = (float)(i >> 16 & 255) / 255.0F;
                float f1 = (float)(i >> 8 & 255) / 255.0F;
                float f2 = (float)(i & 255) / 255.0F;

    			particle = new ParticleSaltDust(MINECRAFT.field_71441_e, xCoordIn, yCoordIn, zCoordIn, f, f1, f2, 0.001);
    		} else if (id == 1) {
    			particle = new ParticleIncense(MINECRAFT.field_71441_e, xCoordIn, yCoordIn, zCoordIn, 0D, 0D, 0D);
    			particle.func_70538_b(0.8392157F, 0F, 0.05490196F);
    			particle.func_82338_g(0.5F);
    			((ParticleIncense)particle).setBaseSpellTextureIndex(144);
    		}
    		// Ids other than 0 and 1 build nothing.
    		if (particle == null) {
    			return null;
    		}

    		MINECRAFT.field_71452_i.func_78873_a(particle);
    		return particle;
        }
	}

}
