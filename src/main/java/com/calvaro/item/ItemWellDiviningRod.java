/*
 * Points the user toward the closest well recorded in SRPCSaveData. A server-side use needs both
 * Armageddon switches on. It asks getClosestWell for an index and replies with a message when
 * there is none, when that well's stored dimension differs from the current one, or when the user
 * stands within wellSealerDistance. Otherwise it sends a horizontal unit direction in a particle
 * packet to the user and to players tracking them, plays a sound and damages the rod by one.
 * getWellDimensions and getWells are read at the same index, so the two lists must stay aligned.
 */
package com.calvaro.item;

import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.Well;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class ItemWellDiviningRod extends SRPCItem {
    /**
     * Tab code 2 places the rod in THREAT_CREATIVE_TAB; durability comes from the config at
     * construction.
     */
    public ItemWellDiviningRod() {
        super("well_divining_rod", 2);
        this.func_77656_e(ConfigMain.items.wellDiviningRodDurability);
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        // Only Items.field_151065_br is accepted as repair material.
        return repair.func_77973_b() == Items.field_151065_br;
    }

    @Nonnull
    @Override
    public IRarity getForgeRarity(ItemStack stack) {
        return EnumRarity.EPIC;
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        player.func_184609_a(hand);

        // Both ConfigArmageddon.enabled and well.enabled must be true; if either is off, the use
        // just returns SUCCESS with no message and no func_185145_a call.
        if (!world.field_72995_K && ConfigArmageddon.enabled && ConfigArmageddon.well.enabled) {
            ItemStack stack = player.func_184586_b(hand);
            if (player.func_184811_cZ().func_185141_a(this))
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));

            // Called before the lookup, so the no-well, other-dimension and too-close answers
            // still apply the 20 value.
            player.func_184811_cZ().func_185145_a(this, 20);

            SRPCSaveData data = SRPCSaveData.get(world);
            // -1 means no well was found; any other value is an index into both well lists below.
            int choosen = data.getClosestWell(world, player.func_180425_c());

            if (choosen == -1) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.nowell"), true);
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            int dim = data.getWellDimensions().get(choosen);
            // The closest well may sit in another dimension; the message then names that dimension
            // through its provider type instead of giving a direction.
            if (dim != world.field_73011_w.getDimension()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.welldim", DimensionManager.getProviderType(dim).func_186065_b()), true);
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            Well well = data.getWells().get(choosen);

            double dx = well.x - player.field_70165_t;
            // y is pointless.
            double dz = well.z - player.field_70161_v;
            double dist = dx * dx + dz * dz;
            // dist is still squared here, so it is compared with the squared sealer distance: with
            // wellSealerDistance 16, dx = 10 and dz = 10 give 200 < 256 and the wellhere message.
            // The dist == 0 test also keeps the division below from running when the setting is 0
            // and the user stands on the well.
            if (dist < ConfigArmageddon.well.wellSealerDistance * ConfigArmageddon.well.wellSealerDistance || dist == 0) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.wellhere"), true);
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }
            // Normalising example: dx = -6, dz = 8 gives dist 10 and a direction of -0.6, 0.8.
            dist = Math.sqrt(dist);
            dx /= dist;
            dz /= dist;
            Vec3d spark = new Vec3d(
                    player.field_70165_t,
                    player.field_70163_u + player.func_70047_e(),
                    player.field_70161_v
            ).func_178787_e(player.func_70040_Z().func_186678_a(0.5));

            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(
                    new MiscParticlePacket((byte) 1, spark.field_72450_a, spark.field_72448_b, spark.field_72449_c, dx, dz, 0),
                    player
            );

            // A second, identical packet goes to the user; the cast is reached only on the branch
            // where world.field_72995_K is false.
            SRPCNetwork.PACKET_HANDLER.sendTo(
                    new MiscParticlePacket((byte) 1, spark.field_72450_a, spark.field_72448_b, spark.field_72449_c, dx, dz, 0),
                    (EntityPlayerMP) player
            );
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1F, 1F);
            // Damage comes only after the packets and sound, so every early message leaves the rod
            // undamaged.
            if (stack.func_77973_b() instanceof ItemWellDiviningRod) {
                stack.func_77972_a(1, player);
                player.field_71071_by.func_70296_d();
            }
        }
        return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }


    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Tests only well.enabled, not ConfigArmageddon.enabled.
        if (ConfigArmageddon.well.enabled) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.well_divining_rod1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.well_divining_rod2"));
        } else tooltip.add(I18n.func_135052_a("message.calvaro.welldisabled"));
    }
}
