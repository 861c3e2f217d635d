/**
 * Pretty-prints XML text by repeatedly trimming the rest of the input and cutting off one line: a
 * declaration, comment or closing tag, a self-closing tag, an opening tag directly followed by
 * another tag, or an element with its text up to its closing tag. Each opening tag left open adds
 * two spaces of indent, and each closing tag line removes two before printing.
 */
public class FormatXML {

	private static final char radslut = '\n';
	
	public static String FormatXML (final String XML) {
		StringBuilder utXML = new StringBuilder(XML.length() + 64);
		String w_XML = XML;
		String rad ="";
		StringBuilder indtxt= new StringBuilder();
		while(w_XML.length()>0) {
		// Ta av blanks före strängen
			w_XML=w_XML.trim();
		// Raden börjar med <?, <! eller </
			if (w_XML.startsWith("<?")|| w_XML.startsWith("<!")|| w_XML.startsWith("</")) {
				// Finn slutet >
				int  Nxt=w_XML.indexOf(">", 2);
				if (Nxt < 0) Nxt = w_XML.length() - 1;
				rad=w_XML.substring(0,Nxt+1);
				w_XML=w_XML.substring(Nxt+1);
				if(rad.startsWith("</")) {
					indtxt=new StringBuilder(indtxt.substring(2));
					rad= indtxt+rad;
				}
			}
			else {
				// Tag och värde
				int Nxt=w_XML.indexOf(">",2);
				if(w_XML.substring(Nxt-1).startsWith("/>")) {
					rad=w_XML.substring(0,Nxt+1);
					w_XML=w_XML.substring(Nxt+1);
				}
				else
					if(w_XML.substring(Nxt+1).startsWith("<")) {
						rad=w_XML.substring(0,Nxt+1);
						w_XML=w_XML.substring(Nxt+1);
				}
					else {
						Nxt=w_XML.indexOf("</");
						Nxt=w_XML.indexOf(">",Nxt);
						if (Nxt < 0) Nxt = w_XML.length() - 1;
						rad=w_XML.substring(0,Nxt+1);
						w_XML=w_XML.substring(Nxt+1);
					}
				rad=indtxt+rad;
				if(!(rad.contains("</") || rad.contains("/>")))
					indtxt.append("  ");
			}
			if(rad.length()>0) {
				utXML.append(rad).append(radslut);
			}
		}
		return utXML.toString();
	}
}
