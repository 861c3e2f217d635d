/*
 * Builds SQL INSERT statements from one sheet of an Excel workbook and puts them on the clipboard
 * or into a file. The constructor lays out the form through getImpPan and getButtPanel, whose
 * getters create the fields the listeners later read, and then wires the buttons. OK and Apply
 * both run DoIt, after checking that a target file is named when Write to File is ticked. DoIt
 * reads the sheet's first row as column names and each later row as one VALUES list, through
 * SuiImpXLS or SuiImpXLSX. Schema, table and the empty-cell text are saved with Sui.PutTmpProp, so
 * the getters prefill them next time.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ImpXLS extends JFrame
{
	private static final long serialVersionUID = 1L;

	boolean fComponentsAdjusted = false;
	private Container cont;
	private JPanel ButtPanel;
	private JPanel ImpPan;
	private JButton BU_Apply;
	private JButton BU_OK;
	private JButton BU_Cancel;
	private JButton BU_Files;
	private JButton BU_SFiles;
	private JLabel L_Excel = new JLabel("Spread sheet  ");
	private JLabel L_TrgtS = new JLabel("Target Schema ");
	private JLabel L_TrgtT = new JLabel("Target Table  ");
	private JLabel L_SheetNm = new JLabel("Sheet Number  ");
	private JLabel L_SFile = new JLabel("File with inserts");
	private JLabel L_Empty = new JLabel("Treat Empty string as  ");
	private JTextField T_Excel;
	private JTextField T_TrgtS;
	private JTextField T_TrgtT;	
	private JTextField T_TrgtF;	
	private JTextField T_EmptyT;
	private JCheckBox CH_File;
	private javax.swing.JComboBox<String> B_Sheets;
	String SaveFile ;
//   Construct the frame
	public ImpXLS() throws IOException
	{	super("Excel Import");
// Add the import panel to contents pane of the frame.
		cont = getContentPane();
		cont.setLayout(new BorderLayout());
		setResizable(false);
		ImpPan = new JPanel();
		ImpPan.setLayout(new BorderLayout());
		// cont must already be set here, because getImpPan adds the button panel to cont's south
		// edge.
		ImpPan.add("Center",getImpPan());
		// getImpPan has already pointed ImpPan at the grid panel it built, so the frame receives
		// that grid panel directly.
		add(ImpPan);
// Select spread sheet
		getBU_Files().addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e)
	{
		// The chooser opens in the directory from Sui.GetDefEPath(). On any result other than
		// APPROVE_OPTION the path field keeps its old text.
		JFileChooser fd = new JFileChooser(Sui.GetDefEPath());
		fd.setFileFilter(new FileSuff("xls","Excel Files (*.xls, *.xlsx)"));
		int rc = fd.showOpenDialog(null);
		if (rc != JFileChooser.APPROVE_OPTION)
		{  return; }   
		else
		{  String fi = fd.getSelectedFile().toString();
		   T_Excel.setText(fi);}
		}});
		getBU_SFiles().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// This is the same chooser for the output file, but with no file filter, so any
				// file name can be picked; the path goes to T_TrgtF.
				JFileChooser fd = new JFileChooser(Sui.GetDefEPath());
				int rc = fd.showOpenDialog(null);
				if (rc != JFileChooser.APPROVE_OPTION)
				{  return; }   
				else
				{  String fi = fd.getSelectedFile().toString();
				   T_TrgtF.setText(fi);}
				}});
		getBU_OK().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// A ticked Write to File box with an empty path stops the run and keeps the window
				// open. Otherwise DoIt runs and the window closes, even when DoIt reported an
				// exception, because DoIt catches everything itself.
				if((T_TrgtF.getText().equals("")) && (CH_File.isSelected()))
				     { JOptionPane.showMessageDialog(cont, "If Copy to file, the file must not be empty");}
				else 
				{DoIt();
				 dispose();}}});
		getCH_File().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
			// Only a ticked box enables the output file row; getImpPan starts that row disabled to
			// match the unticked default.
			if (CH_File.isSelected())
				{ L_SFile.setEnabled(true);
				  BU_SFiles.setEnabled(true);
				  T_TrgtF.setEnabled(true);}
				else
				{ L_SFile.setEnabled(false);
				BU_SFiles.setEnabled(false);
				T_TrgtF.setEnabled(false); }
				}});
		getBU_Apply().addActionListener(new ActionListener() {
			// Apply runs the same check and DoIt as OK but leaves the window open, so another
			// sheet or table can be done.
			public void actionPerformed(ActionEvent e)
			{		if((T_TrgtF.getText().isEmpty()) && (CH_File.isSelected()))
			 { JOptionPane.showMessageDialog(cont, "If Copy to file, the file must not be empty");}
			else 
			{DoIt();}}});
		getBU_Cancel().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{dispose();}});
}
	
    /**
     * Works in four steps: open the workbook, read the header row to fix the column list, turn
     * each data row into one INSERT, then deliver the text and save the form values. Any exception
     * is printed and shown in an error dialog.
     */
    private void DoIt() 
    {   String Sql = null;   
    	SuiImpXLS s = null;
    	SuiImpXLSX sx = null;
    	int SheetCnt = 0;
    	int ColCnt=0;
    	// The combo's zero-based index is the sheet index, so choosing "2" reads sheet 1.
    	int ix = B_Sheets.getSelectedIndex();
    	try 	
	    { boolean xlsx = false; // flag for xls or xlsx
	      // The choice rests only on the file name. A name ending in xlsx, in any letter case,
	      // goes to SuiImpXLSX and every other name goes to SuiImpXLS; the xlsx flag then routes
	      // each later read to the matching reader.
	      if (T_Excel.getText().toLowerCase().endsWith("xlsx"))
	      {sx = new SuiImpXLSX(T_Excel.getText());
	       SheetCnt = sx.GetNoOfSheets();
	       ColCnt = sx.GetNoOfCols(ix);
	       xlsx=true;}
	      else
	      {s = new SuiImpXLS(T_Excel.getText());
	       SheetCnt = s.GetNoOfSheets();
	       ColCnt = s.GetNoOfCols(ix);
	       xlsx = false; }
    	  // For schema HR and table EMP this gives INSERT INTO HR.EMP (, and an empty schema
    	  // leaves a leading dot.
    	  String Tb = T_TrgtS.getText()+"."+T_TrgtT.getText();  
    	  Sql = "INSERT INTO "+ Tb+ " (";
    	  int cols =-1;
    	  String tx = null;
    	  // A sheet index past the workbook's sheet count shows a message and produces no
    	  // statements.
    	  if (ix >= SheetCnt)
	    	  { JOptionPane.showMessageDialog(cont,"The spread sheet dont contain specified number of sheets");}
    	  else
    	  {	for(int l=0;l<=ColCnt;l++)
	    	  {if (xlsx)
	    	   {tx = sx.GetData(ix,l,0);}
	    	   else
	    	   {tx = s.GetData(ix, l, 0);}
	    		// Header cells are counted from the left up to the first empty one, and setting l
	    		// past any column count ends the loop. cols ends as the last index: headers ID,
	    		// NAME and then a blank give cols = 1.
	    		if (tx == null)
	    		{l = 100000;}
	    		else
	    		{cols++;}
	    	  }
	    	  // The same header cells become the comma-separated column list, inserted as written
	    	  // without quoting.
	    	  for(int l=0;l<=cols;l++)
	    	  {if(l > 0){ Sql=Sql.concat(",");};
	    	  if (xlsx)
	    	  {tx = sx.GetData(ix, l, 0);}
	    	  else
	    	  {tx = s.GetData(ix, l, 0);}
	    	  if (tx == null)
	    	    { tx = Sui.GetTmpProp("EMPTYSTRING","?");}
	    	  Sql=Sql.concat(tx);
	    	  }
	    	  Sql = Sql.concat(") VALUES ("); 
	    	  String SqlI = null; 
	    	  // The JTextArea collects the whole script so that its copy() can put the text on the
	    	  // system clipboard; the script's first line is BATCH=YES;.
	    	  JTextArea dummy = new JTextArea();
	    	  String txt = "";  	
	    	  dummy.append("BATCH=YES;"+"\n");
	    	  int rowsx=0;
	    	  if (xlsx)
	    	  {rowsx = sx.GetNoOfRows(ix);}
	    	  else
	    	  {rowsx = s.GetNoOfRows(ix);}
		    // Row 0 holds the column names, so data starts at row 1 and runs through the row count
		    // inclusive.
		    for(int i=1;i<=rowsx;i++)
		    {  SqlI = " ";
		       // Each row yields cols + 1 values, matching the column list built above.
		       for(int j=0;j<=cols;j++)
		       {  try{ if (xlsx)
		    	 	   {txt = sx.GetData(ix,j,i);}
		    	   	   else
		    	 	   {txt = s.GetData(ix, j, i );}
		    		 }
		    	  catch(NullPointerException f)
		    	  {txt = T_EmptyT.getText();}	
		    	  // A cell that is null, or whose read throws NullPointerException, gets the
		    	  // empty-cell field's text, which is then quoted or not like any other cell.
		    	  if (txt == null)
		    	   {txt = T_EmptyT.getText();}
		    	  if(j >0)
		    	    {SqlI=SqlI.concat(",");}
		    	  // Cells the reader reports as numeric go in bare. All others are wrapped in
		    	  // single quotes with embedded quotes doubled, so a row holding 7 and O'Brien
		    	  // becomes  7,'O''Brien'.
		    	  if (xlsx)
		    	  {
		    	   if (sx.isNumeric(ix,j,i))
		    	    {SqlI=SqlI.concat(txt);}
		    	   else
		    	    {SqlI=SqlI.concat("'").concat(txt.replace("'", "''")).concat("'");}
		    	  }
		    	  else
		    	  {
			    	   if (s.isNumeric(ix, j, i))
			    	    {SqlI=SqlI.concat(txt);}
			    	   else
			    	    {SqlI=SqlI.concat("'").concat(txt.replace("'", "''")).concat("'");}
		    	  }
		       }
		       // Each data row yields one complete statement, e.g. INSERT INTO HR.EMP (ID,NAME)
		       // VALUES ( 7,'O''Brien');
		       dummy.append(Sql.concat(SqlI).concat(");\n"));
		    }
		    // Selecting from 0 to the text length marks the whole text for copy().
		    dummy.setSelectionStart(0);
	        dummy.setSelectionEnd(dummy.getDocument().getLength());
	        String WriteOK ="";
	        // Writing to a file takes the place of the clipboard copy. WriteText returns an empty
	        // string on success; any other value shows the failure dialog and suppresses the
	        // success message.
	        if(CH_File.isSelected())
	        {WriteOK = WriteText(dummy.getText(),T_TrgtF.getText());
	         if(!WriteOK.equals(""))
	         {JOptionPane.showInternalMessageDialog(cont,"Write to file failed ", "Sui Excel Import", JOptionPane.ERROR_MESSAGE);}}
	        else
	        {dummy.copy();}
	        // These stored values prefill the schema, table and empty-cell fields the next time a
	        // form is built (TRGTF the target file).
	        Sui.PutTmpProp("SCHEMA",T_TrgtS.getText());
	        Sui.PutTmpProp("TABLE", T_TrgtT.getText());
	        Sui.PutTmpProp("EMPTYSTRING", T_EmptyT.getText());
	        Sui.PutTmpProp("TRGTF", T_TrgtF.getText());
    		// The message reports rowsx, the number of data rows turned into statements.
    		if (!CH_File.isSelected())
    		{JOptionPane.showInternalMessageDialog(cont,rowsx+" insert statements created from spread sheet \n and copied  to clip board","Sui Excel Import",JOptionPane.INFORMATION_MESSAGE);}
    		else
    		{if (WriteOK.equals("")) JOptionPane.showInternalMessageDialog(cont,rowsx+" insert statements created from spread sheet \n and copied  to file "+ T_TrgtF.getText(),"Sui Excel Import",JOptionPane.INFORMATION_MESSAGE);}
    	  }
    	}
	    catch (Exception ex)
	    {ex.printStackTrace();
	     JOptionPane.showMessageDialog(cont, "Excel import failed: "+ex.getMessage(), "Sui Excel Import", JOptionPane.ERROR_MESSAGE);}
      }

	/**
	 * Builds a seven-row grid with labels in column 0, inputs in column 1 and chooser buttons in
	 * column 2. The text-field getters make a new field on every call, unlike the cached button
	 * getters, so each must be called only once; the listeners read the fields made here.
	 */
	private JPanel getImpPan()
  {	ImpPan = new JPanel(new GridBagLayout());
	GridBagLayout gb = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	ImpPan.setLayout(gb);
	gbc.anchor = GridBagConstraints.WEST;
	gbc.insets = new Insets(0,0,0,0);
	
	gbc.gridx=0;
	gbc.gridy=0;
	ImpPan.add(L_Excel,gbc);
	gbc.gridx=1;
	gbc.gridy=0;
	ImpPan.add(getTExcel(),gbc);
	gbc.gridx=2;
	gbc.gridy=0;
	ImpPan.add(getBU_Files(),gbc);
	
	gbc.gridx=0;
	gbc.gridy=1;
	ImpPan.add(L_SheetNm,gbc);
	
	gbc.gridx=1;
	gbc.gridy=1;
	ImpPan.add(getBSheet(),gbc);
	gbc.gridx=0;
	gbc.gridy=2;
	ImpPan.add(L_TrgtS,gbc);
	gbc.gridx=1;
	gbc.gridy=2;
	ImpPan.add(getTTrgtS(),gbc);
	gbc.gridx=0;
	gbc.gridy=3;
	ImpPan.add(L_TrgtT,gbc);
	gbc.gridx=1;
	gbc.gridy=3;
	ImpPan.add(getTTrgtT(),gbc);
	gbc.gridx=0;
	gbc.gridy=4;
	ImpPan.add(getCH_File(),gbc);
	gbc.gridx=0;
	gbc.gridy=5;
	ImpPan.add(L_Empty,gbc);
	gbc.gridx=1;
	gbc.gridy=5;
	ImpPan.add(getTEmptyT(),gbc);
	gbc.gridx=0;
	gbc.gridy=6;
	ImpPan.add(L_SFile,gbc);
	gbc.gridx=1;
	gbc.gridy=6;
	ImpPan.add(getTTrgtF(),gbc);
	gbc.gridx=2;
	gbc.gridy=6;
	ImpPan.add(getBU_SFiles(),gbc);
	
	
	// The output file row starts disabled because Write to File starts unticked.
	L_SFile.setEnabled(false);
	BU_SFiles.setEnabled(false);
	T_TrgtF.setEnabled(false);
	cont.add("South",getButtPanel());
 return ImpPan;
 }
	private JPanel getButtPanel()
 {	ButtPanel = new JPanel(new GridBagLayout());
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
	gbc.gridx=1;
	gbc.gridy=0;
	ButtPanel.add(getBU_Apply(),gbc);
	
	gbc.gridx=2;
	gbc.gridy=0;
	ButtPanel.add(getBU_Cancel(),gbc);
return ButtPanel;
}
	   
private JTextField getTExcel()
{ T_Excel = new JTextField();
  T_Excel.setFont(new Font("Dialog", Font.PLAIN, 10));
  T_Excel.setPreferredSize(new Dimension (190,25));
  return T_Excel;
}
private JTextField getTTrgtS()
{ T_TrgtS = new JTextField();
  // The field is prefilled from the SCHEMA value that DoIt and InsStmt store, so the last target
  // schema is offered again.
  T_TrgtS.setText(Sui.GetTmpProp("SCHEMA", ""));
  T_TrgtS.setFont(new Font("Dialog", Font.PLAIN, 10));
  T_TrgtS.setMinimumSize(new Dimension (150,25)); 
  T_TrgtS.setPreferredSize(new Dimension (150,25));
  return T_TrgtS;
}
private JTextField getTTrgtF()
{ T_TrgtF = new JTextField();
  T_TrgtF.setText(Sui.GetTmpProp("TRGTF", ""));
  T_TrgtF.setFont(new Font("Dialog", Font.PLAIN, 10));
  T_TrgtF.setMinimumSize(new Dimension (190,25)); 
  T_TrgtF.setPreferredSize(new Dimension (190,25));
  return T_TrgtF;
}

private JTextField  getTTrgtT()
{ T_TrgtT = new JTextField("");
T_TrgtT.setText(Sui.GetTmpProp("TABLE", ""));
T_TrgtT.setFont(new Font("Dialog", Font.PLAIN, 10));
T_TrgtT.setPreferredSize(new Dimension (150,25));
T_TrgtT.setMinimumSize(new Dimension (150,25)); 
return T_TrgtT;
}

private JTextField  getTEmptyT()
{ T_EmptyT = new JTextField("");
// The empty-cell text starts as the stored EMPTYSTRING value, with "?" passed as the fallback
// argument.
T_EmptyT.setText(Sui.GetTmpProp("EMPTYSTRING", "?"));
T_EmptyT.setFont(new Font("Dialog", Font.PLAIN, 10));
T_EmptyT.setPreferredSize(new Dimension (150,25));
T_EmptyT.setMinimumSize(new Dimension (150,25)); 
return T_EmptyT;
}


private javax.swing.JComboBox<String> getBSheet()
{ B_Sheets = new javax.swing.JComboBox<String>();
B_Sheets.setFont(new Font("Dialog", Font.PLAIN, 10));
B_Sheets.setPreferredSize(new Dimension(150,25));
B_Sheets.setMinimumSize(new Dimension(150,25)); 
// Only sheets 1 to 5 can be chosen, and each label is one more than the index DoIt uses.
B_Sheets.addItem("1");
B_Sheets.addItem("2");
B_Sheets.addItem("3");
B_Sheets.addItem("4");
B_Sheets.addItem("5");
B_Sheets.setSelectedIndex(0);

return B_Sheets;
}

/**
 * Button getters create their button on the first call and return the same instance afterwards, so
 * the constructor's listeners and the layout refer to one object.
 */
private JButton getBU_Files()
{ if (BU_Files == null)
  	{ BU_Files = new JButton("..   ");
  	BU_Files.setPreferredSize(new Dimension(25,25));
  	BU_Files.setMinimumSize(new Dimension(150,25));
  	BU_Files.setToolTipText("Select Excel Files");
}
return BU_Files;
}

private JButton getBU_Apply()
 { if (BU_Apply == null)
 { BU_Apply = new JButton("Apply");
BU_Apply.setPreferredSize(new Dimension(75,25));
}
return BU_Apply;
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
private JCheckBox getCH_File()
{	if (CH_File == null)
	{ 	CH_File = new JCheckBox("Write to File");
		CH_File.setPreferredSize(new Dimension (150,25));
		CH_File.setSelected(false);
	  }
	return CH_File;
}
private JButton getBU_SFiles()
{ if (BU_SFiles == null)
	{ BU_SFiles = new JButton("..   ");
	BU_SFiles.setPreferredSize(new Dimension(25,25));
	BU_SFiles.setMinimumSize(new Dimension(150,25));
	BU_SFiles.setToolTipText("Save insert statements to file");
}
return BU_SFiles;
}
/**
 * Writes the whole text to the named file, replacing any earlier content. Returns an empty string
 * on success, or on IOException a message naming the T_TrgtF path.
 */
public String WriteText(String text, String File)
{
 try {
	BufferedWriter out = new BufferedWriter(new FileWriter(File));
	out.write(text);
	out.close();
	return "";
} catch (IOException e) {
	e.printStackTrace();
	return "Write to file "+T_TrgtF.getText()+"Failed";
}

}

}
