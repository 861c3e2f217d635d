/*
 * Looks up a message handler bean by name and writes every message it holds, or only those under
 * one property. Each message is written as resolved text followed by a fixed suffix. doStartTag
 * does all of the output; its iterator is kept in a field until release clears it.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.util.IMessage;
import zr.zrpower.common.webgui.util.IMessageHandler;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MessagesTag extends BodyTagSupport {

    protected static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));

    protected Iterator iterator = null;

    /**
     * Default attribute name for the handler bean; release restores this same default.
     */
    protected String name = decodeString("");

    protected String property = null;

    public String getName() {
        return (this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProperty() {
        return (this.property);
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int doStartTag() throws JspException {

        Object bean = null;

        try {

            // Any lookup failure is replaced by a fixed message, and the original cause is
            // dropped.
            bean = RequestUtils.lookup(pageContext, name, decodeString(""));

        }
        catch (JspException e) {

            throw new JspException(decodeString(""));
        }

        // No bean means no messages and no output.
        if (bean == null) {

            return EVAL_BODY_BUFFERED;

        }
        // The bean must implement IMessageHandler; any other type fails with a ClassCastException.
        IMessageHandler msgHandler = (IMessageHandler) bean;

        if (this.property == null) {

            this.iterator = msgHandler.getMessages();

        }
        else {

            this.iterator = msgHandler.get(property);

        }

        while (iterator.hasNext()) {

            IMessage message = (IMessage) iterator.next();

            // Each message is resolved from its key, description and arguments; a null result is
            // skipped rather than written.
            String msg = RequestUtils.getMessage(message.getKey(), message.getDesc(), message.getValues());

            if (msg != null) {

                ResponseUtils.write(pageContext, new StringBuffer().append(msg).append(decodeString("")).toString());
            }

        }

        return EVAL_BODY_BUFFERED;

    }

    public int doEndTag() throws JspException {

        return (EVAL_PAGE);

    }

    /**
     * Besides this tag's own fields, also clears the id inherited from TagSupport.
     */
    public void release() {

        super.release();

        this.iterator = null;

        this.id = null;

        this.name = decodeString("");

        this.property = null;

    }

    static Class messageClass;

    private static String decodeString(String par) {
        char[] c = par.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            c[i] = ((char) (c[i] ^ (new int[] { 119, 38, 98, 83, 120 }[(i % 5)])));
        }
        return new String(c);
    }
}
