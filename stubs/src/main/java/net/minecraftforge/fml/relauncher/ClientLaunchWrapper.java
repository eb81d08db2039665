// Stand-in for the host's part on a game client (Forge's loader on a client, and Minecraft's client beside its
// integrated server): loads the mod as a client does, starts the integrated server as ServerLaunchWrapper does, draws a
// frame of the main menu, then makes the client's world and player, and follows each server tick with a client tick and
// one frame. Not the real launcher or client.
package net.minecraftforge.fml.relauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class ClientLaunchWrapper extends ServerLaunchWrapper {
    /** How near the server's player an entity must be for the server to track it for his client. */
    private static final double TRACKING_RANGE = 64.0D;

    public final Minecraft mc = Minecraft.func_71410_x();
    /** The mod's config screen factory, made from its @Mod guiFactory as the client's mod list makes it. */
    public IModGuiFactory guiFactory;
    /** The client's copy of each entity the server tracks for the player. */
    private final Map<Entity, Entity> copies = new HashMap<Entity, Entity>();
    /** Keys a typed line pressed, let go after the next client tick. */
    private final List<KeyBinding> pressed = new ArrayList<KeyBinding>();
    private final List<String> screens = new ArrayList<String>();
    /** How many of the server player's messages went to the client, and how many of the client's were printed. */
    private int sent, printed;

    public ClientLaunchWrapper(File workDir, String playerName, String... mods) throws Exception {
        super(Side.CLIENT, workDir, playerName, mods);
        // a frame of the main menu, before any world is joined
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 1.0F));
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0F));
        WorldProvider provider = new WorldProvider();
        provider.setDimension(world.field_73011_w.getDimension());
        mc.field_71441_e = new WorldClient(provider) {
            // the chunks the server sends: its blocks, and a copy of each tile entity made from its update tag
            @Override
            public IBlockState func_180495_p(BlockPos pos) {
                return world.func_180495_p(pos);
            }

            @Override
            public TileEntity func_175625_s(BlockPos pos) {
                TileEntity real = world.func_175625_s(pos), own = super.func_175625_s(pos);
                if (real == null || own != null && own.getClass() == real.getClass()) return real == null ? null : own;
                try {
                    own = real.getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                this.func_175690_a(pos, own);
                own.handleUpdateTag(real.func_189517_E_());
                return own;
            }
        };
        EntityPlayerSP clientPlayer = new EntityPlayerSP(mc.field_71441_e, playerName);
        clientPlayer.func_145769_d(player.func_145782_y());
        mc.field_71439_g = clientPlayer;
        follow(player, clientPlayer);
        mc.field_71441_e.func_72838_d(clientPlayer);
        SimpleNetworkWrapper.clientConnection = player.field_71135_a;
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** What the client loads before init: the model, colour and texture events, and the mod's config screen factory. */
    @Override
    protected void loading() throws Exception {
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(new ItemColors()));
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(Minecraft.func_71410_x().func_147117_R()));
        String factory = mod.getClass().getAnnotation(Mod.class).guiFactory();
        if (!factory.isEmpty()) {
            guiFactory = (IModGuiFactory) Class.forName(factory).getDeclaredConstructor().newInstance();
            guiFactory.initialize(Minecraft.func_71410_x());
        }
    }

    /**
     * A line "key:" and a key binding's description presses that key, as the keyboard (or the mouse, for a mouse
     * button) does, until the next client tick ends; any other line is a command the player sends, or the console's.
     * Then the client thread runs its tasks; returns what the client's player was told and the screens that opened.
     */
    @Override
    public List<String> run(String line) {
        if (line.startsWith("key:")) {
            KeyBinding key = KeyBinding.byDescription(line.substring(4).trim());
            if (key == null) throw new IllegalArgumentException("No key binding " + line.substring(4).trim());
            press(key, true);
            pressed.add(key);
        } else {
            List<String> console = super.run(line);
            if (line.startsWith("console:")) return console;
            sync();
        }
        mc.runScheduledTasks();
        return told();
    }

    /** One tick of the integrated server, what it sends the client, then a client tick and one frame. */
    @Override
    public void tick() {
        super.tick();
        sync();
        mc.runScheduledTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
        mc.field_71441_e.func_82738_a(world.func_82737_E());
        mc.field_71441_e.func_72877_b(world.func_72820_D());
        mc.field_71441_e.func_72939_s();
        mc.field_71452_i.func_78868_a();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        for (KeyBinding key : pressed) press(key, false);
        pressed.clear();
        frame();
    }

    /** The game closes: the client leaves the integrated server, then the server stops. */
    @Override
    public void stop() throws Exception {
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        mc.runScheduledTasks();
        super.stop();
    }

    /** The client's chat and action bar since last asked, and the class name of each screen that opened. */
    @Override
    public List<String> told() {
        List<String> out = new ArrayList<String>();
        List<ITextComponent> messages = mc.field_71439_g.receivedMessages;
        for (; printed < messages.size(); printed++) out.add(messages.get(printed).func_150254_d());
        out.addAll(screens);
        screens.clear();
        return out;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void screenOpens(GuiOpenEvent event) {
        if (event.getGui() != null) screens.add("Screen: " + event.getGui().getClass().getName());
    }

    /** A key goes down or up: the binding's state, then the input event, a mouse one for a mouse button. */
    private static void press(KeyBinding key, boolean down) {
        KeyBinding.func_74510_a(key.func_151463_i(), down);
        MinecraftForge.EVENT_BUS.post(key.func_151463_i() < 0 ? new InputEvent.MouseInputEvent() : new InputEvent.KeyInputEvent());
    }

    /**
     * What the server sends its player's client: the player's place and inventory, the open container's changes, chat
     * and, for each entity that comes within tracking range, a copy with the same id (then StartTracking is posted,
     * whose packets follow the copy), moved as the entity moves and removed when it dies or leaves.
     */
    private void sync() {
        EntityPlayerSP clientPlayer = mc.field_71439_g;
        follow(player, clientPlayer);
        copy(player.field_71071_by.field_70462_a, clientPlayer.field_71071_by.field_70462_a);
        copy(player.field_71071_by.field_70460_b, clientPlayer.field_71071_by.field_70460_b);
        copy(player.field_71071_by.field_184439_c, clientPlayer.field_71071_by.field_184439_c);
        clientPlayer.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
        if (player.field_71070_bA != null) player.field_71070_bA.func_75142_b();
        for (; sent < player.receivedMessages.size(); sent++) {
            ITextComponent message = player.receivedMessages.get(sent);
            mc.func_152344_a(() -> mc.field_71439_g.func_145747_a(message));
        }
        for (Entity entity : new ArrayList<Entity>(world.field_72996_f)) {
            if (entity == player || copies.containsKey(entity) || !entity.func_70089_S() || entity.func_70068_e(player) > TRACKING_RANGE * TRACKING_RANGE) continue;
            Entity copy;
            try {
                copy = entity.getClass().getConstructor(World.class).newInstance(mc.field_71441_e);
            } catch (ReflectiveOperationException e) {
                continue; // an entity the client can't make is not sent
            }
            copy.func_145769_d(entity.func_145782_y());
            follow(entity, copy);
            mc.field_71441_e.func_72838_d(copy);
            copies.put(entity, copy);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
        }
        for (Iterator<Map.Entry<Entity, Entity>> it = copies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Entity> e = it.next();
            if (e.getKey().func_70089_S() && world.field_72996_f.contains(e.getKey()) && e.getKey().func_70068_e(player) <= TRACKING_RANGE * TRACKING_RANGE) {
                follow(e.getKey(), e.getValue());
            } else {
                mc.field_71441_e.func_72900_e(e.getValue());
                it.remove();
            }
        }
    }

    private static void follow(Entity real, Entity copy) {
        copy.func_70080_a(real.field_70165_t, real.field_70163_u, real.field_70161_v, real.field_70177_z, real.field_70125_A);
    }

    private static void copy(NonNullList<ItemStack> from, NonNullList<ItemStack> to) {
        for (int i = 0; i < from.size(); i++) if (!ItemStack.func_77989_b(from.get(i), to.get(i))) to.set(i, from.get(i).func_77946_l());
    }

    /** One frame as the game draws it, drawing nothing: the render tick, the fog, the world's last pass, the HUD, the screen. */
    private void frame() {
        float partialTicks = mc.func_184121_ak();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogColors(1.0F, 1.0F, 1.0F));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(0.0F));
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
        ScaledResolution resolution = new ScaledResolution(mc);
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partialTicks, resolution, RenderGameOverlayEvent.ElementType.ALL))) {
            for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
                if (type == RenderGameOverlayEvent.ElementType.ALL) continue;
                if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partialTicks, resolution, type))) {
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, resolution, type));
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, resolution, RenderGameOverlayEvent.ElementType.ALL));
        }
        if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(resolution.func_78326_a() / 2, resolution.func_78328_b() / 2, partialTicks);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
    }
}
