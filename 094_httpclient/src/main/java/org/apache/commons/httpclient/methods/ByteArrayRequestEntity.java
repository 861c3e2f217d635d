/*
 * Wraps a caller-supplied byte array as a repeatable request body that is copied to the output
 * stream in chunks of up to 16048 bytes. When a FilePartProgress is given, writeRequest calls
 * startUpload, then sendData with each chunk's size before writing that chunk, then finishUpload.
 * A true result from sendData ends the copy early, so fewer bytes than getContentLength may reach
 * the stream. The array is stored as given rather than copied, so later changes to it change what
 * is sent.
 */
package org.apache.commons.httpclient.methods;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.httpclient.methods.multipart.FilePartProgress;

/**
 * <p>
 * A request with a RequestEntity whose content is provided by a given 
 * <tt>byte</tt> array.
 * </p>
 */
public class ByteArrayRequestEntity implements RequestEntity {

   /** The content array **/
   private byte[] content;

   /** The content type **/
   private String contentType;

   /** The file part progress monitor. */
   private FilePartProgress progress;

   /**
    * Constructor.
    * @param content the content to send as request
    */
   public ByteArrayRequestEntity(byte[] content) {
      // Chains through the three-argument constructor, so the null-content check still applies and
      // progress stays null.
      this(content, null, null);
   }

   /**
    * Constructor.
    * @param content the content to send as request
    * @param progress The file part progress monitor.
    */
   public ByteArrayRequestEntity(byte[] content, FilePartProgress progress) {
      // The content check runs in the delegated constructor before progress is set, so a null
      // array throws before any monitor is stored.
      this(content);
      this.progress = progress;
   }

   /**
    * Full constructor.
    * @param content the content to send as request
    * @param contentType the type of the content
    */
   public ByteArrayRequestEntity(byte[] content, String contentType) {
      super();
      // This check is what lets getContentLength and writeRequest use content without their own
      // null handling.
      if (content == null) {
         throw new IllegalArgumentException("The content cannot be null");
      }
      this.content = content;
      this.contentType = contentType;
   }

   /**
    * Full constructor.
    * @param content the content to send as request
    * @param contentType the type of the content
    * @param progress The file part progress monitor.
    */
   public ByteArrayRequestEntity(byte[] content, String contentType, FilePartProgress progress) {
      this(content, contentType);
      this.progress = progress;
   }

   /**
    * Tests if the {@link #writeRequest(OutputStream)} method can be called more than once.
    * @see org.apache.commons.httpclient.methods.RequestEntity#isRepeatable()
    */
   public boolean isRepeatable() {
      // Each call to writeRequest reads through a new ByteArrayInputStream over the same array, so
      // repeated writes send identical bytes.
      return true;
   }

   /**
    * Returns the content type of this request.
    * @see org.apache.commons.httpclient.methods.RequestEntity#getContentType()
    */
   public String getContentType() {
      return contentType;
   }

   /**
    * Writes the request to the specified output stream.
    * @see org.apache.commons.httpclient.methods.RequestEntity#writeRequest(OutputStream)
    */
   public void writeRequest(OutputStream out) throws IOException {
      if (content != null) {
         byte tmp[] = new byte[16048];
         int total = 0;
         int i = 0;
         boolean stopped = false;
         if (progress != null) {
            progress.startUpload();
         }
         ByteArrayInputStream input = new ByteArrayInputStream(content);
         // An empty array makes read return -1 at once, so nothing is written, yet startUpload and
         // finishUpload are still called. For 40000 bytes, the chunks are 16048, 16048 and 7904.
         while((i = input.read(tmp)) >= 0) {
            if (progress != null) {
               // The monitor is asked before the write, so a stop request drops the current chunk
               // entirely.
               stopped = progress.sendData(i);
            }
            if (stopped) {
               break;
            }
            out.write(tmp, 0, i);
            total += i;
         }
         // Runs after both a stop and a full copy, but is skipped if out.write throws.
         if (progress != null) {
            progress.finishUpload();
         }
      } else {
         throw new IllegalStateException("Content must be set before entity is written");
      }
   }

   /**
    * Returns the length of the byte array as request content length.
    * @see org.apache.commons.httpclient.methods.RequestEntity#getContentLength()
    */
   public long getContentLength() {
      return content.length;
   }

   /**
    * Gets the byte array of the content.
    * @return The byte array of the content.
    */
   public byte[] getContent() {
      return content;
   }

   /**
    * Gets the file part progress monitor.
    * @return The file part progress monitor.
    */
   public FilePartProgress getFilePartProgress() {
      return progress;
   }

}
