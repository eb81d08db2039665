package com.llamalad7.mixinextras.injector.wrapoperation;

/**
 * A callable object for "calling" a wrapped operation, or the original code
 * if the operation is not wrapped.
 *
 * @param <R> return type
 */
@FunctionalInterface
public interface Operation<R> {
    /**
     * Arguments arrive as an untyped Object array, so their count and types are not checked when
     * compiling.
     */
    R call(Object... args);
}
