/*
 * Declares an empty subclass of androidx ViewModel that adds no state or behaviour.
 */
package app.network.callback;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

}
