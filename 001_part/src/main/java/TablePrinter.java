/*
 * Prints a JTable page by page through java.awt.print. getNumberOfPages and print both work out
 * the rows per page from the same scale, header height, fixed footer and row height. Each page
 * paints the whole header, then paints the whole table shifted and clipped so only its own slice
 * of rows shows. The Pageable methods hand back this one object and its one PageFormat for every
 * page.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Prints a result table: the header on each page, as many rows as fit, the table scaled down to
 * the page width when wider, and "Page n of m" in the footer.
 */
public class TablePrinter implements Printable, Pageable {
	private static final int FOOTER = 20;
	private final JTable table;
	private final PageFormat format;

	TablePrinter(JTable table, PageFormat format) {
		this.table = table;
		this.format = format;
	}

	private double scale() {
		double w = table.getColumnModel().getTotalColumnWidth();
		return w > format.getImageableWidth() ? format.getImageableWidth() / w : 1.0;
	}

	private int headerHeight() {
		JTableHeader h = table.getTableHeader();
		return h == null ? 0 : h.getPreferredSize().height;
	}

	private int rowsPerPage() {
		// The height is divided by the scale because rows are drawn scaled. For example, a
		// 700-point height at scale 0.5 with a 20-point header gives 1400 - 20 - 20 = 1360, which
		// is 85 rows of 16 points.
		double usable = format.getImageableHeight() / scale() - headerHeight() - FOOTER;
		return Math.max(1, (int) (usable / table.getRowHeight()));
	}

	public int getNumberOfPages() {
		// Rounds up, so 200 rows at 85 per page give 3 pages; an empty table still counts as one
		// page.
		return Math.max(1, (table.getRowCount() + rowsPerPage() - 1) / rowsPerPage());
	}

	public PageFormat getPageFormat(int page) {
		return format;
	}

	public Printable getPrintable(int page) {
		return this;
	}

	public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
		if (page >= getNumberOfPages()) return NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
		// The footer is drawn before the scale is applied, so it keeps its full size.
		g2.drawString("Page " + (page + 1) + " of " + getNumberOfPages(), 0, (int) pf.getImageableHeight() - 4);
		double s = scale();
		g2.scale(s, s);
		int hh = headerHeight();
		if (table.getTableHeader() != null) {
			Graphics2D gh = (Graphics2D) g2.create();
			table.getTableHeader().setSize(table.getColumnModel().getTotalColumnWidth(), hh);
			table.getTableHeader().paint(gh);
			gh.dispose();
		}
		int first = page * rowsPerPage();
		int rowH = table.getRowHeight();
		// Shifting up by the first row's offset and clipping to that page's rows makes the
		// full-table paint show only those rows, just below the header.
		g2.translate(0, hh - first * rowH);
		g2.setClip(0, first * rowH, table.getColumnModel().getTotalColumnWidth(), rowsPerPage() * rowH);
		// Sizing the table to all its rows lets it paint every row even when it is not laid out on
		// screen.
		table.setSize(table.getColumnModel().getTotalColumnWidth(), table.getRowCount() * rowH);
		table.paint(g2);
		g2.dispose();
		return PAGE_EXISTS;
	}
}
