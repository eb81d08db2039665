// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIBlockLight): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

public class EntityAIBlockLight extends net.minecraft.entity.ai.EntityAIBase {
}
