package com.evvivo.license.client;

import com.evvivo.card.session.CardSession;
import com.wire.format.FieldValue;
import com.wire.format.Message;
import com.wire.format.MessageParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.net.URLConnection;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.codec.text.util.TextCodec;

public class ActivationClient {

    private final String activationUrl = Separators.decode("");
    private String activationCode;
    private CardSession card;

    private  final Message activate2(String activationCode, byte[] returnUrl) {
        if (length(asText(activationCode)) != 41) {
            throw new RuntimeException(Separators.decode(""));
        }
        Message serverRequest = new Message();
        putRequestField(serverRequest, Separators.decode(""), encode(activationCode));
        putDataField(serverRequest, Separators.decode(""), encodeBytes(returnUrl));
        URLConnection urlConnection = null;
        try {
            URL url = new URL(buildString(append(appendBase(new StringBuilder(), activationUrl), Separators.decode(""))));
            urlConnection = openConnection(url);
            setDoOutput(urlConnection, true);
            setRequestProperty(urlConnection, Separators.decode(""),  Separators.decode(""));
            addRequestProperty(urlConnection, Separators.decode(""), Separators.decode(""));
            OutputStream out = null;
            try {
                out = getOutputStream(urlConnection);
                byte[] serverRequestBytes = (byte[]) getBytes(serialize(serverRequest), Separators.decode(""));
                write(out, serverRequestBytes);
            } finally {
                if (out != null) {
                    try {close(out);} catch (IOException ignored) {}
                }
            }


            InputStream in = getInputStream(urlConnection);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            Message serverResponse = (Message) parse(new MessageParser(), reader);
            FieldValue statusField = getStatusField(serverResponse, Separators.decode(""));
            switch (intValue(statusField)) {
                case 0: {
                    FieldValue field = getCodeField(serverResponse, Separators.decode(""));
                    this.activationCode = stringValue(field);
                    break;
                }
                case 2: {
                    throw new Exception(Separators.decode(""));
                }
                default: {
                    throw new Exception(Separators.decode(""));
                }
            }
            return serverResponse;
        } catch (Throwable t) {
            RuntimeException ex;
            if (t instanceof IOException) {
                ex = new RuntimeException(Separators.decode(""));
            } else {
                ex = new RuntimeException(getMessage(t));
            }
            throw ex;
        }
    }
    private final Message submitRequest( byte[] serverRequestData) {
        Message serverRequest = new Message();
        putRequestValue(serverRequest, StringTable.decode(""), this.activationCode);
        putRequestData(serverRequest, StringTable.decode(""), encodeBytesToText(serverRequestData));
        URLConnection urlConnection = null;
        try {
            URL url = new URL(buildText(appendPath(appendRoot(new StringBuilder(), this.activationUrl), StringTable.decode(""))));
            urlConnection = openConnectionTo(url);
            setDoOutputFlag(urlConnection, true);
            setRequestHeader(urlConnection, StringTable.decode(""),  StringTable.decode(""));
            setRequestHeaders(urlConnection, StringTable.decode(""), StringTable.decode(""));
            OutputStream out = null;
            try {
                out = openOutputTo(urlConnection);
                byte[] serverRequestBytes = (byte[]) toBytes(serializeText(serverRequest), StringTable.decode(""));
                writeBytes(out, serverRequestBytes);
            } finally {
                if (out != null) {
                    try {closeStream(out);} catch (IOException ignored) {}
                }
            }


            InputStream in = openInputFrom(urlConnection);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            Message serverResponse = (Message) parseReply(new MessageParser(), reader);
            closeReader(reader);
            return serverResponse;
        } catch (Throwable t) {
            RuntimeException ex;
            if (t instanceof IOException) {
                ex = new RuntimeException( StringTable.decode(""));
            } else {
                ex = new RuntimeException( StringTable.decode(""));
            }
            throw ex;
        }
}
    /**
     * Decrypts cryptogram on card
     *
     * @param cryptogram to be decrypted on card
     * @return Decrypted cryptogram.
     * @throws UnsupportedEncodingException if the charset of the decrypted data is not supported
     */
    public final String decryptString(String cryptogram) throws UnsupportedEncodingException {
        byte[] data = TextCodec.decode(cryptogram);
        CommandAPDU cmd = new CommandAPDU(0xAA, 0x7, 0, 0, data);
        ResponseAPDU response = transmit(card, cmd);
        return new String((byte[]) responseData(response), StringTable.decode(""));
    }

    /**
     * Bootstrap method of the class's invokedynamic sites: decodes the packed descriptor
     * with the key into owner class, member name and method descriptor, resolves the
     * static or virtual method it names and binds it to the requested type.
     */
    private static Object Ko(Object lookup, Object key, Object type, Object descriptor) {
        int attempt = 0;
        while (attempt == 0) {
            MethodHandle handle;
            try {
                attempt = 2;
                int s0 = 0;
                int s1 = 0;
                int s2 = 0;
                int s3 = 0;
                int[] words = new int[4];
                int keyAttempt = 0;
                char[] keyChars;
                // the key arrives either as char[] or as String
                while (true) {
                    if (keyAttempt != 0) {
                        keyChars = ((String) key).toCharArray();
                        break;
                    }
                    try {
                        keyAttempt = 2;
                        keyChars = (char[]) key;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                words[0] = keyChars[1] << 16 | keyChars[0];
                words[1] = keyChars[3] << 16 | keyChars[2];
                words[2] = keyChars[5] << 16 | keyChars[4];
                words[3] = keyChars[7] << 16 | keyChars[6];
                int dataAttempt = 0;
                char[] chars;
                while (true) {
                    if (dataAttempt != 0) {
                        chars = ((String) descriptor).toCharArray();
                        break;
                    }
                    try {
                        dataAttempt += 2;
                        chars = (char[]) descriptor;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                int length = chars.length;
                for (int i = 0; i < length; i++) {
                    if (i % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            s1 += s0 + (s0 << 6 ^ s0 >> 8) + (words[round % 4] + round);
                            s0 += s1 + (s1 << 6 ^ s1 >> 8) + (words[round % 4] + round);
                            s3 += s2 + (s2 << 6 ^ s2 >> 8) + (words[round % 4] + round);
                            s2 += s3 + (s3 << 6 ^ s3 >> 8) + (words[round % 4] + round);
                        }
                    }
                    switch (i % 8) {
                        case 0:
                            chars[i] = (char) (s0 >> 16 ^ chars[i]);
                            break;
                        case 1:
                            chars[i] = (char) (s1 ^ chars[i]);
                            break;
                        case 2:
                            chars[i] = (char) (s2 >> 16 ^ chars[i]);
                            break;
                        case 3:
                            chars[i] = (char) (s3 ^ chars[i]);
                            break;
                        case 4:
                            chars[i] = (char) (s0 >> 16 ^ chars[i]);
                            break;
                        case 5:
                            chars[i] = (char) (s1 ^ chars[i]);
                            break;
                        case 6:
                            chars[i] = (char) (s2 >> 16 ^ chars[i]);
                            break;
                        case 7:
                            chars[i] = (char) (s3 ^ chars[i]);
                            break;
                        default:
                            break;
                    }
                }
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle found;
                switch (chars[0]) {
                    case '\u00b8': // invokestatic
                        found = ((MethodHandles.Lookup) lookup)
                                .findStatic(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ActivationClient.class.getClassLoader()));
                        break;
                    default:
                        found = ((MethodHandles.Lookup) lookup)
                                .findVirtual(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ActivationClient.class.getClassLoader()));
                        break;
                }
                handle = found.asType((MethodType) type);
            } catch (Exception e) {
                continue;
            }
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    // Links the call site on first use and caches the site or its linkage error.
    private static int invokeIntSite(Object p0) {
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(ActivationClient.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType intSiteType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static javacard.framework.a_2 invokeCardSite(Object p0, Object p1, Object p2) {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", cardSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (javacard.framework.a_2) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType cardSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(javacard.framework.a_2.class, parameters);
    }

    private static boolean invokeBooleanSite(Object p0, Object p1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType booleanSiteType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

}
