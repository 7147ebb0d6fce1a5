/*
 * Extends the boolean-stored non-disableable upgrade with a list of prerequisite upgrades that
 * decide both whether it can be applied and whether it counts as active. The constructors chain
 * down to the superclass, which registers the instance, and the dependency array is then kept as
 * given. The client tooltip appends the prerequisites' localized names after the superclass's
 * lines.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.attributes.NBTAttributeBoolean;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StandardDependantNonDisableableUpgrade extends StandardNonDisableableUpgrade
{
	/**
	 * Prerequisites are checked in array order; an empty array makes isApplicable true and leaves
	 * isActive to the superclass alone.
	 */
	public final IUpgrade[] dependsOn;

	public StandardDependantNonDisableableUpgrade(ResourceLocation name, String category, GuiCategory guiCategory, IUpgrade... dependsOn)
	{
		this(name, category, guiCategory, null, dependsOn);
	}

	public StandardDependantNonDisableableUpgrade(ResourceLocation name, String category, GuiCategory guiCategory, String logBookEntry, IUpgrade... dependsOn)
	{
		// Default storage is a boolean attribute keyed by the upgrade's own name, starting false.
		this(new NBTAttributeBoolean(name, false), name, category, guiCategory, logBookEntry, dependsOn);
	}

	public StandardDependantNonDisableableUpgrade(INBTAttribute<Boolean> attribute, ResourceLocation name, String category, GuiCategory guiCategory, String logBookEntry, IUpgrade... dependsOn)
	{
		super(attribute, name, category, guiCategory, logBookEntry);
		this.dependsOn = dependsOn;
	}

	@Override
	public boolean isApplicable(INBTAttributeHolder caps) {
		// Each prerequisite must be both applicable and already owned by caps; the first failure
		// ends the check with false.
		for (IUpgrade dep : dependsOn) {
			if (!dep.isApplicable(caps) || !dep.hasUpgrade(caps)) return false;
		}
		return true;
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps) {
		// Own state is checked first, then every prerequisite must be active itself or through its
		// children, so one inactive prerequisite makes this upgrade inactive.
		if (!super.isActive(caps)) return false;
		for (IUpgrade dep : dependsOn) {
			if (!dep.isActiveOrChildren(caps)) return false;
		}
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flag)
	{
		super.getTooltip(caps, tooltip, flag);
		// Header and list are skipped when there are no prerequisites, so the tooltip then matches
		// the superclass's.
		if (dependsOn.length > 0) {
			tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
			for (IUpgrade dep : dependsOn) {
				tooltip.add(TextFormatting.GOLD + dep.getLocalizedName(caps));
			}
		}
	}
}
