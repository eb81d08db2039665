// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.item.tool.WeaponToolMeleeBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.item.tool;

import net.minecraft.item.ItemSword;

public class WeaponToolMeleeBase extends ItemSword {
    public WeaponToolMeleeBase(ToolMaterial material) {
        super(material);
    }
}
