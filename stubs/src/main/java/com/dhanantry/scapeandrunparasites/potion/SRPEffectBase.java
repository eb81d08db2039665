// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.potion.SRPEffectBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.potion;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class SRPEffectBase extends Potion {
    public SRPEffectBase(String name, boolean isBad, int color) {
        super(isBad, color);
        this.setRegistryName(new ResourceLocation("srparasites", name));
    }
}
