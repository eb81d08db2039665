package com.calvaro.block;

/**
 * All infected blocks.
 *
 */
public interface IInfectedBlock extends IUncorruptibleBlock {

}
