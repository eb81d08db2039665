package com.calvaro.client.render.entity.tile;

import com.calvaro.client.model.entity.tile.ModelHiEnchantmentTable;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;

/**
 * Draws the hi enchanting table from its GeckoLib model; nothing is added after it.
 */
public class TileEntityHiEnchantmentTableRenderer extends PatchedGeoBlockRenderer<TileEntityHiEnchantmentTable> {

    public TileEntityHiEnchantmentTableRenderer() {
        super(new ModelHiEnchantmentTable<>());
    }
}
