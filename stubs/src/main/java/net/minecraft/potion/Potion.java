// Stand-in for Minecraft 1.12.2 (net.minecraft.potion.Potion): written from the mod's calls; not the real class.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private static final Map<ResourceLocation, Potion> VANILLA = new HashMap<ResourceLocation, Potion>();
    private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<IAttribute, AttributeModifier>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private boolean field_188415_h;
    private String vanillaKind = "";

    protected Potion(boolean isBadEffectIn, int liquidColorIn) {
        this.isBadEffect = isBadEffectIn;
        this.liquidColor = liquidColorIn;
    }

    private static Potion vanilla(String id, boolean bad, int color, String name) {
        Potion p = new Potion(bad, color).func_76390_b(name);
        p.field_188415_h = !bad;
        p.vanillaKind = id;
        p.setRegistryName("minecraft:" + id);
        VANILLA.put(new ResourceLocation("minecraft", id), p);
        return p;
    }

    static {
        // Only these sixteen vanilla effects are known here; Minecraft has more, such as haste and
        // hunger, which this lookup returns null for unless the Forge registry holds them.
        vanilla("speed", false, 8171462, "effect.moveSpeed").func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, 2);
        vanilla("slowness", true, 5926017, "effect.moveSlowdown").func_111184_a(SharedMonsterAttributes.field_111263_d, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, 2);
        vanilla("mining_fatigue", true, 4866583, "effect.digSlowDown").func_111184_a(SharedMonsterAttributes.field_188790_f, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1D, 2);
        vanilla("strength", false, 9643043, "effect.damageBoost").func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, 0);
        vanilla("jump_boost", false, 2293580, "effect.jump");
        vanilla("regeneration", false, 13458603, "effect.regeneration");
        vanilla("resistance", false, 10044730, "effect.resistance");
        vanilla("fire_resistance", false, 14981690, "effect.fireResistance");
        vanilla("invisibility", false, 8356754, "effect.invisibility");
        vanilla("blindness", true, 2039587, "effect.blindness");
        vanilla("night_vision", false, 2039713, "effect.nightVision");
        vanilla("weakness", true, 4738376, "effect.weakness").func_111184_a(SharedMonsterAttributes.field_111264_e, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, 0);
        vanilla("poison", true, 5149489, "effect.poison");
        vanilla("wither", true, 3484199, "effect.wither");
        vanilla("absorption", false, 2445989, "effect.absorption");
        vanilla("glowing", false, 9740385, "effect.glowing");
    }

    /** Looks the potion up by name: the vanilla effects first, then the Forge registry. */
    @Nullable
    public static Potion func_180142_b(String location) {
        ResourceLocation key = new ResourceLocation(location);
        Potion p = VANILLA.get(key);
        return p != null ? p : ForgeRegistries.POTIONS.getValue(key);
    }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if ("regeneration".equals(vanillaKind)) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
        } else if ("poison".equals(vanillaKind)) {
            if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if ("wither".equals(vanillaKind)) {
            // Wither deals the same damage source as poison here, whereas Minecraft uses its
            // wither damage source.
            entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        }
    }

    public void func_180793_a(@Nullable Entity source, @Nullable Entity indirectSource, EntityLivingBase entity, int amplifier, double health) {
        this.func_76394_a(entity, amplifier);
    }

    public boolean func_76403_b() {
        return false;
    }

    public boolean func_76397_a(int duration, int amplifier) {
        int k;
        if ("regeneration".equals(vanillaKind)) k = 50 >> amplifier;
        else if ("poison".equals(vanillaKind)) k = 25 >> amplifier;
        else if ("wither".equals(vanillaKind)) k = 40 >> amplifier;
        else return false;
        return k <= 0 || duration % k == 0;
    }

    public Potion func_76390_b(String nameIn) {
        this.name = nameIn;
        return this;
    }

    public String func_76393_a() {
        return name;
    }

    public boolean func_76398_f() {
        return isBadEffect;
    }

    public int func_76401_j() {
        return liquidColor;
    }

    public Potion func_111184_a(IAttribute attribute, String uniqueId, double ammount, int operation) {
        this.attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), this.func_76393_a(), ammount, operation));
        return this;
    }

    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : this.attributeModifierMap.entrySet()) {
            IAttributeInstance instance = attributeMap.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
        if ("absorption".equals(vanillaKind)) entity.func_110149_m(entity.func_110139_bj() - 4 * (amplifier + 1));
    }

    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : this.attributeModifierMap.entrySet()) {
            IAttributeInstance instance = attributeMap.func_111151_a(e.getKey());
            if (instance != null) {
                AttributeModifier m = e.getValue();
                instance.func_111124_b(m);
                instance.func_111121_a(new AttributeModifier(m.func_111167_a(), this.func_76393_a() + " " + amplifier, this.func_111183_a(amplifier, m), m.func_111169_c()));
            }
        }
        if ("absorption".equals(vanillaKind)) entity.func_110149_m(entity.func_110139_bj() + 4 * (amplifier + 1));
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }

    public List<ItemStack> getCurativeItems() {
        List<ItemStack> ret = new ArrayList<ItemStack>();
        ret.add(new ItemStack(Items.field_151117_aB));
        return ret;
    }
}
