/*
 * Groups app-wide constants: a result code, plus the share text and link.
 */
package unnamed;

public class Constants {
    public static class Codes {
        // 退出确认页选择退出时的结果码，打开它的页面随之关闭
        public static final int resultFinish = 3002;
    }

    public static class Share {
        public static final String content = "我在用 Jointly 学习，一起来吧！";
        public static final String link = "https://jointly.example.com/";
    }
}
