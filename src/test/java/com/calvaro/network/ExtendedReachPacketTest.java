/*
 * Drives ExtendedReachPacket through the real packet handler as though the test player's client
 * had sent it, and checks when the server lets the hit land. Pointing
 * SimpleNetworkWrapper.clientConnection at the player's own connection lets sendToServer deliver
 * the packet in place, so each assertion can read the villager's state right after the send. The
 * finally block clears that connection, empties both hands and removes the villager, so later
 * tests start from the same host.
 */
package com.calvaro.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class ExtendedReachPacketTest {

	@Test
	void aReachAttackNeedsTheWeaponInTheMainHandAndTheTargetWithinItsReach() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityVillager villager = new EntityVillager(steve.field_70170_p);
		double reach = ConfigMain.guandao.reach;
		steve.field_70170_p.func_72838_d(villager);
		// Routes sendToServer into this player's server-side connection. It has to be set before
		// any send and cleared afterwards.
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		try {
			steve.func_184611_a(EnumHand.OFF_HAND, new ItemStack(SRPCItems.SPARSE_CHITIN_GUANDAO));
			// The weapon is only in the off hand here, and reach - 1 puts the villager inside
			// reach. The unchanged comparison that follows therefore shows that the hand alone
			// blocks the hit.
			villager.func_70107_b(steve.field_70165_t + reach - 1, steve.field_70163_u, steve.field_70161_v);
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ExtendedReachPacket(EnumHand.OFF_HAND, villager));
			assertEquals(villager.func_110138_aP(), villager.func_110143_aJ());
			steve.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
			steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.SPARSE_CHITIN_GUANDAO));
			// The weapon is now in the main hand, and reach + 1 puts the villager just beyond
			// reach. Distance is the only reason this second send changes nothing.
			villager.func_70107_b(steve.field_70165_t + reach + 1, steve.field_70163_u, steve.field_70161_v);
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ExtendedReachPacket(EnumHand.MAIN_HAND, villager));
			assertEquals(villager.func_110138_aP(), villager.func_110143_aJ());
			villager.func_70107_b(steve.field_70165_t + reach - 1, steve.field_70163_u, steve.field_70161_v);
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ExtendedReachPacket(EnumHand.MAIN_HAND, villager));
			// Only the third send, with the main hand and reach - 1, is expected to change the
			// compared values.
			assertEquals(true, villager.func_110143_aJ() < villager.func_110138_aP());
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			steve.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
			steve.field_70170_p.func_72900_e(villager);
		}
	}
}
