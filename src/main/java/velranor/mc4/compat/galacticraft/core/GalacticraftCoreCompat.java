/*
 * Ties the suit and ship systems into another mod's planets, aliens and GUIs through one shared
 * singleton. During pre-initialization it opens the "mc4_gc" channel, registers two server-bound
 * packets and subscribes itself to the Forge event bus. That subscription lets it pin a GUI
 * element onto every ship screen on the client and intercept alien villager interactions. The
 * static helpers read attributes of the player's active suit through the mc4Player capability, to
 * adjust gravity values and to answer frequency-module and oxygen checks. In every helper, a
 * player without the capability or without an active suit gets the neutral result.
 */
package velranor.mc4.compat.galacticraft.core;

import velranor.api.core.IFMLEventHandler;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.universe.IShipGui;
import velranor.mc4.compat.galacticraft.core.client.gui.ShipGuiElementGalacticraft;

import dallatix.mods.galacticraft.core.entities.EntityAlienVillager;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GalacticraftCoreCompat implements IFMLEventHandler
{
	/**
	 * Built when the class loads, so the constructor's side check runs at that moment.
	 */
	public static final GalacticraftCoreCompat INSTANCE = new GalacticraftCoreCompat();
	public static final Logger LOGGER = LogManager.getLogger("MC4 Galacticraft Core Compat");

    @SideOnly(Side.CLIENT)
    public ShipGuiElementGalacticraft shipGuiElement;
	
	public SimpleNetworkWrapper network;
	
	public GalacticraftCoreCompat()
	{
		// Created only on the client side, so on a server this field stays null and only the
		// client-only onGuiOpen reads it.
		if (FMLCommonHandler.instance().getSide().isClient()) this.shipGuiElement = new ShipGuiElementGalacticraft();
	}

    @Override
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
        // Discriminators 0 and 1 must be unique on this channel and match on both sides, or
        // packets decode as the wrong type.
        this.network = NetworkRegistry.INSTANCE.newSimpleChannel("mc4_gc");
        this.network.registerMessage(GCOpenCelestialGuiPacket.Handler.class, GCOpenCelestialGuiPacket.class, 0, Side.SERVER);
        this.network.registerMessage(GCPlanetTravelPacket.Handler.class, GCPlanetTravelPacket.class, 1, Side.SERVER);
        // This must run before any events are expected, because onGuiOpen and onEntityInteract are
        // only delivered after this instance is registered.
        MinecraftForge.EVENT_BUS.register(this);
	}

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
	public void onGuiOpen(GuiOpenEvent event)
	{
		// Any GUI that implements IShipGui gets the same shared element pinned each time it opens.
		if (event.getGui() instanceof IShipGui)
		{
			((IShipGui) event.getGui()).addPinnedElement(this.shipGuiElement);
		}
	}

    /**
     * Subtracts the suit's low-gravity override scaled by 100: with prev 100 and an attribute of
     * 0.25, the result is 100 - 25 = 75.
     */
    public static int processGravityLow(int prev, EntityPlayer player)
    {
        IMC4Player cap;
        if ((cap = player.getCapability(Capabilities.mc4Player, null)) != null)
        {
            ISuit suit;
            if ((suit = cap.getActiveSuit()) != null) return prev - MathHelper.func_76141_d(suit.getAttribute(SuitAttributes.GRAVITY_OVERRIDE_IF_LOW) * 100.0F);
        }
        return prev;
    }

    /**
     * Same arithmetic as processGravityLow but reads GRAVITY_OVERRIDE_IF_HIGH, so a suit can
     * adjust high and low gravity by different amounts.
     */
    public static int processGravityHigh(int prev, EntityPlayer player)
    {
        IMC4Player cap;
        if ((cap = player.getCapability(Capabilities.mc4Player, null)) != null)
        {
            ISuit suit;
            if ((suit = cap.getActiveSuit()) != null) return prev - MathHelper.func_76141_d(suit.getAttribute(SuitAttributes.GRAVITY_OVERRIDE_IF_HIGH) * 100.0F);
        }
        return prev;
    }

    @SideOnly(Side.CLIENT)
    public static boolean hasFrequencyModule()
    {
        // Returns false instead of passing on a null client-side player.
        return Minecraft.func_71410_x().field_71439_g != null && hasFrequencyModule(Minecraft.func_71410_x().field_71439_g);
    }

    @SideOnly(Side.CLIENT)
    public static boolean hasOxygen()
    {
        // Passes false, so only life support is needed and thermal resistance is not checked.
        return Minecraft.func_71410_x().field_71439_g != null && hasOxygen(Minecraft.func_71410_x().field_71439_g, false);
    }

    public static boolean hasFrequencyModule(EntityPlayer player)
    {
        IMC4Player cap;
        if ((cap = player.getCapability(Capabilities.mc4Player, null)) != null)
        {
            ISuit suit;
            if ((suit = cap.getActiveSuit()) != null) return suit.getAttribute(SuitAttributes.HAS_FREQUENCY_MODULE);
        }
        return false;
    }

    /**
     * Non-players always get false. For a suit with life support but no thermal resistance, a
     * plain check returns true and a thermal check returns false.
     */
    public static boolean hasOxygen(EntityLivingBase entity, boolean isThermalCheck)
    {
        if (entity instanceof EntityPlayer)
        {
            IMC4Player cap;
            if ((cap = entity.getCapability(Capabilities.mc4Player, null)) != null)
            {
                ISuit suit;
                if ((suit = cap.getActiveSuit()) != null) return suit.getAttribute(SuitAttributes.LIFE_SUPPORT) && (!isThermalCheck || suit.getAttribute(SuitAttributes.HAS_THERMAL_RESISTANCE));
            }
        }
        return false;
    }

    /**
     * At LOWEST priority this runs after other handlers, and Forge does not deliver the event to
     * it if one of them has already cancelled it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event)
    {
        if (event.getTarget() instanceof EntityAlienVillager)
        {
            final EntityAlienVillager alien = (EntityAlienVillager) event.getTarget();
            final EntityPlayer player = event.getEntityPlayer();
            final EnumHand hand = event.getHand();
            if (!alien.func_110167_bD() || alien.func_110166_bE() != player)
            {
                final ItemStack itemstack = player.func_184586_b(hand);
                if (itemstack.func_77973_b() != Items.field_151058_ca || !alien.func_184652_a(player))
                {
                    final boolean flag = itemstack != null && itemstack.func_77973_b() == Items.field_151063_bx;
                    if (!flag && alien.func_70089_S() && !alien.isTrading() && !alien.func_70631_g_() && !player.func_70093_af())
                    {
                        // Trading opens only when every outer guard passes, func_70934_b yields at
                        // least one entry for the player, and the active suit has a frequency
                        // module.
                        if (!alien.field_70170_p.field_72995_K && alien.func_70934_b(player).size() > 0 && hasFrequencyModule(player))
                        {
                            alien.func_70932_a_(player);
                            player.func_180472_a(alien);
                            player.func_71029_a(StatList.field_188074_H);
                            // Cancelling stops the normal entity interaction from also running
                            // after trading has started.
                            event.setCanceled(true);
                        }
                    }
                }
            }
        }
    }
}
