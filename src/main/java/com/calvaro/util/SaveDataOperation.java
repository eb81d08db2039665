package com.calvaro.util;

/**
 * Operation taking varargs and returning a result
 */
@FunctionalInterface
public interface SaveDataOperation<R>
{
    /**
     * Arguments are untyped; each implementation must check their count and types itself.
     */
    R call(Object... args);
}
