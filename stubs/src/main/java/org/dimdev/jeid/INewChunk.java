// Stand-in for Roughly Enough IDs (org.dimdev.jeid.INewChunk): written from the mod's calls; not the real class.
package org.dimdev.jeid;

// Chunks hold their biomes as ints (index z << 4 | x) instead of bytes, so ids above 255 fit.
public interface INewChunk {
    int[] getIntBiomeArray();
}
