/*
 * Holds one reclamation input item and the experience it yields.
 */
package com.calvaro.recipes;

import com.calvaro.util.MetaItem;

public class ReclamationInput extends BaseRecipe {
    public MetaItem in;
    public int xp;

    public ReclamationInput(MetaItem in, int xp) {
        this.in = in;
        this.xp = xp;
    }
}
