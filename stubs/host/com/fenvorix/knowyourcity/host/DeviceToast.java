// Host stand-in: text toasts keep their view, as on a device for an app that targets SDK 28.
// Robolectric's Toast.makeText gives a toast with no view, on which CustomToast would throw.
package com.fenvorix.knowyourcity.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(Toast.class)
public class DeviceToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // A device shows an empty toast for a null text, which some error paths pass.
        Toast toast = ShadowToast.makeText(context, text == null ? "" : text, duration);
        toast.setView(reflector(Presenter.class).getTextToastView(context, text));
        return toast;
    }

    @ForType(className = "android.widget.ToastPresenter")
    interface Presenter {
        @Static
        View getTextToastView(Context context, CharSequence text);
    }
}
