/*
 * Writes a list of row maps out as plain text, as a PDF table built with iText, or as an XLS
 * workbook built with Apache POI. The PDF and Excel exporters take an ordered set of column keys.
 * That set fixes both the header cells and the order in which each row map is read, and an
 * optional key-to-label map replaces keys with labels in the header. Every exporter closes the
 * stream it writes to, so response headers, for example from addDownloadHead, must be set before
 * the response stream is handed over. One variant writes a styled but empty workbook to serve as a
 * template.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * All members are static, so the class is used without creating instances.
 */
public class ExportData {
	/**
	 * excel 默认工作表名
	 */
	private static final String EXCEL_TITLE="normal";
	
	/**
	 * 把数据导出到txt文档里
	 * @param data
	 * @param resp
	 */
	public static void exportToTxt(List<Map> data,HttpServletResponse resp) {
		BufferedOutputStream buff = null;
		StringBuffer write = new StringBuffer();
		String enter = "\r\n";
		ServletOutputStream outSTr = null;
		try {
			outSTr = resp.getOutputStream();
			buff = new BufferedOutputStream(outSTr);
			// Each element's toString becomes one CRLF-terminated line; the whole text is built in
			// memory and then encoded as UTF-8 in a single write.
			for (int i = 0; i < data.size(); i++) {
				Object objs=data.get(i);
				write.append(objs.toString()+enter);
			}
			buff.write(write.toString().getBytes("UTF-8"));
			buff.flush();
			// Closing the buffered stream also closes the servlet stream beneath it; the finally
			// block closes both again.
			buff.close();
		} catch (Exception e) {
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
	
	public static void exportToPdf(Set<String> headTitle,List<Map> data, Map<String,String> columnAlia, OutputStream out) throws DocumentException, IOException {
		try{
			Document document = new Document();  
			document.setPageSize(PageSize.A2); 
			// Binding the writer before open sends everything added afterwards to out.
			PdfWriter.getInstance(document, out);  
			document.open();  
			// STSong-Light with the UniGB-UCS2-H encoding is iText's built-in simplified Chinese
			// font, used without embedding, so Chinese labels and values can render.
			BaseFont bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
			Font headFont = new Font(bfChinese,10,Font.NORMAL);
			// The column count comes from the header set and is zero when that set is null.
			int columnCount=headTitle!=null?headTitle.size():0;
			PdfPTable table = new PdfPTable(columnCount);  
	        table.setSpacingBefore(20);//设置表格上面空白宽度  
	        table.setTotalWidth(535);//设置表格的宽度
	        table.setLockedWidth(false);//不锁定表格宽度
	        table.getDefaultCell().setBorder(1);//设置表格默认边框 
	        if(columnAlia==null){
	        	columnAlia=new HashMap<String,String>(0);
	        }
	        String head=null;
	        // Relative column widths start as the length of each header label and are widened
	        // once, using the first data row.
	        int[] columnW = new int[columnCount];//各列的相对宽度
	        if(headTitle!=null&&!headTitle.isEmpty()){
	        	int i=0;
	        	for(Iterator it=headTitle.iterator();it.hasNext();){
	        		head=(String)it.next();
	        		// A key with no label is shown as the key itself.
	        		String headAlia=columnAlia.get(head);
	        		if(headAlia==null){
	        			headAlia=head;
	        		}
	        		columnW[i] = headAlia.length();
	        		i++;
	        		PdfPCell headCell=new PdfPCell(new Paragraph(headAlia,headFont));
	        		headCell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
	        		headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);// 设置垂直居中
	        		table.addCell(headCell);
	        	}
	        }
	        if(data!=null&&!data.isEmpty()){
	        	int rowIndex=0;
	        	for(Map rowData:data){
	        		int i=0;
	        		// Values are read in the header set's iteration order, so each value lands
	        		// under its header; a missing or null value prints as empty text.
	        		for(Iterator it=headTitle.iterator();it.hasNext();){
	        			head=(String)it.next();
	        			Object val=rowData.get(head);
	        			if(val==null){
	        				head="";
	        			}else{
	        				head=val.toString();
	        			}
	        			PdfPCell dataCell=new PdfPCell(new Paragraph(head,headFont));
	        			table.addCell(dataCell);
	        			//按第一行数据计算宽度
	        			if(rowIndex==0){
	        				// Adds the first row's text length to the label length, with a floor
	        				// of 5. Example: label "id" (2) plus value "7" (1) gives 3, which
	        				// becomes 5; label "name" (4) plus "Alice" (5) gives 9.
	        				columnW[i]=columnW[i]+head.length()<5?5:columnW[i]+head.length();
	        			}
	        			i++;
	        			// Data rows alternate fill: row index 0 is blue, 1 is red, 2 is blue, and
	        			// so on.
	        			if(rowIndex%2!=0){
	        				dataCell.setBackgroundColor(BaseColor.RED);
	        			}else{
	        				dataCell.setBackgroundColor(BaseColor.BLUE);
	        			}
	        		}
	        		rowIndex++;
	        	}
	        }
	        // setWidths needs one entry per column; columnW was sized from the same header count,
	        // so the two match.
	        table.setWidths(columnW);
	        float tableW=table.getTotalWidth();
	        tableW=tableW+0.01f;
	        document.add(table);
	        document.close();  
		}finally{
			// Runs on success and on failure, so the caller's stream is always flushed and closed
			// here.
			if(out!=null){
				out.flush();
				out.close();
			}
		}
	}
	
	/**
	 * 把数据导出到excel
	 * @param headTitle
	 * @param data
	 * @param columnAlia
	 * @param out
	 * @throws IOException
	 */
	public static void exportToExcel(Set<String> headTitle,List<Map> data, Map<String,String> columnAlia,  OutputStream out) throws IOException{
		/**创建工作簿*/
		HSSFWorkbook wb=new HSSFWorkbook();
		 /**创建工作表*/
		HSSFSheet sheet=wb.createSheet(EXCEL_TITLE);
		 /**创建行:0表示第一行*/
		int excelRowIndex=0;
		// Row 0 holds the header, and the index is then 1, where data starts.
		HSSFRow row=sheet.createRow(excelRowIndex++);
		 /**创建单元格*/ 
		HSSFCellStyle hofStyle=wb.createCellStyle();/**设置单元格的样式*/
		HSSFPalette hp=wb.getCustomPalette();
		// Redefines palette slot 9 as RGB 153,204,255 for the whole workbook and uses it as the
		// header fill.
		hp.setColorAtIndex((short)9, (byte)153,(byte)204,(byte)255);//设置hof 颜色
		hofStyle.setFillForegroundColor(hp.getColor(9).getIndex());
		hofStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);//是设置前景颜色有效
		hofStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN); 
		hofStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		hofStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		// Top, bottom and right borders use colour index 8; the left border is not set.
		hofStyle.setRightBorderColor((short)8);
		hofStyle.setBottomBorderColor((short)8);
		hofStyle.setTopBorderColor((short)8);
		if(columnAlia==null){
			columnAlia=new HashMap<String,String>(0);
		}
		// addHeadOfForm also centres the text on hofStyle before the header cells are written.
		addHeadOfForm(row,hofStyle,headTitle,columnAlia);//向sheet里追加一行头部标识(相当于表格的字段名)(index=0)
		//隔行设置字体
		HSSFPalette conp=wb.getCustomPalette();
		// Slot 10 becomes light grey (243,243,243) and fills every other data row.
		conp.setColorAtIndex((short)10, (byte)243,(byte)243,(byte)243);//设置content颜色
		HSSFCellStyle conStyle=wb.createCellStyle();
		conStyle.setFillForegroundColor(hp.getColor(10).getIndex());
		conStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);//是设置前景颜色有效
		
		//设置全部边框
		HSSFPalette palette = wb.getCustomPalette(); //获取调色板对象
		// Slot 21 becomes grey (202,202,202) for the bottom and right borders of both data styles;
		// intStyle gets borders but no fill.
		palette.setColorAtIndex((short)21, (byte)202,(byte)202,(byte)202);
		setBorderStyle(conStyle,palette);
		HSSFCellStyle intStyle=wb.createCellStyle();
		setBorderStyle(intStyle,palette);
		if(data!=null&&!data.isEmpty()){//表数据的起始位置是row=headTitle+1
			for(Map rowData:data){
				 /**创建行*/ 
				row=sheet.createRow(excelRowIndex++);
				int columnIndex=0;
				// Cells follow headTitle's iteration order, which is the order addHeadOfForm used,
				// so data columns align with the header.
				for(String key:headTitle){
					HSSFCell dataCell=row.createCell(columnIndex++);
					if(key!=null){
						Object val=rowData.get(key);//取值
						if(val==null){
							dataCell.setCellValue("");
						}else{
							dataCell.setCellValue(val+"");
						}
					}else{//key为null时写入空值
						dataCell.setCellValue(new HSSFRichTextString(""));
					}
					// The index has already moved past the current row. The first data row (sheet
					// row 1) sees 2 and gets the grey conStyle, and the second sees 3 and gets the
					// unfilled intStyle.
					if(excelRowIndex%2==0){
						dataCell.setCellStyle(conStyle);
					}else{
						dataCell.setCellStyle(intStyle);
					}
				}
			}
		}
		// A width of 17 characters applies to every column that has no explicit width.
		sheet.setDefaultColumnWidth(17);//设置默认列宽
		try {
			 wb.write(out); 
		} catch (IOException e) {
			e.printStackTrace();
			// The exception is printed and rethrown, while finally still closes out.
			throw e;
		}finally{
			if(out!=null){
				out.flush();
				out.close();
			}
		}
		
	}
	
	/**
	 * 下载空的excel模板
	 * @param out
	 * @throws IOException
	 */
	public static void exportToExcel(OutputStream out) throws IOException{
		/**创建工作簿*/
		HSSFWorkbook wb=new HSSFWorkbook();
		 /**创建工作表*/
		HSSFSheet sheet=wb.createSheet(EXCEL_TITLE);
		 /**创建单元格*/ 
		HSSFCellStyle hofStyle=wb.createCellStyle();/**设置单元格的样式*/
		// Builds the same styles as the data exporter, but no rows are created, so the result is
		// one empty sheet named by EXCEL_TITLE.
		HSSFPalette hp=wb.getCustomPalette();
		hp.setColorAtIndex((short)9, (byte)153,(byte)204,(byte)255);//设置hof 颜色
		hofStyle.setFillForegroundColor(hp.getColor(9).getIndex());
		hofStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);//是设置前景颜色有效
		hofStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN); 
		hofStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		hofStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		hofStyle.setRightBorderColor((short)8);
		hofStyle.setBottomBorderColor((short)8);
		hofStyle.setTopBorderColor((short)8);
		//隔行设置字体
		HSSFPalette conp=wb.getCustomPalette();
		conp.setColorAtIndex((short)10, (byte)243,(byte)243,(byte)243);//设置content颜色
		HSSFCellStyle conStyle=wb.createCellStyle();
		conStyle.setFillForegroundColor(hp.getColor(10).getIndex());
		conStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);//是设置前景颜色有效
		
		//设置全部边框
		HSSFPalette palette = wb.getCustomPalette(); //获取调色板对象
		palette.setColorAtIndex((short)21, (byte)202,(byte)202,(byte)202);
		setBorderStyle(conStyle,palette);
		HSSFCellStyle intStyle=wb.createCellStyle();
		setBorderStyle(intStyle,palette);
		sheet.setDefaultColumnWidth(17);//设置默认列宽
		try {
			 wb.write(out); 
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}finally{
			// The caller's stream is closed here whether or not the write succeeded.
			if(out!=null){
				out.flush();
				out.close();
			}
		}
		
	}
	
	
	
	//提供下载工作表所需要的HttpServletResponse头部
	/**
	 * 文件下载添加头部
	 * @param response
	 * @param fileName 下载文件名
	 */
	public static void addDownloadHead(HttpServletResponse response,String fileName){
		String downam=null;
		try {
			// Turns the GBK bytes into a string with one ISO-8859-1 character per byte, so a
			// header carries them unchanged and a client decoding GBK sees the Chinese name.
			downam = new String(fileName.getBytes("GBK"), "ISO8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The octet-stream type together with the attachment disposition tells browsers to save
		// the body as a file, not display it.
		response.setContentType("application/octet-stream;charset=GBK");
		response.addHeader("Content-Disposition", "attachment;filename=" + downam);
	}
	
	/**
	 * 添加表头,也就是表格的字段名
	 * @param row
	 * @param hofStyle
	 * @param hof
	 * @param columnAlia
	 */
	private static  void addHeadOfForm(HSSFRow row,HSSFCellStyle hofStyle,Set<String> hof,Map<String,String> columnAlia ){
		// With no keys, no header cells are made and the style keeps its alignment unchanged.
		if(hof==null||hof.isEmpty()){
			return;
		}
		// The alignment is set on the shared style object, so every cell using hofStyle is
		// centred.
		hofStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);     /**设置水平居中*/
		hofStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);/**设置垂直居中*/
		int i=0;
		if(columnAlia==null){
			columnAlia=new HashMap<String,String>(0);
		}
		for(Iterator  it=hof.iterator();it.hasNext();){
			String text=(String)it.next();
			//提取text对应的中文字段名
			String colName=columnAlia.get(text);
			if(colName==null){
				colName=text;
			}
			// Column positions count up from 0 in the set's iteration order.
			HSSFCell cell=row.createCell(i++);
			cell.setCellValue(new HSSFRichTextString(colName));
			cell.setCellStyle(hofStyle);
		}
	}
	
	/**
	 * 设置单元格下边框和右边框的样式和颜色
	 * @param style
	 * @param p
	 */
	private static void setBorderStyle(HSSFCellStyle style,HSSFPalette p){
		// Only the bottom and right borders are set; the top and left stay unset.
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN); 
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		// Takes its colour from palette slot 21, which each caller sets to grey 202 before
		// calling.
		style.setBottomBorderColor(p.getColor(21).getIndex());
		style.setRightBorderColor(p.getColor(21).getIndex());
	} 

}
