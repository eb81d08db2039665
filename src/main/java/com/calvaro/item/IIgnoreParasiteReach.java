package com.calvaro.item;

/**
 * Implemented by an item in order to give its reach value.
 */

public interface IIgnoreParasiteReach {
	
	/**
	 * @return the reach of this item
	 */
	public float getReach();

}
