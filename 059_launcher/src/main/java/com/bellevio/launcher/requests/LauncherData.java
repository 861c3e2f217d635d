/*
 * Posts one JSON object, holding the message under the single key "content", to the address in the
 * launcher.webhook system property. Failures are only printed to standard error and never thrown,
 * so a caller goes on whether or not the message arrives.
 */
package com.bellevio.launcher.requests;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;

/**
 * Posts launcher messages to a chat webhook. The webhook is the setting (system property)
 * launcher.webhook; without it nothing is sent.
 */
public class LauncherData
{
	@SuppressWarnings("unchecked")
	public static void sendMessage(String message)
	{
		String webhook = System.getProperty("launcher.webhook");
		// When the property is unset or empty, no connection is opened at all.
		if (webhook == null || webhook.isEmpty())
			return;
		JSONObject body = new JSONObject();
		body.put("content", message);
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(webhook).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
			}
			// Reading the response code waits for the server's reply, so this is where a rejected
			// request shows up. Codes of 300 and above are only logged and not retried.
			if (connection.getResponseCode() >= 300)
				System.err.println("Message not sent: HTTP " + connection.getResponseCode());
			connection.disconnect();
		}
		catch (IOException e)
		{
			System.err.println("Message not sent: " + e);
		}
	}
}
