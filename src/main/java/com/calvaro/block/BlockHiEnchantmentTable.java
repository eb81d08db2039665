package com.calvaro.block;

import com.calvaro.CalvaRoMod;
import com.calvaro.SRPCReference;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The block behind TileEntityHiEnchantmentTable. A parasite player's right-click opens GUI 8, whose
 * container and screen the proxies build from the tile at this position.
 */
@ParametersAreNonnullByDefault
public class BlockHiEnchantmentTable extends BlockContainer implements IInfectedBlock
{
    /**
     * Full footprint, 0.75 blocks tall; used for both the selection outline and collision.
     */
    protected static final AxisAlignedBB BOX = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.75, 1.0);

    public BlockHiEnchantmentTable()
    {
        super(Material.field_151576_e);
        this.setRegistryName("calvaro", "hi_enchanting_table");
        this.func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149663_c("calvaro.hi_enchanting_table");
        this.func_149711_c(5.0F);
        this.func_149752_b(2000.0F);
        this.func_149672_a(SoundType.field_185851_d);
    }

    @Nonnull
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return SRPCItems.HI_ENCHANTING_TABLE_ITEM;
    }

    @Nonnull
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        return new ItemStack(SRPCItems.HI_ENCHANTING_TABLE_ITEM);
    }

    @Nonnull
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BOX;
    }

    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Other players get nothing, the same rule the tile applies to keeping the container open.
        if (!ParasiteInteractions.isParasite(playerIn))
            return false;

        // The server opens the GUI, which the client then follows with its screen.
        if (!worldIn.field_72995_K && worldIn.func_175625_s(pos) instanceof TileEntityHiEnchantmentTable)
        {
            playerIn.openGui(CalvaRoMod.instance, SRPCReference.HI_ENCHANTING_TABLE_GUI, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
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
        return new TileEntityHiEnchantmentTable();
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityHiEnchantmentTable)
        {
            // Spills all three slots before the superclass call removes the tile entity.
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityHiEnchantmentTable)tileentity);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Nonnull
    public EnumBlockRenderType func_149645_b(@Nonnull IBlockState state)
    {
        // The GeckoLib tile entity renderer draws the table; no baked model is used.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

}
