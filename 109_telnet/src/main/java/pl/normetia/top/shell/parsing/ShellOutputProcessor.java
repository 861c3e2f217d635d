package pl.normetia.top.shell.parsing;

import java.io.InputStream;

/**
 * Reads the server's output up to a prompt and tells which prompt it was.
 */
public interface ShellOutputProcessor {

    ShellOutput read();

    void setInputStream(InputStream inputStream);

    int getReadTimeoutMillis();
}
