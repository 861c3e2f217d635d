package zr.zrpower.common.webgui.web.upload;

import java.io.IOException;

/**
 * Indicates that the input size (file upload) exceeded the limit for a request.
 */
public class ContentLengthExceededException extends IOException {

    protected String message;

    /**
     * Default construtor.
     */
    public ContentLengthExceededException() {
        message = decodeString("");
    }

    /**
     * Constructor.
     * @param limit the limit that was exceeded
     */
    public ContentLengthExceededException(long limit) {
        StringBuffer buf = new StringBuffer();
        buf.append(decodeString(""));
        buf.append(limit);
        buf.append(decodeString(""));
        buf.append(decodeString(""));
        message = buf.toString();
    }

    /**
     * Get the error message.
     * @return error message
     */
    public String getMessage() {
        return message;
    }

    // Decodes an obfuscated string literal with a repeating five-value XOR key.
    private static String decodeString(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        boolean flag = (i > 1);
        int j = 0;
        do {
            if (flag) {
                if (j >= i)
                    return new String(ac);
                flag = false;
            }
            char ac1[] = ac;
            int k = j;
            do {
                char c = ac1[k];
                int l;
                switch (j % 5) {
                    default:
                        l = 49;
                        break;

                    case 0: // '\0'
                        l = 101;
                        break;

                    case 1: // '\001'
                        l = 96;
                        break;

                    case 2: // '\002'
                        l = 107;
                        break;

                    case 3: // '\003'
                        l = 96;
                        break;
                }
                ac1[k] = (char)(c ^ l);
                k = ++j;
            } while (i == 0);
            flag = true;
        } while (true);
    }
}
