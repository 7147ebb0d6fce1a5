/*
 * Static bridge that runs a package-reachable WorldProvider method on a given provider.
 */
package net.minecraft.world;

public class MC4WorldAccess {
    /**
     * Maps to {@link WorldProvider#func_76556_a}
     */
    public static void generateLightBrightnessTable(WorldProvider worldProvider) {
        worldProvider.func_76556_a();
    }
}
