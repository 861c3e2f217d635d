/*
 * Renders a bean row's column by reading the column's property through WbPropertyTool and passing
 * that text to the column's outerValueHTML. Check-box and radio columns also read a second
 * property for their checked state and use a two-argument render. The Excel path passes only the
 * main property's value to the column's outerExcel.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.CheckBoxCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.RadioCol;
import zr.zrpower.common.webgui.web.taglib.util.WbPropertyTool;

public class PropertyOutHtml implements IHandleCol{


  public String outHtml(Col col, Object currentBean) {

      if(col instanceof CheckBoxCol){
          CheckBoxCol checkBoxCol = (CheckBoxCol) col;
          String value = this.getValue(currentBean, checkBoxCol.getProperty());
          String checked = this.getValue(currentBean, checkBoxCol.getIsCheckedProperty());
          return checkBoxCol.outerValueHTML(value, checked);
      }else if(col instanceof RadioCol){
          RadioCol radioCol = (RadioCol) col;
          String value = this.getValue(currentBean, radioCol.getProperty());
          String checked = this.getValue(currentBean, radioCol.getIsCheckedProperty());
          return radioCol.outerValueHTML(value, checked);
      }else{
          String value = this.getValue(currentBean, col.getProperty());
          return col.outerValueHTML(value);
      }
  }


   public String getValue(Object currentBean,String property){
       // With a non-zero renderFlag the property name itself is returned and no lookup happens.
       if (Col.renderFlag != 0) {
           return property;
       }
       // A null property yields an empty string without touching the bean.
       return property == null ? "" : WbPropertyTool.getValueByProperty(currentBean, property);
   }


   public void outExcel(Col col, Object currentBean, HSSFCell cell) {
       // Only the main property is used here, even for check-box and radio columns.
       col.outerExcel(this.getValue(currentBean, col.getProperty()),cell);
   }
}
