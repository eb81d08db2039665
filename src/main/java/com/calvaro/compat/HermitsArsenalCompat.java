/*
 * Ties parasite-player mechanics to Hermit's Arsenal materials through the untyped act and
 * actClient entry points, each of which unpacks positional arguments according to their count. On
 * the client, tooltips for the vengence and wrathful cores get an extra localized line. On the
 * server, one argument shape lets a player spend a soulless core on an adapted or pure parasite
 * and receive a core back. The other shape is driven by a damage source: it drops fire-related
 * materials and converts a living core held in the off-hand of an attacking player, depending on
 * the victim's bloom.
 */
package com.calvaro.compat;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.existingeevee.hermitsarsenal.event.GeneralEventHandler;
import com.existingeevee.hermitsarsenal.init.HAMaterials;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class HermitsArsenalCompat extends EmptyCompat {

	@Override
	@Nullable
	@SideOnly(Side.CLIENT)
	public Object actClient(Object... args) {
		// Expects exactly the item and its mutable tooltip list. Any other count yields null,
		// while a handled call yields false whether or not a line was added.
		if (args.length != 2) return null;
		Item item = (Item)args[0];
		//noinspection unchecked
		List<String> tooltip = (List<String>)args[1];
		if (item == HAMaterials.vengence_core) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.vengence_core"));
		}
		else if (item == HAMaterials.wrathful_core) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.wrathful_core"));
		}
		return false;
	}

	@Override
	public boolean isLoaded() {
		return true;
	}

	@Nullable
	@Override
	public Object act(Object... input) {
		// Any length other than three takes this path, which reads four arguments: the player, its
		// parasite capability, the used stack and the parasite.
		if (input.length != 3) {
			EntityPlayer player = (EntityPlayer)input[0];
			ParasitePlayer parasitePlayer = (ParasitePlayer)input[1];

			ItemStack stack = (ItemStack)input[2];

			EntityParasiteBase parasite = (EntityParasiteBase)input[3];

			// The conversion only happens when the parasite has a biomass cost entry whose tier is
			// at most the player's bloom. For example, a tier 3 parasite with bloom 2 is left
			// untouched and null is returned.
			BioCost cost = BiomassManager.get(parasite);
			if (stack.func_77973_b() == SRPCItems.SOULLESS_CORE && cost != null && cost.getTier() <= parasitePlayer.getBloom()) {
				if (parasite instanceof EntityPAdapted) {
					parasite.particleStatus((byte)7);
					// The order is particles, removal, sound, one soulless core consumed and the
					// new core given, and then the inventory is marked changed so that the swap is
					// kept.
					ParasiteInteractions.removeEntitySafely(player.field_70170_p, parasite);
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1, 1);
					stack.func_190918_g(1);
					ParasiteInteractions.giveItem(player, new ItemStack(HAMaterials.vengence_core));
					player.field_71071_by.func_70296_d();
					return true;
				}
				else if (parasite instanceof EntityPPure) {
					parasite.particleStatus((byte)7);
					ParasiteInteractions.removeEntitySafely(player.field_70170_p, parasite);
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1, 1);
					stack.func_190918_g(1);
					ParasiteInteractions.giveItem(player, new ItemStack(HAMaterials.wrathful_core));
					player.field_71071_by.func_70296_d();
					return true;
				}
			}

			return null;
		} else {
			// Three arguments: the damaged parasite player, its capability and the damage source.
			EntityPlayer player = (EntityPlayer)input[0];
			ParasitePlayer parasitePlayer = (ParasitePlayer)input[1];
			DamageSource source = (DamageSource) input[2];

			if (player.func_70027_ad() || source.func_76347_k()) {
				// While the player is burning or hit by fire, incinerated flesh drops with a 1 in
				// 25 chance. At bloom 2 only, a fragmented genome also drops with a 1 in 10
				// chance, rolled independently.
				if (GeneralEventHandler.RAND.nextInt(25) == 0) {
					player.func_145779_a(HAMaterials.incinerated_flesh, 1);
				}
				if (parasitePlayer.getBloom() == 2 && GeneralEventHandler.RAND.nextInt(10) == 0) {
					player.func_145779_a(HAMaterials.fragmented_genome, 1);
				}
			}

			if (source.func_76346_g() instanceof EntityPlayer) {
				EntityPlayer enemy = (EntityPlayer)source.func_76346_g();
				ItemStack off = enemy.func_184592_cb();
				// Only a player attacker holding a living core in the off-hand is affected. Bloom
				// 3 yields a vengence core, bloom 4 a wrathful core, and any other bloom leaves
				// the living core alone.
				if (off.func_77973_b() == SRPItems.livingcore) {
					if (parasitePlayer.getBloom() == 3) {
						off.func_190918_g(1);
						// The new core takes the emptied off-hand slot, or else goes beside the rest of the stack.
						if (off.func_190926_b()) enemy.func_184611_a(EnumHand.OFF_HAND, new ItemStack(HAMaterials.vengence_core));
						else ParasiteInteractions.giveItem(enemy, new ItemStack(HAMaterials.vengence_core));
						enemy.field_71071_by.func_70296_d();
					}
					else if (parasitePlayer.getBloom() == 4) {
						off.func_190918_g(1);
						if (off.func_190926_b()) enemy.func_184611_a(EnumHand.OFF_HAND, new ItemStack(HAMaterials.wrathful_core));
						else ParasiteInteractions.giveItem(enemy, new ItemStack(HAMaterials.wrathful_core));
						enemy.field_71071_by.func_70296_d();
					}
				}
			}

			return null;
		}
	}
}
