package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

/**
 * Where video is drawn.
 */
public class ZegoCanvas {
    /** The view to draw in. */
    public Object view;

    /** How the video fills the view. */
    public ZegoViewMode viewMode;

    /** Background color, as ARGB. */
    public int backgroundColor;
}
