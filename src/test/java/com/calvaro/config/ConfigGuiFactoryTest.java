/*
 * Opens the mod's config screen through ConfigGuiFactory and checks which top-level categories and
 * mod id it shows. It then changes a property while the screen is displayed and closes the screen,
 * expecting the change to reach the ConfigMain field. The finally block puts the property back and
 * resyncs, so the field returns to its value as well.
 */
package com.calvaro.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.client.gui.ConfigGuiFactory;
import com.calvaro.handler.ConfigHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

import org.junit.jupiter.api.Test;

class ConfigGuiFactoryTest {

	/** The categories the screen lists (the element stand-in keeps its category out of sight). */
	private static List<String> categories(GuiConfig screen) throws ReflectiveOperationException {
		// ConfigElement keeps its category in a private field, so reflection reads each element's
		// qualified name, in screen order.
		Field category = ConfigElement.class.getDeclaredField("category");
		category.setAccessible(true);
		List<String> names = new ArrayList<>();
		for (IConfigElement element : screen.configElements) names.add(((ConfigCategory) category.get(element)).getQualifiedName());
		return names;
	}

	@Test
	void theScreenListsTheCategoriesAndClosingItAppliesWhatWasEdited() throws ReflectiveOperationException {
		// Touching TestHost.HOST starts the mod host before any configuration is looked up.
		Objects.requireNonNull(TestHost.HOST, "the mod is loaded");
		Property minHunger = ConfigHandler.getConfiguration(ConfigMain.class).getCategory("general.hunger").get("Min Hunger");
		Minecraft minecraft = Minecraft.func_71410_x();
		try {
			GuiConfig screen = (GuiConfig) new ConfigGuiFactory().createConfigGui(null);
			// List equality compares position by position, so this also fixes the order of the
			// categories.
			assertEquals(Arrays.asList("general", "mobs", "armageddon"), categories(screen));
			assertEquals("calvaro", screen.modID);
			// The screen is shown before the value changes and cleared afterwards, because the
			// test expects the edit to be applied when the screen closes.
			minecraft.func_147108_a(screen);
			minHunger.setValue(4);
			minecraft.func_147108_a(null);
			assertEquals(4, ConfigMain.hunger.minHunger);
		} finally {
			// 10 matches the default written to the file; the sync copies it back into the field.
			minHunger.setValue(10);
			SRPCConfigManager.sync("calvaro", Config.Type.INSTANCE);
		}
	}
}
