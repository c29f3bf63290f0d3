/*
 * Computes a root-mean-square volume from 16-bit samples and keeps it in fields that subclasses
 * return through the two abstract getters.
 */
package com;

public abstract class BaseRecorder {

    protected int mVolume = 0; //均方根音量
    protected float mVolumeAmplitude = 0;//音量占最大值的百分比

    protected void calculateRealVolume(short[] buffer, int readSize) {
        double sum = 0;
        for (int index = 0; index < readSize; index++) {
            short sample = buffer[index];
            sum += sample * sample;
        }
        // Zero samples keep the previous values and avoid dividing by zero; for example, samples 3
        // and -4 give a mean square of 12.5 and a volume of 3.
        if (readSize > 0) {
            double amplitude = sum / readSize;
            mVolume = (int) Math.sqrt(amplitude);
            mVolumeAmplitude = (float) ((double) mVolume / 32768.0 * 100.0);
        }
    }

    public abstract float getVolumeAmplitude();

    public abstract int getRealVolume();
}
