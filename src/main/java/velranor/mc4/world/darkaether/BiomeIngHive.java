/*
 * Dark-world biome on dark grass, dirt and stone with both field_76760_I counts set to zero. It
 * plays the ING_HIVE loop whatever the player or current track.
 */
package velranor.mc4.world.darkaether;

import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class BiomeIngHive extends BiomeDarkAether
{
    public BiomeIngHive()
    {
        super(new BiomeProperties("mc4.ing_hive").func_185402_a(0x7F007F).func_185398_c(1.25F).func_185400_d(0.5F).func_185410_a(0.25F).func_185395_b(100f),
        		MC4Blocks.DARK_GRASS.func_176223_P(),
        		MC4Blocks.DARK_DIRT.func_176223_P(),
        		MC4Blocks.DARK_STONE);
        field_76760_I.field_76832_z = 0;
        field_76760_I.field_76803_B = 0;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		return MC4Loops.ING_HIVE.sound;
	}
}
