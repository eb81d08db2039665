/*
 * Sends ClickedOnTrojanPacket through RequestColonyPacketTest.send and compares the returned
 * message keys. The note carries a parasiteKillC of 5, and the player has 8 kills. When he is
 * already a parasite, the reply is alreadyinfected and the note stays. Daytime with the main hand,
 * or night with the empty off hand, gives no messages. At night with the main hand, the reply
 * includes advdisabled, he turns, the note is used and his kills stay at 8.
 */
package com.calvaro.network;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

import org.junit.jupiter.api.Test;

class ClickedOnTrojanPacketTest {

	@Test
	void aNoteTurnsItsReaderOnlyFromTheHandThatHoldsItAtNightAndKeepsTheHigherKillCount() {
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		long time = player.field_70170_p.func_72820_D();
		int kills = parasite.getKills();
		ItemStack note = new ItemStack(SRPCItems.TROJAN_NOTE);
		note.func_77982_d(new NBTTagCompound());
		// The note's count of 5 is below the player's 8, so keeping 8 shows the higher count wins.
		note.func_77978_p().func_74768_a("parasiteKillC", 5);
		player.func_184611_a(EnumHand.MAIN_HAND, note);
		try {
			// Instant turning is switched on so the conversion is visible right after the packet;
			// finally switches it off.
			ConfigMain.items.trustworthyNote.tnInstantTurn = true;
			parasite.setKills(8);
			// already infected: told so, nothing consumed
			parasite.setIsParasite(true);
			assertEquals(Arrays.asList("message.calvaro.alreadyinfected"), RequestColonyPacketTest.send(new ClickedOnTrojanPacket(EnumHand.MAIN_HAND)));
			assertEquals(1, note.func_190916_E());
			parasite.setIsParasite(false);
			// daytime, and an empty hand, do nothing
			player.field_70170_p.func_72877_b(6000);
			assertEquals(Collections.emptyList(), RequestColonyPacketTest.send(new ClickedOnTrojanPacket(EnumHand.MAIN_HAND)));
			player.field_70170_p.func_72877_b(18000);
			assertEquals(Collections.emptyList(), RequestColonyPacketTest.send(new ClickedOnTrojanPacket(EnumHand.OFF_HAND)));
			assertFalse(parasite.isParasite());
			assertEquals(1, note.func_190916_E());
			assertTrue(RequestColonyPacketTest.send(new ClickedOnTrojanPacket(EnumHand.MAIN_HAND)).contains("message.calvaro.advdisabled"));
			assertTrue(parasite.isParasite());
			assertEquals(0, note.func_190916_E());
			assertEquals(8, parasite.getKills());
		} finally {
			ConfigMain.items.trustworthyNote.tnInstantTurn = false;
			parasite.setIsParasite(false);
			parasite.setKills(kills);
			parasite.setHideCooldown(0);
			player.field_70170_p.func_72877_b(time);
			player.field_71071_by.func_174888_l();
			// Item entities and lightning bolts left in the world are removed along with the rest
			// of the state.
			player.field_70170_p.field_72996_f.removeIf(entity -> entity instanceof EntityItem || entity instanceof EntityLightningBolt);
		}
	}
}
