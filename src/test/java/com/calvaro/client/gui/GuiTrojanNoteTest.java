/*
 * Opens the trojan note screen with the note in the main hand and the world time set to 18000,
 * then clicks at the horizontal centre by reflection. Three clicks on the accept row keep the
 * screen open without giving the WATCHED effect, and one click 20 pixels lower closes it, still
 * without the effect. The original time is restored, the screen closed and the inventory cleared
 * afterwards.
 */
package com.calvaro.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class GuiTrojanNoteTest {

	@Test
	void threeAcceptsOnlyWarnAndDenyClosesWithoutTellingTheServer() throws Exception {
		EntityPlayerMP player = TestHost.HOST.player;
		Minecraft mc = Minecraft.func_71410_x();
		long time = player.field_70170_p.func_72820_D();
		Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		click.setAccessible(true);
		player.field_70170_p.func_72877_b(18000);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.TROJAN_NOTE));
		SimpleNetworkWrapper.clientConnection = player.field_71135_a;
		try {
			GuiTrojanNote screen = new GuiTrojanNote(player.field_70170_p, player, EnumHand.MAIN_HAND);
			mc.func_147108_a(screen);
			// Accept sits at six eighths of the screen height plus 5, so on a 240-high screen the
			// click y is 185 and the deny click lands at 205.
			int x = screen.field_146294_l / 2, accept = screen.field_146295_m * 6 / 8 + 5;
			for (int i = 0; i < 3; i++) click.invoke(screen, x, accept, 0);
			assertSame(screen, mc.field_71462_r);
			assertFalse(player.func_70644_a(SRPCPotions.WATCHED));
			click.invoke(screen, x, accept + 20, 0);
			assertNull(mc.field_71462_r);
			assertFalse(player.func_70644_a(SRPCPotions.WATCHED));
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
			mc.func_147108_a(null);
			player.field_70170_p.func_72877_b(time);
			player.field_71071_by.func_174888_l();
		}
	}
}
