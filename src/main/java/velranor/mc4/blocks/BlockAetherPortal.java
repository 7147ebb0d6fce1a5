/*
 * Defines an upright, thin portal block in a light form and a dark form that links two configured
 * dimensions. Its state packs a light flag, an active flag and an X or Z axis into three metadata
 * bits. The light flag also picks the tile entity, the item subtype, the tooltip and the
 * particles. A placed portal starts inactive, and onDamaged activates it when the damage carries
 * the attribute matching its form. While it is active, colliding entities on the server are sent
 * to the other dimension through a teleporter given the opposite form on the same axis.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomInventoryState;
import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.client.Translator;
import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.networking.client.DimensionTravelPacket;
import velranor.mc4.tileentity.TileEntityDarkPortal;
import velranor.mc4.tileentity.TileEntityLightPortal;
import velranor.mc4.util.teleporter.TeleporterSimplePortal;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockAetherPortal extends BlockContainer implements ICustomStateMapper, ICustomInventoryState, IItemSubtyped, IBlockDamageable
{
	/**
	 * Picks the light or dark form; it is stored in metadata bit 1 and matches the item damage
	 * value (0 dark, 1 light).
	 */
	public static final PropertyBool IS_LIGHT = PropertyBool.func_177716_a("is_light");
	/**
	 * Set by onDamaged and cleared by the update method that takes a Random; while it is set, the
	 * block emits particles, sends colliding entities across and returns null from the box
	 * override near the end.
	 */
	public static final PropertyBool IS_ACTIVE = PropertyBool.func_177716_a("is_active");
	/**
	 * Limited to X and Z so the portal always stands upright; metadata bit 4 selects Z.
	 */
	public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.<EnumFacing.Axis>func_177706_a("axis", EnumFacing.Axis.class, new EnumFacing.Axis[] {EnumFacing.Axis.X, EnumFacing.Axis.Z});
	/**
	 * For the X axis the box fills the block in X and Y but only 0.4375 to 0.5625 in Z, a centred
	 * slab two sixteenths thick; Z_AABB is the same slab turned to the other axis.
	 */
	protected static final AxisAlignedBB X_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.4375D, 1.0D, 1.0D, 0.5625D);
	protected static final AxisAlignedBB Z_AABB = new AxisAlignedBB(0.4375D, 0.0D, 0.0D, 0.5625D, 1.0D, 1.0D);

	/**
	 * The default state is dark, inactive and on the X axis; placement overrides the axis and the
	 * light flag.
	 */
	public BlockAetherPortal() {
		super(Material.field_151567_E);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(IS_LIGHT, Boolean.valueOf(false)).func_177226_a(IS_ACTIVE, Boolean.valueOf(false)).func_177226_a(AXIS, EnumFacing.Axis.X));
		func_149675_a(false);
		func_149711_c(0.3F);
		func_149752_b(Float.MAX_VALUE);
		func_149672_a(SoundType.field_185853_f); //GLASS
		func_149647_a(MC4Tabs.DECORATIONS);
	}

	/**
	 * Reports the block as blocked to mob path-finding for every state and entity.
	 */
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity) {
		return PathNodeType.BLOCKED;
	}

	@SuppressWarnings("incomplete-switch")
	/**
	* Get the bounding box for this block. Can differ based on state and position.
	*/
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Any axis other than Z gets the X box; AXIS only allows X or Z, so default merely joins
		// the X case.
		switch ((EnumFacing.Axis)state.func_177229_b(AXIS))
		{
		case Z:
			return Z_AABB;
		case X:
		default:
			return X_AABB;
		}
	}

	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wood
	 * returns 4 blocks)
	 */
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
		// Two entries, damage 0 for dark and 1 for light, the same values getSubtype and getMeta
		// use.
		list.add(new ItemStack(this, 1, 0));
		list.add(new ItemStack(this, 1, 1));
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	public IBlockState func_176203_a(int meta) {
		// Bit 4 gives the Z axis, bit 2 active and bit 1 light; for example, meta 5 (4|1) gives a
		// light, inactive portal on the Z axis, and higher bits are ignored.
		return func_176223_P().func_177226_a(AXIS, (meta & 4) != 0 ? EnumFacing.Axis.Z : EnumFacing.Axis.X).func_177226_a(IS_ACTIVE, (meta & 2) != 0).func_177226_a(IS_LIGHT, (meta & 1) != 0);
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		// Turns an active portal back to inactive and leaves inactive states untouched.
		if ((Boolean)state.func_177229_b(IS_ACTIVE)) worldIn.func_175656_a(pos, state.func_177226_a(IS_ACTIVE, false));
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Any positive item metadata sets IS_LIGHT, so meta 1 places a light portal and meta 0 a
		// dark one; IS_ACTIVE stays false from the default state.
		return func_176223_P().func_177226_a(AXIS, placer.func_174811_aO().func_176746_e().func_176740_k()).func_177226_a(IS_LIGHT, meta > 0);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	public int func_176201_c(IBlockState state) {
		// Inverse of the decoder above: a light, active X portal encodes as 2|1 = 3, and the Z
		// axis adds 4, so values stay within 0 to 7.
		int meta = 0;
		if (state.func_177229_b(AXIS) == EnumFacing.Axis.Z) meta |= 4;
		if (state.func_177229_b(IS_ACTIVE)) meta |= 2;
		if (state.func_177229_b(IS_LIGHT)) meta |= 1;
		return meta;
	}

	protected BlockStateContainer func_180661_e() {
		// Exactly the three properties that the three metadata bits hold.
		return new BlockStateContainer(this, new IProperty[] {IS_LIGHT, IS_ACTIVE, AXIS});
	}

	@SideOnly(Side.CLIENT)
	public IStateMapper getStateMapper() {
		// Builds the client state mapper from IS_ACTIVE alone; light and axis are not passed to
		// the builder.
		return new StateMap.Builder().func_178442_a(new IProperty[] {IS_ACTIVE}).func_178441_a();
	}

	/**
	 * checks to see if you can see through this block
	 */
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	/**
	 * The type of render function called. MODEL for mixed tesr and static
	 * model, MODELBLOCK_ANIMATED for TESR-only, LIQUID for vanilla liquids,
	 * INVISIBLE to skip all rendering
	 */
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.SOLID;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Items.field_190931_a;
	}

	public TileEntity func_149915_a(World worldIn, int meta) {
		// Tests the same bit that stores IS_LIGHT, so the tile entity follows the form: meta 3
		// gives a light portal tile entity, meta 2 a dark one.
		if ((meta & 1) != 0) return new TileEntityLightPortal();
		else return new TileEntityDarkPortal();
	}

	public int func_149738_a(World worldIn) {
		// The same value onDamaged hands to the world when it activates the portal.
		return 200;
	}

	@Override
	public void func_190948_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		// Damage 0 shows the dark lore; any other damage shows the light lore.
		tooltip.add(Translator.translate(stack.func_77952_i() == 0 ? "lore.mc3.darkportal" : "lore.mc3.lightportal"));
	}

	@Override
	public IBlockState getState(int metadata) {
		// Only the light flag comes from the metadata (nonzero means light); the axis stays X and
		// the portal stays inactive.
		return func_176223_P().func_177226_a(IS_LIGHT, metadata != 0);
	}

	@SideOnly(Side.CLIENT)
	/**
	 * A randomly called display update to be able to add particles or other items for display
	 */
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// Particles appear only on active portals, two per call.
		if (stateIn.func_177229_b(IS_ACTIVE))
		{
			boolean isX = stateIn.func_177229_b(AXIS) == EnumFacing.Axis.X;
			for (int i = 0; i < 2; ++i)
			{
				// Along the portal's plane the offset spans -0.125 to 1.125, a little past the
				// block edges, while across the plane it stays between 0.375 and 0.625 around the
				// slab; for example, on the X axis with nextFloat 0.5 both offsets are 0.5, the
				// centre line.
				double x = pos.func_177958_n() + (isX ? rand.nextFloat() * 1.25D - 0.125D : rand.nextFloat() * 0.25D + 0.375D);
				double y = pos.func_177956_o() + rand.nextFloat() * 1.25D - 0.125D;
				double z = pos.func_177952_p() + (isX ? rand.nextFloat() * 0.25D + 0.375D : rand.nextFloat() * 1.25D - 0.125D);

				// END_ROD for light portals, DRAGON_BREATH for dark ones, with zero velocity.
				worldIn.func_175688_a((Boolean)stateIn.func_177229_b(IS_LIGHT) ? EnumParticleTypes.END_ROD : EnumParticleTypes.DRAGON_BREATH, x, y, z, 0D, 0D, 0D, new int[0]);
			}
		}
	}

	/**
	 * Called When an Entity Collided with the Block
	 */
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
		// Requires an active portal, a WorldServer and a false result from the entity's
		// func_184218_aH check.
		if (state.func_177229_b(IS_ACTIVE) && !entityIn.func_184218_aH() && worldIn instanceof WorldServer)
		{
			boolean isLight = state.func_177229_b(IS_LIGHT);
			// Any positive field_71088_bW is refreshed to 10 and nothing else happens; travel
			// needs the value at zero or below.
			if (entityIn.field_71088_bW > 0) entityIn.field_71088_bW = 10;
			else if (entityIn.field_71093_bK == (isLight ? ConfigWorld.INSTANCE.darkAetherID.val : ConfigWorld.INSTANCE.aetherID.val))
			{
				// Reached only from the opposite world: a light portal works from the dark-aether
				// ID and sends to the aether ID, a dark portal does the reverse, and any other
				// dimension does nothing.
				WorldServer world = (WorldServer) worldIn;
				MinecraftServer server = world.func_73046_m();
				int desID = isLight ? ConfigWorld.INSTANCE.aetherID.val : ConfigWorld.INSTANCE.darkAetherID.val;
				WorldServer des = server.func_71218_a(desID);
				// Set before the transfer so that, while it stays positive, further collisions
				// take the refresh branch above instead of sending the entity straight back.
				entityIn.field_71088_bW = 10;
				IMC4Entity mc4Entity = entityIn.getCapability(Capabilities.mc4Entity, null);
				// Records the portal position only for entities that carry the capability; others
				// travel without a record.
				if (mc4Entity != null) mc4Entity.setLastPortalPos(pos.func_185334_h());
				// Players get a packet and a player transfer; other entities get a world-to-world
				// transfer that also takes their current dimension ID, with the same teleporter
				// state.
				if (entityIn instanceof EntityPlayerMP)
				{
					EntityPlayerMP player = (EntityPlayerMP) entityIn;
					// The packet carries the destination ID and LIGHT_WORLD or DARK_WORLD, and it
					// is sent before the transfer.
					Main.network().sendTo(new DimensionTravelPacket(desID, isLight ? DimensionTravelPacket.EnumTravelType.LIGHT_WORLD : DimensionTravelPacket.EnumTravelType.DARK_WORLD), player);
					// The teleporter gets the opposite form on the same axis: entering a light Z
					// portal hands it a dark Z state, which is inactive because it comes from the
					// default state.
					server.func_184103_al().transferPlayerToDimension(player, desID, new TeleporterSimplePortal(des, func_176223_P().func_177226_a(IS_LIGHT, !isLight).func_177226_a(AXIS, state.func_177229_b(AXIS))));
				}
				else server.func_184103_al().transferEntityToWorld(entityIn, entityIn.field_71093_bK, world, des, new TeleporterSimplePortal(des, func_176223_P().func_177226_a(IS_LIGHT, !isLight).func_177226_a(AXIS, state.func_177229_b(AXIS))));
			}
		}
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Active portals return null here; inactive ones get the inherited result.
		if (state.func_177229_b(IS_ACTIVE)) return null;
		else return super.func_180646_a(state, world, pos);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		// Light gives 1 and dark gives 0, the same values as the item subtypes.
		return state.func_177229_b(IS_LIGHT) ? 1 : 0;
	}

	@Override
	public String getSubtype(int damage) {
		// Any nonzero damage counts as light, so getSubtype(2) is "light" even though
		// getMeta("light") gives 1.
		return damage == 0 ? "dark" : "light";
	}

	@Override
	public int getMeta(String type) {
		// Unknown names, including other letter cases, give -1.
		return type.equals("dark") ? 0 : type.equals("light") ? 1 : -1;
	}

	@Override
	public EnumBeamReaction onDamaged(IAttributeHolder damage, IBlockState state, World world, BlockPos pos, Entity cause, @Nullable Vec3d worldPosition) {
		// An already active portal ignores the damage but still absorbs it.
		if (!state.func_177229_b(IS_ACTIVE))
		{
			// The damage must match the form: light portals need the LIGHT attribute, dark portals
			// need DARK.
			if (damage.getAttribute((Boolean)state.func_177229_b(IS_LIGHT) ? DamageAttributes.LIGHT : DamageAttributes.DARK))
			{
				world.func_175656_a(pos, state.func_177226_a(IS_ACTIVE, true));
				// After marking the portal active, passes this block and the 200 value to the
				// world.
				world.func_180497_b(pos, this, func_149738_a(world), 0);
			}
		}
		// ABSORB in every case, whether or not the portal activated.
		return EnumBeamReaction.ABSORB;
	}
}
