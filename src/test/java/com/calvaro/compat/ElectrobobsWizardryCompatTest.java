/*
 * Checks both actClient overloads of ElectrobobsWizardryCompat. The first copies an animated
 * player head's rotation onto another biped model's head and returns Boolean.TRUE. It returns null
 * for a plain head and when PlayerAnimator.animationsEnabled is off. The second overload clears
 * the field_78807_k flag on the parts wrapped by ModelRendererExtended.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import electroblob.wizardry.client.animation.ModelRendererExtended;
import electroblob.wizardry.client.animation.PlayerAnimator;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;

import org.junit.jupiter.api.Test;

/** Wizardry animates the player's head; the parasite models follow it. */
class ElectrobobsWizardryCompatTest {

	private final ElectrobobsWizardryCompat compat = new ElectrobobsWizardryCompat();

	@Test
	void theParasiteHeadFollowsAnAnimatedPlayerHead() {
		ModelBiped model = new ModelBiped();
		ModelPlayer player = new ModelPlayer(0, false);
		// A plain head: the model draws its own head (null, as ModelBipedExtended checks).
		assertNull(compat.actClient(model, player, 0.0625F));
		ModelRenderer head = player.field_78116_c;
		// Wrapping the original head in ModelRendererExtended and putting the wrapper in the
		// player model's head field is what makes the head count as animated.
		ModelRendererExtended animated = new ModelRendererExtended(player, head);
		animated.setRotation(0.5F, -0.25F, 0.125F);
		player.field_78116_c = animated;
		assertEquals(Boolean.TRUE, compat.actClient(model, player, 0.0625F));
		// The three values 0.5, -0.25 and 0.125 given to setRotation reach the target model's head
		// unchanged.
		assertEquals(0.5F, model.field_78116_c.field_78795_f);
		assertEquals(-0.25F, model.field_78116_c.field_78796_g);
		assertEquals(0.125F, model.field_78116_c.field_78808_h);
		// With the animator off, the same animated head gets null. The flag is static, so the
		// finally block turns it back on for other tests.
		PlayerAnimator.animationsEnabled = false;
		try {
			assertNull(compat.actClient(model, player, 0.0625F));
		} finally {
			PlayerAnimator.animationsEnabled = true;
		}

		// Head and headwear: the wrapped parts are shown again.
		ModelRenderer hat = new ModelRenderer(player);
		// Both wrapped parts start with the flag set, so the assert can see actClient clear it on
		// each.
		head.field_78807_k = hat.field_78807_k = true;
		compat.actClient(animated, new ModelRendererExtended(player, hat));
		assertFalse(head.field_78807_k || hat.field_78807_k);
	}
}
