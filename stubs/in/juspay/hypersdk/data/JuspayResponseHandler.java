// Stand-in for Juspay's JuspayResponseHandler (the Juspay SDK is not served here): the handle an SDK
// event comes with, for answering the SDK. The code never answers, so it has no members.
package in.juspay.hypersdk.data;

public interface JuspayResponseHandler {
}
