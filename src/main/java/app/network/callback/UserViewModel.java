/*
 * Android view model exposing one public catalog field, null until assigned; construction rejects
 * a null Application through checkNotNullParameter.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class UserViewModel extends AndroidViewModel {
    public RatingView catalog;

    public UserViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
