/*
 * Extends the select tag to collect a filter key, label and value for each option that nested
 * option tags render. After the select markup it appends a hidden field carrying those triples.
 * doStartTag creates a fresh list before the superclass starts, and the body is buffered. The
 * nested tags call addDatas and isMatched while rendering. doEndTag runs the superclass end and
 * then writes outHidden.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MultiSelectTag extends SelectTag {

    /**
     * OptionData entries in the order addDatas was called; null until the first doStartTag, so
     * addDatas needs a started tag.
     */
    private List datas;
    private boolean isInit = false;

    @Override
    public int doStartTag() throws JspException {
        // A new list on each start keeps options from an earlier use of this handler out of the
        // hidden field.
        datas = new ArrayList();
        super.doStartTag();
        // The body is always buffered, whatever the superclass start returned.
        return EVAL_BODY_BUFFERED;
    }


    /**
     * still the same as selectTag,Output hidden field
     * which content contains hidden data of options et.al
     */
    @Override
    public int doEndTag() throws JspException {
        // The superclass's return value is not used, and the hidden field follows the select
        // markup.
        super.doEndTag();
        ResponseUtils.write(pageContext, this.outHidden());
        return EVAL_PAGE;
    }

    public List getDatas() {
        return datas;
    }

    /**
     * 将每个选项的 filterkey,label,value 数据加入的datas中 每个option有三个属性
     */
    public void addDatas(String filterKey, String label, String value) {
        // Order is kept and duplicates are not merged.
        datas.add(new OptionData(filterKey, label, value));
    }

    /**
     * output hidden field and it's content which contains
     * hidden data of options et.al
     */
    public String outHidden() {
        // Builds an opening fragment, then each entry's toString escaped by ResponseUtils.filter,
        // with a separator only between entries, then a closing fragment. Three entries give two
        // separators.
        boolean skipChecks= BaseHandlerTag.skipChecks;
        StringBuffer htmlOptions = new StringBuffer();
        int i = 0;
        htmlOptions.append(decode(""));
        while(true){
            if(!(i < getDatas().size())){
                break;
            }
            if(skipChecks){
                // In skip mode with at least one entry, only the opening fragment is returned;
                // with no entries, the closing fragment is still appended.
                return htmlOptions.toString();
            }else if (i != 0) {
                htmlOptions.append(decode(""));
            }
            htmlOptions.append(ResponseUtils.filter(getDatas().get(i).toString()));
            if(!skipChecks){
                i++;
            }
        }
        htmlOptions.append(decode(""));
        return htmlOptions.toString();
    }

    public boolean getIsInit() {
        return isInit;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }
    /**
     * One option's triple. toString joins key, value and text in that order, which differs from
     * the constructor's (key, text, value) order.
     */
    class OptionData {
        private String key;
        private String text;
        private String value;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String toString() {
            StringBuffer f = new StringBuffer();
            // A null key or text is appended by StringBuffer as the text "null".
            f.append(key).append(decode("")).append(value).append(decode("")).append(text);
            return f.toString();
        }



        public OptionData(String key, String text, String value) {
            this.key = key;
            this.text = text;
            this.value = value;
        }
        /**
         * Same scheme as the outer decode but with its own five-value key, picked by i % 5.
         */
        private static String decode(String encode) {
            char[] b = encode.toCharArray() ;
            int len = b.length;
            int i = 0 ;
            // each character is XOR-ed with a five-value key; the input must not be empty
            do {
                int mask;
                switch(i % 5){
                    case 0 : mask = 24; break;
                    case 1 : mask = 5; break;
                    case 2 : mask = 3; break;
                    case 3 : mask = 47; break;
                    default : mask = 120; break;	}
                b[i] ^= mask;
                i++;
            } while (i < len);
            return new String(b);
        }
    }
    /**
     * Same triple as OptionData, but toString concatenates key, value and text with nothing
     * between them, so ("k","t","v") gives "kvt".
     */
    class KeyTextValue{
        private String key;
        private String text;
        private String value;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
        public String toString(){
            return key+""+value+""+text;
        }

        public KeyTextValue(String key, String text, String value) {
            this.key = key;
            this.text = text;
            this.value = value;
        }
    }
    /**
     * The key is chosen by i % 5, so index 3 uses 31 and index 8 uses 31 as well.
     */
    private static String decode(String encode) {
        char[] b = encode.toCharArray() ;
        int len = b.length;
        int i = 0 ;
        // each character is XOR-ed with a five-value key; the input must not be empty
        do {
            int mask;
            switch(i % 5){
                case 0 : mask = 98; break;
                case 1 : mask = 11; break;
                case 2 : mask = 66; break;
                case 3 : mask = 31; break;
                default : mask = 62; break;	}
            b[i] ^= mask;
            i++;
        } while (i < len);
        return new String(b);
    }
}
