/*
 * Runs the JEI plugin against dynamic proxies of JEI's interfaces, which record every call in the
 * shared calls map by method name with its arguments; the tests then inspect that map. One test
 * registers the categories and checks that every recipe list and handler lands in one of them. It
 * also checks that the transmutation and crafting counts rise when Ice and Fire compat and the
 * standard table recipe are switched on. Another test pulls out the subtype interpreter registered
 * for the factory item. The last drives the runtime through JeiCompat.actClient twice, and global
 * compat fields, config flags and the plugin's static registries are restored in finally blocks.
 */
package com.calvaro.recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCCompat;
import com.calvaro.compat.IceandFireCompat;
import com.calvaro.compat.JeiCompat;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ICompat;
import com.calvaro.util.MetaItem;
import com.calvaro.util.brewing.BrewingHelper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The JEI plugin's categories and recipes, given to a JEI that records what it is handed. */
class CalvaRoJEIPluginTest {

	/** JEI's calls by method name, with their arguments. */
	private final Map<String, List<Object[]>> calls = new HashMap<>();

	/**
	 * Returns a proxy for any interface whose methods record their arguments under the method
	 * name. When the return type is itself an interface, the proxy returns another recording
	 * proxy, so chained calls made by the plugin are recorded as well; any other return type gets
	 * null.
	 */
	@SuppressWarnings("unchecked")
	private <T> T jei(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			// Object's own methods are answered here and never recorded: equals compares identity,
			// hashCode gives the identity hash, and anything else, such as toString, returns
			// "jei".
			if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "jei";
			// For a method with no parameters, args is null, so that call is recorded as a null
			// entry.
			calls.computeIfAbsent(method.getName(), name -> new ArrayList<>()).add(args);
			return method.getReturnType().isInterface() ? jei(method.getReturnType()) : null;
		});
	}

	/**
	 * Groups the recipes from every addRecipes call by the category uid passed as the second
	 * argument. A category given several lists gets them joined in call order. If addRecipes was
	 * never called, calls.get returns null and the loop throws NullPointerException.
	 */
	private Map<String, List<Object>> recipesByCategory() {
		Map<String, List<Object>> recipes = new HashMap<>();
		for (Object[] args : calls.get("addRecipes")) recipes.computeIfAbsent((String) args[1], uid -> new ArrayList<>()).addAll((Collection<?>) args[0]);
		return recipes;
	}

	/** The crafting lists handed over: three guandao lists, and the dragon blood one. */
	private long crafting() {
		// Counts addRecipes calls, not recipes, because each crafting list arrives as its own
		// call.
		return calls.get("addRecipes").stream().filter(args -> args[1].equals("minecraft.crafting")).count();
	}

	@Test
	void everyRecipeListReachesARegisteredCategory() {
		ICompat iceandfire = SRPCCompat.iceandfire;
		// Both values are global, so they are saved here and put back in finally for the tests
		// that follow.
		boolean standard = ConfigMain.blocks.hiEnchantTable.standardRecipe;
		CalvaRoJEIPlugin plugin = new CalvaRoJEIPlugin();
		try {
			plugin.registerCategories(jei(IRecipeCategoryRegistration.class));
			Set<String> categories = new HashSet<>(Arrays.asList("minecraft.crafting"));
			// The first argument of the single addRecipeCategories call is the varargs array of
			// categories. Their uids plus the vanilla crafting uid must make six distinct
			// categories.
			for (Object category : (Object[]) calls.get("addRecipeCategories").get(0)[0]) categories.add(((IRecipeCategory<?>) category).getUid());
			assertEquals(6, categories.size());

			// Turning off both the standard table recipe and Ice and Fire, through EmptyCompat,
			// gives the baseline of three transmutation recipes and three crafting lists.
			ConfigMain.blocks.hiEnchantTable.standardRecipe = false;
			SRPCCompat.iceandfire = new EmptyCompat();
			plugin.register(jei(IModRegistry.class));
			Map<String, List<Object>> recipes = recipesByCategory();
			// Equal key sets mean that no list goes to an unregistered category and that every
			// registered category receives recipes.
			assertEquals(categories, recipes.keySet());
			// The third argument of each handleRecipes call is its category uid.
			for (Object[] args : calls.get("handleRecipes")) assertTrue(categories.contains((String) args[2]));
			// The trade category receives exactly the contents of FactoryTradeRecipes.trades, in
			// order, because List equality compares element by element.
			assertEquals(FactoryTradeRecipes.trades, recipes.get(CalvaRoJEIPlugin.TRADE_UID));
			assertEquals(3, recipes.get(CalvaRoJEIPlugin.TRANSMUTE_UID).size());
			assertEquals(3, crafting());

			// With Ice and Fire the dragon blood recipes join, and the standard table recipe is listed when set.
			calls.clear();
			SRPCCompat.iceandfire = new IceandFireCompat();
			ConfigMain.blocks.hiEnchantTable.standardRecipe = true;
			// calls was cleared before this second register call, so recipesByCategory and
			// crafting see only this pass.
			plugin.register(jei(IModRegistry.class));
			recipes = recipesByCategory();
			// Both counts rise by one from the baseline of three.
			assertEquals(4, recipes.get(CalvaRoJEIPlugin.TRANSMUTE_UID).size());
			assertEquals(4, crafting());
		} finally {
			SRPCCompat.iceandfire = iceandfire;
			ConfigMain.blocks.hiEnchantTable.standardRecipe = standard;
		}
	}

	@Test
	void factoriesAreToldApartByTierUntilBound() {
		new CalvaRoJEIPlugin().registerItemSubtypes(jei(ISubtypeRegistry.class));
		// Finds the registerSubtypeInterpreter call whose item argument is the factory item and
		// takes its interpreter. get() throws if no interpreter was registered for that item.
		ISubtypeRegistry.ISubtypeInterpreter factories = (ISubtypeRegistry.ISubtypeInterpreter) calls.get("registerSubtypeInterpreter").stream().filter(args -> args[0] == SRPCItems.FACTORY).findFirst().get()[1];
		ItemStack factory = new ItemStack(SRPCItems.FACTORY);
		ItemParasiteFactory.setTier(factory, (byte) 2);
		// An unbound factory is told apart by its tier, returned as a string.
		assertEquals("2", factories.apply(factory));
		ItemParasiteFactory.setBoundEntity(factory, "calvaro:latch");
		// Once an entity is bound, its id replaces the tier as the subtype key.
		assertEquals("calvaro:latch", factories.apply(factory));
	}

	@Test
	void aConfigUpdateReplacesTheListedTradesBrewsAndReclamations() {
		ICompat jeiCompat = SRPCCompat.jei;
		// A fresh JeiCompat works on this test's recording runtime; the original is put back in
		// finally.
		SRPCCompat.jei = new JeiCompat();
		new CalvaRoJEIPlugin().onRuntimeAvailable(jei(IJeiRuntime.class));
		FactoryTrade trade = new FactoryTrade(new MetaItem(Items.field_151137_ax), new MetaItem(Items.field_151065_br), (byte) 1);
		// The extra trade guarantees a non-empty trade list and is removed again in finally.
		FactoryTradeRecipes.trades.add(trade);
		try {
			// As SyncedConfigUpdatePacket asks for it, twice: the second pass hides what the first added.
			SRPCCompat.jei.actClient();
			// The first pass adds one recipe for each trade, each reclamation and each listed
			// brew, which the next assertion sums.
			int added = calls.get("addRecipe").size();
			assertEquals(FactoryTradeRecipes.trades.size() + FactoryTradeRecipes.reclamations.size() + BrewingHelper.jeiBrews.size(), added);
			SRPCCompat.jei.actClient();
			assertEquals(added, calls.get("hideRecipe").size());
			// Hidden recipes match added ones one for one and in the same order, compared by the
			// recorded first argument.
			for (int i = 0; i < added; i++) assertEquals(calls.get("addRecipe").get(i)[0], calls.get("hideRecipe").get(i)[0]);
		} finally {
			SRPCCompat.jei = jeiCompat;
			FactoryTradeRecipes.trades.remove(trade);
			// The plugin keeps the registry and its wrapper lists in static fields. Resetting them
			// stops the next test from hiding wrappers left over from this one.
			CalvaRoJEIPlugin.recipeRegistry = null;
			CalvaRoJEIPlugin.factoryWrappers.clear();
			CalvaRoJEIPlugin.brewWrappers.clear();
			CalvaRoJEIPlugin.reclamationWrappers.clear();
		}
	}
}
