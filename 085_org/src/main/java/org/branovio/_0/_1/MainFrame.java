/*
 * Builds the client's main window and keeps process-wide UI state around it. The constructor picks
 * a compact or full top bar from Boot._0k and creates the header, footer, game tab and hidden
 * window. It then sizes two inner panels, adds everything, and registers focus, move and shutdown
 * listeners. Static Optional slots hold open popups and the frame reference that getInstance
 * returns; getActiveInstance follows that frame's header to its tab's applet to look up an
 * Instance. A shared Settings object is read from and written to a JSON file by loadData and
 * saveData.
 */
package org.branovio._0._1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Optional;

import org.branovio.Boot;
import org.branovio._0._1._0.LoginDialog;
import org.branovio._0._1._0.ExtraWindow;
import org.branovio._0._1._0.AccountEditorPanel;
import org.branovio._0._1._0.HiddenWindow;
import org.branovio._0._1._0._1.LogFrame;
import org.branovio._0._1._0._4.SettingsPopup;
import org.branovio._0._1._3._0.SlideOutMenu;
import org.branovio._0._1._3._1.Footer;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ThemedFrame;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.utilities.Logger;
import org.branovio.api.utilities.Timer;
import org.branovio.core.Instance;
import org.branovio.core.InstancePool;
import org.branovio.core.Settings;

/**
 * The type Main frame.
 */
public class MainFrame extends ThemedFrame implements ClientStyle
{
    /**
     * Built once at class load through decode. Entries 0 and 1, and 5 and 6, are joined into file
     * paths; entries 2 and 3 feed the title; entries 4 and 7 are the save log messages.
     */
    private static final String[] STRINGS = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    /**
     * Public slots for popups that other code opens; empty means none is held. closeTempMenu
     * clears settingsPopup.
     */
    public static Optional<LoginDialog> iOptional = Optional.empty();
    public static Optional<AccountEditorPanel> accountEditor = Optional.empty();
    public static Optional<SettingsPopup> settingsPopup = Optional.empty();
    public static Optional<org.branovio._0._1._0._0.ScriptPopup> scriptPopup = Optional.empty();
    public static Optional<org.branovio._0._1._0._3.MenuPopup> menuPopup = Optional.empty();
    public static Optional<ExtraWindow> extraWindow = Optional.empty();
    /**
     * Created eagerly when the class loads, before any MainFrame exists.
     */
    private static Optional<LogFrame> logFrame = Optional.of(new LogFrame());
    /**
     * Set by the constructor, so it refers to the most recently built frame.
     */
    private static Optional<MainFrame> instance = Optional.empty();
    /**
     * One Settings object for the life of the process; loadData fills it, saveData writes it, and
     * getDataStore hands it out.
     */
    private static Settings dataStore = new Settings();
    public static boolean _0b_3;

    /**
     * The Panel optional.
     */
    final Optional<PanelWidget> panelOptional;

    /**
     * The slide-out menu.
     */
    Optional<SlideOutMenu> slideOutMenu = Optional.empty();

    /**
     * The Header optional.
     */
    final Optional<org.branovio._0._1._3._3.Header> headerOptional;

    /**
     * The Footer optional.
     */
    final Optional<Footer> footerOptional;

    /**
     * The hidden window.
     */
    final Optional<HiddenWindow> hiddenWindow;

    /**
     * The side window.
     */
    Optional<org.branovio._0._1._3._0._0.SideWindow> sideWindow = Optional.empty();

    /**
     * The game tab.
     */
    final Optional<org.branovio._0._1._1.GameTab> gameTab;

    /**
     * The Top panel.
     */
    final PanelWidget topPanel;

    private final PanelWidget contentPanel;
    /**
     * Created in the constructor; onShutdown reads its elapsed time.
     */
    private Timer timer;

    /**
     * Instantiates a new Main frame.
     */
    public MainFrame()
    {
        super(org.branovio._0._1._2._0.ThemeColor.FRAME.getColorGroup());
        // Assigned before any child is built, so getInstance() already returns this frame while
        // the components below are constructed.
        instance = Optional.of(this);

        // A missing client name falls back to entry 2 and a missing version to an empty string.
        setTitle(String.format(STRINGS[3], CLIENT_NAME.orElse(STRINGS[2]), CLIENT_VERSION.orElse("")));
        setSize(Layout.windowSize);
        setPreferredSize(Layout.windowSize);
        WINDOW_ICON.getImage().ifPresent(this::setIcons);
        // In the Boot._0k mode only the panel is created; the other mode also adds the extra components
        if (Boot._0k) {
            panelOptional = Optional.of(new org.branovio._0._1._3._2.CompactTopBar(TOP_BAR_BOUNDS, Optional.of(this)));
        } else {
            panelOptional = Optional.of(new org.branovio._0._1._3._2.TopBar(TOP_BAR_BOUNDS, Optional.of(this)));
            slideOutMenu = Optional.of(new SlideOutMenu(this));
            sideWindow = Optional.of(new org.branovio._0._1._3._0._0.SideWindow());
        }
        headerOptional = Optional.of(new org.branovio._0._1._3._3.Header(Optional.of(this)));
        footerOptional = Optional.of(new Footer(this));
        gameTab = Optional.of(new org.branovio._0._1._1.GameTab());
        hiddenWindow = Optional.of(new HiddenWindow(this));
        timer = new Timer();
        setLayout(new org._1._0.VerticalGapLayout());
        topPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.FRAME.getColorGroup());
        contentPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.FRAME.getColorGroup());
        // Needs the header assigned and the size from setSize, so it runs here, before any child
        // is added.
        layoutPanels();
        panelOptional.ifPresent(topPanel::add);
        // Empty in the Boot._0k mode, so nothing is added there.
        slideOutMenu.ifPresent(topPanel::add);
        // The side window is made visible on its own rather than added to the top panel.
        sideWindow.ifPresent(MainFrame::show);
        headerOptional.ifPresent(topPanel::add);
        add(topPanel);
        add(contentPanel);
        footerOptional.ifPresent(this::add);
        org.branovio.core._4.UsageEvents._0_3();
        // The hook runs onShutdown whenever the JVM exits, including through exit().
        Runtime.getRuntime().addShutdownHook(new Thread(this::onShutdown));
        addWindowFocusListener(new WindowFocusHandler(this));
        addComponentListener(new ComponentMoveListener(this));

        // pack resizes the frame to the preferred sizes, including Layout.windowSize set above.
        pack();
    }


    public static Settings getDataStore()
    {
        return dataStore;
    }

    /**
     * Gets active instance.
     *
     * @return the active instance
     */
    public static Instance getActiveInstance()
    {
        // The holder stays unset unless the frame, header, status, tab and applet are all present.
        org.branovio.core._8.ValueHolder<Instance> inst = new org.branovio.core._8.ValueHolder<>();
        getInstance().flatMap(MainFrame::getHeaderOptional).ifPresent(header -> fillInstance(inst, header));
        return inst.get();
    }

    /**
     * Gets the log frame.
     *
     * @return the log frame
     */
    public static Optional<LogFrame> getLogFrame()
    {
        return logFrame;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static Optional<MainFrame> getInstance()
    {
        return instance;
    }

    /**
     * Exit.
     */
    public static void exit()
    {
        System.exit(0);
    }

    /**
     * Closes the settings popup and forgets it; hiding it calls back here with nothing left to close.
     */
    public static void closeTempMenu()
    {
        Optional<SettingsPopup> popup = settingsPopup;
        settingsPopup = Optional.empty();
        popup.ifPresent(window -> window.setVisible(false));
    }

    /**
     * Load data.
     */
    public static void loadData()
    {
        var path = System.getProperty(STRINGS[0]) + STRINGS[1];
        var file = new File(path);
        // A missing file leaves dataStore unchanged. Read and parse errors are printed here and
        // not thrown.
        if (file.exists()) {
            try {
                String content = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                org.json.JSONObject obj = new org.json.JSONObject(content);
                dataStore.loadFrom(obj);
            } catch (IOException | org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Save data.
     */
    public static void saveData()
    {
        Logger.log(MethodProvider.LogType.INFO, STRINGS[4]);
        // The path is built the same way as in loadData, from a system property plus a suffix.
        var path = System.getProperty(STRINGS[5]) + STRINGS[6];
        try {
            org.json.JSONObject json = dataStore.toState();
            OutputStream outputStream = new FileOutputStream(path);
            Writer writer = new BufferedWriter(new OutputStreamWriter(outputStream));
            writer.write(json.toString());
            writer.flush();
            // Closing after the flush releases the file. On IOException the error is logged and
            // the success message is skipped.
            writer.close();
            Logger.log(MethodProvider.LogType.INFO, STRINGS[7]);
        } catch (IOException e) {
            Logger.error("", e);
        }
    }

    private void setIcons(final Image icon)
    {
        var icons = new ArrayList<Image>();
        // Five square sizes from 16 to 128 are offered, and the platform picks one per context.
        icons.add(icon.getScaledInstance(16, 16, 0));
        icons.add(icon.getScaledInstance(24, 24, 0));
        icons.add(icon.getScaledInstance(32, 32, 0));
        icons.add(icon.getScaledInstance(64, 64, 0));
        icons.add(icon.getScaledInstance(128, 128, 0));
        setIconImages(icons);
    }

    private void layoutPanels()
    {
        // The top panel is as tall as the header's bottom edge; for example, a header at y 40 with
        // height 30 gives 70.
        topPanel.setPreferredSize(new Dimension(getWidth(), headerOptional.get().getY() + headerOptional.get().getHeight()));
        topPanel.setLayout(new org._1._0.VerticalGapLayout());
        // The content panel takes the frame height left after the top panel's bottom edge and the
        // footer. For example, 700 − 70 − 30 gives 600.
        contentPanel.setPreferredSize(new Dimension(getWidth(), getHeight() - (topPanel.getY() + topPanel.getHeight() + Layout.footerHeight)));
        contentPanel.setLayout(new BorderLayout());
    }

    /**
     * Gets content panel.
     *
     * @return the content panel
     */
    public PanelWidget getContentPanel()
    {
        return contentPanel;
    }

    /**
     * Gets the hidden window.
     *
     * @return the hidden window
     */
    public Optional<HiddenWindow> getHiddenWindow()
    {
        return hiddenWindow;
    }

    /**
     * Gets the side window.
     *
     * @return the side window
     */
    public Optional<org.branovio._0._1._3._0._0.SideWindow> getSideWindow()
    {
        return sideWindow;
    }

    /**
     * Gets header optional.
     *
     * @return the header optional
     */
    public Optional<org.branovio._0._1._3._3.Header> getHeaderOptional()
    {
        return headerOptional;
    }

    /**
     * Gets panel optional.
     *
     * @return the panel optional
     */
    public Optional<PanelWidget> getPanelOptional()
    {
        return panelOptional;
    }

    /**
     * Gets the slide-out menu.
     *
     * @return the slide-out menu
     */
    public Optional<SlideOutMenu> getSlideOutMenu()
    {
        return slideOutMenu;
    }

    private static void fillInstance(org.branovio.core._8.ValueHolder<Instance> inst, org.branovio._0._1._3._3.Header header)
    {
        org.branovio._0._1._3._3.TabStatus status = header.getStatus();
        if (status == null) {
            return;
        }
        org.branovio._0._1._1.GameTab tab = status.getTab();
        if (tab == null) {
            return;
        }
        // InstancePool is keyed by the applet's hashCode. A null status, tab or applet returns
        // early and leaves the holder unset.
        if (tab.getApplet() != null) {
            inst.set(InstancePool.get(header.getStatus().getTab().getApplet().hashCode()));
        }
    }

    private static void show(org.branovio._0._1._3._0._0.SideWindow panel)
    {
        panel.setVisible(true);
    }

    private void onShutdown()
    {
        // The cast to int applies before the division. For example, an elapsed value of 90500 is
        // reported as 90.
        org.branovio.core._4.UsageEvents._0_4(org.branovio.core._4.UsageEvent.QUIT_EVENT, (int) timer.elapsed() / 1000);
    }

    // Decodes an XOR-masked string
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles through five values by character position. For example, index 7 gives
            // 7 % 5 = 2 and key 92. Because XOR undoes itself, running decode twice returns the
            // input, and intern returns the pooled copy of the result.
            switch (i % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
