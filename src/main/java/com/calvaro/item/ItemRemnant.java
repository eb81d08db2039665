/*
 * Stores an entity registry id in a stack's NBT under the ENTITY key and reads it back to label,
 * colour and describe the item. setEntity writes the id and creates the stack's tag when it is
 * absent. getEntity, getPrimaryColor, getSecondaryColor and the two text overrides all read
 * through getEntity, so an unbound stack (no tag, or no key) gives null there and falls back to
 * the inherited text or a colour of -1. The tooltip depends on ConfigArmageddon.enabled, on
 * SRPCSaveData.canUse for the remnant unlock, and on the passiveRemnants setting.
 */
package com.calvaro.item;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.util.SRPCSaveData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityList;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The remnant item component. This can have an entity type linked to it.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ItemRemnant extends SRPCItem {
    /**
     * The creative flag becomes 2 for the superclass when set and 0 otherwise.
     */
    public ItemRemnant(String name, boolean creative) {
        super(name, creative ? 2 : 0);
    }

    /**
     * NBT key that holds the bound entity id as a resource-location string.
     */
    public static String ENTITY = "remnantEntity";

    @Override
    @SideOnly(Side.CLIENT)
    @Nonnull
    @ParametersAreNonnullByDefault
    public String func_77653_i(ItemStack stack) {
        // Prefixes the inherited text with the translated name of the bound entity, but only when
        // the id resolves in the Forge entity registry; otherwise the inherited text is returned
        // unchanged.
        String entity = getEntity(stack);
        if (entity != null) {
            EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(entity));
            if (entry != null) {
                return I18n.func_135052_a("entity." + entry.getName() + ".name") + " " + super.func_77653_i(stack);
            }
        }
        return super.func_77653_i(stack);
    }

    public IRarity getForgeRarity(ItemStack stack) {
        return EnumRarity.EPIC;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // When the feature is off, only the disabled message follows the inherited lines.
        if (ConfigArmageddon.enabled) {
            String entity = getEntity(stack);
            // A missing id and an id with no registry entry both show the unbound line.
            if (entity != null) {
                EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(entity));
                if (entry != null) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant", I18n.func_135052_a("entity." + entry.getName() + ".name")));
                } else {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant.unbound"));
                }
            } else {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant.unbound"));
            }
            // The usage lines depend on whether the configured remnant unlock has been reached;
            // remnant2 is shown only when remnants are not set to passive.
            if (SRPCSaveData.canUse(ConfigArmageddon.ante.remnantUnlock)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant1"));
                if (!ConfigArmageddon.enhancedMobs.passiveRemnants) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant2"));
                }
            } else {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant.notyet"));
            }
            // remnant3 is added whether or not the unlock has been reached.
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.remnant3"));
        } else {
            tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
        }
    }

    /**
     * Reads the first egg colour for the bound id; -1 means either that no id is bound or that no
     * egg entry is registered for it. getSecondaryColor works the same way with the second colour.
     */
    public static int getPrimaryColor(ItemStack stack) {
        String id = getEntity(stack);
        if (id == null) return -1;
        EntityList.EntityEggInfo egg = EntityList.field_75627_a.get(new ResourceLocation(id));
        if (egg == null) return -1;
        return egg.field_75611_b;
    }

    public static int getSecondaryColor(ItemStack stack) {
        String id = getEntity(stack);
        if (id == null) return -1;
        EntityList.EntityEggInfo egg = EntityList.field_75627_a.get(new ResourceLocation(id));
        if (egg == null) return -1;
        return egg.field_75612_c;
    }

    /**
     * Returns true for every stack, bound or not.
     */
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    /**
     * Returns null rather than an empty string when the stack has no tag or the key is absent.
     */
    @Nullable
    public static String getEntity(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null && tag.func_74764_b(ENTITY)) {
            return tag.func_74779_i(ENTITY);
        } else {
            return null;
        }
    }

    /**
     * Binds the stack to an entity id and overwrites any previous id; other keys in an existing
     * tag are kept.
     */
    public static void setEntity(ItemStack stack, String ent) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        tag.func_74778_a(ENTITY, ent);
    }

    @Override
    public ItemStack newItemStack() {
        return super.newItemStack();
    }
}
