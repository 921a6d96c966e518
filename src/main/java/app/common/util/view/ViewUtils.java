package app.common.util.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows or hides the child view id of root; expression names it if it is missing. */
    public static void setChildVisibility(View root, int id, String expression, int visibility) {
        View child = root.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(child, expression);
        child.setVisibility(visibility);
    }
}
