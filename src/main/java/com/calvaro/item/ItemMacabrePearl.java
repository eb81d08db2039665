/*
 * Defines an item that, when used while sneaking, pulls the user's own loyal parasites to the
 * user's position on the server and then puts itself on an 80-tick cooldown. The tooltip depends
 * on whether the local client player counts as a parasite according to ParasiteInteractions, and
 * it adds one more line while shift is held.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemMacabrePearl extends SRPCItem {

	public ItemMacabrePearl(String id, boolean creative) {
		// The creative flag reaches the parent constructor only as 1 or 0.
		super(id, creative ? 1 : 0);
	}
	@Override
	@SideOnly(Side.CLIENT)
	@ParametersAreNonnullByDefault
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		// This reads the client's own player, so the text depends on who is looking at the
		// tooltip, not on who holds the stack.
		if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.macabre_pearl1"));
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.macabre_pearl2"));
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.macabre_pearl3"));
			if (GuiScreen.func_146272_n()) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.macabre_pearl4"));
			}
		} else {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.macabre_pearl.fake"));
		}
	}

	@Override
	@Nonnull
	@ParametersAreNonnullByDefault
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		// Only a sneaking use with no active cooldown goes on; any other use returns PASS.
		if (!player.func_70093_af() || player.func_184811_cZ().func_185141_a(this)) return new ActionResult(EnumActionResult.PASS, player.func_184586_b(hand));
		// The swing runs before the side check, so the client still animates even though the
		// teleport happens only on the server.
		player.func_184609_a(hand);

		if (!world.field_72995_K) {
			boolean used = false;
			// Only loyal parasites loaded in this world are considered, and each must also name
			// this player as its manager, so other players' followers stay where they are.
			for (EntityParasiteBase parasite : world.func_175644_a(EntityParasiteBase.class, ParasiteInteractions::isLoyal)) {
				// exclude dumb as **** factory entities
				if ((parasite instanceof EntityPStationary) || (parasite instanceof EntityParasiteFactory)) continue;

				if (player != ParasiteInteractions.getManager(parasite)) continue;

				// After the teleport, velocity is zeroed and marked as changed, fall distance is
				// reset so the jump does no damage, and both the revenge and attack targets are
				// cleared.
				parasite.func_70634_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
				parasite.field_70159_w = 0;
				parasite.field_70181_x = 0;
				parasite.field_70179_y = 0;
				parasite.field_70133_I = true;
				parasite.field_70143_R = 0;
				parasite.func_70604_c(null);
				parasite.func_70624_b(null);
				used = true;
			}
			// The sound plays once for the whole batch, and only when at least one parasite was
			// moved.
			if (used) {
				world.func_184133_a(null, player.func_180425_c(), SRPSounds.INFECTEDENDERMAN_PORTAL, SoundCategory.PLAYERS, 1.0f, 0.5f);
			}

			// The cooldown is set even when nothing was moved, so a use with no followers still
			// costs 80 ticks.
			player.func_184811_cZ().func_185145_a(this, 80);

			return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
		}

		return new ActionResult(EnumActionResult.PASS, player.func_184586_b(hand));
	}

}
