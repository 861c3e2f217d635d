// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package c.a.b;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/** Reads a binary XML document (string pool, namespaces, elements, attributes, text) and hands it to a visitor. */
public class c_2
{
    private final ByteBuffer in;

    public c_2(final byte[] data)
    {
        in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void a(final e visitor)
    {
        String[] strings = new String[0];
        int[] resourceIds = new int[0];
        final Deque<h> open = new ArrayDeque<>();
        open.push(visitor);
        in.position(8);
        while (in.remaining() >= 8)
        {
            final int start = in.position();
            final int type = in.getShort() & 0xffff;
            in.getShort();
            final int size = in.getInt();
            if (type == 0x0001)
            {
                strings = readStrings(start);
            }
            else if (type == 0x0180)
            {
                resourceIds = new int[(size - 8) / 4];
                in.asIntBuffer().get(resourceIds);
            }
            else if (type >= 0x0100 && type <= 0x0104)
            {
                final int line = in.getInt();
                in.getInt();
                if (type == 0x0100)
                {
                    final String prefix = text(strings, in.getInt());
                    visitor.a(prefix, text(strings, in.getInt()), line);
                }
                else if (type == 0x0102)
                {
                    final String namespace = text(strings, in.getInt());
                    final h child = open.peek() == null ? null : open.peek().a(namespace, text(strings, in.getInt()));
                    in.position(in.position() + 4);
                    final int count = in.getShort() & 0xffff;
                    in.position(in.position() + 6);
                    for (int i = 0; i < count; i++)
                    {
                        final String attributeNamespace = text(strings, in.getInt());
                        final int nameIndex = in.getInt();
                        final String name = text(strings, nameIndex);
                        final int raw = in.getInt();
                        in.getShort();
                        in.get();
                        final int valueType = in.get() & 0xff;
                        final int data = in.getInt();
                        final Object value = valueType == 0x03 ? text(strings, raw)
                                : valueType == 0x12 ? Boolean.valueOf(data != 0) : Integer.valueOf(data);
                        if (child != null)
                        {
                            child.a(attributeNamespace, name, nameIndex < resourceIds.length ? resourceIds[nameIndex] : -1, valueType, value);
                        }
                    }
                    open.push(child == null ? new h() : child);
                }
                else if (type == 0x0103)
                {
                    open.pop().a();
                }
                else if (type == 0x0104 && open.peek() != null)
                {
                    open.peek().a(line, text(strings, in.getInt()));
                }
            }
            in.position(start + size);
        }
    }

    private String[] readStrings(final int start)
    {
        final int count = in.getInt();
        in.getInt();
        final boolean utf8 = (in.getInt() & 0x100) != 0;
        final int stringsStart = in.getInt();
        in.getInt();
        final int[] offsets = new int[count];
        for (int i = 0; i < count; i++)
        {
            offsets[i] = in.getInt();
        }
        final String[] strings = new String[count];
        for (int i = 0; i < count; i++)
        {
            int at = start + stringsStart + offsets[i];
            if (utf8)
            {
                at += (in.get(at) & 0x80) != 0 ? 2 : 1;
                int length = in.get(at++) & 0xff;
                if ((length & 0x80) != 0)
                {
                    length = (length & 0x7f) << 8 | in.get(at++) & 0xff;
                }
                final byte[] bytes = new byte[length];
                in.get(at, bytes);
                strings[i] = new String(bytes, StandardCharsets.UTF_8);
            }
            else
            {
                final int length = in.getShort(at) & 0xffff;
                final char[] chars = new char[length];
                for (int c = 0; c < length; c++)
                {
                    chars[c] = in.getChar(at + 2 + 2 * c);
                }
                strings[i] = new String(chars);
            }
        }
        return strings;
    }

    private static String text(final String[] strings, final int index)
    {
        return index < 0 || index >= strings.length ? null : strings[index];
    }
}
