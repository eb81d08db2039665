package com.calvaro.item;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiTrojanNote;
import com.calvaro.network.OpenTrojanGUIPacket;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A note that turns its reader into a parasite. Right-clicking it on the server opens the note's
 * screen on the client, whose accept button sends ClickedOnTrojanPacket.
 */
@ParametersAreNonnullByDefault
public class ItemTrojanNote extends SRPCItem {
    /**
     * NBT key of the kills the note hands over when it is used.
     */
    private static final String KILLS = "parasiteKillC";
    private final boolean needsPhase;
    private final boolean instant;

    public ItemTrojanNote(String name, boolean creative, boolean needsPhase, boolean instant) {
        super(name, creative ? 1 : 0);
        func_77625_d(1);
        this.needsPhase = needsPhase;
        this.instant = instant;
    }

    /**
     * Whether the note is refused above the configured evolution phase.
     */
    public boolean needsPhase() {
        return needsPhase;
    }

    /**
     * Whether the note turns its reader at once, without the cutscene.
     */
    public boolean isInstant() {
        return instant;
    }

    /**
     * A stack without a tag reads as 0 kills.
     */
    public static int getStoredKills(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) return 0;
        return tag.func_74762_e(KILLS);
    }

    @SideOnly(Side.CLIENT)
    public static void openTrojanGui(World world, EntityPlayer player, EnumHand hand) {
        Minecraft.func_71410_x().func_147108_a(new GuiTrojanNote(world, player, hand));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        if (worldIn.field_72995_K) {
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }
        if (ParasiteInteractions.isParasite(playerIn)) {
            SRPCNetwork.sendPlayerMessage((EntityPlayerMP) playerIn, "message.calvaro.alreadyinfected");
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        // The same check ClickedOnTrojanPacket makes, so the screen only opens when accepting can
        // work.
        ParasitePlayer instance = ParasiteInteractions.getInstance(playerIn);
        if (instance == null || !ParasiteInteractions.isNoteAvailable(playerIn, instance, worldIn, true, needsPhase)) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        SRPCNetwork.PACKET_HANDLER.sendTo(new OpenTrojanGUIPacket(handIn), (EntityPlayerMP) playerIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
