/*
 * Maps each HUD element name to the constructor of its component and builds components from parsed
 * elements. The static block fills a name-to-constructor table once, when the class is
 * initialized; construct then looks up the element's name in that table and calls the match with
 * the element. Lookup failures and constructor exceptions are logged and turned into null, so for
 * any element the caller receives either a component or null and must skip the null.
 */
package velranor.mc4.api.client.renderer.hud.components;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.MC4API;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentAeionMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentDarkAmmoMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentEnergyMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentEnergyTanksCounter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentHazardMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentLightAmmoMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentMissileMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentScanMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentUniversalAmmoMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentAeionCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentDarkAmmoCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentEnergyCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentEnergyTanksCurvedCounter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentHazardCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentLightAmmoCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentMissileCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.meter.curved.HudComponentUniversalAmmoCurvedMeter;
import velranor.mc4.api.client.renderer.hud.components.misc.HudComponentCompositeMissileCountVertical;
import velranor.mc4.api.client.renderer.hud.components.misc.HudComponentCursorGeometry;
import velranor.mc4.api.client.renderer.hud.components.misc.HudComponentDarkOverlay;
import velranor.mc4.api.client.renderer.hud.components.misc.HudComponentGeometry;
import velranor.mc4.api.client.renderer.hud.components.misc.HudComponentRadar;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentBackground;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentBeamBase;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentBeamIcon;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentCompass;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentCompassCursor;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentCursor;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentCursorExtra;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentCurvedRectangle;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentHazardIcon;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentHazardPointer;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentHeading;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentMissileIcon;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentMissilePointer;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentRectangle;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentRotating;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentRotatingCursor;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentVisorBase;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentVisorIcon;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentAeionText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentDarkAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentEnergyText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentHazardDistanceText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentHazardDistanceTextDynamic;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentHazardText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentLightAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMaxAeionText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMaxDarkAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMaxLightAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMaxMissileAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMaxUniversalAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMissileAmmoText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentMissileAmmoTextDynamic;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentText;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentUniversalAmmoText;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns each child element of a HUD file into its component, by the element's name: the class
 * name without "HudComponent", starting in lower case (HudComponentEnergyMeter is "energyMeter").
 */
public class HudComponents
{
	/**
	 * Keyed by the exact, case-sensitive element name. A plain HashMap serves because register is
	 * private and only the static block calls it, so no entry is added or changed once the class
	 * has been initialized, and later reads see a fixed table.
	 */
	private static final Map<String, IHudComponentConstructor> CONSTRUCTORS = new HashMap<>();

	/**
	 * Runs once, on first use of the class, before construct can be called. A component type
	 * missing here is reported by construct as unknown, so a new component needs both its class
	 * and a line in this block with the matching name.
	 */
	static
	{
		// Components from the meter package; their curved variants from meter.curved follow, with
		// Curved inserted before Meter or Counter in the name.
		register("aeionMeter", HudComponentAeionMeter::new);
		register("darkAmmoMeter", HudComponentDarkAmmoMeter::new);
		register("energyMeter", HudComponentEnergyMeter::new);
		register("energyTanksCounter", HudComponentEnergyTanksCounter::new);
		register("hazardMeter", HudComponentHazardMeter::new);
		register("lightAmmoMeter", HudComponentLightAmmoMeter::new);
		register("missileMeter", HudComponentMissileMeter::new);
		register("scanMeter", HudComponentScanMeter::new);
		register("universalAmmoMeter", HudComponentUniversalAmmoMeter::new);
		register("aeionCurvedMeter", HudComponentAeionCurvedMeter::new);
		register("darkAmmoCurvedMeter", HudComponentDarkAmmoCurvedMeter::new);
		register("energyCurvedMeter", HudComponentEnergyCurvedMeter::new);
		register("energyTanksCurvedCounter", HudComponentEnergyTanksCurvedCounter::new);
		register("hazardCurvedMeter", HudComponentHazardCurvedMeter::new);
		register("lightAmmoCurvedMeter", HudComponentLightAmmoCurvedMeter::new);
		register("missileCurvedMeter", HudComponentMissileCurvedMeter::new);
		register("universalAmmoCurvedMeter", HudComponentUniversalAmmoCurvedMeter::new);

		// Components from the rectangle package. No name repeats across the groups; a repeated
		// name would quietly replace the earlier constructor, because register uses put.
		register("background", HudComponentBackground::new);
		register("beamBase", HudComponentBeamBase::new);
		register("beamIcon", HudComponentBeamIcon::new);
		register("compass", HudComponentCompass::new);
		register("compassCursor", HudComponentCompassCursor::new);
		register("cursor", HudComponentCursor::new);
		register("cursorExtra", HudComponentCursorExtra::new);
		register("curvedRectangle", HudComponentCurvedRectangle::new);
		register("hazardIcon", HudComponentHazardIcon::new);
		register("hazardPointer", HudComponentHazardPointer::new);
		register("heading", HudComponentHeading::new);
		register("missileIcon", HudComponentMissileIcon::new);
		register("missilePointer", HudComponentMissilePointer::new);
		register("rectangle", HudComponentRectangle::new);
		register("rotating", HudComponentRotating::new);
		register("rotatingCursor", HudComponentRotatingCursor::new);
		register("visorBase", HudComponentVisorBase::new);
		register("visorIcon", HudComponentVisorIcon::new);

		// Components from the text package, including the Dynamic variants, which are registered
		// under their own names and are never picked in place of the plain ones, since lookup is
		// exact.
		register("aeionText", HudComponentAeionText::new);
		register("darkAmmoText", HudComponentDarkAmmoText::new);
		register("energyText", HudComponentEnergyText::new);
		register("hazardDistanceText", HudComponentHazardDistanceText::new);
		register("hazardDistanceTextDynamic", HudComponentHazardDistanceTextDynamic::new);
		register("hazardText", HudComponentHazardText::new);
		register("lightAmmoText", HudComponentLightAmmoText::new);
		register("maxAeionText", HudComponentMaxAeionText::new);
		register("maxDarkAmmoText", HudComponentMaxDarkAmmoText::new);
		register("maxLightAmmoText", HudComponentMaxLightAmmoText::new);
		register("maxMissileAmmoText", HudComponentMaxMissileAmmoText::new);
		register("maxUniversalAmmoText", HudComponentMaxUniversalAmmoText::new);
		register("missileAmmoText", HudComponentMissileAmmoText::new);
		register("missileAmmoTextDynamic", HudComponentMissileAmmoTextDynamic::new);
		register("text", HudComponentText::new);
		register("universalAmmoText", HudComponentUniversalAmmoText::new);

		// Components from the misc package, last in the table; the order of these blocks has no
		// effect on lookup, since the map is keyed by name alone.
		register("compositeMissileCountVertical", HudComponentCompositeMissileCountVertical::new);
		register("cursorGeometry", HudComponentCursorGeometry::new);
		register("darkOverlay", HudComponentDarkOverlay::new);
		register("geometry", HudComponentGeometry::new);
		register("radar", HudComponentRadar::new);
	}

	/**
	 * Adds or overwrites the entry for the name, so with a duplicate name the later call wins. A
	 * null constructor would be stored and then treated by construct as an unknown name, because
	 * get returns null for it.
	 */
	private static void register(String name, IHudComponentConstructor constructor)
	{
		CONSTRUCTORS.put(name, constructor);
	}

	/**
	 * Returns null, with a log line, for an unknown name or an element its constructor rejects, so
	 * one bad element doesn't stop the rest of the HUD from loading.
	 */
	public static IHudComponent construct(AbstractElement el)
	{
		// el must not be null, since getName is called here, outside the try. A name differing
		// only in case, such as EnergyMeter, finds no entry.
		IHudComponentConstructor constructor = CONSTRUCTORS.get(el.getName());
		if (constructor == null)
		{
			// Logs at warn level with only the name and no exception, then the caller gets null
			// instead of a component.
			MC4API.LOGGER.warn("Skipping unknown HUD component " + el.getName());
			return null;
		}
		// Any Exception from the constructor, checked or unchecked, is caught here; an Error is
		// not caught and still reaches the caller.
		try
		{
			// Any problem the constructor raises while handling the element surfaces as the
			// exception caught below.
			return constructor.construct(el);
		}
		catch (Exception e)
		{
			// Logs at error level with the exception attached, which sets a known name whose
			// element failed apart from the unknown-name warning above.
			MC4API.LOGGER.error("Skipping HUD component " + el.getName() + " that could not be built", e);
			return null;
		}
	}
}
