/*
 * Runs an abstract per-entity operation on each tick while the subclass reports itself active. It
 * targets every candidate entity that lies within a configurable bounding shape around the block
 * and, optionally, matches a selector string and an NBT pattern. The number of entities the
 * operation succeeded on becomes the success count, which is fed into command result stats. The
 * block acts as its own command sender, so selectors resolve relative to its position. Settings
 * persist through NBT and are mirrored through a byte buffer, and subclasses extend both by
 * appending their own data after calling the superclass.
 */
package mc4.tileentity.utility;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.function.Predicate;

import mc4.api.shape.BoundingShape;
import mc4.api.shape.BoundingShapeSphere;
import mc4.tileentity.TileEntityGUI;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.EntitySelector;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * ABC for TileEntities that operate on a selection of nearby entities.
 */
public abstract class TileEntityEntityOperator<T extends Entity> extends TileEntityGUI implements ITickable, ICommandSender
{
    /**
     * Tested against each candidate relative to the block's position; reset to a sphere when saved
     * data carries no shape compound.
     */
    public BoundingShape shape = new BoundingShapeSphere();
    /**
     * Null means no selector, so every entity the subclass supplies is a candidate; null is stored
     * and sent as an empty string and read back as null.
     */
    public String selector = null;
    /**
     * An empty compound disables NBT matching; otherwise each candidate must match it.
     */
    public NBTTagCompound selectorNBT = new NBTTagCompound();
    /**
     * Number of entities the operation succeeded on in the most recent active tick.
     */
    private int successCount;
    private String customName = "@";
    private final CommandResultStats resultStats = new CommandResultStats();
    /**
     * Passed to selector parsing so that only entities of type T are returned.
     */
    public final Class<T> clazz;
    
    public TileEntityEntityOperator(Class<T> clazz)
    {
        this.clazz = clazz;
    }
    
    /**
     * @return Whether the TileEntity is operational.
     */
    public abstract boolean isActive();
    /**
     * @param entity The target entity of this operator.
     * @return Whether the operation succeeded. 
     */
    public abstract boolean operate(T entity);
    /**
     * @return all entities to be tested.
     */
    public abstract List<? extends T> allEntities();
    
    @Override
    public void func_73660_a()
    {
        // Inactive ticks leave the success count and the stats untouched.
        if(this.isActive())
        {
            List<? extends T> targets = null;
            if(this.selector == null)
                targets = this.allEntities();
            else
            {
                try
                {
                    // The block itself is the sender, so relative selector arguments resolve from
                    // its world and position.
                    targets = EntitySelector.func_179656_b(this, this.selector, this.clazz);
                }
                catch(CommandException e)
                {
                    // A selector that fails to parse falls back to all entities rather than to
                    // none.
                    targets = this.allEntities();
                }
            }
            // The shape receives the entity's coordinates and the block's integer coordinates to
            // decide containment.
            Predicate<T> tester = t -> this.shape.isWithin(t, t.field_70165_t, t.field_70163_u, t.field_70161_v, this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p());
            // The match is partial (last argument true), so an entity only needs to contain the
            // tags given in selectorNBT.
            if(!this.selectorNBT.func_82582_d())
                tester = tester.and(t -> NBTUtil.func_181123_a(this.selectorNBT, CommandBase.func_184887_a(t), true));
            // Predicate.and short-circuits, so operate is called only on entities that already
            // passed the shape and NBT tests; e.g. 5 candidates, 3 in range, 2 successful
            // operations gives 2.
            this.successCount = (int) targets.stream().filter(tester.and(this::operate)).count();
            // The same count is reported both as affected entities and as success count.
            this.func_174794_a(CommandResultStats.Type.AFFECTED_ENTITIES, this.successCount);
            this.func_174794_a(CommandResultStats.Type.SUCCESS_COUNT, this.successCount);
        }
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        // Type 10 is a compound tag.
        if(tag.func_150297_b("shape", 10))
            this.shape = BoundingShape.constructFromNBT(tag.func_74775_l("shape"));
        else
            this.shape = new BoundingShapeSphere();
        String selector = tag.func_74779_i("selector");
        // An empty string is the stored form of a null selector.
        this.selector = selector.isEmpty() ? null : selector;
        this.selectorNBT = tag.func_74775_l("selectorNBT");
        this.successCount = tag.func_74762_e("SuccessCount");
        // Type 8 is a string tag; when it is absent the current name is kept.
        if(tag.func_150297_b("CustomName", 8))
            this.customName = tag.func_74779_i("CustomName");
        this.resultStats.func_179668_a(tag);
    }
    
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag)
    {
        super.func_189515_b(tag);
        NBTTagCompound shapeParams = new NBTTagCompound();
        this.shape.saveToNBT(shapeParams);
        tag.func_74782_a("shape", shapeParams);
        tag.func_74778_a("selector", this.selector == null ? "" : this.selector);
        tag.func_74782_a("selectorNBT", this.selectorNBT);
        tag.func_74768_a("SuccessCount", this.successCount);
        tag.func_74778_a("CustomName", this.customName);
        this.resultStats.func_179670_b(tag);
        return tag;
    }
    
    @Override
    public void read(ByteBuf buf)
    {
        // Order must match write exactly: shape, selector, selectorNBT, customName; subclasses
        // read their own fields after this. The success count and stats are not sent.
        this.shape = BoundingShape.constructFromBuffer(buf);
        String selector = ByteBufUtils.readUTF8String(buf);
        this.selector = selector.isEmpty() ? null : selector;
        this.selectorNBT = ByteBufUtils.readTag(buf);
        this.customName = ByteBufUtils.readUTF8String(buf);
    }
    
    @Override
    public void write(ByteBuf buf)
    {
        this.shape.saveToBuffer(buf);
        ByteBufUtils.writeUTF8String(buf, this.selector == null ? "" : this.selector);
        ByteBufUtils.writeTag(buf, this.selectorNBT);
        ByteBufUtils.writeUTF8String(buf, this.customName);
    }
    
    /*
     * ICommandSender
     */
    @Override
    public String func_70005_c_()
    {
        return this.customName;
    }
    
    @Override
    public boolean func_70003_b(int permLevel, String commandName)
    {
        // Allows commands needing permission level 2 or lower.
        return permLevel <= 2;
    }
    
    @Override
    public World func_130014_f_()
    {
        return this.field_145850_b;
    }
    
    @Override
    public MinecraftServer func_184102_h()
    {
        return this.field_145850_b.func_73046_m();
    }
    
    @Override
    public BlockPos func_180425_c()
    {
        return this.field_174879_c;
    }
    
    @Override
    public Vec3d func_174791_d()
    {
        // Centre of the block, offsetting each integer coordinate by 0.5.
        return new Vec3d(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.5, this.field_174879_c.func_177952_p() + 0.5);
    }
    
    @Override
    public void func_174794_a(CommandResultStats.Type type, int amount)
    {
        this.resultStats.func_184932_a(this.func_184102_h(), this, type, amount);
    }
    
    public int getSuccessCount()
    {
        return this.successCount;
    }
    
    public void setName(String displayName)
    {
        this.customName = displayName;
    }
    
    public CommandResultStats getStats()
    {
        return this.resultStats;
    }
}
