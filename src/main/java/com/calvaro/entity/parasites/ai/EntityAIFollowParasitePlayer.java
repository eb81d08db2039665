/*
 * Decides whether a parasite should drop what it is doing and walk or fly toward an infected
 * player, then steers it there. The start check either re-checks the player held in currentPlayer
 * or runs a throttled search in findPlayer. The task continues while a path or move is active and
 * the player is still beyond maxBlockDistance. Every ten update ticks the parasite replans, and a
 * loyal parasite may instead be teleported onto its manager. getDistanceSq and moveTo share one
 * height rule for flying parasites, so measuring and steering agree.
 */
package com.calvaro.entity.parasites.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCCompat;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCPotions;
import com.calvaro.mixin.entity.EntityParasiteBaseAccessor;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Moves a parasite toward an infected player, and teleports a loyal parasite to its manager. All
 * stored distances are squared, so they are compared with squared distances. A square root is
 * taken only to size the player search box.
 */
public class EntityAIFollowParasitePlayer extends EntityAIBase{

	private final EntityParasiteBase parasite;
	/**
	 * Set false for good once BiomassManager has no cost for this parasite; after that the task
	 * never starts again.
	 */
	private boolean can = true;
	/**
	 * Cleared whenever the player dies, turns spectator, stops counting as a parasite, or a move
	 * toward them fails.
	 */
	private EntityPlayer currentPlayer;
	private final World world;
	/**
	 * Squared radius for both the player search and the start check. For example, mindistance 8
	 * gives 64, and flying parasites use three times that (192).
	 */
	private final double minBlockDistance;
	private final double minBlockDistanceFlying;
	/**
	 * Squared stop distance: the task only starts or continues while the player is farther than
	 * this. For example, maxdistance 2 gives 4.
	 */
	private final double maxBlockDistance;
	private final double followSpeed;
	private PathNavigate petPathfinder;
	private final EntityMoveHelper moveHelper;
	/**
	 * Counts start checks between player searches. It is reset to 10 while a player is held, so a
	 * lost player is not replaced for ten checks.
	 */
	private int checkCooldown;
	private int recalcPath;
	/**
	 * Saved when execution starts and restored on reset.
	 */
	private float oldWaterCost;

	/**
	 * Looked up once; its tier is the lowest bloom a searched player needs.
	 */
	private BioCost cost;

	/**
	 * Squared teleport range for loyal parasites: 30 blocks gives 900.
	 */
	double tpDistance;
	double tpDistanceFlying;

	/**
	 * While above zero, moveTo issues no movement; it counts down once per start check.
	 */
	private int pause;

	public EntityAIFollowParasitePlayer(EntityParasiteBase parasiteIn, double followSpeedIn, double mindistance, double maxdistance) {
		this.parasite = parasiteIn;
		this.followSpeed = followSpeedIn;
		this.petPathfinder = parasite.func_70661_as();
		this.moveHelper = parasite.func_70605_aq();
		this.world = parasiteIn.field_70170_p;
		this.minBlockDistance = mindistance * mindistance;
		this.minBlockDistanceFlying = mindistance * mindistance * 3;
		this.maxBlockDistance = maxdistance * maxdistance;
		this.checkCooldown = 10;
		this.tpDistance = 30 * 30;
		this.tpDistanceFlying = 30 * 30 * 2;
		this.pause = 0;
		this.cost = null;
		// Mutex bit 1, so tasks sharing that bit cannot run alongside this one.
		func_75248_a(1);
	}
	
	private static final Field folowNav = ObfuscationReflectionHelper.findField(EntityAIParasiteFollow.class, "petPathfinder");
	
	@Override
	public boolean func_75250_a() {
		if (currentPlayer != null && currentPlayer.field_70128_L) {
			currentPlayer = null;
		}
		boolean ignoreDistance = false;
		if (!can) return false;
		// With that compat mod loaded, the parasite's navigator can be replaced. This task and the
		// parasite's own follow task are both repointed, so neither drives a stale navigator; an
		// access failure is ignored.
		if (SRPCCompat.epicSiege.isLoaded() && parasite.func_70661_as() != this.petPathfinder) {
			this.petPathfinder = parasite.func_70661_as();
			EntityAIParasiteFollow folow = ((EntityParasiteBaseAccessor)parasite).getfolow();
			try {
				folowNav.set(folow, parasite.func_70661_as());
			} catch (IllegalAccessException e) {}
		}
		if (!ConfigMain.bloom.followPlayers) return false;
		if (parasite.func_184207_aI()) {
			return false;
		}
		if (pause > 0) pause--;
		// A missing cost disables the task permanently through can.
		if (cost == null) {
			cost = BiomassManager.get(parasite);
			if (cost == null) {
				can = false;
				return false;
			}
		}
		EntityParasiteBase followed = parasite.getParasiteFollowing();
		// A loyal parasite follows only its manager. If it has an attack target and the manager is
		// within 30 blocks, it keeps fighting; otherwise it drops any followed parasite and heads
		// to the manager with the start radius ignored.
		if (ParasiteInteractions.isLoyal(parasite)) {
			EntityPlayer manager = ParasiteInteractions.getManager(parasite);
			if (this.currentPlayer != manager) {
				currentPlayer = null;
			}
			if (manager == null) {
				return false;
			}
			if (this.parasite.func_70638_az() != null && manager.func_70068_e(parasite) < this.tpDistance) {
				return false;
			}
			currentPlayer = manager;
			parasite.setParasiteToFollow(null);
			ignoreDistance = true;
		} else if (this.parasite.func_70638_az() != null) {
			if (this.parasite.func_70638_az() == null || this.parasite.func_70638_az().func_70089_S()) return false;
			this.parasite.func_70624_b(null);
		}
		if (this.currentPlayer != null) {
			this.checkCooldown = 10;
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(currentPlayer);
			if (!this.currentPlayer.isAddedToWorld() || !currentPlayer.func_70089_S() || this.currentPlayer.func_175149_v() || parasitePlayer == null || !parasitePlayer.isParasite()) {
				this.currentPlayer = null;
				return false;
			}
			if (followed != null) {
				// A followed parasite whose tier is above the player's bloom keeps the lead;
				// otherwise the player replaces it.
				if (ParasiteInteractions.getFollowingTier(followed) > parasitePlayer.getBloom()) {
					return false;
				} else {
					this.parasite.setParasiteToFollow(null);
				}
			}
			// Starts only when the player is not hiding, is inside the start radius (unless
			// ignoreDistance is set), and is still beyond maxBlockDistance.
			return !parasitePlayer.isHiding()
					&& (ignoreDistance || this.getDistanceSq(this.currentPlayer) < (this.parasite.func_189652_ae() ? this.minBlockDistanceFlying : this.minBlockDistance))
					&& this.getDistanceSq(this.currentPlayer) > this.maxBlockDistance;
		}
		if (findPlayer()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean func_75253_b() {
		if (currentPlayer != null && (!currentPlayer.func_70089_S() || this.currentPlayer.func_175149_v())) {
			this.currentPlayer = null;
			return false;
		}
		// Flying parasites continue while the move helper is busy, and others while the navigator
		// still has a path.
		return currentPlayer != null && (this.parasite.func_189652_ae() ? this.moveHelper.func_75640_a() : !this.petPathfinder.func_75500_f()) && this.getDistanceSq(this.currentPlayer) > this.maxBlockDistance;
	}
	
	public double getDistanceSq(EntityLivingBase living) {
		if (parasite.func_189652_ae()) {
            // For a flying, unsaddled parasite that can see the player, its own Y replaces the
            // player's, so only horizontal distance counts; otherwise the full 3D distance is
            // used.
            return parasite.func_70092_e(living.field_70165_t, this.parasite.func_70685_l(living) && !ParasiteInteractions.isSaddled(this.parasite) ? this.parasite.field_70163_u : living.field_70163_u, living.field_70161_v);
		} else {
			return this.parasite.func_70068_e(living);
		}
	}
	
	public boolean moveTo(EntityLivingBase living) {
		if (pause > 0) return true;
		if (this.parasite.func_189652_ae()) {
            // Uses the same height rule, so a flying parasite holds its altitude while it can see
            // the player.
            this.moveHelper.func_75642_a(living.field_70165_t, this.parasite.func_70685_l(living) && !ParasiteInteractions.isSaddled(this.parasite) ? this.parasite.field_70163_u : living.field_70163_u, living.field_70161_v, 1.0D);
            return true;
		} else {
            // Ground parasites path to the current player at followSpeed; returns false when no
            // path is found.
            return this.petPathfinder.func_75497_a(this.currentPlayer, this.followSpeed);
		}
	}
	
	@Override
	public void func_75246_d() {
		if (currentPlayer == null) {
			return;
		}
		// While this returns something for the player, the parasite neither looks nor moves.
		if (SRPCCompat.requiem.act(currentPlayer) != null) {
			return;
		}
		this.parasite.func_70671_ap().func_75651_a(this.currentPlayer, 10.0F, (float)this.parasite.func_70646_bf());

		// Execution start sets this to 0, so the first update replans at once.
		if (--this.recalcPath <= 0) {
			this.recalcPath = 10;
			if (ParasiteInteractions.isLoyal(parasite)) {
				ParasitePlayer para = ParasiteInteractions.getInstance(currentPlayer);
				// A loyal parasite teleports onto its manager when the manager is urgent, out of
				// sight, beyond 900 squared (2700 if flying), or unreachable. moveTo is tried only
				// when the earlier tests all fail. The teleport also needs the manager on ground
				// and a destination that would not suffocate the parasite.
				if (((para != null && para.isUrgent()) || !this.parasite.func_70685_l(this.currentPlayer) || this.getDistanceSq(this.currentPlayer) > (this.parasite.func_189652_ae() ? this.tpDistance * 3 : this.tpDistance) || !moveTo(this.currentPlayer))
						&& currentPlayer.field_70122_E && !willSuffocate(parasite, this.currentPlayer.field_70165_t, this.currentPlayer.field_70163_u, this.currentPlayer.field_70161_v)) {
					this.parasite.func_70634_a(this.currentPlayer.field_70165_t, this.currentPlayer.field_70163_u, this.currentPlayer.field_70161_v);
					// Motion is zeroed and fall distance reset, so the teleport carries no old
					// velocity and causes no fall damage.
					this.parasite.field_70159_w = 0;
					this.parasite.field_70181_x = 0;
					this.parasite.field_70179_y = 0;
					this.parasite.field_70133_I = true;
					this.parasite.field_70143_R = 0.0F;
				}
			} if (!moveTo(this.currentPlayer)) {
				this.currentPlayer = null;
			}
		}
	}
	
	/**
	 * Samples eight points around eye height at the destination. Bit 0 of i shifts Y by ±0.05, and
	 * bits 1 and 2 shift X and Z by ±0.45 of the width (±0.27 for width 0.6). Returns true if any
	 * sampled block causes suffocation and is harder than getBlockH(). No-clip or an enabled
	 * phasing effect skips the test.
	 */
	public static boolean willSuffocate(EntityParasiteBase ent, double x, double y, double z) {
		if (ent.field_70145_X || (ConfigMain.potions.phasing.enabled && ent.func_70644_a(SRPCPotions.PHASING))) {
			return false;
		} else {
			BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.func_185346_s();
			for (int i = 0; i < 8; i++) {
				int blockY = MathHelper.func_76128_c(y + ((i >> 0) % 2 - 0.5F) * 0.1F + ent.func_70047_e());
				int blockX = MathHelper.func_76128_c(x + ((i >> 1) % 2 - 0.5F) * ent.field_70130_N * 0.9F);
				int blockZ = MathHelper.func_76128_c(z + ((i >> 2) % 2 - 0.5F) * ent.field_70130_N * 0.9F);
				// A sample landing in the block just checked is skipped.
				if (pos.func_177958_n() != blockX || pos.func_177956_o() != blockY || pos.func_177952_p() != blockZ) {
					pos.func_181079_c(blockX, blockY, blockZ);
					IBlockState state = ent.field_70170_p.func_180495_p(pos);
					if (state.func_191058_s() && ent.getBlockH() < state.func_185887_b(ent.field_70170_p, pos)) {
						// The pooled position is released on both exits.
						pos.func_185344_t();
						return true;
					}
				}
			}
			pos.func_185344_t();
			return false;
		}
	}
	
	@Override
	public void func_75249_e() {
		this.recalcPath = 0;
		this.oldWaterCost = this.parasite.func_184643_a(PathNodeType.WATER);
		// A water cost of 0 lets paths cross water while following.
		this.parasite.func_184644_a(PathNodeType.WATER, 0.0F);
	}

	/**
	 * Reset the task's internal state. Called when this task is interrupted by another one
	 */
	@Override
	public void func_75251_c() {
		this.petPathfinder.func_75499_g();
		this.parasite.func_184644_a(PathNodeType.WATER, this.oldWaterCost);
	}

	private boolean findPlayer() {
		if (this.checkCooldown > 0) {
			this.checkCooldown--;
			return false;
		}
		this.checkCooldown = 10;
		// The manager is preferred within twice the squared start radius (128 for 64).
		EntityPlayer manager = ParasiteInteractions.getManager(parasite, this.minBlockDistance * 2.0D);
		if (manager != null && !manager.func_175149_v() && manager.func_70089_S()) {
			this.currentPlayer = manager;
			this.parasite.setParasiteToFollow(null);
			return true;
		}
		// A searched player must also reach the tier of any parasite already being followed.
		int thresh = 0;
		EntityParasiteBase followed = this.parasite.getParasiteFollowing();
		if (followed != null) {
			thresh = ParasiteInteractions.getFollowingTier(followed);
		}
		// The box grows by the unsquared radius (8 blocks for 64) and keeps only visibly infected
		// players. The first visible, living, non-spectator player with enough bloom wins.
		List<EntityPlayer> players = this.world.func_175647_a(EntityPlayer.class, this.parasite.func_174813_aQ().func_186662_g(Math.sqrt(this.minBlockDistance)), (hiding) -> ParasiteInteractions.isVisiblyInfected(hiding));
		for (EntityPlayer player : players) {
			if (!this.parasite.func_70685_l(player) || !player.func_70089_S() || player.func_175149_v()) {
				continue;
			}
			int bloom = ParasiteInteractions.getBloom(player);
			if (bloom >= this.cost.getTier() && bloom >= thresh) {
				this.currentPlayer = player;
				this.parasite.setParasiteToFollow(null);
				return true;
			}
		}
		return false;
	}

	public void setPause(int ticks) {
		this.pause = ticks;
	}
	
}
