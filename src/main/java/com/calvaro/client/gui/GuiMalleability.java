/*
 * Shows a container screen, backed by ContainerBooster, that lists damage-type adaptations. It
 * lists those of the item in container slot 1 when that item is a WeaponToolArmorBase, read
 * through AdaptiveArmor, and otherwise those of the player's ParasitePlayer. updateResButtons
 * rebuilds every label and button from that state; it runs from the init override and, being
 * public, can be called again from elsewhere. Clicking an adaptation button sends a
 * ForgetAdaptationPacket with that entry's index and name. The colony button sends
 * RequestColonyPacket and sets a countdown of 75 in shoutout, which func_73876_c lowers by one per
 * call. The colony button only exists while ConfigMain.bloom.colonyCommonDamage is on.
 */
package com.calvaro.client.gui;

import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.button.AdaptationButton;
import com.calvaro.client.gui.button.ColonyButton;
import com.calvaro.config.ConfigMain;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.item.AdaptiveArmor;
import com.calvaro.network.ForgetAdaptationPacket;
import com.calvaro.network.RequestColonyPacket;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class GuiMalleability extends GuiContainer {
    private World world;
    private int x;
    private int y;
    private int z;
    private EntityPlayer player;
    private ParasitePlayer parasitePlayer;

    public GuiMalleability(World world, int x, int y, int z, EntityPlayer player, ParasitePlayer parasitePlayer){
        super(new ContainerBooster(world, x,y,z, player));
        this.world = world;
        this.x = x; this.y = y; this.z = z;
        this.player = player;
        // Panel size is 176 by 166, the same numbers the background draw and the offsets in
        // func_73866_w_ use.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
        this.parasitePlayer = parasitePlayer;
    }
    private static final ResourceLocation texture = new ResourceLocation("calvaro", "textures/gui/booster_gui.png");

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The message overlay is drawn 50 pixels higher inside a push/pop pair, so the shift does
        // not reach the final call below.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0, -50, 0);
        ParasitePlayerOverlayHandler.drawMessageGui(field_146297_k, this.field_146294_l, this.field_146295_m);
        GlStateManager.func_179121_F();
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        field_146297_k.field_71446_o.func_110577_a(texture);
        // Centres the panel on screen: with a 320 by 240 screen, k = (320 - 176) / 2 = 72 and l =
        // (240 - 166) / 2 = 37.
        int k = (this.field_146294_l - this.field_146999_f) / 2;
        int l = (this.field_146295_m - this.field_147000_g) / 2;
        func_146110_a(k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        this.field_73735_i = 100.0F;

    }
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // The field can be null because updateResButtons only creates the button in some branches,
        // and the lines below also clear it.
        if(colonyButton != null){
            if(colonyButton.shoutout > 0) colonyButton.shoutout--;
            if(!ConfigMain.bloom.colonyCommonDamage) {
                // Removing it from the button list stops it being drawn or clicked.
                // updateResButtons will not recreate it while the option stays off.
                this.field_146292_n.remove(colonyButton);
                colonyButton = null;
            }
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
    }
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /**
     * Called when the gui is closed.
     */
    @Override
    public void func_146281_b()
    {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Uses the same hard-coded 176 and 166 as the constructor. The offsets must be set before
        // updateResButtons, since every label and button position is relative to them.
        this.field_147003_i = (this.field_146294_l - 176) / 2;
        this.field_147009_r = (this.field_146295_m - 166) / 2;
        Keyboard.enableRepeatEvents(true);
        updateResButtons();
    }
    /**
     * Adaptation buttons fill columns of 7, and the loops stop at three columns (21 entries). Any
     * entries past that are not shown.
     */
    final int MAX_SHOW = 7;
    ColonyButton colonyButton;
    public void updateResButtons(){
        // Clears all labels and buttons. The old colony button's countdown is read first so a
        // rebuild does not reset it.
        field_146293_o.clear();
        field_146292_n.clear();
        int shout = 0;
        if(colonyButton != null) shout = colonyButton.shoutout;
        colonyButton = null;

        GuiLabel pb = new CleanGuiLabel(field_146297_k.field_71466_p, 0, field_147003_i + 10, field_147009_r + 10, 50,20,0x8A0000).setScale(0.6).func_175203_a();
        pb.func_175202_a("gui.calvaro.mallmenu.pb0");
        pb.func_175202_a("gui.calvaro.mallmenu.pb1");
        this.field_146293_o.add(pb);


        GuiLabel adaptLabel = new CleanGuiLabel(field_146297_k.field_71466_p, 0, field_147003_i + 80, field_147009_r, 50,20,0x8A0000).func_175203_a();
        // An item in slot 1 takes priority over the player's own adaptations.
        if(!field_147002_h.func_75139_a(1).func_75211_c().func_190926_b()){
            ItemStack stack = field_147002_h.func_75139_a(1).func_75211_c();
            if(stack.func_77973_b() instanceof WeaponToolArmorBase){
                AdaptiveArmor armor = new AdaptiveArmor(stack);
                adaptLabel.func_175202_a(I18n.func_135052_a("gui.calvaro.mallmenu.armoradapt", armor.getResistanceI().size(), armor.DamageTypeCap));
                // Seven or fewer entries fit one column at +80. More entries start at +57 so up to
                // three 36-pixel-wide columns fit the panel.
                int x = armor.getResistanceI().size() <= MAX_SHOW ? field_147003_i + 80 : field_147003_i + 57;
                for(int i = 0; i < Math.min(MAX_SHOW*3, armor.getResistanceI().size()); i ++){
                    // Entry i goes to column i / 7 and row i % 7. For example, i = 9 lands at x +
                    // 36 and y + 15 + 18. The shown value is capped at pointCap.
                    func_189646_b(new AdaptationButton(i, x + i/MAX_SHOW * 36, field_147009_r+15 + (i%MAX_SHOW) * 9, 8,8,i, armor.getResistanceS().get(i), Math.min(armor.pointCap, armor.getResistanceI().get(i)), armor.pointReduction));
                }
                if(ConfigMain.bloom.colonyCommonDamage){
                    // The id is the current button count, so it follows the adaptation buttons'
                    // ids 0 to n-1.
                    colonyButton = new ColonyButton(field_146292_n.size(), field_147003_i+10, field_147009_r+75, 8, 8);
                    colonyButton.shoutout = shout;
                    this.field_146292_n.add(colonyButton);
                }
            }
        }
        else {
            if (parasitePlayer.canAdapt()) {
                adaptLabel.func_175202_a(I18n.func_135052_a("gui.calvaro.mallmenu.adapt", parasitePlayer.getResistanceI().size(), parasitePlayer.DamageTypeCap));
                int x = parasitePlayer.getResistanceI().size() <= MAX_SHOW ?  field_147003_i + 80
                         : field_147003_i + 57;
                for (int i = 0; i < Math.min(MAX_SHOW*3, parasitePlayer.getResistanceI().size()); i++) {
                    func_189646_b(new AdaptationButton(i, x + i/MAX_SHOW * 36, field_147009_r + 15 + (i % MAX_SHOW) * 9, 8, 8, i, parasitePlayer.getResistanceS().get(i), Math.min(parasitePlayer.pointCap, parasitePlayer.getResistanceI().get(i)), parasitePlayer.pointReduction));
                }
                if (ConfigMain.bloom.colonyCommonDamage) {
                    colonyButton = new ColonyButton(field_146292_n.size(), field_147003_i + 10, field_147009_r + 75, 8, 8);
                    colonyButton.shoutout = shout;
                    this.field_146292_n.add(colonyButton);
                }
            } else if(ConfigMain.bloom.adaptation) {
                if(parasitePlayer.getBloom() < ConfigMain.bloom.adaptBloom){
                    adaptLabel.func_175202_a(I18n.func_135052_a("gui.calvaro.mallmenu.notyet", ConfigMain.bloom.adaptBloom));
                } else {
                    adaptLabel.func_175202_a(I18n.func_135052_a("gui.calvaro.mallmenu.cantadapt"));
                }
            } else {
                adaptLabel.func_175202_a(I18n.func_135052_a("gui.calvaro.mallmenu.adaptdisabled"));

            }
        }
        this.field_146293_o.add(adaptLabel);
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) throws IOException {
        super.func_146284_a(button);
        // Buttons are matched by reference for the colony button and by type for adaptation
        // buttons.
        if(button == colonyButton){
            colonyButton.shoutout = 75;
            SRPCNetwork.PACKET_HANDLER.sendToServer(new RequestColonyPacket());
        } else if(button instanceof AdaptationButton) {
            AdaptationButton btn = (AdaptationButton) button;
            // Only the entry's index and name go to the server. Nothing changes on screen here
            // until updateResButtons runs again.
            SRPCNetwork.PACKET_HANDLER.sendToServer(new ForgetAdaptationPacket(btn.resIndex, btn.res));
        }
    }
}
