/*
 * Tracking parameters and timed events that travel with a Douyin request, as its text.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class OpenExtraData {
    public boolean done;
    public List<TimedEvent> events;
    public JSONObject params;

    public void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException error_) {
            SdkLog.warn("OpenExtraData", "put " + key, error_);
        }
    }

    public void addEvent(TimedEvent event) {
        events.add(event);
    }

    /** The params as JSON, with the events under "events" as name and time pairs. */
    @Override
    public String toString() {
        try {
            JSONArray eventArray = new JSONArray();
            for (TimedEvent event : events) {
                eventArray.put(new JSONObject().put("name", event.name).put("time", event.time));
            }
            return new JSONObject(params.toString()).put("events", eventArray).toString();
        } catch (JSONException error_) {
            return params.toString();
        }
    }
}
