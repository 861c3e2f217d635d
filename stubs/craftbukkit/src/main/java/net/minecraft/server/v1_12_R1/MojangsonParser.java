// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

/** Reads the text form of a compound tag: {"key":value,...} with quoted strings, ints and lists. */
public class MojangsonParser {
    private final String text;
    private int pos;

    private MojangsonParser(String text) {
        this.text = text;
    }

    public static NBTTagCompound parse(String text) throws MojangsonParseException {
        MojangsonParser parser = new MojangsonParser(text.trim());
        NBTBase tag = parser.value();
        if (!(tag instanceof NBTTagCompound) || parser.pos != parser.text.length()) {
            throw new MojangsonParseException("Not a compound tag: " + text);
        }
        return (NBTTagCompound) tag;
    }

    private char peek() throws MojangsonParseException {
        if (pos >= text.length()) {
            throw new MojangsonParseException("Unexpected end at " + pos);
        }
        return text.charAt(pos);
    }

    private void expect(char c) throws MojangsonParseException {
        if (peek() != c) {
            throw new MojangsonParseException("Expected '" + c + "' at " + pos);
        }
        pos++;
    }

    /**
     * Only int values are read here, with no whitespace between tokens and with every key and
     * string quoted, unlike Minecraft's parser, which also reads bytes, longs, floats, doubles,
     * unquoted words and spaced text.
     */
    private NBTBase value() throws MojangsonParseException {
        char c = peek();
        if (c == '{') {
            pos++;
            NBTTagCompound compound = new NBTTagCompound();
            while (peek() != '}') {
                String key = string();
                expect(':');
                compound.set(key, value());
                if (peek() == ',') {
                    pos++;
                }
            }
            pos++;
            return compound;
        }
        if (c == '[') {
            pos++;
            NBTTagList list = new NBTTagList();
            while (peek() != ']') {
                list.add(value());
                if (peek() == ',') {
                    pos++;
                }
            }
            pos++;
            return list;
        }
        if (c == '"') {
            return new NBTTagString(string());
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '-')) {
            pos++;
        }
        try {
            return new NBTTagInt(Integer.parseInt(text.substring(start, pos)));
        } catch (NumberFormatException e) {
            throw new MojangsonParseException("Bad value at " + start);
        }
    }

    private String string() throws MojangsonParseException {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (peek() != '"') {
            char c = text.charAt(pos++);
            out.append(c == '\\' ? text.charAt(pos++) : c);
        }
        pos++;
        return out.toString();
    }
}
