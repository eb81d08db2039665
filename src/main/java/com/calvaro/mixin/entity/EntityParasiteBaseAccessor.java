/*
 * Exposes EntityParasiteBase's fields valueEvDeath, MiniDamage and folow through generated getters
 * and setters, for code outside that class.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityParasiteBase.class)
public interface EntityParasiteBaseAccessor {
    /**
     * This setter and the getter below both target the same field.
     */
    @Accessor(value = "valueEvDeath")
    void setvalueEvDeath(int value);

    @Accessor(value = "valueEvDeath")
    int getvalueEvDeath();

    @Accessor(value = "MiniDamage")
    void setMiniDamage(float value);

    /**
     * Read-only, because no setter is generated for folow.
     */
    @Accessor(value = "folow")
    EntityAIParasiteFollow getfolow();
}
