/*
 * Prepares a query string for symbolic-variable substitution and asks the user for values. The
 * constructor first rewrites doubled variable characters, using known temporary values or dropping
 * one character, then rewrites "/" prefixed ones. It then collects each distinct single-prefix
 * name into Si. If at least one name is found, it shows a small window with one prefilled field
 * per name. OK replaces the names in s and stores each value as a temporary property; Cancel or
 * closing the window sets s to null. Callers poll Open() until it turns false, then read
 * getString().
 */
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTextField;

public class SymbRes extends JFrame {
   /**
    * This class creates the SymbRes object
    *
    */

   private static final long serialVersionUID = 1L;
   // symbolic variables to resolve
   private final String[] Si;
   /**
    * Number of distinct variables found; it equals the index of the null entry that ends Si, and
    * it is 0 when there are none.
    */
   private int l;
   // initial string then stored resolved string
   // for variables
   private String s;
   // fields for variables, one field per var
   private JTextField[] Fld;
   // object points to dialog open if true
   // not open if false
   private boolean open = true;

   SymbRes(String InStr) {

      boolean more = true;

      // VAR_DOUBLE_CHAR = '&&' means ignore & variable
      String varChar = Sui.GetAppProp("SUI.VARSUBS.CHAR", "&");
      // With the default "&", doubled tokens such as "&&tab" are handled in this first pass.
      String var = varChar + varChar;
      // identify for && strings that will skip.
      int StrtPos = FindVar(InStr, var, 0);
      if (StrtPos < 0) {
         more = false;
      }
      while (more) {
         String Str = FindNextVar(InStr, var, StrtPos);
         // A length above 2 means at least one name character follows the doubled prefix; a bare
         // "&&" ends the pass.
         if (Str != null && Str.length() > 2) {
            StrtPos = FindVar(InStr, var, StrtPos);
            // variable
            String TmpVar = Str.substring(varChar.length() * 2);
            // substitute if a value is already known
            String Prop = Sui.GetTmpProp(TmpVar, null);
            // If "&&tab" has a known temporary value such as "EMP", every occurrence becomes
            // "EMP"; otherwise it becomes "&tab" and is collected by the single-character pass
            // below.
            if (Prop == null) {
               // We dont need this var resolved
               // however we need to remove one of the &'s
               InStr = InStr.replaceAll(Pattern.quote(Str) + "(?![0-9A-Za-z_-])",
                     Matcher.quoteReplacement(Str.substring(1)));
               StrtPos += Str.length() - 1;
            } else {
               InStr = InStr.replaceAll(Pattern.quote(Str) + "(?![0-9A-Za-z_-])",
                     Matcher.quoteReplacement(Prop));
               StrtPos += Prop.length();
            }
         } else {
            more = false;
         }
      }

      s = InStr;

      // handle "/" prefixed variable characters
      more = true;
      String Str = "";
      // Every "/" plus variable-character token that carries a name is replaced by the bare
      // variable character.
      var = "/" + varChar;
      StrtPos = FindVar(InStr, var, 0);
      if (StrtPos < 0) {
         more = false;
      }
      while (more) {
         Str = FindNextVar(InStr, var, StrtPos);
         if (Str != null && Str.length() > 2) {
            StrtPos = StrtPos + Str.length() + 1;
            InStr = InStr.replace(Str, varChar);
         } else {
            more = false;
         }
      }

      s = InStr;

      setResizable(false);
      setTitle("Symbolic Variable Resoloution");
      Container cont = this.getContentPane();
      JRootPane root = this.getRootPane();

      more = true;
      // Starting l at -1 makes it reach the distinct-name count after the terminating null is
      // stored. For "select &a, &b, &a" Si becomes "&a", "&b", null and l ends at 2.
      l = -1;

      var = varChar;
      StrtPos = FindVar(InStr, var, 0);

      Si = new String[100];
      while (more) {
         try {
            Str = FindNextVar(InStr, var, StrtPos);
         } catch (NullPointerException x) {
            more = false;
         }

         // ignore dups
         boolean dup = false;
         if (Str != null) {
            // The search start advances from the previous start, not from the match, so an
            // occurrence can be found again; this check keeps each name once.
            for (int j = 0; j <= l; j++) {
               if (Str.equals(Si[j])) {
                  dup = true;
                  break;
               }
            }
         }
         if (!dup) {
            l++;
            Si[l] = Str;
         }
         if (Str != null) {
            StrtPos = StrtPos + Str.length() + 1;
         } else {
            more = false;
         }
      }
      // With no variables the window is disposed at once and nothing is shown.
      if (l <= 0) {
         this.dispose();
         return;
      }

      cont.setLayout(null);
      JLabel lab[] = new JLabel[l];

      Fld = new JTextField[l];

      for (int i = 0; i < l; i++) {
         lab[i] = new JLabel();
         // substring(1) drops the one-character prefix, so "&tab" is labelled "tab".
         lab[i].setText(Si[i].substring(1));
         cont.add(lab[i]);
         lab[i].setBounds(8, 5 + 25 * i, 150, 24);

         Fld[i] = new JTextField();

         // Prefill order: the temporary value first, then the application property; a field whose
         // name is known to neither shows a single space.
         String TmpVar = Sui.GetTmpProp(Si[i].substring(1).trim(), " ");
         Fld[i].setText(TmpVar);
         if (Fld[i].getText().equals(" ")) {
            String PerVar = Sui.GetAppProp(Si[i].substring(1).trim(), " ");
            Fld[i].setText(PerVar);
         }

         cont.add(Fld[i]);
         Fld[i].setBounds(170, 5 + 25 * i, 150, 24);
      }

      JButton BU_OK = new JButton("OK");
      cont.add(BU_OK);
      // Rows are 25 pixels apart from y 5, so the buttons sit below the last field; for two
      // variables they are at y 75 in a window 146 pixels high.
      BU_OK.setBounds(30, 25 + 25 * l, 130, 30);
      root.setDefaultButton(BU_OK);

      JButton BU_Cancel = new JButton("Cancel");
      cont.add(BU_Cancel);
      BU_Cancel.setBounds(180, 25 + 25 * l, 130, 30);

      this.setSize(350, 28 * l + 90);

      this.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent we) {
            // Closing the window counts as cancel: s becomes null and open becomes false, which is
            // what callers poll for.
            s = null;
            open = false;
            dispose();
         }
      });

      BU_Cancel.addActionListener(e -> {
         s = null;
         open = false;
         dispose();
      });

      BU_OK.addActionListener(e -> {
         for (int j = 0; j < l; j++) {
            String str = Fld[j].getText().trim();
            try {
               // The value is stored under the bare name, so the next run prefills it and the
               // doubled-prefix pass can substitute it directly.
               Sui.PutTmpProp(Si[j].substring(1).trim(), str);
            } catch (StringIndexOutOfBoundsException g) {
               System.out.println(g.toString());
            }
            // Every occurrence is swapped, except where the name is only the start of a longer
            // name, so "&a" leaves "&ab" alone.
            s = s.replaceAll(Pattern.quote(Si[j]) + "(?![0-9A-Za-z_-])", Matcher.quoteReplacement(str));
         }
         open = false;
         dispose();
      });

   }

   // Find next index of VarIdent
   // returns null on none found
   private String FindNextVar(String Is, String VarIdent, int StartPos) {
      // Returns the prefix plus the following run of letters, digits, "_" and "-", up to the first
      // other character or the end of Is. For "x=&ab,1" with prefix "&" it returns "&ab".
      String ValidStr = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-";
      int Varlen = VarIdent.length();
      int end = -1;
      int Sp = FindVar(Is, VarIdent, StartPos);
      if (Sp < 0) {
         return null;
      }
      int len = Is.length();
      for (int i = Sp + Varlen; i < len; i++) {
         if (!ValidStr.contains(Is.substring(i, i + 1))) {
            end = i;
            break;
         }
      }
      if (end >= 0) {
         return Is.substring(Sp, end);
      } else {
         return Is.substring(Sp);
      }
   }

   private int FindVar(String Is, String VarIdent, int StartPos) {
      return Is.indexOf(VarIdent, StartPos);
   }

   // return number of variable substutions.
   int getVars() {
      // Stays 0 when the constructor found nothing and disposed early.
      return l;
   }

   public String getString() {
      return s;
   }

   public boolean Open() {
      return open;
   }

}
