package com.calvaro.potion;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;

public class PotionFloatiness extends SRPCPotion {

	/* Floatiness potion
	 * - Slowly pushes the entity upwards while it is not sneaking and not already rising fast
	 * - Resets FallDistance while the entity is rising (prevents Floatiness entities from getting fall damage)
	 */
	
	public PotionFloatiness() {
		super("floatiness", false, 0xFFFFFF);
	}
	
	@Override
	public void func_76394_a(@Nonnull EntityLivingBase living, int amplifier) {
		super.func_76394_a(living, amplifier);
		// Lift of 0.07 per tick is added only below 0.14 upward speed, which caps the climb.
		// Sneaking lets the entity sink.
		if (!living.func_70093_af() && living.field_70181_x < 0.14) living.func_70024_g(0, 0.07, 0);
		// Fall distance is cleared only while rising, so a fall that starts later still counts.
		if (living.field_70181_x > 0) living.field_70143_R = 0.0F;
	}
}
