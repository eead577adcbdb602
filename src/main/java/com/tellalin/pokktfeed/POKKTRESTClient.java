/*
 * Sends GET requests to a report service and parses each reply as JSON. The constructors fix the
 * base URL, both timeouts and the apiKey and email headers once. get then copies that shared
 * builder for each call, adds the path and a URL-encoded query, and throws on any status outside
 * 200–299.
 */
package com.tellalin.pokktfeed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.StringJoiner;

public class POKKTRESTClient{

	private final String baseURL;
	private final HttpRequest.Builder request;
	private final HttpClient client;

	public POKKTRESTClient(String apiKey, String email) {
		// Defaults to port 8080 on localhost, 10 s to connect and 30 s for each response.
		this(apiKey, email, "http://localhost:8080/", 10000, 30000);
	}

	public POKKTRESTClient(String apiKey, String email, String baseURL, int connectionTimeoutMs, int responseTimeoutMs) {
		this.baseURL = baseURL;
		this.request = HttpRequest.newBuilder().header("apiKey", apiKey).header("email", email)
				.timeout(Duration.ofMillis(responseTimeoutMs));
		this.client = HttpClient.newBuilder().connectTimeout(Duration.ofMillis(connectionTimeoutMs)).build();
	}

	protected JsonNode get(String path, Map<String,String> params) throws Exception
	{
		StringJoiner query = new StringJoiner("&");
		for (Map.Entry<String,String> param : params.entrySet())
			query.add(param.getKey() + "=" + URLEncoder.encode(param.getValue(), "UTF-8"));
		// Copying keeps each call's URI off the shared builder.
		HttpResponse<String> response = client.send(request.copy().uri(new URI(baseURL + path + "?" + query)).build(),
				HttpResponse.BodyHandlers.ofString());
		// Integer division groups statuses by hundreds, so 204 passes and 404 throws.
		if (response.statusCode() / 100 != 2)
			throw new Exception("HTTP status " + response.statusCode());
		return new ObjectMapper().readTree(response.body());
	}

}
