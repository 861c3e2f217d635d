package org.branovio._0._1._2._0;

import java.io.File;
import java.util.Optional;

/**
 * Where the default theme lies: the file that the system property "theme.file" names; the client's own default
 * theme is not in the fragment.
 */
public class DefaultTheme {

    public Optional<File> getFile() {
        return Optional.ofNullable(System.getProperty("theme.file")).map(File::new);
    }
}
