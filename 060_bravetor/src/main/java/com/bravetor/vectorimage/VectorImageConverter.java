/*
 * Converts an image to MicroVG output by building command-line arguments for Main.run on a
 * temporary copy of the input. VG8, VG16, VG32 and VGF produce a raw image named with the "_raw"
 * suffix, while SVG and AVD produce a converted resource file. Any failure yields a null result
 * and, for vector formats only, a message on standard error. The first AWT initialization failure
 * is kept in static state shared by all instances. When a later failure carries a
 * NoClassDefFoundError, that first cause is reported in its place, with a hint.
 */
package com.bravetor.vectorimage;

import com.bravetor.converter.vectorimage.Main;
import com.bravetor.tool.ui.generator.Image;
import com.bravetor.tool.ui.generator.ImageConverter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Runs the MicroVG converter (com.bravetor.converter.vectorimage.Main) on an image: generates a raw vector image or a
 * resource file depending on the output format.
 */
public class VectorImageConverter implements ImageConverter {

	/**
	 * Passed as the --verbose value to both conversions.
	 */
	private static final String VERBOSE = "0"; //$NON-NLS-1$

	/**
	 * Formats whose failures are reported, the union of the formats handled by the two generation
	 * methods.
	 */
	private static final String[] VECTOR_FORMATS = { "VG8", "VG16", "VG32", "VGF", "SVG", "AVD" };

	// Java AWT failures are recognized by class name and library name
	private static final String AWT_ERROR_CLASS_NAME = "java.awt.AWTError";
	/**
	 * Matched case-sensitively as a substring of an UnsatisfiedLinkError message.
	 */
	private static final String AWT_LIBRARY_MARKER = "awt";

	// bound the walk on exception causes to avoid looping on a cyclic chain
	private static final int MAX_CAUSE_DEPTH = 32;

	private static final String AWT_HINT = "The vector image converter needs Java AWT, which failed to initialize. "
			+ "On a machine without an X server, set the system property java.awt.headless=true "
			+ "on the JVM that runs the launch.";

	/**
	 * Set at most once and read through synchronized accessors. It lives for the whole JVM and is
	 * shared by every instance.
	 */
	private static Throwable firstAwtFailure;

	@Override
	public boolean generate(Image image, OutputStream out) throws IOException {
		// Never writes to the stream; output is produced only by the file-based variant.
		return false;
	}

	@Override
	public OutputFile generate(Image image, File tmpFilesDirectory) throws IOException {
		try {
			// Local copy of the image.
			File origin = new File(tmpFilesDirectory, image.getRelativePath() + "_temp");
			// Backs up the explicit delete below, which is skipped when conversion throws.
			origin.deleteOnExit();
			// REPLACE_EXISTING lets a leftover temporary copy be overwritten instead of making the
			// copy fail.
			Files.copy(image.getInputData(), origin.toPath(), StandardCopyOption.REPLACE_EXISTING);

			OutputFile o = generate(image, origin, tmpFilesDirectory);

			// Delete local copy.
			origin.delete();
			return o;
		} catch (Throwable e) {
			// Catching Throwable also covers Errors such as AWTError and UnsatisfiedLinkError, and
			// the NullPointerException thrown by getUserFormat when the output format is null.
			// This method therefore never throws and returns null on any failure.
			reportFailure(image, e);
			return null;
		}
	}

	/**
	 * Each attempt returns null for formats it does not handle, so Main.run runs at most once. An
	 * unknown format gives null.
	 */
	private OutputFile generate(Image image, File origin, File tmpFilesDirectory) {
		OutputFile o = generateVectorImage(image, origin, tmpFilesDirectory);
		if (o != null) {
			return o;
		}
		o = generateResourceFile(image, origin, tmpFilesDirectory);
		if (o != null) {
			return o;
		}
		return null;
	}

	private OutputFile generateVectorImage(Image image, File origin, File tmpFilesDirectory) {
		String outputFormat;
		// User formats map to converter format names, for example VG16 to S16.
		switch (getUserFormat(image)) {
		case "VG8":
			outputFormat = "S8";
			break;
		case "VG16":
			outputFormat = "S16";
			break;
		case "VG32":
			outputFormat = "S32";
			break;
		case "VGF":
			outputFormat = "FP32";
			break;
		default:
			return null;
		}

		// Example: relative path "/img/logo.svg" gives output "/img/logo.svg_raw".
		final String imageOut = image.getRelativePath() + getOutputFileExtension();
		// Drops the first character and turns slashes into dots, so "/img/logo.svg" becomes
		// "img.logo.svg".
		final String identifier = image.getRelativePath().substring(1).replaceAll("/", ".");
		// The system property is trimmed when present; otherwise "vglite" is used.
		String gpu = System.getProperty("com.bravetor.microvg.implementation");
		if (gpu != null) {
			gpu = gpu.trim();
		} else {
			gpu = "vglite";
		}
		String[] args = { "--input", origin.getAbsolutePath(), //
				"--format", outputFormat, //
				"--folder", tmpFilesDirectory.getAbsolutePath(), //
				"--raw", imageOut, //
				"--gpu", gpu, //
				"--verbose", VERBOSE, //
				"--identifier", identifier, //
				"--hierarchical" //
		};
		// A false result from Main.run yields null, and the resource attempt that follows also
		// returns null for these formats.
		if (Main.run(args)) {
			return new OutputFile() {

				@Override
				public OutputFileType getType() {
					return OutputFileType.RESOURCE;
				}

				@Override
				public String getRelativePath() {
					return imageOut;
				}
			};
		}
		return null;
	}

	private OutputFile generateResourceFile(Image image, File origin, File tmpFilesDirectory) {
		String output;
		switch (getUserFormat(image)) {
		case "SVG":
			output = "svg";
			break;
		case "AVD":
			output = "avd";
			break;
		default:
			return null;
		}

		final String relPath = image.getRelativePath();
		// Replaces the extension, so "/img/logo.svg" with AVD gives "/img/logo.avd". A path
		// without a dot makes substring throw, which the outer catch turns into a null result.
		final String imageOut = relPath.substring(0, relPath.lastIndexOf('.')) + "." + output;

		String[] args = { "--input", origin.getAbsolutePath(), //
				"--folder", tmpFilesDirectory.getAbsolutePath(), //
				"--" + output, imageOut, //
				"--verbose", VERBOSE //
		};
		if (Main.run(args)) {
			return new OutputFile() {

				@Override
				public OutputFileType getType() {
					return OutputFileType.RESOURCE;
				}

				@Override
				public String getRelativePath() {
					return imageOut;
				}
			};
		}
		return null;
	}

	@Override
	public String getOutputFileExtension() {
		return "_raw";
	}

	@Override
	public String[] getListFileExtensions() {
		return new String[] { "vectorimages.list" };
	}

	/**
	 * Reports the failure of a conversion to a vector format. When Java AWT has failed to initialize, the first AWT
	 * failure is reported in place of a later failure caused by a NoClassDefFoundError, and a hint is printed.
	 *
	 * @param image the converted image.
	 * @param e     the failure.
	 */
	private void reportFailure(Image image, Throwable e) {
		// A null or non-vector format returns silently, including the case where the failure was
		// itself caused by the null format.
		if (image.getOutputFormat() == null || !isVectorFormat(getUserFormat(image))) {
			// failures of other formats are not reported
			return;
		}
		Throwable reported = e;
		// A new AWT failure is remembered. A later failure whose chain holds a
		// NoClassDefFoundError is replaced by that remembered cause.
		if (isAwtInitializationFailure(e)) {
			rememberAwtFailure(e);
		} else {
			Throwable awtFailure = getFirstAwtFailure();
			if (awtFailure != null && hasNoClassDefFoundError(e)) {
				reported = awtFailure;
			}
		}
		// Only the deepest cause's class and message are printed.
		Throwable root = getRootCause(reported);
		System.err.println("Cannot convert " + image.getRelativePath() + ": " + root.getClass().getName() + ": "
				+ root.getMessage());
		// Checked on the reported throwable, so the hint also appears when the remembered AWT
		// failure was substituted.
		if (isAwtInitializationFailure(reported)) {
			System.err.println(AWT_HINT);
		}
	}

	/**
	 * Synchronized so that concurrent conversions agree on a single first failure.
	 */
	private static synchronized void rememberAwtFailure(Throwable e) {
		if (firstAwtFailure == null) {
			firstAwtFailure = e;
		}
	}

	private static synchronized Throwable getFirstAwtFailure() {
		return firstAwtFailure;
	}

	private static boolean isVectorFormat(String userFormat) {
		for (String format : VECTOR_FORMATS) {
			if (format.equals(userFormat)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isAwtInitializationFailure(Throwable e) {
		Throwable current = e;
		// The depth cap of 32 stops the walk on a cyclic cause chain.
		for (int depth = 0; current != null && depth < MAX_CAUSE_DEPTH; depth++) {
			if (AWT_ERROR_CLASS_NAME.equals(current.getClass().getName())) {
				return true;
			}
			if (current instanceof UnsatisfiedLinkError && current.getMessage() != null
					&& current.getMessage().contains(AWT_LIBRARY_MARKER)) {
				return true;
			}
			current = getCause(current);
		}
		return false;
	}

	private static boolean hasNoClassDefFoundError(Throwable e) {
		Throwable current = e;
		for (int depth = 0; current != null && depth < MAX_CAUSE_DEPTH; depth++) {
			if (current instanceof NoClassDefFoundError) {
				return true;
			}
			current = getCause(current);
		}
		return false;
	}

	private static Throwable getRootCause(Throwable e) {
		Throwable current = e;
		// Returns e itself when it has no cause. After 32 steps it returns whatever cause has been
		// reached.
		for (int depth = 0; depth < MAX_CAUSE_DEPTH; depth++) {
			Throwable cause = getCause(current);
			if (cause == null) {
				break;
			}
			current = cause;
		}
		return current;
	}

	private static Throwable getCause(Throwable e) {
		Throwable cause = e.getCause();
		// A throwable naming itself as its cause is treated as the end of the chain.
		return cause == e ? null : cause;
	}

	private String getUserFormat(Image image) {
		// Trimming and upper-casing let " vg16 " match "VG16". A null format throws here.
		return image.getOutputFormat().trim().toUpperCase();
	}

}
