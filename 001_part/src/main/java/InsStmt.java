/*
 * Asks for a target schema and table, then either turns JTable cells into SQL INSERT statements on
 * the clipboard or passes a query string on to RunSql. Each constructor records its source, sets
 * the final isTable flag and calls DoRest, which builds the form and wires OK and Cancel. OK
 * stores schema and table with Sui.PutTmpProp, so getTTrgtS and getTTrgtT prefill them next time.
 * It then calls BuildTableIns for a table or new RunSql(Query,"I") for a query, and closes the
 * window.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class InsStmt extends JFrame
{
	private static final long serialVersionUID = 1L;
    private Container cont;
	private JPanel InsPan;
	private JButton BU_OK;
	private JButton BU_Cancel;
	private final JLabel L_TrgtS = new JLabel("Target Schema ");
	private final JLabel L_TrgtT = new JLabel("Target Table  ");
	private JTextField T_TrgtS;
	private JTextField T_TrgtT;	
	private String Query;
	private JTable Tab;
	/**
	 * This is true for both JTable constructors and false for the query constructor, and it
	 * decides what OK does.
	 */
	private final boolean isTable;
	/**
	 * null means every row; otherwise it holds the view row indexes to export, in the given order.
	 */
	private int[] selRows = null;
	private int[] selCols = null;
 
    public InsStmt( JTable tab)
	{	super();
		Tab = tab;
		isTable = true;
		DoRest();
    }

    /**
     * Constructor used when JTable participates.
     * If selectedRows/selectedCols are null or empty, behavior falls back to "all rows / all cols".
     */
    public InsStmt( JTable tab, int[] selectedRows, int[] selectedCols)
    {	super();
		Tab = tab;
		this.selRows = (selectedRows != null && selectedRows.length > 0) ? selectedRows : null;
		this.selCols = (selectedCols != null && selectedCols.length > 0) ? selectedCols : null;
		isTable = true;
		DoRest();
	}

	InsStmt(String q)
	{	super("Build Insert Statement");
		Query = q;
		isTable = false;
		DoRest();
	}
  
  	private void DoRest()
  	{	cont = getContentPane();
		cont.setLayout(new BorderLayout());
		setResizable(false);
	
		InsPan = new JPanel();
		InsPan.setLayout(new BorderLayout());
		InsPan.add("Center",getInsPan());
		add(InsPan);
		getBU_OK().addActionListener(e -> {
            // The values are stored before any statements are built, so they are kept even if
            // building fails.
            Sui.PutTmpProp("SCHEMA",T_TrgtS.getText());
            Sui.PutTmpProp("TABLE", T_TrgtT.getText());

            if (isTable)
            {   BuildTableIns(T_TrgtS.getText(),T_TrgtT.getText());}
            else
            {   new RunSql(Query,"I"); }
            dispose();
        });
		getBU_Cancel().addActionListener(e -> dispose());
	}
 private JPanel getInsPan()
  {
	InsPan = new JPanel(new GridBagLayout());
	GridBagLayout gb = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	InsPan.setLayout(gb);
	gbc.anchor = GridBagConstraints.WEST;
	gbc.insets = new Insets(0,0,0,0);
	
	gbc.gridx=0;
	gbc.gridy=0;
	InsPan.add(L_TrgtS,gbc);
	gbc.gridx=1;
	gbc.gridy=0;
	InsPan.add(getTTrgtS(),gbc);
	gbc.gridx=0;
	gbc.gridy=1;
	InsPan.add(L_TrgtT,gbc);
	gbc.gridx=1;
	gbc.gridy=1;
	InsPan.add(getTTrgtT(),gbc);
	
	cont.add("South",getButtPanel());
 return InsPan;
 }
	
// Build Button Panel
private JPanel getButtPanel()
{ JPanel ButtPanel = new JPanel(new GridBagLayout());
  GridBagLayout gb = new GridBagLayout();
  GridBagConstraints gbc = new GridBagConstraints();
  ButtPanel.setLayout(gb);
  gbc.anchor = GridBagConstraints.WEST;
  gbc.insets.left = 12;
  gbc.insets.right= 12;
  gbc.insets.bottom= 6;
  gbc.insets.top = 6;
	
  gbc.gridx=0;
  gbc.gridy=0;
  ButtPanel.add(getBU_OK(),gbc);
  gbc.gridx=2;
  gbc.gridy=0;
  ButtPanel.add(getBU_Cancel(),gbc);
  return ButtPanel;
}
//end Button Panel  

private JTextField getTTrgtS()
{ T_TrgtS = new JTextField();
  T_TrgtS.setText(Sui.GetTmpProp("SCHEMA", ""));
  T_TrgtS.setFont(new Font("Dialog", Font.PLAIN, 10));
  T_TrgtS.setPreferredSize(new Dimension (150,25));
  return T_TrgtS;
}

private JTextField  getTTrgtT()
{ T_TrgtT = new JTextField("");
  T_TrgtT.setText(Sui.GetTmpProp("TABLE", ""));
  T_TrgtT.setFont(new Font("Dialog", Font.PLAIN, 10));
  T_TrgtT.setPreferredSize(new Dimension (150,25));
  T_TrgtT.setMinimumSize(new Dimension (150,25)); 
  return T_TrgtT;
}


private JButton getBU_OK()
{ if (BU_OK == null)
 { BU_OK = new JButton("OK   ");
BU_OK.setPreferredSize(new Dimension(75,25));
}
return BU_OK;
}
private JButton getBU_Cancel()
{ if (BU_Cancel == null)
{ BU_Cancel = new JButton("Cancel");
BU_Cancel.setPreferredSize(new Dimension(75,25));
}
return BU_Cancel;
}

/**
 * Builds one INSERT per chosen row from the chosen columns, both in view order, and copies the
 * script to the clipboard. Every exported cell must hold a non-null String, since each value is
 * cast to String and compared with "?".
 */
private void BuildTableIns(String Sc, String Tb)
{ 	int row = 1;
    Vector<String> v = new Vector<>();
    // Determine which rows/cols to export
    int[] rows = (selRows != null) ? selRows : buildRange(Tab.getRowCount());
    int[] cols = (selCols != null) ? selCols : buildRange(Tab.getColumnCount());
    // Ch marks the columns whose class name contains String, indexed by view column, so that their
    // values get quoted.
    boolean[] Ch=new boolean[Tab.getColumnCount()+1];

    // The BATCH=YES; line comes first in the script, as in ImpXLS.
    v.add("BATCH=YES;\n");
	// Schema and table are trimmed, so " HR " and "EMP" give Insert into HR.EMP (.
	StringBuilder InsStat= new StringBuilder("Insert into ".concat(Sc.trim()).concat(".").concat(Tb.trim()).concat(" ("));

    for (int i=0;i<cols.length;i++)
    {   int ci = cols[i];
        Ch[ci]=Tab.getColumnClass(ci).getCanonicalName().contains("String");
        if(i > 0)
        {InsStat.append(",").append(Tab.getColumnName(ci));}
        else
        {InsStat.append(Tab.getColumnName(ci));}
    }

    InsStat.append(") VALUES(");
    for (int ri : rows) {
        StringBuilder InsRow = new StringBuilder(InsStat);
        for(int j=0;j<cols.length;j++)
        {   int ci = cols[j];
            String dt = (String) Tab.getValueAt(ri,ci);
            // A cell holding exactly ? becomes an unquoted SQL null, even in a String column.
            boolean isnull=dt.equals("?");
            if (isnull) dt= "null";
            if(j > 0) {
                // Values in String columns are quoted with single quotes doubled, so O'Brien
                // becomes 'O''Brien'. Other columns go in as their text.
                if (Ch[ci]&&!isnull)
                 {InsRow.append(",'").append(((String) Tab.getValueAt(ri,ci)).replace("'", "''")).append("'");}
                 else 
                 {InsRow.append(",").append(dt);}
            } else {
                if ((Ch[ci])&&!isnull)
                {InsRow.append("'").append(((String) Tab.getValueAt(ri,ci)).replace("'", "''")).append("'");}
                else
                {InsRow.append(dt);}
            }

        }
        InsRow.append(");\n");
        // row starts at 1 to count the BATCH line, so after n data rows v holds n + 1 entries. For
        // 3 rows, row is 4, the loop copies all 4 entries and the message reports 3.
        row++;
        v.add(InsRow.toString());

    }
    final JTextArea dummy = new JTextArea();
    for(int k = 0;k< row;k++)
    {   dummy.append(v.get(k)); }
    dummy.setSelectionStart(0);
    // The selection end is clamped to the text length, so copy() takes the whole script.
    dummy.setSelectionEnd(10000000);
    dummy.copy();		
    row--;
    // The plural s is dropped only when exactly one statement was made.
    JOptionPane.showInternalMessageDialog(cont,row+" insert statement"+(row==1?"":"s")+" added to clipboard","Insert statements",JOptionPane.INFORMATION_MESSAGE);
}

/**
 * Returns the indexes 0 through count - 1, used when no selection was given; a count of 0 gives an
 * empty array and no statements.
 */
private static int[] buildRange(int count) {
    int[] r = new int[count];
    for (int i=0;i<count;i++) r[i]=i;
    return r;
}
}
