// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.item.tool.WeaponToolRangeBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.item.tool;

import net.minecraft.item.Item;

public class WeaponToolRangeBase extends Item {
}
