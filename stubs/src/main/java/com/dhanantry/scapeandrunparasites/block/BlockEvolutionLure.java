// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockEvolutionLure): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

public class BlockEvolutionLure extends BlockBase implements IMetaName {
    public BlockEvolutionLure(String name) {
        super(net.minecraft.block.material.Material.field_151576_e, name, 2.0F, true, false);
    }

    public enum EnumType {
        ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN
    }
}
