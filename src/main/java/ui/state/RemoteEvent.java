/*
 * Immutable record of a named event with an id, a timestamp and a JSON payload; the payload object
 * itself stays mutable.
 */
package ui.state;

import org.json.JSONObject;

public final class RemoteEvent {
    public final JSONObject payload;
    public final long id;
    public final long timestamp;
    public final String name;

    public RemoteEvent(long id, long timestamp, String name, JSONObject payload) {
        this.id = id;
        this.timestamp = timestamp;
        this.name = name;
        this.payload = payload;
    }
}
