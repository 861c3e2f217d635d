import com.stuarthack.data.Fund;
import com.stuarthack.data.Product;
import com.stuarthack.data.ProductHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.util.Vector;

public class FundsCSV2XML {  
  
  static int lineno;
  
  public static void main(String[] args) {
    try {
      Product product = ProductHelper.initNew();
      Reader reader = new BufferedReader(new FileReader("productfunds.csv"));      
      lineno = 0;
      Fund[] funds = fundsFromCSV(reader);
      product.getFunds().setFund(funds);
      Writer writer = new FileWriter("productfunds.xml");
      try {
        product.marshal(writer);
      } finally {
        writer.close();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Read all funds, one per CSV line.
   * @return the funds read until end of file
   */
  public static Fund[] fundsFromCSV(Reader reader) throws IOException {
    Vector v = new Vector();
    Fund fund;
    StreamTokenizer st = new StreamTokenizer(reader);
    // Order matters: wordChars also covers the quote and the comma, so both are reset afterwards.
    // Spaces stay inside values, and a tab or carriage return comes back as a lone token that
    // nextString rejects.
    st.resetSyntax();
    st.eolIsSignificant(true);
    st.wordChars(' ','~');
    st.quoteChar('"');
    st.ordinaryChar(',');
    // The loop only ends at end of file. A last line with no trailing newline is still read, and each
    // line must hold exactly ten fields or its reads run into the next line.
    while (true) {
      lineno++;
      fund = new Fund();
      try {
        fund.setF8_qsip(nextString(st));                    
        fund.setF1_name(nextString(st));
        fund.setF9_share_class(nextString(st));
        fund.setF2_objective(nextString(st));
        fund.setF3_manager(nextString(st));
        fund.setF12_is_default(nextTruth(st));
        fund.setF4_is_core(nextTruth(st));
        fund.setF5_trade_rest(nextString(st));
        fund.setF6_phone(nextString(st));
        fund.setF7_web(nextString(st));
        if (st.ttype != StreamTokenizer.TT_EOL && st.ttype != StreamTokenizer.TT_EOF) {
          throw new Exception("EOL expected [line "+lineno+"]");
        }
      }
      catch (Exception e) {
        // ttype must be EOL or EOF
        while (st.ttype != st.TT_EOL) {
          if (st.ttype == st.TT_EOF) return (Fund[])v.toArray(new Fund[0]);
          st.nextToken();
        }
        System.out.println(e.getMessage());
        continue;
      }
      // Only a line read without error is added.
      v.add(fund);
    }
    
  }  
  
  /**
   * Get a String.  Skip commas.  Return empty string at a comma or eol
   */
  public static String nextString(StreamTokenizer st) throws Exception{
    st.nextToken();
    String data;
    if (st.TT_WORD == st.ttype || '"' == st.ttype) {
      data = st.sval; 
      st.nextToken();
      while (st.TT_WORD == st.ttype || '"' == st.ttype) {
        // Adjacent word and quoted tokens join, so abc"d,e" gives abcd,e.
        data = data + st.sval; // concatenate
        st.nextToken();
      }
      return data;
    }
    else if (',' == st.ttype || st.ttype == st.TT_EOL) return "";       
    else throw new Exception("String expected.  Got "+st.toString());
  }

  public static String nextTruth(StreamTokenizer st) throws Exception {
    String s = nextString(st);
    // An empty field counts as false.
    if (s.length() < 1) return "false";
    else if ("true".equalsIgnoreCase(s)) return "true";
    else if ("false".equalsIgnoreCase(s)) return "false";
    else if ("yes".equalsIgnoreCase(s)) return "true";
    else if ("no".equalsIgnoreCase(s)) return "false";
    else throw new Exception("Truth expected.  Got '"+s+"' [line "+lineno+"]");
  }
  
}
