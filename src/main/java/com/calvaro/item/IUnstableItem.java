package com.calvaro.item;

/**
 * Adding methods here would force every implementer to define them.
 */
public interface IUnstableItem {
	//Marker interface; only checked with instanceof.
}
