/*
 * Holds one search condition: the property key, an operator symbol, a data type, null and not-null
 * markers that start from constants, and an array of values. SearchInfo drops a condition whose
 * property it has already seen, so property acts as the identity of a condition. There are only
 * accessors and a labelled toString, and no validation.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

public class WhereColumn extends Column
{
    /**
     * The key that SearchInfo.addColumn dedupes on; two conditions with equal property keep only
     * the first.
     */
    private String property;
    private String operSymbol;
    private String dataType;
    private String isNull = xorDecode("");
    private String isNotNull = xorDecode("");
    /**
     * Stored and returned as the same array reference, so changes made by a caller show up here.
     */
    private String values[];

    public WhereColumn()
    {
    }

    public String getDataType()
    {
        return dataType;
    }

    public String getIsNotNull()
    {
        return isNotNull;
    }

    public String getIsNull()
    {
        return isNull;
    }

    public String getOperSymbol()
    {
        return operSymbol;
    }

    public String getProperty()
    {
        return property;
    }

    public String[] getValues()
    {
        return values;
    }

    /**
     * A pos at or past the end returns null; pos must be non-negative and values must be set
     * before this call.
     */
    public String getValue(int pos)
    {
        if(pos >= values.length)
            return null;
        else
            return values[pos];
    }

    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    public void setIsNotNull(String isNotNull)
    {
        this.isNotNull = isNotNull;
    }

    public void setIsNull(String isNull)
    {
        this.isNull = isNull;
    }

    public void setOperSymbol(String operSymbol)
    {
        this.operSymbol = operSymbol;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }

    public void setValues(String values[])
    {
        this.values = values;
    }

    /**
     * Joins data type, column name, null and not-null markers, name, table name, property and
     * values, each behind a label constant.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append((new StringBuffer(xorDecode(""))).append(getDataType()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getColName()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getIsNull()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getIsNotNull()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getName()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getTableName()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getProperty()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getValues()).toString());
        return sb.toString();
    }

    // 用五位循环密钥对混淆的字符串常量做异或解码
    private static String xorDecode(String ss)
    {
        // Each char is XORed with keys[i % 5], so the keys repeat every five chars.
        char keys[] = {
            106, 61, 1, 110, 52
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
