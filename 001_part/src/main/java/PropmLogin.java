/*
 * Builds a Swing form of login and startup preferences, sets each control's starting state from
 * Sui.GetAppProp as the control is built, and writes the user's choices back through Sui when
 * AppPropmLogin is called. The constructor puts two titled sections into LoginPan, which callers
 * get through getLoginPan. The builder methods also assign the control fields that AppPropmLogin
 * later reads, so it can only run after construction. Check boxes are saved as Y or N, combo boxes
 * as their selected text, and listeners keep two pairs of check boxes from both being checked.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PropmLogin  extends JPanel {
    private static final long serialVersionUID = 1L;
    
    boolean fComponentsAdjusted = false;

    /**
     * Each control field stays null until its builder method runs during construction;
     * AppPropmLogin and the listeners in getStartPanel dereference these fields directly.
     */
    private javax.swing.JCheckBox ChAutoc;
        private javax.swing.JCheckBox ChFavBar;
        private javax.swing.JTextField TUid;
        private javax.swing.JPasswordField TPw;
        private javax.swing.JComboBox<String> BSizeH,BSizeV,MaxSheet,BSizeFV;
        private javax.swing.JCheckBox ChKeepSVars, ChWrap;
        private javax.swing.JCheckBox ChLoadAllDrivers;
        private javax.swing.JCheckBox  ChFileTree, ChRowNum, ChQueryTabs, ChIncludeRoutines, ChIncludeIndexes, ChSheetList, ChSQLTree;
        /**
         * Holds the whole form but is never added to this JPanel itself, so the form is only shown
         * where a caller places the result of getLoginPan.
         */
        private final javax.swing.JPanel LoginPan = new javax.swing.JPanel();
        private javax.swing.JTextField  TSuiPath;
        
        /**
         * Under BorderLayout the NORTH login section keeps its preferred height and the CENTER
         * startup section takes whatever space is left.
         */
        public PropmLogin(){

            LoginPan.setLayout(new BorderLayout());
            LoginPan.add("North",getLoginPanel());
            LoginPan.add("Center",getStartPanel());

        }

        public javax.swing.JPanel getLoginPan(){
            return LoginPan;
        }


            /**
             * A two-row grid: the userid field and the auto-connect box are on row 0 and the
             * password is on row 1. One gbc is reused, so only gridx and gridy change between
             * adds. The NORTHWEST anchor keeps each component top-left when its cell is larger.
             */
            private javax.swing.JPanel getLoginPanel() {
            javax.swing.JPanel loginPanel = new javax.swing.JPanel(new GridBagLayout());
            GridBagLayout gb = new GridBagLayout();
            GridBagConstraints gbc  = new GridBagConstraints();
               loginPanel.setLayout(gb);
               gbc.anchor = GridBagConstraints.NORTHWEST;
               
               gbc.gridx = 0; gbc.gridy = 0;
               loginPanel.add(getLUid(),gbc);
               gbc.gridx = 1; gbc.gridy = 0;
               loginPanel.add(getTUid(),gbc);
               
               gbc.gridx = 2; gbc.gridy = 0;
               loginPanel.add(getChAutoc(),gbc);
               
               gbc.gridx = 0; gbc.gridy = 1;
               loginPanel.add(getLPw(),gbc);
               gbc.gridx = 1; gbc.gridy = 1;
               loginPanel.add(getTPw(),gbc);

               loginPanel.setBorder(javax.swing.BorderFactory
                    .createTitledBorder("Login StartUp Preferences"));
            
            return loginPanel;
        }

            /**
             * Builds five titled groups. Each has its own GridBagLayout and a fresh constraints
             * object that shares one Insets. The groups are then stacked vertically inside an
             * outer titled panel. The builder calls here assign ChFavBar, ChSheetList, ChFileTree
             * and ChSQLTree, which the listeners further down need.
             */
            private javax.swing.JPanel getStartPanel() {

            // Adds 2 pixels above and below and 6 pixels left and right of every cell in all five
            // groups.
            Insets ins = new Insets(2,6,2,6);
            // Doc size
            javax.swing.JPanel sizePanel = new javax.swing.JPanel(new GridBagLayout());
            sizePanel.setBorder(javax.swing.BorderFactory
                    .createTitledBorder("Window layout"));
            GridBagConstraints gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = ins;
            gc.gridx = 0; gc.gridy = 0;
            sizePanel.add(getLInitV(),gc);
            gc.gridx = 1;
            sizePanel.add(getSizeH(),gc);
            gc.gridx = 0; gc.gridy = 1;
            sizePanel.add(getLInitH(),gc);
            gc.gridx = 1;
            sizePanel.add(getSizeV(),gc);
            gc.gridx = 0; gc.gridy = 2;
            sizePanel.add(getLSizeLF(),gc);
            gc.gridx = 1;
            sizePanel.add(getSizeFV(),gc);
                           
            javax.swing.JPanel sheetPanel = new javax.swing.JPanel(new GridBagLayout());
            sheetPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Query sheets"));
            // A new constraints object per group starts from default gridwidth, weights and fill,
            // instead of carrying over values from the previous group.
            gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = ins;
            gc.gridx = 0; gc.gridy = 0;
            sheetPanel.add(getLMaxSheet(),gc);
            gc.gridx = 1; gc.gridy = 0;
            sheetPanel.add(getMaxSheet(),gc);
            gc.gridx = 2; gc.gridy = 0;
            sheetPanel.add(getChKeepSVars(),gc);
            
            JPanel showPanel = new JPanel(new GridBagLayout());
            showPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Show at startup"));
            gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = ins;

            // Row 0 holds the toolbar pair, row 1 the left-panel pair, and row 2 the row-number
            // and query-tab boxes, which have no label in column 0.
            gc.gridx = 0; gc.gridy = 0;
            showPanel.add(new JLabel("Toolbar (pick one):"),gc);
            gc.gridx = 1; gc.gridy = 0;
            showPanel.add(getChFavBar(),gc);
            gc.gridx = 2; gc.gridy = 0;
            showPanel.add(getChSheetList(),gc);

            gc.gridx = 0; gc.gridy = 1;
            showPanel.add(new JLabel("Left panel (pick one):"),gc);
            gc.gridx = 1; gc.gridy = 1;
            // ShowFileTree, ShowRowNum and ShowQueryTabs build a box and assign its field just as
            // the get methods do.
            showPanel.add(ShowFileTree(),gc);
            gc.gridx = 2; gc.gridy = 1;
            showPanel.add(getChSQLTree(),gc);

            gc.gridx = 0; gc.gridy = 2;
            showPanel.add(ShowRowNum(),gc);
            gc.gridx = 1; gc.gridy = 2;
            showPanel.add(ShowQueryTabs(),gc);

            // SQL Object Tree content
            JPanel treePanel = new JPanel(new GridBagLayout());
            treePanel.setBorder(javax.swing.BorderFactory
                    .createTitledBorder("SQL Object Tree content"));
            gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = ins;
            gc.gridx = 0; gc.gridy = 0;
            treePanel.add(getChIncludeRoutines(), gc);
            gc.gridx = 1;
            treePanel.add(getChIncludeIndexes(), gc);

            // Miscellaneous
            JPanel miscPanel = new JPanel(new GridBagLayout());
            miscPanel.setBorder(javax.swing.BorderFactory
                    .createTitledBorder("Miscellaneous"));
            gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = ins;
            gc.gridx = 0; gc.gridy = 0;
            miscPanel.add(getChWrap(), gc);
            gc.gridx = 1;
            miscPanel.add(getChLoadAllDrivers(), gc);

            // Mutual exclusions: FavBar / SheetList, and FileTree / SQLTree
            ChFavBar.addItemListener(e -> {
                // Each listener reacts only to SELECTED. Unchecking one box never checks its
                // partner, so both can be off. The partner's own DESELECTED event is ignored,
                // which stops the two listeners from calling each other in a loop. They are added
                // after the boxes have loaded their stored values, so a pair stored as both Y
                // starts with both checked until the user changes one.
                if (e.getStateChange() == ItemEvent.SELECTED) ChSheetList.setSelected(false);
            });
            ChSheetList.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED) ChFavBar.setSelected(false);
            });
            ChFileTree.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED) ChSQLTree.setSelected(false);
            });
            ChSQLTree.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED) ChFileTree.setSelected(false);
            });

            // "General Startup Preferences" — outer panel containing
            // the title border plus five grouped sub-areas.
            javax.swing.JPanel startPanel = new javax.swing.JPanel();
            // With BoxLayout on the Y axis, the groups appear top to bottom in the order they are
            // added below.
            startPanel.setLayout(new BoxLayout(startPanel, BoxLayout.Y_AXIS));
            startPanel.setBorder(BorderFactory.createTitledBorder("General Startup Preferences"));
            startPanel.add(sizePanel);
            startPanel.add(sheetPanel);
            startPanel.add(showPanel);
            startPanel.add(treePanel);
            startPanel.add(miscPanel);
            
            return startPanel;
        }

  /**
   * Reads every control and hands its value to Sui; calling it before the constructor has run
   * would dereference null fields.
   */
  public void AppPropmLogin() {
      // Creating the directory is best effort: any exception from the File lookup or mkdir is
      // swallowed and the property writes below still run.
      try {
      File dir = new File(TSuiPath.getText());
	if (! dir.exists() )
		{dir.mkdir();}
        } catch (Exception e) {};
      // The password goes to the same property store as the other settings, as the plain text
      // taken from the field.
      Sui.PutAppProp("SUI.USERID", TUid.getText());
      Sui.PutAppProp("SUI.PW",TPw.getText());
      if (ChAutoc.isSelected())
          Sui.PutAppProp("SUI.AUTOC","Y");
      else
          Sui.PutAppProp("SUI.AUTOC","N");
      // Combo choices are saved as the item text, for example 70, not as an index. The builder
      // methods turn this back into a selection by matching the text.
      Sui.PutAppProp("SUI.DSIZEH",(String) BSizeH.getSelectedItem());
      Sui.PutAppProp("SUI.DSIZEV",(String) BSizeV.getSelectedItem());
      Sui.PutAppProp("SUI.DSIZEFV",(String) BSizeFV.getSelectedItem());
      Sui.PutAppProp("SUI.MAXSHEET",(String) MaxSheet.getSelectedItem());
      if (ChKeepSVars.isSelected())
          Sui.PutAppProp("SUI.KEEPSVARS","Y");
      else
          Sui.PutAppProp("SUI.KEEPSVARS","N");
      // The favorite bar is added or removed at once, with any exception ignored or only printed.
      // SUI.FAVBAR is written in both branches whether or not that call succeeded.
      if (ChFavBar.isSelected()){
          try{Sui.AddFavBar();} catch(Exception e){};
          Sui.PutAppProp("SUI.FAVBAR","Y");
      }
      else{
          try{
              Sui.RemoveFav();
              // Repaints this panel after the bar has been removed.
              repaint();
          }
          catch (Exception x) { System.out.println("Gick \u00ef\u00bf\u00bdt skogen");};
          Sui.PutAppProp("SUI.FAVBAR","N");
      }
      
      if (ChWrap.isSelected())
          Sui.PutAppProp("SUI.WRAP","Y");
      else
          Sui.PutAppProp("SUI.WRAP","N");
      if (ChLoadAllDrivers.isSelected())
          Sui.PutAppProp("SUI.LOADALL","Y");
      else
          Sui.PutAppProp("SUI.LOADALL","N");
      if (ChFileTree.isSelected())
          Sui.PutAppProp("SUI.SHOWFILETREE","Y");
      else
          Sui.PutAppProp("SUI.SHOWFILETREE","N");
      if (ChRowNum.isSelected())
          Sui.PutAppProp("SUI.SHOWROWNUM","Y");
      else
          Sui.PutAppProp("SUI.SHOWROWNUM","N");
      // This method writes no SUI.QUERYTABS key itself; the choice goes to
      // Sui.setQueryTabsVisible, while ShowQueryTabs reads SUI.QUERYTABS when the box is built.
      Sui.setQueryTabsVisible(ChQueryTabs.isSelected());
      if (ChIncludeRoutines.isSelected())
          Sui.PutAppProp("SUI.INCLUDE.ROUTINES", "Y");
      else
          Sui.PutAppProp("SUI.INCLUDE.ROUTINES", "N");
      if (ChIncludeIndexes.isSelected())
          Sui.PutAppProp("SUI.INCLUDE.INDEXES", "Y");
      else
          Sui.PutAppProp("SUI.INCLUDE.INDEXES", "N");
      if (ChSheetList.isSelected())
          Sui.PutAppProp("SUI.SHOWSHEETLIST", "Y");
      else
          Sui.PutAppProp("SUI.SHOWSHEETLIST", "N");
      if (ChSQLTree.isSelected())
          Sui.PutAppProp("SUI.SHOWSQLTREE", "Y");
      else
          Sui.PutAppProp("SUI.SHOWSQLTREE", "N");

  }

  /**
   * Checked only when the stored value, trimmed, equals Y exactly. Values such as N, y or blank
   * leave it unchecked, and so does a NullPointerException from the lookup or the trim.
   */
  private javax.swing.JCheckBox getChAutoc() {
    ChAutoc = new javax.swing.JCheckBox("Auto connect");
    ChAutoc.setPreferredSize(new java.awt.Dimension(90,25));
    try{if (Sui.GetAppProp("SUI.AUTOC").trim().equals("Y")) {ChAutoc.setSelected(true);}}
    catch (java.lang.NullPointerException x) {ChAutoc.setSelected(false);}
    return ChAutoc;
  }

 /**
  * If the stored userid is empty or equals the literal sxxxxx, the system property user.name is
  * used instead, and an empty string if that is missing too.
  */
 private javax.swing.JTextField getTUid() {
    // The 70-column width is overridden by the fixed 90 by 20 minimum, maximum and preferred sizes
    // that GridBagLayout honours, so the field is 90 pixels wide.
    TUid = new javax.swing.JTextField(70);
    String ui = Sui.GetAppProp("SUI.USERID","");
    if (Objects.equals(ui, "")   || Objects.equals(ui, "sxxxxx"))
    	 ui =  System.getProperty("user.name","");
    TUid.setText(ui);
    TUid.setMinimumSize(new java.awt.Dimension(90, 20));
    TUid.setMaximumSize(new java.awt.Dimension(90, 20));
    TUid.setPreferredSize(new java.awt.Dimension(90, 20));
    return TUid;
  }

private javax.swing.JPasswordField getTPw() {
    TPw = new javax.swing.JPasswordField(8);
    TPw.setText(Sui.GetAppProp("SUI.PW",""));
    TPw.setMinimumSize(new java.awt.Dimension(90, 20));
    TPw.setMaximumSize(new java.awt.Dimension(90, 20));
    TPw.setPreferredSize(new java.awt.Dimension(90, 20));
    return TPw;
  }

  private javax.swing.JLabel getLUid() {
    javax.swing.JLabel LUid = new javax.swing.JLabel("Userid:               ");
    return LUid;
  }

  private javax.swing.JLabel getLMaxSheet() {
    javax.swing.JLabel LMaxSheet = new javax.swing.JLabel("Number of Sheets");
    return LMaxSheet;
  }
  private javax.swing.JLabel getLPw() {
    javax.swing.JLabel LPw= new javax.swing.JLabel("Password:              ");
    return LPw;
  }

 private javax.swing.JLabel getLInitV() {
   javax.swing.JLabel LIV = new javax.swing.JLabel("Init. size, vert(%):");
   return LIV;
 }
  private javax.swing.JLabel getLInitH() {
  javax.swing.JLabel LIH = new javax.swing.JLabel("Init. size, horiz(%):");
  return LIH;
  }

  /**
   * Index 1 (60) is preselected, and the loop then selects the item whose text equals the stored
   * value. A stored 80 moves the selection to index 3, while a value outside the list, such as 65,
   * leaves 60 selected. The loop bound 6 must match the number of items added above, or getItemAt
   * would be out of range.
   */
  private javax.swing.JComboBox<String> getSizeH(){
      BSizeH = new javax.swing.JComboBox<>();
      BSizeH.addItem("50");
      BSizeH.addItem("60");
      BSizeH.addItem("70");
      BSizeH.addItem("80");
      BSizeH.addItem("90");
      BSizeH.addItem("100");
      BSizeH.setSelectedIndex(1);
      
      String tStr = Sui.GetAppProp("SUI.DSIZEH","60");
      int j;
      for (j = 0; j<6; j++){
          if (BSizeH.getItemAt(j).equals(tStr)){
              BSizeH.setSelectedIndex(j);
          }
      }
      return BSizeH;
  }

  /**
   * Works like getSizeH: 60 is the preselected item and the default looked up, and any stored text
   * from 50 to 100 in steps of 10 replaces it.
   */
  private javax.swing.JComboBox<String> getSizeV(){
      BSizeV = new javax.swing.JComboBox<>();
      BSizeV.addItem("50");
      BSizeV.addItem("60");
      BSizeV.addItem("70");
      BSizeV.addItem("80");
      BSizeV.addItem("90");
      BSizeV.addItem("100");
      BSizeV.setSelectedIndex(1);
      String tStr = Sui.GetAppProp("SUI.DSIZEV","60");
      int j;
      for (j = 0; j<6; j++){
          if (BSizeV.getItemAt(j).equals(tStr)){
              BSizeV.setSelectedIndex(j);
         }
      }
      return BSizeV;
  }
 
  /**
   * Index 3 (225) is preselected, but the lookup's default is 200. When the lookup returns 200,
   * the loop moves the selection to index 2; only a value outside the twelve items leaves 225
   * selected. The bound 12 must equal the number of items.
   */
  private javax.swing.JComboBox<String> getSizeFV(){
      BSizeFV = new javax.swing.JComboBox<>();
      BSizeFV.addItem("150");
      BSizeFV.addItem("175");
      BSizeFV.addItem("200");
      BSizeFV.addItem("225");
      BSizeFV.addItem("250");
      BSizeFV.addItem("275");
      BSizeFV.addItem("300");
      BSizeFV.addItem("325");
      BSizeFV.addItem("350");
      BSizeFV.addItem("400");
      BSizeFV.addItem("450");
      BSizeFV.addItem("500");
      BSizeFV.setSelectedIndex(3);
      String tStr = Sui.GetAppProp("SUI.DSIZEFV","200");
      int j;
      for (j = 0; j<12; j++)
          if (BSizeFV.getItemAt(j).equals(tStr))
              BSizeFV.setSelectedIndex(j);
      return BSizeFV;
  }
 
  /**
   * Index 1 (12) is preselected and is also the lookup's default. A stored 36 selects index 5. The
   * bound 9 must be kept equal to the number of sheet counts listed.
   */
  private javax.swing.JComboBox<String> getMaxSheet(){
      MaxSheet = new javax.swing.JComboBox<>();
      MaxSheet.addItem("6");
      MaxSheet.addItem("12");
      MaxSheet.addItem("18");
      MaxSheet.addItem("24");
      MaxSheet.addItem("30");
      MaxSheet.addItem("36");
      MaxSheet.addItem("48");
      MaxSheet.addItem("60");
      MaxSheet.addItem("90");
      MaxSheet.setSelectedIndex(1);
      String tStr = Sui.GetAppProp("SUI.MAXSHEET","12");
      int j;
      for (j = 0; j<9; j++){
          if (MaxSheet.getItemAt(j).equals(tStr)){
              MaxSheet.setSelectedIndex(j);
          }
      }
      return MaxSheet;
  }

  private javax.swing.JLabel getLSizeLF() {
  javax.swing.JLabel LSizeFV = new javax.swing.JLabel("Initial Tree width:               ");
  return LSizeFV;
  }

/**
 * Checked only when the trimmed stored value equals Y; a NullPointerException from the lookup or
 * trim leaves it unchecked.
 */
private javax.swing.JCheckBox getChKeepSVars() {
    ChKeepSVars = new javax.swing.JCheckBox("Connection vars. for each sheet");
    ChKeepSVars.setPreferredSize(new java.awt.Dimension(190,25));
    try{if (Sui.GetAppProp("SUI.KEEPSVARS").trim().equals("Y")) {ChKeepSVars.setSelected(true);}}
    catch (java.lang.NullPointerException x) {ChKeepSVars.setSelected(false);}
    return ChKeepSVars;
  }

private javax.swing.JCheckBox getChFavBar() {
    ChFavBar = new javax.swing.JCheckBox("Show favorite query bar");
    ChFavBar.setPreferredSize(new java.awt.Dimension(190,25));
    // Sets only the initial state. The SheetList listener in getStartPanel later enforces that
    // only one of the two toolbar choices is checked.
    try{if (Sui.GetAppProp("SUI.FAVBAR").trim().equals("Y")) {ChFavBar.setSelected(true);}}
    catch (java.lang.NullPointerException x) {ChFavBar.setSelected(false);}
    return ChFavBar;
  }

/**
 * Unlike most boxes here, a NullPointerException from the lookup checks this box. A stored value
 * other than Y still leaves it unchecked.
 */
private javax.swing.JCheckBox ShowFileTree() {
    ChFileTree = new javax.swing.JCheckBox("Show File tree");
    ChFileTree.setPreferredSize(new java.awt.Dimension(190,25));
    try{if (Sui.GetAppProp("SUI.SHOWFILETREE").trim().equals("Y")) {ChFileTree.setSelected(true);}}
    catch (java.lang.NullPointerException x) {ChFileTree.setSelected(true);}
    return ChFileTree;
}

private javax.swing.JCheckBox getChIncludeRoutines() {
    ChIncludeRoutines = new javax.swing.JCheckBox("Include routines in SQL Tree");
    ChIncludeRoutines.setToolTipText("When checked, the SQL Object Tree shows a Stored Procedures / Routines group per schema by default");
    ChIncludeRoutines.setPreferredSize(new java.awt.Dimension(190, 25));
    // This lookup passes a default of N, and the catch still keeps the box unchecked if a
    // NullPointerException occurs.
    try { if (Sui.GetAppProp("SUI.INCLUDE.ROUTINES", "N").trim().equals("Y")) ChIncludeRoutines.setSelected(true); }
    catch (java.lang.NullPointerException x) { ChIncludeRoutines.setSelected(false); }
    return ChIncludeRoutines;
}

private javax.swing.JCheckBox getChIncludeIndexes() {
    ChIncludeIndexes = new javax.swing.JCheckBox("Include indexes in SQL Tree");
    ChIncludeIndexes.setToolTipText("When checked, the SQL Object Tree shows an Indexes group per table by default");
    ChIncludeIndexes.setPreferredSize(new java.awt.Dimension(190, 25));
    try { if (Sui.GetAppProp("SUI.INCLUDE.INDEXES", "N").trim().equals("Y")) ChIncludeIndexes.setSelected(true); }
    catch (java.lang.NullPointerException x) { ChIncludeIndexes.setSelected(false); }
    return ChIncludeIndexes;
}

private javax.swing.JCheckBox ShowQueryTabs() {
    ChQueryTabs = new javax.swing.JCheckBox("Show Query Tabs");
    ChQueryTabs.setPreferredSize(new java.awt.Dimension(190, 25));
    try {
        // The test is inverted: any value other than N checks the box. A blank value, or a
        // lowercase n (the comparison is case-sensitive), gives a checked box.
        ChQueryTabs.setSelected(!Sui.GetAppProp("SUI.QUERYTABS", "Y").trim().equals("N"));
    } catch (java.lang.NullPointerException x) { ChQueryTabs.setSelected(true); }
    return ChQueryTabs;
}

private javax.swing.JCheckBox ShowRowNum() {
    ChRowNum = new javax.swing.JCheckBox("Show Row Numbers");
    ChRowNum.setPreferredSize(new java.awt.Dimension(190,25));
    // As with the file tree, a NullPointerException checks the box, while a stored N or any other
    // non-Y value leaves it unchecked.
    try{if (Sui.GetAppProp("SUI.SHOWROWNUM").trim().equals("Y")) {ChRowNum.setSelected(true);}}
    catch (java.lang.NullPointerException x) {ChRowNum.setSelected(true);}
    return ChRowNum;
}

private javax.swing.JCheckBox getChWrap() {
    ChWrap = new javax.swing.JCheckBox("Wrap query text (req. restart)");
    ChWrap.setPreferredSize(new java.awt.Dimension(190,25));
    try{
        // Only a stored N unchecks this box, and every other value checks it. A
        // NullPointerException from the lookup unchecks it instead, so a failed lookup and a
        // stored blank end in opposite states.
        if (Sui.GetAppProp("SUI.WRAP").trim().equals("N")) {ChWrap.setSelected(false);}
        else ChWrap.setSelected(true);
    }
    catch (java.lang.NullPointerException x) {ChWrap.setSelected(false);}
    return ChWrap;
}

private javax.swing.JCheckBox getChLoadAllDrivers() {
    ChLoadAllDrivers = new javax.swing.JCheckBox("Load All JDBC Drivers at startup");
    ChLoadAllDrivers.setPreferredSize(new java.awt.Dimension(190,25));
    try{
        // Checked only for a trimmed Y. Both the else branch and the catch leave it unchecked.
        if (Sui.GetAppProp("SUI.LOADALL").trim().equals("Y")) {ChLoadAllDrivers.setSelected(true);}
        else  ChLoadAllDrivers.setSelected(false);
    } catch (java.lang.NullPointerException x) {ChLoadAllDrivers.setSelected(false);}
    return ChLoadAllDrivers;
}

private javax.swing.JCheckBox getChSheetList() {
    ChSheetList = new javax.swing.JCheckBox("Show Query Sheet List at startup");
    ChSheetList.setToolTipText("Opens the Query Sheet Overview panel automatically when Sui starts");
    ChSheetList.setPreferredSize(new java.awt.Dimension(220,25));
    try{
        // The lookup defaults to N, so the box starts unchecked unless Y is stored. The FavBar
        // listener unchecks this box whenever the favorite bar is checked.
        if (Sui.GetAppProp("SUI.SHOWSHEETLIST", "N").trim().equals("Y"))
            ChSheetList.setSelected(true);
        else
            ChSheetList.setSelected(false);
    } catch (java.lang.NullPointerException x) { ChSheetList.setSelected(false); }
    return ChSheetList;
}

private javax.swing.JCheckBox getChSQLTree() {
    ChSQLTree = new javax.swing.JCheckBox("Show SQL Object Tree at startup");
    ChSQLTree.setToolTipText("Opens the SQL Object Tree panel automatically when Sui starts");
    ChSQLTree.setPreferredSize(new java.awt.Dimension(220,25));
    try{
        // The lookup defaults to N, and only a stored Y checks the box. The FileTree listener in
        // getStartPanel unchecks it whenever the file tree is checked.
        if (Sui.GetAppProp("SUI.SHOWSQLTREE", "N").trim().equals("Y"))
            ChSQLTree.setSelected(true);
        else
            ChSQLTree.setSelected(false);
    } catch (java.lang.NullPointerException x) { ChSQLTree.setSelected(false); }
    return ChSQLTree;
}

}
