// Stand-in for Minecraft 1.12.2 (net.minecraft.client.Minecraft): written from the mod's calls; not the real class.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

/** The one client: its parts are plain fields that the host or a test may set. */
public class Minecraft {
    private static Minecraft instance;

    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public Entity field_147125_j;
    public Entity renderViewEntity;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    /**
     * Stays true until set; Minecraft reports whether its integrated server is running.
     */
    public boolean singleplayer = true;
    public boolean paused;
    public float renderPartialTicks;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    public final TextureManager field_71446_o = new TextureManager(resourceManager);
    private final TextureMap textureMap = new TextureMap();
    public final ParticleManager field_71452_i = new ParticleManager();
    public final EntityRenderer field_71460_t = new EntityRenderer();
    public final RenderGlobal field_71438_f = new RenderGlobal();
    private final SoundHandler soundHandler = new SoundHandler();
    private final Framebuffer framebuffer = new Framebuffer(field_71443_c, field_71440_d);
    private final ModelManager modelManager = new ModelManager(textureMap);
    private final RenderItem renderItem = new RenderItem(modelManager);
    private final RenderManager renderManager = new RenderManager(field_71446_o, renderItem);
    private final BlockRendererDispatcher blockRenderDispatcher = new BlockRendererDispatcher(new BlockModelShapes(modelManager));
    private final BlockColors blockColors = new BlockColors();
    private final List<ListenableFutureTask<Object>> scheduledTasks = new ArrayList<ListenableFutureTask<Object>>();

    /** The client is the instance from here on, as what it loads may ask for it. */
    private Minecraft() {
        instance = this;
        field_71446_o.func_110579_a(TextureMap.field_110575_b, textureMap);
    }

    /**
     * Makes the client on the first call; Minecraft's own getter only returns the instance created
     * at startup.
     */
    public static synchronized Minecraft func_71410_x() {
        if (instance == null) new Minecraft();
        return instance;
    }

    public static long func_71386_F() {
        return System.nanoTime() / 1000000L;
    }

    /** Closes the open screen and opens the given one (null: none), unless a GuiOpenEvent handler cancels. */
    public void func_147108_a(GuiScreen screen) {
        // A null screen stays null here; Minecraft swaps it for the main menu when no world is
        // loaded, or for the game-over screen when the player is dead, and also changes mouse
        // focus.
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.getGui();
        if (field_71462_r != null && screen != field_71462_r) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /** Queues the task for the client thread, which runs the queue with runScheduledTasks. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        // Always queued, even from the client thread; Minecraft runs the task at once when called
        // on its own thread.
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        scheduledTasks.add(future);
        return future;
    }

    /** Host side: the client thread runs the queued tasks in order; a task that fails is reported and the rest run. */
    public void runScheduledTasks() {
        while (!scheduledTasks.isEmpty()) {
            ListenableFutureTask<Object> task = scheduledTasks.remove(0);
            task.run();
            try {
                task.get();
            } catch (ExecutionException | InterruptedException e) {
                new IllegalStateException("Error executing task", e.getCause()).printStackTrace();
            }
        }
    }

    public Entity func_175606_aa() {
        return renderViewEntity != null ? renderViewEntity : field_71439_g;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    public boolean func_147113_T() {
        return paused;
    }

    public boolean func_71356_B() {
        return singleplayer;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public Framebuffer func_147110_a() {
        return framebuffer;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRenderDispatcher;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }
}
