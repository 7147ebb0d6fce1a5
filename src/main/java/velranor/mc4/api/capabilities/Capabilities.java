/*
 * Registers the mod's capability interfaces with Forge once and keeps the resulting Capability
 * handles in public static fields for the rest of the code to read. register() reads Forge's
 * private provider map by reflection, registers each interface through the two helpers, and reads
 * each new handle back from that map by class name. The fields stay null until register() has run,
 * so code such as IMC4Entity.getCapability depends on it being called first. If the reflection
 * fails or a checked handle is still null, the process is ended.
 */
package velranor.mc4.api.capabilities;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import mekanism.api.gas.IGasHandler;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class Capabilities
{
    /**
     * Each handle starts null and is filled by register(); mc4ThermalRenderer is filled only on
     * the client side.
     */
    public static Capability<IMC4Entity> mc4Entity = null;
    public static Capability<IMC4Player> mc4Player = null;
    public static Capability<IWorldConfiguration> worldConfiguration = null;
    public static Capability<IMC4Lockable> mc4Lockon = null;
    public static Capability<IMC4Scanable> mc4ScanLockon = null;
    public static Capability<IMC4DamageSpecific> mc4DamageSpecific = null;
    public static Capability<IMC4EntityProperties> mc4EntityProperties = null;
    public static Capability<IMC4GravityWell> mc4GravityWell = null;
    public static Capability<IMC4LightAura> mc4LightAura = null;
    public static Capability<IMC4DarkAura> mc4DarkAura = null;
    public static Capability<IMC4WorldProperties> mc4WorldProperties = null;
    public static Capability<IThermalRenderer> mc4ThermalRenderer = null;
    public static Capability<IGasHandler> gasHandler = null;
    public static Capability<IMC4RaytraceEntity> raytraceEntity = null;
    public static Capability<IMC4WaveChargable> mc4WaveChargable = null;

    /**
     * Makes register() run its body once; later calls return immediately.
     */
    public static boolean registered = false;

    @SuppressWarnings("unchecked")
    public static void register()
    {
        if (!registered)
        {
            try
            {
                CapabilityManager manager = CapabilityManager.INSTANCE;
                // Forge keeps registered capabilities in a private field named providers; it is
                // opened by reflection so each handle can be read back immediately after
                // registering its interface.
                Field f = CapabilityManager.class.getDeclaredField("providers");
                f.setAccessible(true);
                IdentityHashMap<String, Capability<?>> map = (IdentityHashMap<String, Capability<?>>) f.get(manager);
                // Every factory here returns null, so no default instance is supplied for any of
                // these interfaces.
                mc4Entity = register(IMC4Entity.class, new Storage<IMC4Entity>(), () -> null, manager, map);
                mc4Player = register(IMC4Player.class, new Storage<IMC4Player>(), () -> null, manager, map);
                worldConfiguration = register(IWorldConfiguration.class, new NullStorage<IWorldConfiguration>(), () -> null, manager, map);
                mc4Lockon = register(IMC4Lockable.class, new NullStorage<IMC4Lockable>(), () -> null, manager, map);
                mc4ScanLockon = register(IMC4Scanable.class, new NullStorage<IMC4Scanable>(), () -> null, manager, map);
                mc4DamageSpecific = register(IMC4DamageSpecific.class, new NullStorage<IMC4DamageSpecific>(), () -> null, manager, map);
                mc4EntityProperties = register(IMC4EntityProperties.class, new NullStorage<IMC4EntityProperties>(), () -> null, manager, map);
                mc4GravityWell = register(IMC4GravityWell.class, new NullStorage<IMC4GravityWell>(), () -> null, manager, map);
                mc4LightAura = register(IMC4LightAura.class, new NullStorage<IMC4LightAura>(), () -> null, manager, map);
                mc4DarkAura = register(IMC4DarkAura.class, new NullStorage<IMC4DarkAura>(), () -> null, manager, map);
                mc4WorldProperties = register(IMC4WorldProperties.class, new NullStorage<IMC4WorldProperties>(), () -> null, manager, map);
                // These three go through getOrRegister, which reuses a handle already in the map;
                // IGasHandler comes from Mekanism, which may have registered it before this runs.
                gasHandler = getOrRegister(IGasHandler.class, new NullStorage<IGasHandler>(), () -> null, manager, map);
                raytraceEntity = getOrRegister(IMC4RaytraceEntity.class, new NullStorage<IMC4RaytraceEntity>(), () -> null, manager, map);
                mc4WaveChargable = getOrRegister(IMC4WaveChargable.class, new NullStorage<IMC4WaveChargable>(), () -> null, manager, map);
                // The thermal renderer capability is registered only on the client side, and its
                // null check below is limited the same way.
                if (FMLCommonHandler.instance().getSide().isClient()) mc4ThermalRenderer = register(IThermalRenderer.class, new NullStorage<IThermalRenderer>(), () -> null, manager, map);
            }
            catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e)
            {
                e.printStackTrace();
                // A reflection failure prints the trace and ends the process through
                // FMLCommonHandler with status 0.
                FMLCommonHandler.instance().exitJava(0, false);
            }
            registered = true;
            // Each handle is checked in turn and only the flag is set, so every missing capability
            // is reported before the single exit at the end rather than stopping at the first.
            boolean crash = false;
            if (mc4Entity == null)
            {
                new Exception("mc4Entity capability not set").printStackTrace();
                crash = true;
            }
            if (mc4Player == null)
            {
                new Exception("mc4Player capability not set").printStackTrace();
                crash = true;
            }
            if (worldConfiguration == null)
            {
                new Exception("WORLD_CONFIGURATION capability not set").printStackTrace();
                crash = true;
            }
            if (mc4Lockon == null)
            {
                new Exception("mc4Lockon capability not set").printStackTrace();
                crash = true;
            }
            if (mc4ScanLockon == null)
            {
                new Exception("mc4ScanLockon capability not set").printStackTrace();
                crash = true;
            }
            if (mc4DamageSpecific == null)
            {
                new Exception("mc4DamageSpecific capability not set").printStackTrace();
                crash = true;
            }
            if (mc4EntityProperties == null)
            {
                new Exception("mc4EntityProperties capability not set").printStackTrace();
                crash = true;
            }
            if (mc4GravityWell == null)
            {
                new Exception("mc4GravityWell capability not set").printStackTrace();
                crash = true;
            }
            if (mc4LightAura == null)
            {
                new Exception("mc4LightAura capability not set").printStackTrace();
                crash = true;
            }
            if (mc4DarkAura == null)
            {
                new Exception("mc4DarkAura capability not set").printStackTrace();
                crash = true;
            }
            if (mc4WorldProperties == null)
            {
                new Exception("mc4WorldProperties capability not set").printStackTrace();
                crash = true;
            }
            if (raytraceEntity == null)
            {
                new Exception("raytraceEntity capability not set").printStackTrace();
                crash = true;
            }
            if (mc4WaveChargable == null)
            {
                new Exception("mc4WaveChargable capability not set").printStackTrace();
                crash = true;
            }
            if (FMLCommonHandler.instance().getSide().isClient() && mc4ThermalRenderer == null)
            {
                new Exception("mc4ThermalRenderer capability not set").printStackTrace();
                crash = true;
            }
            if (crash) FMLCommonHandler.instance().exitJava(0, false);
        }
    }

    /**
     * Registers clazz through CapabilityManager.INSTANCE, then returns the handle Forge stored for
     * it by looking the class name up in map; the result is null if no entry is found.
     */
    public static <T> Capability<T> register(Class<T> clazz, Capability.IStorage<T> storage, Callable<T> factory, CapabilityManager manager, Map<String, Capability<?>> map)
    {
        CapabilityManager.INSTANCE.register(clazz, storage, factory);
        // The map handed in by register() is an IdentityHashMap, which compares keys by reference
        // rather than equals, so the name is interned to obtain the canonical string instance for
        // the lookup.
        return (Capability<T>) map.get(clazz.getName().intern());
    }

    public static <T> Capability<T> getOrRegister(Class<T> clazz, Capability.IStorage<T> storage, Callable<T> factory, CapabilityManager manager, Map<String, Capability<?>> map)
    {
        // Returns the handle already present for the interned class name and registers only when
        // it is missing, so an interface registered earlier is not registered a second time.
        Capability<T> cap = (Capability<T>) map.get(clazz.getName().intern());
        return cap == null ? register(clazz, storage, factory, manager, map) : cap;
    }
}
