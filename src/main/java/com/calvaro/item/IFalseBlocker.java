/*
 * Declares no members, so implementing it only marks a type.
 */
package com.calvaro.item;

public interface IFalseBlocker {
}
