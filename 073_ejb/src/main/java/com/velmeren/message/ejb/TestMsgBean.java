/*
 * A message-driven bean that consumes a JMS queue and, through an interceptor, filters or mails
 * some text messages before they are logged. The container gives the bean its context with
 * setMessageDrivenContext and calls ejbCreate, which builds the mail session, and then sends each
 * delivery through interceptMessage before onMessage. The interceptor drops a text message whose
 * body is exactly "Bad message", mails a copy of any text that starts with "e-mail", and passes
 * everything else on unchanged. onMessage prints the text, or the whole message if it is not text,
 * and uses the stored context to roll back on JMS errors.
 */
package com.velmeren.message.ejb;

import java.util.Date;
import java.util.Properties;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJBException;
import javax.ejb.MessageDriven;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

@MessageDriven(
		activationConfig = { 
				@ActivationConfigProperty(propertyName = "destinationType",
						                  propertyValue  = "javax.jms.Queue"),
				@ActivationConfigProperty(propertyName = "destination", 
						                  propertyValue  = "/queue/Q.Test")
		},
		mappedName="/queue/Q.Test"
)
public class TestMsgBean implements javax.jms.MessageListener,
	                                MessageDrivenBean {

	private static final long serialVersionUID = -8427110879707229416L;
	// Set by the container before any delivery; onMessage needs it to call setRollbackOnly.
	private MessageDrivenContext _mdc;
	// Built once in ejbCreate and reused by every interceptMessage call that sends mail; it is
	// null until ejbCreate runs.
	private Session _mailSession;

	public TestMsgBean() {
		System.out.println("TestMsgBean created");
	}
	
	public void ejbCreate() {
		System.out.println("TestMsgBean - ejbCreate called");
		
		Properties mailProps = new Properties();
		mailProps.put("mail.smtp.host", "smtp.relay.example");
		// Setting mail.from here lets the no-argument setFrom() in interceptMessage take its
		// sender from the session.
		mailProps.put("mail.from", "TestMsgBean");
		
		_mailSession = Session.getInstance(mailProps);
	}

	/* (non-Javadoc)
*
* @see MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
*/
	public void setMessageDrivenContext(MessageDrivenContext mdc) {
		_mdc = mdc;
		System.out.println("Set MessageDrivenContext: " + mdc);
	}

	/* (non-Javadoc)
 *
 * @see MessageListener#onMessage(javax.jms.Message)
 */
	public void onMessage(Message message) {
		TextMessage msg = null;

		try {
			if ( message instanceof TextMessage ) {
				msg = (TextMessage)message;
				System.out.println("Message received: " + msg.getText());
			} else {
				System.out.println("Non-text message received: " + message);
			}
		} catch (JMSException e) {
			System.out.println("Exception caught. Rolling back");
			e.printStackTrace();
			// Only a JMSException marks the transaction for rollback; any other Throwable is just
			// printed, so that delivery completes normally.
			_mdc.setRollbackOnly();
		} catch (Throwable t) {
			System.out.println("Exception caught:");
			t.printStackTrace();
		}
	}

	/* (non-Javadoc)
 *
 * @see MessageDrivenBean#ejbRemove()
 */
	public void ejbRemove() throws EJBException {
		System.out.println("TestMsgBean - ejbRemove called");
	}
	
	@AroundInvoke
	public Object interceptMessage(InvocationContext ctx) throws Exception {
		Object[] params = ctx.getParameters();
		
		for (int i = 0; i < params.length; ++i) {
			// The cast assumes every parameter is a Message, which holds for onMessage and its
			// single argument.
			Message message = (Message)params[i];
			if (message instanceof TextMessage) {
				TextMessage msg = (TextMessage)message;
				if ("Bad message".equals(msg.getText())) {
					System.out.println("Bad message received. Cancelling onMessage invocation");
					// Returning without calling proceed means onMessage never runs for this
					// delivery.
					return null;
				} else if ((msg.getText() != null) && (msg.getText().startsWith("e-mail"))) {
					System.out.println("E-mailing message");
					try {
						MimeMessage mailMsg = new MimeMessage(_mailSession);
						
						mailMsg.setFrom();
						mailMsg.setRecipients(javax.mail.Message.RecipientType.TO, "recipient@mail.example");
						mailMsg.setSubject("TestMsgBean message intercept");
						mailMsg.setSentDate(new Date());
						mailMsg.setText("Bean intercepted message: " + msg.getText());
						
						Transport.send(mailMsg);
					} catch (MessagingException me) {
						System.out.println("Exception sending message via email");
						// A mail failure is only printed; the message still goes on to onMessage.
						me.printStackTrace();
					}
				}
			} 
		}

		// Hands control on to onMessage; messages that were mailed reach this line too.
		return ctx.proceed();
	}

}
