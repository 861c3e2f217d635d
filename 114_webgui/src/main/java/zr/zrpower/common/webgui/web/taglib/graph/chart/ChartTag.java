/*
 * JSP body tag that writes a chart: a list with one entry per chart type, an embedded object
 * element sized and coloured from the tag attributes, and a script that passes it an XML string.
 * doStartTag builds the XML header from the display attributes, doAfterBody keeps the trimmed tag
 * body, and doEndTag appends that body and a trailer, then writes the list, the object and the
 * script to the page. The handler keeps state between these calls in xmlString, saveBody and
 * radar, so the container must invoke them in that order on one instance.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class ChartTag extends BodyTagSupport
{	 
    private static MessageResources messages = MessageResources.getMessageResources(decryptString(""));

    private String title = "";
    private boolean displayTitle = true;
    private String graphTitle = decryptString("");
    private int defaultRow = 1;
    private boolean newLine = false;
    private boolean linePoint = false;
    private String markPosition = decryptString("");
    private String xxName = decryptString("");
    private String yyName = decryptString("");
    private boolean markXy = false;
    /**
     * Trimmed body text captured in doAfterBody; it stays null when the tag had no body content,
     * and doEndTag then adds nothing for it.
     */
    private String saveBody = null;
    /**
     * XML handed to the script: doStartTag sets it whole, then doEndTag extends it with the body
     * and a trailer before outJSHtml embeds it.
     */
    private String xmlString = null;

    private String id = "";
    private String width = decryptString("");
    private String height = decryptString("");
    private String path;
    private String type;
    /**
     * Last result of getTypes; each call rebuilds it from type.
     */
    private String types[];
    private String bgcolor = decryptString("");
    private String align;
    private String selectAlign;
    private String xmlSrc;
    /**
     * Set by doStartTag when the first type matches a fixed name, and cleared at the end of
     * doEndTag so a reused handler starts each tag with false; outObjectHtml uses it to choose the
     * skin image.
     */
    private boolean radar = false;

    /**
     * Keeps the trimmed body and returns SKIP_BODY, so the body is evaluated only once; a null
     * string from the body content is treated as empty.
     */
    public int doAfterBody() throws JspException
    {
        if(bodyContent != null)
        {
            String s = bodyContent.getString();
            if(s == null)
                s = "";
            saveBody = s.trim();
        }
        return SKIP_BODY;
    }

    /**
     * Finishes xmlString before any output, because outJSHtml reads it; the selectAlign test only
     * decides whether the object markup comes before or after the type list.
     */
    public int doEndTag() throws JspException
    {
        StringBuffer stringbuffer = new StringBuffer();
        if(saveBody != null)
            stringbuffer.append(saveBody);
        stringbuffer.append(decryptString(""));
        setXmlString(getXmlString() + stringbuffer.toString());
        StringBufferTool tool = new StringBufferTool(new StringBuffer());
        tool.append(decryptString(""));
        // A null selectAlign takes the else branch, which writes the list first.
        if(getSelectAlign() != null && getSelectAlign().equalsIgnoreCase(decryptString("")))
        {
            tool.appendln(outObjectHtml());
            tool.appendln(outSelectHtml());
        } else
        {
            tool.appendln(outSelectHtml());
            tool.appendln(outObjectHtml());
        }
        tool.append(decryptString(""));
        tool.appendln(outJSHtml());
        // All markup goes out in a single write once it is fully built.
        ResponseUtils.write(pageContext, tool.toString());
        setRadar(false);
        return EVAL_PAGE;
    }

    /**
     * Requires type to be set with at least one token, since getTypes()[0] is read first. Booleans
     * and defaultRow go through StringBuffer.append, so they appear as text such as true or 1. The
     * xx and yy names are included only when markXy is true; otherwise three fixed pieces are
     * appended in their place.
     */
    public int doStartTag() throws JspException
    {
        if(getTypes()[0].equalsIgnoreCase(decryptString("")))
            setRadar(true);
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getTitle());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(isDisplayTitle());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(isLinePoint());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getDefaultRow());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(isNewLine());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getGraphTitle());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getMarkPosition());
        stringbuffer.append("");
        if(isMarkXy())
        {
            stringbuffer.append(decryptString(""));
            stringbuffer.append(getXxName());
            stringbuffer.append(decryptString(""));
            stringbuffer.append(getYyName());
            stringbuffer.append(decryptString(""));
        } else
        {
            stringbuffer.append(decryptString(""));
            stringbuffer.append(decryptString(""));
            stringbuffer.append(decryptString(""));
        }
        stringbuffer.append("");
        // Replaces any XML left from an earlier use of this handler.
        setXmlString(stringbuffer.toString());
        // EVAL_BODY_BUFFERED makes the container collect the body into bodyContent for
        // doAfterBody.
        return EVAL_BODY_BUFFERED;
    }

    /**
     * Produces markup only when type is set and has more than one token, and returns an empty
     * string otherwise. For example, with type holding three tokens it writes an opening part,
     * then three entries that each carry the token and the name GraphName.getChinaName returns,
     * then a closing part.
     */
    public String outSelectHtml() throws JspException
    {
        StringBuffer stringbuffer = new StringBuffer();
        String chinaName = null;
        if(getType() != null)
        {
            String typeNames[] = getTypes();
            if(typeNames.length > 1)
            {
                stringbuffer.append(decryptString(""));
                for(int i = 0; i < typeNames.length; i++)
                {
                    stringbuffer.append(decryptString(""));
                    stringbuffer.append(typeNames[i]);
                    stringbuffer.append("");
                    stringbuffer.append("");
                    chinaName = GraphName.getChinaName(typeNames[i]);
                    // A name equal to either of two fixed strings stops the whole tag with a
                    // JspException whose message includes the name.
                    if(chinaName.equalsIgnoreCase(decryptString(""))
                    || chinaName.equalsIgnoreCase(decryptString("")))
                        throw new JspException(new StringBuffer().append(decryptString("")).append(chinaName).append(decryptString("")).toString());
                    stringbuffer.append(chinaName);
                    stringbuffer.append(decryptString(""));
                }

                stringbuffer.append(decryptString(""));
            }
        }
        return stringbuffer.toString();
    }

    /**
     * Builds the object markup from width, height, id, align, a source and bgcolor. When
     * Column.disabled is set, the id part is skipped, align is appended as returned, and the
     * source always comes from the first skin image branch, ignoring path.
     */
    public String outObjectHtml()
    {
    	boolean f = Column.disabled;
    	
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getWidth());
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getHeight());
        String objectId = getId();
        if(!f) {
	        // An empty id is replaced with a fixed default id; outJSHtml applies the same default.
	        if(objectId.equalsIgnoreCase(""))
	            objectId = decryptString("");
	        stringbuffer.append(new StringBuffer().append(decryptString("")).append(objectId).append(decryptString("")).toString());
        }
        String alignValue = getAlign();
        if(!f) {
        	// A null align becomes an empty string, so the text null is not written.
        	if (alignValue != null)
        		alignValue = getAlign();
        	else
        		alignValue = "";
        }
        stringbuffer.append(alignValue);
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        // Source order: an explicit path wins, then the radar image, then the general image; both
        // images come from SkinUtils using a key read through Global.getString.
        if(!f && getPath() != null)
        {
            stringbuffer.append(getPath());
        } else if(f)
        {
            stringbuffer.append(SkinUtils.getImage(pageContext.getRequest(), Global.getString(decryptString(""))));
        } else if(isRadar())
        {
            stringbuffer.append(SkinUtils.getImage(pageContext.getRequest(), Global.getString(decryptString(""))));
        } else
        {
            stringbuffer.append(SkinUtils.getImage(pageContext.getRequest(), Global.getString(decryptString(""))));
        }
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(decryptString(""));
        stringbuffer.append(getBgcolor());
        stringbuffer.append(decryptString(""));
        return stringbuffer.toString();
    }

    /**
     * Writes the script that hands xmlString to the object. The first id reference uses getId() as
     * is, while the later one applies the same empty-id default as outObjectHtml. Extra lines are
     * added only when type has more than one token, matching the list that outSelectHtml writes.
     */
    public String outJSHtml()
    {
        StringBuffer stringbuffer = new StringBuffer();
        StringBufferTool tool = new StringBufferTool(stringbuffer);
        tool.appendln(decryptString(""));
        tool.appendln(new StringBuffer().append(decryptString("")).append(getId()).append(decryptString("")).toString());
        tool.append(decryptString(""));
        tool.append(getXmlString());
        tool.appendln(decryptString(""));
        tool.appendln(decryptString(""));
        tool.appendln(decryptString(""));
        String objectId = getId();
        if(objectId.equalsIgnoreCase(""))
            objectId = decryptString("");
        tool.appendln(new StringBuffer().append(decryptString("")).append(objectId).append(decryptString("")).toString());
        tool.appendln(decryptString(""));
        tool.appendln("");
        if(getTypes().length > 1)
        {
            tool.appendln(decryptString(""));
            tool.append(decryptString(""));
            tool.appendln("");
        }
        tool.appendln(decryptString(""));
        return tool.toString();
    }

    /**
     * Resets the attribute fields to defaults when the container releases the handler; id,
     * selectAlign, xmlSrc, types and radar keep their values, and radar is already cleared by
     * doEndTag.
     */
    public void release()
    {
        super.release();
        title = null;
        displayTitle = true;
        graphTitle = null;
        defaultRow = 1;
        newLine = false;
        linePoint = false;
        markPosition = null;
        xxName = null;
        yyName = null;
        markXy = false;
        saveBody = null;
        xmlString = null;
        width = decryptString("");
        height = decryptString("");
        path = null;
        type = null;
        bgcolor = decryptString("");
        align = "";
    }

    public int getDefaultRow() {
		return defaultRow;
	}

	public boolean isDisplayTitle() {
		return displayTitle;
	}

	public String getGraphTitle() {
		return graphTitle;
	}

	public boolean isLinePoint() {
		return linePoint;
	}

	public String getMarkPosition() {
		return markPosition;
	}

	public boolean isMarkXy() {
		return markXy;
	}

	public boolean isNewLine() {
		return newLine;
	}

	public String getSaveBody() {
		return saveBody;
	}

	public String getTitle() {
		return title;
	}

	public String getXmlString() {
		return xmlString;
	}

	public void setDefaultRow(int defaultRow) {
		this.defaultRow = defaultRow;
	}

	public void setDisplayTitle(boolean displayTitle) {
		this.displayTitle = displayTitle;
	}

	public void setGraphTitle(String graphTitle) {
		this.graphTitle = graphTitle;
	}

	public void setLinePoint(boolean linePoint) {
		this.linePoint = linePoint;
	}

	public void setMarkPosition(String markPosition) {
		this.markPosition = markPosition;
	}

	public void setMarkXy(boolean markXy) {
		this.markXy = markXy;
	}

	public void setNewLine(boolean newLine) {
		this.newLine = newLine;
	}

	public void setSaveBody(String saveBody) {
		this.saveBody = saveBody;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setXmlString(String xmlString) {
		this.xmlString = xmlString;
	}

	public String getXxName()
    {
        return xxName;
    }

    public String getYyName()
    {
        return yyName;
    }

    public void setXxName(String xxName)
    {
        this.xxName = xxName;
    }

    public void setYyName(String yyName)
    {
        this.yyName = yyName;
    }

    public String getSelectAlign()
    {
        return selectAlign;
    }

    public String getType()
    {
        return type;
    }

    /**
     * Splits type with StringTokenizer using the given delimiter set, sizing the array with
     * countTokens before filling it; a null type fails inside StringTokenizer.
     */
    public String[] getTypes()
    {
        StringTokenizer tokenizer = new StringTokenizer(getType(), "");
        types = new String[tokenizer.countTokens()];
        for(int i = 0; tokenizer.hasMoreTokens(); i++)
            types[i] = tokenizer.nextToken();

        return types;
    }

    public String getWidth()
    {
        return width;
    }

    public void setSelectAlign(String selectAlign)
    {
        this.selectAlign = selectAlign;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getAlign() {
		return align;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public String getHeight() {
		return height;
	}

	public String getPath() {
		return path;
	}

	public boolean isRadar() {
		return radar;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setRadar(boolean radar) {
		this.radar = radar;
	}

	public String getXmlSrc() {
		return xmlSrc;
	}


	public void setXmlSrc(String xmlSrc) {
		this.xmlSrc = xmlSrc;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}
	
    // XORs every character with a key that cycles over five values
    private static java.lang.String decryptString(java.lang.String str)
    {
        // The flag alternates each pass between an end check and transforming one character, so
        // the loop returns after the last character has changed. The key index j % 5 picks the
        // value; for example, j = 7 uses the case 2 value.
        char c[] = str.toCharArray();
        int length = c.length;
        int j = 0;
        boolean flag = length > 1;
        do
        {
            if(flag)
            {
                if(j >= length)
                    return new String(c);
                flag = false;
                continue;
            }
            char c1 = c[j];
            byte byte1;
            switch(j % 5)
            {
            case 0: 
                byte1 = 11;
                break;

            case 1:
                byte1 = 89;
                break;

            case 2:
                byte1 = 95;
                break;

            case 3:
                byte1 = 25;
                break;

            default:
                byte1 = 121;
                break;
            }
            c[j] = (char)(c1 ^ byte1);
            j++;
            flag = true;
        } while(true);
    }
    
}
