import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** A text field that takes digits only. */
public class NumericTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	NumericTextField(String text, int columns) {
		super(new PlainDocument() {
			private static final long serialVersionUID = 1L;

			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null && str.chars().allMatch(Character::isDigit)) super.insertString(offs, str, a);
			}
		}, text, columns);
	}
}
