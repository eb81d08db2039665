/*
 * Implements an escalating effect that acts only on players, server-side, in the last 200 ticks of
 * its duration, reapplying itself one amplifier higher until a configured terminal level kills the
 * player. Each tick works out how many steps remain, picks a warning, last-chance or death message
 * and sends it to the player over SRPCNetwork. Client-side overrides draw a swinging
 * string-and-knife icon in the HUD and the inventory. The inventory version hangs seven solid
 * string segments instead of one.
 */
package com.calvaro.potion;

import com.calvaro.SRPCNetwork;
import com.calvaro.client.gui.GuiHelper;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCPotions;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class PotionTrauma extends SRPCPotion {
    public static final ResourceLocation KNIFE = new ResourceLocation("calvaro", "potion/trauma_knife_fire");
    public static final ResourceLocation STRING = new ResourceLocation("calvaro", "textures/potion/trauma_string.png");
    public static final ResourceLocation STRING_FADED = new ResourceLocation("calvaro", "textures/potion/trauma_string_faded.png");
    public static final ResourceLocation EMPTY = new ResourceLocation("calvaro", "textures/potion/trauma_empty.png");
    /**
     * Shared damage source, flagged to hit creative players, bypass armour and be absolute. It is
     * used both for the lethal hit and for the forced kill.
     */
    public static DamageSource TRAUMA_DAMAGE_SOURCE = new DamageSource("trauma").func_151518_m().func_76348_h().func_76359_i();

    public PotionTrauma(String regName, boolean isBadEffectIn, int liquidColorIn) {
        super(regName, isBadEffectIn, liquidColorIn);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Every tick under 200 remaining is eligible, rather than a periodic subset.
        return duration < 200;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (entity.field_70170_p.field_72995_K) return;
        // Amplifiers above maxAmp do nothing, and non-players are ignored.
        if (amplifier <= ConfigMain.potions.trauma.maxAmp) {
            if (!(entity instanceof EntityPlayer)) return;
            // Steps left before death are terminalAmp minus amplifier minus 2. With terminalAmp 5,
            // amplifier 0 gives 3 (plain warning), amplifier 2 gives 1 (last chance) and amplifier
            // 3 gives 0 (death).
            int chimes = ConfigMain.potions.trauma.terminalAmp - (amplifier + 1) - 1;
            boolean reapply = ConfigMain.potions.trauma.maxAmp > amplifier;
            String key = chimes > 1 ? "message.calvaro.trauma" : "message.calvaro.trauma.lastchance";
            if (chimes < 1) {
                key = "message.calvaro.trauma.death";
                // Players whose capabilities disable damage survive. Otherwise the maximum damage
                // is dealt, and if that leaves them alive a kill is forced through the network
                // helper. The effect is removed in both cases.
                if (!((EntityPlayer) entity).field_71075_bZ.field_75102_a) {
                    entity.func_70097_a(TRAUMA_DAMAGE_SOURCE, Float.MAX_VALUE);
                    if (entity.func_70089_S()) {
                        SRPCNetwork.KILL(entity, TRAUMA_DAMAGE_SOURCE);
                    }
                }
                entity.func_184589_d(this);
                reapply = false;
            }

            if (entity instanceof EntityPlayerMP) {
                // The translated message receives the step count as its argument.
                SRPCNetwork.warnParasitePlayer(((EntityPlayerMP) entity), new TextComponentTranslation(key, chimes), true, 3);
            }

            // Reapplication needs amplifier below maxAmp, so the chain never climbs past maxAmp,
            // and the death branch has already cleared the flag.
            if (reapply) SRPCPotions.traumatize(entity, amplifier + 1, false);
        }

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        // The pushed matrix lets the stacked translations and rotation be undone at the end. Every
        // draw uses the same x and y, and the translations place the empty frame, the faded
        // string, a solid string 16 pixels lower, and the knife 16 pixels below that.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(3.0F, 4.0F, 0.0F);
        mc.func_110434_K().func_110577_a(EMPTY);
        Gui.func_146110_a(x, y, 0, 0, 18, 18, 18, 18);
        GlStateManager.func_179109_b(8.0F, 0.0F, 0.0F);
        // Rotates about a pivot 8 pixels right, swinging by at most 0.3 degrees with the sine of
        // the remaining duration divided by 20.
        GlStateManager.func_179114_b(MathHelper.func_76126_a((float) effect.func_76459_b() / 20) * 0.3F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179109_b(-8.0F, 0.0F, 0.0F);

        mc.func_110434_K().func_110577_a(STRING_FADED);
        Gui.func_146110_a(x, y, 0, 0, 18, 18, 18, 18);
        GlStateManager.func_179109_b(0.0F, 16.0F, 0.0F);
        mc.func_110434_K().func_110577_a(STRING);
        Gui.func_146110_a(x, y, 0, 0, 18, 18, 18, 18);
        GlStateManager.func_179109_b(0.0F, 16.0F, 0.0F);

        // The knife is a sprite on the block texture atlas, so that atlas is bound before it is
        // drawn.
        TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b(KNIFE.toString());
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GuiHelper.drawModalRectWithTextureAtlasSpriteAlpha(x, y, sprite, 16, 16, 1.0F);
        GlStateManager.func_179121_F();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        // Draws only while a screen is open and starts at offset (6, 7). Seven solid segments hang
        // below the faded string, so the knife lands 128 pixels below it.
        if (mc.field_71462_r != null) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(6.0F, 7.0F, 0.0F);
            mc.func_110434_K().func_110577_a(EMPTY);
            Gui.func_146110_a(x, y, 0, 0, 18, 18, 18, 18);
            GlStateManager.func_179109_b(8.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(MathHelper.func_76126_a((float) effect.func_76459_b() / 20) * 0.3F, 0.0F, 0.0F, 1.0F);
            GlStateManager.func_179109_b(-8.0F, 0.0F, 0.0F);

            mc.func_110434_K().func_110577_a(STRING_FADED);
            Gui.func_146110_a(x, y, 0, 0, 18, 18, 18, 18);
            for (int i = 0; i < 7; i++) {
                GlStateManager.func_179109_b(0.0F, 16.0F, 0.0F);
                mc.func_110434_K().func_110577_a(STRING);
                Gui.func_146110_a(x, y, 0, 0, 18, 18, 18, 18);
            }
            GlStateManager.func_179109_b(0.0F, 16.0F, 0.0F);

            TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b(KNIFE.toString());
            Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
            GuiHelper.drawModalRectWithTextureAtlasSpriteAlpha(x, y, sprite, 16, 16, 1.0F);
            GlStateManager.func_179121_F();
        }
    }
}
