// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.particle;

public enum SRPEnumParticle {
    GCLOUD,
    BIOMASS,
    GSPLASH
}
