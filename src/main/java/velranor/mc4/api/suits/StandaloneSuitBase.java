/*
 * Shared base for suit upgrades, filed under the suits GUI category. A suit counts as enabled only
 * when the player capability reports it as the worn suit. The base also keeps the icon, textures
 * and avatar that the client renderers read. Adding the upgrade equips it only when the player's
 * current suit equals getPreviousSuit, which is null here, so a player with no suit puts it on,
 * while one already in another suit keeps that suit.
 */
package velranor.mc4.api.suits;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.StandardNonDisableableUpgrade;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class StandaloneSuitBase extends StandardNonDisableableUpgrade implements IModelSuitBase
{
	public final ResourceLocation icon;
	@SideOnly(Side.CLIENT)
	public ResourceLocation avatar;
	@SideOnly(Side.CLIENT)
	public ResourceLocation armorTexture, morphBallTexture, spiderBallTexture;
	/**
	 * getChildren returns this list directly, so callers see and can change the same list.
	 * addChildSuit does no duplicate check, so adding a child twice lists it twice.
	 */
	public final List<ISuit> children = new ArrayList<>();

	public StandaloneSuitBase(ResourceLocation name, ResourceLocation icon)
	{
		this(name, icon, null);
	}

	public StandaloneSuitBase(ResourceLocation name, ResourceLocation icon, String logBookEntry)
	{
		super(name, "mc4.category.suits", IUpgrade.GuiCategory.SUIT, logBookEntry);
		this.icon = icon;
	}

	@Override
	public void addChildSuit(ISuit child)
	{
		this.children.add(child);
	}

	@Override
	public List<ISuit> getChildren()
	{
		return this.children;
	}

	@Override
	public ISuit getPreviousSuit(INBTAttributeHolder caps)
	{
		// Null marks this as a suit that follows none. tryAdd compares the worn suit with this
		// value, so an override changes which worn suit gets replaced when this one is added.
		return null;
	}

	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		if (super.tryAdd(caps))
		{
			// A holder that is not an IMC4Player still gets true, since the parent accepted the
			// upgrade, but no suit is changed.
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player)caps;
				if (mc4Player.getSuit() == this.getPreviousSuit(caps))
				{
					mc4Player.setSuit(this);
				}
			}
			return true;
		}
		else return false;
	}

	@Override
	public boolean canBeDisabled()
	{
		return true;
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		// A holder that is not an IMC4Player always reports disabled.
		return caps instanceof IMC4Player ? ((IMC4Player)caps).getSuit() == this : false;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled)
	{
		if (caps instanceof IMC4Player)
		{
			// Disabling clears the worn suit to null whatever suit is worn, not only when it is
			// this one.
			if (enabled)
			{
				((IMC4Player)caps).setSuit(this);
			}
			else
			{
				((IMC4Player)caps).setSuit(null);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size)
	{
		// size arrives as the full width and becomes the half-width. For example, size 16 at x 10
		// gives a quad spanning 2 to 18, and the texture coordinates run 0 to 1, so the whole icon
		// is used.
		size *= 0.5;
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71446_o.func_110577_a(icon);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buffer.func_181662_b(x - size, y - size, 0.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
		buffer.func_181662_b(x - size, y + size, 0.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
		buffer.func_181662_b(x + size, y + size, 0.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
		buffer.func_181662_b(x + size, y - size, 0.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
		tessellator.func_78381_a();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorImage(ResourceLocation avatar)
	{
		this.avatar = avatar;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorTexture(ResourceLocation texture)
	{
		this.armorTexture = texture;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation getArmorTexture()
	{
		return armorTexture;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setMorphBallTexture(ResourceLocation texture)
	{
		this.morphBallTexture = texture;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation getMorphBallTexture()
	{
		return morphBallTexture;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setSpiderBallTexture(ResourceLocation texture)
	{
		this.spiderBallTexture = texture;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation getSpiderBallTexture()
	{
		return spiderBallTexture;
	}

	@Override
	public ResourceLocation getArmorImage(EntityPlayer player, IMC4Player mc4Player)
	{
		// The player arguments are ignored, so every player gets the same avatar set by
		// setArmorImage, which is null until set.
		return avatar;
	}
}
