/*
 * Declares the scrying effect, adding no behaviour beyond its base class.
 */
package com.calvaro.potion;

public class PotionScrying extends SRPCPotion {
    public PotionScrying() {
        super("scrying", false, 0xFFF43);
    }
}
