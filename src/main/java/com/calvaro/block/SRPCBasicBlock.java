/*
 * Abstract block base that stores a string id alongside the material and optional map colour, and
 * exposes the inherited field_149781_w value through getResistance.
 */
package com.calvaro.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public abstract class SRPCBasicBlock extends Block {
	
	public String id;
	
	public SRPCBasicBlock(String id, Material material, MapColor mapColor) {
		super(material, mapColor);
		this.id = id;
	}
	
	public SRPCBasicBlock(String id, Material material) {
		super(material);
		this.id = id;
	}
	
	protected float getResistance() {
		return field_149781_w;
	}

}
