// Stand-in for Minecraft 1.12.2 (net.minecraft.util.FoodStats): written from the mod's calls; not the real class.
package net.minecraft.util;

import net.minecraft.nbt.NBTTagCompound;

public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int foodTimer;

    public void func_75112_a(NBTTagCompound compound) {
        if (compound.func_150297_b("foodLevel", 99)) {
            foodLevel = compound.func_74762_e("foodLevel");
            foodTimer = compound.func_74762_e("foodTickTimer");
            foodSaturationLevel = compound.func_74760_g("foodSaturationLevel");
            foodExhaustionLevel = compound.func_74760_g("foodExhaustionLevel");
        }
    }

    public void func_75117_b(NBTTagCompound compound) {
        compound.func_74768_a("foodLevel", foodLevel);
        compound.func_74768_a("foodTickTimer", foodTimer);
        compound.func_74776_a("foodSaturationLevel", foodSaturationLevel);
        compound.func_74776_a("foodExhaustionLevel", foodExhaustionLevel);
    }

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int foodLevelIn) {
        this.foodLevel = foodLevelIn;
    }

    public void func_75113_a(float exhaustion) {
        this.foodExhaustionLevel = Math.min(foodExhaustionLevel + exhaustion, 40.0F);
    }
}
