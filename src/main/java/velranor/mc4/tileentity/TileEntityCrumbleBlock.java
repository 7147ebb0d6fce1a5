/*
 * Each tick, while the crumble block is stable and not already breaking, this looks for a
 * non-spectator player matching the allowed ids near the imitated block's collision shape. On a
 * match it sets the block to breaking at stage 1 and schedules a block update breakTime − 3 ticks
 * later. The settings persist through setTag and getTag, and the timings are clamped on load.
 */
package velranor.mc4.tileentity;

import velranor.mc4.Main;
import velranor.mc4.blocks.BlockCrumble;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.GameType;

public class TileEntityCrumbleBlock extends TileEntityImitation implements ITickable
{
	public static final ResourceLocation PLAYER = new ResourceLocation("minecraft", "player");
	public boolean reformBlock = true; //whether the block should reform or not
	public short breakTime = 20; //the time under weight required to break the block
	public short reformTime = 100; //the time required to reform the block after it's broken
	/**
	 * Ids of entities allowed to trigger breaking, defaulting to the player only. The filter below
	 * rejects any non-player entity before these ids are checked.
	 */
	public List<ResourceLocation> entityIds = new ArrayList<>();

	public TileEntityCrumbleBlock()
	{
		this.entityIds.add(PLAYER);
	}

	@Override
    protected NBTTagCompound setTag(NBTTagCompound tag)
	{
		tag = super.setTag(tag);
		tag.func_74757_a("reformBlock", this.reformBlock);
		tag.func_74777_a("breakTime", this.breakTime);
		tag.func_74777_a("reformTime", this.reformTime);
		NBTTagList tagList = new NBTTagList();
		this.entityIds.forEach((name) -> tagList.func_74742_a(new NBTTagString(name.toString())));
		tag.func_74782_a("validEntities", tagList);
		return tag;
	}
	
	@Override
    protected NBTTagCompound getTag(NBTTagCompound tag)
	{
		tag = super.getTag(tag);
		this.reformBlock = tag.func_74767_n("reformBlock");
		this.breakTime = tag.func_74765_d("breakTime");
		// The update is scheduled at breakTime − 3, so a minimum of 3 keeps that delay at zero or
		// more.
		if (this.breakTime < 3)
		{
			this.breakTime = 3; //clamp break time value to a minimum of 3
		}
		this.reformTime = tag.func_74765_d("reformTime");
		// Negative values such as −1 are kept as they are; only 0 to 2 are raised to 3.
		if (this.reformTime < 3 && this.reformTime >= 0)
		{
			this.reformTime = 3; //clamp non-negative reform time value to a minimum of 3
		}
		this.entityIds.clear();
		// Type 9 is a list tag and 8 is a string tag. A missing or wrong-typed key falls back to
		// the player alone, while a present but empty list leaves no ids, so nothing can trigger.
		if (tag.func_150297_b("validEntities", 9))
		{
			NBTTagList tagList = tag.func_150295_c("validEntities", 8);
			for (int i = 0; i < tagList.func_74745_c(); i++)
			{
				this.entityIds.add(new ResourceLocation(tagList.func_150307_f(i)));
			}
		}
		else this.entityIds.add(PLAYER);
		return tag;
	}

	@Override
    public void func_73660_a()
	{
		IBlockState state = this.func_145831_w().func_180495_p(this.field_174879_c);
		TileEntity tile;
		if (state.func_177230_c() instanceof BlockCrumble
				&& !state.func_177229_b(BlockCrumble.BREAKING) //only if the block isn't already finishing to break
				&& state.func_177229_b(BlockCrumble.STAGE) == 0 //don't trigger if the block isn't stable
				&& (tile = this.func_145831_w().func_175625_s(this.field_174879_c)) instanceof TileEntityCrumbleBlock)
		{
			Stream<AxisAlignedBB> coll;
			// If a non-air block is imitated, its collision boxes that intersect the position
			// grown by 2 on every side are tested. Otherwise the plain unit cube at the position
			// is used.
			if (this.getBlockState() != null && this.getBlockState().func_177230_c() != Blocks.field_150350_a)
			{
				AxisAlignedBB testBox = new AxisAlignedBB(this.field_174879_c).func_186662_g(2D);
				List<AxisAlignedBB> list = new ArrayList<>();
				this.getBlockState().func_185908_a(this.func_145831_w(), this.func_174877_v(), testBox, list, null, true);
				coll = list.stream();
			}
			else
			{
				coll = Stream.of(new AxisAlignedBB(this.field_174879_c));
			}
			// Each box is extended 0.5 upward to reach entities standing on top. findFirst ends
			// the search at the first matching entity.
			if (coll.flatMap((box) -> this.func_145831_w().func_175647_a
			(
				Entity.class, 
				box.func_72321_a(0D, 0.5D, 0D), 
				(entity) -> 
				{
					if (entity instanceof EntityPlayer)
					{
						if (Main.proxy().getGameType((EntityPlayer) entity) != GameType.SPECTATOR)
						{
							for (ResourceLocation name : this.entityIds)
							{
								if (EntityList.func_180123_a(entity, name))
								{
									return true;
								}
							}
						}
						return false;
					}
					else return false;
				}
			).stream()).findFirst().isPresent())
			{
				// Without reforming, the imitated state is cleared now, so nothing is left to
				// restore after the break.
				if (!this.reformBlock)
				{
					this.setBlockstate(null); //remove internal block state if we're not going to reform
				}
				//start breaking
				BlockCrumble.setState
				(
					state
					.func_177226_a(BlockCrumble.BREAKING, true)
					.func_177226_a(BlockCrumble.STAGE, 1), 
					this.func_145831_w(), 
					this.field_174879_c
				);
				// For example, the default breakTime of 20 schedules the update 17 ticks later.
				this.func_145831_w().func_175684_a(this.field_174879_c, state.func_177230_c(), this.breakTime - 3);
			}
		}
	}
}
