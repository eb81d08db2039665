// Stand-in for Forge 1.12.2 (net.minecraftforge.common.model.IModelState): written from the mod's calls; not the real class.
package net.minecraftforge.common.model;

public interface IModelState {
}
