package com.elvazo.biophysicalprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ECGtoHRAlgorithmTest {

    /** A made-up ECG at 250 Hz: flat, with a sharp R-peak and a small S-dip every 800 ms (75 bpm). */
    private static double ecg(int sample) {
        int r = Math.abs(sample % 200 - 100);
        int s = Math.abs(sample % 200 - 115);
        return r < 6 ? 1.0 - r / 6.0 : s < 6 ? -0.3 * (1.0 - s / 6.0) : 0.0;
    }

    @Test
    void heartRateOfRegularRPeaksAfterTraining() {
        ECGtoHRAlgorithm algorithm = new ECGtoHRAlgorithm(250);
        int samples = 250 * 25;
        double[] data = new double[samples];
        long[] times = new long[samples];
        for (int i = 0; i < samples; i++) {
            data[i] = ecg(i);
            times[i] = i * 4L;
        }
        double[] hr = algorithm.ecgToHrConversion(data, times);
        for (int i = 0; i < 2500; i++) {
            assertEquals(-1, hr[i], "still training at sample " + i);
        }
        assertEquals(75, hr[samples - 1]);
    }

    @Test
    void smallerPeakSoonAfterAnRPeakIsNotABeat() {
        ECGtoHRAlgorithm algorithm = new ECGtoHRAlgorithm(250);
        int samples = 250 * 25;
        for (int i = 0; i < samples; i++) {
            // a smaller spike 300 ms after each R-peak
            int t = Math.abs(i % 200 - 175);
            double hr = algorithm.ecgToHrConversion(ecg(i) + (t < 6 ? 0.9 * (1.0 - t / 6.0) : 0.0), i * 4L);
            if (i >= 5000) {
                assertEquals(75, hr, "at sample " + i);
            }
        }
    }
}
