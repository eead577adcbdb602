/*
 * Fetches a per-app video report through the inherited get of POKKTRESTClient and returns the
 * resulting JsonNode.
 */
package com.tellalin.pokktfeed;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class TELLALINPublisherReport extends POKKTRESTClient{

	public TELLALINPublisherReport(String apiKey,
			String email) {
		super(apiKey, email);
	}
	
	
	public TELLALINPublisherReport(String apiKey,
			String email, String baseURL, int connectionTimeoutMs, int responseTimeoutMs) {
		super(apiKey, email, baseURL, connectionTimeoutMs, responseTimeoutMs);
	}
	
	public JsonNode getVideoReport(Long appID, String startDateTime, String endDateTime) throws Exception
	{
		
		// appID is checked first because the toString call below would otherwise fail on null; the
		// date-time strings are passed on without checks.
		if(appID==null)
			 throw new Exception("App ID is null");
		String path = "reports/videoReport";
        Map<String,String> params = new HashMap<>();
        params.put("appID", appID.toString());
        params.put("startDateTime", startDateTime);
        params.put("endDateTime", endDateTime);
        // Stays null if get throws URISyntaxException, which is caught; other exceptions
        // propagate.
        JsonNode result = null;
        try {
            result = get(path, params);
 

        } catch (URISyntaxException e) {
          //Do nothing
        }

		return result;
	}
	
	

}
