// Does the host app's part: hands XinyiTranslate a Context, translates the text from the command
// line and prints what comes back. The part it runs against is the one on its class path.
// Usage: java -cp <part's class path> example/TranslateExample.java <srcLang> <dstLang> <text>
import android.app.Application;

import com.fenrorex.universal.entity.translate.Result;
import com.fenrorex.universal.entity.translate.TransResult;
import com.fenrorex.universal.translate.ITranslate;
import com.fenrorex.xinyi.translate.XinyiTranslate;

public class TranslateExample {

    public static void main(String[] args) {
        ITranslate engine = new XinyiTranslate(new Application());
        TransResult result = engine.translate(1, args[2], Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("state: " + result.getState());
        System.out.println("languages: " + result.getSrcLanguage() + " -> " + result.getDstLanguage());
        if (result.getResults() != null) {
            for (Result r : result.getResults()) {
                System.out.println(r == null ? "result: none" : "src: " + r.getSrc() + "\ndst: " + r.getDst());
            }
        }
        // OkHttp's dispatcher threads would keep the JVM up for another minute.
        System.exit(0);
    }
}
