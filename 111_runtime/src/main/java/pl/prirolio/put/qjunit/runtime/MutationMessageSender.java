package pl.prirolio.put.qjunit.runtime;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.eclipse.jdt.internal.junit.runner.MessageSender;

/**
 * The channel of the mutation results to the IDE's view: a line a message, over a socket to the
 * loopback port that the launch names in the qjunit.port property (-Dqjunit.port=${qjunit_port}).
 */
public class MutationMessageSender implements MessageSender {
	public static final String PORT = "qjunit.port";

	private final PrintWriter out;

	public MutationMessageSender(int port) {
		try {
			out = new PrintWriter(new OutputStreamWriter(new Socket(InetAddress.getLoopbackAddress(), port).getOutputStream(),
					StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public void flush() {
		out.flush();
	}
}
