// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.init.SRPBlocks): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.init;

import com.dhanantry.scapeandrunparasites.block.BlockBase;
import com.dhanantry.scapeandrunparasites.block.BlockBiomeCore;
import com.dhanantry.scapeandrunparasites.block.BlockColonyCore;
import com.dhanantry.scapeandrunparasites.block.BlockDod;
import com.dhanantry.scapeandrunparasites.block.BlockGore;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedBush;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedRubble;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedStain;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedTrunk;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteBush;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteRubble;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteStain;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class SRPBlocks {
    public static final Block BiomeHeart = new BlockBiomeCore("biomeheart");
    public static final Block ColonyHeart = new BlockColonyCore("colonyheart");
    public static final Block BloodyIce = new BlockBase(Material.field_151588_w, "bloodyice", 0.5F, true, false);
    public static final Block InfestRemain = new BlockBase(Material.field_151578_c, "infestremain", 0.6F, true, false);
    public static final Block Gore = new BlockGore("gore");
    public static final Block InfestedBush = new BlockInfestedBush("infestedbush");
    public static final Block InfestedRubble = new BlockInfestedRubble("infestedrubble");
    public static final Block InfestedStain = new BlockInfestedStain("infestedstain");
    public static final Block InfestedTrunk = new BlockInfestedTrunk("infestedtrunk");
    public static final Block ParasiteBush = new BlockParasiteBush("parasitebush");
    public static final Block ParasiteRubble = new BlockParasiteRubble("parasiterubble");
    public static final Block ParasiteStain = new BlockParasiteStain("parasitestain");
    public static final Block ParasiteTrunk = new BlockBase(Material.field_151575_d, "parasitetrunk", 2.0F, true, false);
    public static final Block dodN = new BlockDod("dodn");
}
