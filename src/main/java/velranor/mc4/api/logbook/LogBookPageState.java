/*
 * A player-specific view of a logbook page, built recursively over the page tree. One constructor
 * filters pages and entries by a saved tag and the other shows everything as read. Child states
 * that end up empty are dropped, so pages with nothing visible below them are hidden. entries and
 * entriesRead are parallel arrays sharing each index.
 */
package velranor.mc4.api.logbook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class LogBookPageState implements ILogbookGuiItem
{
    public final LogBookPageState parent;
    public final NBTTagCompound tag;
    public final LogBookPage page;
    public final LogBookPageState[] pages;
    public final LogBookEntry[] entries;
    public final boolean[] entriesRead;
    
    public LogBookPageState(LogBookPageState parent, LogBookPage page, NBTTagCompound tag)
    {
        this.parent = parent;
        this.page = page;
        this.tag = tag;
        {
            List<LogBookPageState> pages = new ArrayList<>();
            page.children.forEach((name, childPage) -> 
            {
                // A child page is visited only if the tag passes this check for the child's name,
                // and the value read under that name becomes the child's tag.
                if (tag.func_150297_b(name, 10))
                {
                    final LogBookPageState childState = new LogBookPageState(this, childPage, tag.func_74775_l(name));
                    // Skips child pages with no visible entries anywhere below them.
                    if (!childState.isEmpty()) pages.add(childState);
                }
            });
            this.pages = pages.toArray(new LogBookPageState[pages.size()]);
        }
        {
            List<LogBookEntry> entries = new ArrayList<>();
            List<Boolean> entriesRead = new ArrayList<>();
            page.entries.forEach((name, entry) ->
            {
                if (tag.func_74764_b(name))
                {
                    final byte state = tag.func_74771_c(name);
                    // The stored byte decides visibility: 0 or negative hides the entry, 1 shows
                    // it as unread, and 2 or more shows it as read.
                    if (state > 0)
                    {
                        entries.add(entry);
                        entriesRead.add(state != 1);
                    }
                }
            });
            this.entries = entries.toArray(new LogBookEntry[entries.size()]);
            this.entriesRead = new boolean[entriesRead.size()];
            for (int i = 0; i < entriesRead.size(); i++) this.entriesRead[i] = entriesRead.get(i);
        }
    }
    
    /**
     * Shows every entry as read, with no tag; only pages with no entries anywhere below them are
     * left out.
     */
    public LogBookPageState(LogBookPageState parent, LogBookPage page)
    {
        this.parent = parent;
        this.page = page;
        this.tag = null;
        {
            List<LogBookPageState> pages = new ArrayList<>();
            page.children.forEach((name, childPage) -> 
            {
                final LogBookPageState childState = new LogBookPageState(this, childPage);
                if (!childState.isEmpty()) pages.add(childState);
            });
            this.pages = pages.toArray(new LogBookPageState[pages.size()]);
        }
        {
            List<LogBookEntry> entries = new ArrayList<>();
            List<Boolean> entriesRead = new ArrayList<>();
            page.entries.forEach((name, entry) ->
            {
                entries.add(entry);
                entriesRead.add(true);
            });
            this.entries = entries.toArray(new LogBookEntry[entries.size()]);
            this.entriesRead = new boolean[entriesRead.size()];
            for (int i = 0; i < entriesRead.size(); i++) this.entriesRead[i] = entriesRead.get(i);
        }
    }
    
    public boolean isEmpty()
    {
        return pages.length == 0 && entries.length == 0;
    }
    
    /**
     * True only when every entry in this state and in all child states is read; an empty state
     * counts as read.
     */
    public boolean isRead()
    {
        for (LogBookPageState page : pages) if (!page.isRead()) return false;
        for (boolean element : entriesRead) if (!element) return false;
        return true;
    }
    
    @Override
    public String getLocalizedName(String locale)
    {
        return page.getLocalizedName(locale);
    }
}
