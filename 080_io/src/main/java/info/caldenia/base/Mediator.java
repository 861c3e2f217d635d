package info.caldenia.base;

/**
 * Connects the tool's parts: makes the networks they work on.
 */
public interface Mediator {

	Network createNetwork();
}
