package info.caldenia.io;

/**
 * Gives the handler for a write.
 */
public interface OutputHandlerFactory {

	OutputHandler getOutputHandler();
}
