/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package zr.zrpower.common.webgui.beanutil;

public class PropertyAccessException extends RuntimeException
{
    public PropertyAccessException()
    {
    }
}
