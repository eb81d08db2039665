// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.EnumCreatureType): written from the mod's calls; not the real class.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;

public enum EnumCreatureType {
    MONSTER(IMob.class, 70);

    private final Class<?> creatureClass;
    private final int maxNumberOfCreature;

    EnumCreatureType(Class<?> creatureClass, int maxNumberOfCreature) {
        this.creatureClass = creatureClass;
        this.maxNumberOfCreature = maxNumberOfCreature;
    }

    public Class<?> func_75598_a() {
        return creatureClass;
    }

    public int func_75601_b() {
        return maxNumberOfCreature;
    }
}
