/*
 * Pairs an agent type with an on/off flag and converts it to and from a two-byte frame: the type
 * code, then 1 or 0.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class AiAgent {


    private AIAgentType type;
    private boolean on;

    public AIAgentType getType() {
        return type;
    }

    public void setType(AIAgentType type) {
        this.type = type;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) this.type.getCode(), (byte) (this.on ? 1 : 0)};
    }

    public static AiAgent fromBytes(byte[] bytes) {
        if (bytes == null || bytes.length < 2) return null;
        AiAgent agent = new AiAgent();
        // Masking restores codes above 0x7F, and an unknown code leaves type null. The flag byte
        // is signed, so 0x80 or more reads as off.
        agent.setType(AIAgentType.fromCode(bytes[0] & 0xFF));
        agent.setOn(bytes[1] > 0);
        return agent;
    }

}
