package b.e.d.g0.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (not served): a set of parameter values.
 * Only the values are kept: nothing is fetched, so the fetch time, experiments and
 * personalization are not used.
 */
public class k_2 {
    /** The fetch time given to defaults. */
    public static final Date f = new Date(0L);

    final JSONObject configs;

    public k_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.configs = new JSONObject(configs.toString());
    }
}
