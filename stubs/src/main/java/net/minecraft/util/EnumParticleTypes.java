// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EnumParticleTypes): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum EnumParticleTypes {
    CRIT_MAGIC, DRAGON_BREATH, ENCHANTMENT_TABLE, EXPLOSION_HUGE, EXPLOSION_LARGE, FLAME, ITEM_CRACK, REDSTONE,
    SMOKE_NORMAL, SPELL, SPELL_INSTANT, SPELL_WITCH, SWEEP_ATTACK;

    public int func_179348_c() {
        return ordinal();
    }
}
