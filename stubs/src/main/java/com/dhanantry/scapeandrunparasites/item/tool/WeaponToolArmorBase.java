// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.item.tool;

import net.minecraft.item.Item;

public class WeaponToolArmorBase extends Item {
    private final boolean calling;

    public WeaponToolArmorBase(boolean calling) {
        this.calling = calling;
    }

    // Sentient armor can call for help; living armor cannot.
    public boolean canCall() {
        return calling;
    }
}
