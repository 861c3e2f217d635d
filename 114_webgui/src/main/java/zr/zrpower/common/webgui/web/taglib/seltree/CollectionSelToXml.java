/*
 * Turns a collection of node beans into the client-side markup for a check tree, one element per
 * bean, all joined into one string. For each bean it chooses ArrayNode when the bean is an array
 * and PropertyNode otherwise. It then resolves every attribute expression held in the shared
 * SelNodeInfo against that bean. An attribute is written only when its expression is set, resolves
 * to non-null, and differs from a fixed literal. Some attributes also depend on the tree type in
 * SelNodeInfo. The static SelNodeInfo.toggleFlag gates nearly every branch: when it is non-zero
 * the loop appends nothing and stops after the first bean, so the result is empty.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import java.util.Iterator;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class CollectionSelToXml implements SelToXml
{

    public CollectionSelToXml()
    {
    }

    //解析Collection，将Collection用SelToXml存储的内容转换为可在客户端识别的XML字符串
    public String toXml(SelNodeInfo selNodeInfo, Iterator collectionIter)
    {
        // Collects one finished fragment per bean; its content is the only thing returned.
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        // A null iterator yields an empty string rather than an exception.
        if(SelNodeInfo.toggleFlag==0)if (collectionIter == null)
        {
            return sb.toString();
        }
        while(collectionIter.hasNext())
        {
            // Each element must be non-null, because getClass is called on it right below.
            Object bean = collectionIter.next();
            //get Property handle object.
            IHandleNode phandle = null;
            // The handler is chosen per bean, so one collection may mix arrays and JavaBeans. The
            // same expression means an index for an array bean, for example "0", and a property
            // name for any other bean.
            if (bean.getClass().isArray() && SelNodeInfo.toggleFlag==0)
            {
                phandle = new ArrayNode();
            } else
            {
                phandle = new PropertyNode();
            }
            //property
            String sType = selNodeInfo.getType();
            String sCaption = selNodeInfo.getCaption();
            String sCheckData = selNodeInfo.getCheckData();
            String sHref = selNodeInfo.getHref();
            String sIsChecked = selNodeInfo.getIsChecked();
            String sIsReadOnly = selNodeInfo.getIsReadOnly();
            String sNodeId = selNodeInfo.getNodeId();
            String sNodeImgSrc = selNodeInfo.getNodeImgSrc();
            String sNodeValue = selNodeInfo.getNodeValue();
            String sNodeXmlSrc = selNodeInfo.getNodeXmlSrc();
            String sPerImgSrc = selNodeInfo.getPerImgSrc();
            String sRadioData = selNodeInfo.getRadioData();
            String sTarget = selNodeInfo.getTarget();
            String sTitle = selNodeInfo.getTitle();
            // Per-bean fragment built on its own and added to sb only at the closing step, so a
            // bean contributes nothing unless that step runs.
            StringBufferTool nodes = new StringBufferTool(new StringBuffer());
            // Opens the element; attribute text is appended after this and the closing text at the
            // end.
            nodes.append("");
            nodes.append(decryptString(""));
            String str = null;
            // Every attribute block follows one pattern. If the expression is set, resolve it
            // against the bean. Skip the attribute when the result is null or equals the fixed
            // literal, ignoring case. Otherwise append a space, the name text, the separator text,
            // the filtered value and the closing text.
            if(SelNodeInfo.toggleFlag==0)if (sTitle != null)
            {
                str = phandle.handleNode(bean, sTitle);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        // The resolved value goes through ResponseUtils.filter before it reaches
                        // the markup.
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            // The caption attribute uses the same pattern as the title attribute above.
            if(SelNodeInfo.toggleFlag==0)if (sCaption != null)
            {
                str = phandle.handleNode(bean, sCaption);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            // href and target are written only when the tree type matches one specific literal;
            // for other tree types these expressions are ignored even if set.
            if(SelNodeInfo.toggleFlag==0)if (sType != null)
            {
                if(SelNodeInfo.toggleFlag==0)if (sType.equalsIgnoreCase(decryptString("")))
                {
                    if(SelNodeInfo.toggleFlag==0)if (sHref != null)
                    {
                        str = phandle.handleNode(bean, sHref);
                        if(SelNodeInfo.toggleFlag==0)if (str != null)
                        {
                            if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                            {
                                nodes.append(" ");
                                nodes.append(decryptString(""));
                                nodes.append(decryptString(""));
                                nodes.append(ResponseUtils.filter(str));
                                nodes.append("");
                            }
                        }
                    }
                    if(SelNodeInfo.toggleFlag==0)if (sTarget != null)
                    {
                        str = phandle.handleNode(bean, sTarget);
                        if(SelNodeInfo.toggleFlag==0)if (str != null)
                        {
                            if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                            {
                                nodes.append(" ");
                                nodes.append(decryptString(""));
                                nodes.append(decryptString(""));
                                nodes.append(ResponseUtils.filter(str));
                                nodes.append("");
                            }
                        }
                    }
                }
            }
            // The node image attribute is written for every tree type.
            if(SelNodeInfo.toggleFlag==0)if (sNodeImgSrc != null)
            {
                str = phandle.handleNode(bean, sNodeImgSrc);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            // The node XML source is resolved like the others.
            if(SelNodeInfo.toggleFlag==0)if (sNodeXmlSrc != null)
            {
                str = phandle.handleNode(bean, sNodeXmlSrc);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    // This comparison uses equals, so unlike most attributes a differently cased
                    // form of the literal still gets written.
                    if(SelNodeInfo.toggleFlag==0)if (!str.equals(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            // checkData applies only to one tree type and is also compared case-sensitively below.
            if(SelNodeInfo.toggleFlag==0)if (sType != null)
            {
                if(SelNodeInfo.toggleFlag==0)if (sType.equalsIgnoreCase(decryptString("")))
                {
                    if(SelNodeInfo.toggleFlag==0)if (sCheckData != null)
                    {
                        str = phandle.handleNode(bean, sCheckData);
                        if(SelNodeInfo.toggleFlag==0)if (str != null)
                        {
                            if(SelNodeInfo.toggleFlag==0)if (!str.equals(decryptString("")))
                            {
                                nodes.append(" ");
                                nodes.append(decryptString(""));
                                nodes.append(decryptString(""));
                                nodes.append(ResponseUtils.filter(str));
                                nodes.append("");
                            }
                        }
                    }
                }
            }
            if(SelNodeInfo.toggleFlag==0)if (sType != null)
            {
                // 只读和勾选属性只对两种树类型处理
                if (sType.equalsIgnoreCase(decryptString("")) || sType.equalsIgnoreCase(decryptString("")))
                {
                    // readOnly is written before checked, so the two keep this order in the
                    // output.
                    if(SelNodeInfo.toggleFlag==0)if (sIsReadOnly != null)
                    {
                        str = phandle.handleNode(bean, sIsReadOnly);
                        if(SelNodeInfo.toggleFlag==0)if (str != null)
                        {
                            if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                            {
                                nodes.append(" ");
                                nodes.append(decryptString(""));
                                nodes.append(decryptString(""));
                                nodes.append(ResponseUtils.filter(str));
                                nodes.append("");
                            }
                        }
                    }
                    if(SelNodeInfo.toggleFlag==0)if (sIsChecked != null)
                    {
                        str = phandle.handleNode(bean, sIsChecked);
                        if(SelNodeInfo.toggleFlag==0)if (str != null)
                        {
                            if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                            {
                                nodes.append(" ");
                                nodes.append(decryptString(""));
                                nodes.append(decryptString(""));
                                nodes.append(ResponseUtils.filter(str));
                                nodes.append("");
                            }
                        }
                    }
                }
            }
            // The per-node image attribute applies to every tree type.
            if(SelNodeInfo.toggleFlag==0)if (sPerImgSrc != null)
            {
                str = phandle.handleNode(bean, sPerImgSrc);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            // radioData is emitted only for the tree type matched here.
            if(SelNodeInfo.toggleFlag==0)if (sType != null)
            {
                if(SelNodeInfo.toggleFlag==0)if (sType.equalsIgnoreCase(decryptString("")))
                {
                    if(SelNodeInfo.toggleFlag==0)if (sRadioData != null)
                    {
                        str = phandle.handleNode(bean, sRadioData);
                        if(SelNodeInfo.toggleFlag==0)if (str != null)
                        {
                            if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                            {
                                nodes.append(" ");
                                nodes.append(decryptString(""));
                                nodes.append(decryptString(""));
                                nodes.append(ResponseUtils.filter(str));
                                nodes.append("");
                            }
                        }
                    }
                }
            }
            // The node id and node value come last, so they are always the final attributes
            // written before the element closes.
            if(SelNodeInfo.toggleFlag==0)if (sNodeId != null)
            {
                str = phandle.handleNode(bean, sNodeId);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            if(SelNodeInfo.toggleFlag==0)if (sNodeValue != null)
            {
                str = phandle.handleNode(bean, sNodeValue);
                if(SelNodeInfo.toggleFlag==0)if (str != null)
                {
                    if(SelNodeInfo.toggleFlag==0)if (!str.equalsIgnoreCase(decryptString("")))
                    {
                        nodes.append(" ");
                        nodes.append(decryptString(""));
                        nodes.append(decryptString(""));
                        nodes.append(ResponseUtils.filter(str));
                        nodes.append("");
                    }
                }
            }
            // Closes the element and commits the whole fragment to sb. When toggleFlag is non-zero
            // this step is skipped, so the bean adds nothing.
            if(SelNodeInfo.toggleFlag==0)
            {
                nodes.append("");
                nodes.append(decryptString(""));
                nodes.append(decryptString(""));
                nodes.append("");
                sb.append(nodes.toString());
            }
            // With a non-zero toggleFlag only the first bean is ever taken from the iterator.
            if(SelNodeInfo.toggleFlag!=0) break;
        }
        // An empty iterator gives an empty string; otherwise the fragments appear in iteration
        // order.
        return sb.toString();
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
            // Same position-keyed XOR as in ArrayNode but with this class's own five keys;
            // position 4 uses key 96.
            chars[i] ^= (int)(i%5==0 ? 24 : i%5==1 ? 119 : i%5==2 ? 52 : i%5==3 ? 99 : 96);
        }
        return new String(chars);
    }
}
