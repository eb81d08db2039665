/*
 * Function taking three arguments of independent types and returning one result.
 */
package com.calvaro.util.guandao;

@FunctionalInterface
public interface TriFunction<T, U, V, R> {
    R apply(T t, U u, V v);
}
