package im.zego.zegoexpress.entity;

/**
 * Reverb settings.
 */
public class ZegoReverbParam {
    /** Damping. */
    public float damping;

    /** Ratio of dry to wet sound. */
    public float dryWetRatio;

    /** Reverberance. */
    public float reverberance;

    /** Room size. */
    public float roomSize;
}
