/*
 * Holds the per-mob state that the enhanced-mob system reads and writes: the ante level that gates
 * milestones, several tick counters, a defense pool capped by maxDefense, a list of guandao
 * holders with expiry times, and a set of known parasite UUIDs. tick() must run once per game
 * tick, because the parry, invulnerability, jam, no-attack, yielding, tag and incensed counters
 * only move there. The guandao holders live in two parallel lists, and every insert or removal
 * touches both at the same index, so that each player stays paired with its expiry time.
 */
package com.calvaro.capability;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.ParasiteInteractions;

import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenHashSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EnhancedMob {

	/**
	 * Passes this mob's own ante level to the static check.
	 */
	@SuppressWarnings("Duplicates")
	public boolean canUse(int milestone) {
		return canUse(ante, milestone);
	}
	
	/**
	 * When the ante system is switched off in config, every milestone is allowed. A negative
	 * milestone is never allowed. Otherwise the ante must reach the milestone: ante 3 passes
	 * milestone 3 but fails milestone 4, and the default ante of -1 fails every milestone from 0
	 * up.
	 */
	@SuppressWarnings("Duplicates")
	public static boolean canUse(int ante, int milestone) {
		if (!ConfigArmageddon.ante.enabled) {
			return true;
		}
		
		if (milestone < 0) {
			return false;
		}
		
		if (ante >= milestone) {
			return true;
		}
		
		return false;
	}
	
	@SuppressWarnings("Duplicates")
	public boolean canUseStrict(int milestone) {
		return canUseStrict(ante, milestone);
	}
	
	/**
	 * Works like canUse, except that it returns false for everything when the ante system is off,
	 * so callers get the feature only when ante is active.
	 */
	@SuppressWarnings("Duplicates")
	public static boolean canUseStrict(int ante, int milestone) {
		if (!ConfigArmageddon.ante.enabled) {
			return false;
		}
		
		if (milestone < 0) {
			return false;
		}
		
		if (ante >= milestone) {
			return true;
		}
		
		return false;
	}
	
	public boolean canMobTeleport() {
		return canTeleport;
	}
	
	/*
	 * Toggles Teleporting.
	 * DO NOT USE THIS UNORGANIZED; ONLY FOR PROGRAMMERS
	 */
	public void setCanTeleport(boolean canTeleport) {
		this.canTeleport = canTeleport;
	}
	
	public boolean canMobMote() {
		return canMote;
	}
	
	/*
	 * Toggles motion source absorption.
	 * DO NOT USE THIS UNORGANIZED; ONLY FOR PROGRAMMERS
	 */
	public void setCanMote(boolean canMote) {
		this.canMote = canMote;
	}
	
	public boolean hasSeenBounty() {
		return seenBounty;
	}
	
	/*
	 * Sets whether this mob is a bounty, and has been seen.
	 * DO NOT USE THIS UNORGANIZED; ONLY FOR PROGRAMMERS
	 */
	public void setSeenBounty(boolean seenBounty) {
		this.seenBounty = seenBounty;
	}
	
	/*
	 * A positive value is the remaining parry time; a negative value is the cooldown before the mob can parry again.
	 */
	public void setParryTime(int parryTime) {
		parry = parryTime;
	}
	
	public int getParryTime() {
		return parry;
	}
	
	public int getInvuln() {
		return invuln;
	}

	public void setInvuln(int invuln) {
		this.invuln = invuln;
	}
	
	/*
	 * Return the amount of time the entity cannot attack.
	 */
	public int getNoAttack() {
		return noAttack;
	}
	
	/*
	 * Set the amount of time the entity cannot attack.
	 * NEGATIVE VALUES ARE INVALID.
	 */
	public void setNoAttack(int noAttack) {
		this.noAttack = noAttack;
	}
	
	public EnhancedMob() {
	}
	
	/**
	 * Plain flags and counters with default values; the counters change through their setters and
	 * through tick().
	 */
	boolean enhanced;
	boolean processed;

	boolean canTeleport;
	boolean canMote = true;
	boolean seenBounty;
	boolean biome = false;
	int parry;
	int invuln;
	int noAttack;
	
	public boolean hasSampledPlayer() {
		return sampledPlayer;
	}
	
	/*
	 * DO NOT USE THESE UNORGANIZED; ONLY FOR PROGRAMMERS
	 */
	public void setSampledPlayer(boolean sampledPlayer) {
		this.sampledPlayer = sampledPlayer;
	}
	
	boolean sampledPlayer = false;
	
	/**
	 * Parallel to incenses: entry i of incenses holds the world time at which guandao holder i
	 * stops counting. The initial capacity of 3 only sizes the lists and sets no limit.
	 */
	ArrayList<WeakReference<EntityPlayer>> guandaoProviders = new ArrayList<>(3);
	ArrayList<Long> incenses = new ArrayList<>(3);
	
	public int getTagCool() {
		return tagCool;
	}
	
	public void setTagCool(int tagCool) {
		this.tagCool = tagCool;
	}
	
	int tagCool = 0;
	
	/**
	 * Raises incensed to the longer of its current value and duration. The list update that
	 * follows is skipped when the player's world has its field_72995_K flag set. A player who is
	 * already listed only has their expiry reset; anyone else is appended. Example: at world time
	 * 1000 with duration 200, the stored expiry is 1200.
	 */
	public void addGuandaoHolder(EntityPlayer player, int duration) {
		incensed = Math.max(incensed, duration);
		if (player.field_70170_p.field_72995_K) return;
		
		Iterator<WeakReference<EntityPlayer>> iter = guandaoProviders.iterator();
		ListIterator<Long> incenseIter = incenses.listIterator();
		
		// The walk compares referents by identity, so a player whose reference has been cleared
		// never matches and is added again.
		while (iter.hasNext() && incenseIter.hasNext()) {
			WeakReference<EntityPlayer> nxt = iter.next();
			incenseIter.next();
			if (nxt.get() == player) {
				incenseIter.set(player.field_70170_p.func_82737_E() + duration);
				return;
			}
		}
		
		guandaoProviders.add(new WeakReference<>(player));
		incenses.add(player.field_70170_p.func_82737_E() + duration);
	}

	/**
	 * Walks the holders in insertion order and prunes as it goes. An entry is dropped if its
	 * expiry is earlier than the current world time, its player is gone, the player is not a
	 * parasite, or the player's guandao item is not an ItemCrescentBladeBase. Each surviving
	 * holder is passed to func, and the walk stops at the first true result, leaving any later
	 * stale entries for the next call.
	 */
	public void forAllGuandaoHolders(World world, BiFunction<EntityPlayer, ParasitePlayer, Boolean> func) {
		Iterator<WeakReference<EntityPlayer>> iter = guandaoProviders.iterator();
		Iterator<Long> incenseIter = incenses.iterator();

		long time = world.func_82737_E();

		while (iter.hasNext() && incenseIter.hasNext()) {
			WeakReference<EntityPlayer> nxt = iter.next();
			Long dur = incenseIter.next();
			// The comparison is >=, so an entry still counts on the exact tick its expiry equals
			// the world time.
			if (dur >= time && nxt.get() != null) {
				ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(nxt.get());
				if (parasitePlayer != null && parasitePlayer.isParasite()) {
					if (!(parasitePlayer.getGuandao().func_77973_b() instanceof ItemCrescentBladeBase)) {
						// Both iterators are removed together so the two lists stay aligned.
						iter.remove();
						incenseIter.remove();
						continue;
					}

					if (func.apply(nxt.get(), parasitePlayer)) return;
				} else {
					iter.remove();
					incenseIter.remove();
				}
			} else {
				iter.remove();
				incenseIter.remove();
			}
		}
	}

	/**
	 * Returns null when the world's field_72995_K flag is set. Otherwise it prunes with the same
	 * rules as forAllGuandaoHolders, except for the crescent blade item check, and returns the
	 * first player who is still a parasite.
	 */
	public EntityPlayer getFirstGuandaoHolder(World world) {
		if (world.field_72995_K) return null;
		Iterator<WeakReference<EntityPlayer>> iter = guandaoProviders.iterator();
		Iterator<Long> incenseIter = incenses.iterator();

		long time = world.func_82737_E();

		while (iter.hasNext() && incenseIter.hasNext()) {
			WeakReference<EntityPlayer> nxt = iter.next();
			long dur = incenseIter.next();
			if (dur >= time && nxt.get() != null) {
				ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(nxt.get());

				if (parasitePlayer != null && parasitePlayer.isParasite()) {
					return nxt.get();
				} else {
					iter.remove();
					incenseIter.remove();
				}
			} else {
				iter.remove();
				incenseIter.remove();
			}
		}

		return null;
	}

	/**
	 * incensed counts down in tick(); when it reaches zero, both holder lists are replaced with
	 * empty ones.
	 */
	public boolean isIncensed() {
		return incensed > 0;
	}

	public int getIncensed() {
		return incensed;
	}

	public void setIncensed(int incensed) {
		this.incensed = incensed;
	}

	int incensed = 0;

	/**
	 * Holds persistent player UUIDs, so an entry outlives the player entity. The linked set keeps
	 * insertion order.
	 */
	Set<UUID> knownParasites = new ObjectLinkedOpenHashSet<>(4);

	public Set<UUID> getKnownParasites() {
		return knownParasites;
	}

	public void addKnownParasite(EntityPlayer player) {
		getKnownParasites().add(player.getPersistentID());
	}

	public void clearKnownParasites() {
		clearKnownParasites(4);
	}
	
	/**
	 * Replaces the set rather than clearing it, so a set obtained earlier from getKnownParasites
	 * keeps its old contents.
	 */
	public void clearKnownParasites(int capacity) {
		knownParasites = new ObjectLinkedOpenHashSet<>(capacity);
	}

	public void removeKnownParasite(EntityPlayer player) {
		getKnownParasites().remove(player.getPersistentID());
	}

	public boolean isKnownParasite(EntityPlayer player) {
		return getKnownParasites().contains(player.getPersistentID());
	}
	
	int oldCothResist = -1;

	float hyperArmor;
	float defense;
	float maxDefense;
	float bane = 0;
	/**
	 * Starts at -1, which fails canUse for any milestone of 0 or more while ante is enabled.
	 */
	int ante = -1;
	
	int jammed = 0;
	
	public int getDamageCap() {
		return damageCap;
	}
	
	public void setDamageCap(int damageCap) {
		this.damageCap = damageCap;
	}
	
	int damageCap = 0;
	
	public int getMoteTicks() {
		return moteTicks;
	}
	
	public void setMoteTicks(int moteTicks) {
		this.moteTicks = moteTicks;
	}
	
	int moteTicks = 0;
	
	byte hitStatus = 0;
	
	/*
	 * The amount of time that the entity can be resistant to Yielding instead.
	 */
	int yieldingResistantTime = 0;

	public int getYieldingResistantTime() {
		return yieldingResistantTime;
	}

	public void setYieldingResistantTime(int yieldingResistantTime) {
		this.yieldingResistantTime = yieldingResistantTime;
	}
	
	public int getJammed() {
		return jammed;
	}
	
	public boolean isJammed() {
		return jammed > 0;
	}
	
	public void setJammed(int jammed) {
		this.jammed = jammed;
	}
	
	/**
	 * Advances every counter by one tick.
	 */
	public void tick() {
		if (jammed > 0) {
			--jammed;
		}
		
		if (yieldingResistantTime > 0) {
			--yieldingResistantTime;
		}
		
		// Parry cycle: a positive value counts down, and on hitting zero it jumps to -80, then
		// counts back up to zero. Example: setParryTime(2) gives 1, then -80, and 80 ticks later
		// 0, when a new parry can be set.
		if (parry < 0) {
			++parry;
		} else if (parry > 0) {
			--parry;
			if (parry == 0) {
				parry = -80;
			}
		}
		
		// invuln moves toward zero from either sign, so a negative value also expires.
		if (invuln > 0) {
			--invuln;
		} else if (invuln < 0) {
			++invuln;
		}
		
		if (noAttack > 0) {
			--noAttack;
		}

		if (incensed > 0) {
			incensed--;
			if (incensed == 0) {
				guandaoProviders = new ArrayList<>(3);
				incenses = new ArrayList<>(3);
			}
		}

		if (tagCool > 0) --tagCool;
	}
	
	/**
	 * Players get the full ante-scaled amplifier. Other mobs get a uniform random value from 0 to
	 * spd inclusive; Random.nextInt needs spd + 1 to be positive.
	 */
	@SuppressWarnings("Duplicates")
	public int getSpeedAmp(EntityLivingBase living) {
		int spd = (int)EnhancedMobHandler.applyAnte(ConfigArmageddon.enhancedMobs.baseSpeed,
				ConfigArmageddon.ante.anteSpeed, ConfigArmageddon.ante.maxSpeed, ante);
		return living instanceof EntityPlayer ? spd : living.func_70681_au().nextInt(spd + 1);
	}
	
	@SuppressWarnings("Duplicates")
	public int getGravityAmp(EntityLivingBase living) {
		int spd = (int)EnhancedMobHandler.applyAnte(ConfigArmageddon.enhancedMobs.baseGravity,
				ConfigArmageddon.ante.anteGravity, ConfigArmageddon.ante.maxGravity, ante);
		return living instanceof EntityPlayer ? spd : living.func_70681_au().nextInt(spd + 1);
	}
	
	public int getAnte() {
		return ante;
	}
	
	public void setAnte(int ante) {
		this.ante = ante;
	}
	
	public byte getHitStatus() {
		return hitStatus;
	}
	
	public void setHitStatus(byte hitStatus) {
		this.hitStatus = hitStatus;
	}
	
	public float getHyperArmor() {
		return hyperArmor;
	}
	
	public void setHyperArmor(float hyperArmor) {
		this.hyperArmor = hyperArmor;
	}
	
	public float getDefense() {
		return defense;
	}
	
	public void setDefense(float defense) {
		this.defense = defense;
	}
	
	public float getMaxDefense() {
		return maxDefense;
	}
	
	public void setMaxDefense(float maxDefense) {
		this.maxDefense = maxDefense;
	}
	
	public float getBane() {
		return bane;
	}
	
	public void setBane(float bane) {
		this.bane = bane;
	}
	
	public boolean isProcessed() {
		return processed;
	}
	
	public void setProcessed(boolean processed) {
		this.processed = processed;
	}
	
	public boolean isEnhanced() {
		return enhanced;
	}
	
	public void setEnhanced(boolean enhanced) {
		this.enhanced = enhanced;
	}
	
	public int getOldCothResist() {
		return oldCothResist;
	}
	
	public void setOldCothResist(int oldCothResist) {
		this.oldCothResist = oldCothResist;
	}
	
	/*
	 * Returns false, leaving the defense unchanged, if the reduction would take it below zero.
	 */
	public boolean addDefense(float amount) {
		if (Float.isNaN(amount)) {
			return true;
		}
		
		if (amount == 0) {
			return true;
		}
		
		if (amount > 0) {
			// Because of the min, a positive amount lowers defense to maxDefense if defense was
			// already above it.
			defense = Math.min(defense + amount, maxDefense);
		} else {
			if (defense + amount < 0) {
				return false;
			}
			
			defense += amount;
		}
		
		return true;
	}
	
	/**
	 * Negates amount, so subtractDefense(3) on a defense of 2 returns false and leaves it at 2.
	 */
	public boolean subtractDefense(float amount) {
		return addDefense(-amount);
	}

	public boolean spawnedInBiome() {
		return biome;
	}

	public void setSpawnedInBiome(boolean biomeIn) {
		biome = biomeIn;
	}
}
