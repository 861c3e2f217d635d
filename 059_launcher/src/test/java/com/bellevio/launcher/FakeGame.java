package com.bellevio.launcher;

import java.nio.file.Files;
import java.nio.file.Path;

/** The "game" the launch test serves: it writes its arguments to launched.txt in its folder. */
public class FakeGame {
    public static void main(String[] args) throws Exception {
        Files.writeString(Path.of("launched.txt"), String.join("|", args));
    }
}
