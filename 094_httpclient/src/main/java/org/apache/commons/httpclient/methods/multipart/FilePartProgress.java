package org.apache.commons.httpclient.methods.multipart;

/**
 * 
 * Reporters of the upload progress of a file inside a multipart request must
 * implement this interface.
 *
 */
public interface FilePartProgress {

   /**
    * This method is invoked when the file uploading starts.
    */
   void startUpload();
   
   /**
    * Sends the specified amount of data. This methods could stop an upload 
    * returning <code>true</code>.
    * @param val The amount of data to send.
    * @return <code>true</code> to stop the running upload.
    */
   boolean sendData(int val);
   
   /**
    * This method is invoked when the file uploading ends.
    */
   void finishUpload();
}
