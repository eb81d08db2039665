// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.IMetaName): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

public interface IMetaName {
}
