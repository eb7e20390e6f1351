/*
 * Shows a short toast whose default view is restyled with the toast_bg drawable and white message
 * text. It depends on the default toast view containing android.R.id.message.
 */
package com.fenvorix.knowyourcity.Utilities;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorix.knowyourcity.R;

public class CustomToast {

    public void show(Context context,String msg){
        Toast toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
        View toastView = toast.getView(); // This'll return the default View of the Toast.
        toastView.setBackgroundResource(R.drawable.toast_bg);
        TextView toastMessage = toastView.findViewById(android.R.id.message);
        // "#ffffff" parses to opaque white.
        toastMessage.setTextColor(Color.parseColor("#ffffff"));
        toast.show();
    }
}
