/*
 * An iron-material, nearly blast-proof block with two states, inactive and active, stored as
 * metadata 0 and 1. Its tooltip depends on whether the armageddon config enables bounties. When it
 * is mined while active, or exploded in either state, the server tells the saved world data to
 * drop the bounty at that position, keeping the block and the saved record in step.
 */
package com.calvaro.block;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCWorldData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class BlockBounty extends Block implements IUncorruptibleBlock, IActiveBlock
{
    /**
     * This single property backs both the metadata and the item variants; new blocks start at 0.
     */
    public static final PropertyInteger ACTIVE = PropertyInteger.func_177719_a("active", 0, 1);

    public BlockBounty() {
        super(Material.field_151573_f, MapColor.field_151646_E);
        setHarvestLevel("pickaxe", 2);
        setRegistryName("calvaro", "bounty");
        func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        func_149663_c("calvaro.bounty");
        func_149711_c(50.0f);
        func_149752_b(6000000.0f);
        func_149672_a(SoundType.field_185852_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(ACTIVE, 0));
    }

    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, player, tooltip, advanced);
        // All three config switches must be on; otherwise a single disabled line is shown instead.
        if(ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled && ConfigArmageddon.enhancedMobs.bountiesEnabled)
        {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.bounty1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.bounty2"));
        }
        else
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.bountydisabled"));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
        // The parent removal runs first and its result is returned unchanged; the state argument
        // still holds the value from before removal, so the active check below reads what was
        // mined.
        boolean flag = super.removedByPlayer(state, world, pos, player, willHarvest);
        // World data is only touched on the server.
        if(world.field_72995_K) return flag;
        if(func_176201_c(state) > 0)
        {
            SRPCWorldData data = SRPCWorldData.get(world);
            data.removeBounty(pos);
        }
        return flag;
    }

    @Override
    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn)
    {
        // There is no active check here, unlike mining: the record is removed before the parent
        // clears the block, and on the client the method returns without calling the parent.
        if(worldIn.field_72995_K) return;
        SRPCWorldData data = SRPCWorldData.get(worldIn);
        data.removeBounty(pos);
        super.onBlockExploded(worldIn, pos, explosionIn);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        return (Integer)state.func_177229_b(ACTIVE);
    }

    @Override
    @Nonnull
    public IBlockState func_176203_a(int meta)
    {
        // Only the low bit is kept, so meta 3 gives active 1 and meta 2 gives 0.
        return this.func_176223_P().func_177226_a(ACTIVE, meta & 1);
    }

    @Override
    @Nonnull
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {ACTIVE});
    }

    @Override
    public String getName(int meta) { return meta > 0 ? "_active" : ""; }
    @Override
    public int[] getMetas() { return new int[] {0, 1}; }
}
