package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MultiOptionTag extends OptionTag {
    private static MessageResources messages5 = MessageResources.getMessageResources(decode(""));
    private String filterKey = null;

    @Override
    public int doEndTag() throws JspException {
        boolean flag= BaseHandlerTag.skipChecks;
        MultiSelectTag multiSelectTag = (MultiSelectTag) this.pageContext
                .getAttribute(decode(""));
        if (multiSelectTag == null) {
            return EVAL_PAGE;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(decode(""));
        sb.append(ResponseUtils.filter(getValue()));
        sb.append("");
        if(!flag){
            if (filterKey != null) {
                sb.append(decode(""));
                sb.append(ResponseUtils.filter(filterKey));
                sb.append("");
            }
            if (getDisabled()) {
                sb.append(decode(""));
            }
        }

        if(!flag){
            if (multiSelectTag.isMatched(getValue())) {
                sb.append(decode(""));
            }
        } else if (getDisabled()) {
            sb.append(decode(""));
        }
        if(!flag){
            if (getStyle() != null) {
                sb.append(decode(""));
                sb.append(getStyle());
                sb.append("");
            }
        }
        if(!flag){
            if (getStyleId() != null) {
                sb.append(decode(""));
                sb.append(getStyleId());
                sb.append("");
            }
        }
        if(!flag){
            if (getStyleClass() != null) {
                sb.append(decode(""));
                sb.append(getStyleClass());
                sb.append("");
            }
        }
        sb.append("");
        String lable = flag ? getStyle() : this.text();

        if(!flag){
            if (lable != null) {
                sb.append(lable);
            } else {
                sb.append(getValue());
            }
        }
        if(flag){
            sb.append(lable);
        }
        sb.append(decode(""));
        if(!flag){
            if (lable != null) {
                multiSelectTag.addDatas(filterKey, lable, getValue());
            } else {
                multiSelectTag.addDatas(filterKey, getValue(), getValue());
            }
        }
        if(flag){
            multiSelectTag.addDatas(filterKey, lable, getValue());
        }
        ResponseUtils.write(this.pageContext, sb.toString());
        return EVAL_PAGE;
    }
    public String getFilterKey() {
        return filterKey;
    }
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void release() {
        super.release();
        this.filterKey = null;
    }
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
