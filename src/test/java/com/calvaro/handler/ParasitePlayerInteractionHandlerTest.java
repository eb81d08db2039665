/*
 * Drives PlayerInteractEvent.EntityInteractSpecific and the mod's packets for three
 * parasite-player interactions. An EMF reader used on an enhanced villager stores a known bounty
 * position with the dimension in its NBT. An Ata turns a held enchanting table into the HI
 * enchanting table item and dies, but does nothing for an empty hand. A bloodstained saddle
 * saddles a mudo only when it is factory-spawned, managed by steve and not listed in saddleables.
 * Riding then goes through MountPacket and SendMountStatePacket checks on the server side. Each
 * test restores steve's hand, inventory or cooldowns, the spawned entities and parasite state in
 * finally.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.network.MountPacket;
import com.calvaro.network.SendMountStatePacket;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.ThreatInteractions;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityAta;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class ParasitePlayerInteractionHandlerTest {

	@Test
	void theEmfReaderStoresTheFoundBountyWithItsDimension() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityVillager enhanced = new EntityVillager(steve.field_70170_p);
		// Marks the villager enhanced, the case in which the reader is expected to record the
		// bounty.
		ThreatInteractions.getInstance(enhanced).setEnhanced(true);
		SRPCWorldData data = SRPCWorldData.get(steve.field_70170_p);
		BlockPos bounty = new BlockPos(20, 64, 20);
		data.addBounty(bounty);
		ItemStack reader = new ItemStack(SRPCItems.EMF_READER);
		steve.func_184611_a(EnumHand.MAIN_HAND, reader);
		try {
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, enhanced, new Vec3d(0, 1, 0)));
			NBTTagCompound tag = reader.func_77978_p();
			assertEquals(bounty, NBTUtil.func_186861_c(tag.func_74775_l("foundBounty")));
			// Type 3 is the NBT int tag, so the dimension must be stored as an int.
			assertTrue(tag.func_150297_b("dim", 3));
			assertEquals(steve.field_70170_p.field_73011_w.getDimension(), tag.func_74762_e("dim"));
		} finally {
			data.removeBounty(bounty);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			// Clears the reader's cooldown so later uses of the item are not blocked.
			steve.func_184811_cZ().func_185145_a(SRPCItems.EMF_READER, 0);
		}
	}

	@Test
	void anAtaTurnsAnEnchantingTableButNotAnEmptyHandIntoTheHiTable() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		EntityAta ata = new EntityAta(steve.field_70170_p);
		steve.field_70170_p.func_72838_d(ata);
		parasite.setIsParasite(true);
		try {
			// With an empty hand nothing is given and the Ata lives.
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, ata, new Vec3d(0, 1, 0)));
			assertFalse(steve.field_71071_by.func_70431_c(new ItemStack(SRPCItems.HI_ENCHANTING_TABLE_ITEM)));
			assertTrue(ata.func_70089_S());
			ItemStack table = new ItemStack(Blocks.field_150381_bn);
			steve.func_184611_a(EnumHand.MAIN_HAND, table);
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, ata, new Vec3d(0, 1, 0)));
			// The held table stack is used up, the new item is in the inventory, and the Ata is no
			// longer alive.
			assertTrue(table.func_190926_b());
			assertTrue(steve.field_71071_by.func_70431_c(new ItemStack(SRPCItems.HI_ENCHANTING_TABLE_ITEM)));
			assertFalse(ata.func_70089_S());
		} finally {
			// Empties steve's inventory so the HI table item does not carry over.
			steve.field_71071_by.func_174888_l();
			steve.field_70170_p.field_72996_f.remove(ata);
			parasite.setIsParasite(false);
		}
	}

	private static void interact(EntityPlayerMP player, EntityMudo mudo) {
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, EnumHand.MAIN_HAND, mudo, new Vec3d(0, 1, 0)));
	}

	@Test
	void aParasitePlayerSaddlesAndRidesHisOwnParasite() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		EntityMudo mudo = new EntityMudo(steve.field_70170_p);
		mudo.func_70107_b(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v);
		steve.field_70170_p.func_72838_d(mudo);
		parasite.setIsParasite(true);
		// Makes packets sent with sendToServer below arrive through steve's connection, so
		// server-side checks run against him.
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		try {
			steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.BLOODSTAINED_SADDLE));
			interact(steve, mudo);
			// The first saddle attempt fails while the mudo is neither factory-spawned nor managed
			// by steve.
			assertFalse(ParasiteInteractions.isSaddled(mudo));
			ParasiteInteractions.setFactorySpawned(mudo, true);
			ParasiteInteractions.setManager(mudo, steve);
			// the saddleables list, a blacklist by default, keeps a listed parasite unsaddled
			ConfigMain.items.saddleables = new String[] {"srparasites.mudo"};
			interact(steve, mudo);
			// With the list empty again, the third attempt saddles the mudo.
			ConfigMain.items.saddleables = new String[0];
			assertFalse(ParasiteInteractions.isSaddled(mudo));
			interact(steve, mudo);
			assertTrue(ParasiteInteractions.isSaddled(mudo));
			// With an empty hand, interacting asks to mount; runTasks runs the queued client
			// tasks, whose request mounts steve on the server side.
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			try (ClientThreadRecorder client = new ClientThreadRecorder(steve, steve)) {
				interact(steve, mudo);
				client.runTasks();
			}
			assertSame(mudo, steve.func_184187_bx());
			// the server mounts only the sender, and only onto a parasite flagged for him
			steve.func_184210_p();
			IRideableParasite rideable = (IRideableParasite) mudo;
			// -5 matches no entity id, so the mount request is refused.
			rideable.calvaro$setMountFlag(-5);
			SRPCNetwork.PACKET_HANDLER.sendToServer(new MountPacket(steve.func_145782_y(), mudo.func_145782_y(), true));
			assertNull(steve.func_184187_bx());
			rideable.calvaro$setMountFlag(steve.func_145782_y());
			SRPCNetwork.PACKET_HANDLER.sendToServer(new MountPacket(steve.func_145782_y(), mudo.func_145782_y(), true));
			assertSame(mudo, steve.func_184187_bx());
			// the rider sets only the two low fly bits; the ground bit is the server's
			mudo.field_70122_E = false;
			// Worked: 7 is binary 111; only the low two bits, 3, are taken from the rider, and
			// with field_70122_E false the ground bit stays off.
			rideable.calvaro$setFlyState((byte) 7);
			SRPCNetwork.PACKET_HANDLER.sendToServer(new SendMountStatePacket((EntityParasiteBase & IRideableParasite) rideable));
			assertEquals(3, rideable.calvaro$getFlyState());
		} finally {
			// Resets the connection so later sends are not routed through steve.
			SimpleNetworkWrapper.clientConnection = null;
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			steve.func_184210_p();
			steve.field_70170_p.field_72996_f.remove(mudo);
			parasite.setIsParasite(false);
		}
		// The finally block's dismount must leave steve riding nothing.
		assertNull(steve.func_184187_bx());
	}
}
