/*
 * Owns the mod's one network channel, "calvaro:channel", and the sided proxy that FML fills in
 * with the client or server class. The helpers send a StrangeMessagePacket to one player, or a
 * WarnPlayersPacket to one player, to everyone, or to one dimension. If text is given, they also
 * deliver it through func_146105_b to matching players on the server's player list. KILL applies a
 * chain of calls to a living entity with the given damage source.
 */
package com.calvaro;

import com.calvaro.network.StrangeMessagePacket;
import com.calvaro.network.WarnPlayersPacket;
import com.calvaro.proxy.ISRPCotesiaProxy;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class SRPCNetwork {
	
	/**
	 * Every packet registered in CalvaRoMod goes through this wrapper.
	 */
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("calvaro:channel");

	@SidedProxy(
					clientSide = "com.calvaro.proxy.ClientProxyCalvaRo",
					serverSide = "com.calvaro.proxy.ServerProxyCalvaRo")
	public static ISRPCotesiaProxy proxy;
	
	/**
	 * The formatted and raw variants differ only in the last constructor argument: true here,
	 * false in the Raw form.
	 */
	public static void sendPlayerMessage(EntityPlayerMP player, String message, int div, int read) {
		PACKET_HANDLER.sendTo(new StrangeMessagePacket(message, div, read, true), player);
	}
	
	public static void sendPlayerMessageRaw(EntityPlayerMP player, String message, int div, int read) {
		PACKET_HANDLER.sendTo(new StrangeMessagePacket(message, div, read, false), player);
	}
	
	/**
	 * Uses the defaults div 10 and read 20.
	 */
	public static void sendPlayerMessage(EntityPlayerMP player, String message) {
		sendPlayerMessage(player, message, 10, 20);
	}
	
	public static void sendPlayerMessageRaw(EntityPlayerMP player, String message) {
		sendPlayerMessageRaw(player, message, 10, 20);
	}
	
	/**
	 * The packet is sent even when text is null; the text is only delivered when present, with
	 * status as the flag.
	 */
	public static void warnParasitePlayer(EntityPlayerMP player, @Nullable ITextComponent text, boolean status, int warning) {
		PACKET_HANDLER.sendTo(new WarnPlayersPacket(warning), player);
		if(text == null) return;
		player.func_146105_b(text, status);
	}
	
	/**
	 * All clients receive the packet, but the text goes only to players that
	 * ParasiteInteractions.isParasite accepts. If the world is not a WorldServer, the packet is
	 * still sent and the text is skipped.
	 */
	public static void warnAllParasitePlayers(World world, @Nullable ITextComponent text, boolean status, int warning) {
		PACKET_HANDLER.sendToAll(new WarnPlayersPacket(warning));
		if(text == null) return;
		if(world instanceof WorldServer) {
			WorldServer ws = (WorldServer) world;
			MinecraftServer server = ws.func_73046_m();
			if(server != null && !server.func_184103_al().func_181057_v().isEmpty()) {
				for(EntityPlayer player : server.func_184103_al().func_181057_v()) {
					if(ParasiteInteractions.isParasite(player)) {
						player.func_146105_b(text, status);
					}
				}
			}
		}
	}
	
	/**
	 * Uses the two-argument WarnPlayersPacket with false, and sends the text to every listed
	 * player with no parasite check.
	 */
	public static void warnAllPlayers(World world, @Nullable ITextComponent text, boolean status, int warning) {
		PACKET_HANDLER.sendToAll(new WarnPlayersPacket(warning, false));
		if(text == null) return;
		if(world instanceof WorldServer) {
			WorldServer ws = (WorldServer) world;
			MinecraftServer server = ws.func_73046_m();
			if(server != null && !server.func_184103_al().func_181057_v().isEmpty()) {
				for(EntityPlayer player : server.func_184103_al().func_181057_v()) {
					player.func_146105_b(text, status);
				}
			}
		}
	}
	
	/**
	 * Packet and text are both limited to the world's dimension id: each player's field_71093_bK
	 * must equal it, and the player must pass isParasite. The null text check still applies here.
	 */
	public static void warnAllParasitePlayersInDim(World world, ITextComponent text, boolean status, int warning) {
		PACKET_HANDLER.sendToDimension(new WarnPlayersPacket(warning), world.field_73011_w.getDimension());
		if(text == null) return;
		if(world instanceof WorldServer) {
			WorldServer ws = (WorldServer) world;
			MinecraftServer server = ws.func_73046_m();
			if(server != null && !server.func_184103_al().func_181057_v().isEmpty()) {
				for(EntityPlayer player : server.func_184103_al().func_181057_v()) {
					if(player.field_71093_bK == world.field_73011_w.getDimension() && ParasiteInteractions.isParasite(player)) {
						player.func_146105_b(text, status);
					}
				}
			}
		}
	}
	
	/**
	 * Like warnAllParasitePlayersInDim, but with no parasite filter and with the false form of
	 * WarnPlayersPacket.
	 */
	public static void warnAllPlayersInDim(World world, ITextComponent text, boolean status, int warning) {
		PACKET_HANDLER.sendToDimension(new WarnPlayersPacket(warning, false), world.field_73011_w.getDimension());
		if(text == null) return;
		if(world instanceof WorldServer) {
			WorldServer ws = (WorldServer) world;
			MinecraftServer server = ws.func_73046_m();
			if(server != null && !server.func_184103_al().func_181057_v().isEmpty()) {
				for(EntityPlayer player : server.func_184103_al().func_181057_v()) {
					if(player.field_71093_bK == world.field_73011_w.getDimension()) {
						player.func_146105_b(text, status);
					}
				}
			}
		}
	}
	
	/**
	 * Passes the source, the value func_110143_aJ returns, and one plus that value to
	 * func_94547_a. It then sets the entity's values to zero with func_70606_j and func_110149_m,
	 * and finally calls func_70645_a with the source.
	 */
	public static void KILL(EntityLivingBase living, DamageSource source) {
        living.func_110142_aN().func_94547_a(source, living.func_110143_aJ(), 1.0F + living.func_110143_aJ());
        
        living.func_70606_j(0.0F);
        
        living.func_110149_m(0.0F);
        living.func_70645_a(source);
	}

}
