// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.ItemOverride): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Use the model at the location when every listed item property is at least its value. */
public class ItemOverride {
    private final ResourceLocation location;
    private final Map<ResourceLocation, Float> mapResourceValues;

    public ItemOverride(ResourceLocation location, Map<ResourceLocation, Float> propertyValues) {
        this.location = location;
        this.mapResourceValues = propertyValues;
    }
}
