/*
 * Detail holds the ordered columns of a grid's data rows and renders an iterator of row objects
 * either as HTML rows or as rows appended to an Excel sheet. For each row object it uses
 * ArrayOutHtml when the object is an array and PropertyOutHtml otherwise, passing every column to
 * that handler in list order. A full HTML pass stores the number of rows read, which getRows
 * returns, and feeds each row's 1-based sequence into any IndexCol first. The lookup methods
 * return the position of the first column of a given kind.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

import zr.zrpower.common.webgui.web.taglib.grid.edit.DeleteCol;
import zr.zrpower.common.webgui.web.taglib.grid.edit.IndexCol;
import zr.zrpower.common.webgui.web.taglib.grid.edit.PrimaryKeyCol;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class Detail {

    private StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());

    /**
     * A raw list whose elements are cast to Col when read, so any other element type throws
     * ClassCastException during rendering.
     */
    private List cols;
    private int rows = 0;

    public Detail() {
        cols = new ArrayList<>();
    }

    public List getCols() {
        return cols;
    }

    public void setCols(List cols) {
        this.cols = cols;
    }

    public void addCols(Col col){
        cols.add(col);
    }

    public void outExcel(Iterator it, HSSFSheet sheet) {
        // Data goes below the sheet's current last row; for example, if the last row is 3, the
        // beans fill rows 4, 5 and onward.
        int tempRows = sheet.getLastRowNum();
        while(it.hasNext()) {
            int rowNum = ++tempRows;
            HSSFRow row = sheet.createRow(rowNum);
            Object currentBean = it.next();
            // Column i writes to cell i + 1 because cell 0 holds the row number, which is set
            // during the first column's pass; with no columns, each row is created with no cells.
            for(short colIndex = 0; colIndex < getCols().size(); colIndex ++) {
                if(colIndex == 0) {
                    row.createCell(colIndex).setCellValue(rowNum);
                }
                Col col = (Col)getCols().get(colIndex);
                // The array check runs for every bean, so one iterator may mix arrays and beans; a
                // new handler is created for each cell.
                if(currentBean.getClass().isArray()){
                    (new ArrayOutHtml()).outExcel(col, currentBean, row.createCell((short)(colIndex + 1)));
                }else{
                    (new PropertyOutHtml()).outExcel(col, currentBean, row.createCell((short)(colIndex + 1)));
                }
            }
        }
    }

    /**
     * 输出一列的标志列的html代码
     * @return one cell html of detail
     */
    public String outHTML(){
        // Emits one line of hidden-cell markup per column between fixed opening and closing
        // fragments, without any row data.
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        sb.appendln(xorDecode(""));
        for (int i = 0; i < getCols().size(); i++) {
            Col col = (Col) getCols().get(i);
            String tmp = col.outerHideCellHTML();
            sb.appendln(tmp);
        }
        sb.appendln(xorDecode(""));
        return sb.toString();
    }

    /**
     * 输出数据列
     * @param it Iterator
     * @return String
     */
    public String outHTML(Iterator it){
        int tempRenderFlag = Col.renderFlag;
        StringBufferTool sb = new StringBufferTool(new StringBuffer());
        int sequence = 0;
        while (it.hasNext()) {
            sequence++;
            Object rowData = it.next();
            // 标志位非0时取出一项后即返回，不记录行数
            if (tempRenderFlag != 0) {
                return sb.toString();
            }
            // Odd sequences (1, 3, ...) and even ones open their row with different fragments,
            // which alternates the rows.
            if (sequence % 2 != 1) {
                String methodCallResult = xorDecode("");
                sb.appendln(methodCallResult);
            } else {
                String methodCallResult = xorDecode("");
                sb.appendln(methodCallResult);
            }
            for (int i = 0; i < getCols().size(); i++) {
                Col col = (Col) getCols().get(i);
                boolean isIndexCol = col instanceof IndexCol;
                if (isIndexCol) {
                    ((IndexCol) col).setPreIndex(sequence);
                }
                boolean isArray = rowData.getClass().isArray();
                if (isArray) {
                    sb.appendln((new ArrayOutHtml()).outHtml(col, rowData));
                } else {
                    sb.appendln((new PropertyOutHtml()).outHtml(col, rowData));
                }

            }
            sb.appendln(xorDecode(""));
        }
        // Reached only after the iterator is exhausted; an empty iterator sets rows to 0.
        rows = sequence;
        return sb.toString();

    }
    /**
     * @return the rows
     */
    public int getRows() {
        return rows;
    }

    /**
     * Returns the first matching position, or -1 when no column is a DeleteCol.
     */
    public int getDeleteColIndex(){
        int deleteColNums = -1;
        for (int i = 0; i < getCols().size(); i++) {
              if((Col)getCols().get(i) instanceof DeleteCol) {
                  deleteColNums = i;
                  break;
              }
          }
        return deleteColNums;
    }
    /**
     * The same first-match rule applies to IndexCol; outHTML(Iterator) uses the same instanceof
     * test to set row numbers.
     */
    public int getIndexColIndex(){
      int indexColNums = -1;
      for (int i = 0; i < getCols().size(); i++) {
          if ((Col) getCols().get(i) instanceof IndexCol) {
              indexColNums = i;
              break;
          }
      }
      return indexColNums;
    }

    /**
     * Returns the first PrimaryKeyCol position, or -1 when there is none.
     */
    public int getPrimaryKeyColIndex(){
        int primaryKeyColNums = -1;
        for (int i = 0; i < getCols().size(); i++) {
            if((Col)getCols().get(i) instanceof PrimaryKeyCol) {
                primaryKeyColNums = i;
                break;
            }
        }
        return primaryKeyColNums;
    }

    public String toString(){
       StringBuffer sb = new StringBuffer();
       sb.append(xorDecode(""));
       // Printing the list calls each Col.toString, so a non-zero renderFlag flips
       // MessageResources.toggleFlag once per column.
       sb.append(cols);
       return sb.toString();
    }

    /**
     * 解密字符串：每个字符按位置与五个固定值循环异或
     */
    private static String xorDecode(String s) {
        // The keys cycle by position modulo 5 through 40, 93, 89, 120 and 100; for example, index
        // 3 uses 120.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
