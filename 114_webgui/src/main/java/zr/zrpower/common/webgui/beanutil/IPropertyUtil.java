package zr.zrpower.common.webgui.beanutil;

/**
 * Reads a value from a bean by key, either as a String or as an Object.
 */
public abstract interface IPropertyUtil
{
  public abstract String getValueByKey(Object bean, String key);

  public abstract Object getObjectByKey(Object bean, String key);
}
