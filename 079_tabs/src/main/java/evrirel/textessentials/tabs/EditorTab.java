/*
 * Builds a Swing editor panel: a syntax text area inside a tab pane, with file load and save, font
 * controls, find and replace, and many text transforms. Most transforms read the selection offsets
 * of the area at tPane1's selected index, take either the whole text or the selected part, change
 * it, and write it back through doSetText. The "{}" toggle built in the find bar steers that
 * choice, so the constructor builds the action bars before any action can run. The consonant/vowel
 * row exists only after createCVActions and shares _cv_set and _cv_check. Document events set
 * changed and retitle this panel's tab in mainGUI._tabbedPane2.
 */
package evrirel.textessentials.tabs;

import com.alexandriasoftware.swing.JSplitButton;
import com.github.evrirel.jmelange.commons.CommonUtil;
import com.github.evrirel.jmelange.commons.util.LdataUtil;
import com.github.evrirel.jmelange.commons.util.StringUtil;
import com.google.common.io.Files;
import com.ibm.icu.text.Transliterator;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitButton;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.fife.rsta.ui.search.FindDialog;
import org.fife.rsta.ui.search.ReplaceDialog;
import org.fife.rsta.ui.search.SearchEvent;
import org.fife.rsta.ui.search.SearchListener;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.Style;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.fife.ui.rtextarea.SearchResult;
import org.jdesktop.swingx.JXPanel;

import ru.homyakin.iuliia.Schemas;
import ru.homyakin.iuliia.Translator;

import evrirel.textessentials.MainGUI;
import evrirel.textessentials.util.Helper;

/**
 * Registers as DocumentListener on the first text area to track edits, and as SearchListener so
 * the FindDialog and ReplaceDialog built with this as listener send their requests to searchEvent.
 */
public class EditorTab
        extends JPanel
    implements DocumentListener, SearchListener
{
	/**
	 * Passes both arguments straight to the constructor.
	 */
	public static EditorTab create(MainGUI mainGUI, boolean tabUpdate) {
    	return new EditorTab(mainGUI, tabUpdate);
	}

	/**
	 * Top row holding the Load, Save and Save As buttons; the constructor adds it first, so it
	 * sits above the tab pane.
	 */
	protected final JPanel hPanel;
	/**
	 * One text area per tab of tPane1, looked up by the tab pane's selected index, so tabs and
	 * areas must be added in the same order; the constructor adds only index 0.
	 */
	protected final List<RSyntaxTextArea> sourceArea = new Vector<>();
	final JideTabbedPane tPane1;
	private final MainGUI mainGUI;
	/**
	 * When true, load and save also add this panel to mainGUI._tabbedPane2 under the file name and
	 * select it there.
	 */
	boolean tabUpdate;
	/**
	 * The "{}" toggle; null until createSubActionFindReplace runs, and read by most transforms and
	 * by doSetText to choose between whole text and selection.
	 */
	private JToggleButton _selection_only;
	private JToggleButton _use_regex;
	private JTextField _find_text;
	private JTextField _replace_text;
	private JToggleButton _ignore_case;
	private JToggleButton _words_only;
	/**
	 * One checkbox per key of _cv_set, created in the map's key order, so checkbox order is the
	 * order in which makeCV and makeRules apply groups.
	 */
	private List<JCheckBox> _cv_check;
	private JPanel _check_panel;
	/**
	 * Group name to member strings for the C/V actions; keys are upper case, filled from _CVMAP, a
	 * rules file, or parsed editor text.
	 */
	private LinkedHashMap<String, List<String>> _cv_set;
	/**
	 * Both dialogs share one SearchContext (set in createSubActionFindReplace), so options chosen
	 * in one carry over to the other.
	 */
	private FindDialog _fdlg;
	private ReplaceDialog _rdlg;

	public EditorTab(MainGUI mainGUI, boolean tabUpdate) {
    	super();
    	this.mainGUI = mainGUI;
		this.tabUpdate = tabUpdate;
		// Field initializers have run before this body, so "Agave" and 12 are the defaults passed
		// to the config lookups and are kept when no value is stored.
		this._fontName = mainGUI.getConfigAsString("_font-editor", this._fontName);
		this._fontSize = mainGUI.getConfigAsInteger("_font-size-editor", this._fontSize);

		this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    	this.hPanel = new JXPanel();
    	this.hPanel.setLayout(new BoxLayout(this.hPanel, BoxLayout.LINE_AXIS));
    	this.hPanel.add(new JButton(new AbstractAction("Load") {
			public void actionPerformed(ActionEvent e) {
				handleLoad(mainGUI);
			}
		}));
    	this.hPanel.add(new JButton(new AbstractAction("Save") {
			public void actionPerformed(ActionEvent e) {
				handleSave(mainGUI, true);
			}
		}));
    	this.hPanel.add(new JButton(new AbstractAction("Save As") {
			public void actionPerformed(ActionEvent e) {
				handleSave(mainGUI, false);
			}
		}));
    	this.hPanel.add(Box.createVerticalStrut(20));

    	this.add(this.hPanel);

    	this.tPane1 = new JideTabbedPane(JideTabbedPane.TOP, JideTabbedPane.SCROLL_TAB_LAYOUT);
    	this.tPane1.setTabShape(JideTabbedPane.SHAPE_WINDOWS_SELECTED);
    	this.tPane1.setColorTheme(JideTabbedPane.COLOR_THEME_WINXP);

		// 40 rows by 58 columns sets the preferred size of the first editor area.
		sourceArea.add(new RSyntaxTextArea(40, 58));
		sourceArea.get(0).setEditable(true);
		sourceArea.get(0).setAutoIndentEnabled(true);

		// Only the first area is watched, so edits there set changed and refresh the outer tab
		// title.
		sourceArea.get(0).getDocument().addDocumentListener(this);
		this.tPane1.addTab("Editor", new RTextScrollPane(sourceArea.get(0)));
		// Must follow addTab: once the pane holds a tab it has a selected index, so the guard in
		// handleSetFont passes and the font reaches the area.
		handleSetFont(_fontName, _fontSize);
		this.add(this.tPane1);
		{
			JXPanel _panel = new JXPanel();
			_panel.setLayout(new BoxLayout(_panel, BoxLayout.LINE_AXIS));
			JideSplitButton _btn = null;
			// The "+F" button's main action stores the current font name and size in the config;
			// its drop-down part is filled by Helper.createFontSetter, which gets the three
			// handleSetFont overloads as callbacks.
			_panel.add(_btn = new JideSplitButton(new AbstractAction("+F")
			{
				public void actionPerformed(ActionEvent e)
				{
					mainGUI.setConfigAsString("_font-editor", _fontName);
					mainGUI.setConfigAsInteger("_font-size-editor", _fontSize);
					mainGUI.logProgress(100, "Font-Config saved.");
				}
			}));
			Helper.createFontSetter(mainGUI, _btn,
			                        true, (_fn) -> handleSetFont(_fn), (_fn) -> handleSetFont(_fn), (_fn, _fs) -> handleSetFont(_fn, _fs));
			_panel.add(new JideButton(new AbstractAction("A↑")
			{
				public void actionPerformed(ActionEvent e)
				{
					handleIncreaseFontSize();
				}
			}));
			_panel.add(new JideButton(new AbstractAction("A↓")
			{
				public void actionPerformed(ActionEvent e)
				{
					handleDecreaseFontSize();
				}
			}));
			// The font controls sit at the trailing end of the tab strip rather than in a separate
			// row.
			this.tPane1.setTabTrailingComponent(_panel);
		}

		// Runs last because it builds the find bar whose toggles the transforms read and adds menu
		// items to the popup of area 0, which must already exist.
		this.createSubActions(mainGUI);
    }

	/**
	 * Builds the titled find/replace row and stores its four toggles and two text fields in
	 * fields; the F, R and Undo buttons read those fields when clicked, not when built.
	 */
	private void createSubActionFindReplace(MainGUI mainGUI, JPanel tmpPanel)
	{
		{
			Border _etch = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
			TitledBorder _title = BorderFactory.createTitledBorder(_etch, "Find/Replace");
			JPanel _panel = new JPanel();
			_panel.setBorder(_title);
			_panel.setLayout(new BoxLayout(_panel, BoxLayout.X_AXIS));
			// Twice the button height leaves room for the titled border above the buttons.
			_panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, MainGUI._BHEIGHT*2));
			tmpPanel.add(_panel);
			// "cC" on means ignore case; makeFind and makeReplace pass its inverse to
			// setMatchCase.
			_panel.add(Helper.correctMargins(_ignore_case = new JToggleButton("cC"), -30, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(_use_regex = new JToggleButton(".*"), -30, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(_words_only = new JToggleButton("W"), -30, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(_selection_only = new JToggleButton("{}"), -30, MainGUI._BHEIGHT, 2));
			_panel.add(new JLabel(" | F:"));
			_panel.add(Helper.correctMargins(_find_text = new JTextField(), 150, MainGUI._BHEIGHT, 2));
			_panel.add(new JLabel(" R:"));
			_panel.add(Helper.correctMargins(_replace_text = new JTextField(), 150, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("F↓")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeFind(mainGUI,true);
						}
					}), -30, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("F↑")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeFind(mainGUI,false);
						}
					}), -30, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("Rp")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeReplace(mainGUI,false);
						}
					}), -30, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("RpA")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeReplace(mainGUI,true);
						}
					}), -40, MainGUI._BHEIGHT, 2));
			_panel.add(new JLabel("|"));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("Undo")
					{
						public void actionPerformed(ActionEvent e)
						{
							// Undo acts on whichever editor tab is selected when the button is
							// pressed.
							sourceArea.get(tPane1.getSelectedIndex()).undoLastAction();
						}
					}), -60, MainGUI._BHEIGHT, 2));
		}
		// A null owner gives free-standing dialogs; both start hidden and are shown from the
		// editor's popup menu.
		_fdlg = new FindDialog((Dialog)null, this);
		_fdlg.setVisible(false);
		_rdlg = new ReplaceDialog((Dialog)null, this);
		_rdlg.setSearchContext(_fdlg.getSearchContext());
		_rdlg.setVisible(false);
		// The Find and Replace popup items are added only to the first area's menu; each shows one
		// dialog and hides the other.
		sourceArea.get(0).getPopupMenu().addSeparator();
		sourceArea.get(0).getPopupMenu().add(new JMenuItem(
				new AbstractAction("Find...")
				{
					public void actionPerformed(ActionEvent e)
					{
						_fdlg.setVisible(true);
						_rdlg.setVisible(false);
					}
				}));
		sourceArea.get(0).getPopupMenu().add(new JMenuItem(
				new AbstractAction("Replace...")
				{
					public void actionPerformed(ActionEvent e)
					{
						_fdlg.setVisible(false);
						_rdlg.setVisible(true);
					}
				}));
	}

	/**
	 * Adds the "Cs" split button whose three menu items call makeCase with a CaseMode.
	 */
	private void createSubActionTextStringCases(MainGUI mainGUI, JPanel _panel)
	{
		JSplitButton sButton = new JSplitButton("Cs");
		_panel.add(Helper.correctMargins(sButton, -40, MainGUI._BHEIGHT, 2,1,2,3));
		sButton.setPopupMenu(new JPopupMenu());
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("LowerCase") {
			public void actionPerformed(ActionEvent e) {
				makeCase(mainGUI, CaseMode._LOWER_CASE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("UpperCase") {
			public void actionPerformed(ActionEvent e) {
				makeCase(mainGUI, CaseMode._UPPER_CASE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("WordCase") {
			public void actionPerformed(ActionEvent e) {
				makeCase(mainGUI, CaseMode._FIRST_CASE);
			}
		}));
	}

	/**
	 * Adds the "Wd" menu: sort modes go to makeSortWords, the two quote items to makeQuoteWords
	 * with a double or single quote.
	 */
	private void createSubActionTextStringWords(MainGUI mainGUI, JPanel _panel)
	{
		JSplitButton sButton = new JSplitButton("Wd");
		_panel.add(Helper.correctMargins(sButton, -40, MainGUI._BHEIGHT, 2,1,2,3));
		sButton.setPopupMenu(new JPopupMenu());
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Sort") {
			public void actionPerformed(ActionEvent e) {
				makeSortWords(mainGUI, SortMode._MODE_SORT);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Sort Reverse") {
			public void actionPerformed(ActionEvent e) {
				makeSortWords(mainGUI, SortMode._MODE_SORT_REVERSE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Reverse") {
			public void actionPerformed(ActionEvent e) {
				makeSortWords(mainGUI, SortMode._MODE_REVERSE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Shuffle") {
			public void actionPerformed(ActionEvent e) {
				makeSortWords(mainGUI, SortMode._MODE_SHUFFLE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Unique") {
			public void actionPerformed(ActionEvent e) {
				makeSortWords(mainGUI, SortMode._MODE_UNIQ);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("" +
		                                                            "Quote \"W\"") {
			public void actionPerformed(ActionEvent e) {
				makeQuoteWords(mainGUI, "\"");
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Quote 'W'") {
			public void actionPerformed(ActionEvent e) {
				makeQuoteWords(mainGUI, "'");
			}
		}));
	}

	/**
	 * Adds the "Ln" menu, the line-based twin of "Wd", plus an Initials item that calls
	 * makeInitials.
	 */
	private void createSubActionTextStringLines(MainGUI mainGUI, JPanel _panel)
	{
		JSplitButton sButton = null;
		sButton = new JSplitButton("Ln");
		_panel.add(Helper.correctMargins(sButton, -40, MainGUI._BHEIGHT, 2,1,2,3));
		sButton.setPopupMenu(new JPopupMenu());
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Sort") {
			public void actionPerformed(ActionEvent e) {
				makeSortLines(mainGUI, SortMode._MODE_SORT);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Sort Reverse") {
			public void actionPerformed(ActionEvent e) {
				makeSortLines(mainGUI, SortMode._MODE_SORT_REVERSE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Reverse") {
			public void actionPerformed(ActionEvent e) {
				makeSortLines(mainGUI, SortMode._MODE_REVERSE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Shuffle") {
			public void actionPerformed(ActionEvent e) {
				makeSortLines(mainGUI, SortMode._MODE_SHUFFLE);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Unique") {
			public void actionPerformed(ActionEvent e) {
				makeSortLines(mainGUI, SortMode._MODE_UNIQ);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("" +
		                                                            "Quote \"L\"") {
			public void actionPerformed(ActionEvent e) {
				makeQuoteLines(mainGUI, "\"");
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Quote 'L'") {
			public void actionPerformed(ActionEvent e) {
				makeQuoteLines(mainGUI, "'");
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Initials") {
			public void actionPerformed(ActionEvent e) {
				makeInitials(mainGUI);
			}
		}));
	}

	/**
	 * Adds the "Tl" menu: two decompose items, a Cyrillic submenu with one item per Schemas value,
	 * and every ICU transliterator ID grouped into submenus by first letter.
	 */
	private void createSubActionTextStringTransliteration(MainGUI mainGUI, JPanel _panel)
	{
		char _lastChar;
		JSplitButton sButton = new JSplitButton("Tl");
		_panel.add(Helper.correctMargins(sButton, -40, MainGUI._BHEIGHT, 2,1,2,3));
		sButton.setPopupMenu(new JPopupMenu());
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Decompose/only") {
			public void actionPerformed(ActionEvent e) {
				handleTransliterateDecomposeAccents(mainGUI, false);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Decompose/Accents") {
			public void actionPerformed(ActionEvent e) {
				handleTransliterateDecomposeAccents(mainGUI, true);
			}
		}));
		sButton.getPopupMenu().addSeparator();
		{
			JMenu _sbtn = new JMenu("Cyrillic");
			sButton.getPopupMenu().add(_sbtn);
			for(Schemas _s : Schemas.values())
			{
				String _name = _s.getName();
				// Each schema name must contain a '.', since lastIndexOf returns -1 otherwise and
				// substring(0, -1) throws.
				_name = _name.substring(0, _name.lastIndexOf('.'));
				_name = StringUtil.upperCase(_name);
				_sbtn.add(new JMenuItem(new AbstractAction(_name)
				{
					public void actionPerformed(ActionEvent e)
					{
						// The loop variable _s is effectively final, so each menu item captures
						// its own schema.
						handleTransliterateCyrrilic(mainGUI, _s);
					}
				}));
			}
		}
		// Reset so the first ICU ID opens the first submenu; the null check below covers the same
		// start case.
		_lastChar = '\0';
		{
			JMenu _sbtn = null;
			Enumeration<String> availableIDs = Transliterator.getAvailableIDs();
			List<String> _ids = new ArrayList<>();
			while (availableIDs.hasMoreElements())
			{
				_ids.add(availableIDs.nextElement());
			}
			// The grouping below relies on this order: a new submenu starts only when the
			// upper-cased first letter is greater than the previous group's letter, otherwise the
			// ID joins the current submenu.
			Helper.sort(_ids, true);
			for(String _id:_ids)
			{
				// Example: with IDs "Any-Latin", "Arabic-Latin" and "Bengali-Latin", the first two
				// land in "ICU4J / A ..." and the third opens "ICU4J / B ...".
				final char _c = _id.toUpperCase().charAt(0);
				if (_lastChar < _c || _sbtn==null)
				{
					_lastChar = _c;
					sButton.getPopupMenu().add(_sbtn = new JMenu("ICU4J / "+Character.toString(_c)+" ..."));
				}
				_sbtn.add(new JMenuItem(new AbstractAction(_id)
				{
					public void actionPerformed(ActionEvent _e)
					{
						// _id is the loop variable of an enhanced for, so each item captures its
						// own ID.
						handleTransliterateIcu4j(mainGUI, _id);
					}
				}));
			}
		}
	}

	/**
	 * Adds the "Filter" menu; the tab and space conversions call the text area directly and work
	 * on the whole document, ignoring selection and the "{}" toggle.
	 */
	private void createSubActionTextStringFilter(MainGUI mainGUI, JPanel _panel)
	{
		JSplitButton sButton = new JSplitButton("Filter");
		_panel.add(Helper.correctMargins(sButton, -70, MainGUI._BHEIGHT, 2,1,2,4));
		sButton.setPopupMenu(new JPopupMenu());
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Space→Tabs") {
			public void actionPerformed(ActionEvent e) {
				sourceArea.get(tPane1.getSelectedIndex()).convertSpacesToTabs();

			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Tabs→Space") {
			public void actionPerformed(ActionEvent e) {
				sourceArea.get(tPane1.getSelectedIndex()).convertTabsToSpaces();
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Ws→Space") {
			public void actionPerformed(ActionEvent e) {
				// Arguments map the items: Ws→Space is (true, false), Ws→Linefeed is (false,
				// false), Ws→WordWrap is (true, true).
				makeWsTo(mainGUI, true, false);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Ws→Linefeed") {
			public void actionPerformed(ActionEvent e) {
				makeWsTo(mainGUI, false, false);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Ws→WordWrap") {
			public void actionPerformed(ActionEvent e) {
				makeWsTo(mainGUI, true, true);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Remove Punctuation") {
			public void actionPerformed(ActionEvent e) {
				makeRemovePunctuation(mainGUI);
			}
		}));
		sButton.getPopupMenu().add(new JMenuItem(new AbstractAction("Remove Stopwords") {
			public void actionPerformed(ActionEvent e) {
				makeRemoveStopwords(mainGUI);
			}
		}));
	}

	/**
	 * Builds the titled "Text/String Actions" row and fills it with the five menu buttons in
	 * display order.
	 */
	private void createSubActionTextStrings(MainGUI mainGUI, JPanel tmpPanel)
	{
		{
			Border _etch = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
			TitledBorder _title = BorderFactory.createTitledBorder(_etch, "Text/String Actions");
			JPanel _panel = new JPanel();
			_panel.setBorder(_title);
			_panel.setLayout(new BoxLayout(_panel, BoxLayout.X_AXIS));
			_panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, MainGUI._BHEIGHT*2));
			tmpPanel.add(_panel);

			createSubActionTextStringCases(mainGUI, _panel);
			createSubActionTextStringWords(mainGUI, _panel);
			createSubActionTextStringLines(mainGUI, _panel);
			createSubActionTextStringTransliteration(mainGUI, _panel);
			createSubActionTextStringFilter(mainGUI, _panel);
		}
	}

	/**
	 * Adds the action row below the tab pane; find/replace is built first because it assigns the
	 * toggles that the string actions read.
	 */
	private void createSubActions(MainGUI mainGUI) {
		JPanel tmpPanel = new JPanel();
		tmpPanel.setLayout(new BoxLayout(tmpPanel, BoxLayout.LINE_AXIS));
		this.add(tmpPanel);

		{
			this.createSubActionFindReplace(mainGUI, tmpPanel);
		}

		{
			this.createSubActionTextStrings(mainGUI, tmpPanel);
		}
	}

	/**
	 * Cache shared by all instances: each transliterator is created on first use of its ID and
	 * reused afterwards.
	 */
	static Map<String, Transliterator> _ICUTRANSLITERATORS = new HashMap<>();
	/**
	 * Takes the whole text when nothing is selected and "{}" is off, otherwise the selected
	 * substring; with "{}" on and no selection the substring is empty and doSetText writes
	 * nothing.
	 */
	private void handleTransliterateIcu4j(MainGUI mainGUI, String _id)
	{
		int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		StringBuilder _sb = new StringBuilder();

		if (!_selection_only.isSelected() && _start>=_end)
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText());
		}
		else
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end));
		}
		if (! _ICUTRANSLITERATORS.containsKey(_id))
		{
			// IDs reach here from Transliterator.getAvailableIDs, so getInstance is asked only for
			// listed IDs.
			_ICUTRANSLITERATORS.put(_id, Transliterator.getInstance(_id));
		}
		Transliterator _tl = _ICUTRANSLITERATORS.get(_id);
		doSetText(tPane1.getSelectedIndex(), _start, _end, _tl.transliterate(_sb.toString()));
	}

	/**
	 * Cache shared by all instances: one Translator per schema, built on first use.
	 */
	static Map<Schemas, Translator> _TRANSLATORS = new HashMap<>();
	/**
	 * Same text choice and write-back as handleTransliterateIcu4j, using the cached Translator for
	 * the chosen schema.
	 */
	private void handleTransliterateCyrrilic(MainGUI mainGUI, Schemas _schema)
	{
		int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		StringBuilder _sb = new StringBuilder();

		if (!_selection_only.isSelected() && _start>=_end)
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText());
		}
		else
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end));
		}
		if (! _TRANSLATORS.containsKey(_schema))
		{
			_TRANSLATORS.put(_schema, new Translator(_schema));
		}
		doSetText(tPane1.getSelectedIndex(), _start, _end, _TRANSLATORS.get(_schema).translate(_sb.toString()));
	}

	/**
	 * Must be called from outside to add the consonant/vowel row; it inserts the row at index 1 of
	 * this panel, between the top buttons and the tab pane, and creates the shared C/V fields.
	 */
	public void createCVActions(MainGUI mainGUI)
	{
		{
			Border _etch = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
			TitledBorder _title = BorderFactory.createTitledBorder(_etch, "Consonant/Vowel/Letter Actions");
			JPanel _panel = new JPanel();
			_panel.setBorder(_title);
			_panel.setLayout(new BoxLayout(_panel, BoxLayout.X_AXIS));
			// One button height, half that of the other rows.
			_panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, MainGUI._BHEIGHT));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("<C/V>")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeCV(mainGUI);
						}
					}), -70, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("→")
					{
						public void actionPerformed(ActionEvent e)
						{
							// Ticks every current group checkbox; boxes made later by a reload
							// start unticked.
							for (JCheckBox _k:_cv_check)
								_k.setSelected(true);
						}
					}), -20, MainGUI._BHEIGHT, 2));
			// The check panel, list and map are created before handleCvChange starts its thread,
			// so the later event-thread update finds them in place.
			_panel.add((_check_panel = new JPanel()));
			_cv_check = new Vector<>();
			_cv_set = new LinkedHashMap<>();
			// Loads the built-in groups; the "X" button repeats this reset and "..." loads groups
			// from a file instead.
			handleCvChange(mainGUI, true);
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("...")
					{
						public void actionPerformed(ActionEvent e)
						{
							handleCvChange(mainGUI, false);
						}
					}), -40, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("X")
					{
						public void actionPerformed(ActionEvent e)
						{
							handleCvChange(mainGUI, true);
						}
					}), -20, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("<↑>")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeRules(mainGUI);
						}
					}), -40, MainGUI._BHEIGHT, 2));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("<↓>")
					{
						public void actionPerformed(ActionEvent e)
						{
							parseRules(mainGUI);
						}
					}), -40, MainGUI._BHEIGHT, 2));
			_panel.add(new JLabel(" | "));
			_panel.add(Helper.correctMargins(new JButton(
					new AbstractAction("<L>")
					{
						public void actionPerformed(ActionEvent e)
						{
							makeLetters(mainGUI);
						}
					}), -40, MainGUI._BHEIGHT, 2));
			// Index 1 places the row directly under hPanel.
			this.add(_panel, 1);
		}
	}

	static FileNameExtensionFilter _cv_exts = new FileNameExtensionFilter("C/V rules (*.pdata, *.cvrules)","pdata","cvrules");

	/**
	 * Runs on a new thread; with _reset it copies _CVMAP, otherwise it asks for a rules file and
	 * loads it with LdataUtil. The new map is swapped in on the event thread, where all old
	 * checkboxes are removed and one unticked box is built per key.
	 */
	private void handleCvChange(MainGUI mainGUI, boolean _reset)
	{
		(new Thread(()-> {
			File _file = null;
			if (!_reset)
			{
				JFileChooser _j = new JFileChooser();
				Helper.customize(_j, mainGUI, mainGUI.getLastDirFromConfig(), JFileChooser.FILES_ONLY, _cv_exts);
				int _opt = _j.showOpenDialog(this);
				if (_opt == JFileChooser.APPROVE_OPTION) {
					mainGUI.setLastDirToConfig(_j.getSelectedFile().getParentFile());
					_file = _j.getSelectedFile();
				}
			}
			// Leaves groups unchanged when the chooser was cancelled.
			if (!(_reset || _file!=null))
				return;
			LinkedHashMap<String, List<String>> _set = new LinkedHashMap<>();
			if (_reset)
			{
				_set.putAll(_CVMAP);
			}
			else if (_file!=null)
			{
				for(Map.Entry<String,Object> _e : LdataUtil.loadFrom(_file).entrySet())
				{
					// Keys are upper-cased so the tags makeCV inserts, such as "<VAE>", contain no
					// lower-case letters that later lower-case groups could match; keys differing
					// only in case keep the last value. The cast checks only that the value is a
					// List.
					_set.put(_e.getKey().toUpperCase(), (List<String>) _e.getValue());
				}
			}

			// Swing components are changed only inside invokeLater, on the event thread.
			SwingUtilities.invokeLater(() -> {
				for (JCheckBox _b : this._cv_check)
					_check_panel.remove(_b);
				this._cv_check.clear();
				this._cv_set.clear();
				this._cv_set.putAll(_set);
				for (String _k : _cv_set.keySet())
				{
					JCheckBox _cb = new JCheckBox(_k);
					_cv_check.add(_cb);
				}
				for (JCheckBox _b : this._cv_check)
					_check_panel.add(_b);
				_check_panel.revalidate();
				_check_panel.repaint();
			});
		})).start();
	}


	/**
	 * Parses the editor's text, or the selection when there is one, with LdataUtil and replaces
	 * the groups and checkboxes just like handleCvChange; the "{}" toggle is not consulted here.
	 */
	private void parseRules(MainGUI mainGUI)
	{
		(new Thread(()-> {
			int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
			int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();

			StringBuilder _sb = new StringBuilder();

			if (_start == _end)
			{
				_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText());
			}
			else
			{
				_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end));
			}

			// Keys are upper-cased for the same reason as in handleCvChange.
			LinkedHashMap<String, List<String>> _set = new LinkedHashMap<>();
			for(Map.Entry<String,Object> _e : LdataUtil.loadFrom(new StringReader(_sb.toString())).entrySet())
			{
				_set.put(_e.getKey().toUpperCase(), (List<String>) _e.getValue());
			}

			SwingUtilities.invokeLater(()->
			                           {
					for(JCheckBox _b:this._cv_check)
						_check_panel.remove(_b);
					this._cv_check.clear();
					this._cv_set.clear();
					this._cv_set.putAll(_set);
					for (String _k:_cv_set.keySet())
					{
						JCheckBox _cb = new JCheckBox(_k);
						_cv_check.add(_cb);
					}
					for(JCheckBox _b:this._cv_check)
						_check_panel.add(_b);
					_check_panel.revalidate();
					_check_panel.repaint();
			});
		})).start();
	}

	/**
	 * Works on the whole text of the selected area, ignoring selection. Stopwords come from area 0
	 * of mainGUI.getStopWordsArea(), skipping blank lines and lines starting with "#"; words and
	 * stopwords are compared in upper case.
	 */
	private void makeRemoveStopwords(MainGUI mainGUI)
	{
		String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\s+");
		// read stopwords
		List<String> _stops = new Vector<>();
		for(String _line: mainGUI.getStopWordsArea().sourceArea.get(0).getText().split("\\n+"))
		{
			if (_line.trim().startsWith("#") || _line.trim().length()==0)
				continue;
			for(String _w: _line.split("\\s+"))
			{
				_stops.add(_w);
			}
		}
		// Keyed by upper case, so duplicates collapse and the last spelling seen is kept; HashMap
		// iteration means the output order does not follow the input.
		Map<String, String> _uwords = new HashMap<>();
		for(String _w : _words)
		{
			_uwords.put(_w.toUpperCase(), _w);
		}
		for(String _w : _stops)
		{
			_uwords.remove(_w.toUpperCase());
		}
		RSyntaxTextArea _comp = sourceArea.get(tPane1.getSelectedIndex());
		_comp.setText("");
		int _len=0;
		// The running count adds word lengths without separators; a word that pushes it past 75 is
		// followed by a newline, any other by a space, so output ends with a space or newline.
		for(String _w : _uwords.values())
		{
			_comp.append(_w);
			_len+=_w.length();
			if (_len>75)
			{
				_comp.append("\n");
				_len=0;
			}
			else
			{
				_comp.append(" ");
			}
		}
		_uwords.clear();
	}

	/**
	 * Each listed character becomes one space; hyphens, apostrophes and quotation marks are not
	 * listed and stay.
	 */
	static char[] _PUNCTUATION = ",.;:!?#=/&%$§*+_|()[]{}<>".toCharArray();

	/**
	 * Unlike most transforms, this ignores "{}": equal offsets process the whole text and write it
	 * with setText, a selection is replaced through doSetText. Replacing char for char keeps the
	 * length, so "a,b." becomes "a b " and the reselected range matches.
	 */
	private void makeRemovePunctuation(MainGUI mainGUI)
	{
		int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();

		StringBuilder _sb = new StringBuilder();
		if (_start == _end)
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText());
		}
		else
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end));
		}

		String _tmp = _sb.toString();
		for(char _p : _PUNCTUATION)
		{
			_tmp = _tmp.replace(_p, ' ');
		}
		_sb.setLength(0);
		_sb.append(_tmp);

		if (_start == _end)
			sourceArea.get(tPane1.getSelectedIndex()).setText(_sb.toString());
		else
			doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
	}

	/**
	 * Writes a transformed result back. Equal offsets mean the caller processed the whole text, so
	 * the whole document is replaced; with "{}" on they mean an empty range, so nothing is
	 * written. Otherwise only the range is replaced and then reselected, so
	 * a second action works on the new text. Example: range 10..15 replaced by an 8-character
	 * result leaves 10..18 selected.
	 */
	void doSetText(int _index, int _start, int _end, String _s)
	{
		// A Swing caret never reports start greater than end, so equal offsets are the only
		// no-selection case.
		if (_start == _end && !_selection_only.isSelected())
		{
			sourceArea.get(_index).setText(_s);
		}
		else if (_start != _end)
		{
			sourceArea.get(_index).replaceRange(_s, _start, _end);
			sourceArea.get(_index).setSelectionStart(_start);
			sourceArea.get(_index).setSelectionEnd(_start + _s.length());
		}
	}

	/**
	 * Sorts all characters of the text by code value; within each run of equal characters every
	 * copy but the last becomes a space. Example: "abca" sorts to "aabc" and becomes " abc" before
	 * CommonUtil.join with '\n'.
	 */
	private void makeLetters(MainGUI mainGUI)
	{
		char[] _l = sourceArea.get(tPane1.getSelectedIndex()).getText().toCharArray();
		Arrays.sort(_l);
		for(int _i=1;_i<_l.length;_i++)
		{
			if (_l[_i-1]==_l[_i])
				_l[_i-1]=' ';
		}
		sourceArea.get(tPane1.getSelectedIndex()).setText(CommonUtil.join(_l, '\n'));
	}

	/**
	 * Built-in groups, kept in insertion order so the checkboxes appear in this order and makeCV
	 * applies multi-letter groups before the single letters of V and C when both are ticked.
	 */
	static Map<String, List<String>> _CVMAP = new LinkedHashMap<>();
	static
	{
		_CVMAP.put("DASH", Helper.toList("-","–","—"));
		_CVMAP.put("APOS", Helper.toList("'","`","'"));
		_CVMAP.put("SCH", Helper.toList("dh","gh","lh","rh","th"));
		_CVMAP.put("XCH", Helper.toList("ch","kh","ph","sh"));
		_CVMAP.put("CH", Helper.toList("ch","dh","gh","kh","lh","ph","rh","sh","th"));
		_CVMAP.put("CKQ", Helper.toList("ck","qu","qw","kw","q"));
		_CVMAP.put("VX", Helper.toList("ae","oe","ea","oa","ai","ei","oi","ou","uo"));
		_CVMAP.put("VV", Helper.toList("aa","ee","ii","oo","uu","yy"));
		_CVMAP.put("VAEI", Helper.toList("a","e","i"));
		_CVMAP.put("VOUI", Helper.toList("o","u","i"));
		_CVMAP.put("VAE", Helper.toList("a","e"));
		_CVMAP.put("VOU", Helper.toList("o","u"));
		_CVMAP.put("VIY", Helper.toList("i","y"));
		_CVMAP.put("V", Helper.toList("a","e","i","o","u","y"));
		_CVMAP.put("C", Helper.toList("b","c","d","f","g","h","j","k","l","m","n","p","q","r","s","t","v","w","x","z"));

	}

	/**
	 * Load and save filter, returned by getExtensions for every tab.
	 */
	static FileNameExtensionFilter[] _exts = new FileNameExtensionFilter[] {
		new FileNameExtensionFilter("Text/Markdown Files (*.txt, *.md, *.markdown)","txt","md","markdown"),
	};

	/**
	 * Appends a "# - rules" header and one line per ticked group to the end of the selected area,
	 * regardless of selection; for VAE the line is "VAE" = [ "a" "e" ].
	 */
	private void makeRules(MainGUI mainGUI)
	{
		StringBuilder _sb = new StringBuilder();
		_sb.append("\n");
		_sb.append("# - rules "+" \n");
		List<String> _repls = new Vector<>();
		for(JCheckBox _k:this._cv_check)
			if (_k.isSelected())
				_repls.add(_k.getText());

		for(String _rk : _repls)
		{
			List<String> _rl = this._cv_set.get(_rk);
			_sb.append(String.format("\"%s\" = [ \"%s\" ]\n",_rk,CommonUtil.join(_rl, "\" \"")));
		}
		sourceArea.get(tPane1.getSelectedIndex()).append(_sb.toString());
	}


	/**
	 * Lower-cases the text (whole or selection, by the usual "{}" rule), replaces each member of
	 * every ticked group with "<KEY>", then maps what remains: tags are copied, non-letters become
	 * newlines, ASCII vowels a e i o u y become "<V>", other ASCII letters "<C>", and letters
	 * above 0x7e are kept.
	 */
	private void makeCV(MainGUI mainGUI)
	{
		int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		StringBuilder _sb = new StringBuilder();
		String _s = null;

		if (!_selection_only.isSelected() && _start>=_end)
		{
			_s = sourceArea.get(tPane1.getSelectedIndex()).getText().toLowerCase();
		}
		else
		{
			_s = sourceArea.get(tPane1.getSelectedIndex()).getText().toLowerCase().substring(_start, _end);
		}

		List<String> _repls = new Vector<>();
		for(JCheckBox _k:this._cv_check)
		if (_k.isSelected())
			_repls.add(_k.getText());

		for(String _rk : _repls)
		{
			List<String> _rl = this._cv_set.get(_rk);
			for(String _r : _rl)
			{
				// Example: with CH ticked, "the cat" becomes "<CH>e cat" here and ends as
				// "<CH><V>", a newline, then "<C><V><C>".
				_s = _s.replace(_r, "<"+_rk+">");
			}
		}

		StringBuilder _sb2 = new StringBuilder();
		boolean inRule = false;
		for(char _c : _s.toCharArray())
		{
			// The tag check comes before the letter checks, so a literal '<' in the text is also
			// copied through to the next '>'.
			if (!inRule && _c=='<') {
				_sb2.append(_c);
				inRule = true;
			}
			else if (inRule && _c=='>') {
				_sb2.append(_c);
				inRule = false;
			}
			else if (inRule) {
				_sb2.append(_c);
			}
			else if (!Character.isLetter(_c)) {
				_sb2.append("\n");
			}
			else if (_c > 0x7e) {
				_sb2.append(_c);
			}
			else if (Character.isLetter(_c) && Character.isLowerCase(_c)) {
				if (_c=='a' || _c=='e' || _c=='i' || _c=='o' || _c=='u' || _c=='y')
					_sb2.append("<V>");
				else
					_sb2.append("<C>");
			}
			else {
				_sb2.append(_c);
			}
		}

		// One pass of replace halves newline runs rather than collapsing them: three newlines
		// become two.
		_sb.append(_sb2.toString().replace(' ', '\n').replace("\n\n", "\n"));
		doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
	}

	/**
	 * Builds a new SearchContext from the bar on each click; search wraps around the document,
	 * honours regex, whole-word and "{}", and logs the result's count.
	 */
	private void makeFind(MainGUI mainGUI, boolean _fw)
	{
		SearchContext _sc = new SearchContext(_find_text.getText());
		_sc.setRegularExpression(_use_regex.isSelected());
		_sc.setSearchForward(_fw);
		_sc.setMatchCase(!_ignore_case.isSelected());
		_sc.setSearchWrap(true);
		_sc.setWholeWord(_words_only.isSelected());
		_sc.setSearchSelectionOnly(_selection_only.isSelected());

		SearchResult _res = SearchEngine.find(sourceArea.get(tPane1.getSelectedIndex()), _sc);
		mainGUI.logProgress(100, _res.getCount() + " found.");
	}

	/**
	 * Same bar options as makeFind plus the R: text; _all picks replaceAll over replacing the next
	 * match.
	 */
	private void makeReplace(MainGUI mainGUI, boolean _all)
	{
		SearchContext _sc = new SearchContext(_find_text.getText());
		_sc.setRegularExpression(_use_regex.isSelected());
		_sc.setReplaceWith(_replace_text.getText());
		_sc.setMatchCase(!_ignore_case.isSelected());
		_sc.setWholeWord(_words_only.isSelected());
		_sc.setSearchSelectionOnly(_selection_only.isSelected());

		SearchResult _res = null;
		if (_all)
			_res = SearchEngine.replaceAll(sourceArea.get(tPane1.getSelectedIndex()),_sc);
		else
			_res = SearchEngine.replace(sourceArea.get(tPane1.getSelectedIndex()),_sc);
		mainGUI.logProgress(100, _res.getCount() + " replaced.");
	}

	/**
	 * Called by the Find and Replace dialogs; the default label shares the MARK_ALL branch, so any
	 * other event type marks all matches. Each branch works on the area of the selected tab.
	 */
	public void searchEvent(SearchEvent searchEvent)
	{
		SearchEvent.Type type = searchEvent.getType();
		SearchContext context = searchEvent.getSearchContext();
		SearchResult result;
		switch (type) {
			default:
			case MARK_ALL:
				result = SearchEngine.markAll(sourceArea.get(tPane1.getSelectedIndex()), context);
				break;
			case FIND:
				result = SearchEngine.find(sourceArea.get(tPane1.getSelectedIndex()), context);
				break;
			case REPLACE:
				result = SearchEngine.replace(sourceArea.get(tPane1.getSelectedIndex()), context);
				break;
			case REPLACE_ALL:
				result = SearchEngine.replaceAll(sourceArea.get(tPane1.getSelectedIndex()), context);
				break;
		}
		mainGUI.logProgress(100, "items: "+result.getCount());
	}

	public String getSelectedText()
	{
		return null;
	}


	/**
	 * Picks the array operation makeSortWords and makeSortLines apply; SORT_REVERSE sorts
	 * descending, REVERSE only flips the current order.
	 */
	enum SortMode {
		_MODE_SORT, _MODE_SHUFFLE, _MODE_UNIQ, _MODE_SORT_REVERSE, _MODE_REVERSE
	}

	enum CaseMode {
		_UPPER_CASE, _LOWER_CASE, _FIRST_CASE
	}

	/**
	 * With no selection and "{}" off, the whole text is replaced via setText with String case
	 * methods; otherwise the selection goes through CommonUtil and doSetText, which reselects it.
	 * Word case lower-cases first, so inner capitals are lost.
	 */
	private void makeCase(MainGUI mainGUI, CaseMode _cm)
	{
		int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			if (!_selection_only.isSelected() && _start>=_end)
			{
				switch (_cm) {
					case _UPPER_CASE -> sourceArea.get(tPane1.getSelectedIndex()).setText(sourceArea.get(tPane1.getSelectedIndex()).getText().toUpperCase());
					case _LOWER_CASE -> sourceArea.get(tPane1.getSelectedIndex()).setText(sourceArea.get(tPane1.getSelectedIndex()).getText().toLowerCase());
					case _FIRST_CASE -> sourceArea.get(tPane1.getSelectedIndex()).setText(CommonUtil.capitaliseAllWords(CommonUtil.lowerCase(sourceArea.get(tPane1.getSelectedIndex()).getText())));
				}
			}
			else
			{
				StringBuilder _sb = new StringBuilder();
				switch (_cm) {
					case _UPPER_CASE -> _sb.append(CommonUtil.upperCase(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end)));
					case _LOWER_CASE -> _sb.append(CommonUtil.lowerCase(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end)));
					case _FIRST_CASE -> _sb.append(CommonUtil.capitaliseAllWords(CommonUtil.lowerCase(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end))));
				}
				doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
			}
		}
		finally
		{

		}
	}

	/**
	 * Splits on whitespace runs and joins the result with '\n', so original spacing and line
	 * breaks are lost. Text starting with whitespace yields an empty first element; the return
	 * value of Helper.uniq, if any, is not used.
	 */
	private void makeSortWords(MainGUI mainGUI, SortMode _sm)
	{
		int _start=sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end=sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			if (!_selection_only.isSelected() && _start>=_end)
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\s+");

				switch (_sm)
				{
					case _MODE_SORT: Arrays.sort(_words); break;
					case _MODE_SHUFFLE: Helper.shuffle(_words); break;
					case _MODE_UNIQ: Helper.uniq(_words); break;
					// Swapping the arguments of the comparison turns ascending order into
					// descending.
					case _MODE_SORT_REVERSE: Arrays.sort(_words, (a,b)-> CommonUtil.compare(b,a)); break;
					case _MODE_REVERSE: ArrayUtils.reverse(_words); break;
				}
				sourceArea.get(tPane1.getSelectedIndex()).setText(CommonUtil.join(_words, '\n'));
			}
			else
			{
				StringBuilder _sb = new StringBuilder();
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end).split("\\s+");

				switch (_sm)
				{
					case _MODE_SORT: Arrays.sort(_words); break;
					case _MODE_SHUFFLE: Helper.shuffle(_words); break;
					case _MODE_UNIQ: Helper.uniq(_words); break;
					case _MODE_SORT_REVERSE: Arrays.sort(_words, (a,b)-> CommonUtil.compare(b,a)); break;
					case _MODE_REVERSE: ArrayUtils.reverse(_words); break;
				}
				_sb.append(CommonUtil.join(_words, '\n'));
				doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
			}
		}
		finally
		{

		}
	}

	/**
	 * Splitting on "\n+" drops blank lines between lines, and each line is trimmed before sorting,
	 * so indentation and trailing "\r" characters are removed.
	 */
	private void makeSortLines(MainGUI mainGUI, SortMode _sm)
	{
		int _start=sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end=sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			if (!_selection_only.isSelected() && _start>=_end)
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\n+");
				for(int _i=0;_i<_words.length; _i++)
				{
					_words[_i] = _words[_i].trim();
				}
				switch (_sm)
				{
					case _MODE_SORT: Arrays.sort(_words); break;
					case _MODE_SHUFFLE: Helper.shuffle(_words); break;
					case _MODE_UNIQ: Helper.uniq(_words); break;
					case _MODE_SORT_REVERSE: Arrays.sort(_words, (a,b)-> CommonUtil.compare(b,a)); break;
					case _MODE_REVERSE: ArrayUtils.reverse(_words); break;
				}
				sourceArea.get(tPane1.getSelectedIndex()).setText(CommonUtil.join(_words, '\n'));
			}
			else
			{
				StringBuilder _sb = new StringBuilder();
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end).split("\\n+");
				for(int _i=0;_i<_words.length; _i++)
				{
					_words[_i] = _words[_i].trim();
				}
				switch (_sm)
				{
					case _MODE_SORT: Arrays.sort(_words); break;
					case _MODE_SHUFFLE: Helper.shuffle(_words); break;
					case _MODE_UNIQ: Helper.uniq(_words); break;
					case _MODE_SORT_REVERSE: Arrays.sort(_words, (a,b)-> CommonUtil.compare(b,a)); break;
					case _MODE_REVERSE: ArrayUtils.reverse(_words); break;
				}
				_sb.append(CommonUtil.join(_words, '\n'));
				doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
			}
		}
		finally
		{

		}
	}

	/**
	 * Wraps each non-empty word in _q and follows it with a space, so "a b" becomes "a" and "b"
	 * each in quotes, separated and ended by spaces; empty pieces from leading whitespace are
	 * skipped.
	 */
	private void makeQuoteWords(MainGUI mainGUI, String _q)
	{
		int _start=sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end=sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			StringBuilder _sb = new StringBuilder();
			if (!_selection_only.isSelected() && _start>=_end)
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\s+");

				for(String _w : _words)
					if (_w.length()>0)
						_sb.append(_q+_w+_q+" ");
				sourceArea.get(tPane1.getSelectedIndex()).setText(_sb.toString());
			}
			else
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end).split("\\s+");

				for(String _w : _words)
					if (_w.length()>0)
						_sb.append(_q+_w+_q+" ");
				doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
			}
		}
		finally
		{

		}
	}

	/**
	 * Like makeQuoteWords but per line: each line is trimmed, lines blank after trimming are
	 * dropped, and every quoted line ends with '\n'.
	 */
	private void makeQuoteLines(MainGUI mainGUI, String _q)
	{
		int _start=sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end=sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			StringBuilder _sb = new StringBuilder();
			if (!_selection_only.isSelected() && _start>=_end)
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\n+");

				for(String _w : _words)
					if (_w.trim().length()>0)
						_sb.append(_q+_w.trim()+_q+"\n");
				sourceArea.get(tPane1.getSelectedIndex()).setText(_sb.toString());
			}
			else
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end).split("\\n+");

				for(String _w : _words)
					if (_w.trim().length()>0)
						_sb.append(_q+_w.trim()+_q+"\n");
				_sb.length();
				doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
			}
		}
		finally
		{

		}
	}

	/**
	 * Produces one line of CommonUtil.initials per input line; a line of only spaces is trimmed to
	 * "" but still gives an output line.
	 */
	private void makeInitials(MainGUI mainGUI)
	{
		int _start=sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end=sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			StringBuilder _sb = new StringBuilder();
			if (!_selection_only.isSelected() && _start>=_end)
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\n+");

				for(String _w : _words)
				{
					_w = _w.trim();
					_sb.append(CommonUtil.initials(_w)+"\n");
				}
				sourceArea.get(tPane1.getSelectedIndex()).setText(_sb.toString());
			}
			else
			{
				String[] _words = sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end).split("\\n+");

				for(String _w : _words)
				{
					_w = _w.trim();
					_sb.append(CommonUtil.initials(_w)+"\n");
				}
				doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
			}
		}
		finally
		{

		}
	}

	/**
	 * _spaceOrLF picks the separator, space or newline. Without wrap the words are joined; with
	 * wrap each word is followed by the separator, the count grows by length plus one, and passing
	 * 75 adds a newline. Example: nine-letter words add 10 each, so the newline follows the eighth
	 * word at 80.
	 */
	private void makeWsTo(MainGUI mainGUI, boolean _spaceOrLF, boolean _wordWrap)
	{
		int _start=sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end=sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		try
		{
			StringBuilder _sb = new StringBuilder();
			String[] _words = null;
			if (!_selection_only.isSelected() && _start>=_end)
			{
				_words = sourceArea.get(tPane1.getSelectedIndex()).getText().split("\\s+");
			}
			else
			{
				_words = sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end).split("\\s+");
			}
			if (_wordWrap)
			{
				int _w=0;
				for(int _i=0;_i<_words.length; _i++)
				{
					_sb.append(_words[_i]);
					_sb.append(_spaceOrLF ? ' ' : '\n');
					_w+=_words[_i].length()+1;
					if (_w>75)
					{
						_w=0;
						_sb.append('\n');
					}
				}
			}
			else
			{
				_sb.append(CommonUtil.join(_words, _spaceOrLF ? ' ' : '\n'));
			}
			doSetText(tPane1.getSelectedIndex(), _start, _end, _sb.toString());
		}
		finally
		{

		}
	}

	/**
	 * Last applied font name and size, seeded from config in the constructor and saved by the "+F"
	 * button.
	 */
	String _fontName = "Agave";
	int _fontSize = 12;

	/**
	 * Keeps the current point size of the selected area and changes only the face.
	 */
	public void handleSetFont(String _fn)
	{
		int _size = sourceArea.get(tPane1.getSelectedIndex()).getFont().getSize();
		this.handleSetFont(_fn, _size);
	}

	/**
	 * Stores name and size even with no tab selected, then sets the area font and copies it into
	 * every syntax style, resetting each style's fontMetrics, so highlighted tokens use the same
	 * font.
	 */
	public void handleSetFont(String _fn, int _size) {
		this._fontName = _fn;
		this._fontSize = _size;
		if (this.tPane1.getSelectedIndex()>=0)
		{
			sourceArea.get(tPane1.getSelectedIndex()).setFont(Helper.createFont(_fn, false, false, _size, true));
			for (Style style : sourceArea.get(tPane1.getSelectedIndex()).getSyntaxScheme().getStyles())
			{
				style.font = sourceArea.get(tPane1.getSelectedIndex()).getFont();
				style.fontMetrics = null;
			}
		}
	}

	/**
	 * Stores the face name from getFontName, which the size buttons later pass back to
	 * handleSetFont.
	 */
	public void handleSetFont(Font _f) {
		this._fontName = _f.getFontName();
		this._fontSize = _f.getSize();
		if (this.tPane1.getSelectedIndex()>=0) {
			sourceArea.get(tPane1.getSelectedIndex()).setFont(_f);
			for (Style style : sourceArea.get(tPane1.getSelectedIndex()).getSyntaxScheme().getStyles())
			{
				style.font = _f;
				style.fontMetrics = null;
			}
		}
	}

	/**
	 * Steps by 2 points from the area's current size, e.g. 12 becomes 14; handleDecreaseFontSize
	 * turns 12 into 10.
	 */
	public void handleIncreaseFontSize()
	{
		int _size = sourceArea.get(tPane1.getSelectedIndex()).getFont().getSize()+2;
		this.handleSetFont(_fontName, _size);
	}

	public void handleDecreaseFontSize()
	{
		int _size = sourceArea.get(tPane1.getSelectedIndex()).getFont().getSize()-2;
		this.handleSetFont(_fontName, _size);
	}

	/**
	 * The index is not used here; every tab gets _exts.
	 */
	public FileNameExtensionFilter[] getExtensions(int _index)
	{
		return _exts;
	}

	/**
	 * Lombok's SneakyThrows rethrows I/O exceptions from reading without a throws clause. The
	 * chosen file is stored as a client property keyed by File.class on the selected tab's
	 * component, which save and updateLabel read back.
	 */
	@SneakyThrows
	public void handleLoad(MainGUI mainGUI)
	{
		changed = false;
		JFileChooser _j = Helper.customize(
				new JFileChooser(), mainGUI,
				mainGUI.getLastDirFromConfig(), JFileChooser.FILES_ONLY, getExtensions(tPane1.getSelectedIndex()));
        // Opens the chooser in the folder of the tab's last file when there is one.
        File _file = (File) ((JComponent) tPane1.getComponentAt(tPane1.getSelectedIndex())).getClientProperty(File.class);
        if (_file!=null)
        {
	        _j.setCurrentDirectory(_file.getParentFile());
        }
		int _opt = _j.showOpenDialog(this);
		if (_opt==JFileChooser.APPROVE_OPTION)
		{
			((JComponent) tPane1.getComponentAt(tPane1.getSelectedIndex())).putClientProperty(File.class, _j.getSelectedFile());
			mainGUI.setLastDirToConfig(_j.getSelectedFile().getParentFile());
			// Only tab 0 is read here, as UTF-8; other tabs go to handleLoadTab.
			if (tPane1.getSelectedIndex()==0)
			{
				sourceArea.get(tPane1.getSelectedIndex()).setText(IOUtils.toString(_j.getSelectedFile().toURL(), StandardCharsets.UTF_8));
				this.setName(_j.getSelectedFile().getName());
				if (tabUpdate)
				{
					mainGUI._tabbedPane2.addTab(this.getName(), this);
					mainGUI._tabbedPane2.setSelectedComponent(this);
				}
			}
			else
			{
				handleLoadTab(mainGUI, _j.getSelectedFile(), tPane1.getSelectedIndex());
			}
		}
		else
		{
			// Cancelling the chooser renames the panel "unnamed" even if it had a name.
			this.setName("unnamed");
		}
		if (tPane1.getSelectedIndex()==0)
			this.updateLabel();
		changed = true;
	}

	public void handleLoadTab(MainGUI mainGUI, File _selectedFile, int _selectedIndex)
	{

	}

	/**
	 * Same text choice and write-back as the other transliterations; _remove selects
	 * StringUtil.asciifyAccents, otherwise StringUtil.normalize.
	 */
	private void handleTransliterateDecomposeAccents(MainGUI mainGUI, boolean _remove)
	{
		int _start = sourceArea.get(tPane1.getSelectedIndex()).getSelectionStart();
		int _end = sourceArea.get(tPane1.getSelectedIndex()).getSelectionEnd();
		StringBuilder _sb = new StringBuilder();

		if (!_selection_only.isSelected() && _start>=_end)
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText());
		}
		else
		{
			_sb.append(sourceArea.get(tPane1.getSelectedIndex()).getText().substring(_start, _end));
		}
		if (_remove)
			doSetText(tPane1.getSelectedIndex(), _start, _end, StringUtil.asciifyAccents(_sb.toString()));
		else
			doSetText(tPane1.getSelectedIndex(), _start, _end, StringUtil.normalize(_sb.toString()));
	}

	/**
	 * True marks unsaved edits; updateLabel then appends " *" to the tab title.
	 */
	boolean changed = true;

	/**
	 * Save uses the stored file without a dialog, and writes nothing if none is stored; Save As
	 * shows a chooser preset to that file and stores the new choice. Tab 0 is written as UTF-8
	 * with Guava's Files.write, other tabs go to handleSaveTab.
	 */
	@SneakyThrows
	private void handleSave(MainGUI mainGUI, boolean _sameFile)
	{
		changed = false;
        File _file = (File) ((JComponent) tPane1.getComponentAt(tPane1.getSelectedIndex())).getClientProperty(File.class);
        if (!_sameFile)
        {
			JFileChooser _j = Helper.customize(
					new JFileChooser(), mainGUI,
					mainGUI.getLastDirFromConfig(), JFileChooser.FILES_ONLY, getExtensions(tPane1.getSelectedIndex()));
	        if (_file!=null)
	        {
		        _j.setCurrentDirectory(_file.getParentFile());
				_j.setSelectedFile(_file);
	        }
			int _opt = _j.showSaveDialog(this);
			if (_opt != JFileChooser.APPROVE_OPTION)
				return;
			((JComponent) tPane1.getComponentAt(tPane1.getSelectedIndex())).putClientProperty(File.class, _j.getSelectedFile());
			_file = _j.getSelectedFile();
        }
        if (_file!=null)
        {
	        mainGUI.setLastDirToConfig(_file.getParentFile());
	        if (tPane1.getSelectedIndex()==0)
	        {
				Files.write(sourceArea.get(tPane1.getSelectedIndex()).getText(), _file, StandardCharsets.UTF_8);
				this.setName(_file.getName());
				if (tabUpdate)
				{
					mainGUI._tabbedPane2.addTab(this.getName(), this);
					mainGUI._tabbedPane2.setSelectedComponent(this);
				}
	        }
	        else
	        {
	        	handleSaveTab(mainGUI, _file, tPane1.getSelectedIndex());
	        }
		    // updateLabel runs while changed is still false, so the saved title shows without "
		    // *"; changed is then set true again.
		    if (tPane1.getSelectedIndex()==0)
	    	    this.updateLabel();
			changed = true;
        }
	}

	public void handleSaveTab(MainGUI mainGUI, File _selectedFile, int _selectedIndex)
	{

	}

    /**
     * All three DocumentListener methods do the same: mark changed and refresh the title.
     */
    public void insertUpdate(DocumentEvent e)
    {
	    changed = true;
    	updateLabel();
    }
    public void removeUpdate(DocumentEvent e)
    {
	    changed = true;
		updateLabel();
    }
    public void changedUpdate(DocumentEvent e)
    {
	    changed = true;
		updateLabel();
    }

	/**
	 * Uses the stored file name over the component name. If this panel is the selected tab of
	 * _tabbedPane2 that title is updated; otherwise addTab runs, and JTabbedPane removes an
	 * already present component first, so the panel moves to the end.
	 */
	public void updateLabel()
	{
		String _name = this.getName();
		File _file = (File) ((JComponent) tPane1.getComponentAt(tPane1.getSelectedIndex())).getClientProperty(File.class);
		if (_file!=null)
			_name = _file.getName();
	    if (this.equals(mainGUI._tabbedPane2.getSelectedComponent()))
	    {
		    int _i = mainGUI._tabbedPane2.getSelectedIndex();
		    // Whatever panel is selected at index 1 is titled "Stopwords", whatever its file name.
		    if (_i==1) _name = "Stopwords";
		    if (!changed)
			    mainGUI._tabbedPane2.setTitleAt(_i, _name);
		    else
			    mainGUI._tabbedPane2.setTitleAt(_i, _name+" *");
	    }
	    else
	    {
		    if (!changed)
			    mainGUI._tabbedPane2.addTab(_name, this);
		    else
			    mainGUI._tabbedPane2.addTab(_name+" *", this);
	    }
	}
}
