// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.proxy.CommonProxy): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.proxy;

public class CommonProxy {
    public void playMovingSound(int sound, float volume) {
    }
}
