/*
 * Keeps one world's persistent state for parasite bounties, saltines, dendritus markers,
 * known-parasite player ids and a grudge kill counter, and answers distance queries against it.
 * Each mutator calls func_76185_a after it changes stored state, and func_76184_a and
 * func_189551_b copy every collection from and to an NBT compound. Bounty and saltine queries
 * share one pattern: a configured terminal count makes every position count as in range, otherwise
 * the reach is a per-item range multiplied by how many items exist. Dendritus queries instead
 * scale reach by each entry's stage. Instances come from get, which returns a per-world stored
 * instance on the server and a detached singleton on the client.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile;
import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.block.ISalt;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCBlocks;

import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

import org.apache.logging.log4j.Level;

/**
 * Class to hold SRPC world data such as dendritus locations
 */
public class SRPCWorldData extends WorldSavedData{
    
    /**
     * Key under which the instance is looked up and registered in per-world storage, and the name
     * passed to the superclass.
     */
    private static final String DATA_NAME = "calvaro_world_data";
    
    /**
     * Five parallel lists that together describe dendritus entries: index i in each list belongs
     * to the same entry, so every add and remove must touch all five at the same index.
     */
    private List<Integer> dendritusX = new ArrayList<Integer>();
    private List<Integer> dendritusY = new ArrayList<Integer>();
    private List<Integer> dendritusZ = new ArrayList<Integer>();
    private List<Integer> dendritusS = new ArrayList<Integer>();
    private List<Boolean> dendritusA = new ArrayList<Boolean>();
    /**
     * Saltine and bounty positions are plain lists, so the same position can be stored twice and
     * list order decides ties in the closest-position searches.
     */
    private List<BlockPos> saltinePos = new ArrayList<>();
    private List<BlockPos> bounties = new ArrayList<BlockPos>();
    /**
     * Linked hash set, so iteration (and the order written to NBT) follows insertion order.
     */
    private Set<UUID> knownParasites = new ObjectLinkedOpenHashSet<>(6);
    
    /**
     * Returns the live set, not a copy; callers such as tryPlaceBounty add to it directly without
     * calling func_76185_a.
     */
    public Set<UUID> getKnownParasites(){
        return this.knownParasites;
    }
    
    public boolean addKnownParasite(EntityPlayer player) {
        return this.addKnownParasite(player.getPersistentID());
    }
    
    /**
     * Reports whether the id was new, and calls func_76185_a only in that case; notifyBounties
     * uses the result to message a player just once.
     */
    public boolean addKnownParasite(UUID id) {
        boolean flag = this.getKnownParasites().add(id);
        if(flag) {
            this.func_76185_a();
        }
        return flag;
    }
    
    public void clearKnownParasites() {
        clearKnownParasites(6);
    }
    
    /**
     * Replaces the set instead of clearing it, so any set reference obtained earlier from
     * getKnownParasites is detached from this data afterwards.
     */
    public void clearKnownParasites(int capacity) {
        this.knownParasites = new ObjectLinkedOpenHashSet<>(capacity);
        this.func_76185_a();
    }
    
    public boolean removeKnownParasite(EntityPlayer player) {
        return this.removeKnownParasite(player.getPersistentID());
    }
    
    public boolean removeKnownParasite(UUID id) {
        boolean flag = this.getKnownParasites().remove(id);
        if(flag) {
            this.func_76185_a();
        }
        return flag;
    }
    
    public boolean isKnownParasite(EntityPlayer player) {
        return this.getKnownParasites().contains(player.getPersistentID());
    }
    
    public List<BlockPos> getBounties(){
        return bounties;
    }
    
    public BlockPos getBounty(int i) {
        return bounties.get(i);
    }
    
    /**
     * Removing the last bounty also resets the known-parasite set to its default capacity of 6,
     * because that set only has meaning while bounties exist.
     */
    public boolean removeBounty(BlockPos pos) {
    	boolean flag = bounties.remove(pos);
    	if(bounties.isEmpty()) clearKnownParasites();
    	this.func_76185_a();
    	return flag;
    }
    
    /**
     * Sums a salt bonus (biome first, else a salt block directly below pos) with one
     * bountyEnhancement per bounty that reaches pos.
     */
    public double getAddedEnhancementChance(World world, BlockPos pos) {
    	double chance = 0;
    	if(ConfigArmageddon.salt.enabled) {
    		// The salt bonus is added first and is kept by the early returns below.
    		if(world.func_180494_b(pos) instanceof BiomeSalt) chance += ConfigArmageddon.salt.biomeEnhancement;
    		else if(world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof ISalt) chance += ConfigArmageddon.salt.blockEnhancement;
    	}
    	
    	// When bounties are off or give no enhancement, the result is only the salt bonus from
    	// above.
    	if(!ConfigArmageddon.enhancedMobs.bountiesEnabled || ConfigArmageddon.enhancedMobs.bountyEnhancement <= 0) return chance;
    	
    	// Terminal mode: once the bounty count reaches bountyTerminal, every bounty counts
    	// regardless of distance; with terminal 5 and 5 bounties the result is the salt bonus plus
    	// 5 times bountyEnhancement.
    	if(ConfigArmageddon.enhancedMobs.bountyTerminal >= 0 && bounties.size() >= ConfigArmageddon.enhancedMobs.bountyTerminal) return chance + bounties.size()*ConfigArmageddon.enhancedMobs.bountyEnhancement;
		// Reach grows with the bounty count; with bountyRange 16 and 3 bounties the reach is 48,
		// compared as 2304 against the squared distance to each bounty.
		if(ConfigArmageddon.enhancedMobs.bountyRange <= 0) return chance;
		double range = (ConfigArmageddon.enhancedMobs.bountyRange * bounties.size());
		range *= range;
		
		for(BlockPos bounty : bounties) if(pos.func_177951_i(bounty) <= range) chance += ConfigArmageddon.enhancedMobs.bountyEnhancement;
    	return chance;
    }
    
    /**
     * Same reach rule as getAddedEnhancementChance, but stops at the first bounty in reach; here
     * only a range of exactly 0 returns early.
     */
    public boolean isInRangeOfBounty(BlockPos pos) {
		if(!ConfigArmageddon.enhancedMobs.bountiesEnabled) return false;
		if(ConfigArmageddon.enhancedMobs.bountyTerminal >= 0 && bounties.size() >= ConfigArmageddon.enhancedMobs.bountyTerminal) return true;
		if(ConfigArmageddon.enhancedMobs.bountyRange == 0) return false;
		double range = (ConfigArmageddon.enhancedMobs.bountyRange * bounties.size());
		range *= range;
		
		for(BlockPos bounty : bounties) if(pos.func_177951_i(bounty) <= range) return true;
    	return false;
    }
    
    
    /**
     * Shared client-side instance that is never put into world storage.
     */
    private static SRPCWorldData clientInst = null;
    
    /**
     * On the client (field_72995_K set) a side conflict is logged and the detached singleton is
     * returned, so nothing changed there reaches the server's data.
     */
    public static SRPCWorldData get(World world) {
    	if (world.field_72995_K) {
            ReflectionUtil.logSideConflict("Cotesia Glomerata loaded its world data on the client side!");
            if(clientInst == null) clientInst = new SRPCWorldData();
            return clientInst;
        }
    	
        // Looks up the stored instance by DATA_NAME and, if none exists yet, creates one and
        // registers it under the same key so later calls get the same object.
        MapStorage storage = world.getPerWorldStorage();
        SRPCWorldData instance = (SRPCWorldData) storage.func_75742_a(SRPCWorldData.class, DATA_NAME);
        if (instance == null) {
            instance = new SRPCWorldData(DATA_NAME);
            storage.func_75745_a(DATA_NAME, instance);
        }
        return instance;
    }
    
    public SRPCWorldData() {
        this(DATA_NAME);
    }
    
    /**
     * Resets every collection and the grudge counter; saltinePos keeps the empty list set in its
     * field initializer.
     */
    public SRPCWorldData(String s) {
        super(s);
        dendritusX = new ArrayList<Integer>();
        dendritusY = new ArrayList<Integer>();
        dendritusZ = new ArrayList<Integer>();
        dendritusS = new ArrayList<Integer>();
        dendritusA = new ArrayList<Boolean>();
        bounties = new ArrayList<BlockPos>();
        this.knownParasites = new ObjectLinkedOpenHashSet<>(6);
        this.grudgeKills = 0;
    }
    
    /**
     * Replaces all five dendritus lists together so their lengths stay equal.
     */
    public void clearDendriti() {
        dendritusX = new ArrayList<Integer>();
        dendritusY = new ArrayList<Integer>();
        dendritusZ = new ArrayList<Integer>();
        dendritusS = new ArrayList<Integer>();
        dendritusA = new ArrayList<Boolean>();
        this.func_76185_a();
    }
    
    /**
     * Rebuilds all state from the compound; dendritus lists, bounties, saltines and known
     * parasites are replaced, and grudgeKills keeps its current value when its key is absent.
     */
    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        this.clearDendriti();
        if(nbt.func_74764_b("grudgeKills")) this.grudgeKills = nbt.func_74762_e("grudgeKills");
        bounties = new ArrayList<BlockPos>();
        
        // Type id 9 is the NBT list tag and 10 the compound tag; entries that are not compounds
        // are skipped.
        if(nbt.func_150297_b("bounties", 9)) {
        	NBTTagList bountyList = nbt.func_150295_c("bounties", 10);
            for (NBTBase tag : bountyList) {
                if (tag instanceof NBTTagCompound)
                	bounties.add(NBTUtil.func_186861_c((NBTTagCompound)tag));
            }
        }
        saltinePos = new ArrayList<>();
        if(nbt.func_150297_b("saltines", 9)) {
            NBTTagList saltinelist = nbt.func_150295_c("saltines", 10);
            for (NBTBase tag : saltinelist) {
                if (tag instanceof NBTTagCompound)
                	saltinePos.add(NBTUtil.func_186861_c((NBTTagCompound)tag));
            }
        }
        // Sizes the new set at one more than the stored count, with a floor of 4; 10 stored ids
        // give capacity 11.
        if(nbt.func_150297_b("knownParasites", 9)) {
        	NBTTagList know = nbt.func_150295_c("knownParasites", 10);
        	this.clearKnownParasites(Math.max(4, know.func_74745_c()+1));
        	for(NBTBase base : know) {
        		if(!(base instanceof NBTTagCompound)) continue;
        		NBTTagCompound com = (NBTTagCompound)base;
        		this.getKnownParasites().add(NBTUtil.func_186860_b(com));
        	}
        } else {
        	this.clearKnownParasites();
        }
        
        // Each dendritus field is a list of one-entry compounds whose key carries the index, so
        // the third X value is stored under key x2.
        if (nbt.func_74764_b("dendritusX")) {
            NBTTagList tagListX = nbt.func_150295_c("dendritusX", 10);
            NBTTagList tagListY = nbt.func_150295_c("dendritusY", 10);
            NBTTagList tagListZ = nbt.func_150295_c("dendritusZ", 10);
            NBTTagList tagListS = nbt.func_150295_c("dendritusS", 10);
            NBTTagList tagListR = nbt.func_150295_c("dendritusR", 10);
            NBTTagList tagListA = nbt.func_150295_c("dendritusA", 10);
            
            boolean fixing = false;
            // A non-empty dendritusR list pre-fills dendritusS with one zero per entry and removes
            // that key from the passed compound; stages read below are inserted at index i ahead
            // of those zeros.
            if(tagListR.func_74745_c() > 0) {
            	fixing = true;
            	for(int i = 0; i < tagListR.func_74745_c(); i++) dendritusS.add(i, 0);
            	nbt.func_82580_o("dendritusR");
            }
            
            //validate the lengths before parsing or reading may have problems
            if(tagListX.func_74745_c() == tagListY.func_74745_c() && tagListX.func_74745_c() == tagListZ.func_74745_c() && tagListX.func_74745_c() == tagListA.func_74745_c()) {
                // Reads the i-th entry of every list in step so the parallel lists stay aligned.
                for (int i = 0; i < tagListX.func_74745_c(); i++) {
                    NBTTagCompound tagX = tagListX.func_150305_b(i);
                    int coordx = tagX.func_74762_e("x" + i);
                    dendritusX.add(i, coordx);
                    
                    NBTTagCompound tagY = tagListY.func_150305_b(i);
                    int coordy = tagY.func_74762_e("y" + i);
                    dendritusY.add(i, coordy);
                    
                    NBTTagCompound tagZ = tagListZ.func_150305_b(i);
                    int coordz = tagZ.func_74762_e("z" + i);
                    dendritusZ.add(i, coordz);
                    
                    // The stage list may be shorter than the coordinate lists; a missing stage is
                    // simply not added.
                    if(tagListS.func_74745_c() > i) {
                    	NBTTagCompound tagS = tagListS.func_150305_b(i);
                    	int stage = tagS.func_74762_e("s" + i);
                    	dendritusS.add(i, stage);
                    }
                    
                    NBTTagCompound tagA = tagListA.func_150305_b(i);
                    boolean active = tagA.func_74767_n("a" + i);
                    dendritusA.add(i, active);
                }
            } else {                
                SRPCReference.logger.log(Level.ERROR, "Problem while reading dendritus coords");
            }
        }
    }
    
    /**
     * Writes every collection into the given compound and returns it; dendritus entries are
     * written only when the five list sizes pass a consistency check.
     */
    @Override
    @Nonnull
    public NBTTagCompound func_189551_b(@Nonnull NBTTagCompound nbt) {
    	nbt.func_74768_a("grudgeKills", this.grudgeKills);
    	NBTTagList bountyList = new NBTTagList();
    	bounties.forEach(t -> {bountyList.func_74742_a(NBTUtil.func_186859_a(t));});
    	nbt.func_74782_a("bounties", bountyList);
    	NBTTagList saltineList = new NBTTagList();
        for (int i = 0; i < saltinePos.size(); i++) {
        	NBTTagCompound tag = NBTUtil.func_186859_a(saltinePos.get(i));
        	saltineList.func_74742_a(tag);
        }
        nbt.func_74782_a("saltines", saltineList);
        NBTTagList list = new NBTTagList();
        for(UUID id : this.getKnownParasites()) {
        	list.func_74742_a(NBTUtil.func_186862_a(id));
        }
        nbt.func_74782_a("knownParasites", list);
        // The sum of all five sizes must equal five times the X size; with three entries each list
        // holds 3 and the total is 15.
        if(dendritusA.size() + dendritusX.size() + dendritusY.size() + dendritusZ.size() + dendritusS.size() != dendritusX.size()*5) {
            SRPCReference.logger.error("Failed to write Dendritus world data, internal list lengths do not match.");
        } else {
            NBTTagList tagListX = new NBTTagList();
            NBTTagList tagListY = new NBTTagList();
            NBTTagList tagListZ = new NBTTagList();
            NBTTagList tagListS = new NBTTagList();
            NBTTagList tagListA = new NBTTagList();
            // Uses the same index-suffixed keys that func_76184_a reads, so the two methods must
            // be changed together.
            for (int i = 0; i < dendritusX.size(); i++) {
                int coordx = dendritusX.get(i);
                int coordy = dendritusY.get(i);
                int coordz = dendritusZ.get(i);
                int stage = dendritusS.get(i);
                boolean active = dendritusA.get(i);
                
                NBTTagCompound tagX = new NBTTagCompound();
                tagX.func_74768_a("x" + i, coordx);
                tagListX.func_74742_a(tagX);
                
                NBTTagCompound tagY = new NBTTagCompound();
                tagY.func_74768_a("y" + i, coordy);
                tagListY.func_74742_a(tagY);
                
                NBTTagCompound tagZ = new NBTTagCompound();
                tagZ.func_74768_a("z" + i, coordz);
                tagListZ.func_74742_a(tagZ);
                
                NBTTagCompound tagS = new NBTTagCompound();
                tagS.func_74768_a("s" + i, stage);
                tagListS.func_74742_a(tagS);
                
                NBTTagCompound tagA = new NBTTagCompound();
                tagA.func_74757_a("a" + i, active);
                tagListA.func_74742_a(tagA);
            }
            nbt.func_74782_a("dendritusX", tagListX);
            nbt.func_74782_a("dendritusY", tagListY);
            nbt.func_74782_a("dendritusZ", tagListZ);
            nbt.func_74782_a("dendritusS", tagListS);
            nbt.func_74782_a("dendritusA", tagListA);
        }
        
        return nbt;
    }
    
    public int getNumDendritus() {
        return dendritusX.size();
    }
    
    public BlockPos getDendritusPos(int i) {
        return new BlockPos(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));
    }

    public int getDendritusStage(int i) {
        return dendritusS.get(i);
    }

    /**
     * Effective radius grows linearly with stage; stage 3 with dendritusRange 8 gives 24.
     */
    public int getDendritusRange(int i) {
        return dendritusS.get(i)*ConfigMain.blocks.dendritusRange;
    }

    public boolean getDendritusActive(int i) {
        return dendritusA.get(i);
    }

    /**
     * Updates stage and active flag for every entry at pos, calling func_76185_a only when a value
     * actually changes; a new entry is appended to all five lists only when no entry matched.
     */
    public void setDendritus(BlockPos pos, int stage, boolean active) {
        boolean add = true;
        for(int i = 0; i < dendritusX.size(); i++) {
            if(pos.func_177958_n() == dendritusX.get(i) && pos.func_177956_o() == dendritusY.get(i) && pos.func_177952_p() == dendritusZ.get(i)) {
                add = false;
                if(dendritusS.get(i) != stage) {
                    dendritusS.set(i, stage);
                    this.func_76185_a();
                }
                if(dendritusA.get(i) != active) {
                    dendritusA.set(i, active);
                    this.func_76185_a();
                }
            }
        }
        if(add) {
            dendritusX.add(pos.func_177958_n());
            dendritusY.add(pos.func_177956_o());
            dendritusZ.add(pos.func_177952_p());
            dendritusS.add(stage);
            dendritusA.add(active);
            this.func_76185_a();
        }
    }
    
    /**
     * Removes every entry at pos, not just the first.
     */
    public boolean removeDendritus(BlockPos pos) {
        boolean removed = false;
        for(int i = 0; i < dendritusX.size(); i++) {
            if(pos.func_177958_n() == dendritusX.get(i) && pos.func_177956_o() == dendritusY.get(i) && pos.func_177952_p() == dendritusZ.get(i)) {
                dendritusX.remove(i);
                dendritusY.remove(i);
                dendritusZ.remove(i);
                dendritusS.remove(i);
                dendritusA.remove(i);
                removed = true;
                // Steps the index back because removal shifts the next entry into slot i.
                i--;
            }
        }
        
        if(removed) this.func_76185_a();
        return removed;
    }
    
    /**
     * Reach is the entry's stage radius plus the caller's extra range; stage 2, dendritusRange 10
     * and range 4 give 24, compared as 576 against the squared distance.
     */
    public boolean isInRangeOfDendritus(BlockPos pos, double range, boolean checkActive) {
    	if(ConfigMain.blocks.dendritusRange == 0 || !ConfigMain.blocks.dendritusEffects) return false;
    	for(int i = 0; i < dendritusX.size(); i++) {
            if(checkActive && !dendritusA.get(i)) continue;
            double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange + range;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return true;
    	}
        return false;
    }
    
    /**
     * Returns the stage of the first entry in list order whose reach covers the entity, not the
     * closest one, and -1 when none does or dendritus effects are off.
     */
    public int getDendritusStage(EntityLivingBase living) {
    	if(ConfigMain.blocks.dendritusRange == 0 || !ConfigMain.blocks.dendritusEffects) return -1;
    	BlockPos pos = living.func_180425_c();
        // Pads the reach by the larger of half the width and the height; a 0.6 wide, 1.8 tall
        // entity adds 1.8.
        double extra = Math.max(living.field_70130_N/2F, living.field_70131_O);
    	for(int i = 0; i < dendritusX.size(); i++) {
            double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange + extra;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return dendritusS.get(i);
    	}
        return -1;
    }
    
    /**
     * Uses only the stage radius with no padding, so a stage 0 entry reaches just its own block.
     */
    public boolean isInRangeOfDendritus(BlockPos pos) {
    	if(ConfigMain.blocks.dendritusRange == 0 || !ConfigMain.blocks.dendritusEffects) return false;
    	for(int i = 0; i < dendritusX.size(); i++) {
            double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return true;
    	}
    	return false;
    }
    
    public boolean isInRangeOfDendritus(EntityParasiteBase parasite) {
    	if(ConfigMain.blocks.dendritusRange == 0 || !ConfigMain.blocks.dendritusEffects) return false;
    	BlockPos pos = parasite.func_180425_c();
    	double extra = Math.max(parasite.field_70130_N/2F, parasite.field_70131_O);
    	for(int i = 0; i < dendritusX.size(); i++) {
    		double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange + extra;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return true;
    	}
    	return false;
    }
    
    /**
     * Projectiles get a fixed padding of 20 blocks on top of the stage radius.
     */
    public boolean isInRangeOfDendritus(EntitySRPProjectile proj) {
    	if(ConfigMain.blocks.dendritusRange == 0 || !ConfigMain.blocks.dendritusEffects) return false;
    	BlockPos pos = proj.func_180425_c();
    	double extra = 20;
    	for(int i = 0; i < dendritusX.size(); i++) {
    		double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange + extra;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return true;
    	}
    	return false;
    }
    
    /**
     * Unlike the entity variant, this is gated only by dendritusRange and returns 0 rather than -1
     * when nothing is in reach.
     */
    public int getDendritusStage(EntitySRPProjectile proj) {
    	if(ConfigMain.blocks.dendritusRange == 0) return 0;
    	BlockPos pos = proj.func_180425_c();
    	double extra = 20;
    	for(int i = 0; i < dendritusX.size(); i++) {
    		double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange + extra;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return dendritusS.get(i);
    	}
    	return 0;
    }
    
    /**
     * A negative range asks for the configured bounty reach: terminal mode falls through to the
     * unlimited search, otherwise the reach is bountyRange times the bounty count.
     */
    public int getClosestBounty(BlockPos pos, double range) {
    	if(bounties.isEmpty()) return -1;
    	if(range < 0) {
    		if(ConfigArmageddon.enhancedMobs.bountyTerminal >= 0 && bounties.size() >= ConfigArmageddon.enhancedMobs.bountyTerminal) return getClosestBounty(pos);
    		if(ConfigArmageddon.enhancedMobs.bountyRange <= 0) return -1;
    		range = (ConfigArmageddon.enhancedMobs.bountyRange * bounties.size());
    	}
    	double r = range*range;
    	double closest = -1;
    	int ind = -1;
    	for(int i = 0; i < bounties.size(); i++) {
    		BlockPos posi = bounties.get(i);
    		double dist = pos.func_177951_i(posi);
    		// The first bounty strictly inside the range seeds the search; later ones replace it
    		// only when strictly closer, so ties keep the lower index. Returns -1 when no bounty
    		// is inside.
    		if(ind < 0) {if(dist < r){closest = dist; ind = i;}}
    		else if(dist < r && dist < closest) {closest = dist; ind = i;}
    	}
    	return ind;
    }
    
    /**
     * Ignores distance limits and returns the index of the nearest bounty, the first one on ties,
     * or -1 for an empty list.
     */
    public int getClosestBounty(BlockPos pos) {
    	if(bounties.isEmpty()) return -1;
    	double closest = pos.func_177951_i(bounties.get(0));
    	int ind = 0;
    	for(int i = 0; i < bounties.size(); i++) {
    		BlockPos posi = bounties.get(i);
    		double dist = pos.func_177951_i(posi);
    		if(dist < closest) { closest = dist; ind = i;}
    	}
    	return ind;
    }
    
    /**
     * Squares range in place, then returns the index of the nearest entry within that fixed
     * radius, ignoring stage; e.g. range 8 accepts squared distances up to 64.
     */
    public int canPlaceDendritus(BlockPos pos, int range, boolean checkActive) {
        double closest = -1;
        int ind = -1;
        range *= range;
        for(int i = 0; i < dendritusX.size(); i++) {
            if(checkActive && !dendritusA.get(i)) continue;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));
            if(dist <= range) {
                if(closest < 0) {closest = dist; ind = i;}
                else if(closest > dist) {closest = dist; ind=i;}
            }
        }
        return ind;
    }
    
    /**
     * Like canPlaceDendritus, but each entry's reach is its stage radius plus range, so
     * higher-stage entries are found from farther away.
     */
    public int getClosestDendritus(BlockPos pos, int range, boolean checkActive) {
        double closest = -1;
        int ind = -1;
        for(int i = 0; i < dendritusX.size(); i++) {
            if(checkActive && !dendritusA.get(i)) continue;
            double r = dendritusS.get(i)*ConfigMain.blocks.dendritusRange + range;
            r *= r;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));
            if(dist <= r) {
                if(closest < 0) {closest = dist; ind = i;}
                else if(closest > dist) {closest = dist; ind=i;}
            }
        }
        return ind;
    }
    
    /**
     * Marks the mob as having seen a bounty whenever lastSeen is in reach, but sends the notice
     * only the first time the player's id enters the known set.
     */
    public void notifyBounties(EnhancedMob mob, BlockPos lastSeen, EntityPlayer player) {
    	if(this.isInRangeOfBounty(lastSeen)) {
    		mob.setSeenBounty(true);
    		if(this.addKnownParasite(player)) player.func_146105_b(new TextComponentTranslation("message.calvaro.bounty.notify"), true);
    	}
    }
    
    public void addBounty(BlockPos pos) {
        bounties.add(pos);
        this.func_76185_a();
    }
    
    /**
     * Clears the known-parasite set in place, unlike clearKnownParasites which swaps in a new set.
     */
    public void clearBounties() {
        bounties.clear();
        this.knownParasites.clear();
        this.func_76185_a();
    }
    
    public int getNumBounties() {
        return bounties.size();
    }
    
    /**
     * Returns without doing anything when the entity has no EnhancedMob instance.
     */
    public void tryPlaceBounty(EntityLivingBase living, BlockPos pos) {
    	EnhancedMob mob = ThreatInteractions.getInstance(living);
    	if(mob == null) return;
    	tryPlaceBounty(living.field_70170_p, living, mob, pos);
    }
    
    /**
     * When a bounty already reaches pos, the mob only learns the stored known parasites and is
     * marked, and no new bounty is placed.
     */
    public void tryPlaceBounty(World world, EntityLivingBase living, EnhancedMob mob, BlockPos pos) {
    	if(this.isInRangeOfBounty(pos)) {
    		mob.getKnownParasites().addAll(this.getKnownParasites());
    		mob.setSeenBounty(true);
    		return; //it can already see one but it can't plant it
    	}
    	
    	// Placement is refused for positions rejected by MiscMath and for dimensions banned by the
    	// configured lists.
    	if(MiscMath.isBadPosition(pos)) return;
    	
    	int dim = world.field_73011_w.getDimension();
    	
    	if(MiscArray.isBanned(String.valueOf(dim),
    			ConfigArmageddon.enhancedMobs.bountyDimBlacklist,
    			ConfigArmageddon.enhancedMobs.bountyDimWhitelist)) return;
    	
    	//check line of sight on players
    	double sightlineSq = ConfigArmageddon.enhancedMobs.bountySightline*ConfigArmageddon.enhancedMobs.bountySightline;
    	// Placement is cancelled if any player within the sightline distance can see the mob;
    	// players with the field_75102_a capability flag set or for whom func_175149_v is true are
    	// skipped.
    	for(EntityPlayer player : world.field_73010_i) {
    		if(player.field_71075_bZ.field_75102_a || player.func_175149_v()) continue;
    		
    		if(player.func_70068_e(living) < sightlineSq && player.func_70685_l(living)) return;
    	}
    	    	
    	// The block is set only when all three world checks on pos and the block below pass.
    	if(world.func_175667_e(pos) && world.func_180495_p(pos).func_177230_c().func_176196_c(world, pos)
    			&& !world.func_180495_p(pos.func_177977_b()).func_177230_c().func_176205_b(world, pos.func_177977_b())) {
    		if(world.func_175656_a(pos, SRPCBlocks.BOUNTY.func_176203_a(1))) {
    			this.addBounty(pos);
    			// Merging in both directions leaves the world data and the mob holding the same
    			// union of known parasites.
    			this.getKnownParasites().addAll(mob.getKnownParasites());
    			mob.getKnownParasites().addAll(this.getKnownParasites());
    			mob.setSeenBounty(true);
        		SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.bounty.created"), true, 1);
    		}
    	}
    }
    
    /**
     * Counter persisted under grudgeKills.
     */
    private int grudgeKills = 0;
    
    public int getGrudgeKills() {
        return grudgeKills;
    }
    
    public void setGrudgeKills(int i) {
    	grudgeKills = i;
    	this.func_76185_a();
    }
    
    /**
     * The limit is checked before adding, so one call can still carry the value past 200000000,
     * but no call adds once it is exceeded.
     */
    public void addGrudgeKills(int i) {
    	if(grudgeKills > 200000000) return;
        grudgeKills += i;
        this.func_76185_a();
    }
    
    public void addSaltine(BlockPos pos) {
    	saltinePos.add(pos);
        this.func_76185_a();
    }
    
    /**
     * Calls func_76185_a even when nothing was removed.
     */
    public boolean removeSaltine(BlockPos pos) {
    	boolean flag = saltinePos.remove(pos);
    	this.func_76185_a();
    	return flag;
    }
    
    public void clearSaltines() {
    	saltinePos.clear();
    	this.func_76185_a();
    }
    
    public int getNumSaltines() {
    	return saltinePos.size();
    }
    
    public List<BlockPos> getSaltines(){
    	return saltinePos;
    }
    
    public BlockPos getSaltine(int i) {
    	return saltinePos.get(i);
    }
    
    /**
     * Mirrors the bounty reach rule: the terminal count makes every position count, otherwise
     * reach is saltineRange times the saltine count.
     */
    public boolean isInRangeOfSaltine(BlockPos pos) {
    	if(!ConfigArmageddon.salt.enabled || !ConfigArmageddon.salt.saltineEnabled) return false;
    	if(ConfigArmageddon.salt.saltineTerminal >= 0 && saltinePos.size() >= ConfigArmageddon.salt.saltineTerminal) return true;
    	if(ConfigArmageddon.salt.saltineRange == 0) return false;
    	if(saltinePos.isEmpty()) return false;
    	double range = (ConfigArmageddon.salt.saltineRange * saltinePos.size());
    	range *= range;
    	
    	for(BlockPos saltine : saltinePos) if(pos.func_177951_i(saltine) <= range) return true;
    	return false;
    }
    
    /**
     * Scales the reach by factor; 2 saltines, saltineRange 10 and factor 0.9 give 18, compared as
     * 324.
     */
    public boolean isInRangeOfSaltine(BlockPos pos, float factor) {
    	if(!ConfigArmageddon.salt.enabled || !ConfigArmageddon.salt.saltineEnabled) return false;
    	if(ConfigArmageddon.salt.saltineTerminal >= 0 && saltinePos.size() >= ConfigArmageddon.salt.saltineTerminal) return true;
    	if(ConfigArmageddon.salt.saltineRange == 0) return false;
    	double range = ConfigArmageddon.salt.saltineRange * saltinePos.size() * factor;
    	range *= range;
    	
    	for(BlockPos saltine : saltinePos) if(pos.func_177951_i(saltine) <= range) return true;
    	return false;
    }
    
    public int getClosestSaltine(BlockPos pos) {
    	if(saltinePos.isEmpty()) return -1;
    	double closest = pos.func_177951_i(saltinePos.get(0));
    	int ind = 0;
    	for(int i = 0; i < saltinePos.size(); i++) {
    		BlockPos posi = saltinePos.get(i);
    		double dist = pos.func_177951_i(posi);
    		if(dist < closest) {
    			closest = dist;
    			ind = i;
    		}
    	}
    	return ind;
    }
    
    /**
     * Finds the nearest saltine first, then rejects it when range is positive and its squared
     * distance exceeds range squared; a range of 0 or less means no limit.
     */
    public int getClosestSaltine(BlockPos pos, double range) {
    	if(saltinePos.isEmpty()) return -1;
    	double closest = pos.func_177951_i(saltinePos.get(0));
    	int ind = 0;
    	for(int i = 0; i < saltinePos.size(); i++) {
    		BlockPos posi = saltinePos.get(i);
    		double dist = pos.func_177951_i(posi);
    		if(dist < closest) {
    			closest = dist;
    			ind = i;
    		}
    	}
    	if(range > 0 && range * range < closest) return -1;
    	return ind;
    }
    
    /**
     * A position qualifies only when it is outside 90 percent of the saltine reach, passes
     * func_175697_a with radius 3, has enough salt blocks nearby and, if required, has a nearby
     * player that ParasiteInteractions accepts.
     */
    public boolean canGraduate(World world, Random rand, BlockPos pos) {
    	if(this.isInRangeOfSaltine(pos, 0.9F)) return false;
    	
    	if(!world.func_175697_a(pos, 3)) return false;
    	
    	if(ConfigArmageddon.salt.saltineBlockReq > 0) {
        	int count = 0;
        	// One more salt block than the configured count is needed; a setting of 4 needs 5.
        	int req = ConfigArmageddon.salt.saltineBlockReq + 1;
        	
        	// Scans a 7 by 5 by 7 box, 3 blocks down to 1 block up, and stops as soon as the
        	// required count is reached.
        	for(BlockPos in : BlockPos.func_177980_a(pos.func_177982_a(-3, -3, -3), pos.func_177982_a(3,1,3))) {
        		if(world.func_180495_p(in).func_177230_c() instanceof ISalt) if(++count >= req) break;
        	}
        	
        	if(count < req) return false;
    	}
        
    	// A player requirement of 0 or less skips the player lookup.
    	if(ConfigArmageddon.salt.saltinePlayerReq <= 0) return true;
    	
        EntityPlayer player = world.func_184137_a(
        		(double)pos.func_177958_n(), (double)pos.func_177956_o(), (double)pos.func_177952_p(), ConfigArmageddon.salt.saltinePlayerReq, false);
        
        return ParasiteInteractions.isParasite(player);
    }
    
	public boolean hasBounty(BlockPos orig) {
		return this.bounties.contains(orig);
	}

	/**
	 * Uses a fixed exclusion radius rather than stage-based reach, and only active entries block.
	 */
	public boolean hasBlockingDendritus(BlockPos pos) {
		if(ConfigArmageddon.salt.dendritusExclusionRange <= 0 || !ConfigMain.blocks.dendritusEffects) return false;
		double r = ConfigArmageddon.salt.dendritusExclusionRange*ConfigArmageddon.salt.dendritusExclusionRange;
    	for(int i = 0; i < dendritusX.size(); i++) {
            if(!dendritusA.get(i)) continue;
            double dist = pos.func_177954_c(dendritusX.get(i), dendritusY.get(i), dendritusZ.get(i));			
			if(dist <= r) return true;
    	}
        return false;
	}
    
}
