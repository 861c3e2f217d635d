/*
 * Compares two SQL texts line by line: the left area starts with the current sheet's SQL, and the
 * Compare button runs compare. That method trims each line and turns runs of blanks into one
 * space; letter case still counts. It then builds a longest-common-subsequence table and walks it
 * to mark the lines common to both sides. Each unmarked line is tinted, and the label shows how
 * many lines differ.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * SQL Query Compare: two SQL texts side by side; Compare marks the lines that are not common
 * to both (by their longest common line sequence, blanks and case of spacing ignored).
 */
public class SQLSeqComp extends JFrame {
	private static final long serialVersionUID = 1L;
	private final JTextArea left = new JTextArea();
	private final JTextArea right = new JTextArea();
	private final JLabel result = new JLabel(" ");

	SQLSeqComp() {
		super("SQL Query Compare");
		left.setText(Sui.getSQL());
		JPanel texts = new JPanel(new GridLayout(1, 2, 4, 4));
		texts.add(new JScrollPane(left));
		texts.add(new JScrollPane(right));
		JButton compare = new JButton("Compare");
		compare.addActionListener(e -> compare());
		JPanel south = new JPanel(new BorderLayout());
		south.add(result, BorderLayout.CENTER);
		south.add(compare, BorderLayout.EAST);
		getContentPane().add(texts, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
	}

	private void compare() {
		List<String> a = norm(left.getText());
		List<String> b = norm(right.getText());
		// lcs[i][j] is the length of the longest common subsequence of a from i and b from j; the
		// extra last row and column stay 0, so reads at i+1 and j+1 stay inside the array.
		int[][] lcs = new int[a.size() + 1][b.size() + 1];
		for (int i = a.size() - 1; i >= 0; i--)
			for (int j = b.size() - 1; j >= 0; j--)
				lcs[i][j] = a.get(i).equals(b.get(j)) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
		boolean[] inA = new boolean[a.size()];
		boolean[] inB = new boolean[b.size()];
		// On unequal lines the walk skips the side that keeps the longer remaining subsequence,
		// and on a tie it skips a's line; lines left over after one list ends stay unmarked.
		for (int i = 0, j = 0; i < a.size() && j < b.size();) {
			if (a.get(i).equals(b.get(j))) { inA[i++] = true; inB[j++] = true; }
			else if (lcs[i + 1][j] >= lcs[i][j + 1]) i++;
			else j++;
		}
		// Both sides are counted, so one changed line counts twice: a = [x, y] and b = [x, z] give
		// lcs[0][0] = 1, x matched, and diff 2.
		int diff = mark(left, inA) + mark(right, inB);
		result.setText(diff == 0 ? "The statements are the same." : diff + " line(s) differ.");
	}

	private static List<String> norm(String text) {
		// The -1 limit keeps trailing empty lines, so index i stays the text area's line i that
		// mark highlights.
		return Arrays.asList(Arrays.stream(text.split("\n", -1)).map(s -> s.trim().replaceAll("\\s+", " ")).toArray(String[]::new));
	}

	private static int mark(JTextArea area, boolean[] common) {
		Highlighter h = area.getHighlighter();
		// Clears the previous compare's highlights before the new ones are painted.
		h.removeAllHighlights();
		int count = 0;
		for (int i = 0; i < common.length; i++) {
			if (common[i]) continue;
			count++;
			try {
				h.addHighlight(area.getLineStartOffset(i), area.getLineEndOffset(i),
						new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 200, 200)));
			} catch (BadLocationException ignored) {
			}
		}
		return count;
	}
}
