/*
 * Table holds table-level attributes and an ordered list of TableRow objects. It renders them as
 * an opening fragment carrying the attributes, followed by one line per row and a closing
 * fragment, or it writes the rows into an Excel sheet starting at or below the current last row.
 * Integer attributes use -1 to mean unset and are then left out. A non-zero Col.renderFlag
 * switches to a reduced attribute set and renders only the first row.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;

import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

/**
 * 输出html
 */
public class Table {

  private StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());
  /**
   * Every integer attribute starts at -1, and setting -1 again removes it from the HTML.
   */
  private int border = -1;
  private int width = -1;
  private int cellpadding = -1;
  private int cellspacing = -1;
  private int height = -1;
  private String style;
  /**
   * A raw list whose elements are cast to TableRow when read.
   */
  private List tableRows = new ArrayList();

  public void addTableRows(TableRow tableRow) {
      tableRows.add(tableRow);
  }

  /**
   * @return the border
   */
  public int getBorder() {
      return border;
  }

  /**
   * @return the cellpadding
   */
  public int getCellpadding() {
      return cellpadding;
  }

  /**
   * @return the cellspacing
   */
  public int getCellspacing() {
      return cellspacing;
  }

  /**
   * @return the height
   */
  public int getHeight() {
      return height;
  }

  /**
   * @return the style
   */
  public String getStyle() {
      return style;
  }

  /**
   * @return the tableRows
   */
  public List getTableRows() {
      return tableRows;
  }

  /**
   * @return the width
   */
  public int getWidth() {
      return width;
  }

  /**
   * 输出Excel
   * @param atCurrentRow true: 从当前行开始输出。
   *                     false: 在当前行的下一行。
   */
  public void outExcel(HSSFSheet sheet,boolean atCurrentRow) {
      // The loop index runs from the last row number, and subtracting it gives the list index; for
      // example, with last row 5 and two rows, true writes rows 5 and 6, while false writes rows 6
      // and 7.
      int tempRows = sheet.getLastRowNum();
      if(atCurrentRow) {
          for(int i = tempRows; i < getTableRows().size() + tempRows; i++) {
              TableRow tableRow = (TableRow)getTableRows().get(i- tempRows);
              tableRow.outExcel(sheet.createRow(i));
          }
          return;
      }
      for(int i = tempRows; i < getTableRows().size() + tempRows; i++) {
          TableRow tableRow = (TableRow)getTableRows().get(i- tempRows);
          tableRow.outExcel(sheet.createRow(i + 1));
      }
  }

  /**
   * 输出[边框,宽度,填充，间距，高度，样式]
   * @return String
   */
  public String outHTML(){
      // The flag is read once, so the attribute branch and the row loop agree.
      int tempRenderFlag = Col.renderFlag;
      StringBufferTool sb = new StringBufferTool(new StringBuffer());
      sb.append(xorDecode(""));
      if(tempRenderFlag == 0){
          if(border != -1){
              sb.append(xorDecode(""));
              sb.append(border);
          }
          if(width != -1){
              sb.append(xorDecode(""));
              sb.append(width);
          }else{
              // An unset width still appends a fixed fragment in its place rather than nothing.
              sb.append(xorDecode(""));
          }
          if(height != -1){
              sb.append(xorDecode(""));
              sb.append(height);
          }
          if(cellspacing != -1){
              sb.append(xorDecode(""));
              sb.append(cellspacing);
          }

          if(cellpadding != -1){
              sb.append(xorDecode(""));
              sb.append(cellpadding);
          }
      }else{
          // 标志位非0时的输出
          if(border != -1){
              sb.append(xorDecode(""));
              sb.append(width);
              sb.append(xorDecode(""));
          }else{
              sb.append(xorDecode(""));
          }
          if(height != -1){
              sb.append(xorDecode(""));
              sb.append(cellpadding);
          }
      }
      // The style is applied in both flag modes.
      if(style != null){
          sb.append(xorDecode(""));
          sb.append(style);
      }
      sb.append("");
      for (int i = 0; i < getTableRows().size(); i++) {
          TableRow tr = (TableRow)getTableRows().get(i);
          sb.appendln(tr.outHTML());
          // With a non-zero flag, rendering stops after the first row.
          if(tempRenderFlag != 0){
              break;
          }
      }
      sb.appendln(xorDecode(""));
      return sb.toString();
   }

  /**
   * @param border
   *          the border to set
   */
  public void setBorder(int border) {
      this.border = border;
  }

  /**
   * @param cellpadding
   *          the cellpadding to set
   */
  public void setCellpadding(int cellpadding) {
      this.cellpadding = cellpadding;
  }

  /**
   * @param cellspacing
   *          the cellspacing to set
   */
  public void setCellspacing(int cellspacing) {
      this.cellspacing = cellspacing;
  }

  /**
   * @param height
   *          the height to set
   */
  public void setHeight(int height) {
      this.height = height;
  }

  /**
   * @param style
   *          the style to set
   */
  public void setStyle(String style) {
      this.style = style;
  }

  /**
   * @param tableRows
   *          the tableRows to set
   */
  public void setTableRows(List tableRows) {
      this.tableRows = tableRows;
  }

  /**
   * @param width
   *          the width to set
   */
  public void setWidth(int width) {
      this.width = width;
  }

  public String toString(){
      StringBuffer sb = new StringBuffer();
      sb.append(xorDecode(""));
      // Values are concatenated directly, so unset integers show as -1; printing tableRows calls
      // each TableRow.toString.
      sb.append(width + xorDecode(""));
      sb.append(border + xorDecode(""));
      sb.append(cellpadding + xorDecode(""));
      sb.append(cellspacing + xorDecode(""));
      sb.append(height + xorDecode(""));
      sb.append(style + xorDecode(""));
      sb.append(tableRows);
      return sb.toString();
  }

  /**
   * 解密字符串：每个字符按位置与五个固定值循环异或
   */
  private static String xorDecode(String s) {
      // The keys cycle by position modulo 5 through 42, 60, 116, 60 and 9; for example, index 4
      // uses 9.
      char[] chars = s.toCharArray();
      for (int i = 0; i < chars.length; i++) {
          int key;
          switch (i % 5) {
              case 0:
                  key = 42;
                  break;
              case 1:
                  key = 60;
                  break;
              case 2:
                  key = 116;
                  break;
              case 3:
                  key = 60;
                  break;
              default:
                  key = 9;
                  break;
          }
          chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars);
  }
}
