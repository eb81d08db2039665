// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.attributes.AttributeMap): written from the mod's calls; not the real class.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {
    @Override
    protected IAttributeInstance func_180376_c(IAttribute attribute) {
        return new ModifiableAttributeInstance(attribute);
    }
}
