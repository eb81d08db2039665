/*
 * Registers the mod's eighteen server commands with the server that fires the given
 * FMLServerStartingEvent. Neither the class nor the method carries a subscriber annotation, so the
 * commands exist only when some caller forwards the event here. Each call builds fresh instances
 * of every command.
 */
package com.calvaro.init;

import com.calvaro.command.AdaptCommand;
import com.calvaro.command.AnteCommand;
import com.calvaro.command.ArmageddonTimerCommand;
import com.calvaro.command.AssimilatePlayerCommand;
import com.calvaro.command.BiomassCommand;
import com.calvaro.command.BountyCommand;
import com.calvaro.command.DebarCommand;
import com.calvaro.command.DendritusCommand;
import com.calvaro.command.ParasiteKillsCommand;
import com.calvaro.command.SRPMobCountsCommand;
import com.calvaro.command.SaltineCommand;
import com.calvaro.command.SetBiomassCommand;
import com.calvaro.command.SetBloomCommand;
import com.calvaro.command.SetKillsCommand;
import com.calvaro.command.TellStrangeCommand;
import com.calvaro.command.ToggleParasiteCommand;
import com.calvaro.command.ToggleSpamCommand;
import com.calvaro.command.WellCommand;

import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class SRPCCommands {

    /**
     * Has to run while the server-starting event is being handled, because registerServerCommand
     * attaches the commands to that particular server; every new server start, such as opening
     * another single-player world, needs its own call.
     */
    public static void registerCommands(FMLServerStartingEvent event) {
        event.registerServerCommand(new SRPMobCountsCommand());
        event.registerServerCommand(new AssimilatePlayerCommand());
        event.registerServerCommand(new ToggleParasiteCommand());
        event.registerServerCommand(new ToggleSpamCommand());
        event.registerServerCommand(new BiomassCommand());
        event.registerServerCommand(new SetBloomCommand());
        event.registerServerCommand(new ParasiteKillsCommand());
        event.registerServerCommand(new TellStrangeCommand());
        event.registerServerCommand(new AnteCommand());
        event.registerServerCommand(new ArmageddonTimerCommand());
        event.registerServerCommand(new DendritusCommand());
        event.registerServerCommand(new WellCommand());
        event.registerServerCommand(new BountyCommand());
        event.registerServerCommand(new SaltineCommand());
        event.registerServerCommand(new AdaptCommand());
        event.registerServerCommand(new DebarCommand());
        event.registerServerCommand(new SetBiomassCommand());
        event.registerServerCommand(new SetKillsCommand());
    }

}
