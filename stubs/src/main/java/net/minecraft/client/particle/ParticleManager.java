// Stand-in for Minecraft 1.12.2 (net.minecraft.client.particle.ParticleManager): written from the mod's calls; not the real class.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

/** Keeps the particles added to it and makes new ones through the factories registered by id. */
public class ParticleManager {
    private final Map<Integer, IParticleFactory> factories = new HashMap<Integer, IParticleFactory>();
    public final List<Particle> particles = new ArrayList<Particle>();

    public void func_78873_a(Particle particle) {
        if (particle != null) particles.add(particle);
    }

    /** One client tick of every particle; the expired ones leave. */
    public void func_78868_a() {
        for (Particle particle : new ArrayList<Particle>(particles)) {
            particle.func_189213_a();
            if (particle.field_187133_m) particles.remove(particle);
        }
    }

    /** Null when no factory is registered for the id or it makes none. */
    public Particle func_178927_a(int particleId, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args) {
        IParticleFactory factory = factories.get(particleId);
        if (factory == null) return null;
        Particle particle = factory.func_178902_a(particleId, Minecraft.func_71410_x().field_71441_e, x, y, z, xSpeed, ySpeed, zSpeed, args);
        func_78873_a(particle);
        return particle;
    }
}
