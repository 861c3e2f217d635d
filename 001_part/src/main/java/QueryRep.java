/*
 * Shows a grid of result strings in a Swing frame, with tools to filter, sort, hide and freeze
 * columns, find, copy, export, transpose rows and compare results. Rows flow from the string array
 * tcD through SuiAdapter, which applies the per-column filter arrays, and then SuiSortAdapter,
 * which orders them for the main table. A row-number table and a frozen-column table in the row
 * header read the same sorted model. Every constructor delegates to QR, which builds the models
 * before the tables, renderers and listeners that use them, and the type character Ty picks the
 * toolbar and menus.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class QueryRep extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	// Tracks open SELECT result windows (offered as comparison targets by the diff picker)
	private static final List<QueryRep> openSelectWindows = Collections.synchronizedList(new ArrayList<>());
    // Removes a window from the open-window list and marks it as no longer tabbed
    static void unregister(QueryRep qr) {
        // A null argument is ignored. Clearing isTabbed lets the windowClosing handler and the F3
        // action do their own cleanup again instead of handing the close to the tabbed frame.
        if (qr == null) return;
        openSelectWindows.remove(qr);
        qr.isTabbed = false;
    }
	// Pending sticky sort applied when new results are rendered (Re-run Query)
	private static volatile String pendingStickyColName = null;
	/**
	 * Direction of the pending sticky sort, passed to doSort as 0 for ascending or 1 for
	 * descending. Both fields are static and volatile because the old window writes them and the
	 * constructor of the next window reads them. Only the column name is cleared after use, so the
	 * name alone marks a sort as pending.
	 */
	private static volatile int pendingStickyDir = 0;
	/**
	 * Main data table. Its model is replaced by sa right after creation, so its row indexes are
	 * positions in sorted, filtered order.
	 */
	private JTable table;
	/**
	 * Row-number table shown in the row header. Its FixedAdapter must be rebuilt with bldTab after
	 * every filter so that its row count matches the main table.
	 */
	private JTable tablef;
	/**
	 * Same panel as mainPanel. The toolbar, scroll pane and status area are added to it, and it is
	 * the panel that moves into a tab.
	 */
	private Container Rcont;
	/**
	 * Window title. Besides the frame title, it is compared with "Query Monitor" and "Procedure
	 * Listing" to add extra buttons and menu items, and it labels this window in the diff picker.
	 */
	private String Ti;
	/**
	 * Panel name whose trimmed value forms the property keys for application-defined popup items.
	 * When it is null, the popup gets type-specific items instead.
	 */
	private String Pan;
	/**
	 * The tc arrays below are parallel and indexed by model column, in the order the data arrived.
	 * tcL holds the labels used to map a view column back to that index by trimmed name.
	 */
	private String[] tcL;
	private int[] tcN;
	private int[] tcCT;
	private int[] tcLn;
	private int[] tcP;
	private int[] tcS;
	private String[] tcTn;
	/**
	 * Cell data as [row][column] strings. The text "?" is treated as null by the statistics, the
	 * WHERE clause builder and the mainframe export.
	 */
	private String[][] tcD;
	/**
	 * Filter state per model column: first value, second value and operator, handed together to
	 * SuiAdapter.filter. An empty first value with "=" is the reset state that the remove-filter
	 * actions restore.
	 */
	private String[] tcF;
	private String[] tcF2;
	private String[] tcO;
	/**
	 * Column and row counts of the loaded data. Row stays fixed, so a filtered count below it
	 * enables the remove-filter controls after Apply Filter.
	 */
	private int Col;
	private int Row;
	/**
	 * Number of entries of Tc in use as a stack by Hide Column and the undo actions. The TABLE_CAT
	 * hiding at the end of QR pushes onto the same stack.
	 */
	private int hiddenColumns=0;
	/**
	 * Holds removed TableColumn objects as the hide stack.
	 */
	private TableColumn[] Tc;
	/**
	 * Query start time. QryMon keeps the SQL and the export path under this key, and Sui tracks
	 * the open window with it; several derived windows pass 0 here.
	 */
	private long Start=0;
	private final JMenuItem OptExit = new JMenuItem("Exit");
	private final JMenuItem OptExit2 = new JMenuItem("Cancel");
	private final JMenuItem OptNext = new JMenuItem("Next row");
	private final JMenuItem OptPrev = new JMenuItem("Previous row");
	/**
	 * Menu twin of the toolbar's remove-filters button. Both are enabled and disabled together by
	 * every filter action.
	 */
	private JMenuItem OptRemf;
	private final JToolBar ToolBar = new JToolBar();
	/**
	 * First character of the type argument. It selects the toolbar buttons, the menu built by the
	 * switch in QR, the popup items, and whether the window is offered for comparison.
	 */
	private char Ty;
	private final JPopupMenu pop = new JPopupMenu();
	private final JPopupMenu popa = new JPopupMenu();
	/**
	 * Position of the row shown by the last transposed view. PosRows moves it up or down when a
	 * child window asks for the next or previous row.
	 */
	private int crow;
	/**
	 * Sorting view over SuAd. The table, the frozen model, ListRows and TraverseOnValue all read
	 * through it.
	 */
	private SuiSortAdapter sa;
	/**
	 * Filtering model holding the loaded data. filter and removeRow act here, below the sort.
	 */
	private SuiAdapter SuAd;
	/**
	 * Model of the row-number table, rebuilt to a given row count.
	 */
	private FixedAdapter dtf;
	/**
	 * Window this one was opened from, or null. When it is set, F7, F8 and the Next and Previous
	 * row menu items call back into it.
	 */
	private final QueryRep MyParent;
	private JScrollPane ScrollTab;
	/**
	 * Current report font size, including the zoom offset. setColLen and resizeReport also use it
	 * as a pixels-per-character factor.
	 */
	private int fontSz;
	/**
	 * Zoom offset that Zoomi and Zoomo add to the configured font size.
	 */
	private int off=0;
	private final GetImageIcon S = new GetImageIcon();
	private String[] FiltInfo;
	private FilterDef FiltD;
	/**
	 * Model index of the column being filtered. It is a field rather than a local because the
	 * filter dialog's listener reads it after the menu action has returned.
	 */
	private int ix;
	/**
	 * Row count at construction. It is compared with the current count for the status label and
	 * for the filter controls of the per-value actions.
	 */
	private int all=0;
	/**
	 * Whether the DiffHighlightRenderer is installed on every column. When it is on, renderers are
	 * installed again after each refilter.
	 */
	private boolean usepyjamas=true;
	private boolean trimCopyTrailing = false;  // default off; tick "Trim" toolbar button to enable
	private boolean inclHdrOnCopy    = false;  // default off; tick "Hdr" toolbar button to include headers
	private PageFormat FooterFormat = new FooterFormat();  // Save footer info for printing
	private JLabel rowCountLabel = new JLabel();            // shows current / total row count in status bar
	private JLabel aggLabel      = new JLabel();            // shows sum/avg/min/max for selected cells
	private JPanel findBar;                                 // find-in-table toolbar (hidden until Ctrl+F)
	private JTextField findField;
	private int findRow = -1;                               // last found row, -1 = start fresh
	private int findCol = -1;                               // last found column, -1 = start fresh
	// Cell-difference highlighting (keyboard-driven)
	private static final int DIFF_NONE = 0, DIFF_ROW = 1, DIFF_COL = 2;
	/**
	 * Active highlight mode, with its anchor and the rows or columns it covers. The renderer reads
	 * these on every paint, so any change needs only a repaint.
	 */
	private int diffHighlightMode = DIFF_NONE;
	private int diffHighlightAnchorRow = -1;
	private int diffHighlightAnchorCol = -1;
	private int[] diffHighlightActiveRows = null;   // rows to check when DIFF_ROW
	private int[] diffHighlightActiveCols = null;   // cols to check when DIFF_COL
	private JPanel mainPanel;               // content pane; re-parented between window and tab
	/**
	 * True while the content lives in the tabbed frame. Close paths then defer to that frame, and
	 * new child windows also open as tabs.
	 */
	private boolean isTabbed = false;
	private JButton TbTab;                  // Pull into tabs button — hidden when tabbed
	private JButton TbFilterBtn;            // "Remove all filters" toolbar button — enabled only when filters active
	private JMenuBar menuBar;               // saved so we can reattach after un-tabbing
	// Frozen (freeze-pane) columns — a second JTable anchored to the left
	private java.util.List<String> frozenColumnNames = new ArrayList<>();
	/**
	 * TableColumn objects removed from the main table while frozen, keyed by name so that
	 * unfreezing can put the same object back.
	 */
	private java.util.Map<String, javax.swing.table.TableColumn> frozenTcMap = new java.util.LinkedHashMap<>();
	private java.util.Map<String, Integer> frozenColWidths = new java.util.HashMap<>(); // preserved column widths
	// Saved view-index of each frozen column at the time it was frozen, so unfreezing can put
	// it back where the user had it.
	private java.util.Map<String, Integer> frozenOrigViewIx = new java.util.HashMap<>();
	/**
	 * Second table in the row header, showing the frozen columns. It shares the main table's row
	 * selection model.
	 */
	private JTable frozenTable;
	/**
	 * Row header view holding the row-number table on the left and the frozen table in the centre.
	 * cornerHeaderPanel holds their headers in the same arrangement.
	 */
	private JPanel rowHeaderPanel;
	private JPanel cornerHeaderPanel;
	// Table model of the frozen-column table
	private FrozenColumnModel frozenModel;

	// Every known column keyed by trimmed name, used by "Choose visible columns".
	// Built once in QR(); LinkedHashMap keeps the original column order.
	private java.util.LinkedHashMap<String, javax.swing.table.TableColumn> allColumns = new java.util.LinkedHashMap<>();
	//References adapters -
	//SuiAdapter     - original data loaded from Db, filtered
	//SuiSortAdapter - sorted view used by the table
	//FixedAdapter   - row index column
	private QueryRep(	int Co,int Ro,String[] cL,String[][] cD,int[] cT,String[] cTn, int[] cLn,
			            String Title,int x,int y, String Panel,String Type,long Str, QueryRep qr)		{		
		// Private constructor for windows derived from another report. It sets MyParent so row
		// navigation works, and passes no precision, scale or nullability arrays.
		MyParent=qr;
		QR(Co,Ro,cL,cD,cT,cTn, cLn,Title,x,y,Panel,Type,Str,null,null,null);
	}
	QueryRep(	int Co,int Ro,String[] cL,String[][] cD,int[] cT,String[] cTn, int[] cLn, String Title
			        ,int x,int y, String Panel, String Type, long Str		)		{
		// Top-level report with no parent and no precision, scale or nullability data.
		MyParent=null;				
		QR(Co,Ro,cL,cD,cT,cTn, cLn,Title,x,y,Panel,Type,Str,null,null,null);
	}
	QueryRep(	int Co,int Ro,String[] cL,String[][] cD,int[] cT,String[] cTn, int[] cLn, String Title
	        ,int x,int y, String Panel, String Type, long Str,int[] cP,int[] cS, int[] cN		)		{
		// Top-level report that also carries precision, scale and nullability per column, as the
		// column list needs.
		MyParent=null;				
		QR(Co,Ro,cL,cD,cT,cTn, cLn,Title,x,y,Panel,Type,Str,cP,cS,cN);
	}

	/**
	 * Builds the whole window, and the order matters. Data fields come first, then SuAd, table,
	 * tablef and sa, because the frozen model registers itself on sa and the renderers must follow
	 * setModel. The popup and menu actions capture the table and adapters built before them.
	 * Derived windows reuse this method with their own small arrays.
	 */
	private void QR(int Co, int Ro, String[] cL, String[][] cD, int[] cT, String[] cTn, int[] cLn
			,String Title, int x, int y, String Panel, String Type, long Str,int[] cP,int[] cS, int[] cN	    ) {
		Ti=Title;
		Pan=Panel;
		all=Ro;
		// When no display lengths are given, the declared lengths are used as display lengths.
		if (cP==null){cP=cLn;}
		usepyjamas = Sui.UsePyjamas();

		// setup icons for toolbar and menu items
		ImageIcon killI  = S.GetImageIcon("imgs/stop.png");
		ImageIcon drawI  = S.GetImageIcon("imgs/draw.png");
		ImageIcon exitI  = S.GetImageIcon("imgs/cancel.png");
		ImageIcon colI   = S.GetImageIcon("imgs/listcol.png");
		ImageIcon pkI    = S.GetImageIcon("imgs/pk.gif");
		ImageIcon ixI    = S.GetImageIcon("imgs/ix.gif");	
		ImageIcon listCI = S.GetImageIcon("imgs/listcol.png");
		ImageIcon SQLI   = S.GetImageIcon("imgs/sql.png");
		ImageIcon copyI  = S.GetImageIcon("imgs/copy.png");				
		ImageIcon listRI = S.GetImageIcon("imgs/transpose.png");
		ImageIcon printI = S.GetImageIcon("imgs/print.png");
		ImageIcon printpI= S.GetImageIcon("imgs/printersetup.png");
		ImageIcon printsI= S.GetImageIcon("imgs/printpagepreview.png");		
		ImageIcon monI   = S.GetImageIcon("imgs/monitor.png");
		ImageIcon expI   = S.GetImageIcon("imgs/excsv.png");
		ImageIcon expxI  = S.GetImageIcon("imgs/excel.png");	
		ImageIcon zoomoI = S.GetImageIcon("imgs/zoomo.png");
		ImageIcon zoomiI = S.GetImageIcon("imgs/zoomi.png");
		ImageIcon filterI= S.GetImageIcon("imgs/filter.png");
		ImageIcon riI    = S.GetImageIcon("imgs/listri.gif");
		ImageIcon auI    = S.GetImageIcon("imgs/listau.gif");
		ImageIcon daI    = S.GetImageIcon("imgs/listda.gif");
		ImageIcon runI   = S.GetImageIcon("imgs/run.png");
		ImageIcon plusI  = S.GetImageIcon("imgs/plus.png");
		ImageIcon cellI  = S.GetImageIcon("imgs/cell.png");
		ImageIcon rowI   = S.GetImageIcon("imgs/row.png");
		ImageIcon sortdI = S.GetImageIcon("imgs/sortd.png");
		ImageIcon sortaI = S.GetImageIcon("imgs/sorta.png");

		// set main window icon
		Image CI=new ImageIcon(this.getClass().getResource("imgs/excl.gif")).getImage();
		setIconImage(CI);
		// end icon set up
		
		// Set the data elements to values parsed into this method
		Ty=Type.charAt(0);
		// Type must be non-empty, since charAt(0) has just read its first character.
		tcL=cL;        // Label
		tcLn=cLn;      // Length
		tcTn=cTn;      // Data Type Name
		tcP=cP;        // Display Length
		tcS=cS;        // Number of Decimals
		tcD=cD;        // Data In
		tcN=cN;        // Is nullable
		tcCT=cT;       // Data Type
		Col=Co;        // Columns
		Row=Ro;        //rows
		Start=Str;     // Query Start time

		// Filter value, second filter value and operator per column
		tcF=new String[Col+1];
		tcF2=new String[Col+1];
		tcO=new String[Col+1];
		for(int i=0;i<Col;i++){
			tcF[i]="";
			tcF2[i]="";	
			tcO[i]="=";
		}		

		// Record the fact that the window is now open.
		Sui.OpenRepWins('O',Start);
		// Register select-generated windows so they can be offered for comparison
		if (Ty == 'S') openSelectWindows.add(this);

		// Sized to the column count, so it can hold every column at once.
		Tc=new TableColumn[Col];
		// Toolbar buttons
		JButton TbListC = new JButton(listCI);
		TbListC.setBorderPainted(false);
		TbListC.setToolTipText("List Columns");
		TbListC.addActionListener(e -> ListCols());

		// Button to stop a running query
		JButton TbKill = new JButton(exitI);
		TbKill.setBorderPainted(false);
		TbKill.setToolTipText("Cancel Selected Query");
		TbKill.addActionListener(e -> KillQuery());

		// Button to list the column properties of a table
		JButton TbListCp=new JButton(listCI);
		TbListCp.setBorderPainted(false);
		TbListCp.setToolTipText("List Column properties");
		TbListCp.addActionListener(e -> ListTi("C"));

		JButton TbSQL = new JButton(SQLI);
		TbSQL.setBorderPainted(false);
		TbSQL.setToolTipText("Show SQL Statement");
		// The SQL is looked up by start time each time the button is pressed, not when the window
		// is built.
		TbSQL.addActionListener(e -> new ShowSQL(QryMon.GetQryString(Start),true));		

		JButton TbCopy= new JButton(copyI);
		TbCopy.setBorderPainted(false);
		TbCopy.setToolTipText("Copy data to clip board");
		TbCopy.addActionListener(e -> CopyRow());

		// Trim toggle — sits next to the copy button so the action is adjacent to the option.
		// "Trim" removes trailing whitespace from each cell before placing on the clipboard.
		// Column size and display are NOT affected — this is a copy-time-only transformation.
		javax.swing.JCheckBox trimCopyChk = new javax.swing.JCheckBox("Trim", trimCopyTrailing);
		trimCopyChk.setToolTipText("Remove trailing whitespace from each cell when copying");
		// The flag is read only when copying and changes nothing on screen.
		trimCopyChk.addActionListener(e -> trimCopyTrailing = trimCopyChk.isSelected());

		// Read by the plain copy items, the CSV copy and the XLS selection export at the time they
		// run.
		JCheckBox hdrCopyChk = new JCheckBox("Hdr", inclHdrOnCopy);
		hdrCopyChk.setToolTipText("Include column headers when copying as CSV or exporting selection to Excel");
		hdrCopyChk.addActionListener(e -> inclHdrOnCopy = hdrCopyChk.isSelected());

		// Copy Selected as CSV — comma-separated, values quoted only if needed
		JButton TbCopyCsv = new JButton("CSV");
		TbCopyCsv.setFont(TbCopyCsv.getFont().deriveFont(Font.PLAIN, 11f));
		TbCopyCsv.setBorderPainted(false);
		TbCopyCsv.setToolTipText("Copy selected cells as CSV (comma-separated, quoted). Hdr includes column headers.");
		TbCopyCsv.addActionListener(e -> CopyCsv());

		JButton TbListR = new JButton(listRI);
		TbListR.setBorderPainted(false);
		TbListR.setToolTipText("Transpose columns of selected row to rows");
		TbListR.addActionListener(e -> ListRows());

		JButton TbPrint = new JButton(printI);
		TbPrint.setBorderPainted(false);
		TbPrint.setToolTipText("Print Report");
		TbPrint.addActionListener(e -> PrintRep());

		JButton TbPrintp = new JButton(printpI);
		TbPrintp.setBorderPainted(false);
		TbPrintp.setToolTipText("Print Preview");
		TbPrintp.addActionListener(e -> PrintPreview());

		JButton TbPrints = new JButton(printsI);
		TbPrints.setBorderPainted(false);
		TbPrints.setToolTipText("Page setup");
		TbPrints.addActionListener(e -> PrintSetup());

		JButton TbMon   = new JButton(monI);
		TbMon.setBorderPainted(false);
		TbMon.setToolTipText("Query Monitor");
		// When this window is the query monitor, it is closed and unregistered first, and then the
		// monitor is shown again.
		TbMon.addActionListener(e -> {
            if ("Query Monitor".equals(Ti)) {
                Sui.OpenRepWins('C', Start);
                dispose();
            }
            Sui.Getqm().ShowQryMon();
        });

		JButton TbExp = new JButton(expI);
		TbExp.setBorderPainted(false);
		TbExp.setToolTipText("Export data to CSV Format");
		// The exporter's saved path is recorded in the query monitor against this query's start
		// time.
		TbExp.addActionListener(e -> { ExpCSV exp = new ExpCSV(table,Rcont); QryMon.setExpFileByStart(Start, exp.savedPath); });

		// Selected-to-XLS: writes only the selected rows/columns as xlsx.
		// Uses table view indices. Honours inclHdrOnCopy as a hdr toggle.
		JButton TbXLSSel = new JButton("XLS sel");
		TbXLSSel.setFont(TbXLSSel.getFont().deriveFont(Font.PLAIN, 11f));
		TbXLSSel.setBorderPainted(false);
		TbXLSSel.setToolTipText("Export selected rows/columns to Excel. Hdr includes column headers.");
		TbXLSSel.addActionListener(e -> {
			// Selection indices are view indices, so the export follows the current sort, filter
			// and column order.
			int[] selRows = table.getSelectedRows();
			int[] selCols = table.getSelectedColumns();
			if (selRows.length == 0 || selCols.length == 0) {
				JOptionPane.showMessageDialog(null, "No cells selected. Select rows/columns first.", "Export Selection", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			try {
				// Catching Error as well as Exception keeps a missing export class or library from
				// escaping the listener; the user gets the message instead.
				ExpXLS exp = new ExpXLS(table, selRows, selCols, inclHdrOnCopy, Rcont, QryMon.GetQryString(Start), tcCT);
				QryMon.setExpFileByStart(Start, exp.savedPath);
			} catch (Exception g) {g.printStackTrace();JOptionPane.showMessageDialog(null, "Export to XLS file Failed, make sure the poi package is installed", "Error loading Export XLS class", JOptionPane.INFORMATION_MESSAGE);}catch (Error u) {JOptionPane.showMessageDialog(null,"Export to XLS file Failed, make sure the poi package is installed", "Error loading Export XLS class", JOptionPane.INFORMATION_MESSAGE);}
		});

		JButton TbXLS = new JButton(expxI);
		TbXLS.setBorderPainted(false);
		TbXLS.setToolTipText("Export data to Excel format");
		TbXLS.addActionListener(e -> {
			try {
				ExpXLS exp = new ExpXLS(table,Rcont,QryMon.GetQryString(Start),tcCT);
				QryMon.setExpFileByStart(Start, exp.savedPath);
			} catch (Exception g) {g.printStackTrace();JOptionPane.showMessageDialog(null, "Export to XLS file Failed, make \nsure the poi package is installed \n", "Error loading Export XLS class", JOptionPane.INFORMATION_MESSAGE);}catch (Error u) {JOptionPane.showMessageDialog(null,"Export to XLS file Failed, make \nsure the poi package is installed \n", "Error loading Export XLS class", JOptionPane.INFORMATION_MESSAGE);}
		});
		// End of action listners;

		JButton TbListIx = new JButton(ixI);
		TbListIx.setBorderPainted(false);
		TbListIx.setToolTipText("List Index");
		TbListIx.addActionListener(e -> ListTi("X"));

		JButton TbListPk = new JButton(pkI);
		TbListPk.setBorderPainted(false);
		TbListPk.setToolTipText("List Primary Keys");
		TbListPk.addActionListener(e -> ListTi("K"));

		JButton TbListRi = new JButton(riI);
		TbListRi.setBorderPainted(false);
		TbListRi.setToolTipText("List Table Referential Integrity");
		TbListRi.addActionListener(e -> ListTi("R"));
		JMenuItem OptRi = new JMenuItem("List Table Referential Integrity",riI);
		OptRi.addActionListener(e -> ListTi("R"));

		JButton TbListAu = new JButton(auI);
		TbListAu.setBorderPainted(false);	
		TbListAu.setToolTipText("List Table Access");
		TbListAu.addActionListener(e -> ListTi("A"));
		JMenuItem OptAu = new JMenuItem("List Table Access",auI);
		OptAu.addActionListener(e -> ListTi("A"));

		JButton TbListDa = new JButton(daI);
		TbListDa.setBorderPainted(false);
		TbListDa.setToolTipText("List Table Data");
		TbListDa.addActionListener(e -> ListTi("S"));
		JMenuItem OptDa = new JMenuItem("List Table Data",daI);
		OptDa.addActionListener(e -> ListTi("S"));

		JButton TbDraw = new JButton(drawI);
		TbDraw.setBorderPainted(false);
		TbDraw.setToolTipText("Draw Query to clip board");
		TbDraw.addActionListener(e -> { Sui.setDt("SEL"); ListTi("D"); });

		JButton TbEx= new JButton(runI);
		TbEx.setBorderPainted(false);
		TbEx.setToolTipText("Execute procedure");
		TbEx.addActionListener(e -> ListTi("8"));

		JButton TbZoomi = new JButton(zoomiI);
		TbZoomi.setBorderPainted(false);	
		TbZoomi.setToolTipText("Increase Report font");
		TbZoomi.addActionListener(e -> Zoomi());
		JMenuItem optInc=new JMenuItem("Increase Font",zoomiI);
		optInc.addActionListener(e -> Zoomi());

		JButton TbZoomo = new JButton(zoomoI);
		TbZoomo.setBorderPainted(false);	
		TbZoomo.setToolTipText("Decrease Report font");
		TbZoomo.addActionListener(e -> Zoomo());
		JMenuItem optDec=new JMenuItem("Decrease Font",zoomoI);
		optDec.addActionListener(e -> Zoomo());

		JButton TbFilterI = new JButton(filterI);
		TbFilterBtn = TbFilterI;
		TbFilterI.setBorderPainted(false);		
		TbFilterI.setToolTipText("Remove all row filters");
		// Stays disabled until a filter has reduced the row count; the apply and remove filter
		// actions switch it.
		TbFilterI.setEnabled(false);  // disabled until a filter is actually applied
		TbFilterI.addActionListener(e -> {
			// Remove-all sequence: reset every slot, refilter, put the sort back, and rebuild the
			// row numbers for the new count, with a negative count treated as 0. It then updates
			// the label and widths, disables both remove controls and installs fresh renderers.
			// OptRemf runs the same steps in a slightly different order.
			for(int i=0;i<Col;i++){
				tcF[i]="";
				tcF2[i]="";	
				tcO[i]="=";
			}
			SuAd.filter(tcF,tcF2,tcO);
			reapplySortIfActive();
			int tmp=SuAd.getRowCount();
			if (tmp<0) {tmp=0;};
			dtf.bldTab(tmp);
			updateRowCountLabel();
			setColLen();
			TbFilterI.setEnabled(false);
			OptRemf.setEnabled(false);
			// if use pyjamas then reset any old filter colouring.
			for (int i = 0; i < table.getColumnCount(); i++) {
				if (usepyjamas) {
					TableColumn tc = table.getColumnModel().getColumn(i);
					tc.setCellRenderer(new DiffHighlightRenderer());
				}
			}
		});

		OptRemf = new JMenuItem("Remove All filters",filterI);
		OptRemf.addActionListener(e -> {
			for(int i=0;i<Col;i++){
				tcF[i]="";
				tcF2[i]="";	
				tcO[i]="=";
			}
			SuAd.filter(tcF,tcF2,tcO);
			reapplySortIfActive();
			// if use pyjamas then reset any old filter colouring.
			for (int i = 0; i < table.getColumnCount(); i++) {
				if (usepyjamas) { 
					TableColumn tc = table.getColumnModel().getColumn(i);
					tc.setCellRenderer(new DiffHighlightRenderer());
				}
			}
			int tmp=SuAd.getRowCount();
			if (tmp<0) {tmp=0;};			
			dtf.bldTab(tmp);
			updateRowCountLabel();
			setColLen();
			OptRemf.setEnabled(false);
			TbFilterI.setEnabled(false);
			});		

		// Set Window title from calling program
		setTitle(Title);

		// Re-read the pyjamas setting
		usepyjamas = Sui.UsePyjamas();


		// reading in data from the calling method
		SuAd=new SuiAdapter(tcD,Row,Col,tcL,cT,tcLn);
		// Order matters here. The JTable is first built on SuAd, then sa wraps table.getModel(),
		// which is SuAd, and replaces it as the table's model.
		table=new JTable(SuAd);
		dtf =new FixedAdapter(Row);
		tablef=new JTable(dtf);
		sa=new SuiSortAdapter(table.getModel());
		table.setModel(sa);

		// apply custom cell renderers if enabled
		for (int i = 0; i < table.getColumnCount(); i++) {
			if (usepyjamas) {
				TableColumn tc = table.getColumnModel().getColumn(i);
				tc.setCellRenderer(new DiffHighlightRenderer());
			}
		}

		// The font is set before the frozen table exists; SetRepFont skips the frozen table while
		// it is null.
		SetRepFont(0);

		// Main content panel
		mainPanel=new JPanel(new BorderLayout());
		Rcont = mainPanel;
		JRootPane rroot=this.getRootPane();
		// Use white backgrounds in pyjamas mode, except when the dark theme is on.
		if (usepyjamas && !Sui.isDarkTheme()) {
			rroot.setBackground(Color.white);
			mainPanel.setBackground(Color.white);
		}

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mainPanel,BorderLayout.CENTER);
		ToolBar.setBorder(BorderFactory.createEmptyBorder() );		

		ToolBar.add(TbExp);
		ToolBar.add(TbXLS);
		ToolBar.add(TbXLSSel);
		ToolBar.add(TbCopy);
		ToolBar.add(trimCopyChk);
		ToolBar.add(hdrCopyChk);
		ToolBar.add(TbCopyCsv);
		ToolBar.add(TbPrint);
		ToolBar.add(TbPrintp);
		ToolBar.add(TbPrints);
		ToolBar.add(TbMon);
		ToolBar.add(TbListR);
		ToolBar.add(TbZoomi);
		ToolBar.add(TbZoomo);
		ToolBar.add(TbFilterI);
		// Save to mainframe — only if the Zowe extension is loaded.
		if (Sui.isZoweAvailable()) {
			// Offered only when Sui reports the mainframe save extension as available.
			ImageIcon saveMfI = S.GetImageIcon("imgs/save.png");
			JButton TbSaveMf = new JButton(saveMfI);
			TbSaveMf.setBorderPainted(false);
			TbSaveMf.setToolTipText("Save this result to a mainframe dataset as CSV");
			// The dialog gets a line supplier, so the table data is read when it is called.
			TbSaveMf.addActionListener(e -> new ZoweSaveDataset(this,
			        "Save selected rows/columns only (otherwise the whole result)",
			        this::getMainframeCsvLines, 0).setVisible(true));
			ToolBar.add(TbSaveMf);
		}
		// Diff picker (SELECT results only).
		if ("S".equals(Type)) {
			// Only SELECT results offer comparison, which matches the windows registered in
			// openSelectWindows.
			JButton TbDiff = new JButton(plusI);
			TbDiff.setBorderPainted(false);
			TbDiff.setToolTipText("Compare with another result or connection");
			TbDiff.addActionListener(e -> showDiffPicker());
			ToolBar.add(TbDiff);
		}

		// Listings of types 'Y' and '$' get the table-information buttons; every other type gets
		// the plain column list.
		if (Ty=='Y' | Ty=='$') {
			// is Table Type add buttons to get info
			ToolBar.add(TbListCp);
			ToolBar.add(TbListIx);
			ToolBar.add(TbListPk);
			ToolBar.add(TbListRi);
			ToolBar.add(TbListAu);
			ToolBar.add(TbListDa);
		} else {
			ToolBar.add(TbListC);
		}

		if ("S".equals(Type)) {
			ToolBar.add(TbSQL);
		}

		if ("Query Monitor".equals(Ti)) {
			ToolBar.add(TbKill);
		}	

		if ("Procedure Listing".equals(Ti)) {
			ToolBar.add(TbEx);
		}

		// "Pull into Result Tabs" button — rightmost, after a separator.
		ImageIcon pagesI = S.GetImageIcon("imgs/left.png");
		// Hidden while tabbed and shown again on release, so it appears only in a standalone
		// window.
		TbTab = new JButton(pagesI);
		TbTab.setBorderPainted(false);
		TbTab.setToolTipText("Pull me into the Result Tabs window");
		TbTab.addActionListener(e -> pullIntoTabs());
		ToolBar.addSeparator();
		ToolBar.add(TbTab);

		// Help "i" at the right end of the toolbar.
		try {
			// A missing help icon throws here, and the help button is then left out.
			ImageIcon infoI = S.GetImageIcon("imgs/info.png");
			JButton TbHelp = new JButton(infoI);
			TbHelp.setBorderPainted(false);
			TbHelp.setToolTipText("Show Query Result window help");
			TbHelp.addActionListener(e -> HelpDialog.show(
			        SwingUtilities.getWindowAncestor(mainPanel),
			        "QueryRepWindow.md", "Query Result Window \u00e2\u20ac\u201d Help"));
			ToolBar.add(TbHelp);
		} catch (Exception e) { /* icon missing - skip the help button */ }

		Rcont.add(ToolBar,BorderLayout.NORTH);
		ScrollTab=new JScrollPane(table);
		// Match the viewport background to the table header
		ScrollTab.getViewport().setBackground(table.getTableHeader().getBackground());
		// Leave the default table background when the dark theme is on.
		if (usepyjamas && !Sui.isDarkTheme()) {
			table.setBackground(Color.white);
		}

		Dimension fixed;
		Dimension z;
		
		// The row-number table takes the header colour, no auto-resize and single selection. It is
		// fixed at 42 pixels wide and matches the main table's height.
		tablef.setBackground(table.getTableHeader().getBackground());
		tablef.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tablef.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		fixed = tablef.getPreferredSize();
		z = table.getPreferredSize();
		fixed.setSize(42,(int) z.getHeight()); 
		tablef.setPreferredScrollableViewportSize(new Dimension(42,fixed.height));

		// Frozen-column JTable — reads its values from the same sa model as table.
		frozenModel  = new FrozenColumnModel();
		// Same font, row height and header font as the main table, so its rows line up with the
		// scrolling rows beside it.
		frozenTable  = new JTable(frozenModel);
		frozenTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		frozenTable.setFont(table.getFont());
		frozenTable.setRowHeight(table.getRowHeight());
		frozenTable.getTableHeader().setFont(table.getTableHeader().getFont());
		if (usepyjamas && !Sui.isDarkTheme()) frozenTable.setBackground(Color.white);
		if (usepyjamas) frozenTable.setDefaultRenderer(Object.class, new DiffHighlightRenderer());
		// Sharing the row selection model means that selecting rows in either table selects them
		// in both. Column selection stays separate.
		frozenTable.setSelectionModel(table.getSelectionModel());
		// Frozen columns sit between the row numbers and the scrolling area because the row header
		// holds both tables. The corner panel repeats this layout for the headers.
		rowHeaderPanel = new JPanel(new java.awt.BorderLayout());
		rowHeaderPanel.setBackground(table.getTableHeader().getBackground());
		rowHeaderPanel.add(tablef, java.awt.BorderLayout.WEST);
		rowHeaderPanel.add(frozenTable, java.awt.BorderLayout.CENTER);
		cornerHeaderPanel = new JPanel(new java.awt.BorderLayout());
		cornerHeaderPanel.setBackground(table.getTableHeader().getBackground());
		cornerHeaderPanel.add(tablef.getTableHeader(), java.awt.BorderLayout.WEST);
		cornerHeaderPanel.add(frozenTable.getTableHeader(), java.awt.BorderLayout.CENTER);
		// The custom header renderer marks frozen columns; updateRowHeaderSize then draws the
		// divider if any columns are frozen.
		frozenTable.getTableHeader().setDefaultRenderer(new FrozenHeaderRenderer());
		updateRowHeaderSize();

		// Both views must be set on the scroll pane. refreshScrollPaneLayout sets them again after
		// the content moves between window and tab.
		ScrollTab.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, cornerHeaderPanel);
		ScrollTab.setRowHeaderView(rowHeaderPanel);

		Rcont.add(ScrollTab,BorderLayout.CENTER);

		// Clicking the frozen table selects all columns of the clicked rows
		java.awt.event.MouseAdapter frozenSelMirror = new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e)  { applyFullColSelLater(); }
			public void mouseReleased(java.awt.event.MouseEvent e) { applyFullColSelLater(); }
		};
		// The full column selection is applied later, so it runs after the frozen table's own
		// mouse handling has set the row selection. The click thus becomes a whole-row selection
		// in the main table.
		frozenTable.addMouseListener(frozenSelMirror);
		// Checked on both press and release because platforms differ on which of the two events is
		// the popup trigger.
		frozenTable.getTableHeader().addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e)  { if (e.isPopupTrigger()) showFrozenHeaderPopup(e); }
			public void mouseReleased(java.awt.event.MouseEvent e) { if (e.isPopupTrigger()) showFrozenHeaderPopup(e); }
		});
		// Fires while the user drags a frozen-column border — keep captured widths and divider in sync.
		frozenTable.getColumnModel().addColumnModelListener(new javax.swing.event.TableColumnModelListener() {
			// Margin changes fire while a frozen column border is being dragged. Capturing widths
			// here lets later structure changes restore the dragged widths.
			public void columnMarginChanged(javax.swing.event.ChangeEvent e) {
				captureFrozenColumnWidths();
				updateRowHeaderSize();
			}
			public void columnAdded(javax.swing.event.TableColumnModelEvent e) {}
			public void columnRemoved(javax.swing.event.TableColumnModelEvent e) {}
			public void columnMoved(javax.swing.event.TableColumnModelEvent e) {}
			public void columnSelectionChanged(javax.swing.event.ListSelectionEvent e) {}
		});

		// Status bar at the south of the frame — row count + selection aggregate
		rowCountLabel.setFont(rowCountLabel.getFont().deriveFont(Font.PLAIN, 10f));
		rowCountLabel.setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 6));
		aggLabel.setFont(rowCountLabel.getFont());
		aggLabel.setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 6));
		updateRowCountLabel();
		javax.swing.JPanel statusBar = new javax.swing.JPanel(new java.awt.BorderLayout());
		statusBar.add(rowCountLabel, java.awt.BorderLayout.WEST);
		statusBar.add(aggLabel, java.awt.BorderLayout.CENTER);
		// Find bar — hidden until Ctrl+F; stacked above the status bar in a BoxLayout panel
		findBar = buildFindBar();
		// Hidden at start. openFindBar shows it, and the close button or Escape hides it again.
		findBar.setVisible(false);
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.Y_AXIS));
		southPanel.add(findBar);
		southPanel.add(statusBar);
		Rcont.add(southPanel, BorderLayout.SOUTH);

		// Auto-resize is off, so column widths come from setColLen and a horizontal scroll bar
		// appears instead of columns being squeezed.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ScrollTab.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		ScrollTab.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Cell selection
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(true);
		
		// Update aggregate panel whenever the user changes the selected cells
		ListSelectionListener aggUpdater = e -> { if (!e.getValueIsAdjusting()) updateAggLabel(); };
		// Cell selection changes can touch either the row or the column selection model, so the
		// aggregate listens to both. It ignores events while a drag is still adjusting.
		table.getSelectionModel().addListSelectionListener(aggUpdater);
		table.getColumnModel().getSelectionModel().addListSelectionListener(aggUpdater);

		// "Go to column" — Ctrl+G; scoped to mainPanel so it works while a cell has focus
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK), "openGotoColumn");
		// These bindings use the panel's WHEN_IN_FOCUSED_WINDOW map, so they fire wherever focus
		// is inside the window, including the table and the find field. The actions live in the
		// panel's action map under the same names.
		mainPanel.getActionMap().put("openGotoColumn", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { openGotoColumn(); }
		});

		// Ctrl+F shortcut — scoped to the main content panel so it works while any cell has focus
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "openFindBar");
		mainPanel.getActionMap().put("openFindBar", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { openFindBar(); }
		});

		// Ctrl+Shift+F — filter column on selected cell value (same as right-click "Filter on value")
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F,
		             InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "filterOnSelectedValue");
		mainPanel.getActionMap().put("filterOnSelectedValue", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { filterOnSelectedValue(); }
		});

		// Ctrl+D — show the full contents of the selected cell.
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK), "showSelectedCellData");
		mainPanel.getActionMap().put("showSelectedCellData", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { showSelectedCellData(); }
		});

		// Ctrl+Shift+V — transpose compare on selected cell value (same as right-click item)
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_V,
		             InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "transposeCompareOnValue");
		mainPanel.getActionMap().put("transposeCompareOnValue", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { transposeCompareOnValue(); }
		});

		// Row/column-difference highlighting (keyboard-driven):
		//   Ctrl+H          — in the selected rows, highlight cells that differ from the first selected column
		//   Ctrl+Shift+H    — in the selected columns, highlight cells that differ from the first selected row
		//   Ctrl+R          — clear the current highlight
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK), "diffHighlightColumn");
		mainPanel.getActionMap().put("diffHighlightColumn", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { setDiffHighlightMode(DIFF_ROW); }
		});
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_H,
		             InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "diffHighlightRow");
		mainPanel.getActionMap().put("diffHighlightRow", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { setDiffHighlightMode(DIFF_COL); }
		});
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK), "diffHighlightClear");
		mainPanel.getActionMap().put("diffHighlightClear", new AbstractAction() {
			public void actionPerformed(ActionEvent ev) { clearDiffHighlight(); }
		});

		// F3 — close the window, or its tab when tabbed
		mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), "closeWindow");
		mainPanel.getActionMap().put("closeWindow", new AbstractAction() {
			// Tabbed reports are closed through the tabbed frame. Standalone ones leave the
			// comparison list, tell Sui the window closed and dispose, like the Exit item.
			public void actionPerformed(ActionEvent ev) {
				if (isTabbed) {
					QueryRepTabbedFrame.getInstance().closeByQR(QueryRep.this);
				} else {
					openSelectWindows.remove(QueryRep.this);
					Sui.OpenRepWins('C', Start);
					dispose();
					Thread.currentThread().interrupt();
				}
			}
		});

		// Top-level windows use F8 to transpose the selected row. Windows with a parent use F8 and
		// F7 to step through the parent's rows instead.
		if (MyParent== null) {
			// F8 — transpose current row (same as clicking "Transpose Row" toolbar button)
			mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
			     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), "openTransposeRow");
			mainPanel.getActionMap().put("openTransposeRow", new AbstractAction() {
				public void actionPerformed(ActionEvent ev) {
					if (table.getSelectedRow() >= 0) ListRows();
				}
			});
		} else {
			// F8/F7 move to the next/previous row within the parent's result set.
			// Bound with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT so only the focused window reacts.
			mainPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
			     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), "nextRow");
			mainPanel.getActionMap().put("nextRow", new AbstractAction() {
				public void actionPerformed(ActionEvent ev) {
					// The parent opens the next view first, and this view closes only if that
					// succeeds. A failure, such as stepping past the last row, leaves this view
					// open with a message.
					try { MyParent.PosRows(true); 
						if (isTabbed) QueryRepTabbedFrame.getInstance().closeByQR(QueryRep.this);
						else          closeRep();
					} catch (Exception ex) { Sui.SetMsg("No row can be found", "E", "E"); }
				}
			});
			mainPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
			     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0), "prevRow");
			mainPanel.getActionMap().put("prevRow", new AbstractAction() {
				public void actionPerformed(ActionEvent ev) {
					try { MyParent.PosRows(false); 
						if (isTabbed) QueryRepTabbedFrame.getInstance().closeByQR(QueryRep.this);
						else          closeRep();
					} catch (Exception ex) { Sui.SetMsg("No row can be found", "E", "E"); }
				}
			});
		}

		// F5 — re-run query (SELECT results only).
		if (Ty == 'S') {
			// F5 is bound only for SELECT results, because re-running needs the SQL stored for
			// this query.
			mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
			     .put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "reRunQuery");
			mainPanel.getActionMap().put("reRunQuery", new AbstractAction() {
				public void actionPerformed(ActionEvent ev) { confirmAndReRun(); }
			});
		}

		// Set Column length to max length of the data
		setColLen();

		// Populate allColumns so "Choose visible columns" can restore any hidden column.
		for (int i = 0; i < Col; i++) {
			// table.getColumn throws when no column has this identifier. A label whose model name
			// differs from its trimmed form is therefore not registered, and the visible-columns
			// dialog will not list it.
			try { allColumns.put(tcL[i].trim(), table.getColumn(tcL[i].trim())); }
			catch (IllegalArgumentException ex) { /* column not found by name - skip */ }
		}

		// Apply the sort saved by Re-run Query to the new result.
		if (Ty == 'S' && pendingStickyColName != null) {
			// The name is copied and cleared at once, so only the first window built afterwards
			// applies the sort. Sorting waits until the constructor has finished, and the column
			// is found by trimmed label so a changed column order still matches. Example: a sort
			// saved on "NAME" descending, with NAME now the third column, becomes doSort(2, 1).
			final String sColName = pendingStickyColName;
			final int    sDir     = pendingStickyDir;
			pendingStickyColName = null;
			SwingUtilities.invokeLater(() -> {
				for (int i = 0; i < Col; i++) {
					if (tcL[i] != null && tcL[i].trim().equals(sColName)) {
						doSort(i, sDir);
						break;
					}
				}
			});
		}

		// Enable Row level divider select/s
		tablef.addMouseListener(new MouseAdapter() {
			// A single click selects the clicked row across all columns, but only when some row
			// was already selected. A double click opens the transposed view of the selected row.
			public void mouseClicked(MouseEvent e) {
				switch (e.getClickCount()) {
				case 1: if (table.getSelectedRow() >= 0) {
					table.clearSelection();
					table.addRowSelectionInterval(tablef.rowAtPoint(e.getPoint()),tablef.rowAtPoint(e.getPoint()));
					table.addColumnSelectionInterval(0,table.getColumnCount() -1);
					tablef.addRowSelectionInterval(tablef.rowAtPoint(e.getPoint()),tablef.rowAtPoint(e.getPoint()));
					tablef.addColumnSelectionInterval(0,tablef.getColumnCount()  -1);
				}; break;
				case 2:
					ListRows();
					break;
				default:
					break;
				}
			}  
			// Press and release select the row under the pointer across every column in both
			// tables. The press first replaces any previous selection.
			public void mousePressed(MouseEvent e) {
				table.clearSelection();
				tablef.clearSelection();
				table.addRowSelectionInterval(tablef.rowAtPoint(e.getPoint()),tablef.rowAtPoint(e.getPoint()));
				table.addColumnSelectionInterval(0,table.getColumnCount()  -1);
				tablef.addRowSelectionInterval(tablef.rowAtPoint(e.getPoint()),tablef.rowAtPoint(e.getPoint()));
				tablef.addColumnSelectionInterval(0,tablef.getColumnCount()  -1);
			}
			public void mouseReleased(MouseEvent e) {
				table.addRowSelectionInterval(tablef.rowAtPoint(e.getPoint()),tablef.rowAtPoint(e.getPoint()));
				table.addColumnSelectionInterval(0,table.getColumnCount()  -1);
				tablef.addRowSelectionInterval(tablef.rowAtPoint(e.getPoint()),tablef.rowAtPoint(e.getPoint()));
				tablef.addColumnSelectionInterval(0,tablef.getColumnCount()  -1);
			}
		});

		// Clicks in the data area clear the row-number selection. A double click transposes the
		// selected row, and a popup trigger on release opens the cell menu.
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				switch (e.getClickCount()) {
				case 1: tablef.clearSelection();
				break;
				case 2:  ListRows();
				break;
				default:
					break;
				}
			}  
			public void mousePressed(MouseEvent e) {
				tablef.clearSelection();
			}
			public void mouseReleased(MouseEvent e) {
				// The single & evaluates both sides. The row check keeps the cell menu off clicks
				// below the last row.
				if (e.isPopupTrigger() & table.rowAtPoint(e.getPoint())>=0) {
					// select the clicked cell first, then display the popup so the user knows where the action applies
					TableColumnModel Tc= table.getColumnModel();
					int tbIx=Tc.getColumnIndexAtX(e.getX());  // view index of the clicked column
					if (tbIx >=0) {
						//Only action if a table is present
						if (table.getRowCount()>0) {
							table.addColumnSelectionInterval(tbIx,tbIx);  // select column which is under the click
							table.addRowSelectionInterval(table.rowAtPoint(e.getPoint()),table.rowAtPoint(e.getPoint()));
						}
					}
					showPopa(e);
				}
			}
		});

		// Header click selects the whole column; the popup trigger shows the column popup
		JTableHeader Header = table.getTableHeader();
		// The header selects the whole column under the pointer on click, press and release. Press
		// and release also offer the column menu, which showPop opens only for a popup trigger.
		Header.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				TableColumnModel Tc= table.getColumnModel();
				int tbIx=Tc.getColumnIndexAtX(e.getX());  // view index of the clicked column
				if (tbIx >=0) {
					//Only action if a table is present
					if (table.getRowCount()>0) {
						tablef.clearSelection();
						table.addColumnSelectionInterval(tbIx,tbIx);  // select column which is under the click
						table.addRowSelectionInterval(0,table.getRowCount()  -1);
						tablef.clearSelection();
					}
				}
			}
			public void mousePressed(MouseEvent e) {
				TableColumnModel Tc= table.getColumnModel();
				int tbIx=Tc.getColumnIndexAtX(e.getX());  // view index of the clicked column
				if (tbIx >=0) {
					//Only action if a table is present
					if (table.getRowCount()>0) {
						table.clearSelection();
						table.addColumnSelectionInterval(tbIx,tbIx);  // select column which is under the click
						table.addRowSelectionInterval(0,table.getRowCount()  -1);
						tablef.clearSelection();
						showPop(e);
					}
				}
			}
			public void mouseReleased(MouseEvent e) {
				TableColumnModel Tc= table.getColumnModel();
				int tbIx=Tc.getColumnIndexAtX(e.getX());  // view index of the clicked column
				if (tbIx >=0) {
					//Only action if a table is present
					if (table.getRowCount()>0) {
						table.clearSelection();
						table.addColumnSelectionInterval(tbIx,tbIx);  // select column which is under the click
						table.addRowSelectionInterval(0,table.getRowCount()  -1);
						tablef.clearSelection();
						showPop(e);
					}
				}
			}
		});

		// Select whole row on Row Index column selected
		Header.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
			}

			// After a key on the header, if a row is selected in the row-number table, that row is
			// selected across all columns of the main table.
			public void keyReleased(KeyEvent e) {
				int sel=tablef.getSelectedRow();
				if (sel >=0) {
					table.addColumnSelectionInterval(0,table.getColumnCount()  -1);  // select all columns
					table.addRowSelectionInterval(sel,sel);
				}
			}		
		});

		// Clicking the row index header selects the whole table
		JTableHeader Headerf = tablef.getTableHeader();
		// Clicking the row-number header selects every cell of the main table when the table has
		// rows.
		Headerf.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (table.getRowCount()>0) {
					tablef.getColumnModel();
					table.addColumnSelectionInterval(0,table.getColumnCount()  -1);
					table.addRowSelectionInterval(0,table.getRowCount()  -1);
				}
			}
			public void mousePressed(MouseEvent e) {
				if (table.getRowCount()>0) {
					tablef.getColumnModel();
					table.addColumnSelectionInterval(0,table.getColumnCount()  -1);
					table.addRowSelectionInterval(0,table.getRowCount()  -1);
				}
			}
			public void mouseReleased(MouseEvent e) {
				if (table.getRowCount()>0) {
					tablef.getColumnModel();
					table.addColumnSelectionInterval(0,table.getColumnCount()  -1);
					table.addRowSelectionInterval(0,table.getRowCount()  -1);
				}
			}
		});
		// Popup menu for filters and Columns

		// Filter Information Menu item			
		JMenuItem Filt=new JMenuItem("Apply Filter",filterI);
		// Apply Filter maps the selected view column to a model index by trimmed label; the last
		// match wins, and 0 is used if none matches. Only String, Integer, Long and BigDecimal
		// columns can be filtered. Numeric classes open FilterDef in mode 2 and strings in mode 1,
		// prefilled with the column's length and current filter.
		Filt.addActionListener(e -> {
			int ColS=table.getSelectedColumn();
			String nm=table.getColumnName(ColS).trim();
			ix=0;
			for(int i=0;i<Col;i++) {
				if (nm.equals(tcL[i].trim()))ix=i;
			}
			int FltTp=0;
			Class<?> Tp=table.getModel().getColumnClass(ix);		
			if (Tp==String.class 
					||	Tp==Integer.class 
					|| Tp==Long.class
					|| Tp==BigDecimal.class) {
				FiltInfo=new String[3];
				if (Tp==Integer.class || Tp==Long.class || Tp==BigDecimal.class){FltTp=2;} else{FltTp=1;}
				FiltD=new FilterDef(FltTp,tcLn[ix],tcF[ix],tcF2[ix],tcO[ix]);
				// Runs when the filter dialog reports back. An empty first value leaves the
				// filters untouched; otherwise the column's three slots are set and the usual
				// refilter sequence runs.
				FiltD.addFiltListener(f -> {
					FiltInfo= FiltD.getFiltInfo();
					if (FiltInfo[0].length()>0) {
						tcF[ix]=FiltInfo[0];
						tcF2[ix]=FiltInfo[1];
						tcO[ix]=FiltInfo[2];
						SuAd.filter(tcF,tcF2,tcO);
						reapplySortIfActive();
						for (int i = 0; i < table.getColumnCount(); i++) {
							if (usepyjamas) {
								TableColumn tc = table.getColumnModel().getColumn(i);
								tc.setCellRenderer(new DiffHighlightRenderer());
							}
						}
						int tmp=SuAd.getRowCount();
						if (tmp<0) {tmp=0;};
						// The remove controls are enabled only while rows are actually hidden. A
						// filter that matches every row leaves them disabled.
						if (tmp<Row) {
							TbFilterI.setEnabled(true);
							OptRemf.setEnabled(true);
						} else {
							TbFilterI.setEnabled(false);
							OptRemf.setEnabled(false);
						}
						dtf.bldTab(tmp);
						updateRowCountLabel();
						setColLen();
					}
				});					
			} else {
				JOptionPane.showMessageDialog(null, "Filter not supported for selected column", "Filter not supported", JOptionPane.WARNING_MESSAGE);
			}
		}
		);

		JMenuItem ColInfo=new JMenuItem("Column Information",colI);
		// Column Information resolves the model index the same way as Apply Filter. It then
		// reports type, length and visible row count, plus statistics over the rows currently
		// shown.
		ColInfo.addActionListener(e -> {
			int ColS=table.getSelectedColumn();
			int Rows=table.getRowCount();

			String nm=table.getColumnName(ColS).trim();
			int ix=0;
			for(int i=0;i<Col;i++) {
				if (nm.equals(tcL[i].trim()))ix=i;
			}		

			Class<?> Tp=table.getModel().getColumnClass(ix);

			String InfStr;

			InfStr=" Column Name       :  "+ table.getColumnName(table.getSelectedColumn())+"\n";
			InfStr=InfStr+" Data Type               :  "+tcTn[ix]+"\n";
			InfStr=InfStr+" Length                    :  "+tcLn[ix]+"\n";
			InfStr=InfStr+" Number of Rows :  "+table.getRowCount()+"\n";
			// Classes that declare Number as their direct superclass, such as Integer, Long and
			// BigDecimal, get numeric statistics. Cells are strings: commas become decimal points,
			// and "?" is skipped as null. Example: "3", "?" and "1,5" give 2 non-null rows, low
			// 1.5, high 3, sum 4.5 and average 2.25.
			if (Tp.getSuperclass()==Number.class) {
				int count=0;
				double sum=0;
				double max=0;
				double min=0;
				for(int j=0;j<Rows;j++) {
					String ts=(String) table.getValueAt(j, ColS);
					ts=ts.replace(',', '.');
					if (ts.trim().compareTo("?")!=0){
						count++;
						double dbl = Double.parseDouble(ts);
						double d   = dbl;
						if (d>max || count==1) {max=d;}
						if (d<min || count==1) {min=d;}
						sum=sum+d;
					}
				}
				InfStr=InfStr+" Non Null rows      :  "+count+"\n";
				InfStr=InfStr+" Lowest value       :  "+min+"\n";
				InfStr=InfStr+" Highest value       :  "+max+"\n";
				InfStr=InfStr+" Sum                       :  "+sum+"\n";
				if (count>0) {
					InfStr=InfStr+" Average                :  "+(sum/count)+"\n";
				}
			} else {
				String low="";
				String hgh="";
				int count=0;
				// Text statistics run only for declared lengths up to 200 and compare with
				// String.compareTo, so uppercase sorts before lowercase. Example: "b" and "C" give
				// low "C" and high "b".
				if (tcLn[ix]<=200) {
					for(int j=0;j<Rows;j++) {
						String ts = table.getValueAt(j, ColS).toString();
						if (ts.compareTo("?")!=0) {
							count++;
							if (ts.compareTo(low)<0 || count==1) {low=ts;}
							if (ts.compareTo(hgh)>0 || count==1) {hgh=ts;}
						}
					}
					InfStr=InfStr+" Non Null rows      :  "+count+"\n";
					InfStr=InfStr+" Lowest value       :  "+low+"\n";
					InfStr=InfStr+" Highest value       :  "+hgh+"\n";
				}					
			}

			JOptionPane.showMessageDialog(null, InfStr,"Column Information", JOptionPane.INFORMATION_MESSAGE );			
		}
		);

		pop.add(Filt);	
		pop.addSeparator();
		pop.add(ColInfo);
		// List-unique-values shortcut (companion to popa's "Transpose compare on value")
		JMenuItem UniqueVals = new JMenuItem("List unique values", colI);
		UniqueVals.setToolTipText("List all distinct values of this column, with occurrence counts, in a new window");
		UniqueVals.addActionListener(e -> listUniqueValues());
		pop.add(UniqueVals);
		pop.addSeparator();

		JMenuItem SortA=new JMenuItem("Sort data Ascending",sortaI);
		// The ascending and descending items both resolve the model index by trimmed label, then
		// pass 0 or 1 as the direction to doSort.
		SortA.addActionListener(e -> {
			int ColS=table.getSelectedColumn();
			int ix = 0;
			String nm=table.getColumnName(ColS).trim();
			for(int i=0;i<Col;i++) {
				if (nm.equals(tcL[i].trim()))ix=i;
			}
			doSort(ix,0);
		}
		);
		pop.add(SortA);

		JMenuItem SortD=new JMenuItem("Sort data Descending",sortdI);
		SortD.addActionListener(e -> {
			int ColS=table.getSelectedColumn();
			int ix = 0;
			String nm=table.getColumnName(ColS).trim();
			for(int i=0;i<Col;i++) {
				if (nm.equals(tcL[i].trim()))ix=i;
			}
			doSort(ix,1);
		}
		);
		pop.add(SortD);

		JMenuItem SortC=new JMenuItem("Sort columns Ascending");
		// Every column is removed from the right end into a local array, the names are sorted, and each
		// column is added back by matching its identifier. Example: B, A, C are removed as C, A, B
		// and added back as A, B, C. Names sort in String order, so case matters.
		SortC.addActionListener(e -> {
			TableColumnModel Tcm= table.getColumnModel();
			ArrayList<String> co=new ArrayList<>();
			int i=0;
			TableColumn[] sTc=new TableColumn[table.getColumnCount()];
			while (table.getColumnCount()>0) {
				TableColumn tx=table.getColumn(table.getColumnName(table.getColumnCount()-1));
				co.add(table.getColumnName(table.getColumnCount()-1));
				sTc[i]=tx;
				table.removeColumn(tx);
				i++;
			}		
			Collections.sort(co); 
			for(i=0;i<co.size();i++) {
				for(int j=0;j<co.size();j++) {		
					if (sTc[j].getIdentifier().equals(co.get(i))) {
						table.addColumn(sTc[j]);
						break;
					}
				}
			}
		});
		pop.add(SortC);
		pop.addSeparator();

		JMenuItem Hide=new JMenuItem("Hide Column");
		// At least one column must stay visible. The hidden column is pushed onto Tc at position
		// hiddenColumns.
		Hide.addActionListener(e -> {
			if (table.getColumnCount()>1) {
				TableColumnModel Tcm= table.getColumnModel();
				Tc[hiddenColumns]=table.getColumn(table.getColumnName(table.getSelectedColumn()));
				Tcm.removeColumn(Tc[hiddenColumns]);
				hiddenColumns++;
			} else {
				JOptionPane.showMessageDialog(null, "Last column can not be hidden", "Hide not possible", JOptionPane.WARNING_MESSAGE);
			}
		});
		pop.add(Hide);

		JMenuItem UnHide=new JMenuItem("Undo hide column");
		// Undo restores the most recently hidden column. addColumn appends it at the end, and it
		// is then moved to the position of the selected column.
		UnHide.addActionListener(e -> {
			if (hiddenColumns >0) {
				hiddenColumns --;			
				TableColumnModel Tcm= table.getColumnModel();
				Tcm.addColumn(Tc[hiddenColumns]);
				Tcm.moveColumn(table.getColumnCount()   -1, table.getSelectedColumn());
			} else {
				JOptionPane.showMessageDialog(null, "Undo of hide not possible, no column hidden", "No hidden column", JOptionPane.WARNING_MESSAGE);
			}
		});
		pop.add(UnHide);

		JMenuItem UnHideA=new JMenuItem("Undo hide of all columns");
		// Restores every hidden column in the order they were hidden, each moved to the selected
		// column's position, then empties the stack.
		UnHideA.addActionListener(e -> {
			if (hiddenColumns > 0) {
				for(int i=0;i<hiddenColumns;i++) {
					TableColumnModel Tcm= table.getColumnModel();
					Tcm.addColumn(Tc[i]);
					Tcm.moveColumn(table.getColumnCount()   -1, table.getSelectedColumn());
				}
				hiddenColumns=0;
			} else {
				JOptionPane.showMessageDialog(null, "Undo of hide not possible, no column hidden", "No hidden column", JOptionPane.WARNING_MESSAGE);
			}
		});
		pop.add(UnHideA);

		JMenuItem FreezeCol = new JMenuItem("Freeze column");
		FreezeCol.addActionListener(e -> freezeColumn());
		pop.add(FreezeCol);

		JMenuItem UnfreezeAllCols = new JMenuItem("Unfreeze all columns");
		UnfreezeAllCols.addActionListener(e -> unfreezeAllColumns());
		pop.add(UnfreezeAllCols);
		pop.addSeparator();

		JMenuItem CopyCol = new JMenuItem("Copy Selected data",copyI);
		// Copies the selected cells, each prefixed by a space, one line per row, with a header
		// line when Hdr is ticked. With Trim on, trailing whitespace and leading whitespace of the
		// whole buffer are removed after each row. Example: cells "a  " and "b" give " a b", or "a
		// b" when trimmed.
		CopyCol.addActionListener(e -> {
			int s=table.getSelectedColumn();
			if (s >=0) {
				JTextArea dummy=new JTextArea();
				int[] ca=table.getSelectedColumns();
				int[] ra=table.getSelectedRows();
				StringBuilder copied=new StringBuilder();
				if (inclHdrOnCopy) {
					for(int value : ca) copied.append(" ").append(table.getColumnName(value));
					copied.append("\n");
				}
				for(int r:ra) {
					for(int value : ca) copied.append(" ").append(copyTrim((String)table.getValueAt(r, value)));
					if (trimCopyTrailing) {
						int end = copied.length();
						while (end > 0 && copied.charAt(end - 1) <= ' ') end--;
						copied.setLength(end);
						int start = 0;
						while (start < copied.length() && copied.charAt(start) <= ' ') start++;
						if (start > 0) { String trimmed = copied.substring(start); copied.setLength(0); copied.append(trimmed); }
					}
					copied.append("\n");

				}
				dummy.setText(copied.toString());
				dummy.setSelectionStart(0);
				dummy.setSelectionEnd(copied.length());
				// The text reaches the system clipboard by selecting all of it in an off-screen
				// text area and calling copy.
				dummy.copy();
			} else { JOptionPane.showMessageDialog(null, "No column Selected", " ", JOptionPane.INFORMATION_MESSAGE );}
		});
		pop.add(CopyCol);
		// end of popup

		// Size the frame
		Dimension dm=new Dimension();
		dm=table.getPreferredScrollableViewportSize();
		Rcont.setVisible(true);
		// The frame is made 100 pixels narrower than the requested width.
		setSize(x -100, y);
		table.getPreferredScrollableViewportSize();

		// End JTable Setup

		// Add Menu bar
		menuBar= new JMenuBar();
		JMenu menue = new JMenu("Edit");
		menue.setMnemonic(KeyEvent.VK_E);
		JMenu menuf = new JMenu("File");
		menuf.setMnemonic(KeyEvent.VK_F);       
		JMenu menu = new JMenu("Options");
		menu.setMnemonic(KeyEvent.VK_O);

		JMenuItem OptLstRow =new JMenuItem("Transpose Row",listRI);
		menu.add(OptLstRow);
		OptLstRow.setMnemonic(KeyEvent.VK_L);
		// Menu items registered with the listener this are handled by actionPerformed, which
		// dispatches on the item's text. The labels here must therefore match the strings tested
		// there.
		KeyStroke LisKey = KeyStroke.getKeyStroke(KeyEvent.VK_L,
				ActionEvent.CTRL_MASK, false); 
		OptLstRow.setAccelerator(LisKey);
		menu.addSeparator();

		JMenuItem OptPr =new JMenuItem("Print",printI);
		menuf.add(OptPr);
		OptPr.setMnemonic(KeyEvent.VK_P);
		KeyStroke PrKey = KeyStroke.getKeyStroke(KeyEvent.VK_P,
				ActionEvent.CTRL_MASK, false); 
		OptPr.setAccelerator(PrKey);

		JMenuItem OptPrp=new JMenuItem("Print Preview",printpI);
		menuf.add(OptPrp);

		JMenuItem OptPrs =new JMenuItem("Page Setup",printsI);
		menuf.add(OptPrs);		
		menuf.addSeparator();

		JMenuItem OptCo = new JMenuItem("Copy",copyI);
		menue.add(OptCo);
		OptCo.setMnemonic(KeyEvent.VK_C);
		KeyStroke OpKey = KeyStroke.getKeyStroke(KeyEvent.VK_C,
				ActionEvent.CTRL_MASK, false); 
		OptCo.setAccelerator(OpKey);

		JMenuItem OptExp = new JMenuItem("Export",expI);
		menuf.add(OptExp);
		OptExp.setMnemonic(KeyEvent.VK_E);
		KeyStroke ExpKey = KeyStroke.getKeyStroke(KeyEvent.VK_E,
				ActionEvent.CTRL_MASK, false); 
		OptExp.setAccelerator(ExpKey);

		JMenuItem OptXLS = new JMenuItem("Exp XLS",expxI);
		menuf.add(OptXLS);

		JMenuItem OptMon;
		if ("Query Monitor".equals(Ti)) {
			OptMon = new JMenuItem("Refresh Query Monitor",monI);
		} else {
			OptMon = new JMenuItem("Query Monitor",monI);	
		}
		menu.add(OptMon);
		OptMon.setMnemonic(KeyEvent.VK_M);
		KeyStroke MonKey = KeyStroke.getKeyStroke(KeyEvent.VK_M,
				ActionEvent.CTRL_MASK, false); 
		OptMon.setAccelerator(MonKey);	
		menu.addSeparator();	

		menu.add(optInc);
		optInc.addActionListener(this);
		menu.add(optDec);
		optDec.addActionListener(this);
		menu.addSeparator();
		menu.add(OptRemf);
		OptRemf.setEnabled(false);

		JMenuItem OptChooseCols = new JMenuItem("Choose visible columns...");
		OptChooseCols.addActionListener(e -> chooseVisibleColumns());
		menu.add(OptChooseCols);

		if ("Query Monitor".equals(Ti)) {
			JMenuItem OptCancel= new JMenuItem("Cancel Query",killI);
			menu.addSeparator();
			menu.add(OptCancel);
			OptCancel.setMnemonic(KeyEvent.VK_I);
			KeyStroke CancelKey = KeyStroke.getKeyStroke(KeyEvent.VK_I,
					ActionEvent.CTRL_MASK, false); 
			OptCancel.setAccelerator(CancelKey);	
			OptCancel.addActionListener(this);
		}			

		// Was called from a QueryRep Object 
		if (MyParent != null) {
			menuf.add(OptNext);
			KeyStroke NextKey = KeyStroke.getKeyStroke(KeyEvent.VK_F8,
					0, false); 
			OptNext.setAccelerator(NextKey);
			OptNext.addActionListener(this);

			menuf.add(OptPrev);
			KeyStroke PrevKey = KeyStroke.getKeyStroke(KeyEvent.VK_F7,
					0, false); 
			OptPrev.setAccelerator(PrevKey);
			OptPrev.addActionListener(this);
		}	

		// Add the top level menu Bars to the Menu
		menuBar.add(menuf);
		menuBar.add(menue);
		menuBar.add(menu);

		// Add Listener to options menu for actions requiring only table data 
		OptLstRow.addActionListener(this);
		OptPrp.addActionListener(this);
		OptPrs.addActionListener(this);
		OptPr.addActionListener(this);
		OptExp.addActionListener(this);
		OptXLS.addActionListener(this);
		OptMon.addActionListener(this);
		OptCo.addActionListener(this);

		// Depending on type selected Query Type create menu and tie to tool bar buttons (same actions)	
		switch (Ty) {
		// Types 'T', '$' and 'Y' get the Table Options menu. Types 'P' and 'Z', 'E' and 'S' get
		// their own items below.
		case 'T':
		case '$':
		case 'Y': {
			JMenu menu4 = new JMenu("Table Options");
			menu4.setMnemonic(KeyEvent.VK_O);
			JMenuItem OptTc=new JMenuItem("List Table Columns",colI);
			menu4.add(OptTc);
			OptTc.setMnemonic(KeyEvent.VK_N);
			KeyStroke TcKey = KeyStroke.getKeyStroke(KeyEvent.VK_N,
					ActionEvent.CTRL_MASK, false); 
			OptTc.setAccelerator(TcKey);
			OptTc.addActionListener(this);

			JMenuItem OptIx =new JMenuItem("List Table Indexes",ixI);
			menu4.add(OptIx);
			OptIx.setMnemonic(KeyEvent.VK_I);
			KeyStroke IxKey = KeyStroke.getKeyStroke(KeyEvent.VK_I,
					ActionEvent.CTRL_MASK, false); 
			OptIx.setAccelerator(IxKey);
			OptIx.addActionListener(this);

			menu4.add(OptDa);
			OptDa.setMnemonic(KeyEvent.VK_D);
			KeyStroke DaKey = KeyStroke.getKeyStroke(KeyEvent.VK_D,
					ActionEvent.CTRL_MASK, false); 
			OptDa.setAccelerator(DaKey);
			OptDa.addActionListener(this);

			JMenuItem OptPk=new JMenuItem("List Table Primary Keys",pkI);
			menu4.add(OptPk);
			OptPk.setMnemonic(KeyEvent.VK_K);
			KeyStroke PkKey = KeyStroke.getKeyStroke(KeyEvent.VK_K,
					ActionEvent.CTRL_MASK, false); 
			OptPk.setAccelerator(PkKey);
			OptPk.addActionListener(this);

			menu4.add(OptRi);
			menu4.add(OptAu);

			JMenuItem OptDr=new JMenuItem("Draw Query To Clip Board",drawI);
			menu4.add(OptDr);
			OptDr.setMnemonic(KeyEvent.VK_R);
			KeyStroke DrKey = KeyStroke.getKeyStroke(KeyEvent.VK_F11,
					0, false); 
			OptDr.setAccelerator(DrKey);
			OptDr.addActionListener(this);

			menuBar.add(menu4);
			// Row count of the table
			JMenuItem OptCnt=new JMenuItem("Count Rows");
			menu4.add(OptCnt);
			// ListTi turns this code into a row-count SELECT on the selected table.
			OptCnt.addActionListener(e -> ListTi("\u00ef\u00bf\u00bd"));
		}	
		break;
		
		// Procedure items are handled by actionPerformed, which maps them to the ListTi codes "O",
		// "8" and "0".
		case 'P':
		case 'Z':{
			JMenu menu2 = new JMenu("Procedure Options");
			menu2.setMnemonic(KeyEvent.VK_O);

			JMenuItem OptPc=new JMenuItem("List Procedure Columns");
			menu2.add(OptPc);
			OptPc.setMnemonic(KeyEvent.VK_C);
			KeyStroke PcKey = KeyStroke.getKeyStroke(KeyEvent.VK_C,
					ActionEvent.CTRL_MASK, false); 
			OptPc.setAccelerator(PcKey);
			OptPc.addActionListener(this);

			JMenuItem OptPx=new JMenuItem("Execute Procedure");
			menu2.add(OptPx);
			OptPx.setMnemonic(KeyEvent.VK_X);
			KeyStroke PxKey = KeyStroke.getKeyStroke(KeyEvent.VK_X,
					ActionEvent.CTRL_MASK, false); 
			OptPx.setAccelerator(PxKey);	
			OptPx.addActionListener(this);			

			JMenuItem OptPd=new JMenuItem("Draw Procedure",drawI);
			menu2.add(OptPd);
			OptPd.setMnemonic(KeyEvent.VK_D);
			KeyStroke PdKey = KeyStroke.getKeyStroke(KeyEvent.VK_D,
					ActionEvent.CTRL_MASK, false); 
			OptPd.setAccelerator(PdKey);
			OptPd.addActionListener(this);

			menuBar.add(menu2);
		}
		break;
		
		// Each item runs a metadata listing through RunSql with a numeric code and no SQL, as
		// mapped in actionPerformed.
		case 'E': {
			JMenu menu3 = new JMenu("Additional Details");
			menu3.setMnemonic(KeyEvent.VK_A);

			JMenuItem OptSch=new JMenuItem("List Schemas");
			menu3.add(OptSch);
			OptSch.setMnemonic(KeyEvent.VK_S);
			KeyStroke SchKey = KeyStroke.getKeyStroke(KeyEvent.VK_S,
					ActionEvent.CTRL_MASK, false); 
			OptSch.setAccelerator(SchKey);
			OptSch.addActionListener(this);			

			JMenuItem OptCat =new JMenuItem("List Catalogs");
			menu3.add(OptCat);
			OptCat.setMnemonic(KeyEvent.VK_C);
			KeyStroke CatKey = KeyStroke.getKeyStroke(KeyEvent.VK_C,
					ActionEvent.CTRL_MASK, false); 
			OptCat.setAccelerator(CatKey);
			OptCat.addActionListener(this);

			menu3.addSeparator();

			JMenuItem OptTb=new JMenuItem("Table Types");
			menu3.add(OptTb);
			OptTb.setMnemonic(KeyEvent.VK_T);
			KeyStroke TbKey = KeyStroke.getKeyStroke(KeyEvent.VK_T,
					ActionEvent.CTRL_MASK, false); 
			OptTb.setAccelerator(TbKey);
			OptTb.addActionListener(this);			

			JMenuItem OptDt=new JMenuItem("Data Types");
			menu3.add(OptDt);
			OptDt.setMnemonic(KeyEvent.VK_D);
			KeyStroke DtKey = KeyStroke.getKeyStroke(KeyEvent.VK_D,
					ActionEvent.CTRL_MASK, false); 
			OptDt.setAccelerator(DtKey);
			OptDt.addActionListener(this);		

			JMenuItem OptUDT=new JMenuItem("User defined types");
			menu3.add(OptUDT);
			OptUDT.setMnemonic(KeyEvent.VK_D);
			KeyStroke UDTKey = KeyStroke.getKeyStroke(KeyEvent.VK_U,
					ActionEvent.CTRL_MASK, false); 
			OptUDT.setAccelerator(UDTKey);
			OptUDT.addActionListener(this);

			JMenuItem OptAttr =new JMenuItem("Attributes");
			menu3.add(OptAttr);
			OptAttr.setMnemonic(KeyEvent.VK_D);
			KeyStroke AttrKey = KeyStroke.getKeyStroke(KeyEvent.VK_A,
					ActionEvent.CTRL_MASK, false); 
			OptAttr.setAccelerator(AttrKey);	
			OptAttr.addActionListener(this);

			menuBar.add(menu3);
		}
		break;
		
		// SELECT results get the column list, the SQL view and the two re-run items.
		case 'S':{			
			menu.addSeparator();		
			JMenuItem OptCol = new JMenuItem("List Columns",listCI);
			menu.add(OptCol);
			OptCol.setMnemonic(KeyEvent.VK_T);
			KeyStroke ListCKey = KeyStroke.getKeyStroke(KeyEvent.VK_T,
					ActionEvent.CTRL_MASK, false); 
			OptCol.setAccelerator(ListCKey);
			OptCol.addActionListener(this);
			JMenuItem OptSQL = new JMenuItem("Show SQL Statement",SQLI);
			menu.add(OptSQL);      
			OptSQL.setMnemonic(KeyEvent.VK_Q);
			KeyStroke SQLKey = KeyStroke.getKeyStroke(KeyEvent.VK_Q,
					ActionEvent.CTRL_MASK, false); 
			OptSQL.setAccelerator(SQLKey);
			OptSQL.addActionListener(this);
			JMenuItem OptReRun = new JMenuItem("Re-run Query  (F5)");
			OptReRun.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
			OptReRun.addActionListener(e -> confirmAndReRun());
			menu.add(OptReRun);
			JMenuItem OptReRunCmp = new JMenuItem("Re-run to Compare");
			OptReRunCmp.addActionListener(e -> confirmAndReRunToCompare());
			menu.add(OptReRunCmp);
		}
		break;
		} // end of switch (Ty)


		// k counts the popup items stored in applm, which holds 32 entries: 11 fixed items, one
		// skipped slot and up to 20 application items.
		int k=0;
		JMenu menua = new JMenu(Pan);
		JSeparator js=new JSeparator() ;
		menua.add(menua);
		JMenuItem[] applm = new JMenuItem[32];
		applm[k]=new JMenuItem("Transpose Row",listRI);
		popa.add(applm[k]);
		applm[k].addActionListener(e -> ListRows());

		k=k+1;
		applm[k]=new JMenuItem("Show cell data",cellI);
		applm[k].setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
		applm[k].addActionListener(e -> showSelectedCellData());
		popa.add(applm[k]);

		JMenuItem findItem = new JMenuItem("Find");
		findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK));
		findItem.addActionListener(e -> openFindBar());
		popa.add(findItem);

		JMenuItem gotoColItem = new JMenuItem("Go to column");
		gotoColItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK));
		gotoColItem.addActionListener(e -> openGotoColumn());
		popa.add(gotoColItem);

		k=k+1;
		applm[k]=new JMenuItem("Filter on value", filterI);
		applm[k].setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,
		        InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		popa.add(applm[k]);
		applm[k].addActionListener(e -> filterOnSelectedValue());
		popa.addSeparator();		
		
		k=k+1;
		applm[k]=new JMenuItem("Remove filter on Column", filterI);
		popa.add(applm[k]);
		// Clears the filter slot at the selected column's model index and reruns the refilter sequence.
		// The remove-all controls stay enabled while fewer than all rows are shown.
		applm[k].addActionListener(e -> {
			int s=table.getSelectedColumn();
			if (s >=0) {
				s=table.convertColumnIndexToModel(s);
				tcF[s]="";
				tcF2[s]="";	
				tcO[s]="=";
				SuAd.filter(tcF,tcF2,tcO);
				reapplySortIfActive();
				for (int i = 0; i < table.getColumnCount(); i++) {
					if (usepyjamas) {
						TableColumn tc = table.getColumnModel().getColumn(i);
						tc.setCellRenderer(new DiffHighlightRenderer());
					}
				}
				int tmp=SuAd.getRowCount();
				if (tmp<0) {tmp=0;};
				dtf.bldTab(tmp);			
				updateRowCountLabel();
				setColLen();
				if (tmp<all) {
					TbFilterI.setEnabled(true);
					OptRemf.setEnabled(true);
				} else {
					TbFilterI.setEnabled(false);
					OptRemf.setEnabled(false);
				}
				table.repaint();
				tablef.repaint();
			}
			else {
				JOptionPane.showMessageDialog(null, "No column Selected", " ", JOptionPane.INFORMATION_MESSAGE );}
		});

		k=k+1;
		applm[k]=new JMenuItem("Select row",rowI);
		popa.add(applm[k]);
		// Extends the selection to every column for the rows already selected.
		applm[k].addActionListener(e -> {
			int s=table.getSelectedColumn();
			if (s >=0) {
				table.addColumnSelectionInterval(0,table.getColumnCount()  -1);
			}
			else {JOptionPane.showMessageDialog(null, "No column Selected", " ", JOptionPane.INFORMATION_MESSAGE );}
		});
		popa.addSeparator();

		k = k + 1;
		applm[k] = new JMenuItem("Transpose selected rows");
		popa.add(applm[k]);
		applm[k].setToolTipText("Transpose the currently selected rows (use Ctrl+click to select non-contiguous rows)");
		applm[k].addActionListener(e -> {
			// Each selected row becomes one column of a new comparison report.
			int rc = TraverseOnValue(table.getSelectedRow(), table.getSelectedColumn(), "Sel");
			if (rc != 0) {
				JOptionPane.showMessageDialog(null, "Nothing selected", " ", JOptionPane.INFORMATION_MESSAGE);
			}
		});

		k = k + 1;
		applm[k] = new JMenuItem("Transpose/compare on value");
		applm[k].setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
		        InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		popa.add(applm[k]);
		applm[k].setToolTipText("Transpose all rows whose selected column has the same value as the clicked cell");
		applm[k].addActionListener(e -> transposeCompareOnValue());

		// The accelerators repeat the panel key bindings set earlier in QR, which run the same
		// methods.
		JMenuItem diffRowItem = new JMenuItem("Highlight row differences from selected cell");
		diffRowItem.setToolTipText("In selected row: highlight cells whose value differs from selected cell");
		diffRowItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
		diffRowItem.addActionListener(e -> setDiffHighlightMode(DIFF_ROW));
		popa.add(diffRowItem);

		JMenuItem diffColItem = new JMenuItem("Highlight column differences from selected cell");
		diffColItem.setToolTipText("In selected column: highlight cells whose value differs from selected cell");
		diffColItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
		        InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		diffColItem.addActionListener(e -> setDiffHighlightMode(DIFF_COL));
		popa.add(diffColItem);

		JMenuItem diffClearItem = new JMenuItem("Clear diff highlight");
		diffClearItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
		diffClearItem.addActionListener(e -> clearDiffHighlight());
		popa.add(diffClearItem);

		popa.addSeparator();		

		k=k+1;   
		applm[k]=new JMenuItem("Copy selected data");
		popa.add(applm[k]);		
		applm[k].addActionListener(e -> {
			int s=table.getSelectedColumn();
			if (s >=0) {
				JTextArea dummy=new JTextArea();
				int[] ca=table.getSelectedColumns();
				int[] ra=table.getSelectedRows();
				StringBuilder copied=new StringBuilder();
				if (inclHdrOnCopy) {
					for(int value : ca) copied.append(" ").append(table.getColumnName(value));
					copied.append("\n");
				}
				for(int r:ra) {
					for(int value : ca) copied.append(" ").append(copyTrim((String)table.getValueAt(r, value)));
					if (trimCopyTrailing) {
						int end = copied.length();
						while (end > 0 && copied.charAt(end - 1) <= ' ') end--;
						copied.setLength(end);
						int start = 0;
						while (start < copied.length() && copied.charAt(start) <= ' ') start++;
						if (start > 0) { String trimmed = copied.substring(start); copied.setLength(0); copied.append(trimmed); }
					}
					copied.append("\n");

				}
				dummy.setText(copied.toString());
				dummy.setSelectionStart(0);
				dummy.setSelectionEnd(copied.length());
				dummy.copy();
			} else { JOptionPane.showMessageDialog(null, "No column Selected", " ", JOptionPane.INFORMATION_MESSAGE );}
		});

		// Copy the selected row as a SQL WHERE clause (useful for debugging / re-querying)
		JMenuItem CopyWhere = new JMenuItem("Copy WHERE clause from row");
		popa.add(CopyWhere);
		// Builds a WHERE clause from every visible column of the selected row. "?" becomes IS
		// NULL, Number columns are left unquoted, and other values are quoted with inner quotes
		// doubled. Example: TXT "it's" and ID 5 give WHERE TXT = 'it''s' AND ID = 5, on two lines.
		CopyWhere.addActionListener(e -> {
			int selRow = table.getSelectedRow();
			if (selRow < 0) {
				JOptionPane.showMessageDialog(null, "No row selected", " ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			StringBuilder sb = new StringBuilder("WHERE ");
			boolean first = true;
			for (int ci = 0; ci < table.getColumnCount(); ci++) {
				String colName = table.getColumnName(ci).trim();
				// find original column index by name
				int origIx = 0;
				for (int mi = 0; mi < Col; mi++) {
					if (colName.equals(tcL[mi].trim())) { origIx = mi; break; }
				}
				Object val = table.getValueAt(selRow, ci);
				String valStr = val != null ? val.toString().trim() : "?";
				if (!first) sb.append("\n  AND ");
				first = false;
				if ("?".equals(valStr)) {
					sb.append(colName).append(" IS NULL");
				} else {
					// Use model class of the corresponding column to decide quoting
					Class<?> colClass = table.getModel().getColumnClass(origIx);
					// The column class is read by the model index found from the label; index 0 is
					// used when the name is not found.
					boolean isNumeric = colClass != null && colClass.getSuperclass() == Number.class;
					if (isNumeric) {
						sb.append(colName).append(" = ").append(valStr);
					} else {
						// escape single quotes in the value
						sb.append(colName).append(" = '").append(valStr.replace("'", "''")).append("'");
					}
				}
			}
			StringSelection ss = new StringSelection(sb.toString());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
			Sui.SetMsg("WHERE clause copied to clipboard", "E", "I");
		});

		JMenuItem copyMd = new JMenuItem("Copy as Markdown table");
		copyMd.setToolTipText("Copy selected rows/columns as a Markdown table");
		copyMd.addActionListener(e -> copyAsMarkdown());
		popa.add(copyMd);

		k=k+1;   
		applm[k]=new JMenuItem("Hide Row");
		popa.add(applm[k]);
		// Hides the selected row in the filtering model and in the row-number table. The last
		// remaining row cannot be hidden.
		applm[k].addActionListener(e -> {
			if (table.getRowCount()>1) {
				int sel=table.getSelectedRow();
				SuAd.removeRow(sel);
				dtf.removeRow(sel);
			} else {
				JOptionPane.showMessageDialog(null, "Last row can not be hidden", "Hide not possible", JOptionPane.WARNING_MESSAGE);
			}
		});
		k=k+1;	
		applm[k]=new JMenuItem("Build Insert",plusI);
		popa.add(applm[k]);

		applm[k].addActionListener(e -> {
			  // Builds INSERT statements from the selected rows and columns in a fixed-size
			  // dialog.
			  InsStmt is=new InsStmt(table,table.getSelectedRows(),table.getSelectedColumns());
			  is.setSize(440,150);
			  is.setLocation(150, 100);
			  is.setVisible(true);
		});
		k=k+1;   
		applm[k]=new JMenuItem("Launch File");
		popa.add(applm[k]);
		// Note Launch only used for Blobs, since they have prefix 
		applm[k].addActionListener(e -> {
			int selR=table.getSelectedRow();
			int selC=table.getSelectedColumn();
			String s=(String) table.getValueAt(selR, selC);
			// Blob and clob cells carry a 10-character prefix and a closing '>', with the file
			// name between them. Example: "<BlobFile=c.pdf>" launches "c.pdf". Cells of 12
			// characters or fewer are refused.
			if (s.length()>12 && ((s.substring(0,10).equals("<BlobFile="))|| (s.substring(0,10).equals("<ClobFile=")))) {
				String fin=s.substring(10,s.lastIndexOf(">"));
				BlobPan bp=new BlobPan(fin);
				bp.setSize(300,130);
				bp.setVisible(true);
			} else {
				JOptionPane.showMessageDialog(null, "Launch only possible for Blob and Clob Files", "Launch not possible", JOptionPane.WARNING_MESSAGE);			
			}
		});	

		// Application-defined menu items for this panel, read from the properties
		if (Pan != null) {	
			// Application items come from the properties SUI.APPL.<panel>.O.<i> for labels and
			// .Q.<i> for queries. They are read from i = 0 until a label is missing or blank, or i
			// reaches 20.
			k=k+1;
			popa.add(js);
			int i=0;
			while (true){
				String Opt=Sui.GetAppMProp("SUI.APPL."+Pan.trim()+".O."+i);
				if (Opt==null || i==20 || Opt.trim().equals("") ){break;}
				applm[k]=new JMenuItem(Opt);
				popa.add(applm[k]);
				// tmp is a fresh, effectively final copy of i, so each lambda reads its own query.
				int tmp = i;

				applm[k].addActionListener(e -> {
													int SelRow=table.getSelectedRow();
													if (SelRow < 0) {
														JOptionPane.showMessageDialog(null, "No Row Selected, Select a row before executing a query",
																" ", JOptionPane.INFORMATION_MESSAGE);
													}
													else {
														ParseSQL ps=new ParseSQL();
														String q=Sui.GetAppMProp("SUI.APPL."+Pan.trim()+".Q."+tmp);
														int SCol=table.getColumnCount();
														if (SCol>0) {
															for(int j=0;j<SCol;j++){
																// Every visible column name, prefixed with the
																// substitution character (default "&"), is replaced
																// by the selected row's value with quotes doubled.
																// The query then runs as a SELECT. Example: "WHERE
																// ID=&ID" with ID 42 becomes "WHERE ID=42".
																q=ps.ReplString(q,Sui.GetAppProp("SUI.VARSUBS.CHAR", "&").concat(table.getColumnName(j).trim()),table.getValueAt(SelRow, j).toString().replace("'", "''"));
															}
															new RunSql(q,"S");
														}
													}

				});
				k=k+1;
				i++;
			}
		} else {      // no application menu - add items depending on the listing type
			// Type '9' gets delete and launch items that act on the first column of the selected
			// row through commands configured in properties. Failures are ignored.
			if (Ty=='9') {
				k=k+1;
				popa.add(js);
				applm[k]=new JMenuItem("Delete file");
				applm[k].addActionListener(e -> actionPerformed2());	
				popa.add(applm[k]);
				k=k+1;
				applm[k]=new JMenuItem("Launch file");			
				applm[k].addActionListener(e -> {
					String r=table.getValueAt(table.getSelectedRow(), 0).toString().trim();
					try {
						SafeExec.launch(Sui.GetAppProp("SUI.XLSLAUNCHCMD", "cmd /c start"), r);
					} catch (Exception pe) {
					}	
				});	
				popa.add(applm[k]);		
			}
			// Types 'Y' and '$' get shortcuts to the same ListTi actions as the toolbar and the
			// Table Options menu.
			if (Ty=='Y' | Ty=='$') {
				// if table then add table funtions 
				k=k+1;
				popa.add(js);
				applm[k]=new JMenuItem("Draw query",drawI);
				applm[k].addActionListener(e -> { Sui.setDt("SEL"); ListTi("D"); });
				popa.add(applm[k]);						
				k=k+1;					
				applm[k]=new JMenuItem("List table data");				
				applm[k].addActionListener(e -> ListTi("S"));
				popa.add(applm[k]);
				k=k+1;
				popa.add(js);	
				applm[k]=new JMenuItem("Count rows");
				applm[k].addActionListener(e -> ListTi("\u00ef\u00bf\u00bd"));
				popa.add(applm[k]);	
				k=k+1;	
				applm[k]=new JMenuItem("List table columns");				
				applm[k].addActionListener(e -> ListTi("C"));
				popa.add(applm[k]);	
				k=k+1;	
				applm[k]=new JMenuItem("List primary keys");				
				applm[k].addActionListener(e -> ListTi("K"));
				popa.add(applm[k]);	
				k=k+1;	
				applm[k]=new JMenuItem("List indexes");				
				applm[k].addActionListener(e -> ListTi("X"));
				popa.add(applm[k]);	
			}
			// Type 'Z' gets draw, execute and column-list shortcuts through ListTi.
			if (Ty=='Z') {
				// if procedure then add procedure functions
				k=k+1;
				popa.add(js);
				applm[k]=new JMenuItem("Draw procedure");
				applm[k].addActionListener(e -> { Sui.setDt("SEL"); ListTi("0"); });
				popa.add(applm[k]);
				k=k+1;	
				applm[k]=new JMenuItem("Execute procedure");				
				applm[k].addActionListener(e -> ListTi("8"));
				popa.add(applm[k]);	
				k=k+1;	
				applm[k]=new JMenuItem("List procedure columns");				
				applm[k].addActionListener(e -> ListTi("O"));
				popa.add(applm[k]);
			}
		}			

		// F3 and F12 close the window through actionPerformed; F3 is also bound on the panel.
		menuf.addSeparator();
		menuf.add(OptExit);

		// Add second exit option
		menuf.add(OptExit2);
		// set Accelerator keys (F3 exit, F12 cancel)
		KeyStroke ExitKey = KeyStroke.getKeyStroke(KeyEvent.VK_F3,
				0, false); 
		KeyStroke ExitKey2 = KeyStroke.getKeyStroke(KeyEvent.VK_F12,
				0, false); 

		OptExit.setAccelerator(ExitKey);	
		OptExit2.setAccelerator(ExitKey2);	
		// Add listener for exit Option
		OptExit.addActionListener(this);
		OptExit2.addActionListener(this);
		// Add Menu to form

		setJMenuBar(menuBar);

		// Window Exit Listener
		addWindowListener(new WindowAdapter() {
			// While tabbed, the tabbed frame owns closing, so the handler does nothing. Otherwise
			// the window leaves the comparison list, Sui is told it closed, and it is disposed.
			public void windowClosing(WindowEvent we) { 
			    if (isTabbed) return;
			    openSelectWindows.remove(QueryRep.this);
			    Sui.OpenRepWins('C',Start);
			    Thread currentThread = Thread.currentThread();
			    dispose();
			    try {
					currentThread.interrupt();
				} catch (UnsupportedOperationException e) {
					System.out.println("Interupt Exception Win Close QueryRep");
				}
			}
		});
		
		Rcont.repaint();
		dm=table.getPreferredScrollableViewportSize();
		// The query monitor opens sorted descending on its first column.
		if ("Query Monitor".equals(Ti)) {
			sa.sort(0,1 );
		};  // descending default Sort on Query Monitor
		// Hide the TABLE_CAT column of metadata listings unless catalogs are supported
		if (!Type.equals("S") 
				&& !Sui.GetSuppCat()){ 
			// Metadata listings hide TABLE_CAT when catalogs are not supported, pushing it onto
			// the hide stack so Undo hide can restore it. A listing without that column throws
			// here, and nothing changes.
			try {
				if (table.getColumnCount()>1) {
					TableColumnModel Tcm= table.getColumnModel();
					Tc[hiddenColumns]=table.getColumn("TABLE_CAT".trim());
					Tcm.removeColumn(Tc[hiddenColumns]);
					hiddenColumns++;
				}
			} catch (IllegalArgumentException e) {
				// No TABLE_CAT column, so ignore
			}
		}
	}

	/**
	 * fontSz already contains off, so the bound on off + fontSz grows twice as fast as the size.
	 * With a configured size of 12, zooming in stops at 16: the checks at 12, 14, 16 and 18 pass,
	 * and 20 fails.
	 */
	private void Zoomi() {
		if ((off + fontSz)  < 19){off=off+1;}
		SetRepFont(off);
		resizeReport();
	}

	/**
	 * Same doubled bound going down. With a configured size of 12, zooming out stops at 8, when
	 * off + fontSz reaches 4.
	 */
	private void Zoomo() {
		if ((off + fontSz)  > 4){ off=off-1;}
		SetRepFont(off);
		resizeReport();
	}	

	/**
	 * The column menu opens at the top of the visible area, using the viewport's y position in
	 * table coordinates.
	 */
	private void showPop(MouseEvent e) {
		if (pop.isPopupTrigger(e)) {	
			pop.show(table, e.getX(),(int) ScrollTab.getViewport().getViewPosition().getY());
		}
	}

	/**
	 * The cell menu opens at the top of the selected row, at the pointer's x position.
	 */
	private void showPopa(MouseEvent e) {
		if (popa.isPopupTrigger(e)) {
			int y=table.getRowHeight() * table.getSelectedRow();
			int x=(int) e.getPoint().getX();
			popa.show(table, x, y);
		}
	}

	/**
	 * Show a popup menu with two groups:
	 *   - "Open result windows"    → direct in-memory diff (no DB round-trip)
	 *   - "Re-run against..."      → re-run against a recent connection, asking for a password if needed
	 * If neither group has content, show an info message.
	 */
	private void showDiffPicker() {
		// Iterating a synchronized list needs its lock held explicitly. Entries that are neither
		// displayable nor held by the tabbed frame are pruned while the snapshot is taken, so
		// closed windows are not offered.
		java.util.List<Sui.ConnHistoryEntry> history = Sui.getConnHistory();
		// Snapshot of OTHER open select-generated result windows the user might compare against.
		java.util.List<QueryRep> others = new ArrayList<>();
		synchronized (openSelectWindows) {
			// Drop windows that are neither displayable nor held in the tabbed frame.
			for (java.util.Iterator<QueryRep> it = openSelectWindows.iterator(); it.hasNext();) {
				QueryRep qr = it.next();
				boolean alive = qr.isDisplayable()
				             || (qr.isTabbed && QueryRepTabbedFrame.getInstance().containsQR(qr));
				if (!alive) { it.remove(); continue; }
				if (qr != this) others.add(qr);
			}
		}
		if (history.isEmpty() && others.isEmpty()) {
			JOptionPane.showMessageDialog(this,
			        "No connection history or open result windows available.",
			        "Diff: Nothing to compare with", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JPopupMenu diffMenu = new JPopupMenu("Compare with\u00e2\u20ac\u00a6");
		// In-memory bucket — SELECT-generated windows registered in openSelectWindows
		if (!others.isEmpty()) {
			// Disabled labels act as section headings in the popup.
			diffMenu.add(new javax.swing.JLabel("  Open result windows:  ")).setEnabled(false);
			diffMenu.addSeparator();
			for (QueryRep qr : others) {
				JMenuItem item = new JMenuItem(qr.Ti);
				item.setToolTipText("Compare directly with this open result window");
				item.addActionListener(ev -> diffDirectFromQueryRep(qr));
				diffMenu.add(item);
			}
		}
		// Re-run bucket
		if (!history.isEmpty()) {
			if (!others.isEmpty()) diffMenu.addSeparator();
			diffMenu.add(new javax.swing.JLabel("  Re-run against connection:  ")).setEnabled(false);
			diffMenu.addSeparator();
			for (Sui.ConnHistoryEntry entry : history) {
				JMenuItem item = new JMenuItem(entry.toString());
				item.addActionListener(ev -> launchDiff(entry));
				diffMenu.add(item);
			}
		}
		// Shown just below the toolbar, at the left edge.
		diffMenu.show(mainPanel, 4, ToolBar.getHeight());
	}

	/** Build a DiffRep window directly from another open QueryRep's in-memory data. */
	private void diffDirectFromQueryRep(QueryRep other) {
		// Both sides use this window's column metadata; only the other window's data and labels
		// are taken. Each side's SQL comes from the query monitor by its start time.
		String diffTitle = Ti + "  <->  " + other.Ti;
		String lSql = QryMon.GetQryString(this.Start);
		String rSql = QryMon.GetQryString(other.Start);
		new DiffRep(this.tcD, other.tcD, this.tcL, other.tcL,
		            this.tcCT, this.tcTn, this.tcLn, this.tcP, this.tcS, this.tcN,
		            diffTitle, this.Ti, other.Ti, null, lSql, rSql);
	}

	private void launchDiff(Sui.ConnHistoryEntry entry) {
		// The right side re-runs SQL on another connection. A stored password is looked up by user
		// and URL, and the user is asked for one only when none is stored and the URL needs
		// credentials. The edited SQL then runs on a separate thread, keeping the database work
		// off the event thread.
		String origSql = QryMon.GetQryString(Start);
		if (origSql == null || origSql.trim().isEmpty()) {
			JOptionPane.showMessageDialog(this,
			        "Original SQL not available in Query Monitor for this result set.",
			        "Diff: No SQL", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String pw = Sui.GetTmpProp2("SUI.PW." + entry.uid + "." + entry.url, "");
		if (pw.isEmpty() && !Sui.isNoCredUrl(entry.url)) {
			JPasswordField pwField = new JPasswordField(20);
			int rc = JOptionPane.showConfirmDialog(this,
			        new Object[]{ "Password for " + entry.uid + " @ " + truncateUrl(entry.url) + ":",
			                      pwField },
			        "Diff: Enter Password", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (rc != JOptionPane.OK_OPTION) return;
			pw = new String(pwField.getPassword());
		}
		// Show the original SQL in an editable dialog so the user can adapt it for the
		// other connection (schema names, table names, filters). The right
		// side runs whatever's in the text area when they click OK.
		JTextArea sqlArea = new JTextArea(origSql, 12, 70);
		sqlArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
		sqlArea.setLineWrap(false);
		JScrollPane sqlScroll = new JScrollPane(sqlArea,
		        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JLabel hint = new JLabel(
		        "<html><i>Adapt schema names, table names or filters for:<br>" +
		        "<b>" + entry.uid + " @ " + truncateUrl(entry.url) + "</b></i></html>");
		hint.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
		JPanel panel = new JPanel(new BorderLayout(0, 4));
		panel.add(hint, BorderLayout.NORTH);
		panel.add(sqlScroll, BorderLayout.CENTER);
		int choice = JOptionPane.showConfirmDialog(this, panel,
		        "Diff: SQL for right-side connection",
		        JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (choice != JOptionPane.OK_OPTION) return;
		// SQL that is blank after trimming cancels quietly.
		String rightSql = sqlArea.getText().trim();
		if (rightSql.isEmpty()) return;   // user cleared the area — cancel quietly
		String currentUrl = Sui.Geturl() != null ? Sui.Geturl() : "";
		String diffTitle  = Ti + "  [diff]";
		// This side's data and metadata are passed as the left side, together with the current URL
		// and the unedited SQL.
		new Thread(new RunItDiff(
		        entry.url, entry.uid, pw, rightSql,
		        tcD, tcL, tcCT, tcTn, tcLn, tcP, tcS, tcN,
		        currentUrl, diffTitle, origSql), "RunItDiff").start();
	}

	/** Shortens a JDBC URL for display in dialogs — strips query params & long paths. */
	private static String truncateUrl(String url) {
		// Drops everything from '?' on and keeps at most 50 characters. A longer remainder becomes
		// a prefix string plus its last 47 characters.
		if (url == null) return "";
		int q = url.indexOf('?');
		String s = q >= 0 ? url.substring(0, q) : url;
		return s.length() > 50 ? "\u00e2\u20ac\u00a6" + s.substring(s.length() - 47) : s;
	}

	/* 
	 * Menu and button actions, dispatched on the action command
	 */

	public void actionPerformed(ActionEvent e) {
		// Handles every menu item registered with this listener by comparing the action command,
		// which defaults to the item text. The checks are independent ifs, so each command should
		// match only one.
		@SuppressWarnings("unused")
		int s=table.getSelectedRow();
		String Command = e.getActionCommand();

		if ("Transpose Row".equals(Command)) {ListRows();};
		if ("Cancel Query".equals(Command)){KillQuery();};
		if ("Copy".equals(Command)) {CopyRow();};
		// Opening the monitor from the monitor itself closes this window first.
		if ("Query Monitor".equals(Command) || "Refresh Query Monitor".equals(Command)) { 
			if ("Query Monitor".equals(Ti)) {
				Sui.OpenRepWins('C',Start);
				dispose();
			}	
			Sui.Getqm().ShowQryMon();			
		};
		if ("Print".equals(Command)) {PrintRep()	;}
		if ("Print Preview".equals(Command)) { PrintPreview();} 
		if ("Page Setup".equals(Command)){PrintSetup();}

		// Same exports as the toolbar buttons, each recording the saved path against this query.
		if ("Export".equals(Command)) { ExpCSV exp = new ExpCSV(table,Rcont); QryMon.setExpFileByStart(Start, exp.savedPath);};
		if ("Exp XLS".equals(Command)) { ExpXLS exp = new ExpXLS(table,Rcont,QryMon.GetQryString(Start),tcCT); QryMon.setExpFileByStart(Start, exp.savedPath); };
		// Standalone, Exit and Cancel both unregister, tell Sui the window closed, dispose it, and set the
		// interrupt flag of the current thread; tabbed, they close through the tabbed frame.
		if ("Exit".equals(Command)) {
			if (isTabbed) { QueryRepTabbedFrame.getInstance().closeByQR(this); return; }
			openSelectWindows.remove(this);
			Sui.OpenRepWins('C',Start);
			dispose();
			Thread currentThread = Thread.currentThread();
			currentThread.interrupt();
		}

		// Cancel closes the window like Exit
		if ("Cancel".equals(Command)) {
			if (isTabbed) { QueryRepTabbedFrame.getInstance().closeByQR(this); return; }
			openSelectWindows.remove(this);
			Sui.OpenRepWins('C',Start);
			dispose();
			Thread currentThread = Thread.currentThread();
			currentThread.interrupt();
		}

		if ("List Table Columns".equals(Command)) {
			ListTi("C");
		}
		// List columns for SELECT 
		if ("List Columns".equals(Command)) {
			ListCols();
		}			
		if ("List Table Primary Keys".equals(Command)) {
			ListTi("K");
		}
		if ("List Table Access".equals(Command)) {
			ListTi("A");
		}
		if ("List Table Indexes".equals(Command)) {
			ListTi("X");
		}
		if ("List Procedure Columns".equals(Command)) {
			ListTi("O");
		}
		if ("Draw Procedure".equals(Command)) { Sui.setDt("SP"); ListTi("0"); }
		if ("Draw Query To Clip Board".equals(Command)) { Sui.setDt("SEL"); ListTi("D"); }
		if ("Execute Procedure".equals(Command)){ListTi("8");}					
		if ("Table Types".equals(Command)){new RunSql(null,"1");}
		if ("Data Types".equals(Command)){new RunSql(null,"2");}
		if ("List Schemas".equals(Command)){new RunSql(null,"4");}
		if ("List Catalogs".equals(Command)){new RunSql(null,"5");}
		if ("User defined types".equals(Command)){new RunSql(null,"6");}
		if ("Attributes".equals(Command)){new RunSql(null,"7");}
		if ("Show SQL Statement".equals(Command)){new ShowSQL(QryMon.GetQryString(Start),false);}
		// Reachable only in windows with a parent, where these items are added. The parent opens
		// the new view before this one is disposed.
		if ("Next row".equals(Command)) {
			try {
				MyParent.PosRows(true);
				if (isTabbed) QueryRepTabbedFrame.getInstance().closeByQR(this);
				else          closeRep();
			} catch (Exception ex1) {	
				Sui.SetMsg("No row can be found", "E", "E");				
			}
		}	
		if ("Previous row".equals(Command)) {
			try {
				MyParent.PosRows(false);  
				if (isTabbed) QueryRepTabbedFrame.getInstance().closeByQR(this);
				else          closeRep();
			} catch (Exception ex1) {	
				Sui.SetMsg("No row can be found", "E", "E");				
			}
		}	
		OptExit.removeActionListener(this);
		OptExit.addActionListener(this);  // Tie into listener so this class implementing ActionListener deals with events
	}
	
	// ---- Status bar --------------------------------------------------------

	/** Refresh the row-count label ("Rows: N" or "Rows: n (of N)"). */
	private void updateRowCountLabel() {
		// Example: 100 rows loaded and 40 shown after filtering give "Rows: 40 (of 100)".
		int current = table.getRowCount();
		if (current == all)
			rowCountLabel.setText("Rows: " + current);
		else
			rowCountLabel.setText("Rows: " + current + " (of " + all + ")");
	}

	/**
	 * Recompute the aggregate panel — sum/avg/min/max over the selected numeric cells.
	 * Non-numeric cells still count toward "Sel: N". Blank aggLabel when no selection.
	 */
	private void updateAggLabel() {
		// Every selected cell counts toward "Sel". Only cells whose trimmed text parses as a
		// BigDecimal, which excludes "?" and blanks, enter sum, min and max. Example: 1, 2 and "x"
		// give Sel: 3, Sum: 3, Avg: 1.5, Min: 1, Max: 2.
		int[] rows = table.getSelectedRows();
		int[] cols = table.getSelectedColumns();
		if (rows.length == 0 || cols.length == 0) { aggLabel.setText(""); return; }
		int count = 0;
		BigDecimal sum = BigDecimal.ZERO;
		BigDecimal min = null, max = null;
		int numericCount = 0;
		for (int r : rows) {
			for (int c : cols) {
				Object v = table.getValueAt(r, c);
				String s = v == null ? "" : v.toString().trim();
				count++;
				try {
					BigDecimal bd = new BigDecimal(s);
					sum = sum.add(bd);
					if (min == null || bd.compareTo(min) < 0) min = bd;
					if (max == null || bd.compareTo(max) > 0) max = bd;
					numericCount++;
				} catch (NumberFormatException ignored) {
					// non-numeric cell — counts for total but not for the aggregate
				}
			}
		}
		if (numericCount == 0) {
			aggLabel.setText("Sel: " + count);
		} else {
			// The average is rounded half-up to 6 decimals before trailing zeros are stripped, so
			// 2 divided by 3 shows as 0.666667.
			BigDecimal avg = sum.divide(new BigDecimal(numericCount), 6, RoundingMode.HALF_UP).stripTrailingZeros();
			aggLabel.setText("Sel: " + count
					+ "   Sum: " + sum.stripTrailingZeros().toPlainString()
					+ "   Avg: " + avg.toPlainString()
					+ "   Min: " + min.stripTrailingZeros().toPlainString()
					+ "   Max: " + max.stripTrailingZeros().toPlainString());
		}
	}

	// ---- Cell actions and find bar -------------------------------------------

	/** Show the full value of the selected cell — used by Ctrl+D and the right-click menu. */
	private void showSelectedCellData() {
		// Opens the trimmed text of the selected cell in a ShowCol window.
		int s = table.getSelectedColumn();
		if (s >= 0) {
			new ShowCol(table.getValueAt(table.getSelectedRow(), table.getSelectedColumn()).toString().trim());
		} else {
			JOptionPane.showMessageDialog(null, "No column Selected", " ", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/** Apply a filter on the clicked row's value of the clicked column — used by Ctrl+Shift+F and the right-click menu. */
	private void filterOnSelectedValue() {
		// Filters with "=" on the trimmed value, using the selected column's model index as the filter
		// slot, then runs the usual refilter sequence and updates both remove controls.
		int s = table.getSelectedColumn();
		if (s >= 0) {
			int m = table.convertColumnIndexToModel(s);
			tcF[m] = table.getValueAt(table.getSelectedRow(), table.getSelectedColumn()).toString().trim();
			tcF2[m] = "";
			tcO[m] = "=";
			SuAd.filter(tcF, tcF2, tcO);
			reapplySortIfActive();
			int tmp = SuAd.getRowCount();
			if (tmp < 0) { tmp = 0; }
			dtf.bldTab(tmp);
			updateRowCountLabel();
			for (int i = 0; i < table.getColumnCount(); i++) {
				if (usepyjamas) {
					TableColumn tc = table.getColumnModel().getColumn(i);
					tc.setCellRenderer(new DiffHighlightRenderer());
				}
			}
			setColLen();
			if (tmp < all) {
				if (TbFilterBtn != null) TbFilterBtn.setEnabled(true);
				OptRemf.setEnabled(true);
			} else {
				if (TbFilterBtn != null) TbFilterBtn.setEnabled(false);
				OptRemf.setEnabled(false);
			}
			table.repaint();
			tablef.repaint();
		} else {
			JOptionPane.showMessageDialog(null, "No column Selected", " ", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/** Transpose all rows sharing the selected cell's value — used by Ctrl+Shift+V and the right-click menu. */
	private void transposeCompareOnValue() {
		// Any nonzero result shows "Nothing selected".
		int rc = TraverseOnValue(table.getSelectedRow(), table.getSelectedColumn(), "Value");
		if (rc != 0) JOptionPane.showMessageDialog(null, "Nothing selected", " ", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Build the find-in-table toolbar panel.
	 * Contains: [Find: ][___TextField___][▲ prev][▼ next][✕ close]
	 */
	private javax.swing.JPanel buildFindBar() {
		// Left-aligned flow bar. Its state is findField plus the findRow and findCol position of
		// the last match.
		javax.swing.JPanel bar = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 4, 2));
		bar.add(new javax.swing.JLabel("Find:"));
		findField = new javax.swing.JTextField(20);
		bar.add(findField);
		javax.swing.JButton prevBtn = new javax.swing.JButton("▲");
		prevBtn.setToolTipText("Previous match");
		prevBtn.addActionListener(e -> findNext(false));
		bar.add(prevBtn);
		javax.swing.JButton nextBtn = new javax.swing.JButton("▼");
		nextBtn.setToolTipText("Next match");
		nextBtn.addActionListener(e -> findNext(true));
		bar.add(nextBtn);
		javax.swing.JButton closeBtn = new javax.swing.JButton("✕");
		closeBtn.setToolTipText("Close find bar (Esc)");
		// Closing resets the position, so the next search starts from the table edge.
		closeBtn.addActionListener(e -> { findBar.setVisible(false); findRow = -1; findCol = -1; });
		bar.add(closeBtn);
		// Enter = find next; Shift+Enter = find previous; Escape = close
		findField.addActionListener(e -> findNext(true));
		// Escape closes the bar and resets the position, and Shift+Enter searches backwards. Plain
		// Enter reaches findNext through the field's action listener.
		findField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e) {
				if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
					findBar.setVisible(false); findRow = -1; findCol = -1;
				} else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && e.isShiftDown()) {
					findNext(false);
				}
			}
		});
		return bar;
	}

	/** Show the find bar and focus the text field. */
	private void openFindBar() {
		// Each opening starts a fresh search from the table edge.
		findRow = -1;
		findCol = -1;
		findBar.setVisible(true);
		findField.requestFocusInWindow();
		findField.selectAll();
	}

	/**
	 * Open a dialog where the user types a column name (or selects from the filtered list);
	 * the chosen column is selected and scrolled into view.
	 */
	private void openGotoColumn() {
		// Lists the visible column names, and typing narrows the list to names containing the
		// text, ignoring case, with the first entry kept selected. On OK, the first column with
		// the chosen name is selected and scrolled into view.
		final int colCount = table.getColumnCount();
		if (colCount == 0) return;

		// Build a list of all column names in view order
		final String[] allNames = new String[colCount];
		for (int i = 0; i < colCount; i++) allNames[i] = table.getColumnName(i);

		final javax.swing.JTextField searchField = new javax.swing.JTextField(20);
		final javax.swing.DefaultListModel<String> listModel = new javax.swing.DefaultListModel<>();
		for (String n : allNames) listModel.addElement(n);
		final javax.swing.JList<String> colList = new javax.swing.JList<>(listModel);
		colList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		colList.setVisibleRowCount(8);
		if (listModel.size() > 0) colList.setSelectedIndex(0);
		javax.swing.JScrollPane listScroll = new javax.swing.JScrollPane(colList);
		listScroll.setPreferredSize(new java.awt.Dimension(300, 140));

		// Filter list as the user types
		searchField.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
			private void filter() {
				String q = searchField.getText().toLowerCase();
				listModel.clear();
				for (String n : allNames) {
					if (n.toLowerCase().contains(q)) listModel.addElement(n);
				}
				if (listModel.size() > 0) colList.setSelectedIndex(0);
			}
			public void insertUpdate(javax.swing.event.DocumentEvent e)  { filter(); }
			public void removeUpdate(javax.swing.event.DocumentEvent e)  { filter(); }
			public void changedUpdate(javax.swing.event.DocumentEvent e) { filter(); }
		});

		// Enter on the search field closes the dialog when a list item is selected
		searchField.addActionListener(ev -> {
			if (colList.getSelectedValue() != null) {
				javax.swing.JOptionPane op = (javax.swing.JOptionPane) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JOptionPane.class, searchField);
				if (op != null) op.setValue(javax.swing.JOptionPane.OK_OPTION);
			}
		});

		javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout(0, 4));
		panel.add(new javax.swing.JLabel("Column name (type to filter):"), java.awt.BorderLayout.NORTH);
		panel.add(searchField, java.awt.BorderLayout.CENTER);
		panel.add(listScroll, java.awt.BorderLayout.SOUTH);

		int rc = javax.swing.JOptionPane.showConfirmDialog(this, panel,
				"Go to Column  (Ctrl+G)", javax.swing.JOptionPane.OK_CANCEL_OPTION,
				javax.swing.JOptionPane.PLAIN_MESSAGE);
		if (rc != javax.swing.JOptionPane.OK_OPTION) return;
		String chosen = colList.getSelectedValue();
		if (chosen == null) return;

		// Find the target column by name
		final String target = chosen;
		// Keeps the current row if there is one; otherwise row 0 is selected so there is a cell to
		// scroll to.
		for (int i = 0; i < colCount; i++) {
				if (allNames[i].equals(target)) {
					// Select the column then scroll it into view.
					table.setColumnSelectionInterval(i, i);
					int row = table.getSelectedRow();
					if (row < 0 && table.getRowCount() > 0) { table.setRowSelectionInterval(0, 0); row = 0; }
					if (row >= 0)
						table.scrollRectToVisible(table.getCellRect(row, i, true));
					table.requestFocusInWindow();
					return;
				}
			}
	}

	/**
	 * Search for the next (forward=true) or previous (forward=false) cell containing the
	 * find text (case-insensitive substring match). Scrolls the table to show the match.
	 */
	private void findNext(boolean forward) {
		// Case-insensitive substring search in view order, row by row and left to right, wrapping
		// at the ends. The scan starts one cell past the last match and covers rCount × cCount
		// cells, so the last match itself is checked last. Example: with 3 rows and 2 columns, a
		// last match at (1,1) searched forward starts at (2,0).
		String needle = findField.getText().toLowerCase();
		if (needle.isEmpty()) return;
		int rCount = table.getRowCount();
		int cCount = table.getColumnCount();
		if (rCount == 0 || cCount == 0) return;

		// Start position: continue from where we last found; advance by one cell
		int r = (findRow >= 0 && findRow < rCount) ? findRow : (forward ? 0 : rCount - 1);
		// A remembered position outside the current table, for example after filtering, falls back
		// to the table edge. On a fresh forward search, cell (0,0) is therefore checked last.
		int c = (findCol >= 0 && findCol < cCount) ? findCol : (forward ? 0 : cCount - 1);

		// Advance one step so we don't find the same cell again
		if (forward) {
			c++;
			if (c >= cCount) { c = 0; r = (r + 1) % rCount; }
		} else {
			c--;
			if (c < 0) { c = cCount - 1; r = (r - 1 + rCount) % rCount; }
		}

		// Scan all cells one time around
		for (int i = 0; i < rCount * cCount; i++) {
			// Null values are searched as empty text.
			Object v = table.getValueAt(r, c);
			String cell = v == null ? "" : v.toString().toLowerCase();
			if (cell.contains(needle)) {
				findRow = r;
				findCol = c;
				// Select the cell and scroll to it
				table.clearSelection();
				table.setRowSelectionInterval(r, r);
				table.setColumnSelectionInterval(c, c);
				table.scrollRectToVisible(table.getCellRect(r, c, true));
				return;
			}
			if (forward) {
				c++;
				if (c >= cCount) { c = 0; r = (r + 1) % rCount; }
			} else {
				c--;
				if (c < 0) { c = cCount - 1; r = (r - 1 + rCount) % rCount; }
			}
		}
		// No match found
		javax.swing.JOptionPane.showMessageDialog(this,
				"\"" + findField.getText() + "\" not found.", "Find", javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
	// Set Length of all columns based on available data
	private void setColLen(){
		// Widths are computed in characters and then converted with the font size. When
		// GetIntColLen returns "N", the declared length capped at 600 is used; otherwise the
		// longest value over all loaded rows, plus 3.
		int[] ColMax= new int[Col+1];
		tablef.getColumnModel().getColumn(0).setMinWidth(70);
		if (Sui.GetIntColLen().equals("N")) {
			for(int i=0;i<Col;i++){
				ColMax[i]=Math.min(tcLn[i], 600);
			}
		} else {
			int x=0;
			for(int i=0;i<Col;i++){
				ColMax[i]=0;
			}
			// Longest data length of each column over all rows.
			for(int j=0;j<Row;j++){
				for(int i=0;i<Col;i++){
					try {
						// When reading a cell fails, for example on a null value, x keeps the
						// previous cell's length.
						x = tcD[j][i].length();
					} catch (Exception e) {
					}
					if (x > ColMax[i]) {
						ColMax[i] = x+3;
					}
				}
			}
		}
		// The label length is the minimum. The maximum width is 80 pixels per character, and the
		// preferred width is characters × (fontSz − 3), capped at 25 characters. Example: fontSz
		// 12 and a longest value of 5 give 8 characters, so 72 px preferred and 640 px maximum; a
		// 40-character column gets 225 px.
		for(int i=0;i<Col;i++){
			if (!isColumnVisible(tcL[i])) continue;
			table.getColumn(tcL[i]).setMinWidth(0);
			if (tcL[i].length() > ColMax[i]){ColMax[i]= tcL[i].length();};
			table.getColumn(tcL[i]).setMaxWidth(ColMax[i] * 80);
			// Set pref width to Number of characters X (fontSz - 3) 
			if (ColMax[i] < 25) {
				table.getColumn(tcL[i]).setPreferredWidth(ColMax[i] *(fontSz -3));
			} else {
				table.getColumn(tcL[i]).setPreferredWidth(25 *(fontSz -3));
			}
		}
	}

	/** Apply copy-time trailing-whitespace trim when the toggle is on. Other cells unaffected. */
	private String copyTrim(String s) {
		// Removes trailing characters at or below space, which includes tabs and other control
		// characters. null is returned unchanged.
		if (!trimCopyTrailing || s == null) return s;
		int end = s.length();
		while (end > 0 && s.charAt(end - 1) <= ' ') end--;
		return s.substring(0, end);
	}

	// Copy the Selected data on screen to the clipboard.
	private void CopyRow() {
		// Cells are separated by single spaces, with one more after the last cell. With Trim on,
		// that trailing space and any whitespace at the end of the line are removed. Example: "a"
		// and "b" copy as "a b " without Trim and as "a b" with it.
		JTextArea dummy=new JTextArea();
		StringBuilder str=new StringBuilder();
		int SCol=table.getSelectedColumnCount();
		int SRow=table.getSelectedRowCount();
		int[] SelCols=table.getSelectedColumns();
		int[] SelRows=table.getSelectedRows();

		if ((SCol>0) & (SRow>0)){
			for(int i=0;i<SRow;i++){
				for (int j=0;j<SCol;j++){
					str.append(copyTrim(table.getValueAt(SelRows[i], SelCols[j]).toString())).append(" ");
				}
				// Strip per-line trailing whitespace too if the toggle is on.
				if (trimCopyTrailing && str.length() > 0) {
					int e = str.length();
					while (e > 0 && str.charAt(e - 1) <= ' ') e--;
					str.setLength(e);
				}
				str.append("\n");
			}
			dummy.setText(str.toString());
			int Len=str.length();
			if (Len > 0) {
				dummy.setSelectionStart(0);
				dummy.setSelectionEnd(Len);
				dummy.copy();
			}
		} else {
			JOptionPane.showMessageDialog(null, "No Row Selected, Select a row before trying to copy it", " ", JOptionPane.INFORMATION_MESSAGE );
		}
	}

	/**
	 * Convert the displayed result (view order, after sort/filter/hidden columns) into CSV
	 * lines for saving to a mainframe dataset; the first line is the header.
	 * <ul>
	 *   <li>{@code selectedOnly=false} — every row and every column.</li>
	 *   <li>{@code selectedOnly=true} — the selected rows and the selected columns
	 *       (all columns if none are selected).</li>
	 * </ul>
	 * Returns an empty list when {@code selectedOnly} is set and no rows are selected.
	 */
	java.util.List<String> getMainframeCsvLines(boolean selectedOnly) {
		// Delimiter and quote character come from Sui, defaulting to a comma and no quote. Only
		// String columns are quoted, and no escaping is done.
		java.util.List<String> lines = new java.util.ArrayList<>();
		String del = Sui.GetDelChar(); del = (del == null) ? "," : del.trim(); if (del.isEmpty()) del = ",";
		String quo = Sui.GetCDelChar(); quo = (quo == null) ? "" : quo.trim();

		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		int[] rows;
		int[] cols;
		if (selectedOnly) {
			rows = table.getSelectedRows();
			cols = table.getSelectedColumns();
			if (rows.length == 0) return lines;                 // nothing selected → empty
			if (cols.length == 0) {
				cols = new int[colCount];
				for (int i = 0; i < colCount; i++) cols[i] = i;  // no column selection → all cols
			}
		} else {
			// Whole visible result: every row, every column.
			rows = new int[rowCount];
			for (int i = 0; i < rowCount; i++) rows[i] = i;
			cols = new int[colCount];
			for (int i = 0; i < colCount; i++) cols[i] = i;
		}

		// Header
		StringBuilder hb = new StringBuilder();
		for (int ci = 0; ci < cols.length; ci++) {
			hb.append(quo).append(table.getColumnName(cols[ci]).trim()).append(quo).append(del);
		}
		// Each header field ends with the delimiter, and trim removes only whitespace, so the
		// final delimiter stays. Example: columns A and B with a double-quote character give
		// "A","B", followed by a comma.
		lines.add(hb.toString().trim());

		// Body
		for (int r : rows) {
			StringBuilder sb = new StringBuilder();
			for (int ci = 0; ci < cols.length; ci++) {
				int c = cols[ci];
				Object vo = table.getValueAt(r, c);
				String x = (vo == null) ? "" : vo.toString();
				// "?" is written as an empty field.
				if (x.trim().equals("?")) x = "";              // SUI's "null" sentinel
				if ("java.lang.String".equals(table.getColumnClass(c).getName().trim())) {
					sb.append(quo).append(x).append(quo).append(del);
				} else {
					sb.append(x).append(del);
				}
			}
			lines.add(sb.toString());
		}
		return lines;
	}

	/**
	 * Copy selected cells as CSV. Comma-delimited, fields with commas/quotes/newlines are
	 * double-quoted per RFC-4180. Honours inclHdrOnCopy (header row) and the trailing-whitespace
	 * trim toggle.
	 */
	private void CopyCsv() {
		// Comma-separated copy of the selected cells in view order, honouring Hdr and Trim. The
		// text goes to the system clipboard, and a message reports the row count.
		int[] selCols = table.getSelectedColumns();
		int[] selRows = table.getSelectedRows();
		if (selCols.length == 0 || selRows.length == 0) {
			JOptionPane.showMessageDialog(null, "No cells selected. Select rows/columns first.", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		StringBuilder sb = new StringBuilder();
		if (inclHdrOnCopy) {
			for (int j = 0; j < selCols.length; j++) {
				if (j > 0) sb.append(',');
				sb.append(csvQuote(table.getColumnName(selCols[j])));
			}
			sb.append('\n');
		}
		for (int i = 0; i < selRows.length; i++) {
			for (int j = 0; j < selCols.length; j++) {
				if (j > 0) sb.append(',');
				String val = table.getValueAt(selRows[i], selCols[j]).toString();
				val = copyTrim(val);
				sb.append(csvQuote(val));
			}
			sb.append('\n');
		}
		StringSelection ss = new StringSelection(sb.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
		Sui.SetMsg("CSV copied (" + selRows.length + " row" + (selRows.length == 1 ? "" : "s") + ")", "E", "I");
	}

	/** RFC-4180 CSV quoting: wrap in double quotes if value contains comma, quote, or newline; double any existing quotes. */
	private static String csvQuote(String val) {
		if (val == null) return "";
		// Example: He said "hi", ok becomes "He said ""hi"", ok" wrapped in quotes. A value
		// containing none of the three characters is written as is.
		if (val.indexOf(',') < 0 && val.indexOf('"') < 0 && val.indexOf('\n') < 0) return val;
		return "\"" + val.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Copy selected rows/columns as a Markdown table.
	 * First row is the header (column names); second row is separators; remaining rows are data.
	 */
	private void copyAsMarkdown() {
		// The header row uses the visible column names, and the second row holds one "---" per
		// column. Pipes in values are escaped with a backslash so they do not split cells. Trim
		// applies to values only.
		int[] selRows = table.getSelectedRows();
		int[] selCols = table.getSelectedColumns();
		if (selRows.length == 0 || selCols.length == 0) {
			JOptionPane.showMessageDialog(null, "No cells selected. Select rows/columns first.", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append('|');
		for (int c : selCols) sb.append(' ').append(table.getColumnName(c)).append(" |");
		sb.append('\n');
		sb.append('|');
		for (int ignored : selCols) sb.append(" --- |");
		sb.append('\n');
		for (int r : selRows) {
			sb.append('|');
			for (int c : selCols) {
				Object raw = table.getValueAt(r, c);
				String val = (raw == null) ? "" : raw.toString();
				val = copyTrim(val).replace("|", "\\|");
				sb.append(' ').append(val).append(" |");
			}
			sb.append('\n');
		}
		StringSelection ss = new StringSelection(sb.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
		Sui.SetMsg("Markdown table copied (" + selRows.length + " row" + (selRows.length == 1 ? "" : "s") + ")", "E", "I");
	}

	/** Sorts the data and repaints the main and frozen tables. */
	private void doSort(int colIdx, int dir) {
		// colIdx is a model column index, as resolved from the labels. The frozen table is
		// repainted too, because it reads its rows from the same sorted model.
		sa.sort(colIdx, dir);
		table.revalidate();
		table.repaint();
		if (frozenTable != null) {
			frozenTable.revalidate();
			frozenTable.repaint();
		}
	}

	/** Re-apply the user's last sort (used after filtering so the sort isn't lost). */
	private void reapplySortIfActive() {
		// getLastSortCol returns -1 when nothing has been sorted, and nothing is done then.
		int sc = sa.getLastSortCol();
		if (sc >= 0) doSort(sc, sa.getLastSortDir());
	}

	/** Capture the column currently being sorted for "Re-run Query" → next render reapplies it. */
	private void saveStickySort() {
		// The column is remembered by trimmed name rather than index, so it is found again in the
		// new result even if its position changes.
		int sc = sa.getLastSortCol();
		if (sc >= 0 && sc < tcL.length && tcL[sc] != null) {
			pendingStickyColName = tcL[sc].trim();
			pendingStickyDir = sa.getLastSortDir();
		}
	}

	/** F5 / menu — re-run the original query (with confirmation so it's not accidental).
	 *  Carries any active sort forward so the new window opens sorted on the same column
	 *  in the same direction. */
	private void confirmAndReRun() {
		// The preview shows at most 240 characters. On Yes, the sort is saved before RunSql opens
		// the new window that picks it up. This window stays open.
		String sql = QryMon.GetQryString(Start);
		if (sql == null || sql.trim().isEmpty()) {
			JOptionPane.showMessageDialog(this, "Original SQL is not available for this result.",
			        "Re-run", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String preview = sql.length() > 240 ? sql.substring(0, 240) + "…" : sql;
		int rc = JOptionPane.showConfirmDialog(this,
		        "Re-run this query?\n\n" + preview,
		        "Re-run Query  (F5)",
		        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (rc == JOptionPane.YES_OPTION) {
			saveStickySort();
			new RunSql(sql, "S");
		}
	}

	/** Re-run the original query against the current connection and display the diff (current = left, fresh = right). */
	private void confirmAndReRunToCompare() {
		// Compares this result, on the left, with a fresh run on the current connection, on the
		// right. A password is asked for only when none is stored and the URL needs credentials,
		// and the run happens on its own thread.
		String sql = QryMon.GetQryString(Start);
		if (sql == null || sql.trim().isEmpty()) {
			JOptionPane.showMessageDialog(this, "Original SQL is not available for this result.",
			        "Re-run to Compare", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String url = Sui.Geturl();
		String uid = Sui.GetUid();
		if (url == null || url.trim().isEmpty()) {
			JOptionPane.showMessageDialog(this, "No active connection URL available.",
			        "Re-run to Compare", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String preview = sql.length() > 200 ? sql.substring(0, 200) + "…" : sql;
		int rc = JOptionPane.showConfirmDialog(this,
		        "Re-run and compare with current result?\n\n" + preview,
		        "Re-run to Compare", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (rc != JOptionPane.YES_OPTION) return;
		String pw = Sui.GetTmpProp2("SUI.PW." + uid + "." + url, "");
		if (pw.isEmpty() && !Sui.isNoCredUrl(url)) {
			JPasswordField pwField = new JPasswordField(20);
			int pwRc = JOptionPane.showConfirmDialog(this,
			        new Object[]{ "Password for " + uid + " @ " + truncateUrl(url) + ":", pwField },
			        "Re-run to Compare", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (pwRc != JOptionPane.OK_OPTION) return;
			pw = new String(pwField.getPassword());
		}
		String diffTitle = Ti + "  <->  " + Ti + " (re-run)";
		new Thread(new RunItDiff(
		        url, uid, pw, sql,
		        tcD, tcL, tcCT, tcTn, tcLn, tcP, tcS, tcN,
		        url, diffTitle), "RunItDiff-rerun").start();
	}

	// ---- Visible columns ------------------------------------------------------

	/** Show a checkbox dialog where all registered columns can be toggled on/off.
	 *  Uses the {@link #allColumns} registry so the list is complete regardless of
	 *  which columns are currently shown. */
	private void chooseVisibleColumns() {
		// The dialog lists the columns registered at construction. Newly ticked columns are
		// appended at the right end, and unticked ones are removed. Example: 10 names give a list
		// 270 px high; the height is capped at 400.
		if (allColumns.isEmpty()) return;
		String[] names = allColumns.keySet().toArray(new String[0]);
		JCheckBox[] boxes = new JCheckBox[names.length];
		JPanel checks = new JPanel(new java.awt.GridLayout(0, 2, 4, 2));
		for (int i = 0; i < names.length; i++) {
			boxes[i] = new JCheckBox(names[i], isColumnVisible(names[i]));
			checks.add(boxes[i]);
		}
		JScrollPane sp = new JScrollPane(checks);
		sp.setPreferredSize(new java.awt.Dimension(420, Math.min(names.length * 26 + 10, 400)));
		JButton selAll = new JButton("Select all");
		selAll.addActionListener(e -> { for (JCheckBox b : boxes) b.setSelected(true); });
		JButton deselAll = new JButton("Deselect all");
		deselAll.addActionListener(e -> { for (JCheckBox b : boxes) b.setSelected(false); });
		JPanel btnRow = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 4, 0));
		btnRow.add(selAll);
		btnRow.add(deselAll);
		JPanel panel = new JPanel(new java.awt.BorderLayout(0, 6));
		panel.add(new JLabel("Select columns to display:"), java.awt.BorderLayout.NORTH);
		panel.add(sp, java.awt.BorderLayout.CENTER);
		panel.add(btnRow, java.awt.BorderLayout.SOUTH);
		int rc = JOptionPane.showConfirmDialog(this, panel, "Choose Visible Columns",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (rc != JOptionPane.OK_OPTION) return;
		TableColumnModel tcm = table.getColumnModel();
		for (int i = 0; i < names.length; i++) {
			boolean shouldShow = boxes[i].isSelected();
			boolean isShown    = isColumnVisible(names[i]);
			if (shouldShow && !isShown) {
				tcm.addColumn(allColumns.get(names[i]));
			} else if (!shouldShow && isShown) {
				tcm.removeColumn(allColumns.get(names[i]));
			}
		}
	}

	/** Returns true if the column with this name is currently in the visible view. */
	private boolean isColumnVisible(String colName) {
		// Relies on getColumn throwing for an identifier that is not in the column model.
		try { table.getColumn(colName); return true; }
		catch (IllegalArgumentException e) { return false; }
	}

	// After a click on the frozen table has been processed, select all columns of `table`
	// so the clicked rows are selected as whole rows.
	private void applyFullColSelLater() {
		// Deferred so it runs after the click's own selection handling on the frozen table.
		SwingUtilities.invokeLater(() -> {
			if (table.getColumnCount() > 0)
				table.setColumnSelectionInterval(0, table.getColumnCount() - 1);
		});
	}

	// ---- Freeze-pane columns ---------------------------------------------------
	//
	// A frozen column is removed from `table`'s TableColumnModel and shown by `frozenTable`,
	// which sits in the scroll pane's row header next to the row index table. Both tables
	// share the selection model and frozenTable reads its values from `sa`, so sort and
	// filter apply to the frozen columns as well.

	// Table model of frozenTable: shows the values of the frozen columns from `sa`
	// and follows the changes of `sa`.
	private class FrozenColumnModel extends javax.swing.table.AbstractTableModel
			implements javax.swing.event.TableModelListener {
		private static final long serialVersionUID = 1L;
		/**
		 * Registers on sa at construction, so it must be created after sa. Every change of sa is
		 * forwarded as a change of this model.
		 */
		FrozenColumnModel() { sa.addTableModelListener(this); }
		/**
		 * Rows are the rows of sa, in the same order as the main table's view rows.
		 */
		@Override public int getRowCount() { return sa.getRowCount(); }
		@Override public int getColumnCount() { return frozenColumnNames.size(); }
		@Override public String getColumnName(int col) {
			return (col >= 0 && col < frozenColumnNames.size()) ? frozenColumnNames.get(col) : "";
		}
		/**
		 * Each frozen column name is mapped to its model index by trimmed label, and the value is
		 * read from sa at the same row. An unknown name gives an empty string.
		 */
		@Override public Object getValueAt(int row, int col) {
			if (col < 0 || col >= frozenColumnNames.size()) return "";
			String colName = frozenColumnNames.get(col);
			for (int i = 0; i < Col; i++) {
				if (tcL[i] != null && tcL[i].trim().equals(colName))
					return sa.getValueAt(row, i);
			}
			return "";
		}
		/**
		 * A HEADER_ROW event marks a structure change and rebuilds the frozen columns; any other
		 * event refreshes data only.
		 */
		@Override public void tableChanged(javax.swing.event.TableModelEvent e) {
			// Structural changes -> rebuild the columns; otherwise refresh the data.
			if (e != null && e.getFirstRow() == javax.swing.event.TableModelEvent.HEADER_ROW) {
				fireTableStructureChanged();
			} else {
				fireTableDataChanged();
			}
		}
	}

	// Header renderer for frozen columns: header font/colours, tinted background,
	// snowflake prefix and separator lines.
	private static class FrozenHeaderRenderer extends javax.swing.table.DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;
		@Override public java.awt.Component getTableCellRendererComponent(
				javax.swing.JTable tbl, Object value, boolean isSel, boolean hasFocus, int row, int col) {
			// Font and foreground come from the frozen table's header. On dark themes the tint is
			// the header background brightened, for example (60, 63, 65) becomes (78, 85, 105);
			// otherwise it is a fixed pale blue.
			javax.swing.table.JTableHeader h = tbl.getTableHeader();
			Component c = super.getTableCellRendererComponent(tbl, value, isSel, hasFocus, row, col);
			if (h != null) {
				setFont(h.getFont());
				setForeground(h.getForeground());
			}
			// Visually distinguish the frozen column header — tinted background + snowflake prefix.
			Color base = (h != null) ? h.getBackground() : getBackground();
			Color tint;
			if (Sui.isDarkTheme()) {
				// Slightly brighter, bluer tint so it's clearly different from the regular header.
				tint = new Color(Math.min(255, base.getRed() + 18),
				                 Math.min(255, base.getGreen() + 22),
				                 Math.min(255, base.getBlue()  + 40));
			} else {
				// Pale blue on light headers
				tint = new Color(220, 232, 250);
			}
			setBackground(tint);
			setOpaque(true);
			setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			// Prefix a snowflake character so the user immediately recognises the column as frozen
			String s = (value == null) ? "" : value.toString();
			setText("❄ " + s.trim());
			// Bottom + right separator lines
			setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(120, 120, 120, 90)),
					BorderFactory.createEmptyBorder(0, 4, 0, 4)));
			return c;
		}
	}

	private void freezeColumn() {
		// Freezes the selected column only, and a name already frozen is ignored. The width and
		// view position are stored so unfreezing can restore them. Widths are reapplied later
		// because the structure change rebuilds the frozen table's columns at default width.
		int colIdx = table.getSelectedColumn();
		if (colIdx < 0) return;
		String colName = table.getColumnName(colIdx).trim();
		if (frozenColumnNames.contains(colName)) return;
		javax.swing.table.TableColumn tc = table.getColumn(colName);
		// Preserve the preferred width
		int prefW = tc.getPreferredWidth();
		frozenTcMap.put(colName, tc);
		frozenColWidths.put(colName, prefW);
		frozenOrigViewIx.put(colName, colIdx);  // remember original position
		table.getColumnModel().removeColumn(tc);
		frozenColumnNames.add(colName);
		frozenModel.fireTableStructureChanged();
		SwingUtilities.invokeLater(() -> {
			restoreFrozenColumnWidths();
			updateRowHeaderSize();
		});
	}

	// Apply the captured widths to the frozen table's TableColumns by index.
	private void restoreFrozenColumnWidths() {
		// Frozen table column i corresponds to entry i of frozenColumnNames, so widths are matched
		// by position through the name.
		int n = Math.min(frozenColumnNames.size(), frozenTable.getColumnCount());
		for (int i = 0; i < n; i++) {
			Integer w = frozenColWidths.get(frozenColumnNames.get(i));
			if (w != null) {
				frozenTable.getColumnModel().getColumn(i).setPreferredWidth(w);
			}
		}
	}

	// Snapshot the live widths of the first n columns of frozenTable into frozenColWidths,
	// so manual resizing survives structure changes.
	private void captureFrozenColumnWidths() {
		// Called before a structure change, so manually dragged widths survive the rebuild.
		int n = Math.min(frozenColumnNames.size(), frozenTable.getColumnCount());
		for (int i = 0; i < n; i++) {
			frozenColWidths.put(frozenColumnNames.get(i),
					frozenTable.getColumnModel().getColumn(i).getPreferredWidth());
		}
	}

	/**
	 * Widths of the remaining frozen columns are captured first. The restored column gets its
	 * saved width (100 when none), a 15 px minimum and no maximum, and is moved back to its saved
	 * view index clamped to the table. Example: with 6 columns after the add, saved index 3 moves
	 * it from 5 to 3, while saved index 9 leaves it at 5.
	 */
	private void unfreezeColumn(String colName) {
		if (!frozenColumnNames.contains(colName)) return;
		captureFrozenColumnWidths();
		frozenColumnNames.remove(colName);
		javax.swing.table.TableColumn tc = frozenTcMap.remove(colName);
		Integer savedW = frozenColWidths.remove(colName);
		Integer savedIx = frozenOrigViewIx.remove(colName);
		frozenModel.fireTableStructureChanged();
		if (tc != null) {
			int w = (savedW != null && savedW > 0) ? savedW : 100;
			tc.setMinWidth(15);
			tc.setMaxWidth(Integer.MAX_VALUE);
			tc.setPreferredWidth(w);
			tc.setWidth(w);
			table.getColumnModel().addColumn(tc);
			// Restore the column to its original visual position.
			// addColumn appends at the end (= index `count-1` post-add); clamp savedIx to [0, count-1].
			int newViewIx = table.getColumnCount() - 1;
			if (savedIx != null) {
				int target = Math.max(0, Math.min(savedIx, newViewIx));
				if (target != newViewIx) table.getColumnModel().moveColumn(newViewIx, target);
			}
			// Scroll the unfrozen column into view.
			final TableColumn tcf = tc;
			// Scrolls to row 0 of the restored column once the move has been laid out.
			SwingUtilities.invokeLater(() -> {
				int viewIx = table.getColumnModel().getColumnIndex(
						(tcf.getIdentifier() != null) ? tcf.getIdentifier() : tcf.getHeaderValue());
				if (viewIx >= 0 && table.getRowCount() > 0) {
					java.awt.Rectangle r = table.getCellRect(0, viewIx, true);
					table.scrollRectToVisible(r);
				}
			});
		}
		// Widths are reapplied after the rebuilt frozen table exists.
		SwingUtilities.invokeLater(() -> {
			restoreFrozenColumnWidths();
			updateRowHeaderSize();
		});
	}

	// Unfreeze all columns, putting each back at the view index captured when it was frozen.
	private void unfreezeAllColumns() {
		// Columns go back in ascending order of their saved index, with missing indexes last, so
		// each insertion lands before columns restored later with larger indexes. Each gets its
		// saved width, or 100 when none was saved.
		captureFrozenColumnWidths();
		// Order by original view index; columns without a recorded index go last.
		java.util.List<String> ordered = new java.util.ArrayList<>(frozenColumnNames);
		ordered.sort((a, b) -> {
			Integer ia = frozenOrigViewIx.get(a);
			Integer ib = frozenOrigViewIx.get(b);
			return Integer.compare(
					(ia == null ? Integer.MAX_VALUE : ia),
					(ib == null ? Integer.MAX_VALUE : ib));
		});
		for (String name : ordered) {
			javax.swing.table.TableColumn tc = frozenTcMap.remove(name);
			Integer savedW  = frozenColWidths.remove(name);
			Integer savedIx = frozenOrigViewIx.remove(name);
			if (tc == null) continue;
			int w = (savedW != null && savedW > 0) ? savedW : 100;
			tc.setMinWidth(15);
			tc.setMaxWidth(Integer.MAX_VALUE);
			tc.setPreferredWidth(w);
			tc.setWidth(w);
			table.getColumnModel().addColumn(tc);
			int newViewIx = table.getColumnCount() - 1;
			if (savedIx != null) {
				int target = Math.max(0, Math.min(savedIx, newViewIx));
				if (target != newViewIx) table.getColumnModel().moveColumn(newViewIx, target);
			}
		}
		frozenColumnNames.clear();
		frozenModel.fireTableStructureChanged();
		updateRowHeaderSize();
	}

	// Recompute the row header layout and draw a divider after the frozen columns, if any.
	private void updateRowHeaderSize() {
		// Stale preferred sizes are cleared so the panels are sized from their content. A 2 px
		// divider is drawn on the right of the row header while any column is frozen.
		if (rowHeaderPanel == null) return;
		// Clear stale preferred sizes so the layout is computed from the current content.
		rowHeaderPanel.setPreferredSize(null);
		cornerHeaderPanel.setPreferredSize(null);
		tablef.setPreferredSize(null);
		frozenTable.invalidate();
		tablef.invalidate();
		rowHeaderPanel.invalidate();
		cornerHeaderPanel.invalidate();
		boolean hasFrozen = !frozenColumnNames.isEmpty();
		// In freeze mode, draw a blue divider on the right side of the frozen panel
		// so the user can see where fixed columns end and scrollable columns begin.
		if (hasFrozen) {
			Color div = Sui.isDarkTheme()
					? new Color(120, 160, 220)   // softer blue on dark backgrounds
					: new Color(80, 130, 200);   // stronger blue on light backgrounds
			rowHeaderPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 2, div));
			cornerHeaderPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 2, div));
		} else {
			rowHeaderPanel.setBorder(null);
			cornerHeaderPanel.setBorder(null);
		}
		// Re-validate the whole scroll-pane layout.
		ScrollTab.revalidate();
		ScrollTab.repaint();
	}

	// Right-click popup for a frozen column header.
	// Sort entries drive the main table's SuiSortAdapter; filter is not offered for frozen columns.
	private void showFrozenHeaderPopup(java.awt.event.MouseEvent e) {
		// Offers sorting by the frozen column's model index, found by trimmed label, plus the
		// unfreeze actions.
		int ci = frozenTable.columnAtPoint(e.getPoint());
		if (ci < 0 || ci >= frozenColumnNames.size()) return;
		String cn = frozenColumnNames.get(ci);
		// Locate the matching logical column index (for sort).
		int logIx = -1;
		for (int i = 0; i < Col; i++) {
			if (tcL[i] != null && cn.equals(tcL[i].trim())) { logIx = i; break; }
		}
		JPopupMenu pm = new JPopupMenu();
		if (logIx >= 0) {
			final int six = logIx;
			JMenuItem miSortA = new JMenuItem("Sort data Ascending");
			miSortA.addActionListener(ev -> doSort(six, 0));
			pm.add(miSortA);
			JMenuItem miSortD = new JMenuItem("Sort data Descending");
			miSortD.addActionListener(ev -> doSort(six, 1));
			pm.add(miSortD);
			pm.addSeparator();
		}
		JMenuItem miOne = new JMenuItem("Unfreeze \u201c" + cn + "\u201d");
		miOne.addActionListener(ev -> unfreezeColumn(cn));
		pm.add(miOne);
		JMenuItem miAll = new JMenuItem("Unfreeze all columns");
		miAll.addActionListener(ev -> unfreezeAllColumns());
		pm.add(miAll);
		pm.show(frozenTable.getTableHeader(), e.getX(), e.getY());
	}
	// Re size report based on length of data
	private void resizeReport() {
		// Sets each visible column's width from the larger of its label length and its declared
		// length, at fontSz − 3 pixels per character with a 25-character cap. Labels are matched
		// exactly, not trimmed.
		int Tl;
		int sel=0;
		
		for(int i=0;i<table.getColumnCount();i++)  {
			for(int j=0;j<Col;j++) {
				if (tcL[j]  .equals(table.getColumnName(i))) {sel=j;};
			}
			
			if (tcL[sel].length() > tcLn[sel])
			{Tl=tcL[sel].length();} 
			else 
			{Tl=tcLn[sel];};
			
			if (Tl < 25) {
				table.getColumn(tcL[sel]).setPreferredWidth(Tl *(fontSz -3));
			} else {
				table.getColumn(tcL[sel]).setPreferredWidth(25 *(fontSz -3));
			}
		}
	}
	// Set the report font from the configured size plus the zoom offset
	private void SetRepFont(int Off){
		// The size is the configured report size plus the offset, or 12 when that setting is not a
		// number, in which case the offset is dropped. The font name comes from SUI.FONTR. A
		// NullPointerException anywhere in the block falls back to Dialog at 12 for every table
		// and header.
		JTableHeader Header = table.getTableHeader();
		String fnt;
		try {
			try {
				int Inx=Integer.parseInt(Sui.getFontSzr());
				fontSz=Inx+Off;
			}  catch (NumberFormatException z) {
				fontSz=12;
			}
			try {
				fnt=Sui.GetAppProp("SUI.FONTR");
			}  catch (NullPointerException ex1) {	
				fnt="Dialog";
			}
			table.setFont(new Font (fnt,Font.PLAIN,fontSz));
			Header.setFont(new Font(fnt,Font.PLAIN,fontSz));
			if (frozenTable != null) {
				frozenTable.setFont(new Font(fnt, Font.PLAIN, fontSz));
				frozenTable.getTableHeader().setFont(new Font(fnt, Font.PLAIN, fontSz));
			}
		} catch (NullPointerException ex2) {	
			table.setFont(new Font ("Dialog",Font.PLAIN,12));			
			Header.setFont(new Font("Dialog",Font.PLAIN,12));
			if (frozenTable != null) {
				frozenTable.setFont(new Font("Dialog", Font.PLAIN, 12));
				frozenTable.getTableHeader().setFont(new Font("Dialog", Font.PLAIN, 12));
			}
		}	
	}

	// Kill the Query and return it's status
	private void KillQuery() {
		// Reads the "Started" value of the selected row and asks Sui to cancel that statement.
		// Result 1 means the statement is not executing and 2 means the cancel failed; 3 is set
		// here when no row is selected.
		String st=null;
		int r;
		int x=table.getColumnCount();
		int Sx=table.getSelectedRow();
		if (Sx >=0) { 
			for(int i=0;i<x;i++) {
				String Label=table.getColumnName(i).trim();
				if ("Started".equals(Label)) {
					st=table.getValueAt(Sx, i).toString();
				}
			}
			r=Sui.CancelStmt(st);
		} else {
			r=3;
		}
		if (r==1) {
			JOptionPane.showMessageDialog(null, "Selected statement is not executing, Cancel query not possible", "Cancel query not possible", JOptionPane.INFORMATION_MESSAGE);
		}
		if (r==2) {
			JOptionPane.showMessageDialog(null, "Cancel of selected query failed, see error message in Query monitor for details", "Cancel query failed", JOptionPane.INFORMATION_MESSAGE);			
		}
		if (r==3) {
			JOptionPane.showMessageDialog(null, "Please select a query before trying to cancel it", "No Query selected", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	// Show the next or previous row of this table transposed into a column name/value list
	private void PosRows(boolean up){
		// Moves crow one row and opens a two-column name/value view of that view row, with this
		// window as parent. A row past the end makes getValueAt throw, which the caller catches; a
		// negative row shows a message instead. Both columns get length 15.
		if (up) {
			crow=crow+1; 
		} else {
			crow=crow-1;
		}
		int Co=1;
		int Col=table.getColumnCount();
		int[] tcTx=new int[Col +1];
		String[][] tcDx = new String[Col +1][4];
		String[] tcTnx=new String[Col +1];
		String[] tcLx=new String[Col +1];
		int[] tcLnx=new int[Col +1];
		String[] ColValue=new String[Col +1];
		if (crow>=0) {
			for(int i=0;i<Col;i++){
				ColValue[i]=table.getValueAt(crow, i).toString();
			}
			tcLx[0]="Column name";
			tcLx[1]="Column Value";
			tcTx[0]=1;
			tcTx[1]=1;
			tcTnx[0]="Character";
			tcTnx[1]="Character";	
			int MaxLabel=0;
			int MaxData=0;
			for(int i=0;i<Col;i++){
				tcDx[i][0]=table.getColumnName(i);
				tcDx[i][1]=ColValue[i];
				if (tcDx[i][0].length() >MaxLabel) {
					MaxLabel=tcDx[i][0].length(); 
				}
				if (tcDx[i][1].length() >MaxData) {
					MaxData=tcDx[i][1].length(); 
				}
			}
			if (tcLnx[0]< 15){tcLnx[0]=15;} else {tcLnx[0]=MaxLabel;}
			if (tcLnx[1]< 15){tcLnx[1]=15;} else {tcLnx[1]=MaxData;}	   
			String ti="Column rows, current row="+(crow+1);
			QueryRep tx=new QueryRep(Co+1,Col,tcLx,tcDx,tcTx,tcTnx,tcLnx,ti,500,500,null,"S",0,this);
			showOrTab(tx);
		} else {
			JOptionPane.showMessageDialog(null, "No Row Selected, Select a row before trying to list it", " ", JOptionPane.INFORMATION_MESSAGE );
		}
	}

	// Show the selected row transposed into a column name/value list
	private void ListRows(){
		// Reads every model column of the selected row through sa, so hidden columns are included.
		// crow is set here so later F7 and F8 steps start from this row. The start time is passed
		// on, so the child can still show the SQL.
		int Si =table.getSelectedRow();
		@SuppressWarnings("unused")
		int Sc=table.getSelectedColumn();
		int Co=1;
		int Col=sa.getColumnCount();
		int[] tcTx=new int[Col +1];
		String[][] tcDx = new String[Col +1][4];
		String[] tcTnx=new String[Col +1];
		String[] tcLx=new String[Col +1];
		int[] tcLnx=new int[Col +1];
		String[] ColValue=new String[Col +1];
		if (Si>=0) {
			for(int i=0;i<Col;i++){
				Object v = sa.getValueAt(Si, i);
				ColValue[i]=(v == null) ? "" : v.toString();
			}
			tcLx[0]="Column name";
			tcLx[1]="Column Value";
			tcTx[0]=1;
			tcTx[1]=1;
			tcTnx[0]="Character";
			tcTnx[1]="Character";	
			int MaxLabel=0;
			int MaxData=0;
			for(int i=0;i<Col;i++){
				tcDx[i][0]=sa.getColumnName(i);
				tcDx[i][1]=ColValue[i];
				if (tcDx[i][0].length() >MaxLabel) {
					MaxLabel=tcDx[i][0].length(); 
				}
				if (tcDx[i][1].length() >MaxData) {
					MaxData=tcDx[i][1].length(); 
				}
			}
			if (tcLnx[0]< 15){tcLnx[0]=15;} else {tcLnx[0]=MaxLabel;}
			if (tcLnx[1]< 15){tcLnx[1]=15;} else {tcLnx[1]=MaxData;}	   
			crow=Si;
			String ti="Column rows, current row="+(crow+1);
			QueryRep tx=new QueryRep(Co+1,Col,tcLx,tcDx,tcTx,tcTnx,tcLnx,ti,500,500,null,"S",Start,this);
			showOrTab(tx);			
		} else {
			JOptionPane.showMessageDialog(null, "No Row Selected, Select a row before trying to list it", " ", JOptionPane.INFORMATION_MESSAGE );
		}
	}

	// Show side by side the selected rows ("Sel") or all rows with the selected cell's value in its column ("Value")
	private int TraverseOnValue(int SelRow,int SelColumn,String Type){
		// Builds a comparison report in which each chosen row becomes a column named "Row:n"
		// (1-based) and each model column becomes a row. "Value" picks the rows whose
		// selected-column value equals the selected cell's, and "Sel" picks the selected rows.
		// Example: a selected value found in view rows 2 and 5 gives columns Row:3 and Row:6.
		if (Type.equals("Value")) {
			if (SelRow < 0 && SelColumn < 0){return 4;};
		}

		// Map view column to model column for correct value lookup
		int Col=sa.getColumnCount();
		// The view column is converted to a model column because values are read from sa by model
		// index.
		int selColModel = (SelColumn >= 0) ? table.convertColumnIndexToModel(SelColumn) : -1;
		String SelValue= (SelRow >= 0 && selColModel >= 0)
				? (sa.getValueAt(SelRow, selColModel) == null ? "" : sa.getValueAt(SelRow, selColModel).toString())
				: "";

		int colc=Col+4;

		// Setup Data access (up to one compared column per row)
		int[] tcTx=new int[sa.getRowCount()+1];
		// The label and type arrays hold one entry per row plus one, entry 0 being the name column. The data
		// array has four spare rows beyond the column count.
		String[][] tcDx = new String[colc][sa.getRowCount()+1];
		String[] tcTnx=new String[sa.getRowCount()+1];
		String[] tcLx=new String[sa.getRowCount()+1];
		int[] tcLnx=new int[sa.getRowCount()+1];

		tcLx[0]="Column name";
		tcTnx[0]="Character";
		tcTx[0]=1;
		// Show column Labels
		for(int i=0;i<Col;i++){
			tcDx[i][0]=sa.getColumnName(i);
		}	

		int Cols=0;
		int MaxLabel=15; // Arbitrary minimum width

		// Set of selected row indexes for fast lookup
		Set<Integer> jtableSelected = new HashSet<>();
		if (Type.equals("Sel")) {
			for (int sr : table.getSelectedRows()) {
				jtableSelected.add(sr);
			}
		}

		// Each matching row becomes one column of the new report
		int rowCount = sa.getRowCount();
		// Row indexes of sa equal the table's view rows, so the set of selected rows can be tested
		// directly.
		for(int i=0;i<rowCount;i++){
			boolean selMatch = Type.equals("Sel") && jtableSelected.contains(i);
			Object cmpV = (selColModel >= 0) ? sa.getValueAt(i, selColModel) : null;
			String cmpS = (cmpV == null ? "" : cmpV.toString());
			if (Type.equals("Value") && SelValue.equals(cmpS) 
					||  (selMatch)){
				Cols=Cols+1;
				int ti=i+1;
				tcLx[Cols]="Row:"+ti;
				tcTx[Cols]=1;
				tcTnx[Cols]="Character";
				for(int k=0;k<Col;k++){
					Object kv = sa.getValueAt(i, k);
					String ks = (kv == null ? "" : kv.toString());
					tcDx[k][Cols]=ks;
					if (ks.length() > MaxLabel){
						MaxLabel=ks.length(); 
					}
				}
			}
		}  

		// Set sizes of labels
		for(int i=0;i<Cols;i++){
			// All row columns share one width: the longest value, and at least 15.
			tcLnx[i+1]=MaxLabel;
		}

		// Create Panel and show on screen
		String ti="Compare Rows";
		QueryRep tx=new QueryRep(Cols +1,Col,tcLx,tcDx,tcTx,tcTnx,tcLnx,ti,600,500,null,"S",Start,this);
		showOrTab(tx);
		return 0;
	}

	// "List unique values" (companion to popa's "Transpose compare on value").
	// Lists the distinct values of the selected column with occurrence counts in a new QueryRep window,
	// in first-seen order.
	private void listUniqueValues() {
		// Counts every distinct string in the selected column over the visible rows, keeping
		// first-seen order. Example: A, B, A give A 2 and B 1, titled with the count of distinct
		// values, (2). The value column keeps the column's type, and the count column is INTEGER.
		int ColS = table.getSelectedColumn();
		if (ColS < 0) {
			JOptionPane.showMessageDialog(null, "No column selected, select a column before listing unique values", " ", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String colName = table.getColumnName(ColS).trim();
		int ix = 0;
		for (int i = 0; i < Col; i++) if (colName.equals(tcL[i].trim())) ix = i;
		int Rows = table.getRowCount();
		// Tally distinct values, preserving first-seen order
		java.util.LinkedHashMap<String,Integer> counts = new java.util.LinkedHashMap<>();
		for (int j = 0; j < Rows; j++) {
			Object v = table.getValueAt(j, ColS);
			String val = (v == null) ? "" : v.toString();
			counts.merge(val, 1, Integer::sum);
		}
		int uRows = counts.size();
		String[][] tcDx = new String[uRows + 1][3];
		int[] tcTx = new int[3];
		String[] tcTnx = new String[3];
		String[] tcLx = new String[3];
		int[] tcLnx = new int[3];
		tcLx[0] = table.getColumnName(ColS);
		tcLx[1] = "Count";
		tcTx[0] = tcCT[ix];
		tcTx[1] = java.sql.Types.INTEGER;
		tcTnx[0] = tcTn[ix];
		tcTnx[1] = "Integer";
		int maxVal = tcLx[0].length();
		int idx = 0;
		for (java.util.Map.Entry<String,Integer> en : counts.entrySet()) {
			tcDx[idx][0] = en.getKey();
			tcDx[idx][1] = String.valueOf(en.getValue());
			if (en.getKey().length() > maxVal) maxVal = en.getKey().length();
			idx++;
		}
		tcLnx[0] = Math.max(15, maxVal);
		tcLnx[1] = 10;
		String ti = "Unique values of " + colName + " (" + uRows + ")";
		QueryRep tx = new QueryRep(2, uRows, tcLx, tcDx, tcTx, tcTnx, tcLnx, ti, 500, 500, null, "S", 0, this);
		showOrTab(tx);
	}

	// List out the columns for SELECT queries in a readable form
	private void ListCols(){
		// One row per column of this result, with the six properties labelled below. Missing
		// arrays make the access throw NullPointerException, and the cell then shows "0" or
		// "Unknown". Nullability 1 shows Yes, 0 shows No, and anything else shows Unknown.
		int Co=6;
		int Row=Col;
		
		int[] tcTx=new int[Co];
		String[] tcTnx=new String[Co];
		String[] tcLx=new String[Co];
		int[] tcLnx=new int[Co];
		int[] tcSx=new int[Co];
		int[] tcPx=new int[Co];
		String[][] tcDx=new String[Row+1][Co +1];

		tcLx[0]="Col. Name";
		tcLx[1]="Col. Type";
		tcLx[2]="Length   ";
		tcLx[3]="Decimals ";
		tcLx[4]="Display Length";
		tcLx[5]="Is nullable";

		tcTnx[0] = "Character";
		tcTnx[1] = "Character";

		tcTx[0]=1;
		tcTx[1]=1;
		tcTx[2]=1;
		tcTx[3]=1;
		tcTx[4]=1;
		tcTx[5]=1;

		tcLnx[0]=10;
		tcLnx[1]=10;
		tcLnx[2]=10;
		tcLnx[3]=10;
		tcLnx[4]=10;
		tcLnx[5]=10;

		tcPx[0]=10;
		tcPx[1]=10;
		tcPx[2]=10;
		tcPx[3]=10;
		tcPx[4]=10;
		tcPx[5]=10;

		tcSx[0]=0;
		tcSx[1]=0;
		tcSx[2]=0;
		tcSx[3]=0;
		tcSx[4]=0;
		tcSx[5]=0;

		for(int i=0;i<Col;i++){
			tcDx[i][0]=String.valueOf(tcL[i]);
			tcDx[i][1]=tcTn[i];
			try {
				tcDx[i][2]=String.valueOf(tcP[i]);
			}  catch (NullPointerException x) {
				tcDx[i][2]="0";
			}

			try {
				tcDx[i][3]=String.valueOf(tcS[i]);
			}  catch (NullPointerException x) {
				tcDx[i][3]="0";
			}
			tcDx[i][4]=String.valueOf(tcLn[i]);
			try {
				if (tcN[i]==1) {
					tcDx[i][5] = "Yes";
				} else if (tcN[i]==0){
					tcDx[i][5]="No";
				} else {
					tcDx[i][5]="Unknown";
				}
			}  catch (NullPointerException x) {
				tcDx[i][5]="Unknown";
			}
		}
		QueryRep ty=new QueryRep(Co,Col,tcLx,tcDx,tcTx,tcTnx,tcLnx,"Column List",570,500,null,"S",0,tcPx,tcSx,null);
		ty.setLocation(50, 50);
		showOrTab(ty);
	}


	/* Print the components parent object, in this case a table
	 * 
	 */
	private void PrintSetup() {
		// Runs on its own thread. The chosen format replaces FooterFormat and is used by preview
		// and printing; cancelling returns the format passed in, so nothing changes.
		Thread t = new Thread(() -> {
			PrinterJob pj = PrinterJob.getPrinterJob();
			// Ask the user for the page format; it is used again when printing.
			FooterFormat = pj.pageDialog(FooterFormat);
		});
		t.start();
	}

	private void PrintPreview() {

		// The preview dialog is built on a new thread from the current table and page format.
		Thread t = new Thread(() -> {
			TablePrinter tp = new TablePrinter(table,FooterFormat);
			PrintPreviewer pp = new PrintPreviewer(tp,0);
			JDialog dlg = new JDialog(this, "Print Preview");
			dlg.getContentPane().add(pp);
			dlg.setSize(600, 400);
			dlg.setVisible(true);
		});
		t.start();
	}
	private void PrintRep() {

		// Printing runs on a new thread. When Sui's print-all setting is on, the SQL is printed as
		// well, started right after the print thread.
		Thread t = new Thread(() -> {
			TablePrinter tp = new TablePrinter(table,FooterFormat);
			PrintMonitor pm = new PrintMonitor(tp);
			try {
				pm.performPrint();
			} catch (PrinterException pe) {
				JOptionPane.showMessageDialog(this,
						"Printing error:" + pe.getMessage());
			}			
		});
		t.start();
		if (Sui.GetPrinAll()) {
			new PrintQry(this,Sui.getSQL());
		}	
	}

	/* 
	 * - List various General stuff.
	 */
	private void ListTi(String Tp) {
		// Finds the object from the selected metadata row: table schema, name and catalog columns,
		// or PROCEDURE_ columns for the codes "O", "0" and "8", with "?" treated as absent. For
		// '$' listings, Sui's current schema and table are used instead. The qualified name is
		// catalog.schema.name with missing parts left out. Example: catalog "?", schema HR, name
		// EMP and code "S" give SELECT * FROM HR.EMP.
		String sc = null;
		String obj = null;
		String ca = null;
		int x;
		String ObjNm="";
		int sel=table.getSelectedRow();

		if (Ty=='$') {
			// Called from within a Table Listing 
			sc=Sui.GetSchema();
			obj=Sui.GetTbNm();
		} else {
			if(sel < 0){
				JOptionPane.showMessageDialog(null, "Select a table before listing columns", "No Table Selected", JOptionPane.INFORMATION_MESSAGE);
			} else { 
				x=table.getColumnCount();
				if (Tp.equals("O") || Tp.equals("0") || Tp.equals("8")) {
					// procedure: names are read from the procedure columns below
				} else {
					// Take the table names from the fields returned by the metadata call
					for (int i=0;i<x ;i++){
						String Label=table.getColumnName(i).trim().toUpperCase();
						if ("TABLE_SCHEM".equals(Label) ||"TABLE_OWNER".equals(Label)) {
							sc=table.getValueAt(sel, i).toString().trim(); 
							if (sc.trim().equals("?")) {sc=null;};
						}
						if ("TABLE_NAME".equals(Label) ||"NAME".equals(Label)) {
							obj=table.getValueAt(sel, i).toString().trim();
						}	
						if ("TABLE_CAT".equals(Label)) {
							ca=table.getValueAt(sel, i).toString().trim();
							if (ca.trim().equals("?")) {ca=null;};
						}
					}
				}
				if (Tp.equals("O") || Tp.equals("0") || Tp.equals("8")) {
					// Take the procedure names from the columns 
					for (int i=0;i<x ;i++){
						String Label=table.getColumnName(i).trim().toUpperCase();
						if ("PROCEDURE_SCHEM".equals(Label)) {
							sc=table.getValueAt(sel, i).toString().trim(); 
							if (sc.trim().equals("?")) {sc=null;};
						}
						if ("PROCEDURE_NAME".equals(Label) ||"ROUTINENAME".equals(Label)) {
							obj=table.getValueAt(sel, i).toString().trim();
						}	
						if ("PROCEDURE_CAT".equals(Label)) {
							ca=table.getValueAt(sel, i).toString().trim();
							if (ca.trim().equals("?")) {ca=null;};
						}
					}
					// The draw and execute codes also store catalog, schema and procedure name in
					// Sui before the listing runs.
					if (Tp.equals("0") || Tp.equals("8")) {
						Sui.SetCatalog(ca);
						Sui.SetSchema(sc);
						Sui.SetSPNm(obj);
						Sui.setDt("SP");
					}
				}
			}
		}
		if (obj==null) {
			JOptionPane.showMessageDialog(null, "No valid table to list found", "No valid Table to list found", JOptionPane.INFORMATION_MESSAGE);
		} else {
			String Sql = null;
			Sui.SetSchema(sc);
			Sui.SetTbNm(obj);
			if (Tp.equals("O") || Tp.equals("8")) {
				Sui.SetSPNm(obj);
			}
			try {
				if(ca!= null){ObjNm=ca+".";};
			} catch (NullPointerException ex1) {}
			try {
				if(sc!= null){ObjNm=ObjNm+sc+".";};
			} catch (NullPointerException ex1) {	
			}
			ObjNm=ObjNm+obj;
			if (Tp.equals("S")){
				Sql = "SELECT * FROM " + ObjNm;
			}
			// This code becomes a count SELECT run as "S"; other codes reach RunSql with no SQL
			// unless they are "S".
			if (Tp.equals("\u00ef\u00bf\u00bd")) {
				// Row count, run as a normal SELECT
				Sql = "SELECT count(*) as Rows FROM " + ObjNm;
				Tp="S";
			}
			
			Sui.setDst("L");
			new RunSql(Sql,Tp);			
		}
	}

	// Delete the file named in the first column of the selected row
	private void actionPerformed2() {
		// Deletes the file named in column 0 of the selected row with the configured delete
		// command. Failures are ignored.
		String r=table.getValueAt(table.getSelectedRow(), 0).toString().trim();
		try {
			SafeExec.delete(Sui.GetAppProp("SUI.TMPDELCMD", "cmd /c del"), r);
		} catch (Exception e) {
		};		

	}

	// ---- Pull into Result Tabs window ----------------------------------------

	/** Returns the content panel that should be placed in the parent window / tab strip. */
	JPanel getMainPanel() { return mainPanel; }

	/** Window/tab title used as the tab's label. */
	String getRepTitle() { return Ti; }

	boolean isTabbed() { return isTabbed; }

	/** Show a freshly-constructed QueryRep — as its own window if we're un-tabbed,
	 *  otherwise pulled into the tabbed container. */
	private void showOrTab(QueryRep qr) {
		// Child windows follow this window's mode: a tabbed parent opens them as tabs, and a
		// standalone parent opens them as windows brought to the front.
		if (isTabbed) {
			qr.pullIntoTabs();
		} else {
			qr.show();
			qr.toFront();
		}
		qr.table.requestFocusInWindow();
	}

	/** Move this window's content (menu bar and toolbar on top, table below) into the
	 *  QueryRepTabbedFrame as a new tab, then hide this window. */
	void pullIntoTabs() {
		// The menu bar is moved into the panel above the toolbar, and the toolbar moves into the
		// wrapper, which takes its NORTH place. The frame is hidden, not disposed, so
		// releaseFromTabs can reuse it. The layout is refreshed after the tab has been added.
		if (isTabbed) return;
		isTabbed = true;
		if (TbTab != null) TbTab.setVisible(false);
		// Move the menu bar into the panel above the toolbar; the JMenuBar object is kept
		// so releaseFromTabs() can restore it.
		setJMenuBar(null);
		JPanel northWrapper = new JPanel(new BorderLayout());
		northWrapper.add(menuBar,  BorderLayout.NORTH);
		northWrapper.add(ToolBar,  BorderLayout.CENTER);
		Rcont.add(northWrapper, BorderLayout.NORTH);
		Rcont.revalidate();
		Rcont.repaint();

		setVisible(false);
		QueryRepTabbedFrame.getInstance().addQueryRep(this);
		// Refresh the layout after the tab has been added.
		javax.swing.SwingUtilities.invokeLater(this::refreshScrollPaneLayout);
	}

	/** Put the content back into this window and show it again. */
	void releaseFromTabs() {
		// Reverses pullIntoTabs. The wrapper at NORTH is removed, the menu bar and toolbar are
		// detached from their current parents, the toolbar returns to NORTH and the menu bar to
		// the frame. Adding mainPanel to the content pane takes it out of the tab.
		isTabbed = false;
		if (TbTab != null) TbTab.setVisible(true);
		// Put the toolbar back where it was and reattach the menu bar.
		LayoutManager lm = Rcont.getLayout();
		if (lm instanceof BorderLayout) {
			Component north = ((BorderLayout) lm).getLayoutComponent(BorderLayout.NORTH);
			if (north != null) Rcont.remove(north);
		}
		if (menuBar.getParent() != null) menuBar.getParent().remove(menuBar);
		if (ToolBar.getParent() != null) ToolBar.getParent().remove(ToolBar);
		Rcont.add(ToolBar, BorderLayout.NORTH);
		setJMenuBar(menuBar);
		menuBar.revalidate();
		menuBar.repaint();
		ToolBar.revalidate();
		ToolBar.repaint();
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().revalidate();
		getContentPane().repaint();
		Rcont.revalidate();
		Rcont.repaint();
		setVisible(true);
		toFront();
		javax.swing.SwingUtilities.invokeLater(this::refreshScrollPaneLayout);
	}

	/** Re-attach the row header and corner panels and re-layout the scroll pane and tables. */
	private void refreshScrollPaneLayout() {
		// Sets the row header and corner views again, then revalidates and repaints every table
		// and header after the content has moved between containers.
		if (ScrollTab == null) return;
		if (rowHeaderPanel != null) ScrollTab.setRowHeaderView(rowHeaderPanel);
		if (cornerHeaderPanel != null) ScrollTab.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, cornerHeaderPanel);
		updateRowHeaderSize();
		ScrollTab.invalidate();
		ScrollTab.validate();
		ScrollTab.repaint();
		if (table != null) {
			table.invalidate();
			table.repaint();
		}
		if (table != null && table.getTableHeader() != null) {
			table.getTableHeader().repaint();
		}
		if (frozenTable != null) {
			frozenTable.invalidate();
			frozenTable.repaint();
		}
		if (frozenTable != null && frozenTable.getTableHeader() != null) {
			frozenTable.getTableHeader().repaint();
		}
		if (tablef != null) {
			tablef.invalidate();
			tablef.repaint();
		}
		if (tablef != null && tablef.getTableHeader() != null) {
			tablef.getTableHeader().repaint();
		}
	}

	/** Close this report: unregister it and dispose the window. */
	void closeRep() {
		// Unregisters the window and tells Sui it closed before disposing, as the other close
		// paths do.
		openSelectWindows.remove(this);
		Sui.OpenRepWins('C', Start);
		dispose();
	}

	// ---- Row/column-difference highlighting --------------------------------

	/**
	 * Enter highlight mode from the main table's current selection.
	 * DIFF_ROW: in the selected rows, highlight cells that differ from the cell in the first selected column.
	 * DIFF_COL: in the selected columns, highlight cells that differ from the cell in the first selected row.
	 */
	private void setDiffHighlightMode(int mode) {
		// Stores view indices from the current selection. DIFF_ROW anchors on the first selected
		// column and checks the selected rows; DIFF_COL anchors on the first selected row and
		// checks the selected columns. Example: rows {2, 3} and columns {1, 4} in DIFF_ROW mark
		// the cells of rows 2 and 3 whose text differs from column 1 of the same row.
		int[] selRows = table.getSelectedRows();
		int[] selCols = table.getSelectedColumns();
		if (selRows.length == 0 || selCols.length == 0) {
			JOptionPane.showMessageDialog(this,
					"Select cells first, then choose the highlight mode.",
					"No selection", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		diffHighlightMode = mode;
		if (mode == DIFF_ROW) {
			diffHighlightAnchorCol = selCols[0];
			diffHighlightActiveRows = selRows;
			diffHighlightAnchorRow = -1;
			diffHighlightActiveCols = null;
		} else {
			diffHighlightAnchorRow = selRows[0];
			diffHighlightActiveCols = selCols;
			diffHighlightAnchorCol = -1;
			diffHighlightActiveRows = null;
		}
		table.repaint();
	}

	/** Clear the diff highlight and repaint. */
	private void clearDiffHighlight() {
		// Resets all highlight state; the renderer then leaves every cell to the base renderer.
		diffHighlightMode = DIFF_NONE;
		diffHighlightAnchorRow = -1;
		diffHighlightAnchorCol = -1;
		diffHighlightActiveRows = null;
		diffHighlightActiveCols = null;
		table.repaint();
	}

	// ---- Cell difference highlight renderer --------------------------------
	private class DiffHighlightRenderer extends ColorRenderer {
		private static final long serialVersionUID = 1L;
		// Mismatch colour cached per panel background colour.
		private Color diffCachedPanelBg;
		private Color diffMismatchBg;
		/**
		 * The colour is cached by identity of the panel background object. Darkness uses the
		 * weighted luminance 0.299 R + 0.587 G + 0.114 B, divided by 255. Example: (60, 63, 65)
		 * gives about 0.24, below 0.5, so dark red; white gives 1.0, so light red.
		 */
		private Color diffMismatchBgFor(Color panelBg) {
			if (panelBg == diffCachedPanelBg && diffMismatchBg != null) return diffMismatchBg;
			diffCachedPanelBg = panelBg;
			boolean dark = panelBg != null
					&& (0.299 * panelBg.getRed() + 0.587 * panelBg.getGreen() + 0.114 * panelBg.getBlue()) / 255.0 < 0.5;
			diffMismatchBg = dark ? new Color(140, 40, 40) : new Color(255, 180, 180);
			return diffMismatchBg;
		}

		@Override
		public Component getTableCellRendererComponent(JTable tbl, Object value,
				boolean isSelected, boolean hasFocus, int row, int col) {
			// The base renderer runs first. The mismatch colour overrides its background only for
			// unselected cells that are compared.
			super.getTableCellRendererComponent(tbl, value, isSelected, hasFocus, row, col);
			if (!isSelected && diffHighlightMode != DIFF_NONE) {
				boolean shouldCompare = false;
				String anchorVal = null;
				// Only cells in the active rows are compared, against the anchor column of the
				// same row; the anchor column itself is never marked.
				if (diffHighlightMode == DIFF_ROW && col != diffHighlightAnchorCol
						&& diffHighlightActiveRows != null) {
					for (int r : diffHighlightActiveRows) if (r == row) { shouldCompare = true; break; }
					if (shouldCompare) {
						Object av = tbl.getValueAt(row, diffHighlightAnchorCol);
						anchorVal = (av == null) ? "" : av.toString();
					}
				} else if (diffHighlightMode == DIFF_COL && row != diffHighlightAnchorRow
						&& diffHighlightActiveCols != null) {
					// In column mode a cell is compared with the anchor row of the same column,
					// and the anchor row is never marked.
					for (int cc : diffHighlightActiveCols) if (cc == col) { shouldCompare = true; break; }
					if (shouldCompare) {
						Object av = tbl.getValueAt(diffHighlightAnchorRow, col);
						anchorVal = (av == null) ? "" : av.toString();
					}
				}
				if (shouldCompare) {
					String cellVal = (value == null) ? "" : value.toString();
					// Values compare as exact strings, with null as empty text, so " 5" and "5"
					// count as different.
					if (!cellVal.equals(anchorVal)) {
						// Theme-aware: light red on bright panels, dark red on dim ones
						Color panelBg = UIManager.getColor("Panel.background");
						setBackground(diffMismatchBgFor(panelBg));
					}
				}
			}
			return this;
		}

	}
}
