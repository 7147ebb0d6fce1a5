/*
 * Declares one lookup returning the ingredient object for given x and y.
 */
package velranor.mc4.client.gui.inventory;

public interface IIngredientGui
{
	public Object getIngredient(int x, int y);
}
