// Stand-in for Minecraft 1.12.2 (net.minecraft.client.model.ModelBiped): written from the mod's calls; not the real class.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
}
