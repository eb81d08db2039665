/*
 * Drags the closest well toward the user instead of pointing at it. A server-side use needs both
 * Armageddon switches on, and it finds the closest well through SRPCSaveData the same way the well
 * divining rod does. It refuses when the well's dimension differs, or when the well already lies
 * within 50 plus wellMagnetDistance. Otherwise it consumes one magnet and rewrites the well's x
 * and z to lie wellMagnetDistance from the user along the same horizontal line. It then warns
 * every parasite player through SRPCNetwork.
 */
package com.calvaro.item;

import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.Well;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class ItemWellMagnet extends SRPCItem {
    /**
     * Tab code 2 selects THREAT_CREATIVE_TAB; the stack limit passed to func_77625_d is 4.
     */
    public ItemWellMagnet() {
        super("well_magnet", 2);
        this.func_77625_d(4);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack) {
        // Returns true for every stack.
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Needs the same two switches as the use; the distance is formatted through
        // SuspiciousVariables.FORMATTER.
        if (ConfigArmageddon.enabled && ConfigArmageddon.well.enabled)
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.well_magnet1", SuspiciousVariables.FORMATTER.format(ConfigMain.items.wellMagnetDistance)));
        else tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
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

        if (!world.field_72995_K && ConfigArmageddon.enabled && ConfigArmageddon.well.enabled) {
            ItemStack stack = player.func_184586_b(hand);
            if (player.func_184811_cZ().func_185141_a(this))
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));

            // Called before the lookup and distance checks, so refused attempts still apply the 20
            // value but keep the magnet.
            player.func_184811_cZ().func_185145_a(this, 20);

            SRPCSaveData data = SRPCSaveData.get(world);
            int choosen = data.getClosestWell(world, player.func_180425_c());

            if (choosen == -1) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.nowell"), true);
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            int dim = data.getWellDimensions().get(choosen);
            if (dim != world.field_73011_w.getDimension()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.welldim", DimensionManager.getProviderType(dim).func_186065_b()), true);
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            Well well = data.getWells().get(choosen);

            double dx = well.x - player.field_70165_t;
            double dz = well.z - player.field_70161_v;
            Vec3d vec = new Vec3d(dx, 0, dz);
            // Unlike the divining rod, this is the true horizontal length, not its square.
            double dist = vec.func_72433_c();
            // A well nearer than 50 plus wellMagnetDistance is refused and the magnet is kept,
            // with the rounded distance in the message. With wellMagnetDistance 100, a well 120
            // away is refused and one 300 away is pulled.
            if (dist < 50 + ConfigMain.items.wellMagnetDistance) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.well_magnet.waste", SuspiciousVariables.FORMATTER.format(Math.round(dist))), true);
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            // A magnet is consumed only when func_184812_l_() is false.
            if (!player.func_184812_l_())
                stack.func_190918_g(1);
            // The direction is rescaled to wellMagnetDistance and added to the user's position,
            // then cast to int. A well 300 east with distance 100 lands 100 east of the user, with
            // the fraction truncated toward zero.
            vec = vec.func_72432_b().func_186678_a(ConfigMain.items.wellMagnetDistance);
            well.x = (int) (player.field_70165_t + vec.field_72450_a);
            well.z = (int) (player.field_70161_v + vec.field_72449_c);
            data.func_76185_a();
            // Every parasite player is warned once the well's coordinates have changed.
            SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.well_magnet.moved"), true, 0);
        }
        return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
}
