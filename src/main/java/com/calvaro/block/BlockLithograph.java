/*
 * Horizontal-facing block, half a block tall, that keeps remnant items in a TileEntityLithograph
 * and drives the tile entity's value 0 through it. On a right-click, the side where field_72995_K
 * is false does the work. An empty hand takes back the slot given by getLatestItem and resets
 * value 0 to 0. An ItemRemnant with an entity id goes one item at a time into the slot chosen by
 * canAddRemnant. Value 0 becomes 100 once isReady holds, either on insertion or through
 * func_189540_a. Client ticks draw redstone particles while value 0 is at least 1, and breaking
 * the block drops every slot.
 */
package com.calvaro.block;

import com.calvaro.entity.tile.TileEntityLithograph;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemRemnant;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockLithograph extends BlockContainer implements IUncorruptibleBlock
{
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Covers the full one-block footprint but only half a block in height (y 0 to 0.5), and serves
     * as both the collision box and the outline box.
     */
    protected static final AxisAlignedBB BOX = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0);

    public BlockLithograph()
    {
        super(Material.field_151573_f);
        this.setRegistryName("calvaro", "lithograph");
        this.func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149663_c("calvaro.lithograph");
        this.func_149711_c(2.5F);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The facing chosen here is not final: func_180633_a runs after placement and rewrites
        // FACING from the placer's field_70177_z.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
    }

    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // The facing is rebuilt from the double value of field_70177_z and written with flag 2,
        // replacing the FACING value that func_180642_a returned.
        EnumFacing enumfacing = EnumFacing.func_176733_a((double)placer.field_70177_z);
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, enumfacing), 2);
    }

    public IBlockState func_176203_a(int meta)
    {
        EnumFacing enumfacing = EnumFacing.func_82600_a(meta);
        // FACING holds only horizontal directions, so meta that decodes to an up or down facing
        // falls back to NORTH instead of producing an invalid state.
        if (enumfacing.func_176740_k() == EnumFacing.Axis.Y)
        {
            enumfacing = EnumFacing.NORTH;
        }

        return this.func_176223_P().func_177226_a(FACING, enumfacing);
    }

    public int func_176201_c(IBlockState state)
    {
        // Reverses func_176203_a for every horizontal facing, so the facing index is the only data
        // kept in meta.
        return ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing)state.func_177229_b(FACING)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
    {
        return state.func_185907_a(mirrorIn.func_185800_a((EnumFacing)state.func_177229_b(FACING)));
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { FACING });
    }

    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, world, tooltip, advanced);
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.lithograph1"));
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.lithograph2"));
    }

    @Nonnull
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return SRPCItems.LITHOGRAPH_ITEM;
    }

    @Nonnull
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        return new ItemStack(SRPCItems.LITHOGRAPH_ITEM);
    }

    /**
     * Acts only where field_72995_K is false, and only when isReady holds and value 0 is still 0.
     * It then writes 100, the same value func_180639_a sets after inserting a remnant, so repeated
     * calls leave a non-zero value alone until an empty-hand take resets it to 0.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (tileentity instanceof TileEntityLithograph)
        {
            TileEntityLithograph te = (TileEntityLithograph) tileentity;
            if (!worldIn.field_72995_K && te.isReady() && te.func_174887_a_(0) == 0)
            {
                te.func_174885_b(0, 100);
                te.func_70296_d();
            }
        }
    }

    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        func_185492_a(pos, entityBox, collidingBoxes, BOX);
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

    /**
     * Nothing is drawn until value 0 is at least 1. Example: at pos (10, 64, 20), y falls in
     * [64.5, 64.6), and five redstone particles appear at (10.5, y, 20.5) and at the corners (10,
     * y, 20), (10, y, 21), (11, y, 20) and (11, y, 21).
     */
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (!(tileentity instanceof TileEntityLithograph))
            return;

        TileEntityLithograph te = (TileEntityLithograph) tileentity;
        double y = pos.func_177956_o() + 0.5F + rand.nextFloat() * 0.1F;

        if (te.func_174887_a_(0) < 1)
            return;

        worldIn.func_190523_a(EnumParticleTypes.REDSTONE.func_179348_c(), (double)pos.func_177958_n() + 0.5, y, (double)pos.func_177952_p() + 0.5, 0.0, 0.0, 0.0, new int[0]);
        worldIn.func_190523_a(EnumParticleTypes.REDSTONE.func_179348_c(), (double)pos.func_177958_n(), y, (double)pos.func_177952_p(), 0.0, 0.0, 0.0, new int[0]);
        worldIn.func_190523_a(EnumParticleTypes.REDSTONE.func_179348_c(), (double)pos.func_177958_n(), y, (double)pos.func_177952_p() + 1, 0.0, 0.0, 0.0, new int[0]);
        worldIn.func_190523_a(EnumParticleTypes.REDSTONE.func_179348_c(), (double)pos.func_177958_n() + 1, y, (double)pos.func_177952_p(), 0.0, 0.0, 0.0, new int[0]);
        worldIn.func_190523_a(EnumParticleTypes.REDSTONE.func_179348_c(), (double)pos.func_177958_n() + 1, y, (double)pos.func_177952_p() + 1, 0.0, 0.0, 0.0, new int[0]);
    }

    /**
     * Returns false only when no TileEntityLithograph is at pos. Every other path returns true,
     * including a held item that is neither empty nor an ItemRemnant, which changes nothing.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (!(tileentity instanceof TileEntityLithograph))
            return false;

        TileEntityLithograph te = (TileEntityLithograph) tileentity;
        ItemStack stack = playerIn.func_184586_b(hand);

        // On this side the click is accepted without touching the inventory, so items move only on
        // the other side.
        if (worldIn.field_72995_K)
            return true;

        if (stack.func_190926_b())
        {
            // A value of -1 means there is nothing to take. Otherwise the slot is cleared before
            // its stack goes to the player, and value 0 drops to 0, which stops the particles and
            // lets func_189540_a raise it again.
            int slot = te.getLatestItem();
            if (slot == -1) return true;
            ItemStack get = te.func_70301_a(slot);
            te.func_70299_a(slot, ItemStack.field_190927_a);
            ParasiteInteractions.giveItem(playerIn, get);
            te.func_174885_b(0, 0);
            te.func_70296_d();
        }
        else if (stack.func_77973_b() instanceof ItemRemnant)
        {
            String entity = ItemRemnant.getEntity(stack);
            // A remnant without an entity id is ignored. A result of -1 or -2 from canAddRemnant
            // sends the conflict or full status message and leaves both the stack and the slots
            // untouched.
            if (entity == null) return true;
            int slot = te.canAddRemnant(entity);
            if (slot == -1)
            {
                playerIn.func_146105_b(new TextComponentTranslation("tile.calvaro.lithograph.conflict"), true);
                return true;
            }
            if (slot == -2)
            {
                playerIn.func_146105_b(new TextComponentTranslation("tile.calvaro.lithograph.full"), true);
                return true;
            }
            // Exactly one item moves. For example, a held stack of 5 drops to 4 and the slot
            // receives a copy of count 1. The player inventory is marked changed because the held
            // stack was edited in place.
            ItemStack copy = stack.func_77946_l();
            stack.func_190918_g(1);
            playerIn.field_71071_by.func_70296_d();
            copy.func_190920_e(1);
            te.func_70299_a(slot, copy);
            // Value 0 is raised only when the new remnant leaves the tile entity ready; otherwise
            // it keeps its previous value.
            if (te.isReady()) te.func_174885_b(0, 100);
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
        return new TileEntityLithograph();
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityLithograph)
        {
            // The inventory is dropped before super runs, while the tile entity at pos can still
            // be read.
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityLithograph)tileentity);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Nonnull
    public EnumBlockRenderType func_149645_b(@Nonnull IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

}
