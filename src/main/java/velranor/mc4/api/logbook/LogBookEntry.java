/*
 * The abstract base for readable logbook leaves. On construction an entry registers itself in its
 * page and in the logbook's full-name index, so building it is enough to make it reachable. It
 * also builds a chat link that opens the entry, and subclasses supply its text for a locale.
 */
package velranor.mc4.api.logbook;

import velranor.mc4.api.capabilities.IMC4Player;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class LogBookEntry extends LogBookItem
{
    public LogBookEntry(String name, LogBookPage page)
    {
        // The page's full name is the parent prefix: the root has none, so an entry under the root
        // is named just by its name, and entry hammer in page basics becomes basics.hammer.
        super(page.logBook, name, page.fullname);
        page.addEntry(this);
        logBook.entries.put(fullname, this);
    }
    
    public ITextComponent getTextComponent()
    {
        ITextComponent component = new TextComponentTranslation("logbook.item." + fullname);
        // Styles the link in aqua, makes a click run "/logbook <fullname> view", and shows the
        // logbook.hover.open text on hover.
        component.func_150256_b().func_150238_a(TextFormatting.AQUA).func_150228_d(true).func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/logbook " + fullname + " view")).func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("logbook.hover.open")));
        return component;
    }

    @SideOnly(Side.CLIENT)
    public abstract String getLogBookText(String locale, @Nullable IMC4Player mc4Player);
}
