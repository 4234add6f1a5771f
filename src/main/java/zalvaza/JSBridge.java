/*
 * Hands one line of script to the game engine: it logs the line, then queues it on the engine's GL
 * thread through AppActivity.appActivity, which must already be set.
 */
package zalvaza;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSBridge {
    //发送一行脚本给游戏，在引擎线程执行
    public static void SendMessageToPlatform(final String message) {
        Log.d("zalvaza_app_print", "SendMessageToPlatform " + message);
        AppActivity.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(message);
            }
        });
    }
}
