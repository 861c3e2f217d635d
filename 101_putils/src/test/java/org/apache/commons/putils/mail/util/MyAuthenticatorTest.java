/*
 * Checks that a mail Session with SMTP authentication on gets back the user name and password
 * given to MyAuthenticator when it asks for credentials.
 */
package org.apache.commons.putils.mail.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import javax.mail.PasswordAuthentication;
import javax.mail.Session;

import org.junit.jupiter.api.Test;

class MyAuthenticatorTest {

	@Test
	void smtpSessionAnswersWithTheGivenCredentials() {
		Properties props = new Properties();
		props.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(props, new MyAuthenticator("ann", "x1"));
		// Null address, prompt and default user suffice, since only the authenticator's answer is
		// checked.
		PasswordAuthentication auth = session.requestPasswordAuthentication(null, 25, "smtp", null, null);
		assertEquals("ann", auth.getUserName());
		assertEquals("x1", auth.getPassword());
	}
}
