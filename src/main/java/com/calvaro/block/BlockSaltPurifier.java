package com.calvaro.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

/**
 *
 * Salt block that purifies its surroundings by spreading salt on random ticks, as the salt block
 * does.
 *
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BlockSaltPurifier extends BlockSaltBase {

    public BlockSaltPurifier(String id) {
        super(id);
    }
}
