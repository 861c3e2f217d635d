/*
 * Builds the Export tab of the preferences window and writes its values back to Sui's application
 * properties. The constructor lays out three titled sections, General, CSV and Excel, stacked
 * vertically. Each field is created by its own getter and prefilled from a property, with a
 * default where one is passed. AppPropmExp later reads those same fields, so it works only after
 * the constructor has run. It stores checkbox states as "Y" or "N" and text verbatim. Every getter
 * creates a new component and overwrites its field, and each getter is called once, during layout.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**************************** PropmExp.java ***********************************/
/*******************************************************************************

	This class implements the Export tab of the preferences dialog

********************************************************************************/

public class PropmExp extends javax.swing.JPanel
{
  private static final long serialVersionUID = 1L;

  boolean	fComponentsAdjusted = false;

  /**
   * Component fields are filled by their getters during layout and read back by AppPropmExp.
   */
  private javax.swing.JCheckBox ChLaunchXLS;
  private javax.swing.JCheckBox ChDelf;
  private javax.swing.JCheckBox ChEmpty;
  private javax.swing.JLabel	LDelChar;
  private javax.swing.JLabel	LCDelChar;
  private javax.swing.JLabel	LXLSLaunchCmd;
  private javax.swing.JLabel	LTmpDelCmd;
  private javax.swing.JLabel	LCSVFileSuff;
  private javax.swing.JTextField TXLSLaunchCmd;
  private javax.swing.JTextField TTmpDelCmd;
  private javax.swing.JTextField TDelChar;
  private javax.swing.JTextField TCDelChar;
  private javax.swing.JTextField TCSVFileSuff;

  private javax.swing.JTextField TSuiEPath;
  private javax.swing.JLabel LSuiEPath;

  // XLS font
  private javax.swing.JLabel LXLSFont;
  private javax.swing.JComboBox<String> TXLSFont;

  // XLS integer format (whole number columns)
  private javax.swing.JLabel LXLSIntFmt;
  private javax.swing.JTextField TXLSIntFmt;

  // XLS decimal format (BigDecimal columns)
  private javax.swing.JLabel LXLSDecFmt;
  private javax.swing.JTextField TXLSDecFmt;

  private javax.swing.JPanel ExpPanel;
  /**
   * Outer panel handed to the tab pane; it wraps ExpPanel in its center region.
   */
  public	javax.swing.JPanel ExpPan;

/* ***************************** PropmExp(); ******************************** */
  public PropmExp()
  {
    super();
    ExpPan = new JPanel();
    ExpPan.setLayout(new BorderLayout());
    // getExpPanel runs here, so every component field is set once construction returns.
    ExpPan.add("Center", getExpPanel());
  }

/* ******************************* getExpPan(); ******************************* */
  public javax.swing.JPanel getExpPan()
  {
    return ExpPan;
  }

/* ********************************* getExpPanel (); ********************************* */

  private javax.swing.JPanel getExpPanel()
  {
    // One Insets object is shared by all three sections' constraints. Each add copies the
    // constraints, so later changes to gc do not move components already added.
    java.awt.Insets ins = new java.awt.Insets(2,6,2,6);

    javax.swing.JPanel genPanel = new javax.swing.JPanel( new GridBagLayout());
    genPanel.setBorder(BorderFactory.createTitledBorder("General") );
    GridBagConstraints gc = new GridBagConstraints();
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = ins;
    // General section: the export path is on row 0 and the delete command on row 1, each with its
    // label in column 0 and its field in column 1. The checkbox takes row 2, column 0.
    gc.gridx = 0;
    gc.gridy = 0;
    genPanel.add( this.getLSuiEPath(),gc);
    gc.gridx = 1;
    genPanel.add( this.getTSuiEPath(), gc);
    gc.gridx = 0;
    gc.gridy = 1;
    genPanel.add( this.getLTmpDelCmd(), gc);
    gc.gridx = 1;
    genPanel.add( this.getTTmpDelCmd(), gc);
    gc.gridx = 0;
    gc.gridy = 2;
    genPanel.add( this.getChDelf(),gc);

    javax.swing.JPanel csvPanel = new javax.swing.JPanel( new GridBagLayout());
    csvPanel.setBorder(BorderFactory.createTitledBorder("CSV") );
    // A fresh constraints object for each section keeps the previous section's gridx and gridy
    // from carrying over.
    gc = new GridBagConstraints();
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = ins;
    gc.gridx = 0;
    gc.gridy = 0;
    csvPanel.add( this.getLCSVFileSuff(),gc);
    gc.gridx = 1;
    csvPanel.add( this.getTCSVFileSuff(), gc);

    gc.gridx = 0;
    gc.gridy = 1;
    csvPanel.add( this.getLDelChar(),gc);
    gc.gridx = 1;
    csvPanel.add( this.getTDelChar(), gc);

    gc.gridx = 0;
    gc.gridy = 2;
    csvPanel.add( this.getLCDelChar(),gc);
    gc.gridx = 1;
    csvPanel.add( this.getTCDelChar(), gc);

    gc.gridx = 0;
    gc.gridy = 3;
    // The checkbox goes in column 0 of row 3, below the three label and field rows.
    csvPanel.add( this.getChEmpty(), gc);

    javax.swing.JPanel xlsPanel = new javax.swing.JPanel( new GridBagLayout());
    xlsPanel.setBorder(BorderFactory.createTitledBorder("Excel (XLS)") );
    gc = new GridBagConstraints();
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = ins;
    gc.gridx = 0;
    gc.gridy = 0;
    // The Excel section starts with the launch checkbox on row 0. Label and field pairs for launch
    // command, font, integer format and decimal format follow on rows 1 to 4.
    xlsPanel.add( this.getChLaunchXLS(), gc);

    // File launch cmd
    gc.gridx = 0;
    gc.gridy = 1;
    xlsPanel.add( this.getLXLSLaunchCmd(), gc);
    gc.gridx = 1;
    xlsPanel.add( this.getTXLSLaunchCmd(), gc);

    // Font
    gc.gridx = 0;
    gc.gridy = 2;
    xlsPanel.add( this.getLXLSFont(), gc);
    gc.gridx = 1;
    xlsPanel.add( this.getTXLSFont(), gc);

    // Integer format
    gc.gridx = 0;
    gc.gridy = 3;
    xlsPanel.add( this.getLXLSIntFmt(), gc);
    gc.gridx = 1;
    xlsPanel.add( this.getTXLSIntFmt(), gc);

    // Decimal format
    gc.gridx = 0;
    gc.gridy = 4;
    xlsPanel.add( this.getLXLSDecFmt(), gc);
    gc.gridx = 1;
    xlsPanel.add( this.getTXLSDecFmt(), gc);


    ExpPanel = new javax.swing.JPanel();
    // BoxLayout on the Y axis stacks the three sections top to bottom in the order they are added.
    ExpPanel.setLayout(new BoxLayout(ExpPanel, BoxLayout.Y_AXIS));
    ExpPanel.setBorder(BorderFactory.createTitledBorder("Export Preferences") );

    ExpPanel.add(genPanel);
    ExpPanel.add(csvPanel);
    ExpPanel.add(xlsPanel);

    return ExpPanel;
  }

/* ******************************* AppPropmExp() ************************************** */
/*	This function stores the information in the Preferences area				         								*/
// ---------------------------------------------------------------------------

  public void AppPropmExp()
  {
    // Data export path - create directory if it does not exist
    try
    {
      // mkdirs creates the last directory of the path along with any missing parents. Any
      // exception here is ignored, and the path text is stored either way.
      File New = new File(TSuiEPath.getText());
      if (New.exists() == false)
      {
        New.mkdirs();
      }
    }
    catch (Exception e)
    {
    };
    Sui.PutAppProp("SUI.DEFSUIEPATH", TSuiEPath.getText());

// --- DelChar
    Sui.PutAppProp("SUI.DELCHAR", TDelChar.getText());

// --- CDelChar
    Sui.PutAppProp("SUI.CDELCHAR", TCDelChar.getText());

// --- XLSLaunchCmd
    Sui.PutAppProp("SUI.XLSLAUNCHCMD", TXLSLaunchCmd.getText());

// --- TmpDelCmd
    Sui.PutAppProp("SUI.TMPDELCMD", TTmpDelCmd.getText());

// --- CSVFileSuff
    Sui.PutAppProp("SUI.CSVFILESUFF", TCSVFileSuff.getText());

// --- Launch Xls files
    if(ChLaunchXLS.isSelected())
    {
      Sui.PutAppProp("SUI.LAUNCHXLS", "Y");
    }
    else
    {
      Sui.PutAppProp("SUI.LAUNCHXLS", "N");
    }

// --- Delete temporary files
    if(ChDelf.isSelected())
    {
      Sui.PutAppProp("SUI.DELF", "Y");
    }
    else
    {
      Sui.PutAppProp("SUI.DELF", "N");
    }

// --- CSV first row empty
    if (ChEmpty.isSelected())
    {
      Sui.PutAppProp("SUI.CSVEMPTY", "Y");
    }
    else
    {
      Sui.PutAppProp("SUI.CSVEMPTY", "N");
    }

// --- XLS font
    Sui.PutAppProp("SUI.XLS.FONT", (String) TXLSFont.getSelectedItem());

// --- XLS integer format
    Sui.PutAppProp("SUI.XLS.INTFMT", TXLSIntFmt.getText());

// --- XLS decimal format
    Sui.PutAppProp("SUI.XLS.DECFMT", TXLSDecFmt.getText());

  }

/* *************** getChLaunchXLS (); ************** */

  private javax.swing.JCheckBox getChLaunchXLS()
  {
    ChLaunchXLS = new javax.swing.JCheckBox("Lauch XLS file");
    ChLaunchXLS.setPreferredSize(new Dimension(190,25) );
    try
    {
      // Only a stored "Y" ticks this box, after trimming. If GetAppProp returns null, trim throws
      // NullPointerException and the handler leaves the box unticked. Any other value, such as "N"
      // or "y", also leaves it unticked.
      if (Sui.GetAppProp("SUI.LAUNCHXLS").trim().equals("Y"))
      {
        ChLaunchXLS.setSelected(true);
      }
    }
    catch (NullPointerException x)
    {
      ChLaunchXLS.setSelected(false);
    }
    ChLaunchXLS.setToolTipText("Indicate if Excel is automatically launched");
    return ChLaunchXLS;
  }

/* ****************** getChDelf (); **************** */

  private javax.swing.JCheckBox getChDelf()
  {
    ChDelf = new javax.swing.JCheckBox("Delete temporary files at start up");
    ChDelf.setPreferredSize(new Dimension(190, 25));
    try
    {
      // Here a null property ticks the box, because the handler selects it, so the default is on.
      // A stored "Y" also ticks it, and any other value leaves it off.
      if (Sui.GetAppProp("SUI.DELF").trim().equals("Y"))
      {
        ChDelf.setSelected(true);
      }
    }
    catch(NullPointerException x)
    {
      ChDelf.setSelected(true);
    }
    ChDelf.setToolTipText("Delete temporary files");
    return ChDelf;
  }

/* ****************** getChEmpty () ******************** */
  private javax.swing.JCheckBox getChEmpty()
  {
    ChEmpty = new javax.swing.JCheckBox("First row empty in CSV");
    ChEmpty.setPreferredSize(new Dimension(190, 25));

    try
    {
      // The test is inverted compared with the other checkboxes: only a stored "N" unticks the
      // box. Null, or any other value such as "Y" or "X", ticks it.
      if (Sui.GetAppProp("SUI.CSVEMPTY").trim().equals("N"))
      {
        ChEmpty.setSelected(false);
      }
      else
      {
        ChEmpty.setSelected(true);
      }
    }
    catch (NullPointerException x)
    {
      ChEmpty.setSelected(true);
    }
    ChEmpty.setToolTipText("Empty firs row in CSV file");

    return ChEmpty;
  }

/* ****************** getLXLSLaunchCmd (); ****************** */
  private javax.swing.JLabel getLXLSLaunchCmd()
  {
    LXLSLaunchCmd = new javax.swing.JLabel("XLS file launch cmd:");
    LXLSLaunchCmd.setToolTipText("Native OS command to launch XLS files");
    return LXLSLaunchCmd;
  }

/* ******************* getLTmpDelCmd() ********************** */

  private javax.swing.JLabel getLTmpDelCmd()
  {
    LTmpDelCmd = new javax.swing.JLabel("Delete command:");
    LTmpDelCmd.setToolTipText("Native OS command to delete files");
    return LTmpDelCmd;
  }

/* ******************* getLDelChar () **************************** */
  private javax.swing.JLabel getLDelChar()
  {
    LDelChar = new javax.swing.JLabel("CSV delimiter char:");
    LDelChar.setToolTipText("CSV delmiter character, normally , or ;");
    return LDelChar;
  }

/* ***************** getLCDelChar () ********************** */
  private javax.swing.JLabel getLCDelChar()
  {
    LCDelChar = new javax.swing.JLabel("CSV character delimiter char:");
    LCDelChar.setToolTipText("CSV string delmiter character, normally '");
    return LCDelChar;
  }

/* **************** getLCSVFileSuff () ****************** */
  private javax.swing.JLabel getLCSVFileSuff()
  {
    LCSVFileSuff = new javax.swing.JLabel("CSV file suffix:");
    LCSVFileSuff.setToolTipText("File suffix for CSV files, normally CSV");
    return LCSVFileSuff;
  }

/* ****************** getTXLSLaunchCmd () ******************* */

  private javax.swing.JTextField getTXLSLaunchCmd()
  {
    TXLSLaunchCmd = new javax.swing.JTextField(10);
    // The second argument is passed to GetAppProp as the default text for the field.
    String x = Sui.GetAppProp("SUI.XLSLAUNCHCMD", "cmd /c start");
    TXLSLaunchCmd.setText(x);
    return TXLSLaunchCmd;
  }

/* ****************** getTTmpDelCmd () ****************** */

  private javax.swing.JTextField getTTmpDelCmd()
  {
    TTmpDelCmd = new javax.swing.JTextField(10);
    String x = Sui.GetAppProp("SUI.TMPDELCMD","cmd /c del");
    TTmpDelCmd.setText(x);
    return TTmpDelCmd;
  }

/* ************************ getTDelChar () ***************** */

  private javax.swing.JTextField getTDelChar()
  {
    TDelChar = new javax.swing.JTextField(2);
    // A comma is passed as the default field delimiter.
    String x = Sui.GetAppProp("SUI.DELCHAR",",");
    TDelChar.setText(x);
    return TDelChar;
  }

/* ************************ getTCDelChar () *************** */

  private javax.swing.JTextField getTCDelChar()
  {
    TCDelChar = new javax.swing.JTextField(2);
    // A single quote is passed as the default string delimiter.
    String x = Sui.GetAppProp("SUI.CDELCHAR","'");
    TCDelChar.setText(x);
    return TCDelChar;
  }

/* *********************** getTCSVFileSuff () ************************ */

  private javax.swing.JTextField getTCSVFileSuff()
  {
    TCSVFileSuff = new javax.swing.JTextField(3);
    // "CSV" is passed as the default file suffix.
    String x = Sui.GetAppProp("SUI.CSVFILESUFF","CSV");
    TCSVFileSuff.setText(x);
    return TCSVFileSuff;
  }

/* ************************ getTSuiEPath () ****************************** */
  private javax.swing.JTextField getTSuiEPath()
  {
    TSuiEPath = new javax.swing.JTextField(10);
    // The export path falls back to the SUI.DEFSUIPATH value. That key is looked up first and
    // passed as the default for SUI.DEFSUIEPATH; note that the two keys differ by one letter.
    String x = Sui.GetAppProp("SUI.DEFSUIPATH");
    TSuiEPath.setText(Sui.GetAppProp("SUI.DEFSUIEPATH", x));
    return TSuiEPath;
  }

/* ******************* getLSuiEPath () ******************************* */
  private javax.swing.JLabel getLSuiEPath()
  {
    LSuiEPath = new javax.swing.JLabel("Sui export data path:");
    return LSuiEPath;
  }

  /* ******************* getLXLSFont / TXLSFont ******************************* */

  private javax.swing.JLabel getLXLSFont()
  {
    LXLSFont = new javax.swing.JLabel("XLS font name:");
    LXLSFont.setToolTipText("Font used in exported Excel spreadsheet");
    return LXLSFont;
  }

  private javax.swing.JComboBox<String> getTXLSFont()
  {
    // The choices are the font families installed on the local machine.
    String[] fonts = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    TXLSFont = new javax.swing.JComboBox<>(fonts);
    // Because the box is editable, setSelectedItem below shows a saved name even when it is not in
    // the installed list, instead of leaving the selection unchanged.
    TXLSFont.setEditable(true);
    TXLSFont.setPreferredSize(new Dimension(180, 25));
    // "Courier" is passed as the default font name.
    String saved = Sui.GetAppProp("SUI.XLS.FONT", "Courier");
    TXLSFont.setSelectedItem(saved);
    TXLSFont.setToolTipText("Font family for Excel export cells");
    return TXLSFont;
  }

  /* ******************* getLXLSIntFmt / TXLSIntFmt ***************************** */

  private javax.swing.JLabel getLXLSIntFmt()
  {
    LXLSIntFmt = new javax.swing.JLabel("XLS integer format:");
    LXLSIntFmt.setToolTipText("Excel number format for integer/numeric columns");
    return LXLSIntFmt;
  }

  private javax.swing.JTextField getTXLSIntFmt()
  {
    TXLSIntFmt = new javax.swing.JTextField(10);
    // "0" is passed as the default integer format. AppPropmExp stores whatever text the field
    // holds, without checking it.
    String saved = Sui.GetAppProp("SUI.XLS.INTFMT", "0");
    TXLSIntFmt.setText(saved);
    TXLSIntFmt.setToolTipText("Excel format string for integer columns (e.g. 0, #,##0)");
    return TXLSIntFmt;
  }

  /* ******************* getLXLSDecFmt / TXLSDecFmt ***************************** */

  private javax.swing.JLabel getLXLSDecFmt()
  {
    LXLSDecFmt = new javax.swing.JLabel("XLS decimal format:");
    LXLSDecFmt.setToolTipText("Excel number format for decimal/BigDecimal columns");
    return LXLSDecFmt;
  }

  private javax.swing.JTextField getTXLSDecFmt()
  {
    TXLSDecFmt = new javax.swing.JTextField(10);
    // The default decimal format is passed as given. As with the integer format, the field text is
    // stored without checking.
    String saved = Sui.GetAppProp("SUI.XLS.DECFMT", "# ##0.000");
    TXLSDecFmt.setText(saved);
    TXLSDecFmt.setToolTipText("Excel format string for decimal columns (e.g. # ##0.000, #,##0.000)");
    return TXLSDecFmt;
  }

} // END OF PropmExp.java
