package com.tellalin.pokktfeed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.StringJoiner;

public class POKKTRESTClient{

	public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
	public static final int DEFAULT_CONNECTION_TIMEOUT_MS = 10000;
	public static final int DEFAULT_RESPONSE_TIMEOUT_MS = 30000;

	private final String apiKey;
	private final String email;
	private final String baseURL;
	private final int responseTimeoutMs;
	private final HttpClient client;

	public POKKTRESTClient(String apiKey,
			String email) {
		this(apiKey, email, DEFAULT_BASE_URL, DEFAULT_CONNECTION_TIMEOUT_MS, DEFAULT_RESPONSE_TIMEOUT_MS);
	}

	public POKKTRESTClient(String apiKey,
			String email, String baseURL, int connectionTimeoutMs, int responseTimeoutMs) {
		this.apiKey = apiKey;
		this.email = email;
		this.baseURL = baseURL;
		this.responseTimeoutMs = responseTimeoutMs;
		this.client = HttpClient.newBuilder().connectTimeout(Duration.ofMillis(connectionTimeoutMs)).build();
	}

	/**
	 * Sends GET baseURL + path with params as the query and apiKey and email as headers, and
	 * returns the reply's JSON. Throws URISyntaxException for a bad URI, Exception for a non-2xx reply.
	 */
	protected JsonNode get(String path, Map<String,String> params) throws Exception
	{
		StringJoiner query = new StringJoiner("&");
		for (Map.Entry<String,String> param : params.entrySet())
			query.add(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8) + "="
					+ URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(new URI(baseURL + path + "?" + query))
				.timeout(Duration.ofMillis(responseTimeoutMs))
				.header("apiKey", apiKey)
				.header("email", email)
				.GET().build();
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		if (response.statusCode() / 100 != 2)
			throw new Exception("Report request failed with status " + response.statusCode());
		return new ObjectMapper().readTree(response.body());
	}

}
