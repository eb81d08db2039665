package com.calvaro.block;

/**
 * A block with metadata that determines the status of the block.
 *
 */
public interface IActiveBlock {
	/**
	 * Returns the variant name suffix for a meta. getMetas must list every meta in use.
	 */
	public String getName(int meta);
	public int[] getMetas();
}
