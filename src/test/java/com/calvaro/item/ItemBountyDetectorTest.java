/*
 * Checks that an EMF reader holding a bounty position in its NBT glints while that bounty exists
 * in the world data. It also checks that the reader's next inventory tick after the bounty is
 * removed strips both the foundBounty and dim tags and ends the glint.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCWorldData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemBountyDetectorTest {

	@Test
	void aHeldReaderForgetsABountyThatIsGone() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		SRPCWorldData data = SRPCWorldData.get(world);
		BlockPos bounty = new BlockPos(1500, 70, 1500);
		ItemStack reader = new ItemStack(SRPCItems.EMF_READER);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("foundBounty", NBTUtil.func_186859_a(bounty));
		tag.func_74768_a("dim", 0);
		reader.func_77982_d(tag);
		int age = steve.field_70173_aa;
		try {
			// Both inventory updates run with the player at tick 40; the real age is put back in
			// finally.
			steve.field_70173_aa = 40;
			data.addBounty(bounty);
			SRPCItems.EMF_READER.func_77663_a(reader, world, steve, 0, true);
			// func_77636_d is the glint check, true while the stored bounty is still known.
			assertTrue(SRPCItems.EMF_READER.func_77636_d(reader));
			data.removeBounty(bounty);
			SRPCItems.EMF_READER.func_77663_a(reader, world, steve, 0, true);
			assertFalse(reader.func_77978_p().func_74764_b("foundBounty") || reader.func_77978_p().func_74764_b("dim"));
			assertFalse(SRPCItems.EMF_READER.func_77636_d(reader));
		} finally {
			// Removed again in finally so a failed assertion cannot leave the bounty in the shared
			// world data.
			data.removeBounty(bounty);
			steve.field_70173_aa = age;
		}
	}
}
