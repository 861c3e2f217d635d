/*
 * Holds one page of query results: the rows shown, the total row count of the full result, the
 * page size, the start offset, and an optional map of extra values. getPageCount derives the
 * number of pages from the total count and the page size. The other members read or replace single
 * fields without checks.
 */
package zr.zrpower.common.webgui.util;

import java.io.Serializable;

/**
 * 说明：分页的方法封装
 */

public class Page implements Serializable
{
  private int start;
  private int pageSize;
  private int count;
  private java.util.List datas;
  /**
   * Extra values used by get and put. It is null when one of the shorter constructors was used,
   * and in that case both of those methods throw NullPointerException.
   */
  private java.util.Map map;
/**
 * 方法说明：传入集合的完整列表
 */
  public Page(java.util.List list, int totalCount)
        {
    this(list, 0, 0, totalCount, null);
  }
/**
 * 方法说明：传入集合的完整列表,pageSize表示一页分多少个;将完整列表从第start个开始分页显示
 */
  public Page(java.util.List list, int pageSize, int start, int totalCount)
        {
    this(list, pageSize, start, totalCount, null);
  }
/**
 * 方法说明：传入集合的完整列表,pageSize表示一页分多少个;将完整列表从第start个开始分页显示
 */
  public Page(java.util.List list, int pageSize, int start, int totalCount, java.util.Map map)
        {
    this.start = start;
    this.pageSize = pageSize;
    this.count = totalCount;
    this.datas = list;
    this.map = map;
  }
  public java.lang.Object get(java.lang.Object key)
        {
    return map.get(key);
  }
  /**
   * 方法说明：取出根据查询条件得到的完整结果集的总记录数
   */
  public int getCount()
        {
    return count;
  }
  /**
   * 方法说明：返回集合中的元素对象
   */
  public java.util.List getDatas()
        {
    return datas;
  }
  /**
   * 方法说明：计算结果的分页数
   */
  public int getPageCount()
        {
    // Ceiling division: count 25 with pageSize 10 gives 24/10+1 = 3, and count 20 gives 19/10+1 =
    // 2. A count of 0 gives 1, because -1/10 truncates to 0. A pageSize of 0, which the
    // two-argument constructor sets, makes the division throw ArithmeticException.
    return (count - 1) / pageSize + 1;
  }
  /**
   * 方法说明：取出每页中定义的记录数
   */
  public int getPageSize()
        {
    return pageSize;
  }
  /**
   * 方法说明：取出当前页对应的记录的开始位置值
   */
  public int getStart()
        {
    return start;
  }
  public void put(java.lang.Object key, java.lang.Object value)
        {
    map.put(key, value);
  }
  /**
   * 方法说明：修改每页记录数
   */
  public void resetPageSize(int pageSize)
        {
    this.pageSize = pageSize;
  }
  /**
   * 方法说明：设置完整结果集的总记录数
   */
  public void setCount(int totalCount)
        {
    this.count = totalCount;
  }
  /**
   * 方法说明：设置根据查询条件得到的对应记录集
   */
  public void setDatas(java.util.List datas)
        {
    this.datas = datas;
  }
  /**
   * 方法说明：为新的记录结果重新设置每页要显示多少个记录
   */
  public void setPageSize(int pageSize)
        {
    this.pageSize = pageSize;
  }
  /**
   * 方法说明：设置当前页对应的记录的开始位置值
   */
  public void setStart(int start)
        {
    this.start = start;
  }


  /**
   * Concatenates start, count, pageSize, datas and map in that order, each preceded by a label
   * that xorString computes.
   */
  public String toString()
        {
    StringBuffer sb = new StringBuffer();
    String labels[] = new String[5];
    labels[0] = xorString("");
    labels[1] = xorString("");
    labels[2] = xorString("");
    labels[3] = xorString("");
    labels[4] = xorString("");
    sb.append(labels[0] + start);
    sb.append(labels[1] + count);
    sb.append(labels[2] + pageSize);
    sb.append(labels[3] + datas);
    sb.append(labels[4] + map);
    return sb.toString();
  }
/**
 * Returns a copy of input with each char XORed with a key picked by its position modulo 5, so
 * position 6 uses the same key as position 1. XOR undoes itself, so applying the function twice
 * returns the input.
 */
private static String xorString(String input){
		char[] chars = input.toCharArray();
		int len = chars.length;
		int i = 0;
		// XOR each char with a key cycling over five values; the first char is always read
		do{
			char c = chars[i];
			switch(i%5){
				case 0 : chars[i] = (char)(c^86); break;
				case 1 : chars[i] = (char)(c^37); break;
				case 2 : chars[i] = (char)(c^110); break;
				case 3 : chars[i] = (char)(c^48); break;
				default : chars[i] = (char)(c^13);
			}
			i++;
		}while(i < len);
		return new String(chars);
	}
}
