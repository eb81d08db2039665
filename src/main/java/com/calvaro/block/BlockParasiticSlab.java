/*
 * Slab block implementing IInfectedBlock that passes either a source block or a block state, along
 * with the full flag, straight to SRPCBasicSlabBlock.
 */
package com.calvaro.block;

import net.minecraft.block.state.IBlockState;

public class BlockParasiticSlab extends SRPCBasicSlabBlock implements IInfectedBlock
{
    public BlockParasiticSlab(SRPCBasicBlock block, boolean fullIn)
    {
        super(block, fullIn);
    }

    public BlockParasiticSlab(IBlockState state, boolean fullIn)
    {
        super(state, fullIn);
    }
}
