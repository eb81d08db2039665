// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.world.SRPSaveData): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.world;

import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import java.util.ArrayList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

// Evolution state per dimension, kept in parallel lists indexed together. A phase of -2 freezes
// the dimension. The evolution time is the world time of the last phase change (0: no cooldown).
public class SRPSaveData extends WorldSavedData {
    public static final String DATA_NAME = "srparasites_evolution";

    private ArrayList<Integer> dimEPid = new ArrayList<>();
    private ArrayList<Byte> dimEPevolution = new ArrayList<>();
    private ArrayList<Integer> dimEPkills = new ArrayList<>();
    private ArrayList<Integer> dimEPtimeEvolution = new ArrayList<>();
    private ArrayList<Boolean> dimEPcanGain = new ArrayList<>();
    private ArrayList<Boolean> dimEPcanLoss = new ArrayList<>();

    public SRPSaveData(String name) {
        super(name);
    }

    public static SRPSaveData get(World world) {
        MapStorage storage = world.func_175693_T();
        SRPSaveData data = (SRPSaveData) storage.func_75742_a(SRPSaveData.class, DATA_NAME);
        if (data == null) {
            data = new SRPSaveData(DATA_NAME);
            storage.func_75745_a(DATA_NAME, data);
        }
        return data;
    }

    private int index(int dim) {
        int i = dimEPid.indexOf(dim);
        if (i >= 0) return i;
        dimEPid.add(dim);
        dimEPevolution.add((byte) 0);
        dimEPkills.add(0);
        dimEPtimeEvolution.add(0);
        dimEPcanGain.add(true);
        dimEPcanLoss.add(true);
        return dimEPid.size() - 1;
    }

    public byte getEvolutionPhase(int dimEP) {
        return dimEPevolution.get(index(dimEP));
    }

    public int getTotalKills(int dimEP) {
        return dimEPkills.get(index(dimEP));
    }

    public boolean getCanGain(int dimEP) {
        return dimEPcanGain.get(index(dimEP));
    }

    // True while points of this dimension can be lost (the default).
    public boolean getCanLoss(int dimEP) {
        return dimEPcanLoss.get(index(dimEP));
    }

    // Cooldown seconds after reaching a phase.
    protected int getDelay(byte phase) {
        switch (phase) {
            case 1: return SRPConfigSystems.phaseDelayTicksOne;
            case 2: return SRPConfigSystems.phaseDelayTicksTwo;
            case 3: return SRPConfigSystems.phaseDelayTicksThree;
            case 4: return SRPConfigSystems.phaseDelayTicksFour;
            case 5: return SRPConfigSystems.phaseDelayTicksFive;
            case 6: return SRPConfigSystems.phaseDelayTicksSix;
            case 7: return SRPConfigSystems.phaseDelayTicksSeven;
            case 8: return SRPConfigSystems.phaseDelayTicksEight;
            default: return 0;
        }
    }

    // Ticks left of the phase cooldown; an elapsed cooldown is cleared.
    public int getCooldown(World world, int dimEP) {
        int i = index(dimEP);
        int start = dimEPtimeEvolution.get(i);
        if (start == 0) return 0;
        int left = getDelay(dimEPevolution.get(i)) * 20 - ((int) world.func_72820_D() - start);
        if (left <= 0) {
            dimEPtimeEvolution.set(i, 0);
            func_76185_a();
            return 0;
        }
        return left;
    }

    // Sets the cooldown so that the given number of ticks is left.
    public void setCooldown(int ticks, World world, int dimEP) {
        int i = index(dimEP);
        int start = (int) world.func_72820_D() - (getDelay(dimEPevolution.get(i)) * 20 - ticks);
        dimEPtimeEvolution.set(i, ticks <= 0 ? 0 : Math.max(1, start));
        func_76185_a();
    }

    private static int phaseForKills(int kills) {
        int[] limits = {SRPConfigSystems.phaseKillsOne, SRPConfigSystems.phaseKillsTwo, SRPConfigSystems.phaseKillsThree,
                SRPConfigSystems.phaseKillsFour, SRPConfigSystems.phaseKillsFive, SRPConfigSystems.phaseKillsSix,
                SRPConfigSystems.phaseKillsSeven, SRPConfigSystems.phaseKillsEight, SRPConfigSystems.phaseKillsNine,
                SRPConfigSystems.phaseKillsTen};
        int phase = 0;
        while (phase < limits.length && kills >= limits[phase]) phase++;
        return phase;
    }

    // Adds (plus) or sets the dimension's points. Gains are refused while gaining is off, the
    // phase is frozen or cooling down; losses while the dimension can lose them, the flag read the
    // wrong way round, which the mod's evolutionLossFix turns. The phase follows the points when
    // canChangePhase is set.
    public boolean setTotalKills(int dimensionID, int kills, boolean plus, World world, boolean canChangePhase) {
        if (world.field_72995_K || !SRPConfigSystems.useEvolution) return false;
        int i = index(dimensionID);
        if (dimEPevolution.get(i) == -2) return false;
        int total = kills;
        if (plus) {
            if (kills > 0 && (!getCanGain(dimensionID) || getCooldown(world, dimensionID) > 0)) return false;
            if (kills < 0 && getCanLoss(dimensionID)) return false;
            total = Math.max(0, dimEPkills.get(i) + kills);
        }
        total = Math.min(total, SRPConfigSystems.phaseTenTotalPoints);
        dimEPkills.set(i, total);
        func_76185_a();
        if (canChangePhase && dimEPevolution.get(i) >= 0) {
            byte phase = (byte) phaseForKills(total);
            if (phase != dimEPevolution.get(i)) setEvolutionPhase(dimensionID, phase, false, world, true);
        }
        return true;
    }

    // Sets the phase and starts its cooldown; override also sets the points to the phase's start.
    public boolean setEvolutionPhase(int dimensionID, byte phase, boolean override, World world, boolean canChangePhase) {
        if (world.field_72995_K || phase < -2 || phase > 10) return false;
        int i = index(dimensionID);
        byte old = dimEPevolution.get(i);
        if (old == phase && !override) return false;
        dimEPevolution.set(i, phase);
        if (override && phase >= 0) {
            int[] start = {0, SRPConfigSystems.phaseKillsOne, SRPConfigSystems.phaseKillsTwo, SRPConfigSystems.phaseKillsThree,
                    SRPConfigSystems.phaseKillsFour, SRPConfigSystems.phaseKillsFive, SRPConfigSystems.phaseKillsSix,
                    SRPConfigSystems.phaseKillsSeven, SRPConfigSystems.phaseKillsEight, SRPConfigSystems.phaseKillsNine,
                    SRPConfigSystems.phaseKillsTen};
            dimEPkills.set(i, start[phase]);
        }
        dimEPtimeEvolution.set(i, canChangePhase && getDelay(phase) > 0 ? Math.max(1, (int) world.func_72820_D()) : 0);
        func_76185_a();
        if (phase > old) ParasiteEventEntity.alertAllPlayerDim(world, "Phase increased", phase);
        else if (phase < old) ParasiteEventEntity.alertAllPlayerDim(world, "Phase decreased", -7);
        return true;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        dimEPid.clear();
        dimEPevolution.clear();
        dimEPkills.clear();
        dimEPtimeEvolution.clear();
        dimEPcanGain.clear();
        dimEPcanLoss.clear();
        NBTTagList list = nbt.func_150295_c("dims", 10);
        for (int j = 0; j < list.func_74745_c(); j++) {
            NBTTagCompound tag = list.func_150305_b(j);
            dimEPid.add(tag.func_74762_e("id"));
            dimEPevolution.add(tag.func_74771_c("phase"));
            dimEPkills.add(tag.func_74762_e("kills"));
            dimEPtimeEvolution.add(tag.func_74762_e("time"));
            dimEPcanGain.add(tag.func_74767_n("gain"));
            dimEPcanLoss.add(tag.func_74767_n("canLoss"));
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (int j = 0; j < dimEPid.size(); j++) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("id", dimEPid.get(j));
            tag.func_74774_a("phase", dimEPevolution.get(j));
            tag.func_74768_a("kills", dimEPkills.get(j));
            tag.func_74768_a("time", dimEPtimeEvolution.get(j));
            tag.func_74757_a("gain", dimEPcanGain.get(j));
            tag.func_74757_a("canLoss", dimEPcanLoss.get(j));
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("dims", list);
        return nbt;
    }
}
