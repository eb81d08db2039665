package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class SRPCItemsTest {

	@Test
	void eachGuandaoMaterialHasItsOwnName() {
		assertEquals("vigilant_guandao", SRPCItems.VIGILANT_MAT.name());
		assertEquals(5, new HashSet<>(Arrays.asList(SRPCItems.SPARSE_CHITIN_MAT.name(), SRPCItems.MARROW_MAT.name(), SRPCItems.MALFORMED_MAT.name(), SRPCItems.REFORMED_MAT.name(), SRPCItems.VIGILANT_MAT.name())).size());
	}
}
