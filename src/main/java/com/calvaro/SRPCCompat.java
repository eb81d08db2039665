package com.calvaro;

import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ICompat;

/**
 * Each hook starts as an EmptyCompat, so callers never null-check; CalvaRoMod replaces a field
 * only when its mod is loaded and instantiation succeeds.
 */
public class SRPCCompat {

	public static ICompat lycanitesMobs = new EmptyCompat();
	public static ICompat electrobobsWizardry = new EmptyCompat();
	public static ICompat hermitsArsenal = new EmptyCompat();
	public static ICompat rfp2 = new EmptyCompat();
	public static ICompat jei = new EmptyCompat();
	public static ICompat patchouli = new EmptyCompat();
	public static ICompat epicSiege = new EmptyCompat();
	public static ICompat requiem = new EmptyCompat();
	public static ICompat reid = new EmptyCompat();
	public static ICompat reachFix = new EmptyCompat();
	public static ICompat iceandfire = new EmptyCompat();
	public static ICompat srpmixins = new EmptyCompat();
	public static ICompat cofhcore = new EmptyCompat();

}
