/*
 * A five-slot, one-item-per-slot tile that collects remnants of distinct entities and turns a full
 * set into chip fragments. The time countdown, set through field 0 or NBT, ticks down every tick.
 * On the server, every 10 ticks it plays a sound and collapses to 1 if the set is incomplete. When
 * time is 1 and the set is complete, the slots are cleared and fragments drop. func_70296_d pushes
 * a block update, and the update tag and packet carry slots, time and name to clients. Automation
 * sees no slots from below and may insert only where func_94041_b allows.
 */
package com.calvaro.entity.tile;

import com.google.common.collect.Sets;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemRemnant;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class TileEntityLithograph extends TileEntity implements ITickable, IInventory, ISidedInventory
{

    /**
     * Each slot holds one remnant, and no two slots hold the same entity.
     */
    private NonNullList<ItemStack> inventory = NonNullList.func_191197_a(5, ItemStack.field_190927_a);
    private String customName;
    /**
     * Countdown in ticks, where only positive values tick down, and a value of 1 with a complete
     * set triggers crafting.
     */
    private int time;
    /**
     * Goes up by one every tick on both sides and wraps so it stays within 0 to 359.
     */
    public int rotation = 0;

    public void dropAllItems()
    {
        for (int i = 0; i < this.func_70302_i_(); ++i)
        {
            ItemStack itemstack = this.func_70301_a(i);

            if (!itemstack.func_190926_b())
            {
                InventoryHelper.func_180173_a(this.field_145850_b, this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), itemstack);
            }
        }
    }

    /**
     * For example, items in slots 0 and 2 give 2.
     */
    public int getLatestItem()
    {
        for(int i = this.func_70302_i_()-1; 0 <= i; --i)
        {
            ItemStack stack = this.inventory.get(i);
            if(!stack.func_190926_b())
            {
                return i;
            }
        }
        return -1;
    }

    public TileEntityLithograph()
    {
        this.time = 0;
        this.customName = null;
    }

    @Nonnull
    public String func_70005_c_()
    {
        return this.func_145818_k_() ? this.customName : "container.calvaro.lithograph";
    }

    @Nonnull
    public ITextComponent func_145748_c_()
    {
        return this.func_145818_k_() ? new TextComponentString(this.customName) : new TextComponentTranslation("container.calvaro.lithograph", new Object[0]);
    }

    @Override
    public boolean func_145818_k_()
    {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setName(String name)
    {
        this.customName = name;
    }

    @Override
    public int func_70302_i_()
    {
        return inventory.size();
    }

    @Override
    public boolean func_191420_l()
    {
        for (ItemStack itemstack : this.inventory)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns -1 if any slot already holds this entity. Otherwise it returns the first empty
     * index, or -2 when all slots hold other entities.
     */
    public int canAddRemnant(@Nonnull String entity)
    {
        int empty = -2;
        for(int i = 0; i < this.inventory.size(); ++i)
        {
            ItemStack itemstack = this.inventory.get(i);
            if (entity.equals(ItemRemnant.getEntity(itemstack)))
            {
                return -1;
            }
            // Only the first empty slot is recorded, and a match later on still wins. With slots
            // [A, empty, B, empty, empty], adding B gives -1 and adding C gives 1.
            if(itemstack.func_190926_b() && empty == -2)
            {
                empty = i;
            }
        }
        return empty;
    }

    /**
     * More than 4 distinct names with five slots means every slot holds a remnant of a different
     * entity. Remnants with no entity are skipped.
     */
    public boolean isReady()
    {
        Set<String> uniques = Sets.newHashSetWithExpectedSize(this.func_70302_i_());
        for(ItemStack stack:this.inventory)
        {
            if(!(stack.func_77973_b() instanceof ItemRemnant))
                continue;
            String val = ItemRemnant.getEntity(stack);
            if(val == null)
                continue;
            uniques.add(val);
        }
        return uniques.size() > 4;
    }

    public void func_73660_a()
    {
        // ROTATE HERE
        this.rotation++;
        if(this.rotation==360)
            this.rotation = 0;
        // The check runs before the decrement, so a time of 1 crafts and then drops to 0. The
        // fragment count is the config value but at least 1, so a config of 0 still yields 1
        // fragment. Marking dirty sends the emptied slots to clients.
        if(this.time == 1 && this.isReady() && !this.field_145850_b.field_72995_K)
        {
            this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187698_i, SoundCategory.BLOCKS, 0.5F, 1.0F);
            this.func_174888_l();
            EntityItem item = new EntityItem(this.field_145850_b, this.field_174879_c.func_177958_n()+0.5, this.field_174879_c.func_177956_o() + 0.6, this.field_174879_c.func_177952_p() + 0.5, new ItemStack(SRPCItems.CHIP_FRAGMENT, Math.max(1,ConfigMain.blocks.lithographCount)));
            this.field_145850_b.func_72838_d(item);
            this.func_70296_d();
        }
        if(this.time > 0)
        {
            // An incomplete set cuts time to 1, and the decrement below takes it to 0 the same
            // tick, so it never crafts. For example, time 30 with four remnants ends at 0.
            if(this.time % 10 == 0 && !this.field_145850_b.field_72995_K)
            {
                if(!this.isReady())
                {
                    this.time = 1;
                    this.func_70296_d();
                }
                this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187698_i, SoundCategory.BLOCKS, 0.5F, 2.0F);
            }
            --this.time;
        }
    }

    @Override
    public void func_145839_a(@Nonnull NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // Rebuilding the list before reading means slots absent from the tag end up empty instead
        // of keeping their old stacks.
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.inventory);
        // time is stored as a short on write, so values above 32767 would not survive a save.
        this.time = compound.func_74765_d("time");
        if (compound.func_150297_b("CustomName", 8))
        {
            this.customName = compound.func_74779_i("CustomName");
        }
    }

    @Override
    @Nonnull
    public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74777_a("time", (short) this.time);
        ItemStackHelper.func_191282_a(compound, this.inventory);
        if (this.func_145818_k_())
        {
            compound.func_74778_a("CustomName", this.customName);
        }
        return compound;
    }

    @Override
    @Nonnull
    public ItemStack func_70301_a(int index)
    {
        // Out-of-range indices read as an empty stack, and func_70299_a ignores writes to them.
        return index >= 0 && index < this.inventory.size() ? this.inventory.get(index) : ItemStack.field_190927_a;
    }

    @Nonnull
    public ItemStack func_70298_a(int index, int count)
    {
        return ItemStackHelper.func_188382_a(this.inventory, index, count);
    }

    @Override
    @Nonnull
    public ItemStack func_70304_b(int index)
    {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_70299_a(int index, ItemStack stack)
    {
        if(index >= 0 && index < this.inventory.size()){
        this.inventory.set(index, stack);
        }
    }

    @Override
    public int func_70297_j_()
    {
        // One item per slot, so a set needs five separate remnants.
        return 1;
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_70300_a(EntityPlayer player)
    {
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this)
        {
            return false;
        }
        else
        {
            // 64 is 8 squared, so the player must be within 8 blocks of the block centre.
            return player.func_70092_e((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 0.5D, (double)this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_174889_b(EntityPlayer player) {}

    @ParametersAreNonnullByDefault
    @Override
    public void func_174886_c(EntityPlayer player) {}

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_94041_b(int index, ItemStack stack)
    {
        if(!(stack.func_77973_b() instanceof ItemRemnant))
            return false;
        String entity = ItemRemnant.getEntity(stack);
        if(entity == null)
            return false;
        // Only the exact slot canAddRemnant would choose is accepted. For example, with slots 0
        // and 1 filled, a new entity goes into slot 2, while slot 3 is refused.
        int slot = this.canAddRemnant(entity);
        return slot >= 0 && slot == index;
    }

    @Override
    public int func_174887_a_(int id)
    {
        // Field 0 is time, which containers use to sync the countdown. Other ids read as 0 and
        // ignore writes.
        if (id == 0)
            return this.time;
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value)
    {
        if (id == 0)
            this.time = value;
    }

    @Override
    public int func_174890_g()
    {
        return 1;
    }

    @Override
    public void func_174888_l()
    {
        // Empties all slots, and crafting calls it before spawning the fragments.
        this.inventory.clear();
    }

    @Override
    public void func_70296_d()
    {
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        // Flag 2 sends the block change to clients, which triggers the update packet. The render
        // range is marked as well, and then super marks the tile dirty.
        this.field_145850_b.func_184138_a(this.func_174877_v(), state, state, 2);
        this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
        super.func_70296_d();
    }

    @Override
    @Nonnull
    public NBTTagCompound func_189517_E_()
    {
        // The update tag mirrors the save data so clients get the slots, time and name when the
        // chunk loads. handleUpdateTag reads it back the same way func_145839_a does.
        NBTTagCompound nbt = super.func_189517_E_();
        nbt.func_74777_a("time", (short) this.time);
        ItemStackHelper.func_191282_a(nbt, this.inventory);
        if (this.func_145818_k_())
        {
            nbt.func_74778_a("CustomName", this.customName);
        }
        return nbt;
    }

    @Override
    public void handleUpdateTag(@Nonnull NBTTagCompound tag)
    {
        super.handleUpdateTag(tag);
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(tag, this.inventory);
        this.time = tag.func_74765_d("time");
        if (tag.func_150297_b("CustomName", 8))
        {
            this.customName = tag.func_74779_i("CustomName");
        }
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_()
    {
        // The packet carries the update tag, and onDataPacket hands its contents to
        // handleUpdateTag.
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
    }

    @ParametersAreNonnullByDefault
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet)
    {
        this.handleUpdateTag(packet.func_148857_g());
    }

    private static final  int[] slots = {0,1,2,3,4};

    @Nonnull
    @Override
    public int[] func_180463_a(@Nonnull EnumFacing side) {
        // No slots are exposed from below, while every other side sees all five.
        if(EnumFacing.DOWN == side)
            return new int[0];
        return slots;
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction)
    {
        // Automated insertion follows the same one-remnant-per-entity, first-empty-slot rule as
        // manual placement.
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
    {
        // Extraction is refused from below, and from any other side any listed slot may be pulled.
        return direction != EnumFacing.DOWN;
    }
}
