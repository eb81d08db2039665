/*
 * Abstract base that joins SRPCItem's naming and tab setup with IUnstableItem, passing name and
 * tab code straight through.
 */
package com.calvaro.item;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class SRPCUnstableItem extends SRPCItem implements IUnstableItem {
    public SRPCUnstableItem(String name, int creative) {
        super(name, creative);
    }
}
