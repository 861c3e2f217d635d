/*
 * Renders a data grid on a JSP page in one of two ways: as HTML fragments, or as an HSSF
 * spreadsheet streamed straight to the response. The HTML form has a header table, detail rows, a
 * summary row, a row-number column, hidden sort fields and a script block. doStartTag reads the
 * requested media type, seeds the head, detail and sum models with a leading cell, and publishes
 * the tag in page scope. Cells and columns then arrive through the add methods. doEndTag either
 * writes the HTML parts in a fixed order and clears the models, or passes control to the export
 * path. Row data comes from an iterator that is looked up by the property attribute each time it
 * is needed.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import zr.zrpower.common.webgui.web.taglib.grid.BaseGridTag;
import zr.zrpower.common.webgui.web.taglib.grid.Cell;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.Detail;
import zr.zrpower.common.webgui.web.taglib.grid.Table;
import zr.zrpower.common.webgui.web.taglib.grid.TableRow;
import zr.zrpower.common.webgui.web.taglib.grid.flex.QueryTool;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexGridCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexHeadCell;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.GridInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree.SortCollectionTreeGridToXml;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree.TreeGridInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree.TreeGridToXml;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.Helper;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.Href;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.MediaTypeEnum;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.RequestHelper;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.TableProperties;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class FlexGridTag extends BaseGridTag {
    /**
     * The message resources for this package.
     */
	private static MessageResources messageResources =
		MessageResources.getMessageResources(decodeString(""));

    public static final String GRID_DATA = "";

    private String name;

    /**
     * These style fields start from decoded defaults; a setter given null makes the matching
     * render step skip that style, since each render step checks for null first.
     */
    private String height = decodeString(""); //表格容器高度
    private String wholeCss = decodeString(""); //整体样式
    private String headCss = decodeString(""); //抬头样式
    private String detailCss = decodeString(""); //内容样式
    private String sumCss = decodeString(""); //统计样式
    private String leftCss = decodeString(""); //左边的序号样式

    /**
     * Name under which getIterator looks up the row collection in the page context.
     */
    private String property; //迭代集合

    private String action;

    /**
     * Written verbatim into the script block by outScript.
     */
    private boolean isSubmit = true;

    /**
     * When set and it reports a tree column, outScript emits the rows as XML through the tree
     * converter.
     */
    private TreeGridInfo treeGrid;

    /**
     * Holds a single row; every head cell is appended to row 0 by addHeadCellObject.
     */
    private Table headTable = new Table();

    /**
     * Single-row model like headTable, filled through addSumCellObject.
     */
    private Table sumTable = new Table();

    /**
     * Column model rendered both as header columns and as rows from the iterator; it is also
     * written to the spreadsheet on export.
     */
    private Detail detail = new Detail();

    /**
     * Holds one row per cell, so its cells stack vertically; outLeft fills it with row numbers.
     */
    private Table leftTable = new Table();

    /**
     * Trimmed body text captured by doAfterBody; stays null when the tag has no body buffer.
     */
    private String bodyText = null;

    /**
     * Set by outLeft from the detail model's row count.
     */
    private int gridRows = 0;

    /**
     * Replaced with a fresh GridInfo at every doStartTag; outTail and outRequest read its query
     * string.
     */
    private GridInfo flexGridInfo;

    private Iterator iterator;

    /**
     * Base link taken from the request helper; buildExportBanner copies it before adding
     * parameters.
     */
    private Href href;   

    private TableProperties tableProperties;

    /**
     * Chosen in initRequest with HTML as the fallback; doEndTag uses it to pick HTML rendering or
     * export.
     */
    private MediaTypeEnum mediaType;

    /**
     * Only setExport turns this on; when it is set, writeTable appends the export banner.
     */
    private boolean export = false;

    /**
     * When true, writeExport streams the spreadsheet itself; when false, it leaves the tag in
     * request scope and lets the page continue.
     */
    private boolean directExport = true;

    /**
     * doExport fills this from TableProperties for the current media type, overwriting any value
     * given to setMimeType; fileName is handled the same way.
     */
    private String mimeType;

    private String fileName;

    private String dataSourceType; //数据源类型
    /**
     * Construct a new instance of this tag.
     */
    public FlexGridTag() {
        super();
    }

    /**
     * Creates the single head row lazily on the first call, so every later cell joins that same
     * row in call order. Parent links are set in both directions so the cell and the row can reach
     * their containers.
     */
    public void addHeadCellObject(Cell cellObject) {
        if (headTable.getTableRows().size() == 0) {
            TableRow tableRow = new TableRow();
            headTable.addTableRows(tableRow);
            tableRow.setParent(headTable);
        }
        TableRow tableRow = (TableRow) headTable.getTableRows().get(0);
        tableRow.addCells(cellObject);
        cellObject.setParent(tableRow);
    }

    /**
     * Same lazy single-row scheme as addHeadCellObject, applied to the summary table.
     */
    public void addSumCellObject(Cell cellObject) {
        if (sumTable.getTableRows().size() == 0) {
            TableRow tableRow = new TableRow();
            sumTable.addTableRows(tableRow);
            tableRow.setParent(sumTable);
        }
        TableRow tableRow = (TableRow) sumTable.getTableRows().get(0);
        tableRow.addCells(cellObject);
        cellObject.setParent(tableRow);
    }

    /**
     * Unlike head and sum, each call adds a new row holding only this cell, so left cells stack
     * one per row.
     */
    public void addLeftCellObject(Cell cellObject) {
        TableRow tableRow = new TableRow();
        tableRow.addCells(cellObject);
        cellObject.setParent(tableRow);
        leftTable.addTableRows(tableRow);
        tableRow.setParent(leftTable);
    }

    /**
     * Columns are kept in call order and linked back to the detail model.
     */
    public void addColObject(Col cellObject) {
        detail.addCols(cellObject);
        cellObject.setParent(detail);
    }

    /**
     * Builds the script block, interpolating name and isSubmit. The tree XML and the closing part
     * are emitted only while FlexGridColTag.counter is zero; otherwise only the opening part is
     * returned.
     */
    public String outScript() throws JspException {
    	  StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.appendln(decodeString(""));
        sb.append(decodeString(""));
        sb.append(name);
        sb.appendln(decodeString(""));
        sb.append(name);
        sb.append(decodeString(""));
        sb.append(isSubmit);
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        sb.append(decodeString(""));
        sb.append(name);
        sb.appendln(decodeString(""));
        if (FlexGridColTag.counter == 0) {
            if (getTreeGrid() != null) {
                if (getTreeGrid().isHasTreeGridCol() == true) {
                    //xml数据
                    String xml = decodeString("");
                    //创建Tree grid to XML格式的对象
                    TreeGridToXml service = new SortCollectionTreeGridToXml();
                    //将javabean转换为xml字符串
                    xml += service.toXml(getTreeGrid().getProperty(), getIterator());
                    //形成需要的形式
                    xml += decodeString("");
                    sb.append(decodeString(""));
                    sb.append(xml);
                    sb.append(decodeString(""));
                    sb.append(getTreeGrid().getOpenFlag());
                    sb.append(decodeString(""));
                    sb.append(getTreeGrid().getCloseFlag());
                    sb.appendln(decodeString(""));
                }
            }
            sb.appendln("");
            sb.append(name);
            sb.appendln(decodeString(""));
            sb.appendln(decodeString(""));
        }
        return sb.toString();
    }

    /**
     * Appends one more head cell before rendering, so each call grows the head row by one cell; it
     * should run once per render. headCss is written at two points around the table, each guarded
     * by its own null check.
     */
    public String outHead() {
        FlexHeadCell labelValueBean = null;
        labelValueBean = new FlexHeadCell();
        labelValueBean.setHasLabel(false);
        labelValueBean.setStyle(decodeString(""));
        this.addHeadCellObject(labelValueBean);
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.appendln(decodeString(""));
        sb.append(decodeString(""));
        if (headCss != null) {
            sb.append(decodeString(""));
            sb.append(headCss);
            sb.append("");
        }
        sb.appendln("");
        // Border, padding and spacing are forced to zero right before output, overriding any
        // values already on the table.
        headTable.setBorder(0);
        headTable.setCellpadding(0);
        headTable.setCellspacing(0);
        sb.append(headTable.outHTML());
        sb.appendln(decodeString(""));
        sb.append(decodeString(""));
        if (headCss != null) {
            sb.append(decodeString(""));
            sb.append(headCss);
            sb.append("");
        }
        sb.appendln("");
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        return sb.toString();
    }

    /**
     * Like outHead, adds a trailing column before rendering, so repeated calls keep adding
     * columns. The column header part and the row part both come from the same detail model; the
     * row part consumes a freshly looked-up iterator.
     */
    public String outDetail() throws JspException {
        FlexGridCol detailCol = null;
        detailCol = new FlexGridCol();
        detailCol.setNowrap(false);
        detailCol.setStyle(decodeString(""));
        detail.addCols(detailCol);
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        // Only the null check on height matters here; writeTable is the method that writes the
        // height value itself.
        if (height != null) {
            sb.append(decodeString(""));
            sb.append(decodeString(""));
        }
        sb.append(decodeString(""));
        if (detailCss != null) {
            sb.append(decodeString(""));
            sb.append(detailCss);
            sb.append("");
        }
        sb.appendln("");
        sb.append(decodeString(""));
        sb.append(detail.outHTML());
        sb.append(detail.outHTML(this.getIterator()));
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        return sb.toString();
    }

    /**
     * Same pattern as outHead for the summary row: a trailing cell is added first, then the table
     * is written with zero border, padding and spacing.
     */
    public String outSum() {
        FlexHeadCell labelValueBean = null;
        labelValueBean = new FlexHeadCell();
        labelValueBean.setHasLabel(false);
        labelValueBean.setStyle(decodeString(""));
        this.addSumCellObject(labelValueBean);
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.append(decodeString(""));
        sb.appendln(decodeString(""));
        sb.append(decodeString(""));
        if (sumCss != null) {
            sb.append(decodeString(""));
            sb.append(sumCss);
            sb.append("");
        }
        sb.appendln("");
        sumTable.setBorder(0);
        sumTable.setCellpadding(0);
        sumTable.setCellspacing(0);
        sb.append(sumTable.outHTML());
        sb.appendln(decodeString(""));
        sb.append(decodeString(""));
        if (sumCss != null) {
            sb.append(decodeString(""));
            sb.append(sumCss);
            sb.append("");
        }
        sb.appendln("");
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));
        sb.appendln(decodeString(""));        
        return sb.toString();
    }

    /**
     * Numbers rows from 1 up to the detail's row count; for 3 rows the loop adds cells 1, 2 and 3,
     * each in its own row of leftTable. With zero rows the loop adds nothing and only the table
     * wrapper is written. Cells are appended, so a second call without clear doubles the column.
     */
    public String outLeft() throws JspException {
        this.setGridRows(detail.getRows());
        for (int i = 1; i <= this.getGridRows(); i++) {
            FlexHeadCell labelValueBean = null;
            labelValueBean = new FlexHeadCell();
            labelValueBean.setWidth(decodeString(""));
            labelValueBean.setHasLabel(false);
            labelValueBean.setValue(Integer.toString(i));
            this.addLeftCellObject(labelValueBean);
        }
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.append(decodeString(""));
        if (leftCss != null) {
            sb.append(decodeString(""));
            sb.append(leftCss);
            sb.append("");
        }
        sb.appendln("");
        leftTable.setBorder(0);
        leftTable.setCellpadding(0);
        leftTable.setCellspacing(0);
        leftTable.setStyle(decodeString(""));
        sb.append(leftTable.outHTML());
        sb.appendln(decodeString(""));
        return sb.toString();
    }

    //用于排序隐藏输出
    public String outHidden() throws JspException {
        // sortFlag is true exactly when QueryTool yields a GridInfo from the request.
        boolean sortFlag = false;
        ServletRequest request = (ServletRequest) this.pageContext.getRequest();
        QueryTool queryTool = new QueryTool(request);
        GridInfo gridInfo = queryTool.getGridInfo();
        if (gridInfo != null) {
            sortFlag = true;
        } else {
            sortFlag = false;
        }
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        sb.append("");
        // The sort type and sort name values are written only while FlexGridColTag.counter is zero
        // and sort state exists; otherwise those fields go out without their values.
        if (FlexGridColTag.counter == 0) {
            if (sortFlag) {
                sb.append(decodeString(""));
                // Values derived from the request pass through escapeHtml before they reach the
                // page.
                sb.append(escapeHtml(String.valueOf(gridInfo.getSortType())));
                sb.append("");
            }
            sb.appendln("");
            sb.append(decodeString(""));
            sb.append(decodeString(""));
            sb.append(decodeString(""));
            sb.append("");
            if (sortFlag) {
                sb.append(decodeString(""));
                sb.append(escapeHtml(String.valueOf(gridInfo.getSortName())));
                sb.append("");
            }
            sb.appendln("");
            sb.append(decodeString(""));
            sb.append(decodeString(""));
            sb.append(decodeString(""));
            sb.append("");
        }
        // The primary key value is written whenever sort state exists, whatever the counter holds.
        if (sortFlag) {
            sb.append(decodeString(""));
            sb.append(escapeHtml(String.valueOf(Helper.primaryKeytoString(gridInfo))));
            sb.append("");
        }
        sb.appendln("");
        return sb.toString();
    }

    /**
     * Output order: the container opening with name, height and wholeCss, then head, detail, sum,
     * left, the hidden fields, a closing fragment, the tail and the script. The export banner is
     * added only when export is set. outLeft comes after outDetail because it takes its row count
     * from the detail model.
     */
    private void writeTable() throws JspException {
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.append(decodeString(""));
        if (name != null) {
            sb.append(decodeString(""));
            sb.append(name);
            sb.append("");
        }
        sb.append(decodeString(""));
        if (height != null) {
        	sb.append(decodeString(""));
            sb.append(height);
            sb.append(decodeString(""));            
        }
        if (wholeCss != null) {
        	sb.append(decodeString(""));
            sb.append(wholeCss);
            sb.append("");
        }
        sb.appendln("");
        // Each part is built as a complete string and then written straight to the page.
        ResponseUtils.write(pageContext, sb.toString());
        ResponseUtils.write(pageContext, this.outHead());
        ResponseUtils.write(pageContext, this.outDetail());
        ResponseUtils.write(pageContext, this.outSum());
        ResponseUtils.write(pageContext, this.outLeft());
        ResponseUtils.write(pageContext, this.outHidden());
        ResponseUtils.write(pageContext, decodeString(""));
        ResponseUtils.write(pageContext, this.outTail());
        ResponseUtils.write(pageContext, this.outScript());        
        if (export) {
            ResponseUtils.write(pageContext, buildExportBanner());
        }             
    }

    /**
     * Publishes the current query string from flexGridInfo as a request attribute and gives three
     * more request attributes fixed values.
     */
    public void outRequest() {
        this.pageContext.getRequest().setAttribute(decodeString(""),
                Helper.sqlQuerytoString(this.getFlexGridInfo()));
        this.pageContext.getRequest().setAttribute(decodeString(""),
                "");
        this.pageContext.getRequest().setAttribute(decodeString(""),
                "");
        this.pageContext.getRequest().setAttribute(decodeString(""),
                "");
    }

    /**
     * Ends with the query string that Helper produces from flexGridInfo.
     */
    public String outTail() {
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        sb.append(decodeString(""));
        sb.append("");
        sb.append(decodeString(""));
        sb.append(Helper.sqlQuerytoString(this.getFlexGridInfo()));
        sb.appendln(decodeString(""));
        return sb.toString();
    }

    /**
     * initRequest must run before initTables, because initTables adds the HTML-only leading detail
     * column based on mediaType. EVAL_BODY_BUFFERED makes the container buffer the body so that
     * doAfterBody can read it.
     */
    public int doStartTag() throws JspException {
        this.tableProperties = TableProperties.getInstance();
        //Lookup and store our media type.
        initRequest();
        if (mediaType != null) {
            this.pageContext.setAttribute(decodeString(""), mediaType);
        }
        initTables();
        //Expose this Tag to nested tags.
        this.pageContext.setAttribute(decodeString(""), this);
        return EVAL_BODY_BUFFERED;
    }

    /**
     * A missing body buffer leaves bodyText unchanged; otherwise the body text is trimmed, with
     * null treated as empty. Returning SKIP_BODY means the body is evaluated only once.
     */
    public int doAfterBody() throws JspException {
        if (bodyContent == null) {
            return SKIP_BODY;
        }
        String content = bodyContent.getString();
        if (content == null) {
            content = "";
        }
        bodyText = content.trim();
        return SKIP_BODY;
    }

    /**
     * The HTML path returns EVAL_PAGE so the rest of the page runs; the export path returns
     * whatever writeExport chose. The page-scope and request-scope attributes are removed in both
     * cases.
     */
    public int doEndTag() throws JspException {
        int ret = EVAL_PAGE;
        if (MediaTypeEnum.HTML.equals(mediaType)) {
            writeTable();
            // clear runs here only on the HTML path; on the export path, exportExcel clears after
            // writing.
            clear();
        } else {
            ret = doExport();
        }
        //remove this scope variables
        this.pageContext.removeAttribute(decodeString(""));
        this.pageContext.getRequest().removeAttribute(decodeString(""));
        return ret;
    }

    /**
     * Writes the head, the detail rows and the summary into one new sheet, in that order, then
     * closes the stream. clear is reached only if writing succeeds, so an exception leaves the
     * models populated.
     */
    public void exportExcel(OutputStream os) throws IOException, JspException {
        HSSFWorkbook workBook = new HSSFWorkbook();
        //创建工作表
        HSSFSheet sheet = workBook.createSheet();
        //写head
        headTable.outExcel(sheet, true);
        detail.outExcel(getIterator(), sheet);
        //写报尾
        sumTable.outExcel(sheet, false);
        workBook.write(os);
        os.close();
        //清空表格对象
        clear();
    }

    //导出用框架
    protected int doExport() throws JspException {
        // mimeType and fileName come from TableProperties for the current media type and replace
        // any values set through the setters.
        mimeType = tableProperties.getExportMimeType(mediaType);
        fileName = tableProperties.getExportFileName(mediaType);
        return writeExport();
    }

    public void release() {
        super.release();
    }

    /**
     * Replaces the four table models with empty ones so cells from one rendering are not carried
     * into the next use of the tag; flexGridInfo and the flags keep their values.
     */
    public void clear() {
        headTable = new Table();
        sumTable = new Table();
        detail = new Detail();
        leftTable = new Table();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }    

    public int getGridRows() {
        return gridRows;
    }

    public void setGridRows(int gridRows) {
        this.gridRows = gridRows;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public GridInfo getFlexGridInfo() {
        return flexGridInfo;
    }

    public void setFlexGridInfo(GridInfo flexGridInfo) {
        this.flexGridInfo = flexGridInfo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The comparison with the text true is exact and case-sensitive. Any other value, including
     * null, leaves export unchanged, so this setter never turns it back off.
     */
    public void setExport(String bool) {
        if (Boolean.TRUE.toString().equals(bool)) {
            this.export = true;
        }
    }

    /**
     * Looks up the collection by property name from the page context on every call rather than
     * reading the iterator field. An unresolved property raises a RuntimeException, not a
     * JspException, with a message naming the property.
     */
    public Iterator getIterator() throws JspException {
        Iterator iterator = RequestUtils.getIterator(pageContext, getProperty(), Global.getString(decodeString("")));
        //判断容器是否合法
        if (iterator == null) {
            throw new RuntimeException(messageResources.getMessage(decodeString(""), getProperty()));
        }
        return iterator;
    }

    /**
     * The media type code comes from an integer request parameter; when the lookup returns null,
     * HTML is used.
     */
    private void initRequest() {
        RequestHelper requestHelper = tableProperties.getRequestHelperFactoryInstance().getRequestHelperInstance(pageContext);
        initHref(requestHelper);
        mediaType = MediaTypeEnum.fromIntegerCode(
                requestHelper.getIntParameter(decodeString("")));
        if (mediaType == null) {
            mediaType = MediaTypeEnum.HTML;
        }
    }

    /**
     * Each model is recreated and given a fixed leading cell: head and sum always get one, while
     * the detail gets its leading column only for HTML. leftTable starts empty and is filled later
     * by outLeft.
     */
    private void initTables() {
        flexGridInfo = new GridInfo();
        //Create our internal and properly configured Table instance.
        headTable = new Table(); //head table
        FlexHeadCell labelValueBean = null;
        labelValueBean = new FlexHeadCell();
        labelValueBean.setWidth(decodeString(""));
        labelValueBean.setHasSpan(false);
        labelValueBean.setHasLabel(false);
        labelValueBean.setValue(decodeString(""));
        this.addHeadCellObject(labelValueBean);
        detail = new Detail();
        if (MediaTypeEnum.HTML.equals(mediaType)) {
            FlexGridCol detailCol = new FlexGridCol();
            detailCol.setWidth(decodeString(""));
            detail.addCols(detailCol);
        }
        sumTable = new Table(); //sum table
        FlexHeadCell sumLabelValueBean = new FlexHeadCell();
        sumLabelValueBean.setWidth(decodeString(""));
        sumLabelValueBean.setValue(decodeString(""));
        sumLabelValueBean.setHasLabel(false);
        this.addSumCellObject(sumLabelValueBean);
        leftTable = new Table(); //left table
    }

    //set the base href using the current request
    protected void initHref(RequestHelper requestHelper) {
        href = requestHelper.getHref();
    }

    public void setIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    public boolean getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getHeadCss() {
        return headCss;
    }

    public String getLeftCss() {
        return leftCss;
    }

    public String getSumCss() {
        return sumCss;
    }

    public String getWholeCss() {
        return wholeCss;
    }

    public void setHeadCss(String headCss) {
        this.headCss = headCss;
    }

    public void setLeftCss(String leftCss) {
        this.leftCss = leftCss;
    }

    public void setSumCss(String sumCss) {
        this.sumCss = sumCss;
    }

    public void setWholeCss(String wholeCss) {
        this.wholeCss = wholeCss;
    }

    public String getDetailCss() {
        return detailCss;
    }

    /**
     * Builds one link for each media type that TableProperties enables for export, joined by the
     * configured separator. The joined links fill argument 0 of the banner pattern through
     * MessageFormat. With two enabled types, the argument is the first link, the separator, then
     * the second link.
     */
    private String buildExportBanner() {
        //clone base href
        Href theHref = new Href(href);

        StringBuffer buf = new StringBuffer();
        Iterator iter = MediaTypeEnum.iterator();
        while (iter.hasNext()) {
            MediaTypeEnum theMediaType = (MediaTypeEnum) iter.next();
            if (tableProperties.getAddExport(theMediaType)) {
                // The separator goes in only before the second and later links.
                if (buf.length() > 0) {
                    buf.append(tableProperties.getExportBannerSeparator());
                }
                theHref.addParameter(
                        decodeString(""), theMediaType.getCode());
                theHref.addParameter(
                        decodeString(""),
                        pageContext.getRequest().getAttribute(decodeString("")));
                // This extra parameter is added only when the href already carries the checked
                // key.
                if (theHref.getParameterMap().containsKey(
                        decodeString(""))) {
                    theHref.addParameter(decodeString(""),
                            pageContext.getRequest().getAttribute(decodeString("")));
                }
                buf.append(decodeString("") + theHref.toString() + decodeString(""));
            }
        }
        String[] args = {buf.toString()};
        return MessageFormat.format(tableProperties.getExportBanner(), args);
    }

    public void setDetailCss(String detailCss) {
        this.detailCss = detailCss;
    }

    public TreeGridInfo getTreeGrid() {
        return treeGrid;
    }

    public void setTreeGrid(TreeGridInfo treeGrid) {
        this.treeGrid = treeGrid;
    }

    /**
     * For direct export, the response is reset to drop buffered page output and given the mime
     * type. When a file name exists it also gets a header naming that file. The spreadsheet is
     * then streamed, and SKIP_PAGE stops the rest of the page. reset throws IllegalStateException
     * if the response is already committed. Without direct export, the tag is stored as a request
     * attribute and the page continues.
     */
    protected int writeExport() throws JspException {
        if (getDirectExport()) {
            //get response 
            HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
            //reset for export 
            response.reset();
            response.setContentType(mimeType);
            if (fileName != null && fileName.length() > 0) {
                response.setHeader(
					decodeString(""),
					new StringBuffer()
                    .append(
						decodeString("")).append(
						fileName).append(
						"").toString());
            }
            try {
                this.exportExcel(response.getOutputStream());
            } catch (IOException e) {
                // IOException and JspException are both rewrapped as a new JspException that
                // carries only the original's toString text.
                throw new JspException(new StringBuffer().append(
						decodeString("")).append(
						e.toString()).toString());
            } catch (JspException e) {
                throw new JspException(new StringBuffer().append(
						decodeString("")).append(
						e.toString()).toString());
            }
            return SKIP_PAGE;
        } else {
            this.pageContext.getRequest().setAttribute(
				decodeString(""),
                this);
            return EVAL_PAGE;
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean getDirectExport() {
        return directExport;
    }

    public void setDirectExport(boolean directExport) {
        this.directExport = directExport;
    }

	/**
	 * Replaces the five HTML special characters with entities and copies every other character;
	 * a<b"c becomes a&lt;b&quot;c. A null value throws NullPointerException at value.length().
	 */
	private static String escapeHtml(String value) {
		StringBuffer out = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	// XORs each character with a repeating five-value key
	private static String decodeString(String enc) {
		// The key depends only on the position modulo 5, so index 7 uses the same key as index 2.
		// The output has the input's length, and running it through again restores the input,
		// because XOR with the same key undoes itself.
		char[] chars = enc.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 30;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 79;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
