/*
 * Light-world biome built on three vanilla block states. Its builder chain ends with
 * func_185396_a, and its music ignores both the player and the current track.
 */
package velranor.mc4.world.aether;

import velranor.mc4.init.MC4Loops;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public class BiomeAgonWastes extends BiomeAether
{
    public BiomeAgonWastes()
    {
        super(new BiomeProperties("mc4.agon_wastes").func_185402_a(0xFF7F).func_185398_c(0.7F).func_185400_d(0.2F).func_185410_a(0.95F).func_185396_a(),
        		Blocks.field_150354_m.func_176223_P(),
        		Blocks.field_150322_A.func_176223_P(),
        		Blocks.field_150348_b.func_176223_P());
        // Sets two field_76760_I counts to 1 and 3; the dark agon wastes biome uses the same pair.
        field_76760_I.field_76832_z = 1;
        field_76760_I.field_76803_B = 3;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		return MC4Loops.AGON_WASTES.sound;
	}
}
