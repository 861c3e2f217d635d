/*
 * Builds the text of an HTML anchor tag. The constructors and setters fill an href, text, target,
 * separator, query and an attribute map, and toString joins getOpenTag, the separator, the text
 * and getCloseTag. getOpenTag has two layouts. With no attributes it appends the href, target and
 * query fragments; once any attribute is set it appends only the href fragment and the attribute
 * map, so target and query are left out. Each build helper returns an empty string when its field
 * is null, so parts that were never set simply drop out.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

/**
 * <p>An anchor <code>&lt;A&gt;</code> HTML tag.</p>
 */
public class Anchor{

    private Href href;
    private String text;
    private String target;
    private String separator;
    private String query;
    /**
     * Filled by setClass, setStyle and setTitle; its size alone decides which open-tag layout
     * getOpenTag uses.
     */
    private HtmlAttributeMap attributes = new HtmlAttributeMap();


    /**
     * Only the text is set here; href stays null, so buildHref adds nothing to the open tag.
     */
    public Anchor(String text)
    {
        this.text = text;
    }


    public Anchor(Href href)
    {
        this.href = href;
    }


    /** Creates a new instance of Anchor */
    public Anchor(Href href, String text, String target, String separator, String query)
    {
        this.href = href;
        this.text = text;
        this.target = target;
        this.separator = separator;
        this.query = query;
    }


    public void setHref(Href href)
    {
        this.href = href;
    }


    public void setText(String text)
    {
        this.text = text;
    }

    public void setClass(String value)
    {
        // Putting any value here makes attributes non-empty, which switches getOpenTag to the
        // layout that omits target and query.
        attributes.put(decode(""), value);
    }

    public void setStyle(String value)
    {
        this.attributes.put(decode(""), value);
    }


    public void setTitle(String value)
    {
        this.attributes.put(decode(""), value);
    }

    private String buildHref()
    {
        // A null href gives an empty fragment; otherwise href.toString() is placed between a
        // prefix from decode and a literal suffix.
        if (href == null) return "";

        StringBuffer buf = new StringBuffer();
        buf.append(decode(""))
                .append(this.href.toString())
                .append("");

        return buf.toString();
    }

    private String buildTarget()
    {
        if (target == null) return "";

        StringBuffer buf = new StringBuffer();
        buf.append(decode(""))
                .append(target)
                .append("");
        return buf.toString();
    }

    private String buildQuery()
    {
        if (query == null) return "";

        StringBuffer buf = new StringBuffer();
        buf.append(decode(""))
                .append(query)
                .append("");
        return buf.toString();
    }

    public String getOpenTag()
    {
        // This is the only branch that emits target and query.
        if (this.attributes.size() == 0)
        {
            StringBuffer buf = new StringBuffer();
            
            buf.append(decode(""))
                    .append(buildHref())
                    .append(buildTarget())
                    .append(buildQuery())
                    .append("");

            return buf.toString();
        }
        else
        {
            StringBuffer buf = new StringBuffer();

            buf.append(decode(""))
                    .append("")
                    .append(buildHref());
            // The map is appended through its own toString, right after the href fragment.
            buf.append(this.attributes);
            buf.append("");

            return buf.toString();
        }
    }


    public String getCloseTag()
    {
        return decode("");
    }


    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // A null separator or text is replaced by an empty string, because StringBuffer would
        // otherwise append the word "null".
        buf.append(getOpenTag())
                .append(separator == null ? "" : separator)
                .append(text == null ? "" : text)
                .append(getCloseTag());

        return buf.toString();
    }

    // Reverses the XOR obfuscation applied to the string constants of this class.
    private static String decode(String s)
    {
        // Each character is XORed with a key picked by its index modulo 5, so the key pattern
        // repeats every five characters; for example, index 7 uses the same key as index 2.
        char[] chars = s.toCharArray();
        int i = 0;
        do
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        while (i < chars.length);
        return new String(chars);
    }
}
