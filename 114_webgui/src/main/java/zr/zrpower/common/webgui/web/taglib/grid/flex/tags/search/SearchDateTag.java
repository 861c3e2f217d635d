/*
 * A date input that also adds a search condition to its enclosing SearchTag. doStartTag looks up
 * that tag from the page context and builds a WhereColumn with the name, search name, data type,
 * operator and null markers. Unless the static skip flag is set, it also adds the current value.
 * The column goes into the tag's search info before the parent renders the date control. doEndTag
 * writes one more resource string after the control.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.date.DateTag;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.WhereColumn;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class SearchDateTag extends DateTag implements ISearch {
	private String dataType = resourceKey("");
	private String searchName;
	private boolean isNotNull = false;
	private boolean isNull = false;
	private String operSymbol;
	private SearchTag searchTag;
    private String labelTitle;

	public int doStartTag() throws JspException {
		// The skip flag is read once here; it controls whether the value is copied and how the
		// null markers are set.
		boolean skip = SearchTag.skipFlag;
		setSearchTag((SearchTag) pageContext.getAttribute(resourceKey("")));
		WhereColumn col = new WhereColumn();
		col.setProperty(getName());
		col.setName(getSearchName());
		col.setDataType(getDataType());

		col.setOperSymbol(getOperSymbol());
		// Only when skip is off and a value exists is it stored, as a one-element array; otherwise
		// values stay unset.
		if (!skip)
			if (getValue() != null) {
				String[] queryValue;
				queryValue = new String[] { getValue() };
				col.setValues(queryValue);
			}
		// The isNotNull marker is picked by the isNotNull attribute, one of two resource strings.
		if (getIsNotNull()) {
			col.setIsNotNull(resourceKey(""));
			if (skip)
				col.setIsNotNull(resourceKey(""));
		} else
			col.setIsNotNull(resourceKey(""));

		// The isNull marker is chosen the same way from the isNull attribute.
		if (getIsNull()) {
			col.setIsNull(resourceKey(""));
			if (skip)
				col.setIsNull(resourceKey(""));
		} else
			col.setIsNull(resourceKey(""));

		// The condition is added before the parent renders the date control, so the SearchTag must
		// already be in the page context.
		getSearchTag().getSearchInfo().addColumn(col);

		super.doStartTag();
		return super.SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		super.doEndTag();
		// Extra fixed markup is written after the parent has finished its output.
		ResponseUtils.write(this.pageContext, resourceKey(""));
		return super.EVAL_PAGE;
	}

	public String getDataType() {
		return dataType;
	}
	public boolean getIsNotNull() {
		return isNotNull;
	}
	public boolean getIsNull() {
		return isNull;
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

	/**
	 * searchTag is left as it is because each doStartTag assigns it again.
	 */
	public void release() {
		super.release();
		searchName = null;
		isNotNull = false;
		isNull = false;
		operSymbol = null;
		dataType = resourceKey("");
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public void setIsNotNull(boolean isNotNull) {
		this.isNotNull = isNotNull;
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
     * An unset title is returned as an empty string, never null.
     */
    public String getLabeltitle() {
      if(this.labelTitle == null){
        return "";
      }
      return labelTitle;
   }

    public void setLabeltitle(String labelTitle) {
      this.labelTitle = labelTitle;
   }

	/**
	 * Per-character XOR with masks 121, 114, 38, 40, 76, cycling by position mod 5.
	 */
	private static String resourceKey(String varname) {
		char[] held = varname.toCharArray();
		int length = held.length;
		int pos = 0;
		// XOR each character with a five-step rolling key
		do {
			int mask;
			switch (pos % 5) {
			case 0:
				mask = 121;
				break;
			case 1:
				mask = 114;
				break;
			case 2:
				mask = 38;
				break;
			case 3:
				mask = 40;
				break;
			default:
				mask = 76;
				break;
			}
			held[pos] = (char) (held[pos] ^ mask);
			pos++;
		} while (pos < length);
		return new String(held);
	}
}
