/*
 * JSP tag that looks up the enclosing edit grid in page scope, registers a primary-key column with
 * it and builds that column from its own attributes. doStartTag runs first and reaches
 * getColObject through the grid registration. getColObject copies index and xml into a new
 * PrimaryKeyCol, plus name, property, style and event settings when the grid flag is clear.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.BaseGridTag;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;

public class PrimaryKeyColTag extends ColTag {

    /**
     * Register this column with the enclosing grid tag.
     * @exception JspException
     */
    public int doStartTag() throws JspException{

        // BaseGridTag can exist?
        setBaseGridTag((EditGridTag)pageContext.getAttribute(decodeString("")));
        // The grid is read from page scope under a fixed key. The cast fails if that attribute
        // holds a type other than EditGridTag.
        BaseGridTag tag = getBaseGridTag();

        if((!EditGridTag.enabledFlag)){
            // BaseGridTag can exist?
            if(tag==null){
                // A missing grid means the tag sits outside one. The exception is stored on the
                // tag before it is thrown.
                setException(new JspException(getMessages().getMessage(decodeString(""))));


                throw(getException());
            }

            // Registration happens only while the flag is clear. getColObject relies on the grid
            // tag set just above.
            getBaseGridTag().addHeadCellObject(getHideCellObject());
            getBaseGridTag().addColObject(getColObject());
            tag = getBaseGridTag();
        }

        // The hidden cell is added as a sum cell on every call, whatever the flag.
        tag.addSumCellObject(getHideCellObject());
        return (EVAL_BODY_BUFFERED);
    }

    /**
     * Create instance of PrimaryKeyCol.
     */
    public Col getColObject(){
        PrimaryKeyCol pkc = new PrimaryKeyCol();

        pkc.setWidth("");

        pkc.setIndex(getIndex());
        pkc.setXml(getXml());

        if(!EditGridTag.enabledFlag){
            // With no explicit name, the property is used, so property id gives name id.
            if(getName()==null){
                setName(getProperty());
            }

            // The column name joins the grid's property, a fixed fragment and this tag's name.
            pkc.setName(getBaseGridTag().getProperty() + "" + getName());
            pkc.setProperty(getProperty());
            pkc.setStyle(getStyle());
            pkc.setStyleClass(getStyleClass());
            pkc.setTabindex(getTabindex());
            pkc.setEventHTML(getEventHTML());
        }

        return (pkc);
    }

    // XORs each character with a repeating five-value key
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();

        // The key cycles every five characters, so index 6 uses 99 and index 8 uses 66.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return new String(chars);
    }
}
