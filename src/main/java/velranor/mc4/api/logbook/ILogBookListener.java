/*
 * Callback that LogBook.load runs after clearing the tree, so the logbook can be filled again.
 */
package velranor.mc4.api.logbook;

@FunctionalInterface
public interface ILogBookListener
{
    void onLogBookCreated(LogBook logbook);
}
