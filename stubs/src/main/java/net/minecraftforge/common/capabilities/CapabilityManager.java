// Stand-in for Forge 1.12.2 (net.minecraftforge.common.capabilities.CapabilityManager): written from the mod's calls; not the real class.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * register creates the Capability and sets every static field annotated @CapabilityInject(type)
 * in the classes handed over with addInjectionTarget (by the host), before or after.
 */
public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<String, Capability<?>>();
    private final List<Class<?>> targets = new ArrayList<Class<?>>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        providers.put(name, new Capability<T>(name, storage, factory));
        for (Class<?> c : targets) inject(c);
    }

    public void addInjectionTarget(Class<?> cls) {
        targets.add(cls);
        inject(cls);
    }

    private void inject(Class<?> cls) {
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        for (Field f : cls.getDeclaredFields()) {
            CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
            if (ann == null || !Modifier.isStatic(f.getModifiers())) continue;
            Capability<?> cap = providers.get(ann.value().getName());
            if (cap != null) setStatic(f, cap);
        }
    }

    /** The mod's injected fields are static final, as Forge allows, so they are written through Unsafe. */
    private static void setStatic(Field f, Object value) {
        try {
            Class<?> uc = Class.forName("sun.misc.Unsafe");
            Field uf = uc.getDeclaredField("theUnsafe");
            uf.setAccessible(true);
            Object u = uf.get(null);
            Object base = uc.getMethod("staticFieldBase", Field.class).invoke(u, f);
            long off = (Long) uc.getMethod("staticFieldOffset", Field.class).invoke(u, f);
            uc.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(u, base, off, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inject " + f, e);
        }
    }
}
