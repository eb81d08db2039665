/*
 * Sends a snapshot of an entity's parasite flags or its COTH state to the client and reapplies it
 * there. For EntityParasiteBase targets it carries the factory-spawned, loyal and saddled flags.
 * For other living entities it carries the srpcothimmunity tag value and the COTH effect's
 * amplifier and duration. The -1 defaults act as "not sent" markers, which the handler checks
 * before writing anything.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.handler.CothReworkHandler;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

@SuppressWarnings({"unused", "EqualsBetweenInconvertibleTypes"})
public class InfectionTrackPacket extends ClientPacket {
	int entityId;
	int cothAmp;
	// Stays -1 when COTH is disabled, the entity is immune, or it has no COTH effect. That makes
	// the client skip applying the effect.
	int cothDuration = -1;
	// Stays -1 when COTH is disabled, so the client leaves its srpcothimmunity tag untouched.
	int cothVuln = -1;
	boolean factorySpawned, loyal, saddled;
	
	public InfectionTrackPacket() {
	}
	
	public InfectionTrackPacket(EntityLivingBase living) {
		this(living, living.func_70660_b(SRPPotions.COTH_E));
	}
	
	public InfectionTrackPacket(EntityLivingBase living, @Nullable PotionEffect coth) {
		entityId = living.func_145782_y();
		if (living instanceof EntityParasiteBase) {
			factorySpawned = ParasiteInteractions.isFactorySpawned((EntityParasiteBase) living);
			loyal = ParasiteInteractions.isLoyal((EntityParasiteBase) living);
			saddled = ParasiteInteractions.isSaddled((EntityParasiteBase) living);
		} else {
			// Returning early from the constructor still yields a sendable packet; only the
			// remaining fields keep their defaults.
			if (!SRPConfigSystems.cothActive) return;
			NBTTagCompound tags = living.getEntityData();
			cothVuln = tags.func_74762_e("srpcothimmunity");
			// Immune entities still send the immunity tag value read above, but no effect data.
			if (CothReworkHandler.isCOTHImmune(living)) return;
			if (coth != null) {
				cothAmp = coth.func_76458_c();
				cothDuration = coth.func_76459_b();
			}
		}
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(entityId);
		buffer.writeInt(cothVuln);
		buffer.writeInt(cothAmp);
		buffer.writeInt(cothDuration);
		buffer.writeBoolean(factorySpawned);
		buffer.writeBoolean(loyal);
		buffer.writeBoolean(saddled);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		entityId = buffer.readInt();
		cothVuln = buffer.readInt();
		cothAmp = buffer.readInt();
		cothDuration = buffer.readInt();
		factorySpawned = buffer.readBoolean();
		loyal = buffer.readBoolean();
		saddled = buffer.readBoolean();
	}
	
	@Override
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		Entity target = world.func_73045_a(entityId);
		if (target instanceof EntityParasiteBase) {
			ParasiteInteractions.setFactorySpawned((EntityParasiteBase) target, factorySpawned);
			ParasiteInteractions.setLoyal((EntityParasiteBase) target, loyal);
			ParasiteInteractions.setSaddled((EntityParasiteBase) target, saddled);
			// Saddled parasites get field_70138_W raised to at least 1.0. A larger existing value
			// is kept.
			if (saddled && target.field_70138_W < 1.0f) {
				target.field_70138_W = 1.0f;
			}
		} else if (target instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase) target;
			NBTTagCompound tags = living.getEntityData();
			if (cothVuln >= 0) tags.func_74768_a("srpcothimmunity", cothVuln);
			// A duration of zero or -1 means there is no effect to show, so the map is left
			// unchanged.
			if (cothDuration <= 0) return;
			// The effect goes straight into the map under COTH_E and replaces any earlier entry.
			// Its duration is one tick shorter than sent, so 200 becomes 199, and both boolean
			// flags are false.
			living.func_193076_bZ().put(SRPPotions.COTH_E, new PotionEffect(SRPPotions.COTH_E, cothDuration - 1, cothAmp, false, false));
		}
	}
}
