// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.Entity): written from the mod's calls; not the real class.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraft.util.EnumFacing;

public abstract class Entity implements ICommandSender {
    private static int nextEntityId;

    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70122_E, field_70123_F, field_70133_I, field_70128_L, field_70145_X;
    public boolean field_70156_m, field_70158_ak, field_70160_al;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F, field_70143_R, field_70138_W;
    public int field_70172_ad, field_70173_aa, field_71093_bK;
    protected boolean field_70178_ae;
    protected Random field_70146_Z = new Random();
    protected EntityDataManager field_70180_af;

    private int entityId = nextEntityId++;
    /**
     * Built from two raw random longs, without the version 4 UUID bits that Minecraft sets on
     * entity UUIDs.
     */
    private UUID uuid = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private int fire;
    /**
     * These are plain fields here; in Minecraft sneaking, invisible and glowing are bits of a
     * synced data-manager byte.
     */
    private boolean sneaking, invisible, noGravity, invulnerable, glowing, inWeb;
    private String customName = "";
    private boolean alwaysRenderName;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<Entity>();
    private NBTTagCompound customEntityData;
    private boolean addedToWorld;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<ResourceLocation, ICapabilityProvider>();

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
        if (worldIn != null && worldIn.field_73011_w != null) this.field_71093_bK = worldIn.field_73011_w.getDimension();
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    public void func_184206_a(DataParameter<?> key) {
    }

    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        // Fire only counts down here, four ticks at a time when immune; Minecraft also deals one
        // point of fire damage every 20 burning ticks.
        if (this.fire > 0) {
            if (this.field_70178_ae) this.fire = Math.max(0, this.fire - 4);
            else this.fire--;
        }
        if (this.field_70172_ad > 0) this.field_70172_ad--;
        if (this.field_70163_u < -64.0D) this.func_70076_C();
        this.field_70173_aa++;
    }

    protected void func_70076_C() {
        this.func_70106_y();
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source)) return false;
        this.func_70018_K();
        return false;
    }

    public void func_70018_K() {
        this.field_70133_I = true;
    }

    public int func_145782_y() {
        return entityId;
    }

    /** A client's copy takes the id the server gave the entity. */
    public void func_145769_d(int id) {
        this.entityId = id;
    }

    public UUID getPersistentID() {
        return uuid;
    }

    public void func_184221_a(UUID uniqueId) {
        this.uuid = uniqueId;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
    }

    public Vec3d func_174791_d() {
        return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public Vec3d func_174824_e(float partialTicks) {
        double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks;
        double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks;
        double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks;
        return new Vec3d(x, y + this.func_70047_e(), z);
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float w = this.field_70130_N / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.func_70101_b(yaw, pitch);
        this.func_70107_b(x, y, z);
    }

    public void func_82149_j(Entity entityIn) {
        this.func_70012_b(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, entityIn.field_70177_z, entityIn.field_70125_A);
    }

    /** Deobfuscated-name twin of func_82149_j: the name mixin @At targets use. */
    public void copyLocationAndAnglesFrom(Entity entityIn) {
        this.func_82149_j(entityIn);
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    protected void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70110_aj() {
        this.inWeb = true;
        this.field_70143_R = 0.0F;
    }

    /**
     * Collision here tests single block points, below for falls and at the destination for
     * sideways moves; Minecraft sweeps the bounding box, steps up and applies block effects.
     */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        if (this.inWeb) {
            this.inWeb = false;
            x *= 0.25D;
            y *= 0.05000000074505806D;
            z *= 0.25D;
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
        }
        this.field_70123_F = false;
        if (!this.field_70145_X) {
            if (y < 0 && this.solidAt(this.field_70165_t, this.field_70163_u + y, this.field_70161_v)) {
                y = Math.floor(this.field_70163_u + y) + 1.0D - this.field_70163_u;
                if (y > 0) y = 0;
                this.field_70181_x = 0.0D;
            }
            if ((x != 0 || z != 0) && this.solidAt(this.field_70165_t + x, this.field_70163_u + y, this.field_70161_v + z)) {
                x = 0;
                z = 0;
                this.field_70123_F = true;
            }
        }
        this.field_70122_E = !this.field_70145_X && this.solidAt(this.field_70165_t + x, this.field_70163_u + y - 0.01D, this.field_70161_v + z);
        this.func_70107_b(this.field_70165_t + x, this.field_70163_u + y, this.field_70161_v + z);
    }

    private boolean solidAt(double x, double y, double z) {
        return this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_191058_s();
    }

    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.field_70160_al = true;
    }

    public void func_70108_f(Entity entityIn) {
        // Minecraft treats entities that share a lowest mount as riding together and does not push
        // an entity that has passengers; here only a direct mount link is checked.
        if (this.ridingTogether(entityIn) || entityIn.field_70145_X || this.field_70145_X) return;
        double dx = entityIn.field_70165_t - this.field_70165_t;
        double dz = entityIn.field_70161_v - this.field_70161_v;
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01D) {
            max = Math.sqrt(max);
            dx = dx / max * Math.min(1.0D, 1.0D / max) * 0.05D;
            dz = dz / max * Math.min(1.0D, 1.0D / max) * 0.05D;
            this.func_70024_g(-dx, 0.0D, -dz);
            entityIn.func_70024_g(dx, 0.0D, dz);
        }
    }

    private boolean ridingTogether(Entity other) {
        return this.ridingEntity == other || other.ridingEntity == this;
    }

    public float func_70032_d(Entity entityIn) {
        return (float) Math.sqrt(this.func_70068_e(entityIn));
    }

    public double func_70068_e(Entity entityIn) {
        return this.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public double func_174831_c(BlockPos pos) {
        double dx = pos.func_177958_n() + 0.5D - this.field_70165_t;
        double dy = pos.func_177956_o() + 0.5D - this.field_70163_u;
        double dz = pos.func_177952_p() + 0.5D - this.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public AxisAlignedBB func_184177_bl() {
        return this.func_174813_aQ();
    }

    public Vec3d func_70040_Z() {
        return this.func_70676_i(1.0F);
    }

    public Vec3d func_70676_i(float partialTicks) {
        float pitch = this.field_70125_A, yaw = this.field_70177_z;
        if (partialTicks != 1.0F) {
            pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
            yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
        }
        double f = Math.cos(-yaw * 0.017453292F - Math.PI);
        double f1 = Math.sin(-yaw * 0.017453292F - Math.PI);
        double f2 = -Math.cos(-pitch * 0.017453292F);
        double f3 = Math.sin(-pitch * 0.017453292F);
        return new Vec3d(f1 * f2, f3, f * f2);
    }

    public float func_70047_e() {
        return this.field_70131_O * 0.85F;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70027_ad() {
        return this.fire > 0 && !this.field_70178_ae;
    }

    public void func_70015_d(int seconds) {
        // Minecraft shortens this time for living entities by their fire-protection level; no such
        // reduction happens here.
        this.fire = Math.max(this.fire, seconds * 20);
    }

    public void func_70066_B() {
        this.fire = 0;
    }

    public boolean func_70045_F() {
        return this.field_70178_ae;
    }

    public boolean func_70090_H() {
        // Only the block at the entity's position is tested, with no water push, fall reset or
        // extinguish; Minecraft checks the entity's bounding box against water.
        return this.func_70072_I();
    }

    public boolean func_70072_I() {
        BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        return this.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
    }

    public boolean func_70094_T() {
        if (this.field_70145_X) return false;
        // One point at eye height is tested; Minecraft tests eight points around the eyes.
        BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        return this.field_70170_p.func_180495_p(pos).func_191058_s();
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public boolean func_98034_c(EntityPlayer player) {
        // Minecraft returns false for spectators and for teammates allowed to see friendly
        // invisibles; this stub ignores the player.
        return this.func_82150_aj();
    }

    public boolean func_184202_aL() {
        return glowing;
    }

    public boolean func_189652_ae() {
        return noGravity;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean func_190530_aW() {
        return invulnerable;
    }

    public boolean func_180431_b(DamageSource source) {
        // Minecraft also lets creative-mode players hurt an invulnerable entity; here only
        // out-of-world damage gets through.
        return this.invulnerable && source != DamageSource.field_76380_i;
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_70104_M() {
        return false;
    }

    public float func_70111_Y() {
        return 0.0F;
    }

    protected boolean func_70041_e_() {
        return true;
    }

    public boolean func_70112_a(double distance) {
        double d = (this.boundingBox.field_72336_d - this.boundingBox.field_72340_a + this.boundingBox.field_72337_e - this.boundingBox.field_72338_b
                + this.boundingBox.field_72334_f - this.boundingBox.field_72339_c) / 3.0D * 64.0D;
        return distance < d * d;
    }

    public float func_70013_c() {
        return 1.0F;
    }

    public int func_70070_b() {
        return 15728880;
    }

    public void func_70103_a(byte id) {
    }

    public void func_180430_e(float distance, float damageMultiplier) {
        this.field_70143_R = 0.0F;
    }

    /** A player's right click on this entity; true when the entity took it. */
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    public void func_70074_a(EntityLivingBase entityLivingIn) {
    }

    // riding

    @Nullable
    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    public List<Entity> func_184188_bt() {
        return Collections.unmodifiableList(passengers);
    }

    @Nullable
    public Entity func_184179_bs() {
        // Minecraft's Entity returns null here and only rideable subclasses pick a passenger; this
        // stub returns the first passenger.
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public Entity func_184208_bv() {
        Entity e = this;
        while (e.ridingEntity != null) e = e.ridingEntity;
        return e;
    }

    public boolean func_184186_bw() {
        Entity e = this.func_184179_bs();
        // Minecraft allows steering only when the controlling player is the local user; this stub
        // accepts any player passenger.
        return e instanceof EntityPlayer || !this.field_70170_p.field_72995_K;
    }

    public boolean func_184205_a(Entity entityIn, boolean force) {
        for (Entity e = entityIn; e != null; e = e.ridingEntity) {
            if (e == this) return false;
        }
        // force is ignored; Minecraft mounts only when forced or when canBeRidden and
        // canFitPassenger allow it, and Forge posts a cancellable mount event.
        if (this.func_184218_aH()) this.func_184210_p();
        this.ridingEntity = entityIn;
        entityIn.passengers.add(this);
        entityIn.func_184232_k(this);
        return true;
    }

    public void func_184210_p() {
        if (this.ridingEntity != null) {
            Entity old = this.ridingEntity;
            this.ridingEntity = null;
            old.passengers.remove(this);
        }
    }

    public void func_184232_k(Entity passenger) {
        if (passengers.contains(passenger)) {
            passenger.func_70107_b(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.75D, this.field_70161_v);
        }
    }

    // names, chat, sounds

    public String func_70005_c_() {
        if (this.func_145818_k_()) return customName;
        String s = EntityList.func_75621_b(this);
        // Minecraft translates this key; the stub returns it untranslated.
        return "entity." + (s == null ? "generic" : s) + ".name";
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    public void func_96094_a(String name) {
        this.customName = name;
    }

    public String func_95999_t() {
        return customName;
    }

    public boolean func_145818_k_() {
        return !customName.isEmpty();
    }

    public void func_174805_g(boolean alwaysRenderNameTag) {
        this.alwaysRenderName = alwaysRenderNameTag;
    }

    public String func_70022_Q() {
        ResourceLocation key = EntityList.func_191301_a(this);
        return key == null ? null : key.toString();
    }

    public void func_145747_a(ITextComponent component) {
    }

    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public Entity func_174793_f() {
        return this;
    }

    /**
     * Empty here; Minecraft plays the sound in the world at the entity unless it is silent.
     */
    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
    }

    /** Deobfuscated-name twin of func_184185_a: the name mixin @At targets use. */
    public void playSound(SoundEvent soundIn, float volume, float pitch) {
        this.func_184185_a(soundIn, volume, pitch);
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    public void func_184174_b(boolean dropWhenDead) {
    }

    // items

    @Nullable
    public EntityItem func_145779_a(Item itemIn, int size) {
        return this.dropStack(new ItemStack(itemIn, size, 0), 0.0F);
    }

    @Nullable
    private EntityItem dropStack(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
        item.func_174869_p();
        // Forge's version adds the item to the captured drops instead while drops are being
        // captured; this stub always spawns it.
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    public Iterable<ItemStack> func_184214_aD() {
        return Collections.emptyList();
    }

    public Iterable<ItemStack> func_184193_aE() {
        return Collections.emptyList();
    }

    // NBT and Forge extras

    protected NBTTagList func_70087_a(double... numbers) {
        NBTTagList list = new NBTTagList();
        for (double d : numbers) list.func_74742_a(new NBTTagDouble(d));
        return list;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public boolean isAddedToWorld() {
        return addedToWorld;
    }

    public void onAddedToWorld() {
        addedToWorld = true;
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        ResourceLocation id = EntityList.func_191301_a(this);
        if (id != null) nbt.func_74778_a("id", id.toString());
        nbt.func_74782_a("Pos", this.func_70087_a(this.field_70165_t, this.field_70163_u, this.field_70161_v));
        nbt.func_74782_a("Motion", this.func_70087_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        // Rotation is written, and read back, as a double list here; Minecraft uses a float list.
        nbt.func_74782_a("Rotation", this.func_70087_a(this.field_70177_z, this.field_70125_A));
        nbt.func_74776_a("FallDistance", this.field_70143_R);
        nbt.func_74777_a("Fire", (short) this.fire);
        nbt.func_74757_a("OnGround", this.field_70122_E);
        nbt.func_74757_a("Invulnerable", this.invulnerable);
        nbt.func_186854_a("UUID", this.uuid);
        if (this.func_145818_k_()) nbt.func_74778_a("CustomName", this.customName);
        if (this.alwaysRenderName) nbt.func_74757_a("CustomNameVisible", true);
        // Minecraft saves no sneaking flag but writes air, dimension, tags and passengers, which
        // are absent here.
        if (this.sneaking) nbt.func_74757_a("Sneaking", true);
        if (this.noGravity) nbt.func_74757_a("NoGravity", true);
        if (this.glowing) nbt.func_74757_a("Glowing", true);
        if (customEntityData != null) nbt.func_74782_a("ForgeData", customEntityData.func_74737_b());
        NBTTagCompound caps = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            if (e.getValue() instanceof INBTSerializable) caps.func_74782_a(e.getKey().toString(), ((INBTSerializable<?>) e.getValue()).serializeNBT());
        }
        if (!caps.func_82582_d()) nbt.func_74782_a("ForgeCaps", caps);
        this.func_70014_b(nbt);
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        NBTTagList pos = nbt.func_150295_c("Pos", 6);
        NBTTagList motion = nbt.func_150295_c("Motion", 6);
        NBTTagList rotation = nbt.func_150295_c("Rotation", 6);
        // Minecraft zeroes any motion component above 10 in size when loading; no clamp is applied
        // here.
        this.field_70159_w = motion.func_150309_d(0);
        this.field_70181_x = motion.func_150309_d(1);
        this.field_70179_y = motion.func_150309_d(2);
        this.func_70012_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2),
                (float) rotation.func_150309_d(0), (float) rotation.func_150309_d(1));
        this.field_70143_R = nbt.func_74760_g("FallDistance");
        this.fire = nbt.func_74765_d("Fire");
        this.field_70122_E = nbt.func_74767_n("OnGround");
        this.invulnerable = nbt.func_74767_n("Invulnerable");
        if (nbt.func_186855_b("UUID")) this.uuid = nbt.func_186857_a("UUID");
        this.customName = nbt.func_74779_i("CustomName");
        this.alwaysRenderName = nbt.func_74767_n("CustomNameVisible");
        this.sneaking = nbt.func_74767_n("Sneaking");
        this.noGravity = nbt.func_74767_n("NoGravity");
        this.glowing = nbt.func_74767_n("Glowing");
        if (nbt.func_74764_b("ForgeData")) customEntityData = nbt.func_74775_l("ForgeData");
        NBTTagCompound caps = nbt.func_74775_l("ForgeCaps");
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            String key = e.getKey().toString();
            if (e.getValue() instanceof INBTSerializable && caps.func_74764_b(key)) {
                @SuppressWarnings("unchecked")
                INBTSerializable<NBTBase> s = (INBTSerializable<NBTBase>) e.getValue();
                s.deserializeNBT(caps.func_74781_a(key));
            }
        }
        this.func_70037_a(nbt);
    }

    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) {
            if (p.hasCapability(capability, facing)) return true;
        }
        return false;
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) {
            if (p.hasCapability(capability, facing)) return p.getCapability(capability, facing);
        }
        return null;
    }

    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
        // forSpawnCount is ignored; Forge returns false when it is set for a living entity that
        // never despawns.
        return type.func_75598_a().isAssignableFrom(this.getClass());
    }
}
