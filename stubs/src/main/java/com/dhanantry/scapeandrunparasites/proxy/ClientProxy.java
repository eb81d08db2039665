// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.proxy.ClientProxy): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.proxy;

public class ClientProxy extends CommonProxy {
    @Override
    public void playMovingSound(int sound, float volume) {
    }
}
