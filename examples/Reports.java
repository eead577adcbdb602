/*
 * Prints two advertiser reports and a publisher video report, taking the start and end times from
 * the first two arguments and the app ID from the third.
 */
import com.tellalin.pokktfeed.*;

public class Reports {

	public static void main(String[] args) throws Exception {
		TELLALINAdvertiserReport advertiser = new TELLALINAdvertiserReport("key", "me@example.com");
		System.out.println(advertiser.getVideoBackendReport(args[0], args[1]));
		System.out.println(advertiser.getOfferWallReport(args[0], args[1]));
		System.out.println(new TELLALINPublisherReport("key", "me@example.com")
				.getVideoReport(Long.valueOf(args[2]), args[0], args[1]));
	}
}
