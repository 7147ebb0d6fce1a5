/*
 * Disableable upgrade that depends on other upgrades. It is applicable only when each dependency
 * is applicable and held. It is active only when its own active check passes and each dependency,
 * or one of its children, is active. Its tooltip adds the dependencies' names under a requires
 * heading.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.attributes.NBTAttributeByte;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StandardDependantDisableableUpgrade extends StandardDisableableUpgrade
{
	public final IUpgrade[] dependsOn;

	public StandardDependantDisableableUpgrade(ResourceLocation name, String category, GuiCategory guiCategory, IUpgrade... dependsOn)
	{
		this(name, category, guiCategory, null, dependsOn);
	}

	public StandardDependantDisableableUpgrade(ResourceLocation name, String category, GuiCategory guiCategory, String logBookEntry, IUpgrade... dependsOn)
	{
		// Builds a byte attribute under the upgrade's own name, passing 0, and forwards everything
		// to the full constructor.
		this(new NBTAttributeByte(name, (byte) 0), name, category, guiCategory, logBookEntry, dependsOn);
	}

	public StandardDependantDisableableUpgrade(INBTAttribute<Byte> attribute, ResourceLocation name, String category,
			GuiCategory guiCategory, String logBookEntry, IUpgrade... dependsOn)
	{
		super(attribute, name, category, guiCategory, logBookEntry);
		this.dependsOn = dependsOn;
	}

	@Override
	public boolean isApplicable(INBTAttributeHolder caps)
	{
		for (IUpgrade dep : dependsOn)
		{
			// An empty dependsOn array makes the upgrade applicable to every holder, and one
			// dependency that is missing or not applicable is enough to refuse.
			if (!dep.isApplicable(caps) || !dep.hasUpgrade(caps)) return false;
		}
		return true;
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// The upgrade's own state is checked first, so dependencies are queried only when this
		// upgrade itself passes.
		if (!super.isActive(caps)) return false;
		for (IUpgrade dep : dependsOn)
		{
			if (!dep.isActiveOrChildren(caps)) return false;
		}
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flag)
	{
		super.getTooltip(caps, tooltip, flag);
		if (dependsOn.length > 0)
		{
			tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
			for (IUpgrade dep : dependsOn)
			{
				tooltip.add(TextFormatting.GOLD + dep.getLocalizedName(caps));
			}
		}
	}
}
