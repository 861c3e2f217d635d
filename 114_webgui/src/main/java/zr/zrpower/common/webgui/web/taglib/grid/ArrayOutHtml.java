/*
 * Implements IHandleCol for rows that are Object arrays. Each column's position picks the array
 * element whose text goes to the column for HTML or Excel output. Checkbox and radio columns also
 * get the element at their checked position. getValue turns a row that is not an array into a
 * WbBaseRuntimeException with a bundle message, and it returns empty text for positions outside
 * the array.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.CheckBoxCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.RadioCol;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class ArrayOutHtml implements  IHandleCol {
	private static MessageResources messageResources = MessageResources
	.getMessageResources(decode(""));

	public String outHtml(Col col, Object obj) {
		
		// The checkbox and radio tests must come before the general case, because those columns
		// need both a value and a checked flag.
		if (col instanceof CheckBoxCol) {
			CheckBoxCol _col = (CheckBoxCol) col;
			return _col.outerValueHTML(
					 this.getValue(obj, _col.getPosition()),  
					 this.getValue(obj, _col.getIsCheckedPosition()));
		} else if (col instanceof RadioCol) {
			RadioCol _col = (RadioCol) col;
			return _col.outerValueHTML(
					 this.getValue(obj, _col.getPosition()),  
					 this.getValue(obj, _col.getIsCheckedPosition()));
		} else
			return col.outerValueHTML(this.getValue(obj,col.getPosition()) );

	}
	
	public void outExcel(Col col, Object obj,HSSFCell cell) {
		// Excel output uses only the column's value position, even for checkbox and radio columns.
		col.outerExcel(this.getValue(obj,col.getPosition()),cell);
	}

	public String getValue(Object obj, int i) {
		Object[] arr = null;
		// A failed cast becomes the library's runtime exception with a bundle message instead of a
		// ClassCastException.
		try {
			arr = (Object[]) obj;
		} catch (ClassCastException e) {
			throw new WbBaseRuntimeException(messageResources
					.getMessage(decode("")));

		}
		// Example with a three-element array: i = -1 or i = 3 gives "", and i = 1 gives
		// String.valueOf(arr[1]), so a null element becomes "null".
		if (i <= -1) {
			return "";
		}
		int arr_length = arr.length;
		if ( i >= arr_length){
			return "";
		}
		return String.valueOf(arr[i]);
	}

	// XORs every char with a repeating five-char key
	private static String decode(String str) {
		char[] cArr = str.toCharArray();
		int i = 0;
		do {
			cArr[i] = (char) (cArr[i] ^ (i % 5 == 1 ? 'm' : (i % 5 == 2 ? 20
					: (i % 5 == 3 ? ':' : (i % 5 == 4 ? '\u0019' : ':')))));
			i++;
		} while (i < cArr.length);
		return new String(cArr);
	}
}
