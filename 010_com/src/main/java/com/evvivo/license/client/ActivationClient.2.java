package com.evvivo.license.client;

import com.b.a.e;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.a.d.a.b_2;

public class ActivationClient extends Object {
	private com.evvivo.card.connection.CardConnection card;
	private final int clientId;
	private final LicenseInfo licenseInfo;
	private final File licenseFile;
	
	public final void activateOffline(String activationKey) throws Exception
    {
      byte[] buffer = new byte[1024];
      int length = 0;
      Object localInputStream = null;
      ByteArrayOutputStream requestOutputStream = new ByteArrayOutputStream();
      try
      {
        FileInputStream fileInputStream = new FileInputStream(new File(offlineRequestPathToString(offlineRequestPathAppendSuffix(offlineRequestPathAppendBase(new StringBuilder(), offlineLicenseFilePath(licenseFile)), StringDecoder.decode("")))));
        while ((length = offlineReadRequest(fileInputStream, buffer)) != -1) {
            offlineBufferRequest(requestOutputStream, buffer, 0, length);
          }
      }
      catch (IOException e)
      {
        throw new RuntimeException(StringDecoder.decode(""));
      }
      finally
      {
        if (localInputStream != null)
          try
          {
            if (false) {
              throw (IOException) null;
            }
        	  offlineCloseInput(localInputStream);
            if (requestOutputStream != null)
            	offlineCloseBufferAfterRead(requestOutputStream);
          }
          catch (IOException e)
          {
          }
      }
      if (offlineRequestSize(requestOutputStream) <= 17)
        throw new RuntimeException(StringDecoder.decode(""));
      byte[] activationRequest = (byte[]) offlineRequestBytes(requestOutputStream);
      // The card request is the 16-byte header followed by the body whose length is stored at offset 16
      byte[] cardRequest = new byte[16 + activationRequest[16]];
      offlineCopyRequestHeader(activationRequest, 0, cardRequest, 0, 16);
      offlineCopyRequestBody(activationRequest, 17, cardRequest, 16, activationRequest[16]);
      ResponseAPDU response = offlineTransmitRequest(card, new CommandAPDU(170, 6, 4, 0, cardRequest, 0, cardRequest.length));
      if (offlineRequestStatus(response) != 36864)
        throw new RuntimeException(StringDecoder.decode(""));
      byte[] activationData = b_2.a(offlineRemoveFromKey(offlineNormalizeKey(activationKey), StringDecoder.decode(""), ""));
      sendInChunks(activationData, (short)0);
      if (offlineRecheckStatus(response) != 36864)
        throw new RuntimeException(StringDecoder.decode(""));
      response = offlineTransmitCommit(card, new CommandAPDU(170, 4, 0, 0, new byte[] { (byte)(clientId >>> 24), (byte)(clientId >>> 16), (byte)(clientId >>> 8), (byte)clientId }));
      if(offlineCommitStatus(response) == 36864) {
    	  offlineSetLicenseState(licenseInfo, 1);
    	  offlineApplyLicenseValue(licenseInfo, offlineReadLicenseValue(StringDecoder.decode("")));

    	  offlineApplyLicenseDetail(licenseInfo, offlineReadLicenseDetail(StringDecoder.decode("")));
    	  offlineClearLicenseValue(StringDecoder.decode(""));
    	  offlineClearLicenseDetail(StringDecoder.decode(""));
    	  if (offlineFindLongSetting(StringDecoder.decode("")) != null) {
    	    offlineApplyLongSetting(licenseInfo, offlineParseLongSetting(offlineReadLongSetting(StringDecoder.decode(""))));
    	    offlineClearLongSetting(StringDecoder.decode(""));
    	  }
    	  if (offlineFindOtherLongSetting(StringDecoder.decode("")) != null) {
    	    offlineApplyOtherLongSetting(licenseInfo, offlineParseOtherLongSetting(offlineReadOtherLongSetting(StringDecoder.decode(""))));
    	    offlineClearOtherLongSetting(StringDecoder.decode(""));
    	  }
    	  BufferedOutputStream output = null;
    	    try {
    	      output = new BufferedOutputStream(new FileOutputStream(licenseFile));

    	      offlineWriteRequest(output, activationRequest);

    	      offlineWriteKey(output, activationData, 0, activationData.length);
    	      offlineFlushLicense(output);
    	      offlineLoadLicense(licenseInfo, licenseFile);

    	      File tempLicenseFile = new File(offlineTempPathToString(offlineTempPathAppendSuffix(offlineTempPathAppendBase(new StringBuilder(), offlineTempLicensePath(licenseFile)), StringDecoder.decode(""))));
    	      offlineDeleteRequestFile(tempLicenseFile);
    	    } catch (IOException e) {
    	      throw new RuntimeException(StringDecoder.decode(""));
    	    } finally {
    	      if (requestOutputStream != null)
    	        try {
    	          if (false) {
    	            throw (IOException) null;
    	          }
    	          offlineCloseBufferAfterWrite(requestOutputStream);
    	        } catch (IOException e) {
    	        }
    	    }
    	  return;
      }
      throw new RuntimeException(StringDecoder.decode(""));
    }
	
	public final void activate(String authorizationCode) {
                // Open the card session and submit the authorization code
                if (activateStatusCode(activateStatusValue(activate2(
                        authorizationCode,
                        (byte[]) activateOpenData(activateTransmitOpen(card,
                                new CommandAPDU(0xaa, 0x00, 0x04, 0x0)))),
                        Separators.decode(""))) != 0) {
                        throw new RuntimeException(Separators.decode(""));
                }
                // Submit the card's activation request
                e response = submitActivationRequest(
                        (byte[]) activateRequestData(activateTransmitRequest(card,
                                new CommandAPDU(0xaa, 0x02, 0x00, 0x00))));
                if (activateResponseCode(activateResponseValue(response,
                        Separators.decode(""))) != 0) {
                        throw new RuntimeException(Separators.decode(""));
                }
                // Import the activation key into the card
                byte[] activationKey = b_2.a(activateKeyText(activateKeyValue(response,
                        Separators.decode(""))));
                sendInChunks(activationKey, (short) 0);
                if (activateCommitStatus(activateTransmitCommit(card,
                        new CommandAPDU(
                                0xaa, 0x04, 0x00, 0x00, new byte[] { (byte) (clientId >>> 24),
                                                (byte) (clientId >>> 16), (byte) (clientId >>> 8),
                                                (byte) clientId }))) == 0x9000) {
                        activateSetLicenseState(licenseInfo, 1);
                        activateApplyLicenseValue(licenseInfo,
                                activateReadLicenseValue(Separators.decode("")));
                        activateApplyLicenseDetail(licenseInfo, activateReadLicenseDetail(Separators.decode("")));
                        activateClearLicenseValue(Separators.decode(""));
                        activateClearLicenseDetail(Separators.decode(""));
                        if (activateFindLongSetting(Separators.decode(""))
                                != null) {
                                activateApplyLongSetting(licenseInfo,
                                        activateParseLongSetting(activateReadLongSetting(Separators.decode(""))));
                                activateClearLongSetting(Separators.decode(""));
                        }
                        if (activateFindOtherLongSetting(Separators.decode(""))
                                != null) {
                                activateApplyOtherLongSetting(licenseInfo,
                                        activateParseOtherLongSetting(activateReadOtherLongSetting(Separators.decode(""))));
                                activateClearOtherLongSetting(Separators.decode(""));
                        }
                        // The exported data is a 16-byte header followed by its body
                        ResponseAPDU download = activateTransmitExport(card, new CommandAPDU(
                                        0xaa, 0x05, 0x00, 0x00));
                        BufferedOutputStream out1 = null;
                        try {
                                out1 = new BufferedOutputStream(
                                                new FileOutputStream(
                                                                licenseFile));
                                activateWriteHeader(out1, (byte[]) activateExportData(download), 0, 16);
                                activateWriteLength(out1, (byte) (((byte[]) activateExportDataForLength(download)).length - 16));
                                activateWriteBody(out1, (byte[]) activateExportDataForBody(download), 16,
                                                ((byte[]) activateExportDataForBodyLength(download)).length - 16);
                                activateWriteKey(out1, activationKey, 0, activationKey.length);
                                activateFlushLicense(out1);
                                activateLoadLicense(licenseInfo, licenseFile);
                        } catch (IOException ioex) {
                                throw new RuntimeException(Separators.decode(""));
                        } finally {
                                if (out1 != null) {
                                        try {
                                                if (false) {
                                                        throw (IOException) null;
                                                }
                                                activateCloseLicense(out1);
                                        } catch (IOException ex2) {
                                        }
                                }
                        }
                        return;
                }
                throw new RuntimeException(Separators.decode(""));
        }
		
	 public String generateActivationRequest(String authorizationCode) {
		    if (requestCodeLength(requestNormalizeCode(authorizationCode)) != 41) {
		      throw new RuntimeException(StringDecoder.decode(""));
		    }
		    ResponseAPDU response = requestTransmitOpen(card, new CommandAPDU(170, 0, 4, 0));

		    e activationRequest = new e();
		    requestPutCode(activationRequest, StringDecoder.decode(""), requestCodeText(authorizationCode));

		    requestPutCardInfo(activationRequest, StringDecoder.decode(""), requestEncodeCardInfo((byte[]) requestCardInfoData(response)));

		    response = requestTransmitRequest(card, new CommandAPDU(170, 2, 0, 0));

		    requestPutActivationData(activationRequest, StringDecoder.decode(""), requestEncodeActivationData((byte[]) requestActivationData(response)));

		    response = requestTransmitExport(card, new CommandAPDU(170, 5, 0, 0));
		    BufferedOutputStream out = null;
		    try
		    {
		      File tempLicenseFile = new File(requestPathToString(requestPathAppendSuffix(requestPathAppendBase(new StringBuilder(), requestLicenseFilePath(licenseFile)), StringDecoder.decode(""))));
		      out = new BufferedOutputStream(new FileOutputStream(tempLicenseFile));

		      requestWriteHeader(out, (byte[]) requestExportData(response), 0, 16);
		      requestWriteLength(out, (byte)(((byte[]) requestExportDataForLength(response)).length - 16));

		      requestWriteBody(out, (byte[]) requestExportDataForBody(response), 16, ((byte[]) requestExportDataForBodyLength(response)).length - 16);
		      requestFlushFile(out);
		    }
		    catch (IOException ioex) {
		      throw new RuntimeException(StringDecoder.decode(""));
		    } finally {
		      if (out != null) {
		        try {
		          if (false) {
		            throw (IOException) null;
		          }
		          requestCloseFile(out);
		        } catch (IOException ex2) {
		        }
		      }
		    }
		    try
		    {
		     if (false) {
		       throw (UnsupportedEncodingException) null;
		     }
		     byte[] data = (byte[]) requestResultBytes(requestResultText(activationRequest), StringDecoder.decode(""));
		      return requestEncodeResult(data);
		    }
		    catch (UnsupportedEncodingException e) {
		    }
		    return null;
		  }
	 
	 // Sends the data in 200-byte chunks; P1/P2 carry the chunk offset
	 private final void sendInChunks(byte[] code, short codeLength) {
        int chunk_size = 200;
        int r = (short) ((short) (code.length - codeLength) % chunk_size);
        int k = (short) (code.length - codeLength) / chunk_size;
        int dstOffset = 0;
        for (int i = 0; i < k; i++) {
                dstOffset = i * chunk_size;
                sendChunk(card, new CommandAPDU(
                                0xaa, 0x03, (byte)dstOffset & 0xff,
                                (byte)(dstOffset >> 8 & 0xff), code, codeLength
                                                + dstOffset, chunk_size));
        }
        if (r != 0) {
                dstOffset = (short) (k * chunk_size);
                sendLastChunk(card, new CommandAPDU(
                                0xaa, 0x03, (byte)dstOffset & 0xff,
                                (byte)(dstOffset >> 8 & 0xff), code, codeLength
                                                + dstOffset, code.length
                                                - (codeLength + dstOffset)));
        }
}

}
