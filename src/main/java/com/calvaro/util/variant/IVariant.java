package com.calvaro.util.variant;

/**
 * Both methods take the caller's class, not an instance.
 */
public interface IVariant {

    /**
     * Runs the logic for hasVariant
     * @param clazz The caller of the variant
     * @return If this variant could exist
     */
    boolean hasVariant(Class<?> clazz);

    /**
     * Runs the logic for applyVariant on the caller instance
     * @param clazz The caller of the variant
     * @return Whether the respective variant occurs.
     */
    boolean applyVariant(Class<?> clazz);
}
