/*
 * Server-bound message by which a parasite player removes one adaptation, named both by list index
 * and by its string. Handling stops when the requiem compat hook returns non-null or the player is
 * not a parasite. If the open container is a ContainerBooster with a WeaponToolArmorBase in slot
 * 1, the entry is removed from that item through AdaptiveArmor. Otherwise it is removed from the
 * capability's own lists. In both branches an AdaptationUpdatePacket goes to the player and to
 * everyone tracking them.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.item.AdaptiveArmor;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class ForgetAdaptationPacket extends ServerPacket {
    int resIndex;
    String res;

    public ForgetAdaptationPacket() {}

    public ForgetAdaptationPacket(int resIndex, String res) {
        this.resIndex = resIndex;
        this.res = res;
    }


    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.resIndex = buffer.readInt();
        this.res = buffer.func_150789_c(99999);
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.resIndex);
        buffer.func_180714_a(this.res);
    }

    @Override
    public void handle(EntityPlayerMP player) {
        if(SRPCCompat.requiem.act(player) != null)
            return;
        ParasitePlayer instance = ParasiteInteractions.getInstance(player);
        if(instance == null || !instance.isParasite()) return;

        if(player.field_71070_bA instanceof ContainerBooster && player.field_71070_bA.func_75139_a(1).func_75211_c().func_77973_b() instanceof WeaponToolArmorBase) {
            AdaptiveArmor armor = new AdaptiveArmor(player.field_71070_bA.func_75139_a(1).func_75211_c());
            // Index and name must both match. A stale request is rejected: index 2 with name A
            // does nothing when entry 2 now holds B. A null name or an out-of-range index is also
            // refused.
            if(this.res == null || this.resIndex < 0 || this.resIndex >= armor.getResistanceS().size() || !this.res.equals(armor.getResistanceS().get(this.resIndex)))
                return;

            // The int and string lists are removed at the same index, so they stay aligned;
            // applyChanges is called only after both removals.
            armor.getResistanceI().remove(this.resIndex);
            armor.getResistanceS().remove(this.resIndex);
            armor.applyChanges();

            player.field_71070_bA.func_75142_b();
            SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, instance), player);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, instance), player);
        }
        else {
            // Same index-and-name check as the armor branch, applied to the capability's own
            // lists.
            if (this.res == null || this.resIndex < 0 || this.resIndex >= instance.getResistanceS().size() || !this.res.equals(instance.getResistanceS().get(this.resIndex)))
                return;

            instance.getResistanceI().remove(this.resIndex);
            instance.getResistanceS().remove(this.resIndex);

            SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, instance), player);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, instance), player);

        }
    }
}
