// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAvoidEntityStatus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

public class EntityAIAvoidEntityStatus<T extends net.minecraft.entity.Entity> extends net.minecraft.entity.ai.EntityAIBase {
}
