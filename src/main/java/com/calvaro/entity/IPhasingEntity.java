/*
 * Lets an entity report whether it should currently phase.
 */
package com.calvaro.entity;

public interface IPhasingEntity
{
	boolean shouldPhase();
}
