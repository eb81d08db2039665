// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.model.entity.misc.ModelNade): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.model.entity.misc;

public class ModelNade extends com.dhanantry.scapeandrunparasites.client.model.ModelSRP {
}
