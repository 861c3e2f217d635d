/*
 * Registers a join condition with the enclosing SearchTag and writes matching markup when the tag
 * closes. doStartTag takes the SearchTag from a page attribute and builds a WhereColumn whose
 * property is the FLEXGRIDJOIN prefix followed by joinL and joinR. It adds that column to the
 * SearchTag's search info and skips the body. doEndTag later writes the same prefixed key together
 * with joinR, so the markup and the registered column share one property name.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.WhereColumn;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class SearchJoinTag extends BodyTagSupport implements ISearch {

	/**
	 * Prefix joined in front of joinL and joinR to form the column property.
	 */
	private String prefix = Constants.FLEXGRIDJOIN;
	private String dataType = decode("");
	private String operSymbol = "";

	private String joinL = null;
	private String joinR = null;

	private SearchTag searchTag = null;

	/**
	 * Writes the prefix+joinL+joinR key, then joinR again, between fixed pieces.
	 */
	public int doEndTag() throws JspException {
		StringBufferTool stringBuffer = new StringBufferTool(new StringBuffer());

		stringBuffer.append(decode(""));
		stringBuffer.append(prefix);
		stringBuffer.append(getJoinL());
		stringBuffer.append(getJoinR());
		stringBuffer.append("");
		stringBuffer.append(decode(""));
		stringBuffer.append(getJoinR());
		stringBuffer.append(decode(""));

		ResponseUtils.write(pageContext, stringBuffer.toString());

		return EVAL_PAGE;
	}

	/**
	 * The SearchTag page attribute must already be set before this tag starts, or getSearchTag()
	 * is null and addColumn throws NullPointerException.
	 */
	public int doStartTag() throws JspException {
		setSearchTag((SearchTag) pageContext.getAttribute(decode("")));

		WhereColumn whereColumnField = new WhereColumn();

		// With joinL "dept" and joinR "Id", the property is the FLEXGRIDJOIN prefix followed by
		// "deptId". A null part is appended by StringBuffer as the text "null".
		whereColumnField
				.setProperty(new StringBuffer().append(prefix).append(
						getJoinL()).append(getJoinR()).toString());
		// joinL also serves as the column name and as getSearchName.
		whereColumnField.setName(getJoinL());
		whereColumnField.setDataType(getDataType());
		whereColumnField.setOperSymbol(getOperSymbol());

		whereColumnField.setIsNotNull(decode("")); 
		whereColumnField.setIsNull(decode("")); 

		getSearchTag().getSearchInfo().addColumn(whereColumnField);

		// The result of the superclass call is ignored; SKIP_BODY is returned either way, so the
		// body is never evaluated.
		super.doStartTag();

		return SKIP_BODY;
	}

	public String getDataType() {
		return dataType;
	}

	public String getOperSymbol() {
		return operSymbol;
	}

	public SearchTag getSearchTag() {
		return searchTag;
	}

	/**
	 * Only joinL and joinR are cleared; dataType and operSymbol have no setters and keep their
	 * initial values.
	 */
	public void release() {
		super.release();

		this.joinL = null;
		this.joinR = null;
	}

	public void setSearchTag(SearchTag searchTag) {
		this.searchTag = searchTag;
	}

	/**
	 * Implements ISearch by using joinL as the search name.
	 */
	public String getSearchName() {
		return this.joinL;
	}

	public String getJoinL() {
		return joinL;
	}

	public String getJoinR() {
		return joinR;
	}

	public void setJoinL(String joinL) {
		this.joinL = joinL;
	}

	public void setJoinR(String joinR) {
		this.joinR = joinR;
	}

	// Decodes an obfuscated literal by XOR-ing each char with a repeating five-value key.
	private static String decode(String s) {
		char[] ac = s.toCharArray();
		int i = 0;
		do {
			int k;
			// The key is chosen by index mod 5: the char at index 8 uses case 3 and is XORed with
			// 116.
			switch (i % 5) {
			case 0:
				k = 91;
				break;

			case 1:
				k = 48;
				break;

			case 2:
				k = 42;
				break;

			case 3:
				k = 116;
				break;

			default:
				k = 110;
				break;
			}
			ac[i] = (char) (ac[i] ^ k);
			i++;
		} while (i < ac.length);

		return new String(ac);
	}
	
}
