/*
 * Base of every node in the logbook tree, holding its dotted full name, which serves both as the
 * index key and as the translation key suffix.
 */
package velranor.mc4.api.logbook;

import velranor.api.core.client.Translator;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class LogBookItem implements ILogbookGuiItem
{
    public final LogBook logBook;
    public final String name, fullname;
    
    public LogBookItem(LogBook logBook, String name, String parent)
    {
        this.logBook = logBook;
        this.name = name;
        // The root page passes null for both, so its full name is null and its direct children get
        // a plain name without a prefix.
        this.fullname = parent == null ? name : parent + "." + name;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public String getLocalizedName(String locale)
    {
        return Translator.translate("logbook.item." + fullname);
    }
}
