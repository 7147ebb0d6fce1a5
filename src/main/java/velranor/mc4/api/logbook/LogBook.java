/*
 * Holds the single logbook tree and rebuilds it from logbook.xml resources. initConstructors
 * registers the built-in page and file builders and posts an event so other code can add more. It
 * must run before load, or every element is reported as invalid and skipped. load clears the tree
 * and entry index, then runs listeners in priority order. The first listener parses each domain's
 * logbook.xml and passes each top-level element to construct, which picks a builder by type and
 * recurses for pages; built items attach themselves to their page and the index.
 */
package velranor.mc4.api.logbook;

import velranor.api.data.AbstractElement;
import velranor.api.data.FileUtil;
import velranor.api.data.ResourceLoader;
import velranor.mc4.api.MC4API;
import velranor.mc4.api.event.LogbookConstructorsEvent;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.lang3.tuple.Pair;

public class LogBook
{
    public static final LogBook LOGBOOK = new LogBook();
    
    static
    {
        // Registered at the highest priority, and addListener only inserts before strictly lower
        // priorities, so this reader always runs first. It builds each top-level element of every
        // logbook.xml under the root page.
        LOGBOOK.addListener(Integer.MAX_VALUE, (t) -> 
            APIUtils.getDomains().forEach((domain) -> 
                ResourceLoader.getResources(new ResourceLocation(domain, "logbook.xml")).forEach((res) ->
                {
                    try
                    {
                        final AbstractElement root = FileUtil.readStream(res);
                        root.getChildren().forEach((el) -> construct(domain, t.root, el));
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    // Placed after the catch, so the stream is also closed when parsing fails.
                    FileUtils.closeSafe(res);
                })
            )
        );
    }
    
    private static final HashMap<String, ILogbookItemConstructor> CONSTRUCTORS = new HashMap<>();
    
    public static void registerConstructor(ResourceLocation name, ILogbookItemConstructor constructor)
    {
        CONSTRUCTORS.put(name.toString(), constructor);
    }
    
    private static LogBookItem construct(String modID, LogBookPage page, AbstractElement element)
    {
        String type = element.getString("type", null);
        // An element without a type, or with an empty one, becomes a text file entry if it has no
        // children and a page otherwise.
        if (type == null || type.length() == 0) type = element.getChildren().isEmpty() ? "mc4:file" : "mc4:page";
        else type = setMissingDomain(modID, type);
        final ILogbookItemConstructor constructor = CONSTRUCTORS.get(type);
        // Callers ignore the returned item, because pages and entries add themselves to the tree
        // in their constructors.
        if (constructor != null) return constructor.construct(modID, page, element.getName(), element);
        else
        {
            MC4API.LOGGER.warn("Cannot construct logbook element " + element.getName() + " with invalid type " + type);
            return null;
        }
    }

    /**
     * Adds modId as the domain unless res already has a domain of two or more characters: "foo"
     * and ":foo" become "mymod:foo", "a:foo" becomes "mymod:foo", and "mc4:page" stays as it is.
     */
    public static String setMissingDomain(String modId, String res)
    {
        String ret;
        final int i = res.indexOf(':');
        if (i >= 0)
        {
            ret = res.substring(i + 1, res.length());
            if (i > 1) ret = res.substring(0, i) + ":" + ret;
            else ret = modId + ":" + ret;
        }
        else ret = modId + ":" + res;
        return ret;
    }
    
    public static void initConstructors()
    {
        CONSTRUCTORS.put("mc4:page", (modID, page, name, element) -> 
        {
            LogBookPage newPage = new LogBookPage(name, page);
            element.getChildren().forEach((el) -> construct(modID, newPage, el));
            return newPage;
        });
        CONSTRUCTORS.put("mc4:file", (modID, page, name, element) -> 
        {
            StringBuilder pagePath = new StringBuilder(modID);
            pagePath.append(":texts/%s/logbook/");
            LinkedList<String> pages = new LinkedList<>();
            // Collects page names from the current page up to, but not including, the root.
            // Reversed, page tools inside page basics gives
            // mymod:texts/%s/logbook/basics/tools/hammer.txt for entry hammer; the %s is left in
            // the path that goes to FileUtils.readTextLocalized with the locale.
            for (LogBookPage cPage = page; cPage.parent != null; cPage = cPage.parent)
            {
                pages.add(cPage.name);
            }
            pages.descendingIterator().forEachRemaining((str) ->
            {
                pagePath.append(str);
                pagePath.append('/');
            });
            pagePath.append(name);
            pagePath.append(".txt");
            return new FileLogBookEntry(name, page, pagePath.toString());
        });
        // Posted after the built-ins, so handlers can add more types or replace these keys.
        MinecraftForge.EVENT_BUS.post(new LogbookConstructorsEvent());
    }
    
    /**
     * Kept sorted by descending priority; listeners with equal priority keep the order in which
     * they were added.
     */
    protected final List<Pair<Integer, ILogBookListener>> listeners = new ArrayList<>();
    /**
     * Keyed by dotted full name; a later entry with the same full name replaces the earlier one.
     */
    protected final Map<String, LogBookEntry> entries = new HashMap<>();
    public final LogBookPage root = new LogBookPage(this);
    
    public void load()
    {
        // Clears the tree and index but keeps the listeners, so each call rebuilds everything from
        // scratch.
        root.reset();
        entries.clear();
        listeners.forEach((l) -> l.getRight().onLogBookCreated(this));
    }
    
    public void addListener(int priority, ILogBookListener listener)
    {
        // With priorities 10 and 5, adding 7 gives 10, 7, 5; adding another 5 puts it after the
        // existing 5.
        for (int i = 0; i < listeners.size(); i++)
        {
            if (listeners.get(i).getLeft() < priority)
            {
                listeners.add(i, Pair.of(priority, listener));
                return;
            }
        }
        listeners.add(Pair.of(priority, listener));
    }
    
    public String[] getAllEntries()
    {
        // Dotted full names of every entry built since the last load, in no set order.
        return entries.keySet().toArray(new String[entries.size()]);
    }
    
    public LogBookEntry getEntry(String entry)
    {
        return entries.get(entry);
    }
}
