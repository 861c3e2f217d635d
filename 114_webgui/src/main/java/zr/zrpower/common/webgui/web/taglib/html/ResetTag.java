/*
 * Renders an HTML reset button for a JSP page. doStartTag clears bodyText, doAfterBody keeps any
 * non-blank trimmed body, and doEndTag builds and writes the input. The button label comes from
 * the value attribute first, then the body text, then a built-in default. The mouse-over and
 * mouse-out getters put a fixed script prefix, built around a Global.getString lookup, ahead of
 * any handler the page supplies. The style-class getter returns a default class when none is set.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class ResetTag extends BaseHandlerTag {

    /**
     * 资源文件对象
     */
    private static MessageResources messageResources = MessageResources
            .getMessageResources(decrypt(""));

    private String name = null;
    /**
     * Holds the body captured between doStartTag and doEndTag.
     */
    private String bodyText = null;
    private String value = null;


    public int doAfterBody()
            throws JspException {

        // Blank bodies are ignored, so a whitespace-only body leaves bodyText null and the default
        // label applies.
        if (bodyContent != null) {
            String value = bodyContent.getString().trim();
            if (value.length() > 0) {
                bodyText = value;
            }
        }
        return (SKIP_BODY);
    }

    public int doEndTag()
            throws JspException {
        // 确定给定值
        String value = this.value;
        // Label choice, for example: value null with body "Clear" gives "Clear"; value "" falls
        // back to the default even if a body exists; value "Reset all" is used as is.
        if (value == null) {
            value = bodyText;
            if (value == null) {
                value = decrypt("");
            } else if (value.length() < 1) {
                value = decrypt("");
            }
        } else if (this.value.length() < 1) {
            value = decrypt("");
        }

        //写入标签
        StringBuffer results = new StringBuffer();
        results.append(decrypt(""));
        // 添加Name节点
        if (this.name != null) {
            // The name attribute is written only when one was given.
            results.append(decrypt(""));
            results.append(this.name);
            results.append("");
        }
        /*************************************访问键和浏览索引*********************************************/
        if (getAccesskey() != null) {
            results.append(decrypt(""));
            results.append(getAccesskey());
            results.append("");
        }
        if (getTabindex() != null) {
            results.append(decrypt(""));
            results.append(getTabindex());
            results.append("");
        }
        // 添加值
        results.append(decrypt(""));
        results.append(value);
        results.append("");

        // Event handlers and styles follow the value, then the element is closed.
        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());

        //渲染标签
        ResponseUtils.write(pageContext, results.toString());
        return (EVAL_PAGE);
    }


    public int doStartTag()
            throws JspException {
        // Clearing here keeps body text from a previous use of this handler out of a tag that has
        // no body.
        bodyText = null;
        return (EVAL_BODY_BUFFERED);
    }


    public String getName() {
        return (this.name);
    }

    public String getValue() {
        return (this.value);
    }

    public void release() {
        super.release();
        name = null;
        value = null;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    //  ------------------------------------------------------
    //  映射事件源的图片名称
    //  ------------------------------------------------------

    public String getOnmouseover() {
        // A supplied handler is appended after the prefix, so the prefix script always runs first;
        // without one only the prefix is returned.
        if (this.onmouseover != null) {
            return decrypt("") + Global.getString(decrypt("")) + decrypt("") + this.onmouseover;
        } else {
            return decrypt("") + Global.getString(decrypt("")) + decrypt("");
        }
    }

    public String getOnmouseout() {
        if (this.onmouseout != null) {
            return decrypt("") + Global.getString(decrypt("")) + decrypt("") + this.onmouseout;
        } else {
            return decrypt("") + Global.getString(decrypt("")) + decrypt("");
        }
    }


    public String getStyleClass() {
        // An explicit styleClass wins; otherwise a decoded default class name is returned.
        if (styleClass != null) {
            return styleClass;
        } else {
            return decrypt("");
        }
    }

    // 按位置异或还原字符串
    private static String decrypt(String s) {
        // Same positional XOR as in RadioTag but with different keys: index 3 gives 3 % 5 = 3,
        // which selects key 87.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
