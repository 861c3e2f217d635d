/** Panel for setting SQL and SQL formatter preferences.
**/

public class PropmSQL extends javax.swing.JPanel {
    
    private static final long serialVersionUID = 1L;
    
	    /**
	     * Left-panel controls. Each one is assigned by its getter while getSQLPanel runs from the
	     * constructor and is read back by AppPropmSQL, so that method assumes construction has
	     * finished.
	     */
	    private javax.swing.JCheckBox ChSQLToUcase;
	    private javax.swing.JCheckBox ChVarSubs;
	    private javax.swing.JCheckBox ChExMarkedSqlO;
	    private javax.swing.JComboBox<String>  BFont;
	    private javax.swing.JComboBox<String>  BFontSz;
	    private javax.swing.JComboBox<String>  BIsoLev;
	    private javax.swing.JTextField TSQLDelim;
	    private javax.swing.JTextField TCommStrt;
	    private javax.swing.JTextField TVarSubsChar;
	    private javax.swing.JTextField TQHistMaxSize;
	/**
	 * The finished form is added to QryPan, not to this panel itself. Callers embed QryPan, either
	 * directly or through getQryPan.
	 */
	public  final javax.swing.JPanel QryPan       = new javax.swing.JPanel();
    /**
     * Only getSQLPanel reads this value, and only to pick the title of the left panel's border.
     */
    private       int AltKey;

    /**
     * Builds the whole two-section form once and centers it in QryPan. Every control field gets
     * its saved value loaded here, so the form shows stored preferences as soon as it is created.
     */
    public PropmSQL() {
        QryPan.setLayout(new java.awt.BorderLayout());
        QryPan.add("Center",getSQLPanel());
    }
    public javax.swing.JPanel getQryPan() { return QryPan; }
    

    /**
     * Builds three GridBag panels: a left SQL preferences grid, a right formatter grid, and an
     * outer panel that places them side by side. Each getter called here creates its control,
     * stores it in the matching field and loads the saved value, so calling a getter again would
     * replace the field.
     */
    private javax.swing.JPanel getSQLPanel() {
        final javax.swing.JPanel leftPanel = new javax.swing.JPanel(new java.awt.GridBagLayout());
        // One constraints object is reused for every add. GridBagLayout copies the constraints
        // when a component is added, so later changes to gridx, gridy or gridwidth affect only
        // later components. Values persist until changed, which is why gridwidth is set back to 1
        // after each full-width row.
        final java.awt.GridBagConstraints gbcL = new java.awt.GridBagConstraints();
        gbcL.anchor = java.awt.GridBagConstraints.WEST;
        gbcL.fill = java.awt.GridBagConstraints.NONE;
        gbcL.weightx = 0;
        gbcL.insets = new java.awt.Insets(2, 6, 2, 6);
        // Checkbox rows span both columns (gridwidth 2), so their longer text does not widen the
        // label column.
        gbcL.gridx = 0; gbcL.gridy = 0; gbcL.gridwidth = 2; leftPanel.add(getChSQLToUcase(), gbcL);
        gbcL.gridy = 1; leftPanel.add(getChVarSubs(), gbcL);
        gbcL.gridwidth = 1;
        gbcL.gridx = 0; gbcL.gridy = 2; leftPanel.add(new javax.swing.JLabel("Variable char:"), gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getTVarSubsChar(), gbcL);
        gbcL.gridx = 0; gbcL.gridy = 3; gbcL.gridwidth = 2; leftPanel.add(getChExMarkedSqlO(), gbcL);
        gbcL.gridwidth = 1;
        gbcL.gridx = 0; gbcL.gridy = 4; leftPanel.add(getLIsoLev(), gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getBIsoLev(), gbcL);
        gbcL.gridx = 0; gbcL.gridy = 5; leftPanel.add(getLFont(),   gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getBFont(),   gbcL);
        gbcL.gridx = 0; gbcL.gridy = 6; leftPanel.add(getLFontSz(), gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getBFontSz(), gbcL);
        gbcL.gridx = 0; gbcL.gridy = 7; leftPanel.add(getLSQLDelim(), gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getTSQLDelim(), gbcL);
        gbcL.gridx = 0; gbcL.gridy = 8; leftPanel.add(getLCommStrt(), gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getTCommStrt(), gbcL);
        gbcL.gridx = 0; gbcL.gridy = 9; leftPanel.add(new javax.swing.JLabel("Max query history:"), gbcL);
        gbcL.gridx = 1;                 leftPanel.add(getTQHistMaxSize(), gbcL);
        // A blank label in column 2 spans all ten rows and has weightx 1, so it takes all spare
        // width and keeps the label and control columns packed against the left edge.
        gbcL.gridx = 2; gbcL.gridy = 0; gbcL.gridheight = 10; gbcL.weightx = 1; gbcL.fill = java.awt.GridBagConstraints.HORIZONTAL; gbcL.insets = new java.awt.Insets(0, 0, 0, 0);
        leftPanel.add(new javax.swing.JLabel(""), gbcL);
        // With AltKey 0 the title stays plain; AltKey 3, for example, yields "SQL Preferences -
        // Alt-3-key".
        if (AltKey == 0) leftPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("SQL Preferences"));
        else leftPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("SQL Preferences - Alt-" + AltKey + "-key"));
       
        final javax.swing.JPanel rightPanel = new javax.swing.JPanel(new java.awt.GridBagLayout());
        final java.awt.GridBagConstraints gbcR = new java.awt.GridBagConstraints();
        gbcR.anchor = java.awt.GridBagConstraints.WEST;
        gbcR.fill = java.awt.GridBagConstraints.NONE;
        gbcR.weightx = 0;
        gbcR.insets = new java.awt.Insets(2, 6, 2, 6);
        // The right panel uses the same scheme as the left: labels in column 0, controls in column
        // 1, full-width checkboxes spanning both.
        gbcR.gridx = 0; gbcR.gridy = 0; rightPanel.add(new javax.swing.JLabel("SQL dialect:"),    gbcR);
        gbcR.gridx = 1;                 rightPanel.add(getBFmtDialect(),                          gbcR);
        gbcR.gridx = 0; gbcR.gridy = 1; rightPanel.add(new javax.swing.JLabel("Indent spaces (0-5):"), gbcR);
        gbcR.gridx = 1;                 rightPanel.add(getTFmtIndent(),                           gbcR);
        gbcR.gridx = 0; gbcR.gridy = 2; gbcR.gridwidth = 2; rightPanel.add(getChFmtUppercase(), gbcR);
        gbcR.gridwidth = 1;
        gbcR.gridx = 0; gbcR.gridy = 3; rightPanel.add(new javax.swing.JLabel("Lines between queries:"), gbcR);
        gbcR.gridx = 1;                 rightPanel.add(getTFmtLinesBetween(),                     gbcR);
        final javax.swing.JLabel lMaxColLen = new javax.swing.JLabel("Max inline expr. length:");
        lMaxColLen.setToolTipText("<html>Maximum character length of a parenthesized expression<br>" +
                                  "(function arguments, IN-lists, subqueries in parens) before<br>" +
                                  "the formatter breaks it onto multiple lines.<br>" +
                                  "Does <b>not</b> control the overall line length of SELECT / WHERE clauses.</html>");
        gbcR.gridx = 0; gbcR.gridy = 4; rightPanel.add(lMaxColLen, gbcR);
        gbcR.gridx = 1;                 rightPanel.add(getTFmtMaxColLen(), gbcR);
        gbcR.gridx = 0; gbcR.gridy = 5; gbcR.gridwidth = 2; rightPanel.add(getChFmtSkipWS(), gbcR);
        gbcR.gridwidth = 1;
        gbcR.gridx = 0; gbcR.gridy = 6; gbcR.insets = new java.awt.Insets(2, 6, 2, 6); rightPanel.add(new javax.swing.JLabel("Comma position:"), gbcR);
        gbcR.gridx = 1;                 rightPanel.add(getBFmtCommaPos(), gbcR);
        final javax.swing.JLabel lMaxLineLen = new javax.swing.JLabel("Max output line length:");
        lMaxLineLen.setToolTipText("<html>Wrap any formatted line that exceeds this length.<br>" +
                                   "Break points: after a comma, before WHEN/THEN/ELSE/END,<br>" +
                                   "after an arithmetic or concat operator.<br>" +
                                   "Set to <b>0</b> to disable.</html>");
        gbcR.gridx = 0; gbcR.gridy = 7;
        gbcR.insets = new java.awt.Insets(2, 6, 14, 6);
        rightPanel.add(lMaxLineLen, gbcR);
        gbcR.gridx = 1;
        rightPanel.add(getTFmtMaxLineLen(), gbcR);
        // This uses the same filler trick as the left panel, spanning the eight rows used here.
        gbcR.gridx = 2; gbcR.gridy = 0; gbcR.gridheight = 8; gbcR.weightx = 1; gbcR.fill = java.awt.GridBagConstraints.HORIZONTAL; gbcR.insets = new java.awt.Insets(0, 0, 0, 0);
        rightPanel.add(new javax.swing.JLabel(""), gbcR);
        rightPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Ext Format SQL"));

        final javax.swing.JPanel outer = new javax.swing.JPanel(new java.awt.GridBagLayout());
        final java.awt.GridBagConstraints gbcO = new java.awt.GridBagConstraints();
        gbcO.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gbcO.fill   = java.awt.GridBagConstraints.HORIZONTAL;
        // Equal weightx of 0.5 splits spare width evenly between the two bordered panels. weighty
        // 0 keeps them at their preferred height.
        gbcO.weightx = 0.5; gbcO.weighty = 0;
        gbcO.insets = new java.awt.Insets(4, 4, 4, 4);
        gbcO.gridx = 0; gbcO.gridy = 0; outer.add(leftPanel,  gbcO);
        gbcO.gridx = 1;                 outer.add(rightPanel, gbcO);
        // A blank filler row spans both columns with weighty 1 and absorbs leftover height, so
        // both panels stay pinned to the top.
        gbcO.gridx = 0; gbcO.gridy = 1; gbcO.gridwidth = 2; gbcO.weighty = 1;
        gbcO.fill  = java.awt.GridBagConstraints.VERTICAL;
        outer.add(new javax.swing.JLabel(""), gbcO);
        return outer;
    }

    /** Write all SQL-related panel properties to persistent storage. */
    public void AppPropmSQL() {
        // Text and combo values are written as they stand, with no validation. The casts rely on
        // every combo holding only String items.
        Sui.PutAppProp("SUI.ENDSQLSTMT",    TSQLDelim.getText());
        Sui.PutAppProp("SUI.COMMENTSTRING", TCommStrt.getText());
        Sui.PutAppProp("SUI.FONT",          (String)BFont.getSelectedItem());
        Sui.PutAppProp("SUI.FONTSZ",        (String)BFontSz.getSelectedItem());
        Sui.PutAppProp("SUI.ISOLEV",        (String)BIsoLev.getSelectedItem());
        // Booleans are stored as "Y" or "N", the same form the getters compare against when
        // loading.
        if(ChSQLToUcase.isSelected()) 
        	Sui.PutAppProp("SUI.SQLTOUCASE","Y");
        else Sui.PutAppProp("SUI.SQLTOUCASE","N");
        if(ChExMarkedSqlO.isSelected()) 
        	Sui.PutAppProp("SUI.EXECUTEMARKEDSQLONLY","Y");
        else Sui.PutAppProp("SUI.EXECUTEMARKEDSQLONLY","N");
        if(ChVarSubs.isSelected()) 
            Sui.PutAppProp("SUI.VARSUBS","Y");
        else Sui.PutAppProp("SUI.VARSUBS","N");
        // An empty field stores the default "&"; otherwise only the first character is kept. For
        // example, "#" stores "#".
        String varSubsChar = TVarSubsChar.getText();
        Sui.PutAppProp("SUI.VARSUBS.CHAR", 
            varSubsChar.isEmpty() ? "&" 
                                  : varSubsChar.substring(0, 1));
        // Numeric fields ──────────────────────────────────────────────────
        { String v;
          // Each numeric field is checked in its own block, so one bad entry does not stop the
          // fields after it from being saved. Accepted values are stored in their trimmed text
          // form.
          v = TQHistMaxSize.getText().trim();
          try { int n = Integer.parseInt(v);
                // Out-of-range numbers reuse the parse-failure path: "5" or "12000" reach the
                // catch exactly like "abc" or an empty field.
                if (n < 10 || n > 9000) throw new NumberFormatException();
                Sui.PutAppProp("SUI.QHIST.MAXSIZE", v);
          } catch (NumberFormatException ex) {
                // On failure nothing is written. The previously stored value, or 3000 when none
                // exists, is named in a warning and put back into the field, so the field matches
                // storage again.
                String old = Sui.GetAppProp("SUI.QHIST.MAXSIZE", "3000");
                javax.swing.JOptionPane.showMessageDialog(this,
                    "'Max query history' must be a whole number between 10 and 9000.\nReverted to: " + old,
                    "Query History", javax.swing.JOptionPane.WARNING_MESSAGE);
                TQHistMaxSize.setText(old); }
        }
        Sui.PutAppProp("SUI.FMT2.DIALECT",      (String)BFmtDialect.getSelectedItem());
        // Indent spinner returns Integer; write back as spaces string
        { final int n = ((Number)TFmtIndent.getValue()).intValue();
          final StringBuilder sb = new StringBuilder();
          for (int i = 0; i < n; i++) sb.append(' ');
          Sui.PutAppProp("SUI.FMT2.INDENT", sb.toString()); }
        Sui.PutAppProp("SUI.FMT2.UPPERCASE",    ChFmtUppercase.isSelected() ? "Y" : "N");
        Sui.PutAppProp("SUI.FMT2.SKIPWSNEARPARENS", ChFmtSkipWS.isSelected() ? "Y" : "N");
        // The displayed option text itself is stored, for example "Leading", and getBFmtCommaPos
        // matches that text on load.
        Sui.PutAppProp("SUI.FMT2.COMMAPOS",     (String)BFmtCommaPos.getSelectedItem());
        // Lines-between-queries: must be a non-negative integer
        { final String v = TFmtLinesBetween.getText().trim();
          // The digit-only filter keeps minus signs out, so failures here come from empty text or
          // numbers beyond int range such as 99999999999. Either case reverts to the stored value,
          // or to 1 when none exists.
          try { final int n = Integer.parseInt(v);
                if (n < 0) throw new NumberFormatException();
                Sui.PutAppProp("SUI.FMT2.LINESBETWEEN", v);
          } catch (NumberFormatException ex) {
                final String old = Sui.GetAppProp("SUI.FMT2.LINESBETWEEN", "1");
                javax.swing.JOptionPane.showMessageDialog(this,
                    "'Lines between queries' must be a whole number >= 0.\nReverted to: " + old,
                    "Ext Format SQL", javax.swing.JOptionPane.WARNING_MESSAGE);
                TFmtLinesBetween.setText(old); }
        }
        // Max-column-length: must be a positive integer >= 1
        { final String v = TFmtMaxColLen.getText().trim();
          // Zero passes the field's filter but is rejected here. Entering "0" reverts to the
          // stored value, or to 50 when none exists.
          try { final int n = Integer.parseInt(v);
                if (n < 1) throw new NumberFormatException();
                Sui.PutAppProp("SUI.FMT2.MAXCOLLEN", v);
          } catch (NumberFormatException ex) {
                final String old = Sui.GetAppProp("SUI.FMT2.MAXCOLLEN", "50");
                javax.swing.JOptionPane.showMessageDialog(this,
                    "'Max inline expr. length' must be a whole number >= 1.\nReverted to: " + old,
                    "Ext Format SQL", javax.swing.JOptionPane.WARNING_MESSAGE);
                TFmtMaxColLen.setText(old); }
        }
        // Max-line-length: 0 = off, positive integer = wrap threshold
        { final String v = TFmtMaxLineLen.getText().trim();
          // Zero is accepted and stored as "0", which the label describes as turning wrapping off.
          // The fallback on failure is also "0".
          try { final int n = Integer.parseInt(v);
                if (n < 0) throw new NumberFormatException();
                Sui.PutAppProp("SUI.FMT2.MAXLINELEN", v);
          } catch (NumberFormatException ex) {
                final String old = Sui.GetAppProp("SUI.FMT2.MAXLINELEN", "0");
                javax.swing.JOptionPane.showMessageDialog(this,
                    "'Max output line length' must be 0 (off) or a positive integer.\nReverted to: " + old,
                    "Ext Format SQL", javax.swing.JOptionPane.WARNING_MESSAGE);
                TFmtMaxLineLen.setText(old); }
        }
    }

    private javax.swing.JCheckBox getChSQLToUcase() { 
        ChSQLToUcase       = new javax.swing.JCheckBox("SQL to upper case");
        ChSQLToUcase.setPreferredSize(new java.awt.Dimension(190, 25));
        try {
            // The box is ticked only when the stored value, trimmed, is exactly "Y". A
            // NullPointerException from the lookup or the trim is caught and treated like any
            // other non-"Y" value, leaving the box unchecked.
            if(Sui.GetAppProp("SUI.SQLTOUCASE").trim().equals("Y")) {
               ChSQLToUcase.setSelected(true);
            }  
        } catch(java.lang.NullPointerException x) {
                ChSQLToUcase.setSelected(false);
        }   
          
        return ChSQLToUcase;
    }

    private javax.swing.JCheckBox getChVarSubs() { 
        ChVarSubs       = new javax.swing.JCheckBox("Variable Substitution");
        ChVarSubs.setPreferredSize(new java.awt.Dimension(190, 25));
        try {
            // This follows the same load rule as getChSQLToUcase.
            if(Sui.GetAppProp("SUI.VARSUBS").trim().equals("Y")) {
               ChVarSubs.setSelected(true);
            }  
        } catch(java.lang.NullPointerException x) {
                ChVarSubs.setSelected(false);
        }   
            
        return ChVarSubs;
    } 

    private javax.swing.JTextField getTVarSubsChar() {
        TVarSubsChar = new javax.swing.JTextField(2);
        TVarSubsChar.setText(Sui.GetAppProp("SUI.VARSUBS.CHAR", "&"));
        // The text is set before the filter below is attached, so a longer stored value appears in
        // full. AppPropmSQL then keeps only its first character.
        TVarSubsChar.setMinimumSize(new java.awt.Dimension(25,20));
        TVarSubsChar.setMaximumSize(new java.awt.Dimension(25,20));
        TVarSubsChar.setPreferredSize(new java.awt.Dimension(25,20));
        // Allow at most one character in the field
        ((javax.swing.text.AbstractDocument) TVarSubsChar.getDocument())
            .setDocumentFilter(new javax.swing.text.DocumentFilter() {
                @Override public void insertString(FilterBypass fb, int off, String s,
                        javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
                    // An insert is allowed only if the result is at most one character, and a null
                    // string counts as zero. Typing into a field that already holds "&" is
                    // dropped, so the user must delete or select that character first.
                    if (fb.getDocument().getLength() + (s == null ? 0 : s.length()) <= 1)
                        super.insertString(fb, off, s, a);
                }
                @Override public void replace(FilterBypass fb, int off, int len, String s,
                        javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
                    // The resulting length subtracts the replaced span. Selecting "&" and typing
                    // "#" gives 1 - 1 + 1 = 1, which is allowed; pasting "ab" over it gives 2,
                    // which is rejected whole rather than truncated.
                    int newLen = fb.getDocument().getLength() - len + (s == null ? 0 : s.length());
                    if (newLen <= 1)
                        super.replace(fb, off, len, s, a);
                }
            });
        return TVarSubsChar;
    }

    private javax.swing.JTextField getTQHistMaxSize() {
        TQHistMaxSize = new javax.swing.JTextField(5);
        // This field has no input filter, so anything can be typed. The 10..9000 range is enforced
        // only when AppPropmSQL saves.
        TQHistMaxSize.setText(Sui.GetAppProp("SUI.QHIST.MAXSIZE", "3000"));
        TQHistMaxSize.setMinimumSize(new java.awt.Dimension(50,20));
        TQHistMaxSize.setMaximumSize(new java.awt.Dimension(50,20));
        TQHistMaxSize.setPreferredSize(new java.awt.Dimension(50,20));
        return TQHistMaxSize;
    }

    private javax.swing.JCheckBox getChExMarkedSqlO() { 
         ChExMarkedSqlO       = new javax.swing.JCheckBox("Selected SQL only");
         ChExMarkedSqlO.setPreferredSize(new java.awt.Dimension(190, 25));
         try {
            // This follows the same load rule as getChSQLToUcase.
            if(Sui.GetAppProp("SUI.EXECUTEMARKEDSQLONLY").trim().equals("Y")) {
                ChExMarkedSqlO.setSelected(true);
             }  
         } catch(java.lang.NullPointerException x) {
                ChExMarkedSqlO.setSelected(false);
        } 
           
        return ChExMarkedSqlO;
    } 

    private javax.swing.JTextField getTSQLDelim() {
        TSQLDelim            = new javax.swing.JTextField(4);    
        // The default is ";" when nothing is stored. AppPropmSQL writes this text back unchecked,
        // so any content, including empty text, can be saved.
        TSQLDelim.setText(Sui.GetAppProp("SUI.ENDSQLSTMT",";"));
        TSQLDelim.setMinimumSize(new java.awt.Dimension(30,20));
        TSQLDelim.setMaximumSize(new java.awt.Dimension(30,20));
        TSQLDelim.setPreferredSize(new java.awt.Dimension(30,20));
        return TSQLDelim;
    }

    private javax.swing.JTextField getTCommStrt() {
        TCommStrt            = new javax.swing.JTextField(4);
        TCommStrt.setText(Sui.GetAppProp("SUI.COMMENTSTRING","--"));   
        TCommStrt.setMinimumSize(new java.awt.Dimension(30,20));
        TCommStrt.setMaximumSize(new java.awt.Dimension(30,20));
        TCommStrt.setPreferredSize(new java.awt.Dimension(30,20));
        return TCommStrt;
    }

    private javax.swing.JComboBox<String> getBIsoLev() {
        BIsoLev             = new javax.swing.JComboBox<>();
        // The item texts double as the stored values: AppPropmSQL writes the selected text, and
        // the loop below matches it back.
        BIsoLev.addItem("None");
        BIsoLev.addItem("Uncommitted read");
        BIsoLev.addItem("Committed read");
        BIsoLev.addItem("Repeatable read");
        BIsoLev.addItem("Serializable txn");
        BIsoLev.setSelectedIndex(0);
        String tStr = Sui.GetAppProp("SUI.ISOLEV","None");
        // The bound 5 equals the number of items added above. A stored text that matches none of
        // them leaves "None" selected.
        for(int j=0;j<5;j++)
            if(BIsoLev.getItemAt(j).equals(tStr))
                BIsoLev.setSelectedIndex(j);
        return BIsoLev;
    }

    private javax.swing.JComboBox<String> getBFontSz() {
        BFontSz            = new javax.swing.JComboBox<>();
        BFontSz.addItem("4");
        BFontSz.addItem("6");
        BFontSz.addItem("8");
        BFontSz.addItem("10");
        BFontSz.addItem("12");
        BFontSz.addItem("14");
        BFontSz.addItem("16");
        BFontSz.addItem("18");
        BFontSz.addItem("20");
        BFontSz.addItem("22");
        BFontSz.addItem("24");
        BFontSz.addItem("28");
        BFontSz.addItem("32");
        BFontSz.addItem("36");
        BFontSz.addItem("44");
        BFontSz.addItem("48");
        BFontSz.addItem("52");
        BFontSz.addItem("56");
        BFontSz.addItem("60");
        BFontSz.addItem("88");
        // Index 3 is "10", the same as the default passed on the next line. A missing size
        // therefore selects 10 through the match, and an unlisted one such as "11" keeps 10
        // through this preset.
        BFontSz.setSelectedIndex(3);
        String tStr = Sui.GetAppProp("SUI.FONTSZ","10");
        for(int j=0;j<BFontSz.getItemCount();j++) 
            if(BFontSz.getItemAt(j).equals(tStr))
               BFontSz.setSelectedIndex(j);
        return BFontSz;
    }
    
    private javax.swing.JComboBox<String> getBFont() {
        BFont            = new javax.swing.JComboBox<>();
        java.awt.GraphicsEnvironment ge = 
                        java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment();
        // The family names come from the local graphics environment, so both the list and its
        // first entry depend on the fonts installed on the machine.
        String [] Fonts = ge.getAvailableFontFamilyNames();
        int i=0;
        // The endless loop adds names until the index passes the end of the array. The resulting
        // ArrayIndexOutOfBoundsException is caught and ends the loop with every family added.
        try {
           for(;;) {
               BFont.addItem(Fonts[i++]);
           }
        } catch(ArrayIndexOutOfBoundsException x) {}
        BFont.setSelectedIndex(0);
        for(int k=0;k<BFont.getItemCount();k++) {
            if(BFont.getItemAt(k).equals(Sui.GetAppProp("SUI.FONT")))
                     BFont.setSelectedIndex(k);
        }
    
        return BFont;
    }    

    private javax.swing.JLabel getLIsoLev() {
        javax.swing.JLabel LIsoLev = new javax.swing.JLabel("Isolation level:");
        return LIsoLev;
    }   

    private javax.swing.JLabel getLFont() {
        javax.swing.JLabel LFont = new javax.swing.JLabel("Query font:");
        return LFont;
    }

    private javax.swing.JLabel getLFontSz() {
        javax.swing.JLabel LFontSz = new javax.swing.JLabel("Query font size:");
        return LFontSz;
    }

    private javax.swing.JLabel getLSQLDelim() {
        javax.swing.JLabel LSQLDelim = new javax.swing.JLabel("SQL delimeter:");
        return LSQLDelim;
    }

    private javax.swing.JLabel getLCommStrt() {
        javax.swing.JLabel LCommStrt = new javax.swing.JLabel("SQL comment start:");
        return LCommStrt;
    }

    // ── Ext Format SQL panel ──────────────────────────────────────────────────

    private javax.swing.JComboBox<String> getBFmtDialect() {
        // The dialect strings are both the shown items and the stored values. An unknown saved
        // value leaves the combo's initial selection, the first item "db2".
        final String[] dialects = {
            "db2", "sql", "postgresql", "mysql", "mariadb",
            "tsql", "plsql", "spark", "n1ql", "redshift"
        };
        BFmtDialect = new javax.swing.JComboBox<>(dialects);
        BFmtDialect.setPreferredSize(new java.awt.Dimension(140, 24));
        BFmtDialect.setMaximumSize(new java.awt.Dimension(140, 24));
        final String saved = Sui.GetAppProp("SUI.FMT2.DIALECT", "db2");
        for (int i = 0; i < dialects.length; i++)
            if (dialects[i].equals(saved)) BFmtDialect.setSelectedIndex(i);
        return BFmtDialect;
    }

    /** Indent stored as N spaces (0-5). Spinner shows the number; AppPropmSQL builds the string. */
    private javax.swing.JSpinner getTFmtIndent() {
        // The default is two spaces. The count is the stored string's length, whatever its
        // characters, capped at 5 to fit the model's maximum. For example, a stored 8-space string
        // opens as 5, and saving rewrites it as 5 spaces.
        final String stored = Sui.GetAppProp("SUI.FMT2.INDENT", "  ");
        final int initial   = Math.min(stored.length(), 5);
        TFmtIndent = new javax.swing.JSpinner(
            new javax.swing.SpinnerNumberModel(initial, 0, 5, 1));
        TFmtIndent.setPreferredSize(new java.awt.Dimension(70, 24));
        return TFmtIndent;
    }

    private javax.swing.JCheckBox getChFmtUppercase() {
        ChFmtUppercase = new javax.swing.JCheckBox("Uppercase keywords");
        // Only an exact, untrimmed "Y" ticks the box. With the literal on the left, a null result
        // simply compares false instead of throwing.
        ChFmtUppercase.setSelected("Y".equals(Sui.GetAppProp("SUI.FMT2.UPPERCASE", "N")));
        return ChFmtUppercase;
    }

    private javax.swing.JCheckBox getChFmtSkipWS() {
        ChFmtSkipWS = new javax.swing.JCheckBox("Skip whitespace inside parentheses");
        // This uses the same exact-"Y" rule as getChFmtUppercase.
        ChFmtSkipWS.setSelected("Y".equals(Sui.GetAppProp("SUI.FMT2.SKIPWSNEARPARENS", "N")));
        return ChFmtSkipWS;
    }

    private javax.swing.JComboBox<String> getBFmtCommaPos() {
        final String[] opts = {"Trailing (default)", "Leading"};
        BFmtCommaPos = new javax.swing.JComboBox<>(opts);
        BFmtCommaPos.setPreferredSize(new java.awt.Dimension(160, 24));
        BFmtCommaPos.setMaximumSize(new java.awt.Dimension(160, 24));
        // The saved value is the full option text. If it matches nothing, the first item "Trailing
        // (default)" remains selected.
        final String saved = Sui.GetAppProp("SUI.FMT2.COMMAPOS", "Trailing (default)");
        for (int i = 0; i < opts.length; i++)
            if (opts[i].equals(saved)) BFmtCommaPos.setSelectedIndex(i);
        return BFmtCommaPos;
    }

    private javax.swing.JTextField getTFmtLinesBetween() {
        TFmtLinesBetween = new javax.swing.JTextField(4);
        // The loaded text is set before the digit filter is attached, so the filter governs only
        // later edits. The range check happens when AppPropmSQL saves.
        TFmtLinesBetween.setText(Sui.GetAppProp("SUI.FMT2.LINESBETWEEN", "1"));
        TFmtLinesBetween.setMinimumSize(new java.awt.Dimension(50, 22));
        TFmtLinesBetween.setPreferredSize(new java.awt.Dimension(50, 22));
        ((javax.swing.text.AbstractDocument) TFmtLinesBetween.getDocument())
            .setDocumentFilter(new NonNegIntFilter());
        return TFmtLinesBetween;
    }

    private javax.swing.JTextField getTFmtMaxColLen() {
        TFmtMaxColLen = new javax.swing.JTextField(4);
        // The filter also lets through 0 and empty text. The rule of at least 1 is enforced only
        // in AppPropmSQL.
        TFmtMaxColLen.setText(Sui.GetAppProp("SUI.FMT2.MAXCOLLEN", "50"));
        TFmtMaxColLen.setMinimumSize(new java.awt.Dimension(50, 22));
        TFmtMaxColLen.setPreferredSize(new java.awt.Dimension(50, 22));
        TFmtMaxColLen.setToolTipText("<html>Max character length of a parenthesized expression before it is split.<br>"
                + "Affects function args, IN-lists, subqueries in parens \u2014 not SELECT/WHERE lines.</html>");
        ((javax.swing.text.AbstractDocument) TFmtMaxColLen.getDocument())
            .setDocumentFilter(new NonNegIntFilter());
        return TFmtMaxColLen;
    }

    private javax.swing.JTextField getTFmtMaxLineLen() {
        TFmtMaxLineLen = new javax.swing.JTextField(4);
        // The default is "0", which AppPropmSQL accepts as wrapping turned off.
        TFmtMaxLineLen.setText(Sui.GetAppProp("SUI.FMT2.MAXLINELEN", "0"));
        TFmtMaxLineLen.setMinimumSize(new java.awt.Dimension(50, 22));
        TFmtMaxLineLen.setPreferredSize(new java.awt.Dimension(50, 22));
        TFmtMaxLineLen.setToolTipText("<html>Wrap lines exceeding this character length. <b>0</b> = off.</html>");
        ((javax.swing.text.AbstractDocument) TFmtMaxLineLen.getDocument())
            .setDocumentFilter(new NonNegIntFilter());
        return TFmtMaxLineLen;
    }

    /** Accepts only whole-number strings (digits only, allows empty intermediate state). */
    private static class NonNegIntFilter extends javax.swing.text.DocumentFilter {
        @Override public void insertString(FilterBypass fb, int off, String s,
                javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
            // An insert is kept only if every character is a digit; otherwise the whole insert is
            // dropped. Pasting "12a", for example, adds nothing, so signs, spaces and decimal
            // points never get in.
            if (s != null && s.matches("\\d*")) super.insertString(fb, off, s, a);
        }
        @Override public void replace(FilterBypass fb, int off, int len, String s,
                javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
            // Replacements use the same test. Because the pattern also matches an empty string,
            // replacing a selection with "" is allowed and can leave the field empty, which the
            // save-time parse then rejects.
            if (s != null && s.matches("\\d*")) super.replace(fb, off, len, s, a);
        }
    }

    // ── Ext Format SQL panel field declarations ───────────────────────────────
    private javax.swing.JComboBox<String>  BFmtDialect;
    /**
     * Formatter controls. Like the fields above, they are created by their getters in getSQLPanel
     * and read back by AppPropmSQL, and they stay null until construction finishes.
     */
    private javax.swing.JSpinner    TFmtIndent;
    private javax.swing.JCheckBox     ChFmtUppercase;
    private javax.swing.JCheckBox     ChFmtSkipWS;
    private javax.swing.JComboBox<String>  BFmtCommaPos;
    private javax.swing.JTextField    TFmtLinesBetween;
    private javax.swing.JTextField    TFmtMaxColLen;
    private javax.swing.JTextField    TFmtMaxLineLen;
}
