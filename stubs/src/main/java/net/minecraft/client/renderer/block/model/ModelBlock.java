// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.ModelBlock): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A model read from a json file: its texture names by key and its item overrides. */
public class ModelBlock {
    public final Map<String, String> field_178318_c = new HashMap<String, String>();
    private final List<ItemOverride> overrides = new ArrayList<ItemOverride>();

    public List<ItemOverride> func_187966_f() {
        return overrides;
    }
}
