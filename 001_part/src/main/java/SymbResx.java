/*
 * Collects the single-character symbolic variables in a query string, asks for their values in a
 * small window and substitutes them. The constructor gathers each distinct name into Si and builds
 * one prefilled label and field per name. The OK handler stores each value as a temporary property
 * and replaces whole names in s through ReplString. It then disposes the window and sends a
 * SymEvent carrying the resolved string to every registered SymListener. Cancel or closing sets s
 * to null and fires nothing, so callers either listen for the event or poll Open() and
 * getString().
 */
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.event.EventListenerList;

/**
 * This class creates the &var substitution object
 *
 */

public class SymbResx extends JFrame 
{

   private static final long serialVersionUID = 1L;

   final String[] Si;
   /**
    * Ends as the number of distinct names, because the terminating null taken from FindNextVar is
    * stored too; for "&a &b" it is 2.
    */
   int l;
   String s;
   JLabel [] Lab;
   JTextField [] Fld;
   boolean open = true;

   public SymbResx(String InStr) 
   {

      boolean more = true, dup;
      String Str = "";
      int i = 0;
      int StrtPos = 0;

      s = InStr;

      setResizable(false);
      setTitle("Symbolic Variable Resoloution");
      // cont, root and Var are final fields declared at the end of the class, so each must be
      // assigned exactly once here, before it is read below.
      cont = this.getContentPane();
      root = this.getRootPane();

      more = true;
      l = -1;

      Var = Sui.GetAppProp("SUI.VARSUBS.CHAR", "&");
      StrtPos = FindVar(InStr, Var, 0);

      Si = new String[100];
      while (more) {
         try {
            Str = FindNextVar(InStr, Var, StrtPos);
         } catch (NullPointerException x) {
            more = false;
         }
         // ignore dups
         dup = false;
         if (Str != null) {
            for (int j = 0; j <= l; j++) {
               if (Str.equals(Si[j])) {
                  dup = true;
                  break;
               }
            }
         }
         if (!dup) {
            l++;
            // When Str is null this stores the null terminator and counts it, which turns l from a
            // last index into a count.
            Si[l] = Str;
         }
         if (Str != null) {
            StrtPos = StrtPos + Str.length() + 1;
         } else {
            more = false;
         }
      }
      // With no variable found, l is 0 and the window is disposed without being shown.
      if (l <= 0) {
         open = false;
         this.dispose();
         return;
      }

      cont.setLayout(null);

      Lab = new JLabel [l];

      Fld = new JTextField [l];

      for (i = 0; i < l; i++) {
         Lab[i] = new JLabel();
         Lab[i].setText(Si[i].substring(1));
         cont.add(Lab[i]);
         Lab[i].setBounds(8, 5 + 25 * i, 150, 24);

         Fld[i] = new JTextField();

         // A name unknown to both the temporary and the application properties leaves the field
         // showing a single space.
         String TmpVar = Sui.GetTmpProp(Si[i].substring(1).trim(), " ");
         Fld[i].setText(TmpVar);
         if (Fld[i].getText().equals(" ")) {
            String PerVar = Sui.GetAppProp(Si[i].substring(1).trim(), " ");
            Fld[i].setText(PerVar);
         }

         cont.add(Fld[i]);
         Fld[i].setBounds(170, 5 + 25 * i, 150, 24);
      }

      // BU_OK and BU_Cancel are field initializers, which run before the constructor body, so both
      // already exist here.
      cont.add(BU_OK);
      BU_OK.setBounds(30, 25 + 25 * l, 130, 24);
      root.setDefaultButton(BU_OK);

      cont.add(BU_Cancel);
      BU_Cancel.setBounds(180, 25 + 25 * l, 130, 24);

      this.setSize(350, 28 * l + 80);

      this.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent we) {
            s = null;
            open = false;
            dispose();
         }
      });

      BU_Cancel.addActionListener( e -> {
         s = null;
         open = false;
         dispose();
      });

      BU_OK.addActionListener( e -> {
         String str = null;
         for (int j = 0; j < l; j++) {
            str = Fld[j].getText().trim();
            try {
               Sui.PutTmpProp(Si[j].substring(1).trim(), str);
            } catch (StringIndexOutOfBoundsException g) {
               // The value is stored under the bare name, so the field is prefilled on the next
               // run.
               System.out.println(g.getMessage());
            }
            // ReplString is used so that a shorter name does not change the start of a longer one.
            s = ReplString(s,Si[j],str);
         }
         open = false;
         dispose();
         // Fired only after OK, and after s holds the final text, so listeners always receive the
         // fully substituted string.
         fireSymEv();
      });

   }

   // Find next index of VarIdent
   // returns null on none found
   private String FindNextVar(String Is, String VarIdent, int StartPos) {
      String ValidStr = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-";
      int end = -1;
      int Sp = FindVar(Is, VarIdent, StartPos);
      if (Sp < 0) return null;
      // Scanning starts one past the match, so the variable identifier is taken to be one
      // character long.
      for (int i = Sp + 1; i < Is.length(); i++) {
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

   // Replace identifier (Kwd)with value (Rep) withsstring (Is)
   private String ReplString(String Is, String Kwd, String Rep) {
      String ValidStr = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-";
      int Kwdl = Kwd.length();
      int Sp = 0;
      int strt = 0;
      boolean skip;
      for (;;) {
         skip = false;
         // Each later search starts one past a kept match or just after an inserted value, in the
         // string as already rewritten. For "x=&a, &ab" with Kwd "&a" and Rep "5", the first match is followed by
         // "," and becomes "x=5, &ab"; the second is followed by "b" and is kept.
         Sp = Is.indexOf(Kwd, strt);
         if (Sp < 0) break;
         strt = Sp + 1;
         // Skip valid names
         if (Sp + Kwd.length() < (Is.length())) {
            String z = Is.substring(Sp + Kwd.length(), 1 + Sp + Kwd.length());
            // A following name character means Kwd is only the start of a longer variable, so that
            // occurrence is left unchanged.
            if (ValidStr.contains(z)) skip = true;
         }
         if (!skip) {
            Is = Is.substring(0, Sp) + Rep + Is.substring(Sp + Kwdl);
            strt = Sp + Rep.length();
         }
      }
      return Is;
   }

   // ////////////////////////Event Broadcaster //////////////////////////////////////////

   protected final EventListenerList listenerList = new EventListenerList();

   public void SymAction() {
      System.out.println("xx");
   }

   public void addSymListener(SymListener listener) {
      listenerList.add(SymListener.class, listener);
   }

   public void removeSymListener(SymListener listener) {
      listenerList.remove(SymListener.class, listener);
   }

   protected void fireSymEv() {
      // The event carries the root pane as its source, id 0 and the resolved string s.
      fireChgEvent(new SymEvent(root, 0, s));
   }

   protected void fireChgEvent(SymEvent ev) {
      // EventListenerList stores pairs of class and listener in one array, hence the step of 2 and
      // the read at i + 1.
      Object[] list = listenerList.getListenerList();
      for (int i = 0; i < list.length; i = i + 2) {
         Class<?> listenerClass = (Class<?>) list[i];
         if (listenerClass == SymListener.class) {
            try {
               SymListener listener = (SymListener) list[i + 1];
               // Each listener runs inside its own try block, so an exception from one is dropped
               // and the remaining listeners are still called.
               listener.SymAction(ev);
            } catch (Exception e) {
            }
         }
      }
   }

   // //////////////////////// Event End ///////////////////////////

   // return number of variable substutions.
   public int getVars(){
      return l;
   }

   public String getString(){
      return s;
   }
   
   public boolean Open(){
      return open;
   }

   public JFrame getFrame(){
      return this;
   }
   
   // Now to handle the components
   boolean fComponentsAdjusted = false;

   /**
    * Created as field initializers so they exist before the constructor lays them out and attaches
    * their actions.
    */
   final JButton BU_OK = new JButton("OK");

   final JButton BU_Cancel = new JButton("Cancel");

   final Container cont;
   final JRootPane root;

   /**
    * The variable character read from SUI.VARSUBS.CHAR, defaulting to "&".
    */
   final String Var;

}
