package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;

/**
 * Exposes protected entity members to mods.
 */
public class MC4EntityAccess
{
    /**
     * Maps to {@link net.minecraft.entity.Entity#func_70105_a(float, float)}
     *
     * @param width
     * @param height
     */
    @SuppressWarnings("WeakerAccess")
    public static void setSize(Entity entity, float width, float height) {
        // This public static entry point lets code in any package resize an entity.
        entity.func_70105_a(width, height);
    }

    /**
     * Maps to {@link EntityLivingBase#field_70703_bu}
     */
    public static boolean isJumping(EntityLivingBase entity) {
        return entity.field_70703_bu;
    }

    /**
     * Maps to {@link EntityLivingBase#func_184581_c}
     *
     */
    public static void playHurtSound(EntityLivingBase entity, DamageSource source) {
        entity.func_184581_c(source);
    }

    /**
     * Plays the sound from {@link EntityLivingBase#func_184615_bR}, if there is one.
     *
     */
    public static void playDeathSound(EntityLivingBase entity)
	{
        SoundEvent sound = entity.func_184615_bR();
        // When there is no sound, nothing is played and no further call is made.
        if (sound != null)
            entity.func_184185_a(sound, entity.func_70599_aP(), entity.func_70647_i());
    }

}
