/*
 * Converts a BufferedImage into an encoded image file (JPEG gets explicit quality) and writes it
 * to a caller's OutputStream, optionally stamping a text and/or picture watermark first. writeJpeg
 * and writeImage share one path: writeImage redraws the source onto an opaque RGB canvas, draws
 * the watermark, gets a writer from createWriter, builds the writer's default image metadata, may
 * append raw EXIF and IPTC marker segments, and passes that metadata to applyMetadata before
 * writing. Several steps are switched by static FeatureFlags values. Watermark and metadata
 * failures are caught without failing the write, while any other exception makes writeImage return
 * false.
 */
package com.lannefen.imageuploader.codecs.image;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.codecs.JpegMetadataSettings;
import com.lannefen.imageuploader.errorhandling.WriterNotFoundException;
import com.lannefen.imageuploader.propertymanagement.WatermarkProperties;
import com.lannefen.imageuploader.tools.ImageTools;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.FileCacheImageOutputStream;

import org.w3c.dom.NodeList;

/**
 * This class provides utility methods for writing image data to an
 * OutputStream.
 */

public final class ImageFileWriter
{
  /**
   * These public, non-final values go into the MarkerTag attribute of appended "unknown" marker
   * nodes; 225 and 237 are the second bytes of the JPEG APP1 and APP13 markers (0xE1 and 0xED).
   * Changing them changes every tag this class writes.
   */
  public static int app1Marker = 225;  //EXIF
  public static int app13Marker = 237;  // Photoshop file resources tag
  
  /**
   * Writes a BufferedImage to an OutputStream as a JPEG file.
   * @param image the BufferedImage to write.
   * @param options the write options.
   * @param metadata the metadata to be written to the JPEG file.
   * @param ost the OutputStream in which to write the JPEG data.
   * @return true if the image was successfully written; otherwise, false.
   */
  
  public static final boolean writeJpeg(BufferedImage image, WriteOptions options, JpegMetadataSettings metadata, OutputStream ost) {
    // Passes the format name "JPEG", so writeImage takes its JPEG branch and sets explicit
    // compression quality.
    return writeImage(image, "JPEG", options, metadata, ost);
  }
  
  /**
   * Writes a BufferedImage to an OutputStream in the specified file format.
   * @param image the BufferedImage to write.
   * @param imageFormatName the name of the file format.
   * @param options the write options.
   * @param metadataSettings the metadata to be written to the image file.
   * @param ost the OutputStream to which to write the image data.
   * @return true if the image was successfully written; otherwise, false.
   */
  
  public static final boolean writeImage(BufferedImage image, String imageFormatName, WriteOptions options, JpegMetadataSettings metadataSettings, OutputStream ost) {
    // The writer and output stream are declared outside the try so the finally block can release
    // them whether or not writing succeeds.
    Graphics2D g2D = null;
    ImageWriter writer = null;
    FileCacheImageOutputStream out = null;
    // Only the outer catch sets this to false; the watermark and metadata steps catch their own
    // exceptions and leave it true.
    boolean result = true;
    ImageWriteParam writeParam = null;
    
    try {
      BufferedImage imageForWriter = null;
      Font f = null;
      Rectangle r = new Rectangle(0, 0, 0, 0);
      Rectangle2D r2D = null;
      BufferedImage watermarkBG = null;
      Graphics2D g2d = null;
      int topMargin = 0;
      int leftMargin = 0;
      int xLoc = 0;
      int yLoc = 0;
      
      // Starts fully opaque and is only replaced when a valid watermark is processed.
      float opac = 255;
      Color c = null;
      
      // The canvas has no alpha channel, so any transparency in the source is flattened here; new
      // pixel data is zero, so uncovered transparent areas come out black unless a background
      // color is drawn behind them.
      imageForWriter = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
      
      if (imageForWriter != null) {
        g2D = (Graphics2D)imageForWriter.getGraphics();
      }
      
      if (g2D != null) {
        // The background color, drawn under the image, is used only when the feature flag is on
        // and the options carry a color; otherwise transparent pixels keep the canvas's black.
        if (FeatureFlags.backgroundColorEnabled) {
          if ((options != null) && (options.backgroundColor != null)) {
            g2D.drawImage(image, 0, 0, options.backgroundColor, null);
          }
          else {
            g2D.drawImage(image, 0, 0, null);
          }
        }
        else {
          g2D.drawImage(image, 0, 0, null);
        }
      }
      
      // A watermark is drawn only when options carry one, the watermark flag is on, the properties
      // report isValid(), and the canvas produced a Graphics2D.
      if ((options != null) && (options.watermark != null)) {
        WatermarkProperties wProps = options.watermark;
        if ((FeatureFlags.watermarkEnabled) && (wProps != null) && (g2D != null)) {
          if (wProps.isValid()) {
            try {
              java.lang.String fontName = null;
              int fontStyle = 0;
              
              boolean text = false;
              boolean image2 = false;
              int imageLoc = 0;
              int watermarkImageX = 0;
              int watermarkImageY = 0;
              BufferedImage watermarkImage = null;
              
              // Text is not drawn straight onto the canvas but into its own translucent ARGB tile,
              // watermarkBG, which is composited afterwards at xLoc/yLoc.
              if ((wProps.isTextSet())) {
                fontName = wProps.getFontName();
                fontStyle = 0;
                if (wProps.isBold()) {
                  // 1 and 2 are the values of Font.BOLD and Font.ITALIC, so bold italic gives
                  // style 3.
                  fontStyle = 1;
                }
                if (wProps.isItalic()) {
                  fontStyle |= 2;
                }
                try {
                  f = new Font(fontName, fontStyle, wProps.getFontSize());
                }
                catch (Exception e) {
                  f = null;
                }
                // When the requested font cannot be built, the canvas's current font name is
                // reused with the requested style and size.
                if (f == null) {
                  fontName = g2D.getFont().getName();
                  f = new Font(fontName, fontStyle, wProps.getFontSize());
                }
                g2D.setFont(f);
                // Measures the text with the chosen font on the main canvas; the rounded bounds
                // size the tile and the underline length.
                r2D = g2D.getFontMetrics().getStringBounds(wProps.getText(), g2D);
                r = r2D.getBounds();
                // topMargin holds the background margin width and pads the tile horizontally,
                // leftMargin holds the margin height and pads it vertically; both are zero without
                // a background.
                topMargin = wProps.isBackground() ? wProps.getBackgroundMarginWidth() : 0;
                leftMargin = wProps.isBackground() ? wProps.getBackgroundMarginHeight() : 0;
                
                // Tile size is the text bounds plus the margin on both sides; for example, bounds
                // of 120 by 20 with margins 6 and 4 give a 132 by 28 tile.
                watermarkBG = new BufferedImage((int)Math.round(r.getWidth()) + topMargin * 2, (int)Math.round(r.getHeight()) + leftMargin * 2, BufferedImage.TYPE_INT_ARGB);
                g2d = watermarkBG.createGraphics();
                // Antialiasing is enabled only on the tile's graphics, not on the main canvas.
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                
                text = true;
              }
              
              // A picture watermark needs both an image and its own feature flag; without the flag
              // a set image is ignored.
              if ((wProps.getImage() != null) && (FeatureFlags.watermarkImageEnabled)) {
                image2 = true;
              }
              
              // From here on, text being true guarantees the tile and its graphics exist, so later
              // code dereferences them without further checks.
              text = (text) && ((watermarkBG != null) && (g2d != null));
              watermarkImage = wProps.getImage();
              
              // Each case places both the text tile and the picture at one of nine anchor points:
              // 2 center, 3 top-left, 4 top-center, 5 top-right, 6 middle-right, 7 bottom-right, 8
              // bottom-center, 9 bottom-left, 10 middle-left. The picture ignores the offsets.
              imageLoc = wProps.getPosition();
              switch (imageLoc) {
                case 2:
                  if (text) {
                    // Centered text: for an 800 by 600 canvas, a 200 by 40 tile and offsets 10 and
                    // 5, xLoc = 400 - 100 + 10 = 310 and yLoc = 300 - 20 + 5 = 285.
                    xLoc = imageForWriter.getWidth() / 2 - watermarkBG.getWidth() / 2 + wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() / 2 - watermarkBG.getHeight() / 2 + wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = (imageForWriter.getWidth() - watermarkImage.getWidth()) / 2;
                    watermarkImageY = (imageForWriter.getHeight() - watermarkImage.getHeight()) / 2;
                  }
                  break;
                case 3:
                  if (text) {
                    xLoc = wProps.getOffsetX();
                    yLoc = wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = 0;
                    watermarkImageY = 0;
                  }
                  break;
                case 4:
                  if (text) {
                    xLoc = imageForWriter.getWidth() / 2 - watermarkBG.getWidth() / 2 + wProps.getOffsetX();
                    yLoc = wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = (imageForWriter.getWidth() - watermarkImage.getWidth()) / 2;
                    watermarkImageY = 0;
                  }
                  break;
                case 5:
                  if (text) {
                    // Against the right or bottom edge the offset is subtracted, so a positive
                    // offset always moves the tile inward; offset 10 on an 800-wide canvas with a
                    // 200-wide tile gives xLoc 590.
                    xLoc = imageForWriter.getWidth() - watermarkBG.getWidth() - wProps.getOffsetX();
                    yLoc = wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = imageForWriter.getWidth() - watermarkImage.getWidth();
                    watermarkImageY = 0;
                  }
                  break;
                case 6:
                  if (text) {
                    xLoc = imageForWriter.getWidth() - watermarkBG.getWidth() - wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() / 2 - watermarkBG.getHeight() / 2 + wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = imageForWriter.getWidth() - watermarkImage.getWidth();
                    watermarkImageY = (imageForWriter.getHeight() - watermarkImage.getHeight()) / 2;
                  }
                  break;
                case 7:
                  if (text) {
                    xLoc = imageForWriter.getWidth() - watermarkBG.getWidth() - wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() - watermarkBG.getHeight() - wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = imageForWriter.getWidth() - watermarkImage.getWidth();
                    watermarkImageY = imageForWriter.getHeight() - watermarkImage.getHeight();
                  }
                  break;
                case 8:
                  if (text) {
                    xLoc = imageForWriter.getWidth() / 2 - watermarkBG.getWidth() / 2 + wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() - watermarkBG.getHeight() - wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = (imageForWriter.getWidth() - watermarkImage.getWidth()) / 2;
                    watermarkImageY = imageForWriter.getHeight() - watermarkImage.getHeight();
                  }
                  break;
                case 9:
                  if (text) {
                    xLoc = wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() - watermarkBG.getHeight() - wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = 0;
                    watermarkImageY = imageForWriter.getHeight() - watermarkImage.getHeight();
                    
                  }
                  break;
                case 10:
                  if (text) {
                    xLoc = wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() / 2 - watermarkBG.getHeight() / 2 + wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = 0;
                    watermarkImageY = (imageForWriter.getHeight() - watermarkImage.getHeight()) / 2;
                  }
                  break;
                // Any other position value, including 0 and 1, falls back to the bottom-right
                // placement used by case 7.
                default:
                  if (text) {
                    xLoc = imageForWriter.getWidth() - watermarkBG.getWidth() - wProps.getOffsetX();
                    yLoc = imageForWriter.getHeight() - watermarkBG.getHeight() - wProps.getOffsetY();
                  }
                  if (image2) {
                    watermarkImageX = imageForWriter.getWidth() - watermarkImage.getWidth();
                    watermarkImageY = imageForWriter.getHeight() - watermarkImage.getHeight();
                  }
                  break;
              }
              
              // The percentage becomes an alpha value; opacity 50 gives 127.5, which Math.round
              // turns into 128 for the text colors and the int cast turns into 127 for picture
              // pixels.
              opac = 255.0F * (wProps.getOpacity() / 100.0F);
              
              // The background is filled first so that the text and outline drawn later sit on top
              // of it within the tile.
              if ((text) && (wProps.isBackground())) {
                c = wProps.getBackgroundColor();
                g2d.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(opac)));
                g2d.fillRect(0, 0, watermarkBG.getWidth(), watermarkBG.getHeight());
              }
              if (image2) {
                int ii2 = 0;
                int ii_limit = watermarkImage.getWidth();
                int jj = 0;
                int jj_limit = watermarkImage.getHeight();
                Color newColor = null;
                
                // Apply the opacity to every pixel that is not fully transparent
                if ((FeatureFlags.watermarkImageOpacityEnabled) && (opac < 255)) {
                  for (ii2 = 0; ii2 < ii_limit; ii2++) {
                    for (jj = 0; jj < jj_limit; jj++) {
                      c = new Color(watermarkImage.getRGB(ii2, jj), true);
                      if (c.getAlpha() > 0) {
                        // Every pixel with nonzero alpha gets exactly the new alpha, so a pixel at
                        // alpha 40 becomes 127 at opacity 50; fully transparent pixels stay
                        // transparent. The rewrite is done with setRGB on watermarkImage itself.
                        newColor = new Color(c.getRed(), c.getGreen(), c.getBlue(), (int)opac);
                        watermarkImage.setRGB(ii2, jj, newColor.getRGB());
                      }
                    }
                  }
                }
                // The picture is drawn onto the canvas before the text tile, so the text ends up
                // above it where they overlap.
                g2D.drawImage(watermarkImage, watermarkImageX, watermarkImageY, null);
              }
              
              if ((text) && (wProps.isFill())) {
                // The underline sits 2 pixels below the text baseline.
                int underlineFix = wProps.isUnderlined() ? 2 : 0;
                
                g2d.setFont(f);
                c = wProps.getFillColor();
                g2d.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(opac)));
                // The baseline is placed at font size plus the vertical margin, and x at the
                // horizontal margin, so the glyphs start inside the tile's padding.
                g2d.drawString(wProps.getText(), topMargin, wProps.getFontSize() + leftMargin);
                
                if (wProps.isUnderlined()) {
                  g2d.drawLine(topMargin, wProps.getFontSize() + underlineFix + leftMargin, (int)Math.round(r2D.getWidth()) + topMargin, wProps.getFontSize() + underlineFix + leftMargin);
                }
                
                // The outline is only drawn together with a fill, since this block sits inside the
                // fill branch.
                if ((text) && (wProps.isOutline())) {
                  // The glyph outline is translated to the same baseline as drawString so the
                  // stroke lies over the filled text.
                  FontRenderContext frc = new FontRenderContext(null, false, false);
                  TextLayout tl = new TextLayout(wProps.getText(), f, frc);
                  AffineTransform a1 = new AffineTransform();
                  a1.translate(topMargin, wProps.getFontSize() + leftMargin);
                  Shape s = tl.getOutline(a1);
                  c = wProps.getOutlineColor();
                  g2d.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(opac)));
                  BasicStroke b = new BasicStroke(wProps.getOutlineWidth());
                  g2d.setStroke(b);
                  
                  g2d.draw(s);
                }
              }
              if (text) {
                // The finished tile is composited onto the canvas at the computed anchor, then its
                // resources are released.
                g2D.drawImage(watermarkBG, xLoc, yLoc, watermarkBG.getWidth(), watermarkBG.getHeight(), null);
                watermarkBG.flush();
                g2d.dispose();
              }
            }
            
            catch (Exception e) {
              // Any failure while building the watermark is only logged; the image is still
              // written with whatever was already drawn.
              ImageTools.debugLog("Exception occured at function makeImageFile() while creating watermark with the following message: " + e.getMessage());
            }
          }
        }
      }
      
      // The canvas graphics are released before encoding; imageForWriter keeps the composited
      // pixels.
      if ((g2D != null))
        g2D.dispose();
      
      // Matches createWriter's own JPEG test, so when it is true the writer returned there has a
      // JPEGImageWriteParam and the cast below holds.
      boolean isJpeg = (imageFormatName.compareToIgnoreCase("jpeg") == 0) || (imageFormatName.compareToIgnoreCase("jpg") == 0);
      
      // If createWriter returns null, the next call throws and the outer catch makes the method
      // return false.
      writer = createWriter(imageFormatName);
      writeParam = writer.getDefaultWriteParam();
      
      // Quality is a percentage mapped onto the 0.0 to 1.0 scale: 85 gives 0.85, and without
      // options it is 100, giving 1.0.
      if (isJpeg) {
        int compressionQuality = 100;
        if (options != null) {
          compressionQuality = options.quality;
        }
        
        ((JPEGImageWriteParam)writeParam).setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        ((JPEGImageWriteParam)writeParam).setCompressionQuality((float)((float) compressionQuality * 0.01));
      }
      
      IIOMetadata metadata = null;
      IIOMetadataNode root = null;
      NodeList markerSeq = null;
      IIOMetadataNode mSeq = null;
      IIOMetadataNode app1 = null;
      String metadataFormatName = null;
      
      // The metadata is based on the converted RGB canvas, not on the source image type.
      ImageTypeSpecifier imageTypeSpecifier = new ImageTypeSpecifier(imageForWriter);
      
      ImageWriteParam metadataParam = new ImageWriteParam(new Locale("en"));
      
      metadata = writer.getDefaultImageMetadata(imageTypeSpecifier, metadataParam);
      metadataFormatName = metadata.getNativeMetadataFormatName();
      // The native tree is edited as a DOM; setFromTree later copies the edited tree back into the
      // metadata object.
      root = (IIOMetadataNode)metadata.getAsTree(metadataFormatName);
      
      // This runs only without options; otherwise applyMetadata appends the markers when options
      // request them. An "unknown" node carries the raw segment bytes from its user object under
      // the given marker tag.
      if (FeatureFlags.metadataMarkersEnabled) {
        if ((options == null) && (metadataSettings != null) && (metadataSettings.exifData != null)) {
          try {
            // Only a native tree that contains a markerSequence element gets the segment;
            // otherwise the block does nothing.
            markerSeq = root.getElementsByTagName("markerSequence");
            if ((markerSeq != null) && (markerSeq.getLength() > 0)) {
              mSeq = (IIOMetadataNode)markerSeq.item(0);
              if (mSeq != null) {
                app1 = new IIOMetadataNode("unknown");
                app1.setAttribute("MarkerTag", new Integer(app1Marker).toString());
                app1.setUserObject(metadataSettings.exifData);
                mSeq.appendChild(app1);
                
                metadata.setFromTree(metadata.getNativeMetadataFormatName(), root);
              }
            }
          }
          catch (IIOInvalidTreeException ee) {
            ee.printStackTrace();
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      
      if (FeatureFlags.metadataMarkersEnabled) {
        // This reuses the same root, which still holds any APP1 node added above, so the following
        // setFromTree keeps both segments.
        if ((options == null) && (metadataSettings != null) && (metadataSettings.iptcData != null)) {
          try {
            markerSeq = root.getElementsByTagName("markerSequence");
            if ((markerSeq != null) && (markerSeq.getLength() > 0)) {
              mSeq = (IIOMetadataNode)markerSeq.item(0);
              if (mSeq != null) {
                app1 = new IIOMetadataNode("unknown");
                app1.setAttribute("MarkerTag", new Integer(app13Marker).toString());
                app1.setUserObject(metadataSettings.iptcData);
                mSeq.appendChild(app1);
                
                metadata.setFromTree(metadata.getNativeMetadataFormatName(), root);
              }
            }
          }
          catch (IIOInvalidTreeException ee) {
            ee.printStackTrace();
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      
      // Runs after the marker blocks; applyMetadata re-reads the tree from the metadata, so it
      // starts from any segments already added.
      applyMetadata(metadata, options, metadataSettings);
      
      // A null cache directory makes the stream use the default temporary-file location for its
      // cache.
      out = new FileCacheImageOutputStream(ost, null);
      writer.setOutput(out);
      
      // The same metadata object travels inside the IIOImage, and writeParam carries the JPEG
      // quality when one was set.
      writer.write(metadata, new IIOImage(imageForWriter, null, metadata), writeParam);
    }
    catch (Exception e) {
      // Any uncaught failure, including a missing writer, reports false; the exception itself is
      // dropped.
      result = false;
    }
    finally {
      // Runs on success and on failure, so the writer and the cache stream are released either
      // way.
      ImageTools.disposeWriter(writer);
      ImageTools.closeImageOutputStream(out);
    }
    return result;
  }
  
    /**
     * Creates an ImageWriter for the specified file format.
     * @param formatName
     * @return An ImageWriter, or null if none could be created.
     */
    protected static final ImageWriter createWriter(String formatName) {
      // Stays null when no writer is registered for the name, so the method then returns null.
      ImageWriter result = null;
      ImageWriteParam writeParam = null;
      boolean isJpeg = false;
      // The caller's context class loader is saved so the finally block can restore it even after
      // a failure.
      ClassLoader previousLoader = Thread.currentThread().getContextClassLoader();
      
      try {
        
        isJpeg = (formatName.compareToIgnoreCase("jpeg") == 0 || formatName.compareToIgnoreCase("jpg") == 0);

        // Use a fresh context class loader for the ImageIO lookup
        Thread.currentThread().setContextClassLoader(new ClassLoader() {});

        Iterator i = ImageIO.getImageWritersByFormatName(formatName);
        
        while (i.hasNext()) {
          result = (ImageWriter)i.next();
          if (result != null) {
            ImageWriteParam wParam = result.getDefaultWriteParam();
            if (wParam != null) {
              // Non-JPEG names accept the first writer with a default parameter; JPEG names
              // require a JPEGImageWriteParam that also accepts explicit compression mode.
              if ((!isJpeg) || (wParam instanceof JPEGImageWriteParam)) {
                try {
                  if (isJpeg) {
                    wParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                  }
                }
                catch (Exception e) {
                  // A writer whose parameter refuses explicit compression is skipped and the next
                  // candidate is tried.
                  continue;
                }
                writeParam = wParam;
                break;
              }
            }
          }
        }
        
        // After a loop without a match, result can still hold the last rejected writer, but
        // writeParam is null; the check throws, and the catch below turns that into a null return.
        if (result == null || writeParam == null) {
          throw new WriterNotFoundException();
        }
      }
      catch (Exception e) {
        result = null;
      }
      finally {
        Thread.currentThread().setContextClassLoader(previousLoader);
      }
      
      return result;
    }
  
  /**
   * Applies density settings and, when options are given, the EXIF and IPTC segments to metadata
   * in place; every failure is swallowed, so callers never see an exception from here.
   */
  protected static final void applyMetadata(IIOMetadata metadata, WriteOptions options, JpegMetadataSettings metadataSettings)
  {
    
    IIOMetadataNode root = null;
    NodeList app0JFIFNodes = null;
    NodeList markerSeq = null;
    IIOMetadataNode mSeq = null;
    IIOMetadataNode app1 = null;
    
    try {
      // Reads the tree again from the metadata, so edits made earlier by writeImage are already
      // present.
      root = (IIOMetadataNode)metadata.getAsTree(metadata.getNativeMetadataFormatName());
      if (root != null) {
        app0JFIFNodes = root.getElementsByTagName("app0JFIF");
        // Density is written only when the native tree has an app0JFIF node and both densities
        // differ from the string "0"; a null density string throws here, and the outer catch
        // leaves the metadata unchanged.
        if ((app0JFIFNodes != null) && (app0JFIFNodes.getLength() > 0) && (metadataSettings != null) && (metadataSettings.xDensity.compareToIgnoreCase("0") != 0) && (metadataSettings.yDensity.compareToIgnoreCase("0") != 0)) {
          IIOMetadataNode sameType = (IIOMetadataNode)app0JFIFNodes.item(0);
          sameType.setAttribute("resUnits", metadataSettings.resolutionUnits);
          sameType.setAttribute("Xdensity", metadataSettings.xDensity);
          sameType.setAttribute("Ydensity", metadataSettings.yDensity);
          
          try {
            // Density is committed before the markers are appended; the later setFromTree calls
            // reuse this root, so the density values survive them.
            metadata.setFromTree(metadata.getNativeMetadataFormatName(), root);
          }
          catch (IIOInvalidTreeException e) {
            e.printStackTrace();
          }
        }
        
        // With options present, writeImage skipped its own marker blocks, so each segment is
        // appended once, and only when writeExif or writeIptc requests it.
        if (options != null) {
          if ((options.writeExif) && (metadataSettings != null) && (metadataSettings.exifData != null)) {
            try {
              markerSeq = root.getElementsByTagName("markerSequence");
              if ((markerSeq != null) && (markerSeq.getLength() > 0)) {
                mSeq = (IIOMetadataNode)markerSeq.item(0);
                if (mSeq != null) {
                  app1 = new IIOMetadataNode("unknown");
                  app1.setAttribute("MarkerTag", new Integer(app1Marker).toString());
                  app1.setUserObject(metadataSettings.exifData);
                  mSeq.appendChild(app1);
                  
                  metadata.setFromTree(metadata.getNativeMetadataFormatName(), root);
                }
              }
            }
            catch (IIOInvalidTreeException ee) {
              ee.printStackTrace();
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }
          // Appends to the same root that may already hold the APP1 node, so both segments are in
          // the tree passed to setFromTree.
          if ((options.writeIptc) && (metadataSettings != null) && (metadataSettings.iptcData != null)) {
            try {
              markerSeq = root.getElementsByTagName("markerSequence");
              if ((markerSeq != null) && (markerSeq.getLength() > 0)) {
                mSeq = (IIOMetadataNode)markerSeq.item(0);
                if (mSeq != null) {
                  app1 = new IIOMetadataNode("unknown");
                  app1.setAttribute("MarkerTag", new Integer(app13Marker).toString());
                  app1.setUserObject(metadataSettings.iptcData);
                  mSeq.appendChild(app1);
                  
                  metadata.setFromTree(metadata.getNativeMetadataFormatName(), root);
                }
              }
            }
            catch (IIOInvalidTreeException ee) {
              ee.printStackTrace();
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    }
    catch (Exception e) {
      // the metadata is left as it is
    }
  }
}
