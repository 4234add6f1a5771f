/*
 * Returns the system navigation bar height in pixels from the platform dimen resource, or 0 when
 * that resource id is not found.
 */
package zalvaza.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {
    //系统导航栏高度（像素），没有导航栏时为0
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
