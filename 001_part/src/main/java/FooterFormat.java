import java.awt.print.PageFormat;
import java.awt.print.Paper;

/** The page format of result printouts: A4 with half-inch margins, room kept for a footer. */
public class FooterFormat extends PageFormat {

	FooterFormat() {
		Paper paper = new Paper();
		double w = 595, h = 842, m = 36;
		paper.setSize(w, h);
		paper.setImageableArea(m, m, w - 2 * m, h - 2 * m);
		setPaper(paper);
	}
}
