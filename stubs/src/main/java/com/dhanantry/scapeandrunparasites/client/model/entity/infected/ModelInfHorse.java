// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHorse): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.model.entity.infected;

public class ModelInfHorse extends com.dhanantry.scapeandrunparasites.client.model.ModelSRP {
}
