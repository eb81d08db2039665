package com.calvaro.potion;

public class PotionLatched extends SRPCPotion {

	/* Latched potion
	 * - Marker effect with no function of its own
	 */
	public PotionLatched() {
		// It registers no attribute modifiers and has no tick behaviour of its own.
		super("latched", false, 0x610404);
	}

}
