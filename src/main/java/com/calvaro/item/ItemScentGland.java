/*
 * Keeps a list of parasite entity ids in the stack's NBT. When a parasite holder hits a
 * non-parasite, it spends the stack to spawn an EntityParasiticScent that carries the list and
 * targets the victim. The list sits under parasites as compound entries that each hold a parasite
 * string; getParasites, addParasite and setParasites read, append to and replace it, and each
 * first installs a default tag if the stack has none. The hit path also needs the scent and item
 * options on and, when evolution is used, an evolution phase at or above evolutionOneMind. The
 * tooltip lists the contents only to a client player who counts as a parasite.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigMain;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ItemScentGland extends SRPCItem {
    public ItemScentGland(boolean creative) {
        // The creative flag becomes 1 or 0 for the superclass, unlike the 2 used by the salt and
        // remnant items.
        super("scent_gland", creative ? 1 : 0);
        this.func_77625_d(1);
    }

    public IRarity getForgeRarity(ItemStack stack) {
        return EnumFactoryRarity.APOCALYPTIC;
    }

    /**
     * Replaces any existing tag on the stack with one that holds an empty parasites list, so
     * calling it on a tagged stack drops the earlier data; the other helpers call it only when the
     * tag is null.
     */
    public static NBTTagCompound giveDefaultTagCompound(ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("parasites", new NBTTagList());
        stack.func_77982_d(tag);
        return tag;
    }

    public static ArrayList<String> getParasites(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        // Type 10 requests a list of compound tags, which matches the entries addParasite writes;
        // non-compound entries are skipped below. Reading here can write a default tag into a
        // stack that had none.
        NBTTagList tags = tag.func_150295_c("parasites", 10);
        ArrayList<String> parasites = new ArrayList<>();
        if (tags.func_82582_d()) return parasites;
        for (NBTBase base : tags) {
            if (!(base instanceof NBTTagCompound)) continue;
            NBTTagCompound entry = (NBTTagCompound) base;
            parasites.add(entry.func_74779_i("parasite"));
        }
        return parasites;
    }

    public static void addParasite(ItemStack stack, String parasite) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        NBTTagList tags = tag.func_150295_c("parasites", 10);
        NBTTagCompound base = new NBTTagCompound();
        base.func_74778_a("parasite", parasite);
        // Duplicates are allowed, and the list is put back under the key after the append.
        tags.func_74742_a(base);
        tag.func_74782_a("parasites", tags);
    }

    /**
     * Replaces the whole list with the given ids in order; an empty list leaves the gland empty.
     */
    public static void setParasites(ItemStack stack, List<String> parasites) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        NBTTagList tags = new NBTTagList();
        for (String parasite : parasites) {
            NBTTagCompound base = new NBTTagCompound();
            base.func_74778_a("parasite", parasite);
            tags.func_74742_a(base);
        }
        tag.func_74782_a("parasites", tags);
    }


    @Override
    public ItemStack newItemStack() {
        ItemStack stack = super.newItemStack();
        // New stacks start with an empty list, so getParasites finds a tag on them.
        giveDefaultTagCompound(stack);
        return stack;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (SRPConfigSystems.useScent && ConfigMain.items.scentGlandEnabled) {
            // The level of detail depends on whether the local client player counts as a parasite,
            // not on who holds the stack.
            if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.scent_gland1"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.scent_gland2"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.scent_gland3"));
                ArrayList<String> parasites = getParasites(stack);
                if (parasites.isEmpty()) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.scent_gland.empty"));
                }
                // Ids missing from the Forge registry are shown raw instead of translated.
                for (String parasite : parasites) {
                    EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(parasite));
                    if (entry != null) {
                        tooltip.add(I18n.func_135052_a("entity." + entry.getName() + ".name"));
                    } else {
                        tooltip.add(parasite);
                    }
                }
            } else {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.scent_gland"));
            }
        } else {
            tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
        }
    }

    //deploy
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // On the client side this returns true without acting; the server does the work.
        if (attacker.field_70170_p.field_72995_K) {
            return true;
        } else if (ParasiteInteractions.isParasite(attacker)) {
            if (!ParasiteInteractions.isParasite(target)) {
                if (SRPConfigSystems.useScent && ConfigMain.items.scentGlandEnabled) {
                    byte evolutionPhase = EvolutionPhaseManager.getEvolutionPhase(attacker.field_70170_p, attacker instanceof EntityPlayer ? (EntityPlayer) attacker : null, target.func_180425_c());
                    // With evolution disabled the phase check is skipped; otherwise, for example,
                    // phase 3 against an evolutionOneMind of 4 blocks the deploy, and false is
                    // returned.
                    if (!SRPConfigSystems.useEvolution || evolutionPhase >= SRPConfigSystems.evolutionOneMind) {
                        ArrayList<String> parasites = getParasites(stack);
                        // An empty gland is not consumed, and a player attacker is sent the empty
                        // message.
                        if (parasites.isEmpty()) {
                            if (attacker instanceof EntityPlayer) {
                                ((EntityPlayer)attacker).func_146105_b(new TextComponentTranslation("tooltip.calvaro.scent_gland.empty"), true);
                            }
                            return false;
                        }
                        // One item is used up unless the attacker is a player for whom
                        // func_184812_l_ is true.
                        if (!(attacker instanceof EntityPlayer) || !((EntityPlayer)attacker).func_184812_l_()) {
                            stack.func_190918_g(1);
                        }
                        // Give the particles and summon the entity.
                        if (attacker instanceof EntityPlayerMP) {
                            // A player attacker is sent the particle packet directly, as well as
                            // through the tracking broadcast.
                            SRPCNetwork.PACKET_HANDLER.sendTo(new MiscParticlePacket((byte) 8, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0), (EntityPlayerMP) attacker);
                        }
                        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 8, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0), attacker);

                        // Summon the custom scent entity
                        EntityParasiticScent scent = new EntityParasiticScent(attacker.field_70170_p);
                        // The tag is read after the shrink above; if it is null, a fresh default
                        // tag supplies an empty list.
                        NBTTagCompound tag = stack.func_77978_p();
                        if (tag == null) {
                            tag = giveDefaultTagCompound(stack);
                        }
                        // The stored list is handed to the scent under calvaro$extraparasites in
                        // its entity data.
                        scent.getEntityData().func_74782_a("calvaro$extraparasites", tag.func_150295_c("parasites", 10));
                        scent.func_82149_j(target);
                        scent.setTargetToKill(target, false);
                        scent.setDieToE(true);
                        scent.setCanFollow(true);
                        scent.setScentState(6);
                        scent.setScentLevel(SRPConfigSystems.eightLevelDeploy);
                        // The settings above are applied before the spawn; danger, activity, life,
                        // reaction and waves are applied after it.
                        attacker.field_70170_p.func_72838_d(scent);
                        scent.increaseDanger(5000, true);
                        scent.increaseActivity(1, true);
                        // Adds 20 per unit of scentLifeDeath, so a value of 30 adds 600.
                        scent.setScentLife(scent.getScentLife() + 20 * SRPConfigSystems.scentLifeDeath);
                        // The evolution phase also sets the scent reaction bonus, even when
                        // evolution gating is off.
                        scent.setScentReaction(ParasiteEventEntity.getScentReactionBonus(evolutionPhase), false);
                        scent.placeWaves(SRPConfigSystems.scentMiniDis, SRPConfigSystems.scentMaxDis);
                        // The victim gets PREY_E for 2400 at amplifier 1 before the inherited hit
                        // result is returned.
                        target.func_70690_d(new PotionEffect(SRPPotions.PREY_E, 2400, 1));
                        return super.func_77644_a(stack, target, attacker);
                    }
                }
            }
            // Parasite attackers that fail any check get false; non-parasite attackers get true
            // with no effect.
            return false;
        } else {
            return true;
        }
    }
}
