/*
 * Implements a held-use weapon shared by two items, chosen by the calling flag, that sprays
 * EntityCloud entities while use is held. A small internal ammo count kept in the stack's NBT
 * under "ammo" is spent one per use tick. When it runs out, onUsingTick takes one ItemCanister
 * from the holder's hands or, for players, from the inventory, and refills the count to 20. Every
 * fourth count the stack takes one damage and the server spawns clouds, while the client plays a
 * growl every tenth count. The right-click handler only starts the use, and all effects come from
 * onUsingTick.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.config.ConfigMain;
import com.calvaro.enchantment.EnchantmentMasticator;
import com.calvaro.entity.EntityCloud;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// used for both masticator and consecrator
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ItemMasticator extends SRPCItem {
	/**
	 * When true, the item behaves as the consecrator: it uses the consecrator durability setting
	 * and tooltip keys, emits four clouds per burst instead of one, plays its own growl, and
	 * copies the flag onto each cloud.
	 */
	protected boolean calling;

	public ItemMasticator(String id, boolean creative, boolean call) {
		super(id, creative ? 1 : 0);
		this.func_77625_d(1);
		this.calling = call;
		this.func_77656_e(call ? ConfigMain.items.consecratorDurability : ConfigMain.items.masticatorDurability);

		// Model property that reads 1 while the entity's active item is any ItemMasticator and 0
		// otherwise, including when there is no entity.
		this.func_185043_a(new ResourceLocation("active"), new IItemPropertyGetter() {
			@SideOnly(Side.CLIENT)
			public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
				if (entityIn == null) {
					return 0.0F;
				} else {
					return !(entityIn.func_184607_cu().func_77973_b() instanceof ItemMasticator) ? 0.0F : 1.0F;
				}
			}
		});
		// Passes the 3D config switch to the model, matching the full-3D choice made further down.
		this.func_185043_a(new ResourceLocation("3d"), new IItemPropertyGetter() {
			@SideOnly(Side.CLIENT)
			public float func_185085_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase living) {
				return ConfigMain.items.masticator3d ? 1.0f : 0.0f;
			}
		});
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Accepts any EnchantmentMasticator subtype at the table, on top of whatever the parent
		// allows.
		return (enchantment instanceof EnchantmentMasticator) || super.canApplyAtEnchantingTable(stack, enchantment);
	}

	public boolean func_77616_k(ItemStack stack)
	{
		return true;
	}
	public int func_77619_b()
	{
		return 10;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);

		// Both variants use the same layout and pass the configured minimum phase into the first
		// line; only the key prefix differs.
		if (this.calling) {
			if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.consecrator1", ConfigMain.items.masticatorMinPhase));
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.consecrator2"));
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.consecrator3"));
				if (GuiScreen.func_146272_n()) {
					tooltip.add(I18n.func_135052_a("tooltip.calvaro.consecrator4"));
				}
			} else {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.consecrator.notparasite"));
			}
		} else {
			if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.masticator1", ConfigMain.items.masticatorMinPhase));
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.masticator2"));
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.masticator3"));
				if (GuiScreen.func_146272_n()) {
					tooltip.add(I18n.func_135052_a("tooltip.calvaro.masticator4"));
				}
			} else {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.masticator.notparasite"));
			}
		}

		// Reading the ammo here writes a default tag onto a stack that has none, because
		// getAmmoInternal creates one.
		if (getAmmoInternal(stack) > 0) tooltip.add(I18n.func_135052_a("tooltip.calvaro.masticator.notempty"));

		if (SRPConfigSystems.useOneMind) {
			tooltip.add(TextFormatting.BLACK + I18n.func_135052_a("tooltip.srparasites.weaponm.100"));
		}
	}
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		// Repair is accepted only with the venkrol drop item.
		return repair.func_77973_b() == SRPItems.venkrol_drop;
	}

	public boolean func_77662_d() {
		return ConfigMain.items.masticator3d;
	}

	public IRarity getForgeRarity(ItemStack stack) {
		return EnumFactoryRarity.APOCALYPTIC;
	}

	/**
	 * Players go through the overload that searches the inventory; other living entities are
	 * checked only in their hands, off hand first.
	 */
	public ItemStack getAmmo(EntityLivingBase living) {
		if (living instanceof EntityPlayer) return getAmmo((EntityPlayer) living);

		if (isCanister(living.func_184586_b(EnumHand.OFF_HAND))) return living.func_184586_b(EnumHand.OFF_HAND);
		if (isCanister(living.func_184586_b(EnumHand.MAIN_HAND))) return living.func_184586_b(EnumHand.MAIN_HAND);

		return ItemStack.field_190927_a;
	}

	/**
	 * The search order is off hand, main hand, then every inventory slot by index, and the first
	 * canister found is returned. onUsingTick shrinks it through this reference. An empty stack
	 * means no canister was found.
	 */
	public ItemStack getAmmo(EntityPlayer player) {
		if (this.isCanister(player.func_184586_b(EnumHand.OFF_HAND))) {
			return player.func_184586_b(EnumHand.OFF_HAND);
		} else  if (this.isCanister(player.func_184586_b(EnumHand.MAIN_HAND))) {
			return player.func_184586_b(EnumHand.MAIN_HAND);
		} else {
			for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
				ItemStack itemstack = player.field_71071_by.func_70301_a(i);
				if (this.isCanister(itemstack)) {
					return itemstack;
				}
			}

			return ItemStack.field_190927_a;
		}
	}

	private boolean isCanister(ItemStack stack) {
		return stack.func_77973_b() instanceof ItemCanister;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);

		if (!ParasiteInteractions.isParasite(playerIn)) {
			return new ActionResult(EnumActionResult.FAIL, stack);
		}

		// Use starts if either a canister can be reached or internal ammo remains. The empty
		// message goes to the action bar, and only on the server.
		if (this.getAmmo(playerIn).func_190926_b() && this.getAmmoInternal(stack) < 1) {
			if (!worldIn.field_72995_K) {
				playerIn.func_146105_b(new TextComponentTranslation("message.calvaro.masticator.empty"), true);
			}

			return new ActionResult(EnumActionResult.FAIL, stack);
		} else {
			 // This only marks the hand as active; firing, ammo and damage all happen per tick in
			 // onUsingTick.
			 playerIn.func_184598_c(handIn);
			 return new ActionResult(EnumActionResult.SUCCESS, stack);
		}
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.BOW;
	}

	public int func_77626_a(ItemStack stack)
	{
		// The very long use duration keeps the spray going until the player lets go, rather than
		// ending on a timer.
		return 99999;
	}

	public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
		// Compares only the item, so the ammo and damage changes written every tick do not count
		// as a different stack during use.
		return oldStack.func_77973_b().equals(newStack.func_77973_b());
	}
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// The re-equip animation replays only when the slot or the item changes, not on the
		// per-tick NBT and damage updates.
		return slotChanged || !oldStack.func_77973_b().equals(newStack.func_77973_b());
	}

	/**
	 * Shared by all instances and used only for the rarefaction roll.
	 */
	static Random RAND = new Random();
	public static final String AMMO_INTERNAL_TAG = "ammo";
	/**
	 * ammo holds the count from before spending; the decrement below makes it equal to the stored
	 * count after a successful spend. If spending fails because the count is 0, a canister is
	 * looked for, and with none the tick does nothing. Otherwise the count becomes 20 and ammo
	 * becomes 21, which decrements to 20, so the refill tick fires too. Bursts then come at 20,
	 * 16, 12, 8, 4 and 0, over 21 ticks per canister.
	 */
	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
		int ammo = getAmmoInternal(stack);
		if (!spendAmmoInternal(stack, 1)) {
			ItemStack canister = getAmmo(player);
			if (canister.func_190926_b()) return;

			// The canister shrinks only on the server, and only when canConsume allows it. The
			// refill to 20 below runs on both sides whatever the roll gives.
			if (!player.field_70170_p.field_72995_K) {
				if (canConsume(stack, player, canister)) {
					canister.func_190918_g(1);
					if (player instanceof EntityPlayer) {
						((EntityPlayer)player).field_71071_by.func_70296_d();
					}
				}
			}
			setAmmoInternal(stack, 20);
			ammo = 21;
		}
		--ammo;

		// Damage is applied on both sides, at the same counts as the bursts.
		if (ammo % 4 == 0) stack.func_77972_a(1, player);

		if (!player.field_70170_p.field_72995_K) {
			if (ammo % 4 == 0) {
				Vec3d pointing = player.func_70040_Z();
				if (calling) {
					// The consecrator emits four clouds per burst, each with its own random
					// values.
					for (int i = 0; i < 4; i++) {
						produceCloud(player, pointing);
					}
				} else {
					produceCloud(player, pointing);
				}
			}
		} else {
			// The client only plays sound, at every tenth count; after a refill to 20 that gives
			// growls at 20, 10 and 0.
			if (ammo % 10 == 0) {

				player.func_184185_a(calling ? SRPSounds.VENKROLSIII_GROWL : SRPSounds.VENKROLSI_GROWL, 1.0f, 0.5f);
			}
		}
	}

	private void produceCloud(EntityLivingBase player, Vec3d pointing) {
		// ran1 is a Gaussian factor around 1 with a spread of 0.2. It drives both the fourth and
		// the last constructor arguments, so they scale together: ran1 = 1.1 gives 2.2 and 22.
		// Each axis of the look vector is scaled by its own factor around 1 with a spread of 0.1,
		// which scatters the direction a little.
		double ran1 = 1 + player.func_70681_au().nextGaussian() * 0.2;

		EntityCloud cloud = new EntityCloud(
				player.field_70170_p,
				player,
				1,
				(float) (ran1 * 2),
				(1 + player.func_70681_au().nextGaussian() * 0.1) * pointing.field_72450_a,
				(1 + player.func_70681_au().nextGaussian() * 0.1) * pointing.field_72448_b,
				(1 + player.func_70681_au().nextGaussian() * 0.1) * pointing.field_72449_c,
				(int)(ran1 * 20));
		// The cloud carries the same variant flag as the item.
		cloud.calling = calling;
		player.field_70170_p.func_72838_d(cloud);
	}

	private boolean canConsume(ItemStack stack, EntityLivingBase player, ItemStack canister) {
		// A canister is consumed unless the holder is a creative player. With rarefaction enabled,
		// the roll must also exceed the enchantment level times the configured chance. For
		// example, level 2 with a chance of 0.15 keeps the canister 30% of the time, and a product
		// of 1 or more means it is never consumed.
		return (!(player instanceof EntityPlayer) || !((EntityPlayer)player).field_71075_bZ.field_75098_d) && (!ConfigMain.enchantments.rarefaction.enabled || RAND.nextDouble() > EnchantmentHelper.func_77506_a(SRPCEnchantments.RAREFACTION, stack) * ConfigMain.enchantments.rarefaction.chance);
	}


	/**
	 * Replaces the stack's whole tag with a fresh one holding ammo 0. Callers use it only when the
	 * stack has no tag, or on a brand-new stack in newItemStack.
	 */
	private static NBTTagCompound giveDefaultTagCompound(ItemStack stack) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a(AMMO_INTERNAL_TAG, 0);
		stack.func_77982_d(tag);
		return tag;
	}

	public static void setAmmoInternal(ItemStack stack, int ammo) {
		NBTTagCompound tag = stack.func_77978_p() == null ? giveDefaultTagCompound(stack) : stack.func_77978_p();
		tag.func_74768_a(AMMO_INTERNAL_TAG, ammo);
	}

	/**
	 * The tag is created on demand, so even a read changes a stack that has no tag; a missing key
	 * reads as 0.
	 */
	public static int getAmmoInternal(ItemStack stack) {
		NBTTagCompound tag = stack.func_77978_p() == null ? giveDefaultTagCompound(stack) : stack.func_77978_p();
		return tag.func_74762_e(AMMO_INTERNAL_TAG);
	}

	public static void addAmmoInternal(ItemStack stack, int add) {
		NBTTagCompound tag = stack.func_77978_p() == null ? giveDefaultTagCompound(stack) : stack.func_77978_p();
		tag.func_74768_a(AMMO_INTERNAL_TAG, tag.func_74762_e(AMMO_INTERNAL_TAG) + add);
	}

	/**
	 * Refuses without any change when the result would go below zero: a stored 0 and a spend of 1
	 * give -1, so false is returned and 0 stays.
	 */
	public static boolean spendAmmoInternal(ItemStack stack, int spend) {
		NBTTagCompound tag = stack.func_77978_p() == null ? giveDefaultTagCompound(stack) : stack.func_77978_p();
		int after = tag.func_74762_e(AMMO_INTERNAL_TAG) - spend;
		if (after < 0) return false;

		tag.func_74768_a(AMMO_INTERNAL_TAG, after);
		return true;
	}

	@Override
	@Nonnull
	public ItemStack newItemStack() {
		// New stacks start with the ammo tag already present.
		ItemStack stack = super.newItemStack();
		giveDefaultTagCompound(stack);
		return stack;
	}
}
