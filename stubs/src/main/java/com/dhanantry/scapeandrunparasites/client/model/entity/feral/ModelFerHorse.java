// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.model.entity.feral.ModelFerHorse): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.model.entity.feral;

public class ModelFerHorse extends com.dhanantry.scapeandrunparasites.client.model.ModelSRP {
}
