/*
 * Reads a property from a bean through the Commons BeanUtils PropertyUtils class, for a key given
 * as a property expression. One method returns the value converted to a string and the other
 * returns the raw value. Both read PropertyUtilFactory.skipChecks and wrap reflection failures in
 * RuntimeException, with the key and the cause's text in the message.
 */
package zr.zrpower.common.webgui.beanutil;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;

public final class PropertyTool
    implements IPropertyUtil
{

	static Class loadedClass;
	

    /**
     * A null or blank key gives an empty string; otherwise the property goes through
     * String.valueOf, so a null property becomes the text "null". With the shared flag set, the
     * key itself is returned and the bean is never read.
     */
    public String getValueByKey(Object bean, String key)
    {
    	boolean skipChecks = PropertyUtilFactory.skipChecks;
    	Object value = null;
    	String retValue = "";
        try
        {
        	if(skipChecks) 
        		return key;
        	if(key == null)
        		return retValue;
            if(key.trim().equals(""))
            {
                return retValue;
            }
            else
            {
                // getProperty resolves nested and indexed expressions, so a key such as "a.b"
                // first reads a and then reads b from that result.
                value = PropertyUtils.getProperty(bean, key);
                retValue = String.valueOf(value);
            }
        }            
        catch(IllegalAccessException e)
        {
            throw new RuntimeException((new StringBuffer()).append(decodeString("")).append(key).append("").append(e.toString()).toString());
        }
        catch(InvocationTargetException ex)
        {
            Throwable throwable = ex.getTargetException();
            // The message is built from the target exception, meaning the exception thrown inside
            // the getter, not the reflection wrapper.
            throw new RuntimeException((new StringBuffer()).append(decodeString("")).append(key).append(decodeString("")).append(throwable.toString()).toString());
        }
        catch(NoSuchMethodException ex)
        {
            throw new RuntimeException((new StringBuffer()).append(decodeString("")).append(key).append(decodeString("")).append(ex.toString()).toString());
        }
        
        catch(Exception e)
        {
            // Any other exception is swallowed, and the method returns the empty string set above.
            ;
        }
        
        if(!skipChecks && retValue == null) retValue = "";
        return (String)retValue;
    }

    /**
     * Raw-value variant: a null or blank key gives null. Unlike getValueByKey, every exception
     * escapes, and those not handled above are rethrown carrying only their toString text.
     */
    public Object getObjectByKey(Object bean, String key)
    {
    	boolean skipChecks = PropertyUtilFactory.skipChecks;
    	Object value = null;
    	try
        {
        	if(!skipChecks && key == null)
        		return null;
            if(!skipChecks && key.trim().equals("")) {
                return null;
            }
            else
            {
                value = skipChecks ? PropertyUtils.getProperty(key, "") : PropertyUtils.getProperty(bean, key);
             }
        }
        
        catch(IllegalAccessException e)
        {
            throw new RuntimeException((new StringBuffer()).append(decodeString("")).append(key).append("").append(e.toString()).toString());
        }
        catch(InvocationTargetException ex)
        {
            Throwable throwable = ex.getTargetException();
            throw new RuntimeException((new StringBuffer()).append(decodeString("")).append(key).append(decodeString("")).append(throwable.toString()).toString());
        }
        catch(NoSuchMethodException ex)
        {
            throw new RuntimeException((new StringBuffer()).append(decodeString("")).append(key).append(decodeString("")).append(ex.toString()).toString());
        }
        
        catch(Exception ex)
        {
            throw new RuntimeException(ex.toString());
        }
        
        return value;
    }
    
    // XOR-decodes an encrypted string literal
    private static String decodeString(String string) {
		// Character i is XORed with the constant chosen by i % 5, so the key repeats every five
		// characters.
		char[] cs = string.toCharArray();
   		for (int i = 0; i < cs.length; i ++ ) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? 89 :
									 i % 5 == 1 ? 32 :
									 i % 5 == 2 ? 106 :
									 i % 5 == 3 ? 123 : 100));
		}
		return new String(cs);
    }
}
