package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.ThreatInteractions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class ParasitePlayerInteractionHandlerTest {

	@Test
	void theEmfReaderStoresTheFoundBountyWithItsDimension() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityVillager enhanced = new EntityVillager(steve.field_70170_p);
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
			assertTrue(tag.func_150297_b("dim", 3));
			assertEquals(steve.field_70170_p.field_73011_w.getDimension(), tag.func_74762_e("dim"));
		} finally {
			data.removeBounty(bounty);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			steve.func_184811_cZ().func_185145_a(SRPCItems.EMF_READER, 0);
		}
	}
}
