package im.zego.zegoexpress.entity;

/**
 * Advanced room settings.
 */
public class ZegoRoomConfig {
    /** Most users the room holds; 0 for no limit. */
    public int maxMemberCount;

    /** Whether user joins and leaves are reported. */
    public boolean isUserStatusNotify;
}
