package com.alrito.baseimporter.importer;

import com.alrito.common.Pair;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a file from an http or https address during an import.
 *
 */
public class ImportUrlFetcher {

	/**
	 * Both settings are read through GeneralSettings on every use, so a change applies to the next
	 * fetch.
	 */
	public static final String ALLOW_PRIVATE_NETWORK_PROPERTY = "import-url-allow-private-network";
	public static final String MAX_SIZE_MB_PROPERTY = "import-url-max-file-size-mb";

	private static final long DEFAULT_MAX_SIZE_MB = 50;
	/**
	 * Allows the first request plus up to five redirects; a sixth redirect ends the loop and
	 * fails.
	 */
	private static final int MAX_REDIRECTS = 5;

	private static final Duration CONNECT_TIMEOUT = Duration.ofSeconds(15);
	private static final Duration REQUEST_TIMEOUT = Duration.ofMinutes(2);

	/**
	 * Matches both filename="..." and filename*=UTF-8''...; find() takes the first of them in the
	 * header. For example, filename*=UTF-8''a%20b.csv gives "a%20b.csv", which decode turns into
	 * "a b.csv".
	 */
	private static final Pattern CONTENT_DISPOSITION_FILE_NAME = Pattern
			.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

	private ImportUrlFetcher() {
		// static utility
	}

    /**
     * Fetches a file from an http or https address.
     *
     * @param address The address to fetch.
     * @return A pair containing the temporary file holding the downloaded content and
     *         the file name to store the attachment with. The caller should delete the
     *         temporary file when it is done with it.
     */
    public static Pair<File, String> fetch(String address) throws IOException, InterruptedException {
        // A bad scheme or a missing host throws IllegalArgumentException here, not IOException.
        var uri = parseAddress(address);
        try (HttpClient client = HttpClient.newBuilder()
                .followRedirects(HttpClient.Redirect.NEVER) // redirects are followed manually to validate every target
                .connectTimeout(CONNECT_TIMEOUT)
                .build()) {
            for (int redirects = 0; redirects <= MAX_REDIRECTS; redirects++) {
                // Runs before every request, so each redirect target is checked again.
                refuseUnsafeHost(uri);
                var request = HttpRequest.newBuilder(uri)
                        .timeout(REQUEST_TIMEOUT)
                        .GET()
                        .build();
                var response = client.send(request, HttpResponse.BodyHandlers.ofInputStream());
                var location = response.headers().firstValue("Location").orElse(null);
                // A redirect status without a Location header falls through to the non-200 failure
                // below.
                if (isRedirect(response.statusCode()) && ObjectChecker.isNotEmptyOrNull(location)) {
                    response.body().close(); // close the connection before opening a new one
                    // resolve handles relative targets such as "/files/a.csv". Parsing again
                    // re-applies the http/https rule, so a redirect to another scheme is refused.
                    uri = parseAddress(uri.resolve(location).toString());
                    continue;
                }
                // Only 200 is accepted; 204, 206 and 304 all fail here.
                if (response.statusCode() != 200) {
                    response.body().close();
                    throw new IOException("Fetching " + address + " answered HTTP " + response.statusCode());
                }
                // The name comes from the final address after redirects, not the one passed in.
                var fileName = fileNameOf(response, uri);
                return new Pair<>(saveWithinSizeLimit(response, address), fileName);
            }
        }
        throw new IOException("Fetching " + address + " was redirected more than " + MAX_REDIRECTS + " times");
    }

	private static URI parseAddress(String address) {
		URI uri;
		try {
			uri = new URI(address);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Not a valid address: " + address);
		}
		var scheme = ObjectChecker.toStringOrEmpty(uri.getScheme()).toLowerCase();
		if (!scheme.equals("http") && !scheme.equals("https")) {
			throw new IllegalArgumentException("Only http and https addresses can be fetched: " + address);
		}
		if (ObjectChecker.isEmptyOrNull(uri.getHost())) {
			throw new IllegalArgumentException("The address has no host: " + address);
		}
		return uri;
	}

    /**
     * Refuses hosts that resolve to this server itself or to a link-local or multicast address.
     * Addresses on a private network are refused too, unless the
     * {@value #ALLOW_PRIVATE_NETWORK_PROPERTY} property is true.
     */
    private static void refuseUnsafeHost(URI uri) throws UnknownHostException {
		// Read once per hop, because this runs on each loop iteration.
		var privateAddressesAllowed = ObjectChecker
				.isTrue(GeneralSettings.getProperty(ALLOW_PRIVATE_NETWORK_PROPERTY));
		// Every resolved address is checked, so a host with one public and one private address is
		// refused.
		for (var address : InetAddress.getAllByName(uri.getHost())) {
			if (pointsAtThisServerOrLinkLocal(address)) {
				throw new IllegalArgumentException("Files are not fetched from " + uri.getHost()
						+ ": it is this server itself or a link-local address");
			}
			if (!privateAddressesAllowed && isPrivateNetwork(address)) {
				throw new IllegalArgumentException("Files are not fetched from " + uri.getHost()
						+ ": it is on a private network. Set the " + ALLOW_PRIVATE_NETWORK_PROPERTY
						+ " property to true to allow private addresses");
			}
		}
	}

    /**
     * Loopback, wildcard, link-local and multicast addresses are refused even when
     * private addresses are allowed.
     */
    private static boolean pointsAtThisServerOrLinkLocal(InetAddress address) {
        return address.isLoopbackAddress()
                || address.isAnyLocalAddress()
                || address.isLinkLocalAddress()
                || address.isMulticastAddress();
    }

	private static boolean isPrivateNetwork(InetAddress address) {
		var bytes = address.getAddress();
		// For IPv4 this covers 10/8, 172.16/12 and 192.168/16.
		if (address.isSiteLocalAddress()) {
			return true;
		}
		if (address instanceof Inet6Address) {
			// The 0xFE mask keeps the top seven bits, so first bytes 0xFC and 0xFD both match.
			return (bytes[0] & 0xFE) == 0xFC; // unique local address "fc00::/7"
		}
		// carrier grade NAT "100.64.0.0/10" is not a site local address
		return (bytes[0] & 0xFF) == 100 && (bytes[1] & 0xC0) == 64;
	}

	private static boolean isRedirect(int statusCode) {
		// 300 and 304 are not redirects here; they fail the 200 check.
		return statusCode == 301 || statusCode == 302 || statusCode == 303 || statusCode == 307
				|| statusCode == 308;
	}

    /**
     * Saves the body of the response into a temporary file, refusing as soon as it grows
     * larger than the configured maximum size. The content is never held in memory.
     */
    private static File saveWithinSizeLimit(HttpResponse<java.io.InputStream> response, String address)
            throws IOException {
        // With the default of 50 this is 52,428,800 bytes. A setting of 0 refuses any body with
        // content.
        var maxBytes = maxSizeMB() * 1024 * 1024;
		// -1 when the header is absent, so only the running count below guards the size.
		var declaredLength = response.headers().firstValueAsLong("Content-Length").orElse(-1);
		// Refuses early without creating a temp file. The header may understate the size, so the
		// stream is still counted.
		if (declaredLength > maxBytes) {
			response.body().close();
			throw new IOException(tooLargeMessage(address));
		}
        var temp = File.createTempFile("nama-import-url-", ".tmp");
        try {
            try (var in = response.body();
                 var out = Files.newOutputStream(temp.toPath())) {
                var buffer = new byte[65536];
                long total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    total += read;
                    // Checked before writing, so the file never holds more than maxBytes bytes.
                    if (total > maxBytes) {
                        throw new IOException(tooLargeMessage(address));
                    }
                    out.write(buffer, 0, read);
                }
            }
            return temp;
        } catch (IOException e) {
            // Any IOException, including the size refusal, removes the partial file. The caller
            // therefore only receives complete downloads.
            Files.deleteIfExists(temp.toPath());
            throw e;
        }
    }

	private static long maxSizeMB() {
		var configured = ObjectChecker.toStringOrEmpty(GeneralSettings.getProperty(MAX_SIZE_MB_PROPERTY)).trim();
		try {
			// An empty or unparseable setting falls back to 50 MB.
			return ObjectChecker.isEmptyOrNull(configured) ? DEFAULT_MAX_SIZE_MB : Long.parseLong(configured);
		} catch (NumberFormatException e) {
			return DEFAULT_MAX_SIZE_MB;
		}
	}

	private static String tooLargeMessage(String address) {
		return "The file at " + address + " is larger than " + maxSizeMB() + " MB (the "
				+ MAX_SIZE_MB_PROPERTY + " property)";
	}

    /**
     * Works out the attachment file name from the Content-Disposition header when there is
     * one, and from the address otherwise.
     */
    private static String fileNameOf(HttpResponse<?> response, URI uri) {
        var disposition = response.headers().firstValue("Content-Disposition").orElse("");
        var matcher = CONTENT_DISPOSITION_FILE_NAME.matcher(disposition);
        // URLDecoder also turns '+' into a space.
        var fileName = matcher.find() ? decode(matcher.group(1).trim()) : lastPathSegment(uri);
        // take the segment after the last '/' or '\'
        fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1).trim();
		// An address ending in '/' or with no path gives "attachment".
		return ObjectChecker.isEmptyOrNull(fileName) ? "attachment" : fileName;
	}

	private static String lastPathSegment(URI uri) {
		var path = ObjectChecker.toStringOrEmpty(uri.getPath());
		// With no '/' the whole path is kept, since lastIndexOf gives -1 and the substring starts
		// at 0.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	private static String decode(String name) {
		try {
			return URLDecoder.decode(name, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			// not percent-encoded, keep the name as sent
			return name;
		}
	}

}
