/*
 * Checks how BaseRecorder turns 16-bit samples into a volume and its percentage of full scale, and
 * that an empty read changes nothing.
 */
package com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseRecorderTest {
    private static class Recorder extends BaseRecorder {
        @Override
        public float getVolumeAmplitude() {
            return mVolumeAmplitude;
        }

        @Override
        public int getRealVolume() {
            return mVolume;
        }
    }

    @Test
    public void volumeIsTheRmsAndItsShareOfFullScale() {
        Recorder recorder = new Recorder();
        // Only the first 2 samples count. The RMS of 16384 and -16384 is 16384, which is 50 % of
        // 32768; including 99 would give about 13377.
        recorder.calculateRealVolume(new short[] {16384, -16384, 99}, 2);
        assertEquals(16384, recorder.getRealVolume());
        assertEquals(50.0f, recorder.getVolumeAmplitude(), 0.001f);
        // An empty read keeps the last volume.
        recorder.calculateRealVolume(new short[0], 0);
        assertEquals(16384, recorder.getRealVolume());
    }
}
