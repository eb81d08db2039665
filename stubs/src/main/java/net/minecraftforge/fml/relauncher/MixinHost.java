// Stand-in for MixinBooter's and launchwrapper's part of the host: boots the Mixin library with a minimal service, adds
// the mod's mixin configs and passes classes through the Mixin transformer as they load, as a Java agent (the tests)
// or by a class loader around the host's main (the start). Not the real MixinBooter or launchwrapper.
package net.minecraftforge.fml.relauncher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Both entry points run boot, which builds the transformer from the factory that Service.offer
 * keeps, then hand the mod ids to Loader before addConfigs, so the mod's late loader already sees
 * them when asked for its configs. The agent's transformer and the class loader in main both send
 * class bytes through mix, and both pass classes under the SKIPPED prefixes through unchanged.
 */
public class MixinHost {
    /** The late mixin loader of the mod, as MixinBooter finds it. */
    private static final String LOADER = "com.calvaro.util.ModdedMixinLoader";
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "com/llamalad7/mixinextras/", "org/objectweb/asm/", "net/minecraftforge/fml/relauncher/MixinHost"};

    /** Returned for a class the transformer fails on: not a class file, so defining the class throws ClassFormatError. */
    private static final byte[] BROKEN = {0};
    private static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;
    /** The side the host starts as: a dedicated server, or a client with --client. */
    private static String side = "SERVER";

    /** As a Java agent (the tests): classes pass through the Mixin transformer as the JVM defines them. */
    public static void premain(String args, Instrumentation inst) throws Exception {
        // the agent's argument lists the mods reported as loaded besides the required ones (comma separated), after
        // --client for a client
        List<String> mods = args == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(args.split(",")));
        if (mods.remove("--client")) side = "CLIENT";
        boot();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || skipped(name)) return null;
                try {
                    return mix(name, bytes);
                } catch (ClassNotFoundException e) {
                    // Launchwrapper reports such a class as a ClassNotFoundException; under the
                    // agent the JVM instead rejects these bytes with a ClassFormatError.
                    return BROKEN;
                }
            }
        });
        for (String id : mods) net.minecraftforge.fml.common.Loader.addMod(id);
        addConfigs();
    }

    /** As launchwrapper does (the start, by exec:java): runs the host's main in a class loader that transforms classes. */
    public static void main(String[] args) throws Throwable {
        boolean client = args.length > 0 && args[0].equals("--client");
        if (client) side = "CLIENT";
        boot();
        final ClassLoader parent = loader();
        ClassLoader launch = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    String path = name.replace('.', '/');
                    URL url = skipped(path) ? null : parent.getResource(path + ".class");
                    if (url == null || !(url.getProtocol().equals("file") || url.getProtocol().equals("jar"))) return super.loadClass(name, resolve);
                    Class<?> c = findLoadedClass(name);
                    if (c != null) return c;
                    String root = url.toString().substring(0, url.toString().length() - path.length() - 6);
                    if (root.startsWith("jar:")) root = root.substring(4, root.length() - 2);
                    try {
                        byte[] bytes = mix(path, read(url.openStream()));
                        return defineClass(name, bytes, 0, bytes.length, new ProtectionDomain(new CodeSource(new URL(root), (Certificate[]) null), null));
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        Thread.currentThread().setContextClassLoader(launch);
        // the mods after the player name are found before MixinBooter asks the late loader, as FML's discovery does
        Method addMod = launch.loadClass("net.minecraftforge.fml.common.Loader").getMethod("addMod", String.class);
        for (int i = client ? 2 : 1; i < args.length; i++) addMod.invoke(null, args[i]);
        addConfigs();
        try {
            launch.loadClass("net.minecraftforge.fml.relauncher.ServerLaunchWrapper").getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void boot() throws Exception {
        MixinBootstrap.init();
        transformer = factory.createTransformer();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    /** What MixinBooter does with the mod's late mixin loader: adds the configs it names that are there. */
    private static void addConfigs() throws Exception {
        ClassLoader cl = loader();
        if (cl.getResource(LOADER.replace('.', '/') + ".class") == null) return;
        Object mixinLoader = Class.forName(LOADER, true, cl).getDeclaredConstructor().newInstance();
        @SuppressWarnings("unchecked")
        List<String> configs = (List<String>) mixinLoader.getClass().getMethod("getMixinConfigs").invoke(mixinLoader);
        for (String config : configs) if (cl.getResource(config) != null) Mixins.addConfiguration(config);
    }

    private static boolean skipped(String path) {
        for (String prefix : SKIPPED) if (path.startsWith(prefix)) return true;
        return false;
    }

    /** A class the transformer fails on does not load, as under launchwrapper. */
    private static byte[] mix(String path, byte[] bytes) throws ClassNotFoundException {
        String name = path.replace('/', '.');
        try {
            return transformer.transformClassBytes(name, name, bytes);
        } catch (Throwable t) {
            if (!(t instanceof IllegalClassLoadError)) {
                System.err.println("[MixinHost] " + name + " can't load:");
                t.printStackTrace();
            }
            throw new ClassNotFoundException(name, t);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClassLoader.getSystemClassLoader();
    }

    /** The Mixin service: classes and resources come from the context class loader. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public String getName() { return "MixinHost"; }
        public boolean isValid() { return true; }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory) factory = (IMixinTransformerFactory) internal;
            super.offer(internal);
        }

        @Override
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        /**
         * Mixin's launchwrapper service gives itself as the transformer provider and class
         * tracker; this stub gives null for both.
         */
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return Collections.singletonList(SideAgent.class.getName()); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }

        /**
         * An empty class path, where Mixin's launchwrapper service returns the sources of the
         * launch class loader.
         */
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader()); }
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, loader()); }
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, loader()); }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
        /**
         * runTransformers is ignored here: the bytes are read straight from the context class
         * loader, untransformed, whereas Mixin's launchwrapper service runs launchwrapper's
         * transformers when it is true.
         */
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            InputStream in = loader().getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(read(in)).accept(node, readerFlags);
            return node;
        }
    }

    /** Tells Mixin the side the host starts as. */
    public static class SideAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        public void init() { }
        public String getSideName() { return side; }
        public Collection<IContainerHandle> getMixinContainers() { return Collections.emptyList(); }
    }

    /** Mixin's global properties, in a plain map. */
    public static class Properties implements IGlobalPropertyService {
        private final Map<String, IPropertyKey> keys = new HashMap<String, IPropertyKey>();
        private final Map<IPropertyKey, Object> values = new HashMap<IPropertyKey, Object>();

        public synchronized IPropertyKey resolveKey(final String name) {
            IPropertyKey key = keys.get(name);
            if (key == null) keys.put(name, key = new IPropertyKey() {
                public String toString() { return name; }
            });
            return key;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
        public synchronized void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

        @SuppressWarnings("unchecked")
        public synchronized <T> T getProperty(IPropertyKey key, T defaultValue) {
            return values.containsKey(key) ? (T) values.get(key) : defaultValue;
        }

        public synchronized String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = values.get(key);
            return value != null ? value.toString() : defaultValue;
        }
    }
}
