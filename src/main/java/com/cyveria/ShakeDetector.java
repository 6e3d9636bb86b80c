/*
 * Detects phone shakes from the accelerometer through one static listener whose state lives in
 * static fields. startShakeDetection registers the listener, and each sample is compared with the
 * previous one. Five strong movements close together count as a shake. In test mode a shake calls
 * CyveRia.onShakeDetected; otherwise it unregisters the listener until startShakeDetection runs
 * again.
 */
package com.cyveria;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class ShakeDetector implements SensorEventListener {
    public static ShakeDetector instance = new ShakeDetector();
    private static Context context;
    private static long lastUpdate = 0;
    private static long lastShakeCheck = 0;
    private static long lastShakeTime = 0;
    private static int shakeCount = 0;
    private static SensorManager sensorManager;
    private static boolean running = false;
    /**
     * Each axis starts at -1, so the first sample is compared against a sum of -3. With lastUpdate
     * at 0, the elapsed time is the full clock value, so the ratio is near zero and that sample
     * only sets a baseline.
     */
    private static float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;

    public static boolean isRunning() {
        return running;
    }

    public static void startShakeDetection(Context context) {
        try {
            ShakeDetector.context = context;
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            // If registration fails, the listener is removed again and running stays false.
            boolean success = sensorManager.registerListener(instance, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            if (!(success || sensorManager == null)) {
                sensorManager.unregisterListener(instance);
                return;
            }
            running = true;
        } catch (Exception e) {
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                long curTime = System.currentTimeMillis();
                // Each of the five hits must fall within 500 ms of the previous hit, or counting
                // restarts.
                if (curTime - lastShakeCheck > 500) {
                    shakeCount = 0;
                }
                // Samples less than 100 ms apart are ignored entirely, and the stored axis values
                // are not updated for them.
                if (curTime - lastUpdate > 100) {
                    // Combined change over all three axes, scaled by the time since the last sample
                    if (Math.abs(event.values[0] + event.values[1] + event.values[2] - lastX - lastY - lastZ) / ((float) (curTime - lastUpdate)) * 10000.0f > 800.0f) {
                        shakeCount++;
                        // A shake also needs more than 1000 ms since the last one, so a single
                        // burst fires at most once per second.
                        if (shakeCount >= 5 && curTime - lastShakeTime > 1000) {
                            lastShakeTime = curTime;
                            shakeCount = 0;
                            CyveRia cyveRia = CyveRia.getInstance(context);
                            // Outside test mode, or with no CyveRia instance, detection stops
                            // itself instead of reporting.
                            if (cyveRia == null || !DeviceUtils2.getInstance(context).isTestMode()) {
                                try {
                                    if (sensorManager != null) {
                                        sensorManager.unregisterListener(instance);
                                        sensorManager = null;
                                        running = false;
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                cyveRia.onShakeDetected();
                            }
                        }
                        lastShakeCheck = curTime;
                    }
                    lastUpdate = curTime;
                    lastX = event.values[0];
                    lastY = event.values[1];
                    lastZ = event.values[2];
                }
            }
        } catch (Exception e) {
        }
    }
}
