// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.ItemOverrideList): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.List;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList(new ArrayList<ItemOverride>());
    private final List<ItemOverride> overrides;

    public ItemOverrideList(List<ItemOverride> overrides) {
        this.overrides = overrides;
    }
}
