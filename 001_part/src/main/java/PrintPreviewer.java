import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Shows the pages of a printout, one at a time, with previous and next buttons. */
public class PrintPreviewer extends JPanel {
	private static final long serialVersionUID = 1L;
	private final TablePrinter printer;
	private int page;
	private final JLabel pageLabel = new JLabel();
	private final JPanel sheet;

	PrintPreviewer(TablePrinter printer, int page) {
		super(new BorderLayout());
		this.printer = printer;
		this.page = page;
		PageFormat pf = printer.getPageFormat(page);
		sheet = new JPanel() {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, (int) pf.getWidth(), (int) pf.getHeight());
				try {
					PrintPreviewer.this.printer.print(g, pf, PrintPreviewer.this.page);
				} catch (PrinterException e) {
					g.drawString(e.getMessage(), 20, 20);
				}
			}
		};
		sheet.setPreferredSize(new Dimension((int) pf.getWidth(), (int) pf.getHeight()));
		sheet.setBackground(Color.LIGHT_GRAY);
		JButton prev = new JButton("<");
		prev.addActionListener(e -> turn(-1));
		JButton next = new JButton(">");
		next.addActionListener(e -> turn(1));
		JPanel nav = new JPanel(new FlowLayout());
		nav.add(prev);
		nav.add(pageLabel);
		nav.add(next);
		add(nav, BorderLayout.NORTH);
		add(new JScrollPane(sheet), BorderLayout.CENTER);
		turn(0);
	}

	private void turn(int by) {
		page = Math.max(0, Math.min(printer.getNumberOfPages() - 1, page + by));
		pageLabel.setText("Page " + (page + 1) + " of " + printer.getNumberOfPages());
		sheet.repaint();
	}
}
