// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.attributes.AbstractAttributeMap): written from the mod's calls; not the real class.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

public abstract class AbstractAttributeMap {
    /**
     * Names match case-sensitively here; the game keys this map by lower-cased names, so its
     * lookups by name ignore case.
     */
    protected final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<String, IAttributeInstance>();

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return attributesByName.get(attribute.func_111108_a());
    }

    @Nullable
    public IAttributeInstance func_111152_a(String attributeName) {
        return attributesByName.get(attributeName);
    }

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (attributesByName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance instance = this.func_180376_c(attribute);
        attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    protected abstract IAttributeInstance func_180376_c(IAttribute attribute);

    public Collection<IAttributeInstance> func_111146_a() {
        return attributesByName.values();
    }

    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = this.func_111152_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = this.func_111152_a(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
                instance.func_111121_a(e.getValue());
            }
        }
    }
}
