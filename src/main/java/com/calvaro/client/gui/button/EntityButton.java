/*
 * A HoverButton that renders a living entity in its centre, turned toward the cursor and sized so
 * entities of different heights appear similar. It can be built from a BioCost, which creates the
 * entity in the given world. setEntity recomputes the scale, and a null entity draws nothing.
 */
package com.calvaro.client.gui.button;

import com.calvaro.util.biomass.BioCost;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityButton extends HoverButton {
	protected EntityLivingBase entity;
	public static final int BASE_SCALE = 15;
	/**
	 * Scale the entity is drawn at.
	 * Entities of ANCHOR_HEIGHT get BASE_SCALE, and it's scaled from there
	 */
	protected int entityScale = BASE_SCALE;
	/**
	 * Entity height that is drawn at BASE_SCALE. Used to determine scale of the entity 
	 */
	public static final float ANCHOR_HEIGHT = 1.5f;

	public EntityButton(int buttonId, World world, BioCost bioCost, int x, int y, int widthIn, int heightIn) {
		// The BioCost spawns a fresh instance in the given world for display.
		this(buttonId, bioCost.newInstance(world), x, y, widthIn, heightIn);
	}

	public EntityButton(int buttonId, @Nullable EntityLivingBase entity, int x, int y, int widthIn, int heightIn) {
		// The button text is the entity's name, or empty when there is no entity.
		super(buttonId, x, y, widthIn, heightIn, entity == null ? "" : entity.func_70005_c_());
        setEntity(entity);
	}

	public void setEntity(@Nullable EntityLivingBase entity) {
		this.entity = entity;
		if (entity != null) {
			float scaleFactor = entity.field_70131_O / ANCHOR_HEIGHT;
			// The scale is BASE_SCALE divided by height / 1.5, truncated and at least 1, e.g.
			// height 3.0 gives 15 / 2 = 7 and height 0.75 gives 30.
			entityScale = Math.max(1, (int) (BASE_SCALE / scaleFactor));
		} else {
			entityScale = BASE_SCALE;
		}
	}

	@Override
	public void drawButtonBody(@Nonnull Minecraft mc, int hoverState, int mouseX, int mouseY, float partialTicks) {
		if (this.entity == null) {
			return;
		}
		int centerX = this.field_146128_h + this.field_146120_f / 2;
		int centerY = this.field_146129_i + this.field_146121_g / 2;
		// The cursor's offset from the centre sets the entity's look direction, and the scale
		// animates around entityScale by up to 5.
		GuiInventory.func_147046_a(centerX, centerY, (int) getCurrentScale(entityScale, hoverState, 5f, 20f, partialTicks), centerX - mouseX, centerY - mouseY, this.entity);
	}
}
