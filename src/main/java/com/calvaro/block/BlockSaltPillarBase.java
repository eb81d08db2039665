/*
 * A rotatable salt pillar that behaves like the salt block. Random ticks spread salt once the
 * surroundings are loaded and spreading is allowed, touching or walking on it applies the salt
 * attack, the client shows salt particles, and breaking it drops salt items. The tooltip depends
 * on the salt config switches, and the placement axis comes from the rotated-pillar parent.
 */
package com.calvaro.block;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SaltUtil;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 *
 * Pillar version of the salt block, which can be rotated in place like wood logs
 *
 *
 */
public class BlockSaltPillarBase extends BlockRotatedPillar implements ISalt {

    public BlockSaltPillarBase(String id) {
        super(Material.field_151576_e, MapColor.field_193561_M);
        setHarvestLevel("pickaxe", 0);
        func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        func_149711_c(1.5F);
        func_149752_b(10F);
        func_149672_a(SoundType.field_185851_d);
        // Random ticks are needed for the spread handler below to run at all.
        func_149675_a(true);
        setRegistryName("calvaro", id);
        func_149663_c("calvaro." + id);
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        // The normal text needs both the global switch and the salt switch on; otherwise the
        // tooltip says salt is disabled.
        if (ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.salted_block"));
        } else {
            tooltip.add(I18n.func_135052_a("message.calvaro.saltdisabled"));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        SaltUtil.saltParticles(worldIn, pos, rand);
    }

    /**
     * Silk Touch cannot return the pillar itself, so the drop is the salt item below.
     */
    protected boolean func_149700_E() {
        return false;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // With no drop-count override here, unlike the salt block, the count comes from the parent
        // class.
        return SRPCItems.RUINOUS_SALT;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // The normal collision behaviour runs first, then the salt attack on the entity inside the
        // block.
        super.func_180634_a(world, pos, state, entity);
        SaltUtil.saltAttack(entity);
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        // Walking on the top face triggers the same salt attack.
        super.func_176199_a(worldIn, pos, entityIn);
        SaltUtil.saltAttack(entityIn);
    }

    /**
     * Spreads salt around the block when the surrounding area is loaded.
     *
     * @param worldIn World object.
     * @param pos     {@link BlockPos} in the world.
     * @param state   The {@link IBlockState} of the block.
     * @param rand    Randomness.
     */
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Spreading runs only after all chunks within 3 blocks are loaded and the helper has not
        // ruled it out here.
        if (!worldIn.func_175697_a(pos, 3)) {
            return;
        }
        if (SaltUtil.cannotSpread(worldIn, pos)) {
            return;
        }
        SaltUtil.spreadSalt(worldIn, pos, rand, true);
    }
}
