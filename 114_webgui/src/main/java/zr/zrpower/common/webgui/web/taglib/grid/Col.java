/*
 * Col is the abstract base for one grid column. It holds the column's HTML attribute settings and
 * a position, and subclasses turn it into cell markup through outerValueHTML and
 * outerHideCellHTML, and optionally into an Excel cell through outerExcel. outerFixComHTML and
 * outerFixTdHTML build the shared attribute fragments, each from the fields that are non-null. The
 * public static renderFlag is read by Col, Detail, Table, TableRow and PropertyOutHtml, and a
 * non-zero value sends each of them down a shortened path. A column can also hold a back reference
 * to the Detail that owns it.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public abstract class Col {
    private static MessageResources messageResources = MessageResources.getMessageResources(xorDecode(""));
    private String width; //输出在th和td心的width属性，'px'可以加可以不加，默认为表格像素
    private String eventHTML = "";
    private String index; //输出在th和td中的tabIndex
    private String name;
    private String property;
    private String style; //输出在th和td中的style属性
    private String styleClass;
    /**
     * Stays at -1 until setPosition is called.
     */
    private int position = -1; //位置,当把一列数据（col）放置在一行数据tr的指定位置中
    private String tabindex;  //输出在Html <td>中的tabindex属性
    private String xml;      //输出在Html <td>中的xml属性
    transient private Detail parent;
    private StringBufferTool htmlScript = new StringBufferTool(new StringBuffer());
    /**
     * Static and public, so one assignment changes the output of every column and of every
     * renderer that reads it; 0 selects the full output.
     */
    public static int renderFlag = 0;

    public abstract String outerHideCellHTML();
    public abstract String outerValueHTML(String value);
    /**
     * The default writes nothing, so the cell the caller created stays empty unless a subclass
     * overrides this.
     */
    public  void outerExcel(String value,HSSFCell cell){};

    /**
     * 输出<td>HTMl中的style属性,styleClass属性,tabindex,name,eventHTML
     */
    public String outerFixComHTML(){
        // The flag is read once, so all four stages below see the same value.
        int tempRenderFlag = renderFlag;
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        // text is reassigned at the end of each stage, so each null check tests the field of that
        // stage (style, styleClass, tabindex, then name); when the flag is non-zero no stage runs
        // and the raw style value, possibly null, is returned.
        String text = style;
        if(tempRenderFlag == 0) {
            if (text != null) {
                sb.append(xorDecode(""));
                sb.append(style);
                sb.append("");
            }
            text = styleClass;
        }
        if(tempRenderFlag == 0) {
            if (text != null) {
                sb.append(xorDecode(""));
                sb.append(styleClass);
                sb.append("");
            }
            text = tabindex;
        }
        if(tempRenderFlag == 0) {
            if (text != null) {
                sb.append(xorDecode(""));
                sb.append(tabindex);
                sb.append("");
            }
            text = name;
        }
        if(tempRenderFlag == 0) {
            // The name value is written twice, each time after its own prefix fragment.
            if (text != null) {
                sb.append(xorDecode(""));
                sb.append(name);
                sb.append("");
                sb.append(xorDecode(""));
                sb.append(name);
                sb.append("");
            }
            // eventHTML is appended after the four attribute fragments even when all of them were
            // skipped.
            sb.append(eventHTML);
            text = sb.toString();
        }
        return text;
    }

    /**
     * 输出<td>HTMl中的宽度属性
     */
    public String outerFixTdHTML(){
        // Unlike outerFixComHTML, this ignores renderFlag; width gets a fragment before and after
        // its value, index only a prefix, and xml a prefix and an empty suffix.
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        if(width != null){
            sb.append(xorDecode(""));
            sb.append(width);
            sb.append(xorDecode(""));
        }
        if(index != null){
            sb.append(xorDecode(""));
            sb.append(index);
        }
        if (xml != null){
            sb.append(xorDecode(""));
            sb.append(xml);
            sb.append("");
        }
        return sb.toString();
    }

    public String getEventHTML() {
        return eventHTML;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getProperty() {
        return property;
    }

    public String getStyle() {
        return style;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public String getTabindex() {
        return tabindex;
    }

    public String getXml() {
        return xml;
    }

    public void setEventHTML(String eventHTML) {
        this.eventHTML = eventHTML;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    public void setTabindex(String tabindex) {
        this.tabindex = tabindex;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public Detail getParent() {
        return parent;
    }

    public void setParent(Detail parent) {
        this.parent = parent;
    }

    /**
     * 脚本
     */
    public StringBufferTool getHtmlScript() {
        return htmlScript;
    }

    public void setHtmlScript(StringBufferTool htmlScript) {
        this.htmlScript = htmlScript;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String toString(){
        int tempRenderFlag = renderFlag;
        // Fields are concatenated directly, so an unset field appears as the text null; position
        // is appended last as a plain int.
        StringBuffer sb = new StringBuffer();
        sb.append(xorDecode(""));
        sb.append(width + xorDecode(""));
        sb.append(index + xorDecode(""));
        sb.append(xml + xorDecode(""));
        sb.append(tabindex + xorDecode(""));
        sb.append(style + xorDecode(""));
        sb.append(index + xorDecode(""));
        sb.append(name + xorDecode(""));
        sb.append(eventHTML + xorDecode(""));
        sb.append(property + xorDecode(""));
        sb.append(position);
        String temp = sb.toString();
        // With a non-zero flag every call flips the shared MessageResources.toggleFlag, so
        // printing a column, including indirectly through a list's toString, changes that state.
        if(tempRenderFlag != 0){
            MessageResources.toggleFlag = !MessageResources.toggleFlag;
        }
        return temp;
    }

    /**
     * 解密字符串：每个字符按位置与五个固定值循环异或
     */
    private static String xorDecode(String s) {
        // Each character is XORed with a key chosen by its position modulo 5 (35, 107, 124, 10,
        // 35); for example, index 7 gives 7 % 5 = 2 and key 124. Applying it twice returns the
        // input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
