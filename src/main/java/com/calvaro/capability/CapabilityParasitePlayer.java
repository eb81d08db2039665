/*
 * Registers and attaches the per-player parasite state as a Forge capability, saved as one NBT
 * compound through the storage given in register(). Every player entity gets its own fresh
 * ParasitePlayer when it is created. On login, respawn and dimension change the server sends the
 * whole state to the player and to those tracking it. When a player entity is cloned, the old
 * state is written with the storage and read into the new one, so the NBT layout defines what
 * survives.
 */
package com.calvaro.capability;

import com.calvaro.SRPCNetwork;
import com.calvaro.network.SRPCStartPacket;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class CapabilityParasitePlayer {

    /**
     * Forge fills this in once ParasitePlayer is registered, so it is null before register() runs.
     */
    @CapabilityInject(ParasitePlayer.class)
    public static final Capability<ParasitePlayer> PARASITE_PLAYER_CAPABILITY = null;

    /**
     * No side is used: both the provider and the lookups pass null as the facing.
     */
    public static final EnumFacing DEFAULT_FACING = null;
    public static final ResourceLocation ID = new ResourceLocation("calvaro", "parasite_player");

    public static void register(){
        // The storage writes and reads the same keys, so a field added to one method needs the
        // matching line in the other, or it is lost on save and on cloning.
        CapabilityManager.INSTANCE.register(ParasitePlayer.class, new Capability.IStorage<ParasitePlayer>()
        {
            @Override
            public NBTBase writeNBT(Capability<ParasitePlayer> capability, ParasitePlayer instance, EnumFacing side)
            {
                NBTTagCompound nbt = new NBTTagCompound();
                nbt.func_74768_a("biomass", instance.getBiomass());
                nbt.func_74768_a("maxBiomass", instance.getMaxBiomass());
                nbt.func_74768_a("bloom", instance.getBloom());
                nbt.func_74757_a("isParasite", instance.isParasite());
                nbt.func_74757_a("isHiding", instance.isHiding());
                nbt.func_74768_a("hideCooldown", instance.getHideCooldown());
                nbt.func_74757_a("receivedSpam", instance.hasReceivedSpam());
                nbt.func_74768_a("kills", instance.getKills());
                nbt.func_74774_a("rng", instance.getRng());
                nbt.func_74774_a("hitStatus", instance.getHitStatus());
                nbt.func_74768_a("headOff", instance.headOff);
                nbt.func_74768_a("slicerHit", instance.slicerHit);
                // Saved by enum name, so renaming a GameType constant breaks reading of older
                // saves.
                nbt.func_74778_a("lastGameType", instance.getLastGameType().name());
                // Each slot of the parasite inventory is saved at its own index, empty slots included.
                NBTTagList inv = new NBTTagList();
                IInventory parasiteInv = instance.getParasiteInv();
                for(int i = 0; i < parasiteInv.func_70302_i_(); i++){
                    // An empty slot is still written as a compound, which keeps every later stack
                    // at its slot index.
                    inv.func_74742_a(parasiteInv.func_70301_a(i).func_77955_b(new NBTTagCompound()));
                }
                nbt.func_74782_a("parasiteInv", inv);
                if(instance.getStoredNBT() != null)nbt.func_74782_a("stored", instance.getStoredNBT());
                // Further entries are added to the same compound, so their keys must not clash
                // with those written above.
                instance.writeResNBT(nbt);
                return nbt;
            }

            @Override
            public void readNBT(Capability<ParasitePlayer> capability, ParasitePlayer instance, EnumFacing side, NBTBase nbt)
            {
                NBTTagCompound tag = (NBTTagCompound) nbt;
                // Missing integer, byte and boolean keys read back as 0 or false.
                instance.setBiomass(tag.func_74762_e("biomass"));
                instance.setMaxBiomass(tag.func_74762_e("maxBiomass"));
                instance.setBloom(tag.func_74762_e("bloom"));
                instance.setIsParasite(tag.func_74767_n("isParasite"));
                instance.setIsHiding(tag.func_74767_n("isHiding"));
                instance.setHideCooldown(tag.func_74762_e("hideCooldown"));
                instance.setReceivedSpam(tag.func_74767_n("receivedSpam"));
                instance.setKills(tag.func_74762_e("kills"));
                instance.setRng(tag.func_74771_c("rng"));
                instance.setHitStatus(tag.func_74771_c("hitStatus"));
                instance.headOff = tag.func_74762_e("headOff");
                instance.slicerHit = tag.func_74762_e("slicerHit");
                // Only set when the key exists, so an old save keeps the instance's current value;
                // an unknown name makes valueOf throw.
                if(tag.func_74764_b("lastGameType"))instance.setLastGameType(GameType.valueOf(tag.func_74779_i("lastGameType")));
                // Type 10 is a compound.
                NBTTagList inv = tag.func_150295_c("parasiteInv", 10);
                IInventory parasiteInv = instance.getParasiteInv();
                // Bounded by both sizes: extra saved entries are ignored, and slots past the end
                // of the list keep their current stacks.
                for(int i = 0; i < inv.func_74745_c() && i < parasiteInv.func_70302_i_(); i++){
                    parasiteInv.func_70299_a(i, new ItemStack(inv.func_150305_b(i)));
                }
                // A missing key clears any stored compound to null instead of keeping the old one.
                instance.setStoredNBT(tag.func_74764_b("stored") ? tag.func_74775_l("stored") : null);
                instance.readResNBT(tag);
            }
        }, () -> new ParasitePlayer());
    }

    @Nullable
    public static ParasitePlayer getParasitePlayer(EntityPlayer player){
        // A null player gives null; otherwise the result is whatever the capability lookup
        // returns.
        if(player == null)return null;
        return player.getCapability(PARASITE_PLAYER_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(ParasitePlayer parasitePlayer){
        return new CapabilityProvider<>(PARASITE_PLAYER_CAPABILITY, DEFAULT_FACING, parasitePlayer);
    }

    /**
     * Sends the whole state to the player and to everyone tracking them. Server side only.
     */
    private static void sendStart(EntityPlayer player){
        // Client worlds and players that are not server players are skipped, since sendTo needs an
        // EntityPlayerMP.
        if(player.field_70170_p.field_72995_K || !(player instanceof EntityPlayerMP))return;
        ParasitePlayer parasitePlayer = getParasitePlayer(player);
        if(parasitePlayer == null)return;
        // Each send gets its own packet, built from the same player and state.
        SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCStartPacket(player, parasitePlayer), (EntityPlayerMP) player);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCStartPacket(player, parasitePlayer), player);
    }

    @Mod.EventBusSubscriber(modid = "calvaro")
    public static class EventHandler{

        @SubscribeEvent
        public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event){
            if(event.getObject() instanceof EntityPlayer){
                // A new instance per player entity, so no state is shared between players or
                // between an entity and its clone.
                event.addCapability(ID, CapabilityParasitePlayer.createProvider(new ParasitePlayer()));
            }
        }

        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event){
            sendStart(event.player);
        }

        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){
            sendStart(event.player);
        }

        @SubscribeEvent
        public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event){
            sendStart(event.player);
        }

        @SubscribeEvent
        public static void playerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
        {
            ParasitePlayer old = getParasitePlayer(event.getOriginal());
            ParasitePlayer newPlayer = getParasitePlayer(event.getEntityPlayer());
            // Nothing is copied when either entity lacks the capability.
            if(newPlayer == null || old == null)return;
            // Everything carries over, death or not: the death handlers have already dropped the
            // parasite inventory (without keepInventory), cleared the stored parasite and taken the
            // death points.
            Capability.IStorage<ParasitePlayer> storage = PARASITE_PLAYER_CAPABILITY.getStorage();
            // Writing the old state and reading it back copies exactly what the storage saves,
            // nothing more.
            storage.readNBT(PARASITE_PLAYER_CAPABILITY, newPlayer, DEFAULT_FACING, storage.writeNBT(PARASITE_PLAYER_CAPABILITY, old, DEFAULT_FACING));
        }
    }
}
