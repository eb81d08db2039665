// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.player.EntityPlayer): written from the mod's calls; not the real class.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D);
    private static final IAttribute LUCK = new RangedAttribute(null, "generic.luck", 0.0D, -1024.0D, 1024.0D);

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71070_bA;
    public int field_71068_ca, field_71067_cb;
    public float field_71106_cc;
    private final String name;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
    /** Every chat/status message this player has been sent, in order. */
    public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
        // offline, as here, the game profile's UUID comes from the name: the client's and the server's player share it
        this.func_184221_a(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.func_70105_a(0.6F, 1.8F);
    }

    public EntityPlayer(World worldIn) {
        this(worldIn, "Player");
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        this.func_110140_aT().func_111150_b(LUCK);
        this.func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public String getDisplayNameString() {
        return this.func_70005_c_();
    }

    @Override
    public float func_70047_e() {
        // Only sneaking lowers the eye height here; the game also uses other heights while
        // sleeping or gliding with an elytra.
        return this.func_70093_af() ? 1.54F : 1.62F;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    /**
     * The action-bar flag is ignored, so status text lands in the same list as chat; the game's
     * server player sends it to the action bar when the flag is set.
     */
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        receivedMessages.add(component);
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    /** Derived from the abilities; EntityPlayerMP answers from its game type. */
    public boolean func_175149_v() {
        return this.field_71075_bZ.field_75101_c && this.field_71075_bZ.field_75102_a && !this.field_71075_bZ.field_75098_d;
    }

    public boolean func_184812_l_() {
        return this.field_71075_bZ.field_75098_d;
    }

    public void func_71033_a(GameType gameType) {
    }

    /** Players never go to bed on this host. */
    public boolean func_70608_bn() {
        return false;
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public float func_184817_da() {
        return (float) this.func_110148_a(LUCK).func_111126_e();
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        // Food stats are never ticked here, so exhaustion costs no hunger and food does not heal;
        // the game's server tick updates them every tick.
        this.field_71071_by.func_70429_k();
        this.cooldownTracker.func_185144_a();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70664_aZ() {
        super.func_70664_aZ();
        // Jump exhaustion is 0.05 even when sprinting here; the game charges 0.2 for a sprinting
        // jump.
        this.func_71020_j(0.05F);
    }

    public void func_184810_cG() {
    }

    public void func_71020_j(float exhaustion) {
        if (!this.field_71075_bZ.field_75102_a && !this.field_70170_p.field_72995_K) this.foodStats.func_75113_a(exhaustion);
    }

    public void func_71029_a(StatBase stat) {
        Integer n = stats.get(stat);
        stats.put(stat, n == null ? 1 : n + 1);
    }

    public int func_71050_bK() {
        if (this.field_71068_ca >= 30) return 112 + (this.field_71068_ca - 30) * 9;
        return this.field_71068_ca >= 15 ? 37 + (this.field_71068_ca - 15) * 5 : 7 + this.field_71068_ca * 2;
    }

    public void func_71023_q(int amount) {
        int room = Integer.MAX_VALUE - this.field_71067_cb;
        if (amount > room) amount = room;
        this.field_71106_cc += (float) amount / (float) this.func_71050_bK();
        for (this.field_71067_cb += amount; this.field_71106_cc >= 1.0F; this.field_71106_cc /= (float) this.func_71050_bK()) {
            this.field_71106_cc = (this.field_71106_cc - 1.0F) * (float) this.func_71050_bK();
            ++this.field_71068_ca;
        }
    }

    public float func_184825_o(float adjustTicks) {
        float period = (float) (1.0D / this.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e() * 20.0D);
        return Math.max(0.0F, Math.min(1.0F, ((float) this.field_184617_aD + adjustTicks) / period));
    }

    public void func_71059_n(Entity targetEntity) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, targetEntity))) return;
        // Only base attack damage scaled by the cooldown is dealt here; the game also adds
        // enchantment damage, critical hits, sweeps, knockback and fire aspect.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        float strength = this.func_184825_o(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        this.field_184617_aD = 0;
        if (damage > 0.0F && targetEntity.func_70097_a(DamageSource.func_76365_a(this), damage)) {
            ItemStack held = this.func_184614_ca();
            if (!held.func_190926_b() && targetEntity instanceof EntityLivingBase) held.func_77961_a((EntityLivingBase) targetEntity, this);
            this.func_71020_j(0.1F);
        }
    }

    /** A right click on an entity: the entity's own interaction decides. */
    public EnumActionResult func_190775_a(Entity entity, EnumHand hand) {
        // Only the entity's own handling runs here; the game also fires Forge's interact event and
        // then tries the held item on a living target.
        return entity.func_184230_a(this, hand) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }

    @Nullable
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.30000001192092896D + this.func_70047_e(), this.field_70161_v, stack);
        // The delay here is 10 ticks, with no random spread and no thrower; the game uses 40
        // ticks, jitters the motion and records the thrower when traceItem is set.
        item.func_174869_p();
        double yaw = this.field_70177_z * 0.017453292F, pitch = this.field_70125_A * 0.017453292F;
        item.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * 0.3D;
        item.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * 0.3D;
        item.field_70181_x = -Math.sin(pitch) * 0.3D + 0.1D;
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    public boolean func_191521_c(ItemStack stack) {
        return this.field_71071_by.func_70441_a(stack);
    }

    public void func_180468_a(IInteractionObject guiOwner) {
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        switch (slotIn) {
            case MAINHAND: return this.field_71071_by.func_70448_g();
            case OFFHAND: return this.field_71071_by.field_184439_c.get(0);
            case FEET: return this.field_71071_by.field_70460_b.get(0);
            case LEGS: return this.field_71071_by.field_70460_b.get(1);
            case CHEST: return this.field_71071_by.field_70460_b.get(2);
            default: return this.field_71071_by.field_70460_b.get(3);
        }
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        switch (slotIn) {
            case MAINHAND: this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack); break;
            case OFFHAND: this.field_71071_by.field_184439_c.set(0, stack); break;
            case FEET: this.field_71071_by.field_70460_b.set(0, stack); break;
            case LEGS: this.field_71071_by.field_70460_b.set(1, stack); break;
            case CHEST: this.field_71071_by.field_70460_b.set(2, stack); break;
            default: this.field_71071_by.field_70460_b.set(3, stack);
        }
    }

    @Override
    public Iterable<ItemStack> func_184214_aD() {
        List<ItemStack> hands = new ArrayList<ItemStack>();
        hands.add(this.func_184614_ca());
        hands.add(this.func_184592_cb());
        return hands;
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return this.field_71071_by.field_70460_b;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Fewer tags are saved than by the game, which also writes the score, ender chest
        // contents, spawn point, and fly and walk speeds.
        nbt.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
        nbt.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
        nbt.func_74776_a("XpP", this.field_71106_cc);
        nbt.func_74768_a("XpLevel", this.field_71068_ca);
        nbt.func_74768_a("XpTotal", this.field_71067_cb);
        this.foodStats.func_75117_b(nbt);
        NBTTagCompound abilities = new NBTTagCompound();
        abilities.func_74757_a("invulnerable", this.field_71075_bZ.field_75102_a);
        abilities.func_74757_a("flying", this.field_71075_bZ.field_75100_b);
        abilities.func_74757_a("mayfly", this.field_71075_bZ.field_75101_c);
        abilities.func_74757_a("instabuild", this.field_71075_bZ.field_75098_d);
        nbt.func_74782_a("abilities", abilities);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
        this.field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
        this.field_71106_cc = nbt.func_74760_g("XpP");
        this.field_71068_ca = nbt.func_74762_e("XpLevel");
        this.field_71067_cb = nbt.func_74762_e("XpTotal");
        this.foodStats.func_75112_a(nbt);
        NBTTagCompound abilities = nbt.func_74775_l("abilities");
        this.field_71075_bZ.field_75102_a = abilities.func_74767_n("invulnerable");
        this.field_71075_bZ.field_75100_b = abilities.func_74767_n("flying");
        this.field_71075_bZ.field_75101_c = abilities.func_74767_n("mayfly");
        this.field_71075_bZ.field_75098_d = abilities.func_74767_n("instabuild");
    }
}
