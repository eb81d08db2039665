// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockParasiteSapling): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

public class BlockParasiteSapling extends net.minecraft.block.BlockBush {
    public BlockParasiteSapling(String name) {
        this.func_149663_c(name);
        this.setRegistryName(new net.minecraft.util.ResourceLocation("srparasites", name));
    }
}
