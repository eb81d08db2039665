/*
 * A salt block that spreads salt nearby on random ticks, shows salt particles on the client and
 * applies the salt attack to entities that touch it or walk on it, all through the shared salt
 * helper. The tick handler spreads only once the surrounding area is loaded and the helper allows
 * spreading there. Breaking it drops salt items rather than the block, at a low chance that
 * fortune raises. The tooltip shows whether the config has the salt feature switched on.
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
 * The salt block, which spreads salt to its surroundings on random ticks.
 *
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BlockSaltBase extends SRPCBasicBlock implements ISalt {
    /**
     * Kept from the constructor, where it also forms the registry name and the calvaro.<id>
     * translation key.
     */
    public String id;

    public BlockSaltBase(String id) {
        super(id, Material.field_151576_e, MapColor.field_193561_M);
        this.id = id;
        setHarvestLevel("pickaxe", 0);
        func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        func_149711_c(1.5F);
        func_149752_b(10F);
        func_149672_a(SoundType.field_185851_d);
        // Random ticks must be on, or the spreading tick handler below would never be called.
        func_149675_a(true);
        setRegistryName("calvaro", id);
        func_149663_c("calvaro." + id);
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        if (ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.salted_block"));
        } else {
            tooltip.add(I18n.func_135052_a("message.calvaro.saltdisabled"));
        }
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // The tick is skipped unless every chunk within 3 blocks is loaded, so the spread helper
        // only runs with its surroundings present.
        if (!worldIn.func_175697_a(pos, 3)) {
            return;
        }
        if (SaltUtil.cannotSpread(worldIn, pos)) {
            return;
        }
        SaltUtil.spreadSalt(worldIn, pos, rand, true);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        SaltUtil.saltParticles(worldIn, pos, rand);
    }

    /**
     * Silk Touch gives no block back; drops come only from the item and count methods below.
     */
    protected boolean func_149700_E() {
        return false;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return SRPCItems.RUINOUS_SALT;
    }

    @Override
    public int func_149679_a(int fortune, Random random) {
        // With fortune 0 this is nextInt(10), so nine breaks in ten drop nothing; fortune 3 gives
        // a 1-in-7 chance, and from fortune 9 up max(1, ...) keeps the bound at 1, so the
        // inherited count is always used.
        if (random.nextInt(Math.max(1, 10 - fortune)) != 0) return 0;
        return super.func_149679_a(fortune, random);
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Collision inside the block and walking on its top both run the normal block behaviour
        // first, then the salt attack.
        super.func_180634_a(world, pos, state, entity);
        SaltUtil.saltAttack(entity);
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        super.func_176199_a(worldIn, pos, entityIn);
        SaltUtil.saltAttack(entityIn);
    }
}
