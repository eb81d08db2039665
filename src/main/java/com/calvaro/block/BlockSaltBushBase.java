/*
 * Salt plants that never grow and exist only beside salt. Unless built as permanent, a plant stays
 * only while a block implementing the salt marker sits directly below or above it, and it is
 * removed when a neighbour change breaks that rule. The constructor flags choose permanence and
 * whether the taller reed-shaped box is used. Breaking one drops no item, entities inside it get
 * the salt attack, and the tooltip reports whether the salt feature is on.
 */
package com.calvaro.block;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SaltUtil;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 *
 * Salt based plants, which need salt below or above them unless they are permanent
 *
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BlockSaltBushBase extends BlockBush implements ISalt {

    protected static final AxisAlignedBB TALL_GRASS_AABB = new AxisAlignedBB(0.1F, 0.0D, 0.1F, 0.9F, 0.8F, 0.9F);
    protected static final AxisAlignedBB REED_AABB = new AxisAlignedBB(0.125, 0.0D, 0.125, 0.875, 1.0, 0.875);
    /**
     * When true, the placement and survival checks pass whatever surrounds the plant.
     */
    boolean stay;
    /**
     * When true, the full-height reed box is used instead of the shorter tall-grass box.
     */
    boolean vine;

    public BlockSaltBushBase(String id, boolean stay, boolean vine) {
        super(Material.field_151576_e, MapColor.field_193561_M);
        setHarvestLevel("pickaxe", 0);
        func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        func_149711_c(1.5F);
        func_149752_b(10F);
        func_149672_a(SoundType.field_185851_d);
        setRegistryName("calvaro", id);
        func_149663_c("calvaro." + id);
        this.stay = stay;
        this.vine = vine;
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        if (ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.salted_bush"));
        } else {
            tooltip.add(I18n.func_135052_a("message.calvaro.saltdisabled"));
        }
    }

    public boolean isPermanent() {
        return stay;
    }

    /**
     * The plant lets light through, so it never darkens the blocks around it.
     */
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 0;
    }

    /**
     * The plant reports as passable, so entities are not blocked by it.
     */
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return vine ? REED_AABB : TALL_GRASS_AABB;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        super.func_180634_a(world, pos, state, entity);
        SaltUtil.saltAttack(entity);
    }

    protected boolean func_149700_E() {
        return false;
    }

    public boolean canGrow(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        return false;
    }

    public boolean canUseBonemeal(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        return false;
    }

    /**
     * Any block implementing the salt marker counts as soil for the plant.
     */
    protected boolean func_185514_i(IBlockState state) {
        Block block = state.func_177230_c();
        return block instanceof ISalt;
    }

    @Override
    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        // Unlike a normal bush, salt above also counts, so a plant can hang beneath a salt
        // ceiling; the state argument is never consulted.
        return stay || worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof ISalt || worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof ISalt;
    }

    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Non-permanent plants reuse the survival rule for placement; the state passed in is
        // whatever occupies the position now, which that rule ignores. Permanent plants pass this
        // check anywhere.
        if (!stay) {
            return this.func_180671_f(worldIn, pos, worldIn.func_180495_p(pos));
        }
        return true;
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // The inherited handler runs the drop check below first; this second test then clears the
        // position if the plant still may not stay.
        super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
        if (!this.func_180671_f(worldIn, pos, state)) {
            worldIn.func_175698_g(pos);
        }
    }

    protected void func_176475_e(World worldIn, BlockPos pos, IBlockState state) {

        // The drop call uses fortune 0 and yields nothing, since the dropped item is air; flag 3
        // on the air placement updates both neighbours and clients.
        if (!this.func_180671_f(worldIn, pos, state)) {
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    /**
     * The empty item means breaking a plant never produces a drop.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

}
