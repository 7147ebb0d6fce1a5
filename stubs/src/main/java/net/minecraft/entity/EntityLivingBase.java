// Stand-in for the game's living entity base (net.minecraft.entity.EntityLivingBase): plain, see README.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
	private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
	private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
	private float health;
	private int ticksElytraFlying;
	private int field_70773_bE;

	public boolean field_70703_bu;
	public int field_70737_aN;
	public int field_70738_aO;
	public int field_70725_aQ;
	public int field_70771_an = 20;
	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70759_as;
	public float field_70758_at;
	protected float field_110153_bc;
	public float field_70702_br;
	public float field_70701_bs;
	public float field_191988_bg;

	public EntityLivingBase(World world)
	{
		super(world);
		func_110147_ax();
		this.health = func_110138_aP();
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** Registers the entity's attributes; subclasses add theirs. */
	protected void func_110147_ax()
	{
		func_110148_a(SharedMonsterAttributes.field_111267_a);
		func_110148_a(SharedMonsterAttributes.field_111263_d);
	}

	/** The attribute's instance; created on first use. */
	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
	}

	public float func_110143_aJ()
	{
		return health;
	}

	public void func_70606_j(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}

	public final float func_110138_aP()
	{
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public void func_70691_i(float amount)
	{
		if (health > 0.0F) func_70606_j(health + amount);
	}

	@Override
	public boolean func_70089_S()
	{
		return !field_70128_L && health > 0.0F;
	}

	/** Lowers the health by the amount (after the hurt-resistance window) and dies at zero. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Unlike the game, this runs on the client too, and no living attack event is posted
		// first.
		if (func_180431_b(source) || health <= 0.0F) return false;
		if (field_70172_ad > field_70771_an / 2.0F)
		{
			if (amount <= field_110153_bc) return false;
			func_70665_d(source, amount - field_110153_bc);
		}
		else
		{
			func_70665_d(source, amount);
			this.field_70172_ad = field_70771_an;
			this.field_70738_aO = this.field_70737_aN = 10;
		}
		this.field_110153_bc = amount;
		if (health <= 0.0F) func_70645_a(source);
		else func_184581_c(source);
		return true;
	}

	/** The loader's hurt event may change the amount (or cancel it) before the health is lowered. */
	protected void func_70665_d(DamageSource source, float amount)
	{
		if (func_180431_b(source)) return;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		// Unlike the game, no armor, resistance or absorption lowers the amount before the health
		// drops.
		if (event.getAmount() > 0.0F) func_70606_j(health - event.getAmount());
	}

	/** Landing after a fall: a point of damage for each block past the third. */
	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		// Unlike the game, no living fall event is posted, and jump boost doesn't shorten the
		// fall.
		int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
		if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
	}

	/**
	 * Empty here, while the game's death posts the loader's death event and drops loot.
	 */
	public void func_70645_a(DamageSource cause)
	{
	}

	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio)
	{
		// Unlike the game, knockback resistance is never rolled, so every knockback lands.
		double f = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
		if (f == 0.0D) return;
		this.field_70159_w = field_70159_w / 2.0D - xRatio / f * strength;
		this.field_70179_y = field_70179_y / 2.0D - zRatio / f * strength;
		if (field_70122_E) this.field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + strength);
	}

	/** Living entities can be hit while alive, as in the game. */
	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	/**
	 * One tick as the game orders it: the loader's living update event (cancelling skips the tick),
	 * the entity's own update, the living update, then the body turns toward the yaw (a third of
	 * the way) and stays within 75 degrees of it.
	 */
	@Override
	public void func_70071_h_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
		super.func_70071_h_();
		this.func_70636_d();
		float behind = (this.field_70177_z - this.field_70761_aq) % 360.0F;
		if (behind >= 180.0F) behind -= 360.0F;
		else if (behind < -180.0F) behind += 360.0F;
		this.field_70761_aq = this.field_70177_z - Math.max(-75.0F, Math.min(75.0F, behind * 2.0F / 3.0F));
		this.ticksElytraFlying = this.func_184613_cA() ? this.ticksElytraFlying + 1 : 0;
	}

	/**
	 * The game's living update, in its order: the mob's decisions (server side), the jump (in water
	 * or lava it swims up, on the ground it jumps), then elytra and travel. Only motion is set: no
	 * physics moves the entity here.
	 */
	public void func_70636_d()
	{
		if (this.field_70773_bE > 0) this.field_70773_bE--;
		if (this.health <= 0.0F)
		{
			this.field_70703_bu = false;
			this.field_70702_br = this.field_191988_bg = 0.0F;
		}
		else if (!this.field_70170_p.field_72995_K) this.func_70626_be();
		if (this.field_70703_bu)
		{
			if (this.func_70090_H()) this.field_70181_x += 0.04D;
			else if (this.func_180799_ab()) this.field_70181_x += 0.04D;
			else if (this.field_70122_E && this.field_70773_bE == 0)
			{
				this.field_70181_x = 0.42D;
				this.field_70773_bE = 10;
			}
		}
		else this.field_70773_bE = 0;
		this.field_70702_br *= 0.98F;
		this.field_191988_bg *= 0.98F;
		this.func_184616_r();
		this.func_191986_a(this.field_70702_br, this.field_70701_bs, this.field_191988_bg);
	}

	/** The mob's decisions; a plain living entity has none. */
	protected void func_70626_be()
	{
	}

	/** Nothing wears an elytra here, so there is no flight to keep up or end. */
	private void func_184616_r()
	{
	}

	/** Moving by the inputs is the game's physics: none here, the entity stays where it is. */
	public void func_191986_a(float strafe, float vertical, float forward)
	{
	}

	/** Off a mount, as the game does: then put down on top of what it rode. */
	@Override
	public void func_184210_p()
	{
		Entity mount = this.func_184187_bx();
		super.func_184210_p();
		if (mount != null && mount != this.func_184187_bx() && !this.field_70170_p.field_72995_K) this.func_110145_l(mount);
	}

	public void func_110145_l(Entity mount)
	{
		this.func_70012_b(mount.field_70165_t, mount.func_174813_aQ().field_72337_e, mount.field_70161_v, this.field_70177_z, this.field_70125_A);
	}

	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		this.field_70760_ar = field_70761_aq;
		this.field_70758_at = field_70759_as;
		if (field_70737_aN > 0) field_70737_aN--;
		if (field_70172_ad > 0) field_70172_ad--;
		if (health <= 0.0F && ++field_70725_aQ >= 20) func_70106_y();
		for (Iterator<PotionEffect> it = activePotions.values().iterator(); it.hasNext();)
			if (!it.next().func_76455_a()) it.remove();
	}

	// Potions

	public boolean func_70644_a(Potion potion)
	{
		return activePotions.containsKey(potion);
	}

	public void func_70690_d(PotionEffect effect)
	{
		PotionEffect old = activePotions.get(effect.func_188419_a());
		if (old == null) activePotions.put(effect.func_188419_a(), effect);
		else old.func_76452_a(effect);
	}

	// Equipment

	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

	public ItemStack func_184614_ca()
	{
		return func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	public ItemStack func_184592_cb()
	{
		return func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public EnumHandSide func_184591_cq()
	{
		return EnumHandSide.RIGHT;
	}

	public void func_184598_c(EnumHand hand)
	{
	}

	// States and sounds

	public boolean func_70631_g_()
	{
		return false;
	}

	public boolean func_70608_bn()
	{
		return false;
	}

	public boolean func_184613_cA()
	{
		return false;
	}

	public int func_184599_cB()
	{
		return ticksElytraFlying;
	}

	@Nullable
	protected SoundEvent func_184601_bQ(DamageSource source)
	{
		return null;
	}

	@Nullable
	protected SoundEvent func_184615_bR()
	{
		return null;
	}

	protected void func_184581_c(DamageSource source)
	{
		SoundEvent sound = func_184601_bQ(source);
		if (sound != null) func_184185_a(sound, func_70599_aP(), func_70647_i());
	}

	protected float func_70599_aP()
	{
		return 1.0F;
	}

	protected float func_70647_i()
	{
		return func_70631_g_() ? 1.5F : 1.0F;
	}

	// NBT

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("Health", health);
		compound.func_74777_a("HurtTime", (short) field_70737_aN);
		compound.func_74777_a("DeathTime", (short) field_70725_aQ);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		if (compound.func_150297_b("Health", 99)) func_70606_j(compound.func_74760_g("Health"));
		this.field_70737_aN = compound.func_74765_d("HurtTime");
		this.field_70725_aQ = compound.func_74765_d("DeathTime");
	}
}
