import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Mainframe datasets through ZoweService and the dataset client stand-in, against a small
 * z/OSMF files service on this machine that keeps datasets in memory.
 */
class ZoweServiceTest {

	/** @return a z/OSMF files service on a free loopback port, keeping its datasets in the map */
	static HttpServer zosmf(Map<String, String> datasets) throws Exception {
		HttpServer zosmf = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		zosmf.createContext("/zosmf/restfiles/ds", ex -> {
			String raw = ex.getRequestURI().getRawPath().substring("/zosmf/restfiles/ds".length());
			String name = URLDecoder.decode(raw.startsWith("/") ? raw.substring(1) : raw, StandardCharsets.UTF_8);
			String body = "";
			int status = 200;
			if ("PUT".equals(ex.getRequestMethod())) {
				datasets.put(name, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				status = 204;
			} else if (name.isEmpty()) {
				String level = ex.getRequestURI().getQuery().replace("dslevel=", "").replace("*", "");
				StringBuilder sb = new StringBuilder("{\"items\":[");
				datasets.keySet().stream().map(k -> k.replaceAll("\\(.*", "")).distinct().filter(k -> k.startsWith(level))
						.forEach(k -> sb.append(sb.length() > 10 ? "," : "").append("{\"dsname\":\"").append(k).append("\",\"dsorg\":\"PO\"}"));
				body = sb.append("],\"returnedRows\":1}").toString();
			} else if (datasets.containsKey(name)) {
				body = datasets.get(name);
			} else {
				status = 404;
			}
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(status, status == 204 || b.length == 0 ? -1 : b.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(b);
			}
		});
		zosmf.start();
		return zosmf;
	}

	@Test
	void writeListAndReadDatasets() throws Exception {
		Map<String, String> datasets = new TreeMap<>();
		HttpServer zosmf = zosmf(datasets);
		try {
			String port = Integer.toString(zosmf.getAddress().getPort());
			ZoweService.write("127.0.0.1", port, "ibmuser", "pw", "USER.JCL(JOB1)", List.of("//JOB1 JOB", "//S1 EXEC PGM=IEFBR14"));
			List<Map<String, String>> list = ZoweService.listDatasets("127.0.0.1", port, "ibmuser", "pw", "USER.*");
			assertEquals("USER.JCL", list.get(0).get(ZoweService.K_DSNAME));
			assertEquals(List.of("//JOB1 JOB", "//S1 EXEC PGM=IEFBR14"),
					ZoweService.read("127.0.0.1", port, "ibmuser", "pw", "USER.JCL(JOB1)"));
		} finally {
			zosmf.stop(0);
		}
	}
}
