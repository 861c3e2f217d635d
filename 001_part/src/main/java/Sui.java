/*
 * The main window of the SQL workbench and the state every other class shares through its static
 * members: the property stores kept as .pro files in the Sui home folder, the current connection
 * (driver, URL, user, password), the names the metadata listings work on, the query sheets, the
 * message bar, the query monitor slots and the history of executed queries.
 *
 * Stores (each a Properties file in the home folder): Sui.pro (application settings),
 * SuiTmp.pro (values remembered between runs), SuiConn.pro (connections and drivers),
 * SuiZowe.pro (mainframe connections), SuiKeyw.pro (highlighted keywords), SuiCP.pro (driver
 * class path), SuiConnPref.pro (JDBC connection properties by URL prefix), SuiSheet.pro (the
 * sheets' text, titles and colours), SuiQry.pro (the query history) and appl.pro (result window
 * menu entries, written by ApplComp). Values kept with PutTmpProp2 (passwords) stay in memory.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

public class Sui extends JFrame {
	private static final long serialVersionUID = 1L;

	// ---- property stores ------------------------------------------------------------------
	private static final String HOME = home();
	private static final Properties appProp = load("Sui.pro");
	private static final Properties tmpProp = load("SuiTmp.pro");
	private static final Properties tmpProp2 = new Properties();
	private static final Properties connProp = load("SuiConn.pro");
	private static final Properties zoweProp = load("SuiZowe.pro");
	private static final Properties keywProp = load("SuiKeyw.pro");
	private static final Properties cpProp = load("SuiCP.pro");
	private static final Properties connPref = load("SuiConnPref.pro");
	private static final Properties sheetProp = load("SuiSheet.pro");
	private static final Properties qryProp = load("SuiQry.pro");

	/** The class loader of the driver jars; null until reloadDriverJars found one. */
	static URLClassLoader ucl;
	/** Set while a whole text is put into a sheet, so the highlighter skips the single edits. */
	static boolean bulkLoadingSQL;

	// ---- connection and names ----------------------------------------------------------------
	private static String driver = "";
	private static String url = "";
	private static String uid = "";
	private static String pw = "";
	private static boolean connected;
	private static String catalog = "";
	private static String schema = "";
	private static String tbNm = "";
	private static String spNm = "";
	private static String[] tbTp = { "%" };
	private static String dt = "SEL";
	private static String dst = "Q";

	// ---- queries ---------------------------------------------------------------------------
	private static final ThreadGroup tg = new ThreadGroup("SuiQueries");
	private static QryMon qm;
	private static int nextSlot;
	private static int repWins;
	private static final List<String[]> qryBox = Collections.synchronizedList(new ArrayList<>());
	private static final int BOX_SQL = 0, BOX_TS = 1, BOX_URL = 2, BOX_SHEET = 3, BOX_DUR = 4, BOX_ROWS = 5,
			BOX_STATUS = 6;
	private static final List<ConnHistoryEntry> connHistory = new ArrayList<>();

	// ---- window ----------------------------------------------------------------------------
	private static Sui frame;
	private static final JTextPane detached = new JTextPane();
	private static JTabbedPane tabs;
	private static JPanel mainPan;
	private static JLabel msgBar;
	private static JLabel lamp;
	private static SuiTb toolBar;
	private static FavQry favBar;
	private static JInternalFrame jif;
	private static boolean sqlTreeActive;
	private static JInternalFrame sheetFrame;
	private static QuerySheetListPanel sheetList;
	private static JTextField tfDriver;
	private static JComboBox<String> cbUrl;
	private static JTextField tfUid;
	private static JPasswordField tfPw;
	private static boolean highLightOn = true;
	private static boolean parenHighLightOn = true;
	private static boolean rowNum;

	/** A database the program has been connected to in this run. */
	static class ConnHistoryEntry {
		final String url;
		final String uid;

		ConnHistoryEntry(String url, String uid) {
			this.url = url;
			this.uid = uid;
		}

		public String toString() {
			String alias = getAliasForUrl(url);
			return (alias.isEmpty() ? url : alias + " (" + url + ")") + (uid.isEmpty() ? "" : " as " + uid);
		}
	}

	private static String home() {
		String h = System.getProperty("sui.home", System.getProperty("user.home") + File.separator + ".sui");
		new File(h).mkdirs();
		return h.endsWith(File.separator) ? h : h + File.separator;
	}

	private static Properties load(String name) {
		Properties p = new Properties();
		if (new File(HOME + name).exists()) PropStore.loadWithBackup(p, HOME + name, "Cannot read " + name);
		return p;
	}

	private static void store(Properties p, String name) {
		PropStore.storeAtomically(p, HOME + name, "Sui " + name, "Cannot save " + name);
	}

	// ---- application settings --------------------------------------------------------------
	/** @return the setting, or "" when it is not set */
	static String GetAppProp(String key) {
		return appProp.getProperty(key, "");
	}

	static String GetAppProp(String key, String def) {
		return appProp.getProperty(key, def);
	}

	static void PutAppProp(String key, String value) {
		appProp.setProperty(key, value == null ? "" : value);
	}

	static void StoreProp() {
		store(appProp, "Sui.pro");
	}

	/** @return an entry of appl.pro, the result window's own menu entries */
	static String GetAppMProp(String key) {
		Properties p = new Properties();
		if (new File(HOME + "appl.pro").exists()) PropStore.loadWithBackup(p, HOME + "appl.pro", "Cannot read appl.pro");
		return p.getProperty(key);
	}

	static String GetTmpProp(String key, String def) {
		return tmpProp.getProperty(key, def);
	}

	static void PutTmpProp(String key, String value) {
		tmpProp.setProperty(key, value == null ? "" : value);
	}

	static void RemTmpProp(String key) {
		tmpProp.remove(key);
	}

	static String GetTmpProp2(String key, String def) {
		return tmpProp2.getProperty(key, def);
	}

	static void PutTmpProp2(String key, String value) {
		tmpProp2.setProperty(key, value == null ? "" : value);
	}

	static String GetConnProp(String key, String def) {
		return connProp.getProperty(key, def);
	}

	static void PutConnProp(String key, String value) {
		connProp.setProperty(key, value == null ? "" : value);
	}

	static void RemConnProp(String key) {
		connProp.remove(key);
	}

	static void StoreConnProp() {
		store(connProp, "SuiConn.pro");
	}

	static String GetZoweProp(String key, String def) {
		return zoweProp.getProperty(key, def);
	}

	static void PutZoweProp(String key, String value) {
		zoweProp.setProperty(key, value == null ? "" : value);
	}

	static void RemZoweProp(String key) {
		zoweProp.remove(key);
	}

	static void StoreZoweProp() {
		store(zoweProp, "SuiZowe.pro");
	}

	/** @return the keyword entry, or "" when there is none */
	static String GetKeywProp(String key) {
		return keywProp.getProperty(key, "");
	}

	static void putKeywProp(String key, String value) {
		keywProp.setProperty(key, value);
	}

	static void removeKeywProp(String key) {
		keywProp.remove(key);
	}

	static Set<Object> getKeywPropKeys() {
		return keywProp.keySet();
	}

	static void StoreKeywProp() {
		store(keywProp, "SuiKeyw.pro");
	}

	/** @return a driver class path entry (SUI.CLASSPATH.n), or null */
	static String GetCPProp(String key) {
		return cpProp.getProperty(key);
	}

	static void PutCPProp(String key, String value) {
		cpProp.setProperty(key, value);
	}

	static void RemCPProp(String key) {
		cpProp.remove(key);
	}

	static void StoreCPProp() {
		store(cpProp, "SuiCP.pro");
	}

	static boolean isConnPrefAvailable() {
		return !connPref.isEmpty();
	}

	static Set<Object> getConnPrefKeys() {
		return connPref.keySet();
	}

	static String GetConnPref(String key) {
		return connPref.getProperty(key, "");
	}

	static void PutConnPref(String key, String value) {
		connPref.setProperty(key, value);
	}

	static void RemConnPref(String key) {
		connPref.remove(key);
	}

	static void StoreConnPref() {
		store(connPref, "SuiConnPref.pro");
	}

	/** @return a value of a query sheet (SQLQUERY, LASTRUN, TITLE, COLOR), sheets counted from 1 */
	static String GetSheetProp(String key, int tabNo, String def) {
		if ("SQLQUERY".equals(key) && tabs != null && tabNo >= 1 && tabNo <= tabs.getTabCount()) return pane(tabNo - 1).getText();
		return sheetProp.getProperty("SUI.SHEET." + tabNo + "." + key, def);
	}

	// ---- folders and files -------------------------------------------------------------------
	static String GetHome() {
		return HOME;
	}

	static String GetSuiHome() {
		return HOME;
	}

	/** @return the export folder (SUI.DEFSUIEPATH), or the home folder */
	static String GetDefEPath() {
		String p = GetAppProp("SUI.DEFSUIEPATH", "").trim();
		return p.isEmpty() ? HOME : p;
	}

	/** @return the query file folder (SUI.DEFSUIPATH), or the home folder */
	static String GetDefPath() {
		String p = GetAppProp("SUI.DEFSUIPATH", "");
		return p == null || p.trim().isEmpty() ? HOME : p.trim();
	}

	/** @return path with the suffix added when it does not end with it (case ignored) */
	static String AddSuff(String path, String suff) {
		return path.toLowerCase().endsWith(suff.toLowerCase()) ? path : path + suff;
	}

	static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Expands the placeholders of a stored jar location (&user.home, &suihome) and a trailing
	 * "*" (every jar of the folder).
	 */
	static List<String> resolveLocPaths(String loc) {
		List<String> out = new ArrayList<>();
		if (loc == null) return out;
		for (String part : loc.split(File.pathSeparator)) {
			String p = part.trim().replace("&user.home", System.getProperty("user.home", "")).replace("&suihome", HOME);
			if (p.isEmpty()) continue;
			if (p.endsWith("*")) {
				File[] jars = new File(p.substring(0, p.length() - 1)).listFiles((d, n) -> n.toLowerCase().endsWith(".jar"));
				if (jars != null) for (File j : jars) out.add(j.getAbsolutePath());
			} else {
				out.add(p);
			}
		}
		return out;
	}

	// ---- settings --------------------------------------------------------------------------
	/** @return the most rows a result window keeps (SUI.MAXROWS, 0 for no limit) */
	static int GetRows() {
		try {
			return Integer.parseInt(GetAppProp("SUI.MAXROWS", "5000").trim());
		} catch (NumberFormatException e) {
			return 5000;
		}
	}

	/** @return the most rows a statement fetches (SUI.MAXSEL) */
	static String GetMaxSel() {
		return GetAppProp("SUI.MAXSEL", "10000").trim();
	}

	static String GetDelChar() {
		return GetAppProp("SUI.DELCHAR", ",");
	}

	static String GetCDelChar() {
		return GetAppProp("SUI.CDELCHAR", "'");
	}

	static String GetFont() {
		return GetAppProp("SUI.FONT", Font.MONOSPACED);
	}

	static String getFontSz() {
		return GetAppProp("SUI.FONTSZ", "12");
	}

	/** @return the font size of result windows */
	static String getFontSzr() {
		return GetAppProp("SUI.FONTR", "12");
	}

	/** @return the isolation level (SUI.ISOLEV: None, UR, CS, RS, RR) as a Connection constant */
	static int getIsoLev() {
		switch (GetAppProp("SUI.ISOLEV", "None").trim()) {
		case "UR": return Connection.TRANSACTION_READ_UNCOMMITTED;
		case "CS": return Connection.TRANSACTION_READ_COMMITTED;
		case "RS": return Connection.TRANSACTION_REPEATABLE_READ;
		case "RR": return Connection.TRANSACTION_SERIALIZABLE;
		default: return Connection.TRANSACTION_NONE;
		}
	}

	static String getSQLEndStmt() {
		return GetAppProp("SUI.ENDSQLSTMT", ";");
	}

	static String getSQLToUcase() {
		return GetAppProp("SUI.SQLTOUCASE", "N");
	}

	static String getCommentString() {
		return GetAppProp("SUI.COMMENTSTRING", "--");
	}

	static String getTbFlt() {
		return GetAppProp("SUI.TBFILTER", "N").trim();
	}

	/** @return true when &variables are resolved before a run (SUI.VARSUBS) */
	static boolean GetSymbRes() {
		return "Y".equals(GetAppProp("SUI.VARSUBS", "Y").trim());
	}

	/** @return "Y" when result columns take the width of their data, "N" for the column's length */
	static String GetIntColLen() {
		return GetAppProp("SUI.INTCOLLEN", "Y").trim();
	}

	/** @return true when printing a result also prints its SQL */
	static boolean GetPrinAll() {
		return "Y".equals(GetAppProp("SUI.PRINALL", "N").trim());
	}

	/** @return true when result rows are striped */
	static boolean UsePyjamas() {
		return "Y".equals(GetAppProp("SUI.PYJAMAS", "Y").trim());
	}

	static boolean isQRepTabbed() {
		return "Y".equals(GetAppProp("SUI.QREP.TABBED", "N").trim());
	}

	static boolean isDarkTheme() {
		Color bg = UIManager.getColor("Panel.background");
		return bg != null && (bg.getRed() + bg.getGreen() + bg.getBlue()) / 3 < 128;
	}

	static boolean getHighLightOn() {
		return highLightOn;
	}

	static void setHighLightOn(boolean on) {
		highLightOn = on;
		PutAppProp("SUI.HIGHL", on ? "Y" : "N");
	}

	static boolean getParenHighLightOn() {
		return parenHighLightOn;
	}

	static void enableParenHighLight() {
		parenHighLightOn = true;
	}

	static void disableParenHighLight() {
		parenHighLightOn = false;
	}

	/** @return true when the favourites bar is shown */
	static boolean ChkfavbarOn() {
		return favBar != null && favBar.getParent() != null;
	}

	static void AddFavBar() {
		if (frame == null || ChkfavbarOn()) return;
		if (favBar == null) favBar = new FavQry();
		mainPan.add(favBar, BorderLayout.EAST);
		mainPan.revalidate();
	}

	static void RemoveFav() {
		if (favBar != null && favBar.getParent() != null) {
			favBar.getParent().remove(favBar);
			mainPan.revalidate();
		}
	}

	/** @return the favourites file number of the current desk */
	static int GetFavBarNo() {
		return 0;
	}

	static boolean isZoweAvailable() {
		try {
			Class.forName("com.sui.mainframe.datasets.ZoweDatasetService", false,
					ucl != null ? ucl : Sui.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	// ---- connection --------------------------------------------------------------------------
	static String Geturl() {
		return url;
	}

	static String GetUid() {
		return uid;
	}

	static String GetPw() {
		return pw;
	}

	static String GetDriv() {
		return driver;
	}

	static void SetUrlText(String u) {
		url = u == null ? "" : u;
		connected = false;
		if (cbUrl != null) cbUrl.setSelectedItem(url);
	}

	static void SetDriverText(String d) {
		driver = d == null ? "" : d;
		if (tfDriver != null) tfDriver.setText(driver);
	}

	static void setUserid(String u) {
		uid = u == null ? "" : u;
		if (tfUid != null) tfUid.setText(uid);
	}

	static void setPw(String p) {
		pw = p == null ? "" : p;
		if (tfPw != null) tfPw.setText(pw);
	}

	static boolean IsConnect() {
		return connected;
	}

	/** @return the connection alias whose URL is this one, or "" */
	static String getAliasForUrl(String u) {
		for (int i = 1; ; i++) {
			String a = GetConnProp("SUI.CONN.ALIAS." + i, null);
			if (a == null) return "";
			if (GetConnProp("SUI.CONN." + a + ".URL", "").equals(u)) return a;
		}
	}

	/** @return true when the connection of this URL takes no user and password */
	static boolean isNoCredUrl(String u) {
		String a = getAliasForUrl(u);
		return u.toLowerCase().startsWith("jdbc:sqlite:") || u.toLowerCase().startsWith("jdbc:derby:")
				|| (!a.isEmpty() && "Y".equals(GetConnProp("SUI.CONN." + a + ".NOCRED", "N")));
	}

	/**
	 * Connects with the connection bar's driver, URL, user and password: loads the driver, opens
	 * and checks a connection, and keeps the password for the user and URL.
	 */
	static void ConnDB() {
		if (tfDriver != null) {
			driver = tfDriver.getText().trim();
			url = cbUrl.getSelectedItem() == null ? "" : cbUrl.getSelectedItem().toString().trim();
			uid = tfUid.getText().trim();
			pw = new String(tfPw.getPassword());
		}
		connected = false;
		try {
			if (!driver.isEmpty()) Class.forName(driver, true, ucl != null ? ucl : Sui.class.getClassLoader());
			ConnDB c = new ConnDB(url, uid, pw);
			c.getConn();
			connected = c.isConnValid();
			c.closeConn();
			PutTmpProp2("SUI.PW." + uid + "." + url, pw);
			PutTmpProp("SUI.LASTURL", url);
			PutTmpProp("SUI.LASTDRIVER", driver);
			PutTmpProp("SUI.USERID." + url, uid);
			recordConnHistory(url, uid);
			SetMsg("Connected to " + url, "E", "I");
		} catch (Exception e) {
			SetMsg("Connect failed: " + e.getMessage(), "E", "E");
		}
		if (frame != null) frame.setTitle("Sui - " + (connected ? url : "not connected"));
	}

	static List<ConnHistoryEntry> getConnHistory() {
		synchronized (connHistory) {
			return new ArrayList<>(connHistory);
		}
	}

	static void recordConnHistory(String u, String user) {
		synchronized (connHistory) {
			connHistory.removeIf(e -> e.url.equals(u) && e.uid.equals(user));
			connHistory.add(0, new ConnHistoryEntry(u, user == null ? "" : user));
		}
	}

	/** Fills the URL list of the connection bar from the connection aliases and JDBC URLs. */
	static void getUrls() {
		if (cbUrl == null) return;
		Object current = cbUrl.getSelectedItem();
		cbUrl.removeAllItems();
		Set<String> urls = new LinkedHashSet<>();
		for (int i = 1; GetConnProp("SUI.CONN.ALIAS." + i, null) != null; i++) {
			urls.add(GetConnProp("SUI.CONN." + GetConnProp("SUI.CONN.ALIAS." + i, null) + ".URL", ""));
		}
		for (int j = 0; GetConnProp("SUI.JDBCURL.0." + j, null) != null; j++) urls.add(GetConnProp("SUI.JDBCURL.0." + j, ""));
		for (String u : urls) if (!u.isEmpty()) cbUrl.addItem(u);
		cbUrl.setSelectedItem(current == null ? url : current);
	}

	/** Loads the configured driver classes (SUI.DBDRIVER.n) so that DriverManager knows them. */
	static void getDrivers() {
		for (int j = 0; GetConnProp("SUI.DBDRIVER." + j, null) != null; j++) {
			registerDriver(GetConnProp("SUI.DBDRIVER." + j, ""));
		}
	}

	private static void registerDriver(String cls) {
		if (cls == null || cls.trim().isEmpty()) return;
		try {
			Class<?> c = Class.forName(cls.trim(), true, ucl != null ? ucl : Sui.class.getClassLoader());
			if (c.getClassLoader() != Sui.class.getClassLoader() && Driver.class.isAssignableFrom(c)) {
				DriverManager.registerDriver(new DriverShim((Driver) c.getDeclaredConstructor().newInstance()));
			}
		} catch (ReflectiveOperationException | SQLException | LinkageError e) {
			System.out.println("Driver " + cls + " not loaded: " + e);
		}
	}

	/**
	 * Builds the driver class loader from the class path entries (SUI.CLASSPATH.n) and the driver
	 * jar locations (SUI.CONN.class.LOC), then registers the configured drivers from it.
	 */
	static void reloadDriverJars() {
		List<URL> jars = new ArrayList<>();
		List<String> locs = new ArrayList<>();
		for (int i = 0; GetCPProp("SUI.CLASSPATH." + i) != null; i++) locs.add(GetCPProp("SUI.CLASSPATH." + i));
		for (String k : connProp.stringPropertyNames()) if (k.startsWith("SUI.CONN.") && k.endsWith(".LOC")) locs.add(connProp.getProperty(k));
		for (String loc : locs) {
			for (String p : resolveLocPaths(loc)) {
				try {
					if (new File(p).exists()) jars.add(new File(p).toURI().toURL());
				} catch (IOException e) {
					System.out.println("Bad jar path " + p);
				}
			}
		}
		if (!jars.isEmpty()) {
			ClassLoad cl = new ClassLoad();
			cl.addURLToLoader(jars.toArray(new URL[0]));
			ucl = cl.getLoader();
		}
		getDrivers();
		for (String k : connProp.stringPropertyNames()) {
			if (k.startsWith("SUI.CONN.") && k.endsWith(".DRIVER")) registerDriver(connProp.getProperty(k));
		}
	}

	/** @return a bar that shows the current connection */
	static JLabel makeConnBar() {
		JLabel bar = new JLabel(" " + (connected ? "Connected: " + url + (uid.isEmpty() ? "" : " as " + uid) : "Not connected"));
		bar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		return bar;
	}

	// ---- names of the metadata listings -----------------------------------------------------
	static String GetCatalog() {
		return catalog;
	}

	static void SetCatalog(String c) {
		catalog = c == null ? "" : c;
	}

	/** @return the catalog for metadata calls: the chosen one, or null for any */
	static String GetEffectiveCatalog() {
		return catalog == null || catalog.trim().isEmpty() ? null : catalog.trim();
	}

	/** @return true when listings show the catalog column (a catalog was chosen) */
	static boolean GetSuppCat() {
		return GetEffectiveCatalog() != null;
	}

	static String GetSchema() {
		return schema;
	}

	static void SetSchema(String s) {
		schema = s;
	}

	static String GetTbNm() {
		return tbNm;
	}

	static void SetTbNm(String t) {
		tbNm = t;
	}

	static String GetSPNm() {
		return spNm;
	}

	static void SetSPNm(String s) {
		spNm = s;
	}

	static String[] GetTbTp() {
		return tbTp;
	}

	static void SetTbTp(String[] types) {
		tbTp = types;
	}

	/** The statement that Draw builds: SEL, INS or SP. */
	static void setDt(String t) {
		dt = t;
	}

	static String getDt() {
		return dt;
	}

	/** Where a drawn statement goes: Q (query sheet), E (sheet and run) or L (listing). */
	static void setDst(String d) {
		dst = d;
	}

	static String getDst() {
		return dst;
	}

	// ---- messages ------------------------------------------------------------------------------
	static void SetMsg(String text) {
		SetMsg(text, "E", "I");
	}

	/**
	 * Shows a message in the message bar and the console.
	 *
	 * @param where "E" for the message bar
	 * @param level I (information), W (warning) or E (error)
	 */
	static void SetMsg(String text, String where, String level) {
		System.out.println(level + " " + text);
		if (msgBar == null) return;
		SwingUtilities.invokeLater(() -> {
			msgBar.setText(" " + text);
			msgBar.setForeground("E".equals(level) ? Color.RED.darker() : "W".equals(level) ? new Color(160, 100, 0) : Color.BLACK);
		});
	}

	/** Shows whether queries are running. */
	static void SetStopLamp(boolean on) {
		if (lamp == null) return;
		SwingUtilities.invokeLater(() -> lamp.setBackground(on ? Color.RED : new Color(0, 160, 0)));
		if (toolBar != null) toolBar.StoppEna(on);
	}

	// ---- queries and their monitor ---------------------------------------------------------------
	static ThreadGroup GetTg() {
		return tg;
	}

	static synchronized QryMon Getqm() {
		if (qm == null) qm = new QryMon();
		return qm;
	}

	private static boolean running(int slot) {
		String s = QryMon.GetQueryStatus(slot);
		return QryMon.GetStartTmL(slot) > 0 && ("I".equals(s) || "F".equals(s) || "R".equals(s));
	}

	/**
	 * Moves a query monitor slot through its phases: I starts a new slot (returned) for the
	 * current URL, F marks the statement prepared, R its rows fetched, C the query completed
	 * and E failed.
	 */
	static synchronized int ConcQueries(String phase, int slot) {
		Getqm();
		switch (phase) {
		case "I": {
			int s = nextSlot;
			for (int n = 0; n < QryMon.MAX && running(s); n++) s = (s + 1) % QryMon.MAX;
			nextSlot = (s + 1) % QryMon.MAX;
			QryMon.initNew(s, url);
			QryMon.QueryStatus(s, "I");
			QryMon.killed(false, s);
			QryMon.ErrString("", s);
			SetStopLamp(true);
			return s;
		}
		case "F":
			QryMon.InitEndTm(slot);
			QryMon.QueryStatus(slot, "F");
			return slot;
		case "R":
			QryMon.FetchEndTm(slot);
			QryMon.QueryStatus(slot, "R");
			return slot;
		case "C":
		case "E":
			if (QryMon.GetInitEndTmL(slot) == 0) QryMon.InitEndTm(slot);
			if (QryMon.GetFetchEndTmL(slot) == 0) QryMon.FetchEndTm(slot);
			QryMon.QueryEndTm(slot);
			QryMon.QueryStatus(slot, phase);
			return slot;
		default:
			return slot;
		}
	}

	/** Cancels the statement of a running monitor slot. */
	static void CancelStmt(int slot) {
		if (slot < 0 || slot >= QryMon.MAX || !running(slot)) return;
		cancel(slot);
	}

	/**
	 * Cancels the running query that started at the given time (HH:mm:ss.SSS).
	 *
	 * @return 0 cancelled, 1 not running, 2 the cancel failed
	 */
	static int CancelStmt(String startKey) {
		Getqm();
		for (int i = 0; i < QryMon.MAX; i++) {
			if (QryMon.GetStartTmL(i) > 0 && startKey != null && startKey.equals(qm.GetStartKey(i))) {
				return running(i) ? cancel(i) : 1;
			}
		}
		return 1;
	}

	private static int cancel(int slot) {
		Statement st = QryMon.GetSqlStmt(slot);
		if (st == null) return 1;
		try {
			st.cancel();
			QryMon.killed(true, slot);
			return 0;
		} catch (SQLException e) {
			QryMon.ErrString(e.getMessage(), slot);
			return 2;
		}
	}

	/** Counts result windows: 'O' one opened, 'C' one closed; the slot shows its state. */
	static synchronized void OpenRepWins(char what, long start) {
		int slot = QryMon.findIdxByStart(start);
		if (what == 'O') {
			repWins++;
			if (slot >= 0) QryMon.PanStat(slot, "OPEN");
		} else {
			repWins = Math.max(0, repWins - 1);
			if (slot >= 0) QryMon.PanStat(slot, "CLOSED");
		}
	}

	static synchronized int QryRepWins() {
		return repWins;
	}

	/** Closes all open result windows. */
	static void Closerep() {
		for (Window w : Window.getWindows()) {
			if (w instanceof QueryRep && w.isDisplayable()) w.dispose();
		}
	}

	/** Runs the sheet's statements (the selection when there is one): S to report, F to export. */
	static void RunQry(String type) {
		String sel = getTextAreaSelected();
		boolean marked = sel != null && !sel.trim().isEmpty();
		String sql = marked ? sel : getSQL();
		saveBox(sql);
		sheetProp.setProperty("SUI.SHEET." + getSelectedTabNo() + ".LASTRUN",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		Sui.PutTmpProp2("Sui.BLOBQUERY", "N");
		new RunSql(sql, type);
	}

	static void ListProc() {
		new RunSql(null, "P");
	}

	// ---- query history ----------------------------------------------------------------------------
	/** Puts an executed query first in the history. */
	static void saveBox(String sql) {
		if (sql == null || sql.trim().isEmpty()) return;
		String[] e = new String[7];
		e[BOX_SQL] = sql;
		e[BOX_TS] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		e[BOX_URL] = url;
		e[BOX_SHEET] = GetTabTitle(getSelectedTabNo());
		e[BOX_DUR] = "0";
		e[BOX_ROWS] = "0";
		e[BOX_STATUS] = "";
		qryBox.add(0, e);
		int max = 3000;
		try {
			max = Integer.parseInt(GetAppProp("SUI.QHIST.MAXSIZE", "3000").trim());
		} catch (NumberFormatException ignored) {
		}
		while (qryBox.size() > max) qryBox.remove(qryBox.size() - 1);
	}

	/** Records duration, rows and status (OK, ERR, CANCEL) of the latest run of a query. */
	static void updateQryStats(String sql, long duration, int rows, String status) {
		synchronized (qryBox) {
			for (String[] e : qryBox) {
				if (e[BOX_SQL].equals(sql)) {
					e[BOX_DUR] = Long.toString(duration);
					e[BOX_ROWS] = Integer.toString(rows);
					e[BOX_STATUS] = status;
					return;
				}
			}
		}
	}

	private static String box(int i, int field) {
		return i >= 0 && i < qryBox.size() ? qryBox.get(i)[field] : null;
	}

	static int GetQryBoxCnt() {
		return qryBox.size();
	}

	static String GetQryBox(int i) {
		return box(i, BOX_SQL);
	}

	static String GetQryTimestamp(int i) {
		return box(i, BOX_TS);
	}

	static String GetQryURL(int i) {
		return box(i, BOX_URL);
	}

	static String GetQrySheetNm(int i) {
		return box(i, BOX_SHEET);
	}

	static String GetQryStatus(int i) {
		return box(i, BOX_STATUS);
	}

	static int GetQryRows(int i) {
		String r = box(i, BOX_ROWS);
		return r == null ? 0 : Integer.parseInt(r);
	}

	static long GetQryDuration(int i) {
		String d = box(i, BOX_DUR);
		return d == null ? 0 : Long.parseLong(d);
	}

	/** Saves the query history and the sheets. */
	static void StoreQueryList() {
		Properties p = new Properties();
		synchronized (qryBox) {
			for (int i = 0; i < qryBox.size(); i++) {
				for (int f = 0; f < 7; f++) p.setProperty("SUI.QRY." + i + "." + f, qryBox.get(i)[f] == null ? "" : qryBox.get(i)[f]);
			}
		}
		store(p, "SuiQry.pro");
		if (tabs != null) {
			sheetProp.setProperty("SUI.SHEETS", Integer.toString(tabs.getTabCount()));
			for (int t = 1; t <= tabs.getTabCount(); t++) {
				sheetProp.setProperty("SUI.SHEET." + t + ".SQLQUERY", pane(t - 1).getText());
				sheetProp.setProperty("SUI.SHEET." + t + ".TITLE", GetTabTitle(t));
			}
		}
		store(sheetProp, "SuiSheet.pro");
		StoreProp();
		store(tmpProp, "SuiTmp.pro");
	}

	private static void loadQueryList() {
		for (int i = 0; qryProp.getProperty("SUI.QRY." + i + ".0") != null; i++) {
			String[] e = new String[7];
			for (int f = 0; f < 7; f++) e[f] = qryProp.getProperty("SUI.QRY." + i + "." + f, "");
			if (e[BOX_DUR].isEmpty()) e[BOX_DUR] = "0";
			if (e[BOX_ROWS].isEmpty()) e[BOX_ROWS] = "0";
			qryBox.add(e);
		}
	}

	// ---- sheets ------------------------------------------------------------------------------------
	private static JTextPane pane(int index) {
		JScrollPane sp = (JScrollPane) tabs.getComponentAt(index);
		Component c = sp.getViewport().getView();
		return (JTextPane) c;
	}

	/** @return the text pane of the selected sheet */
	static JTextPane getTextArea() {
		if (tabs == null || tabs.getTabCount() == 0) return detached;
		return pane(Math.max(0, tabs.getSelectedIndex()));
	}

	static String getTextAreaSelected() {
		return getTextArea().getSelectedText();
	}

	static String getSQL() {
		return getTextArea().getText();
	}

	static void setSQL(String sql) {
		bulkLoadingSQL = true;
		try {
			getTextArea().setText(sql);
		} finally {
			bulkLoadingSQL = false;
		}
		getTextArea().setText(getTextArea().getText());
	}

	/** Replaces the selection (or the whole text when nothing is selected). */
	static void ReplaceSelSQL(String sql) {
		JTextPane ta = getTextArea();
		if (ta.getSelectedText() != null) ta.replaceSelection(sql);
		else ta.setText(sql);
	}

	/** Pastes the clipboard (a statement of len characters) at the caret. */
	static void PasteQry(int len) {
		SwingUtilities.invokeLater(() -> getTextArea().paste());
	}

	/** Formats the selection, or the whole sheet, with the formatter settings (SUI.FMT2.*). */
	static void FormatSQL() {
		String sel = getTextAreaSelected();
		FormSQL2 f = new FormSQL2(sel != null ? sel : getSQL());
		if (f.DoParse()) ReplaceSelSQL(f.GetFormatSQL());
		else SetMsg(f.GetErrorMsg(), "E", "E");
	}

	/** Removes leading line numbers ("12 SELECT" gives "SELECT"). */
	static void RemLineNo() {
		getTextArea().setText(getSQL().replaceAll("(?m)^\\s*\\d+[ \\t]?", ""));
	}

	static void TrimTrailingWS() {
		getTextArea().setText(getSQL().replaceAll("(?m)[ \\t]+$", ""));
	}

	static boolean chkRowNum() {
		return rowNum;
	}

	/** Shows line numbers beside the sheets. */
	static void setRowNum() {
		rowNum = true;
		PutAppProp("SUI.SHOWROWNUM", "Y");
		if (tabs != null) for (int i = 0; i < tabs.getTabCount(); i++) lineNumbers((JScrollPane) tabs.getComponentAt(i));
	}

	static void disRowNum() {
		rowNum = false;
		PutAppProp("SUI.SHOWROWNUM", "N");
		if (tabs != null) for (int i = 0; i < tabs.getTabCount(); i++) ((JScrollPane) tabs.getComponentAt(i)).setRowHeaderView(null);
	}

	private static void lineNumbers(JScrollPane sp) {
		JTextPane ta = (JTextPane) sp.getViewport().getView();
		javax.swing.JTextArea numbers = new javax.swing.JTextArea();
		numbers.setEditable(false);
		numbers.setBackground(new Color(235, 235, 235));
		numbers.setFont(ta.getFont());
		Runnable update = () -> {
			Element root = ta.getDocument().getDefaultRootElement();
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i <= root.getElementCount(); i++) sb.append(i).append('\n');
			numbers.setText(sb.toString());
		};
		update.run();
		ta.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
			public void insertUpdate(javax.swing.event.DocumentEvent e) { SwingUtilities.invokeLater(update); }
			public void removeUpdate(javax.swing.event.DocumentEvent e) { SwingUtilities.invokeLater(update); }
			public void changedUpdate(javax.swing.event.DocumentEvent e) { }
		});
		sp.setRowHeaderView(numbers);
	}

	static int GetSheetCnt() {
		return tabs == null ? 0 : tabs.getTabCount();
	}

	static String GetSheetNm(int tabNo) {
		return GetTabTitle(tabNo);
	}

	static int getSelectedTabNo() {
		return tabs == null ? 1 : tabs.getSelectedIndex() + 1;
	}

	static void SelectTab(int tabNo) {
		if (tabs != null && tabNo >= 1 && tabNo <= tabs.getTabCount()) tabs.setSelectedIndex(tabNo - 1);
	}

	static String GetTabTitle(int tabNo) {
		if (tabs != null && tabNo >= 1 && tabNo <= tabs.getTabCount()) return tabs.getTitleAt(tabNo - 1);
		return sheetProp.getProperty("SUI.SHEET." + tabNo + ".TITLE", "Query " + tabNo);
	}

	static void SetTabTitle(int tabNo, String title) {
		sheetProp.setProperty("SUI.SHEET." + tabNo + ".TITLE", title);
		if (tabs != null && tabNo >= 1 && tabNo <= tabs.getTabCount()) tabs.setTitleAt(tabNo - 1, title);
		if (sheetList != null) sheetList.refresh();
	}

	/** @return the colour of a sheet's tab, or null for none */
	static Color GetTabColor(int tabNo) {
		String c = sheetProp.getProperty("SUI.SHEET." + tabNo + ".COLOR");
		return c == null || c.isEmpty() ? null : new Color(Integer.parseInt(c));
	}

	static void SetTabColor(int tabNo, Color color) {
		if (color == null) sheetProp.remove("SUI.SHEET." + tabNo + ".COLOR");
		else sheetProp.setProperty("SUI.SHEET." + tabNo + ".COLOR", Integer.toString(color.getRGB()));
		if (tabs != null && tabNo >= 1 && tabNo <= tabs.getTabCount()) tabs.setBackgroundAt(tabNo - 1, color);
		if (sheetList != null) sheetList.refresh();
	}

	static void resetAllTabColors() {
		for (int t = 1; t <= Math.max(GetSheetCnt(), 1); t++) SetTabColor(t, null);
	}

	/** Moves sheet from to position to (both from 1), with its title and colour. */
	static void MoveTab(int from, int to) {
		if (tabs == null || from == to || from < 1 || to < 1 || from > tabs.getTabCount() || to > tabs.getTabCount()) return;
		Color fromColor = GetTabColor(from);
		Component c = tabs.getComponentAt(from - 1);
		String title = tabs.getTitleAt(from - 1);
		tabs.removeTabAt(from - 1);
		tabs.insertTab(title, null, c, null, to - 1);
		for (int t = 1; t <= tabs.getTabCount(); t++) {
			sheetProp.setProperty("SUI.SHEET." + t + ".TITLE", tabs.getTitleAt(t - 1));
		}
		int lo = Math.min(from, to), hi = Math.max(from, to);
		List<Color> colors = new ArrayList<>();
		for (int t = lo; t <= hi; t++) colors.add(t == from ? null : GetTabColor(t));
		colors.remove(from - lo);
		colors.add(to - lo, fromColor);
		for (int t = lo; t <= hi; t++) SetTabColor(t, colors.get(t - lo));
		tabs.setSelectedIndex(to - 1);
	}

	static boolean isQueryTabsVisible() {
		return !"N".equals(GetAppProp("SUI.QUERYTABS", "Y"));
	}

	static void setQueryTabsVisible(boolean visible) {
		PutAppProp("SUI.QUERYTABS", visible ? "Y" : "N");
		if (tabs != null) tabs.setTabPlacement(JTabbedPane.TOP);
		if (tabs != null) tabs.setUI(visible ? new javax.swing.plaf.basic.BasicTabbedPaneUI()
				: new javax.swing.plaf.basic.BasicTabbedPaneUI() {
					protected int calculateTabAreaHeight(int p, int r, int h) {
						return 0;
					}
				});
	}

	static boolean isSheetListVisible() {
		return sheetFrame != null && sheetFrame.isVisible();
	}

	static void showSheetList() {
		if (frame == null) return;
		if (sheetList == null) {
			sheetList = new QuerySheetListPanel();
			sheetFrame = new JInternalFrame("Query sheets", true, false, false, false);
			sheetFrame.getContentPane().add(sheetList);
			frame.split.setRightComponent(sheetFrame);
		}
		sheetList.refresh();
		sheetFrame.setVisible(true);
		frame.split.setDividerLocation(0.75);
	}

	static void hideSheetList() {
		if (sheetFrame != null) sheetFrame.setVisible(false);
	}

	/** @return the side panel that holds the SQL object tree */
	static JInternalFrame getjif() {
		if (jif == null) {
			jif = new JInternalFrame("SQL objects", true, false, false, false);
			jif.setVisible(false);
		}
		return jif;
	}

	static boolean isSQLTreeActive() {
		return sqlTreeActive;
	}

	static void showSQLTree() {
		JInternalFrame f = getjif();
		if (!sqlTreeActive || f.getContentPane().getComponentCount() == 0) {
			f.getContentPane().removeAll();
			f.getContentPane().add(new SQLTreePanel());
			sqlTreeActive = true;
		}
		f.setTitle("SQL objects");
		f.setVisible(true);
		if (frame != null) frame.leftSplit.setDividerLocation(260);
		if (toolBar != null) toolBar.updateTreeButtons();
	}

	/** Shows the query files of the query folder; a double click opens one in the sheet. */
	static void showQueryTree() {
		JInternalFrame f = getjif();
		f.getContentPane().removeAll();
		javax.swing.JList<File> files = new javax.swing.JList<>();
		File[] list = new File(GetDefPath()).listFiles((d, n) -> n.toLowerCase().endsWith(".sql"));
		files.setListData(list == null ? new File[0] : list);
		files.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && files.getSelectedValue() != null) {
					try {
						setSQL(readFile(files.getSelectedValue().getPath()));
					} catch (IOException ex) {
						SetMsg(ex.getMessage(), "E", "E");
					}
				}
			}
		});
		f.getContentPane().add(new JScrollPane(files));
		sqlTreeActive = false;
		f.setTitle("Query files");
		f.setVisible(true);
		if (frame != null) frame.leftSplit.setDividerLocation(260);
		if (toolBar != null) toolBar.updateTreeButtons();
	}

	// ---- window ---------------------------------------------------------------------------------
	static JFrame getFrame() {
		return frame;
	}

	static Container getCont() {
		return frame == null ? null : frame.getContentPane();
	}

	static JPanel getMainPan() {
		return mainPan;
	}

	static SuiTb getToolBar() {
		return toolBar;
	}

	/** Applies the sheet font (SUI.FONT, SUI.FONTSZ) to every sheet. */
	static void setFontAndSize() {
		Font f = new Font(GetFont(), Font.PLAIN, Integer.parseInt(getFontSz().trim()));
		detached.setFont(f);
		if (tabs != null) for (int i = 0; i < tabs.getTabCount(); i++) pane(i).setFont(f);
	}

	/** Applies the look and feel named by SUI.LF. */
	static void setLF() {
		String name = GetAppProp("SUI.LF", "Metal");
		for (UIManager.LookAndFeelInfo lf : UIManager.getInstalledLookAndFeels()) {
			if (lf.getName().equals(name)) {
				try {
					UIManager.setLookAndFeel(lf.getClassName());
					for (Window w : Window.getWindows()) SwingUtilities.updateComponentTreeUI(w);
				} catch (ReflectiveOperationException | javax.swing.UnsupportedLookAndFeelException e) {
					SetMsg("Look and feel " + name + ": " + e.getMessage(), "E", "E");
				}
			}
		}
	}

	/** Opens an SQL file into the sheet. */
	static void loadFile() {
		JFileChooser fc = new JFileChooser(GetDefPath());
		if (fc.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) return;
		try {
			setSQL(readFile(fc.getSelectedFile().getPath()));
			SetTabTitle(getSelectedTabNo(), fc.getSelectedFile().getName());
		} catch (IOException e) {
			SetMsg("Cannot read " + fc.getSelectedFile() + ": " + e.getMessage(), "E", "E");
		}
	}

	/** Saves the sheet into an SQL file. */
	static void saveFile() {
		JFileChooser fc = new JFileChooser(GetDefPath());
		if (fc.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) return;
		File f = new File(AddSuff(fc.getSelectedFile().getPath(), ".sql"));
		try {
			Files.write(f.toPath(), getSQL().getBytes(StandardCharsets.UTF_8));
			SetMsg("Saved " + f, "E", "I");
		} catch (IOException e) {
			SetMsg("Cannot save " + f + ": " + e.getMessage(), "E", "E");
		}
	}

	private JSplitPane split;
	private JSplitPane leftSplit;

	private Sui() {
		super("Sui - not connected");
		frame = this;
		Getqm();
		Highlighter kit = new Highlighter();
		tabs = new JTabbedPane();
		int sheets = Integer.parseInt(GetAppProp("SUI.MAXSHEET", "12").trim());
		for (int t = 1; t <= sheets; t++) {
			JTextPane ta = new JTextPane();
			ta.setEditorKit(kit);
			ta.setText(sheetProp.getProperty("SUI.SHEET." + t + ".SQLQUERY", ""));
			ta.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					popup(e);
				}

				public void mouseReleased(MouseEvent e) {
					popup(e);
				}

				private void popup(MouseEvent e) {
					if (!e.isPopupTrigger()) return;
					String sel = ta.getSelectedText();
					new QryPop(sel != null ? sel : ta.getText()).show(ta, e.getX(), e.getY());
				}
			});
			SQLTreePanel.installDropTarget(ta);
			tabs.addTab(GetTabTitle(t), new JScrollPane(ta));
			Color c = GetTabColor(t);
			if (c != null) tabs.setBackgroundAt(t - 1, c);
		}
		setFontAndSize();

		toolBar = new SuiTb();
		tfDriver = new JTextField(GetTmpProp("SUI.LASTDRIVER", GetAppProp("SUI.DBDRIVER", "")), 18);
		cbUrl = new JComboBox<>();
		cbUrl.setEditable(true);
		getUrls();
		cbUrl.setSelectedItem(GetTmpProp("SUI.LASTURL", GetAppProp("SUI.JDBCURL", "")));
		tfUid = new JTextField(GetAppProp("SUI.USERID", ""), 10);
		tfPw = new JPasswordField(10);
		JButton connect = new JButton("Connect");
		connect.addActionListener(e -> ConnDB());
		JPanel connBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		connBar.add(new JLabel("Driver"));
		connBar.add(tfDriver);
		connBar.add(new JLabel("URL"));
		connBar.add(cbUrl);
		connBar.add(new JLabel("User"));
		connBar.add(tfUid);
		connBar.add(new JLabel("Password"));
		connBar.add(tfPw);
		connBar.add(connect);

		JPanel north = new JPanel(new BorderLayout());
		north.add(toolBar, BorderLayout.NORTH);
		north.add(connBar, BorderLayout.SOUTH);

		leftSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getjif(), tabs);
		leftSplit.setDividerLocation(0);
		split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftSplit, null);
		split.setResizeWeight(1.0);

		msgBar = new JLabel(" Ready");
		lamp = new JLabel("   ");
		lamp.setOpaque(true);
		lamp.setBackground(new Color(0, 160, 0));
		JPanel south = new JPanel(new BorderLayout());
		south.add(msgBar, BorderLayout.CENTER);
		south.add(lamp, BorderLayout.EAST);

		mainPan = new JPanel(new BorderLayout());
		mainPan.add(north, BorderLayout.NORTH);
		mainPan.add(split, BorderLayout.CENTER);
		mainPan.add(south, BorderLayout.SOUTH);
		setContentPane(mainPan);
		setJMenuBar(menuBar());

		if ("Y".equals(GetAppProp("SUI.FAVBAR", "N"))) AddFavBar();
		if ("Y".equals(GetAppProp("SUI.SHOWROWNUM", "N"))) setRowNum();
		if ("Y".equals(GetAppProp("SUI.SHOWSQLTREE", "N"))) showSQLTree();
		if ("Y".equals(GetAppProp("SUI.SHOWSHEETLIST", "N"))) showSheetList();
		setQueryTabsVisible(isQueryTabsVisible());

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				StoreQueryList();
				System.exit(0);
			}
		});
		setSize(1100, 750);
		setLocationByPlatform(true);
	}

	/** The File menu: the mainframe dialogs, the save of the query to a dataset and the CSV file compare. */
	private JMenuBar menuBar() {
		JMenu file = new JMenu("File");
		file.setMnemonic(KeyEvent.VK_F);
		addItem(file, "Zowe Connection Manager", () -> new ZoweConnManager(this).setVisible(true));
		addItem(file, "Mainframe Explorer", () -> new ZoweDatasetList(this).setVisible(true));
		addItem(file, "Open Mainframe Dataset", () -> new ZoweOpenDataset(this).setVisible(true));
		// SQL kept in a mainframe member fits columns 1-72, so that is the width the save offers
		addItem(file, "Save Query to Mainframe", () -> new ZoweSaveDataset(this,
				"Save selected text only (otherwise the whole query)", Sui::editorLines, 72).setVisible(true));
		file.addSeparator();
		addItem(file, "Compare CSV Files", () -> CsvCompare.launch(this));
		JMenuBar bar = new JMenuBar();
		bar.add(file);
		return bar;
	}

	/** @return the editor's lines for the mainframe save: the selection or the whole text */
	private static List<String> editorLines(boolean selectedOnly) {
		String text = selectedOnly ? getTextAreaSelected() : getSQL();
		return text == null || text.isEmpty() ? List.of() : List.of(text.split("\r\n|\r|\n"));
	}

	private static void addItem(JMenu menu, String text, Runnable action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> action.run());
		menu.add(item);
	}

	/** Starts the workbench window. */
	public static void main(String[] args) {
		SuiConsolePanel.startEarlyCapture();
		loadQueryList();
		reloadDriverJars();
		Thread housekeeping = new Thread(new Garabage(10000), "sui-housekeeping");
		housekeeping.setDaemon(true);
		housekeeping.start();
		SwingUtilities.invokeLater(() -> {
			setLF();
			new Sui().setVisible(true);
		});
	}
}
