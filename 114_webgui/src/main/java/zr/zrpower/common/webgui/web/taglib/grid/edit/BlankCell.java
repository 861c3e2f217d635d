/*
 * Builds the markup for an empty grid cell by appending fixed pieces, each passed through the XOR
 * helper below, to the buffer inherited from Cell.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;

public class BlankCell extends Cell {

	public String outHTML() {
		// The buffer is not cleared first, so the returned string also holds whatever was already
		// appended to it.
		getHtmlScript().append(xorDecode(""));
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode(""));
		getHtmlScript().append(xorDecode(""));
		return getHtmlScript().toString();
	}

	// XORs each character with a key that cycles through five values
	private static String xorDecode(String xorStr) {
		char key,temp[] = xorStr.toCharArray();
		int keylen,templen = temp.length,i=0;
		do{
			// The position picks the key through i%5; for example, index 6 gives 1, so that
			// character is XORed with 95.
			keylen = (i%5);
			if(keylen==0){
				key=44;
			}else if(keylen==1){
				key=95;
			}else if(keylen==2){
				key=39;
			}else if(keylen==3){
				key=58;
			}else{
				key=60;
			}
			temp[i]=(char)(temp[i]^key);
			i++;
		}while(i<templen);
		return new String(temp);
	}
}
