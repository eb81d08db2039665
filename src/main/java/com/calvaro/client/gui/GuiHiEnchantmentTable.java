/*
 * Client screen for ContainerHiEnchantmentTable. It draws a 256 by 167 background centred on the
 * screen and lays out a 3 by 3 grid of HiEnchantButton choices from the container's per-index
 * enchantment, XP cost and biomass cost. Each tick either rebuilds the grid when the container
 * sets pendingRefresh, or refreshes the existing buttons with the player, parasitePlayer, lapis
 * amount and the first entry of func_75138_a(). A click on an enabled choice is forwarded only
 * after the container's func_75140_a accepts it for the client player.
 */
package com.calvaro.client.gui;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.button.HiEnchantButton;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.inventory.ContainerHiEnchantmentTable;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiHiEnchantmentTable extends GuiContainer
{
    EntityPlayer player;
    ParasitePlayer parasitePlayer;

    public GuiHiEnchantmentTable(World world, TileEntityHiEnchantmentTable tile, int x, int y, int z, EntityPlayer player, ParasitePlayer parasitePlayer){
        super(new ContainerHiEnchantmentTable(player.field_71071_by, tile, world, new BlockPos(x, y, z)));
        this.player = player;
        this.parasitePlayer = parasitePlayer;
        // This width and height are used both to centre the background and to place the button
        // grid.
        this.field_146999_f = 256;
        this.field_147000_g = 167;
    }
    public static final ResourceLocation TABLE_UI = new ResourceLocation("calvaro", "textures/gui/hi_enchanting_table_gui.png");

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GlStateManager.func_179094_E();
        GlStateManager.func_179121_F();
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * Calls the parent first, then draws each button's hover content after it, but only while
     * func_146272_n holds.
     */
    protected void func_191948_b(int mouseX, int mouseY) {
        super.func_191948_b(mouseX, mouseY);
        if (this.func_146272_n()) {
            for(GuiButton button : this.field_146292_n) {
                if (button instanceof HiEnchantButton) {
                    ((HiEnchantButton)button).drawHover(this,mouseX,mouseY);
                }
            }
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(TABLE_UI);
        // Example: a screen width of 480 gives (480 - 256) / 2 = 112 as the left edge.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        // only the upper part of the 256x225 texture is drawn
        this.func_146110_a(i, j, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, 256.0F, 225.0F);
        this.field_73735_i = 100.0F;
    }

    public void func_73876_c() {
        super.func_73876_c();
        if (this.field_147002_h instanceof ContainerHiEnchantmentTable) {
            ContainerHiEnchantmentTable container = (ContainerHiEnchantmentTable)this.field_147002_h;
            // The flag is cleared right after the rebuild, so one refresh request rebuilds the
            // grid once; updateButtons also updates each new button itself.
            if (container.pendingRefresh) {
                updateButtons();
                container.pendingRefresh = false;
            } else {
                for(GuiButton button : this.field_146292_n) {
                    if (button instanceof HiEnchantButton) {
                        ((HiEnchantButton) button).update(this.player,
                                parasitePlayer, container.getLapisAmount(), container.func_75138_a().get(0));
                    }
                }
            }
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
    }

    public void func_146281_b() {
        super.func_146281_b();
        // Turns off the key repeat that func_73866_w_ enabled, so the two calls stay paired.
        Keyboard.enableRepeatEvents(false);
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        // The left and top edges are set before updateButtons runs, because the button positions
        // are computed from them.
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
        Keyboard.enableRepeatEvents(true);
        updateButtons();
    }

    public void updateButtons() {
        // Both lists are emptied first, so repeated rebuilds replace the grid instead of adding
        // duplicate buttons.
        this.field_146293_o.clear();
        this.field_146292_n.clear();
        if (this.field_147002_h instanceof ContainerHiEnchantmentTable) {
            ContainerHiEnchantmentTable container = (ContainerHiEnchantmentTable)this.field_147002_h;
            // Index i maps to column i % 3 and row i / 3 in 50 by 19 cells. Example: i 5 gives
            // column 2 and row 1, which is 193 right of the left edge and 31 below the top.
            for(int i = 0; i < 9; ++i) {
                int x = i % 3;
                int z = i / 3;
                int xpCost = container.xpCosts[i];
                int biomassCost = container.biomassCosts[i];
                Enchantment enchantment = container.getEnchantment(i);
                HiEnchantButton btn;
                // With no enchantment at this index, the button is built without an enchantment or
                // costs.
                if (enchantment == null) {
                    btn = new HiEnchantButton(i, 93 + this.field_147003_i + x * 50, 12 + this.field_147009_r + z * 19, 50, 19);
                } else {
                    btn = new HiEnchantButton(i, 93 + this.field_147003_i + x * 50, 12 + this.field_147009_r + z * 19, 50, 19, enchantment, xpCost, biomassCost);
                }
                // Each new button gets the same update the tick applies, so it reflects current
                // state from the first frame.
                btn.update(this.player, parasitePlayer, container.getLapisAmount(), container.func_75138_a().get(0));
                this.field_146292_n.add(btn);
            }
        }
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) throws IOException
    {
        super.func_146284_a(button);
        if (this.field_147002_h instanceof ContainerHiEnchantmentTable) {
            ContainerHiEnchantmentTable container = (ContainerHiEnchantmentTable)this.field_147002_h;
            if (button instanceof HiEnchantButton) {
                // Short-circuits so that func_75140_a runs only for enabled buttons. Only when it
                // returns true are the container's field_75152_c and the button id passed to
                // field_71442_b.func_78756_a.
                if (button.field_146124_l && container.func_75140_a(this.field_146297_k.field_71439_g, button.field_146127_k)) {
                    this.field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, button.field_146127_k);
                }
            }
        }
    }
}
