// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class BlockBase extends Block {
    public BlockBase(Material material, String name, float hardness, boolean creative, boolean tickRandom) {
        super(material);
        this.func_149663_c(name);
        this.setRegistryName(new ResourceLocation("srparasites", name));
        this.func_149711_c(hardness);
        this.func_149675_a(tickRandom);
    }
}
