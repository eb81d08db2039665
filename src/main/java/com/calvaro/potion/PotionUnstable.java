/*
 * Shifts the effect's liquid colour and icon position based on SuspiciousVariables.armorSlotType,
 * applying both shifts only when that value is divisible by 3 or 7.
 */
package com.calvaro.potion;

import com.calvaro.util.SuspiciousVariables;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class PotionUnstable extends SRPCPotion {

    public PotionUnstable(String regName, boolean isBadEffectIn, int liquidColorIn) {
        super(regName, isBadEffectIn, liquidColorIn);
    }

    @Override
    public int func_76401_j() {
        // Zero is excluded here. For example, value 3 gives (0x0bdbff·4) & 0xffffff = 0x2f6ffc,
        // and the sum with the base colour is masked back to 24 bits because + binds tighter than
        // &.
        if (SuspiciousVariables.armorSlotType != 0 && (SuspiciousVariables.armorSlotType % 3 == 0 || SuspiciousVariables.armorSlotType % 7 == 0)) {
            int strange = (0x0bdbff * (SuspiciousVariables.armorSlotType + 1)) & 0x00ffffff;
            return super.func_76401_j() + strange & 0x00ffffff;
        }
        return super.func_76401_j();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        // Zero passes this check, unlike the colour check. Each offset is 5 minus a remainder mod
        // 11, so for a non-negative product it lies in -5..5. Value 0 shifts the HUD icon by (3,
        // -2).
        if (SuspiciousVariables.armorSlotType % 3 == 0 || SuspiciousVariables.armorSlotType % 7 == 0) {
            int strangex = (5 - (101312 * (SuspiciousVariables.armorSlotType + 1)) % 11);
            int strangey = (5 - (131215 * (SuspiciousVariables.armorSlotType + 1)) % 11);
            super.renderHUDEffect(x + strangex, y + strangey, effect, mc, alpha);
            return;
        }
        super.renderHUDEffect(x, y, effect, mc, alpha);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        if (SuspiciousVariables.armorSlotType % 3 == 0 || SuspiciousVariables.armorSlotType % 7 == 0) {
            // Same scheme with different multipliers. Value 0 shifts the inventory icon by (5,
            // -4).
            int strangex = (5 - (101112 * (SuspiciousVariables.armorSlotType + 1)) % 11);
            int strangey = (5 - (131415 * (SuspiciousVariables.armorSlotType + 1)) % 11);
            super.renderInventoryEffect(x + strangex, y + strangey, effect, mc);
            return;
        }
        super.renderInventoryEffect(x, y, effect, mc);
    }
}
