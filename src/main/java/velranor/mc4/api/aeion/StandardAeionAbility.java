/*
 * Ties an ability's activity to its upgrade: isActive gives exactly the upgrade's answer.
 */
package velranor.mc4.api.aeion;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.upgrades.IUpgrade;

import net.minecraft.util.ResourceLocation;

/**
 * An ability that an upgrade unlocks. Constructing one registers it.
 */
public abstract class StandardAeionAbility extends AeionAbility
{
	public final IUpgrade upgrade;

	public StandardAeionAbility(ResourceLocation id, ResourceLocation icon, IUpgrade upgrade)
	{
		super(id, icon);
		this.upgrade = upgrade;
		// Registration runs before any subclass constructor finishes, so the registry holds a
		// partly built ability.
		register(id, this);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return upgrade.isActive(caps);
	}
}
