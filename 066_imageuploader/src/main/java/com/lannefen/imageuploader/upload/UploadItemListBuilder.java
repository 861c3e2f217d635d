/*
 * Builds the multipart upload parts for one image item and appends them, in order, to a
 * caller-supplied list. When the item's settings enable it, the first pass adds text FormFields
 * that describe the item: values parsed from the file for the configured name lists, the label,
 * dimensions, rotation, optional hashes, file size, dates and file name, and then size, status and
 * compression fields for each thumbnail. The second pass adds a FilePart for the source file, if
 * one is wanted, and one FilePart per thumbnail; it runs whether or not the first pass ran. Field
 * names are built from templates with [ItemIndex] and [ThumbnailIndex] placeholders, and a key
 * stored in the PropertySet can replace a name both before and after substitution. A ThumbnailPlan
 * built from the item supplies the thumbnails and the source file, and the first pass leaves a
 * flag in requestedJpegQuality that the second pass reads.
 */
package com.lannefen.imageuploader.upload;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.Formats;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageSizeUtils;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.upload.httpclient.ByteArrayPart;
import com.lannefen.imageuploader.upload.httpclient.FilePart;
import com.lannefen.imageuploader.upload.httpclient.FormField;
import com.lannefen.imageuploader.upload.httpclient.SizedStream;
import com.lannefen.imageuploader.upload.httpclient.StreamPart;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.httpclient.contrib.methods.multipart.ContentType;

/**
 * Keeps only the event source between calls; everything specific to one item lives in locals of
 * addItemParts, so the same builder can serve several items one after another.
 */
public final class UploadItemListBuilder
{
	/**
	 * Handed to each ThumbnailPlan through setContext before the plan is queried.
	 */
	UploadEventSource context = null;
	PropertySet itemProperties = null;
	
	/**
	 * Stores only the event source; the item array is not read here.
	 */
	public UploadItemListBuilder(ItemHolder[] items, UploadEventSource context)
	{
		this.context = context;
	}

	/**
	 * Appends this item's parts to formFields, and index becomes the [ItemIndex] value in every
	 * field name. Nothing already in the list is removed. When an exception is printed and
	 * rethrown, any parts added before the failure stay in the list.
	 */
	public final void addItemParts(ArrayList formFields, ItemHolder item, final int index) throws Exception
	{
		// set to 1 when the source file fits the thumbnail and can be sent in its place
		int requestedJpegQuality = 0;
		
		// The item's settings supply the text encoding for every field and the stored keys that
		// can override field names.
		PropertySet propertySet = item.getSettings();
		
		// Built outside the try, so an exception from this constructor skips the print-and-rethrow
		// below.
		ThumbnailPlan thumbPlan = new ThumbnailPlan(item);
		
		try
		{
			// The context is attached before the plan is asked for its count, thumbnails or source
			// file.
			thumbPlan.setContext(context);

			// i is the loop counter for both thumbnail passes; idx receives each indexOfKey result
			// inside the name-resolution conditions.
			int i = 0;
			int idx;

			// The whole descriptive block, thumbnail fields included, depends on this setting; the
			// file parts after the block are added either way.
			if (propertySet.isNameListEnabled())
			{
				//for NameList
				String fileNameAStr = propertySet.getFieldNamesA();
				// Both lists are read with length() below, so neither getter may return null when
				// name lists are enabled.
				String fileNameBStr = propertySet.getFieldNamesB();

				// The block is entered only when useNameLists is on and at least one list is
				// non-empty.
				if (FeatureFlags.useNameLists && (fileNameAStr.length() > 0 || fileNameBStr.length() > 0))

					do
					{
						// The do ... while(false) wrapper runs once and lets the continue below
						// leave it early, because continue jumps to the false condition.
						String[] fileName1StrArr = null, fileName2StrArr = null;
						boolean fmtB = false;
						//parsing FieldNames

						if (fileNameAStr.length() > 0)
							if ((fileName1StrArr = fileNameAStr.split(";")) != null)
								if (fileName1StrArr.length < 1)
									fileName1StrArr = null;

						// A list made only of separators, such as ";", splits into zero elements
						// and is treated as absent; "W;H" splits into two names.
						if (fileNameBStr.length() > 0)
							if ((fileName2StrArr = fileNameBStr.split(";")) != null)
								if (fileName2StrArr.length < 1)
									fileName2StrArr = null;

						// Neither list has a usable name, so the file is not opened and no
						// name-list fields are added.
						if (fileName1StrArr == null && fileName2StrArr == null)
							continue;
						String[][] fileName1 = null;
						String[][] fileName2 = null;
						if (fileName1StrArr != null)
						{
							// Row 0 holds the requested names and row 1 is an empty slot of the
							// same length for the values that parseFileParams fills in.
							fileName1 = new String[2][];
							fileName1[0] = fileName1StrArr;
							int n = fileName1StrArr.length;
							fileName1[1] = new String[n];
						}

						if (fileName2StrArr != null)
						{
							fileName2 = new String[2][];
							fileName2[0] = fileName2StrArr;
							int n = fileName2StrArr.length;
							fileName2[1] = new String[n];
						}
						// The file is opened only for this parse and closed in the finally block,
						// even if parsing throws.
						FileInputStream convInStream = new FileInputStream(item.getFile());
						try
						{
							// The fields are added only when this returns true; otherwise row 1 is
							// ignored.
							fmtB = ImageSizeUtils.parseFileParams(convInStream, fileName1, fileName2);
						} finally
						{
							convInStream.close();
						}
						// Each name at position nM is paired with the value at the same position,
						// and the field name gets "_" plus the item index, so a name "Caption" for
						// item 3 becomes "Caption_3".
						if (fmtB)
						{
							int nM = 0;
							if (fileName1 != null)
							{
								for (nM = 0; nM < fileName1[0].length; nM++)
								{
									String stringWParam = fileName1[0][nM];
									String stringHParam = fileName1[1][nM];
									
									formFields.add(new FormField(stringWParam + "_" + index, stringHParam, propertySet.getEncoding(), item));
								}
							}
							if (fileName2 != null)
							{
								for (nM = 0; nM < fileName2[0].length; nM++)
								{
									String stringWParam = fileName2[0][nM];
									String stringHParam = fileName2[1][nM];
									
									formFields.add(new FormField(stringWParam + "_" + index,
											stringHParam, propertySet.getEncoding(), item));
								}
							}
						}
					} while (false);

				// base. properties
				String descrKey = "Description_[ItemIndex]";
				// Name resolution used throughout: look the template up and take its stored
				// spelling, substitute the index, then look the result up again. Example: for
				// index 2, "Description_[ItemIndex]" becomes "Description_2", and if the set holds
				// that key at some position, the stored key at that position is used instead.
				// indexOfKey runs before the getKeys null test, so it is called even when no key
				// list exists.
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(descrKey)) >= 0 && propertySet.getKeys() != null)
					descrKey = propertySet.getKeys().get(idx);
				descrKey = ImageTools.replaceAll2(descrKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(descrKey)) >= 0 && propertySet.getKeys() != null)
					descrKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(descrKey, item.getLabel(), propertySet.getEncoding(), item));
				
				String widthKey = "Width_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(widthKey)) >= 0 && propertySet.getKeys() != null)
					widthKey = propertySet.getKeys().get(idx);
				widthKey = ImageTools.replaceAll2(widthKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(widthKey)) >= 0 && propertySet.getKeys() != null)
					widthKey = propertySet.getKeys().get(idx);
				// Numbers are sent as plain decimal strings built through Long.
				formFields.add(new FormField(widthKey, new Long(item.getWidth()).toString(), propertySet.getEncoding(), item));
				
				String heightKey = "Height_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(heightKey)) >= 0 && propertySet.getKeys() != null)
					heightKey = propertySet.getKeys().get(idx);
				heightKey = ImageTools.replaceAll2(heightKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(heightKey)) >= 0 && propertySet.getKeys() != null)
					heightKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(heightKey, new Long(item.getHeight()).toString(), propertySet.getEncoding(), item));
				
				String angleKey = "Angle_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(angleKey)) >= 0 && propertySet.getKeys() != null)
					angleKey = propertySet.getKeys().get(idx);
				angleKey = ImageTools.replaceAll2(angleKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(angleKey)) >= 0 && propertySet.getKeys() != null)
					angleKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(angleKey, new Long(item.getRotation()).toString(), propertySet.getEncoding(), item));
				
				String hResKey = "HorizontalResolution_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(hResKey)) >= 0 && propertySet.getKeys() != null)
					hResKey = propertySet.getKeys().get(idx);
				hResKey = ImageTools.replaceAll2(hResKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(hResKey)) >= 0 && propertySet.getKeys() != null)
					hResKey = propertySet.getKeys().get(idx);
				// The horizontal and vertical fields carry the item's original width and height.
				formFields.add(new FormField(hResKey, new Long(item.getOriginalWidth()).toString(), propertySet.getEncoding(), item));
				
				String vResKey = "VerticalResolution_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(vResKey)) >= 0 && propertySet.getKeys() != null)
					vResKey = propertySet.getKeys().get(idx);
				vResKey = ImageTools.replaceAll2(vResKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(vResKey)) >= 0 && propertySet.getKeys() != null)
					vResKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(vResKey, new Long(item.getOriginalHeight()).toString(), propertySet.getEncoding(),
						item));

				// Each configured algorithm reopens the file and hashes it separately. Any failure
				// yields an empty string, and an empty result adds no field. These names skip the
				// placeholder lookup: algorithm "md5" for item 0 gives "HashCodeMD5_0".
				if (FeatureFlags.useHashes)
				{
					String[] hashAlgorithms = propertySet.getHashAlgorithms();
					if (hashAlgorithms != null && hashAlgorithms.length > 0)
						for (int hashIndex = 0; hashIndex < hashAlgorithms.length; hashIndex++)
						{
							FileInputStream fis = new FileInputStream(item.getFile());
							String outHash = "";
							// The stream path digests while reading; the other path first loads
							// the file into one array and then digests the bytes.
							if (FeatureFlags.hashUseStream)
								try
								{
									outHash = ImageTools.digestStreamBase64(fis, hashAlgorithms[hashIndex]);
								} catch (Exception ex)
								{
									outHash = "";
								} finally
								{
									fis.close();
								}
							else
								try
								{
									// The buffer is sized from File.length cast to int, so the
									// whole file is held in memory at once.
									byte[] buff = new byte[(int) item.getFile().length()];
									fis.read(buff);
									outHash = ImageTools.digestBytesBase64(buff, hashAlgorithms[hashIndex]);
								} catch (Exception ex)
								{
									outHash = "";
								} finally
								{
									fis.close();
								}
							// The upper-cased name is read from the property set again rather than
							// from the local array.
							if (outHash != null && outHash.compareTo("") != 0)
								formFields.add(new FormField("HashCode" + propertySet.getHashAlgorithms()[hashIndex].toUpperCase()
										+ "_" + index, outHash, propertySet.getEncoding(), item));
						}
				}
	
				String sourceSizeKey = "SourceFileSize_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(sourceSizeKey)) >= 0 && propertySet.getKeys() != null)
					sourceSizeKey = propertySet.getKeys().get(idx);
				sourceSizeKey = ImageTools.replaceAll2(sourceSizeKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(sourceSizeKey)) >= 0 && propertySet.getKeys() != null)
					sourceSizeKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(sourceSizeKey, new Long(item.getFile().length()).toString(), propertySet.getEncoding(), item));
	
				// lastModified is milliseconds since the epoch. Subtracting the zone offset shifts
				// it: at +2 hours, localDate = gmtDate - 7,200,000.
				long gmtDate = item.getFile().lastModified();
				long localDate;
				// With useDstOffset the offset includes daylight saving as it applies now, not at
				// the file's date; otherwise the raw offset without daylight saving is used.
				if (FeatureFlags.useDstOffset)
					localDate = gmtDate - TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis());
				else
					localDate = gmtDate - TimeZone.getDefault().getRawOffset();
	
				// The formatter uses the default time zone and locale for both the shifted and the
				// unshifted values.
				SimpleDateFormat sdf = new SimpleDateFormat(Formats.DATE_PATTERN, Locale.getDefault());
	
				Date gmt = new Date(gmtDate);
				Date local = new Date(localDate);
				
				// The created values also come from lastModified, so create equals mod and
				// createGMT equals modGMT.
				Date gmtCreated = new Date(gmtDate);
	
				String create =  sdf.format(new Date(localDate));
				String mod = sdf.format(local);
				
				String createGMT = sdf.format(gmtCreated);
				String modGMT = sdf.format(gmt);
	
				String createKey = "SourceFileCreatedDateTime_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(createKey)) >= 0 && propertySet.getKeys() != null)
					createKey = propertySet.getKeys().get(idx);
				createKey = ImageTools.replaceAll2(createKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(createKey)) >= 0 && propertySet.getKeys() != null)
					createKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(createKey, create, propertySet.getEncoding(), item));
				
				String modKey = "SourceFileLastModifiedDateTime_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(modKey)) >= 0 && propertySet.getKeys() != null)
					modKey = propertySet.getKeys().get(idx);
				modKey = ImageTools.replaceAll2(modKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(modKey)) >= 0 && propertySet.getKeys() != null)
					modKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(modKey, mod, propertySet.getEncoding(), item));
				
				// The fields whose names end in "Local" carry the unshifted strings, and the
				// fields without that suffix carry the shifted ones.
				String createUTCKey = "SourceFileCreatedDateTimeLocal_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(createUTCKey)) >= 0 && propertySet.getKeys() != null)
					createUTCKey = propertySet.getKeys().get(idx);
				createUTCKey = ImageTools.replaceAll2(createUTCKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(createUTCKey)) >= 0 && propertySet.getKeys() != null)
					createUTCKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(createUTCKey, createGMT, propertySet.getEncoding(), item));
				
				String modUTCKey = "SourceFileLastModifiedDateTimeLocal_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(modUTCKey)) >= 0 && propertySet.getKeys() != null)
					modUTCKey = propertySet.getKeys().get(idx);
				modUTCKey = ImageTools.replaceAll2(modUTCKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(modUTCKey)) >= 0 && propertySet.getKeys() != null)
					modUTCKey = propertySet.getKeys().get(idx);
				formFields.add(new FormField(modUTCKey, modGMT, propertySet.getEncoding(), item));
		
				// The display name is sent only when all five conditions hold; a fileNameMode of
				// 65 or any false test falls back to the file's own name or path.
				if (FeatureFlags.useFileNameOverride && item.getSettings().isFileNameAllowed()
						&& FeatureFlags.useFileNameDisplay && item.getSettings().isFileNameSet()
						&& FeatureFlags.fileNameMode != 65)
				{
					String fileNameKey = "FileName_[ItemIndex]";
					if (FeatureFlags.useIndexedNames
							&& (idx = propertySet.indexOfKey(fileNameKey)) >= 0 && propertySet.getKeys() != null)
						fileNameKey = propertySet.getKeys().get(idx);
					fileNameKey = ImageTools.replaceAll2(fileNameKey, "[ItemIndex]", Integer.toString(index));
					if (FeatureFlags.useIndexedNames
							&& (idx = propertySet.indexOfKey(fileNameKey)) >= 0 && propertySet.getKeys() != null)
						fileNameKey = propertySet.getKeys().get(idx);
					formFields.add(new FormField(fileNameKey, item.getDisplayFileName(), propertySet.getEncoding(), item));
				} else
				{
					String fileNameKey = "FileName_[ItemIndex]";
					if (FeatureFlags.useIndexedNames
							&& (idx = propertySet.indexOfKey(fileNameKey)) >= 0 && propertySet.getKeys() != null)
						fileNameKey = propertySet.getKeys().get(idx);
					fileNameKey = ImageTools.replaceAll2(fileNameKey, "[ItemIndex]", Integer.toString(index));
					if (FeatureFlags.useIndexedNames
							&& (idx = propertySet.indexOfKey(fileNameKey)) >= 0 && propertySet.getKeys() != null)
						fileNameKey = propertySet.getKeys().get(idx);
					// When useFullPath is true, the absolute path is sent. Otherwise only the
					// bare file name is sent.
					formFields.add(new FormField(fileNameKey, FeatureFlags.useFullPath ? item.getFile().getAbsolutePath() : item.getFile().getName(), propertySet.getEncoding(), item));
				}
	
				// First pass over the thumbnails. The first two branches describe a thumbnail that
				// will be sent as the source file: its FileSize is the source file's length, its
				// width and height are 0 and Succeeded is "false". The last branch describes a
				// generated thumbnail.
				int numThumbnails = thumbPlan.getCount();
				for (i = 0; i < numThumbnails; i++)
				{
					Thumbnail thumb = thumbPlan.get(i);
					int nMode = thumb.getType();
					int thumbIdx = thumb.getIndex();
					String thumbIdxStr = thumbIdx + "";
					// && binds tighter than ||, so this reads: useThumbnails and either (size flag
					// set, flag is 1 and thumbnail enabled) or (compression mode and type 1).
					if (FeatureFlags.useThumbnails
							&& (FeatureFlags.thumbFileSizeEnabled && propertySet.getThumbnailFlag(thumbIdx) == 1 && thumb
									.isEnabled()
							|| (FeatureFlags.useCompressionMode && nMode == 1)))
					{
						String fileSizeKey = "Thumbnail[ThumbnailIndex]FileSize_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
							fileSizeKey = propertySet.getKeys().get(idx);
						fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ThumbnailIndex]", thumbIdxStr);
						fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
							fileSizeKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(fileSizeKey, new Long(item.getFile().length()).toString(), propertySet.getEncoding(), item));
	
						String thumbWidthKey = "Thumbnail[ThumbnailIndex]Width_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbWidthKey)) >= 0 && propertySet.getKeys() != null)
							thumbWidthKey = propertySet.getKeys().get(idx);
						thumbWidthKey = ImageTools.replaceAll2(thumbWidthKey, "[ThumbnailIndex]", thumbIdxStr);
						thumbWidthKey = ImageTools.replaceAll2(thumbWidthKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbWidthKey)) >= 0 && propertySet.getKeys() != null)
							thumbWidthKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(thumbWidthKey, new Long(0).toString(), propertySet.getEncoding(), item));

						String thumbHeightKey = "Thumbnail[ThumbnailIndex]Height_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbHeightKey)) >= 0 && propertySet.getKeys() != null)
							thumbHeightKey = propertySet.getKeys().get(idx);
						thumbHeightKey = ImageTools.replaceAll2(thumbHeightKey, "[ThumbnailIndex]", thumbIdxStr);
						thumbHeightKey = ImageTools.replaceAll2(thumbHeightKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbHeightKey)) >= 0 && propertySet.getKeys() != null)
							thumbHeightKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(thumbHeightKey, new Long(0).toString(), propertySet.getEncoding(), item));

						String succeededKey = "Thumbnail[ThumbnailIndex]Succeeded_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
							succeededKey = propertySet.getKeys().get(idx);
						succeededKey = ImageTools.replaceAll2(succeededKey, "[ThumbnailIndex]", thumbIdxStr);
						succeededKey = ImageTools.replaceAll2(succeededKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
							succeededKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(succeededKey, "false", propertySet.getEncoding(), item));
					} else if (FeatureFlags.thumbFileSizeEnabled
							&& propertySet.getThumbnailMode() == 1
							&& thumb.isEnabled() ||
							(FeatureFlags.useCompressionMode && nMode == 1))
					{
						String fileSizeKey = "Thumbnail[ThumbnailIndex]FileSize_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
							fileSizeKey = propertySet.getKeys().get(idx);
						fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ThumbnailIndex]", thumbIdxStr);
						fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
							fileSizeKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(fileSizeKey, new Long(item.getFile().length()).toString(), propertySet.getEncoding(), item));
	
						String thumbWidthKey = "Thumbnail[ThumbnailIndex]Width_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbWidthKey)) >= 0 && propertySet.getKeys() != null)
							thumbWidthKey = propertySet.getKeys().get(idx);
						thumbWidthKey = ImageTools.replaceAll2(thumbWidthKey, "[ThumbnailIndex]", thumbIdxStr);
						thumbWidthKey = ImageTools.replaceAll2(thumbWidthKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbWidthKey)) >= 0 && propertySet.getKeys() != null)
							thumbWidthKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(thumbWidthKey, new Long(0).toString(), propertySet.getEncoding(), item));

						String thumbHeightKey = "Thumbnail[ThumbnailIndex]Height_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbHeightKey)) >= 0 && propertySet.getKeys() != null)
							thumbHeightKey = propertySet.getKeys().get(idx);
						thumbHeightKey = ImageTools.replaceAll2(thumbHeightKey, "[ThumbnailIndex]", thumbIdxStr);
						thumbHeightKey = ImageTools.replaceAll2(thumbHeightKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbHeightKey)) >= 0 && propertySet.getKeys() != null)
							thumbHeightKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(thumbHeightKey, new Long(0).toString(), propertySet.getEncoding(), item));
						String succeededKey = "Thumbnail[ThumbnailIndex]Succeeded_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
							succeededKey = propertySet.getKeys().get(idx);
						succeededKey = ImageTools.replaceAll2(succeededKey, "[ThumbnailIndex]", thumbIdxStr);
						succeededKey = ImageTools.replaceAll2(succeededKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
							succeededKey = propertySet.getKeys().get(idx);
						formFields.add(new FormField(succeededKey, "false", propertySet.getEncoding(), item));
					} else
					{
						// Sets requestedJpegQuality to 1 when the source is no larger than this
						// thumbnail: a 80,000-byte source against a 95,000-byte thumbnail sets it.
						// An exception leaves it unchanged. Once set, it stays 1 for the later
						// thumbnails of this item and for the second pass.
						if (FeatureFlags.useFitCheck)
						{
							if (item.getRotation() == 0
									&& !propertySet.getThumbnailInfo(thumbIdx).isEmpty())
								try
								{
									if (FeatureFlags.useCompressionMode)
									{
										// In compression mode the thumbnail stream must be a
										// SizedStream; a failed cast lands in the empty catch.
										if (item.getLength() <= ((SizedStream) thumb
												.getStream()).getSize()
												&& item.isRotatable())
											requestedJpegQuality = 1;
									} else
									{
										if (item.getLength() <= thumb.getBytes().length
												&& item.getRequestedSize() != 0)
											requestedJpegQuality = 1;
									}
								} catch (Exception exc)
								{
								}
						}

						// When the source already fits within this thumbnail's maximum height and
						// width and the flag above is set, the source's length is reported as the
						// thumbnail size.
						if (FeatureFlags.useOriginalSizeCheck && propertySet.hasOriginalSizeLimit(thumbIdx) && item.isRotatable() && FeatureFlags.useFitCheck && requestedJpegQuality != 0 &&
								item.getHeight() <= propertySet.getMaxHeight(thumbIdx) && 
								item.getWidth() <= propertySet.getMaxWidth(thumbIdx))
						{
							// only original size thumbnail exists
	
							String fileSizeKey = "Thumbnail[ThumbnailIndex]FileSize_[ItemIndex]";
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
								fileSizeKey = propertySet.getKeys().get(idx);
							fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ThumbnailIndex]", thumbIdxStr);
							fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ItemIndex]", Integer.toString(index));
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
								fileSizeKey = propertySet.getKeys().get(idx);
							formFields.add(new FormField(fileSizeKey, new Long(item.getFile().length()).toString(), propertySet.getEncoding(), item));
						} else
						{
							// usual thumbnail case
							String fileSizeKey = "Thumbnail[ThumbnailIndex]FileSize_[ItemIndex]";
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
								fileSizeKey = propertySet.getKeys().get(idx);
							fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ThumbnailIndex]", thumbIdxStr);
							fileSizeKey = ImageTools.replaceAll2(fileSizeKey, "[ItemIndex]", Integer.toString(index));
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(fileSizeKey)) >= 0 && propertySet.getKeys() != null)
								fileSizeKey = propertySet.getKeys().get(idx);
							// Starts at 0 and stays 0 when the thumbnail has neither a stream in
							// compression mode nor a byte array.
							Long fileSizeValue = 0L;
							if (FeatureFlags.useCompressionMode && thumb.getStream() != null)
								fileSizeValue = new Long(((SizedStream) thumb.getStream()).getSize());
							else if (thumb.getBytes() != null)
								fileSizeValue = new Long(thumb.getBytes().length);
							formFields.add(new FormField(fileSizeKey, fileSizeValue.toString(), propertySet.getEncoding(), item));
						}

						String thumbWidthKey = "Thumbnail[ThumbnailIndex]Width_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbWidthKey)) >= 0 && propertySet.getKeys() != null)
							thumbWidthKey = propertySet.getKeys().get(idx);
						thumbWidthKey = ImageTools.replaceAll2(thumbWidthKey, "[ThumbnailIndex]", thumbIdxStr);
						thumbWidthKey = ImageTools.replaceAll2(thumbWidthKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbWidthKey)) >= 0 && propertySet.getKeys() != null)
							thumbWidthKey = propertySet.getKeys().get(idx);
						// With compression mode and swapOnRotate, a rotation of 90 or 270 swaps
						// the sides: a 640x480 dimension is reported as width 480 and height 640.
						// Without a dimension, both are 0.
						Dimension size = thumb.getDimension() != null ? thumb.getDimension() : null;
						int width = 0;
						if (size != null)
						{
							if (FeatureFlags.useCompressionMode && FeatureFlags.swapOnRotate && (item.getRotation() == 90 || item.getRotation() == 270))
								width = size.height;
							else
								width = size.width;
						}
						formFields.add(new FormField(thumbWidthKey, new Long(width).toString(), propertySet.getEncoding(), item));

						String thumbHeightKey = "Thumbnail[ThumbnailIndex]Height_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbHeightKey)) >= 0 && propertySet.getKeys() != null)
							thumbHeightKey = propertySet.getKeys().get(idx);
						thumbHeightKey = ImageTools.replaceAll2(thumbHeightKey, "[ThumbnailIndex]", thumbIdxStr);
						thumbHeightKey = ImageTools.replaceAll2(thumbHeightKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(thumbHeightKey)) >= 0 && propertySet.getKeys() != null)
							thumbHeightKey = propertySet.getKeys().get(idx);
						int height = 0;
						if (size != null)
						{
							if (FeatureFlags.useCompressionMode && FeatureFlags.swapOnRotate && (item.getRotation() == 90 || item.getRotation() == 270))
								height = size.width;
							else
								height = size.height;
						}
						formFields.add(new FormField(thumbHeightKey, new Long(height).toString(), propertySet.getEncoding(), item));

						// A requested size of 0 always reports "false". Otherwise
						// useThumbnailCheck reports "false" for an enabled thumbnail or, in
						// compression mode, for any type but 2, and every other case reports
						// "true".
						if (item.getRequestedSize() == 0)
						{
							String succeededKey = "Thumbnail[ThumbnailIndex]Succeeded_[ItemIndex]";
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
								succeededKey = propertySet.getKeys().get(idx);
							succeededKey = ImageTools.replaceAll2(succeededKey, "[ThumbnailIndex]", thumbIdxStr);
							succeededKey = ImageTools.replaceAll2(succeededKey, "[ItemIndex]", Integer.toString(index));
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
								succeededKey = propertySet.getKeys().get(idx);
							formFields.add(new FormField(succeededKey, "false", propertySet.getEncoding(), item));
						} else
						{
							String succeededKey = "Thumbnail[ThumbnailIndex]Succeeded_[ItemIndex]";
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
								succeededKey = propertySet.getKeys().get(idx);
							succeededKey = ImageTools.replaceAll2(succeededKey, "[ThumbnailIndex]", thumbIdxStr);
							succeededKey = ImageTools.replaceAll2(succeededKey, "[ItemIndex]", Integer.toString(index));
							if (FeatureFlags.useIndexedNames
									&& (idx = propertySet.indexOfKey(succeededKey)) >= 0 && propertySet.getKeys() != null)
								succeededKey = propertySet.getKeys().get(idx);
							if (FeatureFlags.useThumbnailCheck
									&& (thumb.isEnabled() || (FeatureFlags.useCompressionMode && nMode != 2)))
								formFields.add(new FormField(succeededKey, "false", propertySet.getEncoding(), item));
							else
								formFields.add(new FormField(succeededKey, "true", propertySet.getEncoding(), item));
						}
					}
					// Added for each thumbnail after whichever branch ran: type 2 maps to "Jpeg",
					// 3 to "Zip", 1 to "SourceFile" and any other value to "Icon".
					if (FeatureFlags.useCompressionMode)
					{
						String compressionKey = "UploadFile[ThumbnailIndex]CompressionMode_[ItemIndex]";
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(compressionKey)) >= 0 && propertySet.getKeys() != null)
							compressionKey = propertySet.getKeys().get(idx);
						compressionKey = ImageTools.replaceAll2(compressionKey, "[ThumbnailIndex]", thumbIdxStr);
						compressionKey = ImageTools.replaceAll2(compressionKey, "[ItemIndex]", Integer.toString(index));
						if (FeatureFlags.useIndexedNames
								&& (idx = propertySet.indexOfKey(compressionKey)) >= 0 && propertySet.getKeys() != null)
							compressionKey = propertySet.getKeys().get(idx);
						if (nMode == 2)
							formFields.add(new FormField(compressionKey, "Jpeg", propertySet.getEncoding(), item));
						else if (nMode == 3)
							formFields.add(new FormField(compressionKey, "Zip", propertySet.getEncoding(), item));
						else if (nMode == 1)
							formFields.add(new FormField(compressionKey, "SourceFile", propertySet.getEncoding(), item));
						else
							formFields.add(new FormField(compressionKey, "Icon", propertySet.getEncoding(), item));
					}
				}
			}


			// time to add the file
			File fileToSend = thumbPlan.getSourceFile();

			// The content type comes from the original file's extension and is used for the source
			// part and for most thumbnail parts below.
			String fileName = item.getFile().getName();
			String contTypeString = ImageTools.getFormatName(ImageTools.getImageFormatCode(fileName));
			if (FeatureFlags.useContentTypeLookup && contTypeString.equalsIgnoreCase("application/octet-stream"))
				contTypeString = ContentType.get(item.getFile().getName());
			
			// The source part is added only when the plan supplies a file and the settings enable
			// it. A non-empty note replaces the resolved field name, and a non-empty tag goes to
			// the FilePart constructor that takes it.
			if (fileToSend != null && propertySet.isSourceFileEnabled())
			{
				String sourceFileKey = "SourceFile_[ItemIndex]";
				if (FeatureFlags.useIndexedNames && (idx = propertySet.indexOfKey(sourceFileKey)) >= 0 && propertySet.getKeys() != null)
					sourceFileKey = propertySet.getKeys().get(idx);
				
				sourceFileKey = ImageTools.replaceAll2(sourceFileKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames && (idx = propertySet.indexOfKey(sourceFileKey)) >= 0 && propertySet.getKeys() != null)
					sourceFileKey = propertySet.getKeys().get(idx);
				
				FilePart sourceFilePart = null;

				String name = sourceFileKey;
				if(item.getNote().length()>0)
					name=item.getNote();
				if (item.getTag().length() > 0)
					sourceFilePart = new FilePart(name, item.getTag(), fileToSend, contTypeString, item.getSettings().getEncoding(), item);
				else
					sourceFilePart = new FilePart(name, fileToSend, contTypeString, item.getSettings().getEncoding(), item);
				formFields.add(sourceFilePart);
			}

			// Second pass: one file part per thumbnail, in the same order as the fields. The
			// compression tests here accept any type except 0 and 2, while the first pass's
			// matching branches accept only type 1.
			for(i=0;i<thumbPlan.getCount();i++)
			{
				Thumbnail thumb = thumbPlan.get(i);
				int thumbIdx = thumb.getIndex();
				String thumbIdxStr = thumbIdx + "";
				int nMode = thumb.type;


				String fileKey = "Thumbnail[ThumbnailIndex]_[ItemIndex]";
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(fileKey)) >= 0 && propertySet.getKeys() != null)
					fileKey = propertySet.getKeys().get(idx);
				fileKey = ImageTools.replaceAll2(fileKey, "[ThumbnailIndex]", thumbIdxStr);
				fileKey = ImageTools.replaceAll2(fileKey, "[ItemIndex]", Integer.toString(index));
				if (FeatureFlags.useIndexedNames
						&& (idx = propertySet.indexOfKey(fileKey)) >= 0 && propertySet.getKeys() != null)
					fileKey = propertySet.getKeys().get(idx);

				
				// In compression mode the thumbnail's stream is sent under a name that depends on
				// its type: for "a.png" and thumbnail 1, type 1 gives "a.png_Source1", type 3
				// gives "a.png_Compressed1.zip" and other types give "a.png_Thumbnail1". Without
				// compression mode the original file itself is sent under the thumbnail name.
				if (FeatureFlags.useThumbnails
						&& (FeatureFlags.thumbFileSizeEnabled && propertySet.getThumbnailFlag(thumbIdx) == 1 && thumb.isEnabled()
						|| (FeatureFlags.useCompressionMode && nMode != 0 && nMode != 2)))
				{
					// ejection of the part
					FilePart thumbPart = null;

					if (FeatureFlags.useCompressionMode)
					{
						String thumbName = fileName + "_Thumbnail" + thumbIdxStr + "";
						if (nMode == 1)
							thumbName = fileName + "_Source" + thumbIdxStr + "";
						else if (nMode == 3)
							thumbName = fileName + "_Compressed" + thumbIdxStr + ".zip";
						StreamPart streamPart = new StreamPart(thumbName, thumbPlan.get(i).getStream());
						
						thumbPart = new FilePart(fileKey, streamPart, contTypeString, item.getSettings().getEncoding(), item);
					}
					else
						thumbPart = new FilePart(fileKey, fileName + "_Thumbnail" + thumbIdxStr, item.getFile(), contTypeString, item.getSettings().getEncoding(), item);
				
					formFields.add(thumbPart);
				}
				else if (FeatureFlags.thumbFileSizeEnabled
						&& propertySet.getThumbnailMode() == 1
						&& thumb.isEnabled() ||
						(FeatureFlags.useCompressionMode && nMode != 0 && nMode != 2))
				{
					
					// ejection of the part
					FilePart thumbPart = null;

					// Same parts as the branch above, except every name uses "_Thumbnail"; a
					// type-3 thumbnail adds ".zip".
					if (FeatureFlags.useCompressionMode)
					{
						String thumbName = fileName + "_Thumbnail" + thumbIdxStr + "";
						if (nMode == 1)
							thumbName = fileName + "_Thumbnail" + thumbIdxStr + "";
						else if (nMode == 3)
							thumbName = fileName + "_Thumbnail" + thumbIdxStr + ".zip";
						StreamPart streamPart = new StreamPart(thumbName, thumbPlan.get(i).getStream());
						thumbPart = new FilePart(fileKey, streamPart, contTypeString, item.getSettings().getEncoding(), item);
					} else
						thumbPart = new FilePart(fileKey, fileName + "_Thumbnail" + thumbIdxStr, item.getFile(), contTypeString, item.getSettings().getEncoding(), item);
					formFields.add(thumbPart);					
				}
				else if (FeatureFlags.useOriginalSizeCheck && propertySet.hasOriginalSizeLimit(thumbIdx) && FeatureFlags.useFitCheck && requestedJpegQuality != 0 &&
						item.getHeight() <= propertySet.getMaxHeight(thumbIdx) && 
						item.getWidth() <= propertySet.getMaxWidth(thumbIdx))
				{
					// ejection of the part - single big size thumb
					FilePart thumbPart = new FilePart(fileKey, fileName + "_Thumbnail" + 
							thumbIdxStr + ".jpg", item.getFile(), contTypeString, item.getSettings().getEncoding(), item);
					formFields.add(thumbPart);					
				}
				else
				{
					// Generated thumbnail: its stream is sent in compression mode, and otherwise
					// its byte array is sent with the content type for format code 1 instead of
					// contTypeString.
					String fileNameWithNumber = fileName + "_Thumbnail" + thumbIdxStr + ".jpg";
					FilePart thumbPart = null;
					
					if (FeatureFlags.useCompressionMode)
					{
						StreamPart streamPart = new StreamPart(fileNameWithNumber, thumbPlan.get(i).getStream());
						thumbPart = new FilePart(fileKey, streamPart, contTypeString, item.getSettings().getEncoding(), item);
					}
					else
					{
						ByteArrayPart bytePart = new ByteArrayPart(fileNameWithNumber, thumbPlan.get(i).getBytes());
						thumbPart = new FilePart(fileKey, bytePart, ImageTools.getFormatName(1), item.getSettings().getEncoding(), item);
					}

					formFields.add(thumbPart);
				}
			}
		}
		catch(Exception ex)
		{
			// Only the message is printed before the same exception is rethrown to the caller.
			System.out.println(ex.getMessage());
			throw ex;
		}
	};
};
