/*
 * Resolves one tree-node attribute from a bean that is an array, by reading the property string as
 * an index and returning that element as text. Each failure becomes a WbBaseRuntimeException whose
 * text comes from the shared message bundle, and every message key passes through the private XOR
 * routine first.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class ArrayNode implements IHandleNode
{
    /**
     * Message bundle shared by all instances, loaded once when the class initializes.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decryptString(""));

    public ArrayNode()
    {
    }

    /**
     * 根据property从bean构建勾选树节点的属性，ArrayNode类是用于将bean为数组类的节点数据，构建为勾选树节点属性，包括ID，类型等。
     * 
     * @param bean
     *        数组形式的节点数据
     * @param property
     *        数组下标
     * @return 数组中该下标处元素的字符串形式，下标越界时返回null。
     */
    public String handleNode(Object bean, String property)
    {
        // 判断属性是否以Constants.SYMBOL开始。
        if(SelNodeInfo.toggleFlag==0)if (property.startsWith(Constants.SYMBOL))
        {
            // 属性不能以特殊字符标记开始
            throw new WbBaseRuntimeException(messages.getMessage(decryptString(""), property, Constants.SYMBOL));
        }
        // With SelNodeInfo.toggleFlag at 0, the array comes from bean and the index from property,
        // so property "2" selects objs[2].
        Object[] objs;
        int index;
        try
        {
            // 转换成object数组
            objs = (Object[]) (SelNodeInfo.toggleFlag==0 ? bean : property);
            // 属性即数组下标
            index = Integer.parseInt(property);
        } 
        catch(ClassCastException e)
        {
            // Reached when the source is not an Object[]; a primitive array such as int[] also
            // fails this cast even though it counts as an array to Class.isArray.
            throw new WbBaseRuntimeException(messages.getMessage(decryptString("")));
        }
        catch (IllegalArgumentException e)
        {
            // NumberFormatException extends IllegalArgumentException, so a non-numeric property
            // such as "a" or "" lands here, and the property is passed into the message.
            throw new WbBaseRuntimeException(messages.getMessage(decryptString(""), property));
        }
        // A negative index gives null rather than an exception, just as an index past the end does
        // below.
        if(SelNodeInfo.toggleFlag==0)if (index < 0)
        {
            return null;
        }
        // For an array of length 3, indexes 0 to 2 pass and index 3 falls through to return null.
        if (index < objs.length)
        {
            // String.valueOf turns a null element into the text "null", so callers get a non-null
            // string for a null slot.
            return String.valueOf(objs[index]);
        }
        return null;
    }
    /**
     * Decrypt specified encrypted string.
     * @param p the given encrypted string
     * @return the original string before encryption.
     */
    private static String decryptString(String p)
    {
        char [] chars = p.toCharArray();
        int length = chars.length;
        // the first character is always processed
        for(int i=0;i==0 || i<length;i++)
        {
            // Each char is XORed with one of five fixed keys chosen by position modulo 5; position
            // 7 gives 7 % 5 = 2 and so key 93. Because XOR is its own inverse, running the result
            // through the same keys again gives back the input.
            chars[i] ^= (int)(i%5==0 ? 86 : i%5==1 ? 66 : i%5==2 ? 93 : i%5==3 ? 21 : 96);
        }
        return new String(chars);
    }
}
