package com.calvaro.entity;

/**
 * All entities that implement this will be ignored by the mob
 * cap calculations
 */
public interface IMobCapIgnorable
{
	
}
