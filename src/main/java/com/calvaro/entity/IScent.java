/*
 * Lets an implementing object receive an array of mob identifier strings.
 */
package com.calvaro.entity;

public interface IScent
{
	void calvaro$setMobArray(String[] mobs);
}
