/*
 * Dark-world biome on dark sand, sandstone and stone with field_76760_I counts of 1 and 3. It
 * plays the DARK_AGON_WASTES loop whatever the player or current track.
 */
package velranor.mc4.world.darkaether;

import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class BiomeDarkAgonWastes extends BiomeDarkAether
{
    public BiomeDarkAgonWastes()
    {
        super(new BiomeProperties("mc4.dark_agon_wastes").func_185402_a(0x7F007F).func_185398_c(0.7F).func_185400_d(0.2F).func_185410_a(0.95F).func_185396_a(),
        		MC4Blocks.DARK_SAND,
        		MC4Blocks.DARK_SANDSTONE,
        		MC4Blocks.DARK_STONE);
        field_76760_I.field_76832_z = 1;
        field_76760_I.field_76803_B = 3;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		return MC4Loops.DARK_AGON_WASTES.sound;
	}
}
