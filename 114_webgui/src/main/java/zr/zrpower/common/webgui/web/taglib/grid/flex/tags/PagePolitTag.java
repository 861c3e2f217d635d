/*
 * Renders a pager block for a flex grid as a JSP body tag. doStartTag reads the static
 * FlexGridColTag.counter. Only when that counter is zero does it look up a PagePolit model in
 * request scope, under a key built from Helper.getUnique plus a suffix. It copies the model's row
 * count, shown-row count and current page, derives the page count, and writes the previous, next,
 * turn-page and summary fragments, then the hidden fields, through ResponseUtils. Each out* method
 * builds its own string with StringBufferTool, and the build*Link methods form link targets from
 * action and a page number.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.PagePolit;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.Helper;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

/**
 * 翻页功能tag.
 */
public class PagePolitTag extends BodyTagSupport {

	/**
	 * Prefix that every build*Link method joins to a fixed suffix; a null action is appended as
	 * the text "null" by string concatenation.
	 */
	private String action;

	/**
	 * One-based page index; the default 1 is replaced by the PagePolit value when a model is
	 * found.
	 */
	private int currentPage = 1;

	/**
	 * No setter is shown, so previous and next links depend only on hasPreviousPage and
	 * hasNextPage.
	 */
	private boolean linkEnabled = true;

	private String nextPageClick;

	private String nextPageName;

	private String nextPageValue = "";

	private int pageCount;
	/**
	 * Parsed from the Global setting when the instance is created; a non-numeric setting throws
	 * NumberFormatException and the tag cannot be built.
	 */
	private int pageSize = Integer.parseInt(Global
			.getString(xorDecode("")));
	private String previousPageName;
	private String previousPageValue = xorDecode("");

	private String previousPageClick;
	private int rowCount;

	private String body = null;
	/**
	 * Number of rows on the current page; it starts as pageSize and is replaced by the model
	 * value.
	 */
	private int showRows;
	private String styleClass = xorDecode("");
	private String turnPageClick;
	private String turnPageName;
	private String turnPageValue = xorDecode("");

	/**
	 * Keeps the trimmed buffered body, treating a null string as empty, and returns SKIP_BODY so
	 * the body is evaluated only once.
	 */
	public int doAfterBody() throws JspException {
		if (bodyContent != null) {
			String s = bodyContent.getString();
			if (s == null)
				s = "";
			body = s.trim();
		}

		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {

		// The static counter is shared with the column tags, and all output below is written only
		// while it is zero.
		int object = FlexGridColTag.counter;
		// Preset so that outTail has a row figure even when no model is found.
		showRows = pageSize;
		PagePolit politTag = (PagePolit) RequestUtils.lookup(pageContext,
				Helper.getUnique(this.pageContext.getRequest())
						+ xorDecode(""), xorDecode(""));
		StringBufferTool stbf = new StringBufferTool(new StringBuffer());
		if (object == 0) {

			// Without a model, only the hidden fields are written, carrying the default page size
			// and page 1.
			if (politTag != null) {
				rowCount = politTag.getRowCount();
				showRows = politTag.getShowRows();
				currentPage = politTag.getCurrentPageIndex();
				if (object != 0 || rowCount != 0) {
					// Ceiling division: 45 rows at 20 per page gives 44/20+1 = 3 pages, 40 rows
					// gives 39/20+1 = 2, and zero rows falls through to 1 page.
					pageCount = (rowCount - 1) / pageSize + 1;
				} else {
					pageCount = 1;
				}

				String buffer = xorDecode("")
						+ ((currentPage - 1) * pageSize + 1) + ""
						+ rowCount + xorDecode("")
						+ currentPage + "" + pageCount + "";
				stbf.append(xorDecode(""));
				// 默认class样式
				if (object == 0) {
					if (getClass() != null) {
						stbf.append(xorDecode(""));
						stbf.append(getStyleClass());
						stbf.append("");
					}
					stbf.append("");
				}

				// The fragments are appended in a fixed order: previous link, next link, page
				// jump, then the summary.
				stbf.appendln(xorDecode(""));
				stbf.appendln(outPreviousPage());
				stbf.appendln(outNextPage());
				stbf.appendln(outTurnPage());
				stbf.appendln(outTail());
				if (object == 0) {
					stbf.appendln(xorDecode(""));
				}
				stbf.appendln(xorDecode(""));
			}
			stbf.appendln(outHidden());
			ResponseUtils.write(pageContext, stbf.toString());

		}
		// EVAL_BODY_BUFFERED makes the container supply bodyContent, which doAfterBody reads.
		return EVAL_BODY_BUFFERED;
	}

	public String getAction() {
		return action;
	}

	public String getNextPageClick() {
		return nextPageClick;
	}

	public String getNextPageName() {
		return nextPageName;
	}

	public String getNextPageValue() {
		return nextPageValue;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getPreviousPageName() {
		return previousPageName;
	}

	public String getPreviousPageValue() {
		return previousPageValue;
	}

	public String getPreviusPageClick() {
		return previousPageClick;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public String getTurnPageClick() {
		return turnPageClick;
	}

	public String getTurnPageName() {
		return turnPageName;
	}

	public String getTurnPageValue() {
		return turnPageValue;
	}

	/**
	 * Only true when currentPage < pageCount, so on page 3 of 3 the next link is left out.
	 */
	protected boolean hasNextPage() {
		if (currentPage < pageCount) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True for any page after the first, so page 1 never gets a previous link.
	 */
	protected boolean hasPreviousPage() {
		if (currentPage > 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Emits the page size and the current page as hidden field values, so the next request can
	 * send them back.
	 */
	public String outHidden() {
		StringBufferTool stl = new StringBufferTool(new StringBuffer());

		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append("");
		stl.append(xorDecode(""));
		stl.append(getPageSize());
		stl.appendln(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append("");
		stl.append(xorDecode(""));
		stl.append(currentPage);
		stl.appendln(xorDecode(""));

		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		stl.append("");
		stl.append(xorDecode(""));
		return stl.toString();
	}

	/**
	 * The value and name attributes are appended only when they are non-null. The anchor, with the
	 * optional click text before the built link, is added only when a next page exists.
	 */
	public String outNextPage() {
		StringBufferTool stl = new StringBufferTool(new StringBuffer());

		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		if (getNextPageValue() != null) {
			stl.append(xorDecode(""));
			stl.append(getNextPageValue());
			stl.append("");
		}

		if (getNextPageName() != null) {
			stl.append(xorDecode(""));
			stl.append(getNextPageName());
			stl.append("");
		}

		stl.append(xorDecode(""));
		if ((linkEnabled) && (hasNextPage())) {
			stl.append(xorDecode(""));
			if (getNextPageClick() != null) {
				stl.append(getNextPageClick());
				stl.append("");
			}

			stl.append(buildNextLink());
			stl.append("");
			stl.append(xorDecode(""));
		}

		stl.append("");
		stl.appendln(xorDecode(""));
		return stl.toString();
	}

	/**
	 * Mirrors outNextPage, but the link is written only when hasPreviousPage holds.
	 */
	public String outPreviousPage() {
		StringBufferTool stl = new StringBufferTool(new StringBuffer());

		stl.append(xorDecode(""));
		stl.append(xorDecode(""));
		if (getPreviousPageValue() != null) {
			stl.append(xorDecode(""));
			stl.append(getPreviousPageValue());
			stl.append("");
		}
		if (getPreviousPageName() != null) {
			stl.append(xorDecode(""));
			stl.append(getPreviousPageName());
			stl.append("");
		}
		stl.append(xorDecode(""));

		if ((linkEnabled) && (hasPreviousPage())) {
			stl.append(xorDecode(""));
			if (getPreviusPageClick() != null) {
				stl.append(getPreviusPageClick());
				stl.append("");
			}

			stl.append(buildPreviousLink());
			stl.append("");
			stl.append(xorDecode(""));
		}

		stl.append("");
		stl.appendln(xorDecode(""));
		return stl.toString();
	}

	/**
	 * Writes page count, current page, total rows, and the first and last row numbers shown.
	 */
	public String outTail() {
		StringBufferTool stl = new StringBufferTool(new StringBuffer());
		stl.append(xorDecode(""));
		stl.append("" + pageCount + "");
		stl.append("" + currentPage + "");
		stl
				.append(xorDecode("") + rowCount
						+ xorDecode(""));
		// With zero rows the first row is printed as 0, not 1.
		if (rowCount == 0) {
			stl.append(0);
		} else {
			// First row on the page, for example page 3 at size 20 gives 2*20+1 = 41.
			stl.append((currentPage - 1) * pageSize + 1);
		}

		stl.append(xorDecode(""));
		// Last row uses the real row count of the page, for example page 3, size 20 and 5 rows
		// shown gives 40+5 = 45.
		stl.append((currentPage - 1) * pageSize + showRows);
		stl.append("");
		stl.append(xorDecode(""));

		return stl.toString();
	}

	/**
	 * Returns an empty string unless there is more than one page, so a single page shows no jump
	 * control.
	 */
	public String outTurnPage() {
		StringBufferTool stl = new StringBufferTool(new StringBuffer());
		if (pageCount > 1) {
			String pattern = xorDecode("");
			stl.appendln(xorDecode(""));
			stl.append(xorDecode(""));
			stl.append(xorDecode(""));
			stl.append(xorDecode(""));
			stl.append(pattern);
			stl.appendln(xorDecode(""));
			stl.appendln(xorDecode(""));
			stl.appendln(xorDecode(""));

			stl.append(xorDecode(""));
			if (getTurnPageValue() != null) {
				stl.append(xorDecode(""));
				stl.append(getTurnPageValue());
				stl.append("");
			}

			if (getTurnPageName() != null) {
				stl.append(xorDecode(""));
				stl.append(getTurnPageName());
				stl.append("");
			}

			stl.appendln(xorDecode(""));
			stl.append(xorDecode(""));
			if (getTurnPageClick() != null) {
				stl.append(getTurnPageClick());
				stl.append("");
			}

			stl.append(buildTurnLink(pattern));
			stl.append("");
			stl.append(xorDecode(""));
			stl.appendln("");
			stl.appendln(xorDecode(""));
		}

		return stl.toString();
	}

	/**
	 * Called only when hasPreviousPage holds, so the page number it embeds is at least 1.
	 */
	private String buildPreviousLink() {
		StringBuffer href = new StringBuffer();
		href.append(xorDecode(""));
		href.append(action + xorDecode(""));
		href.append(xorDecode(""));
		href.append(xorDecode(""));
		href.append(xorDecode(""));
		href.append(currentPage - 1);
		href.append(xorDecode(""));
		return href.toString();
	}

	/**
	 * Called only when hasNextPage holds, so currentPage+1 never exceeds pageCount.
	 */
	private String buildNextLink() {
		StringBuffer href = new StringBuffer();

		href.append(xorDecode(""));
		href.append(action + xorDecode(""));
		href.append(xorDecode(""));
		href.append(xorDecode(""));
		href.append(xorDecode(""));
		href.append(currentPage + 1);
		href.append(xorDecode(""));
		return href.toString();
	}

	/**
	 * Wraps the pattern, then embeds it several times around pageCount, so the jump target is
	 * built from the same pattern and the last page number.
	 */
	private String buildTurnLink(String pattern) {
		pattern = xorDecode("") + pattern
				+ xorDecode("");
		StringBuffer href = new StringBuffer();
		href.append(xorDecode(""));
		href.append(action + xorDecode(""));
		href.append(xorDecode(""));

		href.append(pattern);

		href.append(xorDecode(""));
		href.append(pattern);

		href.append(xorDecode(""));
		href.append(pattern);
		href.append(xorDecode(""));
		href.append(pattern);
		href.append(pageCount + xorDecode(""));
		href.append(xorDecode(""));
		href.append(xorDecode(""));

		href.append("");
		href.append(xorDecode(""));
		href.append(xorDecode(""));
		href.append(xorDecode(""));
		href.append(pattern);
		href.append(xorDecode(""));
		return href.toString();
	}

	/**
	 * Restores the attribute defaults for reuse, but sets pageSize to 0, not the configured value.
	 * A reused instance therefore needs setPageSize before doStartTag divides by it.
	 */
	public void release() {
		super.release();
		previousPageValue = xorDecode("");
		nextPageValue = "";
		turnPageValue = xorDecode("");

		previousPageName = null;
		nextPageName = null;
		turnPageName = null;
		styleClass = xorDecode("");
		action = null;
		pageSize = 0;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setNextPageClick(String nextPageClick) {
		this.nextPageClick = nextPageClick;
	}

	public void setNextPageName(String nextPageName) {
		this.nextPageName = nextPageName;
	}

	public void setNextPageValue(String nextPageValue) {
		this.nextPageValue = nextPageValue;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPreviousPageName(String previousPageName) {
		this.previousPageName = previousPageName;
	}

	public void setPreviousPageValue(String previousPageValue) {
		this.previousPageValue = previousPageValue;
	}

	public void setPreviusPageClick(String string) {
		previousPageClick = string;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setTurnPageClick(String turnPageClick) {
		this.turnPageClick = turnPageClick;
	}

	public void setTurnPageName(String turnPageName) {
		this.turnPageName = turnPageName;
	}

	public void setTurnPageValue(String turnPageValue) {
		this.turnPageValue = turnPageValue;
	}

	private static Class pagePolitClass;

	// XORs each character with a repeating five-value key
	private static String xorDecode(String text) {
		// The key index is the position mod 5. Applying the method twice returns the input,
		// because XOR with the same key undoes itself.
		char[] chars = text.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 10;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 39;
				break;
			case 3:
				key = 117;
				break;
			default:
				key = 107;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars);
	}
}
