/*
 * Wraps Windows native services for the desktop application through JNIWrapper: drive-type checks,
 * registry reads, file-type handler and icon lookup, shell shortcuts, native window styling,
 * dialogs and process launching. Registry access goes through getRegistryValue and
 * getRegistryDefault, and several local-machine lookups are cached in static flag and value fields
 * so each key is probed once per run. initialize must run first: it sets native library paths,
 * migrates start-up files, may register file associations, records whether the system look and
 * feel is in use, starts the poll timer and creates the engine that getEngineValues and
 * isEngineEnabled depend on. The timer's StateMonitor reports window focus to Environment and
 * turns key presses into ExtraButtonListener callbacks.
 */
package com.evnorex.personal.system;

import com.jniwrapper.DefaultLibraryLoader;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Int16;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.gdi.Region;
import com.jniwrapper.win32.io.FileSystem;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.jniwrapper.win32.shell.FileTypeAssociation;
import com.jniwrapper.win32.shell.ShellFolder;
import com.jniwrapper.win32.shell.ShellIcon;
import com.jniwrapper.win32.shell.ShellLink;
import com.jniwrapper.win32.system.Kernel32;
import com.jniwrapper.win32.ui.SystemParametersInfo;
import com.jniwrapper.win32.ui.User32;
import com.jniwrapper.win32.ui.WindowMessage;
import com.jniwrapper.win32.ui.WindowMessageListener;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.WindowTools;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.ui.dialogs.OpenSaveFileDialog;
import com.jniwrapper.win32.ui.dialogs.SelectFolderDialog;
import com.evnorex.common.image.ImageUtils;
import com.evnorex.core.search.engine.context.EngineContext;
import com.evnorex.core.util.StringUtil;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.files.FileHelper;
import com.evnorex.personal.util.FileUtils;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.ui.event.EventQueueHook;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.IconRegistry;
import com.evnorex.personal.view.frames.TitleBarFrame;
import unnamed.XorStringDecoder;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SystemIntegration
{
    /**
     * Slf4j logger component
     */
    final static Logger logger = LoggerFactory.getLogger (SystemIntegration.class);
    
    // -------------------------------------------------------------------------
    //  Global constants
    // -------------------------------------------------------------------------

    public static final int EVENT_CODE_A = 17;
    
    public static final int EVENT_CODE_B = 5;
    
    public static final int EVENT_CODE_C = 16;
    
    public static final int EVENT_CODE_D = 6;   

    public static final int EVENT_CODE_E = 18;
    
    public static final int EVENT_CODE_F = 1;

    /**
     * Hot key (win32) handle used over native Win32 code
     */
    public static Wnd.HotKey hotKey;

    public static final int KEY_GROUP_ONE = 2;

    public static final int KEY_GROUP_TWO = 4;

    public static final int KEY_GROUP_THREE = 3;

	/**
	 * Native function used to query the state of a specified key
	 */
    static Function keyStateFunction = null;
    
    /**
     * Poll timer, freq used to poll for key/window state
     */
    private static Timer pollTimer;
    
    /**
     * Stored engine
     */
    static com.evnorex.search.web.engine.Engine engine = null;

    /*
     * Various configurable variables
     */
    private static String localMachineString;
    /**
     * Delay in milliseconds between StateMonitor ticks, given to the Swing Timer in
     * startPollTimer; each tick also restarts the timer, so ticks are at least this far apart.
     */
    private static int pollDelay = 125;
    /**
     * StateMonitor checks window focus only on ticks whose count is a multiple of this; with 1,
     * every tick past the threshold qualifies.
     */
    private static int checkInterval = 1;
    /**
     * Ticks that must pass before focus checks begin: with 125 ms ticks the first check is on tick
     * 81, roughly 10 seconds after the timer starts.
     */
    private static int checkThreshold = 80;
    
    /**
     * Set by initialize when the requested look and feel is the platform's own; installEventQueue
     * pushes its hook only when this is true, so it has an effect only after initialize.
     */
    private static boolean systemLookAndFeel = false;
    /**
     * Event listeners registered for extra buttons
     */
    private static Vector<ExtraButtonListener> buttonListeners = new Vector<ExtraButtonListener>();
    
    private static final String registryKeyName = XorStringDecoder.decodeXor(""); 
    
    /**
     * HWND cache mapped to widget
     */
    private static HashMap<Object, Long> windowHandles = new HashMap<>();
    
    /**
     * Path cache mapped to application path for file extension
     */
    private static Hashtable<String, String> pathCache = new Hashtable<String, String>();
    
    /**
     * Local machine registry value checked flag
     */
	private static boolean localMachineValueChecked = false;
	/**
	 * Result of the one-time existence check in hasLocalMachineValue; localMachineValue then holds
	 * that key's default value, or stays null when the key is absent.
	 */
	private static boolean localMachineExists = false;
	private static String localMachineValue = null;
	
	/**
	 * Local machine registry entry checked flag
	 */
	private static boolean localMachineChecked;
	/**
	 * Filled by hasLocalMachineEntry; when true, localMachineString holds the path that
	 * getLocalMachineFile returns and initialize creates the engine.
	 */
	private static boolean localMachineEntry;

	/**
	 * Local machine registry host value checked flag
	 */
	private static boolean hostChecked;
	/**
	 * localMachineFlag records whether the host key exists; localMachineHost is its first value,
	 * given a fixed suffix if missing, followed by its second value.
	 */
	private static boolean localMachineFlag;
	private static String localMachineHost;

	// -------------------------------------------------------------------------
	//  Static methods
	// -------------------------------------------------------------------------
    
	public static boolean isUsableDrive (String path)
	{
		// The drive root is the path up to and including the first separator, and a path without
		// one is rejected; a first separator at index 2 gives a root of the first three
		// characters.
		int pos = path.indexOf (Environment.SEPARATOR);
		if (pos != -1)
		{
			final String driveRoot = path.substring (0, pos+1);
			final File root = new File (driveRoot);
			// Remote, unknown and rootless drives are not usable
			final FileSystem.DriveType type = FileSystem.getDriveType(root);
            // Only remote, unknown and root-less drives are refused, so fixed, removable and other
            // drive types all count as usable.
            if (type == FileSystem.DriveType.REMOTE || 
                    type == FileSystem.DriveType.UNKNOWN || 
                        type == FileSystem.DriveType.NO_ROOT_DIR)
            {
                return false;
            }
			return true;
		} else
		{
			return false;
		}
	}
	
	public static boolean isRemoteDrive (final String path)
	{
		// Same root extraction as isUsableDrive; a path without a separator is reported as not
		// remote.
		final int pos = path.indexOf (Environment.SEPARATOR);
		if (pos != -1)
		{
			final String root = path.substring (0, pos+1);
			if (FileSystem.getDriveType (new File (root)) == FileSystem.DriveType.REMOTE)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True only when the directory read from the user registry exists on disk; getInstallDirectory
	 * substitutes the default path when the registry has no value.
	 */
	public static boolean isInstallFilePresent()
	{
		File install;

		if ((install = new File (getInstallDirectory())) != null)
		{
		    if (install.exists())
		    {
		        return true;
		    }
		}
		return false;
	}
	
	
	public static boolean isRemovableDrive (final String path)
	{
		final int pos = path.indexOf (Environment.SEPARATOR);
		if (pos != -1)
		{
		    final String root = path.substring (0, pos+1);
			final File newRoot = new File (root);
			try
			{
				final FileSystem.DriveType type = FileSystem
						.getDriveType (newRoot);
				if (type == FileSystem.DriveType.REMOVABLE)
				{
					return true;
				}
			} catch (Exception ex)
			{
			    logger.error (XorStringDecoder.decodeXor(""), ex);
			}
		}
		return false;
	}
	
    /**
     * Rejects null names and names containing a comma, drops one leading prefix character when
     * present and lowercases the rest before looking it up under the current-user hive.
     */
    public List listUserSubkeys (String regKeyName)
	{
		final List list = new ArrayList();
		if (regKeyName == null || regKeyName.indexOf (',') != -1)
		{
			return null;
		}
		if (regKeyName.startsWith (XorStringDecoder.decodeXor("")))
		{
			regKeyName = regKeyName.substring (1);
		}
		regKeyName = regKeyName.toLowerCase();
		RegistryKey key = null;
		try
		{
			if (!RegistryKey.CURRENT_USER.exists (XorStringDecoder.decodeXor("") + regKeyName + XorStringDecoder.decodeXor("")))
			{
				logger.warn (XorStringDecoder.decodeXor("") + regKeyName);
				return null;
			}
			key = RegistryKey.CURRENT_USER.openSubKey (XorStringDecoder.decodeXor("") + regKeyName);
			final List subkeys = key.getSubkeys ();
			// The parent key is closed as soon as its children are listed; each child is wrapped
			// and then closed straight away.
			key.close ();
			if (subkeys == null)
			{
				return null;
			}
			for (int pos = 0; pos < subkeys.size(); pos++)
			{
				final RegistryKey child = (RegistryKey) subkeys.get (pos);
				if (child != null)
				{
					// RegistryKeyInformation is a non-static inner class, so it can only be built
					// with this instance as its outer object, which is why this method is not
					// static.
					final RegistryKeyInformation registryKey = new RegistryKeyInformation (child);
					list.add (registryKey);
					child.close ();
				}
			}
		} catch (Exception ex)
		{
			logger.error (XorStringDecoder.decodeXor(""), ex);
		}
		return null;
	}
	
	/**
	 * Writes newValue under valueName either in the named subkey, which is opened and closed
	 * again, or directly on root when subKey is null.
	 */
	private static String setRegistryValue (final RegistryKey root, final String subKey, final String valueName, final String newValue)
	{
		RegistryKey key = null;
		RegistryKeyValues info = null;
		String value = null;

		if (subKey != null)
		{
			key = root.openSubKey (subKey);
			info = key.values();
			info.put (valueName, newValue);
			key.close();
		} else
		{
			info = root.values();
			info.put (valueName, newValue);
		}
		return value;
	}

    /**
     * Same name checks as listUserSubkeys, plus a name left empty after stripping the prefix is
     * rejected; the lookup is made under the classes root.
     */
    public List listClassSubkeys (String regKeyName)
	{
		List list = new ArrayList();
		if (regKeyName != null && regKeyName.indexOf (',') == -1)
		{
			if (regKeyName.startsWith (XorStringDecoder.decodeXor("")))
			{
				regKeyName = regKeyName.substring (1);
			}
			if (regKeyName.length() == 0)
			{
				return null;
			}
			regKeyName = regKeyName.toLowerCase();
			try
			{
				if (!RegistryKey.CLASSES_ROOT.exists (XorStringDecoder.decodeXor("") + regKeyName))
				{
					logger.warn (XorStringDecoder.decodeXor("") + regKeyName);
					return null;
				}
				RegistryKey key = null;
				List subkeys;
				// Prefer the direct child path under the extension's own key when it exists.
				if (RegistryKey.CLASSES_ROOT.exists (XorStringDecoder.decodeXor("") + regKeyName + XorStringDecoder.decodeXor("")))
				{
					key = RegistryKey.CLASSES_ROOT.openSubKey (XorStringDecoder.decodeXor("") + regKeyName + XorStringDecoder.decodeXor(""));
				} else
				{
					// Otherwise follow the key named by the default value
					final String keyName = getRegistryDefault (RegistryKey.CLASSES_ROOT, XorStringDecoder.decodeXor("") + regKeyName);
					key = RegistryKey.CLASSES_ROOT.openSubKey (keyName + XorStringDecoder.decodeXor(""));
				}
				subkeys = key.getSubkeys ();
				key.close ();
				if (subkeys == null)
				{
					return null;
				}
				for (int pos = 0; pos < subkeys.size(); pos++)
				{
					final RegistryKey child = (RegistryKey) subkeys.get (pos);
					if (child != null)
					{
						final RegistryKeyInformation registryKey = new RegistryKeyInformation (child);
						list.add (registryKey);
						child.close ();
					}
				}
			} catch (Exception ex)
			{
				// An exception part-way through is logged and the entries gathered so far are
				// still returned, so a caller can receive a partial list.
				logger.error (XorStringDecoder.decodeXor(""), ex);
			}
		} else
		{
			return null;
		}
		return list;
	}
	
	/**
	 * Tests the high bit (0x8000) of the 16-bit result of a User32 function for the given key
	 * code; the function is looked up once and kept in keyStateFunction for all later calls.
	 */
	public static boolean isKeyDown (final long vKey)
	{
		Int16 ret = new Int16 ();
		final int mask = 0x8000;
		if (keyStateFunction == null)
		{
			keyStateFunction = User32.getInstance().getFunction (XorStringDecoder.decodeXor(""));
		}
		keyStateFunction.invoke (ret, new Int (vKey));
		return (ret.getValue () & mask) != 0 ? true : false;
	}

 	/**
 	 * Install directory as stored in the current-user registry, with a leading environment
 	 * variable expanded, or the default path when the value is unset.
 	 */
 	public static String getInstallDirectory()
    {
		return getUserRegistryValue (XorStringDecoder.decodeXor(""));
	}


	/** Returns the cached or registry-resolved handler path for a file type, or null if none */
	public static String resolveFileAssociation (String fileType)
	{
		// Arguments are normalised before the cache lookup: null or comma-containing types give
		// null, one leading prefix character is dropped and the rest lowercased, so two spellings
		// of one extension share a cache entry.
		if (fileType == null || fileType.indexOf (',') != -1)
		{
			return null;
		}
		if (fileType.startsWith (XorStringDecoder.decodeXor("")))
		{
			fileType = fileType.substring (1);
		}
		fileType = fileType.toLowerCase ();

		// Check the in-memory association cache
		String path;
		// A cache hit returns at once; an empty cached entry is reported as null, so a negative
		// answer is remembered as well.
		path = pathCache.get (fileType);
		if (path != null)
		{
			if (path.length () == 0)
			{
				return null;
			} else
			{
				return path;
			}
		}
		path = null;
		try
		{
            // First source: the per-user choice under the current-user hive, whose stored program
            // id is then looked up in the classes root.
            String key = XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor("");
			if (RegistryKey.CURRENT_USER.exists (key))
			{
			    String progid = getRegistryValue (RegistryKey.CURRENT_USER, key, XorStringDecoder.decodeXor(""));
				if (progid != null)
				{
					if (RegistryKey.CLASSES_ROOT.exists (progid + XorStringDecoder.decodeXor("")))
					{
						path = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
								progid + XorStringDecoder.decodeXor(""));
					}
					// When the program id yields no path, or one equal to either of two fixed
					// strings, two alternative subkeys of the program id are tried, each naming a
					// further key whose default value holds the path.
					if (path == null || path.equals (XorStringDecoder.decodeXor("")) || path.equals (XorStringDecoder.decodeXor("")))
					{
						if (RegistryKey.CLASSES_ROOT.exists (progid + XorStringDecoder.decodeXor("")))
						{
	                        final String substKey = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
	                                progid + XorStringDecoder.decodeXor(""));
	                        path = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
	                                XorStringDecoder.decodeXor("") + substKey + XorStringDecoder.decodeXor(""));
						} else if (RegistryKey.CLASSES_ROOT.exists (progid + XorStringDecoder.decodeXor("")))
						{
	                        final String substKey = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
	                                progid + XorStringDecoder.decodeXor(""));
                            path = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
                                    XorStringDecoder.decodeXor("") + substKey + XorStringDecoder.decodeXor("") + progid + XorStringDecoder.decodeXor(""));
						}
					}
				}
			}
			if (path != null)
			{
	            logger.info (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor(""));
	        }  else
			{
				// Second source, used only when the per-user lookup found nothing: the extension
				// key under the classes root itself.
				if (!RegistryKey.CLASSES_ROOT.exists (XorStringDecoder.decodeXor("") + fileType))
				{
		            logger.info (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor(""));
				} else
				{
			    	// A direct child of the extension key is tried first; otherwise the class name
			    	// the extension points to is read and the path is looked for under that class.
			    	if (RegistryKey.CLASSES_ROOT.exists (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor("")))
			    	{
			    		path = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
			    				XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor(""));
			    	} else
				    {
	                    final String fileTypeKey = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
	                            XorStringDecoder.decodeXor("") + fileType);
	                    logger.info (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor("") + fileTypeKey);
	                    if (RegistryKey.CLASSES_ROOT.exists (fileTypeKey + XorStringDecoder.decodeXor("")))
	                    {
	                    	path = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
	                    			fileTypeKey + XorStringDecoder.decodeXor(""));
	                    }
			    		// If still empty, try the mapped entry of the file type key
			    		if (path == null || path.equals (XorStringDecoder.decodeXor("")) || path.equals (XorStringDecoder.decodeXor("")))
			    		{
			    			// map is the name read from one of two subkeys of the class; it is
			    			// only followed when the key it forms actually exists.
			    			String map = null;
			    			if (RegistryKey.CLASSES_ROOT.exists (fileTypeKey + XorStringDecoder.decodeXor("")))
			    			{
			    				map = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
			    						fileTypeKey + XorStringDecoder.decodeXor(""));
			    			} else if (RegistryKey.CLASSES_ROOT.exists (fileTypeKey + XorStringDecoder.decodeXor("")))
			    			{
			    				map = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
			    						fileTypeKey + XorStringDecoder.decodeXor(""));
			    			} 
			    	         // we gave up if there was no mapped entry, and no alternate entry
			    			if (map != null && RegistryKey.CLASSES_ROOT.exists (XorStringDecoder.decodeXor("") + map + XorStringDecoder.decodeXor("")))
			    			{
			    				path = getRegistryDefault (RegistryKey.CLASSES_ROOT, 
			    						XorStringDecoder.decodeXor("") + map + XorStringDecoder.decodeXor(""));
			    			}
			    		}
				    }
					if (path != null)
					{
			            logger.info (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor(""));
					}
				}
			}
			logger.info (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor("") + path);
		} catch (Exception ex)
		{
			// Any registry failure discards whatever was found so far, and the fallback below
			// supplies the result instead.
			logger.error (XorStringDecoder.decodeXor("") + fileType, ex);
			path = null;
		}
        // Rewrites one fixed substring throughout the resolved text before the leading variable is
        // expanded.
        path = StringUtil.replace (path, XorStringDecoder.decodeXor(""),
                    XorStringDecoder.decodeXor(""));
        // Expand an environment variable at the start of the path
        if (path != null && path.startsWith (XorStringDecoder.decodeXor("")))
        {
        	// The variable name runs from index 1 up to the next marker: with markers at 0 and 5
        	// the name is characters 1 to 4 and the text after index 5 is appended to its value.
        	// With no closing marker the path is dropped and the default below is used.
        	final int pos = path.indexOf (XorStringDecoder.decodeXor(""), 1);
        	if (pos == -1)
        	{
        		logger.error (XorStringDecoder.decodeXor("") + fileType + XorStringDecoder.decodeXor("") + path);
        		path = null;
        	} else
        	{
        		final String rest = path.substring (pos+1);
        		final String replace = path.substring (1, pos);
        		final String value = Environment.resolveEnvironmentVariable(replace);
        		path = value + rest;
        	}
        }
        // With nothing resolved, the default engine name plus a fixed suffix is used, so path is
        // non-null from here on.
        if (path == null)
        {
        	path = AppContext.getDefaultEngineName() + XorStringDecoder.decodeXor("");
        }
        // If a full path reference not embedded, prepend the data path
        if (path.length() > 0 && path.indexOf (XorStringDecoder.decodeXor("")) == -1)
        {
            path = getDataDirectoryWithSep() + XorStringDecoder.decodeXor("") + path;
        }
		// The final value is cached under the normalised type, so later calls for it skip the
		// registry; nothing in this class removes cache entries.
		pathCache.put (fileType, path);

		if (path.length () == 0)
		{
			return null;
		} else
		{
			return path;
		}
	}

	/**
	 * An iconSize of -1 lets ShellIcon pick its own size; the BufferedImage is flushed once it has
	 * been converted into the returned AWT image.
	 */
	public static Image getFileIcon (final File fileName, final int iconSize)
	{
		ShellIcon icon = null;
		if (iconSize == -1)
		{
			icon = new ShellIcon (fileName);
		} else
		{
			icon = new ShellIcon (fileName, iconSize);
		}
		final BufferedImage buf = icon.toImage ();
		final Image nativeImage = ImageUtils.toAwtImage (buf);
		buf.flush();
		return nativeImage;
	}

	/**
	 * Walks every top-level class key whose name passes a prefix test, searches one or two levels
	 * below it for matching keys and hands each match, with the top-level key and its name, to
	 * applyIconOverride, which fills IconRegistry.
	 */
	public static void scanClassesRoot ()
	{
		try
		{
			final List subkeys = RegistryKey.CLASSES_ROOT.getSubkeys ();
			final Iterator iterator = subkeys.iterator ();
			while (iterator.hasNext())
			{
				RegistryKey key = null;
				RegistryKey surbKey = null;
				// Each top-level key has its own try, so a failure on one key is logged and the
				// scan moves on to the next key.
				try
				{
					key = (RegistryKey) iterator.next();
					final String name = key.getName();
					if (name.startsWith (XorStringDecoder.decodeXor("")) && !name.startsWith (XorStringDecoder.decodeXor("")))
					{
						logger.debug (XorStringDecoder.decodeXor("") + name);
						final List keys = key.getSubkeys();
						final Iterator subiterator = keys.iterator ();
						while (subiterator.hasNext())
						{
							surbKey = (RegistryKey) subiterator.next ();
							final String subName = surbKey.getName ();
							// A child without the expected name is searched one level deeper; a
							// child with that name is used directly.
							if (!subName.equalsIgnoreCase (XorStringDecoder.decodeXor("")))
							{
								// Check the nested subkeys for matching keys
								final List subList = surbKey.getSubkeys ();
								final Iterator it = subList.iterator ();
								while (it.hasNext())
								{
									final RegistryKey subKey = (RegistryKey) it.next();
									if (subKey.getName ().equalsIgnoreCase (XorStringDecoder.decodeXor("")))
									{
										applyIconOverride (subKey, key, name);
									}
									subKey.close ();
								}
							} else
							{
								applyIconOverride (surbKey, key, name);
							}
							// Nulling the handle after a normal close tells the clean-up after the
							// catch which keys are still open.
							surbKey.close ();
							surbKey = null;
						}
					}
					key.close ();
					key = null;
				} catch (Exception e)
				{
					logger.error (XorStringDecoder.decodeXor(""), e);
				}
				// close keys left open when the loop was broken by an exception
				if (key != null)
				{
					key.close ();
				}
				if (surbKey != null)
				{
					surbKey.close ();
				}
			}
		} catch (Exception e)
		{
			logger.error (XorStringDecoder.decodeXor(""), e);
		}
	}

	/**
	 * Fills the caller's rectangle with the desktop work area reported by SPI_GETWORKAREA and
	 * returns that same instance.
	 */
	public static Rectangle getWorkArea (final Rectangle r)
	{
		final Rect rect = new Rect ();
		final Pointer pointer = new Pointer (rect);
		final int SPI_GETWORKAREA = 0x0030;
		SystemParametersInfo.systemParametersInfo (new UInt (SPI_GETWORKAREA), new UInt (0),
				pointer, new UInt (0));
		r.x = rect.getLeftAsInt ();
		r.y = rect.getTopAsInt ();
		r.width = rect.getWidth ();
		r.height = rect.getHeight ();
		return r;
	}

	/**
	 * True only for drives reported as fixed; the file is passed on as given, without the root
	 * extraction the path-based checks perform.
	 */
	public static boolean isFixedDrive (final File root)
	{
	    final FileSystem.DriveType type = FileSystem.getDriveType(root);
		if (type == FileSystem.DriveType.FIXED) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Resolved data directory path, used as prefix for relative handler paths.
	 */
	public static String getDataDirectoryWithSep ()
    {
		// Expands one environment variable and appends a fixed suffix; resolveFileAssociation
		// prefixes handler names that lack a full path with this.
		return Environment.resolveEnvironmentVariable (XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor("");
	}
	
	/**
	 * COM is initialised around the shell link calls; an icon, when given, is set at index 0 on a
	 * fresh ShellLink opened on the shortcut just created. Any exception is logged and reported as
	 * false.
	 */
	public static boolean createShortcut (final File location, final File shortcut, final String title, final File iconLoc)
	{
		try
		{
			ComFunctions.coInitialize();
			ShellLink.createLink(location,shortcut,title);
	        if (iconLoc != null) 
	        {
	            final ShellLink link = new ShellLink(shortcut);
	            link.setIconPath(iconLoc,0);
	        }
			ComFunctions.coUninitialize();
		} catch (Exception ex)
		{
			logger.error(XorStringDecoder.decodeXor(""), ex);
			return false;
		}
		
		// build succeeed if reach here
		
		return true;
	}

    /**
     * Returns a string that represents the install file using the local
     * machine registry value or, if not set, the default path
     *
     * @return String that represents the install file
     */
	public static String getInstallExecutablePath()
    {
		String json = getLocalMachineRegistryValue(XorStringDecoder.decodeXor(""));
		return json + Environment.SEPARATOR + XorStringDecoder.decodeXor("");
	}
	
	/**
	 * Reads a value from the user registry; never returns null
	 */
	public static String getUserRegistryValue (final String valueName)
	{
		String s = null;
		try
		{
			// Reads from one fixed key under the current-user hive; when that key is missing s
			// stays null and the default path is returned.
			String key = XorStringDecoder.decodeXor("");
			if (RegistryKey.CURRENT_USER.exists (key))
			{
				s = getRegistryValue (RegistryKey.CURRENT_USER, key,
						valueName);
				// If no closing marker follows, the substring call throws, the catch logs it and s
				// keeps the unexpanded registry value.
				if (s != null && s.startsWith (XorStringDecoder.decodeXor("")))
				{
					// Expand the leading environment variable
					s = Environment.resolveEnvironmentVariable (s.substring (1, s.indexOf (XorStringDecoder.decodeXor(""), 1)))
								+ s.substring (s.indexOf (XorStringDecoder.decodeXor(""), 1)+1);
				}
			}
		} catch (Exception ex)
		{
			logger.error (XorStringDecoder.decodeXor(""), ex);
		}
		if (s == null)
		{
			s = AppContext.getDefaultPath();
		}
		return s;
	}
	
	/**
	 * Reads one fixed value through getUserRegistryValue, which already substitutes the default
	 * path for a missing value.
	 */
	public static String getUserPathOrDefault ()
	{
		String path;
		if ((path = getUserRegistryValue (XorStringDecoder.decodeXor(""))) == null)
		{
			path = AppContext.getDefaultPath();
		}
		return path;
	}
	
    /**
     * A fixed file name inside the user data path read from the registry.
     */
    public static String getDataFilePath ()
    {
        return getUserDataPath() + Environment.SEPARATOR + XorStringDecoder.decodeXor("");
    }
    
	/**
	 * Null when the host key is absent; the registry is only read once, inside
	 * loadLocalMachineHost.
	 */
	public static String getLocalMachineHost ()
	{
		if (loadLocalMachineHost ())
		{
			return localMachineHost; 	
		} else 
		{
			return null;
		}
	}

	/**
	 * The key is probed once per run: hostChecked is set after the first attempt, and later calls
	 * return the stored flag without touching the registry.
	 */
	public static boolean loadLocalMachineHost ()
	{
		if (hostChecked)
		{
			return localMachineFlag;
		}
		final String key = XorStringDecoder.decodeXor("");
		localMachineFlag = RegistryKey.LOCAL_MACHINE.exists (key);
		if (localMachineFlag)
		{
			localMachineHost = getRegistryValue (RegistryKey.LOCAL_MACHINE, key, XorStringDecoder.decodeXor(""));
			// The suffix is appended only when missing, so the two values end up joined by exactly
			// one copy of it.
			if (!localMachineHost.endsWith (XorStringDecoder.decodeXor("")))
			{
				localMachineHost = localMachineHost + XorStringDecoder.decodeXor("");
			}
			localMachineHost = localMachineHost + getRegistryValue (RegistryKey.LOCAL_MACHINE, key, XorStringDecoder.decodeXor(""));
		}
		hostChecked = true;
		return localMachineFlag;
	}

	/**
	 * Same once-only pattern as loadLocalMachineHost: the first call reads the key's default into
	 * localMachineString, later calls return the cached flag.
	 */
	public static boolean hasLocalMachineEntry ()
	{ 
		if (localMachineChecked)
		{
			return localMachineEntry;
		}
		final String key = XorStringDecoder.decodeXor("");
		localMachineEntry = RegistryKey.LOCAL_MACHINE.exists (key);
		if (localMachineEntry)
		{
			localMachineString = getRegistryDefault (RegistryKey.LOCAL_MACHINE, key);
		}
		localMachineChecked = true;
		return localMachineEntry;
	}

	public static String getLocalMachineFile ()
	{ 
		if (hasLocalMachineEntry ())
		{
			return localMachineString; 	
		} else 
		{
			return null;
		}
	}

	/**
	 * Does nothing when the local-machine entry is missing. The command array holds the
	 * executable, one fixed argument and a third element listing every file's absolute path, each
	 * wrapped in fixed text.
	 */
	public static void launchWithFiles (final File[] files)
	{
		if (hasLocalMachineEntry ())
		{
			try
			{
				final String[] command = new String[3];
				command[0] = getLocalMachineFile ();
				command[1] = XorStringDecoder.decodeXor("");
				command[2] = XorStringDecoder.decodeXor("");
				for (int i = 0; i < files.length; i++)
				{
					// Once the third element holds text, a separator is inserted before each
					// further path.
					if (command[2].length () > 0)
					{
						command[2] = command[2] + XorStringDecoder.decodeXor("");
					}
					command[2] = command[2] + XorStringDecoder.decodeXor("") + files[i].getAbsolutePath ()
							+ XorStringDecoder.decodeXor("");
				}
				// exec returns without waiting for the program; an IOException from launching is
				// logged and shown to the user as a localised error.
				Runtime.getRuntime().exec (command);
				return;
			} catch (IOException ioe)
			{
				logger.error (XorStringDecoder.decodeXor(""), ioe);
				AppContext.showError (Messages.getInstance().getText (XorStringDecoder.decodeXor("")));
			}
		}
	}

	/**
	 * Builds a script line by line, joined with Environment.DELIMITER, with launchAfter written as
	 * 1 or 0 on the third line and the data directory on the fourth, where replaceAll treats its
	 * first argument as a regular expression.
	 */
	public static void updateScriptAndRun (final boolean launchAfter)
	{
		String shell = XorStringDecoder.decodeXor("") + Environment.DELIMITER;
		shell = shell + XorStringDecoder.decodeXor("") + Environment.DELIMITER;
		shell = shell + XorStringDecoder.decodeXor("") + (launchAfter ? "1" : "0") + XorStringDecoder.decodeXor("") + Environment.DELIMITER;
		shell = shell + XorStringDecoder.decodeXor("") +
						(AppContext.getDataDirectory() + Environment.SEPARATOR)
								.replaceAll(XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""));
		shell = shell + XorStringDecoder.decodeXor("");
		try 
		{
			final File script = new File(AppContext.getDataDirectory(),XorStringDecoder.decodeXor(""));
			final FileWriter fw = new FileWriter(script);
			fw.write(shell);
			fw.close();
	 		// The command runs with the data directory as its working directory, where the script
	 		// was just written.
	 		final Process updater = Runtime.getRuntime().exec(XorStringDecoder.decodeXor(""),null, new File(AppContext.getDataDirectory()));
			// waitFor blocks the calling thread until the command exits, and the script is deleted
			// only afterwards; called on the Swing event thread this would freeze the interface
			// for that time.
			updater.waitFor();
			script.delete();
		} catch (Exception e) 
		{
			logger.error(XorStringDecoder.decodeXor(""),e);
		}
	}

	/**
	 * Same once-only pattern as hasLocalMachineEntry, for a different key; the default value is
	 * kept in localMachineValue.
	 */
	public static boolean hasLocalMachineValue ()
	{ 
		if (localMachineValueChecked)
		{
			return localMachineExists;
		}
		final String key = XorStringDecoder.decodeXor("");
		localMachineExists = RegistryKey.LOCAL_MACHINE.exists (key);
		if (localMachineExists)
		{
			localMachineValue = getRegistryDefault (RegistryKey.LOCAL_MACHINE, key);
		}
		localMachineValueChecked = true;
		return localMachineExists;
	}

	public static String getLocalMachineValue ()
	{ 
		if (hasLocalMachineValue ())
		{
			return localMachineValue; 	
		} else 
		{
			return null;
		}
	}

	/**
	 * Reads a value from the local machine registry; never returns null
	 */
	public static String getLocalMachineRegistryValue (final String valueName)
	{
		String s = null;
		try
		{
			// Same lookup and variable expansion as getUserRegistryValue, but under the
			// local-machine hive.
			String key = XorStringDecoder.decodeXor("");
			if (RegistryKey.LOCAL_MACHINE.exists (key))
			{
				s = getRegistryValue (RegistryKey.LOCAL_MACHINE, key, valueName);
				if (s != null && s.startsWith (XorStringDecoder.decodeXor("")))
				{
					// Expand the leading environment variable
					s = Environment.resolveEnvironmentVariable (s.substring (1, s.indexOf (XorStringDecoder.decodeXor(""), 1)))
								+ s.substring (s.indexOf (XorStringDecoder.decodeXor(""), 1)+1);
				}
			}
		} catch (Exception ex)
		{
			logger.error (XorStringDecoder.decodeXor(""), ex);
		}
		if (s == null)
		{
			s = AppContext.getDefaultPath();
		}
		return s;
	}

	/**
	 * User data path read from one fixed value through getUserRegistryValue.
	 */
	public static String getUserDataPath ()
	{
		return getUserRegistryValue (XorStringDecoder.decodeXor(""));
	}
	
	public static long getDiskTotalSize (final String drivePath)
	{
	    return FileSystem.getDiskTotalSize(drivePath);
	}

	public static boolean isForegroundWindow (final Window window, final boolean checkOwnedWindows)
    {
        if (window == null)
        {
            return false;
        }
		// Query a point, then the window handle found for it
		final Function pointFunction = User32.getInstance().getFunction (XorStringDecoder.decodeXor(""));
		final Point point = new Point ();
		final Pointer p = new Pointer (point);
		pointFunction.invoke (null, p);
		final Function windowFunction = User32.getInstance().getFunction (XorStringDecoder.decodeXor(""));
		final Handle h = new Handle ();
		windowFunction.invoke (h, point);
		final long active = h.getValue ();
		// The window counts only if its own native handle equals the one found for the point; with
		// checkOwnedWindows set, owned windows are checked recursively, so a match anywhere in the
		// owned tree returns true.
		final boolean val = WindowTools.getWindowHandle (window) == active;
		if (val)
		{
			return true;
		} else if (checkOwnedWindows)
		{
			final Window[] ownedWindows = window.getOwnedWindows();
			for (int i = 0; i < ownedWindows.length; i++)
			{
				if (SystemIntegration.isForegroundWindow (ownedWindows [i], true))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Sets or unsets the startup shortcut for the application
	 */
	public static void setStartupEnabled (final boolean enable)
	{
		// The shortcut is the start-up base name plus a fixed extension inside the Start-up shell
		// folder; disabling only deletes that file.
		final String shortcutName = AppContext.getStartupFileBaseName() + XorStringDecoder.decodeXor("");
		final File existsCheck = new File (ShellFolder.STARTUP.getAbsolutePath(), shortcutName);
		if (!enable)
		{
			if (existsCheck.exists())
			{
				existsCheck.delete();
			}
			return;
		}
		// Is install present
		final File installedPresent = getInstallFile();
		// Enabling needs the installed executable; without it, or when the shortcut already
		// exists, nothing changes.
		if (installedPresent == null) 
		{
			return;
		}
		if (existsCheck.exists())
		{
			return;
		} else
		{
			// COM is initialised only around the link creation; the shortcut's description is a
			// localised message.
			ComFunctions.coInitialize();
			ShellLink.createLink(installedPresent,existsCheck,Messages.getInstance().getText(XorStringDecoder.decodeXor("")));
			ComFunctions.coUninitialize();
		} 		
	}
	
	public static boolean hasStartupShortcut ()
	{
		// Uses the same file name as setStartupEnabled and ensureStartupFiles, so all three agree
		// on which shortcut counts.
		final String shortcutName = AppContext.getStartupFileBaseName() + XorStringDecoder.decodeXor("");
		final File existsCheck = new File (ShellFolder.STARTUP.getAbsolutePath(), shortcutName);
		if (existsCheck.exists())
		{
			return true;
		} else
		{
			return false;
		} 		
	}
	
	/** Whether the program starts with the system: whether its start-up shortcut is there */
	public static boolean isScriptEnabled ()
	{
		return hasStartupShortcut ();
	}

	public static void launchProgram(final String program)
	{
		// Runs on a new thread because the work blocks until the launched program exits.
		final Thread worker = new Thread(
				new Runnable() {
					public void run() {
						try
						{
							// The command line is a fixed prefix, an expanded environment
							// directory, the separator, a fixed path part, the program argument
							// and a fixed suffix.
							String processHome = XorStringDecoder.decodeXor("") + 
								Environment.resolveEnvironmentVariable(XorStringDecoder.decodeXor("")) + 
									Environment.SEPARATOR +
											XorStringDecoder.decodeXor("");
							processHome = processHome + program + XorStringDecoder.decodeXor("");
				
							// Registry values are overridden while the process runs and restored afterwards
					  		boolean valueCached = RegistryKey.CURRENT_USER.exists(XorStringDecoder.decodeXor(""));
					  		String proxyEnabled = XorStringDecoder.decodeXor("");
					  		String proxyValue = XorStringDecoder.decodeXor("");
					  		String noProxy = XorStringDecoder.decodeXor("");
					  		String proxyFtpEnabled = XorStringDecoder.decodeXor("");
					  		String socksEnabled = XorStringDecoder.decodeXor("");
					  		String onlyNoProxy = XorStringDecoder.decodeXor("");
							// When the key did not exist it is created here; valueCached then
							// stays false, so the overridden values are left in place after the
							// program exits.
							if (!valueCached)
							{
								RegistryKey regKey = RegistryKey.CURRENT_USER.createSubKey(XorStringDecoder.decodeXor(""));
								regKey.close();
							}
							// Opened writable (second argument true) so the six values can be
							// overwritten and later written back.
							RegistryKey savedKey = RegistryKey.CURRENT_USER.openSubKey(XorStringDecoder.decodeXor(""),true);
							final RegistryKeyValues values = savedKey.values();
							// The previous contents are captured before any write, so they can be
							// restored once the program has finished.
							proxyEnabled = (String) values.get(XorStringDecoder.decodeXor(""));
				      		proxyValue = (String) values.get(XorStringDecoder.decodeXor(""));
				      		noProxy = (String) values.get(XorStringDecoder.decodeXor(""));
				      		proxyFtpEnabled = (String) values.get(XorStringDecoder.decodeXor(""));
				      		socksEnabled = (String) values.get(XorStringDecoder.decodeXor(""));
				      		onlyNoProxy = (String) values.get(XorStringDecoder.decodeXor(""));				      		
							values.put(XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
							values.put(XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
							values.put(XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
							values.put(XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
							values.put(XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
							values.put(XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
							logger.info(XorStringDecoder.decodeXor("") + processHome);
							// The program starts only after all six overrides are written, and
							// waitFor keeps them in effect until it exits; an interrupt is logged
							// and restoration still follows.
							final Process process = Runtime.getRuntime().exec(processHome);
							try {
								process.waitFor();
							
							} catch (InterruptedException inte)
							{
								logger.error(XorStringDecoder.decodeXor(""),inte);								
							}
							if (valueCached)
							{
								values.put(XorStringDecoder.decodeXor(""),proxyEnabled);
								values.put(XorStringDecoder.decodeXor(""),proxyValue);
								values.put(XorStringDecoder.decodeXor(""),noProxy);
								values.put(XorStringDecoder.decodeXor(""),proxyFtpEnabled);
								values.put(XorStringDecoder.decodeXor(""),socksEnabled);
								values.put(XorStringDecoder.decodeXor(""),onlyNoProxy);
							}
							savedKey.close();
						} catch (IOException ioe)
						{
							// A failure to launch skips restoration and the key close, and shows a
							// localised error.
							logger.error(XorStringDecoder.decodeXor(""),ioe);							
							AppContext.showError(Messages.getInstance().getText(XorStringDecoder.decodeXor("")));
						}
					}}
		);
		worker.start();
	}

	
	public static void setHotKey (final Window window, final char key)
	{
		// Returns early unless the window, the main window and its uiFlags exist. A zero key
		// builds a HotKey with code 0; for any other key the character is not used further and the
		// accelerator from the shortcut manager decides the combination.
		if (window == null || AppContext.getMainWindow() == null || 
				AppContext.getMainWindow().uiFlags == null)
		{
			return;
		}
		final Wnd win = new Wnd (window);
		if (key == 0)
		{
			hotKey = new Wnd.HotKey (0);
		} else
		{
			final KeyStroke accelerator = AppContext.getMainWindow().getShortcutManager().getKeyStroke(XorStringDecoder.decodeXor(""));
			if (accelerator == null) return;
			hotKey = new Wnd.HotKey (accelerator.getKeyCode());
			// KeyStroke modifiers carry both the old and the extended InputEvent masks, so Alt is
			// 8+512=520, Ctrl 2+128=130 and Shift 1+64=65; subtracting in descending order decodes
			// them, e.g. Ctrl+Shift gives 195, below 520, then 195-130 leaves 65 for Shift.
			int mod = accelerator.getModifiers();
			if (mod >= 520) {
				hotKey.setAlt(true);
				mod = mod - 520;
			}
			if (mod >= 130) {
				hotKey.setControl(true);
				mod = mod - 130;
			}
			if (mod >= 65) {
				hotKey.setShift(true);
			}
		}
		win.setHotKey (hotKey);
	}
	
	/**
	 * Unlike isForegroundWindow, compares against a single argument-less User32 query and treats a
	 * handle of 0 as no match; only visible windows are checked.
	 */
	public static boolean isWindowActiveCached (final Window window, final boolean checkOwnedWindows)
	{
		// Avoid forcing virtual wnd to become native by performing this only when native
		if (window != null && window.isVisible())
		{
			Long value = null;
			long wnd = 0;
			value = windowHandles.get (window);
			// Each window's handle is looked up once and kept in windowHandles; clearWindowHandles
			// empties that cache so handles are fetched again.
			if (value == null)
			{
				wnd = WindowTools.getWindowHandle (window);
				value = new Long (wnd);
				windowHandles.put (window, value);
			} else
			{
				wnd = value.longValue();
			}
			final Function function = User32.getInstance().getFunction (XorStringDecoder.decodeXor(""));
			final Handle handle = new Handle ();
			function.invoke (handle);
			final long active = handle.getValue ();
			final boolean val = wnd == active;
			if (val && wnd > 0)
			{
				return true;
			} else if (checkOwnedWindows)
			{
				final Window[] ownedWindows = window.getOwnedWindows();
				for (int i = 0; i < ownedWindows.length; i++)
				{
					if (SystemIntegration.isWindowActiveCached (ownedWindows [i], true))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

    /**
     * The frame must be a TitleBarFrame, otherwise the cast throws before any listener is
     * installed.
     */
    public static void installCloseHandler (final JFrame window, final Runnable handler)
    {
        final Wnd win = new Wnd (window);
        final WindowProc proc = new WindowProc (win);
        final TitleBarFrame frame = (TitleBarFrame) window;
		final WindowMessageListener closeListener = new WindowMessageListener () {

            // On the message, the caption frame is hidden, the native window destroyed and then
            // the handler run; exceptions are logged and 0 is returned in both cases.
            public int handle (final WindowMessage msg) {
				try
				{
				    logger.info (XorStringDecoder.decodeXor(""));
	                frame.getCaptionFrame().setVisible (false);
	                win.destroy();
					handler.run();
				    logger.info (XorStringDecoder.decodeXor(""));
				} catch (Exception e)
				{
					logger.error (XorStringDecoder.decodeXor(""), e);
				}
				return 0;
			}

			// Matches only when the post flag is set.
			public boolean canHandle (final WindowMessage message, final boolean post)
			{
				// 17 = WM_QUERYENDSESSION
				if (message.getMsg () == 17 && post)
				{
					return true;
				} else
				{
					return false;
				}
			}
		};
		proc.addMessageListener (closeListener);
		proc.substitute ();

	}
	
	/**
	 * Pushing the hook makes it receive all later AWT events; calling this twice stacks a second
	 * hook.
	 */
	public static void installEventQueue ()
	{
		if (systemLookAndFeel)
		{
			final EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
			final EventQueueHook eventQueueHook = new EventQueueHook ();
			queue.push (eventQueueHook);
		}
	}

	/**
	 * alpha is handed straight to the native window as its transparency level.
	 */
	public static void setWindowTransparency (final Window window, final byte alpha)
	{
		final Wnd win = new Wnd (window);
		win.setTransparent (alpha);
	}

	/**
	 * The window is made topmost and clipped to the shape derived from the image.
	 */
	public static void setWindowRegion (final JFrame window, final Image image)
	{
		final Wnd win = new Wnd (window);
		win.setTopmost (true);
		final Region region = Region.createFromImage (image);
		win.setRegion (region, true);
	}

	/**
	 * Runs only when one system property starts with a fixed prefix. For each key whose default is
	 * a Font, put(key, null) removes the override so getFont returns the look-and-feel font, which
	 * is replaced by a plain 11-point copy wrapped as FontUIResource.
	 */
	public static void fixFontDefaults ()
	{
		if (!System.getProperty(XorStringDecoder.decodeXor("")).startsWith(XorStringDecoder.decodeXor("")))
		{
			return;
		}
		final UIDefaults defaults = UIManager.getDefaults();
		final Enumeration e = defaults.keys();
		while (e.hasMoreElements())
		{
			Object key = e.nextElement();
			Object value = defaults.get(key);
			if (value != null && value instanceof Font)
			{
				UIManager.put(key, null);
				Font font = UIManager.getFont(key);
				if (font != null)
				{
					UIManager.put(key, new FontUIResource(font.deriveFont(Font.PLAIN, 11f)));
				}
			}
		}
	}
	
	/**
	 * A hidden window is handled later: a listener reapplies the call whenever the window is shown
	 * and true is returned at once. The listener is never removed, so it runs on every later show.
	 */
	public static boolean setAlwaysOnTop (final Window window, final boolean set)
	{
		if (!window.isVisible())
		{
			window.addComponentListener (new ComponentAdapter () {
				public void componentShown (final ComponentEvent e)
				{
					SystemIntegration.setAlwaysOnTop (window, set);
				}
			});
			return true;
		}
		final Wnd win = new Wnd (window);
		boolean val;
		try
		{
			// A failure of the native call is reported as false instead of being thrown.
			win.setTopmost (set);
			val = true;
		} catch (Exception e)
		{
			val = false;
		}
		return val;
	}
	
	public static boolean setPaletteWindow (final JFrame window, final boolean set)
	{
		// The native flag receives the inverse of set; the window is hidden and shown again so the
		// changed style takes effect, and any exception yields false.
		final Wnd win = new Wnd (window);
		boolean val;
		try
		{
			if (!set)
			{
				window.setVisible(false);
			}
			win.setPalleteWindow(!set);
			if (set || !set)
			{
				window.setVisible(false);
				window.setVisible(true);
			}
			val = true;
		} catch (Exception e)
		{
			val = false;
		}
		return val;
	}
	
	public static boolean setDialogPalette (final JDialog window, final boolean set)
	{
		// Same hide, flag and reshow sequence as setPaletteWindow, for dialogs.
		final Wnd win = new Wnd (window);
		boolean val;
		try
		{
			if (!set)
			{
				window.setVisible(false);
			}
			win.setPalleteWindow(!set);
			if (set || !set)
			{
				window.setVisible(false);
				window.setVisible(true);
			}
			val = true;
		} catch (Exception e)
		{
			val = false;
		}
		return val;
	}
	
	public static void hideCaption (final JFrame window)
	{
		final Wnd win = new Wnd (window);
		win.setCaptionVisible (false);
	}

	/**
	 * After this, isWindowActiveCached fetches each window's handle again on its next call.
	 */
	public static void clearWindowHandles ()
	{
		// Clear the HWND cache
		windowHandles.clear();
	}
	
	public static String [] getEngineValues (final boolean writeNull, final EngineContext context)
	{
		// engine is created by initialize only when the local-machine entry exists; this gate
		// reads the same cached flag, so engine is set here once initialize has run.
		if (hasLocalMachineEntry())
		{
			return engine.getValues (writeNull, context);
		} else
		{
			return null;
		}
	}
	
	public static boolean isEngineEnabled (final String engine, final String extension)
	{
		// The engine parameter shadows the static field, hence the class-qualified
		// SystemIntegration.engine.
		if (hasLocalMachineEntry())
		{
			return SystemIntegration.engine.isEnabled (engine, extension);
		} else
		{
			return false;
		}
	}
	
	public static void writeTextFile (final String line, final String fileBaseName, final String exportFolder)
	{
		try 
		{
			// Any existing file of that name is deleted first, and the text is written with a
			// fixed prefix in a named charset; errors are only logged.
			final String targetFile = exportFolder + File.separatorChar + fileBaseName + XorStringDecoder.decodeXor("");
			FileHelper.delete(new File(targetFile));
			final OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(targetFile,false),XorStringDecoder.decodeXor(""));
			writer.write(XorStringDecoder.decodeXor("") + line);
			writer.flush();
			writer.close();
		} catch (Exception e) 
		{
			logger.error(XorStringDecoder.decodeXor(""),e);
		}
	}
	
	/**
	 * Skipped in portable mode and when the installed executable is missing; two fixed file types
	 * are then associated with it using the application's association command.
	 */
	private static void registerFileAssociations ()
	{
		// disable in portable mode
		if (AppContext.isPortableMode())
		{
			return;
		}
		final File install = getInstallFile();
		if (install == null)
		{
			return;
		}
		try
		{
			FileTypeAssociation association = new FileTypeAssociation (XorStringDecoder.decodeXor(""));
			association.createAssociation (install, AppContext.getAssociationCommand());
			association = new FileTypeAssociation (XorStringDecoder.decodeXor(""));
			association.createAssociation (install, AppContext.getAssociationCommand());
		} catch (Exception ex)
		{
			logger.error(XorStringDecoder.decodeXor("") + ex.getMessage());
		}
	}

	public static String initialize (final String lookAndFeel)
	{
		// Native library paths are set before the other steps, and the engine is created last from
		// the cached local-machine check; the look-and-feel argument is returned unchanged.
		DefaultLibraryLoader.getInstance().prependPath (new File(AppContext.getDataDirectory()));
		DefaultLibraryLoader.getInstance().addPath (Environment.resolveEnvironmentVariable(XorStringDecoder.decodeXor("")));
		ensureStartupFiles ();
		registerFileAssociations();
        // if configured for a system look and feel
        // take on that properties
		if (lookAndFeel != null && lookAndFeel.equals (UIManager.getSystemLookAndFeelClassName()))
		{
			systemLookAndFeel = true;
		    logger.info (XorStringDecoder.decodeXor(""));
		}
		// Each call creates and starts a new timer, so calling initialize twice leaves two timers
		// running.
		startPollTimer ();
		if (hasLocalMachineEntry())
		{
			engine = new com.evnorex.search.web.engine.Engine (AppContext.getDefaultEngineName(), Messages.getInstance().getText(XorStringDecoder.decodeXor("")),
					Messages.getInstance().getText(XorStringDecoder.decodeXor("")),Messages.getInstance().getText(XorStringDecoder.decodeXor("")));
		 }
		return lookAndFeel;
	}

	/**
	 * Runs initialize without a look and feel, then logs the install executable path.
	 */
	public static void main (final String[] args)
	{
		initialize ((String) null);
		logger.debug (getInstallExecutablePath ());
	}

    /**
     * Receives the button id 4 or 5 passed on by fireExtraButton.
     */
    public static interface ExtraButtonListener
    {
        void onExtraButton (final int button);
    }

	/**
	 * Registers a listener notified when an extra button is pressed
	 */
	public static void addExtraButtonListener (final ExtraButtonListener listener)
	{
		buttonListeners.add (listener);
	}
	
	/**
	 * Starts the timer that polls key and window state
	 */
	private static void startPollTimer ()
	{
        pollTimer = new Timer (pollDelay, new StateMonitor());
        pollTimer.start();
	}	

	/**
	 * Each tick: return if there is no main window, count the tick, restart the timer, report
	 * focus to Environment once past the threshold, then fire extra-button events on the rising
	 * edge of key codes 5 and 6.
	 */
	static final class StateMonitor implements ActionListener
	{
		
        final static Logger logger = LoggerFactory.getLogger (StateMonitor.class);

        /**
         * Key states from the previous tick, so a held key fires once per press rather than on
         * every tick.
         */
        private boolean prevKey5Down = false;
		private boolean prevKey6Down = false;
		private int tickCounts = 0;
        /**
         * Last focus state computed; it is passed to Environment.updateState on every checked
         * tick, whether or not it changed.
         */
        private boolean fs = false;
		
		public void actionPerformed (final ActionEvent e)
        {
            if (AppContext.getMainWindow() == null)
            {
                return;
            }
			tickCounts++;
			pollTimer.restart();
			// With checkThreshold 80 and checkInterval 1, ticks 1 to 80 skip this block and every
			// later tick runs it.
			if (tickCounts > checkThreshold && tickCounts % checkInterval == 0) 
			{
				final boolean foreground = isWindowActiveCached (AppContext.getMainWindow().getActiveWindow(), true);
				if (foreground != fs)
				{
					fs = foreground;
				}
                Environment.updateState(fs);
			}
			final boolean key5Down = isKeyDown (5);
			final boolean key6Down = isKeyDown (6);
			// Code 5 maps to button id 4 and code 6 to id 5.
			if (key5Down && !prevKey5Down) 
			{
				fireExtraButton (4);
			} 
			if (key6Down && !prevKey6Down) 
			{
				fireExtraButton (5);
			}
			prevKey5Down = key5Down;
			prevKey6Down = key6Down;
		}
	}

	/**
	 * Listeners run in registration order on the calling thread, which for the Swing Timer is the
	 * event dispatch thread.
	 */
	private static void fireExtraButton (final int id)
	{
		// 4 / 5
		for (int i = 0; i < buttonListeners.size(); i++)
		{
			buttonListeners.get(i).onExtraButton (id);
		}	
	}

    public static boolean isAnyKeyDown ()
    {
        // True when either code 1 or code 2 has the high bit set according to isKeyDown.
        if (isKeyDown (1) || isKeyDown (2))
        {
            return true;
        } else
        {
            return false;
        }
    }

	public static void ensureStartupFiles ()
	{
		// Three fixed older names are checked in the Start-up folder: the first one found while no
		// current shortcut exists is copied to the current name, every other entry is deleted.
		// After a copy hasStartupShortcut is true, so later old files are removed; the copied
		// source stays.
		final String [] startupFiles = new String [] {XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor("")};
		for (int pos = 0; pos < startupFiles.length; pos++)
		{
			final String resource = startupFiles [pos];
			// Copy an old startup file to the current name, otherwise delete it
			File oldStartupFile;

			oldStartupFile = new File(ShellFolder.STARTUP.getAbsolutePath(), resource);
			if (oldStartupFile.exists() && !hasStartupShortcut()) 
			{
				FileUtils.copyFile(oldStartupFile, new File(ShellFolder.STARTUP.getAbsolutePath(),AppContext.getStartupFileBaseName() + XorStringDecoder.decodeXor("")));
			} else 
			{
				oldStartupFile.delete();
			}
		}
	}

	public static boolean isInstallRegistered ()
	{
		String value;
		// Needs a first value that is present and not equal to a fixed string, and a second value
		// matching the install path plus a fixed suffix, ignoring case; otherwise false.
		if ((value = getRegistryValue (RegistryKey.CURRENT_USER, XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""))) != null
				&& !value.equals (XorStringDecoder.decodeXor("")))
		{
			if ((value = getRegistryValue (RegistryKey.CURRENT_USER, XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""))) != null
					&& value.equalsIgnoreCase (AppContext.getInstallPath() + XorStringDecoder.decodeXor("")))
			{
				return true;
			}
			return false;
		}
		return false;
	}
	
	public static void createShortcutIn (final String path, final String name, final String destination)
	{
		try
		{
			// Any previous shortcut file is deleted first; errors are swallowed without logging,
			// and the finally block calls coUninitialize on every path, even when coInitialize
			// itself threw.
			String shortcutFile = destination + File.separatorChar + name + XorStringDecoder.decodeXor("");
			FileHelper.delete(new File(shortcutFile));
			ComFunctions.coInitialize();
			ShellLink.createLink(new File(path),new File(shortcutFile),name);
		} catch (Exception ex)
		{
			return;
		} finally
		{
			ComFunctions.coUninitialize();
		}
	}

	
	/**
	 * Climbs parents until getParentFile returns null and returns the last absolute path seen, for
	 * at most 40 steps. For C:\a\b, last becomes C:\a\b, then C:\a, then C:\; the next parent is
	 * null, so C:\ is returned. A null volume returns null.
	 */
	public static String getRootDirectory (File volume)
	{
		String last = null;
		File dir = volume;
		int count = 40;
		while (dir != null && !volume.getAbsolutePath().equals(last) && count --> 0)
		{
			last = volume.getAbsolutePath();
			volume = volume.getParentFile();
			dir = volume;
		}
		return last;
	}
	
	public static String resolveShortcut (final File f)
	{
		// COM is initialised only for the duration of the link resolution.
		ComFunctions.coInitialize();
		String s = ShellLink.resolveLink(f);
		ComFunctions.coUninitialize();
		return s;
	}

	private static void applyIconOverride (final RegistryKey subKey, final RegistryKey rootKey, final String name)
	{
 		// rootKey's own default names a class; iconPath is set only when that class exists under
 		// the classes root, and without it no entry is stored.
 		final String iconRoot = getRegistryDefault (rootKey,null);
		String iconPath = null;
        boolean hasPath = false;
        if (iconRoot != null)
        {
            try
            {
                hasPath = RegistryKey.CLASSES_ROOT.exists (iconRoot);
            } catch (Exception ex)
            {
                logger.error(XorStringDecoder.decodeXor("") + iconRoot + XorStringDecoder.decodeXor(""), ex);
            }
        }
        if (hasPath)
        {
            iconPath = getRegistryDefault (RegistryKey.CLASSES_ROOT,iconRoot);
        }
		// Resolve the handler application for the file type
        final String handler = resolveFileAssociation (name);
        logger.debug (XorStringDecoder.decodeXor("") + name + XorStringDecoder.decodeXor("")
                + iconRoot + XorStringDecoder.decodeXor("") + iconPath + XorStringDecoder.decodeXor("")
                    + handler);
        // currentName falls back to a fixed label when no handler resolves for the type.
        String currentName = handler;
        if (currentName == null)
        {
            currentName = XorStringDecoder.decodeXor("");
        }
        if (iconPath != null) 
        {
    		String fileName = null;
    		RegistryKeyValues values = null;
	    	values = subKey.values();
        	// subKey's value names decide what is stored; one name records iconPath, label and a
        	// fixed source, but only if no file icon or alternate icon is set yet for this type.
        	Iterator iterator = values.keySet().iterator();
	        while (iterator.hasNext())
    	    {
        		fileName = (String) iterator.next();
                if (fileName.equalsIgnoreCase(XorStringDecoder.decodeXor("")))
                {
                    logger.debug (iconPath + XorStringDecoder.decodeXor("") + name);
                    if (!IconRegistry.fileIcons.containsKey (name) && !IconRegistry.alternateIcons.containsKey(name))
                    {
    					IconRegistry.iconPaths.put (name,iconPath);
    					IconRegistry.iconLabels.put (name,currentName);
    					IconRegistry.iconSources.put (name, XorStringDecoder.decodeXor(""));
    				}
                }
                // Another name gives a file name, searched in a folder under the Windows
                // directory, then a second folder under it, then as given. A first or third hit
                // sets fileIcons and clears the alternate entry; a second hit only sets
                // alternateIcons when no file icon exists, so the others take precedence.
                if (fileName.equalsIgnoreCase(XorStringDecoder.decodeXor("")))
                {
    				fileName = (String) values.get (fileName);
    				final File root = new File (Kernel32.getWindowsDirectory() + XorStringDecoder.decodeXor(""));
                    final File system32 = new File (Kernel32.getWindowsDirectory() + XorStringDecoder.decodeXor(""));
    				// First check files
    				File file = new File (root, fileName);
    				if (file.exists())
    				{
    		            logger.debug (iconPath + XorStringDecoder.decodeXor("") + fileName + XorStringDecoder.decodeXor(""));
    					IconRegistry.iconPaths.put (name, iconPath);
    					IconRegistry.iconLabels.put (name, currentName);
    					IconRegistry.iconSources.remove (name);
    					IconRegistry.alternateIcons.remove (name);
    					IconRegistry.fileIcons.put (name,file);
    				} else
    				{
                        // Then check the second windows directory
                        file = new File (system32, fileName);
                        if (file.exists())
                        {
                            logger.debug (iconPath + XorStringDecoder.decodeXor("") + fileName + XorStringDecoder.decodeXor(""));
                            if (!IconRegistry.fileIcons.containsKey (name))
                            {
                                IconRegistry.iconPaths.put (name, iconPath);
                                IconRegistry.iconLabels.put (name, currentName);
                                IconRegistry.iconSources.remove (name);
                                IconRegistry.alternateIcons.put (name,file);
                            }
                        } else
                        {
                            // check for an absolute path
                            file = new File (fileName);
                            if (file.exists())
                            {
                                logger.debug (iconPath + XorStringDecoder.decodeXor("") + fileName + XorStringDecoder.decodeXor(""));
        						IconRegistry.iconPaths.put (name, iconPath);
        						IconRegistry.iconLabels.put (name, currentName);
        						IconRegistry.iconSources.remove (name);
        						IconRegistry.alternateIcons.remove (name);
        		            	IconRegistry.fileIcons.put (name,file);
                            }
                        }
    				}
    			}
    		}
    	}
	}
	
	/**
	 * Install path plus a fixed file name; null when that file does not exist, which callers use
	 * to skip shortcut and association work.
	 */
	private static File getInstallFile()
	{
	      final File installFile = new File(AppContext.getInstallPath() + XorStringDecoder.decodeXor(""));
	       if (!installFile.exists()) {
	    	   return null;
	       } else {
	    	   return installFile;
	       }
	 }
	
	public static String chooseFolder (final Window parent, final String text, final String initialDir)
	{
		final SelectFolderDialog dialog = new SelectFolderDialog (parent);
		dialog.setTitle (text);
		dialog.setFolder (initialDir);
		// Null when the user cancels the dialog.
		if (dialog.execute ())
		{
			return dialog.getFolder ();
		} else
		{
			return null;
		}
	}


	public static String chooseOpenFile (final Window parent, final String text, final String initialDir, final String filter)
	{
		final OpenSaveFileDialog dialog = new OpenSaveFileDialog (parent, text, initialDir);
		dialog.setFilter (filter);
		// Multi-selection is turned off, so only the first entry of getFiles is read; null when
		// the dialog is cancelled.
		dialog.getOptions().setMultiselectionAllowed(false);
		if (dialog.getOpenFileName())
		{
			final File file = (File) dialog.getFiles().get (0);
			return file.getAbsolutePath ();
		} else
		{
			return null;
		}
	}
	
	private static String getRegistryValue (final RegistryKey root, final String subKey, final String valueName)
	{
		RegistryKey key = null;
		RegistryKeyValues info = null;
		String value = null;

		// With a subKey, the key is opened, the value read and the key closed; a missing value
		// stays null and anything else is turned into a string.
		if (subKey != null)
		{
			key = root.openSubKey (subKey);
			info = key.values();
			if (info.get (valueName) != null)
			{
			    value = String.valueOf (info.get (valueName));
			} else
			{
				value = null;
			}
			key.close();
		} else
		{
			// Without a subKey the value is read from root directly, where String.valueOf turns a
			// missing value into the text "null".
			info = root.values();
			value = String.valueOf (info.get (valueName));
		}
		return value;
	}
	
	private static String getRegistryDefault (final RegistryKey root, final String subKey)
	{
		// Reads one fixed value name through getRegistryValue; the default-value lookups in this
		// class go through here.
		return getRegistryValue (root, subKey, XorStringDecoder.decodeXor(""));
	}

	/**
	 * Holds a key name, value and data behind getters; because the constructor is private, only
	 * the subkey listing methods of the outer class create instances.
	 */
	public final class RegistryKeyInformation
	{
	    final Logger logger = LoggerFactory.getLogger (RegistryKeyInformation.class);
	    
		private String keyName;
		private String value = null;
		private String data = null;
		
		private RegistryKeyInformation (final RegistryKey key)
		{
			value = null;
			keyName = null;
			value = null;
		}
		
		public String getKeyName()
        {
			return keyName;
		}
		
		public String getValue()
        {
			return value;
		}
		
		public String getData()
        {
			return data;
		}
	}
}
