/*
 * Builds a popup menu of saved profiles, each holding URL, driver and user settings, kept in the
 * prof.pro properties file under the home path that Sui supplies. The constructor loads that file
 * into one static Properties table. ShowProfProp rebuilds the menu from the numbered PROFNAME.n
 * keys, and picking an item pushes that profile's driver, user, URL and password into Sui. Save
 * and Delete edit the shared table in memory only. StoreProfProp then renumbers the names, writes
 * the file and clears the table, so a constructor must run again before the table holds data.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class ProfProp extends JPopupMenu {
// Sui Profile and Property section
    private static final long serialVersionUID = 1L;
    private final javax.swing.ImageIcon saveI = new javax.swing.ImageIcon();
    private final javax.swing.ImageIcon delI = new javax.swing.ImageIcon();

    /**
     * Shared by every instance and by the static StoreProfProp; each constructor call replaces it
     * with a fresh table loaded from disk.
     */
    private static Properties ProfProp = null;
    /**
     * Counts PROFNAME entries during a save so that a new name gets the next free index.
     */
    private int PropRows;
    private static String SuiHome = null;
    /**
     * Name of the profile last picked from the menu, empty until one is picked; OSelProf keeps the
     * previous pick.
     */
    private static String SelProf = null;
    private static String OSelProf = null;

    ProfProp() {
        super();
        ProfProp = new Properties();
        SuiHome = Sui.GetSuiHome();
        SelProf = "";
        OSelProf = "";
        String PropFile = SuiHome + "prof.pro";
        try {
            FileInputStream FProfI = new FileInputStream(PropFile);
            ProfProp.load(FProfI);
            FProfI.close();
        } catch (IOException e) {
            // A missing or unreadable file leaves the table empty, so the menu shows only the
            // separator, Save and Delete.
            System.out.println("Hmm, Mall Property file not OK");
        }
    }

    void ShowProfProp() {
        PropRows = 0;
        this.removeAll();
        String[] PropName = new String[100];
        JMenuItem[] pr = new JMenuItem[100];
        String t2;
        int i, j;
        j = 0;
        // Scans PROFNAME.1 to PROFNAME.100 and skips gaps, so names are packed into PropName in
        // index order; keys 1 and 3 fill PropName[0] and PropName[1].
        for (i = 1; i <= 100; i++) {
            t2 = GetProfProp("PROFNAME." + i, "");
            if (!(Objects.requireNonNull(t2)).equals("")) {
                PropName[j] = t2;
                j++;
            }
        }

        for (i = 0; i < j; i++) {
            pr[i] = new JMenuItem(PropName[i]);
            this.add(pr[i]);
            // Each listener takes the profile name from the clicked item's label, so the same
            // lambda body serves every item.
            pr[i].addActionListener(e -> {
                JMenuItem menuItem=(JMenuItem)e.getSource();
                OSelProf = SelProf;
                Sui.PutTmpProp2(OSelProf + ".PW", Sui.GetPw());
                SelProf = menuItem.getLabel();
                Sui.SetDriverText(GetProfProp(SelProf + ".DRIVER", ""));
                Sui.setUserid("");
                Sui.setUserid(GetProfProp(SelProf + ".USER", ""));

                String xurl = GetProfProp(SelProf + ".URL", "");
                Sui.SetUrlText(xurl);
                String xuid = Sui.GetUid();
                // The password is looked up under SUI.PW.<uid>.<url>, using the user id Sui holds
                // after setUserid and passing the current password as the default.
                Sui.setPw(Sui.GetTmpProp("SUI.PW." + xuid+ "." + xurl, Sui.GetPw()));
            });
        }


    JSeparator js = new JSeparator();
    JMenuItem Save = new JMenuItem("Save profile",saveI);
    JMenuItem Del = new JMenuItem("Delete profile",delI);
    this.add(js);
    this.add(Save);
    this.add(Del);


        //save
    Save.addActionListener(e -> {
        // The dialog is prefilled with the current profile name; Cancel returns null and nothing
        // is saved.
        String response = JOptionPane.showInputDialog("Save profile", SelProf);
        if (response != null) {
            PutProfProp(response + ".URL", Sui.Geturl());
            PutProfProp(response + ".DRIVER", Sui.GetDriv());
            PutProfProp(response + ".USER", Sui.GetUid());
            // The password goes through Sui.PutTmpProp2 rather than this table, so StoreProfProp
            // never writes it to prof.pro.
            Sui.PutTmpProp2(response + ".PW", Sui.GetPw());
            // add new key
            boolean found = false;
            PropRows = 0;
            // Counts consecutive PROFNAME keys from 1 up to the first empty one and notes whether
            // the name exists; with PROFNAME.1 and .2 set and a new name, PropRows ends at 2 and
            // the name is added as PROFNAME.3.
            for (int j1 = 1; !GetProfProp("PROFNAME." + j1, "").equals(""); j1++) {
                PropRows++;
                if (GetProfProp("PROFNAME." + j1, "").equals(response)) {
                    found = true;
                }
            }
            for (int j2 = 1; j2 <= 100; j2++) {
                if (GetProfProp("PROFNAME." + j2, "").equals(response)) {
                    found = true;
                }
            }
            if (!found) {
                PropRows++;
                PutProfProp("PROFNAME." + PropRows, response);
            }
        }
    });

        //drop Profile
    Del.addActionListener(e -> {
        // Nothing happens when no profile has been picked yet.
        if (!SelProf.equals("") && JOptionPane.showConfirmDialog(null, "Confirm delete of "
                + SelProf, "Message: Confirm delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            // Only the in-memory table changes, and SelProf still holds the deleted name
            // afterwards.
            ProfProp.remove(SelProf + ".URL");
            ProfProp.remove(SelProf + ".DRIVER");
            ProfProp.remove(SelProf + ".USER");
            // remove the profile's name entries
            for (int i1 = 1; i1 < 100; i1++) {
                if (GetProfProp("PROFNAME." + i1, "").equals(SelProf)) {
                    ProfProp.remove("PROFNAME." + i1);
                }
            }
        }
    });

    }

    /**
     * Relies on the constructor having set SuiHome and loaded ProfProp.
     */
    static void StoreProfProp() {
        try {
            File tempFile = new File(SuiHome + "prof.pro.tmp");
            FileOutputStream FProp = new FileOutputStream(tempFile);
            String key;
            int i, j, k;
            String[] keyx = new String[100];
            j = -1;
            // Collects the non-empty names from PROFNAME.1 to 99 in order, removes those keys,
            // then rewrites them as 1..n; names at 2 and 5 become PROFNAME.1 and PROFNAME.2.
            for (i = 1; i < 100; i++) {
                key = GetProfProp("PROFNAME." + i, "");
                if (!(Objects.requireNonNull(key)).equals("")) {
                    j++;
                    keyx[j] = key;
                }
            }
            // delete old  keys
            for (i = 1; i < 100; i++) {
                if (!(Objects.requireNonNull(GetProfProp("PROFNAME." + i, "")).equals(""))) {
                    ProfProp.remove("PROFNAME." + i);
                }
            }
            // renumber profile names without gaps
            k = 1;
            for (i = 0; i <= j; i++) {
                PutProfProp("PROFNAME." + k, keyx[i]);
                k++;
            }

            // save in Temp File
            ProfProp.store(FProp, "Sui  File");
            FProp.close();

            // now rename Temp to Final
            File finalFile = new File(SuiHome + "prof.pro");
            if (finalFile.exists()) {
                finalFile.delete();
            }
            // After the rename the table is cleared, so lookups return their defaults until a
            // constructor reloads the file.
            tempFile.renameTo(finalFile);
            // reset program variable
            ProfProp.clear();
        } catch (IOException e) {
            Sui.SetMsg("Store of Sui Profile Property file failed", "E", "E");
        }
    }

    /**
     * Returns Def when the key is absent; if the table itself is null, the caught exception makes
     * the result null.
     */
    private static String GetProfProp(String Key, String Def) {
        String r = null;
        try {
            r = ProfProp.getProperty(Key, Def);
        } catch (NullPointerException x) {
            return null;
        }
        if (r == null) return Def;
        return r;
    }


    /**
     * Writes only to the shared table; nothing reaches disk until StoreProfProp runs.
     */
    private static void PutProfProp(String Key, String Value) {
        ProfProp.put(Key, Value);
    }
}
