/*
 * Holds one selection-tree node's attribute values as plain strings. SelXmlNode.doEndTag fills it
 * through the setters and then passes it, together with an iterator, to a SelToXml implementation.
 * toString joins every field, each after its own decoded label, into one string. decode turns the
 * literal labels into text by XOR with a cycle of five keys. The static toggleFlag is shared by
 * all instances and is also read by SelTree.buildScript, so changing it affects every later call
 * in both classes.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class SelNodeInfo {
    private String caption = null;
    //checkData : 用户选择的数据
    private String checkData = null;
    private String href = null;
    private String type = null;
    private String target = null;
    //节点初始的选择状态
    private String isChecked = null;
    //当前节点是否只读
    private String isReadOnly = null;
    private String nodeId = null;
    //更改节点默认的图片
    private String nodeImgSrc = null;
    //节点value ，用于该节点是单选节点,RadioData
    private String radioData = null;
    private String nodeValue = null;
    private String nodeXmlSrc = null;
    private String title = null;
    private String perImgSrc = null;
    /**
     * Shared by every instance and starts at 0; while it stays 0, toString leaves
     * MessageResources.toggleFlag untouched and SelTree.buildScript writes its full option list.
     */
    public static int toggleFlag = 0;

    public String getCaption() {
        return caption;
    }

    public String getCheckData() {
        return checkData;
    }

    public String getHref() {
        return href;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIsReadOnly() {
        return isReadOnly;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeImgSrc() {
        return nodeImgSrc;
    }

    public String getNodeValue() {
        return nodeValue;
    }

    public String getNodeXmlSrc() {
        return nodeXmlSrc;
    }

    public String getPerImgSrc() {
        return perImgSrc;
    }

    public String getRadioData() {
        return radioData;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCheckData(String checkData) {
        this.checkData = checkData;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsReadOnly(String isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeImgSrc(String nodeImgSrc) {
        this.nodeImgSrc = nodeImgSrc;
    }

    public void setNodeValue(String nodeValue) {
        this.nodeValue = nodeValue;
    }

    public void setNodeXmlSrc(String nodeXmlSrc) {
        this.nodeXmlSrc = nodeXmlSrc;
    }

    public void setPerImgSrc(String perImgSrc) {
        this.perImgSrc = perImgSrc;
    }

    public void setRadioData(String radioData) {
        this.radioData = radioData;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Appends all fourteen fields in a fixed order that differs from declaration order (target
     * before isChecked, perImgSrc before nodeValue, type last), each after its own decoded label;
     * a null field shows as the text null, as StringBuffer.append does for a null String.
     */
    public String toString() {
        // The flag is sampled once before building, so a change to toggleFlag during the call does
        // not alter which branch runs at the end.
        int flag = SelNodeInfo.toggleFlag;
        StringBuffer buffer = new StringBuffer();
        // A leading decoded label comes before the first field.
        buffer.append(decode(""));
        buffer.append(new StringBuffer().append(decode("")).append(this.caption).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.checkData).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.href).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.target).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.isChecked).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.isReadOnly).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.nodeId).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.nodeImgSrc).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.perImgSrc).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.nodeValue).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.nodeXmlSrc).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.radioData).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.title).toString());
        buffer.append(new StringBuffer().append(decode("")).append(this.type).toString());
        String stringBuffer = buffer.toString();
        // Only a nonzero flag flips the boolean in MessageResources, and it flips on every call,
        // so two calls in a row restore its earlier value.
        if (flag != 0) {
            MessageResources.toggleFlag = !MessageResources.toggleFlag;
        }
        return stringBuffer;
    }

    // 解码经异或混淆的字符串
    private static String decode(String text) {
        // XORs each character with one of five fixed keys chosen by its index modulo 5, so the key
        // sequence repeats every five characters; for example, the character at index 7 uses the
        // case 2 key because 7 % 5 is 2. The keys differ from those in SelTree and SelXmlNode, so
        // each class decodes only its own literals.
        char key;
        char[] chars = text.toCharArray();
        int length = chars.length;
        boolean advanced = false;
        // advanced switches the outer loop between a bounds check (true) and XOR-ing one character
        // (false); with a single character it starts false, so that character is XOR-ed before the
        // first check.
        if (length > 1) {
            advanced = true;
        }
        int index = 0;
        while (true) {
            if (!advanced) {
                char[] target = chars;
                int position = index;
                while (true) {
                    switch (index % 5) {
                        case 0:
                            key = (char) 107;
                            break;
                        case 1:
                            key = (char) 41;
                            break;
                        case 2:
                            key = (char) 50;
                            break;
                        case 3:
                            key = (char) 50;
                            break;
                        default:
                            key = (char) 117;
                            break;
                    }
                    // XOR is its own inverse, so applying the same key at the same index again
                    // gives back the input character.
                    target[position] = (char) (target[position] ^ key);
                    index++;
                    // For non-empty input this exits after one character, so the inner loop
                    // handles exactly one position per pass of the outer loop.
                    if (length != 0) {
                        advanced = true;
                        break;
                    }
                    position = length;
                    target = chars;
                }
            } else if (index >= length) {
                return new String(chars);
            } else {
                advanced = false;
            }
        }
    }
}
