/*
 * Creates the mod's blocks as static instances, registers them with Forge's block registry, builds
 * and registers an item for each, and on the client binds inventory models to those items. Blocks
 * passed through registerBlock are recorded in NORMAL_BLOCKS, which registerItems and the
 * client-side SRPCModels then walk. Four blocks bypass that list and get their items and models
 * one by one. The item pass relies on the block pass having filled NORMAL_BLOCKS, and the model
 * pass relies on the item pass having set the SRPCItems fields.
 */
package com.calvaro.init;

import com.calvaro.block.BlockBloodLotus;
import com.calvaro.block.BlockBounty;
import com.calvaro.block.BlockCartilage;
import com.calvaro.block.BlockChitin;
import com.calvaro.block.BlockClutch;
import com.calvaro.block.BlockDendritus;
import com.calvaro.block.BlockDreadLamp;
import com.calvaro.block.BlockGloomTorch;
import com.calvaro.block.BlockHiEnchantmentTable;
import com.calvaro.block.BlockInfCraftingTable;
import com.calvaro.block.BlockLithograph;
import com.calvaro.block.BlockOsmosis;
import com.calvaro.block.BlockParasiticSlab;
import com.calvaro.block.BlockParasiticStairs;
import com.calvaro.block.BlockReclamationTable;
import com.calvaro.block.BlockRottedBookshelf;
import com.calvaro.block.BlockSaltBase;
import com.calvaro.block.BlockSaltBushBase;
import com.calvaro.block.BlockSaltIce;
import com.calvaro.block.BlockSaltPillarBase;
import com.calvaro.block.BlockSaltPurifier;
import com.calvaro.block.BlockSaltSlabBase;
import com.calvaro.block.BlockSaltStairBase;
import com.calvaro.block.BlockSaltine;
import com.calvaro.block.BlockVenkrol;
import com.calvaro.block.BlockWellSealer;
import com.calvaro.block.IActiveBlock;
import com.calvaro.block.SRPCBasicSlabBlock;
import com.calvaro.block.SRPCBasicStairBlock;
import com.calvaro.item.ItemActiveVariant;
import com.calvaro.item.ItemHiEnchantmentTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBlockSpecial;
import net.minecraft.item.ItemSlab;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCBlocks {
    /**
     * Every block is constructed when the class loads, before any registry event, so each field
     * already holds its instance when registerBlocks reads it.
     */
    public static BlockLithograph LITHOGRAPH = new BlockLithograph();
    public static BlockWellSealer WELL_SEALER = new BlockWellSealer();
    public static BlockBounty BOUNTY = new BlockBounty();
    public static BlockSaltPurifier SALT_PURIFIER = new BlockSaltPurifier("salt_purifier");
    public static BlockClutch CLUTCH = new BlockClutch("clutch", (byte) 0, 10F);
    public static BlockBloodLotus BLOOD_LOTUS = new BlockBloodLotus("blood_lotus", true);
    public static BlockInfCraftingTable INF_CRAFTING_TABLE = new BlockInfCraftingTable("inf_crafting_table");
    public static BlockOsmosis OSMOSIS = new BlockOsmosis();
    public static BlockHiEnchantmentTable HI_ENCHANTING_TABLE = new BlockHiEnchantmentTable();
    public static BlockRottedBookshelf ROTTED_BOOKSHELF = new BlockRottedBookshelf();
    public static BlockGloomTorch GLOOM_TORCH = new BlockGloomTorch();
    public static BlockDreadLamp DREAD_LAMP = new BlockDreadLamp();

    public static BlockChitin CHITIN = new BlockChitin();
    /**
     * Static fields initialize in textual order, so a base block must be declared above the stairs
     * and slabs built from it; moving CHITIN below them would pass them null.
     */
    public static SRPCBasicStairBlock CHITIN_STAIRS = new BlockParasiticStairs(CHITIN);
    public static SRPCBasicSlabBlock CHITIN_SLAB = new BlockParasiticSlab(CHITIN, false);
    /**
     * The full slab is tied to its half through setHalfSlab, which getItemBlock later reads back
     * with getHalfSlab; CHITIN_SLAB must already exist at this point, or the link would be null.
     */
    public static SRPCBasicSlabBlock CHITIN_SLAB_FULL = ((SRPCBasicSlabBlock) new BlockParasiticSlab(CHITIN, true).setHalfSlab(CHITIN_SLAB));
    public static BlockCartilage CARTILAGE = new BlockCartilage();

    public static BlockVenkrol BECKON_HARBINGER = new BlockVenkrol();
    public static BlockDendritus DENDRITUS = new BlockDendritus();
    public static BlockReclamationTable RECLAMATION_TABLE = new BlockReclamationTable();

    public static BlockSaltIce SALTED_ICE = new BlockSaltIce("salted_ice");

    public static BlockSaltBase SALTED_ROCK = new BlockSaltBase("salted_rock");
    public static BlockSaltStairBase SALTED_ROCK_STAIRS = new BlockSaltStairBase(SALTED_ROCK);
    public static BlockSaltSlabBase SALTED_ROCK_SLAB = new BlockSaltSlabBase(SALTED_ROCK, false);
    /**
     * Same pattern as the chitin slabs, using setHalf: each half slab field must sit above the
     * full slab that points to it.
     */
    public static BlockSaltSlabBase SALTED_ROCK_SLAB_FULL = ((BlockSaltSlabBase) new BlockSaltSlabBase(SALTED_ROCK, true).setHalf(SALTED_ROCK_SLAB));

    public static BlockSaltBase SALTED_WOOD = new BlockSaltBase("salted_wood");
    public static BlockSaltStairBase SALTED_WOOD_STAIRS = new BlockSaltStairBase(SALTED_WOOD);
    public static BlockSaltSlabBase SALTED_WOOD_SLAB = new BlockSaltSlabBase(SALTED_WOOD, false);
    public static BlockSaltSlabBase SALTED_WOOD_SLAB_FULL = ((BlockSaltSlabBase) new BlockSaltSlabBase(SALTED_WOOD, true).setHalf(SALTED_WOOD_SLAB));

    public static BlockSaltBase SALTED_EARTH = new BlockSaltBase("salted_earth");
    public static BlockSaltStairBase SALTED_EARTH_STAIRS = new BlockSaltStairBase(SALTED_EARTH);
    public static BlockSaltSlabBase SALTED_EARTH_SLAB = new BlockSaltSlabBase(SALTED_EARTH, false);
    public static BlockSaltSlabBase SALTED_EARTH_SLAB_FULL = ((BlockSaltSlabBase) new BlockSaltSlabBase(SALTED_EARTH, true).setHalf(SALTED_EARTH_SLAB));

    public static BlockSaltPillarBase SALTED_LOG = new BlockSaltPillarBase("salted_log");
    public static BlockSaltBushBase SALTED_VINE = new BlockSaltBushBase("salted_vine", false, true);
    public static BlockSaltBushBase SALTED_TENDRIL = new BlockSaltBushBase("salted_tendril", false, true);
    public static BlockSaltine SALTINE = new BlockSaltine("saltine");

    /**
     * Filled only by registerBlock, in registration order; each entry later gets an item in
     * registerItems and, on the client, an inventory model in registerModels.
     */
    public static List<Block> NORMAL_BLOCKS = new ArrayList<>();

    /**
     * Registering through this helper is what opts a block into the automatic item and model
     * passes; a block handed straight to registry.register gets neither.
     */
    private static void registerBlock(IForgeRegistry<Block> registry, Block block) {
        registry.register(block);
        NORMAL_BLOCKS.add(block);
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        IForgeRegistry<Block> registry = event.getRegistry();
        registerBlock(registry, INF_CRAFTING_TABLE);
        registerBlock(registry, DENDRITUS);
        registerBlock(registry, RECLAMATION_TABLE);
        registerBlock(registry, BECKON_HARBINGER);
        registerBlock(registry, GLOOM_TORCH);
        registerBlock(registry, DREAD_LAMP);
        registerBlock(registry, CHITIN);
        registerBlock(registry, CHITIN_STAIRS);
        registerBlock(registry, CHITIN_SLAB);
        registerBlock(registry, CHITIN_SLAB_FULL);
        registerBlock(registry, CARTILAGE);
        // These four go to the registry directly and stay out of NORMAL_BLOCKS, so registerItems
        // and registerModels handle each of them by hand; also routing them through registerBlock
        // would build a second item under the same registry name.
        registry.register(OSMOSIS);
        registry.register(HI_ENCHANTING_TABLE);
        registry.register(LITHOGRAPH);
        registry.register(BLOOD_LOTUS);
        registerBlock(registry, WELL_SEALER);
        registerBlock(registry, BOUNTY);
        registerBlock(registry, SALTED_LOG);
        registerBlock(registry, SALTED_ICE);
        registerBlock(registry, SALTED_EARTH);
        registerBlock(registry, SALTED_EARTH_STAIRS);
        registerBlock(registry, SALTED_EARTH_SLAB);
        registerBlock(registry, SALTED_EARTH_SLAB_FULL);
        registerBlock(registry, SALTED_ROCK);
        registerBlock(registry, SALTED_ROCK_STAIRS);
        registerBlock(registry, SALTED_ROCK_SLAB);
        registerBlock(registry, SALTED_ROCK_SLAB_FULL);
        registerBlock(registry, SALTED_WOOD);
        registerBlock(registry, SALTED_WOOD_STAIRS);
        registerBlock(registry, SALTED_WOOD_SLAB);
        registerBlock(registry, SALTED_WOOD_SLAB_FULL);
        registerBlock(registry, SALTED_VINE);
        registerBlock(registry, SALTED_TENDRIL);
        registerBlock(registry, SALTINE);
        registerBlock(registry, CLUTCH);
        registerBlock(registry, SALT_PURIFIER);
        registerBlock(registry, ROTTED_BOOKSHELF);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        // Null results are skipped because getItemBlock returns null for a half slab; that slab's
        // item is built when the loop reaches the matching full slab, so the pair yields one item.
        NORMAL_BLOCKS.forEach(block -> {
            ItemBlock out = getItemBlock(block);
            if(out == null) return;
            registry.register(out);
        });
        // The four blocks kept out of NORMAL_BLOCKS get their items here and are stored in
        // SRPCItems fields, which registerModels reads later; the enchantment table uses its own
        // ItemHiEnchantmentTable rather than getItemBlock.
        SRPCItems.BLOOD_LOTUS_ITEM = getItemBlock(BLOOD_LOTUS);
        registry.register(SRPCItems.BLOOD_LOTUS_ITEM);
        SRPCItems.HI_ENCHANTING_TABLE_ITEM = new ItemHiEnchantmentTable(HI_ENCHANTING_TABLE);
        registry.register(SRPCItems.HI_ENCHANTING_TABLE_ITEM);
        SRPCItems.OSMOSIS_ITEM = getItemBlock(OSMOSIS);
        registry.register(SRPCItems.OSMOSIS_ITEM);
        SRPCItems.LITHOGRAPH_ITEM = getItemBlock(LITHOGRAPH);
        registry.register(SRPCItems.LITHOGRAPH_ITEM);
    }

    /**
     * Picks the item kind by checking SRPCBasicSlabBlock first, then IActiveBlock, then falls back
     * to a plain ItemBlock; each item is named from a block's registry name, and requireNonNull
     * throws NullPointerException if that name was never set.
     */
    public static ItemBlock getItemBlock(Block block) {
        if(block instanceof SRPCBasicSlabBlock) {
            SRPCBasicSlabBlock slab = (SRPCBasicSlabBlock) block;
            // only the full slab yields the slab item; the half slab gets none of its own
            if(!slab.func_176552_j()) return null;
            // Example: for CHITIN_SLAB_FULL, getHalfSlab gives CHITIN_SLAB, so the ItemSlab places
            // CHITIN_SLAB, uses CHITIN_SLAB_FULL as its double form and is registered under
            // CHITIN_SLAB's registry name.
            SRPCBasicSlabBlock halfSlab = slab.getHalfSlab();
            return (ItemBlock) new ItemSlab(halfSlab, halfSlab, slab).setRegistryName(Objects.requireNonNull(halfSlab.getRegistryName()));
        }
        else if(block instanceof IActiveBlock) {
            // The intersection cast satisfies ItemActiveVariant's need for a type that is both
            // Block and IActiveBlock; the instanceof check above guarantees it succeeds.
            return (ItemBlock) new ItemActiveVariant<>((Block & IActiveBlock) block).setRegistryName(Objects.requireNonNull(block.getRegistryName()));
        }
        else {
            return (ItemBlock) new ItemBlock(block).setRegistryName(Objects.requireNonNull(block.getRegistryName()));
        }
    }

    /**
     * Wraps the block in an ItemBlockSpecial named after the block, throwing NullPointerException
     * if the block has no registry name.
     */
    public static ItemBlockSpecial getItemBlockSpecial(Block block) {
        return (ItemBlockSpecial) new ItemBlockSpecial(block).setRegistryName(Objects.requireNonNull(block.getRegistryName()));
    }

    /**
     * Side.CLIENT limits this subscriber to the client, so ModelLoader and ModelResourceLocation
     * are only touched there.
     */
    @Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
    public static class SRPCModels {
        @SubscribeEvent
        public static void registerModels(ModelRegistryEvent event) {
            SRPCBlocks.NORMAL_BLOCKS.forEach(block -> {
                if(block instanceof IActiveBlock) {
                    // Every meta returned by getMetas is bound to the same "inventory" variant of
                    // the block's registry-name model; getMetas returning {0, 1} binds both metas
                    // to one location.
                    for (int i : ((IActiveBlock) block).getMetas()) {
                        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), i, new ModelResourceLocation(Objects.requireNonNull(block.getRegistryName()), "inventory"));
                    }
                }
                else {
                    // Blocks without IActiveBlock bind only meta 0 of the item that
                    // Item.func_150898_a returns for them.
                    ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation(Objects.requireNonNull(block.getRegistryName()), "inventory"));
                }
            });
            // These items come from registerItems; unlike the loop above, which derives each path
            // from getRegistryName, these paths are literal strings and do not follow a change to
            // the block's registry name.
            ModelLoader.setCustomModelResourceLocation(SRPCItems.HI_ENCHANTING_TABLE_ITEM, 0, new ModelResourceLocation("calvaro:hi_enchanting_table", "inventory"));
            ModelLoader.setCustomModelResourceLocation(SRPCItems.OSMOSIS_ITEM, 0, new ModelResourceLocation("calvaro:osmosis", "inventory"));
            ModelLoader.setCustomModelResourceLocation(SRPCItems.BLOOD_LOTUS_ITEM, 0, new ModelResourceLocation("calvaro:blood_lotus", "inventory"));
            ModelLoader.setCustomModelResourceLocation(SRPCItems.LITHOGRAPH_ITEM, 0, new ModelResourceLocation("calvaro:lithograph", "inventory"));
        }
    }
}
