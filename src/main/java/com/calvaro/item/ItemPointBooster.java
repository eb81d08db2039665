/*
 * Item that carries a point multiplier and a drain value through IPointBoosterItem, with a stage
 * used only to choose tooltip text. The values belong to the item, not to a stack: getMulti and
 * getDrain ignore their stack argument, and setMulti and setDrain change them for every stack of
 * this item. The tooltip lines appear only when boosters are enabled in config and the local
 * player counts as a parasite.
 */
package com.calvaro.item;

import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemPointBooster extends SRPCItem implements IPointBoosterItem {

    private double multi;
    private int drain;
    private final int stage;

    public ItemPointBooster(String name, boolean creative, int dura, double multi, int drain, int stage) {
        super(name, creative ? 1 : 0);
        func_77625_d(1);
        // Durability is set only for a positive value; zero or negative leaves the item's default.
        if (dura > 0) {func_77656_e(dura);}
        setMulti(multi);
        setDrain(drain);
        this.stage = stage;
    }

    @Override
    public boolean func_77636_d(@Nonnull ItemStack stack) {
        return true;
    }

    @Override
    public double getMulti(ItemStack stack) {
        return multi;
    }

    @Override
    public void setMulti(double multi) {
        this.multi = multi;
    }

    @Override
    public int getDrain(ItemStack stack) {
        return drain;
    }

    @Override
    public void setDrain(int drain) {
        this.drain = drain;
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!ConfigMain.items.phaseBoosters.enabled) {
            return;
        }
        if (!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
            return;
        }
        // The stage is appended to the key, so stage 2 reads "tooltip.calvaro.booster.flair2".
        tooltip.add(TextFormatting.GREEN + I18n.func_135052_a("tooltip.calvaro.booster.flair" + stage));
        // The multiplier is shown as a percentage bonus: a multi of 1.25 gives (1.25 - 1) * 100 =
        // 25.0. The global config flag picks the key.
        tooltip.add(TextFormatting.GREEN + I18n.func_135052_a(ConfigMain.items.phaseBoosters.global ? "tooltip.calvaro.pointmulti.global" : "tooltip.calvaro.pointmulti.singular", (multi - 1D) * 100.0D));
        // The drain value is passed to the translation as is.
        tooltip.add(TextFormatting.GREEN + I18n.func_135052_a("tooltip.calvaro.pointmultidrain", drain));
    }
}
