package im.zego.zegoexpress.callback;

import org.json.JSONObject;

/**
 * Result of starting a mixing task.
 */
public interface IZegoMixerStartCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onMixerStartResult(int errorCode, JSONObject extendedData);
}
