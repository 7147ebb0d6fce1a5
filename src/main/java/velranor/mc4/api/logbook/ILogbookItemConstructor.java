/*
 * Builds a logbook item from a parsed element under a parent page; LogBook looks these up by type
 * key.
 */
package velranor.mc4.api.logbook;

import velranor.api.data.AbstractElement;

@FunctionalInterface
public interface ILogbookItemConstructor
{
    LogBookItem construct(String modID, LogBookPage page, String name, AbstractElement element);
}
