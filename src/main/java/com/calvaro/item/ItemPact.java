/*
 * Item that, on the server, removes loaded parasites from the world. Unless the player sneaks or
 * holds the resolute variant, it also packs the highest-tier removed kinds into a scent gland
 * item. Right-clicking calls removeParasites with stage 0 and factory false. That method copies
 * the loaded entity list, spares chosen structures near dendritus positions, nodes and colonies
 * using getGreatest and getClosest, filters the rest, removes them, and groups ordinary removed
 * parasites by biomass tier. setCooldown applies each cooldown to both pact items at once. A
 * completed run returns null, so the right-click handler falls through to its own SUCCESS result.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityDodSIV;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrolSIV;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCItems;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectOpenHashMap;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class ItemPact extends SRPCItem {
    /**
     * When true, the item always behaves as if the player were sneaking. It skips the
     * evolution-cooldown check, gives no scent gland and is not consumed. It also picks the
     * resolute tooltip lines and sends -1 in the final particle packet.
     */
    private final boolean resolute;

    public ItemPact(String id, boolean resoluteIn) {
        super(id, 1);
        this.resolute = resoluteIn;
        this.func_77625_d(1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!ConfigMain.items.pactEnabled) {
            return;
        }
        if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
            if (this.resolute) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact_resolute1"));
            } else {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact1"));
            }
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact2"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact3"));
            if (this.resolute) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact_resolute4"));
            } else {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact4"));
            }
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact5"));
            }
        } else {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.pact"));
        }
    }

    @Override
    @Nonnull
    public IRarity getForgeRarity(ItemStack stack) {
        return EnumRarity.EPIC;
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // The arm swing plays on both sides, while removal runs only on the server.
        player.func_184609_a(hand);
        if (!world.field_72995_K) {
            // Stage 0 means only architects whose stage value is 0 or lower are removed, and
            // factory false applies the normal-use skip rules.
            ActionResult<ItemStack> result = this.removeParasites(world, player, hand, (byte) 0, false);
            if (result != null) {
                return result;
            }
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    /**
     * Needs a non-empty list. It returns the first entry with the highest stage value, because
     * ties do not replace the chosen one: stages [2, 3, 3] give the second entry.
     */
    private static EntityPStationaryArchitect getGreatest(List<? extends EntityPStationaryArchitect> nexi) {
        EntityPStationaryArchitect chosen = nexi.get(0);
        int maxStage = chosen.getStageV();
        for (EntityPStationaryArchitect dispatcher : nexi) {
            if (dispatcher.getStageV() > maxStage) {
                chosen = dispatcher;
            }
            maxStage = Math.max(maxStage, dispatcher.getStageV());
        }
        return chosen;
    }

    /**
     * Needs a non-empty list. It compares squared distances to pos, and the strict less-than keeps
     * the earlier entry on ties.
     */
    private static EntityPStationaryArchitect getClosest(List<? extends EntityPStationaryArchitect> nexi, BlockPos pos) {
        EntityPStationaryArchitect chosen = nexi.get(0);
        double closestDist = chosen.func_174831_c(pos);
        for (EntityPStationaryArchitect dispatcher : nexi) {
            double dist = dispatcher.func_174831_c(pos);
            if (dist < closestDist) {
                chosen = dispatcher;
                closestDist = dist;
            }
        }
        return chosen;
    }

    /**
     * Both pact items get the same cooldown, so using one also blocks the other.
     */
    public void setCooldown(EntityPlayer player, int seconds) {
        player.func_184811_cZ().func_185145_a(SRPCItems.PACT, seconds);
        player.func_184811_cZ().func_185145_a(SRPCItems.PACT_RESOLUTE, seconds);
    }

    @Nullable
    public ActionResult<ItemStack> removeParasites(World world, EntityPlayer player, EnumHand hand, byte stage, boolean factory) {
        if (!ConfigMain.items.pactEnabled) {
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
        ItemStack stack = player.func_184586_b(hand);
        // While the item is cooling down, nothing happens.
        if (player.func_184811_cZ().func_185141_a(this)) {
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
        // A short cooldown is set before any check, so even a use that removes nothing blocks
        // quick retries. A successful removal later replaces it with 200.
        setCooldown(player, 20);
        boolean sneak = this.resolute || player.func_70093_af();
        EvolutionPhaseData save = EvolutionPhaseManager.get(world, player, player.func_180425_c());
        // The evolution-phase cooldown blocks only the non-sneaking path, which is the path that
        // sets it to 120 further down.
        if (!sneak && save.getCooldown() > 0) {
            player.func_146105_b(new TextComponentTranslation("message.calvaro.evocooldown"), true);
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
        // A copy of the loaded entity list, so spared entities can be dropped from the set without
        // touching the world's own list.
        HashSet<Entity> loaded = new HashSet<>(world.field_72996_f);
        Byte2ObjectOpenHashMap<List<EntityParasiteBase>> bloomMap = new Byte2ObjectOpenHashMap<>();
        List<EntityParasiteBase> removes = new ArrayList<>();
        SRPCWorldData data = SRPCWorldData.get(world);
        // Spare the highest-stage dispatcher standing on each dendritus
        for (int i = 0; i < data.getNumDendritus(); i++) {
            BlockPos pos = data.getDendritusPos(i);
            // The box runs from one block above the dendritus position to one block further out in
            // x and z and two blocks up.
            BlockPos smaller = pos.func_177982_a(0, 1, 0);
            BlockPos greater = pos.func_177982_a(1, 2, 1);
            // The area is queried only if loaded, so unloaded dendritus positions spare nothing.
            if (world.func_175707_a(smaller, greater)) {
                List<EntityPDispatcher> dispatchers = world.func_72872_a(EntityPDispatcher.class, new AxisAlignedBB(smaller, greater));
                if (!dispatchers.isEmpty()) {
                    loaded.remove(getGreatest(dispatchers));
                }
            }
        }
        SRPWorldData srpdata = EvolutionPhaseManager.getWorldData(world);
        // Spare the beckon closest to each registered node
        int nodes = srpdata.getNodes("x").size();
        for (int i = 0; i < nodes; i++) {
            // Node coordinates are kept as three parallel lists read at the same index i.
            BlockPos pos = new BlockPos(srpdata.getNodes("x").get(i), srpdata.getNodes("y").get(i), srpdata.getNodes("z").get(i));
            // Searches a cube reaching 7 blocks out from the node on each axis.
            BlockPos smaller = pos.func_177982_a(-7, -7, -7);
            BlockPos greater = pos.func_177982_a(7, 7, 7);
            List<EntityVenkrolSIV> beckons = world.func_72872_a(EntityVenkrolSIV.class, new AxisAlignedBB(smaller, greater));
            if (!beckons.isEmpty()) {
                loaded.remove(getClosest(beckons, pos));
            }
        }
        // Spare the dispatcher closest to each registered colony
        int colonyCount = srpdata.colonunumber();
        for (int i = 0; i < colonyCount; i++) {
            // Colony coordinates use the same parallel-list layout as nodes.
            BlockPos pos = new BlockPos(srpdata.getColonies("x").get(i), srpdata.getColonies("y").get(i), srpdata.getColonies("z").get(i));
            BlockPos smaller = pos.func_177982_a(-7, -7, -7);
            BlockPos greater = pos.func_177982_a(7, 7, 7);
            List<EntityDodSIV> dispatchers = world.func_72872_a(EntityDodSIV.class, new AxisAlignedBB(smaller, greater));
            if (!dispatchers.isEmpty()) {
                loaded.remove(getClosest(dispatchers, pos));
            }
        }
        // Everything loaded was spared, so the pact reports that there is nothing to remove.
        if (loaded.isEmpty()) {
            player.func_146105_b(new TextComponentTranslation("message.calvaro.pact.empty"), true);
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
        for (Entity entity : loaded) {
            if (entity instanceof EntityParasiteBase) {
                EntityParasiteBase parasite = (EntityParasiteBase) entity;
                // Skipped: in factory mode, any parasite not managed by this player. In normal
                // mode, factory-spawned parasites for which func_104002_bU is true. In both modes,
                // factories themselves.
                if ((factory && ParasiteInteractions.getManager(parasite) != player)
                        || (!factory && ParasiteInteractions.isFactorySpawned(parasite) && parasite.func_104002_bU()) || parasite instanceof EntityParasiteFactory) {
                    continue;
                }
                // Architects are removed only when their stage value is at most the given stage.
                if (parasite instanceof EntityPStationaryArchitect) {
                    if (stage >= ((EntityPStationaryArchitect) parasite).getStageV()) {
                        removes.add((EntityPStationaryArchitect) parasite);
                    }
                } else if (parasite instanceof EntityPStationary) {
                    removes.add((EntityPStationary) parasite);
                } else {
                    removes.add(parasite);
                    // Only mobile, non-factory-spawned parasites on the non-sneaking path are
                    // grouped for scents. A parasite without a biomass cost goes under tier 0.
                    if (!sneak && !ParasiteInteractions.isFactorySpawned(parasite)) {
                        BioCost cost = BiomassManager.get(parasite);
                        if (cost == null) {
                            bloomMap.computeIfAbsent((byte) 0, ArrayList::new).add(parasite);
                        } else {
                            bloomMap.computeIfAbsent(cost.getTier(), ArrayList::new).add(parasite);
                        }
                    }
                }
            }
        }
        // Nothing passed the filters; the 20-tick cooldown set earlier still applies.
        if (removes.isEmpty()) {
            player.func_146105_b(new TextComponentTranslation("message.calvaro.pact.empty"), true);
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
        // Each removed parasite gets particle status 7 and a cyst spawned by reflection.
        // Reflection failures are ignored so that the removal still happens.
        removes.forEach(parasite -> {
            parasite.particleStatus((byte) 7);
            try {
                ParasiteInteractions.spawnCyst.invoke(parasite);
            } catch (InvocationTargetException | IllegalAccessException ignored) {
            }
            ParasiteInteractions.removeEntitySafely(world, parasite);
        });
        // The long cooldown applies after any removal, sneaking or not.
        setCooldown(player, 200);
        if (!sneak) {
            // Returns early without consuming the stack and without the sound and particle packet
            // sent at the end.
            if (bloomMap.isEmpty()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.pact.emptyscentremoved"), true);
                return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }
            // The map is known to be non-empty here, so get() has a value: the highest tier
            // present.
            byte max = bloomMap.keySet().stream().reduce((b1, b2) -> (byte) Math.max(b1, b2)).get();
            Set<String> scents = new HashSet<>();
            ItemStack gland = SRPCItems.SCENT_GLAND.newItemStack();
            // Walks tiers from the highest down to 0 and stops once 10 distinct entity IDs are
            // collected. For example, with tiers 3 and 1 present, all tier-3 kinds come first,
            // tier 2 is null and skipped, then tier 1 fills any remaining room.
            for (byte i = 0; ((max - i) >= 0 && scents.size() < 10); i++) {
                List<EntityParasiteBase> paras = bloomMap.get((byte) (max - i));
                if (paras != null) {
                    for (EntityParasiteBase entity : paras) {
                        // Stops adding once 10 scents are held.
                        if (scents.size() > 9) {
                            break;
                        }
                        ResourceLocation mobId = EntityList.func_191301_a(entity);
                        // Entities with no registry ID are skipped, and so are kinds already
                        // added, because add returns false for duplicates.
                        if (mobId == null || !scents.add(mobId.toString())) {
                            continue;
                        }
                        ItemScentGland.addParasite(gland, mobId.toString());
                    }
                }
            }
            save.setCooldown(120);
            // The pact is used up only outside creative mode.
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
            // Particle type 7 goes to every player in the dimension, at the user's position.
            SRPCNetwork.PACKET_HANDLER.sendToDimension(new MiscParticlePacket((byte) 7, player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0, 0), world.field_73011_w.getDimension());
            ParasiteInteractions.giveItem(player, gland);
        }
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_191263_gW, SoundCategory.PLAYERS, 1, 2);
        // Particle type 6 goes only to the user. The fourth value is -1 for the resolute variant
        // and 1 otherwise, and the cast relies on this running on the server.
        SRPCNetwork.PACKET_HANDLER.sendTo(new MiscParticlePacket((byte) 6, player.field_70165_t, player.field_70163_u, player.field_70161_v, this.resolute ? -1 : 1, 0, 0), (EntityPlayerMP) player);
        // Null signals a completed run, so the right-click handler returns its own SUCCESS result.
        return null;
    }

}
