/*
 * Sort-column model that takes its column name, name and table name from Column. Its only code of
 * its own is a toString that joins those three values, each behind a label constant, and the XOR
 * routine that yields the labels.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

public class SortColumn extends Column
{
    public SortColumn()
    {
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append((new StringBuffer(xorDecode(""))).append(getColName()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getName()).toString());
        sb.append((new StringBuffer(xorDecode(""))).append(getTableName()).toString());
        return sb.toString();
    }

    // 用五位循环密钥对混淆的字符串常量做异或解码
    private static String xorDecode(String ss)
    {
        // Each char is XORed with keys[i % 5], so the keys repeat every five chars.
        char keys[] = {
            63, 29, 11, 113, 59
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
