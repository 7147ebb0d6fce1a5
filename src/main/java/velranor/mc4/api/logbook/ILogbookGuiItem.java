/*
 * Common to logbook items and page states: gives a display name for a locale.
 */
package velranor.mc4.api.logbook;

public interface ILogbookGuiItem
{
    String getLocalizedName(String locale);
}
