/*
 * Static helpers that turn bean property values into text for tag output. getTextByPropety
 * interleaves the literal pieces of a pattern with the values of the names in a property list, and
 * getHideValue joins the values of the names in a pattern. Both read each value through
 * getValueByProperty, which asks PropertyUtilFactory for the value and joins array results with
 * joinValues. Constant strings are rebuilt by decode on every call.
 */
package zr.zrpower.common.webgui.web.taglib.util;

import java.util.StringTokenizer;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;

/**
 * 
 * <p>
 * 标题:WbPropertyTool
 * </p>
 * <p>
 * 功能:提供WebBuilder所需要的有关property的类
 * </p>
 * 
 */
public final class WbPropertyTool {

  private WbPropertyTool() {
    // empty
  }

  /**
   * 根据propety返回有pattern格式的值
   * 
   * 
   */
  public static String getTextByPropety(Object bean, String property, String pattern) {
    // An empty property returns the pattern unchanged, before the null-bean check, so a null bean
    // is accepted in that case.
    if (property == null || property.equals("")) {
      return pattern;
    } else {
      StringBuffer sb = new StringBuffer();
      if (bean == null) {
        throw new RuntimeException(
            decode("") + property + decode(""));
      }
      if (pattern == null)
        return getValueByProperty(bean, property);
      if (pattern.equals(""))
        return getValueByProperty(bean, property);
      // A pattern that opens with the delimiter gets a leading space, so the first token is a
      // leading literal that lines up with the first property name.
      if (pattern.indexOf("") == 0) {
        pattern = " " + pattern;
      }
      StringTokenizer st = new StringTokenizer(property, "");
      StringTokenizer stPattern = new StringTokenizer(pattern, "");
      String name = "";
      // Each name takes the next pattern token first, so the pattern needs at least as many tokens
      // as the property list, or nextToken throws NoSuchElementException. With names a, b and
      // pieces L1, L2, L3 the result is L1 + value(a) + L2 + value(b) + L3.
      while (st.hasMoreTokens()) {
        name = st.nextToken();
        sb.append(stPattern.nextToken());
        if (name != null) {
          if (name.equals(""))
            continue;
          sb.append(getValueByProperty(bean, name));
        }
      }
      // Appends the trailing literal that follows the last value.
      if (stPattern.hasMoreTokens())
        sb.append(stPattern.nextToken());
      return sb.toString();
    }
  }

  /**
   * 根据pattern，通过反射拿到对象中的值。<br>
   * 例如：<br>
   * String:pattern="bean"<br>
   * 则返回 bean<br>
   * String:pattern="bean.objectId=bean"<br>
   * 并且此方法会调用对象的getObjectId()方法，并得到这个值
   * 
   * @param pattern
   *          bean的属性
   * @param obj
   *          此pattern所在的对象
   * @return 此对象的pattern值
   */
  public static String getHideValue(String pattern, Object obj) {
    // Each value is followed by patternSplit, and the last character is cut off afterwards. For
    // names a and b this gives value(a) + sep + value(b) + sep, trimmed to value(a) + sep +
    // value(b).
    StringBuffer buf = new StringBuffer();
    String patternSplit = "";

    if (pattern != null && !pattern.equals("")) {
      if (pattern.indexOf(patternSplit) == 0)
        pattern = " " + pattern;
      StringTokenizer st = new StringTokenizer(pattern, patternSplit);
      String name = "";
      while (st.hasMoreTokens()) {
        name = st.nextToken();
        if (name != null)
          if (!name.equals(""))
            buf.append(getValueByProperty(obj, name));
        buf.append(patternSplit);
      }
    }
    String hideValue = buf.toString();
    if (hideValue.endsWith(patternSplit)) {
      hideValue = hideValue.substring(0, hideValue.length() - 1);
    }
    return hideValue;
  }

  /**
   * A null input, a case-insensitive match, a parsed integer of 1 or more, and an unparsable input
   * each select their own constant. Zero and negative integers keep the default from the first
   * line.
   */
  public static String getTrueOrFalse(String property) {
    String valueTxt = decode("");
    if (property == null)
      return decode("");
    if (property.equalsIgnoreCase(decode("")))
      return decode("");
    try {
      int intValue = Integer.parseInt(property);
      if (intValue >= 1)
        valueTxt = decode("");
    } catch (Exception e) {
      valueTxt = decode("");
    }
    return valueTxt;
  }

  public static String getValueByProperty(Object bean, String property) {
    // A leading Constants.SYMBOL is stripped, and the value is read directly. Otherwise the raw
    // object is fetched first, so that array results can be joined.
    if (property.startsWith(Constants.SYMBOL)) {
      return PropertyUtilFactory.getInstance(
          decode("")).getValueByKey(bean, property.substring(1));
    } else {
      Object obj = PropertyUtilFactory.getInstance(
          decode("")).getObjectByKey(bean, property);
      // 如果返回的是数组，则将各元素连接成字符串
      if (obj != null && obj.getClass().isArray()) {
        return joinValues((Object[]) obj);
      } else
        return PropertyUtilFactory.getInstance(
            decode("")).getValueByKey(bean, property);
    }
  }

  private static String joinValues(Object[] value) {
    if (value == null)
      return null;
    StringBuffer sb = new StringBuffer();
    int i = 0;
    if (value.length > 0) {
      // String.valueOf turns null elements into "null". A separator follows each element, and the
      // final character is removed, while an empty array yields an empty string.
      for (; i < value.length; i++) {
        sb.append(String.valueOf(value[i])).append("");
      }
      return sb.substring(0, sb.length() - 1);
    } else {
      return "";
    }
  }

  // 解码混淆后的字符串常量
  private static String decode(String s) {
    // Each character is XORed with one of five keys, chosen by its index mod 5. The length is
    // unchanged, and applying the method twice returns the input.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 95;
          break;
        case 1:
          key = 4;
          break;
        case 2:
          key = 27;
          break;
        case 3:
          key = 40;
          break;
        default:
          key = 82;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }

}
