/*
 * Carries server configuration to the client as a packet: the constructor gathers biomass costs,
 * upgrade paths, the creative-menu parasite flag, four brewing recipe lists and a phase booster
 * string, writePacket serializes them, readPacket restores them on the receiving side, and handle
 * installs them into BiomassManager, ItemParasiteFactory and BrewingHelper. The six string arrays
 * travel inside one NBT compound, each as a string list under a fixed key, while the flag and
 * booster string are written ahead of it, so readPacket must read in the same order writePacket
 * writes.
 */
package com.calvaro.network;

import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMain;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.biomass.BiomassManager;
import com.calvaro.util.brewing.BrewingHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.PacketBuffer;

public class SRPCConfigUpdatePacket extends ClientPacket
{
    /**
     * Holds the four phase booster multiplier and drain values appended one after another with a
     * comma inside each pair; it is sent as one string and read back with a 99999-character limit.
     */
    private String phaseBoosterSettings;
    private int pBSlen;
    private String[] biomassCostSettings;
    /**
     * Keys under which each array is stored in the settings compound; readPacket looks up the same
     * keys, so renaming one on a single side makes that array arrive empty.
     */
    private static final String COST_SETTINGS_NAME = "costSettings";
    private String[] upgradePaths;
    private static final String UPGRADE_PATHS_NAME = "upgradePaths";
    private boolean creativeMenuParasites;

    private static final String EFFECTS_NAME = "effects";
    private String[] effects;

    private static final String POTIONS_NAME = "potions";
    private String[] potions;

    private static final String INTENSIFIERS_NAME = "intensifiers";
    private String[] intensifiers;

    private static final String DAMAGE_MODIFIERS_NAME = "damages";
    private String[] damages;

    public SRPCConfigUpdatePacket()
    {

    }

    /**
     * The three arguments are stored as given, while the brewing lists come from ConfigMain; every
     * array is kept by reference, so edits to them before writePacket change what is sent.
     */
    public SRPCConfigUpdatePacket(String[] costSettings, String[] upgradePaths, boolean creativeMenuParasites)
    {
        this.biomassCostSettings = costSettings;
        this.upgradePaths = upgradePaths;
        this.creativeMenuParasites = creativeMenuParasites;

        this.effects = ConfigMain.brews.recipes.effectRecipes;
        this.potions = ConfigMain.brews.recipes.potionRecipes;
        this.intensifiers = ConfigMain.brews.recipes.intensifierRecipes;
        this.damages = ConfigMain.brews.recipes.damageModifierRecipes;

        StringBuilder sb = new StringBuilder();
        sb.append(ConfigMain.items.phaseBoosters.siMulti).append(",").append(ConfigMain.items.phaseBoosters.siDrain);
        sb.append(ConfigMain.items.phaseBoosters.siiMulti).append(",").append(ConfigMain.items.phaseBoosters.siiDrain);
        sb.append(ConfigMain.items.phaseBoosters.siiiMulti).append(",").append(ConfigMain.items.phaseBoosters.siiiDrain);
        sb.append(ConfigMain.items.phaseBoosters.sivMulti).append(",").append(ConfigMain.items.phaseBoosters.sivDrain);
        this.phaseBoosterSettings = sb.toString();
        this.pBSlen = phaseBoosterSettings.length();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer)
    {
        buffer.writeBoolean(this.creativeMenuParasites);
        buffer.func_180714_a(this.phaseBoosterSettings);
        NBTTagCompound settingsTag = new NBTTagCompound();
        addToTagCompound(settingsTag, COST_SETTINGS_NAME, this.biomassCostSettings);
        addToTagCompound(settingsTag, UPGRADE_PATHS_NAME, this.upgradePaths);
        addToTagCompound(settingsTag, EFFECTS_NAME, this.effects);
        addToTagCompound(settingsTag, POTIONS_NAME, this.potions);
        addToTagCompound(settingsTag, INTENSIFIERS_NAME, this.intensifiers);
        addToTagCompound(settingsTag, DAMAGE_MODIFIERS_NAME, this.damages);
        buffer.func_150786_a(settingsTag);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer)
    {
        this.creativeMenuParasites = buffer.readBoolean();
        this.phaseBoosterSettings = buffer.func_150789_c(99999);
        try
        {
            NBTTagCompound settingsTag = buffer.func_150793_b();
            // A null compound takes the same IOException path and is only logged; fields not yet
            // assigned keep their prior values, which are null on an instance made with the empty
            // constructor.
            if(settingsTag == null)
                throw new IOException();

            this.biomassCostSettings = this.getStringArrayFromNBT(COST_SETTINGS_NAME, settingsTag);
            this.upgradePaths = this.getStringArrayFromNBT(UPGRADE_PATHS_NAME, settingsTag);
            this.effects = this.getStringArrayFromNBT(EFFECTS_NAME, settingsTag);
            this.potions = this.getStringArrayFromNBT(POTIONS_NAME, settingsTag);
            this.intensifiers = this.getStringArrayFromNBT(INTENSIFIERS_NAME, settingsTag);
            this.damages = this.getStringArrayFromNBT(DAMAGE_MODIFIERS_NAME, settingsTag);
        }
        catch(IOException e)
        {
            SRPCReference.logger.error("Config Packet sync failed.");
        }
    }

    /**
     * A missing key or a non-list tag yields an empty array, and entries that are not string tags
     * are skipped, so a list of two strings and one other tag gives a two-element array.
     */
    public String[] getStringArrayFromNBT(String name, NBTTagCompound settingsTag)
    {
        NBTBase base = settingsTag.func_74781_a(name);
        if(!(base instanceof NBTTagList))
            return new String[0];

        NBTTagList list = (NBTTagList)base;

        List<String> strings = new ArrayList<>();
        list.forEach(nbtBase -> {
           if(nbtBase instanceof NBTTagString)
           {
               strings.add(((NBTTagString)nbtBase).func_150285_a_());
           }
        });

        return strings.toArray(new String[0]);
    }

    /**
     * Replaces any tag already under name; a null arr throws NullPointerException from the loop,
     * and an empty one stores an empty list.
     */
    public static void addToTagCompound(NBTTagCompound settingsTag, String name, String[] arr)
    {
        NBTTagList list = new NBTTagList();

        for(String string : arr)
        {
            list.func_74742_a(new NBTTagString(string));
        }

        settingsTag.func_74782_a(name, list);
    }

    @Override
    public void handle()
    {
        // Installs the received values into the client-side managers, then defers to the
        // superclass handler.
        BiomassManager.fillBioCostList(this.biomassCostSettings, false);
        BiomassManager.fillUpgradeMap(this.upgradePaths, false);
        ItemParasiteFactory.showRegisteredFactories = creativeMenuParasites;
        BrewingHelper.makeRecipes(this.effects, this.potions, this.intensifiers, this.damages);
        super.handle();
    }

    @Override
    public void handle(EntityPlayer player)
    {
        BiomassManager.setCaches(player.field_70170_p);
    }
}
