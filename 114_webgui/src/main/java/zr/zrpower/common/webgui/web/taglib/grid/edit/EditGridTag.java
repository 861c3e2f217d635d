/*
 * Renders an editable grid as markup from a JSP body tag, built from a header table, a detail
 * table, a sum table and a numbered left column. doStartTag replaces all four tables, seeds each
 * with a leading cell or column, writes the opening wrapper and stores the tag as a page attribute
 * while the body runs. The add* methods append cells and columns and link each child's parent back
 * to its container; addHeadCellObject also adds each header cell's width to tablewidth, which
 * later decides the rendered width. doEndTag then writes, in order, the header, the detail body,
 * the sum row, a row-count line, the left column, the optional dateStr, a fixed text and the
 * script, and finally removes the page attribute. Rows come from a bean property read through
 * getCollection, and literal text comes from decodeText.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.apache.commons.beanutils.PropertyUtils;

import zr.zrpower.common.webgui.web.taglib.grid.BaseGridTag;
import zr.zrpower.common.webgui.web.taglib.grid.Cell;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.Detail;
import zr.zrpower.common.webgui.web.taglib.grid.Table;
import zr.zrpower.common.webgui.web.taglib.grid.TableRow;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class EditGridTag extends BaseGridTag {

	/**
	 * Shared message source; getCollection uses it to build the text of every JspException it
	 * throws.
	 */
	private static MessageResources messages = MessageResources.getMessageResources(decodeText(""));
	private String dragCol = decodeText("");
	private String type = decodeText("");
	private String name = decodeText("");
	private String property = decodeText("");
	private String wholeCss = decodeText("");// the whole grid style
	private String sumRow = decodeText("");
	private String headCss = decodeText("");
	private String lightOnCss = null;
	private String detailCss = decodeText("");// set the detail style
	private String sumCss = decodeText("");// set the sum row style
	private String leftCss = decodeText("");// set the left css
	private String complexHead = decodeText("");
	private String width = decodeText("");
	private String height = decodeText("");
	private String headHeight = decodeText(""); // Table header height
	private String detailHeight = decodeText(""); // Table body height
	private String sumHeight = decodeText(""); // Table sum line height
	private String bodyText;
	private String spareText1, spareText2, spareText3, spareText4;
	/**
	 * Starts at 1; outScript overwrites this, deleteCoIndex and indexColIndex from the Detail
	 * before writing them into the script.
	 */
	private int primaryKeyColIndex = 1;
	private int spareNumber1 = 0, spareNumber2 = 0;
	private int indexColIndex = 1;
	/**
	 * Running sum of header cell widths added by addHeadCellObject. It is reset to 0 in doStartTag
	 * and release, so it only covers the current tag use.
	 */
	private int tablewidth = 0;
	private int deleteCoIndex = 1;
	private String dateStr = null;
	/**
	 * Filled by outLeft from the Detail's row count and used as the loop bound for numbering the
	 * left column.
	 */
	private int gridRows = 0;
	/**
	 * Attribute key that getCollection looks up in the page context; defaults to
	 * Constants.BEAN_KEY and is restored to it by release.
	 */
	private String beanName = Constants.BEAN_KEY;
	/**
	 * The four tables are replaced with new instances in doStartTag and release, so a reused tag
	 * instance never keeps cells from an earlier render.
	 */
	private Table head = new Table();
	private Table sum = new Table();
	private Detail detail = new Detail();
	private Table leftTable = new Table();
	static Class spareClass;
	/**
	 * Static, so one value governs every instance. When true, outCss flips
	 * MessageResources.toggleFlag and outSum skips each step guarded by the flag.
	 */
	public static boolean enabledFlag;

	/**
	 * Return the the complexHead property.
	 */
	public String getComplexHead() {
		return complexHead;
	}

	/**
	 * Return the the detailCss property.
	 */
	public String getDetailCss() {
		return detailCss;
	}

	/**
	 * Return the the dragCol property.
	 */
	public String getDragCol() {
		return dragCol;
	}

	/**
	 * Return the headCss property.
	 */
	public String getHeadCss() {
		return headCss;
	}

	/**
	 * Return the lightOnCss property.
	 */
	public String getLightOnCss() {
		return lightOnCss;
	}

	/**
	 * Return the the name property.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return the the property attribute.
	 */
	public String getProperty() {
		return property;
	}

	/**
	 * Return the the sumCss property.
	 */
	public String getSumCss() {
		return sumCss;
	}

	/**
	 * Return the the sumRow property.
	 */
	public String getSumRow() {
		return sumRow;
	}

	/**
	 * Return the the type property.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Return the the detailHeight property.
	 */
	public String getDetailHeight() {
		return detailHeight;
	}

	/**
	 * Return the the headHeight property.
	 */
	public String getHeadHeight() {
		return headHeight;
	}

	/**
	 * Return the the sumHeight property.
	 */
	public String getSumHeight() {
		return sumHeight;
	}

	public int getDeleteCoIndex() {
		return deleteCoIndex;
	}

	public String getWidth() {
		return this.width;
	}

	public String getHeight() {
		return this.height;
	}

	public Detail getDetail() {
		return this.detail;
	}

	public Table getHead() {
		return this.head;
	}

	/**
	 * Creates the single sum row on first use, so addSumCellObject and the sum helpers can always
	 * read row 0, even right after doStartTag has put in a new empty table.
	 */
	public Table getSum() {
		if (sum.getTableRows().size() == 0) {
			TableRow sumRow = new TableRow();
			sum.addTableRows(sumRow);
			sumRow.setParent(sum);
		}
		return this.sum;
	}

	public int getTablewidth() {
		return this.tablewidth;
	}

	public String getWholeCss() {
		return wholeCss;
	}

	/**
	 * Sets the the complexHead property.
	 */
	public void setComplexHead(String complexHead) {
		this.complexHead = complexHead;
	}

	/**
	 * Sets the the detailCss property.
	 */
	public void setDetailCss(String detailCss) {
		this.detailCss = detailCss;
	}

	/**
	 * Sets the the dragCol property.
	 */
	public void setDragCol(String dragCol) {
		this.dragCol = dragCol;
	}

	/**
	 * Sets the the headCss property.
	 */
	public void setHeadCss(String headCss) {
		this.headCss = headCss;
	}

	/**
	 * Sets the the lightOnCss property.
	 */
	public void setLightOnCss(String lightOnCss) {
		this.lightOnCss = lightOnCss;
	}

	/**
	 * Sets the the name property.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the the property attribute.
	 */
	public void setProperty(String property) {
		this.property = property;
	}

	/**
	 * Sets the the sumCss property.
	 */
	public void setSumCss(String sumCss) {
		this.sumCss = sumCss;
	}

	/**
	 * Sets the the sumRow property.
	 */
	public void setSumRow(String sumRow) {
		this.sumRow = sumRow;
	}

	/**
	 * Sets the the type property.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setTablewidth(int tablewidth) {
		this.tablewidth = tablewidth;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
		;
	}

	public void setHead(Table head) {
		this.head = head;
	}

	public void setSum(Table sum) {
		this.sum = sum;
	}

	/**
	 * Sets the the detailHeight property.
	 */
	public void setDetailHeight(String detailHeight) {
		this.detailHeight = detailHeight;
	}

	/**
	 * Sets the the headHeight property.
	 */
	public void setHeadHeight(String headHeight) {
		this.headHeight = headHeight;
	}

	/**
	 * Sets the the sumHeight property.
	 */
	public void setSumHeight(String sumHeight) {
		this.sumHeight = sumHeight;
	}

	public void setDeleteCoIndex(int deleteCoIndex) {
		this.deleteCoIndex = deleteCoIndex;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setWholeCss(String wholeCss) {
		this.wholeCss = wholeCss;
	}

	/**
	 * Each left cell gets its own new row, so the left table renders as a single column with one
	 * cell per row; parent links are set for both the cell and the row.
	 */
	public void addLeftCellObject(Cell leftCell) {
		TableRow leftRow = new TableRow();
		leftRow.addCells(leftCell);
		leftCell.setParent(leftRow);
		leftTable.addTableRows(leftRow);
		leftRow.setParent(leftTable);
	}

	/**
	 * Cells are added only when complexHead differs, case-insensitively, from the compared text.
	 * All of them go into row 0, which is created on first use. Each cell's width is parsed as an
	 * integer and added to tablewidth: widths "30" and "80" give 110. A width that is not an
	 * integer makes parseInt throw NumberFormatException.
	 */
	public void addHeadCellObject(Cell cell) {
		if (!this.complexHead.equalsIgnoreCase(decodeText(""))) {
			if (head.getTableRows().size() == 0) {
				TableRow headRow = new TableRow();
				this.getHead().addTableRows(headRow);
				headRow.setParent(head);
			}
			((TableRow) this.getHead().getTableRows().get(0)).addCells(cell);
			cell.setParent(((TableRow) this.getHead().getTableRows().get(0)));
			this.setTablewidth(Integer.parseInt(cell.getWidth()) + this.getTablewidth());
		}
	}

	/**
	 * Goes through getSum rather than the field, so the sum row exists before get(0) is called.
	 */
	public void addSumCellObject(Cell cell) {
		((TableRow) this.getSum().getTableRows().get(0)).addCells(cell);
		cell.setParent((TableRow) this.getSum().getTableRows().get(0));
	}

	public void addColObject(Col col) {
		this.getDetail().addCols(col);
		col.setParent(this.getDetail());
	}

	/**
	 * The column's name and xml are both the property attribute plus a fixed suffix. outDetail
	 * calls this only when type matches its compared text.
	 */
	public void addDeleteColObject() {
		DeleteCol deleteCol = new DeleteCol();
		deleteCol.setName(this.property + decodeText(""));
		deleteCol.setXml(this.property + decodeText(""));
		this.getDetail().addCols(deleteCol);
		deleteCol.setParent(this.getDetail());
	}

	/**
	 * outDetail calls this on every render, so the blank column always ends up after all columns
	 * already added.
	 */
	public void addBlankColObject() {
		BlankCol blankCol = new BlankCol();
		blankCol.setName(this.property + decodeText(""));
		blankCol.setXml(this.property + decodeText(""));
		this.getDetail().addCols(blankCol);
		blankCol.setParent(this.getDetail());
	}

	/**
	 * Reads head row 0 directly, so that row must already exist. Only addHeadCellObject creates
	 * it, and only when its complexHead test passes; otherwise get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public void addDeleteHeadCellObject() {
		HideCell hideCell = new HideCell();
		hideCell.setValue(decodeText(""));
		((TableRow) this.getHead().getTableRows().get(0)).addCells(hideCell);
		hideCell.setParent(((TableRow) this.getHead().getTableRows().get(0)));
	}

	public void addBlankHeadCellObject() {
		BlankCell blankCell = new BlankCell();
		blankCell.setValue(decodeText(""));
		((TableRow) this.getHead().getTableRows().get(0)).addCells(blankCell);
		blankCell.setParent(((TableRow) this.getHead().getTableRows().get(0)));
	}

	public void addDeleteSumCellObject() {
		HideCell hideCell = new HideCell();
		hideCell.setValue(decodeText(""));
		((TableRow) this.getSum().getTableRows().get(0)).addCells(hideCell);
		hideCell.setParent(((TableRow) this.getSum().getTableRows().get(0)));
	}

	/**
	 * Unlike the other three helpers, this blank cell gets no value before it is added.
	 */
	public void addBlankSumCellObject() {
		BlankCell blankCell = new BlankCell();
		((TableRow) this.getSum().getTableRows().get(0)).addCells(blankCell);
		blankCell.setParent(((TableRow) this.getSum().getTableRows().get(0)));
	}

	/*
	 * Draw screen style
	 */
	public String outCss() {
		boolean bool = enabledFlag;
		StringBufferTool style = new StringBufferTool(new StringBuffer());

		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln(decodeText(""));
		style.appendln("");
		style.appendln(decodeText(""));
		String css = style.toString();
		if (bool) {
			MessageResources.toggleFlag = !MessageResources.toggleFlag;
		}
		return css;
	}

	/*
	 * Draw JavaScript
	 */
	public String outScript() {
		this.primaryKeyColIndex = this.getDetail().getPrimaryKeyColIndex();
		this.deleteCoIndex = this.getDetail().getDeleteColIndex();
		this.indexColIndex = this.getDetail().getIndexColIndex();
		String id = this.primaryKeyColIndex + "";
		String index = this.indexColIndex + "";
		String deleteValue = deleteCoIndex + "";
		StringBufferTool script = new StringBufferTool(new StringBuffer());
		script.appendln(decodeText(""));
		script.append(decodeText(""));
		script.append(this.name);
		script.appendln(decodeText(""));
		script.appendln(decodeText(""));
		script.append(decodeText("") + this.name + decodeText(""));
		script.append(index + decodeText("")); // index
		script.append(id + decodeText("")); // id
		script.append(deleteValue + ""); // delete
		script.appendln(decodeText(""));
		script.appendln("");
		script.append(this.name);
		script.appendln(decodeText(""));
		script.appendln(decodeText(""));
		return script.toString();
	}

	/*
	 * Drawing table header
	 */
	public String outHead() {
		// The hidden and blank cells are appended after the cells already in row 0, so they render
		// as the last header cells. Each call to outHead adds another pair.
		addDeleteHeadCellObject(); // Hidden columns
		addBlankHeadCellObject(); // Added empty columns

		StringBufferTool buff = new StringBufferTool(new StringBuffer());
		buff.appendln(decodeText(""));
		buff.append(decodeText(""));
		buff.append(decodeText(""));

		// The table complete width
		if (this.width.endsWith("")) {
			// Width choice: a width ending in the checked suffix is written as given. Otherwise a
			// null width falls back to tablewidth, and an integer width is used only when it is
			// smaller than tablewidth. For example, with tablewidth 620, width "500" writes 500
			// and width "800" writes 620.
			buff.append(decodeText("") + this.width + "");
		} else {
			if (this.width == null) {
				buff.append(decodeText("") + tablewidth + decodeText(""));
			} else {
				if (Integer.parseInt(this.width) < this.tablewidth) {
					buff.append(decodeText("") + this.width + decodeText(""));
				} else {
					buff.append(decodeText("") + tablewidth + decodeText(""));
				}
			}
		}

		// Table header whole height
		if (this.height != null) {
			// The test is on height, but the value written is headHeight.
			buff.append(decodeText("") + headHeight + decodeText(""));
			buff.append(decodeText(""));
			buff.append("");
		}

		if (headCss != null) {
			buff.append(decodeText(""));
			buff.append(headCss);
			buff.append("");
		}
		buff.appendln("");
		// These fixed header table settings (height 21, no border, zero spacing and padding) must
		// be set before head.outHTML renders them.
		this.head.setHeight(21);
		this.head.setBorder(0);
		this.head.setCellspacing(0);
		this.head.setCellpadding(0);
		buff.append(head.outHTML());
		buff.appendln(decodeText(""));
		buff.appendln(decodeText(""));

		buff.append(decodeText(""));
		if (headCss != null) {
			buff.append(decodeText(""));
			buff.append(headCss);
			buff.append("");
		}
		buff.appendln("");
		buff.append(decodeText(""));
		buff.append(decodeText(""));
		buff.appendln(decodeText(""));
		buff.appendln(decodeText(""));
		buff.appendln(decodeText(""));
		return buff.toString();
	}

	/*
	 * Drawing detail table
	 */
	public String outDetail() throws JspException {
		// The delete column and the data rows are both tied to the same type test; the blank
		// column is added either way, so it stays last.
		if (type.equalsIgnoreCase(decodeText(""))) {
			addDeleteColObject();
		}
		addBlankColObject(); // Added empty columns
		StringBufferTool buff = new StringBufferTool(new StringBuffer());
		buff.append(decodeText(""));
		buff.append(decodeText(""));
		// The table complete width
		if (this.width.endsWith("")) {
			buff.append(decodeText("") + this.width + "");
		} else {
			if (this.width == null) {
				buff.append(decodeText("") + tablewidth + decodeText(""));
			} else {
				if (Integer.parseInt(this.width) < this.tablewidth) {
					buff.append(decodeText("") + this.width + decodeText(""));
				} else {
					buff.append(decodeText("") + tablewidth + decodeText(""));
				}
			}
		}

		// Table body height
		if (this.height != null) {
			buff.append(decodeText("") + height + decodeText(""));
			buff.append(decodeText(""));
			buff.append("");
		}

		if (detailCss != null) {
			buff.append(decodeText(""));
			buff.append(detailCss);
			buff.append("");
		}
		buff.appendln("");
		buff.append(decodeText(""));
		buff.append(decodeText(""));
		buff.appendln("");
		// The no-argument outHTML writes the column definitions. The row markup comes only from
		// the collection overload below.
		buff.append(getDetail().outHTML());// Drawing detail table defines
											// col section
		if (type.equalsIgnoreCase(decodeText(""))) {
			// The catch rethrows the same exception unchanged, so failures from getCollection
			// reach doEndTag as they are.
			try {
				Iterator collection = getCollection();
				buff.append(getDetail().outHTML(collection)); // DetailTable table portion
			} catch (JspException jspException) {
				throw jspException;
			}
		}
		buff.appendln(decodeText(""));
		// div supplies the fixed text that follows the detail rows.
		buff.appendln(div());
		buff.appendln(decodeText(""));
		return buff.toString();
	}

	/*
	 * Drawing the last line SUM
	 */
	public String outSum() {
		// Read once, so every guarded step below sees the same value during one call.
		boolean bool = enabledFlag;
		addDeleteSumCellObject(); // Hidden columns
		addBlankSumCellObject(); // Added empty columns
		StringBufferTool buff = new StringBufferTool(new StringBuffer());
		buff.append(decodeText(""));
		buff.appendln(decodeText(""));
		buff.append(decodeText(""));
		buff.append(decodeText(""));
		// The table complete width
		String the_width = width;
		// With enabledFlag false, this block makes the same three-way width choice as outHead, and
		// each chosen branch leaves through the break. With it true, both guarded tests are
		// skipped and width goes straight to parseInt.
		releaser: {
			if (!bool) {
				if (the_width.endsWith("")) {
					buff.append(decodeText("") + this.width + "");
					if (!bool)
						break releaser;
				}
				the_width = width;
			}
			if (!bool) {
				if (the_width == null) {
					buff.append(decodeText("") + tablewidth + decodeText(""));
					if (!bool)
						break releaser;
				}
				the_width = width;
			}
			if (Integer.parseInt(the_width) < tablewidth) {
				buff.append(decodeText("") + this.width + decodeText(""));
				if (!bool)
					break releaser;
			}
			buff.append(decodeText("") + tablewidth + decodeText(""));
		}
		// the_width is reused down the chain: each guarded step loads height, sumRow, sumCss, a
		// fixed text and finally the buffer text, and the next step tests that value.
		the_width = height;
		releaser: {
			if (!bool) {
				if (the_width != null) {
					buff.append(decodeText("") + sumHeight + decodeText(""));
				}
				the_width = this.sumRow;
			}
			if (!bool) {
				if (the_width.equalsIgnoreCase(decodeText(""))) {
					buff.append(decodeText(""));
					buff.append(decodeText(""));
				}
				buff.append("");
				the_width = this.sumCss;
			}
			if (!bool) {
				if (the_width != null) {
					buff.append(decodeText(""));
					buff.append(sumCss);
					buff.append("");
				}
				buff.appendln("");
				// Sum table settings are height 20, border 0 and padding 0; cellspacing is not set
				// here, unlike the header and left tables.
				this.sum.setHeight(20);
				this.sum.setBorder(0);
				this.sum.setCellpadding(0);
				buff.append(this.sum.outHTML());
				buff.appendln(decodeText(""));
				buff.appendln(decodeText(""));
				buff.append(decodeText(""));
				the_width = sumCss;
			}
			if (!bool) {
				if (the_width != null) {
					buff.append(decodeText(""));
					buff.append(sumCss);
					buff.append("");
				}
				buff.appendln("");
				buff.appendln(decodeText(""));
				the_width = decodeText("");
			}
			if (!bool) {
				// Compares the fixed text loaded by the previous step with the sumRow attribute.
				if (the_width.equalsIgnoreCase(this.getSumRow())) {
					buff.appendln(decodeText(""));
				}
				buff.appendln(decodeText(""));
				buff.appendln(decodeText(""));
				buff.appendln(decodeText(""));
				the_width = buff.toString();
			}
		}
		// Returns the markup only when the last guarded step ran. When enabledFlag is true,
		// the_width still holds height at this point.
		return the_width;
	}

	/*
	 * Draw the list of rows on the left
	 */
	public String outLeft() {
		// Numbers one left cell per detail row: with 3 rows the cells read "1", "2" and "3". With
		// 0 rows no cells are added. leftTable is not cleared here, so a second call adds a second
		// set of cells.
		setGridRows(this.detail.getRows());
		for (int i = 1; i <= getGridRows(); i++) {
			HeadCell cell = new HeadCell();
			cell.setWidth(decodeText(""));
			cell.setHasLabel(false);
			cell.setValue(Integer.toString(i));
			addLeftCellObject(cell);
		}
		StringBufferTool leftBuff = new StringBufferTool(new StringBuffer());
		leftBuff.append(decodeText(""));
		if (leftCss != null) {
			leftBuff.append(decodeText(""));
			leftBuff.append(leftCss);
			leftBuff.append("");
		}
		leftBuff.appendln("");
		this.leftTable.setBorder(0);
		this.leftTable.setCellpadding(0);
		this.leftTable.setCellspacing(0);
		this.leftTable.setStyle(decodeText(""));
		leftBuff.append(this.leftTable.outHTML());
		leftBuff.appendln(decodeText(""));
		return leftBuff.toString();
	}

	/*
	 * Draw a date
	 */
	public String outDate() {
		// Returns only fixed text; doEndTag writes dateStr directly and does not use this method.
		StringBufferTool dateBuff = new StringBufferTool(new StringBuffer());
		dateBuff.append(decodeText(""));
		return dateBuff.toString();
	}

	/* start label handle */
	public int doStartTag() throws JspException {
		// Fresh tables and a zero tablewidth make each tag use independent of earlier ones. The
		// seed header cell adds its width to tablewidth only if the complexHead test passes. The
		// blank column goes in through detail.addCols, not addColObject, so its parent is not set.
		this.head = new Table();
		this.detail = new Detail();
		this.sum = new Table();
		this.leftTable = new Table();
		this.tablewidth = 0;
		HeadCell h;
		h = new HeadCell();
		h.setWidth(decodeText(""));
		h.setHasLabel(false);
		h.setHasSpan(false);
		addHeadCellObject(h);
		BlankCol col = new BlankCol();
		col.setWidth(decodeText("")); // blank column
		this.detail.addCols(col);
		h = new HeadCell();
		h.setWidth(decodeText(""));
		h.setHasLabel(false);
		h.setHasSpan(false);
		addSumCellObject(h);
		StringBufferTool buff = new StringBufferTool(new StringBuffer());
		buff.append(decodeText(""));
		// Each optional attribute (name, width, height, wholeCss) is written only when it is
		// non-null.
		if (name != null) {
			buff.append(decodeText(""));
			buff.append(name);
			buff.append("");
		}
		buff.append(decodeText(""));
		if (width != null)
			buff.append(decodeText("") + width + "");
		if (height != null) {
			buff.append(decodeText("") + height + decodeText(""));
			buff.append("");
		}
		if (wholeCss != null) {
			buff.append(decodeText(""));
			buff.append(wholeCss);
			buff.append("");
		}
		buff.appendln("");
		ResponseUtils.write(pageContext, buff.toString());
		pageContext.setAttribute(decodeText(""), this);
		// EVAL_BODY_TAG makes the container buffer the body into bodyContent instead of writing it
		// straight out.
		return (EVAL_BODY_TAG);
	}

	public int doAfterBody() throws JspException {
		// bodyText is set only when a body exists but its string is null. SKIP_BODY stops the body
		// from being evaluated again.
		if ((bodyContent != null) && (bodyContent.getString() == null))
			this.bodyText = "".trim();
		return (SKIP_BODY);
	}

	public int doEndTag() throws JspException {
		StringBufferTool buff = new StringBufferTool(new StringBuffer());
		// Order matters: outHead and outSum append their own hidden and blank cells before
		// rendering, outDetail adds columns and rows before the row count is read, and outScript
		// reads the column indexes after all columns exist.
		ResponseUtils.write(pageContext, outHead());// Drawing table header
		ResponseUtils.write(pageContext, outDetail());// Drawing detail table
		ResponseUtils.write(pageContext, outSum());// Drawing the last line SUM
		// The row count written here is taken after outDetail has rendered the rows.
		buff.appendln(decodeText("") + this.detail.getRows() + decodeText(""));
		ResponseUtils.write(pageContext, buff.toString());
		ResponseUtils.write(pageContext, outLeft());// Drawing the list of rows on the left
		if (getDateStr() != null && getDateStr() != "") {
			ResponseUtils.write(pageContext, getDateStr());
		}
		ResponseUtils.write(pageContext, decodeText(""));
		ResponseUtils.write(pageContext, outScript());
		// Removes the attribute stored in doStartTag, so it is not visible after the tag ends.
		pageContext.removeAttribute(decodeText(""));
		return (EVAL_PAGE);
	}

	/**
	 * Restores the same defaults the field initializers use, including new tables. dateStr,
	 * gridRows and the three index fields keep their values.
	 */
	public void release() {
		super.release();
		dragCol = decodeText("");
		type = decodeText("");
		name = decodeText("");
		property = decodeText("");
		sumRow = decodeText("");
		wholeCss = decodeText("");
		headCss = decodeText("");
		lightOnCss = null;
		detailCss = decodeText("");
		sumCss = decodeText("");
		complexHead = decodeText("");
		width = decodeText("");
		height = decodeText("");
		headHeight = decodeText("");
		detailHeight = decodeText("");
		sumHeight = decodeText("");
		tablewidth = 0;
		bodyText = null;
		head = new Table();
		sum = new Table();
		detail = new Detail();
		leftTable = new Table();
		beanName = Constants.BEAN_KEY;
	}

	/* end label handle */

	public Iterator getCollection() throws JspException {
		Object value, collection;
		// The bean is found by beanName; the null scope argument is passed through to
		// RequestUtils.lookup unchanged.
		collection = RequestUtils.lookup(pageContext, beanName, null);

		value = null;

		// A property that starts with Constants.SYMBOL is rejected before any reflection is tried.
		if (this.property.startsWith(Constants.SYMBOL)) {
			throw new JspException(messages.getMessage(decodeText(""), this.property, Constants.SYMBOL));
		}

		// PropertyUtils follows bean-property syntax, so nested and indexed expressions are
		// resolved. Any failure, including a missing bean or property, is turned into a
		// JspException that names the property.
		try {
			value = PropertyUtils.getProperty(collection, this.property);
		} catch (Exception e) {
			throw new JspException(messages.getMessage(decodeText(""), this.property));
		}

		if (value == null) {
			throw new JspException(messages.getMessage(decodeText(""), beanName));
		}

		// Only object arrays are wrapped. The cast means a primitive array such as int[] throws
		// ClassCastException.
		if ((value.getClass()).isArray()) {
			value = Arrays.asList((Object[]) value);
		}

		if (value instanceof Collection) {
			return ((Collection) value).iterator();
		} else if (value instanceof Iterator) {
			return ((Iterator) value);
		} else if (value instanceof Map) {
			// A Map gives its Map.Entry objects, not its values, so each detail row receives an
			// entry.
			return ((Map) value).entrySet().iterator();
		} else if (value instanceof Enumeration) {
			return Collections.list((Enumeration) value).iterator();
		} else {
			// Any other non-null type is rejected, and its toString text goes into the message.
			throw new JspException(messages.getMessage(decodeText(""), value.toString()));
		}

	}

	public int getGridRows() {
		return gridRows;
	}

	public void setGridRows(int gridRows) {
		this.gridRows = gridRows;
	}

	/**
	 * Returns fixed text that outDetail appends after the detail table.
	 */
	public String div() {
		return decodeText("");
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	// XOR each character with a repeating five-value key
	private static String decodeText(String text) {
		// toCharArray returns a copy, so the argument is not changed. The key position is index
		// mod 5, so characters 0 and 5 use the same key value.
		char[] cs = text.toCharArray();
		int length = cs.length;
		int to = 0;
		do {
			cs[to] = (char) (cs[to] ^ keyDefine(to % 5));
			to++;
		} while (to < length);
		return new String(cs);
	}

	/**
	 * Offsets 4 and above all take the default branch; decodeText only ever passes 0 to 4.
	 */
	private static int keyDefine(int offset) {
		switch (offset) {
		case 0:
			return 0x55;
		case 1:
			return 0x31;
		case 2:
			return 0x43;
		case 3:
			return 0x05;
		default:
			return 0x2D;
		}
	}
}
