/*
 * Registers the EnhancedMob capability with an NBT storage, attaches a fresh EnhancedMob to every
 * living entity, and keeps each player's copy in step with clients. getEnhancedMob is the lookup
 * the handlers use, and it needs register to have run so that the injected capability field is
 * set. Saving and loading go through writeNBT and readNBT, which must use matching key names. On
 * login, respawn and dimension change the player's data is sent to that player and to everyone
 * tracking them. On clone the data is carried over from the old player entity, and a death resets
 * the enhanced state.
 */
package com.calvaro.capability;

import com.calvaro.SRPCNetwork;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.network.EnhancedUpdatePacket;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class CapabilityEnhancedMob {

    /**
     * Forge assigns this once register has registered the capability; until then it is null, and
     * getEnhancedMob passes it on as it is.
     */
    @CapabilityInject(EnhancedMob.class)
    public static final Capability<EnhancedMob> ENHANCED_MOB_CAPABILITY = null;

    /**
     * Null, so the capability is requested and provided without a side.
     */
    public static final EnumFacing DEFAULT_FACING = null;
    public static final ResourceLocation ID = new ResourceLocation("calvaro", "enhanced_mob");

    public static void register(){
        CapabilityManager.INSTANCE.register(EnhancedMob.class, new Capability.IStorage<EnhancedMob>()
        {
            @Override
            public NBTBase writeNBT(Capability<EnhancedMob> capability, EnhancedMob instance, EnumFacing side)
            {
                NBTTagCompound nbt = new NBTTagCompound();
                // Each value below is read back under the same key in readNBT; some keys differ
                // from the getter names, such as yieldingFrames for getYieldingResistantTime,
                // biome for spawnedInBiome and canPlaceBounty for hasSampledPlayer.
                nbt.func_74757_a("enhanced", instance.isEnhanced());
                nbt.func_74768_a("ante", instance.getAnte());
                nbt.func_74757_a("processed", instance.isProcessed());
                nbt.func_74774_a("hitStatus", instance.getHitStatus());
                nbt.func_74776_a("defense", instance.getDefense());
                nbt.func_74776_a("maxDefense", instance.getMaxDefense());
                nbt.func_74776_a("hyperArmor", instance.getHyperArmor());
                nbt.func_74776_a("bane", instance.getBane());
                nbt.func_74768_a("oldCOTHResist", instance.getOldCothResist());
                nbt.func_74768_a("jammed", instance.getJammed());
                nbt.func_74768_a("yieldingFrames", instance.getYieldingResistantTime());
                nbt.func_74757_a("canTeleport", instance.canMobTeleport());
                nbt.func_74757_a("canMote", instance.canMobMote());
                nbt.func_74757_a("seenBounty", instance.hasSeenBounty());
                // Each known parasite UUID becomes its own compound entry in the list.
                NBTTagList list = new NBTTagList();
                for(UUID id : instance.getKnownParasites()){
                    list.func_74742_a(NBTUtil.func_186862_a(id));
                }
                nbt.func_74782_a("knownParasites", list);
                nbt.func_74768_a("moteTicks", instance.getMoteTicks());
                nbt.func_74757_a("biome", instance.spawnedInBiome());
                nbt.func_74768_a("damageCap", instance.getDamageCap());
                nbt.func_74757_a("canPlaceBounty", instance.hasSampledPlayer());
                return nbt;
            }

            @Override
            public void readNBT(Capability<EnhancedMob> capability, EnhancedMob instance, EnumFacing side, NBTBase nbt)
            {
                // The cast assumes the stored value is the compound written by writeNBT.
                NBTTagCompound tag = (NBTTagCompound) nbt;
                instance.setEnhanced(tag.func_74767_n("enhanced"));
                instance.setAnte(tag.func_74762_e("ante"));
                instance.setProcessed(tag.func_74767_n("processed"));
                instance.setHitStatus(tag.func_74771_c("hitStatus"));
                instance.setDefense(tag.func_74760_g("defense"));
                instance.setMaxDefense(tag.func_74760_g("maxDefense"));
                instance.setHyperArmor(tag.func_74760_g("hyperArmor"));
                instance.setBane(tag.func_74760_g("bane"));
                instance.setOldCothResist(tag.func_74762_e("oldCOTHResist"));
                instance.setJammed(tag.func_74762_e("jammed"));
                instance.setYieldingResistantTime(tag.func_74762_e("yieldingFrames"));
                // These three flags are set only when their key is present, so a tag without them
                // leaves the instance's own values in place.
                if(tag.func_74764_b("canTeleport"))instance.setCanTeleport(tag.func_74767_n("canTeleport"));
                if(tag.func_74764_b("canMote"))instance.setCanMote(tag.func_74767_n("canMote"));
                if(tag.func_74764_b("seenBounty"))instance.setSeenBounty(tag.func_74767_n("seenBounty"));
                // When the key is absent, clearKnownParasites is not called and no ids are added.
                if (tag.func_150297_b("knownParasites", 9))
                {
                    NBTTagList know = tag.func_150295_c("knownParasites", 10);
                    // The argument is the stored count plus one, but never below 4: two stored ids
                    // give 4, and ten give 11.
                    instance.clearKnownParasites(Math.max(4, know.func_74745_c()+1));
                    for(NBTBase base : know){
                        // Entries that are not compounds are skipped rather than failing the whole
                        // read.
                        if(!(base instanceof NBTTagCompound))continue;
                        NBTTagCompound compound = (NBTTagCompound) base;
                        instance.getKnownParasites().add(NBTUtil.func_186860_b(compound));
                    }
                }
                instance.setMoteTicks(tag.func_74762_e("moteTicks"));
                instance.setSpawnedInBiome(tag.func_74767_n("biome"));
                instance.setDamageCap(tag.func_74762_e("damageCap"));
                instance.setSampledPlayer(tag.func_74767_n("canPlaceBounty"));
            }
        }, () -> new EnhancedMob());
    }

    @Nullable
    public static EnhancedMob getEnhancedMob(EntityLivingBase entity){
        // A null entity gives null without a lookup; otherwise the result is whatever
        // getCapability returns, which the handlers here check for null.
        if(entity == null)return null;
        return entity.getCapability(ENHANCED_MOB_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(EnhancedMob mob){
        return new CapabilityProvider<>(ENHANCED_MOB_CAPABILITY, DEFAULT_FACING, mob);
    }

    @Mod.EventBusSubscriber(modid = "calvaro")
    public static class EventHandler{

        @SubscribeEvent
        public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event){
            if(event.getObject() instanceof EntityLivingBase){
                // Every living entity, players included, gets its own new EnhancedMob under ID.
                event.addCapability(ID, CapabilityEnhancedMob.createProvider(new EnhancedMob()));
            }
        }

        @SubscribeEvent
        public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event){

            // The cast below is guarded by the instanceof check in this same condition.
            if (!event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayerMP)
            {
                EnhancedMob mob = getEnhancedMob(event.player);
                if(mob == null)return;
                // Two separate packets are built from the same data: one goes to the player alone,
                // the other to every player tracking them, so both the player's client and other
                // clients see the same values.
                SRPCNetwork.PACKET_HANDLER.sendTo(new EnhancedUpdatePacket(event.player, mob), (EntityPlayerMP) event.player);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(event.player, mob), event.player);
            }

        }

        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){

            if (!event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayerMP)
            {
                EnhancedMob mob = getEnhancedMob(event.player);
                if(mob == null)return;
                SRPCNetwork.PACKET_HANDLER.sendTo(new EnhancedUpdatePacket(event.player, mob), (EntityPlayerMP) event.player);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(event.player, mob), event.player);
            }
        }

        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event){

            // Same two-packet sync as on dimension change and respawn, sent once the player has
            // logged in.
            if (!event.player.field_70170_p.field_72995_K)
            {
                EnhancedMob mob = getEnhancedMob(event.player);
                if(mob == null)return;
                SRPCNetwork.PACKET_HANDLER.sendTo(new EnhancedUpdatePacket(event.player, mob), (EntityPlayerMP) event.player);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(event.player, mob), event.player);
            }

        }

        @SubscribeEvent
        public static void playerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
        {
            EnhancedMob old = getEnhancedMob(event.getOriginal());
            EnhancedMob newPlayer = getEnhancedMob(event.getEntityPlayer());
            // If either player lacks the capability, the handler ends with nothing copied.
            if(newPlayer == null || old == null)return;
            // After a death the new player starts un-enhanced: removeEnhancements is called with
            // the new player and its data, and the yielding resistant time is zeroed; other values
            // stay as the fresh instance made them.
            if (event.isWasDeath())
            {
                newPlayer.setEnhanced(false);
                EnhancedMobHandler.removeEnhancements(event.getEntityPlayer(), newPlayer);
                newPlayer.setYieldingResistantTime(0);
            } else {
                // Without a death the values below are copied across; known parasites are added to
                // the new collection rather than replacing it, and mote ticks, spawned-in-biome
                // and sampled-player state are not copied.
                newPlayer.setEnhanced(old.enhanced);
                newPlayer.setProcessed(old.processed);
                newPlayer.setHyperArmor(old.hyperArmor);
                newPlayer.setMaxDefense(old.maxDefense);
                newPlayer.setDefense(old.defense);
                newPlayer.setBane(old.bane);
                newPlayer.setHitStatus(old.hitStatus);
                newPlayer.setAnte(old.ante);
                newPlayer.setJammed(old.jammed);
                newPlayer.setYieldingResistantTime(old.yieldingResistantTime);
                newPlayer.getKnownParasites().addAll(old.getKnownParasites());
                newPlayer.setSeenBounty(old.seenBounty);
                newPlayer.setDamageCap(old.damageCap);
            }
            // These three values carry over whether or not the player died.
            newPlayer.setCanMote(old.canMote);
            newPlayer.setCanTeleport(old.canTeleport);
            newPlayer.setOldCothResist(old.oldCothResist);
        }
    }
}
