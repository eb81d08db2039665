// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemTool): written from the mod's calls; not the real class.
package net.minecraft.item;

import java.util.Set;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemTool extends Item {
    private final Set<Block> effectiveBlocks;
    protected float field_77864_a;
    protected float attackDamage;
    protected float attackSpeed;
    protected Item.ToolMaterial toolMaterial;

    protected ItemTool(float attackDamageIn, float attackSpeedIn, Item.ToolMaterial materialIn, Set<Block> effectiveBlocksIn) {
        this.toolMaterial = materialIn;
        this.effectiveBlocks = effectiveBlocksIn;
        this.field_77777_bU = 1;
        func_77656_e(materialIn.func_77997_a());
        this.field_77864_a = materialIn.func_77998_b();
        this.attackDamage = attackDamageIn + materialIn.func_78000_c();
        this.attackSpeed = attackSpeedIn;
    }

    /** Mining speed: the material's efficiency on the blocks the tool is for, else 1. */
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return this.isFor(stack, state) ? this.field_77864_a : 1.0F;
    }

    /** Whether a block mined with the tool drops: by the tool's level where the block names a tool class the tool has, else as a tool of its classes may. */
    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        Block block = state.func_177230_c();
        String tool = block.getHarvestTool(state);
        int level = tool == null ? -1 : this.getHarvestLevel(stack, tool, null, state);
        return level >= 0 ? level >= block.getHarvestLevel(state) : !forPickaxe(state) || this.getToolClasses(stack).contains("pickaxe");
    }

    // The blocks whose harvest tool is one of the tool's classes, those it was made for, and the rock and metal a pickaxe is for.
    private boolean isFor(ItemStack stack, IBlockState state) {
        Block block = state.func_177230_c();
        if (this.getToolClasses(stack).contains(block.getHarvestTool(state)) || this.effectiveBlocks.contains(block)) return true;
        return block.getHarvestTool(state) == null && forPickaxe(state) && this.getToolClasses(stack).contains("pickaxe");
    }

    private static boolean forPickaxe(IBlockState state) {
        return state.func_185904_a() == Material.field_151576_e || state.func_185904_a() == Material.field_151573_f;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    @Override
    public boolean func_77662_d() {
        return true;
    }

    @Override
    public int func_77619_b() {
        return toolMaterial.func_77995_e();
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", (double) attackDamage, 0));
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", (double) attackSpeed, 0));
        }
        return map;
    }
}
