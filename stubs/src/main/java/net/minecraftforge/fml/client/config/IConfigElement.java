// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.client.config.IConfigElement): written from the mod's calls; not the real class.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
}
