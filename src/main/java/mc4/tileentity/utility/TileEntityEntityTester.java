/*
 * Turns the operator into a detector. On the server, while the block receives redstone power, it
 * counts loaded entities inside the shape whose type id is in the enabled list. That count maps to
 * a value that is zero outside the range min to max and counts up from one inside it. Whenever the
 * value changes, the world updates comparator output at this position. The same mapping is
 * recomputed from the success count after loading NBT and after reading the buffer.
 */
package mc4.tileentity.utility;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import mc4.client.gui.GuiEntityTester;
import velranor.api.betterscreens.GuiTileEntityGui;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityEntityTester extends TileEntityEntityOperator<Entity>
{
    /**
     * Players are reported under this id instead of being looked up through the entity registry.
     */
    public static final ResourceLocation PLAYER = new ResourceLocation("player");
    
    /**
     * Ids of entity types the operation succeeds on; matching uses contains, so duplicates do not
     * change the result.
     */
    public List<ResourceLocation> enabled = new ArrayList<>();
    /**
     * Inclusive range of success counts that yield a non-zero count.
     */
    public short min = 1, max = Short.MAX_VALUE;
    /**
     * Zero outside the range, otherwise successes minus min plus one; e.g. min 2, max 10 and 5
     * matches gives 4, while 1 match gives 0.
     */
    public int count = 0;
    
    public TileEntityEntityTester()
    {
        super(Entity.class);
    }
    
    @Override
    public void func_73660_a()
    {
        // Kept so a change can be detected after the superclass updates the success count.
        int prevCount = this.count;
        super.func_73660_a();
        int count = this.getSuccessCount();
        if(count >= this.min && count <= this.max)
            this.count = count + 1 - this.min;
        else
            this.count = 0;
        if(this.count != prevCount)
            this.field_145850_b.func_175666_e(this.func_174877_v(), this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c());
    }
    
    @Override
    public boolean isActive()
    {
        // Runs only on the server side, and only while redstone power at the block is above zero.
        return !this.field_145850_b.field_72995_K && this.field_145850_b.func_175687_A(this.field_174879_c) > 0;
    }
    
    @Override
    public boolean operate(Entity t)
    {
        return this.enabled.contains(getId(t));
    }
    
    @Override
    public List<? extends Entity> allEntities()
    {
        // Every loaded entity in the world is a candidate before the shape test.
        return this.field_145850_b.field_72996_f;
    }
    
    public static ResourceLocation getId(Entity t)
    {
        return t instanceof EntityPlayer ? PLAYER : EntityList.func_191301_a(t);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        int prevCount = this.count;
        super.func_145839_a(tag);
        // The saved count is read, but below it is replaced by a value recomputed from the
        // restored success count.
        this.count = tag.func_74762_e("count");
        this.min = tag.func_74765_d("min");
        this.max = tag.func_74765_d("max");
        // Type 8: only string entries are read, each parsed as an id.
        NBTTagList list = tag.func_150295_c("enabled", 8);
        this.enabled.clear();
        for(int i = 0; i < list.func_74745_c(); ++i)
            this.enabled.add(new ResourceLocation(list.func_150307_f(i)));
        int count = this.getSuccessCount();
        if(count >= this.min && count <= this.max)
            this.count = count + 1 - this.min;
        else
            this.count = 0;
        // The world can be unset while loading, so the neighbour update is skipped then.
        if(this.count != prevCount && this.field_145850_b != null)
            this.field_145850_b.func_175666_e(this.func_174877_v(), this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c());
    }
    
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag)
    {
        tag = super.func_189515_b(tag);
        tag.func_74768_a("count", this.count);
        tag.func_74777_a("min", this.min);
        tag.func_74777_a("max", this.max);
        NBTTagList list = new NBTTagList();
        this.enabled.stream().map(n -> new NBTTagString(n.toString())).forEach(list::func_74742_a);
        tag.func_74782_a("enabled", list);
        return tag;
    }
    
    @Override
    public void read(ByteBuf buf)
    {
        int prevCount = this.count;
        super.read(buf);
        // Read in the same order write emits them, after the superclass data.
        this.min = (short) ByteBufUtils.readVarShort(buf);
        this.max = (short) ByteBufUtils.readVarShort(buf);
        this.enabled.clear();
        // Entry count is a varint of at most 5 bytes, the same limit write uses.
        int numEntries = ByteBufUtils.readVarInt(buf, 5);
        for(int i = 0; i < numEntries; ++i)
            this.enabled.add(new ResourceLocation(ByteBufUtils.readUTF8String(buf)));
        int count = this.getSuccessCount();
        if(count >= this.min && count <= this.max)
            this.count = count + 1 - this.min;
        else
            this.count = 0;
        if(this.count != prevCount)
            this.field_145850_b.func_175666_e(this.func_174877_v(), this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c());
    }
    
    @Override
    public void write(ByteBuf buf)
    {
        super.write(buf);
        ByteBufUtils.writeVarShort(buf, this.min);
        ByteBufUtils.writeVarShort(buf, this.max);
        // The count precedes the id strings so read knows how many to parse.
        ByteBufUtils.writeVarInt(buf, this.enabled.size(), 5);
        this.enabled.forEach(t -> ByteBufUtils.writeUTF8String(buf, t.toString()));
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public GuiTileEntityGui getScreen()
    {
        return new GuiEntityTester(this.field_174879_c);
    }
}
