/*
 * Follows the trojan note from use to conversion. With the client proxy in place and a client
 * player created, using the note at time 18000 and running scheduled tasks opens GuiTrojanNote.
 * The server proxy then goes back, and the client connection is pointed at the player's server
 * handler, so the screen's clicks reach the server. Four clicks at the accept spot close the
 * screen and give WATCHED. Up to 700 player updates then run until he is a parasite, alive and
 * back in survival. Proxy, connection, screen, mode, time, inventory, floor and position are all
 * restored.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiTrojanNote;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.proxy.ClientProxyCalvaRo;
import com.calvaro.proxy.ISRPCotesiaProxy;
import com.calvaro.util.ParasiteInteractions;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class ItemTrojanNoteTest {

	@Test
	void aTrojanNoteOpensItsScreenWhoseAcceptTurnsThePlayerIntoAParasite() throws Exception {
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		Minecraft mc = Minecraft.func_71410_x();
		ISRPCotesiaProxy serverProxy = SRPCNetwork.proxy;
		long time = player.field_70170_p.func_72820_D();
		GameType mode = player.field_71134_c.func_73081_b();
		// The note only acts at night, and time 18000 is used for night here as in the packet
		// test.
		player.field_70170_p.func_72877_b(18000);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.TROJAN_NOTE));
		// ground under the player, who lives through the cutscene's ticks
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		// A block at 0, 64, 0 with the player moved to 0.5, 65, 0.5 puts him on solid ground for
		// the updates below.
		BlockPos floor = new BlockPos(0, 64, 0);
		player.field_70170_p.func_175656_a(floor, Blocks.field_150343_Z.func_176223_P());
		player.func_70634_a(0.5, 65, 0.5);
		try {
			SRPCNetwork.proxy = new ClientProxyCalvaRo();
			mc.field_71439_g = new EntityPlayerSP(new WorldClient(new WorldProvider()));
			SRPCItems.TROJAN_NOTE.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
			mc.runScheduledTasks();
			assertTrue(mc.field_71462_r instanceof GuiTrojanNote);
			SRPCNetwork.proxy = serverProxy;
			SimpleNetworkWrapper.clientConnection = player.field_71135_a;
			// The click handler is protected, so it is reached by reflection and made accessible.
			Method click = net.minecraft.client.gui.GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
			click.setAccessible(true);
			GuiTrojanNote screen = (GuiTrojanNote) mc.field_71462_r;
			// Each click lands at half the screen width and 6/8 of its height plus 5; four clicks
			// are sent before the screen is expected to be closed.
			for (int i = 0; i < 4; i++) click.invoke(screen, screen.field_146294_l / 2, screen.field_146295_m * 6 / 8 + 5, 0);
			assertNull(mc.field_71462_r);
			assertTrue(player.func_70644_a(SRPCPotions.WATCHED));
			// The loop stops as soon as he is a parasite, with 700 updates as the upper bound.
			for (int i = 0; i < 700 && !parasite.isParasite(); i++) player.func_70071_h_();
			assertTrue(parasite.isParasite());
			assertTrue(player.func_70089_S());
			// the cutscene's spectator mode gives way to the survival mode the player had
			assertEquals(GameType.SURVIVAL, player.field_71134_c.func_73081_b());
		} finally {
			SRPCNetwork.proxy = serverProxy;
			// The connection is set back to null so that no later test routes client packets to
			// this player.
			SimpleNetworkWrapper.clientConnection = null;
			mc.field_71439_g = null;
			mc.func_147108_a(null);
			parasite.setIsParasite(false);
			player.func_71033_a(mode);
			player.field_70170_p.func_72877_b(time);
			player.field_71071_by.func_174888_l();
			player.field_70170_p.func_175698_g(floor);
			player.func_70634_a(x, y, z);
		}
	}
}
