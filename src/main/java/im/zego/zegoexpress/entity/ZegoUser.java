package im.zego.zegoexpress.entity;

/**
 * A user in a room.
 */
public class ZegoUser {
    /** User ID. */
    public String userID;

    /** User name. */
    public String userName;
}
