/*
 * Carries a raider's equipment and hotbar from server to client. The constructor packs the
 * raider's two equipment lists and its inventory into one compound under the keys ArmorItems,
 * HandItems and hotbar. writePacket sends the int id and then that compound, and readPacket reads
 * them back in the same order. handle looks the id up in the receiving player's world and
 * overwrites the matching raider's lists. A key missing from the compound is skipped, so that part
 * of the raider is left as it was.
 */
package com.calvaro.network;

import com.calvaro.entity.sentinels.EntityRaider;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;

/**
 * Syncs Raider inventories.
 */
public class RaiderUpdatePacket extends ClientPacket {
	
	/**Entity ID**/
	int id;
	/**Inventory**/
	NBTTagCompound nbt;



	/**
	 * No-argument form used for decoding; the fields stay unset until readPacket fills them.
	 */
	public RaiderUpdatePacket() {}
	
	/**@param raider - Raider being tracked.*/
	public RaiderUpdatePacket(EntityRaider raider) {
        id = raider.func_145782_y();
        nbt = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        for(ItemStack stack: raider.func_184193_aE()) {
            NBTTagCompound compound = new NBTTagCompound();
            // A compound is added for every slot, even one where func_190926_b is true, so list
            // positions stay aligned with slot indices when handle reads them back by index.
            if(!stack.func_190926_b()) stack.func_77955_b(compound);
            list.func_74742_a(compound);
        }
        nbt.func_74782_a("ArmorItems",list);
        list = new NBTTagList();
        for(ItemStack stack: raider.func_184214_aD()) {
            NBTTagCompound compound = new NBTTagCompound();
            if(!stack.func_190926_b()) stack.func_77955_b(compound);
            list.func_74742_a(compound);
        }
        nbt.func_74782_a("HandItems",list);
        nbt.func_74782_a("hotbar",raider.inventory.writeToNBT(new NBTTagList()));
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        id = buffer.readInt();
        try {
            nbt = buffer.func_150793_b();
        } catch (IOException e) {
            e.printStackTrace();
            // If the read fails, the compound falls back to an empty one, so handle finds none of
            // its keys and changes nothing instead of hitting a null.
            nbt = new NBTTagCompound();
        }
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(id);
        buffer.func_150786_a(nbt);
    }

    @Override
    public void handle(EntityPlayer player) {
        // If the id has no entity, or the entity is not a raider, the packet does nothing.
        Entity entity = player.field_70170_p.func_73045_a(id);
        if(entity instanceof  EntityRaider) {
            EntityRaider raider = (EntityRaider)entity;
            if(nbt.func_150297_b("hotbar",Constants.NBT.TAG_LIST)) {
                NBTTagList tag = nbt.func_150295_c("hotbar",Constants.NBT.TAG_COMPOUND);
                raider.inventory.readFromNBT(tag);
            }
            if(nbt.func_150297_b("ArmorItems",Constants.NBT.TAG_LIST)) {
                NBTTagList armorList = nbt.func_150295_c("ArmorItems", Constants.NBT.TAG_COMPOUND);
                if(raider.func_184193_aE() instanceof NonNullList) {
                    NonNullList<ItemStack> inventoryArmor = (NonNullList<ItemStack>) raider.func_184193_aE();
                    // The loop runs to the size of the raider's own list, and each slot is rebuilt
                    // from the compound at the same position in the received list.
                    for(int i = 0; i < inventoryArmor.size(); i++) {
                        inventoryArmor.set(i,new ItemStack(armorList.func_150305_b(i)));
                    }
                }
            }
            if(nbt.func_150297_b("HandItems",Constants.NBT.TAG_LIST)) {
                NBTTagList handList = nbt.func_150295_c("HandItems", Constants.NBT.TAG_COMPOUND);
                if(raider.func_184214_aD() instanceof NonNullList) {
                    NonNullList<ItemStack> inventoryHands = (NonNullList<ItemStack>) raider.func_184214_aD();
                    for(int i = 0; i < inventoryHands.size(); i++) {
                        inventoryHands.set(i,new ItemStack(handList.func_150305_b(i)));
                    }
                }
            }

        }
    }
}
