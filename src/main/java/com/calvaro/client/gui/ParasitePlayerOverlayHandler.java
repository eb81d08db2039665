/*
 * Draws a client-side HUD for players whose ParasitePlayer capability reports isParasite(), and
 * types out a timed on-screen message. Two tick handlers advance shared static counters: the
 * client tick cycles the SuspiciousVariables timers and the bar scroll in shift, and the render
 * tick reveals the message one character per step. The overlay events then read those counters and
 * the player's capability. They hide the food bar, tint the screen while headOff is positive, and
 * draw the ability panel, evolution bar, cooldown and stored-biomass preview. Below that they draw
 * prompts for a pointed-at factory or a held factory item, brew sac or dispatcher. receiveMessage
 * restarts the typewriter state that render() and the message drawers share.
 */
package com.calvaro.client.gui;

import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.render.item.RenderParasiteFactoryItem;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCKeyBindings;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.util.MetaItem;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;
import com.calvaro.util.brewing.BrewingHelper;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec2f;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ParasitePlayerOverlayHandler {

    /**
     * Colours are packed as 0xRRGGBB by shifting each channel, so this is red 214, green 247, blue
     * 203.
     */
    public static final int TEXT_COLOR = (214 << 16) + (247 << 8) + 203;
    /**
     * Only the red channel is set, at 255. Bloom values above 8, cooldown seconds and the
     * catching-up notice use this colour.
     */
    public static final int RED_TEXT_COLOR = (255 << 16);
    /**
     * A darker red (red channel 170 only), used for the typed message.
     */
    public static final int MESSENGER = (170 << 16);
    /**
     * Only the green channel is set, at 255. Key-binding hints and the stored item name use this
     * colour; that name also ORs an alpha byte into bits 24 to 31.
     */
    public static final int KEY_COLOR = (255 << 8);

    /**
     * Cycles 0 to 12, one step per client tick. The evolution bar subtracts it from the fill
     * texture's u offset (30 - shift) so the fill appears to scroll.
     */
    public static int shift = 0;
    /**
     * Counts render frames since the last typewriter step; it is reset once it exceeds division.
     */
    public static int tickss = 0;
    /**
     * Frames per typewriter step: a step happens when tickss passes this value, so 30 gives one
     * step every 31 frames.
     */
    public static int division = 30;
    /**
     * Number of steps the fully revealed message stays up before render() clears it.
     */
    public static int readTime = 60;
    /**
     * Number of leading characters of message currently drawn.
     */
    public static int show = 0;
    /**
     * An empty message means nothing is drawn and no typewriter steps are counted.
     */
    public static String message = "ARE YOU FULFILLED?";

    /**
     * Renders the entity a factory is bound to in the centre of the screen. render2 is overridden
     * so the config flag renderFactoryParasite can switch the model off while the caller's text
     * and icons still draw.
     */
    public static final ScaledGuiEntityRenderer centerRender = new ScaledGuiEntityRenderer(null, 20) {
        @Override
        public void render2(int x, int y, float mouseX, float mouseY) {
            if(ConfigMain.client.renderFactoryParasite) super.render2(x, y, mouseX, mouseY);
        }
    };

    public static final ResourceLocation OVERLAY_BG = new ResourceLocation("calvaro", "textures/gui/overlaybg.png");
    public static final ResourceLocation HIDING_ICON = new ResourceLocation("calvaro", "textures/gui/visibility.png");
    public static final ResourceLocation HIDE_LOCKED = new ResourceLocation("calvaro", "textures/gui/hide_locked.png");
    public static final ResourceLocation COOLDOWN_LOCKED = new ResourceLocation("calvaro", "textures/gui/cooldown.png");
    public static final ResourceLocation HEAD_OFF = new ResourceLocation("calvaro", "textures/gui/headoffoverlay.png");
    public static final ResourceLocation LATCH = new ResourceLocation("calvaro", "textures/gui/latch_ui.png");
    public static final ResourceLocation LEAP = new ResourceLocation("calvaro", "textures/gui/leap.png");
    public static final ResourceLocation LEER = new ResourceLocation("calvaro", "textures/gui/leer.png");
    public static final ResourceLocation ORB = new ResourceLocation("calvaro", "textures/gui/orb.png");
    public static final ResourceLocation FLAM = new ResourceLocation("calvaro", "textures/gui/flam.png");
    public static final ResourceLocation EV_BAR = new ResourceLocation("calvaro", "textures/gui/pc_bar.png");

    /**
     * Resets tickss and show so a new message starts typing from its first character, and replaces
     * the pacing values left over from the previous message.
     */
    public static void receiveMessage(String mes, int div, int read) {
        tickss = 0;
        show = 0;
        message = mes;
        division = div;
        readTime = read;
    }

    @SubscribeEvent
    public void renderTick(TickEvent.ClientTickEvent event) {
        if(event.phase != TickEvent.Phase.END) return;

        // With texBreak disabled, badTex is held at 0; otherwise it counts down to 0 and stays
        // there.
        if(!ConfigMain.client.texBreak) SuspiciousVariables.badTex = 0;
        else if(SuspiciousVariables.badTex > 0) SuspiciousVariables.badTex--;
        // Wraps from 0 back to 159, so armorSlotType repeats a 160-tick cycle.
        if(SuspiciousVariables.armorSlotType > 0) SuspiciousVariables.armorSlotType--;
        else SuspiciousVariables.armorSlotType = 159;

        // Counts down from 1999 and wraps like armorSlotType. It is frozen on ticks where
        // GuiScreen.func_146272_n() returns true.
        if(SuspiciousVariables.dropParasite > 0) {
            if (!GuiScreen.func_146272_n()) SuspiciousVariables.dropParasite--;
        }
        else SuspiciousVariables.dropParasite = 1999;
        // Wraps after 12, giving 13 distinct offsets for the bar animation.
        shift += 1;
        if(shift > 12) shift = 0;
    }

    @SubscribeEvent
    public void render(TickEvent.RenderTickEvent event) {

        if(event.phase != TickEvent.Phase.END) return;
        // When field_71441_e is null, any pending message is dropped and badTex zeroed, and
        // nothing else advances. A message received then is cleared on the next frame.
        if(Minecraft.func_71410_x().field_71441_e == null) {
            if(!message.isEmpty()) {
                tickss = 0;
                show = 0;
                message = "";
            }
            SuspiciousVariables.badTex = 0;
            return;
        }

        // storeFlash only decreases here, one per frame. The stored-item pop-in reads it to size
        // the icon and fade in the name.
        if(SuspiciousVariables.storeFlash > 0) SuspiciousVariables.storeFlash--;

        tickss++;
        // Example with "HI" and division 30: every 31 frames show grows 1, 2, 3. At 3 it exceeds
        // length 2, so that same step and each later step take one from readTime. With readTime 60
        // the text disappears about 60×31 frames after it finished typing.
        if(tickss > division) {
            tickss = 0;
            if(!message.isEmpty()) {
                show++;
                if(show > message.length()) {
                    readTime--;
                    if(readTime < 1) {
                        message = "";
                        show = 0;
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onHungerRender(RenderGameOverlayEvent.Pre event) {
        if(event.getType() != RenderGameOverlayEvent.ElementType.FOOD) return;

        if(ConfigMain.client.renderHunger) return;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if(parasitePlayer == null) return;

        // Cancelling the Pre event keeps the vanilla food element from drawing for this frame.
        if(parasitePlayer.isParasite()) {
            event.setCanceled(true);
            return;
        }

    }

    /**
     * Performs the same drawing as onMessageRender, for callers that supply their own Minecraft
     * instance and screen size instead of an overlay event.
     */
    public static void drawMessageGui(Minecraft mc, int width, int height) {
        FontRenderer fontRenderer = mc.field_71466_p;

        if(!message.isEmpty()) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(width * 0.5, height * 0.25, 0);
            // While typing, only the first show characters are drawn. Once show reaches the
            // length, the whole string is used and substring is not called with an index past the
            // end.
            String msg = show < message.length() ? message.substring(0, show) : message;
            int wdth = fontRenderer.func_78256_a(msg);
            int wydth = fontRenderer.func_78256_a(message);
            // The factor uses the full message's width, not the partial text, so the size stays
            // fixed while characters appear. For example, a 400 px wide screen and a 120 px
            // message give 240/120 = 2.
            GlStateManager.func_179139_a((width * 0.6) / wydth, (width * 0.6) / wydth, (width * 0.6) / wydth);
            // Offsetting by half the partial text's width keeps the visible part centred on the
            // point at half width, one quarter height.
            fontRenderer.func_175063_a(msg, -wdth / 2f, 0, MESSENGER);
            GlStateManager.func_179121_F();
        }
    }

    @SubscribeEvent
    public void onMessageRender(RenderGameOverlayEvent.Post event) {

        if(event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        int width = event.getResolution().func_78326_a();
        int height = event.getResolution().func_78328_b();
        FontRenderer fontRenderer = mc.field_71466_p;

        // show and message are advanced by render(); this handler only reads them.
        if(!message.isEmpty()) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(width * 0.5, height * 0.25, 0);
            String msg = show < message.length() ? message.substring(0, show) : message;
            int wdth = fontRenderer.func_78256_a(msg);
            int wydth = fontRenderer.func_78256_a(message);
            GlStateManager.func_179139_a((width * 0.6) / wydth, (width * 0.6) / wydth, (width * 0.6) / wydth);
            fontRenderer.func_175063_a(msg, -wdth / 2f, 0, MESSENGER);
            GlStateManager.func_179121_F();
        }
    }

    @SubscribeEvent
    public void onHeadOffRender(RenderGameOverlayEvent.Post event) {
        if(event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if(parasitePlayer == null) return;

        if(parasitePlayer.isParasite()) {
            if (!ConfigMain.client.beheadingTint) return;
            Minecraft mc = Minecraft.func_71410_x();
            if (parasitePlayer.headOff > 0) {
                GlStateManager.func_179147_l();
                GlStateManager.func_179141_d();
                // Opacity runs from bTintVal at headOff = headRegen + 1 down toward bTintVal/2 as
                // headOff nears 0. With bTintVal 1 and headRegen 99, headOff 100 gives 1.0 and
                // headOff 50 gives 0.75. Partial ticks are subtracted so the fade is smooth
                // between ticks.
                float opacity = (float) ConfigMain.client.bTintVal * 0.5f + (float) ConfigMain.client.bTintVal * 0.5f * (parasitePlayer.headOff - event.getPartialTicks()) / (ConfigMain.bloom.headRegen + 1.0f);
                GuiHelper.drawImageAtUpperLeft(mc, HEAD_OFF, 0, 0, 0, 0, 1920, 1000, 1920, 1000, 1f, opacity);
            }
        }
    }

    @SubscribeEvent
    public void onOverlayRender(RenderGameOverlayEvent.Pre event) {
        if(event.getType() != RenderGameOverlayEvent.ElementType.HELMET) return;

        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if(parasitePlayer == null) return;

        if(parasitePlayer.isParasite()) {

            int width = event.getResolution().func_78326_a();
            int height = event.getResolution().func_78328_b();
            Minecraft mc = Minecraft.func_71410_x();
            FontRenderer fontRenderer = mc.field_71466_p;
            float partial = event.getPartialTicks();
            float tickVal = player.field_70173_aa + partial;
            // Divides the tick count by 1.25 so the sine changes quickly, pulsing the bloom icon
            // scale between 1.4 and 1.6.
            float sin = MathHelper.func_76126_a((tickVal) / 1.25F);
            float scale = 1.5F + 0.1F * sin;
            // The panel is anchored at 1/32 of the width from the left and 22 px above the bottom,
            // moved by the two config shifts. On a 480-wide screen with no shift the anchor is at
            // x = 15. Every element below is offset from this point.
            Vec2f anchor = new Vec2f(((width * 1F) / 32F) + ConfigMain.client.overlayXShift, height - 22 - ConfigMain.client.overlayNegYShift);
            int bloom = parasitePlayer.getBloom();

            //FRAME
            GuiHelper.drawImageAtUpperLeft(mc, OVERLAY_BG, anchor.field_189982_i - 8, anchor.field_189983_j - 6, 0, 0, 90, 28, 90, 28, 1f, 1f);
            //BLOOM ICON
            GuiHelper.drawBloomIcon(mc, bloom, anchor.field_189982_i, anchor.field_189983_j, scale, 1f);
            // keyName is reused and overwritten by each section below; each section that draws a
            // key label reassigns it first.
            String keyName = SRPCKeyBindings.toggleHide.getDisplayName();
            //HIDINGS
            if(bloom >= ConfigMain.bloom.hidingBloom) {
                // The hiding texture is 64 px wide with two 32 px halves, and the u offset picks
                // the half: 32 when not hiding, 0 when hiding.
                GuiHelper.drawImageAtScale(mc, HIDING_ICON, anchor.field_189982_i + 24, anchor.field_189983_j - 16, !parasitePlayer.isHiding() ? 32 : 0, 0, 64, 16, 32, 16, 1.5f, 1f);
                //LOCKS
                GuiHelper.drawImageAtScale(mc, HIDE_LOCKED, anchor.field_189982_i + 38 + 16, anchor.field_189983_j - 16, 0, 0, 16, 16, 16, 16, 1f, (parasitePlayer.latch == null && !parasitePlayer.hideBarred()) ? 0.25f : 1f);
                // Subtracting half the text width centres the key label on x + 24, the hiding
                // icon's left edge.
                if(!parasitePlayer.hideBarred()) fontRenderer.func_175063_a(keyName, (int) (anchor.field_189982_i + 24 - fontRenderer.func_78256_a(keyName) / 2), (int) anchor.field_189983_j - 32, KEY_COLOR);
            }
            //LATCHING
            if(ConfigMobs.latch.enabled && bloom >= ConfigMobs.latch.minBloom) {
                // While latched (latch != null), the latch icon is drawn at scale 1.5 and full
                // alpha; otherwise at scale 1 and alpha 0.75.
                GuiHelper.drawImageAtScale(mc, LATCH, anchor.field_189982_i + 8, anchor.field_189983_j - 16 + 8, 0, 0, 16, 16, 16, 16, parasitePlayer.latch != null ? 1.5f : 1f, parasitePlayer.latch != null ? 1f : 0.75f);
                if(!parasitePlayer.hideBarred()) {
                    keyName = SRPCKeyBindings.latchKey.getDisplayName();
                    fontRenderer.func_175063_a(keyName, (int) (anchor.field_189982_i + 9 - fontRenderer.func_78256_a(keyName) / 2), (int) anchor.field_189983_j - 16 + 8 - fontRenderer.field_78288_b / 2F, KEY_COLOR);
                }
            }
            //LEAPING
            if(ConfigMain.bloom.doLeap && bloom >= ConfigMain.bloom.leapBloom) {
                // Leap counts as available when not hide-barred and field_70122_E is set, or when
                // func_70090_H() returns true, or once climbTicks reaches 35. The last two ignore
                // the hide bar.
                boolean canLeap = (!parasitePlayer.hideBarred() && player.field_70122_E) || (player.func_70090_H() || parasitePlayer.climbTicks >= 35);
                // An unavailable leap is shown smaller (0.6) and dimmer (0.75), and its key label
                // is skipped.
                GuiHelper.drawImageAtScale(mc, LEAP, anchor.field_189982_i + 24, anchor.field_189983_j - 8, 0, 0, 16, 16, 16, 16, canLeap ? 1f : 0.6f, canLeap ? 1f : 0.75f);
                if(canLeap) {
                    keyName = SRPCKeyBindings.leapKey.getDisplayName();
                    fontRenderer.func_175063_a(keyName, (int) (anchor.field_189982_i + 25 - fontRenderer.func_78256_a(keyName) / 2), (int) anchor.field_189983_j - 8 - fontRenderer.field_78288_b / 2F, KEY_COLOR);
                }
            }
            //LEERING
            if(ConfigMain.bloom.doLeer && bloom >= ConfigMain.bloom.leerBloom) {
                GuiHelper.drawImageAtScale(mc, LEER, anchor.field_189982_i + 24 + 16, anchor.field_189983_j - 8, 0, 0, 16, 16, 16, 16, 1f, 1f);
                if(!parasitePlayer.hideBarred()) {
                    keyName = SRPCKeyBindings.leerKey.getDisplayName();
                    fontRenderer.func_175063_a(keyName, (int)(anchor.field_189982_i + 25 + 16 - fontRenderer.func_78256_a(keyName) / 2), (int)anchor.field_189983_j - 8 - fontRenderer.field_78288_b / 2F, KEY_COLOR);
                }
            }
            // flam also controls the combined slot below: once the flam bloom is reached, the FLAM
            // icon and flamCost replace the orb ones, even when doOrb is off.
            boolean flam = ConfigMain.bloom.doFlam && bloom >= ConfigMain.bloom.flamBloom;
            //ORBS
            if((ConfigMain.bloom.doOrb && bloom >= ConfigMain.bloom.orbBloom) || flam) {
                GuiHelper.drawImageAtScale(mc, flam ? FLAM : ORB, anchor.field_189982_i + 8, anchor.field_189983_j - 16 - 8, 0, 0, 16, 16, 16, 16, parasitePlayer.hasActiveOrb() ? 1.5f : 1f, parasitePlayer.hasActiveOrb() ? 0.8f : 0.5f);
                // Key and cost labels are hidden while hide-barred or latched. They are drawn
                // inside their own push and pop so the 0.5 scale for the cost does not leak into
                // later sections.
                if(!parasitePlayer.hideBarred() && parasitePlayer.latch == null) {
                    keyName = SRPCKeyBindings.orbKey.getDisplayName();
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179109_b(anchor.field_189982_i + 9, anchor.field_189983_j - 16 - 8 - fontRenderer.field_78288_b / 2F, 0);
                    fontRenderer.func_175063_a(keyName, - fontRenderer.func_78256_a(keyName) / 2F, 0, KEY_COLOR);
                    if(flam) {
                        if(ConfigMain.bloom.flamCost > 0) {
                            keyName = String.valueOf(ConfigMain.bloom.flamCost);
                            // The cost number is moved 4 px up and left of the key label and
                            // halved. It is drawn only when the cost is positive.
                            GlStateManager.func_179109_b(-4,-4,0);
                            GlStateManager.func_179139_a(0.5,0.5,1);
                            fontRenderer.func_175063_a(keyName, - fontRenderer.func_78256_a(keyName) / 2F, 0, KEY_COLOR);
                        }
                    }
                    else {
                        if(ConfigMain.bloom.orbCost > 0) {
                            keyName = String.valueOf(ConfigMain.bloom.orbCost);
                            GlStateManager.func_179109_b(-4,-4,0);
                            GlStateManager.func_179139_a(0.5,0.5,1);
                            fontRenderer.func_175063_a(keyName, - fontRenderer.func_78256_a(keyName) / 2F, 0, KEY_COLOR);
                        }
                    }
                    GlStateManager.func_179121_F();
                }
            }
            //BLOOM LEVEL
            int cooldown = ParasiteInteractions.getClientCooldown(player.field_70170_p);
            // The bloom number is always shown above 10, even with showBloom off. Above 8 it turns
            // red, and it drops 8 px while cooldown is below 20.
            if(ConfigMain.client.showBloom || bloom > 10) {
                String sr = ""+bloom;
                int srwidth = fontRenderer.func_78256_a(sr) / 2;
                fontRenderer.func_175063_a(sr, (int) anchor.field_189982_i + 8 - srwidth, (int) anchor.field_189983_j + 4 + (bloom > 8 && cooldown < 20 ? 8 : 0), bloom > 8 ? RED_TEXT_COLOR : TEXT_COLOR);
            }
            //BIOMASS
            String s = parasitePlayer.getBiomass() + "/" + parasitePlayer.getMaxBiomass();
            int swidth = fontRenderer.func_78256_a(s) / 2;
            fontRenderer.func_175063_a(s, (int) anchor.field_189982_i + 50 - swidth, (int) anchor.field_189983_j + 4, TEXT_COLOR);
            //evolution
            int prior = Math.max(0, ParasiteInteractions.getNextMilestone(bloom - 1));
            int milestone = ParasiteInteractions.getNextMilestone(bloom);
            // A milestone of -1 means no further level exists, and the bar is full.
            boolean ready = (milestone == -1 || milestone <= parasitePlayer.getKills());
            // The fill width is scaled to the 124 px track. With prior 10, milestone 30 and 20
            // kills, it is 124×10/20 = 62 px.
            int stars = ready ? 124 : (int) ((124F * (parasitePlayer.getKills() - prior)) / (milestone - prior));
            String pts = ready ? (milestone == -1 ? I18n.func_135052_a("overlay.calvaro.killC.boundless", parasitePlayer.getKills()) :
                    (ConfigMain.bloom.requirePhase && SuspiciousVariables.evolutionPhase <= bloom ? I18n.func_135052_a("overlay.calvaro.killC.upgradePhase") : I18n.func_135052_a("overlay.calvaro.killC.upgradeImminent"))) :
                    I18n.func_135052_a("overlay.calvaro.killC", parasitePlayer.getKills(), milestone);
            // While catching up (catchup on and evolutionPhase above bloom), the cooldown text
            // does not replace the bar label; a red notice is drawn under it instead.
            boolean catchingup = ConfigMain.bloom.catchup && SuspiciousVariables.evolutionPhase > bloom;
            if(cooldown > 20 && !catchingup) pts = I18n.func_135052_a("overlay.calvaro.killC.cooldown");
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b((int) anchor.field_189982_i + 20, (int) anchor.field_189983_j + 5 + fontRenderer.field_78288_b, 0);
            GlStateManager.func_179139_a(0.5,0.5,0);
            GlStateManager.func_179109_b(-10,-5,0);
            // Four quads share one 154×32 texture. A 9 px left cap and a right cap at x = 133 use
            // v = 16 when ready. A 124 px track and a fill of width stars sit between them, with
            // the fill's u offset scrolling by shift.
            GuiHelper.drawImageAtUpperLeft(mc, EV_BAR, 0, 0, 0, ready ? 16 : 0, 154, 32, 9, 16, 1f, 1f);
            GuiHelper.drawImageAtUpperLeft(mc, EV_BAR, 9, 0, 18, 16, 154, 32, 124, 16, 1f, 1f);
            GuiHelper.drawImageAtUpperLeft(mc, EV_BAR, 9, 0, 30 - shift, 0, 154, 32, stars, 16, 1f, 1f);
            GuiHelper.drawImageAtUpperLeft(mc, EV_BAR, 133, 0, 9, ready ? 16 : 0, 154, 32, 9, 16, 1f, 1f);
            GlStateManager.func_179109_b(10,5,0);
            GlStateManager.func_179152_a(2f, 2f, 0);
            // squeeze longer texts horizontally so they fit the bar
            double scl = 0.5;
            // Only the horizontal scale shrinks: labels over 20 characters use 0.4, and over 25
            // use 0.325. The vertical scale stays 0.5.
            if(pts.length() > 20) {
                scl = 0.4;
                if(pts.length() > 25) scl = 0.325;
            }
            GlStateManager.func_179139_a(scl, 0.5, 1);
            fontRenderer.func_78276_b(pts, 2, 0, TEXT_COLOR);
            if(cooldown > 20 && catchingup) fontRenderer.func_175063_a(I18n.func_135052_a("overlay.calvaro.catchingup"), -10, fontRenderer.field_78288_b - 3, RED_TEXT_COLOR);
            GlStateManager.func_179121_F();

            //COOLDOWN
            if(cooldown >= 20) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(anchor.field_189982_i + 5, (int) (anchor.field_189983_j + 5 + fontRenderer.field_78288_b), 0);
                GlStateManager.func_179139_a(0.75,0.75,1);
                GuiHelper.drawImageAtScale(mc, COOLDOWN_LOCKED, 0, 0, 0, 0, 16, 16, 16, 16, 1f, 1f);
                int seconds = cooldown / 20;
                String cdText = "" + seconds + "s";
                fontRenderer.func_175063_a(cdText, - fontRenderer.func_78256_a(cdText) / 2f, 0, RED_TEXT_COLOR);
                GlStateManager.func_179121_F();
            }

            //STORED
            if(ConfigMobs.latch.canStore && bloom >= ConfigMobs.latch.bloomForStorage) {
                if(parasitePlayer.hasStored()) {
                    BioCost strd = parasitePlayer.getStoredBioCost();
                    // A bob of ±4 px with a slow period (tick / 10). It is shared by the stored
                    // icon and its key hint so they move together.
                    float bobOffset = -4 * MathHelper.func_76126_a((tickVal) / 10.0f);
                    if(strd != null) {
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179109_b(anchor.field_189982_i + 52, anchor.field_189983_j - 20 + bobOffset, 0);
                        if(SuspiciousVariables.storeFlash > 0) {
                            // flash starts large after storeFlash is set and shrinks to 1 as it
                            // counts down. Translating by -8·flash + 8 keeps the icon's 8,8 centre
                            // in place: with flash 2 the shift is -8, and (8,8) scaled maps back
                            // to 8.
                            float flash = 1f + (SuspiciousVariables.storeFlash - partial) * 0.25f;
                            GlStateManager.func_179109_b(-8f * flash + 8, -8f * flash + 8, 0);
                            GlStateManager.func_179152_a(flash, flash, flash);
                        }
                        RenderParasiteFactoryItem.renderBioCostItemGUI(strd, mc);
                        // The name fades in over the last 20 frames of storeFlash. At storeFlash
                        // 10 the alpha byte is 255×10/20 = 127.
                        if(SuspiciousVariables.storeFlash < 20) {
                            GlStateManager.func_179139_a(0.5, 0.5, 0.5);
                            GlStateManager.func_179109_b(16 - fontRenderer.func_78256_a(strd.getPrettyName()) / 2f, 0, 0);
                            int nameAlpha = (int) (255 * (20 - SuspiciousVariables.storeFlash) / 20f);
                            fontRenderer.func_175063_a(strd.getPrettyName(), 0, 0, KEY_COLOR | (nameAlpha << 24));
                        }
                        GlStateManager.func_179121_F();
                    }
                    // The sneak-to-release hint is shown only when not latched.
                    if(parasitePlayer.latch == null) {
                        GlStateManager.func_179094_E();
                        keyName = I18n.func_135052_a("overlay.calvaro.sneak", SRPCKeyBindings.latchKey.getDisplayName());
                        GlStateManager.func_179109_b(anchor.field_189982_i + 60, anchor.field_189983_j - 4 + bobOffset, 0);
                        GlStateManager.func_179139_a(0.5,0.5,0.5);
                        fontRenderer.func_175063_a(keyName, - fontRenderer.func_78256_a(keyName) / 2f, -fontRenderer.field_78288_b / 2f, KEY_COLOR);
                        GlStateManager.func_179121_F();
                    }
                }
                else if(parasitePlayer.latch != null && parasitePlayer.latch.getVictim() instanceof EntityParasiteBase) {
                    EntityParasiteBase strd = (EntityParasiteBase) parasitePlayer.latch.getVictim();
                    BioCost cost = BiomassManager.get(strd);
                    // The prompt is shown only if the latched parasite has a BioCost and its tier
                    // is no higher than the player's bloom.
                    if(cost != null && cost.getTier() <= bloom) {
                        GlStateManager.func_179094_E();
                        keyName = I18n.func_135052_a("overlay.calvaro.sneak", SRPCKeyBindings.latchKey.getDisplayName());
                        GlStateManager.func_179109_b(anchor.field_189982_i + 60, anchor.field_189983_j - 8, 0);
                        GlStateManager.func_179139_a(0.5,0.5,0.5);
                        fontRenderer.func_175063_a(keyName, - fontRenderer.func_78256_a(keyName) / 2f, -fontRenderer.field_78288_b / 2f, KEY_COLOR);
                        GlStateManager.func_179121_F();
                    }
                }
            }
            //POINTED ENTITY AND HELD ITEM INFO
            if(mc.field_71462_r != null) return;

            EntityParasiteBase parasite = null;
            // An EntityBody resolves to its father, so pointing at a body part counts as pointing
            // at the parasite it belongs to.
            if(mc.field_147125_j instanceof EntityBody) parasite = ((EntityBody)mc.field_147125_j).getFather();
            else if(mc.field_147125_j instanceof EntityParasiteBase) parasite = (EntityParasiteBase) mc.field_147125_j;
            // The branches are tried in order: pointed factory, factory item in the main hand,
            // factory item in the off hand, filled brew sac, then pointed dispatcher. A held
            // factory item wins over a pointed dispatcher.
            if(parasite instanceof EntityParasiteFactory) {
                EntityParasiteFactory factory = (EntityParasiteFactory) parasite;
                BioCost bioCost = BiomassManager.get(factory.getBound());
                // updateIfDifferent is given the bound entity's BioCost, which may be null for an
                // unbound factory, before render2 draws it above the centre.
                centerRender.updateIfDifferent(bioCost, player.field_70170_p);
                centerRender.render2(width / 2, height / 2 - 40, -width / 2f, -height / 2f);
                GuiHelper.drawBloomIconCentered(mc, factory.getTier(), width / 2D, height / 2D + 15D, 1f, 1f);
                if(bioCost != null) {
                    String stats = I18n.func_135052_a("overlay.calvaro.biomass.cost", factory.getBiomass(), factory.getMaxBiomass(), factory.getCost());
                    int stringWidth = fontRenderer.func_78256_a(stats);
                    fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10, TEXT_COLOR);

                    stats = bioCost.getPrettyName();
                    stringWidth = fontRenderer.func_78256_a(stats);
                    fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10 - fontRenderer.field_78288_b, TEXT_COLOR);
                    // A full factory without a colony block shows either a blocked notice, once it
                    // is older than 20 ticks and cannot produce, or its fuse converted from ticks
                    // to seconds.
                    if(factory.getBiomass() >= factory.getCost() && !factory.hasColonyBlock()) {
                        if(!factory.canProduce() && factory.field_70173_aa > 20) {
                            stats = I18n.func_135052_a("overlay.calvaro.factoryblocked");
                            stringWidth = fontRenderer.func_78256_a(stats);
                            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 10, TEXT_COLOR);
                        }
                        else {
                            stats = I18n.func_135052_a("overlay.calvaro.seconds", MathHelper.func_76143_f(factory.getFuse() / 20.0));
                            stringWidth = fontRenderer.func_78256_a(stats);
                            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 10, TEXT_COLOR);
                        }
                    }
                    else if(factory.hasColonyBlock() && factory.field_70173_aa > 20) {
                        stats = I18n.func_135052_a("overlay.calvaro.nocolony");
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 40, TEXT_COLOR);
                    }
                    // Hints depend on the main hand: a sword, an empty hand, an unbound factory
                    // item, a trade input, or anything else.
                    if(EntityParasiteFactory.isSword(player.func_184614_ca())) {
                        stats = I18n.func_135052_a("overlay.calvaro.getdrops", mc.field_71474_y.field_74313_G.getDisplayName());
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
                    }
                    else if(player.func_184614_ca().func_190926_b()) {
                        // Hints for an empty hand stack downward from one origin. Each row moves
                        // down one font height plus 1 after the 0.5 scale, so skipped rows still
                        // reserve their space. insert appears only while below max biomass, and
                        // takeout only while biomass is above 0.
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179109_b(width / 2F, height / 2F + 11 + fontRenderer.field_78288_b, 0);
                        stats = I18n.func_135052_a("overlay.calvaro.pickup", I18n.func_135052_a("overlay.calvaro.sneak", mc.field_71474_y.field_74312_F.getDisplayName()));
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, -stringWidth / 2F, 0, TEXT_COLOR);
                        GlStateManager.func_179109_b(0, 1 + fontRenderer.field_78288_b, 0);
                        GlStateManager.func_179139_a(0.5, 0.5, 0.5);
                        if(factory.getBiomass() < factory.getMaxBiomass()) {
                            stats = I18n.func_135052_a("overlay.calvaro.insert", mc.field_71474_y.field_74313_G.getDisplayName());
                            stringWidth = fontRenderer.func_78256_a(stats);
                            fontRenderer.func_175063_a(stats, -stringWidth / 2F, 0, TEXT_COLOR);
                        }
                        GlStateManager.func_179109_b(0, 1 + fontRenderer.field_78288_b, 0);
                        if(factory.getBiomass() > 0) {
                            stats = I18n.func_135052_a("overlay.calvaro.takeout", mc.field_71474_y.field_74312_F.getDisplayName());
                            stringWidth = fontRenderer.func_78256_a(stats);
                            fontRenderer.func_175063_a(stats, -stringWidth / 2F, 0, TEXT_COLOR);
                        }
                        GlStateManager.func_179121_F();
                    }
                    else if(player.func_184614_ca().func_77973_b() instanceof ItemParasiteFactory && ItemParasiteFactory.getBoundEntity(player.func_184614_ca()).isEmpty()) {
                        stats = I18n.func_135052_a("overlay.calvaro.copybind", mc.field_71474_y.field_74313_G.getDisplayName());
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
                    }
                    else if(FactoryTradeRecipes.inputs.contains(new MetaItem(player.func_184614_ca().func_77973_b()))) {
                        stats = I18n.func_135052_a("overlay.calvaro.trade", mc.field_71474_y.field_74313_G.getDisplayName());
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
                    }
                    else {
                        stats = I18n.func_135052_a("overlay.calvaro.handful");
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
                    }
                }
                else {
                    // An unbound factory has no model data, so it lists only its biomass and the
                    // hand hints; there is no copy-bind case in this branch.
                    String stats = I18n.func_135052_a("tooltip.calvaro.factory.unbound");
                    int stringWidth = fontRenderer.func_78256_a(stats);
                    fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10, TEXT_COLOR);

                    stats = I18n.func_135052_a("overlay.calvaro.biomass", factory.getBiomass(), factory.getMaxBiomass());
                    stringWidth = fontRenderer.func_78256_a(stats);
                    fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10 - fontRenderer.field_78288_b, TEXT_COLOR);
                    if(player.func_184614_ca().func_190926_b()) {
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179109_b(width / 2F, height / 2F + 11 + fontRenderer.field_78288_b, 0);
                        stats = I18n.func_135052_a("overlay.calvaro.pickup", I18n.func_135052_a("overlay.calvaro.sneak", mc.field_71474_y.field_74312_F.getDisplayName()));
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, -stringWidth / 2F, 0, TEXT_COLOR);
                        GlStateManager.func_179109_b(0, 1 + fontRenderer.field_78288_b, 0);
                        GlStateManager.func_179139_a(0.5, 0.5, 0.5);
                        if(factory.getBiomass() < factory.getMaxBiomass()) {
                            stats = I18n.func_135052_a("overlay.calvaro.insert", mc.field_71474_y.field_74313_G.getDisplayName());
                            stringWidth = fontRenderer.func_78256_a(stats);
                            fontRenderer.func_175063_a(stats, -stringWidth / 2F, 0, TEXT_COLOR);
                        }
                        GlStateManager.func_179109_b(0, 1 + fontRenderer.field_78288_b, 0);
                        if(factory.getBiomass() > 0) {
                            stats = I18n.func_135052_a("overlay.calvaro.takeout", mc.field_71474_y.field_74312_F.getDisplayName());
                            stringWidth = fontRenderer.func_78256_a(stats);
                            fontRenderer.func_175063_a(stats, -stringWidth / 2F, 0, TEXT_COLOR);
                        }
                        GlStateManager.func_179121_F();
                    }
                    else if(FactoryTradeRecipes.inputs.contains(new MetaItem(player.func_184614_ca().func_77973_b()))) {
                        stats = I18n.func_135052_a("overlay.calvaro.trade", mc.field_71474_y.field_74313_G.getDisplayName());
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
                    }
                    else {
                        stats = I18n.func_135052_a("overlay.calvaro.handful");
                        stringWidth = fontRenderer.func_78256_a(stats);
                        fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
                    }
                }
            }
            else if(((Object)player.func_184614_ca().func_77973_b()).equals(SRPCItems.FACTORY)) {
                showFactoryInfo(parasite, player, player.func_184614_ca(), width, height, mc, fontRenderer, bloom);
            }
            else if(((Object)player.func_184592_cb().func_77973_b()).equals(SRPCItems.FACTORY)) {
                showFactoryInfo(parasite, player, player.func_184592_cb(), width, height, mc, fontRenderer, bloom);
            }
            else if(((Object)player.func_184614_ca().func_77973_b()).equals(SRPCItems.BREW_SAC) && !BrewingHelper.isEmpty(player.func_184614_ca())) {
                ItemStack stack = player.func_184614_ca();
                String stats = BrewingHelper.getAmmo(stack) > 0
                        ? I18n.func_135052_a("tooltip.calvaro.brew_sac.ammo", BrewingHelper.getAmmo(stack), BrewingHelper.getMaxAmmo(stack))
                        : I18n.func_135052_a("tooltip.calvaro.brew_sac.cost", BrewingHelper.getFinalCost(stack));
                int stringWidth = fontRenderer.func_78256_a(stats);
                fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height * 2 / 3F - 10, TEXT_COLOR);
            }
            else if(parasite instanceof EntityPDispatcher) {
                String stats = I18n.func_135052_a("overlay.calvaro.dispatcher.retrieve", mc.field_71474_y.field_74313_G.getDisplayName());
                fontRenderer.func_175063_a(stats, width / 2F - fontRenderer.func_78256_a(stats) / 2F, height / 2F - 40, TEXT_COLOR);
            }
        }
    }

    /**
     * Describes a held factory item. If it is bound, it shows the bound entity, its biomass cost
     * and name, and a dissolve hint when the pointed parasite is within the player's bloom. If it
     * is unbound, it offers to bind to the pointed parasite, or, with nothing eligible pointed at,
     * shows discard instructions.
     */
    private static void showFactoryInfo(@Nullable EntityParasiteBase pointedParasite, EntityPlayer player, ItemStack factory, int width, int height, Minecraft mc, FontRenderer fontRenderer, int bloom) {
        BioCost bioCost = BiomassManager.get(ItemParasiteFactory.getBoundEntity(factory));
        centerRender.updateIfDifferent(bioCost, player.field_70170_p);
        centerRender.render2(width / 2, height / 2 - 40, -width / 2f, -height / 2f);
        GuiHelper.drawBloomIconCentered(mc, ItemParasiteFactory.getTier(factory), width / 2D, height / 2D + 15D, 1f, 1f);
        if(bioCost != null) {
            String stats = I18n.func_135052_a("overlay.calvaro.cost", bioCost.getBiomassCost());
            int stringWidth = fontRenderer.func_78256_a(stats);
            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10, TEXT_COLOR);

            stats = bioCost.getPrettyName();
            stringWidth = fontRenderer.func_78256_a(stats);
            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10 - fontRenderer.field_78288_b, TEXT_COLOR);
            // A null pointedParasite or an out-of-tier one ends the method after the cost and
            // name, so the dissolve hint needs a known BioCost with tier <= bloom.
            if(pointedParasite == null) return;
            BioCost seen = BiomassManager.get(pointedParasite);
            if(seen == null || seen.getTier() > bloom) return;

            stats = I18n.func_135052_a("overlay.calvaro.factory.dissolve", mc.field_71474_y.field_74313_G.getDisplayName());
            stringWidth = fontRenderer.func_78256_a(stats);
            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F + 11 + fontRenderer.field_78288_b, TEXT_COLOR);
        }
        else if(pointedParasite != null) {
            BioCost seen = BiomassManager.get(pointedParasite);
            if(seen == null || seen.getTier() > bloom) return;

            // The bind prompt goes on the line the cost would otherwise use, at -10, and names the
            // pointed parasite.
            String stats = I18n.func_135052_a("overlay.calvaro.factory.bindto", mc.field_71474_y.field_74313_G.getDisplayName(), seen.getPrettyName());
            int stringWidth = fontRenderer.func_78256_a(stats);
            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10, TEXT_COLOR);
        }
        else {
            String stats = I18n.func_135052_a("tooltip.calvaro.factory.unbound");
            int stringWidth = fontRenderer.func_78256_a(stats);
            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 10, TEXT_COLOR);
            stats = I18n.func_135052_a("tooltip.calvaro.factory.discard", I18n.func_135052_a("overlay.calvaro.sneak", mc.field_71474_y.field_74313_G.getDisplayName()));
            stringWidth = fontRenderer.func_78256_a(stats);
            fontRenderer.func_175063_a(stats, width / 2F - stringWidth / 2F, height / 2F - 20, TEXT_COLOR);
        }
    }
}
