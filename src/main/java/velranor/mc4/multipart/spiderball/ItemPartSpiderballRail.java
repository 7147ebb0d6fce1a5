/*
 * Places spiderball rail multiparts and keeps the rail type as a string under "type" in the
 * stack's tag. getType and setType read and write that entry, and the creative listing, display
 * name, model choice and part creation all go through them. newPart turns the clicked side and hit
 * position into a face and one of twelve mode numbers. On the client, registerModels gives each
 * rail type its own model variant.
 */
package velranor.mc4.multipart.spiderball;

import codechicken.lib.vec.Vector3;
import codechicken.multipart.TMultiPart;

import velranor.api.core.items.ICustomSubtypes;
import velranor.mc4.client.renderer.blockhighlight.BlockHighlights;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.multipart.ItemPart;
import velranor.mc4.util.Utils;
import velranor.mechanimation.blocks.ICustomBlockHighlight;
import velranor.mechanimation.client.renderer.IBlockHighlight;

import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemPartSpiderballRail extends ItemPart implements ICustomSubtypes, ICustomBlockHighlight
{
	public ItemPartSpiderballRail()
	{
		func_77637_a(MC4Tabs.DECORATIONS);
		func_77627_a(true);
	}

	/**
	 * When func_194125_a accepts the tab, one stack is listed for each EnumSpiderballRailType in
	 * declaration order. All of them use metadata 0 and differ only in the "type" entry that
	 * setType writes.
	 */
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list)
	{
		if (func_194125_a(tab))
		{
		    for (EnumSpiderballRailType type : EnumSpiderballRailType.values()) list.add(setType(new ItemStack(this, 1, 0), type));
		}
	}

	/**
	 * A stack with no tag, or with no matching "type" entry, gives TALLON_IV. TALLON_IV is also
	 * passed to Utils.getEnum for the named lookup.
	 */
	public EnumSpiderballRailType getType(ItemStack stack)
	{
	    if (stack.func_77942_o())
	    {
	        NBTTagCompound tag = stack.func_77978_p();
	        if (tag.func_150297_b("type", 8)) return Utils.getEnum(tag.func_74779_i("type"), EnumSpiderballRailType.values(), EnumSpiderballRailType.TALLON_IV);
	        else return EnumSpiderballRailType.TALLON_IV;
	    }
	    else return EnumSpiderballRailType.TALLON_IV;
	}

	/**
	 * Writes type.name() under "type", attaching a new compound first when the stack has none. It
	 * returns the same stack so the call can be chained.
	 */
	public ItemStack setType(ItemStack stack, EnumSpiderballRailType type)
	{
	    NBTTagCompound tag;
	    if (stack.func_77942_o())
	    {
	        tag = stack.func_77978_p();
	    }
	    else
	    {
	        stack.func_77982_d(tag = new NBTTagCompound());
	    }
        tag.func_74778_a("type", type.name());
	    return stack;
	}

    @Override
    public TMultiPart newPart(ItemStack item, EntityPlayer player, World world, BlockPos pos, int side, Vector3 vHit)
    {
        PartSpiderballRail part = new PartSpiderballRail();
        part.setTypeNoWorldUpdate(getType(item));
        // vX and vY are the hit point on the clicked face, centred on the face's middle, with the
        // sign chosen per side.
        double vX, vY;
        switch (side)
        {
        case 0:
            part.face = EnumSpiderballFace.UP;
            vX = vHit.x - 0.5D;
            vY = 0.5D - vHit.z;
            break;
        case 1:
            part.face = EnumSpiderballFace.DOWN;
            vX = vHit.x - 0.5D;
            vY = vHit.z - 0.5D;
            break;
        case 2:
            part.face = EnumSpiderballFace.SOUTH;
            vX = vHit.x - 0.5D;
            vY = vHit.y - 0.5D;
            break;
        case 3:
            part.face = EnumSpiderballFace.NORTH;
            vX = 0.5D - vHit.x;
            vY = vHit.y - 0.5D;
            break;
        case 4:
            part.face = EnumSpiderballFace.EAST;
            vX = 0.5D - vHit.z;
            vY = vHit.y - 0.5D;
            break;
        case 5:
            part.face = EnumSpiderballFace.WEST;
            vX = vHit.z - 0.5D;
            vY = vHit.y - 0.5D;
            break;
        default:
            vX = vY = 0.0D;
        }
        // The diagonals vX = vY and vX = -vY split the face into four triangles, and inside each
        // one the other coordinate is tested against ±0.167 to pick one of three modes. For
        // example, side 1 with a hit at x 0.9, z 0.8 gives vX 0.4 and vY 0.3, which falls in the
        // vX >= |vY| triangle; since vY >= 0.167, the mode is 8.
        if (vX >= vY)
        {
            if (vX >=  -vY)
            {
                if (vY <= -0.167)
                    part.mode = 9;
                else if (vY >= 0.167)
                    part.mode = 8;
                else part.mode = 2;
            }
            else
            {
                if (vX <= -0.167)
                    part.mode = 5;
                else if (vX >= 0.167)
                    part.mode = 4;
                else
                    part.mode = 0;
            }
        }
        else
        {
            if ( -vX >= vY)
            {
                if (vY <= -0.167)
                    part.mode = 10;
                else if (vY >= 0.167)
                    part.mode = 11;
                else part.mode = 3;
            }
            else
            {
                if (vX <= -0.167)
                    part.mode = 6;
                else if (vX >= 0.167)
                    part.mode = 7;
                else
                    part.mode = 1;
            }
        }
        part.face = EnumSpiderballFace.values()[side];
        return part;
    }

    /**
     * The parent's name string is used as a String.format pattern, with the rail type's localized
     * name as its one argument.
     */
    @Override
    public String func_77653_i(ItemStack stack)
    {
        return String.format(super.func_77653_i(stack), getType(stack).getLocalizedName());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels()
    {
        // Index i holds the variant "type=" plus the i-th constant's unlocalizedName, so array
        // index equals ordinal and the mesh lambda can index the array by
        // getType(stack).ordinal().
        ModelResourceLocation[] models = new ModelResourceLocation[EnumSpiderballRailType.values().length];
        for (int i = 0; i < EnumSpiderballRailType.values().length; i++)
        {
            models[i] = new ModelResourceLocation(getRegistryName(), "type=" + EnumSpiderballRailType.values()[i].unlocalizedName);
        }
        ModelBakery.registerItemVariants(this, models);
        ModelLoader.setCustomMeshDefinition(this, (ItemStack stack) -> {return models[getType(stack).ordinal()];});
    }

	/**
	 * Gives the same highlight whatever the player or hit.
	 */
	@Override
	public IBlockHighlight getBlockHighlight(EntityPlayer player, RayTraceResult trace)
    {
        return BlockHighlights.SPIDERBALL_RAIL;
    }
}
