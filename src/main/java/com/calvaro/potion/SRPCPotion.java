package com.calvaro.potion;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base for the mod's effects. The registry name, the translation key effect.<name> and the icon
 * textures/potion/<name>.png in the calvaro namespace all come from regName.
 */
public class SRPCPotion extends Potion {

    protected ResourceLocation icon;
    /**
     * False by default, so an effect has no curative items until setCurable(true).
     */
    boolean curable = false;

    public SRPCPotion(String regName, boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn);
        func_76390_b("effect." + regName);
        setRegistryName(regName);
        icon = new ResourceLocation("calvaro", "textures/potion/" + regName + ".png");
    }

    public SRPCPotion setCurable(boolean curable) {
        this.curable = curable;
        return this;
    }

    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        mc.func_110434_K().func_110577_a(icon);
        // Draws the whole 18×18 icon texture at 1:1 scale.
        Gui.func_146110_a(x + 3, y + 4, 0, 0, 18, 18, 18, 18);
    }

    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        // Drawn only while a GUI screen is open.
        if (mc.field_71462_r != null) {
            mc.func_110434_K().func_110577_a(icon);
            Gui.func_146110_a(x + 6, y + 7, 0, 0, 18, 18, 18, 18);
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Ready every tick, so performEffect runs each tick unless a subclass overrides this.
        return true;
    }

    @Nonnull
    @Override
    public List<ItemStack> getCurativeItems() {
        if (curable) return super.getCurativeItems();
        else return new ArrayList<>();
    }

    /**
     * Keeps insertion order; an equal effect added twice is kept once.
     */
    Set<PotionEffect> defaultEffects = new LinkedHashSet<>();

    /**
     * For creating a PotionType with pre-added effects
     * @param duration Duration of effect, in ticks
     * @param amplifier Effectiveness. 0 = level 1, 1 = level 2
     */
    public void addDefaultPotionEffect(int duration, int amplifier) {
        defaultEffects.add(new PotionEffect(this, duration, amplifier));
    }

    public void clearDefaultPotionEffects() {
        defaultEffects.clear();
    }

    /**
     * Creates the PotionType from the pre-registered PotionEffects
     * @param name Name to append after the "calvaro:"
     * @return Generated PotionType
     */
    public PotionType makePotionType(String name) {
        // The base name is this potion's registry path. For example, after
        // addDefaultPotionEffect(600, 1), makePotionType("x") gives calvaro:x holding one
        // level-2 effect lasting 600 ticks.
        PotionType out = new PotionType(Objects.requireNonNull(getRegistryName()).func_110623_a(),
                defaultEffects.toArray(new PotionEffect[0]));
        out.setRegistryName("calvaro:" + name);
        // Cleared so the next type starts with no leftover effects.
        clearDefaultPotionEffects();
        return out;
    }
}
