/*
 * Light-world biome whose music depends on the player's field_70163_u. Above 192 it plays the
 * upper fortress loop, otherwise the standard one.
 */
package velranor.mc4.world.aether;

import velranor.mc4.init.MC4Loops;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public class BiomeSanctuaryFortress extends BiomeAether
{
    public BiomeSanctuaryFortress()
    {
        super(new BiomeProperties("mc4.sanctuary_fortress").func_185402_a(0xFF7F).func_185398_c(1.25F).func_185400_d(0.5F).func_185410_a(0.25F).func_185395_b(100f),
        		Blocks.field_150349_c.func_176223_P(),
        		Blocks.field_150346_d.func_176223_P(),
        		Blocks.field_150348_b.func_176223_P());
        // Both field_76760_I counts are zeroed for this biome.
        field_76760_I.field_76832_z = 0;
        field_76760_I.field_76803_B = 0;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		// A null player falls through to the else branch, and a value of exactly 192 also counts
		// as lower, so the standard loop is the default.
		if (player != null && player.field_70163_u > 192d) return MC4Loops.SANCTUARY_FORTESS_UPPER.sound;
		else return MC4Loops.SANCTUARY_FORTESS.sound;
	}
}
