// small function to format JSON to be human readable

public class formatJSON {

    /**
     * Re-indents JSON in one pass over its characters. An opening bracket raises the indentation
     * by indent_width and starts a new line. A closing bracket starts a new line at the reduced
     * indentation. Commas end lines, colons get one trailing space, and whitespace outside strings
     * is dropped. With width 2, {"a":[1,2]} becomes lines "{", "  \"a\": [", "    1,", "    2", "
     * ]", "}".
     */
    public static String formatJSON(String json_str , int indent_width )
    {

        char[] json = json_str.toCharArray();
        String eol = System.lineSeparator();
        int indentation = 0;
        StringBuilder ret = new StringBuilder(json.length + 64);
        boolean begin_quotes = false;

        for( int i = 0; i < json.length; ++i )
        {
            char c = json[i];
            // A quote switches between inside-string and outside-string mode. Escaped quotes never
            // reach this test, because the backslash handling consumes them.
            if( c == '"' ) {
                ret.append(c);
                begin_quotes = !begin_quotes;
                continue;
            }
            //do not touch anything in quotes
            if ( begin_quotes )
            {
                ret.append(c);
                // After a backslash inside a string, the next character is copied as well, so \"
                // does not end the string.
                if ( c == '\\' && i + 1 < json.length )
                    ret.append(json[++i]);
                continue;
            }

            switch( c )
            {
                case '{':
                case '[':

                    indentation += indent_width;
                    ret.append(c).append(eol);
                    for( int s = 0; s < indentation; ++s )
                        ret.append(' ');
                    break;
                case '}':
                case ']':

                    // If closing brackets outnumber opening ones, indentation goes negative, and
                    // the loop then adds no spaces.
                    indentation -= indent_width;
                    ret.append(eol);
                    for( int s = 0; s < indentation; ++s )
                        ret.append(' ');
                    ret.append(c);
                    break;
                case ',':

                    ret.append(c).append(eol);
                    for( int s = 0; s < indentation; ++s )
                        ret.append(' ');
                    break;
                case ':':

                    ret.append(c).append(' ');
                    break;
                default:

                    if( Character.isWhitespace(c)) break;
                    ret.append(c);
                    if ( c == '\\' && i + 1 < json.length )
                        ret.append(json[++i]);
                    break;
            }
        } // for
        return ret.toString();
    }
}
