/*
 * Measures how long a report takes, using the elapsed-realtime clock, which changes to the wall
 * clock cannot skew.
 */
package unnamed;

import android.os.SystemClock;

// 统计广告分数上报的耗时
public class AdReporter {
    /**
     * Shared by all callers, so overlapping reports measure from the latest beginReport.
     */
    private static long beginTime;

    public static void beginReport() {
        beginTime = SystemClock.elapsedRealtime();
    }

    public static void endReport() {
        LogUtil.log("AdReporter", "report took " + (SystemClock.elapsedRealtime() - beginTime) + " ms");
    }
}
