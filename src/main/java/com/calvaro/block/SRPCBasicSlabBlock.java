/*
 * Defines a slab that acts as either the half or the double form of a slab modelled on an
 * SRPCBasicBlock, with the form fixed at construction. The constructor copies hardness, a third of
 * the resistance and the sound from the model block, and names the slab after the model's id. The
 * form reaches func_180661_e through a per-thread flag, because the super constructor builds the
 * state container before any field here is set. Half slabs keep their half in metadata bit 8.
 */
package com.calvaro.block;

import com.calvaro.init.SRPCItems;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SRPCBasicSlabBlock  extends BlockSlab {

    /**
     * Only one variant exists, so every slab of this class has the same value, and it serializes
     * as "default".
     */
    public static enum Variant implements IStringSerializable {
        DEFAULT;

        @Nonnull
        @Override
        public String func_176610_l() {
            return "default";
        }
    }

    public static final PropertyEnum<Variant> VARIANT = PropertyEnum.func_177709_a("variant", Variant.class);


    protected boolean func_149700_E()
    {
        return false;
    }

    private final SRPCBasicBlock modelBlock;
    private final IBlockState modelState;
    private final boolean fullSlab;

    /**
     * Carries the form into createBlockState, which the super constructor calls before fullSlab is set.
     */
    private static final ThreadLocal<Boolean> CONSTRUCTING_FULL = new ThreadLocal<Boolean>();

    /**
     * Called inside the super(...) argument, so the flag is stored before the super constructor
     * runs; the material is returned unchanged.
     */
    private static Material withForm(Material material, boolean fullIn){
        CONSTRUCTING_FULL.set(fullIn);
        return material;
    }

    public SRPCBasicSlabBlock(SRPCBasicBlock block , boolean fullIn){
        this(block.func_176223_P(), fullIn);
    }

    public SRPCBasicSlabBlock(IBlockState state, boolean fullIn){
        super(withForm(state.func_185904_a(), fullIn));
        // Cleared right after super returns, so later calls to func_180661_e on this thread fall
        // back to func_176552_j.
        CONSTRUCTING_FULL.remove();
        this.func_149647_a(state.func_177230_c().func_149708_J());
        field_149787_q = fullIn;
        this.fullSlab = fullIn;
        modelState = state;
        // The state's block must be an SRPCBasicBlock, or this cast throws ClassCastException.
        modelBlock = (SRPCBasicBlock) state.func_177230_c();
        IBlockState iblockstate = field_176227_L.func_177621_b();

        // Only the half container holds field_176554_a, so only half slabs get BOTTOM as their
        // default half; the double form keeps the base state unchanged.
        if (!field_149787_q)
        {
            iblockstate = iblockstate.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
        }

        this.func_180632_j(iblockstate);
        this.func_149711_c(this.modelBlock.field_149782_v);
        // Passes one third of the model block's resistance value, for example 30.0 gives 10.0.
        this.func_149752_b(this.modelBlock.getResistance() / 3.0F);
        this.func_149672_a(this.modelBlock.func_185467_w());
        this.func_149713_g(255);
        this.func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        if(fullIn) {
            // For example, id "marble" registers as calvaro:marble_double_slab; the half form
            // below gives calvaro:marble_slab.
            this.setRegistryName("calvaro", modelBlock.id + "_double_slab");
            this.func_149663_c("calvaro." + modelBlock.id + "_double_slab");
        }
        else {
            this.setRegistryName("calvaro", modelBlock.id + "_slab");
            this.func_149663_c("calvaro." + modelBlock.id + "_slab");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, world, tooltip, advanced);
        // The slab's own tooltip lines come first, and the model block's lines are appended to the
        // same list.
        modelState.func_177230_c().func_190948_a(stack, world, tooltip, advanced);
    }

    /**
     * This method and func_185473_a both use halfSlab, which is this block unless setHalfSlab
     * linked another, so a linked double slab gives its half form.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune){
        return Item.func_150898_a(this.halfSlab);
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state){
        return new ItemStack(halfSlab);
    }

    @SideOnly(Side.CLIENT)
    protected static boolean isHalfSlab(IBlockState state)
    {
        Block block = state.func_177230_c();
        return block instanceof SRPCBasicSlabBlock && !((SRPCBasicSlabBlock)block).func_176552_j();
    }

    @Nonnull
    protected BlockStateContainer func_180661_e()
    {
        Boolean constructingFull = CONSTRUCTING_FULL.get();
        // During construction the flag decides the form; afterwards the stored fullSlab does.
        boolean full = constructingFull != null ? constructingFull : this.func_176552_j();
        return full ? new BlockStateContainer(this, new IProperty[] {VARIANT}) : new BlockStateContainer(this, new IProperty[] {field_176554_a, VARIANT});
    }

    @Nonnull
    public IBlockState func_176203_a(int meta)
    {
        IBlockState iblockstate = this.func_176223_P().func_177226_a(VARIANT, Variant.DEFAULT);

        if (!this.func_176552_j())
        {
            // Bit 8 of the metadata selects the half: meta 8 or 9 gives TOP and meta 0 gives
            // BOTTOM; the double form ignores meta.
            iblockstate = iblockstate.func_177226_a(field_176554_a, (meta & 8) == 0 ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP);
        }

        return iblockstate;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    public int func_176201_c(@Nonnull IBlockState state)
    {
        // Inverse of func_176203_a: a TOP half slab maps to 8, while a BOTTOM half slab and any
        // double slab map to 0.
        int i = 0;

        if (!this.func_176552_j() && state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP)
        {
            i |= 8;
        }

        return i;
    }

    @Nonnull
    public String func_150002_b(int meta)
    {
        // The meta is ignored, so every state shares one name.
        return super.func_149739_a();
    }

    @Override
    public boolean func_176552_j()
    {
        return this.fullSlab;
    }

    @Nonnull
    public IProperty<?> func_176551_l()
    {
        return VARIANT;
    }

    @Nonnull
    public Comparable<?> func_185674_a(@Nonnull ItemStack stack)
    {
        return Variant.DEFAULT;
    }

    /**
     * Defaults to this block; setHalfSlab returns this, so the call can be chained after
     * construction.
     */
    protected SRPCBasicSlabBlock halfSlab = this;

    public SRPCBasicSlabBlock setHalfSlab(SRPCBasicSlabBlock halfSlab){
        this.halfSlab = halfSlab;
        return this;
    }

    public SRPCBasicSlabBlock getHalfSlab(){
        return halfSlab;
    }
}
