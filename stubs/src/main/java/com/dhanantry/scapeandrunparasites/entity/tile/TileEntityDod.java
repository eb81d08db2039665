// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.tile.TileEntityDod): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.tile;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import net.minecraft.tileentity.TileEntity;

public class TileEntityDod extends TileEntity {
    private int killC;

    public double getRSChance(byte phase) {
        switch (phase) {
            case 1: return SRPConfigSystems.reinforcementSystemChanceOne;
            case 2: return SRPConfigSystems.reinforcementSystemChanceTwo;
            case 3: return SRPConfigSystems.reinforcementSystemChanceThree;
            case 4: return SRPConfigSystems.reinforcementSystemChanceFour;
            case 5: return SRPConfigSystems.reinforcementSystemChanceFive;
            case 6: return SRPConfigSystems.reinforcementSystemChanceSix;
            case 7: return SRPConfigSystems.reinforcementSystemChanceSeven;
            default: return phase > 7 ? SRPConfigSystems.reinforcementSystemChanceEight : 0.0D;
        }
    }
}
