// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): reader region/frequency/temperature values.
package com.obrovik.usdk.rfid.aidl;

public class RfidDate {
    private byte btRegion;
    private byte btWorkAntenna;
    private byte btFrequencyStart;
    private byte btFrequencyEnd;
    private byte btPlusMinus;
    private byte btTemperature;

    public void setbtRegion(byte v) {
        btRegion = v;
    }

    public byte getbtRegion() {
        return btRegion;
    }

    public void setbtWorkAntenna(byte v) {
        btWorkAntenna = v;
    }

    public byte getbtWorkAntenna() {
        return btWorkAntenna;
    }

    public void setbtFrequencyStart(byte v) {
        btFrequencyStart = v;
    }

    public byte getbtFrequencyStart() {
        return btFrequencyStart;
    }

    public void setbtFrequencyEnd(byte v) {
        btFrequencyEnd = v;
    }

    public byte getbtFrequencyEnd() {
        return btFrequencyEnd;
    }

    public void setbtPlusMinus(byte v) {
        btPlusMinus = v;
    }

    public byte getbtPlusMinus() {
        return btPlusMinus;
    }

    public void setbtTemperature(byte v) {
        btTemperature = v;
    }

    public byte getbtTemperature() {
        return btTemperature;
    }
}
