package im.zego.zegoexpress.constants;

/**
 * Scenario that the engine is tuned for.
 */
public enum ZegoScenario {
    /** General use. */
    GENERAL(0),
    /** Calls. */
    COMMUNICATION(1),
    /** Live streaming. */
    LIVE(2);

    /**
     * GENERAL is 0; codes go out only through value().
     */
    private int value;

    private ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
