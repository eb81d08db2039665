/*
 * Client-bound message that copies an enhanced mob's capability state, keyed by entity id, onto
 * the matching entity in the receiving world. The constructor snapshots each value from
 * EnhancedMob, and writePacket and readPacket move them in one fixed order. handle then writes
 * them back through the setters. Nothing changes if the id does not resolve to an EntityLivingBase
 * or the entity has no EnhancedMob capability.
 */
package com.calvaro.network;

import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.capability.EnhancedMob;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class EnhancedUpdatePacket extends ClientPacket {
    /**
     * Entity id of the mob, resolved again on the client against the player's world.
     */
    int livingID;
    int ante;
    int jammed;
    int parry;
    int invuln;
    int incensed;
    float defense, maxDefense, hyperArmor, bane;
    byte hitStatus;
    boolean enhanced;

    public EnhancedUpdatePacket() {}
    public EnhancedUpdatePacket(EntityLivingBase living, EnhancedMob cap) {
        this.livingID = living.func_145782_y();
        this.ante = cap.getAnte();
        this.enhanced = cap.isEnhanced();
        this.defense = cap.getDefense();
        this.maxDefense = cap.getMaxDefense();
        this.hyperArmor = cap.getHyperArmor();
        this.bane = cap.getBane();
        this.hitStatus = cap.getHitStatus();
        this.jammed = cap.getJammed();
        this.parry = cap.getParryTime();
        this.invuln = cap.getInvuln();
        this.incensed = cap.getIncensed();
    }

    /**
     * Read order must mirror writePacket field for field: id, ante, enhanced, four floats, the hit
     * status byte, then four ints. Any reordering shifts every later value.
     */
    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.livingID = buffer.readInt();
        this.ante = buffer.readInt();
        this.enhanced = buffer.readBoolean();
        this.defense = buffer.readFloat();
        this.maxDefense = buffer.readFloat();
        this.hyperArmor = buffer.readFloat();
        this.bane = buffer.readFloat();
        this.hitStatus = buffer.readByte();
        this.jammed = buffer.readInt();
        this.parry = buffer.readInt();
        this.invuln = buffer.readInt();
        this.incensed = buffer.readInt();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.livingID);
        buffer.writeInt(this.ante);
        buffer.writeBoolean(this.enhanced);
        buffer.writeFloat(this.defense);
        buffer.writeFloat(this.maxDefense);
        buffer.writeFloat(this.hyperArmor);
        buffer.writeFloat(this.bane);
        buffer.writeByte(this.hitStatus);
        buffer.writeInt(this.jammed);
        buffer.writeInt(this.parry);
        buffer.writeInt(this.invuln);
        buffer.writeInt(this.incensed);
    }

    @Override
    public void handle(EntityPlayer player) {
        // An id with no matching entity in this world, or one that is not living, ends the handler
        // with no change.
        Entity entity = player.field_70170_p.func_73045_a(this.livingID);
        if(!(entity instanceof EntityLivingBase))
            return;

        // A null capability is tolerated, so entities without EnhancedMob silently ignore the
        // update.
        EnhancedMob cap = CapabilityEnhancedMob.getEnhancedMob((EntityLivingBase)entity);
        if(cap != null) {
            cap.setEnhanced(this.enhanced);
            cap.setAnte(this.ante);
            cap.setHyperArmor(this.hyperArmor);
            cap.setDefense(this.defense);
            cap.setMaxDefense(this.maxDefense);
            cap.setBane(this.bane);
            cap.setHitStatus(this.hitStatus);
            cap.setJammed(this.jammed);
            cap.setParryTime(this.parry);
            cap.setInvuln(this.invuln);
            cap.setIncensed(this.incensed);
        }
    }
}
