// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.init.SRPItems): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.init;

import com.dhanantry.scapeandrunparasites.item.ItemEPClock;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class SRPItems {
    public static final Item itemDevolve = item(new Item(), "itemdevolve");
    public static final Item itemEVClock = item(new ItemEPClock(), "itemevclock");
    public static final Item itemEvolve = item(new Item(), "itemevolve");
    public static final Item itembase = item(new Item(), "itembase");
    public static final Item itemlurecomponent2 = item(new Item(), "itemlurecomponent2");
    public static final Item itemmobspawner_cruxa = item(new Item(), "itemmobspawner_cruxa");
    public static final Item livingcore = item(new Item(), "livingcore");
    public static final Item venkrol_drop = item(new Item(), "venkrol_drop");

    private static Item item(Item item, String name) {
        item.func_77655_b(name);
        item.setRegistryName(new ResourceLocation("srparasites", name));
        return item;
    }
}
