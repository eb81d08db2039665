/*
 * Pairs a potion with a rule that turns a bloom value into an amplifier, and builds the list of
 * such pairs from config strings. getLatchEffects parses each entry as
 * id;minBloom;maxAmp;bloomFactor and skips bad entries. apply is then called with an entity and
 * its bloom to give the effect. Parsing messages go through infoIf and errorIf, which stay silent
 * unless the config logging flag is on.
 */
package com.calvaro.potion;

import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class LatchPotion {

    private final Potion potion;
    private int minBloom;
    private int maxAmp;
    private double bloomFactor;

    public int getMinBloom() {
        return minBloom;
    }
    public void setMinBloom(int minBloom) {
        this.minBloom = minBloom;
    }
    public int getMaxAmp() {
        return maxAmp;
    }
    public void setMaxAmp(int maxAmp) {
        this.maxAmp = maxAmp;
    }
    public double getBloomFactor() {
        return bloomFactor;
    }
    public void setBloomFactor(double bloomFactor) {
        this.bloomFactor = bloomFactor;
    }

    /**
     * With a zero factor and these defaults, the amplifier is always 0 once bloom is at least 0.
     */
    public LatchPotion(Potion potion) {
        this(potion, 0, 0, 0d);
    }
    public LatchPotion(Potion potion, int minBloom, int maxAmp, double bloomFactor) {
        this.potion = potion;
        this.minBloom = minBloom;
        this.maxAmp = maxAmp;
        this.bloomFactor = bloomFactor;
    }

    /**
     * Below minBloom nothing is applied; above it, the amplifier grows linearly with the excess
     * and is truncated toward zero. For example, minBloom 2, factor 0.5 and bloom 7 give (int) 2.5
     * = 2, and a maxAmp of 1 then caps it to 1.
     */
    public void apply(EntityLivingBase entity, int bloom) {
        if (bloom < this.minBloom)
            return;
        int amp = (int) ((bloom-this.minBloom) * this.bloomFactor);
        // A negative maxAmp disables the cap.
        if (this.maxAmp >= 0 && amp > this.maxAmp)
            amp = this.maxAmp;
        // The effect lasts 41 ticks, is not ambient, and takes its particle visibility from the
        // config.
        entity.func_70690_d(new PotionEffect(this.potion, 41, amp, false, ConfigMobs.latch.showParticles));
    }

    public static void infoIf(String message) {
        if (ConfigMain.logging.latchPotions)
            SRPCReference.logger.info(message);
    }

    public static void errorIf(String message) {
        if (ConfigMain.logging.latchPotions)
            SRPCReference.logger.error(message);
    }

    public static List<LatchPotion> getLatchEffects(String[] settings) {
        List<LatchPotion> result = new ArrayList<>();
        infoIf("Refreshing Latch Potions");
        for (String setting : settings) {
            // String.split drops trailing empty parts, so an entry like "minecraft:speed;3;2;"
            // yields three parts and fails the length check.
            String[] splitSetting = setting.split("[;]");
            infoIf("Parsing Latch Potion: " + setting);
            if (splitSetting.length != 4) {
                errorIf("Length check failed for " + setting);
            } else {
                infoIf("Checking resourcelocation at " + splitSetting[0].trim());
                // An unknown id returns null and skips only this entry.
                Potion potion = Potion.func_180142_b(splitSetting[0].trim());
                if (potion == null) {
                    errorIf(splitSetting[0].trim() + " was not found!");
                } else {
                    // A malformed number throws before the add, so the whole entry is skipped
                    // while the rest still parse; entries keep their config order.
                    try {
                        LatchPotion newPotion = new LatchPotion(potion);
                        newPotion.setMinBloom(Integer.parseInt(splitSetting[1].trim()));
                        newPotion.setMaxAmp(Integer.parseInt(splitSetting[2].trim()));
                        newPotion.setBloomFactor(Double.parseDouble(splitSetting[3].trim()));
                        result.add(newPotion);
                        infoIf("New Latch Potion added for " + splitSetting[0].trim());
                    } catch (Throwable e) {
                        errorIf("An error occurred while trying to read a number. Skipping.");
                    }
                }
            }
        }
        return result;
    }
}
