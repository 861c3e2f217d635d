/*
 * Fills beans from properties resources read through ClassLoaderUtils. By default the resource
 * path is the class name with dots turned into slashes, plus a suffix. After loading,
 * applyCompoundProperties turns marked entries into collections or arrays built by BeanUtil and
 * sets them on the bean. The whole map then goes to Commons BeanUtils.populate, and load or
 * population failures come back as BaseRuntimeException. populateToCollection derives the path the
 * same way but hands the loaded properties to BeanUtil.populate. Both saveTestPropertiesFile
 * overloads always throw.
 */
package zr.zrpower.common.webgui.beanutil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.BeanUtils;

import zr.zrpower.common.webgui.commons.exception.BaseRuntimeException;
import zr.zrpower.common.webgui.util.ClassLoaderUtils;

public class DataBeanFactory
{
  protected static Object getDataBean(Object bean)
  {
    // For example, class a.b.Foo maps to the resource a/b/Foo followed by the suffix.
    String str = bean.getClass().getName().replace('.', '/');
    return getDataBean(str + unscramble(""), bean);
  }

  public static Properties getProperties(String path)
  {
    InputStream input = ClassLoaderUtils.getResourceAsStream(path);
    Properties properties = new Properties();
    try
    {
      // Only IOException is wrapped; a null stream makes load throw NullPointerException, which
      // escapes.
      properties.load(input);
    }
    catch (IOException e)
    {
      throw new BaseRuntimeException(unscramble("") + path + unscramble(""), e);
    }

    return properties;
  }

  public static Object getDataBean(String path, Object bean)
  {
    InputStream input = ClassLoaderUtils.getResourceAsStream(path);
    Properties properties = new Properties();
    try
    {
      properties.load(input);
    }
    catch (IOException e)
    {
      throw new BaseRuntimeException(unscramble("") + path + unscramble(""), e);
    }
    try
    {
      // Compound values are set first, so populate sees collections in place of their raw strings,
      // and array entries are already removed.
      applyCompoundProperties(properties, bean);
      BeanUtils.populate(bean, (java.util.Map) properties);
      return bean;
    } catch (Exception e) {
      e.printStackTrace();
      // The stack trace is printed, then the failure is rethrown with the bean in the message.
      throw new BaseRuntimeException(unscramble("") + bean + unscramble(""), e);
    }
  }

  // Replaces collection- and array-valued entries with built values and sets them on the bean.
  private static void applyCompoundProperties(Properties properties, Object bean)
  {
    boolean skip = PropertyUtilFactory.skipChecks;
    // The loop runs over a copy of the key set because it removes and re-adds entries, which would
    // break an iterator over the live set.
    for (Iterator iterator = new ArrayList(properties.keySet()).iterator(); iterator.hasNext(); )
    {
      String key = (String)iterator.next();

      String value = properties.getProperty(key);
      int index = value.indexOf("");
      if (!(skip))
      {
        if (index == 0)
        {
          // The text after the marker is split into two tokens passed with the key to
          // BeanUtil.getCollection; fewer than two tokens makes nextToken throw
          // NoSuchElementException.
          String spec = value.substring(1);
          StringTokenizer tokenizer = new StringTokenizer(spec, "");

          Collection collection = BeanUtil.getCollection(properties, tokenizer.nextToken(), tokenizer.nextToken(), key);

          // The entry is replaced by the built collection, so the later populate call also
          // receives the collection under this key.
          properties.remove(properties.get(key));
          properties.remove(key);
          properties.put(key, collection);
          try
          {
            BeanUtils.setProperty(bean, key, collection);
          }
          catch (Exception e)
          {
            throw new BaseRuntimeException(unscramble(""), e);
          }

          // The collection branch skips the array check for this key.
          continue;
        }
        // The second marker is looked up only when skip is unset; otherwise index keeps the first
        // lookup's result.
        index = value.indexOf("");
      }
      if (index == 0)
      {
        Object[] array = buildArrayValue(value, properties, key);
        // The array entry is removed and not put back, so populate leaves the array set here
        // untouched.
        properties.remove(properties.get(key));
        properties.remove(key);
        value.substring(1);

        try
        {
          BeanUtils.setProperty(bean, key, array);
        }
        catch (Exception e)
        {
          throw new BaseRuntimeException(key + unscramble(""), e);
        }
      }

      // With skip set, only the first key is processed.
      if (skip) {
        break;
      }
    }
  }

  private static Object[] buildArrayValue(String value, Properties properties, String key)
  {
    // The first character, the marker, is dropped and the rest goes to BeanUtil.getObjectArray
    // together with the map and key.
    return BeanUtil.getObjectArray(value.substring(1), properties, key);
  }

  public static Object getDataBean(Class beanClass)
  {
    Object bean = null;
    try
    {
      // Needs a no-argument constructor the caller can reach; on failure the bean stays null and
      // getDataBean then fails calling getClass on it.
      bean = beanClass.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return getDataBean(bean);
  }

  public static Object getDataBean(String path, Class beanClass)
  {
    Object bean = null;
    try
    {
      // A failed instantiation is only printed, and null is passed on as the bean.
      bean = beanClass.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return getDataBean(path, bean);
  }

  public static void populateToCollection(Collection collection, Class beanClass)
  {
    // Same class-to-path derivation as getDataBean(Object).
    String str = beanClass.getName().replace('.', '/');
    populateToCollection(collection, str + unscramble(""), beanClass);
  }

  public static void populateToCollection(Collection collection, String path, Class beanClass)
  {
    // Loading goes through getProperties, so an IOException is wrapped the same way.
    BeanUtil.populate(collection, beanClass, getProperties(path));
  }

  public static void saveTestPropertiesFile(Class beanClass)
  {
    // Always throws; no file is written.
    throw new BaseRuntimeException(unscramble(""));
  }

  public static void saveTestPropertiesFile(Class beanClass, String path)
  {
    throw new BaseRuntimeException(unscramble(""));
  }

  public static void main(String[] args)
  {
    Properties properties = new Properties();
    properties.put(unscramble(""), unscramble(""));
    properties.put(unscramble(""), unscramble(""));
    properties.put(unscramble(""), unscramble(""));
    properties.put(unscramble(""), unscramble(""));

    Object[] values = new Object[1];
  }

  // Decodes a string scrambled with a repeating five-value XOR key.
  private static String unscramble(String scrambled) {
    int i = 0;
    char[] chars = scrambled.toCharArray();
    int length = chars.length;
    // Same alternating check-and-transform loop as in ConstructorUtils, with its own five key
    // values.
    int pending = (length <= 1) ? 0 : 1;
    while (true) {
      if (pending != 0) {
        if (i >= length)
          return new String(chars);
        pending = 0;
        continue;
      }
      do {
        int key;
        switch (i % 5) {
        case 0:
          key = 75;
          break;
        case 1:
          key = 59;
          break;
        case 2:
          key = 55;
          break;
        case 3:
          key = 29;
          break;
        default:
          key = 52;
        }
        chars[i] = (char)(chars[i] ^ key);
        i++; } while (length == 0);
      pending = 1;
    }
  }
}
