package zr.zrpower.common.webgui.beanutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.apache.commons.beanutils.BeanUtils;

import zr.zrpower.common.webgui.commons.exception.BaseRuntimeException;

/**
 * Builds beans, collections of beans and arrays from properties.
 * A bean of a collection is given by the entries {@code <key>.<n>.<property>}, n ordering the beans.
 */
public class BeanUtil {

	/** Makes a collection of the given class holding the beans of the given class read from the entries under the key. */
	public static Collection getCollection(Properties properties, String collectionClass, String beanClass, String key) {
		try {
			Collection collection = (Collection) Class.forName(collectionClass).getDeclaredConstructor().newInstance();
			populate(collection, Class.forName(beanClass), subset(properties, key + "."));
			return collection;
		} catch (BaseRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new BaseRuntimeException(key, e);
		}
	}

	/** Splits the comma-separated values into an array. */
	public static Object[] getObjectArray(String values, Properties properties, String key) {
		List list = new ArrayList();
		StringTokenizer tokenizer = new StringTokenizer(values, ",");
		while (tokenizer.hasMoreTokens()) {
			list.add(tokenizer.nextToken().trim());
		}
		return list.toArray();
	}

	/** Adds one bean of the class to the collection for each index found in the {@code <n>.<property>} entries. */
	public static void populate(Collection collection, Class beanClass, Properties properties) {
		Map beans = new TreeMap();
		for (Iterator it = properties.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			int dot = name.indexOf('.');
			if (dot <= 0) {
				continue;
			}
			Integer index = Integer.valueOf(name.substring(0, dot));
			Map values = (Map) beans.get(index);
			if (values == null) {
				values = new TreeMap();
				beans.put(index, values);
			}
			values.put(name.substring(dot + 1), properties.getProperty(name));
		}
		for (Iterator it = beans.values().iterator(); it.hasNext();) {
			try {
				Object bean = beanClass.getDeclaredConstructor().newInstance();
				BeanUtils.populate(bean, (Map) it.next());
				collection.add(bean);
			} catch (Exception e) {
				throw new BaseRuntimeException(beanClass.getName(), e);
			}
		}
	}

	private static Properties subset(Properties properties, String prefix) {
		Properties result = new Properties();
		for (Iterator it = properties.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name.startsWith(prefix)) {
				result.setProperty(name.substring(prefix.length()), properties.getProperty(name));
			}
		}
		return result;
	}
}
