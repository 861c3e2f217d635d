/*
 * Writes a search-image element into the JSP output when the tag opens and lets its body through
 * unbuffered. doStartTag joins fixed markup pieces with name and the image path from getImage.
 * Only while the shared static SearchTag.skipFlag is false does it then add the optional imgClick
 * text and the action wrapped by wrapValue. The same flag decides whether getImage resolves the
 * path through SkinUtils at all.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class SearchImgNoPageTag extends BodyTagSupport {

	private static final String EMPTY = "";

	private String action = null;
	private String image = null;
	private String imgClick = null;
	private String name = null;

	/**
	 * Nothing is written on close; all markup goes out in doStartTag.
	 */
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		StringBufferTool stringBuffer = new StringBufferTool(new StringBuffer());

		stringBuffer.append(decode(""));
		stringBuffer.append(name);
		stringBuffer.append(decode(""));
		stringBuffer.append(getImage());
		stringBuffer.append(decode(""));
		// SearchTag.skipFlag is static, so one value is seen by every tag instance and request,
		// and SearchSelectTag can flip it between tags.
		if(!SearchTag.skipFlag)
		{
			if (getImgClick() != null) {
				stringBuffer.append(getImgClick());
				stringBuffer.append(EMPTY);
			}

			stringBuffer.append(wrapValue(action));
			stringBuffer.append(decode(""));
		}

		ResponseUtils.write(pageContext, stringBuffer.toString());

		// EVAL_BODY_INCLUDE sends the body straight to the page output with no BodyContent buffer.
		return EVAL_BODY_INCLUDE;
	}

	public String getAction() {
		return action;
	}

	/**
	 * With skipFlag set, returns the raw image attribute unresolved, which may be null. Otherwise
	 * a null image is first replaced by a default from Global and stored back in the field, so
	 * later calls reuse it. The name is then mapped to a path by SkinUtils for the current
	 * request.
	 */
	public String getImage() {
		String imagePath = image;
		if(!SearchTag.skipFlag)
		{
			if (imagePath == null) {
				image = Global.getString(decode(""));
			}

			imagePath = SkinUtils.getImage(pageContext.getRequest(), image);
		}

		return imagePath;
	}

	public String getImgClick() {
		return imgClick;
	}
	
	public String getName() {
		return name;
	}

	/**
	 * Puts the action value between fixed pieces: one before it and four after it.
	 */
	private String wrapValue(String valueInit) {
		StringBuffer valueWrap = new StringBuffer();

		valueWrap.append(decode(""));
		valueWrap.append(valueInit);
		valueWrap.append(decode(""));
		valueWrap.append(decode(""));
		valueWrap.append(decode(""));
		valueWrap.append(decode(""));

		return valueWrap.toString();
	}

	/**
	 * Clears the attributes so that a pooled handler does not carry them into its next use.
	 */
	public void release() {
		super.release();

		action = null;
		image = null;
		name = null;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImgClick(String imgClick) {
		this.imgClick = imgClick;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	// Decodes an obfuscated literal by XOR-ing each char with a repeating five-value key.
	private static String decode(String s) {
		char[] ac = s.toCharArray();
		int i = 0;
		do {
			int k;
			// The key is picked by position mod 5. The char at index 7 falls in case 2 and is
			// XORed with 58. XORing with the same key twice gives the char back.
			switch (i % 5) {
			case 0:
				k = 71;
				break;

			case 1:
				k = 117;
				break;

			case 2:
				k = 58;
				break;

			case 3:
				k = 46;
				break;

			default:
				k = 77;
				break;
			}
			ac[i] = (char) (ac[i] ^ k);
			i++;
		} while (i < ac.length);
		return new String(ac);
	}
	
}
