// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.proxy.ClientProxy): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.proxy;

public class ClientProxy extends com.dhanantry.scapeandrunparasites.proxy.CommonProxy {
}
