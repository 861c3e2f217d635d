package pl.normetia.top.shell.parsing;

import java.io.InputStream;

/**
 * Makes the processor for a connection once its input stream exists.
 */
public interface ShellOutputProcessorFactory {

    ShellOutputProcessor getObject(InputStream inputStream);
}
