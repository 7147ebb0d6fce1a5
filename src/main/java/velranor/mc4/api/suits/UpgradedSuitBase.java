/*
 * Common state and behaviour for suits treated as upgrades: an icon, client textures, and a link
 * to the suit this one follows. The constructor links each suit to its first dependency when that
 * is a suit, building a tree through prevSuit and children. Whether a suit is enabled is read from
 * and written to the player's single current suit, and tryAdd moves the player onto this suit when
 * they are wearing the one it follows.
 */
package velranor.mc4.api.suits;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.StandardDependantNonDisableableUpgrade;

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

public abstract class UpgradedSuitBase extends StandardDependantNonDisableableUpgrade implements IModelSuitBase
{
	public final ResourceLocation icon;
	/**
	 * Client-only texture references, all null until their setters are called; UpgradedSuit reads
	 * armorTexture, morphBallTexture and spiderBallTexture when drawing.
	 */
	@SideOnly(Side.CLIENT)
	public ResourceLocation avatar, armorTexture, morphBallTexture, spiderBallTexture;
	public final ISuit prevSuit;
	/**
	 * Filled by the constructors of later suits; getChildren hands out this same list, not a copy.
	 */
	public final List<ISuit> children = new ArrayList<>();
	
	public UpgradedSuitBase(ResourceLocation name, ResourceLocation icon, IUpgrade... dependsOn)
	{
		this(name, icon, null, dependsOn);
	}
	
	public UpgradedSuitBase(ResourceLocation name, ResourceLocation icon, String logBookEntry, IUpgrade... dependsOn)
	{
		super(name, "mc4.category.suits", IUpgrade.GuiCategory.SUIT, logBookEntry, dependsOn);
		this.icon = icon;
		// Only the first dependency is checked, so a suit listed in any later position is not
		// treated as the previous suit. This registers the new suit as a child before its own
		// constructor has finished.
		if (dependsOn.length > 0 && dependsOn[0] instanceof ISuit)
		{
			(prevSuit = (ISuit) dependsOn[0]).addChildSuit(this);
		}
		else prevSuit = null;
	}

	@Override
	public void addChildSuit(ISuit child)
	{
		children.add(child);
	}

	@Override
	public List<ISuit> getChildren()
	{
		return children;
	}

	@Override
	public ISuit getPreviousSuit(INBTAttributeHolder caps)
	{
		return prevSuit;
	}
	
	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		if (super.tryAdd(caps))
		{
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// For example, with B depending on A, adding B to a player wearing A switches them
				// to B, while a player wearing some other suit keeps it. For a suit with no
				// previous suit, a player wearing no suit (null) is moved onto it.
				if (mc4Player.getSuit() == getPreviousSuit(mc4Player)) mc4Player.setSuit(this);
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
		// Only the player's current suit counts as enabled, and holders that are not players
		// always report false.
		if (caps instanceof IMC4Player) return ((IMC4Player) caps).getSuit() == this;
		else return false;
	}
	
	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled)
	{
		if (caps instanceof IMC4Player)
		{
			// Disabling clears the player's current suit whichever suit is worn, not only when it
			// is this one.
			if (enabled) ((IMC4Player) caps).setSuit(this);
			else ((IMC4Player) caps).setSuit(null);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size)
	{
		// Halving size turns it into a half-width, so the icon is a square of side size centred on
		// (x, y). For example, size 16 gives corners from x-8 to x+8, with each corner mapped to
		// texture coordinate 0 or 1.
		size *= 0.5D;
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71446_o.func_110577_a(icon);
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();
        b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        b.func_181662_b(x - size, y - size, 0.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
        b.func_181662_b(x - size, y + size, 0.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
        b.func_181662_b(x + size, y + size, 0.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
        b.func_181662_b(x + size, y - size, 0.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
        t.func_78381_a();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void setArmorImage(ResourceLocation avatar)
	{
		this.avatar = avatar;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void setArmorTexture(ResourceLocation texture)
	{
		armorTexture = texture;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ResourceLocation getArmorTexture()
	{
		return armorTexture;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setMorphBallTexture(ResourceLocation texture)
	{
		morphBallTexture = texture;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ResourceLocation getMorphBallTexture()
	{
		return morphBallTexture;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setSpiderBallTexture(ResourceLocation texture)
	{
		spiderBallTexture = texture;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ResourceLocation getSpiderBallTexture()
	{
		return spiderBallTexture;
	}

	@Override
	public ResourceLocation getArmorImage(EntityPlayer player, IMC4Player mc4Player)
	{
		return avatar;
	}
}
