/*
 * Holds the single HtmlHandler, which is created when the class loads and returned by getInstance;
 * the constructor is private.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

public class HtmlHandler extends AbstractExceptionHandler
{
    private static HtmlHandler instance = new HtmlHandler();
    static Class classCache;  
    private HtmlHandler()
    {
    }

    public static HtmlHandler getInstance()
    {
        return instance;
    }

}
