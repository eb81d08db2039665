// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.item.ItemEPClock): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.item;

import net.minecraft.item.Item;

public class ItemEPClock extends Item {
}
