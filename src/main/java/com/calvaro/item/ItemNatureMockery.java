/*
 * Implements an item that stores parasite kills in its NBT under KILLS and, when a parasite player
 * uses it, turns them into biomass. addKillsForMockery feeds it by adding kills to the first such
 * item in the hotbar, up to getMaxKills. The use handler spends as many stored kills as fit in the
 * player's free biomass space. It pays the strong multiplier only when the item was full, and
 * damages the stack once per successful use. A model property shows empty, partial or full from
 * the same count.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemNatureMockery extends SRPCItem {
	/**
	 * NBT key for the stored kill count.
	 */
	private static final String KILLS = "parasiteKillC";

	public ItemNatureMockery(String name, boolean creative) {
		super(name, creative ? 1 : 0);
		this.func_77625_d(1);

		// Model property: 0 when empty, 0.5 when partly filled, and 1 at or above the configured
		// maximum.
		this.func_185043_a(new ResourceLocation("swell"), new IItemPropertyGetter() {
			@SideOnly(Side.CLIENT)
			public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
				int kills = getStoredKills(stack);

				if (kills <= 0) return 0;
				if (kills < getMaxKills()) return 0.5f;
				return 1;
			}
		});
	}

	/**
	 * These three tuning values are read from config on every call rather than kept in the item.
	 */
	public double getWeakMulti() {
		return ConfigMain.items.naturesMockeryWeakMult;
	}
	public double getStrongMulti() { return ConfigMain.items.naturesMockeryStrongMult; }
	public int getMaxKills() { return ConfigMain.items.naturesMockeryMaxKills; }

	@Override
	@ParametersAreNonnullByDefault
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		tooltip.add(I18n.func_135052_a("tooltip.calvaro.natures_mockery"));
		if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.natures_mockery1"));
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.natures_mockery2", SuspiciousVariables.FORMATTER.format(this.getWeakMulti()), SuspiciousVariables.FORMATTER.format(this.getStrongMulti())));
			// Shows stored kills out of the maximum; the weak and strong multipliers go through
			// the shared formatter.
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.natures_mockery3", stack.func_77978_p() != null ? getStoredKills(stack) : 0, getMaxKills()));

			if (GuiScreen.func_146272_n()) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.natures_mockery4"));
			}
		}
	}

	@Override
	@Nonnull
	public ItemStack newItemStack() {
		ItemStack stack = super.newItemStack();
		giveDefaultTagCompound(stack);
		return stack;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(playerIn);
		// Non-parasites, and players already at maximum biomass, fail outright.
		if (parasitePlayer == null || !parasitePlayer.isParasite() || parasitePlayer.hasMaxBiomass()) return new ActionResult(EnumActionResult.FAIL, stack);
		// While the cooldown is active, the use returns SUCCESS and does nothing.
		if (playerIn.func_184811_cZ().func_185141_a(this)) return new ActionResult(EnumActionResult.SUCCESS, stack);
		// The cooldown length in ticks equals the configured maximum kills. It is set before the
		// empty check, so even an empty use starts it.
		playerIn.func_184811_cZ().func_185145_a(this, getMaxKills());
		int kills = getStoredKills(stack);
		if (kills <= 0) return new ActionResult(EnumActionResult.SUCCESS, stack);

		// A full item earns the strong multiplier on every kill taken; a partly filled one earns
		// the weak multiplier. killsTaken is capped by the stored kills, the maximum, and the
		// number of whole kills that fit the free space. Example: 10 kills stored, maximum 10,
		// strong 3, biomass 90 of 100. Space is 10, and 10 / 3 truncates to 3, so 3 kills become 9
		// biomass and 7 stay stored.
		double multi = kills >= getMaxKills() ? getStrongMulti() : getWeakMulti();
		int space = parasitePlayer.getMaxBiomass() - parasitePlayer.getBiomass();
		int killsTaken = Math.min(getMaxKills(), Math.min(kills, (int)(space / multi)));

		// When the free space is smaller than one kill's worth, one kill is still spent, so the
		// added amount can exceed the space: space 2 and multiplier 3 add 3.
		if (killsTaken <= 0) {
			if (parasitePlayer.hasMaxBiomass()) return new ActionResult(EnumActionResult.SUCCESS, stack);
			killsTaken = 1;
		}

		playerIn.field_70170_p.func_184133_a(null, playerIn.func_180425_c(), SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0f, 0.5f);

		setStoredKills(stack, kills - killsTaken);
		ParasiteInteractions.addBiomass(playerIn, parasitePlayer, (int) (killsTaken * multi));
		// Each conversion costs one point of durability, and the inventory is marked as changed
		// after the NBT edit.
		stack.func_77972_a(1, playerIn);
		playerIn.field_71071_by.func_70296_d();
		return new ActionResult(EnumActionResult.SUCCESS, stack);
	}


	private static NBTTagCompound giveDefaultTagCompound(ItemStack stack) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a(KILLS, 0);
		stack.func_77982_d(tag);
		return tag;
	}

	public static void setStoredKills(ItemStack stack, int kills) {
		// The setter creates a tag when it is missing, while the getter below returns 0 without
		// writing one.
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) tag = giveDefaultTagCompound(stack);
		tag.func_74768_a(KILLS, kills);
	}
	public static int getStoredKills(ItemStack stack) {
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) return 0;
		return tag.func_74762_e(KILLS);
	}

	// only the first mockery in the hotbar receives the kills
	public static void addKillsForMockery(EntityPlayer player, int amount) {
		// Only hotbar slots 0 to 8 are scanned, in order.
		for (int i = 0; i < 9; i++) {
			ItemStack stack = player.field_71071_by.field_70462_a.get(i);
			if (!(stack.func_77973_b() instanceof ItemNatureMockery)) continue;
			ItemNatureMockery itme = (ItemNatureMockery) stack.func_77973_b();

			int kills = getStoredKills(stack);
			int maxKills = itme.getMaxKills();
			// A full first mockery ends the search, so later mockeries in the hotbar get nothing.
			if (kills >= maxKills) return;

			// Any overflow is clamped to the maximum, and the sound plays only when the count
			// reaches it: 8 of 10 plus 5 stores 10.
			if (kills + amount >= maxKills) {
				setStoredKills(stack, maxKills);
				player.field_70170_p.func_184133_a(null, player.func_180425_c(), SRPSounds.CYST_EATING, SoundCategory.PLAYERS, 1.0f, 1.0f);
			} else {
				setStoredKills(stack, kills + amount);
			}

			player.field_71071_by.func_70296_d();
			return;
		}
	}
}
