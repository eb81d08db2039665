// Stand-in for Minecraft 1.12.2 (net.minecraft.tileentity.TileEntityLockable): written from the mod's calls; not the real class.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IInteractionObject;

/**
 * No lock code is kept or saved here, unlike the real class.
 */
public abstract class TileEntityLockable extends TileEntity implements IInteractionObject, IInventory {
    public ITextComponent func_145748_c_() {
        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
    }
}
