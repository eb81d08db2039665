/*
 * Points the user toward the nearest parasite player in the world's field_73010_i list. On a
 * server-side use, it gathers every player that passes ParasiteInteractions.isParasite, optionally
 * drops those under phasing, and picks the one with the smallest func_70068_e value. It then sends
 * a particle packet carrying a horizontal unit direction to the user and to players tracking them.
 * The tracked player gets a message, a sound plays, and the rod loses one point of durability. A
 * disabled config, a parasite user or an empty result stops early, silently or with a message.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCPotions;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class ItemVagrantDiviningRod extends SRPCItem {
    /**
     * Tab code 1 falls to the default branch of SRPCItem's switch, which is SRPC_CREATIVE_TAB; the
     * durability setting is read once, when the item is built.
     */
    public ItemVagrantDiviningRod() {
        super("vagrant_divining_rod", 1);
        this.func_77656_e(ConfigMain.items.vagrantDiviningRodDurability);
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        // Only a stack whose item is SRPItems.itemlurecomponent2 counts as repair material;
        // toRepair is not examined.
        return repair.func_77973_b() == SRPItems.itemlurecomponent2;
    }

    @Nonnull
    @Override
    public IRarity getForgeRarity(ItemStack stack) {
        return EnumFactoryRarity.PRIMITIVE;
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Runs on both sides before the server-only block, so it happens even when the use then
        // stops early.
        player.func_184609_a(hand);

        // All tracking, messaging and damage happen only when world.field_72995_K is false;
        // otherwise the method falls straight through to the SUCCESS result.
        if (!world.field_72995_K) {
            ItemStack stack = player.func_184586_b(hand);
            // A disabled config returns before func_185145_a(this, 20) is called, so nothing is
            // charged; the same early return is taken when func_185141_a(this) reports true.
            if (!ConfigMain.items.vagrantDiviningRodEnabled || player.func_184811_cZ().func_185141_a(this))
                return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));

            // Called before the parasite and empty-list checks, so those early returns still apply
            // the 20 value.
            player.func_184811_cZ().func_185145_a(this, 20);

            // A parasite user learns nothing about other players: it only gets the trackedvagrant
            // message, and no packet, sound or damage follows.
            if (ParasiteInteractions.isParasite(player)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.trackedvagrant"), true);
                return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            // Phasing shields a player only when both the potion and phasingDisruptsTracking are
            // on; with either off, phased parasites are still found.
            final boolean phasing = ConfigMain.potions.phasing.enabled && ConfigMain.items.phasingDisruptsTracking;

            List<EntityPlayer> vagrants = world.field_73010_i.stream()
                    // get the parasite players.
                    .filter(ParasiteInteractions::isParasite)
                    // Get the players that can be tracked. i.e. doesn't have phasing.
                    .filter(p -> !phasing || !p.func_70644_a(SRPCPotions.PHASING))
                    // Get as a list.
                    .collect(Collectors.toList());

            // No trackable parasite: the user is told and the method returns before any damage.
            if (vagrants.isEmpty()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.novagrants"), true);
                return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }

            // Iterate and find the player with the closest distance.
            EntityPlayer closest = null;
            double cdist = 0;
            // Keeps the smallest func_70068_e value. The comparison is strict, so on a tie the
            // player met first stays chosen: values 40, 25, 25 select the second player.
            for (EntityPlayer vagrant : vagrants) {
                if (closest == null) {
                    closest = vagrant;
                    cdist = player.func_70068_e(vagrant);
                } else {
                    double dist = player.func_70068_e(vagrant);
                    if (dist < cdist) {
                        cdist = dist;
                        closest = vagrant;
                    }
                }
            }

            // We found the closest so anims!
            double dx = closest.field_70165_t - player.field_70165_t;
            // y is pointless.
            double dz = closest.field_70161_v - player.field_70161_v;
            double dist = dx * dx + dz * dz;
            dist = Math.sqrt(dist);
            // Dividing by the horizontal length turns dx and dz into a unit direction: dx = 3, dz
            // = 4 gives dist 5 and a direction of 0.6, 0.8.
            dx /= dist;
            dz /= dist;
            // Particle origin is the user's x and z, with y raised by func_70047_e(), then moved
            // along func_70040_Z() scaled by 0.5.
            Vec3d spark = new Vec3d(
                    player.field_70165_t,
                    player.field_70163_u + player.func_70047_e(),
                    player.field_70161_v
            ).func_178787_e(player.func_70040_Z().func_186678_a(0.5));

            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(
                    new MiscParticlePacket((byte) 2, spark.field_72450_a, spark.field_72448_b, spark.field_72449_c, dx, dz, 0),
                    player
            );

            // A second, identical packet goes straight to the user through sendTo; the cast to
            // EntityPlayerMP is reached only where world.field_72995_K is false.
            SRPCNetwork.PACKET_HANDLER.sendTo(
                    new MiscParticlePacket((byte) 2, spark.field_72450_a, spark.field_72448_b, spark.field_72449_c, dx, dz, 0),
                    (EntityPlayerMP) player
            );
            // The chosen parasite is told it has been tracked.
            closest.func_146105_b(new TextComponentTranslation("message.calvaro.trackedvagrant"), true);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1F, 1F);
            // Damage applies only on this success path, and only if the stack read at the start of
            // the use is a vagrant rod.
            if (stack.func_77973_b() instanceof ItemVagrantDiviningRod) {
                stack.func_77972_a(1, player);
                player.field_71071_by.func_70296_d();
            }
        }
        // Every path, client or server, returns SUCCESS with whatever stack is now in the hand.
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // When the rod is disabled, only the disabled message follows the base lines.
        if (ConfigMain.items.vagrantDiviningRodEnabled) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.vagrant_divining_rod1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.vagrant_divining_rod2"));
            // The rod3 and rod4 entries appear only when the local client player passes
            // isParasite.
            if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.vagrant_divining_rod3"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.vagrant_divining_rod4"));
            }
        } else tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
    }
}
