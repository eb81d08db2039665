// Stand-in for the host's part (Forge's loader and the dedicated server): loads the mod as Forge does, starts a
// server with an overworld and one player, and runs typed lines as commands; with --client before the player's name,
// ClientLaunchWrapper loads it as a game client instead. Not the real launcher.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.dhanantry.scapeandrunparasites.SRPMain;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.apache.logging.log4j.LogManager;

public class ServerLaunchWrapper {
    public static final String MOD_CLASS = "com.calvaro.CalvaRoMod";
    /** Put in the input queue when standard input ends. */
    private static final String END = new String("end of input");

    public final Object mod;
    public final MinecraftServer server;
    public final WorldServer world;
    public final EntityPlayerMP player;
    /** What the console is told. */
    public final List<ITextComponent> consoleMessages = new ArrayList<ITextComponent>();
    private final ICommandSender console;

    /** Loads the mod with the given mods reported as loaded too, then starts a server and logs the player in. */
    public ServerLaunchWrapper(File workDir, String playerName, String... mods) throws Exception {
        this(Side.SERVER, workDir, playerName, mods);
    }

    /** The same on the given side: a client loads the mod's client classes too (see ClientLaunchWrapper). */
    protected ServerLaunchWrapper(Side side, File workDir, String playerName, String... mods) throws Exception {
        for (String id : new String[] {"calvaro", "srparasites", "geckolib3", "mixinbooter"}) Loader.addMod(id, id, "1.0");
        for (String id : mods) Loader.addMod(id);
        Loader.instance().setConfigDir(new File(workDir, "config"));
        prepare(SRPMain.class, null, side); // the parent mod, loaded before the mod that needs it
        Loader.instance().setActiveModContainer(Loader.instance().getIndexedModList().get("calvaro"));

        Class<?> modClass = Class.forName(MOD_CLASS);
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : modClasses(modClass, side)) prepare(c, mod, side);

        lifecycle(new FMLPreInitializationEvent(LogManager.getLogger("calvaro")));
        post("blocks", ForgeRegistries.BLOCKS);
        post("items", ForgeRegistries.ITEMS);
        post("potions", ForgeRegistries.POTIONS);
        post("potiontypes", ForgeRegistries.POTION_TYPES);
        post("enchantments", ForgeRegistries.ENCHANTMENTS);
        post("biomes", ForgeRegistries.BIOMES);
        post("entities", ForgeRegistries.ENTITIES);
        post("soundevents", ForgeRegistries.SOUND_EVENTS);
        post("recipes", ForgeRegistries.RECIPES);
        loading();
        lifecycle(new FMLInitializationEvent());
        lifecycle(new FMLPostInitializationEvent());
        lifecycle(new FMLLoadCompleteEvent());
        Loader.instance().setActiveModContainer(null);

        server = new MinecraftServer();
        world = new WorldServer(server, new WorldProvider());
        server.field_71305_c = new WorldServer[] {world};
        FMLCommonHandler.instance().setMinecraftServerInstance(server);
        lifecycle(new FMLServerStartingEvent(server));

        player = new EntityPlayerMP(server, world, playerName, new PlayerInteractionManager(world));
        player.field_71135_a = new NetHandlerPlayServer(server, new NetworkManager(), player);
        BlockPos spawn = world.func_175672_r(new BlockPos(0, 0, 0));
        player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
        player.field_71134_c.func_73076_a(GameType.SURVIVAL); // the server's game type
        server.func_184103_al().func_72377_c(player);

        console = new ICommandSender() {
            public String func_70005_c_() { return "Server"; }
            public void func_145747_a(ITextComponent component) { consoleMessages.add(component); }
            public boolean func_70003_b(int permLevel, String commandName) { return true; }
            public World func_130014_f_() { return world; }
        };
    }

    /** Runs one line as a command, by the console when it starts with "console:", and returns what the sender is told. */
    public List<String> run(String line) {
        boolean byConsole = line.startsWith("console:");
        List<ITextComponent> told = byConsole ? consoleMessages : player.receivedMessages;
        int before = told.size();
        server.func_71187_D().func_71556_a(byConsole ? console : player, byConsole ? line.substring(8).trim() : line);
        List<String> out = new ArrayList<String>();
        for (ITextComponent text : told.subList(before, told.size())) out.add(text.func_150254_d());
        return out;
    }

    /** What the side loads between the registries and init: nothing on a dedicated server. */
    protected void loading() throws Exception {
    }

    /** What the player was told outside run since last asked: nothing printed on a dedicated server. */
    public List<String> told() {
        return new ArrayList<String>();
    }

    /** One game tick as the dedicated server runs it: each world's time, block and entity ticks between the tick events. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer w : server.field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, w));
            w.func_72835_b();
            w.func_72939_s();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, w));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public void stop() throws Exception {
        lifecycle(new FMLServerStoppedEvent());
    }

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("--client");
        if (client) args = Arrays.copyOfRange(args, 1, args.length);
        String name = args.length > 0 ? args[0] : "Player";
        String[] mods = Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
        ServerLaunchWrapper host = client ? new ClientLaunchWrapper(new File("run"), name, mods) : new ServerLaunchWrapper(new File("run"), name, mods);
        // the server thread ticks 20 times a second and runs each typed line between two ticks
        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            try {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
                // the input is gone: the server stops
            }
            lines.add(END);
        }, "Input");
        reader.setDaemon(true);
        reader.start();
        for (long next = System.nanoTime(); ; next += 50_000_000L) {
            host.tick();
            for (String told : host.told()) System.out.println(told);
            for (String line; (line = lines.poll()) != null; ) {
                if (line == END) {
                    host.stop();
                    return;
                }
                if (!line.trim().isEmpty()) for (String told : host.run(line.trim())) System.out.println(told);
            }
            long wait = next + 50_000_000L - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }

    private static <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void post(String name, IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<T>(new ResourceLocation("minecraft", name), registry));
    }

    /** Calls the mod's @Mod.EventHandler method that takes this event. */
    private void lifecycle(Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
        }
    }

    /** What Forge's annotation scan does for one class of the mod, on the given side. */
    private static void prepare(Class<?> c, Object mod, Side side) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
            if (f.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.addInjectionTarget(c);
        }
        Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
        if (sub != null && Arrays.asList(sub.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
    }

    /** Every class beside the mod class in its folder or jar, that loads on the given side. */
    private static List<Class<?>> modClasses(Class<?> modClass, Side side) throws Exception {
        URI root = modClass.getProtectionDomain().getCodeSource().getLocation().toURI();
        List<Class<?>> classes = new ArrayList<Class<?>>();
        Path base = Paths.get(root);
        if (!Files.isDirectory(base)) base = java.nio.file.FileSystems.newFileSystem(base, (ClassLoader) null).getPath("/");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(base)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : files) {
            String name = base.relativize(p).toString().replace('\\', '/').replace('/', '.');
            name = name.substring(0, name.length() - 6);
            try {
                Class<?> c = Class.forName(name, false, modClass.getClassLoader());
                if (c.getAnnotation(SideOnly.class) == null || c.getAnnotation(SideOnly.class).value() == side) classes.add(c);
            } catch (Throwable skipped) {
                // a class that can't load here (the other side's, or an optional mod's) is not scanned, as in the game
            }
        }
        return classes;
    }
}
