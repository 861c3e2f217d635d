/*
 * Runs one queued image job described by a shared Object array: slot 0 holds a Long that picks the
 * job, later slots hold inputs, and results are written back into the same array for the caller to
 * read. The caller builds the task with an ItemHolder, passes the array through setParams, then
 * calls execute, which dispatches to one of four static workers. Workers return 0 on success, 1
 * for a wrong array length and 2 for any other failure, and execute adds -1 for skipped requests.
 * Expected lengths and slot positions depend on FeatureFlags.
 */
package com.lannefen.imageuploader.threads;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.codecs.NativeImageCodec;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.CodecParams;
import com.lannefen.imageuploader.tools.ExifData;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.Icon;

public final class ThumbnailTask {
        /**
         * Job array, shared with the caller; each worker checks its length and reads its slot
         * layout.
         */
        protected Object[] params = null;

        /**
         * Source of request states for the cancel check; when it is null, the check is skipped.
         */
        protected ItemHolder manager = null;

        public ThumbnailTask(ItemHolder manager) {
                this.manager = manager;
        }

        /**
         * Returns 1 when params is missing or shorter than four slots, -1 for a skipped request,
         * and otherwise the worker's code. A job number other than 1, 2, 4 or 8 leaves the initial
         * 2.
         */
        public final int execute() {
                int retCode = 2;
                if (params != null && params.length >= 4) {
                        try {
                                // A null or non-Long slot 0 ends in the catch below with code 2.
                                Long functionIndex = (Long) (params[0]);
                                // requests whose state is 0 are skipped
                                if (FeatureFlags.cancelCheckEnabled) {
                                        if (functionIndex != null && manager != null) {
                                                // The check runs before dispatch, so a request in
                                                // state 0 does no decoding and writes nothing into
                                                // params.
                                                if (manager.getRequestState(functionIndex.intValue()) == 0) {
                                                        return -1;
                                                }
                                        }
                                }
                                switch (functionIndex.intValue()) {
                                        case 1 :
                                                retCode = ThumbnailTask.fetchSystemIcon(params);
                                                break;
                                        case 2 :
                                                retCode = ThumbnailTask.fetchFileDate(params);
                                                break;
                                        case 4 :
                                                retCode = ThumbnailTask.generateThumbnail(params);
                                                break;
                                        case 8 : {
                                                retCode = ThumbnailTask.generateMultiSizeThumbnails(params);
                                                break;
                                        }
                                }
                        } catch (Exception e) {
                                // Any exception from dispatch, including a bad cast of slot 0,
                                // becomes code 2.
                                ImageTools.debugLog("threadFunc.9");
                                retCode = 2;
                        }
                } else
                        retCode = 1;
                return retCode;
        }

        /**
         * Needs exactly four slots. It reads the File from slot 1 and, when the platform returns
         * an icon, writes the type description to slot 2 and the icon to slot 3. Without an icon
         * neither slot is written and 2 is returned; exceptions and OutOfMemoryError also give 2.
         */
        protected static final int fetchSystemIcon(Object[] params) {
                try {
                        if (params == null || params.length != 4)
                                return 1;

                        File file = (File) params[1];
                        String systemDescription = PlatformConstants.fileSystem.getSystemTypeDescription(file);
                        Icon fileIcon = null;

                        fileIcon = PlatformConstants.fileSystem.getSystemIcon(file);

                        if (fileIcon == null)
                                return 2;

                        params[2] = systemDescription;
                        params[3] = fileIcon;
                        return 0;
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                }
                return 2;
        }

        /**
         * Needs exactly four slots: writes the file's last-modified time as a Long into slot 3 and
         * leaves slot 2 alone.
         */
        protected static final int fetchFileDate(Object[] params) {
                try {
                        if (params == null || params.length != 4)
                                return 1;

                        File file = (File) params[1];
                        Long date = new Long(file.lastModified());
                        params[3] = date;
                        return 0;
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                }
                return 2;
        }

        /**
         * Builds one square thumbnail. The array needs 10 slots plus one each for the exif and
         * good-version flags, so 12 with both on. Slots 1 to 5 hold file, edge length, background
         * colour, EXIF rotation mode and quality, slot 6 holds the good-version Boolean when that
         * flag is on, and outputs start right after.
         */
        protected static final int generateThumbnail(Object[] params) {
                try {
                        if (params == null || params.length != 10 + (FeatureFlags.exifDataEnabled ? 1 : 0) + (FeatureFlags.goodVersionEnabled ? 1 : 0))
                                return 1;

                        File file = (File) params[1];
                        Long thumbSize = (Long) params[2];
                        Color backgroundColor = (Color) params[3];
                        Long ExifRotationMode = (Long) params[4];
                        Long quality = (Long) params[5];
                        boolean createGoodVersion = false;
                        if (FeatureFlags.goodVersionEnabled)
                                createGoodVersion = ((Boolean) params[6]).booleanValue();

                        // An edge length below 1 or a missing file, colour or rotation mode
                        // returns 2 before decoding; a null quality fails on unboxing and reaches
                        // 2 through the catch.
                        if (file == null || thumbSize == null || thumbSize.intValue() < 1 || backgroundColor == null || ExifRotationMode == null)
                                return 2;

                        // The target is square: thumbSize 120 gives a Dimension of 120 by 120.
                        Dimension size = new Dimension(thumbSize.intValue(), thumbSize.intValue());
                        CodecParams codecParams = new CodecParams();
                        codecParams.quality = quality.intValue();
                        codecParams.createGoodVersion = createGoodVersion;
                        BufferedImage image = null;
                        
                        // The native path receives null in place of the background colour; only
                        // the Java path gets it.
                        if (FeatureFlags.nativeCodecEnabled) {
                                image = NativeImageCodec.decodeThumbnail(file, 1, size, null, ExifRotationMode.intValue(), codecParams);
                        } else {
                                image = ImageTools.loadThumbnail(file, 1, size, backgroundColor, ExifRotationMode.intValue(), true, codecParams);
                        }

                        if (image == null)
                                return 2;

                        ExifData exifData = null;
                        // Outputs begin at slot 6, or at 7 when slot 6 carries the good-version
                        // flag, in the order image, its size, its type code, source width and
                        // height, then ExifData when enabled.
                        int securshift = 6 + (FeatureFlags.goodVersionEnabled ? 1 : 0);

                        params[securshift + 0] = image;
                        params[securshift + 1] = new Dimension(codecParams.imageSize);
                        params[securshift + 2] = new Long(codecParams.imageType);
                        params[securshift + 3] = new Dimension(new Long(codecParams.sourceWidth).intValue(), new Long(codecParams.sourceHeight).intValue());
                        if (FeatureFlags.exifDataEnabled) {
                                // The EXIF slot is written only for a nonzero exif value and is
                                // left untouched otherwise.
                                if (codecParams.exifValue != 0)
                                        params[securshift + 4] = new ExifData(new Long(codecParams.exifValue));
                        }
                        return 0;
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                        // A garbage collection is requested before returning 2.
                        System.gc();
                }
                return 2;
        }

        /**
         * Decodes the main thumbnail plus an optional postage stamp and preview from one file.
         * Expected length is 10, plus 2 for postage stamps, 1 for EXIF, 1 for good version and 2
         * for previews, so 16 with every flag on. Optional inputs follow slot 5 in the order
         * postage-stamp Dimension, good-version Boolean, preview Long, each present only when its
         * flag is on.
         */
        protected static final int generateMultiSizeThumbnails(Object[] params) {
                try {
                        if (params == null || params.length != 10 + (FeatureFlags.postageStampEnabled ? 2 : 0) + (FeatureFlags.exifDataEnabled ? 1 : 0) + (FeatureFlags.goodVersionEnabled ? 1 : 0) + (FeatureFlags.previewEnabled ? 2 : 0))
                                return 1;

                        File file = (File) params[1];
                        Long thumbSize = (Long) params[2];
                        Color backgroundColor = (Color) params[3];
                        Long ExifRotationMode = (Long) params[4];
                        Long quality = (Long) params[5];
                        Dimension postageStampSize = null;
                        boolean createGoodVersion = false;
                        Long previewSize = null;

                        // With every flag on, these three reads come from slots 6, 7 and 8.
                        if (FeatureFlags.postageStampEnabled)
                                postageStampSize = (Dimension) params[6];
                        if (FeatureFlags.goodVersionEnabled)
                                createGoodVersion = ((Boolean) params[6 + (FeatureFlags.postageStampEnabled ? 1 : 0)]).booleanValue();
                        if (FeatureFlags.previewEnabled)
                                previewSize = (Long) params[6 + (FeatureFlags.postageStampEnabled ? 1 : 0) + (FeatureFlags.goodVersionEnabled ? 1 : 0)];

                        // Of the optional inputs only the postage-stamp size is required; a null
                        // preview size just skips the preview.
                        if (file == null || thumbSize == null || thumbSize.intValue() < 1 || backgroundColor == null || ExifRotationMode == null || (FeatureFlags.postageStampEnabled && postageStampSize == null))
                                return 2;

                        Dimension size = new Dimension(thumbSize.intValue(), thumbSize.intValue());
                        CodecParams codecParams = new CodecParams();
                        codecParams.quality = quality.intValue();
                        codecParams.createGoodVersion = createGoodVersion;
                        BufferedImage image = null;
                        
                        if (FeatureFlags.nativeCodecEnabled) {
                                image = NativeImageCodec.decodeThumbnail(file, 1, size, null, ExifRotationMode.intValue(), codecParams);
                        } else {
                                image = ImageTools.loadThumbnail(file, 1, size, backgroundColor, ExifRotationMode.intValue(), true, codecParams);
                        }
                        // extract image
                        if (image == null)
                                return 2;
                        // read postage stamp
                        int postageStampDelta = 0;
                        BufferedImage postageStampImage = null;
                        // postageStampDelta counts optional input slots that push the outputs
                        // further right. It grows by one for the postage-stamp input even when the
                        // size is zero and no stamp is decoded.
                        if (FeatureFlags.postageStampEnabled) {
                                if (postageStampSize.width > 0 && postageStampSize.height > 0) {
                                        // The same CodecParams object goes to every decode, and
                                        // its size, type and source fields are read only after the
                                        // last of them.
                                        if (FeatureFlags.nativeCodecEnabled) {
                                                postageStampImage = NativeImageCodec.decodeThumbnail(file, 1, postageStampSize, null, ExifRotationMode.intValue(), codecParams);
                                        } else {
                                                postageStampImage = ImageTools.loadThumbnail(file, 1, postageStampSize, backgroundColor, ExifRotationMode.intValue(), true, codecParams);
                                        }
                                        if (postageStampImage == null)
                                                return 2;
                                }
                                postageStampDelta++;
                        }
                        // read preview
                        BufferedImage previewImage = null;
                        // The preview input adds to the shift only when a positive preview size is
                        // given. With the flag on and a size of 0 or null, the outputs start one
                        // slot earlier.
                        if (FeatureFlags.previewEnabled && previewSize != null && previewSize > 0) {
                                Dimension previewSizeDimension =  new Dimension(previewSize.intValue(), previewSize.intValue());
                                if (previewSizeDimension.width > 0 && previewSizeDimension.height > 0) {
                                        if (FeatureFlags.nativeCodecEnabled) {
                                                previewImage = NativeImageCodec.decodeThumbnail(file, 1, previewSizeDimension, null, ExifRotationMode.intValue(), codecParams);
                                        } else {
                                                previewImage = ImageTools.loadThumbnail(file, 1, previewSizeDimension, backgroundColor, ExifRotationMode.intValue(), true, codecParams);
                                        }
                                        if (previewImage == null)
                                                return 2;
                                }
                                postageStampDelta++;
                        }
                        // store the results in params
                        ExifData exifData = null;
                        // Worked layout with every flag on and a nonzero EXIF value: securshift is
                        // 7 and the shift is 2. The image goes to 9, its size to 10, its type to
                        // 11, the source size to 12, the postage stamp to 13, ExifData to 14 and
                        // the preview to 15, the last of 16 slots.
                        int securshift = 6 + (FeatureFlags.goodVersionEnabled ? 1 : 0);

                        params[securshift + 0 + postageStampDelta] = image;
                        params[securshift + 1 + postageStampDelta] = new Dimension(codecParams.imageSize);
                        params[securshift + 2 + postageStampDelta] = new Long(codecParams.imageType);
                        params[securshift + 3 + postageStampDelta] = new Dimension(new Long(codecParams.sourceWidth).intValue(), new Long(codecParams.sourceHeight).intValue());
                        // A zero-size postage stamp leaves its slot unwritten but still reserves
                        // it by advancing the shift.
                        if (FeatureFlags.postageStampEnabled) {
                                if (postageStampSize.width > 0 && postageStampSize.height > 0) 
                                        params[securshift + 4 + postageStampDelta] = postageStampImage;
                                postageStampDelta++;
                        }
                        if (FeatureFlags.exifDataEnabled) {
                                // When the EXIF value is 0, no slot is used and the shift stays,
                                // so the preview lands where ExifData would have gone, slot 14 in
                                // the full layout.
                                if (codecParams.exifValue != 0) {
                                        params[securshift + 4 + postageStampDelta] = new ExifData(new Long(codecParams.exifValue));
                                        postageStampDelta++;
                                }
                        }

                        // The preview slot is written whenever the flag is on, with null when no
                        // preview was decoded.
                        if (FeatureFlags.previewEnabled)
                                params[securshift + 4 + postageStampDelta] = previewImage;

                        return 0;
                } catch (Exception e) {
                        ImageTools.debugLog("retrieveFourthQueueParams.26");
                } catch (OutOfMemoryError e) {
                        ImageTools.debugLog("retrieveFourthQueueParams.27");
                        // Requests a garbage collection after running out of memory, then falls
                        // through to return 2.
                        System.gc();
                }
                return 2;
        }

        /**
         * Must be called before execute. The array is stored by reference, which is how the
         * workers' outputs reach the caller.
         */
        public final void setParams(Object[] params) {
                this.params = params;
        }
}
