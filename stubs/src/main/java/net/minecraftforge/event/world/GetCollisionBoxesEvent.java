// Stand-in for Forge 1.12.2 (net.minecraftforge.event.world.GetCollisionBoxesEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.world;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GetCollisionBoxesEvent extends Event {
    private final Entity entity;
    private final List<AxisAlignedBB> collisionBoxesList;

    /**
     * Discards world and aabb, which Forge exposes through getWorld and getAabb.
     */
    public GetCollisionBoxesEvent(World world, Entity entity, AxisAlignedBB aabb, List<AxisAlignedBB> collisionBoxesList) {
        this.entity = entity;
        this.collisionBoxesList = collisionBoxesList;
    }

    public Entity getEntity() { return entity; }

    public List<AxisAlignedBB> getCollisionBoxesList() { return collisionBoxesList; }
}
