/*
 * Implements a throwable brew sac that only parasite players can start using. Releasing a loaded
 * sac throws an EntityBrew whose angle and speed depend on how long it was held. Ammo, cost,
 * effects and intensity are all read from the stack through BrewingHelper. An empty sac switches
 * to a 40-tick block pose, and completing it pays the biomass cost from the player's
 * ParasitePlayer capability (creative players pay nothing) and refills the ammo. While carried, it
 * may give non-parasite holders a prey effect.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.EntityBrew;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RomanNumeralHelper;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.brewing.BrewEffect;
import com.calvaro.util.brewing.BrewingHelper;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Could this be described as a sac, sac and a half, double wide sac
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ItemBrewSac extends SRPCItem implements IFalseBlocker {


	public ItemBrewSac() {

		super("brew_sac", 1);

		// One sac per stack, since ammo and brew data are read per stack.
		this.func_77625_d(1);

		// 1 while the sac is being used with no ammo left, i.e. reloading
		this.func_185043_a(new ResourceLocation("reloading"), new IItemPropertyGetter() {
			@SideOnly(Side.CLIENT)
			public float func_185085_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase living) {
				return living != null && living.func_184607_cu() == stack && BrewingHelper.getAmmo(stack) == 0 ? 1.0F : 0.0F;
			}
		});
	}


	@Override
	public ItemStack newItemStack() {
		ItemStack brew = super.newItemStack();
		// A newly built stack already carries BrewingHelper's default brew data.
		BrewingHelper.giveDefaultTagCompound(brew);
		return brew;
	}

	@Override
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase living, int timeLeft)
	{
		if(!(living instanceof EntityPlayer))
			return;

		EntityPlayer player = (EntityPlayer)living;

		// Every release, loaded or not, sets a 10-tick cooldown; a successful reload below
		// replaces it with 30.
		player.func_184811_cZ().func_185145_a(this, 10);

		// Ticks held: with ammo the duration is 72000, so releasing at timeLeft 71975 gives i =
		// 25.
		int i = this.func_77626_a(stack) - timeLeft;
		if(i < 0)
			return;

		// The thrown copy gets an ammo of 1, so the projectile carries a single charge, not the
		// sac's remaining count.
		if(BrewingHelper.spendAmmo(stack))
		{
			ItemStack itemstack1 = stack.func_77946_l();
			BrewingHelper.setAmmo(itemstack1, 1);
			// Pitch varies per throw, from about 0.33 to 0.5.
			worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
					SoundEvents.field_187827_fP,
					SoundCategory.PLAYERS, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

			// Only the server spawns the entity; the sound is played on both sides.
			if (!worldIn.field_72995_K)
			{
				EntityBrew brew = new EntityBrew(worldIn, player, itemstack1);
				// The pitch offset is i - 20 capped at -5, so the throw always tilts upward, more
				// for short holds (10 ticks gives -10). Speed is 0.7 plus 0.8 times the charge
				// curve, so 20 or more ticks give 1.5.
				brew.func_184538_a(player, player.field_70125_A, player.field_70177_z, Math.min(i - 20.0F, -5.0F), 0.7f + (0.8f * getThrowVelocity(i)), 1.0F);
				worldIn.func_72838_d(brew);
			}
		}
		else if(i >= 40)
		{
			// An empty sac held at least 40 ticks reloads here, the same way onItemUseFinish does.
			worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
					SoundEvents.field_187621_J,
					SoundCategory.PLAYERS, 1.0f, 1.0f);

			int cost = BrewingHelper.getFinalCost(stack);
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);

			// Creative players reload for free; otherwise spendBiomass must succeed, and a player
			// with no capability cannot pay.
			if (player.func_184812_l_() || (parasitePlayer != null && parasitePlayer.spendBiomass(cost)))
			{
				BrewingHelper.reloadAmmo(stack);
				player.func_184811_cZ().func_185145_a(this, 30);
			}
			else if(worldIn.field_72995_K)
				player.func_146105_b(new TextComponentTranslation("message.calvaro.brew.cost", cost), true);
		}
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase living)
	{
		if(!(living instanceof EntityPlayer))
			return stack;

		EntityPlayer player = (EntityPlayer)living;

		// Only an empty sac reloads when its use finishes; a loaded sac is returned unchanged.
		if(BrewingHelper.getAmmo(stack) <= 0)
		{
			worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
					SoundEvents.field_187621_J,
					SoundCategory.PLAYERS, 1.0f, 1.0f);

			int cost = BrewingHelper.getFinalCost(stack);
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);

			if (player.func_184812_l_() || (parasitePlayer != null && parasitePlayer.spendBiomass(cost)))
			{
				BrewingHelper.reloadAmmo(stack);
				player.func_184811_cZ().func_185145_a(this, 30);
			}
			else if(worldIn.field_72995_K)
				player.func_146105_b(new TextComponentTranslation("message.calvaro.brew.cost", cost), true);
		}
		return stack;
	}

	/**
	 * Ease-in curve capped at 1: charge 10 gives (0.25 + 1) / 3 ≈ 0.42, and charge 20 gives
	 * exactly 1.
	 */
	public static float getThrowVelocity(int charge)
	{
		float f = charge / 20.0f;
		f = (f * f + f * 2.0f) / 3.0f;

		if (f > 1.0f)
			f = 1.0f;

		return f;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		// A loaded sac is held until released, like a bow; an empty one finishes after 40 ticks,
		// which triggers the reload in onItemUseFinish.
		return BrewingHelper.getAmmo(stack) > 0 ? 72000 : 40;
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		// The bow pose is for aiming a throw; the block pose shows a reload.
		return BrewingHelper.getAmmo(stack) > 0 ? EnumAction.BOW : EnumAction.BLOCK;
	}

	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		int cost = BrewingHelper.getFinalCost(stack);
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(playerIn);

		// Non-parasites and empty sacs are refused without starting a use.
		if(ParasiteInteractions.isParasite(playerIn) && !BrewingHelper.isEmpty(stack))
		{
			// Biomass is only checked here, not spent; the spend happens when the reload
			// completes.
			if(BrewingHelper.getAmmo(stack) < 1 && (parasitePlayer == null || parasitePlayer.getBiomass() < cost))
			{
				// In this method the cost message is sent from the server side.
				if(!worldIn.field_72995_K)
					playerIn.func_146105_b(new TextComponentTranslation("message.calvaro.brew.cost", cost), true);
				return new ActionResult<>(EnumActionResult.FAIL, stack);
			}

			// Starts the hold; release or finish then throws or reloads.
			playerIn.func_184598_c(handIn);
			return new ActionResult<>(EnumActionResult.SUCCESS, stack);
		}
		return new ActionResult<>(EnumActionResult.FAIL, stack);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);

		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		// Any viewer who is not a parasite sees only this judgemental line.
		if(player != null && !ParasiteInteractions.isParasite(player))
		{
			tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tooltip.calvaro.brew_sac.judgemental"));
			return;
		}

		boolean empty = BrewingHelper.isEmpty(stack);
		List<BrewEffect> effects = BrewingHelper.getEffects(stack);
		StringBuilder builder = new StringBuilder();
		// Only the stacking tag sets this flag, so the builder line appears only for stacking
		// sacs.
		boolean comma = false;

		if(BrewingHelper.isStacking(stack))
		{
			builder.append(I18n.func_135052_a("tooltip.calvaro.brew_sac.stacking"));
			comma = true;
		}

		if(comma)
			tooltip.add(builder.toString());

		if(!empty)
			tooltip.add(TextFormatting.GOLD + I18n.func_135052_a("tooltip.calvaro.brew_sac.ammo",
					BrewingHelper.getAmmo(stack), BrewingHelper.getMaxAmmo(stack)));
		int intensity = BrewingHelper.getIntensity(stack);

		if(!empty)
		{
			tooltip.add(TextFormatting.GREEN + I18n.func_135052_a("tooltip.calvaro.brew_sac.cost", BrewingHelper.getFinalCost(stack)));
			tooltip.add(TextFormatting.GREEN + I18n.func_135052_a("tooltip.calvaro.brew_sac.refill"));
		}
		tooltip.add(TextFormatting.RED + I18n.func_135052_a("tooltip.calvaro.brew_sac.damage", SuspiciousVariables.FORMATTER.format(BrewingHelper.getDamage(stack))));
		// Stored intensity is zero-based, so 0 shows as I.
		tooltip.add(TextFormatting.AQUA + I18n.func_135052_a("tooltip.calvaro.brew_sac.intensity", RomanNumeralHelper.generate(intensity + 1)));
		tooltip.add("");
		if(empty)
		{
			tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tooltip.calvaro.brew_sac.empty"));
		}
		else
		{
			for (BrewEffect effect : effects)
			{
				tooltip.add(effect.getName());
			}
		}
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);

		// Server only, with the One Mind config on, and only on ticks where ticksExisted is a
		// multiple of 40 and a 1-in-10 roll hits: on average about once every 400 ticks.
		if(worldIn.field_72995_K || !SRPConfigSystems.useOneMind || (worldIn.field_73012_v.nextInt(10) != 0 || entityIn.field_70173_aa % 40 != 0))
			return;

		if(ParasiteInteractions.isParasite((EntityLivingBase)entityIn))
			return;

		((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(SRPPotions.PREY_E, 1200, 0, false, false));
	}
}
