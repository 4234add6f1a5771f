package zalvaza;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start as Android runs it: the manifest, MainApplication.onCreate, then AppActivity.
 * Not a test (it asserts nothing); run it with -Dtest=AppStart -Drobolectric.logging=stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }
}
