// Stand-in for the ad network's report service: echoes report, query and email as JSON.
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class ReportServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/reports/", exchange -> {
			var reply = new ObjectMapper().createObjectNode().put("report", exchange.getRequestURI().getPath().substring(9));
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] param = URLDecoder.decode(pair, "UTF-8").split("=", 2);
				reply.put(param[0], param[1]);
			}
			reply.put("email", exchange.getRequestHeaders().getFirst("email"));
			exchange.sendResponseHeaders(200, 0);
			new ObjectMapper().writeValue(exchange.getResponseBody(), reply);
		});
		server.start();
	}
}
