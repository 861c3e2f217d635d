/*
 * Gathers what is known about one intercepted call site through its setters and adders, then
 * flattens it in toString into a single line of ';'-separated fields for the IDE. List fields are
 * runs of length-prefixed items, the form MutationSession.items splits back into lists. Responses
 * are serialized at the moment addGenerated is called, so each call must come while the provider
 * holds the response being recorded. The array fields start empty, so a setter that is never
 * called yields an empty field rather than a NullPointerException.
 */
package pl.prirolio.put.qjunit.runtime;

import java.util.ArrayList;
import java.util.List;

import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProvider;

/**
 * One mutated call site: where it is, what it answered while learning, and for every generated
 * response the operator, the value, and the test's result and message.
 */
public class MutationInfo {
	private int responseType;
	private String fileName;
	private int line;
	private String signature;
	private Object[] learned = new Object[0];
	private List generators = new ArrayList();
	/**
	 * Holds serialized responses. The reader pairs entry i here with entry i of generators,
	 * results and messages, so these must stay index-aligned, and results must not be longer than
	 * the others.
	 */
	private List generated = new ArrayList();
	private String[] results = new String[0];
	private String[] messages = new String[0];
	private long[] timing = new long[0];

	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setLearned(Object[] learned) {
		this.learned = learned;
	}

	public void addGenerator(String name) {
		generators.add(name);
	}

	/**
	 * Records the provider's current response, read through the getter of its type.
	 */
	public void addGenerated(ResponseProvider rp) {
		// Stores a string, not the provider, so later changes to the provider's current response
		// do not alter what was recorded.
		generated.add(current(rp));
	}

	public String[] getGenerated() {
		return (String[]) generated.toArray(new String[generated.size()]);
	}

	public void setResults(String[] results) {
		this.results = results;
	}

	public void setMessages(String[] messages) {
		this.messages = messages;
	}

	public void setTiming(long[] timing) {
		this.timing = timing;
	}

	private static String current(ResponseProvider rp) {
		// Picks the getter by the provider's declared type; every type not listed here, objects
		// included, is read through getObject.
		switch (rp.getType()) {
		case ResponseProvider.TYPE_BOOLEAN: return ObjectSerializer.serialize(rp.getBoolean());
		case ResponseProvider.TYPE_CHAR: return ObjectSerializer.serialize(rp.getChar());
		case ResponseProvider.TYPE_BYTE: return ObjectSerializer.serialize(rp.getByte());
		case ResponseProvider.TYPE_INT: return ObjectSerializer.serialize(rp.getInt());
		case ResponseProvider.TYPE_LONG: return ObjectSerializer.serialize(rp.getLong());
		case ResponseProvider.TYPE_SHORT: return ObjectSerializer.serialize(rp.getShort());
		case ResponseProvider.TYPE_DOUBLE: return ObjectSerializer.serialize(rp.getDouble());
		case ResponseProvider.TYPE_FLOAT: return ObjectSerializer.serialize(rp.getFloat());
		default: return ObjectSerializer.serialize(rp.getObject());
		}
	}

	/**
	 * fileName;line;signature;type;learned;generators;generated;results;messages;timing, where each
	 * list is a run of items written as "length text".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// fileName and signature are written bare, so they must not contain ';', which the reader
		// splits every line on; a null is written as the text "null".
		sb.append(fileName).append(';').append(line).append(';').append(signature).append(';')
				.append(responseType).append(';');
		for (int i = 0; i < learned.length; i++)
			item(sb, ObjectSerializer.serialize(learned[i]));
		sb.append(';');
		for (int i = 0; i < generators.size(); i++)
			item(sb, (String) generators.get(i));
		sb.append(';');
		for (int i = 0; i < generated.size(); i++)
			item(sb, (String) generated.get(i));
		sb.append(';');
		for (int i = 0; i < results.length; i++)
			item(sb, results[i]);
		sb.append(';');
		for (int i = 0; i < messages.length; i++)
			item(sb, messages[i]);
		sb.append(';');
		for (int i = 0; i < timing.length; i++)
			item(sb, Long.toString(timing[i]));
		return sb.toString();
	}

	private static void item(StringBuffer sb, String text) {
		// The count lets an item hold spaces. "1 0" and "1 1" are written "3 1 03 1 1", and the
		// reader takes the 3 chars after the first space, then starts again at the next count. A
		// ';' inside an item would still split the line, because the reader splits the fields
		// first.
		sb.append(text.length()).append(' ').append(text);
	}
}
