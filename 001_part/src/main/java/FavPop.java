/*
 * Popup menu for one favourite slot Qnum, holding the query text captured at creation and the
 * FavQry that owns the slot properties. Each item reads or writes SUI.FAVQRY.<n> and
 * SUI.FAVQRYDES.<n> through fq. The items that change a slot persist the properties with
 * StoreQryProp for the current favourite bar and update the slot's button through ButEnable. The
 * clipboard items move text through a throwaway JTextArea.
 */
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

/**
 * Popup menyn som anropas då man trycker på höger musknapp <br>         
 * då muspekaren befinner sig inom någon av Favoritknapparna               <br>      
 */
class FavPop extends JPopupMenu {

	private static final long serialVersionUID = 1L;
	private final String Query;
	private final int Qnum;
	private final FavQry fq;
	
	FavPop(String Qry, int Qn, FavQry f) {
	   Query = Qry;
	   Qnum = Qn;
	   fq = f;
	   GetImageIcon s = new GetImageIcon();
	   ImageIcon runI = s.GetImageIcon("imgs/run.png");
	   ImageIcon expxI = s.GetImageIcon("imgs/excel.png");
	   ImageIcon backI = s.GetImageIcon("imgs/left.png");
	   ImageIcon rightI = s.GetImageIcon("imgs/right.png");
	   JMenuItem Exec = new JMenuItem("Execute", runI);
	   JMenuItem ExecX = new JMenuItem("Execute->XLS", expxI);
	   JMenuItem Qtt = new JMenuItem("Query window to favorite", rightI);
	   JMenuItem Tbw = new JMenuItem("Favorite to query window",  backI);
	   JSeparator js = new JSeparator();
	   JMenuItem Desc = new JMenuItem("Description");
	   JMenuItem Ctc = new JMenuItem("Favorite to clip board");
	   JMenuItem Pfc = new JMenuItem("clip board to favorite");
	   JMenuItem Rem = new JMenuItem("Remove favorite");
	   JMenuItem Sho = new JMenuItem("Show SQL");	   
	   this.add(Exec);
	   this.add(ExecX);
	   this.add(Qtt);
	   this.add(Tbw);
	   this.add(js);
	   this.add(Desc);
	   this.add(Ctc);
	   this.add(Pfc);
	   this.add(Rem);
	   this.add(Sho);
	   // Blank or whitespace-only queries are rejected; otherwise RunSql gets mode S here and mode
	   // F from the Execute->XLS item.
	   Exec.addActionListener (e ->  {
		    if (Query.trim().equals("")) {
		        Sui.SetMsg("Empty query ignored", "E", "E");
		    } else {
		        new RunSql(Query, "S");
		     }
	   });
	   ExecX.addActionListener (e ->  {
		   if (Query.trim().equals("")) {
		       Sui.SetMsg("Empty query ignored", "E", "E");
		   } else {
		       new RunSql(Query, "F");
		   }
	   });
	   Qtt.addActionListener (e ->  {
		   int In = Qnum;
		   int rc = JOptionPane.OK_OPTION;
		   // rc starts at OK_OPTION, so an empty slot is filled without asking
		   // and a filled slot only after confirmation.
		   if (! fq.GetQryProp("SUI.FAVQRY." + Integer.toString(In).trim()).equals("")) {
		       rc = JOptionPane.showInternalConfirmDialog(Sui.getCont(), "You have selected to replace an existing query, press OK to confirm", "Replace existing query", JOptionPane.OK_CANCEL_OPTION); 
		   }
		   if (rc == JOptionPane.OK_OPTION) {
			   fq.PutQryProp("SUI.FAVQRY." + In, Sui.getSQL());
			   String x = fq.GetQryProp("SUI.FAVQRYDES." + In, " ");
			   // A slot without a description gets a placeholder text through sett.
			   if (x.trim().equals("")) {
				   fq.sett("Favorite query description is missing", In);
			   }
			   fq.ButEnable(Qnum, true);
			   fq.StoreQryProp(Sui.GetFavBarNo());
		   }
	   });
	Rem.addActionListener (e -> {
	   int In = Qnum; 
	   int rc = JOptionPane.OK_OPTION;
	   if (! fq.GetQryProp("SUI.FAVQRY." + Integer.toString(In).trim()).equals("")) {
		   rc = JOptionPane.showInternalConfirmDialog(Sui.getCont(), "You have selected to remove an existing query, press OK to confirm", "Remove existing query", JOptionPane.OK_CANCEL_OPTION); 
	   }
	   if (rc == JOptionPane.OK_OPTION) {
		   // Query and description are both blanked rather than removed, and an empty SUI.FAVQRY
		   // value is what the confirmation checks treat as no query.
		   fq.PutQryProp("SUI.FAVQRY." + In, "");
		   fq.PutQryProp("SUI.FAVQRYDES." + In, "");
		   fq.sett("Favorite query does not exist", Qnum);
		   fq.ButEnable(Qnum, false);
		   fq.StoreQryProp(Sui.GetFavBarNo());
		   fq.setq(" ", Qnum);
	   }
	});
	Tbw.addActionListener (e ->  {
		try {
			String t = fq.GetQryProp("SUI.FAVQRY." + Qnum, " ");
	        Sui.setSQL(t);
		} catch (NullPointerException e1) {    // ignored
		}
	});
	Desc.addActionListener (e ->  {
		    new FavDes(fq, Qnum);
	});
	Ctc.addActionListener (e ->  {
		try {
		    String t = fq.GetQryProp("SUI.FAVQRY." + Qnum, " ");
		    // Selecting all the text in a scratch text area and cutting it places the query on the
		    // system clipboard.
		    JTextArea dummy = new JTextArea();
		    dummy.setText(t);
		    dummy.setSelectionStart(0);
		    dummy.setSelectionEnd(t.length());
		    dummy.cut();
		} catch (NullPointerException e1) {	
		}
	});
	Pfc.addActionListener (e -> {
		int In = Qnum;
		int rc = JOptionPane.OK_OPTION;
		   if (! fq.GetQryProp("SUI.FAVQRY." + Integer.toString(In).trim()).equals("")) {
			   rc = JOptionPane.showInternalConfirmDialog(Sui.getCont(), "You have selected to replace an existing query, press OK to confirm", "Replace existing query", JOptionPane.OK_CANCEL_OPTION); 
		   }
		   if (rc == JOptionPane.OK_OPTION) {
			   try {
			       JTextArea dummy = new JTextArea();
			       // Pasting into an empty scratch area reads the clipboard text, which becomes
			       // the slot's query.
			       dummy.paste();
			       if (dummy.getText().trim().equals("")) {
			           Sui.SetMsg("Empty query ignored", "E", "E");
			           return;
			       }
			       fq.PutQryProp("SUI.FAVQRY." + In, dummy.getText());
			       String x = fq.GetQryProp("SUI.FAVQRYDES." + In, " ");
			       if (x.trim().equals("")) {
				       fq.sett("Favorite query description is missing", In);
			       }
			       fq.StoreQryProp(Sui.GetFavBarNo());
			       } catch(NullPointerException e1) {		    
			   }
		   fq.ButEnable(Qnum, true);	
		   }
	});
	Sho.addActionListener (e -> {
		try {
			// A NullPointerException while looking up or showing the stored query is ignored, so
			// nothing is shown.
			new ShowSQL(fq.GetQryProp("SUI.FAVQRY." + Qnum), true);
	        } catch (NullPointerException e1) {    // ignored
	    }
	});
	
	}
}
