package com.calvaro.item;

import net.minecraft.item.ItemStack;

/**
 * The multiplier and drain are read per stack but set without one.
 */
public interface IPointBoosterItem {

	public double getMulti(ItemStack stack);
	public void setMulti(double d);
	
	public int getDrain(ItemStack stack);
	public void setDrain(int d);
	
	//This is a very simple Interface that allows items to be used as a point booster
}
