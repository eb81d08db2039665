package com.calvaro.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public class RaytraceUtil
{
    // convert degrees to radians
    public static double toRadians(double angle)
    {
        // Same as Math.toRadians up to rounding: 90 gives PI/2 and 180 gives PI.
        return Math.PI*angle/180;
    }

    // probe a point some distance away from the player, following caller's eyes
    public static Vec3d getFaceRay(Entity caller, double distance)
    {
        // Returns an offset only; the caller's position is not added. Yaw 0 and pitch 0 point
        // along +Z. Yaw 90 with pitch 0 gives (-distance, 0, 0). A positive pitch gives a negative
        // Y.
        float yaw = caller.field_70177_z;
        float pitch = caller.field_70125_A;
        return new Vec3d(
            -1 * Math.sin(toRadians(yaw)) * Math.cos(toRadians(pitch)) * distance,
            -1 * Math.sin(toRadians(pitch)) * distance,
            Math.cos(toRadians(yaw)) * Math.cos(toRadians(pitch)) * distance
        );
    }

    /**
     * Y is forced to 0, so the result never has a vertical part. Pitch still enters the X and Z
     * terms before func_72432_b and func_186678_a(distance) are applied.
     */
    public static Vec3d getFaceRayXZ(Entity caller, double distance)
    {
        float yaw = caller.field_70177_z;
        float pitch = caller.field_70125_A;
        return new Vec3d(
            -1 * Math.sin(toRadians(yaw)) * Math.cos(toRadians(pitch)),
            0,
            Math.cos(toRadians(yaw)) * Math.cos(toRadians(pitch))
        ).func_72432_b().func_186678_a(distance);
    }

    // probe endpoint of ray from the player
    public static Vec3d getRayTracePos(Entity caller, double distance)
    {
        // Unlike getFaceRay, this returns an absolute point: the eye-level start plus the look
        // offset, cut short at the first block the trace reports.
        float yaw = caller.field_70177_z;
        float pitch = caller.field_70125_A;
        Vec3d callerPos = caller.func_174791_d();
        // The start is the position raised by func_70047_e on Y only; X and Z are unchanged.
        Vec3d callerEyes = new Vec3d(callerPos.field_72450_a, callerPos.field_72448_b + caller.func_70047_e(), callerPos.field_72449_c);

        Vec3d increment = new Vec3d(
            -1 * Math.sin(toRadians(yaw)) * Math.cos(toRadians(pitch)) * distance,
            -1 * Math.sin(toRadians(pitch)) * distance,
            Math.cos(toRadians(yaw)) * Math.cos(toRadians(pitch)) * distance
        );

        Vec3d endpoint = callerEyes.func_178787_e(increment);
        // When the block trace reports a hit, the end moves back to that hit vector, so the result
        // never lies past that block.
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        return endpoint;
    }

	/**
     * Retrieves the entities looked at by an entity.
     * @param caller Entity which will send the trace
     * @param distance Distance of the raytrace
     * @return List of all entities that were hit, sorted by distance.
     */
    public static RaytraceUtil.TraceResult<Entity> rayTrace(Entity caller, double distance)
    {
        return rayTrace(caller, distance, Entity.class);
    }

    /**
     * Same steps as the overload without pred. The caller and any entity that pred rejects are
     * skipped before their box is tested.
     */
    public static <T extends Entity> RaytraceUtil.TraceResult<T> rayTrace(Entity caller, double distance, Predicate<T> pred, Class<T> clazz)
    {
        Vec3d callerEyes = caller.func_174824_e(1.0F);
        Vec3d increment = caller.func_70040_Z().func_186678_a(distance);

        // The endpoint is cut at the first block hit, which keeps entities behind that block out
        // of both the candidate box and the segment test.
        Vec3d endpoint = callerEyes.func_178787_e(increment);
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        // Coarse filter only. Candidates come from the box spanned by the eye point and the
        // endpoint. AxisAlignedBB orders each axis itself, so rays toward negative axes still give
        // a valid box. The segment test below decides what counts as a hit.
        List<? extends T> entities = getEntities(caller.field_70170_p, callerEyes, endpoint, clazz);
        List<T> hits = new ArrayList<>();
        for (T entity : entities)
        {
            if (entity == caller || !pred.test(entity))
                continue;

            // Each candidate box, adjusted by the entity's func_70111_Y, is intersected with the
            // segment from the eye point to the endpoint; a null result means a miss.
            AxisAlignedBB bb = entity.func_174813_aQ();
            float entBorder = entity.func_70111_Y();
            bb = bb.func_72321_a(entBorder, entBorder, entBorder);
            RayTraceResult result = bb.func_72327_a(callerEyes, endpoint);
            if (result != null)
                hits.add(entity);
        }

        // Sorted ascending by caller.func_70068_e, so index 0 is the nearest hit by that measure.
        // The caller was already excluded.
        hits.sort(Comparator.comparingDouble(caller::func_70068_e));
        // The endpoint is returned even with no hits, so callers always get the trace's stopping
        // point.
        return new TraceResult<>(hits, endpoint, clazz);
    }

	/**
     * Retrieves the entities looked at by an entity.
     * @param caller Entity which will send the trace
     * @param distance Distance of the raytrace
     * @return List of all entities that were hit, sorted by distance.
     */
    public static <T extends Entity> RaytraceUtil.TraceResult<T> rayTrace(Entity caller, double distance, Class<T> clazz)
    {
        // Same steps as the predicate overload, with no pred check.
        Vec3d callerEyes = caller.func_174824_e(1.0F);
        Vec3d increment = caller.func_70040_Z().func_186678_a(distance);

        Vec3d endpoint = callerEyes.func_178787_e(increment);
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        List<? extends T> entities = getEntities(caller.field_70170_p, callerEyes, endpoint, clazz);
        List<T> hits = new ArrayList<>();
        for (T entity : entities)
        {
            if (entity == caller)
                continue;

            AxisAlignedBB bb = entity.func_174813_aQ();
            float entBorder = entity.func_70111_Y();
            bb = bb.func_72321_a(entBorder, entBorder, entBorder);
            RayTraceResult result = bb.func_72327_a(callerEyes, endpoint);
            if (result != null)
                hits.add(entity);
        }

        hits.sort(Comparator.comparingDouble(caller::func_70068_e));
        return new TraceResult<>(hits, endpoint, clazz);
    }

	/**
     * Retrieves the nearest entity looked at by an entity.
     * @param caller Entity which will send the trace
     * @param distance Distance of the raytrace
     * @return Result holding the nearest entity that was hit, if any.
     */
    public static <T extends Entity> RaytraceUtil.TraceResult<T> rayTraceNearest(Entity caller, double distance, double width, Predicate<T> pred, Class<T> clazz)
    {
        // Widths below 1.0 are raised to 1.0, so 0 and 0.5 both act as 1.0. Width applies only in
        // the hit test below. Candidates still come from the box spanned by the eye point and the
        // endpoint.
        if (width < 1.0)
            width = 1.0;

        Vec3d callerEyes = caller.func_174824_e(1.0F);
        Vec3d increment = caller.func_70040_Z().func_186678_a(distance);

        Vec3d endpoint = callerEyes.func_178787_e(increment);
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        List<? extends T> entities = getEntities(caller.field_70170_p, callerEyes, endpoint, clazz);
        T target = null;
        for (T entity : entities)
        {
            if (entity == caller || !pred.test(entity))
                continue;

            AxisAlignedBB bb = entity.func_174813_aQ();
            float entBorder = entity.func_70111_Y();
            // After the func_70111_Y adjustment, the box also goes through func_186662_g(width)
            // before the segment test.
            bb = bb.func_72321_a(entBorder, entBorder, entBorder).func_186662_g(width);
            RayTraceResult result = bb.func_72327_a(callerEyes, endpoint);
            if (result != null)
            {
                // Keeps the hit with the smallest func_70032_d to the caller. The strict < keeps
                // the earlier entity in list order on a tie.
                if (target == null)
                    target = entity;
                else if (entity.func_70032_d(caller) < target.func_70032_d(caller))
                    target = entity;
            }
        }

        // A null target becomes an empty list inside TraceResult, never a list holding null.
        return new TraceResult<>(target, endpoint, clazz);
    }

	/**
     * Retrieves the nearest entity looked at by an entity.
     * @param caller Entity which will send the trace
     * @param distance Distance of the raytrace
     * @return Result holding the nearest entity that was hit, if any.
     */
    public static <T extends Entity> RaytraceUtil.TraceResult<T> rayTraceNearest(Entity caller, double distance, double width, Class<T> clazz)
    {
        // Same clamp and steps as the predicate overload, with no pred check.
        if (width < 1.0)
            width = 1.0;

        Vec3d callerEyes = caller.func_174824_e(1.0F);
        Vec3d increment = caller.func_70040_Z().func_186678_a(distance);

        Vec3d endpoint = callerEyes.func_178787_e(increment);
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        List<? extends T> entities = getEntities(caller.field_70170_p, callerEyes, endpoint, clazz);
        T target = null;
        for (T entity : entities)
        {
            if (entity == caller)
                continue;

            AxisAlignedBB bb = entity.func_174813_aQ();
            float entBorder = entity.func_70111_Y();
            bb = bb.func_72321_a(entBorder, entBorder, entBorder).func_186662_g(width);
            RayTraceResult result = bb.func_72327_a(callerEyes, endpoint);
            if (result != null)
            {
                if (target == null)
                    target = entity;
                else if (entity.func_70032_d(caller) < target.func_70032_d(caller))
                    target = entity;
            }
        }

        return new TraceResult<>(target, endpoint, clazz);
    }

	/**
     * Retrieves the nearest entity looked at by an entity.
     * @param caller Entity which will send the trace
     * @param distance Distance of the raytrace
     * @return Result holding the nearest entity that was hit, if any.
     */
    public static <T extends Entity> RaytraceUtil.TraceResult<T> rayTraceNearest(Entity caller, double distance, Predicate<T> pred, Class<T> clazz)
    {
        // Nearest-hit search with no width: hit boxes get only the func_70111_Y adjustment.
        Vec3d callerEyes = caller.func_174824_e(1.0F);
        Vec3d increment = caller.func_70040_Z().func_186678_a(distance);

        Vec3d endpoint = callerEyes.func_178787_e(increment);
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        List<? extends T> entities = getEntities(caller.field_70170_p, callerEyes, endpoint, clazz);
        T target = null;
        for (T entity : entities)
        {
            if (entity == caller || !pred.test(entity))
                continue;

            AxisAlignedBB bb = entity.func_174813_aQ();
            float entBorder = entity.func_70111_Y();
            bb = bb.func_72321_a(entBorder, entBorder, entBorder);
            RayTraceResult result = bb.func_72327_a(callerEyes, endpoint);
            if (result != null)
            {
                if (target == null)
                    target = entity;
                else if (entity.func_70032_d(caller) < target.func_70032_d(caller))
                    target = entity;
            }
        }

        return new TraceResult<>(target, endpoint, clazz);
    }

	/**
     * Retrieves the nearest entity looked at by an entity.
     * @param caller Entity which will send the trace
     * @param distance Distance of the raytrace
     * @return Result holding the nearest entity that was hit, if any.
     */
    public static <T extends Entity> RaytraceUtil.TraceResult<T> rayTraceNearest(Entity caller, double distance, Class<T> clazz)
    {
        // Same as the overload above, without pred; only the caller itself is skipped.
        Vec3d callerEyes = caller.func_174824_e(1.0F);
        Vec3d increment = caller.func_70040_Z().func_186678_a(distance);

        Vec3d endpoint = callerEyes.func_178787_e(increment);
        RayTraceResult blockHit = caller.field_70170_p.func_147447_a(callerEyes, endpoint, false, true, false);
        if (blockHit != null)
            endpoint = blockHit.field_72307_f;

        List<? extends T> entities = getEntities(caller.field_70170_p, callerEyes, endpoint, clazz);
        T target = null;
        for (T entity : entities)
        {
            if (entity == caller)
                continue;

            AxisAlignedBB bb = entity.func_174813_aQ();
            float entBorder = entity.func_70111_Y();
            bb = bb.func_72321_a(entBorder, entBorder, entBorder);
            RayTraceResult result = bb.func_72327_a(callerEyes, endpoint);
            if (result != null)
            {
                if (target == null)
                    target = entity;
                else if (entity.func_70032_d(caller) < target.func_70032_d(caller))
                    target = entity;
            }
        }

        return new TraceResult<>(target, endpoint, clazz);
    }
	
	/**
     * Retrieves list of entities surrounding passed entity caller
     * 
     * @param caller
     *            Entity which is at the center of the box
     * @param radius
     *            Radius in which to search
     * @return List of all entities that could be found
     */
    public static List<Entity> getEntities(Entity caller, double radius)
    {
        // A cube centred on the caller's field_70165_t, field_70163_u and field_70161_v, with edge
        // 2 * radius. The caller is not excluded from the result.
        return caller.field_70170_p.func_72872_a(Entity.class, new AxisAlignedBB(
                caller.field_70165_t - radius, caller.field_70163_u - radius, caller.field_70161_v - radius,
                caller.field_70165_t + radius, caller.field_70163_u + radius, caller.field_70161_v + radius));
    }

    /**
     * Retrieves list of entities surrounding passed position
     *
     * @param world
     *            World which houses the entities
     * @param pos
     *            Position which is at the center of the box
     * @param radius
     *            Radius in which to search
     * @return List of all entities that could be found
     */
    public static <T extends Entity> List<T> getEntities(World world, BlockPos pos, double radius, Class<T> clazz)
    {
        // Centred on the block centre (+0.5). For pos (2, 64, -3) and radius 1 the box spans X 1.5
        // to 3.5, Y 63.5 to 65.5 and Z -3.5 to -1.5.
        return world.func_72872_a(clazz, new AxisAlignedBB(
                pos.func_177958_n() + 0.5 - radius,  pos.func_177956_o() + 0.5 - radius, pos.func_177952_p() + 0.5 - radius,
                pos.func_177958_n() + 0.5 + radius,  pos.func_177956_o() + 0.5 + radius, pos.func_177952_p() + 0.5 + radius));
    }

    public static <T extends Entity> List<T> getEntities(World world, BlockPos pos, double radius, Class<T> clazz, Predicate<T> pred)
    {
        // Same box as the overload above, with pred passed to the world query.
        return world.func_175647_a(clazz, new AxisAlignedBB(
                pos.func_177958_n() + 0.5 - radius,  pos.func_177956_o() + 0.5 - radius, pos.func_177952_p() + 0.5 - radius,
                pos.func_177958_n() + 0.5 + radius,  pos.func_177956_o() + 0.5 + radius, pos.func_177952_p() + 0.5 + radius), pred::test);
    }

	/**
     * Retrieves list of entities surrounding passed entity caller
     * 
     * @param caller
     *            Entity which is at the center of the box
     * @param radius
     *            Radius in which to search
     * @param clazz
     *            Entity class to search for
     * @return List of all entities that could be found
     */
    public static <T extends Entity> List<T> getEntities(Entity caller, double radius, Class<T> clazz)
    {
        return caller.field_70170_p.func_72872_a(clazz, new AxisAlignedBB(
                caller.field_70165_t - radius, caller.field_70163_u - radius, caller.field_70161_v - radius,
                caller.field_70165_t + radius, caller.field_70163_u + radius, caller.field_70161_v + radius));
    }

    /**
     * Retrieves list of entities in a radius around the caller
     *
     * @param caller
     *            Entity whose world will be searched
     * @param radius
     *            Radius in which to search
     * @return List of all entities that could be found
     */
    public static <T extends Entity> List<T> getEntities(Entity caller, double radius, Class<T> clazz, Predicate<T> predicate)
    {
        return caller.field_70170_p.func_175647_a(clazz, new AxisAlignedBB(
                caller.field_70165_t - radius, caller.field_70163_u - radius, caller.field_70161_v - radius,
                caller.field_70165_t + radius, caller.field_70163_u + radius, caller.field_70161_v + radius), predicate::test);
    }

	/**
     * Retrieves list of entities surrounding the point offset from caller's
     * position
     * 
     * @param caller
     *            Entity which serves as the base for the offset
     * @param radius
     *            Radius in which to search
     * @param offsetX
     *            Offset of the entitywise center point of search
     * @param offsetY
     *            Offset of the entitywise center point of search
     * @param offsetZ
     *            Offset of the entitywise center point of search
     * @return List of all entities that could be found
     */
    public static List<Entity> getEntities(Entity caller, double radius, double offsetX, double offsetY,
            double offsetZ)
    {
        // The centre is the caller's position shifted by the offsets. With offsetY 1 and radius 2,
        // Y spans posY - 1 to posY + 3.
        return caller.field_70170_p.func_72872_a(Entity.class, new AxisAlignedBB(
                caller.field_70165_t + offsetX - radius, caller.field_70163_u + offsetY - radius, caller.field_70161_v + offsetZ - radius,
                caller.field_70165_t + offsetX + radius, caller.field_70163_u + offsetY + radius, caller.field_70161_v + offsetZ + radius));
    }

	/**
     * Retrieves list of entities in a radius around specified coordinate
     *
     * @param world
     *            World which will be used to find entities
     * @param x
     *            X coordinate
     * @param y
     *            Y coordinate
     * @param z
     *            Z coordinate
     * @param radius
     *            Radius in which to search
     * @return List of all entities that could be found
     */
    public static List<Entity> getEntities(World world, double x, double y, double z, double radius)
    {
        return world.func_72872_a(Entity.class, new AxisAlignedBB(
                x - radius, y - radius, z - radius,
                x + radius, y + radius, z + radius));
    }
	
	/**
     * Retrieves list of entities in a region around specified coordinate
     *
     * @param world
     *            World which will be used to find entities
     * @param x
     *            X coordinate
     * @param y
     *            Y coordinate
     * @param z
     *            Z coordinate
     * @param radius
     *            Radius in which to search
     * @return List of all entities that could be found
     */
    public static <T extends Entity> List<T> getEntities(World world, double x, double y, double z, double radius, Class<T> clazz)
    {
        return world.func_72872_a(clazz, new AxisAlignedBB(
                x - radius, y - radius, z - radius,
                x + radius, y + radius, z + radius));
    }
	
	/**
     * Retrieves list of entities in an AABB
     *
     * @param world
     *            World which will be used to find entities
     * @param start
     *            Starting point to define AABB
     * @param end
     *            Ending point to define AABB
     * @return List of all entities that could be found in that rectangular prism range
     */
    public static <T extends Entity> List<T> getEntities(World world, Vec3d start, Vec3d end, Class<T> clazz)
    {
        // start and end are opposite corners in either order; AxisAlignedBB sorts each axis into
        // min and max.
        return world.func_72872_a(clazz, new AxisAlignedBB(
                start.field_72450_a, start.field_72448_b, start.field_72449_c,
                end.field_72450_a, end.field_72448_b, end.field_72449_c));
    }
    
    /**
     * Retrieves list of entities in an AABB
     *
     * @param world
     *            World which will be used to find entities
     * @param start
     *            Starting point to define AABB
     * @param end
     *            Ending point to define AABB
     * @return List of all entities that could be found in that rectangular prism range
     */
    public static List<Entity> getEntities(World world, Vec3d start, Vec3d end)
    {
        return world.func_72872_a(Entity.class, new AxisAlignedBB(
                start.field_72450_a, start.field_72448_b, start.field_72449_c,
                end.field_72450_a, end.field_72448_b, end.field_72449_c));
    }
	
    /**
     * Return an iterable of all the BlockPos that are within the specified
     * bounding box.
     * 
     * @param box
     *            Bounding box to check
     * @return Iterable of target BlockPos objects
     */
    public static Iterable<BlockPos> getAllInBox(AxisAlignedBB box)
    {
        // The minima go through func_76128_c (floor), while the maxima go through func_76143_f. A
        // minimum X of 2.7 becomes 2, and -2.5 becomes -3.
        return BlockPos.func_191532_a(MathHelper.func_76128_c(box.field_72340_a), MathHelper.func_76128_c(box.field_72338_b), MathHelper.func_76128_c(box.field_72339_c),
                MathHelper.func_76143_f(box.field_72336_d), MathHelper.func_76143_f(box.field_72337_e), MathHelper.func_76143_f(box.field_72334_f));
    }
    
    /**
     * Determines if an entity can see a certain position entirely without any block raytrace collisions being marked.
     * @param entity Entity whose position will be used.
     * @param targetPos Target position to check for line of sight.
     * @return True if line of sight is clear, false otherwise.
     */
    public static boolean canSee(Entity entity, Vec3d targetPos)
    {
        Vec3d callerPos = entity.func_174791_d();
        Vec3d callerEyes = new Vec3d(callerPos.field_72450_a, callerPos.field_72448_b + entity.func_70047_e(), callerPos.field_72449_c);
        // Only the block trace is consulted, so entities between the eyes and targetPos never
        // block the view. Any reported block hit returns false.
        RayTraceResult blockHit = entity.field_70170_p.func_147447_a(callerEyes, targetPos, false, true, false);
        return blockHit == null;
    }
    
    /**
     * Perform a simple raytrace without any extra processing.
     * @param player The player to run the raytrace for.
     * @param blockReachDistance The distance to run the raytrace for. Don't forget to multiply by player reach for survival/adventure compatibility.
     * @param partialTicks Partial ticks, from getPartialTicks() in render() and from 1.0f in tick().
     * @return A raytraceresult encompassing the position found
     */
    public static RayTraceResult simpleRaytrace(EntityPlayer player, double blockReachDistance, float partialTicks)
    {
        Vec3d eyes = player.func_174824_e(partialTicks);
        Vec3d look = player.func_70676_i(partialTicks);
        Vec3d reach = eyes.func_72441_c(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance);
        // The trace flags here are false, false, true, unlike the false, true, false used by the
        // other traces in this class. The result is returned as is, with no entity pass.
        return player.field_70170_p.func_147447_a(eyes, reach, false, false, true);
    }
    
    /**
     * Checks if a given axis-aligned box is inside loaded chunk space in a world.
     * @param world The world to check in.
     * @param box The box to check.
     * @return True if it is, false otherwise.
     */
    public static boolean isBoxLoaded(World world, AxisAlignedBB box)
    {
        // Corners are converted the same way as in getAllInBox: func_76128_c for the minima and
        // func_76143_f for the maxima.
        return world.func_175707_a(new BlockPos(MathHelper.func_76128_c(box.field_72340_a), MathHelper.func_76128_c(box.field_72338_b), MathHelper.func_76128_c(box.field_72339_c)), new BlockPos(MathHelper.func_76143_f(box.field_72336_d), MathHelper.func_76143_f(box.field_72337_e), MathHelper.func_76143_f(box.field_72334_f)));
    }
    
    /**
     * Determines if an entity is against a wall or not
     * @param entity The entity to care about
     * @return True if they're climbing
     */
    public static boolean canClimb(EntityPlayer entity)
    {
        AxisAlignedBB bounds = entity.func_174813_aQ();
        // The offsets are 0.001 in X and Z, applied with both signs, and 0 in Y, so the query box
        // reaches only slightly past the sides of the bounds.
        List<AxisAlignedBB> boxes = entity.field_70170_p.func_184144_a(null, 
                bounds.func_72321_a(0.001, 0, 0.001).func_72321_a(-0.001, 0, -0.001));
        boxes.removeIf(bounds::func_72326_a);
        // the list retained only things we are actually touching
        return !boxes.isEmpty();
    }

    /**
     * A cube centred on pos with edge 2 * radius. Radius 0.5 around (0, 0, 0) spans -0.5 to 0.5 on
     * each axis.
     */
    public static AxisAlignedBB withRadius(Vec3d pos, double radius)
    {
        return new AxisAlignedBB(
            pos.field_72450_a - radius, pos.field_72448_b - radius, pos.field_72449_c - radius,
            pos.field_72450_a + radius, pos.field_72448_b + radius, pos.field_72449_c + radius
        );
    }

    /**
     * Squared and ignores Y. Entities at X/Z (0, 0) and (3, 4) give 25 at any heights, so compare
     * the result against a squared range.
     */
    public static double getHorizontalDistanceSq(Entity e1, Entity e2)
    {
        return (e1.field_70165_t - e2.field_70165_t) * (e1.field_70165_t - e2.field_70165_t)
                + (e1.field_70161_v - e2.field_70161_v) * (e1.field_70161_v - e2.field_70161_v);
    }

    //TODO find the nearest player
    public static EntityPlayer getNearestPlayer(World world, BlockPos pos)
    {
        return null;
    }

    /**
     * Holds the hit list and endpoint of one trace. The getters and setters hand over the stored
     * references, not copies.
     */
    public static class TraceResult<T extends Entity>
    {
        Class<T> clazz;
        private List<T> entities;
        private Vec3d endpoint;

        public List<T> getEntities()
        {
            return entities;
        }

        public void setEntities(List<T> entities)
        {
            this.entities = entities;
        }

        public Vec3d getEndpoint()
        {
            return endpoint;
        }

        public void setEndpoint(Vec3d endpoint)
        {
            this.endpoint = endpoint;
        }

        public TraceResult(List<T> entities, Vec3d endpoint, Class<T> clazz)
        {
            this.clazz = clazz;
            this.entities = entities;
            this.endpoint = endpoint;
        }

        public TraceResult(T entity, Vec3d endpoint, Class<T> clazz)
        {
            // No entity gives an empty ArrayList. One entity gives an immutable singleton list, so
            // callers must not add to or remove from it.
            this(entity == null ? new ArrayList<>(): Collections.singletonList(entity), endpoint, clazz);
        }
    }
}
