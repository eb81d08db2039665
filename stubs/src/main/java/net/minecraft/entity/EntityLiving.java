// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.EntityLiving): written from the mod's calls; not the real class.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    protected int field_70728_aV;
    private final EntityLookHelper lookHelper;
    private final EntityMoveHelper moveHelper;
    private final EntitySenses senses;
    private final PathNavigate navigator;
    private final NonNullList<ItemStack> inventoryHands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> inventoryArmor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private final Map<PathNodeType, Float> pathPriority = new EnumMap<PathNodeType, Float>(PathNodeType.class);
    private EntityLivingBase attackTarget;
    private boolean persistenceRequired, noAI;

    public EntityLiving(World worldIn) {
        super(worldIn);
        this.lookHelper = new EntityLookHelper(this);
        this.moveHelper = new EntityMoveHelper(this);
        this.senses = new EntitySenses(this);
        this.navigator = this.createNavigator(worldIn);
        if (worldIn != null && !worldIn.field_72995_K) this.func_184651_r();
    }

    protected PathNavigate createNavigator(World worldIn) {
        return new PathNavigateGround(this, worldIn);
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    public EntityLookHelper func_70671_ap() {
        return lookHelper;
    }

    public EntityMoveHelper func_70605_aq() {
        return moveHelper;
    }

    public EntitySenses func_70635_at() {
        return senses;
    }

    public PathNavigate func_70661_as() {
        return navigator;
    }

    /** Deobfuscated-name twin of func_70661_as: the name mixin @At targets use. */
    public PathNavigate getNavigator() {
        return this.func_70661_as();
    }

    public int func_70646_bf() {
        return 40;
    }

    @Nullable
    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(@Nullable EntityLivingBase target) {
        this.attackTarget = target;
        MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
    }

    /**
     * Always true in this stub, unlike Minecraft, where this refuses only the ghast class.
     */
    public boolean func_70686_a(Class<? extends EntityLivingBase> cls) {
        return true;
    }

    public float func_184643_a(PathNodeType nodeType) {
        Float f = pathPriority.get(nodeType);
        return f == null ? nodeType.func_186289_a() : f;
    }

    public void func_184644_a(PathNodeType nodeType, float priority) {
        pathPriority.put(nodeType, priority);
    }

    public void func_110163_bv() {
        this.persistenceRequired = true;
    }

    public boolean func_104002_bU() {
        return this.persistenceRequired;
    }

    public boolean func_175446_cd() {
        return this.noAI;
    }

    public boolean func_82171_bF() {
        return false;
    }

    /**
     * Returns the data unchanged here, while Minecraft also gives follow range a random spawn
     * bonus modifier and may make the mob left-handed.
     */
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        return livingdata;
    }

    /**
     * Minecraft adds a random bonus for each equipped item when the base value is above zero, but
     * this stub returns only the base value.
     */
    protected int func_70693_a(EntityPlayer player) {
        return this.field_70728_aV;
    }

    @Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // Goes straight to func_184645_a, whereas Minecraft first handles attaching or removing a
        // lead.
        return this.func_184645_a(player, hand);
    }

    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }

    public void func_70642_aH() {
        SoundEvent sound = this.func_184639_G();
        // Plays at volume and pitch 1, whereas Minecraft uses the entity's own volume and a
        // randomized pitch.
        if (sound != null) this.func_184185_a(sound, 1.0F, 1.0F);
    }

    /**
     * Forge's despawn event and the per-class despawn hook are absent here, so any non-persistent
     * mob past these distances can be removed.
     */
    protected void func_70623_bb() {
        if (this.persistenceRequired) {
            this.field_70708_bq = 0;
            return;
        }
        Entity player = this.field_70170_p.func_184137_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, -1.0D, true);
        if (player != null) {
            double d = player.func_70068_e(this);
            if (d > 16384.0D) this.func_70106_y();
            else if (this.field_70708_bq > 600 && this.field_70146_Z.nextInt(800) == 0 && d > 1024.0D) this.func_70106_y();
            else if (d < 1024.0D) this.field_70708_bq = 0;
        }
    }

    @Override
    void updateEntityActionState() {
        // Unlike Minecraft, the senses cache is not cleared each tick and there is no jump helper
        // update.
        ++this.field_70708_bq;
        this.func_70623_bb();
        if (this.noAI) return;
        this.field_70715_bh.onUpdateTasks();
        this.field_70714_bg.onUpdateTasks();
        this.navigator.onUpdateNavigation();
        this.moveHelper.onUpdateMoveHelper();
        this.lookHelper.onUpdateLook();
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        switch (slotIn) {
            case MAINHAND: return inventoryHands.get(0);
            case OFFHAND: return inventoryHands.get(1);
            case FEET: return inventoryArmor.get(0);
            case LEGS: return inventoryArmor.get(1);
            case CHEST: return inventoryArmor.get(2);
            default: return inventoryArmor.get(3);
        }
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        switch (slotIn) {
            case MAINHAND: inventoryHands.set(0, stack); break;
            case OFFHAND: inventoryHands.set(1, stack); break;
            case FEET: inventoryArmor.set(0, stack); break;
            case LEGS: inventoryArmor.set(1, stack); break;
            case CHEST: inventoryArmor.set(2, stack); break;
            default: inventoryArmor.set(3, stack);
        }
    }

    @Override
    public Iterable<ItemStack> func_184214_aD() {
        return inventoryHands;
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return inventoryArmor;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74757_a("PersistenceRequired", this.persistenceRequired);
        nbt.func_74757_a("NoAI", this.noAI);
        nbt.func_74782_a("ArmorItems", writeStacks(inventoryArmor));
        nbt.func_74782_a("HandItems", writeStacks(inventoryHands));
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.persistenceRequired = nbt.func_74767_n("PersistenceRequired");
        this.noAI = nbt.func_74767_n("NoAI");
        readStacks(nbt.func_150295_c("ArmorItems", 10), inventoryArmor);
        readStacks(nbt.func_150295_c("HandItems", 10), inventoryHands);
    }

    private static NBTTagList writeStacks(NonNullList<ItemStack> stacks) {
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : stacks) {
            NBTTagCompound tag = new NBTTagCompound();
            if (!stack.func_190926_b()) stack.func_77955_b(tag);
            list.func_74742_a(tag);
        }
        return list;
    }

    private static void readStacks(NBTTagList list, NonNullList<ItemStack> stacks) {
        for (int i = 0; i < stacks.size() && i < list.func_74745_c(); ++i) {
            stacks.set(i, new ItemStack(list.func_150305_b(i)));
        }
    }
}
