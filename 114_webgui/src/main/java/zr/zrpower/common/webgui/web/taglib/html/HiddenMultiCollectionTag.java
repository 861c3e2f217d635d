/*
 * Renders markup for each element of a named collection whose key matches one of the values held
 * in a bean property, and can also print the matching labels joined by a delimiter. doStartTag
 * first reads the property as a String array through BeanUtils. It then walks the collection,
 * resolving each element's key and label through PropertyUtilFactory and comparing the key with
 * every array entry. Markup and labels are collected in two separate buffers, and both are written
 * only after the loop, the markup first.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

import org.apache.commons.beanutils.BeanUtils;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class HiddenMultiCollectionTag extends BaseFieldTag {

    /**
     * Shared by all instances; every error message below is looked up here by key, with the
     * property, the bean name or the cause as arguments.
     */
    private static MessageResources messageResources = MessageResources.getMessageResources(decodeString10(""));

    /**
     * Name passed to RequestUtils.getIterator to find the elements to walk; when null, no markup
     * is produced.
     */
    private String collection = null;

    /**
     * Element property giving the printed label; when null, the resolved key is used as the label
     * too.
     */
    private String labelProperty = null;

    /**
     * Element property giving the key compared with the bean's values; when it starts with
     * Constants.SYMBOL, its first character is dropped before the lookup.
     */
    private String labelKey = null;

    /**
     * When true, doStartTag also writes the matched labels after the markup.
     */
    private boolean write = false;

    /**
     * Appended after each matched label; one trailing copy is trimmed before output.
     */
    private String delimiter = "";

    public int doEndTag() throws JspException {

        return (EVAL_PAGE);

    }

    public int doStartTag() throws JspException {

        // The bean is found by getBeanName with null passed as the scope argument; a missing bean
        // fails the tag at once.
        Object bean = RequestUtils.lookup(pageContext, getBeanName(), null);

        if (bean == null) {
            throw new JspException(messageResources.getMessage(decodeString10(""), getBeanName()));
        }

        String[] values;

        try {
            Object property = getProperty();

            String name = Constants.SYMBOL;

            // A property starting with Constants.SYMBOL is refused with an unchecked exception,
            // which the catch blocks below do not handle, so it reaches the page unwrapped.
            if (property.toString().startsWith(name)) {

                throw new RuntimeException(messageResources.getMessage(decodeString10(""), getProperty(), Constants.SYMBOL));
            }

            property = bean;

            name = getProperty();

            // BeanUtils.getArrayProperty turns the property into a String array, so the later
            // comparisons are made against strings.
            values = BeanUtils.getArrayProperty(property, name);

            // A null property counts as no selected values, so no element matches and nothing is
            // collected.
            if (values == null) {
                values = new String[0];
            }

        }
        catch (IllegalAccessException ie) {

            throw new JspException(messageResources.getMessage(decodeString10(""), getProperty(), getName()));

        }
        catch (InvocationTargetException ite) {

            // The exception thrown by the reflective call itself is reported, rather than the
            // wrapper.
            Throwable cause = ite.getTargetException();

            throw new JspException(messageResources.getMessage(decodeString10(""), getProperty(), cause.toString()));

        }
        catch (NoSuchMethodException me) {

            throw new JspException(messageResources.getMessage(decodeString10(""), getProperty(), getName()));

        }

        StringBuffer ids = new StringBuffer();

        StringBuffer tagSbf = new StringBuffer();

        // Without a collection, both buffers stay empty, so only empty output is written.
        if (this.getCollection() != null) {

            Iterator collections = RequestUtils.getIterator(pageContext, this.getCollection(), null);

            if (collections == null) {

                // The error names the collection from the field.
                throw new JspException(messageResources.getMessage(decodeString10(""), collection.toString()));

            }

            Object labelProObj = null;

            Object labelKeyObj = null;

            while (collections.hasNext()) {

                Object objectbean = collections.next();

                // labelKey is read and dereferenced for every element, so it has to be set
                // whenever collection is.
                labelKeyObj = this.getLabelKey();

                String name = Constants.SYMBOL;

                if (labelKeyObj.toString().startsWith(name)) {

                    labelKeyObj = PropertyUtilFactory.getInstance(decodeString10("")).getObjectByKey(objectbean, this.getLabelKey().substring(1));
                }
                else {

                    labelKeyObj = PropertyUtilFactory.getInstance(decodeString10("")).getObjectByKey(objectbean, this.getLabelKey());
                }

                // A missing key becomes an empty string so that the equals and toString calls
                // below can run.
                if (labelKeyObj == null) {
                    labelKeyObj = "";
                }

                labelProObj = this.getLabelProperty();

                if (labelProObj != null) {

                    name = Constants.SYMBOL;

                    if (this.getLabelProperty().startsWith(name)) {

                        labelProObj = PropertyUtilFactory.getInstance(decodeString10("")).getObjectByKey(objectbean, this.getLabelProperty().substring(1));
                    }
                    else {

                        labelProObj = PropertyUtilFactory.getInstance(decodeString10("")).getObjectByKey(objectbean, this.labelProperty);
                    }
                }
                else {
                    // With no labelProperty, the key object doubles as the label.
                    labelProObj = labelKeyObj;
                }

                if (labelProObj == null) {
                    labelProObj = "";
                }

                // Every array entry is checked, so a value listed twice in the bean emits its
                // element's markup and label twice. Example: values {"1","3"} and elements keyed
                // 1, 2, 3 labelled A, B, C give markup for 1 and 3 and labels A and C.
                for (int i = 0; i < values.length; i++) {

                    if (labelKeyObj.equals(values[i])) {

                        tagSbf.append(decodeString10("")).append(decodeString10(""));

                        // The key is passed through ResponseUtils.filter before it enters the
                        // markup, and the label is filtered the same way before it enters the
                        // label list.
                        tagSbf.append(getName()).append("").append(decodeString10("")).append(ResponseUtils.filter(labelKeyObj.toString())).append(decodeString10(""));

                        ids.append(ResponseUtils.filter(labelProObj.toString())).append(getDelimiter());

                    }
                }
            }

        }

        // The markup is written even when it is empty, and always before any labels.
        ResponseUtils.write(pageContext, tagSbf.toString());

        if (this.write) {

            String out = null;

            out = ids.toString();

            // Trims one trailing delimiter: with delimiter "," and labels A and C, the buffer
            // "A,C," becomes "A,C". An empty delimiter always matches endsWith and removes
            // nothing.
            if (out.endsWith(this.getDelimiter())) {

                out = out.substring(0, out.length() - this.getDelimiter().length());
            }

            ResponseUtils.write(pageContext, out);

        }

        // The body is buffered, and doEndTag then continues with the rest of the page.
        return (EVAL_BODY_BUFFERED);

    }

    /**
     * Clears the collection and label settings along with the base class state, so the next use of
     * this instance starts with them unset.
     */
    public void release() {

        super.release();
        this.collection = null;
        this.labelProperty = null;
        this.labelKey = null;

    }

    /***************************************************************************
     * 
     * @return Returns the collection.
     */
    public String getCollection() {
        return collection;
    }

    /***************************************************************************
     * 
     * @param collection The collection to set.
     */
    public void setCollection(String collection) {
        this.collection = collection;
    }

    /***************************************************************************
     * 
     * @return Returns the labelKey.
     */
    public String getLabelKey() {
        return labelKey;
    }

    /***************************************************************************
     * 
     * @param labelKey The labelKey to set.
     */
    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    /***************************************************************************
     * 
     * @return Returns the label.
     */
    public String getLabelProperty() {
        return labelProperty;
    }

    /***************************************************************************
     * 
     * @param label The label to set.
     */
    public void setLabelProperty(String label) {
        this.labelProperty = label;
    }

    /***************************************************************************
     * 
     * @return Returns the delimiter.
     */
    public String getDelimiter() {
        return delimiter;
    }

    /***************************************************************************
     * 
     * @param delimiter The delimiter to set.
     */
    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    /***************************************************************************
     * 
     * @param write The write to set.
     */
    public void setWrite(boolean write) {
        this.write = write;
    }

    /***************************************************************************
     * 
     * @return Returns the write.
     */
    public boolean getWrite() {
        return write;
    }

    /**
     * XORs each character with the entry of a fixed five-number cycle chosen by its position
     * modulo 5; applying it twice gives back the input.
     */
    private static String decodeString10(String par) {
        char[] c = par.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            c[i] = ((char) (c[i] ^ (new int[] { 102, 57, 31, 68, 112 }[(i % 5)])));
        }
        return new String(c);
    }
}
