/*
 * Exercises two machine tile entities placed at fixed positions in the shared test world. The
 * lithograph test pushes remnants in through the block's activation and checks that duplicates are
 * refused. It then checks the countdown and its survival through an NBT round trip, and ticks the
 * host until the machine empties and drops chip fragments. The osmosis test installs a recipe set
 * with one intensifier and one damage modifier and steps the tile both directly and through host
 * ticks. Both tests remove their block in finally, and the osmosis test restores the configured
 * recipes.
 */
package com.calvaro.entity.tile;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemRemnant;
import com.calvaro.util.brewing.BrewingHelper;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class TileEntityLithographAndOsmosisTest {

	/**
	 * Shared by both tests, so each one places its block at its own position and removes it
	 * afterwards.
	 */
	private final World world = TestHost.HOST.world;

	/**
	 * Each remnant stack holds two items, so an accepted insert shows as the held count dropping
	 * from 2 to 1, and a refusal leaves it at 2.
	 */
	private static ItemStack remnant(String entity) {
		ItemStack stack = new ItemStack(SRPCItems.REMNANT, 2);
		ItemRemnant.setEntity(stack, entity);
		return stack;
	}

	@Test
	void fiveDistinctRemnantsPressedIntoTheLithographMakeChipFragments() {
		EntityPlayerMP steve = TestHost.HOST.player;
		BlockPos pos = new BlockPos(1300, 64, 1300);
		IBlockState state = SRPCBlocks.LITHOGRAPH.func_176223_P();
		world.func_175656_a(pos, state);
		try {
			TileEntityLithograph te = (TileEntityLithograph) world.func_175625_s(pos);
			assertEquals("container.calvaro.lithograph", te.func_70005_c_());
			assertEquals("container.calvaro.lithograph", te.func_145748_c_().func_150260_c());
			String[] entities = {"calvaro:latch", "calvaro:clutch", "srparasites:bano", "srparasites:hull", "srparasites:host"};
			for (int i = 0; i < 5; i++) {
				if (i == 1) {
					// the same entity twice is refused and the held stack kept
					ItemStack again = remnant(entities[0]);
					steve.func_184611_a(EnumHand.MAIN_HAND, again);
					// The activation still reports true when the insert is refused, so the check
					// rests on the held count and slot 1, not on the return value.
					assertTrue(state.func_177230_c().func_180639_a(world, pos, state, steve, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
					assertEquals(2, again.func_190916_E());
					assertTrue(te.func_70301_a(1).func_190926_b());
				}
				// Slot 0 is emptied and the clutch already in slot 1 is offered again. The insert
				// must not land in the freed slot 0, and the taken stack goes back before the
				// normal insert for slot 2.
				if (i == 2) {
					// with the first slot taken out through a side, an entity a later slot holds is still refused
					ItemStack taken = te.func_70298_a(0, 1);
					steve.func_184611_a(EnumHand.MAIN_HAND, remnant(entities[1]));
					state.func_177230_c().func_180639_a(world, pos, state, steve, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
					assertTrue(te.func_70301_a(0).func_190926_b());
					te.func_70299_a(0, taken);
				}
				// Five distinct entities fill slots 0 to 4 in order, one item each.
				ItemStack held = remnant(entities[i]);
				steve.func_184611_a(EnumHand.MAIN_HAND, held);
				state.func_177230_c().func_180639_a(world, pos, state, steve, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
				assertEquals(1, held.func_190916_E());
				assertEquals(1, te.func_70301_a(i).func_190916_E());
			}
			// With all five slots filled the countdown stands at 100.
			assertEquals(100, te.func_174887_a_(0));
			// a reload keeps the slots and the countdown
			TileEntityLithograph loaded = new TileEntityLithograph();
			loaded.func_145839_a(te.func_189515_b(new NBTTagCompound()));
			assertEquals(100, loaded.func_174887_a_(0));
			assertEquals(entities[4], ItemRemnant.getEntity(loaded.func_70301_a(4)));
			// The 100 host ticks run the countdown down on te, the instance that lives in the
			// world. The reloaded copy is never ticked.
			for (int tick = 0; tick < 100; tick++) TestHost.HOST.tick();
			assertTrue(te.func_191420_l());
			// Items are gathered from the block's box grown by 1 in every direction, and exactly
			// one stack is expected.
			List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1));
			assertEquals(1, drops.size());
			assertSame(SRPCItems.CHIP_FRAGMENT, drops.get(0).func_92059_d().func_77973_b());
			// The expected count is the configured one with a floor of 1, so a config of 0 still
			// expects one fragment.
			assertEquals(Math.max(1, ConfigMain.blocks.lithographCount), drops.get(0).func_92059_d().func_190916_E());
			// The dropped stack is removed so it does not stay in the shared world.
			world.field_72996_f.removeAll(drops);
		} finally {
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			world.func_175698_g(pos);
		}
	}

	@Test
	void osmosisSpendsOneReagentPerCountdownOnTheSac() {
		BlockPos pos = new BlockPos(1310, 64, 1300);
		world.func_175656_a(pos, SRPCBlocks.OSMOSIS.func_176223_P());
		// There are no effect or potion recipes. Glowstone dust is the one intensifier and
		// redstone the one damage modifier, and the value after the semicolon is the 1.5 the sac
		// receives.
		BrewingHelper.makeRecipes(new String[0], new String[0], new String[] {"minecraft:glowstone_dust"}, new String[] {"minecraft:redstone;1.5"});
		try {
			TileEntityOsmosis te = (TileEntityOsmosis) world.func_175625_s(pos);
			ItemStack sac = new ItemStack(SRPCItems.BREW_SAC);
			te.func_70299_a(TileEntityOsmosis.REAGENT, new ItemStack(Items.field_151137_ax, 2));
			te.func_70299_a(TileEntityOsmosis.PATIENT, sac);
			// The first update acts at once: the sac's damage becomes 1.5 and one of the two
			// redstone is spent.
			te.func_73660_a();
			assertEquals(1.5F, BrewingHelper.getDamage(sac));
			assertEquals(1, te.func_70301_a(TileEntityOsmosis.REAGENT).func_190916_E());
			// Sixty host ticks bring the countdown to 0 without spending the second redstone, so a
			// reagent is only spent on the update after the countdown reaches zero.
			for (int tick = 0; tick < 60; tick++) TestHost.HOST.tick();
			assertEquals(1, te.func_70301_a(TileEntityOsmosis.REAGENT).func_190916_E());
			assertEquals(0, te.func_174887_a_(0));
			// a reload keeps the countdown and the slots
			TileEntityOsmosis loaded = new TileEntityOsmosis();
			loaded.func_145839_a(te.func_189515_b(new NBTTagCompound()));
			assertEquals(0, loaded.func_174887_a_(0));
			assertEquals(1, loaded.func_70301_a(TileEntityOsmosis.REAGENT).func_190916_E());
			assertSame(SRPCItems.BREW_SAC, loaded.func_70301_a(TileEntityOsmosis.PATIENT).func_77973_b());
			// Now that the countdown is at zero, this update spends the last redstone.
			te.func_73660_a();
			assertTrue(te.func_70301_a(TileEntityOsmosis.REAGENT).func_190926_b());
			// with nothing to work on the timer goes back to full
			te.func_73660_a();
			assertEquals(60, te.func_174887_a_(0));
			// the first intensifier lifts the sac to intensity 1
			te.func_174885_b(0, 0);
			te.func_70299_a(TileEntityOsmosis.REAGENT, new ItemStack(Items.field_151114_aO));
			te.func_73660_a();
			assertEquals(1, BrewingHelper.getIntensity(sac));
			// a patient that is no sac freezes the timer
			te.func_174885_b(0, 30);
			te.func_70299_a(TileEntityOsmosis.REAGENT, new ItemStack(Items.field_151137_ax));
			te.func_70299_a(TileEntityOsmosis.PATIENT, new ItemStack(Items.field_151114_aO));
			te.func_73660_a();
			assertEquals(30, te.func_174887_a_(0));
		} finally {
			// Rebuilds the brewing recipes from config, since the test replaced them globally.
			BrewingHelper.makeRecipes(ConfigMain.brews.recipes.effectRecipes, ConfigMain.brews.recipes.potionRecipes, ConfigMain.brews.recipes.intensifierRecipes, ConfigMain.brews.recipes.damageModifierRecipes);
			world.func_175698_g(pos);
		}
	}
}
