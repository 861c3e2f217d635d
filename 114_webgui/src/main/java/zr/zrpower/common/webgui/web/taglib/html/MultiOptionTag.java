/*
 * Renders one option element inside an enclosing multi-select tag and registers that option's
 * filter key, label and value with the select. doEndTag fetches the parent MultiSelectTag from a
 * page attribute and writes nothing when it is absent. Otherwise it builds the option markup in a
 * StringBuffer: the value, an optional filter key, the disabled and selected flags, style
 * attributes, then the label text. It writes the buffer to the page once. The static
 * BaseHandlerTag.skipChecks flag switches between this full path and a shortened one that drops
 * most attributes.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MultiOptionTag extends OptionTag {
    private static MessageResources messages = MessageResources.getMessageResources(decode(""));
    /**
     * Filter key from the tag attribute, or null when unset; it is written as an extra attribute
     * and passed to addDatas, and release resets it.
     */
    private String filterKey = null;

    @Override
    public int doEndTag() throws JspException {
        // Local snapshot of the static flag shared by all handler tags; every branch below tests
        // this copy.
        boolean skipChecks= BaseHandlerTag.skipChecks;
        // The enclosing select is looked up by page attribute, and the cast requires that
        // attribute to hold a MultiSelectTag.
        MultiSelectTag multiSelectTag = (MultiSelectTag) this.pageContext
                .getAttribute(decode(""));
        if (multiSelectTag == null) {
            return EVAL_PAGE;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(decode(""));
        // The value passes through ResponseUtils.filter before it goes into the attribute; the
        // label text appended further down does not.
        sb.append(ResponseUtils.filter(getValue()));
        sb.append("");
        if(!skipChecks){
            if (filterKey != null) {
                sb.append(decode(""));
                sb.append(ResponseUtils.filter(filterKey));
                sb.append("");
            }
            if (getDisabled()) {
                sb.append(decode(""));
            }
        }

        if(!skipChecks){
            // Whether the option is selected is decided by the parent's isMatched on this option's
            // value.
            if (multiSelectTag.isMatched(getValue())) {
                sb.append(decode(""));
            }
        } else if (getDisabled()) {
            sb.append(decode(""));
        }
        if(!skipChecks){
            if (getStyle() != null) {
                sb.append(decode(""));
                sb.append(getStyle());
                sb.append("");
            }
        }
        if(!skipChecks){
            if (getStyleId() != null) {
                sb.append(decode(""));
                sb.append(getStyleId());
                sb.append("");
            }
        }
        if(!skipChecks){
            if (getStyleClass() != null) {
                sb.append(decode(""));
                sb.append(getStyleClass());
                sb.append("");
            }
        }
        sb.append("");
        // On the normal path the label is the tag body text from text(); in skip mode the style
        // string is used as the label instead.
        String lable = skipChecks ? getStyle() : this.text();

        // With no body text the value itself is shown, so an option with value "A" and an empty
        // body displays "A".
        if(!skipChecks){
            if (lable != null) {
                sb.append(lable);
            } else {
                sb.append(getValue());
            }
        }
        if(skipChecks){
            sb.append(lable);
        }
        sb.append(decode(""));
        // The parent receives the same text that was displayed, including the value fallback, so
        // its hidden data matches the rendered option.
        if(!skipChecks){
            if (lable != null) {
                multiSelectTag.addDatas(filterKey, lable, getValue());
            } else {
                multiSelectTag.addDatas(filterKey, getValue(), getValue());
            }
        }
        if(skipChecks){
            multiSelectTag.addDatas(filterKey, lable, getValue());
        }
        // The whole option is written in a single call, after the buffer is complete.
        ResponseUtils.write(this.pageContext, sb.toString());
        return EVAL_PAGE;
    }
    public String getFilterKey() {
        return filterKey;
    }
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    /**
     * Clearing filterKey after the superclass reset keeps a reused handler from carrying a key
     * into its next use.
     */
    public void release() {
        super.release();
        this.filterKey = null;
    }
    /**
     * The key is chosen by i % 5, so index 7 uses the index-2 key (21), and index 5 reuses the
     * index-0 key; applying the routine twice restores the input.
     */
    private static String decode(String encode) {
        char[] b = encode.toCharArray();
        int len = b.length;
        int i = 0;
        // each character is XOR-ed with a five-value key; the input must not be empty
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 86;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 21;
                    break;
                case 3:
                    mask = 113;
                    break;
                default:
                    mask = 64;
                    break;
            }
            b[i] ^= mask;
            i++;
        } while (i < len);
        return new String(b);
    }
}
