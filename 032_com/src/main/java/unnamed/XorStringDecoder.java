/*
 * Reverses a per-character XOR over a string, walking from its last character to its first with a
 * rolling six-bit key that starts at 'U'; the second method also XORs in the caller's class and
 * method name.
 */
package unnamed;

public final class XorStringDecoder {

    public static String decodeXor(final String s) {
        int l = 'U';
        char[] ca = new char[s.length()];
        int j = ca.length - 1;
        while (j >= 0) {
            int i = j--;
            ca[i] = (char) (s.charAt(i) ^ l);
            // key for the next character comes from this position and the current key
            int t = (char) (i ^ l) & 0x3f;
            // For an odd length this ends after position 0 is written.
            if (j < 0)
                break;
            ca[j] = (char) (s.charAt(j) ^ t);
            l = (char) (j ^ t) & 0x3f;
            j--;
        }
        return new String(ca);
    }

    public static String decodeXorWithCallerKey(final String s) {
        // Element 1 is the method that called this one, so calling it through a wrapper changes
        // the key and the output.
        StackTraceElement caller = (new Exception()).getStackTrace()[1];
        StringBuffer stringBuffer = new StringBuffer();
        String callerClassNameMethod = stringBuffer.append(caller.getClassName()).append(caller.getMethodName()).toString();
        int cl = callerClassNameMethod.length() - 1;
        int l = 'U';

        char[] ca = new char[s.length()];
        int j = ca.length - 1;

        for (; j >= 0; ) {
            int i = j--;
            // The name is read backward in step with the string.
            char c = callerClassNameMethod.charAt(cl);
            ca[i] = (char) (c ^ (s.charAt(i) ^ l));
            l = (char) (0x3f & (l ^ (i ^ c)));
            cl--;
            // wrap around the caller's class and method name
            if (cl < 0)
                cl = callerClassNameMethod.length() - 1;
        }
        return new String(ca);
    }
}
