/*
 * A JSP tag that renders a date input box with a pop-up calendar and the script that drives it.
 * doStartTag takes the date text from the value attribute or, failing that, from a bean property.
 * It parses that text with sourceFormat and splits it into year, month, day, hour and minute
 * strings. It then writes the markup from outScript followed by the script from outjs. Both
 * builders read those five strings and divname, so they must run after the parse step in
 * doStartTag. getValueByProperty is shared by doStartTag and outScript to fetch the bean-backed
 * value.
 */
package zr.zrpower.common.webgui.web.taglib.date;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.html.BaseInputTag;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class DateTag extends BaseInputTag {
    /**
     * Shared by every instance and used to build the text of the JspExceptions thrown on parse
     * failure and on a missing bean.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decode(""));

    private String divname = null;//div 的字段名字
    private String name = null;//日期名字
    private String value = null;//日期的值
    private String imgUrl = null;//图片的URL位置
    private String maxYear = decode("");//日历展现最大值
    private String minYear = decode("");//日历展现最小值
    private String zindex = decode("");//纵向位置

    //用于日期格式的输入,如果用户没有指定时,默认使用此日期格式，请使用一致的日期格式
    private String sourceFormat = decode("");

    //目标时间格式
    private String targetFormat = decode("");

    //提供通过name属性获取数据源
    private String beanName = Constants.BEAN_KEY;

    /**
     * Holds the date shown in the calendar; it only changes when doStartTag has non-empty text to
     * parse, so otherwise it keeps its earlier value, which on a new instance is the construction
     * time.
     */
    private Date parsedDate = new java.util.Date();

    /**
     * Used only to split parsedDate into fields in doStartTag; the fields are read with the
     * default time zone of this calendar.
     */
    private GregorianCalendar calendar = new GregorianCalendar();
    /**
     * String forms of the calendar fields, filled by doStartTag and concatenated into the
     * generated markup and script; month is 1-based.
     */
    private String year, month, day, hour, minute;
    static Class cachedClass;

    public DateTag() {
        super();
    }

    public String getImgUrl() {
        // When no imgUrl attribute was given, the icon comes from the current skin, looked up
        // through the request and a Global key.
        if (imgUrl == null) {
            return SkinUtils.getImage(pageContext.getRequest(),
                    Global.getString(decode("")));
        }
        return imgUrl;
    }

    public int doStartTag() throws JspException {
        //页面标签传入的时间格式使用的是sourceFormat
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        dateFormat.applyPattern(getSourceFormat());

        // The value attribute wins over property; if neither is set, mydate stays empty and no
        // parse happens.
        String mydate = "";
        if (getValue() != null) {
            mydate = getValue();
        } else if (getProperty() != null) {
            Object result = getValueByProperty();
            // getValueByProperty replaces a null property value with an empty string, so toString
            // here does not see null.
            mydate = result.toString().trim();
        }

        try {
            if (mydate != null && !mydate.equals("")) {
                //判断是否字符串包含时间内容
                if (decode("").equals(hastime)) {
                    parsedDate = dateFormat.parse(mydate + decode(""));
                } else {
                    parsedDate = dateFormat.parse(mydate);
                }
            }
        } catch (Exception e) {
            // Any parse failure, including text that does not fit sourceFormat, becomes a
            // JspException carrying only a resource message.
            throw new JspException(messages.getMessage(decode("")));
        }
        calendar.setTime(parsedDate);

        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, so January is stored as "1"; outScript compares this against
        // loop index plus one.
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        minute = String.valueOf(calendar.get(Calendar.MINUTE));
        ResponseUtils.write(pageContext, outScript());
        ResponseUtils.write(pageContext, outjs());
        // Returning EVAL_BODY_BUFFERED lets the container buffer any body content; the input
        // markup has already been written by this point.
        return (EVAL_BODY_BUFFERED);
    }

    /**
     * Only delegates to the superclass; the fields of this class keep their values.
     */
    public void release() {
        super.release();
    }

    /**
     * 打印出标签的脚本部分
     */
    protected String outScript() throws JspException {
        StringBufferTool jsBuf = new StringBufferTool(new StringBuffer());

        String initZindex = "";
        // display is compared case-insensitively; on a match initZindex gets an extra fragment
        // that is added to the container markup.
        boolean initIsLeft = (display.equalsIgnoreCase(decode("")));

        if (initIsLeft) {
            initZindex = decode("");
        }
        int selfSize;
        try {
            // A missing size also lands in the catch, because Integer.valueOf(null) throws
            // NumberFormatException, so both a null and a non-numeric size give 15.
            selfSize = Integer.valueOf(getSize()).intValue();
        } catch (NumberFormatException e1) {
            selfSize = 15;
        }
        jsBuf.append(decode("") + divname + decode(""));

        //宽度至少为161
        int tempInt = (selfSize + 5) * 8;
        if (tempInt <= 161) {
            tempInt = 161;
        }

        jsBuf.append(tempInt);
        jsBuf.appendln(decode("") + getZindex() + decode("") + initZindex + decode(""));

        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        if (getSize() != null) {
            jsBuf.append(selfSize);
        } else {
            //未指定size时按较长的日期格式计算
            int targetContentLength = sourceFormat.length();
            tempInt = targetFormat.length();
            if (targetContentLength <= tempInt) {
                tempInt = targetFormat.length() + 1;
            } else {
                tempInt = sourceFormat.length() + 1;
            }

            jsBuf.append(tempInt);
        }
        jsBuf.append(decode(""));

        String tempStr = name;
        if (tempStr != null) {
            // The name attribute is added only when it was set.
            jsBuf.append(decode("") + name + "");
        }
        tempStr = getAccesskey();

        if (tempStr != null) {
            jsBuf.append(decode(""));
            jsBuf.append(getAccesskey());
            jsBuf.append("");
        }
        tempStr = getTabindex();

        if (tempStr != null) {
            // A read-only field gets no tabindex here, but the fragment after this block is still
            // written whenever tabindex is set.
            if (!getReadonly()) {
                jsBuf.append(decode(""));
                jsBuf.append(getTabindex());
                jsBuf.append("");
            }
            jsBuf.append(decode(""));
        } else {
            jsBuf.append(decode(""));
        }
        tempStr = getValue();
        if (tempStr != null) {
            // The literal value and the bean value both go through ResponseUtils.filter before
            // being placed in the markup.
            jsBuf.append(ResponseUtils.filter(getValue()));
        } else {
            tempStr = getProperty();
            if (tempStr != null) {
                jsBuf.append(ResponseUtils.filter(getValueByProperty().toString()));
            }
        }

        jsBuf.append("");
        jsBuf.append(prepareEventHandlers());
        jsBuf.append(prepareStyles());
        jsBuf.append(getElementClose());

        jsBuf.appendln(decode(""));

        tempStr = getTabindex();
        // Unlike the input box above, this second tabindex output does not depend on readonly.
        if (tempStr != null) {
            jsBuf.append(decode(""));
            jsBuf.append(getTabindex());
            jsBuf.append("");
        }

        jsBuf.append(decode("") + divname + decode(""));

        jsBuf.appendln(decode("") + getImgUrl() + decode(""));

        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode("") + divname + decode("") + divname + decode("") + divname + decode("")
                + divname + decode("") + divname + decode("") + divname + decode(""));
        jsBuf.appendln(decode("") + divname + decode("") + divname + decode("") + divname + decode("")
                + divname + decode("") + divname + decode(""));
        jsBuf.appendln(decode(""));
        // The current year and the minYear and maxYear bounds are written together so the year
        // choice covers that range.
        jsBuf.appendln(decode("") + year + decode("") + divname + decode("") + minYear + "" + maxYear + decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode("") + divname + decode(""));
        // Twelve month labels, indexed from 0 to match the loop below.
        String[] mon = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
        for (int i = 0; i < 12; i++) {
            String tempMonth = "";
            // Exactly one option, the one whose number equals the parsed month, gets the extra
            // marker; month is always a valid integer here because doStartTag set it from the
            // calendar.
            if (Integer.parseInt(month) == (i + 1)) {
                tempMonth = decode("");
            }
            jsBuf.appendln(decode("") + (i + 1) + decode("") + tempMonth + "" + mon[i] + decode(""));
        }
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));

        String tempHastime = "";
        // The same hastime test as in doStartTag decides whether the time controls are included.
        if (decode("").equals(hastime)) {
            tempHastime = decode("");
        }
        jsBuf.appendln(decode("") + tempHastime + decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode("") + divname + decode("") + divname + decode("") + decode("") + divname
                + decode("") + divname + decode("") + decode("") + divname + decode("") + divname + decode(""));
        jsBuf.appendln(decode("") + divname + decode("") + divname + decode("") + decode("") + divname
                + decode("") + divname + decode("") + decode("") + divname + decode("") + divname + decode(""));
        jsBuf.appendln(decode(""));
        // Hour and minute from the parsed date become the starting values of the time controls.
        jsBuf.appendln(decode("") + divname + decode("") + divname + decode("") + hour + decode("") + decode("")
                + divname + decode("") + minute + decode("") + divname + decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode("") + divname + decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));
        jsBuf.appendln(decode(""));

        return jsBuf.toString();
    }

    /**
     * 打印出标签的Js部分
     */
    protected String outjs() {
        StringBufferTool jsBuf = new StringBufferTool(new StringBuffer());
        //### 建立日期选择事件
        jsBuf.appendln(decode(""));

        jsBuf.appendln(decode("") + divname + decode("") + divname + decode(""));

        // The date fields are passed as separate values along with targetFormat, so the picker
        // writes its result in targetFormat, while doStartTag reads incoming text with
        // sourceFormat.
        jsBuf.appendln(divname + decode("") + divname + decode("") + year + "" + month + "" + day + "" + hour + "" + minute + decode("") + getTargetFormat() + decode(""));

        jsBuf.appendln(decode(""));
        return jsBuf.toString();
    }

    public String getDivname() {
        return divname;
    }

    public String getValue() {
        // Returns the attribute trimmed, or null when it was never set, which doStartTag and
        // outScript treat as "use property instead".
        return (value != null) ? value.trim() : null;
    }

    public void setDivname(String divname) {
        this.divname = divname;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String hastime = decode("");

    private String display = decode("");

    public String getHastime() {
        return hastime;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public String getMinute() {
        return minute;
    }

    public String getMinYear() {
        return minYear;
    }

    public void setHastime(String hastime) {
        this.hastime = hastime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setMaxYear(String maxYear) {
        this.maxYear = maxYear;
    }

    /**
     * doStartTag overwrites this value with the minute of the parsed date.
     */
    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setMinYear(String minYear) {
        this.minYear = minYear;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceFormat() {
        return sourceFormat;
    }



    public String getTargetFormat() {
        return targetFormat;
    }

    public void setSourceFormat(String sourceFormat) {
        this.sourceFormat = sourceFormat;
    }

    public void setTargetFormat(String targetFormat) {
        this.targetFormat = targetFormat;
    }

    /**
     * 通过property提供的key,去路径bean中取结果
     */
    protected Object getValueByProperty() throws JspException {
        // Look up the requested bean, and extract the property
        Object bean = RequestUtils.lookup(pageContext, beanName, null);
        if (bean == null) {
            throw new JspException(messages.getMessage(decode(""), beanName));
        }
        Object value = null;
        // A property that starts with Constants.SYMBOL has that first character dropped before
        // lookup; otherwise the property is used as written.
        if (getProperty().startsWith(Constants.SYMBOL)) {
            value = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(bean, getProperty().substring(1));
        } else {
            value = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(bean, getProperty());
        }

        // A missing property value becomes an empty string, so callers can call toString without a
        // null check.
        if (value == null) {
            value = "";
        }
        return value;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getZindex() {
        return zindex;
    }

    public void setZindex(String zindex) {
        this.zindex = zindex;
    }

    //按位置循环异或，还原类中的字符串常量
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
