/*
 * Turns a list of delimited strings into a single-sheet .xls workbook with Apache POI, and either
 * streams it to the HTTP response as a download or saves it under the web application's root
 * directory. Both generate methods lay out a title row, a header row from the given column names,
 * then one row per list entry, matching each entry's fields to headers by name. The protected
 * builders supply title, header and body cell formats, though the file-saving method builds its
 * body style inline. createFile prepares the target directory for the saved copy. The list lives
 * in a field set by the constructor, so it must be supplied before either generate method runs.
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

/**
 * 导出类，由request对象或者response对象导出使用
 * 
 * 根据由request或者response传入的数据结果集List。将数据导出成Excel表格形式显示。用于服务器端浏览器端下载使用
 * request导出是用于导出Excel表格形到本地导出错误数据时使用，
 * response导出则是直接展现到浏览器端，由浏览器控制界面下载该文件
 */
public class ExcelExport implements IExport
{
    private static final Logger logger = Logger.getLogger(ExcelExport.class);
    
    /**
     * Name of the only sheet that both generate methods create.
     */
    private static final String DEFAULT_SHEET_NAME = "report";
    
    /**
     * 导入错误数据生成的阐述地址
     */
    private static final String DEFAULT_IMP_ERROR = "\\impTempErrorFiles";
    
    /**
     * 数据
     */
    private List data;

    /**
     * 构造函数
     * @param data
     */
    public ExcelExport(List data) {
        // Each element must be a String, because both generate methods cast it. Its form is
        // value$name entries joined by "#,".
        this.data = data;
    }
    
    /**
     * Leaves data null. Both generate methods call data.size(), so an instance built this way can
     * only use createFile and the style builders.
     */
    public ExcelExport() {}
    
    /**
     * 动态生成excel模板
     * @param response
     * @param fileName 模板名称
     * @param showHead 动态标题
     * @param heads 表头列列名数组
     * @param type 判断是模板导出还是自由导出 Free 自由导出 Template 模板导出
     */
    public void generateExcelDynamicTemplate(HttpServletResponse response, String fileName, String showHead, String[] heads, String type) throws ServiceException 
    {
        // Builds the .xls workbook in memory and sends it as a download. The title goes in row 0,
        // headers in row 1 and data rows follow from row 2.
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet(DEFAULT_SHEET_NAME);
        // The width is in characters and applies to every column that has no width of its own.
        sheet.setDefaultColumnWidth((short) 16);    
        sheet.setAutobreaks(true);
        
        /* 第一行标头 */
        HSSFRow row = sheet.createRow(0); 
        // Puts the title roughly over the middle of the header columns: with 5 heads it goes in
        // column 2, and with 4 heads also in column 2.
        HSSFCell cell = row.createCell((short) (heads.length / 2)); 
        cell.setCellValue(showHead);
        cell.setCellStyle(this.getTitleStyle(wb));  //title的样式  
        
        /* Excel表头列名，标头下的第二行 */
        HSSFRow columnHeaderRow = sheet.createRow(1);
        // Column i holds heads[i], and each header cell gets a newly built style from
        // getColumnHeaderStyle.
        for (short i = 0; i < heads.length; i++)
        {
            HSSFCell cell2 = columnHeaderRow.createCell(i);
            cell2.setCellValue(heads[i]);
            cell2.setCellStyle(this.getColumnHeaderStyle(wb)); //column列头的样式
        }
        
        // Built once and shared by all data cells, unlike the header styles.
        HSSFCellStyle detailStyle = this.getDetailStyle(wb);
        int rowNum = 0;
        /* excel显示数据 */
        for (int i = 0; i < data.size(); i++)
        {
            String columValue = "";
            String columNameString = "";
            
            // The cast assumes every list element is a String; any other element throws
            // ClassCastException.
            String values = (String)data.get(i);
            // Data row i lands on sheet row i + 2, under the header row.
            HSSFRow dataRow = sheet.createRow(rowNum + 2);
            
            // Splits the row into entries such as "Tom$Name" and "20$Age". In each entry the text
            // after the last $ is the column name and the text before it is the value.
            String[] _array=values.split("#,");
            // Next free column in Template mode, so cells are packed left to right with no gaps.
            short cellIndex=0;
            
            /**
             * 根据把从模板导出来的按表头排列,用另外过表头和数据表头对比,表头相同就写入excel
             */
            if("Template".equals(type)){
                
                // Template mode walks the entries in data order and writes each one whose name
                // matches a header into the next packed column. Cell order therefore follows the
                // data, not the header order, and an entry that matches two equal headers is
                // written twice.
                for (int j = 0; j < _array.length; j++)
                {
                    if(_array[j]!=null){
                        for (short k = 0;k<heads.length; k++)
                        {
                            // For "20$Age", lastIndexOf gives 2, so the name is "Age" and the
                            // value taken below is "20".
                            columNameString =_array[j].toString().substring(_array[j].toString().lastIndexOf("$")+1,_array[j].toString().length());
                            if(columNameString!=null && columNameString.equals(heads[k])){
                                columValue = _array[j].toString().substring(0,_array[j].toString().lastIndexOf("$"));
                                HSSFCell cell2 = dataRow.createCell(cellIndex);
                                // A value equal to the text null is shown as a single space rather
                                // than the word.
                                if("null".equals(columValue)){
                                    cell2.setCellValue(" ");
                                }else{
                                    cell2.setCellValue(columValue);
                                }
                                cell2.setCellStyle(detailStyle); // fild单元格的样式
                                cellIndex++;
                            }
                        }
                    }
                }
            }else if("Free".equals(type)){
                // Free mode walks the headers instead and puts each matching entry in that
                // header's own column j. Columns therefore line up with the header row, and a
                // header with no matching entry leaves its cell empty.
                for (int j = 0; j < heads.length; j++)
                {
                    if(heads[j]!=null){
                        for (short k = 0;k<_array.length; k++)
                        {
                            columNameString =_array[k].toString().substring(_array[k].toString().lastIndexOf("$")+1,_array[k].toString().length());
                            if(columNameString!=null && columNameString.equals(heads[j])){
                                columValue = _array[k].toString().substring(0,_array[k].toString().lastIndexOf("$"));
                                HSSFCell cell2 = dataRow.createCell((short)j);
                                if("null".equals(columValue)){
                                    cell2.setCellValue(" ");
                                }else{
                                    cell2.setCellValue(columValue);
                                }
                                cell2.setCellStyle(detailStyle); // fild单元格的样式
                            }
                        }
                    }
                }
            }
            // rowNum always equals i here. Any type other than Template or Free leaves the row
            // created but empty.
            rowNum++;
        }
        
        // 通知客户下载，数据或者模板。
        response.setContentType("application/vnd.ms-excel");
        // When data holds rows, a fixed suffix is added to the name to mark the file as the rows
        // that failed to import; with an empty list only the template name is used.
        response.setHeader("Content-Disposition", "attachment;filename="
                    + transEncode(data.size()>0?fileName+"未成功导入数据":fileName) + ".xls");
        OutputStream out;
        
        try
        {
            // The workbook is serialised only after all rows are built. Any I/O failure is logged
            // and rethrown as ServiceException with the cause attached.
            out = response.getOutputStream();
            wb.write(out);
            out.flush();
            out.close();
        }
        catch (Exception e)
        {
            logger.error("生成excel文件时出现异常", e);
            throw new ServiceException("生成excel文件时出现异常", e);
        }
    }
    
    /**
     * 创建自己的excel文件
     * @param request
     * @param fileName 模板名称
     * @param showHead 动态标题
     * @param heads 表头列列名数组
     * @param type 判断是模板导出还是自由导出 Free 自由导出 Template 模板导出
     * @return void
     */
    public void generateExcelFileDynamicTemplate(HttpServletRequest request, String fileName, String showHead, String[] heads, String type) throws ServiceException 
    {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet(DEFAULT_SHEET_NAME);
        sheet.setDefaultColumnWidth((short) 16);    
        sheet.setAutobreaks(true);
        
        // Same settings as getDetailStyle, built inline and shared by every data cell of this
        // sheet.
        HSSFCellStyle style = wb.createCellStyle();
        style.setFillForegroundColor(HSSFColor.WHITE.index);
        style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        style.setWrapText(true);
        
        /* 第一行标头 */
        HSSFRow row = sheet.createRow(0); 
        HSSFCell cell = row.createCell((short)(heads.length/2)); 
        cell.setCellValue(showHead);
        cell.setCellStyle(this.getTitleStyle(wb));  //title的样式  
        
        /* Excel表头列名，标头下的第二行 */
        HSSFRow columnHeaderRow = sheet.createRow(1);
        for (short i = 0; i < heads.length; i++)
        {
            HSSFCell cell2 = columnHeaderRow.createCell(i);
            cell2.setCellValue(heads[i]);
            cell2.setCellStyle(this.getColumnHeaderStyle(wb)); //column列头的样式
        }
        
        int rowNum = 0;
        /* excel显示数据 */
        for (int i = 0; i < data.size(); i++)
        {
            //获取模板类的整行数据
            String values = (String)data.get(i);
            HSSFRow dataRow = sheet.createRow(rowNum + 2);
            String[] _array=values.split("#,");
            short cellIndex=0;
            String columValue = "";
            String columNameString = "";
            
            /**
             * 根据把从模板导出来的按表头排列,用另外过表头和数据表头对比,表头相同就写入excel
             */
            if("Template".equals(type)){
                
                for (int j = 0; j < _array.length; j++)
                {
                    if(_array[j]!=null){
                        for (short k = 0;k<heads.length; k++)
                        {
                            columNameString =_array[j].toString().substring(_array[j].toString().lastIndexOf("$")+1,_array[j].toString().length());
                            if(columNameString!=null && columNameString.equals(heads[k])){
                                columValue = _array[j].toString().substring(0,_array[j].toString().lastIndexOf("$"));
                                HSSFCell cell2 = dataRow.createCell(cellIndex);
                                if("null".equals(columValue)){
                                    cell2.setCellValue(" ");
                                }else{
                                    cell2.setCellValue(columValue);
                                }
                                cell2.setCellStyle(style); // fild单元格的样式
                                cellIndex++;
                            }
                        }
                    }
                }
            }else if("Free".equals(type)){
                for (int j = 0; j < heads.length; j++)
                {
                    if(heads[j]!=null){
                        for (short k = 0;k<_array.length; k++)
                        {
                            columNameString =_array[k].toString().substring(_array[k].toString().lastIndexOf("$")+1,_array[k].toString().length());
                            if(columNameString!=null && columNameString.equals(heads[j])){
                                columValue = _array[k].toString().substring(0,_array[k].toString().lastIndexOf("$"));
                                HSSFCell cell2 = dataRow.createCell((short)j);
                                if("null".equals(columValue)){
                                    cell2.setCellValue(" ");
                                }else{
                                    cell2.setCellValue(columValue);
                                }
                                cell2.setCellStyle(style); // fild单元格的样式
                            }
                        }
                    }
                }
            }
            rowNum++;
        }
        try
        {
            // The directory is the web root plus the error-file folder. Both separator kinds are
            // then converted to the platform one, so on Unix "/srv/app/" becomes
            // "/srv/app//impTempErrorFiles", which File accepts.
            String filePath=request.getRealPath("/")+DEFAULT_IMP_ERROR;
            filePath = filePath.replace("\\", File.separator);
            filePath = filePath.replace("/", File.separator);
            // fileName is used as given with .xls added, so an existing file of that name is
            // overwritten.
            FileOutputStream fileOutputStream =new FileOutputStream(createFile(filePath,fileName+".xls"));
            try
            {
                wb.write(fileOutputStream);
                fileOutputStream.flush();
            }
            finally
            {
                // Closed in finally so the file handle is released even when writing fails; the
                // exception still reaches the outer catch.
                fileOutputStream.close();
            }
        }
        catch (Exception e)
        {
            logger.error("生成excel文件时出现异常", e);
            throw new ServiceException("生成excel文件时出现异常", e);
        }
    }
    
    /**
     * 对传入的字符串进行编码转换
     * @param old
     * @return String
     */
    private String transEncode(String old) 
    {
        // Null and empty names are returned unchanged.
        if (old == null || old.length() == 0) 
        {
            return old;
        }
        try 
        {
            // Encodes the text as GBK and reads each byte back as one ISO-8859-1 char, so the
            // header string carries the GBK bytes unchanged. Two Chinese characters become four
            // chars.
            return new String(old.getBytes("GBK"), "ISO8859_1");
        } 
        catch (Exception e) 
        {
            // On failure the original text is used, so the download still goes ahead.
            logger.error("转换["+old+"]的编码时出错");
            return old;
        }
    }
    
    /**
     * 绘制最上面的title
     * @param wb
     * @return 风格
     */
    protected HSSFCellStyle getTitleStyle(HSSFWorkbook wb)
    {
        // Each call creates a new style and font in the workbook. A subclass can override this and
        // the other protected builders to change the look.
        HSSFCellStyle style = wb.createCellStyle();
        style.setFillForegroundColor(HSSFColor.WHITE.index);
        style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        // Only the top and bottom edges of the title cell get a thin border.
        style.setBorderLeft(HSSFCellStyle.BORDER_NONE);
        style.setBorderRight(HSSFCellStyle.BORDER_NONE);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);

        HSSFFont font = wb.createFont();
        font.setFontHeightInPoints((short) 18);                 //设置字体大小
        font.setFontName("宋体");                                //设置字体名称
        font.setItalic(false);                                     //设置斜体
        font.setStrikeout(false);                                  //设置删除线
        font.setColor(HSSFColor.BLACK.index);                   //黑色字体
        style.setFont(font);

        return style;
    }
    
    /**
     * 绘制列名的表头
     * @param wb
     * @return 风格
     */
    protected HSSFCellStyle getColumnHeaderStyle(HSSFWorkbook wb)
    {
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
        font.setFontName("宋体");
        // Bold sets header cells apart from the title and body, which use the default weight.
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        font.setItalic(false);
        font.setStrikeout(false);
        font.setColor(HSSFColor.BLACK.index);
        style.setFont(font);

        return style;
    }

    /**
     * 绘制单元格data
     * @param wb
     * @return 风格
     */
    protected HSSFCellStyle getDetailStyle(HSSFWorkbook wb)
    {
        HSSFCellStyle style = wb.createCellStyle();
        style.setFillForegroundColor(HSSFColor.WHITE.index);
        style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        // Long values wrap inside the cell instead of spilling into the next column.
        style.setWrapText(true);

        return style;
    }
    
    /**
     * 创建文件
     * @param path
     * @param fileName
     * @return
     * @throws ServiceException
     * @return File
     */
    public File createFile(String path, String fileName) throws ServiceException {
        // Holds the message for the wrapping ServiceException. It is replaced only when the
        // directory step fails, so any other error keeps the default text.
        String str = "通知信息";
        try {
            File pathFile = new File(path);
            // mkdirs also creates missing parents. If path names an existing regular file it
            // fails, and the second check reports that.
            if (!pathFile.isDirectory()) {
                pathFile.mkdirs();
            }
            if (!pathFile.isDirectory()) {
                str = "附件创建文件夹失败";
                throw new Exception(str);
            }
            // Only a File object is returned; the file itself is created by whoever opens it, as
            // the FileOutputStream in generateExcelFileDynamicTemplate does.
            File file = new File(path + "/" + fileName);
            return file;
        } catch (Exception e) {
            throw new ServiceException(str, e);
        }
    }
    
}
