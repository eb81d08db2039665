// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.tile.TileEntityDod): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.tile;

public class TileEntityDod extends net.minecraft.tileentity.TileEntity {
}
