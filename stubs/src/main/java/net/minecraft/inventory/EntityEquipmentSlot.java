// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.EntityEquipmentSlot): written from the mod's calls; not the real class.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public static enum Type {
        HAND, ARMOR
    }
}
