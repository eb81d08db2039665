// Stand-in for Forge 1.12.2 (net.minecraftforge.event.terraingen.SaplingGrowTreeEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.terraingen;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

@Event.HasResult
public class SaplingGrowTreeEvent extends WorldEvent {
    public SaplingGrowTreeEvent(World world, Random rand, BlockPos pos) { super(world); }
}
