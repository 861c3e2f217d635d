/*
 * JSP body tag that writes the nodes of an enclosing SelTree when its end tag runs. It finds the
 * SelTree stored as a page attribute and gets an iterator for the named collection from
 * RequestUtils. It then picks a converter from its own type attribute: CollectionSelToXml when
 * none is given, SortCollectionToTreeXml for one literal, and a JspException otherwise. The tag's
 * attribute expressions and the tree's type are copied into a new SelNodeInfo. The converter's
 * string is then written to the page. The container fills the fields through the setters, and
 * release clears them between uses.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * Each String field holds an attribute expression naming a bean property or an array index, not a
 * value.
 */
public class SelNode extends BodyTagSupport
{
    private String caption;
    private String checkData;
    private String collection;
    private String href;
    private String nodeId;
    private String nodeImgSrc;
    private String perImgSrc;
    private String nodeValue;
    private String nodeXmlSrc;
    private String radioData;
    private String title;
    private String type;
    /**
     * Not a tag attribute; it is looked up again in every doEndTag.
     */
    private SelTree tree;
    private String target;
    private String isReadOnly;
    private String isChecked;
    /**
     * Message bundle shared by all tag instances, loaded once at class initialization.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decryptString(""));

    public SelNode()
    {
        caption = null;
        checkData = null;
        collection = null;
        href = null;
        target = null;
        isChecked = null;
        isReadOnly = null;
        nodeId = null;
        nodeImgSrc = null;
        perImgSrc = null;
        nodeValue = null;
        nodeXmlSrc = null;
        radioData = null;
        tree = null;
    }

    public int doEndTag() throws JspException
    {
        // PageContext.getAttribute with one argument searches page scope only, so the enclosing
        // tree tag must store itself there before this end tag runs.
        tree = (SelTree) pageContext.getAttribute(decryptString(""));
        if(SelNodeInfo.toggleFlag==0)if (tree == null)
        {
            throw new JspException(messages.getMessage(decryptString("")));
        }
        // The collection attribute is resolved by name, together with a value taken from the
        // Global configuration.
        Iterator collIt = RequestUtils.getIterator(pageContext, collection, Global
            .getString(decryptString("")));
        // A collection name that resolves to nothing stops the page with a message that names it.
        if (collIt == null)
        {
            throw new JspException(messages.getMessage(decryptString(""), collection));
        }
        SelToXml attTree = null;
        // This is the tag's own type, which chooses the converter; the tree's type, set at step
        // 501, chooses which attributes are emitted.
        String curType = type;
        if (SelNodeInfo.toggleFlag==0 && curType == null)
        {
            attTree = new CollectionSelToXml();
        } else
        if(curType.equalsIgnoreCase(decryptString("")) && SelNodeInfo.toggleFlag==0) 
	    {
			attTree = new SortCollectionToTreeXml();
		}else{
			// Any type other than the single accepted literal is rejected, and the given type is
			// put into the message.
			throw new JspException(messages.getMessage(decryptString(""), getType()));
		}
        
        SelNodeInfo selNode = new SelNodeInfo();
        // Taken from the tree rather than this tag, so every node under one tree shares the same
        // type-dependent attributes.
        selNode.setType(tree.getType());
        selNode.setCaption(caption);
        selNode.setCheckData(checkData);
        selNode.setHref(href);
        selNode.setTarget(target);
        selNode.setIsChecked(isChecked);
        selNode.setIsReadOnly(isReadOnly);
        selNode.setNodeId(nodeId);
        selNode.setNodeImgSrc(nodeImgSrc);
        selNode.setPerImgSrc(perImgSrc);
        selNode.setNodeValue(nodeValue);
        selNode.setNodeXmlSrc(nodeXmlSrc);
        selNode.setRadioData(radioData);
        selNode.setTitle(title);
        // The converter reads the iterator to its end, so the collection is walked once per end
        // tag.
        String outStr = attTree.toXml(selNode, collIt);
        // The result goes straight to the page output; doEndTag never reads the buffered body that
        // doStartTag requested.
        ResponseUtils.write(pageContext, outStr);
        // EVAL_PAGE lets the rest of the JSP page continue after this tag.
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException
    {
        return EVAL_BODY_BUFFERED;
    }

    public String getCaption()
    {
        return caption;
    }

    public String getCheckData()
    {
        return checkData;
    }

    public String getCollection()
    {
        return collection;
    }

    public String getHref()
    {
        return href;
    }

    public String getIsChecked()
    {
        return isChecked;
    }

    public String getIsReadOnly()
    {
        return isReadOnly;
    }

    public String getNodeId()
    {
        return nodeId;
    }

    public String getNodeImgSrc()
    {
        return nodeImgSrc;
    }

    public String getNodeValue()
    {
        return nodeValue;
    }

    public String getNodeXmlSrc()
    {
        return nodeXmlSrc;
    }

    public String getPerImgSrc()
    {
        return perImgSrc;
    }

    public String getRadioData()
    {
        return radioData;
    }

    public String getTarget()
    {
        return target;
    }

    public String getTitle()
    {
        return title;
    }

    public String getType()
    {
        return type;
    }

    /**
     * Clears the attribute fields so a pooled tag instance does not carry values into its next
     * use; tree needs no reset because doEndTag always reassigns it.
     */
    public void release()
    {
        super.release();
        caption = null;
        checkData = null;
        collection = null;
        href = null;
        target = null;
        isChecked = null;
        isReadOnly = null;
        nodeId = null;
        nodeImgSrc = null;
        perImgSrc = null;
        nodeValue = null;
        nodeXmlSrc = null;
        radioData = null;
        title = null;
    }

    public void setCaption(String caption)
    {
        this.caption = caption;
    }

    public void setCheckData(String checkData)
    {
        this.checkData = checkData;
    }

    public void setCollection(String collection)
    {
        this.collection = collection;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public void setIsChecked(String isChecked)
    {
        this.isChecked = isChecked;
    }

    public void setIsReadOnly(String isReadOnly)
    {
        this.isReadOnly = isReadOnly;
    }

    public void setNodeId(String nodeId)
    {
        this.nodeId = nodeId;
    }

    public void setNodeImgSrc(String nodeImgSrc)
    {
        this.nodeImgSrc = nodeImgSrc;
    }

    public void setNodeValue(String nodeValue)
    {
        this.nodeValue = nodeValue;
    }

    public void setNodeXmlSrc(String nodeXmlSrc)
    {
        this.nodeXmlSrc = nodeXmlSrc;
    }

    public void setPerImgSrc(String perImgSrc)
    {
        this.perImgSrc = perImgSrc;
    }

    public void setRadioData(String radioData)
    {
        this.radioData = radioData;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(String type)
    {
        this.type = type;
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
            // Same position-keyed XOR as the other classes, with this class's own five keys;
            // position 0 uses key 125.
            chars[i] ^= (int)(i%5==0 ? 125 : i%5==1 ? 15 : i%5==2 ? 115 : i%5==3 ? 23 : 94);
        }
        return new String(chars);
    }
}
