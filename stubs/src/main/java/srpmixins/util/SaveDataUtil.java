// Stand-in for SRPMixins (srpmixins.util.SaveDataUtil): written from the mod's calls; not the real class.
package srpmixins.util;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SaveDataUtil {
    // The evolution data that applies to that player and position; here the world's own.
    public static SRPSaveData getSaveData(World world, @Nullable EntityPlayer player, @Nullable BlockPos pos) {
        return SRPSaveData.get(world);
    }
}
