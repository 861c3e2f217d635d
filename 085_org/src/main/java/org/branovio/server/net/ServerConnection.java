/*
 * Opens a KryoNet TCP client to a server, registers the message classes, and logs in with
 * credentials taken from Boot fields or from a saved file, storing the returned session data in
 * TabManager and reporting the local tab count. Every request goes through sendAndWait, which
 * holds a lock, clears the shared response queue, sends over TCP and polls that queue, filled by
 * the listener, until a reply of the wanted class arrives or 30 seconds pass. The constructor runs
 * connect once, and sendAndWait runs it again whenever the client is found disconnected.
 */
package org.branovio.server.net;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Optional;
import java.util.Queue;
import java.util.Scanner;
import java.util.function.Consumer;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.Boot;
import org.branovio._0._1._0.LoginDialog;
import org.branovio._0._1.TabManager;
import org.branovio._0._1.MainFrame;
import org.branovio.api.methods.ForumRank;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.world.World;
import org.branovio.api.utilities.Logger;
import org.branovio.core.InstancePool;
import org.branovio.core._4.UsageEvent;
import org.branovio.server.net.datatype.CloseTabData;
import org.branovio.server.net.datatype.CloseTabResponse;
import org.branovio.server.net.datatype.GetScriptsFreeData;
import org.branovio.server.net.datatype.GetScriptsPremData;
import org.branovio.server.net.datatype.GetScriptsResponse;
import org.branovio.server.net.datatype.GetWorldsData;
import org.branovio.server.net.datatype.GetWorldsResponse;
import org.branovio.server.net.datatype.HeartbeatData;
import org.branovio.server.net.datatype.HeartbeatResponse;
import org.branovio.server.net.datatype.LoginData;
import org.branovio.server.net.datatype.LoginResponse;
import org.branovio.server.net.datatype.RegisterTabData;
import org.branovio.server.net.datatype.RegisterTabResponse;
import org.branovio.server.net.datatype.ScriptClassRequestData;
import org.branovio.server.net.datatype.ScriptClassRequestResponse;
import org.branovio.server.net.datatype.ScriptData;
import org.branovio.server.net.datatype.ScriptMainClassData;
import org.branovio.server.net.datatype.ScriptMainClassResponse;
import org.branovio.server.net.datatype.TabCountData;
import org.branovio.server.net.datatype.TabCountResponse;

/**
 * A basic class used for either sending or receiving objects for/from the server
 */
public class ServerConnection {
  /**
   * Set only in the static block: a system property value followed by a decoded suffix.
   */
  public static final String CREDENTIALS_FILE;
  /**
   * Filled by the listener on KryoNet's thread and drained by sendAndWait; any object of the wrong
   * class is dropped when polled.
   */
  private Queue<Object> responses = new LinkedList<>();
  private Client client;

  /**
   * Serializes callers of sendAndWait so one caller's clear, send and wait cannot interleave with
   * another's.
   */
  private final Object lock = new Object();

  public static int flowState;

  public ServerConnection() {
    // The value is read before connect runs, because connect goes through sendAndWait, which may
    // assign flowState.
    int flag = flowState;
    this.connect();

    if (flag != 0)
      ProjectComponent._0_3++;
  }

  /**
   * Returns at once when a live client exists; otherwise it replaces the client, connects, and
   * attempts a login whose outcome is only logged or shown in a dialog, never thrown.
   */
  private synchronized void connect() {
    if (client != null && client.isConnected()) {
      return;
    }

    // close prev session
    if (client != null) {
      try {
        client.close();
      } catch (Exception ignored) {
      }
    }

    Logger.log(MethodProvider.LogType.INFO, strings[3]);

    client = new Client();
    client.start();

    try {
      // Waits one second after starting the client; an interrupt only prints the trace and
      // continues.
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    try {
      // KryoNet assigns class IDs in registration order, so the peer must register the same
      // classes in the same order or messages deserialize as the wrong types.
      Kryo kryo = client.getKryo();
      kryo.register(LoginData.class);
      kryo.register(LoginResponse.class);
      kryo.register(RegisterTabData.class);
      kryo.register(RegisterTabResponse.class);
      kryo.register(HeartbeatResponse.class);
      kryo.register(HeartbeatData.class);
      kryo.register(HashSet.class);
      kryo.register(TabCountData.class);
      kryo.register(TabCountResponse.class);
      kryo.register(Collections.class);
      kryo.register(GetScriptsFreeData.class);
      kryo.register(GetScriptsResponse.class);
      kryo.register(ScriptData.class);
      kryo.register(ArrayList.class);
      kryo.register(GetScriptsPremData.class);
      kryo.register(ScriptMainClassResponse.class);
      kryo.register(ScriptMainClassData.class);
      kryo.register(ScriptClassRequestResponse.class);
      kryo.register(ScriptClassRequestData.class);
      kryo.register(byte[].class);
      kryo.register(GetWorldsData.class);
      kryo.register(GetWorldsResponse.class);
      kryo.register(World.class);
      kryo.register(World[].class);
      kryo.register(CloseTabData.class);
      kryo.register(CloseTabResponse.class);
      // Connect timeout is 30000 ms and the TCP port is 44443.
      client.connect(30000, strings[9], 44443);
      client.setKeepAliveTCP(180000);
      // Null messages are ignored; everything else is queued for sendAndWait to match by class.
      client.addListener(new Listener() {
        @Override
        public void received(Connection connection, Object o) {
          if (o == null)
            return;

          responses.add(o);
        }
      });

      Logger.log(MethodProvider.LogType.INFO, strings[4]);

      try {
        // check if first log-in, then check saved password
        String userField = Boot._0h_2;
        String passField = Boot._0f;
        File file;

        // The saved file is read only when either Boot field is null; without the file the method
        // returns with no login attempt, and a file with one line makes the second nextLine throw
        // into the outer catch.
        if (userField == null || passField == null) {
          file = new File(CREDENTIALS_FILE);
          if (!file.exists())
            return;
          Scanner scanner = new Scanner(file);
          if (scanner.hasNext()) {
            userField = org.branovio._1._1._1_2(scanner.nextLine());
            passField = org.branovio._1._1._1_2(scanner.nextLine());
          }
        }

        // Clearing the Boot fields means a later reconnect takes credentials from the file
        // instead.
        Boot._0h_2 = null;
        Boot._0f = null;

        try {
          LoginResponse response = (LoginResponse) sendAndWait(new LoginData(userField, passField), LoginResponse.class);

          // Null means the 30-second wait ran out or the client was not connected, so the user is
          // shown a login dialog, created first if MainFrame holds none.
          if (response == null) {
            Logger.log(MethodProvider.LogType.ERROR, strings[11]);
            if (!MainFrame.iOptional.isPresent()) {
              MainFrame.iOptional = Optional.of(new LoginDialog((Component) MainFrame.getInstance().orElse(null)));
            }
            MainFrame.iOptional.ifPresent((Consumer<LoginDialog>) ServerConnection::prepareDialog);
            return;
          }


          // A non-empty hash marks success; otherwise a memberID of -2 selects one error message
          // and any other value another.
          if (response.hash.length() > 0) {
            TabManager.setUsername(userField);
            TabManager.setLoginHash(response.hash);
            TabManager.setRankIds(response.groups);
            TabManager.setMemberId(response.memberID);
            TabManager.applyForumUser();
            org.branovio.core._4.UsageEvents._0_5(UsageEvent.LOGIN_EVENT);
            Logger.log(MethodProvider.LogType.INFO, strings[7]);
            // Builds one log line: the prefix, then each rank passed through the format string and
            // appended in the order getRanks returns.
            String groups = strings[5];
            ForumRank[] rankList = TabManager.getRanks();

            for (ForumRank rank : rankList) {
              groups += String.format(strings[0], rank.toString());
            }

            Logger.log(MethodProvider.LogType.INFO, groups);

            // Reports how many instances the InstancePool holds, tagged with the member ID and
            // login hash just stored.
            final TabCountData tabCountData = new TabCountData();
            tabCountData.tabCount = InstancePool.getAll().size();
            tabCountData.memberID = TabManager.getMemberId();
            tabCountData.loginHash = TabManager.getLoginHash();

            TabCountResponse countResponse = (TabCountResponse) sendAndWait(tabCountData, TabCountResponse.class);
            Logger.log(MethodProvider.LogType.INFO, strings[12] + countResponse.tabCount);
          } else if (response.memberID == -2) {
            Logger.log(MethodProvider.LogType.ERROR, strings[1]);
          } else {
            Logger.log(MethodProvider.LogType.ERROR, strings[10]);
          }
        } catch (Exception e) {
          // The three catches log with different prefixes: this one for the login exchange, the
          // next for reading credentials, the outer one for registration and connecting.
          Logger.log(MethodProvider.LogType.ERROR, strings[8] + e.toString());
        }
      } catch (Exception e) {
        Logger.log(MethodProvider.LogType.ERROR, strings[2] + e.toString());
      }
    } catch (Exception e) {
      Logger.log(MethodProvider.LogType.ERROR, strings[6] + e.toString());
    }
  }

  /**
   * Sends an object to the server and waits for a response type
   *
   * @param toSend        Object to send
   * @param responseClass Type of object to wait for
   * @return Response object or null
   */
  public Object sendAndWait(Object toSend, Class responseClass) {
    // Returns the first queued object of responseClass, or null on timeout, when no connection can
    // be made, or at once for the two fire-and-forget types.
    int flag = flowState;
    synchronized (lock) {
      // Discards replies left from earlier requests so only ones arriving after this send are
      // matched.
      responses.clear();

      if (!client.isConnected()) {
        connect();
      }

      if (client.isConnected()) {
        client.sendTCP(toSend);

        // no response is awaited for these types
        boolean skipWaiting = responseClass.equals(CloseTabResponse.class)
            || responseClass.equals(HeartbeatResponse.class);

        if (skipWaiting) {
          return null;
        }

        long begin = System.currentTimeMillis();
        // Polls roughly every 50 ms, about 600 tries in 30 seconds; a queue holding a
        // HeartbeatResponse then a LoginResponse, while LoginResponse is wanted, drops the first
        // on one pass and returns the second on the next.
        while (System.currentTimeMillis() - begin < 30000 /* 30 second timeout */) {
          Object response = responses.size() > 0 ? responses.poll() : null;
          if (response != null && !(responseClass.isInstance(response))) {
            response = null;
          }

          if (response != null) {
            return response;
          }

          try {
            Thread.sleep(50);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }

    // Reached only when no reply was returned; flowState becomes the value read on entry plus one
    // if ProjectComponent._0_3 is nonzero.
    if (ProjectComponent._0_3 != 0)
      flowState = flag + 1;
    return null;
  }

  /**
   * Clears the dialog's two text fields, centres it on the main frame when one exists, and shows
   * it.
   */
  private static void prepareDialog(LoginDialog dialog) {
    dialog._3_2().setText("");
    dialog._8_2().setText("");
    dialog.setLocationRelativeTo((Component) MainFrame.getInstance().orElse(null));
    dialog.setVisible(true);
  }


  /**
   * Holds thirteen decoded messages, indexed 0 to 12, used for log output and the server host.
   */
  private static final String[] strings = new String[13];

  // decodes the string table and the credentials file path
  static {
    strings[0] = decrypt("");
    strings[1] = decrypt("");
    strings[2] = decrypt("");
    strings[3] = decrypt("");
    strings[4] = decrypt("");
    strings[5] = decrypt("");
    strings[6] = decrypt("");
    strings[7] = decrypt("");
    strings[8] = decrypt("");
    strings[9] = decrypt("");
    strings[10] = decrypt("");
    strings[11] = decrypt("");
    strings[12] = decrypt("");

    CREDENTIALS_FILE = System.getProperty(decrypt("")) + decrypt("");
  }

  /**
   * XORs each character with a key chosen by its position modulo 5, so index 6 uses 6 % 5 = 1 and
   * is XORed with 66; applying it twice restores the input.
   */
  private static String decrypt(String s) {
    char[] chars = s.toCharArray();

    for (int n = 0; n < chars.length; n++) {
      int x;
      switch (n % 5) {
        case 0:
          x = 24;
          break;
        case 1:
          x = 66;
          break;
        case 2:
          x = 106;
          break;
        case 3:
          x = 85;
          break;
        default:
          x = 21;
      }

      chars[n] = (char) (chars[n] ^ x);
    }

    // Returns the interned string, so equal decoded values share one instance.
    return new String(chars).intern();
  }
}
