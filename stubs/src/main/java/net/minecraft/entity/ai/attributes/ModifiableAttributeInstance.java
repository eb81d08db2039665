// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.attributes.ModifiableAttributeInstance): written from the mod's calls; not the real class.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute genericAttribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute genericAttributeIn) {
        this.genericAttribute = genericAttributeIn;
        this.baseValue = genericAttributeIn.func_111110_b();
    }

    public IAttribute func_111123_a() {
        return genericAttribute;
    }

    public double func_111125_b() {
        return baseValue;
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    public Collection<AttributeModifier> func_111122_c() {
        return new ArrayList<AttributeModifier>(modifiers.values());
    }

    @Nullable
    public AttributeModifier func_111127_a(UUID uuid) {
        return modifiers.get(uuid);
    }

    public boolean func_180374_a(AttributeModifier modifier) {
        return modifiers.get(modifier.func_111167_a()) != null;
    }

    public void func_111121_a(AttributeModifier modifier) {
        if (this.func_111127_a(modifier.func_111167_a()) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.func_111167_a(), modifier);
    }

    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier.func_111167_a());
    }

    public void func_188479_b(UUID p_188479_1_) {
        modifiers.remove(p_188479_1_);
    }

    /** Operation 0 adds to the base, 1 adds base-sum times amount, 2 multiplies by (1 + amount). */
    public double func_111126_e() {
        // The value is recomputed on every call from this instance's own modifiers; the game
        // caches the result until a change and also counts modifiers on the attribute's parent.
        double d0 = this.baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_111169_c() == 0) d0 += m.func_111164_d();
        }
        double d1 = d0;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_111169_c() == 1) d1 += d0 * m.func_111164_d();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_111169_c() == 2) d1 *= 1.0D + m.func_111164_d();
        }
        return this.genericAttribute.func_111109_a(d1);
    }
}
