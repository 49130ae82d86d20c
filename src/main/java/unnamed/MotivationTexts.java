/*
 * Picks one of five fixed motivational lines for each local day.
 */
package unnamed;

import java.util.TimeZone;

public class MotivationTexts {
    private static final String[] TEXTS = {
            "每天进步一点点，坚持就是胜利。",
            "学习没有捷径，但每一步都算数。",
            "今天的努力，是明天的底气。",
            "不怕慢，就怕停。",
            "和朋友一起学，走得更远。",
    };

    // 按本地日期选择，同一天相同，第二天换一条
    public static String getDailyText() {
        long now = System.currentTimeMillis();
        // Adding the zone offset counts local days rather than UTC days. For example, day 19,000
        // gives 19,000 mod 5 = 0, which selects the first text.
        long day = (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
        return TEXTS[(int) (day % TEXTS.length)];
    }
}
