package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

/**
 * Helper facade for vanilla block internals.
 */
public class MC4BlockAccess {

    /**
     * Returns whether leaves should use fancy rendering.
     */
    public static boolean isLeavesFancy() {
        // The field is read on every call, so a later change to it is seen on the next call.
        return Blocks.field_150362_t.field_185686_c;
    }

    /**
     * Creates a trapdoor block of the given material.
     */
    public static BlockTrapDoor makeTrapDoor(Material material) {
        // Placing this class in the vanilla block package gives it package-level access to block
        // members.
        return new BlockTrapDoor(material);
    }
}
