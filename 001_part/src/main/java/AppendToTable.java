/*
 * Shows a window that collects a target database connection, schema, table and row limit for
 * appending a query's result rows to a table. The driver and URL boxes are filled from numbered
 * connection profiles and saved lists in Sui's connection properties, and the fields are preset
 * from earlier runs. Picking a URL refills the userid and password. On OK every value is written
 * to Sui temporary properties, a RunDerby thread is started with the query, and the window closes.
 * Cancel only closes it.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * All fields below are assigned while the constructor runs DoRest, so they are non-null once
 * construction returns.
 */
class AppendToTable extends JFrame {

	private static final long serialVersionUID = 1L;

	boolean fComponentsAdjusted = false;
	
	// Derby ResultSet append Panel

	private JButton BU_OK, BU_Cancel;

	private final JLabel L_Driver = new JLabel("Target Database Driver   ");
	private final JLabel L_URL = new JLabel("Target Database URL      ");
	private final JLabel L_Userid = new JLabel("Target Database Userid   ");
	private final JLabel L_PW = new JLabel("Target Database Password ");
	private final JLabel L_Table = new JLabel("Target Table Name        ");
	private final JLabel L_Schema = new JLabel("Target Table Schema      ");
    private final JLabel L_MaxRows = new JLabel("Max rows to insert       ");
	
	private javax.swing.JComboBox<Object> B_Driver;
	private javax.swing.JComboBox<Object> B_URL;
	private JTextField T_Userid;
	private JPasswordField T_PW;
	private JTextField T_Table;
	private JTextField T_Schema;
	private NumericTextField T_MaxRows;

	/**
	 * Kept unchanged and handed to the RunDerby thread when OK is pressed; this window never runs
	 * it.
	 */
	private final String Query;

	AppendToTable (String q) {
		super("Append resultset to a table");
	    Query = q;
		DoRest();
	 }
	
    private void DoRest() {
	
		Container cont = getContentPane();     
		cont.setLayout(new BorderLayout());
		setResizable(false);
		
        JPanel appendPan = new JPanel();
       	appendPan.setLayout(new BorderLayout());
        appendPan.add("North", getCopyPan());
        appendPan.add("Center", getOptPan());
        appendPan.add("South", getButtPanel());
    	cont.add(appendPan);
       
		 // RunDerby's constructor gets only the query, so the other settings are stored as
		 // temporary properties before the thread starts. DERAPP and DERDDL are always Y and N on
		 // this path. DERMR takes the max-rows text exactly as typed.
		 getBU_OK().addActionListener(
				e -> {
						Sui.PutTmpProp("DERDRIV", (String) B_Driver.getSelectedItem());
						Sui.PutTmpProp("DERURL", (String) B_URL.getSelectedItem());
						Sui.PutTmpProp("DERUSER", T_Userid.getText());
						Sui.PutTmpProp("DERPW", T_PW.getText());
						Sui.PutTmpProp("DERTB", T_Table.getText());
						Sui.PutTmpProp("DERSC", T_Schema.getText());
						Sui.PutTmpProp("DERAPP", "Y");
						Sui.PutTmpProp("DERDDL", "N");
						Sui.PutTmpProp("DERMR", T_MaxRows.getText());			  	
						Thread r = new Thread(new RunDerby(Query));
						// The window is disposed at once and does not wait for the thread.
						r.setPriority(Thread.MIN_PRIORITY);
						r.start();
						dispose();	
				}
		  		);		 	
	  
		 getBU_Cancel().addActionListener(
			e -> dispose()
		  		);
		  		
	}
     
	private JPanel getCopyPan() {

		// The layout given to the constructor is replaced by gb on the next lines; every add below
		// uses gbc.
		JPanel copyPan = new JPanel(new GridBagLayout());
		
		GridBagLayout   gb = new GridBagLayout();
		GridBagConstraints gbc =  new GridBagConstraints();
		copyPan.setLayout(gb);
		  
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets   = new Insets (1, 1, 1, 1);

		gbc.gridx  = 0; gbc.gridy  = 0; copyPan.add(L_Driver, gbc);
		gbc.gridx  = 1; gbc.gridy  = 0; copyPan.add(getBDriver(), gbc);        
			
		gbc.gridx  = 0; gbc.gridy  = 1; copyPan.add(L_URL, gbc);
		// Row order matters. getBURL must run before getTPW, which reads B_URL's selection.
		// getTUserid must also run before getTPW, because fillCredentialsForUrl returns early
		// while T_Userid is null.
		gbc.gridx  = 1; gbc.gridy  = 1; copyPan.add(getBURL(), gbc);     
			
		gbc.gridx  = 0; gbc.gridy  = 2; copyPan.add(L_Userid, gbc);
		gbc.gridx  = 1; gbc.gridy  = 2; copyPan.add(getTUserid(), gbc);
			
		gbc.gridx  = 0; gbc.gridy  = 3; copyPan.add(L_PW, gbc);
		gbc.gridx  = 1; gbc.gridy  = 3; copyPan.add(getTPW(), gbc);  
			
		gbc.gridx  = 0; gbc.gridy  = 4; copyPan.add(L_Schema, gbc);
		gbc.gridx  = 1; gbc.gridy  = 4; copyPan.add(getTSchema(), gbc);
 
		gbc.gridx  = 0; gbc.gridy  = 5; copyPan.add(L_Table, gbc);
		gbc.gridx  = 1; gbc.gridy  = 5; copyPan.add(getTTable(), gbc);
	       
		copyPan.setBorder(BorderFactory.createTitledBorder("Database options, Target database"));   		
		return copyPan;    		
	}
     
	private JPanel getOptPan() {
	
		JPanel optPan = new JPanel(new GridBagLayout());
		
		GridBagLayout   gb = new GridBagLayout();
		GridBagConstraints gbc =  new GridBagConstraints();
		optPan.setLayout(gb);
		  
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets   = new Insets (0, 0, 0, 0);
			  
		gbc.gridx  = 0; gbc.gridy  = 0; optPan.add(L_MaxRows, gbc);
		gbc.gridx  = 1; gbc.gridy  = 0; optPan.add(getTMaxRows(), gbc);
			       
		optPan.setBorder(BorderFactory.createTitledBorder("Append Options"));   		
		return optPan;    		
	}
     
	private JPanel getButtPanel() {
			  
		JPanel buttPanel = new JPanel(new GridBagLayout());
		  
		GridBagLayout   gb = new GridBagLayout();
		GridBagConstraints gbc =  new GridBagConstraints();
		buttPanel.setLayout(gb);
		  
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets.left    = 12;
		gbc.insets.right   = 12;
		gbc.insets.bottom  = 6;
		gbc.insets.top     = 6;
		  
		gbc.gridx  = 0;
		gbc.gridy  = 0;
		buttPanel.add(getBU_OK(), gbc);
		  
		// gridx ends at 2, so Cancel sits in column 2 and column 1 stays empty.
		gbc.gridx  = 1;
		gbc.gridy  = 0;
		gbc.gridx  = 2;
		buttPanel.add(getBU_Cancel(), gbc);
		  
		return buttPanel;
		  
	} 
 
	/**
	 * Walks profile aliases SUI.CONN.ALIAS.1, .2, … until one is missing, taking each alias's
	 * DRIVER entry. A LinkedHashSet keeps first-seen order and drops duplicates.
	 */
	private javax.swing.JComboBox<Object> getBDriver() {
	
		B_Driver = new javax.swing.JComboBox<>();
		B_Driver.setFont(new Font("Dialog", Font.PLAIN, 10));
		B_Driver.setPreferredSize(new Dimension(190, 25));
        java.util.LinkedHashSet<String> seenDrv = new java.util.LinkedHashSet<>();
		int j = 1;
		while (true) {
			String A = Sui.GetConnProp("SUI.CONN.ALIAS." + j, null);
			if (A == null) break;
			String Drv = Sui.GetConnProp("SUI.CONN." + A + ".DRIVER", null);
            // Blank values and the literal text "null" are skipped. The box becomes editable only
            // once an item is added, so with no drivers at all it stays non-editable.
            if (Drv != null && !Drv.trim().isEmpty() && !Drv.equals("null") && seenDrv.add(Drv)) {
                B_Driver.addItem(Drv);
                B_Driver.setEditable(true);
            }
	        j++;
		}

		// Add previously saved drivers not already listed
		int j1 = 0;
		while (true) {
			String TDriv = Sui.GetConnProp("SUI.DBDRIVER." + j1, "");
			// Saved drivers are read from index 0. Reading stops at the first blank entry or after
			// 25 entries; if .0 and .1 are set and .2 is empty, two entries are considered.
			if (TDriv == null || j1 == 25) break;
			if (TDriv.trim().equals("")) break;
            if (seenDrv.add(TDriv)) {
                B_Driver.addItem(TDriv);
                B_Driver.setEditable(true);
            }
			j1++;
		}
        // Preselect last used driver if available
        String lastDrv = Sui.GetTmpProp("DERDRIV", "");
        if (!lastDrv.isEmpty()) {
            // An editable box accepts a value that is not in its list. A non-editable box ignores
            // a value it does not contain.
            B_Driver.setSelectedItem(lastDrv);
        }
		return B_Driver;
	}
	
	/**
	 * Filled the same way as the driver box: profile URLs first, then up to 25 saved
	 * SUI.JDBCURL.0.N entries, with duplicates dropped.
	 */
	private javax.swing.JComboBox<Object> getBURL() {
   
		B_URL = new javax.swing.JComboBox<>();
		B_URL.setFont(new Font("Dialog", Font.PLAIN, 10));
		B_URL.setPreferredSize(new Dimension(190, 25));
	
        // Prefill from multiple connection profiles (SUI.CONN.ALIAS.N)
        java.util.LinkedHashSet<String> seenUrl = new java.util.LinkedHashSet<>();
        int j = 1;
        while (true) {
            String A = Sui.GetConnProp("SUI.CONN.ALIAS." + j, null);
            if (A == null) break;
            String TURL = Sui.GetConnProp("SUI.CONN." + A + ".URL", null);
            if (TURL != null && !TURL.trim().isEmpty() && !TURL.equals("null")) {
                if (seenUrl.add(TURL)) B_URL.addItem(TURL);
            }
            j++;
        }
        // Add previously saved JDBC URLs not already listed
		int j1 = 0;
		while (true) {
			String TURL = Sui.GetConnProp("SUI.JDBCURL.0." + j1, "");
			if (TURL == null || j1 == 25) break;
			if (TURL.trim().equals("")) break;
            if (seenUrl.add(TURL)) B_URL.addItem(TURL);
			j1++;
		}
		// Always editable, unlike the driver box, so a new URL can be typed even when the list is
		// empty.
		B_URL.setEditable(true);

        // Preselect last used URL if available
        String lastUrl = Sui.GetTmpProp("DERURL", "");
        if (!lastUrl.isEmpty()) {
            B_URL.setSelectedItem(lastUrl);
        }
		
		// Added after the preselection above, so that choice does not fire it. An item change
		// fires for both deselect and select, and each event re-reads the current selection.
		B_URL.addItemListener(
			e -> 
				    {
						String xurl = (String) B_URL.getSelectedItem();
						if (xurl == null) return;
                        fillCredentialsForUrl(xurl);
							}
			 				);
       
		return B_URL;
	}
	
	private JTextField getTUserid() {
   
		T_Userid = new JTextField("");
		T_Userid.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_Userid.setPreferredSize(new Dimension(150, 20));
		T_Userid.setMinimumSize(new Dimension(150, 20));
	
		return T_Userid;
	}

	private JPasswordField getTPW() {
   
		T_PW = new JPasswordField("");
		T_PW.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_PW.setPreferredSize(new Dimension(150, 20));
		T_PW.setMinimumSize(new Dimension(150, 20));
		// Initialize fields based on current URL selection at first render
		String initUrl = (String) B_URL.getSelectedItem();
		if (initUrl != null) {
			fillCredentialsForUrl(initUrl);
		}
		
		return T_PW;
	}

    /**
     * Takes the userid from the temporary property for this URL. If that is empty, it uses the
     * first profile whose URL matches exactly and whose USERID is neither empty nor "null"; a
     * match with an empty userid keeps the scan going.
     */
    private void fillCredentialsForUrl(String url) {
        if (T_Userid == null || T_PW == null || url == null) return;
        // 1) Try tmp properties for this URL
        String uid = Sui.GetTmpProp("SUI.USERID." + url, "");
        // 2) Fallback: scan configured connections for matching URL and their userid
        if (uid.isEmpty()) {
            int j = 1;
            while (true) {
                String A = Sui.GetConnProp("SUI.CONN.ALIAS." + j, null);
                if (A == null) break;
                String aUrl = Sui.GetConnProp("SUI.CONN." + A + ".URL", "");
                if (url.equals(aUrl)) {
                    String cfgUid = Sui.GetConnProp("SUI.CONN." + A + ".USERID", "");
                    if (!cfgUid.isEmpty() && !cfgUid.equals("null")) {
                        uid = cfgUid;
                        break;
                    }
                }
                j++;
            }
        }
        T_Userid.setText(uid);
        // The password is looked up only when a userid was found. For userid u and URL jdbc:x the
        // key is SUI.PW.u.jdbc:x; with no userid both fields are cleared.
        String pw = uid.isEmpty() ? "" : Sui.GetTmpProp2("SUI.PW." + uid + "." + url, "");
        T_PW.setText(pw);
    }
	
	private JTextField getTTable() {
   
		T_Table = new JTextField("");
		// Restores the table name stored by the previous OK.
		T_Table.setText(Sui.GetTmpProp("DERTB", ""));
		T_Table.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_Table.setPreferredSize(new Dimension(150, 20));
		T_Table.setMinimumSize(new Dimension(150, 20));
	
		return T_Table;
	}
	
	private JTextField getTSchema() {
   
		T_Schema = new JTextField("");
		T_Schema.setText(Sui.GetTmpProp("DERSC", ""));
		T_Schema.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_Schema.setPreferredSize(new Dimension(150, 20));
		T_Schema.setMinimumSize(new Dimension(150, 20));
	
		return T_Schema;
	}
	
	private JTextField getTMaxRows() {
   
		T_MaxRows = new NumericTextField("", 6);
		// Starts from Sui.GetMaxSel rather than from a value stored by an earlier append.
		T_MaxRows.setText(Sui.GetMaxSel());
		T_MaxRows.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_MaxRows.setPreferredSize(new Dimension(150, 20));
		T_MaxRows.setMinimumSize(new Dimension(150, 20));
	
		return T_MaxRows;
	}
	
	private JButton getBU_OK() {
		// Created once, so the listener DoRest attaches and the button getButtPanel places are the
		// same object.
		if (BU_OK == null)	{
			BU_OK = new JButton("OK   ");
			BU_OK.setPreferredSize(new Dimension(75, 20));
		}
		return BU_OK;
	}
	
	private JButton getBU_Cancel() {
		if (BU_Cancel == null) {
			BU_Cancel = new JButton("Cancel");
			BU_Cancel.setPreferredSize(new Dimension(75, 20));
		}
		return BU_Cancel;
	}
}
