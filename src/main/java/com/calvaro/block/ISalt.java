package com.calvaro.block;

/**
 * All salt blocks.
 *
 */
public interface ISalt extends IUncorruptibleBlock {
	
}
