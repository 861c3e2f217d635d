/*
 * Reads and writes Properties files through a temporary file, with a .bak fallback for reads.
 * Writes can either hold the old file as .bak until the new one is in place or simply replace it.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

// Shared helpers for loading and storing properties files.
final class PropStore {
    private PropStore() {}

    // Load p from path; on failure fall back to the path+".bak" copy.
    // failMsg is printed when the primary file could not be read. Returns
    // true if p was loaded from the primary file or, failing that, the backup.
    static boolean loadWithBackup(Properties p, String path, String failMsg) {
        // Entries read before a failure stay in p, and the backup's entries are then loaded on top
        // of them.
        try (FileInputStream in = new FileInputStream(path)) {
            p.load(in);
            return true;
        } catch (IOException e) {
            System.out.println(failMsg);
        }
        try (FileInputStream in = new FileInputStream(path + ".bak")) {
            p.load(in);
            System.out.println("Loaded from backup");
            return true;
        } catch (IOException e) {
            System.out.println("Backup also failed");
            return false;
        }
    }

    // Write p to path via a temporary file, keeping the previous file as a
    // .bak copy until the rename succeeds. errMsg is reported through SetMsg
    // on failure.
    static void storeAtomically(Properties p, String path, String header, String errMsg) {
        try {
            File tempFile = new File(path + ".tmp");
            // The temp file is closed before any rename, so a write error leaves the existing file
            // and any .bak untouched.
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                p.store(out, header);
            }
            File finalFile = new File(path);
            File backupFile = new File(path + ".bak");
            if (finalFile.exists()) { finalFile.renameTo(backupFile); }
            // If the temp rename fails, the old file is moved back from .bak and the thrown
            // IOException routes the failure to SetMsg.
            if (!tempFile.renameTo(finalFile)) {
                if (backupFile.exists()) { backupFile.renameTo(finalFile); }
                throw new IOException("Rename failed");
            }
            // The .bak is removed only after the new file is in place.
            if (backupFile.exists()) { backupFile.delete(); }
        } catch (IOException e) {
            Sui.SetMsg(errMsg, "E", "E");
        }
    }

    // Write p to path via a temporary file, replacing any existing file at
    // that path (the previous file is deleted, not backed up). Returns true
    // if the store succeeded.
    static boolean storeReplacing(Properties p, String path, String header) {
        try {
            File tempFile = new File(path + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                p.store(out, header);
            }
            File finalFile = new File(path);
            if (finalFile.exists()) { finalFile.delete(); }
            // False is returned when opening or writing the temporary file throws an
            // IOException, or when the temporary file cannot be renamed onto the path.
            return tempFile.renameTo(finalFile);
        } catch (IOException e) {
            return false;
        }
    }
}
