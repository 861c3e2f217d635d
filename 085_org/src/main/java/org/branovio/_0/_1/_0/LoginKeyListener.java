/*
 * Submits the login dialog when Enter is pressed: the username and password are sent as LoginData,
 * and the reply picks one of four branches. These are a null reply, a non-empty hash, memberID -2
 * and any other reply. Each branch shows or hides the dialog's message label and logs one entry
 * from a five-slot message table that the static initializer builds once. On success the session
 * details go to TabManager, a usage event is recorded, credentials are written to a file and the
 * dialog hides.
 */
package org.branovio._0._1._0;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.PrintWriter;

import org.branovio._0._1.TabManager;
import org.branovio._0._1.MainFrame;
import org.branovio._0._1._3._0._0.SideWindow;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.utilities.Logger;
import org.branovio.core._4.UsageEvent;
import org.branovio.core._4.UsageEvents;
import org.branovio.server.net.datatype.LoginData;
import org.branovio.server.net.datatype.LoginResponse;

class LoginKeyListener implements KeyListener {
	LoginKeyListener(final LoginDialog outer) {
		this.frame = outer;
	}

	@Override
	public void keyTyped(final KeyEvent keyEvent) {
	}

	@Override
	public void keyPressed(final KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			LoginData loginData = new LoginData(LoginDialog._0_8(this.frame).getText(),
					new String(LoginDialog._1_4(this.frame).getPassword()));
			// The reply is cast to LoginResponse; a null result is handled as a failed exchange
			// before any field is read.
			LoginResponse loginResponse = (LoginResponse) TabManager.getConnection().sendAndWait(loginData, LoginResponse.class);
			if (loginResponse == null) {
				Logger.log(MethodProvider.LogType.ERROR, strings[3]);
				this.frame._0_5(true).setVisible(true);
				return;
			}
			// Only a non-empty hash counts as success; its hash, member id and groups become the
			// session state.
			if (loginResponse.hash.length() != 0) {
				Logger.log(MethodProvider.LogType.INFO, strings[2]);
				this.frame._0_5(false).setVisible(false);
				TabManager.setUsername(LoginDialog._0_8(this.frame).getText());
				TabManager.setLoginHash(loginResponse.hash);
				TabManager.setMemberId(loginResponse.memberID);
				TabManager.setRankIds(loginResponse.groups);
				TabManager.applyForumUser();
				UsageEvents._0_5(UsageEvent.LOGIN_EVENT);
				((MainFrame) MainFrame.getInstance().get()).getSideWindow().ifPresent(SideWindow::showUser);
				try {
					// The file gets two lines, _0_3 applied to the username and then to the
					// password; any write error is swallowed, so login still completes.
					PrintWriter printWriter = new PrintWriter(org.branovio.server.net.ServerConnection.CREDENTIALS_FILE);
					printWriter.println(org.branovio._1._1._0_3(LoginDialog._0_8(this.frame).getText()));
					printWriter.println(org.branovio._1._1._0_3(new String(LoginDialog._1_4(this.frame).getPassword())));
					printWriter.flush();
					printWriter.close();
				} catch (Exception e) {
				}
				this.frame.setVisible(false);
				// The header call runs only when the tab limit is above zero.
				if (TabManager.getMaxTabCount() > 0) {
					((org.branovio._0._1._3._3.Header) ((MainFrame) MainFrame.getInstance().get()).getHeaderOptional().get())._0_6(true);
				}
				return;
			} else if (loginResponse.memberID == -2) {
				org.branovio._0._2.LabelWidget fm = this.frame._0_5(false);
				fm.setText(strings[1]);
				fm.setVisible(true);
				Logger.log(MethodProvider.LogType.ERROR, strings[4]);
				return;
			} else {
				this.frame._0_5(false).setVisible(true);
				Logger.log(MethodProvider.LogType.ERROR, strings[0]);
				return;
			}
		}
	}

	@Override
	public void keyReleased(final KeyEvent keyEvent) {
	}

	final LoginDialog frame;
	private static final String[] strings;

	// Decodes the message table
	static {
		// Fills five slots in a fixed order, one pass of the outer loop per slot.
		final String[] decoded = new String[5];
		int index = 0;
		String encoded = "";
		int step = -1;

		decode:
		while (true) {
			final char[] chars = encoded.toCharArray();
			int position = 0;
			do {
				final int key;
				// Each character is XORed with a key picked by its position modulo 5, so positions
				// 0, 5 and 10 share a key.
				switch (position % 5) {
					case 0:
						key = 85;
						break;
					case 1:
						key = 127;
						break;
					case 2:
						key = 77;
						break;
					case 3:
						key = 103;
						break;
					default:
						key = 14;
						break;
				}
				chars[position] = (char) (chars[position] ^ key);
				position++;
			} while (position < chars.length);

			final String value = new String(chars).intern();
			// step runs -1, 0, 1, 2, 3, writing slots 0 to 4 in turn; step 3 writes slot 4 and
			// ends the loop.
			switch (step) {
				case 0:
					decoded[index] = value;
					index = 2;
					encoded = "";
					step = 1;
					continue decode;
				case 1:
					decoded[index] = value;
					index = 3;
					encoded = "";
					step = 2;
					continue decode;
				case 2:
					decoded[index] = value;
					index = 4;
					encoded = "";
					step = 3;
					continue decode;
				case 3:
					decoded[index] = value;
					break decode;
				default:
					decoded[index] = value;
					index = 1;
					encoded = "";
					step = 0;
					continue decode;
			}
		}

		strings = decoded;
	}
}
