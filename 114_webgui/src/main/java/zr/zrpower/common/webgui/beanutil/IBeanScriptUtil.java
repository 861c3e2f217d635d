/*
 * Adds setting a value on a bean by key to the key lookups it redeclares from IPropertyUtil.
 */
package zr.zrpower.common.webgui.beanutil;

public abstract interface IBeanScriptUtil extends IPropertyUtil
{
  public abstract String getValueByKey(Object bean, String key);

  public abstract Object getObjectByKey(Object bean, String key);

  public abstract void setValue(Object bean, String key, Object value);
}
