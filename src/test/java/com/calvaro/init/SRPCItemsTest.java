/*
 * Checks that the five guandao tool materials have distinct names: a set of their five strings
 * keeps fewer than five entries if any two match.
 */
package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class SRPCItemsTest {

	@Test
	void eachGuandaoMaterialHasItsOwnName() {
		assertEquals("vigilant_guandao", SRPCItems.VIGILANT_MAT.toString());
		assertEquals(5, new HashSet<>(Arrays.asList(SRPCItems.SPARSE_CHITIN_MAT.toString(), SRPCItems.MARROW_MAT.toString(), SRPCItems.MALFORMED_MAT.toString(), SRPCItems.REFORMED_MAT.toString(), SRPCItems.VIGILANT_MAT.toString())).size());
	}
}
