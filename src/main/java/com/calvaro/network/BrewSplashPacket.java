/*
 * Plays a potion-style splash effect on the client at a given point. It tints particles with an
 * RGB colour sent by the server. Eight item-crack particles fly up from the point, followed by 100
 * instant-spell particles spread outward in random directions and coloured from the packet. A
 * neutral sound ends the effect. Only handle uses the fields, after readPacket has read them in
 * the order writePacket wrote them.
 */
package com.calvaro.network;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class BrewSplashPacket extends ClientPacket
{
	double x;
	double y;
	double z;
	/**
	 * Packed 0xRRGGBB; bits above the low 24 are ignored when unpacked.
	 */
	int color;
	
	public BrewSplashPacket() {}
	
	public BrewSplashPacket(Vec3d pos, int c)
	{
		this.x = pos.field_72450_a;
		this.y = pos.field_72448_b;
		this.z = pos.field_72449_c;
		this.color = c;
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf)
	{
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		color = buf.readInt();
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf)
	{
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeInt(color);
	}

	@Override
	public void handle(EntityPlayer player)
	{
		World world = player.field_70170_p;
		Random rand = world.field_73012_v;
        // ITEM_CRACK takes the item's numeric id as its extra argument, which selects the texture
        // the fragments use.
        int[] potionData = new int[] {Item.func_150891_b(Items.field_185155_bH)}; 
        for (int i = 0; i < 8; i++)
        {
            // Horizontal speed is a Gaussian scaled by 0.15, and vertical speed is always upward,
            // between 0 and 0.2.
            world.func_175688_a(EnumParticleTypes.ITEM_CRACK, x, y, z, world.field_73012_v.nextGaussian() * 0.15D, world.field_73012_v.nextDouble() * 0.2D, world.field_73012_v.nextGaussian() * 0.15D, potionData);
        }
        
        // Unpacks the colour into 0..1 floats; for example, 0xFF8000 gives 255, 128 and 0, which
        // become 1.0, about 0.502 and 0.0.
        int cr = (color >> 16 & 0xFF);
        int cg = (color >> 8 & 0xFF);
        int cb = (color & 0xFF);
        float fr = (float)cr / 255.0F;
        float fg = (float)cg / 255.0F;
        float fb = (float)cb / 255.0F;
        
		for (int i = 0; i < 100; i++)
		{
			// Each particle gets a speed in [0, 4) along a random angle. It spawns 0.1 of that
			// velocity away from the point, so within 0.4 horizontally and 0.3 above y, and rises
			// at 0.01 to 0.51.
			double mult = world.field_73012_v.nextDouble() * 4.0D;
		    double a = world.field_73012_v.nextDouble() * 3.141592653589793D * 2.0D;
		    double mx = Math.cos(a) * mult;
		    double my = 0.01D + world.field_73012_v.nextDouble() * 0.5D;
		    double mz = Math.sin(a) * mult;
		    // A per-particle factor of 0.75 to 1.0 darkens the colour slightly; for example, a red
		    // of 1.0 at scale 0.8 becomes 0.8.
		    float scale = 0.75F + rand.nextFloat() * 0.25F;
		    
        	// Spawning through the client's particle manager returns the particle so it can be
        	// tinted. A null result means nothing was spawned and is skipped.
        	Particle particle = Minecraft.func_71410_x().field_71452_i.func_178927_a(EnumParticleTypes.SPELL_INSTANT.func_179348_c(), x + mx * 0.1D, y + 0.3D, z + mz * 0.1D, mx, my, mz);
        	if (particle != null)
        	{
        		particle.func_70538_b(fr * scale, fg * scale, fb * scale);
        		particle.func_70543_e((float)mult);
        	}
		}
		
		// Volume 1.0 with the pitch varied between 0.9 and 1.0 per splash.
		world.func_184134_a(x, y, z, SoundEvents.field_187825_fO, SoundCategory.NEUTRAL, 1.F, world.field_73012_v.nextFloat() * 0.1F + 0.9F, false);
	}
}
