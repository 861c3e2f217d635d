/*
 * Holds the single FileHandler, which is created when the class loads and returned by getInstance;
 * the constructor is private.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

public class FileHandler extends AbstractExceptionHandler
{
    private static FileHandler instance = new FileHandler();
    static Class classCache;  
    private FileHandler()
    {
    }

    public static FileHandler getInstance()
    {
        return instance;
    }

}
