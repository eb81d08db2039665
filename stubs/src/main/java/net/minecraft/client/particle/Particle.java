// Stand-in for Minecraft 1.12.2 (net.minecraft.client.particle.Particle): written from the mod's calls; not the real class.
package net.minecraft.client.particle;

public class Particle {
}
