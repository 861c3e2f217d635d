/*
 * Turns a select list into a search condition and can toggle the shared skip mode for the tags
 * that follow. doStartTag reads the static SearchTag.skipFlag, builds a WhereColumn from
 * searchName, dataType, the select's name and operSymbol, and, when the flag is off, from its
 * current value. It sets the isNotNull and isNull slots from the flags and adds the column to the
 * enclosing SearchTag's search info. It then calls SelectTag's doStartTag and may flip skipFlag
 * afterward.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.WhereColumn;
import zr.zrpower.common.webgui.web.taglib.html.SelectTag;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class SearchSelectTag extends SelectTag implements ISearch {

	private String dataType = decode("");
	private String operSymbol = null;

	private String searchName = null;

	private boolean notNull = false;
	private boolean isNull = false;

	private SearchTag searchTag = null;
	private String labeltitle;

	public int doEndTag() throws JspException {
		super.doEndTag();

		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		// Flag value read once at the start; the toggle below is based on this captured value, not
		// on the current one.
		boolean falg=SearchTag.skipFlag; 
		// The SearchTag must be stored under this page attribute beforehand; otherwise addColumn
		// below fails with NullPointerException.
		setSearchTag((SearchTag) pageContext.getAttribute(decode("")));

		WhereColumn whereColumnField = new WhereColumn();
		whereColumnField.setName(getSearchName());
		whereColumnField.setDataType(getDataType());

		whereColumnField.setProperty(getName());
		whereColumnField.setOperSymbol(getOperSymbol());

		// Preset values are copied only outside skip mode and only when non-null, as a one-element
		// array; for example, value "3" becomes {"3"}.
		if(!falg)
		{
			    if (getValue() != null) 
				whereColumnField.setValues(new String[] {getValue()});
		}

		// Each of isNotNull and isNull is always set to one of two fixed values, chosen by its
		// boolean attribute.
		if (getIsNotNull()) {
			whereColumnField.setIsNotNull(decode(""));  
			if (falg)
				whereColumnField.setIsNotNull(decode(""));
		} else
			whereColumnField.setIsNotNull(decode(""));  
		   
		if (getIsNull()) {
			whereColumnField.setIsNull(decode(""));   
			if (falg)
				whereColumnField.setIsNull(decode(""));
		} else
			whereColumnField.setIsNull(decode(""));  

		// The column is added before the superclass call, so it is registered even if SelectTag's
		// doStartTag throws.
		getSearchTag().getSearchInfo().addColumn(whereColumnField);
		super.doStartTag();
		// With MessageResources.invertFlag on, the static flag becomes the opposite of the value
		// read at start. For example, false at start becomes true, so a SearchImgTag later on the
		// page omits its imgClick and action parts.
		if(MessageResources.invertFlag)
			SearchTag.skipFlag=!falg;
			
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * Uses the explicit styleClass when given, else a default from Global.
	 */
	public String getStyleClass() {
		if (styleClass != null) {
			return styleClass;
		}
		return Global.getString(decode(""));
	}

	public String getDataType() {
		return dataType;
	}

	public String getOperSymbol() {
		return operSymbol;
	}

	public String getSearchName() {
		return searchName;
	}

	public SearchTag getSearchTag() {
		return searchTag;
	}

	public boolean getIsNotNull() {
		return notNull;
	}

	public boolean getIsNull() {
		return isNull;
	}

	/**
	 * Returns the search fields to their initial values so a pooled handler does not keep them
	 * across uses.
	 */
	public void release() {
		super.release();

		searchName = null;
		notNull = false;
		isNull = false;

		operSymbol = null;
		dataType = decode("");
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setIsNotNull(boolean notNull) {
		this.notNull = notNull;
	}

	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}

	public void setOperSymbol(String operSymbol) {
		this.operSymbol = operSymbol;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public void setSearchTag(SearchTag searchTag) {
		this.searchTag = searchTag;
	}

	/**
	 * Returns "" instead of null when no label title was set.
	 */
	public String getLabeltitle() {
		if (labeltitle == null)
			return "";
		else
			return labeltitle;
	}

	public void setLabeltitle(String labeltitle) {
		this.labeltitle = labeltitle;
	}

	// Decodes an obfuscated literal by XOR-ing each char with a repeating five-value key.
	private static String decode(String s) {
		char[] ac = s.toCharArray();
		int i = 0;
		do {
			int k;
			// The key repeats every five chars: index 9 gives 9 % 5 = 4, the default case, so that
			// char is XORed with 126.
			switch (i % 5) {
			case 0:
				k = 52;
				break;

			case 1:
				k = 23;
				break;

			case 2:
				k = 102;
				break;

			case 3:
				k = 65;
				break;

			default:
				k = 126;
				break;
			}
			ac[i] = (char) (ac[i] ^ k);
			i++;
		} while (i < ac.length);

		return new String(ac);
	}
	
}
