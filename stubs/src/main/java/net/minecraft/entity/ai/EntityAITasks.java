// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAITasks): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

public class EntityAITasks {
    public class EntityAITaskEntry {
    }
}
