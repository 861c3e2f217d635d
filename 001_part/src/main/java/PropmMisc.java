/*
 * Builds a two-section preferences page and writes its settings back as application properties.
 * The constructor assembles MiscPan rather than the instance itself, with the checkbox grid in the
 * north and the path and look-and-feel rows in the centre, so callers display getMiscPan(). Each
 * getter creates a widget, stores it in a field and seeds it from a Sui property. AppPropmMisc
 * later reads those same fields and stores Y or N flags plus the path text and look-and-feel name,
 * so it only works after the constructor has built every widget.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * This panel manages the user startup preferences
 */
public class PropmMisc extends JPanel  {
	private static final long serialVersionUID = 1L;
	
	boolean fComponentsAdjusted = false;
	private JCheckBox ChTbFilter;
	private JCheckBox ChScList;
	private JCheckBox ChPWBlank;
	private JCheckBox ChFastConn;
	private JCheckBox ChLongQryWarn;
	private JCheckBox ChDrawToSQLBox;
	private JCheckBox ChQRepTabbed;
	
	private javax.swing.JComboBox<String> BLF;
	private JTextField   TSuiPath;
	private JLabel       LSuiPath;
	private JLabel       LLF;
	
	private JPanel MiscPanel;
	public JPanel MiscPan;    
	private JPanel MiPanel;
	private int AltKey;       // alt combination to add to title
	
	protected GetImageIcon I        = new GetImageIcon();

	/**
	 * Starts as an empty icon and is replaced in the constructor before getMiscPanel runs, which
	 * matters because the browse button takes its icon when it is first created there.
	 */
	protected ImageIcon leftI       = new ImageIcon();
	private JButton       BU_Left;
	
	public PropmMisc() {
		MiscPan     = new JPanel();
		// load images
		leftI = I.GetImageIcon("imgs/open.png");				
		
		// create panel and add sub panels
		MiscPan.setLayout(new BorderLayout());

		// insert panel at top
		MiscPan.add("North", getMiscPanel());
		// insert panel at below
		MiscPan.add("Center",getMiPanel());	
	}

	/**
	 * Return the panel to be displayed
	 * @return MiscPan
	 */
	public JPanel getMiscPan() {
		return MiscPan;
	}

	/**
	 * Lays out the seven flag checkboxes in a two-column grid, row by row: table filter and schema
	 * list in row 0, password blank and fast connection in row 1, long query warning and draw to
	 * SQLBox in row 2, with tabbed results alone at (0,3). It also wires the directory chooser to
	 * the browse button, which getMiPanel then places in the other section.
	 */
	private JPanel getMiscPanel() {
		// Create panel
		MiscPanel = new JPanel(new GridBagLayout());
		// The constraints below go to gb, which replaces the layout passed to the JPanel
		// constructor; one gbc is reused because GridBagLayout copies it on each add, and EAST
		// anchoring carries over to every cell.
		GridBagLayout gb   = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		
		// set panel to use default layout manager
		MiscPanel.setLayout(gb);

		gbc.anchor     = GridBagConstraints.EAST;		
		gbc.insets     = new Insets(0, 0, 0, 0);
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		// Add checkbox
		MiscPanel.add(getChTbFilter(), gbc);
		
		gbc.gridx      = 1;
		gbc.gridy      = 0;
		// Add checkbox
		MiscPanel.add(getChScList(), gbc);
		
		gbc.gridx      = 0;
		gbc.gridy      = 1;
		// Add checkbox
		MiscPanel.add(getChPWBlank(), gbc);
		
		gbc.gridx      = 1;
		gbc.gridy      = 1;
		// Add checkbox
		MiscPanel.add(getChFastConn(), gbc);	
		
		gbc.gridx      = 0;
		gbc.gridy      = 2;
		// Add checkbox
		MiscPanel.add(getChLongQryWarn(), gbc);
		gbc.gridx      = 1;
		gbc.gridy      = 2;
		MiscPanel.add(getChDrawToSQLBox(), gbc);

		gbc.gridx      = 0;
		gbc.gridy      = 3;
		MiscPanel.add(getChQRepTabbed(), gbc);
		
		// set titled border
		if (AltKey == 0) {
			// Leave title as is
			MiscPanel.setBorder(BorderFactory
					.createTitledBorder("Misc. Preferences"));
		} else {
			// Append to title -Alt-+AltKey+
			MiscPanel.setBorder(BorderFactory
					.createTitledBorder("Misc. Preferences" + " -Alt-"
							+ AltKey + "-key"));
		}

		// File select dialog
		getBU_Left().addActionListener(new ActionListener() {
			/**
			 * invoke file choose to select sui path
			 * @param e
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser fd;   // file chooser dialog

				// The handler writes to TSuiPath, which getMiPanel creates after this panel is
				// built; this works because the handler runs only on a click, after the
				// constructor has finished.
				fd = new JFileChooser(Sui.GetDefPath());
				// Only folders can be picked and the all-files filter is removed, so an approved
				// choice is a directory whose path string replaces the field text; cancelling
				// leaves the field unchanged.
				fd.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fd.setAcceptAllFileFilterUsed(false);
				// Show the file chooser. 
				int rc = fd.showOpenDialog(null); 
				// If the user selected a file.
				if (rc == JFileChooser.APPROVE_OPTION) {
				   String fi = fd.getSelectedFile().toString(); 
				   // place chosen file in box
				   TSuiPath.setText(fi);
				}
			}
		});
		// return panel
		return MiscPanel;
	} // getMiscPanel

	/**
	 * Check the Sys/Misc panel boxes and update Sui properties
	 */
	public void  AppPropmMisc() {

		// Every flag is written explicitly as Y or N, so unchecking a box overwrites an earlier Y
		// rather than leaving it in place.
		if (ChTbFilter.isSelected()) {
			Sui.PutAppProp("SUI.TBFILTER", "Y");
		}
		else {
			Sui.PutAppProp("SUI.TBFILTER", "N");
		}

		if (ChScList.isSelected()) {
			Sui.PutAppProp("SUI.SCHEMALIST", "Y");
		}
		else {
			Sui.PutAppProp("SUI.SCHEMALIST", "N");
		}
		
		if (ChPWBlank.isSelected()) {
			Sui.PutAppProp("SUI.SETPWBLANK", "Y");
		}
		else {
			Sui.PutAppProp("SUI.SETPWBLANK", "N");
		}
		
		if (ChFastConn.isSelected()) {
			Sui.PutAppProp("SUI.FASTCONN", "Y");
		}
		else {
			Sui.PutAppProp("SUI.FASTCONN", "N");
		}
		
		if (ChLongQryWarn.isSelected()) {
			Sui.PutAppProp("SUI.LONGQRYWARN", "Y");
		}
		else {
			Sui.PutAppProp("SUI.LONGQRYWARN", "N");
		}
		// Draw-to-SQLBox toggle
		if (ChDrawToSQLBox.isSelected()) {
			Sui.PutAppProp("SUI.DRAW.SQLBOX", "Y");
		}
		else {
			Sui.PutAppProp("SUI.DRAW.SQLBOX", "N");
		}
		// Query results presentation mode
		if (ChQRepTabbed.isSelected()) {
			Sui.PutAppProp("SUI.QREP.TABBED", "Y");
		}
		else {
			Sui.PutAppProp("SUI.QREP.TABBED", "N");
		}
		
		// The path text is stored exactly as it stands, including an empty string.
		Sui.PutAppProp("SUI.DEFSUIPATH", TSuiPath.getText());
		
		// The cast holds because getBLF only ever adds look-and-feel name strings to BLF.
		Sui.PutAppProp("SUI.LF", (String)BLF.getSelectedItem());
	} // AppPropmMisc

	/**
	 * Checkbox for table filter
	 * @return ChTbFilter
	 */
	private JCheckBox  getChTbFilter() {
		ChTbFilter = new JCheckBox("Table filter");
		ChTbFilter.setPreferredSize(new Dimension(190, 25));

		try { 
			// If the lookup yields null, trim throws and the catch leaves the box unchecked; any
			// trimmed value other than Y also leaves it off. The next three getters follow the
			// same pattern.
			if (Sui.GetAppProp("SUI.TBFILTER").trim().equals("Y")) {
				ChTbFilter.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChTbFilter.setSelected(false);
		}
		return ChTbFilter;
	}

	/**
	 * Schema list check set to true if property set
	 * @return ChScList
	 */
	private JCheckBox  getChScList() {
		ChScList = new JCheckBox("Schema list");
		ChScList.setPreferredSize(new Dimension(190, 25));

		try { 
			if (Sui.GetAppProp("SUI.SCHEMALIST").trim().equals("Y")) {
				ChScList.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChScList.setSelected(false);
		}
		return ChScList;
	}

	/**
	 * Set PW blank if not connected
	 * @return ChPWBlank
	 */
	private JCheckBox  getChPWBlank() {
		ChPWBlank = new JCheckBox("Set PW Blank if not connected");
		ChPWBlank.setPreferredSize(new Dimension(190, 25));

		try { 
			if (Sui.GetAppProp("SUI.SETPWBLANK").trim().equals("Y")) {
				ChPWBlank.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChPWBlank.setSelected(false);
		}
		return ChPWBlank;
	}
	/**
	 * Enable fast connection
	 * @return ChFastConn
	 */
	private JCheckBox  getChFastConn() {
		ChFastConn = new JCheckBox("Enable fast connection");
		ChFastConn.setPreferredSize(new Dimension(190, 25));

		try { 
			if (Sui.GetAppProp("SUI.FASTCONN").trim().equals("Y")) {
				ChFastConn.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChFastConn.setSelected(false);
		}
		return ChFastConn;
	}

	/**
	 * When set this flag issues a warning for long running queries
	 * @return ChLongQryWarn
	 */
	private JCheckBox  getChLongQryWarn() {
		ChLongQryWarn = new JCheckBox("Long running query warning");
		ChLongQryWarn.setPreferredSize(new Dimension(190, 25));

		try { 
			// Unlike the flags above, this one defaults to on: the lookup passes Y as its second
			// argument, and if the result is still null the catch checks the box as well.
			if (Sui.GetAppProp("SUI.LONGQRYWARN", "Y").trim().equals("Y")) {
				ChLongQryWarn.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChLongQryWarn.setSelected(true);     // default
		}
		return ChLongQryWarn;
	}
	/**
	 * Draw SQL to SQLBox: when set, Draw Insert/Draw SP/Build SQL open in
	 * a new SQLBox instead of copying to clipboard.
	 * @return ChDrawToSQLBox
	 */
	private JCheckBox  getChDrawToSQLBox() {
		ChDrawToSQLBox = new JCheckBox("Draw SQL to SQLBox");
		ChDrawToSQLBox.setToolTipText("When checked: Draw Insert, Draw SP and Build SQL open in a new SQLBox instead of copying to clipboard");
		ChDrawToSQLBox.setPreferredSize(new Dimension(190, 25));

		try { 
			// Passing N here and unchecking in the catch make this flag default to off, as the
			// tabbed-results getter below also does.
			if (Sui.GetAppProp("SUI.DRAW.SQLBOX", "N").trim().equals("Y")) {
				ChDrawToSQLBox.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChDrawToSQLBox.setSelected(false);	// default: off
		}
		return ChDrawToSQLBox;
	}

	/**
	 * SQL query results: when set, new query results open inside the Result
	 * Tabs window instead of free-floating windows.
	 * @return ChQRepTabbed
	 */
	private JCheckBox  getChQRepTabbed() {
		ChQRepTabbed = new JCheckBox("Open results in tabbed view");
		ChQRepTabbed.setToolTipText("When checked: new query results open inside the Result Tabs window instead of free-floating windows");
		ChQRepTabbed.setPreferredSize(new Dimension(190, 25));

		try { 
			if (Sui.GetAppProp("SUI.QREP.TABBED", "N").trim().equals("Y")) {
				ChQRepTabbed.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChQRepTabbed.setSelected(false);	// default: off
		}
		return ChQRepTabbed;
	}

	/**
	 * Builds a two-row grid anchored top-left: the path label, text field and browse button across
	 * row 0, and the look-and-feel label and combo across row 1.
	 */
	private  JPanel getMiPanel() {
		// Create panel
		MiPanel = new JPanel(new   GridBagLayout());
		GridBagLayout gb   = new   GridBagLayout (); 
		GridBagConstraints gbc = new   GridBagConstraints();		
		// set panel to use default layout manager
		MiPanel.setLayout(gb);
		gbc.anchor    = GridBagConstraints.NORTHWEST;
		gbc.gridx       = 0;
		gbc.gridy       = 0;
		MiPanel.add(getLSuiPath(), gbc);		
		gbc.gridx       = 1;
		gbc.gridy       = 0;
		MiPanel.add(getTSuiPath(), gbc);	
		gbc.gridx       = 2;
		gbc.gridy       = 0;
		// getBU_Left returns the instance already created and given its listener in getMiscPanel,
		// so the button placed here opens the chooser.
		MiPanel.add(getBU_Left(),gbc);		

		gbc.gridx       = 0;
		gbc.gridy       = 1;
		MiPanel.add(getLLF(), gbc);		
		gbc.gridx       = 1;
		gbc.gridy       = 1;
		MiPanel.add(getBLF(), gbc);

		// set titled border
		MiPanel.setBorder(BorderFactory.createTitledBorder("Misc Startup Preferences"));

		// return panel
		return MiPanel;		
	} // getMiPanel

	private JTextField getTSuiPath() {
		TSuiPath = new JTextField(20);
		// Starts with the stored path; the chooser or the user edits it, and AppPropmMisc saves
		// whatever text it then holds.
		TSuiPath.setText(Sui.GetAppProp("SUI.DEFSUIPATH"));
		return TSuiPath;		
	}

	private JLabel  getLSuiPath() {
		LSuiPath   = new JLabel("Sui data path:               ");
		return LSuiPath;
	}

	/**
	 * Return Look and feel label
	 * @return LLF
	 */
	private JLabel  getLLF() {
		LLF   = new JLabel("Look and feel:               ");
		return LLF;
	}

	/**
	 * Return Look and feel box
	 * @return BLF
	 */
	private javax.swing.JComboBox<String> getBLF() {
		BLF = new javax.swing.JComboBox<String>();

		// lf1 is compared with each installed look-and-feel name. If several match, the last one
		// stays selected; if none match, the combo keeps its first added entry, which JComboBox
		// selects automatically.
		String lf1 = Sui.GetAppProp("SUI.LF", "Metal");
		if (lf1 == null)
			lf1 = "";

		UIManager.LookAndFeelInfo[] Lfa = UIManager.getInstalledLookAndFeels();
		for (int i = 0; i < Lfa.length; i++) {
			BLF.addItem(Lfa[i].getName());
			if (Lfa[i].getName().equals(lf1))
				BLF.setSelectedIndex(i);
		}

		return BLF;
	}


	private JButton getBU_Left()
	{
		// Created once and reused, because both panel builders call this getter and must share one
		// button.
		if (BU_Left == null)
		{
			BU_Left = new JButton(leftI);
			BU_Left.setPreferredSize(new Dimension(25, 25));
			BU_Left.setToolTipText("Add selected classpath");
		}

		return BU_Left;
	}


} // end PropmMisc
