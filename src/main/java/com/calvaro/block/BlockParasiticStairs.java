/*
 * Stair block implementing IInfectedBlock whose only constructor hands the source block to
 * SRPCBasicStairBlock.
 */
package com.calvaro.block;

public class BlockParasiticStairs extends SRPCBasicStairBlock implements IInfectedBlock
{
    public BlockParasiticStairs(SRPCBasicBlock block)
    {
        super(block);
    }
}
