package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Creates SSL sockets using the default SSLSocketFactory.
 */
public class SSLProtocolSocketFactory implements SecureProtocolSocketFactory {

    private static final SSLProtocolSocketFactory factory = new SSLProtocolSocketFactory();

    static SSLProtocolSocketFactory getSocketFactory() {
        return factory;
    }

    // -------------------------------------- ProtocolSocketFactory Methods

    /**
     * @see org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory#createSocket(String,int,InetAddress,int)
     */
    public Socket createSocket(
        String host, int port, InetAddress clientHost, int clientPort)
        throws IOException, UnknownHostException {
        
        return SSLSocketFactory.getDefault().createSocket(
                host, port, clientHost, clientPort);

    }

    /**
     * @see org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory#createSocket(String,int)
     */
    public Socket createSocket(String host, int port) throws IOException,
        UnknownHostException {
        
        // If the host is a dotted IPv4 literal, connect through an InetAddress
        // that carries the literal as its host name; otherwise connect by name.
        InetAddress addr = hostToAddress(host);
        // Null means the host is not a dotted IPv4 literal, so the name is passed to the default
        // factory as is.
        if (addr == null)
            return SSLSocketFactory.getDefault().createSocket(host, port);
        else
            return SSLSocketFactory.getDefault().createSocket(addr, port);
    }
    
    /**
     * @see org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory#createSocket(Socket,String,int,boolean)
     */
    public Socket createSocket(
        Socket socket, String host, int port, boolean autoClose)
        throws IOException, UnknownHostException {
        
        // The cast is needed because getDefault returns a SocketFactory, which lacks this layering
        // createSocket over an existing socket.
        return ((SSLSocketFactory)SSLSocketFactory.getDefault())
                        .createSocket(socket, host, port, autoClose);
    }
    

    
    // Parses a dotted IPv4 literal (spaces are ignored) and returns an
    // InetAddress whose host name is the given string, without any lookup.
    // Returns null if the string is not such a literal.
    private final InetAddress hostToAddress(String hostIp) {
        byte[] IP=new byte[4];
        int hitDots=0;
        char[] data = hostIp.toCharArray();
        boolean bError = false;
        for (int i=0; !bError && i < data.length; i++) {
            char c = data[i];
            if (c == ' ')
                continue;
            if (c>='0' && c<='9') {    
                int b = 0;
                // Reads one octet up to the next dot or the end of the string; the outer loop's
                // i++ then steps past that dot.
                while (c!='.') {
                    if (c==' ')
                        ;
                    else if (c>='0' && c<='9') {
	                    b = (b*10) + (c - '0');
                    }
                    else {
	                    bError = true;
	                    break;
                    }
                    i++;
                    if (i >= data.length)
	                    break;
	                c = data[i];
                }
 
                if (b>255) {
                    bError = true;
	                break;
                }
                // A fifth octet, as in "1.2.3.4.5", is rejected here.
                if (hitDots>=4) {
                    bError = true;
	                break;
                }
                // Values 128 to 255 become negative bytes with the same bit pattern, e.g. 200
                // becomes -56.
                IP[hitDots++] = (byte) b;
            }
            else {
                bError = true;
	            break;
            }
        }
        // "1.2.3.4." still yields four octets, so the trailing dot must be rejected here. An empty
        // string gives zero octets and returns null.
        if (bError || hitDots != 4 || hostIp.endsWith(".")) {
            return null;
        }
        // getByAddress only fails on an address of the wrong length. IP always holds four bytes
        // here, and a null result would still fall back to connecting by name.
        InetAddress r=null;
        try {
            // Use the given string as the host name of the address.
            r= InetAddress.getByAddress(hostIp, IP);
        } catch (UnknownHostException ex) {
        	r = null;
        }
 
        return r;
    }
}
