package cn.com.broadlink.blnetwork;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Broadlink network SDK with one RM2 blaster on the network. requestDispatch
 * answers each JSON request as the SDK and the device would, as JSON with "code" (0 = success) and
 * "msg", and records the request in {@link #requests}. Network init needs the SDK licence: it
 * succeeds only when "license" equals the system property {@code ts.broadlink.license}, which is
 * unset by default, so every licence is refused. Until init succeeds every other request fails.
 * The RM answers probes and requests addressed to its MAC only while it is on the Wi-Fi network;
 * after {@link #reset reset(false)} it is off it until an easyconfig hands it an SSID. A study
 * (learn) captures the code handed to {@link #receiveIr}; "rm2_code" then answers it in "data".
 * Nothing goes onto a network.
 */
public class BLNetwork {
    /** Each request handed to requestDispatch, as given. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Each frame the RM played (sent as IR), as given. */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    /** The simulated RM2's MAC address. */
    private static final String MAC = "02:00:00:00:b1:02";
    private static BLNetwork instance;
    private boolean initialized;
    private boolean onNetwork = true;
    private boolean studying;
    private String learnt;

    private BLNetwork() { }

    public static synchronized BLNetwork getInstanceBLNetwork(android.content.Context context) {
        if (instance == null) {
            instance = new BLNetwork();
        }
        return instance;
    }

    /**
     * Hook: the RM afresh, with no study and no requests recorded; on the Wi-Fi network, or (false)
     * off it, as after its reset button.
     */
    public static synchronized void reset(boolean onNetwork) {
        BLNetwork rm = getInstanceBLNetwork(null);
        rm.onNetwork = onNetwork;
        rm.studying = false;
        rm.learnt = null;
        requests.clear();
        sent.clear();
    }

    /**
     * Hook: an IR code (a "2600..." frame) that a remote sends to the RM; only a study in progress
     * captures it.
     */
    public static synchronized void receiveIr(String code) {
        if (instance != null && instance.studying) {
            instance.learnt = code;
        }
    }

    /** The time of the (local) clock, in seconds since 1970, in the SDK's answer form. */
    public String getServerTime() {
        try {
            return answer(0, "Execute success").put("time", System.currentTimeMillis() / 1000).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String requestDispatch(String input) {
        requests.add(input);
        synchronized (BLNetwork.class) {
            try {
                return dispatch(new JSONObject(input)).toString();
            } catch (JSONException e) {
                return answer(-1, "Invalid json").toString();
            }
        }
    }

    private JSONObject dispatch(JSONObject req) throws JSONException {
        String command = req.optString("command");
        if (command.equals("network_init")) {
            String license = System.getProperty("ts.broadlink.license", "");
            initialized = !license.isEmpty() && license.equals(req.optString("license"));
            return initialized ? answer(0, "Network init success") : answer(-1, "License invalid");
        }
        if (!initialized) {
            return answer(-1, "Network not initialized");
        }
        switch (command) {
            case "probe_list":
                if (!onNetwork) {
                    return answer(0, "Execute success").put("list", new JSONArray());
                }
                JSONObject rm = new JSONObject().put("mac", MAC).put("type", "RM2").put("name", "RM2")
                        .put("lock", 0).put("password", 0).put("key", "0");
                return answer(0, "Execute success").put("list", new JSONArray().put(rm));
            case "easyconfig":
                // the RM joins the network it is handed
                onNetwork |= !req.optString("ssid").isEmpty();
                return req.optString("ssid").isEmpty() ? answer(1, "easyconfig failed")
                        : answer(0, "easyconfig success");
            case "cancel_easyconfig":
                return answer(0, "Execute success");
            default:
                break;
        }
        if (!onNetwork || !MAC.equals(req.optString("mac"))) {
            return answer(-2, "Device not found");
        }
        switch (command) {
            case "rm1_auth":
                return answer(0, "Execute success");
            case "rm1_send":
            case "rm2_send":
                if (!playable(req.optString("data"))) {
                    return answer(-3, "Data error");
                }
                sent.add(req.optString("data"));
                return answer(0, "Execute success");
            case "rm1_study":
            case "rm2_study":
            case "rmpro_scan_study":
                studying = true;
                learnt = null;
                return answer(0, command.startsWith("rm1") ? "rm1 enter study mode success"
                        : command.startsWith("rm2") ? "rm2 enter study mode success"
                        : "Enter study mode success");
            case "rm1_code":
            case "rm2_code":
                String code = learnt;
                learnt = null;
                studying = false;
                return code == null ? answer(-4, "No code learnt")
                        : answer(0, "Execute success").put("data", code);
            case "rmpro_cancel_study":
                studying = false;
                return answer(0, "Execute success");
            default:
                return answer(-5, "Unknown command");
        }
    }

    /**
     * An IR frame in hex as the RM reads it: 26, a repeat byte, the number of pulse bytes that
     * follow (low byte first), the pulses, then 0D 05 (padding may follow).
     */
    private static boolean playable(String data) {
        if (!data.matches("([0-9a-fA-F]{2}){6,}") || !data.startsWith("26")) {
            return false;
        }
        int end = 8 + 2 * Integer.parseInt(data.substring(6, 8) + data.substring(4, 6), 16);
        return data.length() >= end + 4 && data.substring(end, end + 4).equalsIgnoreCase("0d05");
    }

    private static JSONObject answer(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
