/*
 * Builds a themed dialog for choosing and starting a script. It has a sidebar of five category
 * buttons, a description card, a card-switched list area with local, free, premium and combined
 * script lists, an account combo box and a start button. A sidebar click sets a selection key,
 * restyles the buttons and switches the list card, then loads that list on a new thread or later
 * on the event queue. The selected script, description area, combo box and start button are
 * static, so every dialog instance shares them and the static helpers work before any dialog
 * exists. A watcher thread reloads the local list whenever a file is created in the watched
 * directory.
 */
package org.branovio._0._1._0._0;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.FileSystems;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.swing.JScrollPane;

import org.branovio._0._1.ClientStyle;
import org.branovio._0._1.TabManager;
import org.branovio._0._2.LabelWidget;
import org.branovio._0._2.ComboBoxWidget;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ThemedDialog;
import org.branovio._0._2._3.FlatScrollBarUI;
import org.branovio._0._2.ButtonWidget;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.script.ScriptManager;
import org.branovio.api.script.loader.LocalLoader;
import org.branovio.api.script.loader.NetworkLoader;
import org.branovio.api.utilities.Logger;
import org.branovio.core.Instance;
import org.branovio.core.TaskSettings;

/**
 * Panels, side buttons and lists are built lazily by their getters on first call and reused
 * afterwards, so repeated getter calls return the same component and add no second listener.
 */
public class ScriptPopup extends ThemedDialog implements ClientStyle {

    // ===== Bounds =====
    public static final Optional<Rectangle> MAIN_BOUNDS = Optional.of(new Rectangle(0, 0, 495, 515));
    /**
     * The main panel sits 10 pixels in from the left and 35 from the top of the 495x515 dialog;
     * 10+475 leaves 10 pixels on the right and 35+480 reaches the bottom edge at 515.
     */
    public static final Optional<Rectangle> CONTENT_BOUNDS = Optional.of(new Rectangle(10, 35, 475, 480));
    /**
     * Starting at x 199, one pixel inside the sidebar's 200-pixel width, lets the two borders
     * overlap; 199+275 = 474 stays inside the 475-wide content panel.
     */
    public static final Optional<Rectangle> LIST_BOUNDS = Optional.of(new Rectangle(199, 0, 275, 480));
    /**
     * The sidebar height of 240 holds exactly five 48-pixel buttons stacked at y 0, 48, 96, 144
     * and 192.
     */
    public static final Optional<Rectangle> SIDEBAR_BOUNDS = Optional.of(new Rectangle(0, 0, 200, 240));
    /**
     * The description card starts at 239 to overlap the sidebar by one pixel and ends at 431; the
     * combo box and start button are placed from that bottom edge.
     */
    public static final Optional<Rectangle> BOTTOM_BOUNDS = Optional.of(new Rectangle(0, 239, 200, 192));

    // ===== Static state =====
    public static final TaskSettings EMPTY_ENTRY;
    /**
     * Shared across all dialogs; onStartClicked and sendStartEvent read it, and a null value keeps
     * the start button disabled.
     */
    private static ScriptWrapper selectedScript;
    private static ButtonWidget startButton;
    /**
     * Created by the first setDescription call and only retextured afterwards, so
     * setSelectedScript needs it to exist already.
     */
    private static org.branovio._0._2.TextAreaWidget descriptionArea;
    /**
     * Created by getScriptBox; refreshScriptBox and selectEntry dereference it directly and need
     * it built first.
     */
    private static ComboBoxWidget<TaskSettings> scriptBox;

    // ===== UI panels / components =====
    private PanelWidget mainPanel;
    private PanelWidget sidePanel;
    private PanelWidget cardPanel;
    private PanelWidget listPanel;
    private ScriptList scriptInfo;

    private ScriptList localList;      // ScriptList for local scripts
    private ScriptList freeList;       // ScriptList for free/network scripts
    private ScriptList premiumList;    // ScriptList for premium scripts
    private ScriptList allList;        // ScriptList for all

    private Optional<ButtonWidget> reloadButton;
    private Optional<ButtonWidget> localButton;
    private Optional<ButtonWidget> freeButton;
    private Optional<ButtonWidget> premiumButton;
    private Optional<ButtonWidget> accountButton;
    /**
     * Filled by getSidePanel in sidebar order; updateButtons walks it to reset every button to
     * normal colours before highlighting one.
     */
    private List<Optional<ButtonWidget>> buttons;

    /**
     * Holds the CardLayout key that reloadAll shows and that updateButtons compares against to
     * pick the highlighted button.
     */
    private String selectedKey;
    private PanelWidget helpPanel;

    private WatchService watchService = null;

    // ===== Constructor =====
    public ScriptPopup(Component parent) {
        // The dialog uses MAIN_BOUNDS and the POPUP colour group.
        super(MAIN_BOUNDS, SCRIPT_SELECTOR_TITLE, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        this.buttons = new ArrayList<>();

        // Must run before getSidePanel, because the button getters call isPresent on these
        // Optional fields and would throw on null.
        initFields();

        setLayout(null);
        setLocationRelativeTo(parent);
        getMainPanel().add(getSidePanel());
        getMainPanel().add(getCardPanel());
        // The list panel is built on its own thread; building it starts three more threads that
        // add the network-backed lists as cards.
        new Thread(this::initListPanel).start();
        getMainPanel().add(getStartButton());
        getMainPanel().add(getScriptBox());
        add(getMainPanel());

        addComponentListener(new ScriptBoxRefresher(this));

        if (watchService == null) {
            try {
                watchService = FileSystems.getDefault().newWatchService();
                // Registers the directory named by the system property strings[22] for create,
                // delete and modify events; only creates are acted on. If registration throws, the
                // trace is printed and no watcher thread starts.
                new File(System.getProperty(strings[22])).toPath()
                        .register(watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
                new Thread(this::watchLocalScripts).start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // ===== Static helpers =====
    public static org.branovio._0._2.TextAreaWidget getDescription() {
        // Formats the shared selected script and pushes the text into the shared area, so calling
        // it both refreshes and returns the description.
        return setDescription(org.branovio._0._1._0._2.ComponentUtils.formatEntry(selectedScript));
    }

    /**
     * The first call builds the area with desc as its initial text; later calls only replace the
     * text.
     */
    public static org.branovio._0._2.TextAreaWidget setDescription(String desc) {
        if (descriptionArea == null) {
            descriptionArea = new org.branovio._0._2.TextAreaWidget(Optional.of(desc), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
            WIDGET_FONT.ifPresent(descriptionArea::setFont);

            descriptionArea.setLineWrap(true);
            descriptionArea.setEditable(false);
            descriptionArea.setBorder(LINE_BORDER);
            descriptionArea.setEnabled(false);
            descriptionArea.setWrapStyleWord(true);
        } else {
            descriptionArea.setText(desc);
        }
        // Called for its side effect: it builds the combo box if needed and reloads its items, so
        // every description update also reloads saved accounts.
        getScriptBox();
        return descriptionArea;
    }

    @Override
    public void setVisible(boolean b) {
        // Read before super.setVisible so that only a hidden-to-shown change triggers the local
        // reload below.
        boolean wasVisible = isVisible();
        super.setVisible(b);
        if (!b || wasVisible) return;
        // The list thread started in the constructor may not have built localList yet when the
        // dialog is first shown.
        if (localList == null || localList.getViewport() == null) return;

        // Reload local scripts when shown, keeping the viewport position
        Point presentPosition = localList.getViewport().getViewPosition();
        // Reload from disk first, then refill the list and restore the saved scroll position so
        // the view does not jump.
        LocalLoader.reload();
        localList.selectEntry(LocalLoader.getAllLocalScripts());
        localList.getViewport().setViewPosition(presentPosition);
    }

    public static ComboBoxWidget<TaskSettings> getScriptBox() {
        if (scriptBox == null) {
            scriptBox = new ComboBoxWidget<>(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
            // Placed at y 239+192-2 = 429, overlapping the description card's bottom border, with
            // the sidebar's 200-pixel width and a height of 25.
            scriptBox.setBounds(0, BOTTOM_BOUNDS.get().y + BOTTOM_BOUNDS.get().height - 2, SIDEBAR_BOUNDS.get().width, 25);
        }
        // Runs on every call, so each getScriptBox call rebuilds the item list.
        refreshScriptBox();
        return scriptBox;
    }

    @SuppressWarnings("unchecked")
    public static void refreshScriptBox() {
        // Saved before clearing, because removeAllItems drops the selection.
        int index = scriptBox.getSelectedIndex();
        scriptBox.removeAllItems();
        // EMPTY_ENTRY is always index 0; selectEntry falls back to it and onStartClicked turns it
        // into a null account.
        scriptBox.addItem(EMPTY_ENTRY);
        // Saved accounts whose alias is empty are dropped, so only EMPTY_ENTRY has that role in
        // the list.
        org.branovio.core._8.SavedAccounts.load(true).stream().filter(ScriptPopup::isNotEmptyEntry).forEach(scriptBox::addItem);

        // Reaches into the combo UI's first accessible child and takes its first component; only
        // when that is a scroll pane does the scroll bar get themed.
        Component popup = ((Container) scriptBox.getUI().getAccessibleChild(scriptBox, 0)).getComponent(0);
        if (!(popup instanceof JScrollPane)) {
            // No previous selection (-1) becomes 0; the old index is restored only if the rebuilt
            // box still has that many items, e.g. index 3 needs at least 4 items.
            index = index == -1 ? 0 : index;
            if (scriptBox.getItemCount() > index) scriptBox.setSelectedIndex(index);
            WIDGET_FONT.ifPresent(scriptBox::setFont);
            return;
        }
        // Binds the popup's vertical scroll bar background to the POPUP colour group when one is
        // present, then swaps in the flat scroll bar UI.
        org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup().ifPresent(theme -> styleScrollBar(popup, theme));
        ((JScrollPane) popup).getVerticalScrollBar().setUI(new FlatScrollBarUI());
        index = index == -1 ? 0 : index;
        if (scriptBox.getItemCount() > index) scriptBox.setSelectedIndex(index);
        WIDGET_FONT.ifPresent(scriptBox::setFont);
    }

    public static ButtonWidget getStartButton() {
        if (startButton == null) {
            startButton = new ButtonWidget(START_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
            startButton.setContentAreaFilled(true);
            startButton.setBorderPainted(true);
            // y = 429+25 = 454, directly below the combo box; 454+25 = 479 stays inside the
            // 480-high content panel.
            startButton.setBounds(0, BOTTOM_BOUNDS.get().y + BOTTOM_BOUNDS.get().height - 2 + 25,
                SIDEBAR_BOUNDS.get().width, 25);
            startButton.setBorder(LINE_BORDER);
            WIDGET_FONT.ifPresent(startButton::setFont);
            // Stays disabled until setSelectedScript receives a non-null script.
            startButton.setEnabled(false);
            startButton.addActionListener(ScriptPopup::onStartClicked);
        }
        return startButton;
    }

    /**
     * Needs descriptionArea to exist, since it is dereferenced without a null check. The start
     * button and area are enabled only for a non-null script, and the description is then rebuilt
     * from the new selection.
     */
    public static void setSelectedScript(ScriptWrapper selectedScript) {
        ScriptPopup.getStartButton().setEnabled(selectedScript != null);
        ScriptPopup.descriptionArea.setEnabled(selectedScript != null);
        ScriptPopup.selectedScript = selectedScript;
        getDescription();
    }

    /**
     * Matches entries by name and selects the first match; if no name matches, index 0
     * (EMPTY_ENTRY) is selected. The argument must be non-null.
     */
    public void selectEntry(TaskSettings entry) {
        for (int i = 0; i < scriptBox.getModel().getSize(); i++) {
            TaskSettings curEntry = scriptBox.getModel().getElementAt(i);
            if (curEntry != null && curEntry.getName().equals(entry.getName())) {
                scriptBox.setSelectedIndex(i);
                return;
            }
        }
        scriptBox.setSelectedIndex(0);
    }

    // ===== Init =====
    private void initFields() {
        // Starting key only; getListPanel overwrites it with strings[1] once the list cards exist.
        this.selectedKey = strings[16];
        this.reloadButton = Optional.empty();
        this.localButton = Optional.empty();
        this.freeButton = Optional.empty();
        this.premiumButton = Optional.empty();
        this.accountButton = Optional.empty();
    }

    public PanelWidget getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
            mainPanel.setLayout(null);
            mainPanel.setBorder(LINE_BORDER);
            mainPanel.setWidgetBounds(CONTENT_BOUNDS);
        }
        return mainPanel;
    }

    public PanelWidget getSidePanel() {
        if (sidePanel == null) {
            sidePanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
            sidePanel.setLayout(new org._1._0.VerticalGapLayout());
            sidePanel.setBorder(LINE_BORDER);
            sidePanel.setWidgetBounds(SIDEBAR_BOUNDS);
            // Buttons are added in the order local, free, premium, account, reload, and the same
            // order is recorded in buttons.
            getLocalButton().ifPresent(sidePanel::add);
            getFreeButton().ifPresent(sidePanel::add);
            getPremiumButton().ifPresent(sidePanel::add);
            getAccountButton().ifPresent(sidePanel::add);
            getReloadButton().ifPresent(sidePanel::add);
            Collections.addAll(buttons, getLocalButton(), getFreeButton(), getPremiumButton(), getAccountButton(), getReloadButton());
        }
        return sidePanel;
    }

    public PanelWidget getCardPanel() {
        if (cardPanel == null) {
            cardPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
            cardPanel.setLayout(new CardLayout());
            cardPanel.setBorder(LINE_BORDER);
            // The preferred size comes from the sidebar (200x240), while the actual bounds come
            // from BOTTOM_BOUNDS (200x192).
            cardPanel.setPreferredSize(SIDEBAR_BOUNDS.get().getSize());
            cardPanel.setWidgetBounds(BOTTOM_BOUNDS);
            // The shared description area is the only card registered in this panel.
            cardPanel.add(getDescription(), strings[17]);
        }
        return cardPanel;
    }

    public PanelWidget getListPanel() {
        if (listPanel == null) {
            listPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
            listPanel.setLayout(new CardLayout());
            listPanel.setBorder(LINE_BORDER);
            listPanel.setWidgetBounds(LIST_BOUNDS);

            // A centred label card under strings[0]; scriptInfo, the local list and the help panel
            // follow under their own keys.
            LabelWidget label = new LabelWidget(Optional.of(strings[2]), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
            label.setHorizontalAlignment(LabelWidget.CENTER);
            WIDGET_FONT.ifPresent(label::setFont);
            listPanel.add(label, strings[0]);

            listPanel.add(getScriptInfo(), strings[3]);
            // The free, premium and combined lists are not added here; the loader threads started
            // below add them as cards later.
            listPanel.add(getLocalScripts(false), strings[5]);
            listPanel.add(getHelpPanel(), strings[4]);

            // Sets the key before updateButtons so that the restyle reflects it.
            selectedKey = strings[1];
            updateButtons();

            // An empty local list shows the loading card; otherwise showPremiumScripts switches to
            // the card under strings[18].
            if (getLocalScripts(false).getAllEntries().isEmpty()) {
                showLoadingCard();
            } else showPremiumScripts();

            // Each thread builds one list and adds it as a card; they run independently, so the
            // cards can appear in any order.
            new Thread(this::loadFreeScripts).start();
            new Thread(this::loadPremiumScripts).start();
            new Thread(this::loadAllScripts).start();
        }
        return listPanel;
    }

    /**
     * Each show method below casts listPanel's layout to CardLayout and shows one fixed key.
     * listPanel must already be built, and a key with no registered card leaves the current card
     * showing.
     */
    public void showPremiumCard() {
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, strings[34]);
        listPanel.repaint();
    }

    public void showFreeCard() {
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, strings[8]);
        listPanel.repaint();
    }

    public void showPremiumScripts() {
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, strings[18]);
        listPanel.repaint();
    }

    public void showLoadingCard() {
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, strings[19]);
        listPanel.repaint();
    }

    public void showAccountCard() {
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, strings[25]);
        listPanel.repaint();
    }

    public void showLocalCard() {
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, strings[24]);
        listPanel.repaint();
    }

    /**
     * First resets every button to POPUP background and POPUP_TEXT foreground. Only when
     * selectedKey equals strings[11], [13], [12] or [14] does one button get POPUP_HIGHLIGHT
     * background and POPUP_TEXT_HIGHLIGHT foreground: free, local, premium or account
     * respectively. Any other key leaves all buttons normal.
     */
    public void updateButtons() {
        for (Optional<ButtonWidget> buttonOpt : buttons) {
            // Buttons without a background colour group are skipped by the flatMap.
            buttonOpt.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(theme -> styleButton(buttonOpt, theme));
        }
        if (selectedKey.equals(strings[11])) {
            // Despite the helper names, both calls act on freeButton: the first sets its
            // background highlight and the second its foreground highlight.
            freeButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::styleBottomHighlight);
            freeButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::resetBottomHighlight);
        } else if (selectedKey.equals(strings[13])) {
            // Both calls act on localButton: the background highlight, then the foreground
            // highlight.
            localButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::resetLocalHighlight);
            localButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::styleFreeHighlight);
        } else if (selectedKey.equals(strings[12])) {
            // Both calls act on premiumButton: the background highlight, then the foreground
            // highlight.
            premiumButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::resetFreeHighlight);
            premiumButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::styleLocalHighlight);
        } else if (selectedKey.equals(strings[14])) {
            // Both calls act on accountButton: the background highlight, then the foreground
            // highlight.
            accountButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::resetAccountHighlight);
            accountButton.flatMap(ButtonWidget::getBackgroundGroup).ifPresent(this::styleAccountHighlight);
        }
    }

    public PanelWidget getHelpPanel() {
        if (helpPanel == null) {
            helpPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
            helpPanel.setLayout(new BorderLayout());
            // Sized from the dialog's current size. For a 495x515 dialog the label below sits at y
            // 515/2-20 = 237 with height 40, roughly centred vertically.
            helpPanel.setBounds(0, 0, this.getWidth(), this.getHeight());

            LabelWidget label = new LabelWidget(HELP_LINE_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
            helpPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // The hand cursor and the click listener cover the whole panel, so a click anywhere on
            // the help card reaches HelpClickListener.
            helpPanel.addMouseListener(new HelpClickListener(this));
            label.setBounds(0, helpPanel.getHeight() / 2 - 20, this.getWidth(), 40);
            label.setHorizontalAlignment(LabelWidget.CENTER);
            label.setHorizontalTextPosition(LabelWidget.CENTER);
            WIDGET_FONT.ifPresent(label::setFont);
            helpPanel.add(label, strings[27]);
        }
        return helpPanel;
    }

    // ===== Side buttons =====
    public Optional<ButtonWidget> getReloadButton() {
        // Each side-button getter builds its button once and styles it; styling attaches the click
        // listener, so the listener is added only once.
        if (!reloadButton.isPresent()) {
            reloadButton = Optional.of(new ButtonWidget(RELOAD_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()));
            reloadButton.ifPresent(this::styleReloadButton);
        }
        return reloadButton;
    }

    public Optional<ButtonWidget> getLocalButton() {
        if (!localButton.isPresent()) {
            localButton = Optional.of(new ButtonWidget(LOCAL_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()));
            localButton.ifPresent(this::styleLocalButton);
        }
        return localButton;
    }

    public Optional<ButtonWidget> getFreeButton() {
        if (!freeButton.isPresent()) {
            freeButton = Optional.of(new ButtonWidget(FREE_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()));
            freeButton.ifPresent(this::styleFreeButton);
        }
        return freeButton;
    }

    public Optional<ButtonWidget> getPremiumButton() {
        if (!premiumButton.isPresent()) {
            premiumButton = Optional.of(new ButtonWidget(PREMIUM_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()));
            premiumButton.ifPresent(this::stylePremiumButton);
        }
        return premiumButton;
    }

    public Optional<ButtonWidget> getAccountButton() {
        if (!accountButton.isPresent()) {
            accountButton = Optional.of(new ButtonWidget(ACCOUNT_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()));
            accountButton.ifPresent(this::styleAccountButton);
        }
        return accountButton;
    }

    /**
     * Building scriptInfo also ensures that localList exists.
     */
    public ScriptList getScriptInfo() {
        if (scriptInfo == null) {
            scriptInfo = new ScriptList();
            scriptInfo.setBounds(0, 0, this.getWidth(), this.getHeight());
            getLocalScripts();
        }
        return scriptInfo;
    }

    public ScriptList getLocalScripts() {
        return getLocalScripts(false);
    }

    /**
     * With force false an existing list is returned as is. With force true it is refilled from
     * LocalLoader's current contents and keeps its scroll position. LocalLoader.reload is not
     * called here; only setVisible and the watcher reload from disk.
     */
    public ScriptList getLocalScripts(boolean force) {
        if (localList == null) {
            // Created empty and then filled through selectEntry, unlike the network lists, which
            // get their data in the constructor.
            localList = new ScriptList(new ArrayList<>());
            localList.setBounds(0, 0, this.getWidth(), this.getHeight());
            localList.selectEntry(LocalLoader.getAllLocalScripts());
        } else if (force) {
            Point presentPosition = localList.getViewport().getViewPosition();
            localList.selectEntry(LocalLoader.getAllLocalScripts());
            localList.getViewport().setViewPosition(presentPosition);
        }
        return localList;
    }

    /**
     * The network list getters follow the same pattern: build and fill on first call, refill and
     * revalidate on force, otherwise return the existing list.
     */
    public ScriptList getPremiumScripts(boolean force) {
        if (premiumList == null) {
            premiumList = new ScriptList(NetworkLoader.getAllPremiumScripts());
            premiumList.setBounds(0, 0, this.getWidth(), this.getHeight());
            premiumList.selectEntry(NetworkLoader.getAllPremiumScripts());
            premiumList.revalidate();
        } else if (force) {
            premiumList.selectEntry(NetworkLoader.getAllPremiumScripts());
            premiumList.revalidate();
        }
        return premiumList;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ScriptList getAllScripts(boolean force) {
        // The combined list concatenates local, then free, then premium scripts; duplicates
        // between sources are kept.
        if (allList == null) {
            List all = new ArrayList<>();
            all.addAll(LocalLoader.getAllLocalScripts());
            all.addAll(NetworkLoader.getAllFreeScripts());
            all.addAll(NetworkLoader.getAllPremiumScripts());
            allList = new ScriptList(all);
            allList.setBounds(0, 0, this.getWidth(), this.getHeight());
            allList.selectEntry(all);
            allList.revalidate();
        } else if (force) {
            List all = new ArrayList<>();
            all.addAll(LocalLoader.getAllLocalScripts());
            all.addAll(NetworkLoader.getAllFreeScripts());
            all.addAll(NetworkLoader.getAllPremiumScripts());
            allList.selectEntry(all);
            allList.revalidate();
        }
        return allList;
    }

    public ScriptList getFreeScripts(boolean force) {
        if (freeList == null) {
            freeList = new ScriptList(NetworkLoader.getAllFreeScripts());
            freeList.setBounds(0, 0, this.getWidth(), this.getHeight());
            freeList.selectEntry(NetworkLoader.getAllFreeScripts());
            freeList.revalidate();
        } else if (force) {
            freeList.selectEntry(NetworkLoader.getAllFreeScripts());
            freeList.revalidate();
        }
        return freeList;
    }

    // ===== Side button styling =====
    public void setSelectedKey(String key) {
        // Only stores the key; callers must call updateButtons or show a card themselves for it to
        // have any visible effect.
        this.selectedKey = key;
    }

    private void styleAccountButton(ButtonWidget button) {
        button.setContentAreaFilled(true);
        button.setBorderPainted(true);
        // y 144 = 3*48, the fourth sidebar slot.
        button.setBounds(0, 144, SIDEBAR_BOUNDS.orElse(new Rectangle()).width,
            48);
        button.setPreferredSize(new Dimension(SIDEBAR_BOUNDS.orElse(new Rectangle()).width,
            48));
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
        button.addActionListener(this::onAccountClicked);
    }

    /**
     * Switches to the card under strings[24] and restyles the buttons at once, then rebuilds the
     * combined list on a new thread.
     */
    private void onAccountClicked(ActionEvent event) {
        showLocalCard();
        selectedKey = strings[35];
        updateButtons();
        new Thread(this::loadAccount).start();
    }

    /**
     * Rebuilds the combined list; an empty result shows the loading card, otherwise the card under
     * strings[25].
     */
    private void loadAccount() {
        if (getAllScripts(true).getAllEntries().isEmpty()) {
            showLoadingCard();
        } else {
            showAccountCard();
        }
    }

    private void stylePremiumButton(ButtonWidget button) {
        button.setContentAreaFilled(true);
        button.setBorderPainted(true);
        button.setPreferredSize(new Dimension(SIDEBAR_BOUNDS.orElse(new Rectangle()).width,
            48));
        // Third slot at y 96; the height of 49 overlaps the next button by one pixel so that their
        // borders coincide.
        button.setBounds(0, 96, SIDEBAR_BOUNDS.orElse(new Rectangle()).width, 49);
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
        button.addActionListener(this::onPremiumClicked);
    }

    private void onPremiumClicked(ActionEvent event) {
        showLocalCard();
        selectedKey = strings[10];
        updateButtons();
        // Premium and account load on new threads, while free and local load later on the event
        // queue.
        new Thread(this::loadPremium).start();
    }

    private void loadPremium() {
        if (getPremiumScripts(true).getAllEntries().isEmpty()) {
            showLoadingCard();
        } else {
            // A non-empty premium list shows the card under strings[8].
            showFreeCard();
        }
    }

    private void styleFreeButton(ButtonWidget button) {
        button.setContentAreaFilled(true);
        button.setBorderPainted(true);
        button.setPreferredSize(new Dimension(SIDEBAR_BOUNDS.orElse(new Rectangle()).width,
            48));
        // Second slot at y 48.
        button.setBounds(0, 48, SIDEBAR_BOUNDS.orElse(new Rectangle()).width, 49);
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
        button.addActionListener(this::onFreeClicked);
    }

    private void onFreeClicked(ActionEvent event) {
        showLocalCard();
        selectedKey = strings[6];
        updateButtons();
        // invokeLater runs loadFree after the current event finishes, so the card switch and
        // restyle above are handled first.
        EventQueue.invokeLater(this::loadFree);
    }

    private void loadFree() {
        if (getFreeScripts(true).getAllEntries().isEmpty()) {
            showLoadingCard();
        } else {
            // A non-empty free list shows the card under strings[34].
            showPremiumCard();
        }
    }

    private void styleLocalButton(ButtonWidget button) {
        button.setContentAreaFilled(true);
        button.setBorderPainted(true);
        button.setPreferredSize(new Dimension(SIDEBAR_BOUNDS.orElse(new Rectangle()).width,
            48));
        // First slot at y 0.
        button.setBounds(0, 0, SIDEBAR_BOUNDS.orElse(new Rectangle()).width, 49);
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
        button.addActionListener(this::onLocalClicked);
    }

    private void onLocalClicked(ActionEvent event) {
        showLocalCard();
        selectedKey = strings[7];
        updateButtons();
        EventQueue.invokeLater(this::loadLocal);
    }

    private void loadLocal() {
        if (getLocalScripts(true).getAllEntries().isEmpty()) {
            showLoadingCard();
        } else {
            showPremiumScripts();
        }
    }

    private void styleReloadButton(ButtonWidget button) {
        button.setContentAreaFilled(true);
        button.setBorderPainted(true);
        button.setPreferredSize(new Dimension(SIDEBAR_BOUNDS.orElse(new Rectangle()).width,
            48));
        // Fifth slot at y 192; 192+48 = 240, the sidebar's full height.
        button.setBounds(0, 192, SIDEBAR_BOUNDS.orElse(new Rectangle()).width, 48);
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
        button.addActionListener(this::onReloadClicked);
    }

    /**
     * Reload leaves selectedKey and the button styles unchanged, so after refreshing it returns to
     * the category shown before.
     */
    private void onReloadClicked(ActionEvent event) {
        showLocalCard();
        new Thread(this::reloadAll).start();
    }

    /**
     * Refreshes all four lists in turn and then shows the card named by selectedKey. The local
     * refresh reuses LocalLoader's last loaded contents.
     */
    private void reloadAll() {
        getLocalScripts(true);   // refresh local
        getFreeScripts(true);
        getPremiumScripts(true);
        getAllScripts(true);
        CardLayout cl = (CardLayout) listPanel.getLayout();
        cl.show(listPanel, selectedKey);
    }

    /**
     * These instance helpers ignore their theme argument, which only lets them fit ifPresent on a
     * background group; each acts on the button named in its body, not the one in its name.
     */
    private void styleAccountHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        accountButton.ifPresent(ScriptPopup::setAccountHighlight);
    }

    private static void setAccountHighlight(ButtonWidget button) {
        // Applies the foreground highlight used for the selected button's text.
        button.highlightForeground(org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT_HIGHLIGHT.getColorGroup());
    }

    private void resetAccountHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        accountButton.ifPresent(ScriptPopup::resetAccountButton);
    }

    private static void resetAccountButton(ButtonWidget button) {
        // Applies the background highlight used for the selected button.
        button.highlightBackground(org.branovio._0._1._2._0.ThemeColor.POPUP_HIGHLIGHT.getColorGroup());
    }

    private void styleLocalHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        premiumButton.ifPresent(ScriptPopup::setPremiumHighlight);
    }

    private static void setPremiumHighlight(ButtonWidget button) {
        button.highlightForeground(org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT_HIGHLIGHT.getColorGroup());
    }

    private void resetFreeHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        premiumButton.ifPresent(ScriptPopup::resetPremiumButton);
    }

    private static void resetPremiumButton(ButtonWidget button) {
        button.highlightBackground(org.branovio._0._1._2._0.ThemeColor.POPUP_HIGHLIGHT.getColorGroup());
    }

    private void resetLocalHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        localButton.ifPresent(ScriptPopup::setLocalHighlight);
    }

    private static void setLocalHighlight(ButtonWidget button) {
        button.highlightBackground(org.branovio._0._1._2._0.ThemeColor.POPUP_HIGHLIGHT.getColorGroup());
    }

    private void styleFreeHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        localButton.ifPresent(ScriptPopup::setFreeHighlight);
    }

    private static void setFreeHighlight(ButtonWidget button) {
        button.highlightForeground(org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT_HIGHLIGHT.getColorGroup());
    }

    private void styleBottomHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        freeButton.ifPresent(ScriptPopup::setBottomHighlight);
    }

    private static void setBottomHighlight(ButtonWidget button) {
        button.highlightBackground(org.branovio._0._1._2._0.ThemeColor.POPUP_HIGHLIGHT.getColorGroup());
    }

    private void resetBottomHighlight(org.branovio._0._2._0._0._1.ColorGroup theme) {
        freeButton.ifPresent(ScriptPopup::resetFreeButton);
    }

    private static void resetFreeButton(ButtonWidget button) {
        button.highlightForeground(org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT_HIGHLIGHT.getColorGroup());
    }

    /**
     * The theme argument is ignored; the button is always reset to the normal POPUP and POPUP_TEXT
     * colours.
     */
    private static void styleButton(Optional<ButtonWidget> buttonOpt, org.branovio._0._2._0._0._1.ColorGroup theme) {
        buttonOpt.ifPresent(ScriptPopup::styleButtonNormal);
    }

    private static void styleButtonNormal(ButtonWidget button) {
        button.highlightBackground(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        button.highlightForeground(org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
    }

    // ===== Loaders / threads =====
    private void loadAllScripts() {
        // Each loader below runs on its own thread from getListPanel and adds its list to
        // listPanel as a card under a fixed key.
        listPanel.add(getAllScripts(false), strings[23]);
    }

    private void loadPremiumScripts() {
        listPanel.add(getPremiumScripts(false), strings[9]);
    }

    private void loadFreeScripts() {
        listPanel.add(getFreeScripts(false), strings[15]);
    }

    // ===== Start button =====
    private static void onStartClicked(ActionEvent event) {
        // The checks run in order: a script must be selected, the tab count must not exceed the
        // maximum, an active instance must exist and no script may be running there; any failed
        // check returns without starting.
        if (selectedScript == null) return;
        // Only a count strictly above the maximum stops here: with a maximum of 5, a count of 5
        // proceeds and 6 stops. On stop it logs and hands the header's current status back to
        // setAccount with true.
        if (TabManager.getTabCount() > TabManager.getMaxTabCount()) {
            MethodProvider.logInfo(strings[20]);
            org.branovio._0._1.MainFrame.getInstance().get().getHeaderOptional().get().setAccount(
                org.branovio._0._1.MainFrame.getInstance().get().getHeaderOptional().get().getStatus(), true);
            return;
        }

        Instance instance = org.branovio._0._1.MainFrame.getActiveInstance();
        if (instance == null) {
            Logger.log(MethodProvider.LogType.WARN, NO_GAME_WARNING);
            return;
        }

        ScriptManager manager = instance.getScriptManager();
        if (manager.isRunning()) {
            Logger.log(MethodProvider.LogType.WARN, SCRIPT_RUNNING_WARNING);
            return;
        }

        TaskSettings selectedEntry = (TaskSettings) scriptBox.getSelectedItem();
        // The first entry, EMPTY_ENTRY, is passed on as a null account; any other entry is passed
        // on as is.
        instance.getScriptManager()._setAccount(!EMPTY_ENTRY.equals(selectedEntry) ? selectedEntry : null);

        org.branovio._0._1._3._3.TabStatus accountStatus =
            org.branovio._0._1.MainFrame.getInstance().get().getHeaderOptional().get().getStatus();
        // Only a null selection shows strings[21]; choosing the first entry shows EMPTY_ENTRY's
        // own name.
        accountStatus.setText(selectedEntry == null ? strings[21] : selectedEntry.getName());

        // The usage event is recorded before the script starts, so it is logged even if start
        // throws.
        org.branovio.core._4.UsageEvents._0_6(org.branovio.core._4.UsageEvent.START_SCRIPT_EVENT, selectedScript.getName());
        instance.getScriptManager().start(selectedScript.getScriptClass());

        if (selectedScript.getName() != null) {
            // sendStartEvent reads the static selectedScript on its own thread, so it reports
            // whatever is selected when it runs.
            new Thread(ScriptPopup::sendStartEvent).start();
        }
        // The popup is hidden through MainFrame's stored instance, if one is set.
        org.branovio._0._1.MainFrame.scriptPopup.ifPresent(ScriptPopup::hideScriptPopup);
    }

    private static void hideScriptPopup(ScriptPopup popup) {
        popup.setVisible(false);
    }

    /**
     * Builds a URL from table fragments, the member id, the script name and the Base64 of the
     * description bytes in the platform default charset, each URL-encoded. Opening the stream
     * sends the request, and any exception is swallowed, so a failed request has no visible
     * effect.
     */
    private static void sendStartEvent() {
        try {
            new URL(strings[32] + URLEncoder.encode(Integer.toString(TabManager.getMemberId()), strings[30])
                + strings[33] + URLEncoder.encode(selectedScript.getName(), strings[29])
                + strings[31]
                + URLEncoder.encode(Base64.getEncoder().encodeToString(selectedScript.getDescription().getBytes()), strings[28]))
                .openStream();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Binds the popup's vertical scroll bar background to the given colour group.
     */
    private static void styleScrollBar(Component popup, org.branovio._0._2._0._0._1.ColorGroup theme) {
        theme.bind(
            new org.branovio._0._2._0._0._1.ColorBinding(((JScrollPane) popup).getVerticalScrollBar(),
                org.branovio._0._2._0._0._1.ColorPart.BACKGROUND));
    }

    /**
     * Entries with an empty alias are filtered out of the combo box; the alias must be non-null.
     */
    private static boolean isNotEmptyEntry(TaskSettings entry) {
        return !entry.getAlias().isEmpty();
    }

    /**
     * Polls without blocking every 200 ms. Only ENTRY_CREATE triggers a reload; OVERFLOW, delete
     * and modify events are consumed and ignored. The loop ends only when the key stops being
     * valid, and it assumes localList has already been built.
     */
    private void watchLocalScripts() {
        while (true) {
            WatchKey key = watchService.poll();
            if (key != null) {
                for (WatchEvent<?> event : key.pollEvents()) {
                    WatchEvent.Kind<?> kind = event.kind();
                    if (kind == StandardWatchEventKinds.OVERFLOW) {
                        continue;
                    }
                    if (kind == StandardWatchEventKinds.ENTRY_CREATE) {
                        MethodProvider.log(MethodProvider.LogType.DEBUG, strings[26]);
                        Point presentPosition = localList.getViewport().getViewPosition();
                        LocalLoader.reload();
                        localList.selectEntry(LocalLoader.getAllLocalScripts());
                        localList.getViewport().setViewPosition(presentPosition);
                    }
                }
                // Resetting the key is required to receive further events; false means the
                // directory can no longer be watched, so the thread exits.
                boolean valid = key.reset();
                if (!valid) {
                    break;
                }
            }
            try {
                // An interrupt prints its trace and the loop keeps polling.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the thread started by the constructor and attaches the list panel, built with all
     * its cards, to the main panel.
     */
    private void initListPanel() {
        getMainPanel().add(getListPanel());
    }

    public static int guard;

    /**
     * Filled once in the static initializer below; indexes into it serve as card keys, log text
     * and URL pieces throughout the class.
     */
    private static final String[] strings;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""
        };
        // Entries are decoded in order, so strings[i] always corresponds to encoded[i].
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
        // Built after the table because its name comes from strings[36]; the static init order
        // matters here.
        EMPTY_ENTRY = new TaskSettings(strings[36], "", "");
    }

    // Reverses the per-character XOR applied to the string table
    private static String decode(String s) {
        // Each character is XORed with one of five keys picked by its position modulo 5, e.g.
        // index 7 uses the case 2 key. XOR is its own inverse, so applying the same cycle again
        // restores the input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the canonical instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }
}
