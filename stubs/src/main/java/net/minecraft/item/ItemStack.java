// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemStack): written from the mod's calls; not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;
    private EntityItemFrame itemFrame;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(block, amount, 0);
    }

    public ItemStack(Block block, int amount, int meta) {
        this(Item.func_150898_a(block), amount, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.stackSize = amount;
        this.itemDamage = Math.max(0, meta);
    }

    public ItemStack(NBTTagCompound compound) {
        Item found = Item.func_111206_d(compound.func_74779_i("id"));
        this.item = found == null ? Items.field_190931_a : found;
        this.stackSize = compound.func_74771_c("Count");
        this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) {
            this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
        }
    }

    public boolean func_190926_b() {
        if (this == field_190927_a || item == null || item == Items.field_190931_a) {
            return true;
        }
        return stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int size) {
        this.stackSize = size;
    }

    public void func_190917_f(int quantity) {
        func_190920_e(stackSize + quantity);
    }

    public void func_190918_g(int quantity) {
        func_190917_f(-quantity);
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public void func_77964_b(int meta) {
        this.itemDamage = Math.max(0, meta);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    public boolean func_77984_f() {
        return isItemStackDamageable();
    }

    /**
     * An Unbreakable tag does not stop damage here. In Minecraft, a true Unbreakable flag makes
     * the stack undamageable.
     */
    public boolean isItemStackDamageable() {
        return !func_190926_b() && func_77973_b().func_77645_m();
    }

    /**
     * Damage here lands in full, with no Unbreaking roll, break animation or stat, unlike
     * Minecraft.
     */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            return;
        }
        if (func_77984_f()) {
            itemDamage += amount;
            if (itemDamage > func_77958_k()) {
                func_190918_g(1);
                itemDamage = 0;
            }
        }
    }

    public void func_77961_a(EntityLivingBase entity, EntityPlayer player) {
        func_77973_b().func_77644_a(this, entity, player);
    }

    public ItemStack func_77979_a(int amount) {
        int i = Math.min(amount, stackSize);
        ItemStack split = func_77946_l();
        split.func_190920_e(i);
        func_190918_g(i);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) {
            copy.stackTagCompound = stackTagCompound.func_74737_b();
        }
        return copy;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return a.stackSize == b.stackSize && a.item == b.item && a.itemDamage == b.itemDamage
                && (a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound));
    }

    public boolean func_77942_o() {
        return !func_190926_b() && stackTagCompound != null;
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound compound) {
        this.stackTagCompound = compound;
    }

    public NBTTagCompound func_179543_a(String key) {
        return stackTagCompound != null && stackTagCompound.func_150297_b(key, 10) ? stackTagCompound.func_74775_l(key) : null;
    }

    private NBTTagCompound getOrCreateSubCompound(String key) {
        if (stackTagCompound == null) {
            stackTagCompound = new NBTTagCompound();
        }
        if (!stackTagCompound.func_150297_b(key, 10)) {
            stackTagCompound.func_74782_a(key, new NBTTagCompound());
        }
        return stackTagCompound.func_74775_l(key);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation name = item == null ? null : item.getRegistryName();
        compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        compound.func_74774_a("Count", (byte) stackSize);
        compound.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) {
            compound.func_74782_a("tag", stackTagCompound);
        }
        return compound;
    }

    public boolean func_77948_v() {
        return stackTagCompound != null && stackTagCompound.func_150297_b("ench", 9) && !stackTagCompound.func_150295_c("ench", 10).func_82582_d();
    }

    public void func_77966_a(Enchantment ench, int level) {
        NBTTagCompound tag = stackTagCompound == null ? new NBTTagCompound() : stackTagCompound;
        stackTagCompound = tag;
        if (!tag.func_150297_b("ench", 9)) {
            tag.func_74782_a("ench", new NBTTagList());
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(ench));
        entry.func_74777_a("lvl", (short) (byte) level);
        tag.func_150295_c("ench", 10).func_74742_a(entry);
    }

    /**
     * A LocName entry under display is not read here. Minecraft translates that entry before
     * falling back to the item's name.
     */
    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        return func_77973_b().func_77653_i(this);
    }

    public ItemStack func_151001_c(String displayName) {
        getOrCreateSubCompound("display").func_74778_a("Name", displayName);
        return this;
    }

    public boolean func_82837_s() {
        NBTTagCompound display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public int func_82838_A() {
        return func_77942_o() && stackTagCompound.func_150297_b("RepairCost", 3) ? stackTagCompound.func_74762_e("RepairCost") : 0;
    }

    public void func_82841_c(int cost) {
        if (stackTagCompound == null) {
            stackTagCompound = new NBTTagCompound();
        }
        stackTagCompound.func_74768_a("RepairCost", cost);
    }

    /**
     * Nothing in this class sets itemFrame, so this gives false, and func_82836_z gives null, for
     * every stack. In Minecraft, an item frame sets it.
     */
    public boolean func_82839_y() {
        return itemFrame != null;
    }

    public EntityItemFrame func_82836_z() {
        return func_190926_b() ? null : itemFrame;
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b().func_77667_c(this) + "@" + itemDamage;
    }
}
