/*
 * Builds the application's main toolbar. Icons are loaded through GetImageIcon, wrapped in
 * borderless buttons with tooltips, added in a fixed left-to-right order and wired to static Sui
 * operations such as running, exporting, connecting and file handling. Buttons that other code
 * must switch on and off are kept in fields and reached through the Ena methods and the two
 * getters; the rest exist only inside the constructor. A Help button opens a popup built once from
 * the HELP_DOCS table. updateTreeButtons lets callers keep the two tree buttons in step with
 * whichever tree panel is showing.
 */
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.UIManager;

// ##############################
// # S U I T B                  #
// ##############################

/**
 * This class creates the main toolbar.
 *
 * It creates all the different buttons and creates the adequate actions for
 * each button.
 *
 */
class SuiTb extends JToolBar {

   private static final long serialVersionUID = 1L;
   /**
    * Static, so every instance shares it; each construction reassigns it from Sui.getFrame(), and
    * the Print action reads it at click time as the parent frame for PrintQry.
    */
   protected static JFrame x;
   /**
    * One shared loader for every icon the constructor requests by path under imgs/.
    */
   protected final GetImageIcon S = new GetImageIcon();
   protected javax.swing.ImageIcon RunI, ConnI, MonI, SpI, DrawI, ListI,
         openI, printI, saveI, cutI, pasteI, copyI, exitI, undoI, redoI,
         stoppI, aboutI, prefI, propI, formatI, expxI, cancelI,
         sqlTreeI, queryTreeI;
   /**
    * Only these buttons are fields, because the Ena methods, updateTreeButtons and the getters
    * must reach them after construction; every other button is a local of the constructor.
    */
   final JButton TbRun, TbExp, TbStopp, TbConn,
         TbDraw, TbMon, TbList, TbSp, TbCancel,TbSQLTree, TbQueryTree;

   // +++++++++++++++++++++++++++++++++++++++
   // + C O N S T R U C T O R               +
   // +++++++++++++++++++++++++++++++++++++++
   /**
    * Constructor
    * <p>
    * It creates all the different buttons and creates the adequate actions for
    * each button.
    *
    */
   public SuiTb() {
      super();
      // Set before any listener is attached, so the Print action always finds a frame that was
      // current when this toolbar was built.
      x = Sui.getFrame();
      // ========================================================
      // | Image Icons and tool Buttons to be used             |
      // ========================================================
      // programing
      aboutI = S.GetImageIcon("imgs/info.png");
      undoI = S.GetImageIcon("imgs/undo.png");
      redoI = S.GetImageIcon("imgs/redo.png");
      stoppI = S.GetImageIcon("imgs/stop.png");

      // database
      RunI = S.GetImageIcon("imgs/run.png");
      ConnI = S.GetImageIcon("imgs/connect.png");
      MonI = S.GetImageIcon("imgs/monitor.png");
      SpI = S.GetImageIcon("imgs/sp.gif");
      DrawI = S.GetImageIcon("imgs/draw.png");
      ListI = S.GetImageIcon("imgs/list.png");

      // output
      openI = S.GetImageIcon("imgs/open.png");
      printI = S.GetImageIcon("imgs/print.png");
      saveI = S.GetImageIcon("imgs/save.png");

      // cut & paste
      cutI = S.GetImageIcon("imgs/cut.png");
      pasteI = S.GetImageIcon("imgs/paste.png");
      copyI = S.GetImageIcon("imgs/copy.png");

      // exit
      exitI = S.GetImageIcon("imgs/exit.gif");
      prefI = S.GetImageIcon("imgs/preference.png");
      propI = S.GetImageIcon("imgs/jdbc.png");
      formatI = S.GetImageIcon("imgs/format.png");
      expxI = S.GetImageIcon("imgs/excel.png");
      cancelI = S.GetImageIcon("imgs/cancel.png");
      sqlTreeI = null;
      // Unlike the other icons, the query-tree icon comes from the look and feel's folder icon,
      // redrawn at 16 by 16 pixels instead of read from an image file.
      queryTreeI = scaledFolderIcon(16);

      TbRun = new JButton(RunI);
      TbConn = new JButton(ConnI);
      TbDraw = new JButton(DrawI);
      TbMon = new JButton(MonI);
      TbList = new JButton(ListI);
      TbSp = new JButton(SpI);
      TbStopp = new JButton(stoppI);
      TbExp = new JButton(expxI);
      TbCancel = new JButton(cancelI);
      // This button shows a text label instead of an icon; its font is reduced to plain 11 point.
      TbSQLTree = new JButton("DB tree");
      // deriveFont keeps the button's current font family and changes only the style and size.
      TbSQLTree.setFont(TbSQLTree.getFont().deriveFont(Font.PLAIN, 11f));
      TbQueryTree = new JButton(queryTreeI);

      JButton TbOpen = new JButton(openI);
      JButton TbSave = new JButton(saveI);
      JButton TbFormat = new JButton(formatI);

      JButton TbPref = new JButton(prefI);
      JButton TbProp = new JButton(propI);

      JButton TbPrint = new JButton(printI);

      JButton TbCopy = new JButton(copyI);
      JButton TbCut = new JButton(cutI);
      JButton TbPaste = new JButton(pasteI);
      JButton TbSelect = new JButton(pasteI);

      // With borders not painted the buttons draw flat, showing only their icon or text.
      TbRun.setBorderPainted(false);
      TbConn.setBorderPainted(false);
      TbDraw.setBorderPainted(false);
      TbMon.setBorderPainted(false);
      TbList.setBorderPainted(false);
      TbSp.setBorderPainted(false);
      TbStopp.setBorderPainted(false);
      TbExp.setBorderPainted(false);
      TbOpen.setBorderPainted(false);
      TbSave.setBorderPainted(false);
      TbFormat.setBorderPainted(false);

      TbPref.setBorderPainted(false);
      TbProp.setBorderPainted(false);
      TbPrint.setBorderPainted(false);
      TbCopy.setBorderPainted(false);
      TbCut.setBorderPainted(false);
      TbPaste.setBorderPainted(false);
      TbSelect.setBorderPainted(false);
      TbCancel.setBorderPainted(false);
      TbSQLTree.setBorderPainted(false);
      TbQueryTree.setBorderPainted(false);

      TbOpen.setToolTipText("Open query");
      TbFormat.setToolTipText("Format SQL");

      TbPref.setToolTipText("Sui Preferences");
      TbProp.setToolTipText("Connection Manager");

      TbSave.setToolTipText("Save query");
      TbPrint.setToolTipText("Print query");
      TbCopy.setToolTipText("Copy query to clip board");
      TbCut.setToolTipText("Cut query to clip board");
      TbPaste.setToolTipText("Paste text to query");

      TbRun.setToolTipText("Run Query");
      TbExp.setToolTipText("Export to Excel");
      TbConn.setToolTipText("Connect to database");
      TbDraw.setToolTipText("Draw Select Query to Clipboard");
      TbMon.setToolTipText("Query Monitor");
      TbSp.setToolTipText("List Procedures");
      TbList.setToolTipText("List Tables");
      TbStopp.setToolTipText("Cancel all executing queries");
      TbCancel.setToolTipText("Close all open report windows");
      TbSQLTree.setToolTipText("Show SQL Object Tree");
      TbQueryTree.setToolTipText("Show Query File Tree");

      // The order of these add calls is the on-screen order, left to right, so moving a line moves
      // its button.
      add(TbOpen);
      add(TbSave);
      add(TbPrint);
      add(TbPref);
      add(TbProp);
      add(TbCopy);
      add(TbCut);
      add(TbPaste);
      add(TbFormat);
      add(TbDraw);
      add(TbMon);
      add(TbList);
      add(TbSp);
      add(TbConn);
      add(TbRun);
      add(TbExp);
      add(TbStopp);
      add(TbCancel);
      add(TbSQLTree);
      add(TbQueryTree);

      JButton TbHelp = new JButton(aboutI);
      TbHelp.setBorderPainted(false);
      TbHelp.setToolTipText("Help");

      JPopupMenu helpMenu = buildHelpMenu();
      // The popup is built once and reused on every click; showing it at x 0 and y equal to the
      // button's height places it directly under the button.
      TbHelp.addActionListener(e -> helpMenu.show(TbHelp, 0, TbHelp.getHeight()));
      // The separator puts the Help button apart from the group of action buttons added above.
      addSeparator();
      add(TbHelp);

      // Cancel starts disabled; only CancelEna can enable it later.
      TbCancel.setEnabled(false);

      TbOpen.addActionListener(e -> Sui.loadFile());
      TbSave.addActionListener(e -> Sui.saveFile());
      TbFormat.addActionListener(e -> Sui.FormatSQL());
      TbPref.addActionListener(e -> new PropmAll());
      // Each click creates a new ConnManager and shows it, so repeated clicks open separate
      // windows.
      TbProp.addActionListener(e -> {
         ConnManager cm = new ConnManager(Sui.getFrame());
         cm.setVisible(true);
      });
      TbPrint.addActionListener(e -> new PrintQry(x, Sui.getTextArea().getText()));
      // Run and Export share Sui.RunQry and differ only in the mode letter: "S" for the run
      // button, "F" for the export button.
      TbRun.addActionListener(e -> Sui.RunQry("S"));
      TbExp.addActionListener(e -> Sui.RunQry("F"));
      TbCut.addActionListener(e -> Sui.getTextArea().cut());
      TbCopy.addActionListener(e -> Sui.getTextArea().copy());
      TbPaste.addActionListener(e -> Sui.getTextArea().paste());
      TbConn.addActionListener(e -> Sui.ConnDB());
      TbMon.addActionListener(e -> Sui.Getqm().ShowQryMon());
      TbSp.addActionListener(e -> Sui.ListProc());
      TbDraw.addActionListener(e -> new DrawQuery());
      // List Tables starts a RunSql with a null first argument and the mode letter "T".
      TbList.addActionListener(e -> new RunSql(null, "T"));
      TbSQLTree.addActionListener(e -> Sui.showSQLTree());
      TbQueryTree.addActionListener(e -> Sui.showQueryTree());
      // Stop calls CancelStmt once for each statement index from 0 through 99, so a statement held
      // at index 100 or above is never reached by this button.
      TbStopp.addActionListener(e -> {
         for (int i = 0; i < 100; i++) {
            Sui.CancelStmt(i);
         }
      });
      TbCancel.addActionListener(e -> Sui.Closerep());
   }

   // +++++++++++++++++++++++++++++++++++++++
   // +  Buttons Enable / Disable            +
   // +++++++++++++++++++++++++++++++++++++++
   public void StoppEna(boolean fl) {
      // Each of these Ena methods only sets the enabled state of its one button; callers decide
      // when, for example by disabling Run while a query executes and re-enabling it afterwards.
      TbStopp.setEnabled(fl);
   }

   public void RunEna(boolean fl) {
      TbRun.setEnabled(fl);
   }

   public void ExpEna(boolean fl) {
      TbExp.setEnabled(fl);
   }

   public void DrawEna(boolean fl) {
      TbDraw.setEnabled(fl);
   }

   public void ListEna(boolean fl) {
      TbList.setEnabled(fl);
   }

   public void MonEna(boolean fl) {
      TbMon.setEnabled(fl);
   }

   public void SpEna(boolean fl) {
      TbSp.setEnabled(fl);
   }

   public void CancelEna(boolean fl) {
      TbCancel.setEnabled(fl);
   }

   // +++++++++++++++++++++++++++++++++++++++
   // +  BUTTON-SYNC: mirror tree panel      +
   // +  visibility to tree toggle buttons   +
   // +++++++++++++++++++++++++++++++++++++++
   public void updateTreeButtons() {
      // At most one tree counts as active: the query tree counts only when jif is visible and the
      // SQL tree is not. Each button is disabled while its own panel shows. For example, with the
      // SQL tree active, TbSQLTree is disabled and TbQueryTree is enabled, so the two act as a
      // toggle pair.
      boolean sqlActive = Sui.isSQLTreeActive();
      boolean queryActive = Sui.getjif().isVisible() && !sqlActive;
      TbSQLTree.setEnabled(!sqlActive);
      TbQueryTree.setEnabled(!queryActive);
   }

   // +++++++++++++++++++++++++++++++++++++++
   // +  Help Menu                           +
   // +++++++++++++++++++++++++++++++++++++++
   private static final String[][] HELP_DOCS = {
         { "Query Sheets & Tabs...",      "QuerySheetsAndTabs.md",    "Query Sheets and Tabs - Help" },
         { "Inline Directives...",        "InlineDirectives.md",      "Inline Directives - Help" },
         { "Additional Edit Functions...", "AdditionalEditFunctions.md", "Additional Edit Functions - Help" },
         { "Query Result Window...",      "QueryRepWindow.md",        "Query Result Window - Help" },
         { "Result Set Compare...",       "ResultSetCompare.md",      "Result Set Compare - Help" },
         { null },
         { "Connection Manager...",       "ConnManager.md",           "Connection Manager - Help" },
         { "Using Sui with MySQL...",     "MySQL.md",                 "Using Sui with MySQL - Help" },
         { "Credential Handling...",      "CredentialHandling.md",    "Credential Handling - Help" },
         { "Mainframe Explorer...",       "MainframeExplorer.md",     "Mainframe Explorer - Help" },
         { null },
         { "Sui Home Directory...",       "SuiHome.md",               "Sui Home Directory - Help" },
         { "Profile Recovery...",         "ProFileRecovery.md",       "Profile Recovery - Help" },
         { "Changelog...",                "Changelog.md",             "Changelog" },
   };

   private JPopupMenu buildHelpMenu() {
      JPopupMenu menu = new JPopupMenu();
      // Each HELP_DOCS row is menu label, document file name and dialog title; a row holding only
      // null becomes a separator.
      for (String[] d : HELP_DOCS) {
         // Testing d[0] first means the one-element separator rows are never indexed at d[1] or
         // d[2].
         if (d[0] == null) {
            menu.addSeparator();
         } else {
            JMenuItem item = new JMenuItem(d[0]);
            // The lambda captures this iteration's row d, so every menu item opens its own
            // document with its own title.
            item.addActionListener(e -> HelpDialog.show(Sui.getFrame(), d[1], d[2]));
            menu.add(item);
         }
      }
      return menu;
   }

   public JButton getRunBut() {
      // Exposes the Run button itself so outside code can act on it directly, beyond what RunEna
      // offers.
      return TbRun;
   }

   public JButton getConnBut() {
      return TbConn;
   }

   // +++++++++++++++++++++++++++++++++++++++
   // +  ICON SCALING                        +
   // +++++++++++++++++++++++++++++++++++++++
   private static ImageIcon scaledFolderIcon(int size) {
      // Works in two steps. First the system folder icon is painted at its native size so that
      // larger icons are not clipped; Math.max(1, ...) keeps the image at least 1 by 1, because
      // BufferedImage rejects a width or height of zero. Then, unless the icon already matches, it
      // is scaled bicubically. For example, a 32 by 32 icon is drawn onto a 32 by 32 canvas and
      // then reduced to 16 by 16.
      Icon sysIcon = UIManager.getIcon("FileView.directoryIcon");
      // paint the system icon at its own size so that larger icons are not cropped
      BufferedImage img = new BufferedImage(Math.max(1, sysIcon.getIconWidth()),
            Math.max(1, sysIcon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = img.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      // No component is passed as the paint target; the icon draws into the off-screen image at
      // its top-left corner.
      sysIcon.paintIcon(null, g, 0, 0);
      g.dispose();
      // When the icon is already exactly size by size, the unscaled copy is returned and the
      // second drawing pass is skipped.
      if (sysIcon.getIconWidth() == size && sysIcon.getIconHeight() == size) {
         return new ImageIcon(img);
      }
      BufferedImage scaled = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
      Graphics2D gs = scaled.createGraphics();
      gs.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      // Drawing into a size-by-size rectangle stretches or shrinks the image to fit, and the
      // earlier bicubic hint governs how pixels are interpolated.
      gs.drawImage(img, 0, 0, size, size, null);
      gs.dispose();
      return new ImageIcon(scaled);
   }

}
