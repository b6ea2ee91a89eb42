/*
 * Turns a DataCollector's values into a JSON string: a format tag, then each stored entry, all
 * passed with the level to BoxUtil.limitBox, whose output is returned.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.data.DataCollector;
import cn.zenbedex.android.shell.utils.BoxUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder {

    /**
     * The two values callers pass as format; build writes whichever one it gets without checking.
     */
    public static final String rawFormat = "raw";
    public static final String encodedFormat = "encoded";

    /** The collector's values as JSON, tagged with the format, at most level entries. */
    public static String build(DataCollector collector, String format, int level) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("format", format);
        for (Map.Entry<String, Object> value : collector.getValues().entrySet()) {
            // Android's JSONObject.put drops a key whose value is null, so probes that found
            // nothing leave no entry.
            payload.put(value.getKey(), value.getValue());
        }
        return BoxUtil.limitBox(payload, level);
    }
}
