/*
 * Builds an .xls (HSSF) workbook from the list given to the one-argument constructor, where each
 * element is a String of fields joined by "#," and each field has the form value$columnName. Both
 * generate methods use the same layout: the title in row 0, the headers in row 1 and one record
 * per row from row 2. Each field is placed under the header whose text equals its column name. One
 * method streams the workbook to the HTTP response as a download, and the other writes it to a
 * directory under the web root. The style helpers build a new style, and for title and header a
 * new font, on every call.
 */
package org.apache.commons.putils.poi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.putils.service.ServiceException;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;

public class ExcelExport implements IExport {
	private static final Logger logger = Logger.getLogger(ExcelExport.class);
	
	private static final String DEFAULT_SHEET_NAME = "report";
	
	private static final String DEFAULT_IMP_ERROR = "\\impTempErrorFiles";
	
	/**
	 * Raw list of records. Each element is cast to String when exported, for example
	 * "Alice$Name#,30$Age".
	 */
	private List data;
	
	public ExcelExport(List data){
	    this.data=data;
	}
	
	public ExcelExport(){

	}
    
	public void generateExcelDynamicTemplate(HttpServletResponse response,
			String fileName, String title, String[] headers, String type)
			throws ServiceException {
	  
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(DEFAULT_SHEET_NAME);
		sheet.setDefaultColumnWidth(16);
		sheet.setAutobreaks(true);
		
		// title
		HSSFRow row = sheet.createRow(0);
		// Puts the title roughly over the middle header. For 5 headers it goes in column 5/2 = 2,
		// and for no headers it goes in column 0.
		HSSFCell titleCell = row.createCell((short) (headers.length / 2));
		titleCell.setCellValue(title);
		HSSFCellStyle style = getTitleStyle(wb);
		titleCell.setCellStyle(style);
		
		row = sheet.createRow(1);
		// header
		for (short i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);
			cell.setCellValue(headers[i]);
			style = getColumnHeaderStyle(wb);
			cell.setCellStyle(style);
		}
		// Data rows start at sheet row 2.
		int rowNum = 0;
		// Created once and shared by every data cell, so each data cell does not add another
		// workbook style.
		HSSFCellStyle detailStyle = getDetailStyle(wb);

		for (int i = 0; i < this.data.size(); i++) {
			String obj = (String) this.data.get(i);
			row = sheet.createRow(rowNum + 2);
			// "Alice$Name#,30$Age" splits into ["Alice$Name", "30$Age"]. A record with no "#,"
			// becomes a single field.
			String objs[]=obj.split("#,");
            short cellIndex=0;
            // Template mode packs matched values from column 0 in the order the fields appear in
            // the record, not the order of the headers. With headers [Age, Name] and the record
            // above, Alice lands in column 0 and 30 in column 1. Fields whose name matches no
            // header are skipped without using a column.
            if("Template".equals(type)){
            	for(int j=0;j<objs.length;j++){
            		if(objs[j]!=null){
            		    for(short k=0;k<headers.length;k++){
            		    	// Only the last "$" separates the name from the value, so a value may
            		    	// itself contain "$". "a$b$Name" gives the name "Name" and the value
            		    	// "a$b".
            		    	String columNameString=objs[j].toString().substring(objs[j].toString().lastIndexOf("$")+1,objs[j].toString().length());
            		    	if(columNameString!=null&&columNameString.equals(headers[k])){
            		    		String columValue=objs[j].toString().substring(0,objs[j].toString().lastIndexOf("$"));
            					HSSFCell cell = row.createCell(cellIndex);
            					// The literal text "null" is shown as a single space, so the cell
            					// is not blank-created but looks empty.
            					if("null".equals(columValue)){
            						cell.setCellValue(" ");
            					}else{
            						cell.setCellValue(columValue);
            					}
            					style = detailStyle;
            					cell.setCellStyle(style);
            					cellIndex++;
            				}
            		    }
            		}
            	}
            }else if("Free".equals(type)){
            	for(int j=0;j<headers.length;j++){
            		if(headers[j]!=null){
            		   for(short k=0;k<objs.length;k++){
            		    	String columNameString=objs[k].toString().substring(objs[k].toString().lastIndexOf("$")+1,objs[k].toString().length());
            		    	if(columNameString!=null&&columNameString.equals(headers[j])){
            		    		String columValue=objs[k].toString().substring(0,objs[k].toString().lastIndexOf("$"));
            		    		HSSFCell cell = row.createCell((short)j);
    							if("null".equals(columValue)){
    								cell.setCellValue(" ");
    							}else{
    								cell.setCellValue(columValue);
    							}	    		    		
    							style = detailStyle;
    							cell.setCellStyle(style);
            		    	}
            		    }
            		}
            	}
            }
			rowNum++;
		}
		// A suffix is appended to the download name only when there is at least one record.
		fileName = data.size()>0?fileName+"XYZ":fileName;
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-Disposition",
				"attachment;filename=" + transEncode(fileName)+".xls");
		try {
			// Any failure while writing is logged and rethrown as ServiceException. The stream is
			// closed only on the success path.
			OutputStream out = response.getOutputStream();
			wb.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
		    logger.error("xyz out stream:",e);
		    throw new ServiceException("xyz out stream:",e);
		}
	}

	public void generateExcelFileDynamicTemplate(HttpServletRequest request,
			String fileName, String title, String[] headers, String type) throws ServiceException{
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(DEFAULT_SHEET_NAME);
		sheet.setDefaultColumnWidth(16);
		sheet.setAutobreaks(true);
		
		// A single left-aligned, wrapped, thin-bordered style is built inline and shared by every
		// data cell. It has the same settings as getDetailStyle.
		HSSFCellStyle style = wb.createCellStyle();
		style.setFillForegroundColor(HSSFColor.WHITE.index);
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        style.setWrapText(true);
		// title
		HSSFRow row = sheet.createRow(0);
		HSSFCell titleCell = row.createCell((short) (headers.length / 2));
		titleCell.setCellValue(title);
		titleCell.setCellStyle(getTitleStyle(wb));
		
		row = sheet.createRow(1);
		// header
		for (short i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);
			cell.setCellValue(headers[i]);
			cell.setCellStyle(getColumnHeaderStyle(wb));
		}
		int rowNum = 0;

		for (int i = 0; i < this.data.size(); i++) {
			String obj = (String) this.data.get(i);
			row = sheet.createRow(rowNum + 2);
			String objs[]=obj.split("#,");
            short cellIndex=0;
            if("Template".equals(type)){
            	for(int j=0;j<objs.length;j++){
            		if(objs[j]!=null){
            		    for(short k=0;k<headers.length;k++){
            		    	String columNameString=objs[j].toString().substring(objs[j].toString().lastIndexOf("$")+1,objs[j].toString().length());
            		    	if(columNameString!=null&&columNameString.equals(headers[k])){
            		    		String columValue=objs[j].toString().substring(0,objs[j].toString().lastIndexOf("$"));
            					HSSFCell cell = row.createCell(cellIndex);
            					if("null".equals(columValue)){
            						cell.setCellValue(" ");
            					}else{
            						cell.setCellValue(columValue);
            					}
            					cell.setCellStyle(style);
            					cellIndex++;
            				}
            		    }
            		}
            	}
            }else if("Free".equals(type)){
            	for(int j=0;j<headers.length;j++){
            		if(headers[j]!=null){
            		   for(short k=0;k<objs.length;k++){
            		    	String columNameString=objs[k].toString().substring(objs[k].toString().lastIndexOf("$")+1,objs[k].toString().length());
            		    	if(columNameString!=null&&columNameString.equals(headers[j])){
            		    		String columValue=objs[k].toString().substring(0,objs[k].toString().lastIndexOf("$"));
            		    		HSSFCell cell = row.createCell((short)j);
    							if("null".equals(columValue)){
    								cell.setCellValue(" ");
    							}else{
    								cell.setCellValue(columValue);
    							}	    		    		
    							cell.setCellStyle(style);
            		    	}
            		    }
            		}
            	}
            }
			rowNum++;
		}
	    try {
	      // The target is the web root plus DEFAULT_IMP_ERROR. Both "\\" and "/" are then turned
	      // into the platform separator, so the same constant works on Windows and Unix.
	      String rootPath = request.getRealPath("/");
	      String realPath = rootPath + DEFAULT_IMP_ERROR;
	      realPath = realPath.replace("\\", File.separator);
	      realPath = realPath.replace("/", File.separator);
	      // createFile only ensures the directory exists. The file itself is created, or
	      // overwritten, by the FileOutputStream below.
	      File fileName2 = createFile(realPath, fileName + ".xls");
	      FileOutputStream fileOutputStream = new FileOutputStream(fileName2);
	      // The inner finally closes the file even if write fails. The outer catch then logs and
	      // wraps any error, including one from createFile.
	      try {
	        wb.write(fileOutputStream);
	        fileOutputStream.flush();
	      } finally {
	        fileOutputStream.close();
	      }
	    } catch(Exception e) {
	      logger.error("export excel error:",e);
	      throw new ServiceException("export excel error:",e);
	    }
	}
	/**
	 * Takes the string's GBK bytes and reinterprets each byte as one ISO-8859-1 character, so the
	 * header carries the raw GBK bytes. Null or empty input is returned unchanged. On an encoding
	 * error the exception is logged and the original string is returned.
	 */
	private String transEncode(String string) {
		try {
			if (string != null && string.length() != 0) {
				string = new String(string.getBytes("GBK"), "ISO8859_1");
				return string;
			}
		} catch (Exception e) {
		    logger.error("trans ["+ string +"] exception");
		}
		return string;
	}
	
	/**
	 * Centered 18-point black font on white, with only top and bottom borders so the title reads
	 * as a band.
	 */
	protected HSSFCellStyle getTitleStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = wb.createCellStyle();
		style.setFillForegroundColor(HSSFColor.WHITE.index);
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_NONE);
		style.setBorderRight(HSSFCellStyle.BORDER_NONE);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 18);
		font.setFontName("\ufffd\ufffd\ufffd\ufffd");
		font.setItalic(false);
		font.setStrikeout(false);
		font.setColor(HSSFColor.BLACK.index);
		style.setFont(font);
		return style;
	}

	/**
	 * Bold 12-point font, centered, with all four thin borders, so header cells form a boxed row.
	 */
	protected HSSFCellStyle getColumnHeaderStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = wb.createCellStyle();
		style.setFillForegroundColor(HSSFColor.WHITE.index);
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 12);
		font.setFontName("\ufffd\ufffd\ufffd\ufffd");
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		font.setItalic(false);
		font.setStrikeout(false);
		font.setColor(HSSFColor.BLACK.index);
		style.setFont(font);
		return style;
	}

	/**
	 * Sets no font, so data cells use the workbook default font.
	 */
	protected HSSFCellStyle getDetailStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = wb.createCellStyle();
		style.setFillForegroundColor(HSSFColor.WHITE.index);
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setWrapText(true);
		return style;
	}
	
	
	  /**
	   * Creates missing parent directories with mkdirs and then checks again. If the path is still
	   * not a directory (mkdirs failed, or a plain file has that name), it throws. On success it
	   * returns a File for path + "/" + fileName without touching the disk.
	   */
	  public File createFile(String path, String fileName) throws ServiceException {
		  String errorMessage="xyz";
		    try {
		      File pathFile = new File(path);
		      if (!pathFile.isDirectory()) {
			pathFile.mkdirs();
		      }
		      if (!pathFile.isDirectory()) {
		    	  errorMessage="xyz remark:pathfile is direcotry";
			throw new Exception(errorMessage);
		      } else {
			File file = new File(path + "/" + fileName);
			return file;
		      }
		    } catch (Exception e) {
		      // The message is the directory-check text when that check failed; for any other
		      // exception it is the initial value.
		      throw new ServiceException(errorMessage,e);
		    }
	  }
}
