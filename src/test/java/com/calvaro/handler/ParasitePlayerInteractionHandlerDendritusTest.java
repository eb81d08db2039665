/*
 * Checks that feeding an EntityPDispatcher to a parasite player who holds dendritus block items
 * roots a dendritus in the floor under it and records it in SRPCWorldData. Stone is laid at a
 * first spot and at a near spot 40 blocks east, and obsidian 200 blocks east. The first spot is
 * planted; the near one is refused with an in-range message naming the first; the obsidian is
 * refused and stays as it was. One seed is used in all. The world data is snapshotted to NBT and
 * loaded back in finally, and all three blocks are cleared.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCWorldData;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;


import org.junit.jupiter.api.Test;

class ParasitePlayerInteractionHandlerDendritusTest {

	/**
	 * Centres the dispatcher one block above the floor block, so the floor is the block under it.
	 */
	private static void feed(EntityPlayerMP player, World world, BlockPos floor) {
		EntityPDispatcher dispatcher = new EntityPDispatcher(world);
		dispatcher.func_70107_b(floor.func_177958_n() + 0.5, floor.func_177956_o() + 1, floor.func_177952_p() + 0.5);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, EnumHand.MAIN_HAND, dispatcher, new Vec3d(0, 1, 0)));
	}

	@Test
	void aDispatcherRootsADendritusOnlyAwayFromOthersAndIntoSoftGround() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		boolean wasParasite = parasite.isParasite();
		SRPCWorldData data = SRPCWorldData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		BlockPos first = new BlockPos(-4700, 64, 3000), near = first.func_177982_a(40, 0, 0), hard = first.func_177982_a(200, 0, 0);
		ItemStack seeds = new ItemStack(new ItemBlock(SRPCBlocks.DENDRITUS), 3);
		try {
			parasite.setIsParasite(true);
			data.clearDendriti();
			steve.func_184611_a(EnumHand.MAIN_HAND, seeds);
			for (BlockPos floor : new BlockPos[] {first, near}) world.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			world.func_175656_a(hard, Blocks.field_150343_Z.func_176223_P());
			// Clears the dirty flag, so the later dirty check proves the planting marked the data.
			data.func_76186_a(false);
			feed(steve, world, first);
			// The planted block must be the dendritus state for meta 2, and it is stored as
			// dendritus 0.
			assertEquals(SRPCBlocks.DENDRITUS.func_176203_a(2), world.func_180495_p(first));
			assertEquals(first, data.getDendritusPos(0));
			assertTrue(TestHost.dirty(data));
			// Three seeds minus the one planted.
			assertEquals(2, seeds.func_190916_E());
			// Remembers the message count so the lookup below reads the first new message.
			int messages = steve.receivedMessages.size();
			feed(steve, world, near);
			assertEquals("message.dendritus.inrange [-4700, 64, 3000]", steve.receivedMessages.get(messages).func_150260_c());
			// The obsidian spot is not refused for range; it stays obsidian, no dendritus is added
			// and the seed count stays 2.
			feed(steve, world, hard);
			assertEquals(Blocks.field_150343_Z, world.func_180495_p(hard).func_177230_c());
			assertEquals(Blocks.field_150348_b, world.func_180495_p(near).func_177230_c());
			assertEquals(1, data.getNumDendritus());
			assertEquals(2, seeds.func_190916_E());
		} finally {
			parasite.setIsParasite(wasParasite);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			data.func_76184_a(saved);
			for (BlockPos floor : new BlockPos[] {first, near, hard}) world.func_175698_g(floor);
		}
	}
}
