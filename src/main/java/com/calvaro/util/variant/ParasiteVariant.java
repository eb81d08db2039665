/*
 * Abstract base for parasite variants that adds nothing to IVariant's two methods.
 */
package com.calvaro.util.variant;

public abstract class ParasiteVariant implements IVariant {

}
