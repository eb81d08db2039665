package com.calvaro.entity.tile;

import com.calvaro.block.IHiEnchantmentTable;
import com.calvaro.inventory.ContainerHiEnchantmentTable;
import com.calvaro.item.ItemBleedingTome;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IInteractionObject;
import net.minecraftforge.oredict.OreDictionary;

import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * A three-slot enchanting-table tile whose slots take any item, lapis and bleeding tomes in that
 * order. Its contents are saved only when no loot table is recorded, and only players who are
 * parasites may use it. Each tick, func_73660_a turns a floating book toward the nearest player
 * within 3 blocks, opening it and flipping pages. When no player is near, the book closes and
 * spins slowly. Opening the GUI first runs the loot fill, then wraps this tile in a
 * ContainerHiEnchantmentTable.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class TileEntityHiEnchantmentTable extends TileEntityLockableLoot implements ITickable, IInteractionObject, IHiEnchantmentTable {

    public int tickCount;
    public float pageFlip;
    public float pageFlipPrev;
    public float flipT;
    public float flipA;
    public float bookSpread;
    public float bookSpreadPrev;
    public float bookRotation;
    public float bookRotationPrev;
    public float tRot;

    private static final Random RANDOM = new Random();
    private String customName;
    /**
     * Slot 0 takes any item, slot 1 lapis and slot 2 a bleeding tome, as enforced by func_94041_b.
     */
    private final NonNullList<ItemStack> INVENTORY = NonNullList.func_191197_a(3, ItemStack.field_190927_a);

    public int func_70302_i_()
    {
        return 3;
    }

    public boolean func_191420_l()
    {
        for (ItemStack itemstack : this.INVENTORY)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);

        // func_184282_c writes the loot table and returns true when one is set, so in that case
        // the items are not written.
        if (!this.func_184282_c(compound))
        {
            ItemStackHelper.func_191282_a(compound, this.INVENTORY);
        }

        if (this.func_145818_k_())
        {
            compound.func_74778_a("CustomName", this.customName);
        }

        return compound;
    }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);

        if (!this.func_184283_b(compound))
        {
            ItemStackHelper.func_191283_b(compound, this.INVENTORY);
        }

        ItemStackHelper.func_191283_b(compound, this.INVENTORY);

        // Tag type 8 is an NBT string, so the name is restored only when it was stored as one.
        if (compound.func_150297_b("CustomName", 8))
        {
            this.customName = compound.func_74779_i("CustomName");
        }
    }

    public int func_70297_j_()
    {
        return 64;
    }

    protected NonNullList<ItemStack> func_190576_q()
    {
        return this.INVENTORY;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Beyond the base reach and position check, the player must be a parasite.
        return super.func_70300_a(player) && ParasiteInteractions.isParasite(player);
    }

    public void func_73660_a()
    {
        this.bookSpreadPrev = this.bookSpread;
        this.bookRotationPrev = this.bookRotation;
        EntityPlayer entityplayer = this.field_145850_b.func_184137_a((double) ((float) this.field_174879_c.func_177958_n() + 0.5F), (double) ((float) this.field_174879_c.func_177956_o() + 0.5F), (double) ((float) this.field_174879_c.func_177952_p() + 0.5F), 3.0D, false);

        if (entityplayer != null)
        {
            double d0 = entityplayer.field_70165_t - (double) ((float) this.field_174879_c.func_177958_n() + 0.5F);
            double d1 = entityplayer.field_70161_v - (double) ((float) this.field_174879_c.func_177952_p() + 0.5F);
            // atan2(dz, dx) gives the yaw toward the player in radians. A player straight along +x
            // gives 0, and one along +z gives π/2.
            this.tRot = (float) MathHelper.func_181159_b(d1, d0);
            this.bookSpread += 0.1F;

            // While the book is under half open, and on 1 tick in 40 after that, flipT moves by a
            // random step from -3 to 3. The loop retries any zero step so the page target always
            // changes.
            if (this.bookSpread < 0.5F || RANDOM.nextInt(40) == 0)
            {
                float f1 = this.flipT;

                do
                {
                    this.flipT += (float) (RANDOM.nextInt(4) - RANDOM.nextInt(4));
                }
                while (f1 == this.flipT);
            }
        }
        else
        {
            this.tRot += 0.02F;
            this.bookSpread -= 0.1F;
        }

        // Wrapping both angles into [-π, π) keeps the difference computed below on the short way
        // round.
        while (this.bookRotation >= (float) Math.PI)
        {
            this.bookRotation -= ((float) Math.PI * 2F);
        }

        while (this.bookRotation < -(float) Math.PI)
        {
            this.bookRotation += ((float) Math.PI * 2F);
        }

        while (this.tRot >= (float) Math.PI)
        {
            this.tRot -= ((float) Math.PI * 2F);
        }

        while (this.tRot < -(float) Math.PI)
        {
            this.tRot += ((float) Math.PI * 2F);
        }

        float f2;

        // f2 is the signed shortest turn from bookRotation to tRot, and the book closes 40% of it
        // per tick. For example, rotation 3.0 toward -3.0 gives a raw -6.0, which wraps to about
        // 0.28, so the book turns +0.11 instead of almost a full circle.
        for (f2 = this.tRot - this.bookRotation; f2 >= (float) Math.PI; f2 -= ((float) Math.PI * 2F))
        {
            ;
        }

        while (f2 < -(float) Math.PI)
        {
            f2 += ((float) Math.PI * 2F);
        }

        this.bookRotation += f2 * 0.4F;
        // Spread moves 0.1 per tick within [0, 1], so a closed book opens fully after 10 ticks
        // near a player.
        this.bookSpread = MathHelper.func_76131_a(this.bookSpread, 0.0F, 1.0F);
        ++this.tickCount;
        this.pageFlipPrev = this.pageFlip;
        // Page speed is 40% of the gap to flipT, capped at ±0.2 per tick, and flipA eases 90%
        // toward it. For example, a gap of 2 gives 0.8, which is clamped to 0.2.
        float f = (this.flipT - this.pageFlip) * 0.4F;
        float f3 = 0.2F;
        f = MathHelper.func_76131_a(f, -0.2F, 0.2F);
        this.flipA += (f - this.flipA) * 0.9F;
        this.pageFlip += this.flipA;
    }

    /**
     * The ore list is fetched when each tile is constructed. The non-strict match lets a
     * wildcard-damage ore entry accept any damage value.
     */
    final List<ItemStack> ores = OreDictionary.getOres("gemLapis");

    public boolean isItemLapis(ItemStack stack){
        return ores.stream().anyMatch(ore -> OreDictionary.itemMatches(ore, stack, false));
    }

    public boolean func_94041_b(int index, ItemStack stack)
    {
        switch (index) {
            case 0:
                return true;
            case 1:
                return isItemLapis(stack);
            case 2:
                return stack.func_77973_b() instanceof ItemBleedingTome;
            default:
                // Indices past 2 fall back to the parent's rule.
                return super.func_94041_b(index, stack);
        }
    }

    public String func_70005_c_()
    {
        // Without a custom name this returns the raw translation key, which func_145748_c_ then
        // wraps for translation.
        return this.func_145818_k_() ? this.customName : "container.calvaro.hi_enchant";
    }

    public boolean func_145818_k_()
    {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void func_190575_a(String customNameIn)
    {
        this.customName = customNameIn;
    }

    public ITextComponent func_145748_c_()
    {
        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
    }

    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        // func_184281_d fills the slots from any pending loot table before the container reads
        // them.
        func_184281_d(playerIn);
        return new ContainerHiEnchantmentTable(playerInventory, this, this.field_145850_b, this.field_174879_c);
    }

    @Nonnull
    @Override
    public String func_174875_k()
    {
        return "calvaro:hi_enchanting_table";
    }

    /**
     * A GeckoLib animation factory is created per tile instance and exposed through getFactory.
     */
    final AnimationFactory factory = new AnimationFactory(this);
    public AnimationFactory getFactory() {
        return factory;
    }
}
