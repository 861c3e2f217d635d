/*
 * Builds the login, connection and SQL preference sections and stacks them north, centre and south
 * in QryPan. Callers display QryPan through getQryPan rather than the PropmSheet instance itself.
 * Each getter creates one widget, stores it in a field and returns it to the panel builder that
 * places it. Of these widgets, the auto-connect box, userid, password and isolation level are
 * seeded from Sui properties.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * PropmSheet SQL, Login and Connection Preferences
 */
public class PropmSheet  extends JPanel {
	private static final long serialVersionUID = 1L;
	// define local object
	public  JPanel QryPan = new JPanel();

	private JPanel      LoginPanel;
	private JPanel      ConnectionPanel;
	private JPanel      SQLPanel;			// SQL preferences

	private JCheckBox   ChSQLToUcase, ChVarSubs, ChExMarkedSqlO, ChAutoc;
	private JLabel      LUid, LPw;
	private JTextField  TUid;
	private JPasswordField   TPw;
	private JLabel      LIsoLev, LSQLDelim, LCommStrt;
	private javax.swing.JComboBox<String>    BIsoLev, UrlBox, DriverBox;
	private JLabel      LDriver;
	private JLabel      LURL;
	private JTextField  TSQLDelim, TCommStrt;

	/**
	 * Constructor for sui properties
	 */
	public PropmSheet() {

		// create panel and add sub panels
		QryPan.setLayout(new BorderLayout());
		// insert panel at top
		QryPan.add("North", getLoginPanel());

		QryPan.add("Center", getConnectionPanel());
		
		// insert panel at below
		QryPan.add("South", getSQLPanel());

	} // PropmSheet

	/**
	 * Return the panel to be displayed
	 * @return QryPan
	 */
	public JPanel getQryPan() {
		return QryPan;
	}

	/**
	 * @return panel to display login preferences.
	 */
	private JPanel  getLoginPanel() {
		// Create panel
		LoginPanel = new JPanel(new   GridBagLayout());
		// As in the other two builders, gb replaces the layout given to the JPanel constructor and
		// receives the constraints, and the same gbc is reused because each add takes a copy.
		GridBagLayout gb   = new   GridBagLayout (); 
		GridBagConstraints gbc = new   GridBagConstraints();
		
		// set panel to use default layout manager
		LoginPanel.setLayout(gb);

		// Row 0 holds the userid label and field; row 1 holds the password label and field with
		// the auto-connect box in a third column, so column 2 is used only in that row.
		gbc.anchor    = GridBagConstraints.NORTHWEST;
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		LoginPanel.add(getLUid(), gbc);		
		gbc.gridx      = 1;
		gbc.gridy      = 0;
		LoginPanel.add(getTUid(), gbc);		
		gbc.gridx      = 0;
		gbc.gridy      = 1;
		LoginPanel.add(getLPw(), gbc);		
		gbc.gridx      = 1;
		gbc.gridy      = 1;
		LoginPanel.add(getTPw(), gbc);		
		gbc.gridx      = 2;
		gbc.gridy      = 1;
		LoginPanel.add(getChAutoc(), gbc);		

		// set titled border
		LoginPanel.setBorder(BorderFactory.createTitledBorder("Login StartUp Preferences"));

		// return panel
		return LoginPanel;
	}

	/**
	 * @return panel to display Connection Preferences.
	 */
	private JPanel  getConnectionPanel() {
		// Create panel
		ConnectionPanel = new JPanel(new   GridBagLayout());
		GridBagLayout gb   = new   GridBagLayout (); 
		GridBagConstraints gbc = new   GridBagConstraints();
		
		// set panel to use default layout manager
		ConnectionPanel.setLayout(gb);

		// All four widgets sit on row 0 in columns 0 to 3, each label just before its combo:
		// driver first, then URL.
		gbc.anchor    = GridBagConstraints.NORTHWEST;
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		ConnectionPanel.add(getLDriver(), gbc);		
		gbc.gridx      = 1;
		gbc.gridy      = 0;
		ConnectionPanel.add(getDriverBox(), gbc);		
		gbc.gridx      = 2;
		gbc.gridy      = 0;
		ConnectionPanel.add(getLURL(), gbc);		
		gbc.gridx      = 3;
		gbc.gridy      = 0;
		ConnectionPanel.add(getURLBox(), gbc);		

		// set titled border
		ConnectionPanel.setBorder(BorderFactory.createTitledBorder("Connection Preferences"));

		// return panel
		return ConnectionPanel;
	}

	private JPanel getSQLPanel() {

		// Create panel
		SQLPanel = new JPanel(new   GridBagLayout());
		GridBagLayout gb   = new   GridBagLayout (); 
		GridBagConstraints gbc = new   GridBagConstraints();

		// set panel to use default layout manager
		SQLPanel.setLayout(gb);

		// Two checkboxes share row 0 and the selected-SQL box is alone in row 1; rows 2 to 4 pair
		// a label in column 0 with the isolation combo, delimiter field or comment-start field in
		// column 1, all left-aligned.
		gbc.anchor    = GridBagConstraints.WEST;
		gbc.insets      = new Insets(0, 0, 0, 0);
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		SQLPanel.add(getChSQLToUcase(), gbc);		
		gbc.gridx      = 1;
		gbc.gridy      = 0;
		SQLPanel.add(getChVarSubs(), gbc);	
		gbc.gridx      = 0;
		gbc.gridy      = 1;
		SQLPanel.add(getChExMarkedSqlO(), gbc);		
		gbc.gridx      = 0;
		gbc.gridy      = 2;
		SQLPanel.add(getLIsoLev(), gbc);	
		gbc.gridx      = 1;
		gbc.gridy      = 2;
		SQLPanel.add(getBIsoLev(), gbc);
		gbc.gridx      = 0;
		gbc.gridy      = 3;
		SQLPanel.add(getLSQLDelim(), gbc);	
		gbc.gridx      = 1;
		gbc.gridy      = 3;
		SQLPanel.add(getTSQLDelim(), gbc);
		gbc.gridx      = 0;
		gbc.gridy      = 4;
		SQLPanel.add(getLCommStrt(), gbc);	
		gbc.gridx      = 1;
		gbc.gridy      = 4;
		SQLPanel.add(getTCommStrt(), gbc);

		// set titled border
		SQLPanel.setBorder(BorderFactory.createTitledBorder("SQL Preferences"));

		// return panel
		return SQLPanel;
	}

	/**
	 * Auto connect checkbox.
	 * uses Sui property 'SUI.AUTOC' with Y or N
	 * @return ChAutoc
	 */
	private JCheckBox getChAutoc() {
		ChAutoc = new JCheckBox("Auto connect");
		// Plain at 10 points, the font the labels and checkboxes in this class share.
		ChAutoc.setFont(new   Font("Dialog", Font.PLAIN, 10));
		ChAutoc.setPreferredSize(new Dimension(90, 25));
		try { 
			// A null lookup makes trim throw, and the catch turns that into an unchecked box; only
			// a trimmed Y checks it.
			if (Sui.GetAppProp("SUI.AUTOC").trim().equals("Y")) {
				ChAutoc.setSelected(true);
			}
		} catch (NullPointerException x) {
			ChAutoc.setSelected(false);
		}
		return ChAutoc;	
	}

	/**
	 * Return TUid if blank return system username(user.name)
	 * @return TUid
	 */
	private JTextField  getTUid() {
		// The 70-column hint has no visible effect, because the fixed 90 by 20 pixel size set
		// below decides the field's size.
		TUid = new JTextField(70);
		String ui = Sui.GetAppProp("SUI.USERID","");
		// An empty stored userid, or one equal to the fixed string compared here, is replaced by
		// the user.name system property, or by an empty string if that property is absent.
		if ((ui.equals(""))||("sxxxxx".equals(ui))) {		
			ui = System.getProperty("user.name", "");
		}
		TUid.setText(ui);
		// Setting minimum, maximum and preferred to the same size stops GridBagLayout from
		// shrinking the field to its minimum when space is short; the password and the two small
		// SQL fields do the same.
		TUid.setMinimumSize(new Dimension(90,20));
		TUid.setMaximumSize(new Dimension(90,20));
		TUid.setPreferredSize(new Dimension(90,20));
		return TUid;		
	}

	
	/**
	 * Return TPw password field with fixed size
	 * @return TPw
	 */
	private JPasswordField  getTPw() {
		TPw = new JPasswordField(8);
		// The stored value is loaded into the field, so a saved password appears pre-filled.
		TPw.setText(Sui.GetAppProp("SUI.PW", ""));
		TPw.setMinimumSize(new Dimension(90,20));
		TPw.setMaximumSize(new Dimension(90,20));
		TPw.setPreferredSize(new Dimension(90,20));
		return TPw;		
	}

	/**
	 * Return LUid label for userid
	 * @return LUid
	 */
	private JLabel  getLUid() {
		LUid   = new JLabel("Userid:               ");
		LUid.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LUid;
	}

	/**
	 * Return LPw label for password
	 * @return LPw
	 */
	private JLabel  getLPw() {
		LPw   = new JLabel("Password:              ");
		LPw.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LPw;
	}

	/**
	 * Check for UCASE SQL
	 * @return ChSQLToUcase
	 */
	private JCheckBox getChSQLToUcase() {
		ChSQLToUcase =  new  JCheckBox("SQL to upper case");
		ChSQLToUcase.setFont(new   Font("Dialog", Font.PLAIN, 10));
		ChSQLToUcase.setPreferredSize(new Dimension(190, 25));
		return ChSQLToUcase;
	}

	/**
	 * @return ChVarSubs Sql variable substitution
	 */
	private JCheckBox  getChVarSubs() {
		ChVarSubs = new  JCheckBox("Variable Substitution");
		ChVarSubs.setFont(new   Font("Dialog", Font.PLAIN, 10));
		ChVarSubs.setPreferredSize(new Dimension(190, 25));
		return ChVarSubs;      
	}  // getChVarSubs

	/**
	 * @return ChExMarkedSqlO Execute marked sql only checkbox
	 */
	private JCheckBox  getChExMarkedSqlO() {
		ChExMarkedSqlO =  new  JCheckBox("Selected SQL only");
		ChExMarkedSqlO.setFont(new   Font("Dialog", Font.PLAIN, 10));
		ChExMarkedSqlO.setPreferredSize(new Dimension(190, 25));
		return ChExMarkedSqlO;
	}  // getChExMarkedSqlO

	/**
	 * @return TSQLDelim 
	 */
	private JTextField  getTSQLDelim() {
		// Four columns are suggested, but the fixed 30-pixel width set next decides the space
		// actually given.
		TSQLDelim = new JTextField(4);
		TSQLDelim.setMinimumSize(new Dimension(30,20));
		TSQLDelim.setMaximumSize(new Dimension(30,20));
		TSQLDelim.setPreferredSize(new Dimension(30,20));

		return TSQLDelim;		
	} // getTSQLDelim

	/**
	 * @return TCommStrt start of sql comments
	 */
	private JTextField  getTCommStrt() {
		TCommStrt = new JTextField(4);
		TCommStrt.setMinimumSize(new Dimension(30,20));
		TCommStrt.setMaximumSize(new Dimension(30,20));
		TCommStrt.setPreferredSize(new Dimension(30,20));
		return TCommStrt;
	} // getTCommStrt 
	
	/**
	 * @return LIsoLev Isolation level
	 */
	private JLabel  getLIsoLev() {
		LIsoLev = new JLabel("Isolation level:");
		LIsoLev.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LIsoLev;
	}  // getLIsoLev
	
	/**
	 * isolation level for listbox
	 * @return BIsoLev
	 */
	private javax.swing.JComboBox<String> getBIsoLev() {
		BIsoLev = new javax.swing.JComboBox<String>();
		BIsoLev.addItem("None");
		BIsoLev.addItem("Uncommitted read");
		BIsoLev.addItem("Committed read");
		BIsoLev.addItem("Repeatable read");
		BIsoLev.addItem("Serializable txn");
		BIsoLev.setSelectedIndex(0);
		
		String tStr = Sui.GetAppProp("SUI.ISOLEV", "None");
		// The bound 5 matches the number of items added above, so adding a level needs both a new
		// addItem and a larger bound. When no item equals the stored text, index 0, None, stays
		// selected.
		for (int j = 0 ; j < 5 ; j++)
			if (BIsoLev.getItemAt(j).equals(tStr))
				BIsoLev.setSelectedIndex(j);

		return BIsoLev;		
	}


	/**
	 * Return driver box, default driver <="None"
	 * @return DriverBox
	 */
	private javax.swing.JComboBox<String> getDriverBox() {

		// Holds only the None entry, so within this class None is always the selection.
		DriverBox = new javax.swing.JComboBox<String>();
		// default first selection to None
		DriverBox.addItem("None");

		return DriverBox;		
	}

	/**
	 * Label for Driver JBox
	 * @return LDriver
	 */
	private JLabel  getLDriver() {
		LDriver  = new JLabel("   Driver :");
		LDriver.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LDriver;
	} // getLDriver

	/**
	 * return LURL label for URL JBox
	 * @return LURL
	 */
	private JLabel  getLURL() {
		LURL  = new JLabel("  URL:");
		LURL.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LURL;
	}

	/**
	 * Return box for the URL, default "None"
	 * @return UrlBox
	 */
	private javax.swing.JComboBox<String> getURLBox() {

		// Like the driver box, starts with None as its only entry, which is therefore the one
		// selected.
		UrlBox = new javax.swing.JComboBox<String>();
		// default first selection to None
		UrlBox.addItem("None");

		return UrlBox;		
	}

	/**
	 * @return  LSQLDelim
	 */
	private JLabel  getLSQLDelim() {	
	    LSQLDelim = new JLabel("SQL delimeter:");
		LSQLDelim.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LSQLDelim;
	}

	/**
	 * @return LCommStrt start of sql comments
	 */ 
	private JLabel  getLCommStrt() {
		LCommStrt = new JLabel("SQL comment start:");
		LCommStrt.setFont(new   Font("Dialog", Font.PLAIN, 10));
		return LCommStrt;
	}
		
} // end PropmSheet
