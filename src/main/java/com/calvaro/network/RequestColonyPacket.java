/*
 * Handles an empty client request on the server by granting a resistance to the world's most
 * common recorded damage type. Colony count and world data decide whether anything is granted. The
 * item in slot 1 of an open booster container takes the resistance if it is a WeaponToolArmorBase;
 * otherwise the parasite player takes it, if it can adapt. Each grant plays particle status 5 and
 * sends an AdaptationUpdatePacket to the player and to everyone tracking them. Each refusal sends
 * a message key instead.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.item.AdaptiveArmor;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

/**
 * Grants an adaptation to the world's most common damage type, either to the armor in the booster container or to the player.
 */
public class RequestColonyPacket extends ServerPacket {

	/**
	 * The packet carries no data, so both serialisation methods are empty and the server only
	 * reacts to its arrival.
	 */
	public RequestColonyPacket() {}
	

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {

    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {

    }

    @Override
    public void handle(EntityPlayerMP player) {
        World world = player.field_70170_p;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        // Any non-null result from the requiem compat hook stops the request before the config or
        // colony checks run.
        if(SRPCCompat.requiem.act(player) != null) return;
        // Nothing happens, not even a message, unless the config option is on and the sender has
        // parasite data marking them as a parasite.
        if(ConfigMain.bloom.colonyCommonDamage && parasitePlayer != null && parasitePlayer.isParasite()) {
            if (ParasiteEventWorld.numberofColonies(world) == 0) {
                // Without any colonies the request ends here after the notice.
                SRPCNetwork.sendPlayerMessage(player, "message.calvaro.gui.nocolony");
                return;
            }
            SRPWorldData data = EvolutionPhaseManager.getWorldData(world);
            // The stored count for the most common damage becomes the resistance value. A null
            // type means nothing has been recorded, and the request ends with the notrecorded
            // message.
            String damage = data.getMostCommonDamageS();
            if (damage != null) {
                int times = data.getMostCommonDamageI();
                boolean found = false;
                // The booster path applies only when the open container is a ContainerBooster and
                // slot 1 holds a WeaponToolArmorBase item. Otherwise control falls to the player
                // path, which also requires canAdapt.
                if(player.field_71070_bA instanceof ContainerBooster&& (player.field_71070_bA.func_75139_a(1).func_75211_c().func_77973_b() instanceof WeaponToolArmorBase)) {
                    AdaptiveArmor armor = new AdaptiveArmor(player.field_71070_bA.func_75139_a(1).func_75211_c());
                    // Resistance names and values are parallel lists, so a matching name updates
                    // the value at the same index. For example, a stored 3 with a world count of 5
                    // is raised to 5, while a world count of 3 or less only gives alreadyhaveres.
                    for (int i = 0; i < armor.getResistanceS().size(); i++) {
                        String resistanceType = armor.getResistanceS().get(i);
                        if (resistanceType.equals(damage)) {
                            int storedTimes = armor.getResistanceI().get(i);
                            if (times > storedTimes) {
                                armor.getResistanceI().set(i, times);
                                parasitePlayer.particleStatus(player, (byte) 5);
                                armor.applyChanges();
                                player.field_71070_bA.func_75142_b();
                                SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), player);
                                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
                            } else {
                                SRPCNetwork.sendPlayerMessage(player, "message.calvaro.gui.alreadyhaveres");
                            }
                            found = true;
                            break;
                        }
                    }
                    // A new type is appended to both lists only while fewer than DamageTypeCap
                    // types are stored. Once the cap is reached, the sender gets outofslots and
                    // nothing changes.
                    if (!found) {
                        if(armor.getResistanceS().size() < armor.DamageTypeCap) {
                            armor.getResistanceS().add(damage);
                            armor.getResistanceI().add(times);
                            parasitePlayer.particleStatus(player, (byte) 5);
                            armor.applyChanges();
                            player.field_71070_bA.func_75142_b();
                            SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), player);
                            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
                        } else SRPCNetwork.sendPlayerMessage(player, "message.calvaro.gui.outofslots");
                    }
                }
                else if (parasitePlayer.canAdapt()) {
                    // The player path uses the same match-or-append rules as the booster path,
                    // applied to the parasite player's own resistance lists and with no container
                    // to update.
                    for (int i = 0; i < parasitePlayer.getResistanceS().size(); i++) {
                        String resistanceType = parasitePlayer.getResistanceS().get(i);
                        if (resistanceType.equals(damage)) {
                            int storedTimes = parasitePlayer.getResistanceI().get(i);
                            if (times > storedTimes) {
                                parasitePlayer.getResistanceI().set(i, times);
                                parasitePlayer.particleStatus(player, (byte) 5);
                                SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), player);
                                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
                            } else {
                                SRPCNetwork.sendPlayerMessage(player, "message.calvaro.gui.alreadyhaveres");
                            }
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        if(parasitePlayer.getResistanceS().size() < parasitePlayer.DamageTypeCap) {
                            parasitePlayer.getResistanceS().add(damage);
                            parasitePlayer.getResistanceI().add(times);
                            parasitePlayer.particleStatus(player, (byte) 5);
                            SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), player);
                            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
                        } else SRPCNetwork.sendPlayerMessage(player, "message.calvaro.gui.outofslots");
                    }
                }
            } else SRPCNetwork.sendPlayerMessage(player, "message.calvaro.gui.notrecorded");
        }
    }
}
