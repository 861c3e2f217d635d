// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.base;

/** Text with its format. */
public class FormattedText {

    public enum Type { PLAIN_TEXT, SMART_TEXT, HTML }

    private final String text;
    private final Type type;

    public FormattedText(String text, Type type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public Type getType() {
        return type;
    }
}
