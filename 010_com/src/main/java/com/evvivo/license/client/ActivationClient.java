package com.evvivo.license.client;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import javacard.framework.AID;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import com.b.a.e;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import org.a.d.a.b_2;
import com.evvivo.card.session.CardSession;
import com.wire.format.FieldValue;
import com.wire.format.Message;
import com.wire.format.MessageParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.net.URLConnection;
import org.codec.text.util.TextCodec;
import com.core.model.CallResult;
import com.library.data.DataNode;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import com.support.core.WrappedResult;

public class ActivationClient {
	private final boolean useGui;
	private final File licenseFile;
	private final int clientId;
	private final String activationUrl = ConfigDecoder.decode("");
    private final LicenseInfo licenseInfo;
    private String activationCode;

    private com.evvivo.a.e.a_2 card;

	public ActivationClient(String clientName, File licenseFile, boolean useGui, String activationCode) {
		this.licenseFile = licenseFile;
		this.useGui = useGui;
		this.licenseInfo = new LicenseInfo();
		clientId = hashCodeOf(activationCode);
		initializeCard();
	}

    private void initializeCard() {
        card = new com.evvivo.a.e.a_2();
        byte[] key = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

        AID applet = new AID(key, (short) 0, (byte) key.length);
        installApplet(card, applet, LicenseManagerApplet.class);
        selectApplet(card, applet);
    }

    public final LicenseInfo getLicenseInfo() {
	    return licenseInfo;
    }

    public final boolean verifyLicense() {
		if (!fileExists(licenseFile)) {
            markLicenseMissing(licenseInfo, 0);
			return false;
		}
        // default limit 64 kB
        if (fileLength(licenseFile) > 65536L) {
            markLicenseTooLarge(licenseInfo, 3);
            return false;
        }
        int nRead;
        byte[] data = new byte[1024];
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(licenseFile);
            while ((nRead = readChunk(inputStream, data)) != -1) {
                writeChunk(buffer, data, 0, nRead);
            }
        }
        catch (IOException e) {
            // do nothing
        } finally {
            if (inputStream != null) {
                try {
                    // the close helpers declare no IOException
                    if (false) {
                        throw (IOException) null;
                    }
                    closeInput(inputStream);
                    if (buffer != null) {
                        closeBuffer(buffer);
                    }
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        if (bufferSize(buffer) <= 17) {
            markLicenseTooShort(licenseInfo, 3);
			return false;
		}
		
        try {
            byte[] activationKey = (byte[]) bufferBytes(buffer);

            // Configure
            byte[] config = new byte[16 + activationKey[16]];
            copyHeader(activationKey, 0, config, 0, 16);
            copyPayload(activationKey, 17, config, 16, activationKey[16]);
            transmitConfiguration(card, new CommandAPDU(0xAA, 6, 4, 0, config, 0, config.length));

            sendInChunks(activationKey, (short) (config.length+1));

            // Verify
    		ResponseAPDU response = transmitVerification(card, new CommandAPDU(0xAA, 4, 0, 0, new byte[] {(byte)(clientId >>> 24), (byte)(clientId >>> 16), (byte)(clientId >>> 8), (byte)clientId}));
    		
    		applyClientId(licenseInfo, readClientId(MessageDecoder.decode("")));
    		applyActivationCode(licenseInfo, readActivationCode(MessageDecoder.decode("")));
    		clearClientIdEntry(MessageDecoder.decode(""));
    		clearActivationCodeEntry(MessageDecoder.decode(""));
    		if (readLicenseIdEntry(MessageDecoder.decode("")) != null) {
    			applyLicenseId(licenseInfo, parseLicenseId(readLicenseIdValue(MessageDecoder.decode(""))));
    			clearLicenseIdEntry(MessageDecoder.decode(""));
    		}
    		if (readExpiryEntry(MessageDecoder.decode("")) != null) {
    			applyExpiry(licenseInfo, parseExpiry(readExpiryValue(MessageDecoder.decode(""))));
    			clearExpiryEntry(MessageDecoder.decode(""));
    		}
    		
    		if (parseFirstExpectedSw(MessageDecoder.decode(""), 16) == firstResponseSw(response)) {
    			applyFirstStatus(licenseInfo, firstStatusCode(MessageDecoder.decode("")));
    		}
    		else if (parseSecondExpectedSw(MessageDecoder.decode(""), 16) == secondResponseSw(response)) {
    			applySecondStatus(licenseInfo, secondStatusCode(MessageDecoder.decode("")));
    		}
    		else if (parseThirdExpectedSw(MessageDecoder.decode(""), 16) == thirdResponseSw(response)) {
    			applyThirdStatus(licenseInfo, thirdStatusCode(MessageDecoder.decode("")));
    		}
    		else {
    			applyFallbackStatus(licenseInfo, fallbackStatusCode(MessageDecoder.decode("")));
    		}
    		
    		return finalResponseSw(response) == 36864;
        }
        catch (Throwable e) {
            // do nothing
        }
        return false;
	}

    public final void activateLicense() throws Exception {
	    if (!useGui) {
	        printOnlineIntro(System.out, MessageDecoder.decode(""));
	        printOnlineDetails(System.out, MessageDecoder.decode(""));
	        printOnlineHint(System.out, MessageDecoder.decode(""));
	        printOnlinePrompt(System.out, MessageDecoder.decode(""));
	        activate(readOnlineInput(new BufferedReader(new InputStreamReader(System.in))));
	    }else{
	        final ProductInfoDialog dlg = new ProductInfoDialog(this);
	        attachActivationLicenseInfo(dlg, licenseInfo);
	        openActivationDialog(dlg);
	    }
	}

	public final void activateOfflineRequest() throws Exception {
        if (!useGui) {
            printRequestIntro(System.out, PromptDecoder.decode(""));
            printRequestDetails(System.out, PromptDecoder.decode(""));
            printRequestPrompt(System.out, PromptDecoder.decode(""));
            String requestCode =
                    generateActivationRequest(readRequestInput(new BufferedReader(new InputStreamReader(System.in))));
            printRequestHeader(System.out, PromptDecoder.decode(""));
            printRequestCode(System.out,
                    builderToString(appendRequestCode(appendRequestLabel(new StringBuilder(), PromptDecoder.decode("")), requestCode)));
        } else {
            final ProductInfoDialog dlg = new ProductInfoDialog(this);
            attachRequestLicenseInfo(dlg, licenseInfo);
            openRequestDialog(dlg);
        }
	}
	
	public final void activateOfflineResponse() throws Exception {
	    if (!useGui) {
	        printResponseIntro(System.out, MessageDecoder.decode(""));
	        printResponsePrompt(System.out, MessageDecoder.decode(""));
	        
	        activateOffline(readResponseInput(new BufferedReader(new InputStreamReader(System.in))));
	    } else {
            final ProductInfoDialog dlg = new ProductInfoDialog(this);
            attachResponseLicenseInfo(dlg, licenseInfo);
            openResponseDialog(dlg);
        }
	}
	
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

    private  final Message activate2(String activationCode, byte[] returnUrl) {
        if (length(asText(activationCode)) != 41) {
            throw new RuntimeException(Separators.decode(""));
        }
        Message serverRequest = new Message();
        putRequestField(serverRequest, Separators.decode(""), encode(activationCode));
        putDataField(serverRequest, Separators.decode(""), encodeBytes(returnUrl));
        URLConnection urlConnection = null;
        try {
            URL url = new URL(buildString(append(appendBase(new StringBuilder(), activationUrl), Separators.decode(""))));
            urlConnection = openConnection(url);
            setDoOutput(urlConnection, true);
            setRequestProperty(urlConnection, Separators.decode(""),  Separators.decode(""));
            addRequestProperty(urlConnection, Separators.decode(""), Separators.decode(""));
            OutputStream out = null;
            try {
                out = getOutputStream(urlConnection);
                byte[] serverRequestBytes = (byte[]) getBytes(serialize(serverRequest), Separators.decode(""));
                write(out, serverRequestBytes);
            } finally {
                if (out != null) {
                    try {close(out);} catch (IOException ignored) {}
                }
            }


            InputStream in = getInputStream(urlConnection);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            Message serverResponse = (Message) parse(new MessageParser(), reader);
            FieldValue statusField = getStatusField(serverResponse, Separators.decode(""));
            switch (intValue(statusField)) {
                case 0: {
                    FieldValue field = getCodeField(serverResponse, Separators.decode(""));
                    this.activationCode = stringValue(field);
                    break;
                }
                case 2: {
                    throw new Exception(Separators.decode(""));
                }
                default: {
                    throw new Exception(Separators.decode(""));
                }
            }
            return serverResponse;
        } catch (Throwable t) {
            RuntimeException ex;
            if (t instanceof IOException) {
                ex = new RuntimeException(Separators.decode(""));
            } else {
                ex = new RuntimeException(getMessage(t));
            }
            throw ex;
        }
    }
    private final Message submitRequest( byte[] serverRequestData) {
        Message serverRequest = new Message();
        putRequestValue(serverRequest, StringTable.decode(""), this.activationCode);
        putRequestData(serverRequest, StringTable.decode(""), encodeBytesToText(serverRequestData));
        URLConnection urlConnection = null;
        try {
            URL url = new URL(buildText(appendPath(appendRoot(new StringBuilder(), this.activationUrl), StringTable.decode(""))));
            urlConnection = openConnectionTo(url);
            setDoOutputFlag(urlConnection, true);
            setRequestHeader(urlConnection, StringTable.decode(""),  StringTable.decode(""));
            setRequestHeaders(urlConnection, StringTable.decode(""), StringTable.decode(""));
            OutputStream out = null;
            try {
                out = openOutputTo(urlConnection);
                byte[] serverRequestBytes = (byte[]) toBytes(serializeText(serverRequest), StringTable.decode(""));
                writeBytes(out, serverRequestBytes);
            } finally {
                if (out != null) {
                    try {closeStream(out);} catch (IOException ignored) {}
                }
            }


            InputStream in = openInputFrom(urlConnection);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            Message serverResponse = (Message) parseReply(new MessageParser(), reader);
            closeReader(reader);
            return serverResponse;
        } catch (Throwable t) {
            RuntimeException ex;
            if (t instanceof IOException) {
                ex = new RuntimeException( StringTable.decode(""));
            } else {
                ex = new RuntimeException( StringTable.decode(""));
            }
            throw ex;
        }
}
    /**
     * Decrypts cryptogram on card
     *
     * @param cryptogram to be decrypted on card
     * @return Decrypted cryptogram.
     * @throws UnsupportedEncodingException if the charset of the decrypted data is not supported
     */
    public final String decryptString(String cryptogram) throws UnsupportedEncodingException {
        byte[] data = TextCodec.decode(cryptogram);
        CommandAPDU cmd = new CommandAPDU(0xAA, 0x7, 0, 0, data);
        ResponseAPDU response = transmit(card, cmd);
        return new String((byte[]) responseData(response), StringTable.decode(""));
    }

    /**
     * Bootstrap method of the class's invokedynamic sites: decodes the packed descriptor
     * with the key into owner class, member name and method descriptor, resolves the
     * static or virtual method it names and binds it to the requested type.
     */
    private static Object Ko(Object lookup, Object key, Object type, Object descriptor) {
        int attempt = 0;
        while (attempt == 0) {
            MethodHandle handle;
            try {
                attempt = 2;
                int s0 = 0;
                int s1 = 0;
                int s2 = 0;
                int s3 = 0;
                int[] words = new int[4];
                int keyAttempt = 0;
                char[] keyChars;
                // the key arrives either as char[] or as String
                while (true) {
                    if (keyAttempt != 0) {
                        keyChars = ((String) key).toCharArray();
                        break;
                    }
                    try {
                        keyAttempt = 2;
                        keyChars = (char[]) key;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                words[0] = keyChars[1] << 16 | keyChars[0];
                words[1] = keyChars[3] << 16 | keyChars[2];
                words[2] = keyChars[5] << 16 | keyChars[4];
                words[3] = keyChars[7] << 16 | keyChars[6];
                int dataAttempt = 0;
                char[] chars;
                while (true) {
                    if (dataAttempt != 0) {
                        chars = ((String) descriptor).toCharArray();
                        break;
                    }
                    try {
                        dataAttempt += 2;
                        chars = (char[]) descriptor;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                int length = chars.length;
                for (int i = 0; i < length; i++) {
                    if (i % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            s1 += s0 + (s0 << 6 ^ s0 >> 8) + (words[round % 4] + round);
                            s0 += s1 + (s1 << 6 ^ s1 >> 8) + (words[round % 4] + round);
                            s3 += s2 + (s2 << 6 ^ s2 >> 8) + (words[round % 4] + round);
                            s2 += s3 + (s3 << 6 ^ s3 >> 8) + (words[round % 4] + round);
                        }
                    }
                    switch (i % 8) {
                        case 0:
                            chars[i] = (char) (s0 >> 16 ^ chars[i]);
                            break;
                        case 1:
                            chars[i] = (char) (s1 ^ chars[i]);
                            break;
                        case 2:
                            chars[i] = (char) (s2 >> 16 ^ chars[i]);
                            break;
                        case 3:
                            chars[i] = (char) (s3 ^ chars[i]);
                            break;
                        case 4:
                            chars[i] = (char) (s0 >> 16 ^ chars[i]);
                            break;
                        case 5:
                            chars[i] = (char) (s1 ^ chars[i]);
                            break;
                        case 6:
                            chars[i] = (char) (s2 >> 16 ^ chars[i]);
                            break;
                        case 7:
                            chars[i] = (char) (s3 ^ chars[i]);
                            break;
                        default:
                            break;
                    }
                }
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle found;
                switch (chars[0]) {
                    case '\u00b8': // invokestatic
                        found = ((MethodHandles.Lookup) lookup)
                                .findStatic(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ActivationClient.class.getClassLoader()));
                        break;
                    default:
                        found = ((MethodHandles.Lookup) lookup)
                                .findVirtual(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ActivationClient.class.getClassLoader()));
                        break;
                }
                handle = found.asType((MethodType) type);
            } catch (Exception e) {
                continue;
            }
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    // Links the call site on first use and caches the site or its linkage error.
    private static int invokeIntSite(Object p0) {
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(ActivationClient.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType intSiteType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static javacard.framework.a_2 invokeCardSite(Object p0, Object p1, Object p2) {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", cardSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (javacard.framework.a_2) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType cardSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(javacard.framework.a_2.class, parameters);
    }

    private static boolean invokeBooleanSite(Object p0, Object p1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType booleanSiteType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    // Each helper below links its invokedynamic call site once, caches the result (or the
    // linkage error) in the cell with its index, and then invokes the cached target.
    private static boolean testObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(4);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(4, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToBooleanType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(4, null, err);
            }
        }
        try {
            return ((boolean) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToBooleanType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static void pushObjectInt(Object o, int dest) {
        CallSiteLinker linker = CallSiteLinker.cells.get(5);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(5, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(5, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, dest);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static long readObjectLong(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(6);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(6, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToLongType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(6, null, err);
            }
        }
        try {
            return ((long) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToLongType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(long.class, parameterTypes);
    }

    private static void pushObjectIntSlot(Object o, int slot) {
        CallSiteLinker linker = CallSiteLinker.cells.get(7);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(7, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(7, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, slot);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int sendBytes(Object o, byte[] bytes) {
        CallSiteLinker linker = CallSiteLinker.cells.get(8);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(8, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectBytesToIntType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(8, null, err);
            }
        }
        try {
            return ((int) ((CallSite) linker.get()).getTarget().invokeExact(o, bytes));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectBytesToIntType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,byte[].class
        };
        return MethodType.methodType(int.class, parameterTypes);
    }

    private static void sendByteRange(Object o, byte[] bytes, int start, int end) {
        CallSiteLinker linker = CallSiteLinker.cells.get(9);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(9, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectBytesIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(9, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, bytes, start, end);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectBytesIntIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,byte[].class,int.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void closeObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(10);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(10, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(10, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void releaseObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(11);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(11, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(11, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int readObjectInt(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(12);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(12, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(12, null, err);
            }
        }
        try {
            return ((int) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void pushObjectIntThird(Object o, int third) {
        CallSiteLinker linker = CallSiteLinker.cells.get(13);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(13, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(13, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, third);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static Object getObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(14);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(14, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToObjectType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(14, null, err);
            }
        }
        try {
            return ((Object) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToObjectType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static void writeFields(Object left, int slot, Object right, int delta, int source) {
        CallSiteLinker linker = CallSiteLinker.cells.get(15);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(15, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntObjectIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(15, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(left, slot, right, delta, source);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectIntObjectIntIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,int.class,Object.class,int.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void writeFieldsAgain(Object left, int slot, Object right, int delta, int source) {
        CallSiteLinker linker = CallSiteLinker.cells.get(16);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(16, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntObjectIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(16, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(left, slot, right, delta, source);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU transmit(Object o, Object o2) {
        CallSiteLinker linker = CallSiteLinker.cells.get(17);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(17, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToResponseType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(17, null, err);
            }
        }
        try {
            return ((ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(o, o2));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectObjectToResponseType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,Object.class
        };
        return MethodType.methodType(ResponseAPDU.class, parameterTypes);
    }

    private static ResponseAPDU transmitAgain(Object o, Object o2) {
        CallSiteLinker linker = CallSiteLinker.cells.get(18);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(18, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToResponseType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(18, null, err);
            }
        }
        try {
            return ((ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(o, o2));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void sendPair(Object o, Object o2) {
        CallSiteLinker linker = CallSiteLinker.cells.get(19);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(19, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(19, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, o2);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectObjectToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,Object.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

	// Each call site is linked once through the bootstrap handle and cached in its cell;
	// a linkage failure is cached too and rethrown on every later call.
	private static String textOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(20);
		if (cell == null)
			try { cell = CallSiteLinker.keep(20, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(20, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static java.lang.invoke.MethodType textType() {
		return java.lang.invoke.MethodType.methodType(String.class, Object.class);
	}

	private static void sendPairAt21(Object sender, Object request) {
		CallSiteLinker cell = CallSiteLinker.cells.get(21);
		if (cell == null)
			try { cell = CallSiteLinker.keep(21, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairSetterType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(21, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, request); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textFor(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(22);
		if (cell == null)
			try { cell = CallSiteLinker.keep(22, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(22, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textAt(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(23);
		if (cell == null)
			try { cell = CallSiteLinker.keep(23, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(23, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textFrom(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(24);
		if (cell == null)
			try { cell = CallSiteLinker.keep(24, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(24, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textWith(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(25);
		if (cell == null)
			try { cell = CallSiteLinker.keep(25, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(25, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static void sendLong(Object sender, long amount) {
		CallSiteLinker cell = CallSiteLinker.cells.get(26);
		if (cell == null)
			try { cell = CallSiteLinker.keep(26, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(26, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, amount); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static java.lang.invoke.MethodType sendLongType() {
		return java.lang.invoke.MethodType.methodType(void.class, Object.class, long.class);
	}

	private static long sizeOf(Object seq) {
		CallSiteLinker cell = CallSiteLinker.cells.get(27);
		if (cell == null)
			try { cell = CallSiteLinker.keep(27, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", longGetterType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(27, null, e); }
		try { return (long) ((CallSite) cell.get()).getTarget().invokeExact(seq); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String labelOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(28);
		if (cell == null)
			try { cell = CallSiteLinker.keep(28, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(28, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String nameOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(29);
		if (cell == null)
			try { cell = CallSiteLinker.keep(29, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(29, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String codeOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(30);
		if (cell == null)
			try { cell = CallSiteLinker.keep(30, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(30, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static void sendCount(Object sender, long count) {
		CallSiteLinker cell = CallSiteLinker.cells.get(31);
		if (cell == null)
			try { cell = CallSiteLinker.keep(31, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(31, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, count); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static long totalOf(Object seq) {
		CallSiteLinker cell = CallSiteLinker.cells.get(32);
		if (cell == null)
			try { cell = CallSiteLinker.keep(32, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", longGetterType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(32, null, e); }
		try { return (long) ((CallSite) cell.get()).getTarget().invokeExact(seq); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String titleOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(33);
		if (cell == null)
			try { cell = CallSiteLinker.keep(33, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(33, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String kindOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(34);
		if (cell == null)
			try { cell = CallSiteLinker.keep(34, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(34, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static int indexOf(Object seq, int needle) {
		CallSiteLinker cell = CallSiteLinker.cells.get(35);
		if (cell == null)
			try { cell = CallSiteLinker.keep(35, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", indexType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(35, null, e); }
		try { return (int) ((CallSite) cell.get()).getTarget().invokeExact(seq, needle); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static java.lang.invoke.MethodType indexType() {
		return java.lang.invoke.MethodType.methodType(int.class, Object.class, int.class);
	}

    // Each call site is linked once on first use; the linked site or the linkage error is cached by slot index.
    private static int getInt35(Object receiver) {
        var linked = CallSiteLinker.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(36, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(36, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setInt36(Object receiver, int value) {
        var linked = CallSiteLinker.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(37, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(37, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt37(Object receiver) {
        var linked = CallSiteLinker.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(38, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(38, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int computeInt38(Object receiver, int value) {
        var linked = CallSiteLinker.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(39, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(39, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt39(Object receiver) {
        var linked = CallSiteLinker.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(40, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(40, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setInt40(Object receiver, int value) {
        var linked = CallSiteLinker.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(41, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(41, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt41(Object receiver) {
        var linked = CallSiteLinker.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(42, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(42, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int computeInt42(Object receiver, int value) {
        var linked = CallSiteLinker.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(43, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(43, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt43(Object receiver) {
        var linked = CallSiteLinker.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(44, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(44, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setInt44(Object receiver, int value) {
        var linked = CallSiteLinker.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(45, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(45, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt45(Object receiver) {
        var linked = CallSiteLinker.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(46, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(46, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setInt46(Object receiver, int value) {
        var linked = CallSiteLinker.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(47, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(47, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt47(Object receiver) {
        var linked = CallSiteLinker.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(48, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(48, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int getInt48(Object receiver) {
        var linked = CallSiteLinker.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(49, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(49, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setObjects49(Object receiver, Object value) {
        var linked = CallSiteLinker.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(50, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(50, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setObjects50(Object receiver, Object value) {
        var linked = CallSiteLinker.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(51, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(51, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setObjects51(Object receiver, Object value) {
        var linked = CallSiteLinker.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(52, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(52, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setObjects52(Object receiver, Object value) {
        var linked = CallSiteLinker.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(53, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(53, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String getString53(Object receiver) {
        var linked = CallSiteLinker.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(54, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToStringType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(54, null, error);
            }
        }

        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    /*
     * Each dispatch method links its call site on first use, caches the call site or the
     * linkage error under its own slot, and then invokes the call site's target.
     */
    private static void dispatch54(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(55);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(55, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(55, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch55(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(56);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(56, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(56, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch56(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(57);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(57, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(57, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch57(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(58);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(58, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(58, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch58(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(59);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(59, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(59, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String dispatch59(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(60);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(60, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectStringType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(60, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch60(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(61);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(61, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(61, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch61(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(62);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(62, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(62, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String dispatch62(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(63);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(63, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectStringType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(63, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static StringBuilder dispatch63(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(64);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(64, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairBuilderType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(64, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static MethodType pairBuilderType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    private static StringBuilder dispatch64(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(65);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(65, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairBuilderType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(65, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch65(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(66);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(66, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(66, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch66(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(67);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(67, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(67, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch67(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(68);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(68, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(68, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch68(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(69);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(69, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(69, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String dispatch69(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(70);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(70, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectStringType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(70, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    // Each dynamicCall method links its call site once, caches it (or the linkage error)
    // in the cell of the same number, and then invokes the linked target.

    private static void dynamicCall71(Object target, Object argument) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void dynamicCall72(Object target) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String dynamicCall73(Object target) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder dynamicCall74(Object target, Object argument) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderObjectObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder dynamicCall75(Object target, Object argument) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderObjectObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String dynamicCall76(Object target) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int dynamicCall77(Object target, byte[] bytes) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intObjectBytesType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, bytes);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void dynamicCall78(Object target, byte[] bytes, int offset, int length) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectBytesIntIntType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, bytes, offset, length);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void dynamicCall79(Object target) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void dynamicCall80(Object target) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int dynamicCall81(Object target) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object dynamicCall82(Object target) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void dynamicCall83(Object target, int offset, Object other, int otherOffset, int length) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectIntObjectIntIntType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, offset, other, otherOffset, length);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void dynamicCall84(Object target, int offset, Object other, int otherOffset, int length) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectIntObjectIntIntType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, offset, other, otherOffset, length);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static ResponseAPDU dynamicCall85(Object target, Object argument) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", responseApduObjectObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int dynamicCall86(Object target) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

   // Each site links its call site on first use, caches it (or the linkage error) by index, then invokes it.
   private static String invokeSite86(Object arg0, Object arg1, Object arg2) {
      CallSiteLinker cell = CallSiteLinker.cells.get(87);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(87,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(87, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static MethodType objectsToStringType() {
      Class<?>[] types = {Object.class, Object.class, Object.class};
      return MethodType.methodType(String.class, types);
   }

   private static String invokeSite87(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(88);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(88,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(88, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static int invokeSite88(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(89);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(89,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(89, null, error);
         }
      }
      try {
         return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static int invokeSite89(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(90);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(90,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(90, null, error);
         }
      }
      try {
         return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static ResponseAPDU invokeSite90(Object arg0, Object arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(91);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(91,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToResponseType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(91, null, error);
         }
      }
      try {
         return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite91(Object arg0, int arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(92);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(92,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(92, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite92(Object arg0, Object arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(93);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(93,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(93, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite93(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(94);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(94,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(94, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite94(Object arg0, Object arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(95);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(95,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(95, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite95(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(96);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(96,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(96, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite96(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(97);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(97,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(97, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite97(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(98);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(98,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(98, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite98(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(99);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(99,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(99, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite99(Object arg0, long arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(100);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(100,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(100, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static long invokeSite100(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(101);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(101,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(101, null, error);
         }
      }
      try {
         return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite101(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(102);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(102,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(102, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

    /**
     * Dynamic call site kept in cell 103: links lazily on first use, remembers a
     * linkage failure and rethrows it on later calls.
     */
    private static String callStringSlot103(Object target) {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String callStringSlot104(Object target) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void callVoidSlot105(Object target, long value) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static long callLongSlot106(Object target) {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String callStringSlot107(Object target) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String callStringSlot108(Object target) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void callVoidSlot109(Object target, byte[] bytes) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(109, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, bytes);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Type (Object, byte[]) -> void.
     */
    private static MethodType objectBytesToVoidType() {
        Class<?>[] parameters = {Object.class, byte[].class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void callVoidSlot110(Object target, byte[] bytes, int offset, int length) {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, bytes, offset, length);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void callVoidSlot111(Object target) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage$.keep(111,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(111, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void callVoidSlot112(Object target, Object argument) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(112, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean callBooleanSlot113(Object target) {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(113, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String callStringSlot114(Object target) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(114, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder callBuilderSlot115(Object target, Object argument) {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(115, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder callBuilderSlot116(Object target, Object argument) {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(116, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String callStringSlot117(Object target) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(117, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void callVoidSlot118(Object target) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(118, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int callIntSlot119(Object target) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage$.keep(119,
                        Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(119, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Each call site is linked once, cached in its cell and then invoked through its current target;
    // a linkage failure is cached as well.
    private static CallResult callResultFromCell120(Object arg0, Object arg1) {
        CallSiteLinker binder119 = CallSiteLinker.cells.get(120);
        if (binder119 == null) {
            try {
                binder119 = CallSiteLinker.keep(120,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder119 = CallSiteLinker.keep(120, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder119.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectObjectToCallResult() {
        return MethodType.methodType(CallResult.class, new Class[]{Object.class, Object.class});
    }

    private static Object objectFromCell121(Object arg0) {
        CallSiteLinker binder120 = CallSiteLinker.cells.get(121);
        if (binder120 == null) {
            try {
                binder120 = CallSiteLinker.keep(121,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObject(), ""),
                        null);
            } catch (LinkageError e) {
                binder120 = CallSiteLinker.keep(121, null, e);
            }
        }

        try {
            return (Object) ((CallSite) binder120.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU responseFromCell122(Object arg0, Object arg1) {
        CallSiteLinker binder121 = CallSiteLinker.cells.get(122);
        if (binder121 == null) {
            try {
                binder121 = CallSiteLinker.keep(122,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponse(), ""),
                        null);
            } catch (LinkageError e) {
                binder121 = CallSiteLinker.keep(122, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder121.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static Object objectFromCell123(Object arg0) {
        CallSiteLinker binder122 = CallSiteLinker.cells.get(123);
        if (binder122 == null) {
            try {
                binder122 = CallSiteLinker.keep(123,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObject(), ""),
                        null);
            } catch (LinkageError e) {
                binder122 = CallSiteLinker.keep(123, null, e);
            }
        }

        try {
            return (Object) ((CallSite) binder122.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU responseFromCell124(Object arg0, Object arg1) {
        CallSiteLinker binder123 = CallSiteLinker.cells.get(124);
        if (binder123 == null) {
            try {
                binder123 = CallSiteLinker.keep(124,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponse(), ""),
                        null);
            } catch (LinkageError e) {
                binder123 = CallSiteLinker.keep(124, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder123.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int intFromCell125(Object arg0) {
        CallSiteLinker binder124 = CallSiteLinker.cells.get(125);
        if (binder124 == null) {
            try {
                binder124 = CallSiteLinker.keep(125,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToInt(), ""),
                        null);
            } catch (LinkageError e) {
                binder124 = CallSiteLinker.keep(125, null, e);
            }
        }

        try {
            return (int) ((CallSite) binder124.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static CallResult callResultFromCell126(Object arg0, Object arg1) {
        CallSiteLinker binder125 = CallSiteLinker.cells.get(126);
        if (binder125 == null) {
            try {
                binder125 = CallSiteLinker.keep(126,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder125 = CallSiteLinker.keep(126, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder125.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell127(Object arg0) {
        CallSiteLinker binder126 = CallSiteLinker.cells.get(127);
        if (binder126 == null) {
            try {
                binder126 = CallSiteLinker.keep(127,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder126 = CallSiteLinker.keep(127, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder126.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static CallResult callResultFromCell128(Object arg0, Object arg1) {
        CallSiteLinker binder127 = CallSiteLinker.cells.get(128);
        if (binder127 == null) {
            try {
                binder127 = CallSiteLinker.keep(128,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder127 = CallSiteLinker.keep(128, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder127.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int intFromCell129(Object arg0) {
        CallSiteLinker binder128 = CallSiteLinker.cells.get(129);
        if (binder128 == null) {
            try {
                binder128 = CallSiteLinker.keep(129,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToInt(), ""),
                        null);
            } catch (LinkageError e) {
                binder128 = CallSiteLinker.keep(129, null, e);
            }
        }

        try {
            return (int) ((CallSite) binder128.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU responseFromCell130(Object arg0, Object arg1) {
        CallSiteLinker binder129 = CallSiteLinker.cells.get(130);
        if (binder129 == null) {
            try {
                binder129 = CallSiteLinker.keep(130,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponse(), ""),
                        null);
            } catch (LinkageError e) {
                binder129 = CallSiteLinker.keep(130, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder129.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void runCell131(Object arg0, int arg1) {
        CallSiteLinker binder130 = CallSiteLinker.cells.get(131);
        if (binder130 == null) {
            try {
                binder130 = CallSiteLinker.keep(131,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoid(), ""),
                        null);
            } catch (LinkageError e) {
                binder130 = CallSiteLinker.keep(131, null, e);
            }
        }

        try {
            ((CallSite) binder130.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void runCell132(Object arg0, Object arg1) {
        CallSiteLinker binder131 = CallSiteLinker.cells.get(132);
        if (binder131 == null) {
            try {
                binder131 = CallSiteLinker.keep(132,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoid(), ""),
                        null);
            } catch (LinkageError e) {
                binder131 = CallSiteLinker.keep(132, null, e);
            }
        }

        try {
            ((CallSite) binder131.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell133(Object arg0) {
        CallSiteLinker binder132 = CallSiteLinker.cells.get(133);
        if (binder132 == null) {
            try {
                binder132 = CallSiteLinker.keep(133,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder132 = CallSiteLinker.keep(133, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder132.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void runCell134(Object arg0, Object arg1) {
        CallSiteLinker binder133 = CallSiteLinker.cells.get(134);
        if (binder133 == null) {
            try {
                binder133 = CallSiteLinker.keep(134,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoid(), ""),
                        null);
            } catch (LinkageError e) {
                binder133 = CallSiteLinker.keep(134, null, e);
            }
        }

        try {
            ((CallSite) binder133.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell135(Object arg0) {
        CallSiteLinker binder134 = CallSiteLinker.cells.get(135);
        if (binder134 == null) {
            try {
                binder134 = CallSiteLinker.keep(135,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder134 = CallSiteLinker.keep(135, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder134.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell136(Object arg0) {
        CallSiteLinker binder135 = CallSiteLinker.cells.get(136);
        if (binder135 == null) {
            try {
                binder135 = CallSiteLinker.keep(136,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder135 = CallSiteLinker.keep(136, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder135.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    // Each helper links its call site on first use, caches it under a fixed index
    // (or caches the linkage failure), and then invokes the linked target.

    private static String resolveName(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(137);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(137, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(137, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveLabel(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(138);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(138, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(138, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void writeLong(Object service, long amount) {
        CallSiteLinker linker = CallSiteLinker.cells.get(139);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(139, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", writeCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(139, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(service, amount);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long readLong(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(140);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(140, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", readCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(140, null, error);
            }
        }
        try {
            return (long) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveTitle(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(141);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(141, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(141, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveKey(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(142);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(142, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(142, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveText(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(143);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(143, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(143, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void writeCount(Object service, long amount) {
        CallSiteLinker linker = CallSiteLinker.cells.get(144);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(144, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", writeCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(144, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(service, amount);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long readCount(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(145);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(145, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", readCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(145, null, error);
            }
        }
        try {
            return (long) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveUser(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(146);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(146, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(146, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveHost(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(147);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(147, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(147, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static ResponseAPDU transmitAt148(Object client, Object apdu) {
        CallSiteLinker linker = CallSiteLinker.cells.get(148);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(148, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", transmitType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(148, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(client, apdu);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void sendChunk(Object client, byte[] block, int channel, int previous) {
        CallSiteLinker linker = CallSiteLinker.cells.get(149);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(149, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendChunkType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(149, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, block, channel, previous);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object fetchObject(Object client) {
        CallSiteLinker linker = CallSiteLinker.cells.get(150);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(150, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", fetchObjectType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(150, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linker.get()).getTarget().invokeExact(client);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setIndex(Object client, int newIndex) {
        CallSiteLinker linker = CallSiteLinker.cells.get(151);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(151, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", setIndexType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(151, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, newIndex);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object fetchValue(Object client) {
        CallSiteLinker linker = CallSiteLinker.cells.get(152);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(152, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", fetchObjectType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(152, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linker.get()).getTarget().invokeExact(client);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void sendBlock(Object client, byte[] block, int channel, int previous) {
        CallSiteLinker linker = CallSiteLinker.cells.get(153);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(153, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendChunkType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(153, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, block, channel, previous);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    // Each call site is linked lazily on first use and cached by its slot number;
    // a linkage failure is cached too and rethrown on every later call.
    private static ResponseAPDU sendApdu(final Object channel, final Object command) {
        CallSiteLinker linked = CallSiteLinker.cells.get(172);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(172,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairToResponseType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(172, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(channel, command);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object invokeObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(171);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(171,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(171, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String describeObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(173);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(173,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(173, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static StringBuilder appendValues(final Object builder, final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(174);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(174,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairToBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(174, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static StringBuilder appendMore(final Object builder, final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(175);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(175,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairToBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(175, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String describeValue(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(176);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(176,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(176, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void writeBytes(final Object owner, final byte[] writeBuffer, final int off, final int len) {
        CallSiteLinker linked = CallSiteLinker.cells.get(177);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(177,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesRangeToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(177, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, writeBuffer, off, len);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object nextObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(178);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(178,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(178, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void setValue(final Object owner, final int ib) {
        CallSiteLinker linked = CallSiteLinker.cells.get(179);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(179,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(179, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, ib);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object fetchObjectAt180(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(180);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(180,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(180, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void writeChunk(final Object owner, final byte[] writeBuffer, final int off, final int len) {
        CallSiteLinker linked = CallSiteLinker.cells.get(181);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(181,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesRangeToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(181, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, writeBuffer, off, len);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object readObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(182);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(182,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(182, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object readValue(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(183);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(183,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(183, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void closeResource(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(184);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(184,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(184, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void releaseResource(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(185);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(185,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(185, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String encodeBytes(final byte[] bytes) {
        CallSiteLinker linked = CallSiteLinker.cells.get(186);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(186,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(186, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(bytes);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object combine(final Object owner, final Object value) {
        CallSiteLinker linked = CallSiteLinker.cells.get(187);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(187,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(187, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static MethodType objectPairType() {
        final Class<?>[] pair = {Object.class, Object.class};
        return MethodType.methodType(Object.class, pair);
    }

    // Each site links its call site on first use and caches the result, or the linkage error, in its cell.
    private static OutputStream outputStreamSite204(Object arg0) {
        Linkage callSite = Linkage.cells.get(204);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(204, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outputCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(204, null, linkageError);
            }
        }
        try {
            return (OutputStream) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType outputCallType() {
        MethodType methodType = MethodType.methodType(OutputStream.class, new Class[] {Object.class});
        return methodType;
    }

    private static void bytesVoidSite205(Object arg0, byte[] arg1) {
        Linkage callSite = Linkage.cells.get(205);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(205, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(205, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object objectPairSite206(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(206);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(206, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryObjectCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(206, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite207(Object arg0) {
        Linkage callSite = Linkage.cells.get(207);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(207, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(207, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void voidSite208(Object arg0) {
        Linkage callSite = Linkage.cells.get(208);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(208, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(208, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static InputStream inputStreamSite209(Object arg0) {
        Linkage callSite = Linkage.cells.get(209);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(209, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", inputCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(209, null, linkageError);
            }
        }
        try {
            return (InputStream) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType inputCallType() {
        MethodType methodType = MethodType.methodType(InputStream.class, new Class[] {Object.class});
        return methodType;
    }

    private static DataNode dataNodeSite210(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(210);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(210, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(210, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static int intSite211(Object arg0) {
        Linkage callSite = Linkage.cells.get(211);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(211, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(211, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static DataNode dataNodeSite212(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(212);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(212, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(212, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite213(Object arg0) {
        Linkage callSite = Linkage.cells.get(213);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(213, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(213, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static DataNode dataNodeSite214(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(214);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(214, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(214, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite215(Object arg0) {
        Linkage callSite = Linkage.cells.get(215);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(215, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(215, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void tripleVoidSite216(Object arg0, Object arg1, Object arg2) {
        Linkage callSite = Linkage.cells.get(216);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(216, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(216, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void tripleVoidSite217(Object arg0, Object arg1, Object arg2) {
        Linkage callSite = Linkage.cells.get(217);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(217, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(217, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String bytesTextSite218(byte[] arg0) {
        Linkage callSite = Linkage.cells.get(218);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(218, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesTextCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(218, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static URLConnection connectionSite219(Object arg0) {
        Linkage callSite = Linkage.cells.get(219);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(219, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(219, null, linkageError);
            }
        }
        try {
            return (URLConnection) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite220(Object arg0) {
        Linkage callSite = Linkage.cells.get(220);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(220, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(220, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder builderSite221(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(221);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(221, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(221, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


	private static StringBuilder joinText(Object text, Object next) {
		CallSiteLinker linked = CallSiteLinker.cells.get(222);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(222,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToBuilder(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(222, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, next);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void setFlag(Object flag, boolean value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(223);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(223,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeFlagToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(223, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(flag, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void invokeTriple(Object triple, Object ax, Object value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(224);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(224,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeThreeToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(224, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(triple, ax, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void invokeTripleAlt(Object triple, Object exchange, Object value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(225);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(225,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeThreeToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(225, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(triple, exchange, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static OutputStream openOutput(Object stream) {
		CallSiteLinker linked = CallSiteLinker.cells.get(226);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(226,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToOutput(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(226, null, error);
			}
		}
		try {
			return (OutputStream) ((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void writeBytes(Object stream, byte[] data) {
		CallSiteLinker linked = CallSiteLinker.cells.get(227);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(227,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBytesToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(227, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(stream, data);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static Object combineAt228(Object value, Object extra) {
		CallSiteLinker linked = CallSiteLinker.cells.get(228);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(228,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToObject(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(228, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value, extra);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static String toText(Object value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(229);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(229,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToString(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(229, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void release(Object handle) {
		CallSiteLinker linked = CallSiteLinker.cells.get(230);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(230,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(230, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(handle);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static InputStream openInput(Object stream) {
		CallSiteLinker linked = CallSiteLinker.cells.get(231);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(231,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToInput(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(231, null, error);
			}
		}
		try {
			return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static WrappedResult wrapResult(Object target, Object apdu) {
		CallSiteLinker linked = CallSiteLinker.cells.get(232);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(232,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToResult(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(232, null, error);
			}
		}
		try {
			return (WrappedResult) ((CallSite) linked.get()).getTarget().invokeExact(target, apdu);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void releaseAgain(Object status) {
		CallSiteLinker linked = CallSiteLinker.cells.get(233);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(233,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(233, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(status);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static ResponseAPDU transmitAt234(Object target, Object apdu) {
		CallSiteLinker linked = CallSiteLinker.cells.get(234);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(234,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToResponse(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(234, null, error);
			}
		}
		try {
			return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(target, apdu);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static Object unwrap(Object target) {
		CallSiteLinker linked = CallSiteLinker.cells.get(235);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(235,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToObject(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(235, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	// Links each call site once and keeps either the linked site or the linkage error per cell.
	private static final class CallSiteLinker {
		
		static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<CallSiteLinker>(236);
		
		final Object value;
		
		final LinkageError error;
		
		CallSiteLinker(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		static CallSiteLinker keep(int i, Object value, LinkageError error) {
			cells.compareAndSet(i, null, new CallSiteLinker(value, error));
			return cells.get(i);
		}
		
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
		
		static Object site(MethodHandle bootstrapper, Object... args) {
			try {
				Object res = bootstrapper.invokeWithArguments(args);
				if (!(res instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)res).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return res;
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static Object constant(MethodHandle bootstrapper, Object... args) {
			try {
				if (bootstrapper.type().parameterCount() < 2 || bootstrapper.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrapper.invokeWithArguments(args));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException err) {
			LinkageError ex;
			if (err.getCause() instanceof LinkageError) {
				return (LinkageError)err.getCause();
			} else {
				ex = new IncompatibleClassChangeError(err.getMessage());
				if ((err instanceof IllegalAccessException)) {
					ex = new IllegalAccessError(err.getMessage());
				}
				if ((err instanceof NoSuchMethodException)) {
					ex = new NoSuchMethodError(err.getMessage());
				}
				if ((err instanceof NoSuchFieldException)) {
					ex = new NoSuchFieldError(err.getMessage());
				}
				ex.initCause(err.getCause() != null ? err.getCause() : err);
				return ex;
			}
		}
		
		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(Throwable err) throws T {
			throw (T)err;
		}
	}
}
