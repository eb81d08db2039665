// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.item.tool.IHaveReach): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.item.tool;

public interface IHaveReach {
    float getReach();
}
