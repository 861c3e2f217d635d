/*
 * Serves a PNG built from images under the web application root: the seal image named by the
 * request sets the output width, fixed lines of text are drawn onto a transparent canvas, the seal
 * is scaled over them, and the result is flattened onto white. The PNG is first written to a
 * temporary file, then copied into the response, and the file is deleted. Request paths pass
 * through getRealPathInWebRoot, which resolves them on disk and refuses any that fall outside the
 * application root. Failures other than Error end in a 500 response when nothing has been sent
 * yet.
 */
package org.apache.commons.library;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.ImageIcon;

public class MergeImage {

	public void createImage(ServletContext app, HttpServletResponse response,
			HttpServletRequest request) throws IOException {
		try {
			File temp = new File("c:/temp");
			// The seal parameter is resolved here for the source image and again below for the
			// frame, so both come from the same file; a missing file only logs a warning and
			// processing continues.
			File fSeal = new File(getRealPathInWebRoot(request, request
					.getParameter("seal")));
			if (fSeal.exists() == false) {
				System.out.println("WARNING! the file " + fSeal
						+ " doesn't exist!!!!");
			}

			int new_width;
			if ((request.getParameter("width")) != null) {
				new_width = Integer.parseInt(request.getParameter("width"));
			} else {
				// -1 means keep the seal's own width; a non-numeric width throws
				// NumberFormatException, which the catch turns into a 500.
				new_width = -1;
			}

			String seal_path = request.getParameter("seal");
			String watermark_path = request.getParameter("watermark");

			// createTempFile adds a unique part to this prefix, so concurrent requests get
			// distinct files.
			File thumbfile = File.createTempFile(fSeal.getName() + ".w"
					+ new_width, ".thumb", temp);

			double w, h, nh, nw, scalex;
			Graphics2D g;
			Image photo;

			FileOutputStream os = new FileOutputStream(thumbfile);
			try {
			photo = new ImageIcon(fSeal.toString()).getImage();
			w = photo.getWidth(null);
			h = photo.getHeight(null);
			// scale the image to fit with the photo width
			nw = new_width;
			if (new_width == -1) {
				nw = w;
			}
			// Example: width=300 and a seal 600 pixels wide gives scalex 0.5.
			scalex = nw / w;
			// the scale of watermark
			Image mask = null;
			double mask_scale = 1;
			if (watermark_path != null) {
				mask = new ImageIcon(getRealPathInWebRoot(request,
						watermark_path)).getImage();
				mask_scale = nw / mask.getWidth(null);
			}

			// the scale of frame

			double frame_scale = 1;

			Image frame = null;
			if (seal_path != null) {
				frame = new ImageIcon(getRealPathInWebRoot(request, seal_path))
						.getImage();
				frame_scale = nw / frame.getWidth(null);
			}

			// Canvas height follows the frame's aspect ratio: a 600x400 seal scaled to 300 wide
			// gives nh = 0.5 * 400 = 200; without a frame the photo height is scaled by scalex
			// instead.
			nh = 0;
			if (frame != null) {
				nh = frame_scale * frame.getHeight(null);
			} else {
				nh = scalex * photo.getHeight(null);
			}
			BufferedImage bufimg = new BufferedImage((int) nw, (int) nh,
					BufferedImage.TYPE_INT_ARGB);
			// The ARGB canvas starts fully transparent, so every pixel left undrawn turns white
			// once merged onto the background below.
			g = bufimg.createGraphics();

			// add the price

			g.setColor(new Color(0, 0, 204, /* transparent */50)); // Blue
			g.setFont(new Font("Arial Black", Font.PLAIN, 26));
			// Text coordinates are absolute pixels and do not scale with nw, so a narrow canvas
			// cuts off the lines drawn further right.
			g.drawString("$ 478,987", 400, 115);

			g.setColor(new Color(0, 0, 0)); // Black
			g.setFont(new Font("Arial", Font.BOLD, 14));
			g.drawString("Doe, Jane", 210, 70);
			g.drawString("100 Example Street #1", 210, 85);
			g.drawString("Springfield, CA 90000", 210, 100);

			g.setFont(new Font("Arial", Font.PLAIN, 14));
			g.drawString("October 18, 2005", 210, 115);
			g.drawString("Confidence Score: 89", 210, 130);
			g.drawString("RealQuest: CASA", 210, 145);
			g.drawString("RES Tracking ID:", 210, 160);

			g.setFont(new Font("Arial", Font.BOLD, 14));
			g.drawString("0129-3450789", 320, 160);

			// draw the frame
			if (frame != null) {
				// The frame is drawn after the text, so its opaque pixels cover the text where
				// they overlap.
				g.setComposite(AlphaComposite.SrcOver);
				AffineTransform frame_aft = AffineTransform.getScaleInstance(
						frame_scale, frame_scale);
				g.drawImage(frame, frame_aft, null);
			}

			// opaque white background under the drawing
			BufferedImage background_img = null;

			background_img = new BufferedImage((int) nw, (int) nh,
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D back_g = background_img.createGraphics();
			back_g.setColor(Color.white);
			// draw rectangle as background
			back_g.setComposite(AlphaComposite.Src);
			// The fill uses Src so every pixel becomes opaque white; switching back to SrcOver
			// before drawing bufimg lets the alpha-50 blue text blend with white instead of
			// replacing it.
			back_g.fillRect(0, 0, (int) nw, (int) nh);
			back_g.setComposite(AlphaComposite.SrcOver);
			back_g.drawImage(bufimg, 0, 0, null);

			// write the stamped image and close file
			ImageIO.write(background_img, "png", os);
			} finally {
				// Closing in finally releases the file handle even when encoding fails, before the
				// file is reopened for reading.
				os.close();
			}

			// stream the temp file to the response
			response.reset();
			// The reset just before this drops any headers or buffered body already set, so only
			// the PNG is sent; it throws IllegalStateException if the response is already
			// committed.
			response.setContentType("image/png");
			OutputStream osf = response.getOutputStream();
			FileInputStream fin = new FileInputStream(thumbfile);
			try {
			byte[] buf = new byte[4096];
			int count = 0;
			for (;;) {
				int n = fin.read(buf);
				if (n == -1) {
					break;
				}
				count += n;
				osf.write(buf, 0, n);
			}
			osf.flush();
			osf.close();
			} finally {
				fin.close();
				// The temporary file is deleted whether or not copying succeeds.
				thumbfile.delete();
			}

		} catch (Throwable ex) {
			ex.printStackTrace();
			// Errors are rethrown after logging; other throwables get a 500 only when nothing is
			// committed, since sendError cannot alter a response already sent.
			if (ex instanceof Error) {
				throw (Error) ex;
			}
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	/**
	 * Maps a web path to its canonical file path and rejects anything outside the application
	 * root; canonical forms remove .. segments and symbolic links before the comparison.
	 */
	private static String getRealPathInWebRoot(HttpServletRequest request,
			String path) throws IOException {
		String real = request.getRealPath(path);
		String root = request.getRealPath("/");
		if (real == null || root == null) {
			throw new IOException("Cannot resolve path: " + path);
		}
		File base = new File(root).getCanonicalFile();
		File target = new File(real).getCanonicalFile();
		String basePath = base.getPath();
		// Appending the separator makes the prefix test match whole directory names: with root
		// /app, /app/img/a.png passes but /application/x does not.
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
			throw new IOException("Path outside the web application: " + path);
		}
		return target.getPath();
	}

}
