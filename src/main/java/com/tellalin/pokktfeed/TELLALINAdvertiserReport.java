/*
 * Requests two advertiser report endpoints through the inherited get of POKKTRESTClient and
 * returns its JsonNode. Each method puts the start and end date-time strings into a fresh map
 * under fixed keys. Credentials, base URL and timeouts come from whichever constructor was used.
 */
package com.tellalin.pokktfeed;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class TELLALINAdvertiserReport extends POKKTRESTClient{

	public TELLALINAdvertiserReport(String apiKey,
                                 String email) {
		super(apiKey, email);
	}
	
	
	public TELLALINAdvertiserReport(String apiKey,
                                 String email, String baseURL, int connectionTimeoutMs, int responseTimeoutMs) {
		super(apiKey, email, baseURL, connectionTimeoutMs, responseTimeoutMs);
	}
	
	/**
	 * Returns null when get throws URISyntaxException, since that exception is caught here; any
	 * other exception from get reaches the caller.
	 */
	public JsonNode getVideoBackendReport(String startDateTime, String endDateTime) throws Exception
	{
		String path = "reports/videoBackendReport";
        Map<String,String> params = new HashMap<>();
        
        params.put("startDateTime", startDateTime);
        params.put("endDateTime", endDateTime);
        JsonNode result = null;
        try {
            result = get(path, params);
 

        } catch (URISyntaxException e) {
          //Do nothing
        }

		return result;
	}
	
	/**
	 * Works the same way as getVideoBackendReport; only the path differs.
	 */
	public JsonNode getOfferWallReport(String startDateTime, String endDateTime) throws Exception
	{
		String path = "reports/offerWallReport";
        Map<String,String> params = new HashMap<>();
        
        params.put("startDateTime", startDateTime);
        params.put("endDateTime", endDateTime);
        JsonNode result = null;
        try {
            result = get(path, params);
 

        } catch (URISyntaxException e) {
          //Do nothing
        }

		return result;
	}
	
	

}
