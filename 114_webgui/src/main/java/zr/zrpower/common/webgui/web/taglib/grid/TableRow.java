/*
 * TableRow groups the Cell objects of one row of a Table and renders them in order, either as HTML
 * lines between opening and closing fragments or into a POI row, with cell i written to column i.
 * parent is a back reference to the owning Table that setParent assigns. When Col.renderFlag is
 * non-zero, both outputs stop after the first cell, and an empty cell list yields only the
 * wrapper.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;

import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

/**
 * 输出html，管理html行
 */
public class TableRow {

  /**
   * Declared and initialised, but no method shown reads it.
   */
  private StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());

  private List cells;
  transient private Table parent;

  public TableRow() {
      cells = new ArrayList();
  }

  public void addCells(Cell cell) {
      cells.add(cell);
  }

  public List getCells() {
      return cells;
  }

  public Table getParent() {
      return parent;
  }

  public String outHTML(){
      int tempRenderFlag = Col.renderFlag;
      StringBufferTool sb = new StringBufferTool(new StringBuffer());
      sb.appendln(xorDecode(""));
      for (int cellIndex = 0; cellIndex < getCells().size(); cellIndex++) {
          Cell cell = (Cell)getCells().get(cellIndex);
          sb.appendln(cell.outHTML());
          // The check runs after the cell is appended, so the first cell is always emitted before
          // the row is closed early.
          if(tempRenderFlag != 0){
              sb.appendln(xorDecode(""));
              return sb.toString();
          }
      }
      sb.appendln(xorDecode(""));
      return sb.toString();
  }

  /**
   * 输出单元格
   * @param row HSSFRow
   */
  public void outExcel(HSSFRow row) {
      // A Cell's list position is also its column index; short limits the index range.
      for(short cellIndex = 0; cellIndex < getCells().size(); cellIndex ++) {
          HSSFCell cell = row.createCell(cellIndex);
          Cell iCell = (Cell)getCells().get(cellIndex);
          iCell.outExcel(cell);
          // The flag is read on every pass rather than copied, and the check follows the write, so
          // the first cell is always written.
          if(Col.renderFlag != 0) {
              return ;
          }
      }
  }


  public void setCells(List cells) {
      this.cells = cells;
  }

  public void setParent(Table parent) {
      this.parent = parent;
  }

  public String toString(){
      StringBuffer sb = new StringBuffer();
      sb.append(xorDecode("") + cells);
      return sb.toString();
  }

  /**
   * 解密字符串：每个字符按位置与五个固定值循环异或
   */
  private static String xorDecode(String s) {
      // The keys cycle by position modulo 5 through 28, 44, 89, 75 and 121; for example, index 2
      // uses 89.
      char[] chars = s.toCharArray();
      for (int i = 0; i < chars.length; i++) {
          int key;
          switch (i % 5) {
              case 0:
                  key = 28;
                  break;
              case 1:
                  key = 44;
                  break;
              case 2:
                  key = 89;
                  break;
              case 3:
                  key = 75;
                  break;
              default:
                  key = 121;
                  break;
          }
          chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars);
  }
}
