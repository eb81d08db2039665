// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.util;

import com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPFeral;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityDod;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ParasiteEventEntity {
    private static final Random RAND = new Random();

    // True when the name is listed (exactly, or as "modid:*"); a white/inverted list flips it.
    public static boolean checkName(String name, String[] list, boolean white) {
        boolean found = false;
        if (name != null && list != null) {
            for (String entry : list) {
                if (entry.equals(name) || (entry.endsWith(":*") && name.startsWith(entry.substring(0, entry.length() - 1)))) {
                    found = true;
                    break;
                }
            }
        }
        return found != white;
    }

    public static boolean checkEntity(EntityLivingBase entity, String[] list, boolean white) {
        return checkName(nameOf(entity), list, white);
    }

    private static String nameOf(Entity entity) {
        if (entity instanceof EntityPlayer) return "minecraft:player";
        ResourceLocation key = EntityList.func_191301_a(entity);
        return key == null ? "" : key.toString();
    }

    // Tells every player in the world; the warning level is shown in front of the message.
    public static void alertAllPlayerDim(World worldIn, String message, int warning) {
        for (EntityPlayer player : worldIn.field_73010_i) {
            player.func_145747_a(new TextComponentString("[" + warning + "] " + message));
        }
    }

    // Entries are "victimId;parasiteId", or a bare parasite id that fits any victim.
    private static String pickConversion(String victim, String[] list) {
        if (list == null) return null;
        for (String entry : list) {
            String[] parts = entry.split(";");
            if (parts.length == 2 && parts[0].equals(victim)) return parts[1];
        }
        for (String entry : list) {
            if (!entry.contains(";")) return entry;
        }
        return null;
    }

    // Replaces a living entity with the parasite its entry names. Unless the key is ignored, the
    // entity must carry a non-zero "srpcothimmunity" tag.
    public static void convertEntity(EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K || entityin instanceof EntityParasiteBase) return;
        if (!ignoreKey && (!tags.func_74764_b("srpcothimmunity") || tags.func_74762_e("srpcothimmunity") == 0)) return;
        String id = pickConversion(nameOf(entityin), list);
        if (id == null) return;
        Entity out = EntityList.createEntityByIDFromName(new ResourceLocation(id), world);
        if (out == null) return;
        replace(entityin, out);
    }

    // An infected parasite turns into its feral form; other entities convert by the list.
    public static boolean convertEntityFeral(EntityLivingBase entityin, NBTTagCompound tags, boolean ignoreKey, String[] list) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K) return false;
        Entity out;
        if (entityin instanceof EntityPInfected) {
            EntityPFeral feral = ((EntityPInfected) entityin).getFeral();
            out = feral;
        } else {
            if (!ignoreKey && tags.func_74764_b("srpferalimmune")) return false;
            String id = pickConversion(nameOf(entityin), list);
            out = id == null ? null : EntityList.createEntityByIDFromName(new ResourceLocation(id), world);
        }
        if (out == null) return false;
        replace(entityin, out);
        return true;
    }

    // A parasite from the list takes over the entity, keeping its custom name.
    public static boolean hijackEntity(EntityLivingBase entityin, String[] list) {
        if (entityin.field_70170_p.field_72995_K || list == null || list.length == 0) return false;
        Entity out = EntityList.createEntityByIDFromName(new ResourceLocation(list[RAND.nextInt(list.length)]), entityin.field_70170_p);
        if (out == null) return false;
        if (entityin.func_145818_k_()) out.func_96094_a(entityin.func_95999_t());
        replace(entityin, out);
        return true;
    }

    private static void replace(EntityLivingBase from, Entity to) {
        to.func_82149_j(from);
        from.field_70170_p.func_72838_d(to);
        from.func_70106_y();
    }

    // Spawns one random parasite of the list at the entity, aimed at the target.
    public static boolean spawnFromList(Entity entityin, String[] out, @Nullable EntityLivingBase target) {
        if (entityin.field_70170_p.field_72995_K || out == null || out.length == 0) return false;
        Entity ent = EntityList.createEntityByIDFromName(new ResourceLocation(out[RAND.nextInt(out.length)]), entityin.field_70170_p);
        if (ent == null) return false;
        ent.func_82149_j(entityin);
        if (target != null && ent instanceof EntityLiving) ((EntityLiving) ent).func_70624_b(target);
        return entityin.field_70170_p.func_72838_d(ent);
    }

    // Summons one parasite of the list within range of the summoner.
    public static boolean SummonM(EntityParasiteBase entityin, String[] out, int range, EntityLivingBase target) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K || out == null || out.length == 0) return false;
        Entity ent = EntityList.createEntityByIDFromName(new ResourceLocation(out[RAND.nextInt(out.length)]), world);
        return place(world, ent, range, entityin.field_70165_t, entityin.field_70163_u, entityin.field_70161_v, target, false);
    }

    // Summons one parasite of the list within range of (tx, ty, tz); a pod summon lands at the spot itself.
    public static boolean SummonM(EntityParasiteBase entityin, String[] out, int range, double tx, double ty, double tz, @Nullable EntityLivingBase target, boolean pod) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K || out == null || out.length == 0) return false;
        Entity ent = EntityList.createEntityByIDFromName(new ResourceLocation(out[RAND.nextInt(out.length)]), world);
        return place(world, ent, range, tx, ty, tz, target, pod);
    }

    private static boolean place(World world, @Nullable Entity ent, int range, double tx, double ty, double tz, @Nullable EntityLivingBase target, boolean pod) {
        if (ent == null) return false;
        double dx = pod || range <= 0 ? 0 : RAND.nextInt(range * 2 + 1) - range;
        double dz = pod || range <= 0 ? 0 : RAND.nextInt(range * 2 + 1) - range;
        ent.func_70012_b(tx + dx, ty, tz + dz, RAND.nextFloat() * 360.0F, 0.0F);
        if (target != null && ent instanceof EntityLiving) ((EntityLiving) ent).func_70624_b(target);
        return world.func_72838_d(ent);
    }

    // Places up to stage turrets on free floor within range of the entity.
    public static boolean spawnTurrets(EntityLivingBase entityin, int range, byte type, int stage) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K || range <= 0) return false;
        boolean any = false;
        for (int i = 0; i < stage; i++) {
            BlockPos pos = getFloor(world, entityin.func_180425_c().func_177982_a(RAND.nextInt(range * 2 + 1) - range, 0, RAND.nextInt(range * 2 + 1) - range), range);
            if (pos == null) continue;
            EntityDod turret = new EntityDod(world);
            turret.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
            any |= world.func_72838_d(turret);
        }
        return any;
    }

    // The next form takes the old one's place and health share; the old form is removed.
    public static void spawnNext(EntityParasiteBase entityin, EntityParasiteBase entityout, boolean effects, boolean thunder) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K) return;
        entityout.func_82149_j(entityin);
        if (entityin.func_145818_k_()) entityout.func_96094_a(entityin.func_95999_t());
        world.func_72838_d(entityout);
        if (effects) entityout.particleStatus((byte) 1);
        entityin.func_70106_y();
    }

    // Several parasites fuse into the named one; the merge adds its code as evolution points.
    public static boolean merge(EntityParasiteBase entityin, int code, String name) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K) return false;
        Entity ent = EntityList.func_188429_b(new ResourceLocation(name), world);
        if (!(ent instanceof EntityParasiteBase)) return false;
        spawnNext(entityin, (EntityParasiteBase) ent, true, false);
        return SRPSaveData.get(world).setTotalKills(world.field_73011_w.getDimension(), code, true, world, true);
    }

    // A dead host releases the parasite named by its "srpinsider" tag.
    public static void spawnInsider(EntityLivingBase entity, World world, NBTTagCompound tags) {
        if (world.field_72995_K || !tags.func_74764_b("srpinsider")) return;
        Entity ent = EntityList.func_188429_b(new ResourceLocation(tags.func_74779_i("srpinsider")), world);
        if (!(ent instanceof EntityParasiteBase)) return;
        EntityParasiteBase insider = (EntityParasiteBase) ent;
        insider.copyLocationAndAnglesFrom(entity);
        world.func_72838_d(insider);
    }

    // Spawns each parasite of the list at the entity; name2 becomes their custom name if given.
    public static void spawnM(EntityParasiteBase entityin, String[] out, int particle, boolean cannotDespawn, String name2) {
        World world = entityin.field_70170_p;
        if (world.field_72995_K || out == null) return;
        for (String id : out) {
            Entity ent = EntityList.createEntityByIDFromName(new ResourceLocation(id), world);
            if (ent == null) continue;
            ent.func_82149_j(entityin);
            if (name2 != null && !name2.isEmpty()) ent.func_96094_a(name2);
            if (ent instanceof EntityParasiteBase) {
                ((EntityParasiteBase) ent).cannotDespawn(cannotDespawn);
                if (particle > 0) ((EntityParasiteBase) ent).particleStatus((byte) particle);
            }
            world.func_72838_d(ent);
        }
    }

    // The first position at or below pos (at most range blocks down) with air above a solid block.
    public static BlockPos getFloor(World world, BlockPos pos, int range) {
        BlockPos current = pos;
        for (int i = 0; i <= range; i++) {
            if (world.func_175623_d(current) && !world.func_175623_d(current.func_177977_b())) return current;
            current = current.func_177977_b();
        }
        return null;
    }

    // Chance of a reinforcement (beckon) for the world's current phase.
    public static float getRSchance(World world) {
        switch (SRPSaveData.get(world).getEvolutionPhase(world.field_73011_w.getDimension())) {
            case 1: return (float) SRPConfigSystems.reinforcementSystemChanceOne;
            case 2: return (float) SRPConfigSystems.reinforcementSystemChanceTwo;
            case 3: return (float) SRPConfigSystems.reinforcementSystemChanceThree;
            case 4: return (float) SRPConfigSystems.reinforcementSystemChanceFour;
            case 5: return (float) SRPConfigSystems.reinforcementSystemChanceFive;
            case 6: return (float) SRPConfigSystems.reinforcementSystemChanceSix;
            case 7: return (float) SRPConfigSystems.reinforcementSystemChanceSeven;
            case 8: case 9: case 10: return (float) SRPConfigSystems.reinforcementSystemChanceEight;
            default: return 0.0F;
        }
    }

    public static int getScentReactionBonus(byte phase) {
        return Math.max(0, phase) * 10;
    }

    // A scent marks the killer of the dead entity for the parasites.
    public static void leaveScent(World world, DamageSource source, EntityLivingBase dead) {
        if (world.field_72995_K || !SRPConfigSystems.useScent || !(source.func_76346_g() instanceof EntityLivingBase)) return;
        EntityParasiticScent scent = new EntityParasiticScent(world);
        scent.func_82149_j(dead);
        scent.setTargetToKill((EntityLivingBase) source.func_76346_g(), true);
        world.func_72838_d(scent);
    }

    // With the phase's reinforcement chance, a beckon grows where the entity died.
    public static void spawnBeckon(World world, DamageSource source, EntityLivingBase dead) {
        if (world.field_72995_K || RAND.nextFloat() >= getRSchance(world)) return;
        EntityVenkrol beckon = new EntityVenkrol(world);
        beckon.func_82149_j(dead);
        world.func_72838_d(beckon);
    }

    // Orb entries are "ally;duration;amplifier;potionId;chance;split": ally 0 hits non-parasites,
    // 1 helps parasites, anything else the owner; split 1 divides the duration among the targets.
    public static void orbApplyEffects(EntityLivingBase base, EntityParasiteBase owner, String[] effects, int targets) {
        for (String entry : effects) {
            String[] f = entry.split(";");
            if (f.length != 6) continue;
            try {
                int ally = Integer.parseInt(f[0]);
                int duration = Integer.parseInt(f[1]);
                int amplifier = Integer.parseInt(f[2]);
                Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(f[3]));
                if (potion == null || RAND.nextInt(100) >= Integer.parseInt(f[4])) continue;
                if (Integer.parseInt(f[5]) == 1 && targets > 0) duration /= targets;
                EntityLivingBase receiver = ally == 0 ? (base instanceof EntityParasiteBase ? null : base)
                        : ally == 1 ? (base instanceof EntityParasiteBase ? base : null) : owner;
                if (receiver != null) receiver.func_70690_d(new PotionEffect(potion, duration, amplifier));
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
