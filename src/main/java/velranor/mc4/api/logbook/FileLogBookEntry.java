/*
 * A logbook entry whose text comes from a localized text resource and is read on the client each
 * time it is requested. The constructor passes the name and page up, so the entry joins its page
 * and the logbook index. A read failure becomes the returned text instead of an exception.
 */
package velranor.mc4.api.logbook;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.util.FileUtils;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FileLogBookEntry extends LogBookEntry
{
    public final String resource;
    
    public FileLogBookEntry(String name, LogBookPage page, String resource)
    {
        super(name, page);
        this.resource = resource;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public String getLogBookText(String locale, @Nullable IMC4Player mc4Player)
    {
        try
        {
            return FileUtils.readTextLocalized(resource, locale);
        }
        catch (IOException e)
        {
            // The error message is shown in place of the entry text, so a missing or unreadable
            // file does not break the view.
            return "Failed to load text file: " + e.getLocalizedMessage();
        }
    }
}
