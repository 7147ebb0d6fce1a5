// Stand-in for the game's AI task list (net.minecraft.entity.ai.EntityAITasks): plain, see README.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** A mob's tasks; each tick starts those that should start and ends those that should stop (no mutex or priority checks). */
public class EntityAITasks
{
	private final List<EntityAITaskEntry> field_75782_a = new ArrayList<>();

	public void func_75776_a(int priority, EntityAIBase task)
	{
		this.field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	public void func_75774_a()
	{
		// Unlike the game, starts are checked every tick, not every third.
		for (EntityAITaskEntry entry : new ArrayList<>(this.field_75782_a))
		{
			if (entry.field_188524_c)
			{
				if (entry.field_75733_a.func_75253_b()) entry.field_75733_a.func_75246_d();
				else
				{
					entry.field_188524_c = false;
					entry.field_75733_a.func_75251_c();
				}
			}
			else if (entry.field_75733_a.func_75250_a())
			{
				entry.field_188524_c = true;
				entry.field_75733_a.func_75249_e();
			}
		}
	}

	class EntityAITaskEntry
	{
		public final EntityAIBase field_75733_a;
		public final int field_75731_b;
		public boolean field_188524_c;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			this.field_75731_b = priority;
			this.field_75733_a = task;
		}
	}
}
