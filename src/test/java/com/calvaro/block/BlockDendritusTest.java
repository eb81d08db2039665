/*
 * Metadata 0 to 2 map to GROWTH 0 to 2 and back unchanged; metadata 7, past that range, comes back
 * as 2.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.init.SRPCBlocks;

import org.junit.jupiter.api.Test;

class BlockDendritusTest {

	@Test
	void growthStatesRoundTripThroughMetadata() {
		BlockDendritus block = SRPCBlocks.DENDRITUS;
		for (int meta = 0; meta <= 2; meta++) {
			assertEquals(meta, block.func_176203_a(meta).func_177229_b(BlockDendritus.GROWTH).intValue());
			assertEquals(meta, block.func_176201_c(block.func_176203_a(meta)));
		}
		assertEquals(2, block.func_176201_c(block.func_176203_a(7)));
	}
}
