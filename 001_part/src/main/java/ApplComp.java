/*
 * Parses a text of entries, each ending in the character with code 59, and saves those whose key
 * starts with SUI.APPL. to appl.pro in Sui's home directory. getMsg reports a failed save.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

class ApplComp {

	private String msg = "";
	
	public ApplComp(String In) {

		java.util.Properties appProp = new java.util.Properties();

		String str = "";
		int len = 0;
		int lx  = In.length();
		char c[] = In.toCharArray();

		for (int i = 0; i < lx; i++) {
			// Codes below 30 become code 32, the code that ReplString collapses in pairs.
			if (c[i] < 30) c[i] = 32;
			// Until the character with code 83 appears, characters are skipped; that character
			// starts an entry.
			if (len == 0) {
				if (c[i] == 83) {
					str += c[i];
					len++;
				}
			}
			else {
				str += c[i];
				len++;
			}
			if ((c[i] == 59) && (len > 0)) {
			// e.g. SUI.APPL.PASSWORD=xyz;
			// found one entry

				int eqpos ;
				if (!str.substring(0, 2).contains("//")) {
					eqpos = str.indexOf("=");
					if ( (eqpos > 0) && !",".equals(str.substring(str.length() - 1))) {
						if (  ";".equals(str.substring(str.length() - 1))) {
							str = str.substring(0, str.length() - 1);
						}
						else {
							for (int j = 0; j < 100; j++) str = ReplString(str); 
						}
						if (str.length() > 10) {
							// For SUI.APPL.PASSWORD=xyz, eqpos is 17, so the key is
							// SUI.APPL.PASSWORD and the value is xyz.
							if (str.startsWith("SUI.APPL.")) appProp.put(str.substring(0, eqpos), str.substring(eqpos + 1));
						}
					}
				}	
				
				len = 0;   
				if (",".equals(str.substring(str.length() - 1))) {
					str = str.substring(0, str.length() - 1);
				}   
				else str = "";   
   			}   
  		}
		try  {
			System.out.println("Writing property file to appl.pro");
			// Properties.save does not throw, so this catch handles the file failing to open or close.
			FileOutputStream fo = new FileOutputStream(Sui.GetHome() + "appl.pro");
			appProp.save(fo, "Sui App Parameters");		  	
			fo.close();
  		}
  		catch (IOException e) {
  			msg = "File could not be saved";
			e.printStackTrace();
  		}
  		
	}  
   
	private static String ReplString(String Is) {   
		int Kwdl = ("" + (char) 32 + (char) 32).length();
		int Sp;   
		String Is2 = Is;
		while (true) {
			Sp = Is2.indexOf( "" + (char) 32 + (char) 32 );
			if (Sp < 0) return Is2;
			Is2 = Is2.substring(0, Sp) +  "" + (char) 32 + Is2.substring(Sp + Kwdl);   
		}    
	} 
  
	public String getMsg() {
		return msg;
	}
}
