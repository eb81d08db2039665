// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.util.handlers.SRPEventHandlerBus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.util.handlers;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import java.util.Random;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SRPEventHandlerBus {
    private final Random rand = new Random();

    // Listed mobs hunt parasites, or flee from them.
    public void setNewCreatureTask(EntityCreature entity, String mobname) {
        if (ParasiteEventEntity.checkName(mobname, SRPConfig.entitiesWillAttack, SRPConfig.entitiesWillAttackWhite)) {
            entity.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(entity, EntityParasiteBase.class, 10, true, false, null));
        } else if (ParasiteEventEntity.checkName(mobname, SRPConfig.entitiesWillAvoid, SRPConfig.entitiesWillAvoidWhite)) {
            entity.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity<>(entity, EntityParasiteBase.class, living -> true, 12.0F, 0.8D, 1.0D));
        }
    }

    // A player killed by a parasite feeds the dimension's evolution.
    @SubscribeEvent
    public void playerDeath(LivingDeathEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        World world = living.field_70170_p;
        if (world.field_72995_K || !(living instanceof EntityPlayer) || !(event.getSource().func_76346_g() instanceof EntityParasiteBase)) return;
        SRPSaveData.get(world).setTotalKills(world.field_73011_w.getDimension(), SRPConfigSystems.valueKill, true, world, true);
    }

    // Bleeding stops healing.
    @SubscribeEvent
    public void entityHeal(LivingHealEvent event) {
        if (event.getEntityLiving().func_70644_a(SRPPotions.BLEED_E)) event.setCanceled(true);
    }

    // Prey take half again from parasites; parasites take extra from fire.
    @SubscribeEvent
    public void entityHurt(LivingHurtEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (living.func_70644_a(SRPPotions.PREY_E) && event.getSource().func_76346_g() instanceof EntityParasiteBase) {
            event.setAmount(event.getAmount() * 1.5F);
        }
        if (living instanceof EntityParasiteBase && event.getSource().func_76347_k()) {
            event.setAmount(event.getAmount() * (float) SRPConfig.firemultyplier);
        }
    }

    // A parasite drops the list named after it ("<name>Loot" in the mob config), unless debarred.
    @SubscribeEvent
    public void setLoot(LivingDropsEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (!(living instanceof EntityParasiteBase) || living.func_70644_a(SRPPotions.DEBAR_E)) return;
        if (!living.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) return;
        ResourceLocation key = EntityList.func_191301_a(living);
        if (key == null) return;
        try {
            loot(event, (String[]) SRPConfigMobs.class.getField(key.func_110623_a() + "Loot").get(null));
        } catch (ReflectiveOperationException ignored) {
        }
    }

    // Entries are "item;chance;maxQuantity;always": each rolls its chance out of 100.
    protected void loot(LivingDropsEvent event, String[] loot) {
        EntityLivingBase living = event.getEntityLiving();
        for (String entry : loot) {
            String[] f = entry.split(";");
            if (f.length < 3) continue;
            Item item = Item.func_111206_d(f[0]);
            if (item == null) continue;
            try {
                if (rand.nextInt(100) >= Integer.parseInt(f[1])) continue;
                int count = 1 + rand.nextInt(Math.max(1, Integer.parseInt(f[2])));
                event.getDrops().add(new EntityItem(living.field_70170_p, living.field_70165_t, living.field_70163_u, living.field_70161_v, new ItemStack(item, count)));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    // From phase 5 on, a waking player has been noticed and becomes prey for a while.
    @SubscribeEvent
    public void playerUp(PlayerWakeUpEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.field_70170_p.field_72995_K) return;
        SRPSaveData data = SRPSaveData.get(player.field_70170_p);
        if (data.getEvolutionPhase(player.field_70170_p.field_73011_w.getDimension()) >= 5) {
            player.func_70690_d(new PotionEffect(SRPPotions.PREY_E, 1200, 0));
        }
    }

    // On first contact with the call of the hive, a mob is tagged as convertible (1) when the
    // victim list names it, else 0.
    public void writeCOTHTag(EntityLivingBase entity, String mobname, NBTTagCompound tags) {
        if (!tags.func_74764_b("srpcothimmunity")) {
            boolean convertible = false;
            for (String entry : SRPConfigSystems.COTHVictimParasite) {
                if (!entry.contains(";") || entry.startsWith(mobname + ";")) convertible = true;
            }
            tags.func_74768_a("srpcothimmunity", convertible ? 1 : 0);
        }
        setCOTH(entity, (byte) tags.func_74762_e("srpcothimmunity"));
    }

    // Stores the call of the hive state on the entity.
    public void setCOTH(EntityLivingBase entity, byte value) {
        entity.getEntityData().func_74774_a("srpcoth", value);
    }
}
