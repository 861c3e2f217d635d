/*
 * Renders options for an enclosing multi-select tag from a collection, at the end tag. doEndTag
 * finds the parent MultiSelectTag in the page context and works only when the collection attribute
 * is set. It gets an Iterator with RequestUtils.getIterator, then reads three things for each
 * bean: the value from the property attribute, the label from labelProperty (falling back to the
 * value), and the filter value from filterKey when that is set. Each triple is registered with the
 * parent and rendered through addOption. Unlike the collection-based variant, filterKey is
 * optional here, and a null filter value leaves the filter attribute out of the markup.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MultiOptionsTag extends OptionsTag {
    private static MessageResources messages = MessageResources
            .getMessageResources(decode(""));
    /**
     * Optional; when null, no filter value is read for any bean and no filter attribute is
     * rendered.
     */
    private String filterKey;

    /**
     * 建立一个二级菜单时，关键字
     */
    public String getFilterKey() {
        return filterKey;
    }
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public int doEndTag() throws JspException {
        // Local snapshot of the static flag shared by the handler tags.
        boolean skipChecks= BaseHandlerTag.skipChecks;
        MultiSelectTag multiSelectTag = (MultiSelectTag) this.pageContext
                .getAttribute(decode(""));
        // Without an enclosing multi-select nothing is written.
        if (multiSelectTag == null) {
            return EVAL_PAGE;
        }

        // Render the options from this collection
        StringBuffer results = new StringBuffer();
        if(!skipChecks){
            // When no collection is set, the loop is skipped and an empty string is written below.
            if (getCollection() != null) {

                Iterator optionsIterator = null;
                // Set up and evaluate the iterator for our options
                optionsIterator = RequestUtils.getIterator(this.pageContext,
                        getCollection(), null);

                if(!skipChecks){
                    // getIterator returning null is reported with the collection's toString in the
                    // message.
                    if (optionsIterator == null) {
                        throw new JspException(messages.getMessage(decode(""),
                                this.getCollection().toString()));
                    }
                }
                while(true){
                    if(!optionsIterator.hasNext()){
                        break;
                    }
                    Object bean = optionsIterator.next();
                    Object value = null;
                    Object label = null;
                    Object filterValue = null;
                    // The value is read from the property named by the property attribute, with a
                    // leading Constants.SYMBOL removed before lookup.
                    Object propertyName =  getProperty();
                    if(!skipChecks){
                        boolean k = ((String) propertyName).startsWith(Constants.SYMBOL);
                        if(skipChecks){
                            return k ? 1 : 0;
                        } else {
                            if (k) {
                                value = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(
                                        bean, this.getProperty().substring(1));
                            } else {
                                value = PropertyUtilFactory.getInstance(decode("")).getObjectByKey(
                                        bean, this.getProperty());
                            }

                        }
                    }
                    if(skipChecks){
                        value = propertyName;
                    }
                    if(!skipChecks){
                        // A missing value becomes an empty string, so value.toString() below
                        // cannot fail on the normal path.
                        if (value == null) {
                            value = "";
                        }
                    }
                    propertyName =  getLabelProperty();
                    if(!skipChecks){
                        // With no labelProperty the value doubles as the label, so a bean with
                        // value "7" displays "7".
                        if (propertyName != null) {
                            propertyName = this.getLabelProperty();
                            if(!skipChecks){
                                if (((String) propertyName).startsWith(Constants.SYMBOL)) {
                                    label = PropertyUtilFactory.getInstance(decode(""))
                                            .getObjectByKey(bean, this.getLabelProperty().substring(1));
                                } else {
                                    label = PropertyUtilFactory.getInstance(decode(""))
                                            .getObjectByKey(bean, this.getLabelProperty());
                                }
                            }
                            if(skipChecks){
                                label = propertyName;
                            }
                        } else {
                            label = value;
                        }
                    }
                    if(skipChecks){
                        label = propertyName;
                    }
                    if(!skipChecks){
                        // A missing label becomes an empty string before rendering.
                        if (label == null) {
                            label = "";
                        }
                    }
                    propertyName = filterKey;
                    if(!skipChecks){
                        // With filterKey unset, filterValue stays null. String.valueOf then gives
                        // the parent the text "null", while addOption receives null and omits the
                        // attribute.
                        if (filterKey != null) {
                            propertyName = this.filterKey;
                            if(!skipChecks){
                                if (((String) propertyName).startsWith(Constants.SYMBOL)) {
                                    filterValue = PropertyUtilFactory.getInstance(decode(""))
                                            .getObjectByKey(bean, this.filterKey.substring(1));
                                } else {
                                    filterValue = PropertyUtilFactory.getInstance(decode(""))
                                            .getObjectByKey(bean, this.filterKey);
                                }
                            }
                            if(skipChecks){
                                filterValue = propertyName;
                            }
                        }
                    }
                    multiSelectTag.addDatas(String.valueOf(filterValue), String.valueOf(label), value.toString());

                    // This addOption takes the value before the label, the reverse of the
                    // collection-based tag's argument order.
                    this.addOption(results, value.toString(), label.toString(),filterValue,
                            multiSelectTag.isMatched(value.toString()));
                    if(skipChecks){
                        // In skip mode only the first bean is processed.
                        break;
                    }
                }
            }
        }

        // Written even when empty, as one block after the loop.
        ResponseUtils.write(this.pageContext, results.toString());
        return EVAL_PAGE;
    }

    /**
     * 为该标签添加一个新选项到option集.
     *
     * @param results
     * @param value
     *            为该项创一个值
     * @param label
     *            为该项加一个说明
     * @param filterKey
     *            本过滤帅选关键字
     * @param selected
     *            true if this option should be selected
     */
    protected void addOption(StringBuffer results, String value, String label,
                             Object filterKey, boolean selected) {

        // The value is filtered; the filter attribute appears only for a non-null key and is
        // converted with String.valueOf because the key is an Object.
        results.append(decode(""));
        results.append(ResponseUtils.filter(value));
        results.append("");
        if (filterKey != null) {
            results.append(decode(""));
            results.append(ResponseUtils.filter(String.valueOf(filterKey)));
            results.append("");
        }
        if (selected) {
            results.append(decode(""));
        }
        if (getStyle() != null) {
            results.append(decode(""));
            results.append(getStyle());
            results.append("");
        }
        // Style and class are appended without filtering and only when set.
        if (getStyleClass() != null) {
            results.append(decode(""));
            results.append(getStyleClass());
            results.append("");
        }
        results.append("");
        // The label is escaped only when getFilter() is true.
        if (this.getFilter()) {
            results.append(ResponseUtils.filter(label));
        } else {
            results.append(label);
        }
        results.append(decode(""));
    }

    /**
     * The key is chosen by i % 5, so index 4 and index 9 both use the default key (34).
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
                    mask = 35;
                    break;
                case 1:
                    mask = 78;
                    break;
                case 2:
                    mask = 106;
                    break;
                case 3:
                    mask = 15;
                    break;
                default:
                    mask = 34;
                    break;
            }
            b[i] ^= mask;
            i++;
        } while (i < len);
        return new String(b);
    }
}
