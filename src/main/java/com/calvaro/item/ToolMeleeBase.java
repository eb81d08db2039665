package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.google.common.collect.Multimap;
import com.calvaro.init.SRPCItems;

import java.util.Collections;
import java.util.UUID;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTool;

/**
 * Living tool that fights like a parasite weapon. Its damage, speed and reach are set outright,
 * not added to the material's, and it harvests as the given tool class at the given level.
 */
@MethodsReturnNonnullByDefault
public abstract class ToolMeleeBase extends ItemTool implements IIgnoreParasiteReach {
    private final float attackD;
    private final double attackSpeed;
    private final float reach;
    // One random id per item, as for the guandaos.
    protected final UUID ATTACK_RANGE_MODIFIER = UUID.randomUUID();

    public ToolMeleeBase(String name, Item.ToolMaterial material, float attackDamage, double attackSpeed, float reach, String toolClass, int harvestLevel) {
        super(attackDamage, (float) attackSpeed, material, Collections.emptySet());
        this.attackD = attackDamage;
        this.attackSpeed = attackSpeed;
        this.reach = reach;
        this.setRegistryName("calvaro", name);
        this.func_77655_b("calvaro." + name);
        this.func_77637_a(SRPCItems.SRPC_CREATIVE_TAB);
        this.setHarvestLevel(toolClass, harvestLevel);
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            multimap.clear();
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", (double) this.attackD, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", this.attackSpeed, 0));
            if (SRPConfig.weaponCancelPacket) {
                // Base player reach is 5, so the modifier brings the total to getReach().
                multimap.put(EntityPlayer.REACH_DISTANCE.func_111108_a(), new AttributeModifier(ATTACK_RANGE_MODIFIER, "custom_reach", getReach() - 5, 0));
            }
        }
        return multimap;
    }

    @Override
    public float getReach() {
        return this.reach;
    }
}
