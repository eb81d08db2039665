/*
 * Syncs a player's bloom level to the client. When the packet concerns the local player and
 * announce is set, handle first compares the old and new bloom against configured ability
 * thresholds and prints an unlock message for each one crossed upward. It then stores the bloom,
 * recomputes malleability fields and max biomass, and refreshes the malleability screen. Packets
 * flagged as decreased also play a sound and show large explosion particles at that player.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiHelper;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.potion.PotionWatched;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class BloomUpdatePacket extends ClientPacket
{
	int playerId;
	int bloom;
	/**
	 * Marks a drop in bloom; only such packets produce the sound and particles.
	 */
	boolean decreased;
	/**
	 * When false, the unlock messages are suppressed even for the local player.
	 */
	boolean announce;
	
	public BloomUpdatePacket() {}
	
	/**
	 * Convenience form that always announces.
	 */
	public BloomUpdatePacket(int playerId, int bloom, boolean decreased)
	{
		this.playerId = playerId;
		this.bloom = bloom;
		this.decreased = decreased;
		this.announce = true;
	}
	
	public BloomUpdatePacket(int playerId, int bloom, boolean decreased, boolean announce)
	{
		this.playerId = playerId;
		this.bloom = bloom;
		this.decreased = decreased;
		this.announce = announce;
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf)
	{
		buf.writeInt(playerId);
		buf.writeInt(bloom);
		buf.writeBoolean(decreased);
		buf.writeBoolean(announce);
	}

	@Override
	public void readPacket(@Nonnull PacketBuffer buf)
	{
		playerId = buf.readInt();
		bloom = buf.readInt();
		decreased = buf.readBoolean();
		announce = buf.readBoolean();
	}

	@Override
	public void handle(EntityPlayer player)
	{
		World world = player.field_70170_p;
		EntityPlayer sp = SRPCNetwork.proxy.getPlayer(player, world, playerId);
		if (sp == null)
			return;
		
		ParasitePlayer pp = ParasiteInteractions.getInstance(sp);
		if (pp == null)
			return;
		
		if (sp == player && announce)
			announceAbilities(player, pp.getBloom(), bloom);
		pp.setBloom(bloom);
		pp.updateMallFields();
		pp.updateMaxBiomass();
		GuiHelper.updateMallScreen(player, sp);
		// Non-decreasing updates stop here, after the data and screen are already updated.
		if (!decreased)
			return;
		
		world.func_184133_a(player, sp.func_180425_c(), SoundEvents.field_187945_hs, SoundCategory.PLAYERS, 1.5F, 1.0F);
		world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, sp.field_70165_t, sp.field_70163_u + (double)(sp.field_70131_O / 2.0F), sp.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
		
        // Three jittered bursts follow the centred one, each offset by a Gaussian scaled by 0.1
        // per axis.
        for (int i = 0; i < 3; ++i)
        {
		    double d0 = world.field_73012_v.nextGaussian() * 0.1D;
		    double d1 = world.field_73012_v.nextGaussian() * 0.1D;
		    double d2 = world.field_73012_v.nextGaussian() * 0.1D;
		    world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, sp.field_70165_t + d0, sp.field_70163_u + (double)(sp.field_70131_O / 2.0F) + d1, sp.field_70161_v + d2, 0.0D, 0.0D, 0.0D, new int[0]);
		}
	}
	
	/**
	 * Prints one message for each enabled ability whose bloom threshold lies in (prev, now], so a
	 * large jump can print several at once. For example, with hidingBloom 5, prev 3 and now 6, the
	 * hiding message is shown, while prev 5 and now 8 shows nothing. Some checks also require the
	 * matching SRP mob to be enabled.
	 */
	public static void announceAbilities(EntityPlayer player, int prev, int now)
	{
		if (qualifies(prev, now, ConfigMain.bloom.hidingBloom))	
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.hiding", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		if (ConfigMain.bloom.doClimbing && qualifies(prev, now, ConfigMain.bloom.climbingBloom))	
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.climbing", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		if (ConfigMain.bloom.doLeer && qualifies(prev, now, ConfigMain.bloom.leerBloom))
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.leer", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		if (ConfigMain.bloom.doLeerNak && SRPConfigMobs.nakEnabled && qualifies(prev, now, ConfigMain.bloom.leerNakBloom))
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.leernak", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		if (ConfigMain.bloom.doLeap && qualifies(prev, now, ConfigMain.bloom.leapBloom))
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.leap", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		if (ConfigMobs.latch.enabled && qualifies(prev, now, ConfigMobs.latch.minBloom))
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.latch", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		// The succor and orb messages are exclusive. The orb message is considered only when the
		// succor branch fails because it is off, SRP flam is disabled or its threshold was not
		// crossed, so at most one of the two is ever printed.
		if (ConfigMain.bloom.doFlam && SRPConfigMobs.flamEnabled && qualifies(prev, now, ConfigMain.bloom.flamBloom))
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.succor", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
		else if (ConfigMain.bloom.doOrb && qualifies(prev, now, ConfigMain.bloom.orbBloom))
			player.func_146105_b(new TextComponentTranslation("message.calvaro.unlock.orb", new Object[0]).func_150255_a(PotionWatched.redStyle), false);
	}
	
	/**
	 * Upward crossing test: true only when prev is below thresh and now has reached it. A drop or
	 * an unchanged value never qualifies.
	 */
	private static boolean qualifies(int prev, int now, int thresh)
	{
		return prev < thresh && now >= thresh;
	}
}
