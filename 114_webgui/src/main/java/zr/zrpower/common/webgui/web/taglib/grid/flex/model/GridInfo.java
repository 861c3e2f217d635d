/*
 * Holds a grid's query state: a map from column name to QueryColumn, a list of primary-key values,
 * and a sort name and sort type. A column is registered only once per name, and key values are
 * appended in call order. reset returns everything to the state the constructor builds. The
 * getters substitute fresh empty containers for null fields, so callers never receive null from
 * them.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zr.zrpower.common.webgui.util.OurLinkedHashMap;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class GridInfo
{
    /**
     * Loaded once when the class is initialised and shared by all instances.
     */
    private static MessageResources messageResources = MessageResources.getMessageResources(decode(""));
    private List primaryKeyValue;
    private Map queryColumns;
    private String sortName;
    private String sortType;

    public GridInfo()
    {
        queryColumns = new OurLinkedHashMap();
        primaryKeyValue = new ArrayList();
        sortName = null;
        sortType = null;
    }

    /**
     * The first column under a name wins, and later ones with that name are ignored: adding A, B,
     * A keeps two entries, holding the first A.
     */
    public void addColumn(QueryColumn querycolumn)
    {
            if(!queryColumns.containsKey(querycolumn.getName()))
                queryColumns.put(querycolumn.getName(), querycolumn);
    }

    public void addPrimaryKeyValue(String s)
    {
        primaryKeyValue.add(s);
    }

    /**
     * Package-private; replaces the containers instead of clearing them, so a list or map handed
     * out earlier by a getter keeps its old contents.
     */
    void reset()
    {
        queryColumns = new OurLinkedHashMap();
        primaryKeyValue = new ArrayList();
        sortName = null;
        sortType = null;
    }

    /**
     * Returns the stored list itself, so a caller's changes affect this object; only a null field,
     * possible after setPrimaryKeyValue(null), yields a new empty list, which is not stored.
     */
    public List getPrimaryKeyValue()
    {
            if(primaryKeyValue == null)
                return new ArrayList();
        return primaryKeyValue;
    }

    public Map getQueryColumns()
    {
            if(queryColumns == null)
                return new OurLinkedHashMap();
        return queryColumns;
    }

    public String getSortName()
    {
        return sortName;
    }

    public String getSortType()
    {
        return sortType;
    }

    /**
     * Stores the given reference without copying; null is accepted and is masked by the getter.
     */
    public void setPrimaryKeyValue(List primaryKeyValue)
    {
        this.primaryKeyValue = primaryKeyValue;
    }

    public void setSortName(String sortName)
    {
        this.sortName = sortName;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    /**
     * Prints sort name, sort type, key values and columns; a newline separates only the first two.
     */
    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getSortName()).toString());
        stringbuffer.append("\n");
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getSortType()).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getPrimaryKeyValue()).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(getQueryColumns()).toString());
        return stringbuffer.toString();
    }

    // Decodes an embedded string by XOR with a repeating five-value key.
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 68;
                break;
            case 1:
                key = 89;
                break;
            case 2:
                key = 70;
                break;
            case 3:
                key = 83;
                break;
            default:
                key = 72;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }

}
