// Stand-in for Minecraft 1.12.2 (net.minecraft.client.model.ModelBase): written from the mod's calls; not the real class.
package net.minecraft.client.model;

public abstract class ModelBase {
}
