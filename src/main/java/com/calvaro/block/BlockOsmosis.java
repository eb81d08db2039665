/*
 * Two-slot block backed by TileEntityOsmosis whose PATIENT and REAGENT slots fill and empty one
 * item per right-click. With an empty hand, the reagent comes back before the patient. With an
 * item in hand, the PATIENT slot is tried before the REAGENT slot, and each is filled only when it
 * is empty and func_94041_b accepts the stack. Client ticks show a flame while value 0 of the tile
 * entity is below 60, and breaking the block drops both slots.
 */
package com.calvaro.block;

import com.calvaro.entity.tile.TileEntityOsmosis;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class BlockOsmosis extends BlockContainer implements IInfectedBlock
{
    /**
     * A low base plate (y 0 to 0.1875) and a raised island (y 0.5 to 0.75). UNI_BOX is built from
     * both and returned as the single outline box.
     */
    protected static final AxisAlignedBB BASE_BOX = new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 0.1875, 0.875);
    protected static final AxisAlignedBB ISLAND_BOX = new AxisAlignedBB(0.1875, 0.5, 0.1875, 0.8125, 0.75, 0.8125);
    protected static final AxisAlignedBB UNI_BOX = BASE_BOX.func_111270_a(ISLAND_BOX);

    public BlockOsmosis()
    {
        super(Material.field_151573_f);
        this.setRegistryName("calvaro", "osmosis");
        this.func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149663_c("calvaro.osmosis");
        this.func_149711_c(2.5F);
        this.func_149672_a(SoundType.field_185852_e);
    }

    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, world, tooltip, advanced);
        // The two extra lines appear only when ParasiteInteractions.isParasite holds for the
        // player object taken from Minecraft.func_71410_x().
        if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g))
        {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.osmosis1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.osmosis2"));
        }
    }

    @Nonnull
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return SRPCItems.OSMOSIS_ITEM;
    }

    @Nonnull
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        return new ItemStack(SRPCItems.OSMOSIS_ITEM);
    }

    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        // The two pieces are added as separate collision boxes, so the space between y 0.1875 and
        // 0.5 gets no collision even though it lies inside the outline.
        func_185492_a(pos, entityBox, collidingBoxes, ISLAND_BOX);
        func_185492_a(pos, entityBox, collidingBoxes, BASE_BOX);
    }

    @Nonnull
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return UNI_BOX;
    }

    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (!(tileentity instanceof TileEntityOsmosis))
            return;

        TileEntityOsmosis te = (TileEntityOsmosis) tileentity;

        // Flames stop once value 0 reaches 60. Each call spawns one flame at a random point: x and
        // z in [0.4, 0.6) and y in [0.7, 1.0) past the block origin, so pos (0, 64, 0) gives y
        // between 64.7 and 65.0.
        if (te.func_174887_a_(0) >= 60)
            return;

        double x = pos.func_177958_n() + 0.4F + rand.nextFloat() * 0.2F;
        double y = pos.func_177956_o() + 0.7F + rand.nextFloat() * 0.3F;
        double z = pos.func_177952_p() + 0.4F + rand.nextFloat() * 0.2F;

        worldIn.func_175688_a(EnumParticleTypes.FLAME, x, y, z, 0.0, 0.0, 0.0, new int[0]);
    }

    /**
     * The check on field_72995_K sits inside each branch, so the client returns true early only
     * where the other side changes a slot. An empty hand with both slots empty, or an item neither
     * slot accepts, changes nothing and still returns true.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (!(tileentity instanceof TileEntityOsmosis))
            return false;

        TileEntityOsmosis te = (TileEntityOsmosis) tileentity;

        ItemStack reagent = te.func_70301_a(TileEntityOsmosis.REAGENT);
        ItemStack patient = te.func_70301_a(TileEntityOsmosis.PATIENT);
        ItemStack stack = playerIn.func_184586_b(hand);

        // At most one slot is emptied per click. The patient comes out only on a later click, once
        // the reagent slot is already empty.
        if (stack.func_190926_b())
        {
            if (!reagent.func_190926_b())
            {
                if (worldIn.field_72995_K)
                    return true;

                te.func_70299_a(TileEntityOsmosis.REAGENT, ItemStack.field_190927_a);
                te.func_70296_d();
                ParasiteInteractions.giveItem(playerIn, reagent);
            }
            else if (!patient.func_190926_b())
            {
                if (worldIn.field_72995_K)
                    return true;

                te.func_70299_a(TileEntityOsmosis.PATIENT, ItemStack.field_190927_a);
                te.func_70296_d();
                ParasiteInteractions.giveItem(playerIn, patient);
            }
        }
        else if (patient.func_190926_b() && te.func_94041_b(TileEntityOsmosis.PATIENT, stack))
        {
            // Because the patient slot is tried first, a stack accepted by both slots fills
            // PATIENT on one click and REAGENT on the next.
            if (worldIn.field_72995_K) return true;

            // Only one item moves: the copy is trimmed to count 1 while the held stack shrinks by
            // 1, so a held stack of 1 becomes empty.
            ItemStack copy = stack.func_77946_l();
            stack.func_190918_g(1);
            playerIn.field_71071_by.func_70296_d();
            copy.func_190920_e(1);
            te.func_70299_a(TileEntityOsmosis.PATIENT, copy);
            te.func_70296_d();
        }
        else if (reagent.func_190926_b() && te.func_94041_b(TileEntityOsmosis.REAGENT, stack))
        {
            if (worldIn.field_72995_K) return true;

            ItemStack copy = stack.func_77946_l();
            stack.func_190918_g(1);
            copy.func_190920_e(1);
            playerIn.field_71071_by.func_70296_d();
            te.func_70299_a(TileEntityOsmosis.REAGENT, copy);
            te.func_70296_d();
        }

        return true;
    }

    @Nonnull
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }

    @Nullable
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityOsmosis();
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityOsmosis)
        {
            // Both slots are dropped before super runs, while the tile entity at pos can still be
            // read.
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityOsmosis)tileentity);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Nonnull
    public EnumBlockRenderType func_149645_b(@Nonnull IBlockState state)
    {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

}
