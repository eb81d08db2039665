/*
 * Plays one of several client-side particle, sound or item-activation effects, chosen by a type
 * byte, at a position sent with the packet. The sender fills x, y, z and up to three extra doubles
 * whose meaning depends on the type. readPacket and writePacket keep the field order byte, x, y,
 * z, v1, v2, v3. Type values with no matching case do nothing.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.init.SRPCItems;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("unused")
public class MiscParticlePacket extends ClientPacket {
	/**
	 * Effect selector for the switch in handle; the values 0 to 9 have cases.
	 */
	byte type;
	/**
	 * v1 and v2 scale the horizontal flame or cloud velocity for types 1 and 2. The sign of v1
	 * picks the pact item for type 6.
	 */
	double v1, x, y, z, v2, v3;
	
	public MiscParticlePacket() {
	
	}
	
	public MiscParticlePacket(byte type, double x, double y, double z, double v1, double v2, double v3) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.v1 = v1;
		this.v2 = v2;
		this.v3 = v3;
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		type = buffer.readByte();
		x = buffer.readDouble();
		y = buffer.readDouble();
		z = buffer.readDouble();
		v1 = buffer.readDouble();
		v2 = buffer.readDouble();
		v3 = buffer.readDouble();
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeByte(type);
		buffer.writeDouble(x);
		buffer.writeDouble(y);
		buffer.writeDouble(z);
		buffer.writeDouble(v1);
		buffer.writeDouble(v2);
		buffer.writeDouble(v3);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		switch (type) {
			case 3: {
				world.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, x, y, z, 0, 0, 0);
				break;
			}
			// Spawns ten flames at one point with halved Gaussian velocities, so each axis speed
			// is mostly within about plus or minus 1.
			case 0: {
				for (int i = 0; i < 10; i++) {
					double dx = world.field_73012_v.nextGaussian();
					double dy = world.field_73012_v.nextGaussian();
					double dz = world.field_73012_v.nextGaussian();
					world.func_175688_a(EnumParticleTypes.FLAME, x, y, z, dx / 2.0D, dy / 2.0D, dz / 2.0D);
				}
				break;
			}
			case 1: {
				for (int i = 0; i < 10; i++) {
					// gausX and gausZ fall in [0.5, 1.0), so with v1 = 0.4 each flame's x speed
					// lies between 0.2 and 0.4. Vertical speed is a small Gaussian scaled by 0.05.
					double gausX = 0.5D + 0.5D * player.func_70681_au().nextDouble();
					double gausZ = 0.5D + 0.5D * player.func_70681_au().nextDouble();
					world.func_175688_a(EnumParticleTypes.FLAME, x, y, z, v1 * gausX, player.func_70681_au().nextGaussian() * 0.05D, v2 * gausZ);
				}
				break;
			}
			case 2: {
				for (int i = 0; i < 10; i++) {
					double gausX = 0.5D + 0.5D * player.func_70681_au().nextDouble();
					double gausZ = 0.5D + 0.5D * player.func_70681_au().nextDouble();
					// Same spread as type 1, but it uses the GCLOUD particle from ParticleSpawner
					// with the trailing arguments 127, 0, 0.
					ParticleSpawner.spawnParticle(SRPEnumParticle.GCLOUD, x, y, z, v1 * gausX, player.func_70681_au().nextGaussian() * 0.05D, v2 * gausZ, 127, 0, 0);
				}
				break;
			}
			case 4: {
				// Shows the item activation animation with a SIGNAL_JAMMER stack, then runs the
				// same flame burst as type 5.
				Minecraft.func_71410_x().field_71460_t.func_190565_a(new ItemStack(SRPCItems.SIGNAL_JAMMER));
			}
			// falls through: the jammer activation also bursts flames
			case 5: {
				for (int i = 0; i < 10; i++) {
					double dx = world.field_73012_v.nextGaussian();
					double dy = world.field_73012_v.nextGaussian();
					double dz = world.field_73012_v.nextGaussian();
					world.func_175688_a(EnumParticleTypes.FLAME, x, y, z, dx / 2.0D, dy / 2.0D, dz / 2.0D);
				}
				break;
			}
			case 7: {
				Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPSounds.COLONY_1, 2f, 1f));
			}
			case 8: {
				Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPSounds.LENCIA_GROWL, 0.5f, 1f));
				break;
			}
			case 9: {
				for (int i = 0; i < 10; i++) {
					double dx = world.field_73012_v.nextGaussian() * 0.5D;
					double dy = world.field_73012_v.nextGaussian() * 0.5D;
					double dz = world.field_73012_v.nextGaussian() * 0.5D;
					// Scatters ten GSPLASH particles around the point by Gaussian offsets scaled
					// by 0.5, each moving only vertically.
					ParticleSpawner.spawnParticle(SRPEnumParticle.GSPLASH, x + dx, y + dy, z + dz, 0, player.func_70681_au().nextGaussian() * 0.05D, 0, 127, 0, 0);
				}
				break;
			}
			case 6: {
				// A positive v1 shows PACT, and zero or negative shows PACT_RESOLUTE. Both
				// branches play the same two sounds.
				if (v1 > 0) {
					Minecraft.func_71410_x().field_71460_t.func_190565_a(new ItemStack(SRPCItems.PACT));
					Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPSounds.COLONY_1, 2f, 1f));
					Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPSounds.LENCIA_GROWL, 0.5f, 1f));
				} else {
					Minecraft.func_71410_x().field_71460_t.func_190565_a(new ItemStack(SRPCItems.PACT_RESOLUTE));
					Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPSounds.COLONY_1, 2f, 1f));
					Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPSounds.LENCIA_GROWL, 0.5f, 1f));
				}
				break;
			}
		}
	}
}
