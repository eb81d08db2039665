// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.item.EntityArmorStand): written from the mod's calls; not the real class.
package net.minecraft.entity.item;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase {
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);

    public EntityArmorStand(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 1.975F);
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        ItemStack s = equipment.get(slotIn);
        return s == null ? ItemStack.field_190927_a : s;
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        // Stores the stack and plays no sound, unlike Minecraft, whose armor stand plays the equip
        // sound before storing a stack in a hand or armor slot.
        equipment.put(slotIn, stack);
    }
}
