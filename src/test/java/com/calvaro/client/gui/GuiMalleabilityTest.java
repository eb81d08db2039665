/*
 * Opens the malleability screen through the client proxy's GUI factory with id 7, clicks the
 * adaptation button for the second resistance and checks that both resistance lists lose that
 * entry. It then sends a bloom update of 1 and checks that the screen no longer holds any
 * adaptation button. The screen's private button list and mouse-click method are reached by
 * reflection, and the finally block undoes the screen, client connection, player fields and
 * parasite state changed here.
 */
package com.calvaro.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.button.AdaptationButton;
import com.calvaro.network.BloomUpdatePacket;
import com.calvaro.proxy.ClientProxyCalvaRo;
import com.calvaro.util.ParasiteInteractions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class GuiMalleabilityTest {

	@SuppressWarnings("unchecked")
	@Test
	void anAdaptationButtonForgetsItsAdaptationAndALowerBloomTakesTheButtonsAway() throws Exception {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		Minecraft mc = Minecraft.func_71410_x();
		Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
		buttons.setAccessible(true);
		Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		click.setAccessible(true);
		parasite.setIsParasite(true);
		parasite.setBloom(2);
		// The two lists stay index-aligned: "fall" pairs with 5 and "cactus" with 3, so removing
		// "cactus" must also drop 3.
		parasite.getResistanceS().addAll(Arrays.asList("fall", "cactus"));
		parasite.getResistanceI().addAll(Arrays.asList(5, 3));
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		try (ClientThreadRecorder client = new ClientThreadRecorder(steve, steve)) {
			mc.func_147108_a((GuiScreen) new ClientProxyCalvaRo().getClientGuiElement(7, steve, new WorldClient(new WorldProvider()), 0, 0, 0));
			GuiMalleability screen = (GuiMalleability) mc.field_71462_r;
			// Index 1 of the button list is the cactus button, confirmed by its res field before
			// the click lands on its own x and y.
			GuiButton cactus = ((List<GuiButton>) buttons.get(screen)).get(1);
			assertEquals("cactus", ((AdaptationButton) cactus).res);
			click.invoke(screen, cactus.field_146128_h, cactus.field_146129_i, 0);
			assertEquals(Arrays.asList("fall"), parasite.getResistanceS());
			assertEquals(Arrays.asList(5), parasite.getResistanceI());
			SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(steve.func_145782_y(), 1, true, false), steve);
			// The bloom packet's client work is queued on the recorder, so the screen only
			// rebuilds its buttons once the tasks run.
			client.runTasks();
			assertTrue(((List<GuiButton>) buttons.get(screen)).stream().noneMatch(b -> b instanceof AdaptationButton));
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
			mc.func_147108_a(null);
			steve.field_71070_bA = null;
			parasite.getResistanceS().clear();
			parasite.getResistanceI().clear();
			parasite.setBloom(0);
			parasite.updateMallFields();
			parasite.updateMaxBiomass();
			parasite.setIsParasite(false);
		}
	}
}
