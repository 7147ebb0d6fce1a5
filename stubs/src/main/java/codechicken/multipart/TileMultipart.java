// Stand-in for CodeChicken Multipart's part holder (codechicken.multipart.TileMultipart): the tile of a multipart space, keeping its parts, see README.
package codechicken.multipart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps the parts placed in its space; saves each by its type's name and reads it back as the
 * registry's factory makes it.
 */
public class TileMultipart extends TileEntity
{
	public final List<TMultiPart> parts = new ArrayList<>();

	/** Adds the part to the space at pos, which becomes a multipart space if it is empty (air or liquid); whether it was added. */
	public static boolean addPart(World world, BlockPos pos, TMultiPart part)
	{
		if (!(world.func_175625_s(pos) instanceof TileMultipart))
		{
			if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) return false;
			world.func_175656_a(pos, BlockMultipart.INSTANCE.func_176223_P());
		}
		TileMultipart tile = (TileMultipart) world.func_175625_s(pos);
		tile.parts.add(part);
		tile.func_70296_d();
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.parts.clear();
		NBTTagList saved = tag.func_150295_c("parts", 10);
		for (int i = 0; i < saved.func_74745_c(); i++)
		{
			TMultiPart part = MultiPartRegistry.createPart(new ResourceLocation(saved.func_150305_b(i).func_74779_i("id")), false);
			if (part != null) this.parts.add(part);
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		super.func_189515_b(tag);
		NBTTagList saved = new NBTTagList();
		for (TMultiPart part : this.parts)
		{
			NBTTagCompound partTag = new NBTTagCompound();
			partTag.func_74778_a("id", part.getType().toString());
			saved.func_74742_a(partTag);
		}
		tag.func_74782_a("parts", saved);
		return tag;
	}
}
