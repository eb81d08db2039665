// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.item.EntityItem): written from the mod's calls; not the real class.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int age, pickupDelay;

    public EntityItem(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        this.item = stack;
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_174869_p() {
        this.pickupDelay = 10;
    }

    public void func_174871_r() {
        this.pickupDelay = 32767;
    }

    @Override
    public void func_70071_h_() {
        if (this.item.func_190926_b()) {
            this.func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) --this.pickupDelay;
        if (!this.func_189652_ae()) this.field_70181_x -= 0.04D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // Drag is a flat 0.98 here; the game uses block slipperiness on the ground and bounces on
        // landing.
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        if (this.age != -32768) ++this.age;
        // The lifetime is fixed at 6000 ticks here; Forge uses the item's own lifespan and fires
        // an expire event.
        if (!this.field_70170_p.field_72995_K && this.age >= 6000) this.func_70106_y();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Age", (short) this.age);
        compound.func_74777_a("PickupDelay", (short) this.pickupDelay);
        if (!this.item.func_190926_b()) compound.func_74782_a("Item", this.item.func_77955_b(new NBTTagCompound()));
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        this.age = compound.func_74765_d("Age");
        this.pickupDelay = compound.func_74765_d("PickupDelay");
        this.item = new ItemStack(compound.func_74775_l("Item"));
        if (this.item.func_190926_b()) this.func_70106_y();
    }
}
