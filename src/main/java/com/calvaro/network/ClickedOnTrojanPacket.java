/*
 * Server-bound message naming the hand that holds a note. Handling refuses players who already
 * pass isParasite, and tells them so. It also returns when the held item is not an ItemTrojanNote,
 * or when no ParasitePlayer exists or isNoteAvailable rejects it. The public static beginCutscene
 * can also be called with a null stack. It consumes one note, then either stages a spectator
 * cutscene around a new EntityInfPlayer or converts the player at once through
 * PotionWatched.turnIntoParasite.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemTrojanNote;
import com.calvaro.potion.PotionWatched;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class ClickedOnTrojanPacket extends ServerPacket {
    EnumHand hand;

    public ClickedOnTrojanPacket() {}

    public ClickedOnTrojanPacket(EnumHand hand) {
        this.hand = hand;
    }

    @Override
    public void handle(EntityPlayerMP player) {
        World world = player.field_70170_p;
        if(ParasiteInteractions.isParasite(player)) {
            SRPCNetwork.sendPlayerMessage(player, "message.calvaro.alreadyinfected");
            return;
        }

        // The stack is fetched again from the same hand after this check, so the cast below is
        // covered by this instanceof test.
        if(!(player.func_184586_b(this.hand).func_77973_b() instanceof ItemTrojanNote))
            return;
        ItemTrojanNote item = (ItemTrojanNote)player.func_184586_b(this.hand).func_77973_b();
        ParasitePlayer instance = ParasiteInteractions.getInstance(player);
        if(instance == null || !ParasiteInteractions.isNoteAvailable(player, instance, world, true, item.needsPhase()))
            return;
        beginCutscene(player, player.func_184586_b(this.hand), item.isInstant(), instance, world);
    }

    public static void beginCutscene(EntityPlayerMP player, @Nullable ItemStack stack, boolean instant, ParasitePlayer instance, World world) {
        if(stack != null) {
            // Stored kills replace the capability's count only when larger. Stored 12 with current
            // 5 sets 12, while stored 3 with current 5 keeps 5. A value of zero or less skips the
            // update.
            int kills = ItemTrojanNote.getStoredKills(stack);
            if(kills > 0)
                instance.setKills(Math.max(kills, instance.getKills()));
            stack.func_190918_g(1);
        }
        player.field_71071_by.func_70436_m();
        player.field_71071_by.func_70296_d();
        // The cutscene branch needs all three conditions: the instant-turn setting off, a
        // non-instant note, and SRP's infected adventurer enabled. If any one fails, the immediate
        // turnIntoParasite branch runs instead.
        if(!ConfigMain.items.trustworthyNote.tnInstantTurn && !instant && SRPConfigMobs.infadventurerEnabled) {
            player.func_70690_d(new PotionEffect(SRPCPotions.WATCHED, 130, 0, false, false));
            // The current game type is saved on the capability before the switch to spectator
            // overwrites it.
            instance.setLastGameType(player.field_71134_c.func_73081_b());
            player.func_71033_a(GameType.SPECTATOR);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187543_bD, SoundCategory.PLAYERS, 5.0F, 1.0F);
            EntityInfPlayer inf = PotionWatched.makePlayer(player);
            inf.func_70690_d(new PotionEffect(SRPCPotions.DAZED, 600, 0, false, false));
            inf.func_70690_d(new PotionEffect(SRPCPotions.WATCHED, 8000, 0, false, false));
            inf.particleStatus((byte) 7);
            world.func_72838_d(inf);
            player.func_175399_e(inf);
            // The fake death line goes to every player in the world only when both the config flag
            // and the showDeathMessages game rule are on.
            if(ConfigMain.items.trustworthyNote.fakeDeathMessage && world.func_82736_K().func_82766_b("showDeathMessages")) {
                for(EntityPlayer human : world.field_73010_i)
                    human.func_145747_a(new TextComponentTranslation("message.calvaro.darwin", player.getDisplayNameString()));
            }
            SRPCNetwork.sendPlayerMessage(player, "message.calvaro.notekill");
        }
        else {
            PotionWatched.turnIntoParasite(player, instance, world);
            SRPCNetwork.sendPlayerMessage(player, "message.calvaro.advdisabled");
        }
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.hand = buffer.func_179257_a(EnumHand.class);
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.func_179249_a(this.hand);
    }
}
