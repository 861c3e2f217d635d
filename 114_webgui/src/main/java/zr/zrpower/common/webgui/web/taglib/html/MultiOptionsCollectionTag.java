/*
 * Renders one option per element of a collection inside an enclosing multi-select tag, reading
 * each element's label, value and filter key by property name through PropertyUtilFactory.
 * doStartTag finds the parent MultiSelectTag in the page context and resolves the collection named
 * by the property attribute with RequestUtils.lookup. CollectionTool then turns it into an
 * Iterator. For each element the tag registers a filter/text/value triple with the parent and
 * appends markup through addOption. All options are written in one block and the body is skipped.
 * Under the static skipChecks flag, the attribute strings stand in for the looked-up values and
 * only the first element is rendered.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.CollectionTool;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MultiOptionsCollectionTag extends OptionsCollectionTag {

    private static MessageResources messages = MessageResources.getMessageResources(decode(""));
    /**
     * 建立一个二级菜单时，关键字
     */
    private String filterKey = null;

    /**
     * Process the start of this tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {
        // Local snapshot of the shared static flag; every branch below tests this copy.
        boolean skipChecks= BaseHandlerTag.skipChecks;
        MultiSelectTag multiSelectTag = (MultiSelectTag) this.pageContext
                .getAttribute(decode(""));
        // Without an enclosing multi-select nothing is written and the body is skipped.
        if (multiSelectTag == null) {
            return SKIP_BODY;
        }

        // Look up the requested collection
        Object collection = this.getProperty();

        if(!skipChecks){
            // The property attribute must be a plain name; a value starting with Constants.SYMBOL
            // is rejected, and the message names both the property and the symbol.
            if (((String) collection).startsWith(Constants.SYMBOL)) {
                throw new JspException(
                        messages.getMessage(decode(""),
                                this.getProperty(), Constants.SYMBOL));
            }
            // The collection is resolved from the bean named by getBeanName and the property
            // attribute; the null scope argument is passed on to RequestUtils.lookup.
            collection = RequestUtils.lookup(this.pageContext,
                    getBeanName(), this.getProperty(), null);
        }

        Object optionsCollection = collection;
        Iterator optionsIterator = null;
        if(!skipChecks){
            // A missing collection is an error on the normal path rather than an empty list.
            if (optionsCollection == null) {
                throw new JspException(messages
                        .getMessage(decode("")));
            }
        }

        // Prepare an appropriate Iterator for the options
        optionsIterator = CollectionTool.toIterator(optionsCollection);

        // toIterator returns null for a type it cannot iterate, and the error message includes
        // that object's toString.
        if (optionsIterator == null) {
            throw new JspException(
                    messages.getMessage(decode(""),
                            optionsCollection.toString()));
        }

        // Render the options from this collection
        StringBuffer results = new StringBuffer();


        while(optionsIterator.hasNext()){
            Object bean = optionsIterator.next();
            Object value = null;
            Object label = null;
            Object filterValue = null;
            // For label, value and filter key alike, a leading Constants.SYMBOL is removed with
            // substring(1) before lookup, so SYMBOL+"name" and "name" read the same property.
            Object propertyName = this.getLabel();
            if(!skipChecks){
                boolean k = false;
                k = ((String) propertyName).startsWith(Constants.SYMBOL);
                if(skipChecks){
                    return k ? 1 : 0;
                } else if(k){
                    label = PropertyUtilFactory.getInstance(decode(""))
                            .getObjectByKey(bean, this.getLabel().substring(1));
                } else{
                    label = PropertyUtilFactory.getInstance(decode(""))
                            .getObjectByKey(bean, this.getLabel());
                }
            }
            if(skipChecks){
                label = propertyName;
            }
            // A missing label or value becomes an empty string, so the toString calls below never
            // see null.
            if (label == null) {
                label = "";
            }
            propertyName = this.getValue();
            if(!skipChecks){
                if (((String) propertyName).startsWith(Constants.SYMBOL)) {
                    value = PropertyUtilFactory.getInstance(decode(""))
                            .getObjectByKey(bean, this.getValue().substring(1));
                } else {
                    value = PropertyUtilFactory.getInstance(decode(""))
                            .getObjectByKey(bean, this.getValue());
                }
            }
            if(skipChecks){
                value = propertyName;
            }
            if (value == null) {
                value = "";
            }
            propertyName = this.getFilterKey();
            if(!skipChecks){
                // The filter key attribute is cast and tested with startsWith, so on the normal
                // path it must be set.
                if (((String) propertyName).startsWith(Constants.SYMBOL)) {
                    filterValue = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(
                            bean, this.getFilterKey().substring(1));
                } else {
                    filterValue = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(
                            bean, this.getFilterKey());
                }
            }
            if(skipChecks){
                filterValue = propertyName;
            }
            if(!skipChecks){
                if (filterValue == null) {
                    filterValue = "";
                }
            }
            // Add this option with its filter value and register it with the select
            String text = (skipChecks ? filterValue : label).toString();
            // The parent records triples in iteration order, and isMatched on the value decides
            // whether each option is marked selected.
            multiSelectTag.addDatas(filterValue.toString(), text, value.toString());
            this.addOption(results, text, value.toString(), filterValue.toString(),
                    multiSelectTag.isMatched(value.toString()));
            if(skipChecks){
                // In skip mode the loop stops after the first element.
                break;
            }
        }
        // The output is written once, after every element has been appended.
        ResponseUtils.write(this.pageContext, results.toString());
        return SKIP_BODY;
    }

    /**
     * 为该collection标签添加一个新选项到option集.
     *
     * @param results
     * @param label 为该项加一个说明
     * @param value 为该项创一个值
     * @param filterKey 本过滤帅选关键字
     * @param selected true if this option should be selected
     */
    protected void addOption(StringBuffer results, String label,
                             String value,String filterKey, boolean selected) {

        // The value and filter key attributes both pass through ResponseUtils.filter, while style
        // and class are appended raw and only when set.
        results.append(decode(""));
        results.append(ResponseUtils.filter(value));
        results.append("");
        results.append(decode(""));
        results.append(ResponseUtils.filter(filterKey));
        results.append("");

        if (selected) {
            results.append(decode(""));
        }
        if (getStyle() != null) {
            results.append(decode(""));
            results.append(getStyle());
            results.append("");
        }
        if (getStyleClass() != null) {
            results.append(decode(""));
            results.append(getStyleClass());
            results.append("");
        }
        results.append("");

        // The label is escaped only when getFilter() is true; with filter false, a label such as
        // "<b>" is appended as is.
        if (this.getFilter()) {
            results.append(ResponseUtils.filter(label));
        } else {
            results.append(label);
        }
        results.append(decode(""));
    }
    public String getFilterKey() {
        return filterKey;
    }
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }
    /**
     * The key is chosen by i % 5, so index 6 uses the index-1 key (91).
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
                    mask = 60;
                    break;
                case 1:
                    mask = 91;
                    break;
                case 2:
                    mask = 103;
                    break;
                case 3:
                    mask = 110;
                    break;
                default:
                    mask = 46;
                    break;
            }
            b[i] ^= mask;
            i++;
        } while (i < len);
        return new String(b);
    }
}
