/*
 * JSP tag handler for a date column inside an edit grid. doStartTag finds the enclosing grid in
 * the page context and parses the value attribute with sourceFormat. It then splits the result
 * into year, month, day, hour and minute strings held in fields. doEndTag uses those fields to
 * build the picker markup in makeDateStr, stores it on the edit grid, then registers head, column
 * and sum cell objects with the grid. The calls must run in tag lifecycle order, because
 * makeDateStr reads state that only doStartTag fills.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.grid.BaseGridTag;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class DateColTag extends ColTag {
    /**
     * Static, so one message source serves every instance; it supplies the texts of thrown
     * JspExceptions.
     */
    private static MessageResources messageResources = MessageResources.getMessageResources(decode(""));

    private String bodyText = null;

    private String gridName = null;

    private String value = null;

    /**
     * Compared with a flag literal in both doStartTag and makeDateStr: a match changes the text
     * parsed and marks the time controls in the markup.
     */
    private String hasTime = decode("");

    private String middle = "";

    private String maxYear = decode("");

    private String minYear = decode("");

    private String sourceFormat = decode("");

    private String targetFormat = decode("");

    private String imgPath = null;

    /**
     * Keeps the last parsed date; when value is null or empty, parsing is skipped and the existing
     * value (initially the construction time) is used.
     */
    private Date date = new Date();

    private GregorianCalendar calendar = new GregorianCalendar();

    /**
     * Filled by doStartTag as unpadded decimal strings and read by makeDateStr; month is 1-based.
     */
    private String year;

    private String month;

    private String day;

    private String hour;

    private String minute;

    /**
     * Scope key used by getValueByProperty to find the row bean.
     */
    private String beanKey = Constants.BEAN_KEY;

    public int doStartTag() throws JspException {
        // The enclosing grid tag must have stored itself under this page attribute before this tag
        // starts.
        setBaseGridTag((BaseGridTag) pageContext.getAttribute(decode("")));

        // Without an enclosing grid, the exception is recorded on the tag and then thrown.
        if (getBaseGridTag() == null) {
            setException(new JspException(ColTag.getMessages()
                    .getMessage(decode(""))));
            throw getException();
        }

        gridName = getBaseGridTag().getName();

        // A new formatter per call, so no formatter state is shared between requests; a bad
        // pattern throws here, outside the try.
        SimpleDateFormat f = new SimpleDateFormat();
        f.applyPattern(getSourceFormat());
        String v = "";

        if (getValue() != null) {
            v = getValue();
        }

        try {

            if (v != null && !v.equals("")) {

                // On a match, a fixed suffix is appended to the value before parsing; otherwise
                // the value is parsed exactly as given.
                if (decode("").equals(hasTime)) {

                    date = f.parse(v + decode(""));

                } else {

                    date = f.parse(v);

                }

            }

        } catch (Exception ex) {
            // Any parse failure is reported as a JspException carrying only the resource message.
            throw new JspException(messageResources.getMessage(decode("")));
        }

        calendar.setTime(date);

        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, hence +1. For example, a parsed time in the third month on
        // day 5 at 14:07 gives month "3", day "5", hour "14", minute "7", with no zero padding.
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        minute = String.valueOf(calendar.get(Calendar.MINUTE));

        // Buffering is requested so that doAfterBody receives bodyContent.
        return EVAL_BODY_BUFFERED;
    }

    /**
     * Stores the trimmed body content of the tag.
     */
    public int doAfterBody() throws JspException {
        // bodyContent is null when the tag has no body; bodyText then keeps its previous value.
        if (bodyContent != null) {
            String body = bodyContent.getString();

            if (body == null) {
                body = "";
            }

            bodyText = body.trim();
        }

        // SKIP_BODY stops re-evaluation, so the body is read only once.
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        // Must run first: it consumes the date fields from doStartTag and stores the picker markup
        // before the column objects are registered.
        this.makeDateStr();

        getBaseGridTag().addHeadCellObject(getHeadCellObject());

        getBaseGridTag().addColObject(getColObject());

        getBaseGridTag().addSumCellObject(getSumCellObject());

        return EVAL_PAGE;
    }

    /**
     * Builds the HTML of the date picker and hands it to the enclosing edit grid.
     */
    public void makeDateStr() throws JspException {
        // Each appendln call adds one piece of markup as a separate line.
        StringBufferTool Html = new StringBufferTool(new StringBuffer());

        Html.appendln(decode("") + getTargetFormat() + decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        // The grid name is concatenated into the markup several times; a null name would be
        // inserted as the text "null".
        Html.appendln(decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName + decode(""));
        Html.appendln(decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode(""));
        Html.appendln(decode(""));
        // The current year is emitted together with minYear and maxYear, which are joined with
        // nothing between them.
        Html.appendln(decode("") + year + decode("") + gridName
                + decode("") + minYear + "" + maxYear + decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode("") + gridName + decode(""));

        String[] arrm = {
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
        };

        // Emits one entry per month using the labels in arrm. Only the entry whose 1-based index
        // equals month gets the check text; for month "3" that is i = 2.
        for (int i = 0; i < 12; i++) {

            String check = "";

            if (Integer.parseInt(month) == i + 1) {
                check = decode("");
            }

            Html.appendln(decode("") + (i + 1) + decode("") + check + "" + arrm[i] + decode(""));

        }

        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));

        // Empty unless hasTime matches the flag, so the time control is marked only in that case.
        String checktime = "";
        if (decode("").equals(hasTime)) {
            checktime = decode("");
        }

        Html.appendln(decode("") + checktime + decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName + decode(""));
        Html.appendln(decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName
                + decode("") + gridName + decode("") + gridName + decode(""));
        Html.appendln(decode(""));
        // hour and minute go in unpadded, exactly as computed in doStartTag.
        Html.appendln(decode("") + gridName + decode("") + gridName
                + decode("") + hour + decode("") + gridName
                + decode("") + minute + decode("") + gridName + decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode("") + gridName + decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));
        Html.appendln(decode(""));

        ((EditGridTag) pageContext.getAttribute(decode(""))).setDateStr(Html.toString());
    }

    /**
     * Generate column Object
     *
     * @return Col object
     */
    public Col getColObject() {
        // Copies the tag's attributes onto a new DateCol; both date formats travel with it so the
        // column can parse and display values.
        DateCol colObj = new DateCol();

        // The grid name doubles as the column's event class.
        colObj.setEventClass(getBaseGridTag().getName());
        colObj.setPath(getImgPath());
        colObj.setWidth(getWidth());
        colObj.setIndex(getIndex());
        colObj.setXml(getXml());
        colObj.setProperty(getProperty());
        colObj.setStyle(getStyle());
        colObj.setStyleClass(getStyleClass());
        colObj.setTabindex(getTabindex());
        colObj.setDefaultValue(getValue());
        colObj.setSourceFormat(getSourceFormat());
        colObj.setTargetFormat(getTargetFormat());
        colObj.setEventHTML(getEventHTML());
        // The field name is the grid's property immediately followed by this column's name.
        colObj.setName(getBaseGridTag().getProperty() + "" + name);

        return colObj;
    }

    protected void prepareFocusEvents(StringBuffer results) {
        // Configured colour value that is spliced into the focus handler.
        String errorColor = Global.getString(decode(""));

        // A user onblur is appended after the fixed prefix; otherwise the prefix stands alone.
        if (onblur != null) {
            results.append(decode(""));
            results.append(getOnblur());
            results.append("");
        } else {
            results.append(decode(""));
            results.append("");
        }

        // The focus handler with errorColor is written only when readonly does not match the flag;
        // a read-only field gets a different fixed handler instead.
        if (onfocus != null && !decode("").equalsIgnoreCase(readonly)) {
            results.append(decode("") + errorColor + decode(""));
            results.append(getOnfocus());
            results.append("");
        } else if (!decode("").equalsIgnoreCase(readonly)) {
            results.append(decode("") + errorColor + decode(""));
            results.append("");
        } else {
            results.append(decode(""));
            results.append("");
        }

        // The disabled and readonly attributes are added only when their value matches the flag,
        // ignoring case.
        if (disabled.equalsIgnoreCase(decode(""))) {
            results.append(decode(""));
        }

        if (readonly.equalsIgnoreCase(decode(""))) {
            results.append(decode(""));
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Accessor pair for hasTime, exposed to the tag as the attribute "hastime".
     */
    public String getHastime() {
        return hasTime;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public String getMiddle() {
        return middle;
    }

    public String getMinYear() {
        return minYear;
    }

    public void setHastime(String hasTime) {
        this.hasTime = hasTime;
    }

    public void setMaxYear(String maxYear) {
        this.maxYear = maxYear;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public void setMinYear(String minYear) {
        this.minYear = minYear;
    }

    /**
     * A null or empty imgPath falls back to a skin image, resolved for the current request from a
     * configured key.
     */
    public String getImgPath() {
        if ((imgPath == null) || imgPath.equals("")) {
            return SkinUtils.getImage(pageContext.getRequest(), Global.getString(decode("")));
        } else {
            return this.imgPath;
        }
    }

    protected Object getValueByProperty() throws JspException {
        // The row bean must exist under beanKey; if it is missing, the error message names that
        // key.
        Object object = RequestUtils.lookup(pageContext, beanKey, null);

        if (object == null) {
            throw new JspException(messageResources.getMessage(decode(""), beanKey));
        }

        Object valueObj;
        // A property starting with Constants.SYMBOL has exactly its first character removed before
        // the key lookup.
        if (getProperty().startsWith(Constants.SYMBOL)) {
            valueObj = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(object, getProperty().substring(1));
        } else {
            valueObj = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(object, getProperty());
        }

        // A missing property value is returned as an empty string instead of null.
        if (valueObj == null) {
            valueObj = "";
        }

        return valueObj;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Any value set through setGridname is overwritten in doStartTag by the enclosing grid's name.
     */
    public String getGridname() {
        return this.gridName;
    }

    public void setGridname(String gridName) {
        this.gridName = gridName;
    }

    /**
     * Used as the SimpleDateFormat pattern for parsing value and also passed on to the DateCol.
     */
    public String getSourceFormat() {
        return sourceFormat;
    }

    public void setSourceFormat(String sourceFormat) {
        this.sourceFormat = sourceFormat;
    }

    /**
     * Written at the start of the picker markup and passed on to the DateCol.
     */
    public String getTargetFormat() {
        return targetFormat;
    }

    public void setTargetFormat(String targetFormat) {
        this.targetFormat = targetFormat;
    }

    /**
     * Decodes an encoded string literal by XOR-ing each character with a repeating five-value key.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        // The key index cycles with i % 5 over 66, 83, 106, 13, 109; index 7, for example, uses
        // 106. Length is preserved, and because XOR undoes itself, applying the method twice
        // returns the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
