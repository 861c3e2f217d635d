package info.caldenia.io;

/**
 * Gives the handler for a read.
 */
public interface InputHandlerFactory {

	InputHandler getInputHandler();
}
