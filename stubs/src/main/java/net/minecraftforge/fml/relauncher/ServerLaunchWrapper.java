// Stand-in for the host's part (Forge's loader and the dedicated server): loads the mod as Forge does, starts a
// server with an overworld and one player, and runs typed lines as commands. Not the real launcher.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.File;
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
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.apache.logging.log4j.LogManager;

public class ServerLaunchWrapper {
    public static final String MOD_CLASS = "com.calvaro.CalvaRoMod";

    public final Object mod;
    public final MinecraftServer server;
    public final WorldServer world;
    public final EntityPlayerMP player;
    /** What the console is told. */
    public final List<ITextComponent> consoleMessages = new ArrayList<ITextComponent>();
    private final ICommandSender console;

    /** Loads the mod with the given mods reported as loaded too, then starts a server and logs the player in. */
    public ServerLaunchWrapper(File workDir, String playerName, String... mods) throws Exception {
        for (String id : new String[] {"calvaro", "srparasites", "geckolib3", "mixinbooter"}) Loader.addMod(id, id, "1.0");
        for (String id : mods) Loader.addMod(id);
        Loader.instance().setConfigDir(new File(workDir, "config"));
        prepare(SRPMain.class, null); // the parent mod, loaded before the mod that needs it
        Loader.instance().setActiveModContainer(Loader.instance().getIndexedModList().get("calvaro"));

        Class<?> modClass = Class.forName(MOD_CLASS);
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : modClasses(modClass)) prepare(c, mod);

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
        player.field_71134_c.func_73076_a(GameType.SURVIVAL); // the server's game type
        server.func_184103_al().func_72377_c(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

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

    public void stop() throws Exception {
        lifecycle(new FMLServerStoppedEvent());
    }

    public static void main(String[] args) throws Exception {
        String name = args.length > 0 ? args[0] : "Player";
        ServerLaunchWrapper host = new ServerLaunchWrapper(new File("run"), name, Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            for (String told : host.run(line.trim())) System.out.println(told);
        }
        host.stop();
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

    /** What Forge's annotation scan does for one class of the mod, on a dedicated server. */
    private static void prepare(Class<?> c, Object mod) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) f.set(null, Class.forName(proxy.serverSide()).getDeclaredConstructor().newInstance());
            if (f.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.addInjectionTarget(c);
        }
        Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
        if (sub != null && Arrays.asList(sub.value()).contains(Side.SERVER)) MinecraftForge.EVENT_BUS.register(c);
    }

    /** Every class beside the mod class in its folder or jar, that loads on a dedicated server. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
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
                if (c.getAnnotation(SideOnly.class) == null || c.getAnnotation(SideOnly.class).value() == Side.SERVER) classes.add(c);
            } catch (Throwable skipped) {
                // a class that can't load here (client only, or an optional mod's) is not scanned, as on a server
            }
        }
        return classes;
    }
}
