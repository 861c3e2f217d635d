package com.lannefen.imageuploader.codecs;

import com.lannefen.imageuploader.errorhandling.ImageProcessingException;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.ValueHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * This class is used for recognizing image formats of input streams and
 * files.
 */
public final class FormatRecognizer {
	
	/**
	 * Returns true if the argument contains value.
	 * 
	 * @param array array of integer values.
	 * @param arrayLength number of valid data items in array.
	 * @param value value to search in the array.
	 * @return true if array[] contains value.
	 */
	protected static final boolean containsValue(int[] array, int arrayLength, int value) {
		// A null array counts as not containing the value. arrayLength must not exceed
		// array.length.
		if (array == null)
			return false;
		
		for (int i = 0; i < arrayLength; i++) {
			if (array[i] == value) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns file type id for file type.
	 * 
	 * @param extension file type
	 * @return file type id or 0(unknown)
	 */
	protected static final int getCodeForExtension(String extension) {		
		// Null or empty input gives 0. Matching is case-insensitive, and only ids 1-4, 6-8 and 11
		// are ever returned.
		if (extension == null || extension.compareTo("") == 0)
			return 0;
		
		extension = extension.toLowerCase();

		// Jpegs listed by common extension list
		if (extension.compareTo("jpeg") == 0
				|| extension.compareTo("jpe") == 0
				|| extension.compareTo("jpg") == 0) {
			return 1;
		}

		// BMP
		if (extension.compareTo("bmp") == 0 || extension.compareTo("dib") == 0) {
			return 2;
		}

		// PNG
		if (extension.compareTo("png") == 0) {
			return 3;
		}

		// TIFF
		if (extension.compareTo("tif") == 0 || extension.compareTo("tiff") == 0) {
			return 4;
		}

		// WBMP
		if (extension.compareTo("wbmp") == 0) {
			return 6;
		}

		// GIF
		if (extension.compareTo("gif") == 0) {
			return 7;
		}

		// PSD
		if (extension.compareTo("psd") == 0) {
			return 8;
		}
		
		// JPEG 2000
		if (extension.compareTo("jpeg2k") == 0
				|| extension.compareTo("jp2") == 0
				|| extension.compareTo("jpeg2000") == 0) {
			return 11;
		}

		return 0;
	}
	
	protected static final String[] jpegExtensions = new String[] {"jpeg", "jpe", "jpg"};
	protected static final String[] bmpExtensions = new String[] {"bmp", "dib"};
	protected static final String[] pngExtensions = new String[] {"png"};
	protected static final String[] tiffExtensions = new String[] {"tiff", "tif"};
	protected static final String[] pcxExtensions = new String[] {"pcx"};
	protected static final String[] wbmpExtensions = new String[] {"wbmp"};
	protected static final String[] gifExtensions = new String[] {"gif"};
	protected static final String[] psdExtensions = new String[] {"psd"};
	protected static final String[] jp2Extensions = new String[] {"jp2"};
	
	protected static final byte[][] jpegSignatures = new byte[][] { { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF } };
	protected static final byte[][] bmpSignatures = new byte[][] { { 0x42, 0x4D } };
	protected static final byte[][] pngSignatures = new byte[][] { { (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A } };
	protected static final byte[][] tiffSignatures = new byte[][] { { 0x4D, 0x4D }, { 0x49, 0x49 } };
	protected static final byte[][] pcxSignatures = new byte[][] { { (byte) 0x0A, (byte) 0x00, (byte) 0x01 } };
	protected static final byte[][] gifSignatures = new byte[][] { { 0x47, 0x49, 0x46 } };
	protected static final byte[][] psdSignatures = new byte[][] { { 0x38, 0x42, 0x50, 0x53 } };
	protected static final byte[][] jp2Signatures = new byte[][] { { 0x00, 0x00, 0x00, 0x0C, 0x6A, 0x50, 0x20, 0x20, 0x0D, 0x0A, (byte) 0x87, 0x0A } };
	
	protected static int[] recognizedFormatIds = new int[] {};
	static {
		String[] acceptedFormats;
		
		// This runs once, when the class loads. It maps each ImageIO reader name to a format id,
		// so later checks see only the readers present then.
		if ((acceptedFormats = ImageIO.getReaderFormatNames()) != null) {
			int[] format = new int[acceptedFormats.length];
			int numberOfTakenFormats = 0;
			int code;
			
			for (int i = 0; i < acceptedFormats.length; i++) {
				String extension = acceptedFormats[i];
				code = getCodeForExtension(extension);
				
		    	// Several reader names map to the same id, so only the first occurrence is kept.
		    	// The search covers only the ids taken so far.
		    	if ((code != 0)
		    			&& !containsValue(format, numberOfTakenFormats, code)) {
		    		format[numberOfTakenFormats] = code;
		    		numberOfTakenFormats++;
		    	}
			}
			
			recognizedFormatIds = new int[numberOfTakenFormats];
			for (int i = 0; i < numberOfTakenFormats; i++) {
				recognizedFormatIds[i] = format[i];
			}
		}
	}
	
	/**
	 * Eliminates formats that can't be read by ImageIO
	 */
	protected static final int keepIfReadable(int formatId, boolean readerCheck) {
		if (!readerCheck)
			return formatId;
		
		// getCodeForExtension never returns 5, so with readerCheck set, PCX (5) always becomes 0.
		if (containsValue(recognizedFormatIds, recognizedFormatIds.length, formatId))
			return formatId;
		else
			return 0;
	}
	
	/**
	 * Takes file as an input and determines it format.
	 * @param file file of format to define.
	 * @return type of image.
	 * @throws ImageProcessingException If an I/O error occurred.
	 */
	public static final int detectFormat(File file)            
    throws ImageProcessingException {
		// This overload always applies the ImageIO reader check.
		return detectFormat(file, true);
	}

	/**
	 * Takes file as an input and determines it format.
	 * @param file file of format to define.
	 * @return type of image.
	 * @throws ImageProcessingException If an I/O error occurred.
	 */
	public static final int detectFormat(File file, boolean readerCheck) throws ImageProcessingException {
		FileInputStream fis = null;
		int result = 0;

		try {
			fis = new FileInputStream(file);
			// The file name is used only to take its extension.
			result = detectFormat(fis, file.getName(), readerCheck);
		}
		catch (ImageProcessingException e) {
			throw e;
		}
		catch (Throwable e) {
			// Any failure other than ImageProcessingException, including a failure to open the
			// file, is rethrown with code 2.
			throw new ImageProcessingException(2, e.toString(), e.getClass());
		}
		finally {
			ImageTools.closeStream(fis);
		}

		return result;
	}

	/**
	 * Takes InputStream and name of the stream as an input and determines it format.
	 * @param stream stream of format that should be defined.
	 * @param streamName name of stream that should be defined.
	 * @return type of image.
	 * @throws ImageProcessingException If an I/O error occurred.
	 */
    public static final int detectFormat(InputStream stream, String streamName, boolean readerCheck)            
            throws ImageProcessingException {
    	
    	// Format already checked by name, 0 if none
    	int checkByName = 0;
    	
    	// The length comes from available(). The WBMP check compares the exact size against it, so
    	// it must cover the whole remaining stream.
    	long streamLength = 0;

    	try {
    		streamLength = stream.available();
		}
    	catch (IOException e) {
			throw new ImageProcessingException(10);
		}

    	// Empty source
    	if (streamLength == 0)
    		return 0;
		
		// Load signatures and recognize
		final int fileSignatureMaxLength = 20;
		byte[] fileSignature;
		
		// readHeaderBytes returns null on any exception, and that is reported here as unknown (0).
		if ((fileSignature = readHeaderBytes(stream, fileSignatureMaxLength)) == null)
			return 0;
        
		String extension;
		if ((extension = ImageTools.getFileExtension(streamName)) != null
				&& extension.compareTo("") != 0) {

			// Check the signatures of the formats matching the extension

			// Check jpeg by extension
			if (containsIgnoreCase(jpegExtensions, extension)) {
				// Extension lists do not overlap, so at most one of these blocks sets checkByName.
				checkByName = 1;

				if (isJpeg(fileSignature)) {
					return keepIfReadable(1, readerCheck);
				}
			}
			
			// Check bmp by extension
			if (containsIgnoreCase(bmpExtensions, extension)) {
				checkByName = 2;

				if (isBmp(fileSignature)) {
					return keepIfReadable(2, readerCheck);
				}
			}
			
			// Check png by extension
			if (containsIgnoreCase(pngExtensions, extension)) {
				checkByName = 3;

				if (isPng(fileSignature)) {
					return keepIfReadable(3, readerCheck);
				}
			}
			
			// Check tiff by extension
			if (containsIgnoreCase(tiffExtensions, extension)) {
				checkByName = 4;

				if (isTiff(fileSignature)) {
					return keepIfReadable(4, readerCheck);
				}
			}
			
			// Check pcx by extension
			if (containsIgnoreCase(pcxExtensions, extension)) {
				checkByName = 5;

				if (isPcx(fileSignature)) {
					return keepIfReadable(5, readerCheck);
				}
			}
			
			// Check wbmp by extension
			if (containsIgnoreCase(wbmpExtensions, extension)) {
				checkByName = 6;

				if (isWbmp(fileSignature, streamLength)) {
					return keepIfReadable(6, readerCheck);
				}
			}
			
			// Check gif by extension
			if (containsIgnoreCase(gifExtensions, extension)) {
				checkByName = 7;

				if (isGif(fileSignature)) {
					return keepIfReadable(7, readerCheck);
				}
			}

			
			// Check psd by extension
			if (containsIgnoreCase(psdExtensions, extension)) {
				checkByName = 8;

				if (isPsd(fileSignature)) {
					return keepIfReadable(8, readerCheck);
				}
			}

			// Check jp2 by extension
			if (containsIgnoreCase(jp2Extensions, extension)) {
				checkByName = 11;

				if (isJp2(fileSignature)) {
					return keepIfReadable(11, readerCheck);
				}
			}
		}

		// Check by signature
		if (checkByName != 1) {
			if (isJpeg(fileSignature)) {
				return keepIfReadable(1, readerCheck);
			}
		}

		if (checkByName != 2) {
			if (isBmp(fileSignature)) {
				return keepIfReadable(2, readerCheck);
			}
		}

		if (checkByName != 3) {
			if (isPng(fileSignature)) {
				return keepIfReadable(3, readerCheck);
			}
		}

		if (checkByName != 4) {
			if (isTiff(fileSignature)) {
				return keepIfReadable(4, readerCheck);
			}
		}

		if (checkByName != 5) {
			if (isPcx(fileSignature)) {
				return keepIfReadable(5, readerCheck);
			}
		}

		if (checkByName != 6) {
			if (isWbmp(fileSignature, streamLength)) {
				return keepIfReadable(6, readerCheck);
			}
		}

		if (checkByName != 7) {
			if (isGif(fileSignature)) {
				return keepIfReadable(7, readerCheck);
			}
		}

		if (checkByName != 8) {
			if (isPsd(fileSignature)) {
				return keepIfReadable(8, readerCheck);
			}
		}

		if (checkByName != 11) {
			if (isJp2(fileSignature)) {
				return keepIfReadable(11, readerCheck);
			}
		}

		return 0;
	}

	protected static final boolean isJpeg(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, jpegSignatures);
	}

	protected static final boolean isBmp(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, bmpSignatures);
	}

	protected static final boolean isPng(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, pngSignatures);
	}

	protected static final boolean isTiff(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, tiffSignatures);
	}

	protected static final boolean isPcx(byte[] dataToCheck) {
		if (dataToCheck == null || dataToCheck.length < 3) {
			return false;
		}
		else {
			// Only bytes 0 and 2 of the PCX signature are compared, and byte 1 is ignored.
			if ((dataToCheck[0] == pcxSignatures[0][0])
					&& (dataToCheck[2] == pcxSignatures[0][2])) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	protected static final boolean isWbmp(byte[] dataToCheck, long fileSize) {
		if (dataToCheck == null || fileSize == 0) {
			return false;
		}

		if (dataToCheck.length < 3) {
			return false;
		}

		// The type is read at byte 0. Byte 1 is skipped, and width starts at index 2, with height
		// directly after it.
		int type = readEncodedInt(dataToCheck, 0, null);

		int offset = 0;
		ValueHolder encodedIntLength = new ValueHolder();

		int width = readEncodedInt(dataToCheck, 2, encodedIntLength);
		offset = 2 + ((Integer) encodedIntLength.getValue()).intValue();

		if (offset >= dataToCheck.length) {
			return false;
		}

		int height = readEncodedInt(dataToCheck, offset, encodedIntLength);
		offset += ((Integer) encodedIntLength.getValue()).intValue();

		if (type == 0 && width > 0 && height > 0) {
			// A WBMP has no magic bytes, so the file size must equal the header length plus height
			// rows of (width + 7) / 8 bytes. For example, with width 10, height 4 and a 4-byte
			// header, the size must be 4 + 2 * 4 = 12.
			if (fileSize == offset + ((width + 7) / 8) * height) {
				return true;
			}
		}

		return false;
	}

	protected static final boolean isGif(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, gifSignatures);
	}

	protected static final boolean isPsd(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, psdSignatures);
	}
	
	protected static final boolean isJp2(byte[] dataToCheck) {
		return startsWithAnySignature(dataToCheck, jp2Signatures);
	}

	protected static final boolean containsIgnoreCase(String[] strings, String string) {
		if (string == null || strings == null) {
			return false;
		}

		for (int i = 0; i < strings.length; i++) {
			// The lookup ignores case, so "JPG" matches "jpg".
			if (strings[i].compareToIgnoreCase(string) == 0) {
				return true;
			}
		}

		return false;
	}

    protected static final byte[] readHeaderBytes(InputStream stream, int number) {
        byte[] result = null;
        try {
            int readedBytes = stream.available();
			if (number > readedBytes) {
				number = readedBytes;
			}
			
			result = new byte[number];
			ImageTools.markStream(stream, number);
            // A single read may fill fewer bytes than requested. Any unfilled bytes stay zero.
            stream.read(result);
            ImageTools.resetStream(stream);
		}
		catch (Exception e) {
			result = null;
			ImageTools.debugLog("Possible wrong parameters in FormatRecognizer.readNBytesFromStream");
		}
        
		return result;
	}

	protected static final boolean startsWithAnySignature(byte[] dataToCheck,
			byte[][] signatures) {
		if (dataToCheck == null || signatures == null) {
			ImageTools.debugLog("Possible wrong parameters in FormatRecognizer.startsWithOneOfFollowingSignatures:1");
			return false;
		}

		// Despite its name, this holds the longest signature length. Every signature is then
		// compared over that many bytes of dataToCheck.
		int minSignatureLegth = 0;
		for (int i = 0; i < signatures.length; i++) {
			if (minSignatureLegth < signatures[i].length) {
				minSignatureLegth = signatures[i].length;
			}
		}

		if (minSignatureLegth == 0) {
			ImageTools.debugLog("Possible wrong parameters in FormatRecognizer.startsWithOneOfFollowingSignatures:2");
			return false;
		}

		byte[] currentSignature = null;
		int currentSignatureLength = 0;
		boolean isUnequal = false;
		int lengthToCheck = 0;

		for (int i = 0; i < signatures.length; i++) {
			currentSignature = signatures[i];
			currentSignatureLength = currentSignature.length;

			if (currentSignatureLength <= minSignatureLegth) {

				lengthToCheck = Math.max(currentSignatureLength,
						minSignatureLegth);

				isUnequal = false;
				// isUnequal becomes true only after the last byte has matched, so true means a
				// full match.
				for (int j = 0; j < lengthToCheck; j++) {
					if (j >= dataToCheck.length || currentSignature[j] != dataToCheck[j]) {
						isUnequal = false;
						break;
					}

					if (j == lengthToCheck - 1)
						isUnequal = true;
				}

				if (isUnequal) {
					return true;
				}
			}
		}

		return false;
	}

	protected static final int readEncodedInt(byte[] destination, int position,
			ValueHolder encodedIntLength) {
		int output = 0;
		int byteNumber = 0;
		int count = 0;

		// Reading stops at the last byte of the value, at index 10 or at the end of the array
		do {
			// Each byte adds its low 7 bits, and a set high bit means another byte follows. For
			// example, 0x81 0x00 gives (1 << 7) | 0 = 128, with count 2.
			byteNumber = destination[position + count];
			count++;

			output <<= 7;
			output |= byteNumber & 0x7F;

		}
		while (((byteNumber & 0x80) != 0) && position + count < 10
				&& position + count < destination.length);

		if (encodedIntLength != null) {
			encodedIntLength.setValue(new Integer(count));
		}

		return output;
	}
}
