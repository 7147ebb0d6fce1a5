/*
 * Defines a suit as an upgrade that also appears in a radial menu and controls layer hiding. Suits
 * form a tree of child suits and have client-side hooks for posing and drawing the armour and
 * morph ball. Whether a suit is on is not stored in the suit. It is read from and written to the
 * IMC4Player behind the attribute holder, whose current suit must be this exact instance.
 * StandaloneMCMSSuit reads the biped given to setArmorAngles when renderArmor runs, so that call
 * comes first.
 */
package velranor.mc4.api.suits;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.model.IHideLayers;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.upgrades.IUpgrade;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public interface ISuit extends IUpgrade, IRadialItem, IHideLayers
{
	@Override
	public default boolean hideLayer(EntityPlayer player, @Nullable IMC4Player mc4Player, @Nullable ItemStack stack, EnumLayer layer)
	{
		// By default every layer is hidden for any player and stack, and implementations override
		// this to keep some.
		return true;
	}
	
	public void addChildSuit(ISuit child);
	
	public List<ISuit> getChildren();
	
	@Override
	public default <T> ISuit setAttributeChain(INBTAttribute<T> attr, T value)
	{
		// Stores the value through setAttribute and returns this, so calls can be chained on the
		// suit type.
		this.setAttribute(attr, value);
		return this;
	}
	
	@Override
	public default boolean isEnabled(INBTAttributeHolder caps)
	{
		// Compares by identity, not equals, so only this exact instance counts. Any holder that is
		// not an IMC4Player reports false.
		return caps instanceof IMC4Player ? ((IMC4Player) caps).getSuit() == this : false;
	}

	@Override
	public default void setEnabled(INBTAttributeHolder caps, boolean enabled)
	{
		if (caps instanceof IMC4Player)
		{
			// Disabling sets the player's suit to null whatever suit is current. Holders that are
			// not IMC4Player are left untouched.
			if (enabled) ((IMC4Player) caps).setSuit(this);
			else ((IMC4Player) caps).setSuit(null);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public default void drawUpgradeHighlight(float x, float y, float z, float width, float height, Tessellator t, BufferBuilder b)
	{
		// Draws a flat quad with corners (x,y), (x,y+height), (x+width,y+height) and (x+width,y)
		// at depth z. For example, x=10, y=20, width=16, height=16 covers 10..26 by 20..36. The
		// calls to func_179090_x and func_179098_w bracket the draw.
		GlStateManager.func_179090_x();
		GlStateManager.func_179131_c(1F, 1F, 1F, 0.25F);
		b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		b.func_181662_b(x, y, z).func_181675_d();
		b.func_181662_b(x, y + height, z).func_181675_d();
		b.func_181662_b(x + width, y + height, z).func_181675_d();
		b.func_181662_b(x + width, y, z).func_181675_d();
		t.func_78381_a();
		GlStateManager.func_179098_w();
	}

	public abstract ISuit getPreviousSuit(INBTAttributeHolder caps);
	
	@Override
	public default boolean isActiveOrChildren(INBTAttributeHolder caps)
	{
		// Searches depth-first: the suit itself, then each child's subtree in list order, stopping
		// at the first hit. The children must form a tree, since a suit reachable from itself
		// would recurse without end.
		if (isActive(caps)) return true;
		else for (ISuit child : getChildren())
		{
			if (child.isActiveOrChildren(caps)) return true;
		}
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public abstract void setArmorAngles(Entity entity, @Nullable IMC4Player mc4Player, ModelBiped from, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor);
	
	@SideOnly(Side.CLIENT)
	public abstract void renderArmor(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor);
	
	@SideOnly(Side.CLIENT)
	public abstract ResourceLocation getArmorImage(EntityPlayer player, IMC4Player mc4Player);
	
	@SideOnly(Side.CLIENT)
	public abstract void renderMorphBall(Entity entity, IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor);
}
