// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.attributes.RangedAttribute): written from the mod's calls; not the real class.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue, minimumValue, maximumValue;
    private String description;

    /**
     * The parent argument is dropped here; the game keeps it and returns it as the attribute's
     * parent.
     */
    public RangedAttribute(@Nullable IAttribute parentIn, String unlocalizedNameIn, double defaultValue, double minimumValueIn, double maximumValueIn) {
        if (minimumValueIn > maximumValueIn) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < minimumValueIn) throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        if (defaultValue > maximumValueIn) throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        this.name = unlocalizedNameIn;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValueIn;
        this.maximumValue = maximumValueIn;
    }

    public RangedAttribute func_111117_a(String descriptionIn) {
        this.description = descriptionIn;
        return this;
    }

    public String func_111108_a() {
        return name;
    }

    public double func_111109_a(double value) {
        if (Double.isNaN(value)) return this.minimumValue;
        return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
    }

    public double func_111110_b() {
        return defaultValue;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IAttribute && name.equals(((IAttribute) o).func_111108_a());
    }
}
