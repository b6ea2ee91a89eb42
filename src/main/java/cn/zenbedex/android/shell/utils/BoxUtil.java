package cn.zenbedex.android.shell.utils;

import java.net.HttpURLConnection;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxUtil {

    /** The box as JSON text, keeping only its first limit entries. */
    public static String limitBox(JSONObject box, int limit) throws JSONException {
        JSONObject limited = new JSONObject();
        Iterator<String> keys = box.keys();
        // Stops after limit entries; a limit of 0 or less gives "{}".
        while (keys.hasNext() && limited.length() < limit) {
            String key = keys.next();
            limited.put(key, box.get(key));
        }
        return limited.toString();
    }

    /** Sets the connection up to stream exactly the body's bytes. */
    public static void setFixedLength(HttpURLConnection connection, byte[] body) {
        // The length is the byte count, so exactly these bytes must be written afterwards.
        connection.setFixedLengthStreamingMode(body.length);
    }
}
