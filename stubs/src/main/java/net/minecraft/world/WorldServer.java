// Stand-in for Minecraft 1.12.2 (net.minecraft.world.WorldServer): written from the mod's calls; not the real class.
// The overworld is a flat world: bedrock at y 0, stone to 59, dirt 60 to 62, grass at 63.
package net.minecraft.world;

import java.util.HashSet;
import java.util.Set;

import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class WorldServer extends World {
    /** Random block ticks per 16x16x16 section and tick (the game rule randomTickSpeed's default). */
    private static final int RANDOM_TICK_SPEED = 3;
    /** How many chunks around a player get random block ticks. */
    private static final int TICK_RADIUS = 8;
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, WorldProvider provider) {
        super(provider, false);
        this.server = server;
    }

    @Override
    protected IBlockState ground(BlockPos pos) {
        int y = pos.func_177956_o();
        if (this.field_73011_w.func_186058_p() != DimensionType.OVERWORLD || y < 0 || y > 63) return super.ground(pos);
        Block block = y == 0 ? Blocks.field_150357_h : y < 60 ? Blocks.field_150348_b : y < 63 ? Blocks.field_150346_d : Blocks.field_150349_c;
        return block.func_176223_P();
    }

    /** The world's time, then random block ticks in the sections near each player. */
    public void func_72835_b() {
        this.func_82738_a(this.func_82737_E() + 1L);
        if (this.func_82736_K().func_82766_b("doDaylightCycle")) this.func_72877_b(this.func_72820_D() + 1L);
        Set<Long> chunks = new HashSet<Long>();
        for (EntityPlayer player : this.field_73010_i) {
            int cx = (int) Math.floor(player.field_70165_t / 16.0D), cz = (int) Math.floor(player.field_70161_v / 16.0D);
            for (int x = cx - TICK_RADIUS; x <= cx + TICK_RADIUS; ++x) {
                for (int z = cz - TICK_RADIUS; z <= cz + TICK_RADIUS; ++z) {
                    if (!chunks.add(((long) x << 32) ^ (z & 0xffffffffL))) continue;
                    for (int section = 0; section < 16; ++section) {
                        for (int i = 0; i < RANDOM_TICK_SPEED; ++i) {
                            BlockPos pos = new BlockPos(x * 16 + this.field_73012_v.nextInt(16), section * 16 + this.field_73012_v.nextInt(16), z * 16 + this.field_73012_v.nextInt(16));
                            IBlockState state = this.func_180495_p(pos);
                            if (state.func_177230_c().func_149653_t()) state.func_177230_c().func_180650_b(this, pos, state, this.field_73012_v);
                        }
                    }
                }
            }
        }
    }

    public MinecraftServer func_73046_m() {
        return this.server;
    }

    public boolean func_73056_e() {
        if (this.field_73010_i.isEmpty()) {
            return false;
        }
        for (EntityPlayer player : this.field_73010_i) {
            if (!player.func_175149_v() && !player.func_70608_bn()) {
                return false;
            }
        }
        return true;
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        return this.server.func_152344_a(runnableToSchedule);
    }
}
