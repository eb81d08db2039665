/*
 * Keeps the saved state for an end-of-world mode: a countdown timer, an escalating ante with a
 * floor (minAnte), a list of wells with their dimensions, and per-dimension expiry times in debar.
 * get resolves one shared INSTANCE. It is loaded from or registered in the world's map storage, or
 * is a bare unsaved object when storage is absent or field_72995_K is set. tickAmbiguous drives it
 * every tick. On the field_72995_K side it only counts down the static timerClient. Otherwise it
 * calls tick(World), which advances the counters, fires ante steps, spawns and drains wells, and
 * sends a TimerUpdatePacket carrying timer and ante to all players. The two NBT overrides persist
 * everything, and wells and wellDim are parallel lists that must stay the same length and order.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.network.TimerUpdatePacket;

import it.unimi.dsi.fastutil.ints.Int2LongMap;
import it.unimi.dsi.fastutil.ints.Int2LongOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.DimensionManager;

public class SRPCSaveData extends WorldSavedData {

    /**
     * Key used in map storage, and also the name handed to the superclass by the no-argument
     * constructor.
     */
    private static final String DATA_NAME = "calvaro_save_data";
    private static final Random rand = new Random();

    /**
     * Damage source that parseTimer uses to kill parasite players once the timer runs out.
     */
    public static final DamageSource OUT_OF_TIME = new DamageSource("out_of_time").func_151518_m().func_76348_h().func_76359_i();

    /**
     * Static copies of timer and ante used when field_72995_K is set. The product is cast to long
     * first so large day counts don't overflow int; for example, 3 days at 24000 ticks gives
     * 72000.
     */
    public static long timerClient = (long) ConfigArmageddon.timer.startDays * ConfigArmageddon.dayTicks;
    public static int anteClient = ConfigArmageddon.ante.startingAnte;

    private long timer = (long) ConfigArmageddon.timer.startDays * ConfigArmageddon.dayTicks;
    private int ante = ConfigArmageddon.ante.startingAnte;
    /**
     * Floor for subtractAnte. The ante-step code moves it with ante, and it is -1 when anteBuffer
     * is not positive.
     */
    private int minAnte = ConfigArmageddon.ante.startingAnte;
    /**
     * Number of due ante steps to swallow. The reaction branch sets it to 1.
     */
    private int skip = 0;

    /**
     * Ticks since the last ante step, well spawn and well drain. Each firing subtracts its delta
     * rather than zeroing, so any overshoot carries into the next period.
     */
    private long timeSinceAnte = 0;
    private long timeSinceWell = 0;
    private long timeSinceWellDrain = 0;

    /**
     * Index i in wells and index i in wellDim describe the same well, so every add, remove and
     * load touches both lists.
     */
    private List<Well> wells;
    private List<Integer> wellDim;

    /**
     * Maps a dimension id to the absolute func_72820_D value at which its entry expires.
     */
    private Int2LongMap debar = new Int2LongOpenHashMap(4);

    /**
     * Reassigned on every server-side get, so tickAgnostic ticks whichever instance was resolved
     * last.
     */
    private static SRPCSaveData INSTANCE;

    public static Style orangeStyle = new Style().func_150238_a(TextFormatting.GOLD);

    /**
     * Returns the instance to read and mutate. Each server-side call reloads it from storage. On
     * first use it creates a new one and registers it so that it gets saved.
     */
    public static SRPCSaveData get(World world) {
        MapStorage storage = world.func_175693_T();
        // Without storage, or with field_72995_K set, a lazily made instance is shared and never
        // written to disk.
        if (storage == null || world.field_72995_K) {
            if (INSTANCE == null) {
                INSTANCE = new SRPCSaveData();
            }
            return INSTANCE;
        }
        INSTANCE = (SRPCSaveData) storage.func_75742_a(SRPCSaveData.class, DATA_NAME);
        if (INSTANCE == null) {
            MapStorage map = world.func_175693_T();
            INSTANCE = new SRPCSaveData();
            map.func_75745_a(DATA_NAME, INSTANCE);
        }
        return INSTANCE;
    }

    public SRPCSaveData() {
        this(DATA_NAME);
    }

    public SRPCSaveData(String s) {
        super(s);
        // Makes both lists non-null before any NBT load. A load without a "wells" tag then keeps
        // these empty lists.
        clearWells();
    }

    public long getTimer() {
        return timer;
    }

    /**
     * Clamps at zero, so a negative add can end the countdown: timer 100 with add -250 gives 0.
     */
    public void addTime(long add) {
        timer += add;
        if (timer < 0) timer = 0;
        func_76185_a(); //markDirty();
    }

    public void setTimer(long set) {
        timer = set;
        if (timer < 0) timer = 0;
        func_76185_a(); //markDirty();
    }

    /**
     * The mode counts as over once the timer drops below 1. With field_72995_K set, the static
     * timerClient is checked instead of the saved timer.
     */
    public static boolean isPostArmageddon(World world) {
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.timer.enabled) return false;
        if (world.field_72995_K) {
            return timerClient < 1;
        }
        return get(world).getTimer() < 1;
    }

    /**
     * Recomputes ante from func_72820_D, one step per anteTimeDelta, and puts the remainder into
     * timeSinceAnte. For example, 50000 with delta 12000 gives ante 4 and 2000 carried. buffer is
     * captured before ante is overwritten, so the old gap above minAnte (capped at anteBuffer) is
     * kept below the new ante, never under startingAnte.
     */
    public void calibrateAnte(World world) {
        if (ConfigArmageddon.ante.anteTimeDelta <= 0) return;
        skip = 0;
        int buffer = Math.min(ConfigArmageddon.ante.anteBuffer, ante - minAnte);
        ante = (int)(world.func_72820_D()/ConfigArmageddon.ante.anteTimeDelta);
        timeSinceAnte = world.func_72820_D() - (long) ante * ConfigArmageddon.ante.anteTimeDelta;
        ante = ConfigArmageddon.ante.maxAnte == -1 ? ante : Math.min(ConfigArmageddon.ante.maxAnte, ante);
        minAnte = Math.max(ConfigArmageddon.ante.startingAnte, ante - buffer);
        SRPCNetwork.PACKET_HANDLER.sendToAll(new TimerUpdatePacket(timer, ante));
    }

    /**
     * Advances the already resolved instance without needing a world. Before the first get it does
     * nothing.
     */
    public static void tickAgnostic() {
        if (INSTANCE == null) return;
        INSTANCE.tick();
    }

    /**
     * Only counts: timer down, the three counters up, each when its feature and delta are enabled.
     * Firing happens in tick(World) through isPastDelta.
     */
    public void tick() {
        if (!ConfigArmageddon.enabled) return;
        if (ConfigArmageddon.timer.enabled && timer > 0) {
            timer--;
        }
        if (ConfigArmageddon.well.enabled && ConfigArmageddon.well.wellTimeDelta > 0) {
            timeSinceWell++;
        }
        if (ConfigArmageddon.well.enabled && ConfigArmageddon.well.wellDrainTimeDelta > 0) {
            timeSinceWellDrain++;
        }
        if (ConfigArmageddon.ante.enabled && ConfigArmageddon.ante.anteTimeDelta > 0) {
            timeSinceAnte++;
        }
    }

    /**
     * Main server step. It handles sleep catch-up or an ante step, then the well spawn and drain,
     * then the periodic reaction check, and always marks the data dirty at the end.
     */
    public void tick(World world) {
        boolean hasTimer = ConfigArmageddon.timer.enabled && timer > 0;
        int dim = world.field_73011_w.getDimension();
        // Before func_72820_D passes wellGrace, both well counters are held at zero, so no well
        // event fires during the grace period.
        boolean grace = ConfigArmageddon.well.enabled && world.func_72820_D() > ConfigArmageddon.well.wellGrace;

        // Stops timeSinceAnte from growing while stepping is disabled by a non-positive delta.
        if (ConfigArmageddon.ante.anteTimeDelta <= 0) timeSinceAnte = 0;
        if (!grace) {
            timeSinceWell = 0;
            timeSinceWellDrain = 0;
        }

        // When dimension 0 reports func_73056_e, the skipped time is charged at once. The ante
        // step is not checked on this tick because of the else-if, and each later tick fires at
        // most one step, since a firing subtracts only one delta.
        if (world instanceof WorldServer && dim == 0 && ((WorldServer) world).func_73056_e()) {
            WorldServer ws = (WorldServer) world;
            if (ws.func_73056_e()) {
                int sleptTicks;
                if (ws.func_72935_r()) {
                    // Ticks left until the next multiple of dayTicks, minus nightTicks when
                    // func_72935_r holds. With dayTicks 24000 and nightTicks 10000: position 13000
                    // gives 11000, or 5000 with func_72935_r gives 9000.
                    sleptTicks = ConfigArmageddon.dayTicks - ConfigArmageddon.nightTicks - (int)(ws.func_72820_D()%ConfigArmageddon.dayTicks);
                } else {
                    sleptTicks = ConfigArmageddon.dayTicks - (int)(ws.func_72820_D()%ConfigArmageddon.dayTicks);
                }
                if (hasTimer) timer = Math.max(0, timer - sleptTicks);
                if (ConfigArmageddon.ante.enabled) timeSinceAnte += sleptTicks;
                // Only the spawn counter receives the slept ticks; the drain counter does not.
                if (grace) timeSinceWell += sleptTicks;
                SRPCNetwork.PACKET_HANDLER.sendToAll(new TimerUpdatePacket(timer, ante));
            }
        } else if (isPastDelta(ConfigArmageddon.ante.enabled, timeSinceAnte, ConfigArmageddon.ante.anteTimeDelta)) {
            // A pending skip swallows one due step. Its delta is taken from timeSinceAnte, so the
            // swallowed step does not fire on the next tick.
            if (skip > 0) {
                skip--;
                timeSinceAnte -= ConfigArmageddon.ante.anteTimeDelta;
                func_76185_a();
            } else {
                timeSinceAnte -= ConfigArmageddon.ante.anteTimeDelta;
                // Adds 1, or the well count plus one when grace and increaseAnte are on. Two wells
                // give +3, still capped by maxAnte in addAnte.
                addAnte(grace && ConfigArmageddon.well.increaseAnte ? wells.size() + 1 : 1);
                // The floor trails ante by anteBuffer and never falls. For example, ante 7, buffer
                // 3 and minAnte 2 give 4. A buffer of zero or less sets the -1 sentinel.
                minAnte = ConfigArmageddon.ante.anteBuffer > 0 ? Math.max(minAnte, ante - ConfigArmageddon.ante.anteBuffer) : -1;
                SRPCNetwork.PACKET_HANDLER.sendToAll(new TimerUpdatePacket(timer, ante));
            }
        }
        if (grace) {
            // fixWells runs only when the step is due, because && short-circuits. If it returns
            // false, the counter is not reduced and the step is retried on the next tick.
            if (isPastDelta(true, timeSinceWell, ConfigArmageddon.well.wellTimeDelta) && fixWells(world)) {
                timeSinceWell -= ConfigArmageddon.well.wellTimeDelta;
                spawnWell(world, ConfigArmageddon.well.spawnAmount);
            }
            if (isPastDelta(true, timeSinceWellDrain, ConfigArmageddon.well.wellDrainTimeDelta) && fixWells(world)) {
                timeSinceWellDrain -= ConfigArmageddon.well.wellDrainTimeDelta;
                doWellDrain(world);
            }
        }

        // Runs only on ticks where func_72820_D mod 2000 equals 1. The predicate passes each
        // dimension id through MiscArray.isBanned with the reaction lists.
        if (ConfigArmageddon.ante.enabled && SRPConfigSystems.useEvolution && world.func_72820_D()%2000 == 1 && ConfigArmageddon.ante.reactionEnabled) {
            byte highest = EvolutionPhaseManager.get(world, null, null).getHighestOffendingPhase(id -> MiscArray.isBanned(String.valueOf(id), ConfigArmageddon.ante.reactionDimBlacklist, ConfigArmageddon.ante.reactionDimWhitelist));
            if (highest > 0) {
                // A jump happens only if the configured reactions yield more than the current
                // ante. Setting skip swallows the next scheduled step, so the jump is not followed
                // by an immediate extra increase.
                int postAnte = getReactiveAnte(highest);
                if (postAnte > ante) {
                    skip = 1;
                    ante = ConfigArmageddon.ante.maxAnte == -1 ? postAnte : Math.min(postAnte, ConfigArmageddon.ante.maxAnte);

                    SRPCNetwork.warnAllParasitePlayers(world, new TextComponentString(ante < 3 ? ConfigArmageddon.ante.anteWarningWeakReaction : ConfigArmageddon.ante.anteWarningReaction).func_150255_a(orangeStyle), false, 3);
                    minAnte = ConfigArmageddon.ante.anteBuffer > 0 ? Math.max(minAnte, ante - ConfigArmageddon.ante.anteBuffer) : -1;
                    SRPCNetwork.PACKET_HANDLER.sendToAll(new TimerUpdatePacket(timer, ante));
                }
            }
        }
        func_76185_a(); //markDirty();
    }

    /**
     * A disabled feature or a non-positive delta never counts as due.
     */
    private boolean isPastDelta(boolean enabled, long timeSince, int delta) {
        return enabled && delta > 0 && timeSince >= delta;
    }

    /**
     * Stores now plus time as the absolute expiry, overwriting any existing entry for the
     * dimension.
     */
    public void setDebar(World world, long time) {
        debar.put(world.field_73011_w.getDimension(), world.func_72820_D() + time);
    }

    /**
     * Reads each "phase;ante" entry and, among entries whose phase is at most highest, keeps the
     * largest ante, never less than the current one. With "3;5" and "6;9" and ante 2, highest 4
     * gives 5 and highest 6 gives 9. Entries without exactly two parts, or with non-integer parts,
     * are skipped.
     */
    private int getReactiveAnte(byte highest) {
        int postAnte = ante;
        for (String str : ConfigArmageddon.ante.reactions) {
            String[] here = str.split(";");
            if (here.length == 2) {
                try {
                    int cmp = Integer.parseInt(here[0]);
                    int ant = Integer.parseInt(here[1]);
                    if (cmp <= highest) {
                        if (ant > postAnte) {
                            postAnte = ant;
                        }
                    }
                } catch (NumberFormatException ig) {}
            }
        }
        return postAnte;
    }

    /**
     * Picks a per-well loss for phases 0 to 10; any other phase leaves 0. The loss is multiplied
     * by the well count, so phaseThree 50 with 3 wells removes 150 through setTotalKills in every
     * world from DimensionManager.getWorlds.
     */
    public void doWellDrain(World world) {
        byte phase = EvolutionPhaseManager.get(world, null, null).getEvolutionPhase();
        int loss = 0;
        switch (phase) {
            case 0 : loss = ConfigArmageddon.well.phaseZero; break;
            case 1 : loss = ConfigArmageddon.well.phaseOne; break;
            case 2 : loss = ConfigArmageddon.well.phaseTwo; break;
            case 3 : loss = ConfigArmageddon.well.phaseThree; break;
            case 4 : loss = ConfigArmageddon.well.phaseFour; break;
            case 5 : loss = ConfigArmageddon.well.phaseFive; break;
            case 6 : loss = ConfigArmageddon.well.phaseSix; break;
            case 7 : loss = ConfigArmageddon.well.phaseSeven; break;
            case 8 : loss = ConfigArmageddon.well.phaseEight; break;
            case 9 : loss = ConfigArmageddon.well.phaseNine; break;
            case 10 : loss = ConfigArmageddon.well.phaseTen; break;
        }
        loss *= wells.size();
        // With no wells, or a non-positive configured loss, nothing is subtracted and no message
        // is sent.
        if (loss < 1) return;
        SRPSaveData data = SRPSaveData.get(world);
        for (WorldServer ws : DimensionManager.getWorlds()) {
            data.setTotalKills(ws.field_73011_w.getDimension(), -loss, true, ws, true);
        }

        SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.well.subtract"), true, 0);
    }

    public boolean fixWells(World world) {
        return fixWells(world, null);
    }

    /**
     * Returns false only when no dimension passes the ban lists; count limits are not applied
     * here. In that case it clears the wells if retroRemoval is on, and otherwise only warns.
     * Under retroRelocation, wells in non-viable dimensions move to dimension 0 if viable, else to
     * the first listed, and out-of-range coordinates reset to 0,0.
     */
    public boolean fixWells(World world, @Nullable Integer dimbase) {
        List<Integer> dims = getViableWellDimensions(false);
        if (dims.isEmpty()) {
            if (ConfigArmageddon.well.retroRemoval) {
                wells.clear();
                wellDim.clear();
                SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.well.fixclear"), false, 0);
                func_76185_a();
            } else {
                SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.well.fixprevent"), true, 0);
            }
            return false;
        }
        if (!ConfigArmageddon.well.retroRelocation) return true;
        // A dimbase that is itself not viable leaves every well untouched but still reports
        // success.
        if (dimbase != null && !dims.contains(dimbase)) return true;
        int to = dims.contains(0) ? 0 : dims.get(0);
        for (int i = 0; i < wells.size(); i++) {
            Well well = wells.get(i);
            int dim = wellDim.get(i);
            // dimbase is unboxed here, so this is a value comparison limited to wells in that
            // dimension.
            if (dimbase != null && dimbase != dim) continue;

            if (!dims.contains(dim)) {
                dim = to;
                // Only the parallel dimension entry changes; the well keeps its coordinates and
                // health.
                wellDim.set(i, to);
                SRPCNetwork.warnAllParasitePlayers(
                    world,
                    new TextComponentTranslation("message.calvaro.well.fixdim",
                    DimensionManager.getProviderType(dim).func_186065_b()
                ), false, 0);
            }

            // Uses the current distMax, so lowering it in config pulls existing far wells back to
            // the origin.
            if (isInvalidWellCoord(well.x) || isInvalidWellCoord(well.z)) {
                well.x = 0;
                well.z = 0;
                SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.well.fix"), false, 0);
            }
        }
        func_76185_a();
        return true;
    }

    private boolean isInvalidWellCoord(int num) {
        return Math.abs(num) > ConfigArmageddon.well.distMax;
    }

    @SuppressWarnings("deprecated")
    public static List<Integer> getDimensions(Predicate<Integer> qualifying) {
        List<Integer> dims = new ArrayList<>();
        for (Integer dim : DimensionManager.getIDs()) {
            if (qualifying.test(dim)) {
                dims.add(dim);
            }
        }
        return dims;
    }

    public List<Integer> getViableWellDimensions() {
        return getViableWellDimensions(true);
    }

    /**
     * With checkCount on and maxDimWells not negative, a dimension is dropped only when its count
     * exceeds the limit. With a limit of 1, a dimension holding one well stays viable.
     */
    public List<Integer> getViableWellDimensions(boolean checkCount) {
        return getDimensions(next -> {

            if (checkCount && ConfigArmageddon.well.maxDimWells >= 0) {
                int count = 0;
                for (Integer d : wellDim) if (Objects.equals(d, next)) ++count;
                if (count > ConfigArmageddon.well.maxDimWells) return false;
            }

            return !MiscArray.isBanned(String.valueOf(next), ConfigArmageddon.well.dimBlacklist, ConfigArmageddon.well.dimWhitelist);
        });
    }

    /**
     * Caps amount to the room left under maxWells, where a negative value means unlimited: max 5
     * with 4 wells and amount 3 spawns 1. Viable dimensions are recomputed every iteration, so
     * wells added earlier in the loop count toward per-dimension limits.
     */
    public void spawnWell(World world, int amount) {
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.well.enabled) return;
        if (ConfigArmageddon.well.maxWells >= 0) {
            int amt = ConfigArmageddon.well.maxWells - wells.size();
            if (amt <= 0) return;
            if (amt < amount) amount = amt;
        }

        int i;
        for (i = 0; i < amount; i++) {
            List<Integer> dims = getViableWellDimensions();
            if (dims.isEmpty()) {
                // If nothing is viable on the first pass, it returns without any message. Later,
                // it stops and announces the wells already placed.
                if (i == 0) return;
                break;
            }

            int chosen = rand.nextInt(dims.size());

            // shift to ensure dist within [distMin, distMax)
            int x = ConfigArmageddon.well.distMin + rand.nextInt(ConfigArmageddon.well.distMax - ConfigArmageddon.well.distMin);
            // nextInt throws unless distMax exceeds distMin, so the config must keep distMax
            // greater than distMin.
            int z = ConfigArmageddon.well.distMin + rand.nextInt(ConfigArmageddon.well.distMax - ConfigArmageddon.well.distMin);
            // Each axis gets its own random sign, so the well can land in any quadrant around the
            // origin.
            if (rand.nextBoolean()) x *= -1;
            if (rand.nextBoolean()) z *= -1;

            wells.add(new Well(x, z, ConfigArmageddon.well.wellHealth));
            wellDim.add(dims.get(chosen));
        }

        SRPCNetwork.warnAllParasitePlayers(world,
                new TextComponentTranslation(
                        i > 1
                                ? "message.calvaro.well.created.multiple"
                                : "message.calvaro.well.created"),
                true, 0);
    }

    /**
     * Acts once the timer reaches 0 and the evolution phase is not already -2. Since it sets -2,
     * later calls do nothing until the phase changes. It then clears nodes, colonies and dendriti.
     * Every loaded EntityParasiteBase is killed, and each parasite player is marked a witness and
     * then killed with OUT_OF_TIME.
     */
    public void parseTimer(World world) {
        if (!ConfigArmageddon.enabled) return;
        if (!ConfigArmageddon.timer.enabled) return;
        if (timer > 0) return;
        EvolutionPhaseData data = EvolutionPhaseManager.get(world, null, null);
        if (data.getEvolutionPhase() != -2) {
            data.setTotalKills(-200, false, world, true);
            data.setEvolutionPhase((byte) -2, true, world, true);

            ParasiteEventEntity.alertAllPlayerDim(world, ConfigArmageddon.timer.phaseWarningNegativeTwo, -2);

            SRPWorldData worldData = EvolutionPhaseManager.getWorldData(world);
            worldData.clearNodeList();
            worldData.clearColonyList();
            SRPCWorldData.get(world).clearDendriti();

            List<EntityParasiteBase> parasites = world.func_175644_a(EntityParasiteBase.class, parasite -> true);
            parasites.forEach(Entity::func_70106_y); // setDead
            for (EntityPlayer player : world.func_175661_b(EntityPlayer.class, p -> ParasiteInteractions.isParasite((EntityPlayer) p))) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                if (parasitePlayer != null) parasitePlayer.setWitness(true);
                SRPCNetwork.KILL(player, OUT_OF_TIME);
            }
        }
    }

    /**
     * With field_72995_K set, only timerClient counts down. Otherwise the full server step runs on
     * the instance from get.
     */
    public static void tickAmbiguous(World world) {
        if (!ConfigArmageddon.enabled) return;
        if (world.field_72995_K) {
            if (ConfigArmageddon.timer.enabled && timerClient > 0) {
                timerClient--;
            }
        } else {
            get(world).tick(world);
        }
    }

    /**
     * A maxAnte of -1 means uncapped. Otherwise the result is capped: max 10, ante 9 and add 3
     * give 10.
     */
    public void addAnte(int add) {
        if (ConfigArmageddon.ante.maxAnte == -1) {
            ante += add;
            return;
        }
        ante = Math.min(ante + add, ConfigArmageddon.ante.maxAnte);
    }

    /**
     * A negative anteBuffer floors the result at 0; otherwise it floors at minAnte. Ante 8,
     * minAnte 5 and amt 5 give 5.
     */
    public void subtractAnte(int amt) {
        if (ConfigArmageddon.ante.anteBuffer < 0) {
            ante = Math.max(0, ante - amt);
        } else {
            ante = Math.max(ante - amt, minAnte);
        }
    }

    /**
     * The floor is 0 either way. With a buffer, minAnte is then moved to anteBuffer below the new
     * ante: ante 8, buffer 2 and amt 5 give ante 3 and minAnte 1.
     */
    public void subtractAnteForced(int amt) {
        if (ConfigArmageddon.ante.anteBuffer < 0) {
            ante = Math.max(0, ante - amt);
        } else {
            // minAnte is the max buffer, so this can be lower than minAnte
            ante = Math.max(ante - amt, 0);
            minAnte = Math.max(ante - ConfigArmageddon.ante.anteBuffer, 0);
        }
    }

    public void addMinAnte(int add) {
        minAnte += add;
    }

    /**
     * Reports 0 whenever the mode or the ante feature is off, whatever value is stored.
     */
    public int getAnte() {
        return ConfigArmageddon.enabled && ConfigArmageddon.ante.enabled ? ante : 0;
    }

    public static int getAnte(World world) {
        return ConfigArmageddon.enabled && ConfigArmageddon.ante.enabled ? get(world).getAnte() : 0;
    }

    /**
     * Writes the field as given, with no clamp, no dirty mark and no packet.
     */
    public void setAnte(int ante) {
        this.ante = ante;
    }

    public int getMinAnte() {
        return minAnte;
    }

    public void setMinAnte(int minAnte) {
        this.minAnte = minAnte;
    }

    /**
     * Swaps in new lists, so lists handed out earlier by getWells no longer reflect the stored
     * wells.
     */
    public void clearWells() {
        wells = new ArrayList<>();
        wellDim = new ArrayList<>();
    }
    
    /**
     * The second argument becomes the well's z coordinate. New wells start at the configured
     * wellHealth.
     */
    public void addWell(int x, int y, int dim) {
        wells.add(new Well(x, y, ConfigArmageddon.well.wellHealth));
        wellDim.add(dim);
    }

    public int getNumWells() {
        return wells.size();
    }

    /**
     * Returns the live list. Changes through it alter saved state and must keep wellDim aligned by
     * index.
     */
    public List<Well> getWells() {
        return wells;
    }

    public List<Integer> getWellDimensions() {
        return wellDim;
    }

    /**
     * Returns the index of the nearest well in this world's dimension whose squared horizontal
     * distance is strictly under range squared, or -1. With range 10, a well at dx 6 and dz 8
     * gives 100, which is not under 100, so it is excluded.
     */
    public int getClosestWellInDim(World world, BlockPos pos, double range) {
        int choosen = -1;
        double cdist = 0;
        range *= range;
        for (int i = 0; i < wells.size(); i++) {
            Well well = wells.get(i);
            if (wellDim.get(i) == world.field_73011_w.getDimension()) {
                if (choosen == -1) {
                    double dx = pos.func_177958_n() - well.x;
                    double dz = pos.func_177952_p() - well.z;
                    if (dx*dx+dz*dz < range) {
                        choosen = i;
                        cdist = dx*dx+dz*dz;
                    }
                } else {
                    double dx = pos.func_177958_n() - well.x;
                    double dz = pos.func_177952_p() - well.z;
                    double dist = dx*dx+dz*dz;
                    if (cdist > dist && dist < range) {
                        choosen = i;
                        cdist = dist;
                    }
                }
            }
        }
        return choosen;
    }

    /**
     * Nearest well in this dimension with no range limit. With none there, it falls back to index
     * 0, a well in another dimension, and returns -1 only when there are no wells at all.
     */
    public int getClosestWell(World world, BlockPos pos) {
        int choosen = -1;
        double cdist = 0;
        for (int i = 0; i < wells.size(); i++) {
            Well well = wells.get(i);
            if (wellDim.get(i) == world.field_73011_w.getDimension()) {
                if (choosen == -1) {
                    choosen = i;
                    double dx = pos.func_177958_n() - well.x;
                    double dz = pos.func_177952_p() - well.z;
                    cdist = dx*dx+dz*dz;
                } else {
                    double dx = pos.func_177958_n() - well.x;
                    double dz = pos.func_177952_p() - well.z;
                    double dist = dx*dx+dz*dz;
                    if (cdist > dist) {
                        choosen = i;
                        cdist = dist;
                    }
                }
            }
        }

        // The fallback index refers to a well outside the caller's dimension.
        if (choosen == -1) return wells.isEmpty() ? -1 : 0;

        return choosen;
    }

    // func_76184_a = readFromNBT
    @Override
    public void func_76184_a(NBTTagCompound nbt) {

        // Missing keys read as 0, so an empty compound zeroes the timer, ante and counters.
        timer = nbt.func_74763_f("timer");
        timeSinceAnte = nbt.func_74763_f("timeSinceAnte");
        timeSinceWell = nbt.func_74763_f("timeSinceWell");
        timeSinceWellDrain = nbt.func_74763_f("timeSinceWellDrain");
        ante = nbt.func_74762_e("ante");
        skip = nbt.func_74762_e("skip");
        minAnte = nbt.func_74762_e("minAnte");

        // Without the tag, the lists from construction stay; with it, both are rebuilt together to
        // stay aligned.
        if (nbt.func_74764_b("wells")) {
            wells = new ArrayList<>();
            wellDim = new ArrayList<>();
            NBTTagList list = nbt.func_150295_c("wells", 10); //getTagList
            for (int i = 0; i < list.func_74745_c(); i++) {  //tagCount
                NBTTagCompound tag = list.func_150305_b(i); //getCompoundTagAt
                int x = tag.func_74762_e("x");
                int z = tag.func_74762_e("z");
                int health = tag.func_74762_e("health");
                wells.add(new Well(x, z, health));
                wellDim.add(tag.func_74762_e("dimension"));
            }
        }

        // Replaced only when the tag exists. The writer always emits it.
        if (nbt.func_74764_b("debar")) {
            debar = new Int2LongOpenHashMap(3);
            NBTTagList list = nbt.func_150295_c("debar", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                int dim = tag.func_74762_e("dim");
                long time = tag.func_74763_f("time");
                debar.put(dim, time);
            }
        }
    }

    // func_189551_b = writeToNBT
    @Nonnull
    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {

        // Writes every scalar field, then both lists, even when empty, so a reload replaces them
        // fully.
        nbt.func_74772_a("timer", timer);
        nbt.func_74772_a("timeSinceAnte", timeSinceAnte);
        nbt.func_74772_a("timeSinceWell", timeSinceWell);
        nbt.func_74772_a("timeSinceWellDrain", timeSinceWellDrain);
        nbt.func_74768_a("ante", ante);
        nbt.func_74768_a("skip", skip);
        nbt.func_74768_a("minAnte", minAnte);

        NBTTagList list = new NBTTagList();
        for(int i = 0; i < wells.size(); i++) {
            NBTTagCompound tag = new NBTTagCompound();
            Well well = wells.get(i);
            tag.func_74768_a("x", well.x);
            tag.func_74768_a("z", well.z);
            tag.func_74768_a("health", well.health);
            tag.func_74768_a("dimension", wellDim.get(i));
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("wells", list);

        NBTTagList deb = new NBTTagList();
        // Each entry becomes a dim/time compound, matching what func_76184_a reads back.
        for (Map.Entry<Integer, Long> entry : debar.entrySet()) {
            NBTTagCompound comb = new NBTTagCompound();
            comb.func_74768_a("dim", entry.getKey());
            comb.func_74772_a("time", entry.getValue());
            deb.func_74742_a(comb);
        }
        nbt.func_74782_a("debar", deb);
        return nbt;
    }

    public void sendUpdatePacket() {
        SRPCNetwork.PACKET_HANDLER.sendToAll(new TimerUpdatePacket(this.timer, this.ante));
    }

    /**
     * Tests the static anteClient against the milestone, even when called on the server.
     */
    public static boolean canUse(int milestone) {
        return EnhancedMob.canUse(anteClient, milestone);
    }

    /**
     * Fraction of the visibleDay window already used: 0 while the timer is at least dayVis, and 1
     * at zero. With visibleDay 2 and 24000 ticks, a timer of 12000 gives 0.75. The client side
     * also subtracts partialTicks for a smooth value between ticks.
     */
    public static float getPresence(World world, float partialTicks) {
        long dayVis = (long) ConfigArmageddon.timer.visibleDay * ConfigArmageddon.dayTicks;
        if (world.field_72995_K) {
            return Math.max(0.0F, (dayVis - timerClient - partialTicks) / dayVis);
        } else {
            SRPCSaveData data = SRPCSaveData.get(world);
            return Math.max(0.0F, (float) (dayVis - data.getTimer()) / dayVis);
        }
    }

    public void removeWell(World world, int choosen) {
        // The dimension is read before removal, because removal shifts every later index.
        int dim = wellDim.get(choosen);
        removeWell(choosen);
        SRPCNetwork.warnAllParasitePlayers(
            world,
            new TextComponentTranslation(
                "message.calvaro.well.destroyed",
                DimensionManager.getProviderType(dim).func_186065_b()
            ),
            true, 0
        );
    }

    /**
     * The int parameter makes both calls remove by index. On the Integer list this avoids removing
     * by value.
     */
    public void removeWell(int choosen) {
        wells.remove(choosen);
        wellDim.remove(choosen);
    }

    /**
     * Entries stay after expiry until checkDebar removes them, so this stays false until then.
     */
    public boolean canAddDebar(World worldIn) {
        return !debar.containsKey(worldIn.field_73011_w.getDimension());
    }

    /**
     * Remaining ticks before expiry, never negative: expiry 5000 at 4200 gives 800.
     */
    public long getDebar(World worldIn) {
        if (!hasDebar(worldIn)) return 0;
        long l = debar.get(worldIn.field_73011_w.getDimension());
        return Math.max(0, l - worldIn.func_72820_D());
    }

    public boolean hasDebar(World worldIn) {
        return debar.containsKey(worldIn.field_73011_w.getDimension());
    }

    public void clearDebar(int dim) {
        debar.remove(dim);
    }

    public void clearDebar() {
        debar = new Int2LongOpenHashMap(3);
    }

    /**
     * Drops the entry once func_72820_D reaches it, so canAddDebar returns true again.
     */
    public void checkDebar(World world) {
        int dim = world.field_73011_w.getDimension();
        if (!debar.containsKey(dim)) return;
        long l = debar.get(dim);
        if (l <= world.func_72820_D()) {
            debar.remove(dim);
        }
    }
}
