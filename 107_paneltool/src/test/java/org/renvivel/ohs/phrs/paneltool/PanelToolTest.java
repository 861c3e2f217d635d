package org.renvivel.ohs.phrs.paneltool;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.renvivel.ohs.core.dbb.server.DbbSession;

/** Runs against MariaDB on 127.0.0.1:3306 (user test), in the database the shipped config names. */
class PanelToolTest {

    static final String URL = "jdbc:mariadb://127.0.0.1:3306/";

    @BeforeEach
    void database() throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "test", "test"); Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS paneltool");
            s.execute("CREATE DATABASE paneltool");
            s.execute("USE paneltool");
            try (InputStream schema = PanelTool.class.getResourceAsStream("/sql/paneltool.sql")) {
                for (String sql : new String(schema.readAllBytes(), StandardCharsets.UTF_8).replaceAll("--.*", "").split(";")) {
                    if (!sql.isBlank()) s.execute(sql);
                }
            }
            s.execute("INSERT INTO programmes VALUES (1,'0101','Comets',0),(2,'0102','Dust',0),(3,'0103','Guaranteed',1),"
                + "(4,'0104','Late',0),(5,'0105','Large',4)");
            s.execute("INSERT INTO obs_runs (id,prog_id,run_code,period,panel,subpanel,telescope,obs_mode,time,grade,sigma,rank) VALUES"
                + " (10,1,'085.0101(A)',85,'A',1,'UT1','v',30,15,5,1),"
                + " (11,2,'085.0102(A)',85,'A',1,'UT1','v',25,20,5,2),"
                + " (12,3,'085.0103(A)',85,'A',1,'UT1','s',40,30,5,3),"
                + " (13,4,'085.0104(A)',85,'A',1,'UT1','v',20,-1,0,-1),"
                + " (14,5,'085.0105(A)',85,'A',1,'UT1','v',10,-1,0,-1),"
                + " (15,1,'085.0101(B)',85,'B',1,'UT2','v',10,15,5,1)");
            s.execute("INSERT INTO cutoff_values VALUES ('A',1,'UT1',5)");
        }
    }

    static int[] ranks(long... ids) throws Exception {
        int[] ranks = new int[ids.length];
        try (Connection c = DriverManager.getConnection(URL + "paneltool", "test", "test"); Statement s = c.createStatement()) {
            for (int i = 0; i < ids.length; i++) {
                ResultSet r = s.executeQuery("SELECT rank FROM obs_runs WHERE id = " + ids[i]);
                r.next();
                ranks[i] = r.getInt(1);
            }
        }
        return ranks;
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container k) found.addAll(all(k, type));
        }
        return found;
    }

    static void click(Container root, String text) {
        all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick();
    }

    static Object[] column(JTable table, int column) {
        Object[] values = new Object[table.getRowCount()];
        for (int i = 0; i < values.length; i++) values[i] = table.getValueAt(i, column);
        return values;
    }

    /** Starts the tool as its main does, on panel A1, and shows the UT1 runs. */
    static PanelBrowser openPanelA1() throws Exception {
        PanelBrowser[] browser = new PanelBrowser[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) f.dispose();
            new PanelTool().runPanel(new String[] { "-panel", "a", "-subpanel", "1" });
            for (Frame f : Frame.getFrames()) if (f instanceof PanelBrowser b && b.isDisplayable()) browser[0] = b;
            click(browser[0], "Show");
        });
        return browser[0];
    }

    @Test
    void listsTheRunsOfAPanelWithSubtotalsTimeUnitsAndTheCutoffLine() throws Exception {
        PanelBrowser browser = openPanelA1();
        SwingUtilities.invokeAndWait(() -> {
            JTable table = all(browser, JTable.class).get(0);
            assertArrayEquals(new Object[] { 1, "- Cutoff -", 2, 3, -1, -1 }, column(table, 0));
            assertArrayEquals(new Object[] { "0101", null, "0102", "0103", "0104", "0105" }, column(table, PanelBrowser.PROGRAM_ID_COLUMN));
            assertArrayEquals(new Object[] { "n 3.0", null, "n 2.5", "h 4.0", "n 2.0", "n 1.0" }, column(table, PanelBrowser.TIME_COLUMN));
            assertArrayEquals(new Object[] { 3.0f, null, 5.5f, 5.9f, 7.9f, 8.9f }, column(table, PanelBrowser.SUBTOTAL_COLUMN));
            String message = all(browser, javax.swing.JLabel.class).stream().map(javax.swing.JLabel::getText)
                .filter(t -> t.startsWith("The cutoff")).findFirst().get();
            assertEquals("The cutoff line for UT1 panel A1 is set to 5 nights  - Run above the cutoff line: 0101(085.0101(A))", message);
            browser.dispose();
        });
    }

    @Test
    void gradingARunSavesItAndRanksThePanelAgain() throws Exception {
        PanelBrowser browser = openPanelA1();
        SwingUtilities.invokeAndWait(() -> {
            JTable table = all(browser, JTable.class).get(0);
            table.setRowSelectionInterval(4, 4);
            List<JTextField> fields = all(browser, JTextField.class);
            JTextField grade = fields.get(1);
            assertEquals("", grade.getText());
            grade.setText("1.0");
            click(browser, "Save");
            browser.dispose();
        });
        assertArrayEquals(new int[] { 2, 3, 4, 1, -1, 1 }, ranks(10, 11, 12, 13, 14, 15));
    }

    @Test
    void verifyListsTheRunsWithoutRank() {
        RankUpdater updater = new RankUpdater(new DbbSession());
        new PanelTool();
        assertEquals("85.0104 185.0105 ", updater.verify("A", 1, 85));
        assertEquals(5, updater.getCutoffLine("A", 1, "UT1"));
        assertEquals(-1, updater.getCutoffLine("A", 2, "UT1"));
    }

    @Test
    void aFailedQueryGivesTheConnectionBack() throws Exception {
        new PanelTool();
        try (Connection c = DriverManager.getConnection(URL + "paneltool", "test", "test"); Statement s = c.createStatement()) {
            s.execute("DROP TABLE cutoff_values");
        }
        assertEquals(-1, new RankUpdater(new DbbSession()).getCutoffLine("A", 1, "UT1"));
        assertEquals("85.0104 185.0105 ", new RankUpdater(new DbbSession()).verify("A", 1, 85));
    }

    @Test
    void aRunMovedUpWithinItsGradeTakesThePlaceOfTheOtherProgramme() throws Exception {
        try (Connection c = DriverManager.getConnection(URL + "paneltool", "test", "test"); Statement s = c.createStatement()) {
            s.execute("UPDATE obs_runs SET grade = 20 WHERE id = 12");
        }
        new PanelTool();
        RankUpdater updater = new RankUpdater(new DbbSession());
        updater.setRankUpdaterInternal(85, "A", 1, "UT1", PanelBrowser.NORM_GTO_IN);
        updater.reassignRank(12, 3, 2, 3.0f, 2.0f);
        assertArrayEquals(new int[] { 1, 3, 2 }, ranks(10, 11, 12));
        updater.startUpdateRank();
        assertArrayEquals(new int[] { 1, 3, 2 }, ranks(10, 11, 12));
    }
}
