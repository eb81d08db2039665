package com.calvaro.block;

import com.calvaro.init.SRPCItems;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/**
 * Infected lamp block at full light. Like every IInfectedLightSource, its light does not keep
 * parasites away.
 */
@ParametersAreNonnullByDefault
public class BlockDreadLamp extends Block implements IInfectedLightSource
{
    public BlockDreadLamp()
    {
        super(Material.field_151583_m);
        setRegistryName("calvaro", "dread_lamp");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.dread_lamp");
        func_149711_c(0.3F);
        func_149672_a(SoundType.field_185853_f);
    }

    /**
     * Full light, 15 of 15.
     */
    @Override
    public int func_149750_m(IBlockState state)
    {
        return 15;
    }
}
