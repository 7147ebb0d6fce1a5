package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import org.joml.Vector2i;

/**
 * Parses HUD selector conditionals into entity predicates. Every predicate registered here checks
 * its argument count and types while parsing, then reads argument values from the shared cache
 * when it is evaluated.
 */
public class HUDSuppliers
{
    /**
     * The integral primitive types that let a score_range bound be read as an int. Only contains()
     * is used, so the order does not matter.
     */
    public static final List<Class<?>> INTEGERS = Arrays.asList(new Class[] {long.class, int.class, char.class, short.class, byte.class});

    /*
     * Registers the selector predicates that test scoreboard scores, entity tags and team membership.
     */
    private static void registerSelectorScoreboardPredicates()
    {
        // Takes two or three arguments. The first is the objective name. Two arguments give an
        // inclusive lower bound only. Three give an inclusive min and max. Two where the second is
        // a Vec2i give a range from that vector. The second argument's type picks the form, so an
        // integral type is checked before Vec2i.
        registerSelectorPredicate("score_range", (el, cache, cacheBuilder) ->
        {
            // Returned whenever the condition cannot be evaluated: the objective value is null,
            // the objective is unknown, or the entity has no score. Defaults to true when the
            // attribute is absent.
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            // Only counts of 2 or 3 pass. Every later children.get() relies on this check.
            if (children.size() < 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
            else if (children.size() > 3) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
            else
            {
                TypedSupplier supplier1 = getFunction(children.get(0));
                IHudSupplier<String> sup1 = supplier1.asSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
                else
                {
                    TypedSupplier supplier2 = getFunction(children.get(1));
                    // A supplier whose type is not in INTEGERS can still reach the Vec2i branch.
                    // If it is neither, parsing fails.
                    if (INTEGERS.contains(supplier2.type))
                    {
                        IHudIntSupplier sup2 = supplier2.asIntSupplier();
                        if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
                        else if (children.size() == 3)
                        {
                            // The third argument is not checked against INTEGERS. Any supplier
                            // that asIntSupplier() accepts works as the upper bound.
                            TypedSupplier supplier3 = getFunction(children.get(2));
                            IHudIntSupplier sup3 = supplier3.asIntSupplier();
                            if (sup3 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier3 + " to am IntSupplier");
                            else
                            {
                                // Cache slots are only claimed after every argument has converted.
                                // A failed parse throws before touching cacheBuilder, so it leaves
                                // no unused slots. The indices are captured by the lambda and must
                                // stay paired with the same cache instance.
                                int cacheIndexObjective = cacheBuilder.addObject(sup1);
                                int cacheIndexScoreMin = cacheBuilder.addInt(sup2);
                                int cacheIndexScoreMax = cacheBuilder.addInt(sup3);
                                // The cached values are read each time the predicate runs, not at
                                // parse time. The objective and bounds can therefore change
                                // between evaluations without re-parsing.
                                return (entity) ->
                                {
                                    String objective = (String) cache.getObject(cacheIndexObjective);
                                    // A null objective from the cache means the supplier produced
                                    // no value. The predicate returns the fallback and never
                                    // touches the scoreboard.
                                    if (objective == null) return fallback;
                                    Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                                    ScoreObjective obj = scoreboard.func_96518_b(objective);
                                    if (obj == null) return fallback;
                                    else
                                    {
                                        String name;
                                        // The name used as the scoreboard key comes from a
                                        // different call for players than for other entities. Both
                                        // must stay in sync across all score predicates.
                                        if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                                        else name = entity.func_189512_bd();
                                        // The score is only read after this check passes. An
                                        // entity with no score for the objective yields the
                                        // fallback, not a comparison against a default score.
                                        if (!scoreboard.func_178819_b(name, obj)) return fallback;
                                        else
                                        {
                                            Score score = scoreboard.func_96529_a(name, obj);
                                            int scoreMin = cache.getInt(cacheIndexScoreMin);
                                            int scoreMax = cache.getInt(cacheIndexScoreMax);
                                            // Both bounds are inclusive: min 3, max 5 matches
                                            // scores 3, 4 and 5. If min is greater than max, no
                                            // score can match.
                                            return score.func_96652_c() >= scoreMin && score.func_96652_c() <= scoreMax;
                                        }
                                    }
                                };
                            }
                        }
                        else
                        {
                            int cacheIndexObjective = cacheBuilder.addObject(sup1);
                            int cacheIndexScoreMin = cacheBuilder.addInt(sup2);
                            return (entity) ->
                            {
                                String objective = (String) cache.getObject(cacheIndexObjective);
                                if (objective == null) return fallback;
                                Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                                ScoreObjective obj = scoreboard.func_96518_b(objective);
                                if (obj == null) return fallback;
                                else
                                {
                                    String name;
                                    if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                                    else name = entity.func_189512_bd();
                                    if (!scoreboard.func_178819_b(name, obj)) return fallback;
                                    else
                                    {
                                        Score score = scoreboard.func_96529_a(name, obj);
                                        int scoreMin = cache.getInt(cacheIndexScoreMin);
                                        // With only two arguments there is no upper bound. Min 3
                                        // matches 3 and every higher score.
                                        return score.func_96652_c() >= scoreMin;
                                    }
                                }
                            };
                        }
                    }
                    else if (supplier2.isVec2i())
                    {
                        IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                        if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                        else
                        {
                            // The range vector is stored as a single object slot, so both bounds
                            // always come from the same supplier evaluation.
                            int cacheIndexObjective = cacheBuilder.addObject(sup1);
                            int cacheIndexRange = cacheBuilder.addObject(sup2);
                            return (entity) ->
                            {
                                String objective = (String) cache.getObject(cacheIndexObjective);
                                if (objective == null) return fallback;
                                Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                                ScoreObjective obj = scoreboard.func_96518_b(objective);
                                if (obj == null) return fallback;
                                else
                                {
                                    String name;
                                    if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                                    else name = entity.func_189512_bd();
                                    if (!scoreboard.func_178819_b(name, obj)) return fallback;
                                    else
                                    {
                                        Score score = scoreboard.func_96529_a(name, obj);
                                        Vector2i scoreRange = (Vector2i) cache.getObject(cacheIndexRange);
                                        // A null range means the vector supplier gave no value,
                                        // which counts as unevaluable just like a missing
                                        // objective. Otherwise x is the inclusive minimum and y
                                        // the inclusive maximum: (2, 4) matches 2 through 4, and
                                        // (5, 3) matches nothing.
                                        if (scoreRange == null) return fallback;
                                        else return score.func_96652_c() >= scoreRange.x && score.func_96652_c() <= scoreRange.y;
                                    }
                                }
                            };
                        }
                    }
                    else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier or IHudSupplier<Vector2d>");
                }
            }
        });
        // Exactly two arguments: an objective name and an int target. The same fallback rules
        // apply as in score_range.
        registerSelectorPredicate("score_equal", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 arguments");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                TypedSupplier supplier2 = getFunction(children.get(1));
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
                else
                {
                    // The objective takes an object slot and the target takes an int slot. These
                    // two slot kinds are indexed separately, so each index is only valid with the
                    // matching getter.
                    int cacheIndexObjective = cacheBuilder.addObject(sup1);
                    int cacheIndexTargetScore = cacheBuilder.addInt(sup2);
                    return (entity) ->
                    {
                        String objective = (String) cache.getObject(cacheIndexObjective);
                        if (objective == null) return fallback;
                        Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                        ScoreObjective obj = scoreboard.func_96518_b(objective);
                        if (obj == null) return fallback;
                        else
                        {
                            String name;
                            if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                            else name = entity.func_189512_bd();
                            if (!scoreboard.func_178819_b(name, obj)) return fallback;
                            else
                            {
                                Score score = scoreboard.func_96529_a(name, obj);
                                int targetScore = cache.getInt(cacheIndexTargetScore);
                                return score.func_96652_c() == targetScore;
                            }
                        }
                    };
                }
            }
        });
        // Mirrors score_equal with the comparison negated. The fallback paths are not negated: a
        // missing objective or a missing score still returns the fallback value as given.
        registerSelectorPredicate("score_notequal", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 arguments");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                TypedSupplier supplier2 = getFunction(children.get(1));
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
                else
                {
                    int cacheIndexObjective = cacheBuilder.addObject(sup1);
                    int cacheIndexTargetScore = cacheBuilder.addInt(sup2);
                    return (entity) ->
                    {
                        String objective = (String) cache.getObject(cacheIndexObjective);
                        if (objective == null) return fallback;
                        Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                        ScoreObjective obj = scoreboard.func_96518_b(objective);
                        if (obj == null) return fallback;
                        else
                        {
                            String name;
                            if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                            else name = entity.func_189512_bd();
                            if (!scoreboard.func_178819_b(name, obj)) return fallback;
                            else
                            {
                                Score score = scoreboard.func_96529_a(name, obj);
                                int targetScore = cache.getInt(cacheIndexTargetScore);
                                return score.func_96652_c() != targetScore;
                            }
                        }
                    };
                }
            }
        });

        // Exactly one argument, the tag name. Matching is exact string containment in the entity's
        // tag collection.
        registerSelectorPredicate("has_tag", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTag = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    // A null tag returns the fallback instead of testing the tag collection.
                    String tag = (String) cache.getObject(cacheIndexTag);
                    if (tag == null) return fallback;
                    else return entity.func_184216_O().contains(tag);
                };
            }
        });
        // Mirrors has_tag with the result negated. The fallback for a null tag is returned as is,
        // not negated.
        registerSelectorPredicate("not_has_tag", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTag = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    String tag = (String) cache.getObject(cacheIndexTag);
                    if (tag == null) return fallback;
                    else return !entity.func_184216_O().contains(tag);
                };
            }
        });
        // Takes no arguments and reads no fallback_value. The result depends only on whether the
        // entity has any tags at all.
        registerSelectorPredicate("has_tags", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return !entity.func_184216_O().isEmpty();
            };
        });
        // The exact complement of has_tags for every entity.
        registerSelectorPredicate("has_no_tags", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return entity.func_184216_O().isEmpty();
            };
        });

        // Exactly one argument, the team name, compared with equals(), so the match is
        // case-sensitive.
        registerSelectorPredicate("in_team", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTeam = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    String team = (String) cache.getObject(cacheIndexTeam);
                    if (team == null) return fallback;
                    Team eTeam = entity.func_96124_cp();
                    // An entity without a team never matches, whatever fallback_value says. The
                    // fallback only covers a null team name from the cache.
                    if (eTeam == null) return false;
                    else return eTeam.func_96661_b().equals(team);
                };
            }
        });
        registerSelectorPredicate("not_in_team", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTeam = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    String team = (String) cache.getObject(cacheIndexTeam);
                    if (team == null) return fallback;
                    Team eTeam = entity.func_96124_cp();
                    if (eTeam == null) return false;
                    else return !eTeam.func_96661_b().equals(team);
                };
            }
        });
        // Takes no arguments and no fallback. The result is true for any entity whose team lookup
        // is non-null.
        registerSelectorPredicate("has_team", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return entity.func_96124_cp() != null;
            };
        });
        // The exact complement of has_team for every entity.
        registerSelectorPredicate("has_no_team", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return entity.func_96124_cp() == null;
            };
        });
    }

}
