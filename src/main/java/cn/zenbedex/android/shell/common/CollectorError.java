package cn.zenbedex.android.shell.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's error report: the kinds of error met since the last collection began, and their details. */
public class CollectorError {

    public enum TYPE { ERROR_GETSERVICE_NULL, ERROR_TRANSFORM, ERROR_PROBE, ERROR_UPLOAD }

    /**
     * Codes and details are appended together, so the nth code matches the nth detail.
     */
    private static final StringBuilder codes = new StringBuilder();
    private static JSONArray details = new JSONArray();

    public static synchronized void addError(TYPE type, Object detail) {
        // Example: two errors give "ERROR_PROBE,ERROR_UPLOAD".
        codes.append(codes.length() > 0 ? "," : "").append(type.name());
        // Kept as text; a null detail becomes "null".
        details.put(String.valueOf(detail));
    }

    /** The kinds of error, comma separated ("" when none). */
    public static synchronized String getErrorCode() {
        return codes.toString();
    }

    /** The details, a JSON array in the order of the codes. */
    public static synchronized String getErrorMsg() {
        return details.toString();
    }

    /** Forgets the errors; called when a collection begins. */
    public static synchronized void reset() {
        codes.setLength(0);
        // A new array, because the old one cannot be emptied in place.
        details = new JSONArray();
    }

    /** The throwable as JSON: its class, message and where it was thrown. */
    public static JSONObject catchErr(Throwable t) {
        JSONObject err = new JSONObject();
        try {
            err.put("type", t.getClass().getName());
            err.put("msg", t.getMessage());
            StackTraceElement[] trace = t.getStackTrace();
            // Only the top frame is kept; an empty trace leaves out "at".
            if (trace.length > 0) {
                err.put("at", trace[0].toString());
            }
        } catch (JSONException e) {
            // the names are fixed and not null
        }
        return err;
    }
}
