// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockBiomePurifier): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

public class BlockBiomePurifier extends BlockBase {
    public BlockBiomePurifier(String name) {
        super(net.minecraft.block.material.Material.field_151576_e, name, 1.5F, true, false);
    }
}
