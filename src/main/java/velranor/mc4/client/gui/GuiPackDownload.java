/*
 * Shows a fading overlay over a previous screen while a background-music resource pack is looked
 * up, checked, downloaded and enabled. The update method counts down a startup timer, then starts
 * a worker thread that reads an XML index from a configured URL to get the pack URL and an
 * optional MD5. The worker checks any installed copy and any cached copy under the user's default
 * directory, downloads if needed, and links the cache file into the resource pack folder. The
 * worker and the screen share state, packSize, downloadedSize, canceled and enable through plain
 * fields. The update method picks up enable to turn the pack on, and fades back to prev once state
 * is an end state.
 */
package velranor.mc4.client.gui;

import com.google.common.collect.Lists;

import velranor.api.core.client.Translator;
import velranor.mc4.Main;
import velranor.mc4.api.util.FileUtils;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.util.XMLUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.ResourcePackRepository;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GuiPackDownload extends GuiScreen
{
    /**
     * Added to fade on each update while starting and subtracted on each update at the end, so a
     * full fade between 0 and 1 takes 1 / 0.05 = 20 updates.
     */
    public static final float FADE_AMOUNT = 0.05F;
    public static final int STARTUP_TIME = 60; //fading takes 20 ticks in total, so, 60 will end fading for 40, and 30 will be 10
    public static final int BUTTON_TIME = 40; //show button between fading for animations and downloading

    /**
     * Screen this one draws over and forwards init, update and sizing to; it is handed back to the
     * client once the fade-out finishes.
     */
    public final GuiScreen prev;
    public GuiButton cancel;
    public boolean failed = false;

    
    /**
     * Written by the worker thread and read by update and draw; its isEnd flag triggers the
     * fade-out.
     */
    public State state = State.STARTING;
    /**
     * Byte counts for the progress line; a packSize of 0 or less means the total is unknown and
     * hides the "/total" part.
     */
    public int packSize, downloadedSize;
    public boolean canceled = false;
    /**
     * Counts down by one per update while STARTING; the worker starts when it reaches 0, and the
     * cancel button appears once it is at or below BUTTON_TIME.
     */
    public int startup = STARTUP_TIME;
    public float fade = 0F;
    /**
     * Set by the worker to the pack file name plus ":zip"; when non-null, update enables the
     * matching pack and then clears it.
     */
    public String enable = null;
	
    public GuiPackDownload(GuiScreen prev)
    {
    	this.prev = prev;
    }
    
    @Override
    public boolean func_73868_f()
    {
    	return false;
    }
    
	/**
	 * Uses a HEAD request when the connection is HTTP, and opens the input stream so the headers
	 * are fetched. getContentLength returns -1 when the length is unknown, and the connection is
	 * disconnected in finally either way.
	 */
	private static int getFileSize(URL url) throws IOException
	{
	    URLConnection conn = null;
	    try
	    {
	        conn = url.openConnection();
	        if(conn instanceof HttpURLConnection) ((HttpURLConnection)conn).setRequestMethod("HEAD");
	        conn.getInputStream();
	        return conn.getContentLength();
	    }
	    catch (IOException e)
	    {
	        throw e;
	    }
	    finally
	    {
	    	if(conn instanceof HttpURLConnection) ((HttpURLConnection)conn).disconnect();
	    }
	}
    
    /**
     * Adding 0x100 before formatting forces three hex digits, and substring(1) keeps the last two,
     * so byte 0x0A becomes "10a" and then "0a".
     */
    private static String convertByteArrayToHexString(byte[] arrayBytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : arrayBytes) {
            stringBuffer.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return stringBuffer.toString();
    }
    
    @Override
    public void func_73866_w_()
    {
    	prev.func_73866_w_();
        this.field_146292_n.clear();
        // No cancel button while the countdown is still above BUTTON_TIME or once an end state is
        // reached; otherwise one with id 101 is placed centred, 20 pixels below the middle.
        if (this.state == State.STARTING && this.startup > BUTTON_TIME || this.state.isEnd) this.cancel = null;
        else this.field_146292_n.add(this.cancel = new GuiButton(101, this.field_146294_l / 2 - 50, this.field_146295_m / 2 + 20, 100, 20, Translator.format("gui.cancel")));
    }
    
    @Override
    public void func_73876_c()
    {
    	prev.func_73876_c();
    	// Only STARTING advances the countdown, so a cancel before it reaches 0 means the worker
    	// never starts.
    	if (this.state == State.STARTING)
    	{
    		if (this.fade < 1F) this.fade += FADE_AMOUNT;
    		// Adds the same button that init would build once the countdown reaches BUTTON_TIME;
    		// the null check keeps it from being added twice.
    		if (this.startup <= BUTTON_TIME && this.cancel == null) this.field_146292_n.add(this.cancel = new GuiButton(101, this.field_146294_l / 2 - 50, this.field_146295_m / 2 + 20, 100, 20, Translator.format("gui.cancel")));
    		// The pre-decrement makes the thread start exactly once, on the update where startup
    		// goes from 1 to 0; after that, startup > 0 is false.
    		if (this.startup > 0 && --this.startup <= 0) new Thread(() -> 
    		{
        		InputStream in = null;
        		OutputStream out = null;
   	         	try
   	         	{
   	         		// Cleared only when a freshly downloaded file fails its MD5 check, which skips
   	         		// the enabling step.
   	         		boolean enable = true;
       				this.state = State.GRABBING_PACK_URL;
       				URL url = null;
       				byte[] md5 = null;
       				in = ConfigClientOptions.INSTANCE.bgmPacksUrl.val.openStream();
   					Document doc = XMLUtils.readXML(in);
   					NodeList l = doc.getDocumentElement().getChildNodes();
   					for (int i = 0; i < l.getLength(); ++i)
   					{
   						Node node = l.item(i);
   						if (node instanceof Element)
   						{
   							Element element = (Element) node;
   							String type = element.getNodeName();
   							if (type.equalsIgnoreCase("pack"))
   							{
   								if (element.hasAttribute("version"))
   								{
   									if (element.hasAttribute("url"))
   									{
   										if (element.getAttribute("version").equals("1.0"))
   										{
   											// A later qualifying pack element replaces url, unless
   											// an earlier one had a 32-character md5, which ends
   											// the scan even when that value fails to parse.
   											url = new URL(element.getAttribute("url"));
   		            						if (element.hasAttribute("md5"))
   		            						{
   		            							String md5Str = element.getAttribute("md5");
   		            							if (md5Str.length() == 32)
   		            							{
   		            								try
   		            								{
	   		            								md5 = new byte[16];
	   		            								for (int j = 0; j < 16; ++j)
	   		            								{
	   		            									// Each pair of hex characters becomes one byte: j=0
	   		            									// reads characters 0-1 and j=15 reads characters
	   		            									// 30-31; "ff" parses to 255, and the byte cast keeps
	   		            									// it as -1.
	   		            									md5[j] = (byte) Integer.parseInt(md5Str.substring(j << 1, (j + 1) << 1), 16);
	   		            								}
   		            								}
   		            								catch (NumberFormatException e)
   		            								{
   		            									md5 = null;
   		            									Main.logger().warn("Malformed 'pack' element in bgm packs XML - invalid 'md5' attribute: " + element.toString(), e);
   		            								}
   		            								break;
   		            							}
   		            							else Main.logger().warn("Malformed 'pack' element in bgm packs XML - invalid 'md5' attribute: " + element.toString());
   		            						}
   										}
   									}
   									else Main.logger().warn("Malformed 'pack' element in bgm packs XML - missing 'url' attribute: " + element.toString());
   								}
   								else Main.logger().warn("Malformed 'pack' element in bgm packs XML - missing 'version' attribute: " + element.toString());
   							}
   						}
   					}
   					this.state = State.DOWNLOADING_PACK;
   					FileUtils.closeSafe(in);
   					in = null;
    				// A cancel during the lookup stops here; the input handler has already set
    				// state to CANCELED.
    				if (canceled) return;
    				if (url != null)
    				{
    					boolean download = true;
   						boolean link = true;
    					String fileName = "(1.0) Metroid Cubed 4 Background Loops.zip";
    					File source = new File(FileSystemView.getFileSystemView().getDefaultDirectory(), "MC4 cache/" + fileName);
    					source.getParentFile().mkdirs();
						ResourcePackRepository packRepository = this.field_146297_k.func_110438_M();
						File file = new File(packRepository.func_110612_e(), fileName); 
						// link and download start true; an installed file turns both off, and only
						// an MD5 mismatch turns them back on. Without a reference MD5, any
						// installed file is accepted as is.
						if (file.exists())
						{
							this.state = State.VERIFIYING_EXISTING_FILE;
							link = false;
							download = false;
							if (md5 != null)
	            			{
		  						// packSize is set so the progress line shows during verification,
		  						// and it is zeroed afterwards.
		  						this.packSize = (int) file.length();
		                    	this.downloadedSize = 0;
		  						in = new FileInputStream(file);
		  						MessageDigest digest = MessageDigest.getInstance("MD5");
		                        // Reads in 1 MiB chunks and adds each count to downloadedSize for
		                        // the progress line.
		                        byte[] data = new byte[1048576];
		                        int read;
		                        while ((read = in.read(data)) > 0)
		                        {
		                        	this.downloadedSize += read;
		                            digest.update(data, 0, read);
		                        }
		                    	FileUtils.closeSafe(in);
		                        byte[] got = digest.digest();
		                        for (int i = 0; i < got.length; ++i)
		                        {
		                        	// The first differing byte logs both digests and requests a
		                        	// new link and a cache check.
		                        	if (got[i] != md5[i])
		    						{
		                        		Main.logger().warn("Invalid MD5 for installed BGM pack, was " + convertByteArrayToHexString(got) + ", should be " + convertByteArrayToHexString(md5));
		     							link = true;
		     							download = true;
		     							break;
		    						}
		   						}
		   						if (!download) Main.logger().info("BGM pack in instance MD5 passed! no action required.");
		   						this.packSize = 0;
	            			}
						}
						
						if (download)
						{
							// An existing cache file is used unless its MD5 mismatches; link keeps
							// its value from above, so a verified cache is linked only when the
							// installed file was missing or bad.
							if (source.exists())
							{
								this.state = State.VERIFIYING_EXISTING_CACHE;
								download = false;
								
								if (md5 != null)
		            			{
		  							this.packSize = (int) source.length();
		                        	this.downloadedSize = 0;
		  							in = new FileInputStream(source);
		  							MessageDigest digest = MessageDigest.getInstance("MD5");
		                            byte[] data = new byte[1048576];
		                            int read;
		                            while ((read = in.read(data)) > 0)
		                            {
		                            	this.downloadedSize += read;
		                                digest.update(data, 0, read);
		                            }
		                            FileUtils.closeSafe(in);
		                            byte[] got = digest.digest();
		                            for (int i = 0; i < got.length; ++i)
		                            {
		                            	if (got[i] != md5[i])
		    							{
		     								Main.logger().warn("Invalid MD5 for cached BGM pack, was " + convertByteArrayToHexString(got) + ", should be " + convertByteArrayToHexString(md5));
		     								download = true;
		     								break;
		    							}
		                            }
		                            if (!download) Main.logger().info("BGM pack in cache MD5 passed! will be linked to instance.");
		                            this.packSize = 0;
		            			}
							}
						}
						// Stays true when no download ran, so cached or installed files go on to
						// linking and enabling.
						boolean downloadPassed = true;
						if (download)
						{
           					in = url.openStream();
    						out = new FileOutputStream(source);
 							MessageDigest digest = MessageDigest.getInstance("MD5");
 							byte[] data = new byte[1024];
                        	this.downloadedSize = 0;
                        	try
                        	{
                        		// The total comes from a separate request; if that fails, packSize
                        		// is 0 and only the downloaded count is shown.
                        		this.packSize = getFileSize(url);
                        	}
                        	catch (IOException e)
                        	{
                        		this.packSize = 0;
                        	}
                            int read;
                            while ((read = in.read(data)) > 0)
                            {
                                // A cancel during the download closes both streams and returns
                                // without changing state, since state is already CANCELED.
                                if (canceled)
                                {
                                	FileUtils.closeSafe(in);
                                	FileUtils.closeSafe(out);
                                	return;
                                }
                                this.downloadedSize += read;
                                out.write(data, 0, read);
                                digest.update(data, 0, read);
                            }
   							FileUtils.closeSafe(in);
       						FileUtils.closeSafe(out);
       						byte[] got = digest.digest();
							// Without a reference MD5 the download is accepted and only its digest
							// is logged.
							if (md5 != null)
							{
								for (int i = 0; i < got.length; ++i)
								{
									if (got[i] != md5[i])
									{
										downloadPassed = false;
										Main.logger().warn("Invalid MD5 for BGM pack, was " + convertByteArrayToHexString(got) + ", should be " + convertByteArrayToHexString(md5));
										// A mismatch ends in FAILED and skips saving the config
										// flag, linking and enabling.
										this.state = State.FAILED;
										enable = false;
										break;
									}
								}
							}
							else Main.logger().warn("Did not have reference MD5 for BGM pack - MD5 of downloaded file is " + convertByteArrayToHexString(got));
						}
						
						if (downloadPassed)
						{
							ConfigClientOptions.INSTANCE.bgmNeedsDownload.val = false;
							ConfigClientOptions.INSTANCE.saveConfig();
							if (link)
							{
								// The existing target is deleted first because Files.createLink
								// fails when the target exists. The code falls back from a hard
								// link to a symbolic link to a copy; an error from the copy
								// reaches the outer catch and ends in FAILED.
								if (file.exists()) file.delete();
								try
								{
									Files.createLink(file.toPath(), source.toPath());
								}
								catch (UnsupportedOperationException | SecurityException | IOException e)
								{
									Main.logger().warn("Could not create hard link - falling back to symbolic link.", e);
									try
									{
										Files.createSymbolicLink(file.toPath(), source.toPath());
									}
									catch (UnsupportedOperationException | SecurityException | IOException e2)
									{
										Main.logger().warn("Could not create symbolic link - falling back to copy method.", e2);
										Files.copy(source.toPath(), file.toPath());
									}
								}
							}
						}
						if (enable)
						{
							this.state = State.ENABLING_PACK;
							// The name is matched against each repository entry's toString in
							// update.
							this.enable = file.getName() + ":zip";
						}
    					else if (downloadPassed) this.state = State.SUCCEEDED;
    				}
    				else
    				{
        				Main.logger().warn("Could not grab BGM pack URL for version1.0");
       					this.state = State.FAILED;
    				}
   	         	}
   	         	catch (Throwable e)
   	         	{
   	         		// Any error, including from linking or copying, closes both streams and ends
   	         		// in FAILED, which starts the fade-out.
   	         		Main.logger().error("Couldn't download BGM resource pack", e);
  					FileUtils.closeSafe(in);
					FileUtils.closeSafe(out);
   					this.state = State.FAILED;
   	         	}
    		}).start();
    	}
    	else if (this.state.isEnd)
    	{
    		// At an end state the cancel button is removed and fade drops by FADE_AMOUNT on each
    		// update; at 0 or below, prev is passed to the client's func_147108_a.
    		if (this.cancel != null)
    		{
    			this.field_146292_n.remove(this.cancel);
    			this.cancel = null;
    		}
    		if ((this.fade -= FADE_AMOUNT) <= 0F)
    		{
    			this.field_146297_k.func_147108_a(prev);
    		}
    	}
    	else if (this.enable != null)
    	{
			// Runs on the update path after the worker sets enable. If no enabled entry matches
			// the name, the entry is looked up among all entries and appended to a copy of the
			// enabled list, which is then passed back to the repository.
			ResourcePackRepository resourcepackrepository = this.field_146297_k.func_110438_M();
            resourcepackrepository.func_110611_a();
            List<ResourcePackRepository.Entry> enabledPacks = Lists.newArrayList(resourcepackrepository.func_110613_c());
            if (!enabledPacks.stream().anyMatch(e -> e.toString().equals(this.enable)))
            {
            	ResourcePackRepository.Entry entry = resourcepackrepository.func_110609_b().stream().filter(e -> e.toString().equals(this.enable)).findFirst().orElse(null);
            	if (entry != null)
            	{
            		enabledPacks.add(entry);
            		resourcepackrepository.func_148527_a(enabledPacks);
            		this.field_146297_k.field_71474_y.field_151453_l.clear();
            		this.field_146297_k.field_71474_y.field_183018_l.clear();
                    for (ResourcePackRepository.Entry packEntry : enabledPacks)
                    {
                    	this.field_146297_k.field_71474_y.field_151453_l.add(packEntry.func_110515_d());
                        // Every enabled entry's func_110515_d value goes into the first option
                        // list; only entries whose func_183027_f is not 3 go into the second.
                        if (packEntry.func_183027_f() != 3) this.field_146297_k.field_71474_y.field_183018_l.add(packEntry.func_110515_d());
                    }
                    this.field_146297_k.field_71474_y.func_74303_b();
                    this.field_146297_k.func_110436_a();
            	}
            	else
            	{
            		Main.logger().warn("Could not enable BGM pack - not found in list of valid packs.");
            		this.state = State.FAILED;
            	}
            }
            // Cleared whether or not the entry was found, so this branch runs once; state becomes
            // SUCCEEDED unless it was marked FAILED above.
            this.enable = null;
    		if (this.state != State.FAILED) this.state = State.SUCCEEDED;
    	}
    }
    
    @Override
    public void func_146280_a(Minecraft mc, int width, int height)
    {
    	// prev gets the same client and size, since it is drawn underneath.
    	prev.func_146280_a(mc, width, height);
    	super.func_146280_a(mc, width, height);
    }

    @Override
    public void func_73863_a(int mx, int my, float partial)
    {
    	// prev is drawn with the mouse at Integer.MIN_VALUE on both axes, a point far off screen.
    	prev.func_73863_a(Integer.MIN_VALUE, Integer.MIN_VALUE, partial);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0F, 0F, 1F);
        GlStateManager.func_179092_a(516, 0.0F);
    	GlStateManager.func_179147_l();
        GlStateManager.func_179131_c(0F, 0F, 0F, this.fade * 0.5F);
        GlStateManager.func_179140_f();
        GlStateManager.func_179106_n();
        GlStateManager.func_179090_x();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        // Mode 7 (GL_QUADS) with four vertices at the screen corners draws one rectangle over the
        // whole screen, tinted with the colour set above, whose alpha is half of fade.
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        bufferbuilder.func_181662_b(0.0D, this.field_146295_m, 0.0D).func_181675_d();
        bufferbuilder.func_181662_b(this.field_146294_l, this.field_146295_m, 0.0D).func_181675_d();
        bufferbuilder.func_181662_b(this.field_146294_l, 0.0D, 0.0D).func_181675_d();
        bufferbuilder.func_181662_b(0.0D, 0.0D, 0.0D).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1F, 1F, 1F, this.fade);

        super.func_73863_a(mx, my, partial);
        
        // Alpha byte for the text colour: fade 1.0 gives 255 << 24. A fade small enough to round
        // to 0 skips the text.
        int fadeC = ((int) (this.fade * 255F)) << 24;
        if (fadeC != 0)
        {
            GlStateManager.func_179109_b(0F, 0F, 1F);
            
            State state = this.state;
        	// While STARTING, the countdown is shown rounded up in units of 20 updates: startup 60
        	// gives (60+19)/20 = 3, and startup 1 gives 1.
        	String str = state == State.STARTING
        			? Translator.format(state.translateKey, (this.startup + 19) / 20)
        			: Translator.translate(state.translateKey);

            int w = this.field_146289_q.func_78256_a(str);
            this.func_73731_b(this.field_146289_q, str, (this.field_146294_l - w) / 2, this.field_146295_m / 2 - 10, fadeC | 0xFFFFFF);
            	
		
			// && binds tighter than ||, so the progress line always shows while downloading, but
			// during the verify states only when packSize > 0.
			if (state == State.DOWNLOADING_PACK || (state == State.VERIFIYING_EXISTING_FILE || state == State.VERIFIYING_EXISTING_CACHE) && this.packSize > 0)
			{
            	// Copied into locals so the line is built from one reading of values the worker
            	// keeps changing.
            	int packSize = this.packSize;
            	int downloadedSize = this.downloadedSize;
            	str = toSizeString(downloadedSize);
            	if (packSize > 0) str += "/" + toSizeString(packSize);
            	w = this.field_146289_q.func_78256_a(str);
                this.func_73731_b(this.field_146289_q, str, (this.field_146294_l - w) / 2, this.field_146295_m / 2 + 10, fadeC | 0xFFFFFF);
			}
        }
        GlStateManager.func_179121_F();
    }
    
    public static String toSizeString(int fileSize)
    {
    	// Unit thresholds, for example: 5,000 gives "5000b", 5,000,000 / 1024 gives "4882kb", and
    	// 20,000,000 / 1048576 gives "19mb".
    	if (fileSize < 10_000) return Integer.toString(fileSize) + "b";
    	else if (fileSize < 10_240_000) return Integer.toString(fileSize / 1024) + "kb";
    	else if (fileSize < 1_895_825_408) return Integer.toString(fileSize / 1048576) + "mb";
    	else return Integer.toString(fileSize / 1073741824) + "gb";
    }
    
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
        // Button 101 sets canceled for the worker to see and sets state to CANCELED, which starts
        // the fade-out on the next update.
        case 101:
			this.canceled = true;
    		this.state = State.CANCELED;
        	break;
		default:
			break;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        // Key code 1 cancels the same way as the button; all other keys are ignored, because the
        // superclass is not called.
        if (keyCode == 1)
        {
        	this.canceled = true;
    		this.state = State.CANCELED;
        }
    }
    
    /**
     * Each state's key is prefixed under gui.mc4.bgm_download. isEnd marks the three terminal
     * states, which remove the cancel button and fade back to prev.
     */
    public static enum State
    {
    	STARTING("starting", false),
    	GRABBING_PACK_URL("lookup", false),
    	VERIFIYING_EXISTING_FILE("verification.file", false),
    	VERIFIYING_EXISTING_CACHE("verification.cache", false),
    	DOWNLOADING_PACK("download", false),
    	ENABLING_PACK("enable", false),
    	SUCCEEDED("success", true),
    	FAILED("failure", true),
    	CANCELED("canceled", true);
    	
    	public final String translateKey;
    	public final boolean isEnd;
    	
    	private State(String translateKey, boolean isEnd)
    	{
    		this.translateKey = "gui.mc4.bgm_download." + translateKey;
    		this.isEnd = isEnd;
    	}
    }
}
