/*
 * Runs each report call against a local HTTP server that answers every /reports/ request with a
 * JSON string echoing the request URI and the apiKey and email headers, so the assertions see
 * exactly what the client sent. The error test also covers a null app ID, a malformed base URL and
 * a 404.
 */
package com.tellalin.pokktfeed;

import com.sun.net.httpserver.HttpServer;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.InetSocketAddress;

import static org.junit.Assert.*;

public class ReportTest {

	static String baseURL;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back into baseURL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/reports/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			// Header values come back as lists, hence the [k][e@x] suffix.
			exchange.getResponseBody().write(("\"" + exchange.getRequestURI() + exchange.getRequestHeaders().get("apiKey")
					+ exchange.getRequestHeaders().get("email") + "\"").getBytes());
			exchange.close();
		});
		server.start();
		baseURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	TELLALINPublisherReport publisher(String url) {
		return new TELLALINPublisherReport("k", "e@x", url, 1000, 1000);
	}

	@Test
	public void advertiserReports() throws Exception {
		TELLALINAdvertiserReport advertiser = new TELLALINAdvertiserReport("k", "e@x", baseURL, 1000, 1000);
		// The colon shows that query values are URL-encoded: 1:2 becomes 1%3A2.
		assertEquals("/reports/videoBackendReport?startDateTime=1%3A2&endDateTime=3[k][e@x]", advertiser.getVideoBackendReport("1:2", "3").asText());
		assertEquals("/reports/offerWallReport?startDateTime=1&endDateTime=2[k][e@x]", advertiser.getOfferWallReport("1", "2").asText());
	}

	@Test
	public void publisherVideoReport() throws Exception {
		assertEquals("/reports/videoReport?startDateTime=1&appID=42&endDateTime=2[k][e@x]", publisher(baseURL).getVideoReport(42L, "1", "2").asText());
	}

	@Test
	public void errorPaths() throws Exception {
		assertEquals("App ID is null", assertThrows(Exception.class, () -> publisher(baseURL).getVideoReport(null, "1", "2")).getMessage());
		assertNull(publisher("bad host/").getVideoReport(1L, "1", "2"));
		// Paths under /x/ match no context, so the server answers 404 and get throws "HTTP status
		// 404".
		assertTrue(assertThrows(Exception.class, () -> publisher(baseURL + "x/").getVideoReport(1L, "1", "2")).getMessage().contains("404"));
	}
}
