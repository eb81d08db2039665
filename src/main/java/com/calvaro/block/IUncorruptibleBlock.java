package com.calvaro.block;

/**
 * Marker for blocks that are treated as uncorruptible.
 *                        
 */
public interface IUncorruptibleBlock {

}
