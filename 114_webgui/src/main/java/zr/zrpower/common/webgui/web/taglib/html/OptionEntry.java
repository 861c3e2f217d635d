/*
 * Holds one option as three strings (key, display text, value) and can join them into a single
 * string with separators from decodeString. The constructor takes them as key, text, value, but
 * toString emits key, value, text.
 */
package zr.zrpower.common.webgui.web.taglib.html;

class OptionEntry {

	private String key;
	private String text;
	private String value;
	
	public String getKey() {
		return key;
	}
	public String getText() {
		return text;
	}
	public String getValue() {
		return value;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * The order is key, separator, value, separator, text, and a null field prints as "null"
	 * through string concatenation.
	 */
	public String toString(){
		return key + decodeString("") + value + decodeString("") + text;
	}
	
	public OptionEntry(String key, String text, String value) {
		super();
		
		this.key = key;
		this.text = text;
		this.value = value;
	}
	
	
	// XORs each char with a five-entry key; a string of at most one char gets a single pass
	private static  String decodeString(String str){
		char[] datas=str.toCharArray();
		int lengs=datas.length;
		int pos=0;
		// pos % 5 picks the key entry, so positions 0, 5, 10 share the same key; for example, pos
		// 7 gives 7 % 5 = 2 and an XOR with 125. Since XOR is its own inverse, applying the method
		// twice restores the input.
		do{
			char ds=datas[pos];
			int h=pos%5;
			switch(h){
				case 0:
					h=1;
					break;
				case 1:
					h=117;
					break;
				case 2:
					h=125;
					break;
				case 3:
					h=14;
					break;
				default:
					h=30;
					break;
			}
			ds= (char) (ds^h);
			datas[pos]=ds;
		
			pos++;
		}while(pos<lengs);
		
		return new String(datas);
	}
}
