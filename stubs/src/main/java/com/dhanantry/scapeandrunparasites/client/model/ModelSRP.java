// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.model.ModelSRP): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.model;

import net.minecraft.client.model.ModelBase;

public class ModelSRP extends ModelBase {
}
