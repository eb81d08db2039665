/*
 * Sends a player's whole parasite state to the client in one packet. The constructor copies each
 * value from the ParasitePlayer and from the player's fear random. writePacket and readPacket move
 * the values field by field, and handle writes them into the matching client-side player. The
 * buffer has no field tags, so writePacket and readPacket must keep the same field order, and a
 * new field must go at the same position in both.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.RenderUtilsTrimmed;
import com.calvaro.entity.IFearRandom;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SyncedRandom;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

/**
 * Packet used to initialize a {@link ParasitePlayer} capability for a player.
 */
public class SRPCStartPacket extends ClientPacket {
	
	/**
	 * The fear random doubles and index are taken from the player's SyncedRandom and restored
	 * together in handle.
	 */
	private double[] rand;
	private int randIndex;
	/**Player ID**/
	private int playerId;
	/**Player Biomass**/
	private int biomass;
	/**Player Max Biomass**/
	private int maxBiomass;
	/**If the player is a parasite**/
	private boolean isParasite;
	/**Player Bloom**/
	private int bloom;
	/**If the player is hiding**/
	private boolean isHiding;
	/**Hiding Cooldown**/
	private int hideCooldown;
	/**If the player was already spammed**/
	private boolean receivedSpam;
	/**Current Booster Attached**/
	private ItemStack booster;
	/**Player's removed chestplate stack**/
	private ItemStack chestplate;
	/**Player's Kill Count**/
	private int kills;
	/**
	 * Read directly from the ParasitePlayer field of the same name and written back directly in
	 * handle.
	 */
	private int headOff;
	/**Player's RNG**/
	private byte rng;
	/**Player's last hit status**/
	private byte hitStatus;
	/**Player's Slicer hit**/
	private int slicerHit;
	/**Player's stored NBT**/
	private NBTTagCompound stored;
	/**Player's Adaptation Resistances**/
	private NBTTagCompound res;

	
	public SRPCStartPacket() {}
	
	public SRPCStartPacket(EntityPlayer player, ParasitePlayer parasitePlayer) {
		// The entity id lets each receiving client find this player, who need not be the client's
		// own player.
		this.playerId = player.func_145782_y();
		this.biomass = parasitePlayer.getBiomass();
		this.maxBiomass = parasitePlayer.getMaxBiomass();
		this.bloom = parasitePlayer.getBloom();
		this.isParasite = parasitePlayer.isParasite();
		this.isHiding = parasitePlayer.isHiding();
		this.hideCooldown = parasitePlayer.getHideCooldown();
		this.receivedSpam = parasitePlayer.hasReceivedSpam();
		this.kills = parasitePlayer.getKills();
		this.booster = parasitePlayer.getBooster();
		this.chestplate = parasitePlayer.getRemovedChestplate();
		this.rng = parasitePlayer.getRng();
		this.hitStatus = parasitePlayer.getHitStatus();
		this.stored = parasitePlayer.getStoredNBT();
		this.headOff = parasitePlayer.headOff;
		this.slicerHit = parasitePlayer.slicerHit;

		this.rand = ((IFearRandom)player).calvaro$getFearRNG().get();
		this.randIndex = ((IFearRandom)player).calvaro$getFearRNG().getIndex();
		this.res = parasitePlayer.writeResNBT(new NBTTagCompound());
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		buf.writeInt(this.playerId);
		buf.writeInt(this.biomass);
		buf.writeInt(this.maxBiomass);
		buf.writeInt(this.bloom);
		buf.writeBoolean(this.isParasite);
		buf.writeBoolean(this.receivedSpam);
		buf.writeBoolean(this.isHiding);
		buf.writeInt(this.hideCooldown);
		buf.writeInt(this.headOff);
		buf.writeInt(this.slicerHit);
		buf.writeInt(this.kills);
		buf.writeByte(this.rng);
		buf.writeByte(this.hitStatus);
		buf.writeInt(this.randIndex);
		// The doubles come after the index, and readPacket reads them at the same point, before
		// the stacks and compounds.
		SyncedRandom.writeDoubles(buf,this.rand);
		buf.func_150788_a(this.booster);
		buf.func_150788_a(this.chestplate);
		buf.func_150786_a(this.stored);
		buf.func_150786_a(this.res);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		this.playerId = buf.readInt();
		this.biomass = buf.readInt();
		this.maxBiomass = buf.readInt();
		this.bloom = buf.readInt();
		this.isParasite = buf.readBoolean();
		this.receivedSpam = buf.readBoolean();
		this.isHiding = buf.readBoolean();
		this.hideCooldown = buf.readInt();
		this.headOff = buf.readInt();
		this.slicerHit = buf.readInt();
		this.kills = buf.readInt();
		this.rng = buf.readByte();
		this.hitStatus = buf.readByte();
		this.randIndex = buf.readInt();
		this.rand = SyncedRandom.readDoubles(buf);
		// A read failure anywhere in this block replaces all four trailing values at once: empty
		// stacks for booster and chestplate, null for stored and an empty compound for res, even
		// if some of them were read before the failure.
		try {
			this.booster = buf.func_150791_c();
			this.chestplate = buf.func_150791_c();
			this.stored = buf.func_150793_b();
			this.res = buf.func_150793_b();
		} catch (IOException e) {
			this.booster = ItemStack.field_190927_a;
			this.chestplate = ItemStack.field_190927_a;
			this.stored = null;
			this.res = new NBTTagCompound();
		}
	}

	@Override
	public void handle(EntityPlayer player) {
		EntityPlayer otherPlayer = SRPCNetwork.proxy.getPlayer(player, player.field_70170_p, this.playerId);
		if(otherPlayer == null) return;
		SyncedRandom syncedRandom = ((IFearRandom)otherPlayer).calvaro$getFearRNG();
		syncedRandom.set(this.rand);
		syncedRandom.setIndex(this.randIndex);
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(otherPlayer);
		if(parasitePlayer == null) return;
		// Renderers are reloaded only when the packet describes the local player and the parasite
		// flag changes. This check must run before setIsParasite overwrites the old value.
		if(player == otherPlayer && parasitePlayer.isParasite() != this.isParasite) RenderUtilsTrimmed.markRenderersForReload(true);
		// Max biomass is applied before biomass, and updateMallFields runs only after biomass and
		// bloom hold their new values.
		parasitePlayer.setMaxBiomass(this.maxBiomass);
		parasitePlayer.setBiomass(this.biomass);
		parasitePlayer.setBloom(this.bloom);
		parasitePlayer.updateMallFields();
		parasitePlayer.setIsParasite(this.isParasite);
		parasitePlayer.setReceivedSpam(this.receivedSpam);
		parasitePlayer.setIsHiding(this.isHiding);
		parasitePlayer.setHideCooldown(this.hideCooldown);
		parasitePlayer.headOff = this.headOff;
		parasitePlayer.slicerHit = this.slicerHit;
		parasitePlayer.setStoredNBT(this.stored);
		parasitePlayer.readResNBT(this.res);
		parasitePlayer.setKills(this.kills);
		parasitePlayer.setBooster(this.booster);
		parasitePlayer.setRemovedChestplate(this.chestplate);
		parasitePlayer.setRng(this.rng);
		parasitePlayer.setHitStatus(this.hitStatus);
	}
}
