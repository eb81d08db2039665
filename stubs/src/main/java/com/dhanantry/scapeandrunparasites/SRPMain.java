// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.SRPMain): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites;

import com.dhanantry.scapeandrunparasites.network.SRPPacketBiomeChange;
import com.dhanantry.scapeandrunparasites.network.SRPPacketParticle;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class SRPMain {
    public static final String MODID = "srparasites";
    public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

    static {
        network.registerMessage(new SRPPacketParticle.Handler(), SRPPacketParticle.class, 0, Side.CLIENT);
        network.registerMessage(new SRPPacketBiomeChange.Handler(), SRPPacketBiomeChange.class, 1, Side.CLIENT);
    }
}
