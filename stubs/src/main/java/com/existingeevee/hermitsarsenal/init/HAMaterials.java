// Stand-in for Hermit's Arsenal (com.existingeevee.hermitsarsenal.init.HAMaterials): written from the mod's calls; not the real class.
package com.existingeevee.hermitsarsenal.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class HAMaterials {
    public static final Item vengence_core = item("vengence_core");
    public static final Item wrathful_core = item("wrathful_core");
    public static final Item incinerated_flesh = item("incinerated_flesh");
    public static final Item fragmented_genome = item("fragmented_genome");

    private static Item item(String name) {
        Item item = new Item();
        item.func_77655_b(name);
        item.setRegistryName(new ResourceLocation("hermitsarsenal", name));
        return item;
    }
}
