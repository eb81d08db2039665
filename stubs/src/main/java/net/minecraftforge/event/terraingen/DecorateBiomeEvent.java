// Stand-in for Forge 1.12.2 (net.minecraftforge.event.terraingen.DecorateBiomeEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.terraingen;

import java.util.Random;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted around the mod's own biome decoration; no subscriber of the mod reads it. */
public class DecorateBiomeEvent extends Event {
    public DecorateBiomeEvent(World world, Random rand, ChunkPos chunkPos) {
    }

    public static class Pre extends DecorateBiomeEvent {
        public Pre(World world, Random rand, ChunkPos chunkPos) { super(world, rand, chunkPos); }
    }

    public static class Post extends DecorateBiomeEvent {
        public Post(World world, Random rand, ChunkPos chunkPos) { super(world, rand, chunkPos); }
    }

    @Event.HasResult
    public static class Decorate extends DecorateBiomeEvent {
        public enum EventType {
            BIG_SHROOM, CACTUS, CLAY, DEAD_BUSH, FLOWERS, GRASS, LAKE_LAVA, LAKE_WATER, LILYPAD, PUMPKIN, REED, SAND, SAND_PASS2, SHROOM, TREE
        }

        public Decorate(World world, Random rand, ChunkPos chunkPos, EventType type) { super(world, rand, chunkPos); }
    }
}
