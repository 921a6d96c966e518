/*
 * The setup of the base class starts the server and resets the app's state before the start method
 * runs. The launch intent comes from the package manager, so the launcher activity named in the
 * manifest is loaded by class name and set up. Five rounds of settle and layout give late
 * responses time to arrive and bind their rows on a 1080 x 1920 screen. The visible view tree is
 * then walked depth first to print non-empty texts and drawn into a bitmap saved as a PNG.
 */
package com.dornetro.onlinestore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stub shop server, launches the manifest's launcher
 * activity pointed at it, prints the texts the first screen shows and writes its picture to
 * target/start-screen.png. Not a test: surefire runs it only when asked (-Dtest=StartApp).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ShopTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("Shop server (stand-in): " + server.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Each round idles the looper for about half a second and then lays the tree out again, so
        // rows whose data came late are bound before printing.
        for (int i = 0; i < 5; i++) {
            settle();
            layout(screen);
        }
        System.out.println("First screen: " + launch.getComponent().getClassName());
        printTexts(screen);
        // The bitmap takes the decor view's size from the last layout, 1080 x 1920.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so hidden blocks print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
