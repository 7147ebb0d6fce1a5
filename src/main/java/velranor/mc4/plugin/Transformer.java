/*
 * Fills the transformer table inherited from TransformerBase, keyed by a class's dotted binary
 * name, and chooses the global transformer. The common method maps vanilla entity, path-finding,
 * tile entity, world and chunk classes plus three classes under dallatix.mods.galacticraft to
 * their singleton transformers, and gives the two door block classes an InterfaceStripper. The
 * client method adds rendering, input, sound and player-controller targets and one VR provider
 * class. Each method ends by assigning globalTransformer, so whichever runs last decides it.
 */
package velranor.mc4.plugin;

import velranor.api.core.plugin.TransformerBase;
import velranor.mc4.plugin.transformers.MethodData;
import velranor.mc4.plugin.transformers.client.GlobalTransformClient;
import velranor.mc4.plugin.transformers.client.TransformBlockLiquid;
import velranor.mc4.plugin.transformers.client.TransformBlockPartDeserializer;
import velranor.mc4.plugin.transformers.client.TransformBlockRendererDispatcher;
import velranor.mc4.plugin.transformers.client.TransformEntityRenderer;
import velranor.mc4.plugin.transformers.client.TransformKeyBinding;
import velranor.mc4.plugin.transformers.client.TransformMCOpenVR;
import velranor.mc4.plugin.transformers.client.TransformMinecraft;
import velranor.mc4.plugin.transformers.client.TransformMouseHelper;
import velranor.mc4.plugin.transformers.client.TransformPlayerControllerMP;
import velranor.mc4.plugin.transformers.client.TransformRenderGlobal;
import velranor.mc4.plugin.transformers.client.TransformSoundManager;
import velranor.mc4.plugin.transformers.common.GlobalTransformCommon;
import velranor.mc4.plugin.transformers.common.InterfaceStripper;
import velranor.mc4.plugin.transformers.common.TransformChunk;
import velranor.mc4.plugin.transformers.common.TransformEntity;
import velranor.mc4.plugin.transformers.common.TransformEntityEnderman;
import velranor.mc4.plugin.transformers.common.TransformEntityLiving;
import velranor.mc4.plugin.transformers.common.TransformEntityLivingBase;
import velranor.mc4.plugin.transformers.common.TransformEntityPlayer;
import velranor.mc4.plugin.transformers.common.TransformEventHandlerGC;
import velranor.mc4.plugin.transformers.common.TransformGCOxygenUtil;
import velranor.mc4.plugin.transformers.common.TransformGCTransformerHooks;
import velranor.mc4.plugin.transformers.common.TransformPathNavigate;
import velranor.mc4.plugin.transformers.common.TransformTileEntity;
import velranor.mc4.plugin.transformers.common.TransformWorld;

public class Transformer extends TransformerBase
{
	@Override
	public void addCommonTransformers()
	{
		// Keys use dots, and $ for nested classes as in BlockPart$Deserializer below, not the
		// slash form used inside bytecode descriptors.
		transformers.put("net.minecraft.entity.Entity", TransformEntity.INSTANCE);
		transformers.put("net.minecraft.entity.EntityLiving", TransformEntityLiving.INSTANCE);
		transformers.put("net.minecraft.entity.EntityLivingBase", TransformEntityLivingBase.INSTANCE);
		transformers.put("net.minecraft.entity.monster.EntityEnderman", TransformEntityEnderman.INSTANCE);
		transformers.put("net.minecraft.entity.player.EntityPlayer", TransformEntityPlayer.INSTANCE);
		transformers.put("net.minecraft.pathfinding.PathNavigate", TransformPathNavigate.INSTANCE);
		transformers.put("net.minecraft.tileentity.TileEntity", TransformTileEntity.INSTANCE);
		transformers.put("net.minecraft.world.World", TransformWorld.INSTANCE);
		transformers.put("net.minecraft.world.chunk.Chunk", TransformChunk.INSTANCE);
		transformers.put("dallatix.mods.galacticraft.core.TransformerHooks", TransformGCTransformerHooks.INSTANCE);
		transformers.put("dallatix.mods.galacticraft.core.event.EventHandlerGC", TransformEventHandlerGC.INSTANCE);
		transformers.put("dallatix.mods.galacticraft.core.util.OxygenUtil", TransformGCOxygenUtil.INSTANCE);
		
		// Both door classes get an InterfaceStripper with the same three arguments: the mod id
		// galacticraftcore, the IPartialSealableBlock interface name, and the isSealed method with
		// its (World, BlockPos, EnumFacing) boolean descriptor.
		transformers.put("velranor.mc4.blocks.BlockDoorBase", new InterfaceStripper("galacticraftcore", "dallatix.mods.galacticraft.api.block.IPartialSealableBlock", new MethodData("isSealed", "(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/EnumFacing;)Z")));
		transformers.put("velranor.mc4.blocks.BlockDoorMultiblock", new InterfaceStripper("galacticraftcore", "dallatix.mods.galacticraft.api.block.IPartialSealableBlock", new MethodData("isSealed", "(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/EnumFacing;)Z")));
		
		// addClientTransformers replaces it with the client one, which runs this one too.
		globalTransformer = GlobalTransformCommon.INSTANCE;
	}
	
	@Override
	public void addClientTransformers()
	{
		transformers.put("org.vivecraft.provider.MCOpenVR", TransformMCOpenVR.INSTANCE);
		// BlockLiquid is registered here, not in addCommonTransformers, so its patch is tied to
		// this method being called.
		transformers.put("net.minecraft.block.BlockLiquid", TransformBlockLiquid.INSTANCE);
		transformers.put("net.minecraft.client.Minecraft", TransformMinecraft.INSTANCE);
		transformers.put("net.minecraft.client.audio.SoundManager", TransformSoundManager.INSTANCE);
		transformers.put("net.minecraft.client.multiplayer.PlayerControllerMP", TransformPlayerControllerMP.INSTANCE);
		transformers.put("net.minecraft.client.renderer.block.model.BlockPart$Deserializer", TransformBlockPartDeserializer.INSTANCE);
		transformers.put("net.minecraft.client.renderer.BlockRendererDispatcher", TransformBlockRendererDispatcher.INSTANCE);
		transformers.put("net.minecraft.client.renderer.EntityRenderer", TransformEntityRenderer.INSTANCE);
		transformers.put("net.minecraft.client.renderer.RenderGlobal", TransformRenderGlobal.INSTANCE);
		transformers.put("net.minecraft.client.settings.KeyBinding", TransformKeyBinding.INSTANCE);
		transformers.put("net.minecraft.util.MouseHelper", TransformMouseHelper.INSTANCE);
		
		// If this method ran before addCommonTransformers, that method would put
		// GlobalTransformCommon back and drop the client redirects, so the call order matters.
		globalTransformer = GlobalTransformClient.INSTANCE;
	}
}
