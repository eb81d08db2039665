// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.EntityLivingBase): written from the mod's calls; not the real class.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EntityLivingBase extends Entity {
    public float field_70702_br, field_191988_bg;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    public int field_70771_an = 20, field_70725_aQ, field_70737_aN;
    public float field_70747_aH = 0.02F;
    public float field_70721_aZ, field_184618_aE, field_184619_aG, field_70726_aT, field_70727_aS, field_70704_bt;
    protected EntityPlayer field_70717_bb;
    protected int field_70718_bc, field_70708_bq, field_70716_bi, field_184617_aD;
    protected double field_184623_bh, field_184624_bi, field_184625_bj;

    private AbstractAttributeMap attributeMap;
    private Map<Potion, PotionEffect> activePotions;
    private float health, absorption, aiMoveSpeed;
    private boolean dead;
    private float lastDamage;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private CombatTracker combatTracker;
    private ItemStack activeItemStack;
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    private int activeItemUseCount;
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    @Override
    protected void func_70088_a() {
    }

    protected void func_110147_ax() {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    public AbstractAttributeMap func_110140_aT() {
        if (attributeMap == null) attributeMap = new AttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    public Random func_70681_au() {
        return this.field_70146_Z;
    }

    // health

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        this.health = Math.max(0.0F, Math.min(value, this.func_110138_aP()));
    }

    public final float func_110138_aP() {
        return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0) return;
        if (this.func_110143_aJ() > 0.0F) this.func_70606_j(this.func_110143_aJ() + amount);
    }

    public float func_110139_bj() {
        return absorption;
    }

    public void func_110149_m(float amount) {
        this.absorption = Math.max(0.0F, amount);
    }

    @Override
    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    public CombatTracker func_110142_aN() {
        if (combatTracker == null) combatTracker = new CombatTracker(this);
        return combatTracker;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Compared with Minecraft, this stub skips shield blocking, fire-resistance immunity,
        // knockback, hurt and death sounds, the hurt status sent to the world, and the totem check
        // before death.
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (this.func_110143_aJ() <= 0.0F) return false;
        this.field_70708_bq = 0;
        if (this.field_70172_ad > this.field_70771_an / 2.0F) {
            if (amount <= this.lastDamage) return false;
            this.damageEntity(source, amount - this.lastDamage);
            this.lastDamage = amount;
        } else {
            this.lastDamage = amount;
            this.field_70172_ad = this.field_70771_an;
            this.damageEntity(source, amount);
            this.field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) this.func_70604_c((EntityLivingBase) attacker);
        if (attacker instanceof EntityPlayer) {
            this.field_70718_bc = 100;
            this.field_70717_bb = (EntityPlayer) attacker;
        }
        this.func_70018_K();
        if (this.func_110143_aJ() <= 0.0F) this.func_70645_a(source);
        return true;
    }

    /** Deobfuscated-name twin of func_70097_a: the name mixin @At targets use. */
    public boolean attackEntityFrom(DamageSource source, float amount) {
        return this.func_70097_a(source, amount);
    }

    private void damageEntity(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        if (!source.func_76363_c()) {
            float armor = (float) this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
            float toughness = (float) this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e();
            float f = 2.0F + toughness / 4.0F;
            float f1 = Math.max(armor - amount / f, armor * 0.2F);
            f1 = Math.min(f1, 20.0F);
            amount = amount * (1.0F - f1 / 25.0F);
        }
        amount = this.func_70672_c(source, amount);
        float before = amount;
        amount = Math.max(amount - this.func_110139_bj(), 0.0F);
        this.func_110149_m(this.func_110139_bj() - (before - amount));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount != 0.0F) {
            float h = this.func_110143_aJ();
            this.func_110142_aN().func_94547_a(source, h, amount);
            this.func_70606_j(h - amount);
        }
    }

    /**
     * Minecraft returns absolute damage unchanged and also applies enchantment protection after
     * resistance, but this stub does neither.
     */
    protected float func_70672_c(DamageSource source, float damage) {
        if (this.func_70644_a(Potion.func_180142_b("resistance")) && source != DamageSource.field_76380_i) {
            int i = (this.func_70660_b(Potion.func_180142_b("resistance")).func_76458_c() + 1) * 5;
            damage = damage * (25 - i) / 25.0F;
        }
        return Math.max(damage, 0.0F);
    }

    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (this.dead) return;
        this.dead = true;
        // No equipment drop, kill score award or combat tracker reset happens on death here,
        // unlike Minecraft.
        Entity killer = cause.func_76346_g();
        if (killer != null) killer.func_70074_a(this);
        if (!this.field_70170_p.field_72995_K) {
            // this host has no loot tables, so the drops are what the subscribers add; what they leave falls
            List<EntityItem> drops = new ArrayList<EntityItem>();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops))) for (EntityItem item : drops) this.field_70170_p.func_72838_d(item);
        }
        this.field_70170_p.func_72960_a(this, (byte) 3);
    }

    @Override
    protected void func_70076_C() {
        this.func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    public boolean func_184222_aU() {
        return true;
    }

    public boolean func_190631_cK() {
        return true;
    }

    public boolean func_96092_aw() {
        return true;
    }

    public boolean func_70648_aU() {
        return false;
    }

    public float func_70603_bj() {
        return 1.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return this.func_70089_S();
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        distance = event.getDistance();
        damageMultiplier = event.getDamageMultiplier();
        super.func_180430_e(distance, damageMultiplier);
        PotionEffect jump = this.func_70660_b(Potion.func_180142_b("jump_boost"));
        float reduce = jump == null ? 0.0F : (float) (jump.func_76458_c() + 1);
        int i = (int) Math.ceil((distance - 3.0F - reduce) * damageMultiplier);
        if (i > 0) this.func_70097_a(DamageSource.field_76379_h, (float) i);
    }

    // targets

    @Nullable
    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    public void func_70604_c(@Nullable EntityLivingBase target) {
        this.revengeTarget = target;
        this.revengeTimer = this.field_70173_aa;
    }

    public int func_142015_aE() {
        return revengeTimer;
    }

    public int func_70654_ax() {
        return this.field_70708_bq;
    }

    public boolean func_70652_k(Entity entityIn) {
        return false;
    }

    public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, entityIn, entityIn, strength, xRatio, zRatio);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        strength = event.getStrength();
        xRatio = event.getRatioX();
        zRatio = event.getRatioZ();
        if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
            this.field_70160_al = true;
            float f = (float) Math.sqrt(xRatio * xRatio + zRatio * zRatio);
            if (f == 0.0F) return;
            this.field_70159_w /= 2.0D;
            this.field_70179_y /= 2.0D;
            this.field_70159_w -= xRatio / f * strength;
            this.field_70179_y -= zRatio / f * strength;
            if (this.field_70122_E) {
                this.field_70181_x /= 2.0D;
                this.field_70181_x += strength;
                if (this.field_70181_x > 0.4D) this.field_70181_x = 0.4D;
            }
        }
    }

    /**
     * Samples points about a quarter block apart along the eye line and fails on any whose block
     * state reports func_191058_s, whereas Minecraft ray-traces every block crossed, so thin gaps
     * or corners between samples can be missed here.
     */
    public boolean func_70685_l(Entity entityIn) {
        double x = this.field_70165_t, y = this.field_70163_u + this.func_70047_e(), z = this.field_70161_v;
        double dx = entityIn.field_70165_t - x, dy = entityIn.field_70163_u + entityIn.func_70047_e() - y, dz = entityIn.field_70161_v - z;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0D);
        for (int i = 1; i < steps; ++i) {
            double t = (double) i / steps;
            if (this.field_70170_p.func_180495_p(new BlockPos(x + dx * t, y + dy * t, z + dz * t)).func_191058_s()) return false;
        }
        return true;
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176733_a(this.field_70177_z);
    }

    // potions

    private Map<Potion, PotionEffect> potions() {
        if (activePotions == null) activePotions = new HashMap<Potion, PotionEffect>();
        return activePotions;
    }

    public Map<Potion, PotionEffect> func_193076_bZ() {
        return potions();
    }

    public Collection<PotionEffect> func_70651_bq() {
        return potions().values();
    }

    public boolean func_70644_a(Potion potionIn) {
        return potions().containsKey(potionIn);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potionIn) {
        return potions().get(potionIn);
    }

    /**
     * Minecraft also refuses regeneration and poison on undead mobs at this point, but this stub
     * only consults Forge's applicable event.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEvent.PotionApplicableEvent applicable = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(applicable);
        if (applicable.getResult() == Event.Result.DENY) return;
        PotionEffect old = potions().get(effect.func_188419_a());
        MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionAddedEvent(this, old, effect));
        if (old == null) {
            potions().put(effect.func_188419_a(), effect);
            if (!this.field_70170_p.field_72995_K) effect.func_188419_a().func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
        } else {
            old.func_76452_a(effect);
            if (!this.field_70170_p.field_72995_K) {
                old.func_188419_a().func_111187_a(this, this.func_110140_aT(), old.func_76458_c());
                old.func_188419_a().func_111185_a(this, this.func_110140_aT(), old.func_76458_c());
            }
        }
    }

    public boolean func_184589_d(Potion potionIn) {
        if (MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this, potionIn))) return false;
        PotionEffect effect = potions().remove(potionIn);
        if (effect == null) return false;
        if (!this.field_70170_p.field_72995_K) potionIn.func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
        return true;
    }

    public boolean func_70674_bp() {
        if (this.field_70170_p.field_72995_K) return false;
        boolean any = false;
        for (Potion p : new ArrayList<Potion>(potions().keySet())) {
            if (this.func_184589_d(p)) any = true;
        }
        return any;
    }

    private void updatePotionEffects() {
        for (Potion potion : new ArrayList<Potion>(potions().keySet())) {
            PotionEffect effect = potions().get(potion);
            if (effect != null && !effect.func_76455_a(this) && !this.field_70170_p.field_72995_K) {
                potions().remove(potion);
                potion.func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
            }
        }
    }

    // equipment

    /** Moves the held/worn items' attribute modifiers onto this entity when the equipment changes. */
    private void updateEquipmentModifiers() {
        // Equipment changes are found by object identity, modifiers come from the item rather than
        // the stack, and no LivingEquipmentChangeEvent is posted, unlike Minecraft, which compares
        // stack contents and fires that event.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack old = lastEquipment.get(slot);
            ItemStack now = this.func_184582_a(slot);
            if (now == old) continue;
            if (old != null && !old.func_190926_b()) this.func_110140_aT().func_111148_a(old.func_77973_b().func_111205_h(slot));
            if (!now.func_190926_b()) this.func_110140_aT().func_111147_b(now.func_77973_b().func_111205_h(slot));
            lastEquipment.put(slot, now);
        }
    }

    public abstract ItemStack func_184582_a(EntityEquipmentSlot slotIn);

    public abstract void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack);

    public boolean func_190630_a(EntityEquipmentSlot slotIn) {
        return !this.func_184582_a(slotIn).func_190926_b();
    }

    public ItemStack func_184614_ca() {
        return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? this.func_184614_ca() : this.func_184592_cb();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        this.func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** Starts using the held item for its use duration, unless a use is running or Forge's Start event is canceled. */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = this.func_184586_b(hand);
        if (stack.func_190926_b() || this.isUsingItem()) return;
        int duration = stack.func_77973_b().func_77626_a(stack);
        // Minecraft takes the duration back from the Start event, so subscribers can change it,
        // and gives up when it is zero or less; here the original duration is always kept.
        if (MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, duration))) return;
        this.activeItemStack = stack;
        this.activeHand = hand;
        this.activeItemUseCount = duration;
    }

    /** Stopping early: the item is told how much of its use duration was left. */
    public void func_184602_cy() {
        // No Stop event is posted before the item is told, unlike Minecraft with Forge, where
        // canceling that event skips func_77615_a.
        if (this.isUsingItem()) this.activeItemStack.func_77973_b().func_77615_a(this.activeItemStack, this.field_70170_p, this, this.activeItemUseCount);
        this.activeItemStack = null;
    }

    private boolean isUsingItem() {
        return this.activeItemStack != null && !this.activeItemStack.func_190926_b();
    }

    /** Each tick of a use ticks the item with the count left; at 0 the item finishes and its result takes the hand. */
    private void updateActiveHand() {
        if (!this.isUsingItem()) return;
        ItemStack held = this.func_184586_b(this.activeHand);
        if (held != this.activeItemStack && (held.func_190926_b() || !this.activeItemStack.func_77973_b().canContinueUsing(this.activeItemStack, held))) {
            this.activeItemStack = null;
            return;
        }
        this.activeItemStack = held;
        // Forge's Tick and Finish use events are not posted here, so subscribers cannot change the
        // remaining count or the result stack.
        held.func_77973_b().onUsingTick(held, this, this.activeItemUseCount);
        if (--this.activeItemUseCount > 0 || this.field_70170_p.field_72995_K) return;
        this.func_184611_a(this.activeHand, held.func_77973_b().func_77654_b(held, this.field_70170_p, this));
        this.activeItemStack = null;
    }

    public ItemStack func_184607_cu() {
        return activeItemStack == null ? ItemStack.field_190927_a : activeItemStack;
    }

    public boolean func_184585_cz() {
        // Counts as blocking from the first tick, whereas Minecraft requires the item to have been
        // in use for at least five ticks.
        return activeItemStack != null && !activeItemStack.func_190926_b() && activeItemStack.func_77973_b().func_77661_b(activeItemStack) == net.minecraft.item.EnumAction.BLOCK;
    }

    public void func_184609_a(EnumHand hand) {
        this.field_184617_aD = 0;
    }

    public boolean func_184613_cA() {
        return false;
    }

    // movement and ticking

    public float func_70689_ay() {
        return aiMoveSpeed;
    }

    public void func_70659_e(float speedIn) {
        this.aiMoveSpeed = speedIn;
    }

    protected void func_70664_aZ() {
        this.field_70181_x = 0.42D;
        PotionEffect jump = this.func_70660_b(Potion.func_180142_b("jump_boost"));
        if (jump != null) this.field_70181_x += (jump.func_76458_c() + 1) * 0.1F;
        this.field_70160_al = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    protected void func_82167_n(Entity entityIn) {
        entityIn.func_70108_f(this);
    }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        this.updateActiveHand();
        if (this.func_110143_aJ() <= 0.0F) {
            if (++this.field_70725_aQ >= 20) this.func_70106_y();
        }
        if (this.field_70718_bc > 0) --this.field_70718_bc;
        else this.field_70717_bb = null;
        if (this.field_70737_aN > 0) --this.field_70737_aN;
        if (this.revengeTarget != null && !this.revengeTarget.func_70089_S()) this.revengeTarget = null;
        if (!this.field_70170_p.field_72995_K) this.updateEquipmentModifiers();
        this.updatePotionEffects();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
        this.field_184618_aE = this.field_70721_aZ;
        this.field_70727_aS = this.field_70726_aT;
        ++this.field_184617_aD;
        this.func_70636_d();
    }

    void updateEntityActionState() {
    }

    public void func_70636_d() {
        if (this.field_70716_bi > 0) {
            double x = this.field_70165_t + (this.field_184623_bh - this.field_70165_t) / this.field_70716_bi;
            double y = this.field_70163_u + (this.field_184624_bi - this.field_70163_u) / this.field_70716_bi;
            double z = this.field_70161_v + (this.field_184625_bj - this.field_70161_v) / this.field_70716_bi;
            --this.field_70716_bi;
            this.func_70107_b(x, y, z);
        }
        if (Math.abs(this.field_70159_w) < 0.003D) this.field_70159_w = 0.0D;
        if (Math.abs(this.field_70181_x) < 0.003D) this.field_70181_x = 0.0D;
        if (Math.abs(this.field_70179_y) < 0.003D) this.field_70179_y = 0.0D;
        if (this.func_110143_aJ() <= 0.0F) {
            this.field_70702_br = 0.0F;
            this.field_191988_bg = 0.0F;
        } else if (!this.field_70170_p.field_72995_K) {
            this.updateEntityActionState();
        }
        this.field_70702_br *= 0.98F;
        this.field_191988_bg *= 0.98F;
        // Unlike Minecraft, there is no jumping, no pushing by nearby entities and no vertical
        // input, since travel always gets zero.
        this.func_191986_a(this.field_70702_br, 0.0F, this.field_191988_bg);
    }

    public void func_191986_a(float strafe, float vertical, float forward) {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F) {
            f = (float) Math.sqrt(f);
            if (f < 1.0F) f = 1.0F;
            // Ground speed is func_70689_ay times 0.16277136/0.21600002, about 0.754, and ground
            // friction below is fixed at 0.546. Minecraft derives both from the block underneath;
            // on ordinary blocks (0.6 × 0.91 = 0.546) its factor 0.16277136/0.546³ is about 1, so
            // mobs walk roughly a quarter slower here and ice is not slippery.
            float speed = this.field_70122_E ? this.func_70689_ay() * 0.16277136F / 0.21600002F : this.field_70747_aH;
            f = speed / f;
            strafe *= f;
            forward *= f;
            double sin = Math.sin(this.field_70177_z * 0.017453292F);
            double cos = Math.cos(this.field_70177_z * 0.017453292F);
            this.field_70159_w += strafe * cos - forward * sin;
            this.field_70179_y += forward * cos + strafe * sin;
        }
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (!this.func_189652_ae()) this.field_70181_x -= 0.08D;
        this.field_70181_x *= 0.98D;
        float friction = this.field_70122_E ? 0.546F : 0.91F;
        this.field_70159_w *= friction;
        this.field_70179_y *= friction;
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        float limb = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        this.field_70721_aZ += (limb - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74776_a("Health", this.func_110143_aJ());
        nbt.func_74776_a("AbsorptionAmount", this.func_110139_bj());
        // HurtTime here stores field_70172_ad, the counter compared against field_70771_an in
        // func_70097_a. Minecraft stores the ten-tick field_70737_aN under this key and also
        // writes HurtByTimestamp and FallFlying.
        nbt.func_74777_a("HurtTime", (short) this.field_70172_ad);
        nbt.func_74777_a("DeathTime", (short) this.field_70725_aQ);
        NBTTagList attributes = new NBTTagList();
        // Minecraft takes equipment modifiers off before writing attributes and puts them back
        // afterwards, but here they are written with the rest whenever they are marked saved.
        for (IAttributeInstance instance : this.func_110140_aT().func_111146_a()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("Name", instance.func_111123_a().func_111108_a());
            tag.func_74780_a("Base", instance.func_111125_b());
            NBTTagList modifiers = new NBTTagList();
            for (AttributeModifier m : instance.func_111122_c()) {
                if (!m.func_111165_e()) continue;
                NBTTagCompound mt = new NBTTagCompound();
                mt.func_74778_a("Name", m.func_111166_b());
                mt.func_74780_a("Amount", m.func_111164_d());
                mt.func_74768_a("Operation", m.func_111169_c());
                mt.func_186854_a("UUID", m.func_111167_a());
                modifiers.func_74742_a(mt);
            }
            tag.func_74782_a("Modifiers", modifiers);
            attributes.func_74742_a(tag);
        }
        nbt.func_74782_a("Attributes", attributes);
        NBTTagList list = new NBTTagList();
        for (PotionEffect effect : potions().values()) list.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
        nbt.func_74782_a("ActiveEffects", list);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        this.func_110149_m(nbt.func_74760_g("AbsorptionAmount"));
        // Attributes are restored on both sides here, whereas Minecraft restores them only on the
        // server.
        NBTTagList attributes = nbt.func_150295_c("Attributes", 10);
        for (int i = 0; i < attributes.func_74745_c(); ++i) {
            NBTTagCompound tag = attributes.func_150305_b(i);
            IAttributeInstance instance = this.func_110140_aT().func_111152_a(tag.func_74779_i("Name"));
            if (instance == null) continue;
            instance.func_111128_a(tag.func_74769_h("Base"));
            NBTTagList modifiers = tag.func_150295_c("Modifiers", 10);
            for (int j = 0; j < modifiers.func_74745_c(); ++j) {
                NBTTagCompound mt = modifiers.func_150305_b(j);
                AttributeModifier m = new AttributeModifier(mt.func_186857_a("UUID"), mt.func_74779_i("Name"), mt.func_74769_h("Amount"), mt.func_74762_e("Operation"));
                instance.func_188479_b(m.func_111167_a());
                instance.func_111121_a(m);
            }
        }
        NBTTagList list = nbt.func_150295_c("ActiveEffects", 10);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            PotionEffect effect = PotionEffect.func_82722_b(list.func_150305_b(i));
            if (effect != null) potions().put(effect.func_188419_a(), effect);
        }
        if (nbt.func_150297_b("Health", 99)) this.func_70606_j(nbt.func_74760_g("Health"));
        this.field_70172_ad = nbt.func_74765_d("HurtTime");
        this.field_70725_aQ = nbt.func_74765_d("DeathTime");
    }
}
