// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.ai.modifiers.ModifierNearestAttackable): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.ai.modifiers;

import funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget;
import funwayguy.epicsiegemod.api.ITaskModifier;
import java.lang.reflect.Field;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class ModifierNearestAttackable implements ITaskModifier {
    private static final Field TARGET_CLASS = ObfuscationReflectionHelper.findField(EntityAINearestAttackableTarget.class, "field_75307_b");

    // Replaces a vanilla nearest-attackable task: hostile hosts also go for players, and the
    // task's own target class is kept.
    @Override
    @SuppressWarnings("unchecked")
    public EntityAIBase getReplacement(EntityLiving host, EntityAIBase entry) {
        if (!(entry instanceof EntityAINearestAttackableTarget)) return null;
        Class<? extends EntityLivingBase> target;
        try {
            target = (Class<? extends EntityLivingBase>) TARGET_CLASS.get(entry);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        ESM_EntityAINearestAttackableTarget task = new ESM_EntityAINearestAttackableTarget(host, true, 16.0D);
        if (host instanceof IMob && target != EntityPlayer.class) task.addTarget(EntityPlayer.class);
        task.addTarget(target);
        return task;
    }
}
