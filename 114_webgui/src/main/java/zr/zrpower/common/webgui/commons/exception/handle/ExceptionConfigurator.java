/*
 * Loads error-message properties through Configurator.readPropertyFile into a new HashMap, from
 * the fixed resPath, from a given path or from a stream. The path and stream variants branch on
 * the shared ExceptionInfo.toggle, so their null and name checks apply only while that flag is
 * false.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import zr.zrpower.common.webgui.commons.exception.BaseRuntimeException;

public class ExceptionConfigurator
{
    /**
     * Decoded once at class load; configure() reads from it and getResPath returns it.
     */
    private static String resPath =
         ExceptionConfigurator.decodeString("");
    private static boolean initialized = false;

    static Class classCache;  

    public static Map configure()
    {
        HashMap _p = new HashMap();
        // The entries are copied into a fresh HashMap, so the caller gets its own map.
        _p.putAll(Configurator.readPropertyFile(resPath));
        return _p;
    }

    public static Map configure(String _path)
    {
        HashMap _p = new HashMap();
        String checkedPath = _path;
        // a null path or one matching the rejected name raises an error
        check:
        {
            // With toggle false, a null path jumps straight to the throw, and any other path is
            // read only if it differs, ignoring case, from the decoded name. With toggle true,
            // checkedPath stays equal to _path, so the comparison matches and the method throws.
            if (!ExceptionInfo.toggle)
            {
                if (checkedPath == null)
                {
                    break check;
                }
                checkedPath = decodeString("");
            }
            if (!checkedPath.equalsIgnoreCase(_path))
            {
                _p.putAll(Configurator.readPropertyFile(_path));
                return _p;
            }
        }
        throw new BaseRuntimeException(decodeString(""));
    }

    public static Map configure(java.io.InputStream _in)
    {
        boolean _internalToggle = ExceptionInfo.toggle;
        HashMap _p = new HashMap();
        InputStream in = _in;
        // With toggle false, a null stream is rejected before any read.
        if (!_internalToggle)
        {
            if (in == null)
            {
                throw new BaseRuntimeException(decodeString(""));
            }
            in = _in;
        }
        HashMap h = Configurator.readPropertyFile(in);
        HashMap result = h;
        // With toggle false, the result is always a new map, which is empty when the read returned
        // null. With toggle true, the map from readPropertyFile is returned as is.
        if (!_internalToggle)
        {
            if (result != null)
            {
                _p.putAll(h);
            }
            result = _p;
        }
        return result;
    }

    public static String getResPath()
    {
        return ExceptionConfigurator.resPath;
    }

	// XOR-decodes an obfuscated string constant
	private static String decodeString(String s) {
		char[] val = s.toCharArray();
		for (int i = 0, len = val.length; i < len; i++) 
		{ 
			int key;
			switch (i % 5) {
				case 0:
					key = 123;
					break;
				case 1:
					key = 83;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 92;
					break;
				default:
					key = 56;
					break;
			}
			val[i] = (char) (val[i] ^ key);
		}
		return new String(val);
	}
  	
}
