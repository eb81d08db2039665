// Stand-in for Forge 1.12.2 (net.minecraftforge.common.crafting.JsonContext): written from the mod's calls; not the real class.
package net.minecraftforge.common.crafting;

public class JsonContext {
    private final String modId;

    public JsonContext(String modId) { this.modId = modId; }

    public String getModId() { return modId; }
}
