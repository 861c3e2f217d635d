/*
 * Writes a list of row maps to downloadable exports as plain text, a PDF table or an XLS sheet,
 * plus a helper for the download header. The PDF and Excel exporters both use the header set's
 * iteration order to build the column headers and to pick each row's values. Each column label is
 * the alias for its key when that alias is non-empty, otherwise the key itself. Both exporters
 * shade alternate data rows, and both flush and close the caller's stream when they finish.
 * addDownloadHead only sets response headers, so it has to run before anything is written to the
 * response body.
 */
package org.apache.commons.putils.export;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 数据导出文件
 */
public class ExportData {

    /**
     * Excel中工作表的名称
     */
    private static final String EXCEL_TITLE = "normal";

    /**
     * 把数据导出至txt文本
     *
     * @param datas 要导出的数据
     * @param resp
     */
    @SuppressWarnings("rawtypes")
    public static void exportToTxt(List<Map> datas, HttpServletResponse resp) {
        BufferedOutputStream buff = null;
        // All rows are collected into one buffer and written in a single call, so memory use grows
        // with the size of the export.
        StringBuffer write = new StringBuffer();
        String enter = "\r\n";// 换行符
        ServletOutputStream outSTr = null;// 建立输出流，用来做下载的哦
        try {
            outSTr = resp.getOutputStream();
            buff = new BufferedOutputStream(outSTr);
            for (int i = 0; i < datas.size(); i++) {
                Object objs = datas.get(i);
                // Each map is written through its own toString() with a CRLF after it, so two rows
                // give "row1\r\nrow2\r\n".
                write.append(objs.toString() + enter);
            }
            // The whole buffer is encoded as UTF-8 once, whatever character encoding the response
            // declares.
            buff.write(write.toString().getBytes("UTF-8"));

            buff.flush();
            buff.close();
        } catch (Exception e) {
            // Errors are only printed, so the caller is never told that the download failed.
            e.printStackTrace();
        } finally {
            try {
                buff.close();
                outSTr.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 导出文本内容至PDF
     *
     * @param headTitle   PDF中表格的列表头
     * @param data        PDF中的数据
     * @param columnAlia  列的别名
     * @param out         输出流
     * @throws DocumentException
     * @throws IOException
     */
    public static void exportToPdf(Set<String> headTitle, List<Map> data,
                                   Map<String, String> columnAlia,
                                   OutputStream out) throws DocumentException, IOException {
        try {
            Document document = new Document();
            //定义页面大小
            document.setPageSize(PageSize.A4);
            //PdfWriter实例
            PdfWriter.getInstance(document, out);
            //Open方法来打开文档,一旦文档打开，就可以往里面写内容了
            document.open();

            //定义字体BaseFont、Font
            BaseFont bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            Font headFont = new Font(bfChinese, 10, Font.NORMAL);//标题

            //定义表格的总列数
            int columnCount = headTitle == null ? 0 : headTitle.size();
            // The column count comes only from headTitle, so data keys that are not in the header
            // set are never written.
            PdfPTable table = new PdfPTable(columnCount);

            //表格上方的间距
            table.setSpacingBefore(20f);
            //表格的总宽度
            table.setTotalWidth(535);
            // Locking the width makes iText use the fixed 535 points rather than a percentage of
            // the page width.
            table.setLockedWidth(true);
            //设置边框
            table.getDefaultCell().setBorder(1);

            // An empty map means every header label falls back to its raw key.
            if (columnAlia == null) {
                columnAlia = new HashMap<String, String>(0);
            }

            //构造表头
            if (headTitle != null && !headTitle.isEmpty()) {
                for (String head : headTitle) {
                    String headAlia = columnAlia.get(head);
                    // An alias that is null or empty counts as missing, so the key is shown
                    // instead.
                    PdfPCell headCell = new PdfPCell(new Paragraph((StringUtils.isNotEmpty(headAlia)) ? headAlia : head, headFont));
                    headCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    table.addCell(headCell);
                }
            }

            //构造表数据
            if (data != null && !data.isEmpty()) {
                // rowIndex starts at 0, so the first data row is gray, the second is plain, and so
                // on.
                int rowIndex = 0;
                for (Map<String, Object> rowData : data) {
                    // Cells fill the table left to right, so each row must add exactly columnCount
                    // cells in header order for the values to line up under their headers.
                    for (String key : headTitle) {
                        Object val = rowData.get(key);

                        //PdfPCell对象是cell格子,它有很多重载的构造函数
                        PdfPCell dataCell = new PdfPCell(new Paragraph(val != null ? val.toString() : "", headFont));
                        //垂直居中
                        dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                        // addCell adds a copy, so the background is set beforehand
                        if (rowIndex % 2 == 0) {
                            dataCell.setBackgroundColor(BaseColor.GRAY);    //背景色
                        }
                        table.addCell(dataCell);
                    }
                    rowIndex++;
                }
            }
            document.add(table);
            document.close();
        } finally {
            // This runs on success and on failure, so the caller's stream is always closed when
            // this method returns.
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }

    /**
     * 导出文本内容至Excel
     *
     * @param headTitle   列的表头
     * @param data        要导出的数据
     * @param columnAlia  列的别名
     * @param out         输出对象
     * @throws IOException
     */
    @SuppressWarnings("deprecation")
    public static void exportToExcel(Set<String> headTitle, List<Map> data, Map<String, String> columnAlia, OutputStream out) throws IOException {
        //建立一个workbook对应一个excell的文件
        HSSFWorkbook wb = new HSSFWorkbook();
        //在Excel中新建一页
        HSSFSheet sheet = wb.createSheet(EXCEL_TITLE);
        // Row 0 holds the header, and the post-increment leaves the counter at 1 for the first
        // data row.
        int excelRowIndex = 0;

        //在第一个列中建立新行
        HSSFRow row = sheet.createRow(excelRowIndex++);
        //创建第一行中使用的样式style（表头）
        HSSFCellStyle hofStyle = wb.createCellStyle();

        // The custom palette entries below redefine the colours at those indexes for this workbook
        // only, and the styles refer to the colours by index.
        HSSFPalette hp = wb.getCustomPalette();

        //表头的底色
        hp.setColorAtIndex((short) 9, (byte) 153, (byte) 204, (byte) 255);
        //先把样式的前景色设为  前面定义好的某种颜色，再设置充洗模式  //表头底色
        hofStyle.setFillForegroundColor(hp.getColor((short) 9).getIndex());
        //充洗模式
        hofStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        //设置边框
        hofStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        hofStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
        hofStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);

        //表头边框色  黑色
        hofStyle.setRightBorderColor((short) 8);
        hofStyle.setBottomBorderColor((short) 8);
        hofStyle.setTopBorderColor((short) 8);

        if (columnAlia == null) {
            columnAlia = new HashMap<String, String>(0);
        }

        //设置列表头
        addHeadOfForm(row, hofStyle, headTitle, columnAlia);

        //设置数据的底色
        //自定义一种浅灰色
        HSSFPalette conp = wb.getCustomPalette();
        //Excel自定义颜色   1~64色表索引   243  243  243   浅灰色
        conp.setColorAtIndex((short) 10, (byte) (243), (byte) (243), (byte) (243));

        //表内容底色
        HSSFCellStyle conStyle = wb.createCellStyle();
        //表内容前景色   // 243  243  243   浅灰色
        conStyle.setFillForegroundColor(hp.getColor((short) 10).getIndex());
        //充洗模式
        conStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

        HSSFPalette palette = wb.getCustomPalette();
        //表内容边框色   // 202 202 202   非黑非白灰色
        palette.setColorAtIndex((short) 21, (byte) (202), (byte) (202), (byte) (202));
        // Light-gray fill plus thin bottom and right borders in the palette colour set at index
        // 21.
        setBorderStyle(conStyle, palette);

        //其余行的样式，无底色
        HSSFCellStyle intStyle = wb.createCellStyle();
        // Same borders as conStyle but with no fill, for the rows that are not shaded.
        setBorderStyle(intStyle, palette);

        //循环插入要导出的数据
        if (data != null && !data.isEmpty()) {
            for (Map<String, Object> rowData : data) {
                //创造行，从第二行开始导数据
                row = sheet.createRow(excelRowIndex++);
                //计算Excel中列的序号
                int columnIndex = 0;
                // As with the PDF, the column order follows the header set's iteration order, and
                // a missing key gives an empty cell.
                for (String key : headTitle) {
                    //创建导出至Excel的内容
                    HSSFCell dataCell = row.createCell(columnIndex++);//创建Cell

                    Object val = rowData.get(key);
                    //存入值的中文字符
                    dataCell.setCellValue(new HSSFRichTextString(val != null ? val.toString() : ""));

                    //判断是否为偶数行
                    if (excelRowIndex % 2 == 0) {
                        // excelRowIndex has already been incremented, so the first data row (sheet
                        // row 1) tests 2 and gets the gray style, while sheet row 2 tests 3 and
                        // gets intStyle.
                        dataCell.setCellStyle(conStyle);	//设置Cell的底色

                    }else{
                        dataCell.setCellStyle(intStyle);
                    }
                }
            }
        }
        //设置单元格字符数量来自动适应单元格
        sheet.setDefaultColumnWidth(17);

        //使用Excell的文件流输入至输出流，下载Excel表格
        try {
            // A write failure is printed and rethrown, and the caller's stream is still flushed and
            // closed.
            wb.write(out);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }

    /**
     * 设置下载的文件名
     *
     * @param response
     * @param fileName
     */
    public static void addDownloadHead(HttpServletResponse response, String fileName) {
        String downam = null;
        try {
            // The name's GBK bytes are re-read as ISO-8859-1 so that each byte becomes one header
            // character, e.g. each two-byte GBK Chinese character becomes two header characters.
            downam = new String(fileName.getBytes("GBK"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            // If this fails, downam stays null and the header is sent as "filename=null".
            e.printStackTrace();
        }
        response.setContentType("application/octet-stream;charset=GBK");
        // The attachment disposition makes the browser save the body as a file rather than display
        // it.
        response.addHeader("Content-Disposition", "attachment;filename=" + downam);
    }

    /**
     * 	向Excell中添加表头
     * @param row
     * @param hofStyle
     * @param hof
     */
    private static void addHeadOfForm(HSSFRow row, HSSFCellStyle hofStyle, Set<String> hof, Map<String, String> columnAlia){
        int i = 0;
        // With no headers, row 0 stays empty, and the data loop writes no cells either.
        if(hof == null || hof.isEmpty()){
            return;
        }
        // The alignment is set on the shared style object, so it affects only the header cells
        // that use hofStyle.
        hofStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);// 居中
        hofStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

        if (columnAlia == null) {
            columnAlia = new HashMap<String, String>(0);
        }

        for(String text : hof){
            String colName = columnAlia.get(text);
            // Cell indexes start at 0 and follow the same set iteration order as the data rows.
            HSSFCell cell =row.createCell(i++);
            cell.setCellValue(new HSSFRichTextString(StringUtils.isNotEmpty(colName) ? colName : text));
            cell.setCellStyle(hofStyle);

        }
    }

    /**
     * 设置边框样式
     * @param style
     * @param p
     */
    private static void setBorderStyle(HSSFCellStyle style, HSSFPalette p){

        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);

        // Index 21 must be defined in the palette before this call, as exportToExcel does, or the
        // borders use whatever colour that index already holds.
        style.setBottomBorderColor(p.getColor(21).getIndex());
        style.setRightBorderColor(p.getColor(21).getIndex());
    }
}
