/*
 * Stand-in for the backend's JSON answer: the wait in milliseconds before the next request ("nextRequestWaitMillis").
 */
package model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchResponse {
    public long waitMillis;

    public static BatchResponse parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader buffered = new BufferedReader(reader);
        String line;
        while ((line = buffered.readLine()) != null) {
            text.append(line);
        }
        BatchResponse response = new BatchResponse();
        try {
            // A missing nextRequestWaitMillis gives 0 here; the transport library's response
            // parser throws IOException instead.
            response.waitMillis = new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return response;
    }
}
