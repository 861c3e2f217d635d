package zr.zrpower.common.webgui.web.taglib.html;

/**
 * Input field tag whose type is set at construction.
 */
public class TextTag extends BaseFieldTag {

    // ----------------------------------------------------------- Constructors

    public TextTag() {
        super();
        setType(decodeString7(""));
    }

    
   

	// XORs each char with a five-entry key; a string of at most one char gets a single pass
	private static  String decodeString7(String str){
		char[] datas=str.toCharArray();
		int lengs=datas.length;
		int pos=0;
		do{
			char ds=datas[pos];
			int h=pos%5;
			switch(h){
				case 0:
					h=81;
					break;
				case 1:
					h=96;
					break;
				case 2:
					h=34;
					break;
				case 3:
					h=58;
					break;
				default:
					h=114;
					break;
			}
			ds= (char) (ds^h);
			datas[pos]=ds;
		
			pos++;
		}while(pos<lengs);
		
		return new String(datas);
	}

}
