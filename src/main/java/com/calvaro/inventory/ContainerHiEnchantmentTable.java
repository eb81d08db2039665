/*
 * Runs the server and client sides of a custom enchanting table screen. The screen has an item
 * slot, a lapis slot and a bleeding tome slot, followed by the player's 36 inventory slots. Any
 * change to a table slot makes the server recompute nine offered enchantments, one per chunk in
 * the 3x3 chunk area around the table, or copy them from a tome that already holds a set. It then
 * derives XP and biomass costs for each offer from nearby enchanting power, the lapis count and
 * the item's enchantability. The arrays reach clients as 28 numbered properties that the client
 * handler decodes. Choosing an offer re-checks every requirement, spends XP, biomass and lapis,
 * and writes the enchantment onto the item.
 */
package com.calvaro.inventory;

import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.google.common.collect.Lists;
import com.calvaro.block.BlockHiEnchantmentTable;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.item.ItemBleedingTome;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.XPManager;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ParametersAreNonnullByDefault
public class ContainerHiEnchantmentTable extends Container {

    /**
     * Slot 0 holds the item to enchant, slot 1 the lapis and slot 2 the bleeding tome; the same
     * indices are the first three container slots.
     */
    public IInventory tableInventory;
    private final World worldPointer;
    private final BlockPos position;
    /**
     * Nine entries each, indexed by chunk cell; enchantments holds registry ids with -1 for no
     * offer, and the costs hold 0 when there is nothing to pay.
     */
    public int[] enchantments, xpCosts, biomassCosts;
    /**
     * Summed enchanting power truncated to an int; it is also synced as property 27.
     */
    private int power;
    /**
     * Reseeded per chunk in getEnchantFromChunk, so its earlier state never affects an offer.
     */
    private final Random rand;
    /**
     * Set whenever the client receives any window property, including ones passed on to the
     * superclass.
     */
    public boolean pendingRefresh = false;

    public ContainerHiEnchantmentTable(InventoryPlayer playerInv, TileEntityHiEnchantmentTable tile, World worldIn) {
        // Uses the tile entity's own position as the table position.
        this(playerInv, tile, worldIn, tile.func_174877_v());
    }


    public ContainerHiEnchantmentTable(InventoryPlayer playerInv, TileEntityHiEnchantmentTable tile, World worldIn, BlockPos pos) {
        this.tableInventory = tile;
        // All offers start empty with zero costs until a listener is added or a slot changes.
        this.enchantments = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
        this.xpCosts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.biomassCosts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.rand = new Random();

        this.worldPointer = worldIn;
        this.position = pos;


        // Item to enchant
        this.func_75146_a(new BasicSlot(tableInventory, 0, 48, 57) {
            @Override
            public int func_75219_a() {
                // Holds one item at most, so each enchanting action works on a single item.
                return 1;
            }
            @Override
            public void func_75218_e() {
                super.func_75218_e();
                // Any change in a table slot reruns the inventory-changed handler, which
                // recomputes or clears the offers.
                ContainerHiEnchantmentTable.this.func_75130_a(ContainerHiEnchantmentTable.this.tableInventory);
            }
        });

        // Lapis slot, accepts anything registered as gemLapis in the OreDictionary.
        this.func_75146_a(new BasicSlot(tableInventory, 1, 66, 57) {
            // Fetched once when the slot is built; a stack is accepted when it matches any entry
            // with the strict flag off.
            final List<ItemStack> ores = OreDictionary.getOres("gemLapis");
            @Override
            public boolean func_75214_a(ItemStack stack) {
                for (ItemStack ore : this.ores) {
                    if (OreDictionary.itemMatches(ore, stack, false)) {
                       return true;
                    }
                }
                return false;
            }
            @Override
            public void func_75218_e() {
                super.func_75218_e();
                ContainerHiEnchantmentTable.this.func_75130_a(ContainerHiEnchantmentTable.this.tableInventory);
            }
        });

        // Bleeding tome slot
        this.func_75146_a(new BasicSlot(tableInventory, 2, 57, 13) {

            // Caps a tome stack in this slot at one.
            public int func_178170_b(ItemStack stack) {
                return 1;
            }
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return stack.func_77973_b() instanceof ItemBleedingTome;
            }
            @Override
            public void func_75218_e() {
                super.func_75218_e();
                ContainerHiEnchantmentTable.this.func_75130_a(ContainerHiEnchantmentTable.this.tableInventory);
            }
        });

        int row;
        for (row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Main inventory rows use player indices 9 to 35 and become container slots 3 to
                // 29.
                this.func_75146_a(new Slot(playerInv, col + (row + 1) * 9, 48 + col * 18, 84 + row * 18));
            }
        }

        for (row = 0; row < 9; ++row) {
            // Hotbar indices 0 to 8 become container slots 30 to 38; the shift-click handler below
            // relies on the table slots being the first three.
            this.func_75146_a(new Slot(playerInv, row, 48 + row * 18, 142));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Decodes the ranges written by broadcastData; for example, id 20 sets biomassCosts[2],
        // and ids above 27 go to the superclass.
        if (id < 9) {
            enchantments[id] = data;
        } else if (id < 18) {
            xpCosts[id - 9] = data;
        } else if (id < 27) {
            biomassCosts[id - 18] = data;
        } else if (id == 27) {
            power = data;
        } else {
            super.func_75137_b(id, data);
        }
        pendingRefresh = true;
    }

    // Ids 0-8 are enchantments, 9-17 XP costs, 18-26 biomass costs and 27 the power.
    protected void broadcastData(IContainerListener crafting) {
        // All 28 values are sent on every call, whether they changed or not.
        for (int i=0; i < 9; i++) {
            crafting.func_71112_a(this, i, enchantments[i]);
            crafting.func_71112_a(this, i + 9, xpCosts[i]);
            crafting.func_71112_a(this, i + 18, biomassCosts[i]);
        }
        crafting.func_71112_a(this, 27, power);
    }
    // Computes the enchantments before the listener receives the initial data.
    @Override
    public void func_75132_a(@Nonnull IContainerListener listener) {
        this.getEnchantsFromChunks(tableInventory);
        super.func_75132_a(listener);
    }

    // Just a wrapper for our custom protected method.
    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // Every listener gets the full set of offers and costs after the normal slot sync.
        for (IContainerListener listener : this.field_75149_d)
        {
            this.broadcastData(listener);
        }
    }
    // Checks for this mod's table block rather than the vanilla one.
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // Fails once the block at the stored position is no longer this table, so the container
        // stops being usable.
        if (!(worldPointer.func_180495_p(position).func_177230_c() instanceof BlockHiEnchantmentTable)) {
            return false;
        }
        if (!tableInventory.func_70300_a(playerIn)) {
            return false;
        }
        // Compares squared distance to the block centre, so the player must stay within 8 blocks.
        return playerIn.func_70092_e((double) position.func_177958_n() + 0.5, (double) position.func_177956_o() + 0.5, (double) position.func_177952_p() + 0.5) <= 64.0;
    }

    public long getChunkSeed(ChunkPos pos, long seed) {
        // Mixes the world seed with squared and linear terms of the chunk X and Z, then XORs the
        // whole sum with the given seed, since + binds tighter than ^. The same world, chunk and
        // seed always yield the same value.
        return worldPointer.func_72905_C() + pos.field_77276_a * pos.field_77276_a * 4987142L + (long) pos.field_77276_a * 5947611L
                + (long) pos.field_77275_b * pos.field_77275_b * 4392871L + (long) pos.field_77275_b * 389711L ^ seed;
    }

    public static boolean canApplyAtTable(Enchantment enchant, ItemStack stack) {
        // Plain books and enchanted books accept any enchantment allowed on books, even ones the
        // item check rejects.
        boolean book = stack.func_77973_b() == Items.field_151122_aG || stack.func_77973_b() == Items.field_151134_bR;
        return enchant.canApplyAtEnchantingTable(stack) || book && enchant.isAllowedOnBooks();
    }

    public List<Enchantment> getEnchantmentList(boolean allowTreasure, boolean allowCurse) {
        List<Enchantment> list = Lists.newArrayList();

        // Walks the full enchantment registry in its order; that order matters because the caller
        // picks by a random index.
        for (Enchantment enchantment : Enchantment.field_185264_b) {
            if (MiscArray.isBanned(enchantment, ConfigMain.blocks.hiEnchantTable.enchantBlacklist, ConfigMain.blocks.hiEnchantTable.enchantWhitelist)) {
                continue;
            }
            // Treasure and curse enchantments are kept only when their flag is set.
            if (enchantment.func_185261_e() && !allowTreasure || enchantment.func_190936_d() && !allowCurse) {
                continue;
            }

            list.add(enchantment);
        }
        return list;
    }

    public int getEnchantFromChunk(ChunkPos pos, ItemStack stack) {
        // Only items the library reports as enchantable, plus enchanted books, get an offer.
        if (!stack.func_190926_b() && (stack.func_77973_b().func_77616_k(stack) || stack.func_77973_b() == Items.field_151134_bR)) {
            // Reseeding per chunk fixes each chunk's offer for a given item and config; the rolls
            // below must keep their order, or every chunk's result shifts.
            rand.setSeed(getChunkSeed(pos, 1234043638L));

            // A chance of N allows treasure with odds of 1 in N, so 10 gives 1 in 10 chunks; 0 or
            // less disables it and skips the roll, which also changes the draws that follow.
            boolean allowTreasure = ConfigMain.blocks.hiEnchantTable.treasureChance > 0 && rand.nextInt(ConfigMain.blocks.hiEnchantTable.treasureChance) == 0;
            boolean allowCurse = ConfigMain.blocks.hiEnchantTable.curseChance > 0 && rand.nextInt(ConfigMain.blocks.hiEnchantTable.curseChance) == 0;

            List<Enchantment> enchants = getEnchantmentList(allowTreasure, allowCurse);

            if (enchants.isEmpty()) {
                return -1;
            }
            // The first pick comes from the whole filtered list, so it can be an enchantment the
            // item cannot take.
            Enchantment chosen = enchants.get(rand.nextInt(enchants.size()));

            // When tailoring, reroll among the enchantments that can be applied to the item
            if (ConfigMain.blocks.hiEnchantTable.tailor && !canApplyAtTable(chosen, stack)) {
                // With tailoring on, a pick the item rejects is replaced by a second draw from
                // only the applicable ones; if none apply, the cell stays empty.
                enchants.removeIf(e -> !canApplyAtTable(e, stack));

                if (enchants.isEmpty()) {
                    return -1;
                }
                chosen = enchants.get(rand.nextInt(enchants.size()));
            }

            // Returns the registry id, which is what the arrays and the client sync carry.
            return Enchantment.func_185258_b(chosen);
        }
        return -1;
    }

    // Fills the enchantments and costs for the item in the table, or clears them if it can't be enchanted.
    public void getEnchantsFromChunks(IInventory inventoryIn) {

        ItemStack stack = inventoryIn.func_70301_a(0);
        // Power is computed before the early return, so it is refreshed even when the offers are
        // cleared.
        this.power = (int) getEnchantingPower();
        int lapis = getLapisAmount();


        // An empty slot or an item excluded by the item lists clears all nine offers.
        if (stack.func_190926_b() || MiscArray.isBanned(stack, ConfigMain.blocks.hiEnchantTable.itemBlacklist, ConfigMain.blocks.hiEnchantTable.itemWhitelist)) {
            for (int index = 0; index < 9; index++) {
                this.enchantments[index] = -1;
                this.xpCosts[index] = 0;
                this.biomassCosts[index] = 0;
            }
            return;
        }

        ItemStack bleedingTome = inventoryIn.func_70301_a(2);
        // A tome that already holds a set overrides the chunk rolls, so the same nine offers
        // appear regardless of chunk.
        if (ItemBleedingTome.hasEnchantments(bleedingTome)) {
            System.arraycopy(ItemBleedingTome.getEnchantmentArray(bleedingTome), 0, this.enchantments, 0, 9);
        } else {
            ChunkPos center = new ChunkPos(position);

            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    // Cell i*3+j maps row i to chunk Z from center+1 down to center-1, and column
                    // j to chunk X from center-1 to center+1. For example, index 0 is (x-1, z+1),
                    // index 4 is the table's own chunk and index 8 is (x+1, z-1).
                    ChunkPos chunk = new ChunkPos(center.field_77276_a - 1 + j, center.field_77275_b + 1 - i);
                    this.enchantments[j + i * 3] = getEnchantFromChunk(chunk, inventoryIn.func_70301_a(0));
                }
            }
            // NBT tome
            if (!bleedingTome.func_190926_b()) {
                // A tome without a set records this first roll, and the inventory is marked dirty
                // so the tome change is kept.
                ItemBleedingTome.setEnchantments(bleedingTome, enchantments);
                inventoryIn.func_70296_d();
            }
        }


        // Counts the enchantments already on the item; each one adds existingCost times the total
        // reduction, truncated, to every XP cost.
        int enchCount = EnchantmentHelper.func_82781_a(stack).size();
        int enchantability = stack.func_77973_b().getItemEnchantability(stack);

        // Existing enchantments on the item add to the XP cost.
        for (int index = 0; index < 9; index++) {
            // For example, 2 existing enchantments, existingCost 3 and a reduction of 0.75 add
            // (int) 4.5 = 4; a cell with no offer gets 0 from getCost but still receives this
            // addition.
            this.xpCosts[index] = getCost(this::getBaseXPCost, index, power, lapis, enchantability) + (int) (enchCount * ConfigMain.blocks.hiEnchantTable.existingCost * getTotalReduction(power, enchantability));
            this.biomassCosts[index] = getCost(this::getBaseBiomassCost, index, power, lapis, enchantability);
        }
    }

    public static boolean isPassable(World world, BlockPos pos) {
        // Unloaded positions count as blocked, so an unloaded side adds no power.
        if (!world.func_175667_e(pos)) {
            return false;
        }
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176205_b(world, pos);
    }

    public float getEnchantingPower() {
        float power = 0;
        for (int dz = -1; dz <= 1; dz++) {
            for (int dx = -1; dx <= 1; dx++) {
                // Whenever the block is not the middle and both blocks next to it are free.
                if (!(dz == 0 && dx == 0) && isPassable(worldPointer, position.func_177982_a(dx, 0, dz)) && isPassable(worldPointer, position.func_177982_a(dx, 1, dz))) {
                    // Each clear direction adds the power of the two blocks two steps out, at
                    // table height and one above. Orthogonal directions count 2 blocks and
                    // diagonal ones 6, so at most 32 blocks are read.
                    power += ForgeHooks.getEnchantPower(worldPointer, position.func_177982_a(dx * 2, 0, dz * 2));
                    power += ForgeHooks.getEnchantPower(worldPointer, position.func_177982_a(dx * 2, 1, dz * 2));
                    // Diagonal
                    if (dx != 0 && dz != 0) {
                        // A diagonal also counts the blocks beside its corner, at (2dx, dz) and
                        // (dx, 2dz).
                        power += ForgeHooks.getEnchantPower(worldPointer, position.func_177982_a(dx * 2, 0, dz));
                        power += ForgeHooks.getEnchantPower(worldPointer, position.func_177982_a(dx * 2, 1, dz));
                        power += ForgeHooks.getEnchantPower(worldPointer, position.func_177982_a(dx, 0, dz * 2));
                        power += ForgeHooks.getEnchantPower(worldPointer, position.func_177982_a(dx, 1, dz * 2));
                    }
                }
            }
        }
        // When the sum exceeds maxPower it drops to maxPower, or to 1 if maxPower is below 1; for
        // example, 20 power with maxPower 15 gives 15.
        if (power > ConfigMain.blocks.hiEnchantTable.maxPower) {
            // Try not to divide by 0
            power = Math.max(1, ConfigMain.blocks.hiEnchantTable.maxPower);
        }
        return power;
    }

    @Nullable
    public Enchantment getEnchantment(int index) {
        int enchantId = this.enchantments[index];
        // Negative ids mark an empty cell.
        if (enchantId < 0) {
            return null;
        }
        return Enchantment.func_185262_c(enchantId);
    }

    public float getPowerReduction(int power) {

        // The max with 1 keeps the divisor positive when the config is 0 or less.
        int maxPower = Math.max(1, ConfigMain.blocks.hiEnchantTable.maxPower);
        // Scales linearly: powerReduce 0.3, maxPower 15 and power 10 give 0.3 * 10 / 15 = 0.2, and
        // any power at or above the cap gives the full powerReduce.
        return (float) ConfigMain.blocks.hiEnchantTable.powerReduce * MathHelper.func_76131_a((float) power, 0.0F, (float) (maxPower)) / maxPower;
    }

    public float getEnchantabilityReduction(int enchantability) {

        int maxEnchantability = Math.max(1, ConfigMain.blocks.hiEnchantTable.maxEnchantability);
        // Same shape as the power reduction, using the item's enchantability and its configured
        // ceiling.
        return (float) ConfigMain.blocks.hiEnchantTable.enchantabilityReduce * MathHelper.func_76131_a((float) enchantability, 0.0F, (float) (maxEnchantability)) / maxEnchantability;
    }

    public float getTotalReduction(int power, int enchantability) {
        // Multiplier applied to the costs; with reductions of 0.2 and 0.1 it is 0.7.
        return 1.0F - getEnchantabilityReduction(enchantability) - getPowerReduction(power);
    }

    public int getBaseXPCost(Enchantment enchant) {
        int base;
        // Rarity gives weights 1, 2, 4 and 8, scaled by baseXP; for example, a rare enchantment
        // with baseXP 3 starts at 12.
        switch (enchant.func_77324_c()) {
            case UNCOMMON:
                base = 2;
                break;
            case RARE:
                base = 4;
                break;
            case VERY_RARE:
                base = 8;
                break;
            case COMMON:
            default:
                base = 1;
        }
        base *= ConfigMain.blocks.hiEnchantTable.baseXP;
        // Treasure takes precedence, so an enchantment that is both treasure and curse uses only
        // the treasure multiplier; the product is truncated.
        if (enchant.func_185261_e()) {
            return (int) (ConfigMain.blocks.hiEnchantTable.xpTreasureMulti * base);
        } else if (enchant.func_190936_d()) {
            return (int) (ConfigMain.blocks.hiEnchantTable.xpCurseMulti * base);
        }
        return base;
    }

    public int getCost(Function<Enchantment, Integer> baseCost, int index, int power, int lapis, int enchantability) {
        Enchantment ench = getEnchantment(index);
        if (ench == null) {
            return 0;
        }

        // The level is the lapis count clamped into the enchantment's level range; for example, 3
        // lapis for a 1 to 5 range gives level 3, and 10 lapis gives 5.
        int lvl = MathHelper.func_76125_a(lapis, ench.func_77319_d(), ench.func_77325_b());
        // Any offered enchantment costs at least 1; base 12 at level 3 with reduction 0.7 gives
        // (int) 25.2 = 25.
        return Math.max(1, (int) (baseCost.apply(ench) * lvl * this.getTotalReduction(power, enchantability)));
    }

    public int getBaseBiomassCost(Enchantment enchant) {
        int base;
        // Biomass weights are 1, 2, 3 and 4 by rarity, scaled by baseBiomass, with the same
        // treasure-before-curse multiplier rule.
        switch (enchant.func_77324_c()) {
            case UNCOMMON:
                base = 2;
                break;
            case RARE:
                base = 3;
                break;
            case VERY_RARE:
                base = 4;
                break;
            case COMMON:
            default:
                base = 1;
        }
        base *= ConfigMain.blocks.hiEnchantTable.baseBiomass;
        if (enchant.func_185261_e()) {
            return (int) (ConfigMain.blocks.hiEnchantTable.biomassTreasureMulti * base);
        } else if (enchant.func_190936_d()) {
            return (int) (ConfigMain.blocks.hiEnchantTable.biomassCurseMulti * base);
        }
        return base;
    }

    public void func_75130_a(@Nonnull IInventory inventoryIn) {
        // Only react to the table's own inventory
        if (inventoryIn == tableInventory) {
            ItemStack stack = inventoryIn.func_70301_a(0);
            // On the client an enchantable item leaves the arrays untouched, since they are filled
            // by the properties the server sends.
            if (!stack.func_190926_b() && (stack.func_77973_b().func_77616_k(stack) || stack.func_77973_b() == Items.field_151134_bR)) {
                // The server computes the enchantments and syncs them to the client.
                if (!worldPointer.field_72995_K) {
                    getEnchantsFromChunks(inventoryIn);
                    // Pushes the new arrays to every listener right away.
                    this.func_75142_b();
                }
            } else {
                // Both sides clear the offers when the item slot is empty or holds something that
                // can't be enchanted.
                for (int i = 0; i < 9; i++) {
                    this.enchantments[i] = -1;
                    this.xpCosts[i] = 0;
                    this.biomassCosts[i] = 0;
                }
            }
        }
    }

    public void setEnchantment(ItemStack stack, Enchantment enchant, int lvl) {
        // Reads the current enchantments and puts the new level, replacing any existing level of
        // the same enchantment.
        Map<Enchantment, Integer> encs = EnchantmentHelper.func_82781_a(stack);
        encs.put(enchant, lvl);
        if (stack.func_77973_b() == Items.field_151134_bR && stack.func_77978_p() != null) {
            // For an enchanted book with a tag, the stored-enchantment entry is replaced before
            // the map is written back; the map already holds the book's previous enchantments plus
            // the new one.
            stack.func_77978_p().func_74782_a("StoredEnchantments", new NBTTagCompound());
        }
        EnchantmentHelper.func_82782_a(encs, stack);
    }

    public boolean func_75140_a(EntityPlayer playerIn, int id) {
        ItemStack stack = this.tableInventory.func_70301_a(0);
        // Uses the same enchantability test as the inventory-changed handler, so only item kinds
        // that receive offers can be enchanted.
        if (stack.func_190926_b() || !(stack.func_77973_b().func_77616_k(stack) || stack.func_77973_b() == Items.field_151134_bR)) {
            return false;
        }
        if (getLapisAmount() <= 0) {
            return false;
        }
        // Check if we have a valid player
        ItemStack lapis = tableInventory.func_70301_a(1);
        ParasitePlayer player = ParasiteInteractions.getInstance(playerIn);

        // Only players whose parasite capability is present and marked as parasite can use the
        // table.
        if (player == null || !player.isParasite()) {
            return false;
        }

        // The id is the chosen cell from 0 to 8.
        Enchantment enchant = getEnchantment(id);
        // Re-validate the enchantment, the costs and the player's resources
        if (enchant != null && enchant.func_77319_d() <= lapis.func_190916_E() && canApplyAtTable(enchant, stack) && xpCosts[id] > 0 && !stack.func_190926_b()
                && (XPManager.hasEnoughXP(playerIn, xpCosts[id]) || playerIn.field_71075_bZ.field_75098_d)
                && biomassCosts[id] > 0 && (player.getBiomass() >= biomassCosts[id] || playerIn.field_71075_bZ.field_75098_d)) {

            // Lapis count clamped into the level range; the minimum-level check above ensures at
            // least that many lapis are present.
            int lvl = MathHelper.func_76125_a(lapis.func_190916_E(), enchant.func_77319_d(), enchant.func_77325_b());

            // Rejects the action when the item already has this enchantment at this level or
            // higher, when config excludes it, or when it clashes with an existing enchantment.
            if (isEnchantBanned(enchant, stack, lvl)) {
                return false;
            }

            // Costs and item changes happen only on the server; the client returns true after the
            // same checks.
            if (!worldPointer.field_72995_K) {
                // Measured before spending, so the advancement trigger sees the levels the XP cost
                // takes.
                int levelsSpent = playerIn.field_71068_ca - XPManager.getLevelsAfter(playerIn, xpCosts[id]);

                // Creative players pay neither biomass nor XP, and below they also keep their
                // lapis.
                if (!playerIn.field_71075_bZ.field_75098_d) {
                    ParasiteInteractions.spendBiomass(playerIn, player, biomassCosts[id]);
                    XPManager.spendXP(playerIn, xpCosts[id]);
                }

                if (stack.func_77973_b() == Items.field_151122_aG) {
                    // A plain book becomes a new enchanted book in slot 0, and the enchantment
                    // goes onto that new stack.
                    stack = new ItemStack(Items.field_151134_bR);
                    this.tableInventory.func_70299_a(0, stack);
                }

                this.setEnchantment(stack, enchant, lvl);

                if (!playerIn.field_71075_bZ.field_75098_d) {
                    // Lapis consumed equals the level, for example 5 lapis for level 5.
                    lapis.func_190918_g(lvl);
                    if (lapis.func_190926_b()) {
                        this.tableInventory.func_70299_a(1, ItemStack.field_190927_a);
                    }
                }

                // Essentially, run the criteria setter with the likely spent levels.
                playerIn.func_71029_a(StatList.field_188091_Y);
                if (playerIn instanceof EntityPlayerMP) {
                    // Reports at least one level, even when the XP cost took none.
                    CriteriaTriggers.field_192129_i.func_192190_a((EntityPlayerMP) playerIn, stack, Math.max(1, levelsSpent));
                }

                this.tableInventory.func_70296_d();
                // Recomputes and resends the offers for the changed item, so each applied
                // enchantment raises the XP cost of later ones.
                this.func_75130_a(this.tableInventory);
                worldPointer.func_184133_a(null, position, SRPSounds.HIGOLEM_GROWL, SoundCategory.BLOCKS, 1F, 2.0F * (worldPointer.field_73012_v.nextFloat() * 0.1F + 0.9F));
                worldPointer.func_184133_a(null, position, SoundEvents.field_190021_aL, SoundCategory.BLOCKS, 1F, worldPointer.field_73012_v.nextFloat() * 0.1F + 0.9F);
            }
            return true;
        }

        return false;
    }

    private static int getEnchantmentLevelBook(Enchantment enchant, ItemStack stack) {
        // Scans the book's stored list for the matching registry id and returns its level, or 0
        // when it is absent.
        NBTTagList storedList = ItemEnchantedBook.func_92110_g(stack);
        for (int i = 0; i < storedList.func_74745_c(); i++) {
            NBTTagCompound storedTag = storedList.func_150305_b(i);
            int enchId = storedTag.func_74765_d("id");
            Enchantment found = Enchantment.func_185262_c(enchId);
            if (found == enchant) {
                return storedTag.func_74765_d("lvl");
            }
        }
        return 0;
    }

    public static boolean isEnchantBanned(Enchantment enchant, ItemStack stack, int lvl) {
        // Check if we already have this enchant at the same or a higher level
        int existing = stack.func_77973_b() instanceof ItemEnchantedBook ? getEnchantmentLevelBook(enchant, stack) : EnchantmentHelper.func_77506_a(enchant, stack);
        // For example, an item with level 3 rejects level 3 but accepts level 4.
        if (existing >= lvl) {
            return true;
        }

        // Check Blacklist / Whitelist
        if (MiscArray.isBanned(enchant, ConfigMain.blocks.hiEnchantTable.enchantBlacklist, ConfigMain.blocks.hiEnchantTable.enchantWhitelist)) {
            return true;
        }
        // Check for Enchant Incompatibilities
        Set<Enchantment> currents = EnchantmentHelper.func_82781_a(stack).keySet();
        // Banned if any current enchantment other than this one is incompatible with it;
        // re-applying the same enchantment at a higher level passes this check.
        return currents.stream().anyMatch(e -> enchant != e && !enchant.func_191560_c(e));
    }


    public int getLapisAmount() {
        ItemStack lapisStack = this.tableInventory.func_70301_a(1);
        // Returns 0 for an empty slot, otherwise the stack count.
        return lapisStack.func_190926_b() ? 0 : lapisStack.func_190916_E();
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        // Tells the table inventory that this player closed it.
        this.tableInventory.func_174886_c(playerIn);
    }

    /**
     * Lapis matches used by the shift-click handler, fetched once per container.
     */
    final List<ItemStack> ores = OreDictionary.getOres("gemLapis");

    @Nonnull
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        // Modified for custom slot behaviour
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        // Table slots are 0 to 2, and player slots run from 3 up to this size.
        int maxSlot = this.field_75151_b.size();
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            result = stack.func_77946_l();
            // Table slots move into the player inventory
            if (index < 3) {
                // Table items go into the player slots, filling from the end first.
                if (!this.func_75135_a(stack, 3, maxSlot, true) ) {
                    return ItemStack.field_190927_a;
                }
            } else if (this.ores.stream().anyMatch(ore -> OreDictionary.itemMatches(ore, stack, false))) {
                // Lapis from the player goes only into slot 1; if it can't move, nothing changes.
                if (!this.func_75135_a(stack, 1, 2, true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (stack.func_77973_b() instanceof ItemBleedingTome) { // Bleeding tome
                if (!this.func_75135_a(stack, 2, 3, true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (this.field_75151_b.get(0).func_75216_d() || !this.field_75151_b.get(0).func_75214_a(stack)) { // Otherwise place a single item into the enchanting slot
                return ItemStack.field_190927_a;
            } else if (stack.func_77942_o()) {
                // Items with a tag move by splitting one off, so the moved item keeps its tag.
                this.field_75151_b.get(0).func_75215_d(stack.func_77979_a(1));
            } else if (!stack.func_190926_b()) {
                // Untagged items move as a fresh single item of the same kind and metadata, and
                // the source shrinks by one.
                this.field_75151_b.get(0).func_75215_d(new ItemStack(stack.func_77973_b(), 1, stack.func_77960_j()));
                stack.func_190918_g(1);
            }
            if (stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            // An unchanged count means nothing moved, so empty is returned to report that.
            if (stack.func_190916_E() == result.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            slot.func_190901_a(playerIn, stack);
        }
        return result;
    }
}
