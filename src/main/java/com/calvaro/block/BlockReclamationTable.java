/*
 * Lets a parasite player turn item entities lying in the block space directly above this block
 * into experience, for one biomass payment per use. The server-side branch of the activation
 * handler does all the work: it checks the player, collects the items, matches each one against
 * the reclamation recipe list and removes the matched ones. The client-side branch only draws an
 * explosion particle. Non-parasites are hurt instead, and the tooltip also differs by whether the
 * local player counts as a parasite.
 */
package com.calvaro.block;

import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.potion.PotionWatched;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.recipes.ReclamationInput;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Block that lets parasites turn item entities lying on top of it into experience, at a biomass cost
 *
 */
@ParametersAreNonnullByDefault
public class BlockReclamationTable extends Block implements IInfectedBlock {

    /**
     * This is a wood block harvested with an axe at level 0, and its resistance of 2000 makes it
     * far harder to blow up than its hardness of 5 suggests.
     */
    public BlockReclamationTable() {
        super(Material.field_151575_d, MapColor.field_151679_y);
        setHarvestLevel("axe", 0);
        setRegistryName("calvaro", "reclamation_table");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.reclamation_table");
        func_149711_c(5F);
        func_149752_b(2000F);
        func_149672_a(SoundType.field_185848_a);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        // The tooltip is chosen by the local client player, so the same item reads differently to
        // parasite and non-parasite players; the third line shows only while Shift is held.
        if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.reclamation_table1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.reclamation_table2"));
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.reclamation_table3"));
            }
        } else {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.reclamation_table.enemy"));
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            // A non-parasite takes 4 damage and nothing is consumed; returning true still marks
            // the click as handled.
            if (!ParasiteInteractions.isParasite(player)) {
                player.func_70097_a(DamageSource.field_76366_f, 4F);
                return true;
            }
            // The box built from the position above covers exactly that one block space, so only
            // items resting on top of the table are gathered.
            List<EntityItem> items = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos.func_177984_a()));
            if (items.isEmpty()) {
                SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.reclamation_table.empty", 10, 10);
                return true;
            }
            // This counts item entities, not items: seventeen separate drops are refused even if
            // each holds one item, while one entity carrying a full stack passes.
            if (items.size() > 16) {
                SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.reclamation_table.toomany", 10, 10);
                return true;
            }
            // worked records that at least one entity was converted; spent makes the biomass cost
            // apply once per click, however many entities match.
            boolean worked = false;
            boolean spent = false;
            for (EntityItem entityItem : items) {
                ItemStack stack = entityItem.func_92059_d();
                // The first recipe whose input accepts the stack wins, and the break below stops
                // later recipes from converting the same entity again.
                for (ReclamationInput input : FactoryTradeRecipes.reclamations) {
                    if (input.in.isValid(stack)) {
                        // Payment is tried only on the first match, so a player short of biomass
                        // returns here before any entity is removed or any experience is given;
                        // later matches in the same click cost nothing more.
                        if (!spent && !ParasiteInteractions.spendBiomass(player, ConfigMain.blocks.reclamationBiomass)) {
                            player.func_146105_b(new TextComponentTranslation("message.calvaro.reclamation.notenough", ConfigMain.blocks.reclamationBiomass).func_150255_a(PotionWatched.redStyle), true);
                            return true;
                        }
                        spent = true;
                        // Experience scales with the whole stack, e.g. an entity holding 12 items
                        // under a recipe worth 3 gives 36 points.
                        int xp = stack.func_190916_E() * input.xp;
                        player.func_71023_q(xp);
                        world.func_72900_e(entityItem);
                        worked = true;
                        break;
                    }
                }
            }
            // One sound plays for the whole batch; if no entity matched any recipe, the player
            // gets the fail message and no biomass was spent.
            if (worked) {
                world.func_184133_a(null, pos, SRPSounds.VENKROLSI, SoundCategory.PLAYERS, 0.5F, 1.25F);
            } else {
                SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.reclamation_table.fail", 10, 10);
            }
        } else {
            // The client shows feedback only: for a non-parasite the particle is placed relative
            // to the player's own position, and for a parasite it is centred half a block above
            // the table's top face.
            if (!ParasiteInteractions.isParasite(player)) {
                world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, player.field_70165_t + player.field_70130_N / 2.0F, player.field_70163_u + player.field_70131_O / 2.0F, player.field_70161_v + player.field_70130_N / 2.0F, 0.0, 0.0, 0.0);
            } else {
                world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1.5, pos.func_177952_p() + 0.5, 0.0, 0.0, 0.0);
            }
        }
        return true;
    }
}
