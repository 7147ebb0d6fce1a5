// Stand-in for the maker's library (velranor.api.mcms.model.effects.EffectsData): small working replacement, see README.
package velranor.api.mcms.model.effects;

/** Render effects of a model's parts, by part name (none when loaded from an absent file). */
public class EffectsData
{
}
