// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.world.SRPWorldData): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

// Per-world record of biome nodes (hearts: x, y, z, day placed) and colonies (x, y, z, level a),
// plus the damage types the colonies have learned to resist, with their counts.
public class SRPWorldData extends WorldSavedData {
    public static final String DATA_NAME = "srparasites_world";
    // A node's reach grows by this many blocks per day of age, from the base reach.
    private static final int NODE_BASE_RANGE = 32;
    private static final int NODE_RANGE_PER_DAY = 8;

    private final List<Integer> nodeX = new ArrayList<>(), nodeY = new ArrayList<>(), nodeZ = new ArrayList<>(), nodeDay = new ArrayList<>();
    private final List<Integer> colonyX = new ArrayList<>(), colonyY = new ArrayList<>(), colonyZ = new ArrayList<>(), colonyA = new ArrayList<>();
    private final List<String> resistanceS = new ArrayList<>();
    private final List<Integer> resistanceI = new ArrayList<>();

    public SRPWorldData(String name) {
        super(name);
    }

    public static SRPWorldData get(World world) {
        MapStorage storage = world.getPerWorldStorage();
        SRPWorldData data = (SRPWorldData) storage.func_75742_a(SRPWorldData.class, DATA_NAME);
        if (data == null) {
            data = new SRPWorldData(DATA_NAME);
            storage.func_75745_a(DATA_NAME, data);
        }
        return data;
    }

    public List<Integer> getNodes(String key) {
        return "x".equals(key) ? nodeX : "y".equals(key) ? nodeY : "z".equals(key) ? nodeZ : nodeDay;
    }

    public List<Integer> getColonies(String key) {
        return "x".equals(key) ? colonyX : "y".equals(key) ? colonyY : "z".equals(key) ? colonyZ : colonyA;
    }

    public int colonunumber() {
        return colonyX.size();
    }

    public boolean removeNode(BlockPos pos) {
        int i = find(nodeX, nodeY, nodeZ, pos);
        if (i < 0) return false;
        nodeX.remove(i);
        nodeY.remove(i);
        nodeZ.remove(i);
        nodeDay.remove(i);
        func_76185_a();
        return true;
    }

    public void clearNodeList() {
        nodeX.clear();
        nodeY.clear();
        nodeZ.clear();
        nodeDay.clear();
        func_76185_a();
    }

    public void clearColonyList() {
        colonyX.clear();
        colonyY.clear();
        colonyZ.clear();
        colonyA.clear();
        func_76185_a();
    }

    // Sum of the levels of the colonies at or above the given level.
    public int totalColonyPoints(int minLevel) {
        int total = 0;
        for (int level : colonyA) {
            if (level >= minLevel) total += level;
        }
        return total;
    }

    public void addColony(BlockPos pos, int level) {
        colonyX.add(pos.func_177958_n());
        colonyY.add(pos.func_177956_o());
        colonyZ.add(pos.func_177952_p());
        colonyA.add(level);
        func_76185_a();
    }

    public boolean removeColony(BlockPos pos) {
        int i = find(colonyX, colonyY, colonyZ, pos);
        if (i < 0) return false;
        colonyX.remove(i);
        colonyY.remove(i);
        colonyZ.remove(i);
        colonyA.remove(i);
        func_76185_a();
        return true;
    }

    private static int find(List<Integer> xs, List<Integer> ys, List<Integer> zs, BlockPos pos) {
        for (int i = 0; i < xs.size(); i++) {
            if (xs.get(i) == pos.func_177958_n() && ys.get(i) == pos.func_177956_o() && zs.get(i) == pos.func_177952_p()) return i;
        }
        return -1;
    }

    private double distanceSqToNode(int i, BlockPos pos) {
        return pos.func_177954_c(nodeX.get(i), nodeY.get(i), nodeZ.get(i));
    }

    // Index of the first node within range of pos, or -1.
    public int isInRangeOfHeart(BlockPos pos, double range) {
        for (int i = 0; i < nodeX.size(); i++) {
            if (distanceSqToNode(i, pos) <= range * range) return i;
        }
        return -1;
    }

    // Age in days (at least 1) of the nearest node; with inRange only nodes whose reach covers
    // pos count. 0 when there is none.
    public int nearestHeartAge(BlockPos pos, boolean inRange, int currentDay) {
        int best = -1;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < nodeX.size(); i++) {
            double dist = distanceSqToNode(i, pos);
            int age = Math.max(1, currentDay - nodeDay.get(i) + 1);
            double reach = NODE_BASE_RANGE + NODE_RANGE_PER_DAY * (age - 1);
            if (inRange && dist > reach * reach) continue;
            if (dist < bestDist) {
                bestDist = dist;
                best = age;
            }
        }
        return Math.max(best, 0);
    }

    public void addGlobalResistance(String damage) {
        int i = resistanceS.indexOf(damage);
        if (i < 0) {
            resistanceS.add(damage);
            resistanceI.add(1);
        } else {
            resistanceI.set(i, resistanceI.get(i) + 1);
        }
        func_76185_a();
    }

    private int mostCommonIndex() {
        int best = -1;
        for (int i = 0; i < resistanceI.size(); i++) {
            if (best < 0 || resistanceI.get(i) > resistanceI.get(best)) best = i;
        }
        return best;
    }

    // The damage type with the highest count, or null when none is known.
    public String getMostCommonDamageS() {
        int i = mostCommonIndex();
        return i < 0 ? null : resistanceS.get(i);
    }

    public int getMostCommonDamageI() {
        int i = mostCommonIndex();
        return i < 0 ? 0 : resistanceI.get(i);
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        readInts(nbt, "node", nodeX, nodeY, nodeZ, nodeDay);
        readInts(nbt, "colony", colonyX, colonyY, colonyZ, colonyA);
        resistanceS.clear();
        resistanceI.clear();
        NBTTagList list = nbt.func_150295_c("resistances", 10);
        for (int j = 0; j < list.func_74745_c(); j++) {
            resistanceS.add(list.func_150305_b(j).func_74779_i("type"));
            resistanceI.add(list.func_150305_b(j).func_74762_e("count"));
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        writeInts(nbt, "node", nodeX, nodeY, nodeZ, nodeDay);
        writeInts(nbt, "colony", colonyX, colonyY, colonyZ, colonyA);
        NBTTagList list = new NBTTagList();
        for (int j = 0; j < resistanceS.size(); j++) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("type", resistanceS.get(j));
            tag.func_74768_a("count", resistanceI.get(j));
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("resistances", list);
        return nbt;
    }

    private static void readInts(NBTTagCompound nbt, String key, List<Integer> x, List<Integer> y, List<Integer> z, List<Integer> a) {
        x.clear();
        y.clear();
        z.clear();
        a.clear();
        NBTTagList list = nbt.func_150295_c(key + "s", 10);
        for (int j = 0; j < list.func_74745_c(); j++) {
            NBTTagCompound tag = list.func_150305_b(j);
            x.add(tag.func_74762_e("x"));
            y.add(tag.func_74762_e("y"));
            z.add(tag.func_74762_e("z"));
            a.add(tag.func_74762_e("a"));
        }
    }

    private static void writeInts(NBTTagCompound nbt, String key, List<Integer> x, List<Integer> y, List<Integer> z, List<Integer> a) {
        NBTTagList list = new NBTTagList();
        for (int j = 0; j < x.size(); j++) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("x", x.get(j));
            tag.func_74768_a("y", y.get(j));
            tag.func_74768_a("z", z.get(j));
            tag.func_74768_a("a", a.get(j));
            list.func_74742_a(tag);
        }
        nbt.func_74782_a(key + "s", list);
    }
}
