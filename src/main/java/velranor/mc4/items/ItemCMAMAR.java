/*
 * Bow-style charged weapon that fires six EntityPulse projectiles when released after more than 40
 * ticks of use. Firing happens only when the world's "useCMAMAR" game rule is true. With the rule
 * off, the server returns PASS on right-click, and a release on the server sends the user a chat
 * message explaining how to enable it. The tooltip comes from a translated lore string split into
 * lines.
 */
package velranor.mc4.items;

import velranor.api.core.client.Translator;
import velranor.mc4.entity.projectile.misc.EntityPulse;
import velranor.mc4.init.MC4Tabs;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ItemCMAMAR extends Item {
    public ItemCMAMAR()
    {
    	super();
        // Stacks hold only one item.
        field_77777_bU = 1;
        func_77637_a(MC4Tabs.COMBAT);
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {
		if (!worldIn.field_72995_K) {
            if (worldIn.func_82736_K().func_82766_b("useCMAMAR")) {
    			// Ticks held is the full use duration minus timeLeft. Released at timeLeft 71950,
    			// that is 50 ticks, so it fires; at exactly 40 it does not.
    			if (this.func_77626_a(stack) - timeLeft > 40) {
    				// Six separate pulses are spawned, each constructed from the same user.
    				worldIn.func_72838_d(new EntityPulse(worldIn, entityLiving));
    				worldIn.func_72838_d(new EntityPulse(worldIn, entityLiving));
    				worldIn.func_72838_d(new EntityPulse(worldIn, entityLiving));
    				worldIn.func_72838_d(new EntityPulse(worldIn, entityLiving));
    				worldIn.func_72838_d(new EntityPulse(worldIn, entityLiving));
    				worldIn.func_72838_d(new EntityPulse(worldIn, entityLiving));
        		}
            }
            else entityLiving.func_145747_a(new TextComponentString("CMAMAR is not enabled! Use \"/gamerule useCMAMAR true\" to enable"));
		}
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int func_77626_a(ItemStack par1ItemStack)
    {
        // A duration this long means use lasts until the player lets go rather than finishing on
        // its own.
        return 72000;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    @Override
    public EnumAction func_77661_b(ItemStack par1ItemStack)
    {
        return EnumAction.BOW;
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        // The rule is checked only on the server, so the client always begins the use animation.
        if (!world.field_72995_K && !world.func_82736_K().func_82766_b("useCMAMAR")) {
        	return new ActionResult(EnumActionResult.PASS, player.func_184586_b(hand));
        }
        player.func_184598_c(hand);
        return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		// Pattern.quote makes the split happen on the literal two characters backslash and n, not
		// on a newline. A lore text written as "A\nB" gives two tooltip lines.
		tooltip.addAll(Arrays.asList(Translator.translate("lore.mc4.cmamar").split(Pattern.quote("\\n"))));
    }
}
