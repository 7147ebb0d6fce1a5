/*
 * A node of the logbook tree holding child pages and entries by name, in insertion order. Pages
 * and entries register themselves here when constructed.
 */
package velranor.mc4.api.logbook;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogBookPage extends LogBookItem
{
    public final LogBookPage parent;
    protected final Map<String, LogBookPage> children = new LinkedHashMap<>();
    protected final Map<String, LogBookEntry> entries = new LinkedHashMap<>();
    
    public LogBookPage(String name, LogBookPage parent)
    {
        super(parent.logBook, name, parent.fullname);
        this.parent = parent;
        // A later child with the same name replaces the earlier one in this map.
        parent.children.put(name, this);
    }
    
    protected LogBookPage(LogBook logBook)
    {
        // Only the logbook itself builds this root, which has no name and no parent.
        super(logBook, null, null);
        this.parent = null;
    }
    
    public void addEntry(LogBookEntry entry)
    {
        entries.put(entry.name, entry);
    }
    
    public LogBookEntry getEntry(String name)
    {
        return entries.get(name);
    }
    
    public LogBookPage getPage(String name)
    {
        return children.get(name);
    }
    
    /**
     * Clears only this page's maps; the pages below are dropped along with them rather than reset.
     */
    protected void reset()
    {
        children.clear();
        entries.clear();
    }
}
