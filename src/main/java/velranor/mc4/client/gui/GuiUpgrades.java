package velranor.mc4.client.gui;

import velranor.api.betterscreens.EnumTextAlignment;
import velranor.api.betterscreens.GuiBetterScreen;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.decoration.FloatingText;
import velranor.api.betterscreens.components.scrolling.ScrollBar;
import velranor.api.betterscreens.components.scrolling.ScrollableComponentPane;
import velranor.api.core.client.Translator;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.IUpgrade.GuiCategory;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.networking.server.UpgradeDisablePacket;
import velranor.mc4.networking.server.UpgradeEnablePacket;
import velranor.mc4.networking.server.UpgradeRemovePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * The upgrades the player holds, listed by GuiCategory: each can be removed, and enabled or
 * disabled where it can be disabled. The server does it; the rows follow the player's data as the
 * server sends it back.
 */
public class GuiUpgrades extends GuiBetterScreen
{
	/**
	 * The pane is 320 wide and the scroll bar takes the 10 columns to its right; their real
	 * positions and heights are set in func_73866_w_.
	 */
	public final ScrollableComponentPane pane = new ScrollableComponentPane(0, 0, 320, 0);
	public final ScrollBar scroll = new ScrollBar(320, 0, 330, 0, this.pane);
	/** Each held upgrade and whether it is enabled, as the rows show them. */
	private final List<String> shown = new ArrayList<>();

	public GuiUpgrades()
	{
		this.pane.setScrollBar(this.scroll);
		this.addElement(this.pane);
		this.addElement(this.scroll);
	}

	@Override
	public void func_73866_w_()
	{
		// Centres the 330-wide pane plus bar. On a 480-wide screen, x = 240 - 165 = 75, so the
		// pane spans 75 to 395 and the bar 395 to 405.
		int x = this.field_146294_l / 2 - 165;
		this.pane.setSize(x, 20, x + 320, this.field_146295_m - 20);
		this.scroll.setSize(x + 320, 20, x + 330, this.field_146295_m - 20);
		// Emptying the list of shown rows makes the call below rebuild every row, even when the
		// held upgrades have not changed.
		this.shown.clear();
		this.func_73876_c();
	}

	/**
	 * Rebuilds the rows when the held upgrades or their enabled states changed: a heading per
	 * category, then per upgrade its name, its enable or disable button and its remove button.
	 */
	@Override
	public void func_73876_c()
	{
		IMC4Player mc4Player = this.field_146297_k.field_71439_g.getCapability(Capabilities.mc4Player, null);
		List<String> held = new ArrayList<>();
		// Each entry is id=enabled, so a toggle alone also counts as a change and relabels its
		// button. The order follows getAllUpgrades.
		for (IUpgrade upgrade : Upgrades.getAllUpgrades()) if (upgrade.hasUpgrade(mc4Player)) held.add(upgrade.getID() + "=" + upgrade.isEnabled(mc4Player));
		// The rows are left alone while nothing changed, so the buttons are not rebuilt on every
		// tick.
		if (held.equals(this.shown)) return;
		this.shown.clear();
		this.shown.addAll(held);
		// The pane's own list is copied first, because removing from it while iterating over it
		// would change it mid-loop.
		new ArrayList<>(this.pane.elements).forEach(this.pane::removeElement);
		int y = 0;
		for (GuiCategory category : GuiCategory.CATEGORIES)
		{
			boolean heading = false;
			for (IUpgrade upgrade : Upgrades.getAllUpgrades())
			{
				if (upgrade.getCategory() != category || !upgrade.hasUpgrade(mc4Player)) continue;
				// A heading goes only before a category's first held upgrade, so a category with
				// none held gets no heading. The y += 20 moves the rows below it.
				if (!heading) this.pane.addElement(new FloatingText(0, y, 320, y += 20, this.field_146289_q, Translator.translate(category.name), EnumTextAlignment.LEFT));
				heading = true;
				String id = upgrade.getID().toString();
				this.pane.addElement(new FloatingText(10, y, 200, y + 20, this.field_146289_q, upgrade.getLocalizedName(mc4Player), EnumTextAlignment.LEFT));
				if (upgrade.canBeDisabled())
				{
					// The state is taken when the row is built, and the button asks for the
					// opposite state. Once the server answers, the changed entry in shown rebuilds
					// the row with the other label.
					boolean enabled = upgrade.isEnabled(mc4Player);
					this.pane.addElement(new Button(200, y, 60, 20, Translator.translate(enabled ? "gui.mc4.upgrades.disable" : "gui.mc4.upgrades.enable"),
							() -> Main.network().sendToServer(enabled ? new UpgradeDisablePacket(id) : new UpgradeEnablePacket(id))));
				}
				this.pane.addElement(new Button(260, y, 60, 20, Translator.translate("gui.mc4.upgrades.remove"), () -> Main.network().sendToServer(new UpgradeRemovePacket(id))));
				y += 20;
			}
		}
		// Done after every row is added, so the scroll range covers all of them.
		this.pane.updateComponentSize();
		this.pane.updateScrollSize();
	}
}
