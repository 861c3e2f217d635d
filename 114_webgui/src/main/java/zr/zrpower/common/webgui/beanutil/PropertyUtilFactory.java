/*
 * Hands out IPropertyUtil instances by name and caches them in a shared static map. A name that is
 * already cached returns its entry. Otherwise the name is compared with decoded literals: one
 * match stores and returns null, another creates a PropertyTool and caches it under a decoded key.
 * The skipChecks flag bypasses both name comparisons.
 */
package zr.zrpower.common.webgui.beanutil;

import java.util.HashMap;
import java.util.Map;

public class PropertyUtilFactory {

    /**
     * Public, mutable and unsynchronized; any caller can add or replace entries.
     */
    public static Map map = new HashMap();
	public static boolean skipChecks = false;
	
    public static IPropertyUtil getInstance(String name)
    {
    	boolean flag = skipChecks;
    	IPropertyUtil ipu = null;
    	// On the normal path, a name that is not cached must be non-null, because equals is then
    	// called on it.
    	boolean cfg = map.containsKey(name);
    	
        if(!flag)
        {
        	if(cfg)
        		return (IPropertyUtil)map.get(name);
        	cfg = name.equals(decodeString(""));
        }
        
        if(!flag)
        {
        	if(cfg)
        	{
        		// Caches a null entry under a decoded key, and the caller receives null.
        		map.put(decodeString(""), ipu);
        		return ipu;
        	}
        	cfg = name.equals(decodeString(""));
        }

        // With the shared flag set, this is still the containsKey result, so a new PropertyTool is
        // created only when the name is already in the map.
        if(cfg)
        {
        	ipu = new PropertyTool();
        	map.put(decodeString(""), ipu);
        }
        return ipu;
    }
    
    // XOR-decodes an encrypted string literal
    private static String decodeString(String string) {
		// The XOR key cycles every five characters, chosen by i % 5.
		char[] cs = string.toCharArray();
   		for (int i = 0; i < cs.length; i ++ ) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? 28 :
									 i % 5 == 1 ? 5 :
									 i % 5 == 2 ? 98 :
									 i % 5 == 3 ? 69 : 89));
		}
		return new String(cs);
    }
}
