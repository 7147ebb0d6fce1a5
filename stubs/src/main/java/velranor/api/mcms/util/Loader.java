// Stand-in for the maker's library (velranor.api.mcms.util.Loader): small working replacement, see README.
package velranor.api.mcms.util;

import velranor.api.data.ResourceLoader;
import velranor.api.mcms.MCMSAPI;
import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.ObjModel;
import velranor.api.mcms.model.Skeleton;
import velranor.api.mcms.model.effects.EffectsData;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import org.joml.Matrix4d;

/**
 * Loads skeletons, animations, effects and OBJ models by name (assets/&lt;domain&gt;/&lt;path&gt;)
 * the first time they are asked for, hands out references that stay valid, and reloads them all
 * in place on reload(). An absent file loads as an empty one (no bones, no frames, no effects);
 * skeleton, animation and effects files are in the maker's own formats, which this stand-in does
 * not read: one that is present loads empty too, with a warning.
 */
public class Loader
{
	public static final Loader INSTANCE = new Loader();

	/** What was loaded for a name; the value is replaced in place on reload. */
	public static class Reference<T> implements Supplier<T>
	{
		private volatile T value;

		public Reference(T value)
		{
			this.value = value;
		}

		@Override
		public T get()
		{
			return value;
		}
	}

	private static final IAnimation EMPTY_ANIMATION = new IAnimation()
	{
		@Override
		public float getLength()
		{
			return 0;
		}

		@Override
		public void applyTo(Map<String, Matrix4d> pose, float time) {}
	};

	private final Map<String, Reference<?>> references = new LinkedHashMap<>();
	private final Map<String, Supplier<?>> loaders = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	private synchronized <T> Reference<T> get(String key, Supplier<T> loader)
	{
		Reference<T> reference = (Reference<T>) references.get(key);
		if (reference == null)
		{
			reference = new Reference<>(loader.get());
			references.put(key, reference);
			loaders.put(key, loader);
		}
		return reference;
	}

	/** Reloads everything asked for so far, in the order first asked (skeletons before models). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public synchronized void reload()
	{
		references.forEach((key, reference) -> ((Reference) reference).value = loaders.get(key).get());
	}

	private static void warnIfPresent(ResourceLocation location, String kind)
	{
		try (InputStream in = ResourceLoader.getResource(location))
		{
			MCMSAPI.LOGGER.warn("MCMS " + kind + " " + location + " is in a format this stand-in doesn't read; loaded empty");
		}
		catch (IOException e)
		{
			// absent: empty
		}
	}

	public Reference<Skeleton> getSkeleton(ResourceLocation location)
	{
		return get("skeleton:" + location, () ->
		{
			warnIfPresent(location, "skeleton");
			return new Skeleton();
		});
	}

	public Reference<IAnimation> getAnimation(ResourceLocation location)
	{
		return get("animation:" + location, () ->
		{
			warnIfPresent(location, "animation");
			return EMPTY_ANIMATION;
		});
	}

	public Reference<EffectsData> getEffectsData(ResourceLocation location)
	{
		return get("effects:" + location, () ->
		{
			warnIfPresent(location, "effects");
			return new EffectsData();
		});
	}

	/** A model for collisions and logic: no effects. */
	public Reference<ObjModel.Meshed> getServerObjModel(ResourceLocation skeleton, ResourceLocation model)
	{
		return get("model:" + skeleton + "|" + model, () -> loadModel(skeleton, model, null));
	}

	/** A model to draw, with the effects file's effects (none when null). */
	public Reference<ObjModel.Meshed> getClientObjModel(ResourceLocation skeleton, ResourceLocation model, ResourceLocation effects)
	{
		return get("model:" + skeleton + "|" + model + "|" + effects, () -> loadModel(skeleton, model, effects == null ? new EffectsData() : getEffectsData(effects).get()));
	}

	private ObjModel.Meshed loadModel(ResourceLocation skeleton, ResourceLocation model, EffectsData effects)
	{
		ObjModel.Meshed loaded = new ObjModel.Meshed(skeleton == null ? null : getSkeleton(skeleton).get(), effects);
		InputStream in;
		try
		{
			in = ResourceLoader.getResource(model);
		}
		catch (IOException e)
		{
			return loaded;
		}
		try
		{
			return loaded.read(in);
		}
		catch (IOException | RuntimeException e)
		{
			MCMSAPI.LOGGER.warn("Could not read model " + model, e);
			return new ObjModel.Meshed(skeleton == null ? null : getSkeleton(skeleton).get(), effects);
		}
	}
}
