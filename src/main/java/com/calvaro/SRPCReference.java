/*
 * Holds fixed mod constants and the shared logger. The logger stays null until preInit in
 * CalvaRoMod sets it, and DEV reflects FMLLaunchHandler's environment check.
 */
package com.calvaro;

import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.apache.logging.log4j.Logger;

public class SRPCReference {
	
	public static final String MODID = "calvaro";
	public static final String NAME = "Cotesia Glomerata";
	public static final String VERSION = "1.3.4h1";
	public static final int BOOSTER_GUI = 7;
	public static final int HI_ENCHANTING_TABLE_GUI = 8;
	public static final boolean DEV = FMLLaunchHandler.isDeobfuscatedEnvironment();

	public static Logger logger;
}
