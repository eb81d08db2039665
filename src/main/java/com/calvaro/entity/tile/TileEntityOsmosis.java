/*
 * Runs a two-slot station that applies one reagent at a time to an ItemBrewSac in the patient
 * slot, using BrewingHelper to decide what the reagent does. Each tick picks the first outcome
 * that fits, in this order: add the reagent's effect, set an intensity, or set a damage modifier.
 * The time field counts down between applications and is held at 60 when nothing fits. An
 * application happens only where the world's field_72995_K flag is false; it uses up one reagent
 * item and calls func_70296_d, which sends the block update so clients rebuild the state through
 * func_189517_E_ and handleUpdateTag. The save path and the sync path write the same time,
 * inventory and CustomName keys.
 */
package com.calvaro.entity.tile;

import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemBrewSac;
import com.calvaro.util.brewing.BrewEffect;
import com.calvaro.util.brewing.BrewingHelper;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TileEntityOsmosis extends TileEntity implements ITickable, IInventory, IAnimatable {
    /**
     * Two slots, indexed by REAGENT (0) and PATIENT (1); func_145839_a and handleUpdateTag both
     * rebuild the list at this size before loading into it.
     */
    private NonNullList<ItemStack> inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    public static final int REAGENT = 0;
    public static final int PATIENT = 1;
    private String customName;
    /**
     * Ticks left before the next application; it starts at 0 so the first valid pair applies at
     * once, and it is exposed as field id 0 through func_174887_a_ and func_174885_b.
     */
    private int time;

    /**
     * Spawns the stack of each non-empty slot at this block's position, iterating over
     * func_70302_i_ so both slots are covered.
     */
    public void dropAllItems() {
        for (int i = 0; i < this.func_70302_i_(); ++i) {
            ItemStack itemstack = this.func_70301_a(i);

            if (!itemstack.func_190926_b()) {
                InventoryHelper.func_180173_a(field_145850_b, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), itemstack);
            }
        }
    }
    public TileEntityOsmosis() {
        this.time = 0;
        this.customName = null;
    }


    /**
     * Advanced once per tick and wrapped at 360, so it stays in 0..359; it is not written by
     * either NBT path.
     */
    public int rotation = 0;

    @Nonnull
    @Override
    public String func_70005_c_() {
        // Falls back to the translation key unless a non-empty custom name is set.
        return this.func_145818_k_() ? this.customName : "container.calvaro.osmosis";
    }

    @Nonnull
    @Override
    public ITextComponent func_145748_c_() {
        return this.func_145818_k_() ? new TextComponentString(this.customName) : new TextComponentTranslation("container.calvaro.osmosis");
    }

    @Override
    public boolean func_145818_k_() {
        // An empty string counts as no name, so it is neither shown nor written to NBT.
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setName(String name) {
        this.customName = name;
    }

    @Override
    public int func_70302_i_() {
        return this.inventory.size();
    }

    @Override
    public boolean func_191420_l() {
        // Returns false as soon as any slot holds a stack, so the result is true only when both
        // slots are empty.
        for (ItemStack itemstack : this.inventory)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public void func_73660_a() {
        // Wrap step, e.g. 359 becomes 360 and is reset to 0 within the same tick.
        this.rotation++;
        if (this.rotation == 360) {
            this.rotation = 0;
        }
        ItemStack reagent = inventory.get(REAGENT);
        ItemStack patient = inventory.get(PATIENT);
        // Work happens only with both slots filled and a reagent BrewingHelper accepts; any other
        // state falls to the final else, which re-arms the countdown.
        if (!reagent.func_190926_b() && !patient.func_190926_b() && BrewingHelper.isProperReagent(reagent)) {

            BrewEffect effect = BrewingHelper.getOutputEffect(reagent);
            // Computed on every tick, but it decides the outcome only when the reagent cannot add
            // an effect; a value above 0 selects the intensity branch.
            int intensityFlag = BrewingHelper.isIntensifier(reagent, patient);
            // A patient that is not an ItemBrewSac leaves time untouched, so it neither counts
            // down nor resets.
            if (patient.func_77973_b() instanceof ItemBrewSac) {
                // Adding an effect takes priority: a reagent whose effect fits this brew never
                // reaches the intensity or damage branches.
                if (effect != null && effect.canAddToBrew(reagent, patient)) {
                    // The countdown has no field_72995_K check and so runs on both sides; only the
                    // application below is limited to worlds where that flag is false.
                    if (this.time > 0) {
                        this.time--;
                    }
                    else if (!field_145850_b.field_72995_K) {
                        BrewingHelper.addEffect(patient, effect);
                        // Adding an effect also sets the sac's ammo to 0.
                        BrewingHelper.setAmmo(patient, 0);
                        // Re-arming to 60 means the next application on this pair waits 60 ticks.
                        this.time = 60;
                        reagent.func_190918_g(1);
                        field_145850_b.func_175718_b(1035, this.func_174877_v(), 0);
                        // func_70296_d also sends the block update, so the smaller reagent stack
                        // and the new time reach clients.
                        this.func_70296_d();
                    }
                }
                else if (intensityFlag > 0) {
                    if (this.time > 0) {
                        this.time--;
                    }
                    else if (!field_145850_b.field_72995_K) {
                        BrewingHelper.setIntensity(patient, intensityFlag);
                        this.time = 60;
                        reagent.func_190918_g(1);
                        field_145850_b.func_175718_b(1035, this.func_174877_v(), 0);
                        this.func_70296_d();
                    }
                }
                else {
                    // Consulted only when neither an effect nor an intensity applies; null means
                    // the reagent has no use for this sac, which leads to the re-arm branch.
                    Float damage = BrewingHelper.getOutputDamageModifier(reagent);
                    if (damage != null) {
                        if (this.time > 0) {
                            this.time--;
                        }
                        else if (!field_145850_b.field_72995_K) {
                            BrewingHelper.setDamage(patient, damage);
                            this.time = 60;
                            reagent.func_190918_g(1);
                            field_145850_b.func_175718_b(1035, this.func_174877_v(), 0);
                            this.func_70296_d();
                        }
                    }
                    else {
                        // Holds time at 60 so a later valid pair waits a full cycle; it marks
                        // dirty only when the value changes, so an idle station does not send a
                        // block update on every tick.
                        if (this.time < 60) {
                            this.time = 60;
                            this.func_70296_d();
                        }
                    }
                }
            }
        }
        else {
            // Same re-arm as above for a missing item or a rejected reagent; once time is 60, no
            // further update is sent.
            if (this.time < 60) {
                this.time = 60;
                this.func_70296_d();
            }
        }
    }


    @Override
    public void func_145839_a(@Nonnull NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A fresh list is needed because loading fills only the slots named in the tag; without
        // it, slots absent from the tag would keep their old stacks.
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.inventory);
        // Read as a short to match the cast in func_189515_b, so values above the short range do
        // not survive a save.
        this.time = compound.func_74765_d("time");
        // Type 8 is the NBT string tag; when the key is absent, customName keeps its current
        // value.
        if (compound.func_150297_b("CustomName", 8)) {
            this.customName = compound.func_74779_i("CustomName");
        }
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74777_a("time", (short)this.time);

        ItemStackHelper.func_191282_a(compound, this.inventory);

        if (this.func_145818_k_()) {
            compound.func_74778_a("CustomName", this.customName);
        }
        return compound;
    }

    @Nonnull
    @Override
    public ItemStack func_70301_a(int index) {
        // An out-of-range index returns the empty stack instead of throwing.
        return index >= 0 && index < this.inventory.size() ? (ItemStack)this.inventory.get(index) : ItemStack.field_190927_a;
    }

    @Nonnull
    @Override
    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188382_a(this.inventory, index, count);
    }

    @Nonnull
    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_70299_a(int index, ItemStack stack) {
        // Writes outside 0..1 are ignored without an error.
        if (index >= 0 && index < this.inventory.size()) {
            this.inventory.set(index, stack);
        }
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_70300_a(EntityPlayer player) {
        // Rejects the player when the world holds a different tile entity at this position;
        // otherwise it requires a squared distance of at most 64 to the block centre, which is 8
        // blocks.
        if (this.field_145850_b.func_175625_s(field_174879_c) != this) {
            return false;
        }
        else {
            return player.func_70092_e((double)field_174879_c.func_177958_n() + 0.5D,
                    (double)field_174879_c.func_177956_o() + 0.5D,
                    (double)field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
        }
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_94041_b(int index, ItemStack stack) {
        Item item = stack.func_77973_b();
        // Slot 0 accepts any reagent BrewingHelper approves; every other index accepts only the
        // SRPCItems.BREW_SAC item, compared by identity.
        if (index == REAGENT) {
            return BrewingHelper.isProperReagent(stack);
        }
        else {
            return (item == SRPCItems.BREW_SAC);
        }
    }

    @Override
    public int func_174887_a_(int id) {
        // Field id 0 is the countdown; any other id reads 0 and is ignored on write, which matches
        // the count of 1 returned by func_174890_g.
        if (id == 0) {
            return this.time;
        }
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
        if (id == 0) {
            this.time = value;
        }
    }

    @Override
    public int func_174890_g() {
        return 1;
    }

    @Override
    public void func_174888_l() {
        this.inventory.clear();
    }

    @Override
    public void func_70296_d() {
        // The same state is passed as both old and new, so only the tile data is sent and the
        // block itself is unchanged.
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // sync the block to clients and re-render it
        field_145850_b.func_184138_a(this.func_174877_v(), state, state, 2);
        field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
        super.func_70296_d();
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189517_E_() {
        // The sync tag carries the same time, inventory and CustomName keys as the save tag, so
        // clients see the same slots and countdown.
        NBTTagCompound nbt = super.func_189517_E_();
        nbt.func_74777_a("time", (short)this.time);

        ItemStackHelper.func_191282_a(nbt, this.inventory);

        if (this.func_145818_k_()) {
            nbt.func_74778_a("CustomName", this.customName);
        }
        return nbt;
    }

    @Override
    public void handleUpdateTag(@Nonnull NBTTagCompound tag) {
        super.handleUpdateTag(tag);
        // Same rebuild as in func_145839_a, and for the same reason; customName is never cleared
        // when the tag lacks the key.
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(tag, this.inventory);
        this.time = tag.func_74765_d("time");
        if (tag.func_150297_b("CustomName", 8)) {
            this.customName = tag.func_74779_i("CustomName");
        }
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_(){
        // The packet carries the full sync tag, and onDataPacket passes it back through
        // handleUpdateTag.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @ParametersAreNonnullByDefault
    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        handleUpdateTag(packet.func_148857_g());
    }


    private final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public void registerControllers(AnimationData data) {
        // Uses a single controller with 0 transition ticks; predicate sets the looping idle
        // animation on every call, whatever state the tile is in.
        data.addAnimationController(new AnimationController<>(this,"controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().transitionLengthTicks = 0;
        event.getController().setAnimation(new AnimationBuilder().addAnimation("anim.osmosis.idle",ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
