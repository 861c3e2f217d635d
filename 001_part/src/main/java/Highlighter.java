/*
 * Supplies Swing editor kits whose documents color SQL text as it is edited. Every insert or
 * remove restarts a one-shot 100 ms timer, so a burst of typing ends in a single recolor. That
 * recolor resets the whole document to the default foreground, then colors keywords, then block
 * comments, then "--" line comments; each later pass overwrites the colors of the earlier ones.
 * GetPane picks a wrapping or a non-wrapping pane and kit from an application property. All
 * documents made through one Highlighter instance share its HighLightOn field.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextPane;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.ParagraphView;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Holds the HighLightOn switch shared by every HighlightDocument built through this instance;
 * panes are obtained through GetPane or the Highlighter method.
 */
public class Highlighter extends StyledEditorKit {

    /**
     * Overwritten from Sui.getHighLightOn() at the start of every non-bulk recolor, so setting it
     * directly lasts only until the next edit.
     */
    boolean HighLightOn = true;

    public class HighlightDocument extends DefaultStyledDocument {
        
         /**
          * Its child elements are the document's lines, which the line-comment pass uses to find
          * where each "--" comment ends.
          */
         private final Element rootElement;
         /**
          * Keys are uppercase and matched against the text ignoring ASCII case; a
          * second put with the same key would replace the earlier color.
          */
         private final HashMap<String,Color> keywords = new HashMap<String,Color>();
         /**
          * One attribute set reused by every highlightString call; it is mutated and then applied
          * immediately, so no state carries over between calls except the two attributes set
          * there.
          */
         private final MutableAttributeSet style = new SimpleAttributeSet(); 
         private final Color commentColor = new Color(120, 171, 146);
         private final Pattern singleLineCommentDelimter = Pattern.compile("--");
         private final Pattern multiLineCommentDelimiterStart = Pattern.compile("/\\*");
         private final Pattern multiLineCommentDelimiterEnd = Pattern.compile("\\*/");

         public HighlightDocument(){
            
            // The timer field is initialized before this constructor body runs even though it is
            // declared further down, because all field initializers precede the constructor body.
            // With repeats off, it fires once per restart.
            highlightDebouncer.setRepeats(false);

            // Sets the line separator that the editor kit's write uses for this document's text.
            putProperty(DefaultEditorKit.EndOfLineStringProperty, "\n");     
            rootElement = this.getDefaultRootElement();
         
            // Blue: statement and clause words.
            keywords.put("SELECT",Color.blue);
            keywords.put("INSERT",Color.blue);
            keywords.put("UPDATE",Color.blue);
            keywords.put("DELETE",Color.blue);
            keywords.put("FROM",Color.blue);
            keywords.put("WHERE",Color.blue);
            keywords.put("IN",Color.blue);
            keywords.put("HAVING",Color.blue);
            keywords.put("GROUP",Color.blue);
            keywords.put("ORDER",Color.blue);
            keywords.put("BY",Color.blue);
            keywords.put("CASE",Color.blue);
            keywords.put("CAST",Color.blue);
            keywords.put("AS",Color.blue);
            keywords.put("ELSE",Color.blue);
            keywords.put("END",Color.blue);
            keywords.put("ALL",Color.blue);
            keywords.put("EXISTS",Color.blue);
            keywords.put("UNION",Color.blue);
            keywords.put("FULL",Color.blue);
            keywords.put("INNER",Color.blue);
            keywords.put("OUTER",Color.blue);
            keywords.put("WHEN",Color.blue);
            keywords.put("AND",Color.blue);
            keywords.put("OR",Color.blue);
            keywords.put("SET",Color.blue);
            keywords.put("JOIN",Color.blue);
            keywords.put("ON",Color.blue);
            keywords.put("NOT",Color.blue);
            keywords.put("NULL",Color.blue);
            keywords.put("IS",Color.blue);
            keywords.put("LIKE",Color.blue);
            keywords.put("BETWEEN",Color.blue);
            keywords.put("DISTINCT",Color.blue);
            keywords.put("INTO",Color.blue);
            keywords.put("VALUES",Color.blue);
            keywords.put("THEN",Color.blue);
            keywords.put("WITH",Color.blue);
            keywords.put("OVER",Color.blue);
            keywords.put("PARTITION",Color.blue);
            keywords.put("CROSS",Color.blue);
            keywords.put("LIMIT",Color.blue);
            keywords.put("OFFSET",Color.blue);
            keywords.put("FETCH",Color.blue);
            keywords.put("ROWS",Color.blue);
            keywords.put("ONLY",Color.blue);
            keywords.put("NEXT",Color.blue);
            keywords.put("INTERSECT",Color.blue);
            keywords.put("EXCEPT",Color.blue);
            keywords.put("MINUS",Color.blue);
            keywords.put("MERGE",Color.blue);

            // Green: words naming schema objects and definition statements.
            keywords.put("ALTER",new Color(0,128,0));
            keywords.put("GRANT",new Color(0,128,0));
            keywords.put("REVOKE",new Color(0,128,0));
            keywords.put("DROP",new Color(0,128,0));
            keywords.put("CREATE",new Color(0,128,0));
            keywords.put("LOCK",new Color(0,128,0));
            keywords.put("TABLE",new Color(0,128,0));
            keywords.put("PACKAGE",new Color(0,128,0));
            keywords.put("PATH",new Color(0,128,0));
            keywords.put("USER",new Color(0,128,0));
            keywords.put("INDEX",new Color(0,128,0));
            keywords.put("VIEW",new Color(0,128,0));
            keywords.put("UNIQUE",new Color(0,128,0));
            keywords.put("PRIMARY",new Color(0,128,0));
            keywords.put("KEY",new Color(0,128,0));
            keywords.put("FOREIGN",new Color(0,128,0));
            keywords.put("REFERENCES",new Color(0,128,0));
            keywords.put("CONSTRAINT",new Color(0,128,0));
            keywords.put("DEFAULT",new Color(0,128,0));
            keywords.put("COLUMN",new Color(0,128,0));
            keywords.put("PROCEDURE",new Color(0,128,0));
            keywords.put("FUNCTION",new Color(0,128,0));
            keywords.put("TRIGGER",new Color(0,128,0));
            keywords.put("SEQUENCE",new Color(0,128,0));
            keywords.put("SCHEMA",new Color(0,128,0));

            // Dark red: function and data-type names.
            keywords.put("SUBSTR",new Color(185,0,0));
            keywords.put("DATE",new Color(185,0,0));
            keywords.put("CONCAT",new Color(185,0,0));
            keywords.put("LEFT",new Color(185,0,0));
            keywords.put("LTRIM",new Color(185,0,0));
            keywords.put("LENGTH",new Color(185,0,0));
            keywords.put("LOCATE",new Color(185,0,0));
            keywords.put("LCASE",new Color(185,0,0));
            keywords.put("REPEAT",new Color(185,0,0));
            keywords.put("REPLACE",new Color(185,0,0));
            keywords.put("RIGHT",new Color(185,0,0));
            keywords.put("RTRIM",new Color(185,0,0));
            keywords.put("SUBSTRING",new Color(185,0,0));
            keywords.put("UCASE",new Color(185,0,0));
            keywords.put("ASCII",new Color(185,0,0));
            keywords.put("CHAR",new Color(185,0,0));
            keywords.put("DIFFERENCE",new Color(185,0,0));
            keywords.put("LOCATE_2",new Color(185,0,0));
            keywords.put("SOUNDEX",new Color(185,0,0));
            keywords.put("SPACE",new Color(185,0,0));
            keywords.put("ABS",new Color(185,0,0));
            keywords.put("ACOS",new Color(185,0,0));
            keywords.put("ASIN",new Color(185,0,0));
            keywords.put("ATAN",new Color(185,0,0));
            keywords.put("ATAN2",new Color(185,0,0));
            keywords.put("CEILING",new Color(185,0,0));
            keywords.put("COS",new Color(185,0,0));
            keywords.put("COT",new Color(185,0,0));
            keywords.put("EXP",new Color(185,0,0));
            keywords.put("FLOOR",new Color(185,0,0));
            keywords.put("LOG",new Color(185,0,0));
            keywords.put("MOD",new Color(185,0,0));
            keywords.put("SIGN",new Color(185,0,0));
            keywords.put("SIN",new Color(185,0,0));
            keywords.put("SQRT",new Color(185,0,0));
            keywords.put("TAN",new Color(185,0,0));
            keywords.put("PI",new Color(185,0,0));
            keywords.put("RAND",new Color(185,0,0));
            keywords.put("DEGREES",new Color(185,0,0));
            keywords.put("LOG10",new Color(185,0,0));
            keywords.put("POWER",new Color(185,0,0));
            keywords.put("RADIANS",new Color(185,0,0));
            keywords.put("ROUND",new Color(185,0,0));
            keywords.put("TRUNCATE",new Color(185,0,0));
            keywords.put("USERNAME",new Color(185,0,0));
            keywords.put("DATABASE",new Color(185,0,0));
            keywords.put("IFNULL",new Color(185,0,0));
            keywords.put("NOW",new Color(185,0,0));
            keywords.put("CURDATE",new Color(185,0,0));
            keywords.put("DAYOFMONTH",new Color(185,0,0));
            keywords.put("DAYOFWEEK",new Color(185,0,0));
            keywords.put("DAYOFYEAR",new Color(185,0,0));
            keywords.put("MONTH",new Color(185,0,0));
            keywords.put("QUARTER",new Color(185,0,0));
            keywords.put("WEEK",new Color(185,0,0));
            keywords.put("YEAR",new Color(185,0,0));
            keywords.put("CURTIME",new Color(185,0,0));
            keywords.put("HOUR",new Color(185,0,0));
            keywords.put("SECOND",new Color(185,0,0));
            keywords.put("TIMESTAMPADD",new Color(185,0,0));
            keywords.put("TIMESTAMPDIFF",new Color(185,0,0));
            keywords.put("DAYNAME",new Color(185,0,0));
            keywords.put("MONTHNAME",new Color(185,0,0));
            keywords.put("ADD_MONTHS",new Color(185,0,0));
            keywords.put("AVG",new Color(185,0,0));
            keywords.put("BLOB",new Color(185,0,0));
            keywords.put("CHARACTER_LENGTH",new Color(185,0,0));
            keywords.put("CLOB",new Color(185,0,0));
            keywords.put("COALESCE",new Color(185,0,0));
            keywords.put("COSH",new Color(185,0,0));
            keywords.put("COUNT",new Color(185,0,0));
            keywords.put("COUNT_BIG",new Color(185,0,0));
            keywords.put("DAY",new Color(185,0,0));
            keywords.put("DAY_OFWEEK_IS",new Color(185,0,0));
            keywords.put("DAYS",new Color(185,0,0));
            keywords.put("DBCLOB",new Color(185,0,0));
            keywords.put("DEC",new Color(185,0,0));
            keywords.put("DECIMAL",new Color(185,0,0));
            keywords.put("DIGITS",new Color(185,0,0));
            keywords.put("DOUBLE",new Color(185,0,0));
            keywords.put("FLOAT",new Color(185,0,0));
            keywords.put("GENERATE_UNIQUE",new Color(185,0,0));
            keywords.put("GETHINT",new Color(185,0,0));
            keywords.put("GETVARAIBLE",new Color(185,0,0));
            keywords.put("GRAPHIC",new Color(185,0,0));
            keywords.put("HEX",new Color(185,0,0));
            keywords.put("IDENTITY_VAL_LOCAL",new Color(185,0,0));
            keywords.put("INT",new Color(185,0,0));
            keywords.put("JULIAN_DAY",new Color(185,0,0));
            keywords.put("LAST_DAY",new Color(185,0,0));
            keywords.put("LN",new Color(185,0,0));
            keywords.put("LOWER",new Color(185,0,0));
            keywords.put("MAX",new Color(185,0,0));
            keywords.put("MICROSECOND",new Color(185,0,0));
            keywords.put("MIDNIGHT_SECONDS",new Color(185,0,0));
            keywords.put("MINUTE",new Color(185,0,0));
            keywords.put("MIN",new Color(185,0,0));
            keywords.put("MULTIPLY_ALT",new Color(185,0,0));
            keywords.put("NEXT_DAY",new Color(185,0,0));
            keywords.put("NULLIF",new Color(185,0,0));
            keywords.put("POSITION",new Color(185,0,0));
            keywords.put("POSSTR",new Color(185,0,0));
            keywords.put("RAISE_ERROR",new Color(185,0,0));
            keywords.put("REAL",new Color(185,0,0));
            keywords.put("ROUND_TIMESTAMP",new Color(185,0,0));
            keywords.put("ROWID",new Color(185,0,0));
            keywords.put("SINH",new Color(185,0,0));
            keywords.put("SMALLINT",new Color(185,0,0));
            keywords.put("STDDEV",new Color(185,0,0));
            keywords.put("STRIP",new Color(185,0,0));
            keywords.put("SUM",new Color(185,0,0));
            keywords.put("TANH",new Color(185,0,0));
            keywords.put("TIME",new Color(185,0,0));
            keywords.put("TIMESTAMP",new Color(185,0,0));
            keywords.put("TIMESTAMP_FORMAT",new Color(185,0,0));
            keywords.put("TRANSLATE",new Color(185,0,0));
            keywords.put("TRUNC_TIMESTAMP",new Color(185,0,0));
            keywords.put("UPPER",new Color(185,0,0));
            keywords.put("VALUE",new Color(185,0,0));
            keywords.put("VARCHAR",new Color(185,0,0));
            keywords.put("VARCHAR_FORMAT",new Color(185,0,0));
            keywords.put("VARGRAPHIC",new Color(185,0,0));
            keywords.put("VARIANCE",new Color(185,0,0));
            keywords.put("WEEK_ISO",new Color(185,0,0));
            keywords.put("XML2CLOB",new Color(185,0,0));
            keywords.put("XMLAGG",new Color(185,0,0));
            keywords.put("XMLCONCAT",new Color(185,0,0));
            keywords.put("XMLELEMENT",new Color(185,0,0));
            keywords.put("XMLFOREST",new Color(185,0,0));
            keywords.put("XMLNAMESPACES",new Color(185,0,0));

            keywords.put("TRIM", new Color(185,0,0));
            keywords.put("CONVERT", new Color(185,0,0));
            keywords.put("EXTRACT", new Color(185,0,0));
            keywords.put("NVL", new Color(185,0,0));
            keywords.put("LPAD", new Color(185,0,0));
            keywords.put("RPAD", new Color(185,0,0));
            keywords.put("LISTAGG", new Color(185,0,0));
            keywords.put("ROW_NUMBER", new Color(185,0,0));
            keywords.put("RANK", new Color(185,0,0));
            keywords.put("DENSE_RANK", new Color(185,0,0));
            keywords.put("LAG", new Color(185,0,0));
            keywords.put("LEAD", new Color(185,0,0));
            keywords.put("FIRST_VALUE", new Color(185,0,0));
            keywords.put("LAST_VALUE", new Color(185,0,0));
            keywords.put("NTH_VALUE", new Color(185,0,0));
            keywords.put("NTILE", new Color(185,0,0));
            keywords.put("CUME_DIST", new Color(185,0,0));
            keywords.put("PERCENT_RANK", new Color(185,0,0));
            keywords.put("CURRENT_DATE", new Color(185,0,0));
            keywords.put("CURRENT_TIME", new Color(185,0,0));
            keywords.put("CURRENT_TIMESTAMP", new Color(185,0,0));
            keywords.put("ISNULL", new Color(185,0,0));
            keywords.put("BIGINT", new Color(185,0,0));
            keywords.put("NVARCHAR", new Color(185,0,0));
            keywords.put("BOOLEAN", new Color(185,0,0));
            keywords.put("NUMERIC", new Color(185,0,0));
            keywords.put("INTERVAL", new Color(185,0,0));

         } 
         
         /**
          * Fires on the Swing event thread 100 ms after the last restart and recolors the whole
          * text; the arguments are ignored by processChangedLines, and a BadLocationException is
          * silently dropped.
          */
         private final Timer highlightDebouncer = new Timer(100, e -> {
        	 try {
				processChangedLines(0, 0);
			} catch (BadLocationException e1) {
			}
         });
         
         /**
          * Above this many characters only the reset to the default color is done, e.g. a
          * 5001-character text stays plain.
          */
         private static final int HIGHLIGHT_CHAR_LIMIT = 5000;
        
         /**
          * Recoloring is deferred to the timer; setCharacterAttributes does not go through
          * insertString or remove, so the recolor itself never restarts the timer.
          */
         public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        	super.insertString(offset, str, attr);
            highlightDebouncer.restart();
         }

         /**
          * Same deferral as insertString, so deletions also trigger one recolor after the pause.
          */
         public void remove(int offset, int length) throws BadLocationException {
        	 super.remove(offset, length);
             highlightDebouncer.restart();
         }

         /**
          * Always rescans the entire document; offset and length are not used.
          */
         public void processChangedLines(int offset, int length) throws BadLocationException{

            // Skips all styling while Sui.bulkLoadingSQL is set; the text keeps whatever colors it
            // had until the next edit after loading ends.
            if (Sui.bulkLoadingSQL) {return;}
            
            HighLightOn = Sui.getHighLightOn();

            Color defaultFg = UIManager.getColor("TextPane.foreground");

            // Replaces every run's attributes with the default foreground and non-bold, clearing
            // the colors of the previous pass before anything is recolored.
            highlightString(defaultFg != null ? defaultFg : Color.black, 0, getLength(), true, false);

            // The reset above still runs when highlighting is off or the text is too long, so such
            // text ends up entirely in the default color.
            if (!HighLightOn || getLength() > HIGHLIGHT_CHAR_LIMIT)
                return;

            // Offsets found in this copy are used directly as document offsets for
            // styling.
            String text = getText(0, getLength());
            
            // Handle SQL KeyWords
            Set<String> keyw = keywords.keySet();
            for(String keyword : keyw){
                Color col =    keywords.get(keyword);
                
                // The word boundaries keep a keyword from matching inside a longer word: SELECT
                // does not match within SELECTED, and DATE does not match within CURRENT_DATE,
                // because the underscore counts as a word character. A full pattern is compiled
                // for every keyword on every pass.
                Pattern p = Pattern.compile("\\b" + keyword + "\\b", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(text);
                
                // Keywords never overlap one another, since each match is a whole word, so the
                // arbitrary HashMap iteration order does not change the result.
                while(m.find()) {
                	highlightString(col, m.start(), keyword.length(), true, false);
                }
            }

            List<int[]> slcRanges = new ArrayList<>();
            Matcher slc = singleLineCommentDelimter.matcher(text);

            while (slc.find()) {
                int line = rootElement.getElementIndex(slc.start());
                // The line element's end offset includes its newline, so subtracting one stops the
                // range before it. For "a -- b\n", "--" starts at 2, the line ends at 7, and the
                // range is [2, 6), covering "-- b".
                int endOffset = rootElement.getElement(line).getEndOffset() - 1;
                if (endOffset > slc.start())
                    slcRanges.add(new int[] {slc.start(), endOffset});
            }

            Matcher mlcStart = multiLineCommentDelimiterStart.matcher(text);
            Matcher mlcEnd = multiLineCommentDelimiterEnd.matcher(text);

            while(mlcStart.find()) {
                int mlcPos = mlcStart.start();

                boolean inSlc = false;
                for (int[] range : slcRanges) {
                    if (mlcPos >= range[0] && mlcPos < range[1]) {
                        inSlc = true;
                        break;
                    }
                } 

                if (!inSlc) {
                    if (mlcEnd.find(mlcStart.end())) {
                        highlightString(commentColor, mlcStart.start(), mlcEnd.end() - mlcStart.start(), true, false);
                    } else {
                        highlightString(commentColor, mlcStart.start(), this.getLength() - mlcStart.start(), true, false);
                    }
                    int mlcStop = mlcEnd.find(mlcStart.end()) ? mlcEnd.end() : this.getLength();
                    slcRanges.removeIf(range -> range[0] >= mlcPos && range[0] < mlcStop);
                }
            }

            // Line comments are colored last, so they override any keyword or block-comment color
            // in the same span.
            for (int[] range : slcRanges) {
                highlightString(commentColor, range[0], range[1] - range[0], true, false);
            }
         }

        // Style Highlighted sections
        public void highlightString(Color col, int begin, int length, boolean flag, boolean bold){   
         // With the replace flag true, the span keeps only this foreground and bold value,
         // discarding any other character attributes.
         StyleConstants.setForeground(style, col);
         StyleConstants.setBold(style, bold);
         setCharacterAttributes(begin, length, style, flag);
        }
     }

    /**
     * Wrapping kit: it only changes the document type, so the normal StyledEditorKit views wrap
     * lines at the pane's width.
     */
    public class highlightKit extends StyledEditorKit {    
        public Document createDefaultDocument() {
            return new HighlightDocument();
        }
    }


    /**
     * Pairs with nonWrapHighlightKit so long lines widen the pane instead of wrapping.
     */
    public static class NonWrappingTextPane extends JTextPane {
		@Override
		public boolean getScrollableTracksViewportWidth() {
			// Returning false lets an enclosing scroll pane size the text wider than its viewport
			// and scroll horizontally.
			return false;
		}

		@Override
		public void setSize(Dimension d) {
			// Never allows a width below the content's preferred width: with a 300-pixel viewport
			// and an 800-pixel longest line, the pane is sized 800 wide with the requested height.
			Dimension pref = super.getPreferredSize();
			if (d.width < pref.width) {
				d = new Dimension(pref.width, d.height);
			}
			super.setSize(d);
		}
	} 

    /**
     * Non-wrapping kit: same highlighting documents, but views that lay out each paragraph on one
     * unbroken line.
     */
    public class nonWrapHighlightKit extends StyledEditorKit {    
        public Document createDefaultDocument() {
            return new HighlightDocument();
        }

        public ViewFactory getViewFactory() {
            return new ViewFactory() {
                public View create(Element elem) {
                    // Content, section, component and icon elements get the standard view types;
                    // only paragraphs are changed.
                    String kind = elem.getName();
                    if (kind != null) {
                        if (kind.equals(AbstractDocument.ContentElementName)) {
                            return new LabelView(elem);
                        } else if (kind.equals(AbstractDocument.ParagraphElementName)) {
                            return new ParagraphView(elem) {
                            	@Override
                                public void layout(int width, int height) {
                                    // Laying out with the largest short value as the width means
                                    // no line in the paragraph is ever broken.
                                    super.layout(Short.MAX_VALUE, height);
                                }
                                @Override
                                public float getMinimumSpan(int axis) {
                                    // Making the minimum span equal to the preferred span stops
                                    // the enclosing layout from shrinking a paragraph below its
                                    // full line length.
                                    return super.getPreferredSpan(axis);
                                }
                            };
                        } else if (kind.equals(AbstractDocument.SectionElementName)) {
                            return new BoxView(elem, View.Y_AXIS);
                        } else if (kind.equals(StyleConstants.ComponentElementName)) {
                            return new ComponentView(elem);
                        } else if (kind.equals(StyleConstants.IconElementName)) {
                            return new IconView(elem);
                        }
                    }              
                    // Elements with a null or unrecognized name fall back to a plain LabelView.
                    return new LabelView(elem);
                }
            };
        }        
    }  

    /**
     * Has a return type, so this is an ordinary method rather than a constructor; it returns a new
     * wrapping kit.
     */
    public StyledEditorKit Highlighter(){
        return new highlightKit();
    }

    public JTextPane GetPane() {

	    // The property value is compared case-sensitively, so only exactly "Y" (also the default
	    // when unset) gives a wrapping pane; "y" or "N" give the non-wrapping one.
	    String wrap = Sui.GetAppProp("SUI.WRAP", "Y");
        if (wrap.equals("Y")) {
            JTextPane textPane = new JTextPane();
            textPane.setEditorKit(new highlightKit());
            return textPane;
        } else {
            // The non-wrapping pane and kit must be used together: the kit keeps lines unbroken
            // and the pane lets the width grow to fit them.
            NonWrappingTextPane textPane = new NonWrappingTextPane();
            textPane.setEditorKit(new nonWrapHighlightKit());
            return textPane;
        }
    }
}
