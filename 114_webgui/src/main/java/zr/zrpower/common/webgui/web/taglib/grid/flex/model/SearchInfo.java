/*
 * Collects the search conditions of a grid as WhereColumn objects in the order they are added, and
 * keeps only the first column for each property name. columnMap works as a seen-set beside the
 * ordered list, and both must change together. The class loads a MessageResources bundle once,
 * when the class is initialised.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 *  搜索条件集合，按属性名去重
 *
 */
@SuppressWarnings("rawtypes")
public class SearchInfo {
	private List whereColumns = new ArrayList();
	private Map columnMap = new HashMap();
    private static MessageResources messageResources = MessageResources.getMessageResources((new StringBuilder()).append(xorDecode("")).toString());
	
	public void addColumn(WhereColumn whereColumn) {
		// Duplicates are found by HashMap key equality on getProperty, and a later column with the
		// same property is dropped silently.
		if(columnMap.containsKey(whereColumn.getProperty())) {
			return;
		} else {
			whereColumns.add(whereColumn);
			columnMap.put(whereColumn.getProperty(), whereColumn.getProperty());
		}
	}
	
	public List getWhereColumns() {
		if(whereColumns == null)
			return new ArrayList();
		else
			return this.whereColumns;
	}
	
	/**
	 * Package-private; it replaces the list and the map together so that the dedupe set never
	 * refers to columns that are gone.
	 */
	void reset() {
		this.whereColumns = new ArrayList();
		this.columnMap = new HashMap();
	}
	
    // 用五位循环密钥对混淆的字符串常量做异或解码
    private static String xorDecode(String ss)
    {
        // The same five-key cycling XOR pattern as the other model classes, with this class's own
        // keys.
        char keys[] = {
            83, 5, 22, 94, 100
        };
        char cs[] = ss.toCharArray();
        int len = cs.length;
        int i = 0;
        do {
            cs[i] = (char)(cs[i] ^ keys[i % 5]);
            i++;
        } while(i < len);
        return new String(cs);
    }
}
