package com.calvaro.block;

/**
 * Infected blocks that emit light.
 *
 */
public interface IInfectedLightSource extends IInfectedBlock {

}
