/*
 * Marker interface with no members of its own, extending GeckoLib's IAnimatable.
 */
package com.calvaro.util;

import software.bernie.geckolib3.core.IAnimatable;

public interface IParasiteFactory extends IAnimatable {
}
