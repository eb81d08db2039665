/*
 * Shows a full-screen note with two labels and an accept and a deny button. Accept has to be
 * pressed four times. The first three presses add the warning0 to warning2 texts to the top label,
 * and the fourth sends a ClickedOnTrojanPacket carrying the hand and closes the screen. Deny
 * closes the screen without sending anything.
 */
package com.calvaro.client.gui;

import com.calvaro.SRPCNetwork;
import com.calvaro.network.ClickedOnTrojanPacket;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class GuiTrojanNote extends GuiScreen {

    private final World world;
    private final EntityPlayer player;
    private final EnumHand hand;
    private GuiButton attachment;
    private GuiButton close;
    private GuiLabel sender;
    private GuiLabel message;
    /**
     * Counts the warnings shown so far, from 0 to 3. Re-running the init method rebuilds the
     * labels but keeps this count.
     */
    private byte stage = 0;

    public GuiTrojanNote(World world, EntityPlayer player, EnumHand hand)
    {
        this.world = world;
        this.player = player;
        this.hand = hand;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // Labels are cleared first so repeated init calls do not stack copies.
        this.field_146293_o.clear();
        // Vertical positions are fractions of the screen height. On a 240-high screen, the sender
        // label sits at 80, the message at 102, accept at 180 and deny at 200.
        this.sender = new GuiLabel(this.field_146297_k.field_71466_p, 0, this.field_146294_l / 2 - 100, (this.field_146295_m * 2) / 6, 200, 20, 4063205).func_175203_a();
        this.field_146293_o.add(sender);
        this.sender.func_175202_a(I18n.func_135052_a("gui.calvaro.trojan_note.context"));

        this.message = new GuiLabel(this.field_146297_k.field_71466_p, 0, this.field_146294_l / 2 - 100, (this.field_146295_m * 3) / 7, 200, 20, 10526880).func_175203_a();
        this.message.func_175202_a(I18n.func_135052_a("gui.calvaro.trojan_note.question"));
        this.field_146293_o.add(message);

        this.attachment = new GuiButton(0, this.field_146294_l / 2 - 100, (this.field_146295_m * 6) / 8, 200, 20, I18n.func_135052_a("gui.calvaro.trojan_note.accept"));
        this.func_189646_b(attachment);

        // Both buttons share id 0, so the click handler tells them apart by reference.
        this.close = new GuiButton(0, this.field_146294_l / 2 - 100, (this.field_146295_m * 6) / 8 + 20, 200, 20, I18n.func_135052_a("gui.calvaro.trojan_note.deny"));
        this.func_189646_b(close);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // Draws the background before super draws the buttons and labels on top of it.
        this.func_146278_c(1);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) throws IOException
    {
        super.func_146284_a(button);

        if (button == this.attachment)
        {
            // Stage 3 is reached only after the three warning presses.
            if(stage == 3){
                SRPCNetwork.PACKET_HANDLER.sendToServer(new ClickedOnTrojanPacket(this.hand));
                field_146297_k.func_147108_a(null);
            } else {
                // The key is built from the current stage, so the presses show warning0, warning1
                // and warning2 in turn.
                this.sender.func_175202_a(I18n.func_135052_a("gui.calvaro.trojan_note.warning" + stage));
                stage++;
            }
        }
        else if (button == this.close)
        {
            field_146297_k.func_147108_a(null);
        }
    }


}
