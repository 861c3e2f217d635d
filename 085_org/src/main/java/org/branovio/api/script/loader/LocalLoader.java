/*
 * Keeps one shared list of scripts found in local jars. A reload clears it, lists the folder's jar
 * files, and asks a JarClassLoader in each jar for the class that carries ScriptManifest and
 * extends AbstractScript, then wraps any class found.
 */
package org.branovio.api.script.loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.branovio._0._1._0._0.ScriptWrapper;
import org.branovio.api.script.AbstractScript;
import org.branovio.api.script.ScriptManifest;

/**
 * The scripts in the local scripts folder ({@code -Dscripts.dir=}, else ~/scripts): one per jar, its class that
 * carries a {@link ScriptManifest}.
 */
public class LocalLoader {

    private static final List<ScriptWrapper> localScripts = new ArrayList<>();

    public static synchronized void reload() {
        localScripts.clear();
        File[] jars = new File(System.getProperty("scripts.dir", System.getProperty("user.home") + File.separator + "scripts"))
                .listFiles((dir, name) -> name.endsWith(".jar"));
        // listFiles gives null when the folder is missing or unreadable, so the list stays empty.
        if (jars == null) {
            return;
        }
        for (File jar : jars) {
            try (InputStream in = new FileInputStream(jar)) {
                Class<?> main = new JarClassLoader(LocalLoader.class.getClassLoader(), in)
                        .loadClassWithManifest(ScriptManifest.class, AbstractScript.class);
                // A jar with no matching class adds nothing.
                if (main != null) {
                    localScripts.add(new ScriptWrapper(main.asSubclass(AbstractScript.class)));
                }
            } catch (IOException e) {
                // Only read failures are caught here: such a jar is skipped after its trace is
                // printed, and the remaining jars still load.
                e.printStackTrace();
            }
        }
    }

    public static synchronized List<ScriptWrapper> getAllLocalScripts() {
        // Returns a copy taken under the lock, so a later reload cannot clear what the caller
        // holds.
        return new ArrayList<>(localScripts);
    }
}
