// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.particle;

public class ParticleSpawner {
    public static void spawnParticle(SRPEnumParticle particle, double x, double y, double z, double motionX, double motionY, double motionZ, int... params) {
    }
}
