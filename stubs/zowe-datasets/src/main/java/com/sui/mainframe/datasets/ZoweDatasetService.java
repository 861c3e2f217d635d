// Stand-in for the mainframe dataset client (not served): only the members 001's ZoweService calls.
package com.sui.mainframe.datasets;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sui.mainframe.connection.ZosConnectionConfig;

/**
 * Lists, reads and writes datasets through the z/OSMF REST files interface of the configured
 * host (plain HTTP when the port is not 443): GET /zosmf/restfiles/ds?dslevel=, GET and PUT
 * /zosmf/restfiles/ds/NAME and NAME(MEMBER), GET /zosmf/restfiles/ds/NAME/member.
 */
public class ZoweDatasetService {
    private static final String BASE = "/zosmf/restfiles/ds";
    private final ZosConnectionConfig config;
    private final HttpClient http = HttpClient.newHttpClient();

    public ZoweDatasetService(ZosConnectionConfig config) {
        this.config = config;
    }

    private HttpRequest.Builder request(String path) {
        String scheme = "443".equals(config.getPort()) ? "https" : "http";
        String auth = Base64.getEncoder().encodeToString((config.getUser() + ":" + config.getPassword()).getBytes(StandardCharsets.UTF_8));
        return HttpRequest.newBuilder(URI.create(scheme + "://" + config.getHost() + ":" + config.getPort() + path))
                .header("Authorization", "Basic " + auth).header("X-CSRF-ZOSMF-HEADER", "true");
    }

    private String send(HttpRequest req) throws IOException, InterruptedException {
        HttpResponse<String> r = http.send(req, HttpResponse.BodyHandlers.ofString());
        if (r.statusCode() / 100 != 2) throw new IOException("HTTP " + r.statusCode() + ": " + r.body());
        return r.body();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** @return one map per dataset (dsname, dsorg, volser, recfm, lrecl, dsntp) */
    public List<Map<String, String>> listDatasets(String level) throws IOException, InterruptedException {
        return items(send(request(BASE + "?dslevel=" + enc(level)).header("X-IBM-Attributes", "base").GET().build()));
    }

    /** @return one map per member (member) */
    public List<Map<String, String>> listMembers(String pds) throws IOException, InterruptedException {
        return items(send(request(BASE + "/" + enc(pds) + "/member").GET().build()));
    }

    public String readSequential(String dataset) throws IOException, InterruptedException {
        return send(request(BASE + "/" + enc(dataset)).GET().build());
    }

    public String readMember(String pds, String member) throws IOException, InterruptedException {
        return send(request(BASE + "/" + enc(pds + "(" + member + ")")).GET().build());
    }

    public void writeSequential(String dataset, String content) throws IOException, InterruptedException {
        send(request(BASE + "/" + enc(dataset)).header("Content-Type", "text/plain").PUT(HttpRequest.BodyPublishers.ofString(content)).build());
    }

    public void writeMember(String pds, String member, String content) throws IOException, InterruptedException {
        send(request(BASE + "/" + enc(pds + "(" + member + ")")).header("Content-Type", "text/plain")
                .PUT(HttpRequest.BodyPublishers.ofString(content)).build());
    }

    /** Reads the flat objects of the "items" array of a z/OSMF list answer (string values). */
    private static List<Map<String, String>> items(String json) {
        List<Map<String, String>> rows = new ArrayList<>();
        int start = json.indexOf("\"items\"");
        if (start < 0) return rows;
        Matcher obj = Pattern.compile("\\{([^{}]*)\\}").matcher(json);
        Pattern field = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)");
        while (obj.find(start)) {
            Map<String, String> row = new LinkedHashMap<>();
            Matcher f = field.matcher(obj.group(1));
            while (f.find()) row.put(f.group(1), f.group(3) != null ? f.group(3) : f.group(2));
            rows.add(row);
            start = obj.end();
        }
        return rows;
    }
}
