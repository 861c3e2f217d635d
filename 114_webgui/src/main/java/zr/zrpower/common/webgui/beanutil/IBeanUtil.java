package zr.zrpower.common.webgui.beanutil;

import java.util.Map;
import java.util.Properties;

/**
 * Declares bean operations by property name, copying and comparison between two beans, text
 * rendering, and conversion between a bean and Properties; the comparison returns void, so it
 * reports through its Map argument.
 */
public abstract interface IBeanUtil
{
  public abstract void setPropertyValue(Object bean, String name, String value);

  public abstract Object getPropertyValue(Object bean, String name);

  public abstract void copyProperValue(Object source, Object target);

  public abstract void isAllPropertyValueEqual(Object bean1, Object bean2, Map result);

  public abstract String propertyToString(Object bean);

  public abstract void populate(Object bean, Properties properties);

  public abstract Properties getProperties(Object bean);
}
