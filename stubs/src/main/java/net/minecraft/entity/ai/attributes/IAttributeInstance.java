// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.attributes.IAttributeInstance): written from the mod's calls; not the real class.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Lacks members of the game's interface, such as listing modifiers by operation.
 */
public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double baseValue);

    Collection<AttributeModifier> func_111122_c();

    @Nullable
    AttributeModifier func_111127_a(UUID uuid);

    boolean func_180374_a(AttributeModifier modifier);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    void func_188479_b(UUID p_188479_1_);

    double func_111126_e();
}
