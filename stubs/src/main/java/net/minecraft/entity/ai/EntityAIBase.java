// Stand-in for the game's AI task base (net.minecraft.entity.ai.EntityAIBase): plain, see README.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{
	public abstract boolean func_75250_a();

	public boolean func_75253_b()
	{
		return func_75250_a();
	}

	public void func_75249_e()
	{
	}

	public void func_75251_c()
	{
	}

	public void func_75246_d()
	{
	}

	/**
	 * Ignored here, while the game stores the bits.
	 */
	public void func_75248_a(int mutexBits)
	{
	}
}
