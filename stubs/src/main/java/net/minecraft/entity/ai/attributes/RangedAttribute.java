// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.attributes.RangedAttribute): written from the mod's calls; not the real class.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
}
