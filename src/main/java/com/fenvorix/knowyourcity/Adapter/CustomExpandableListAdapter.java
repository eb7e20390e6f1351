/*
 * Feeds an ExpandableListView with groups taken from a title list and children looked up in a map
 * by title, splitting each child string on commas into fields for its row. Group and child views
 * reuse convertView when one is given, so each bind resets the text, the WhatsApp visibility and
 * the click listeners. Each listener captures the field array of its own bind and starts a dial,
 * SMS or WhatsApp link intent. Ids are plain positions, so the adapter reports them as unstable.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.CustomToast;

import java.util.HashMap;
import java.util.List;

/**
 * Leads grouped by day. Each child is "buyerName,time,mobileNo,waNumber"; its row shows the buyer
 * and time with call, message and WhatsApp buttons. A waNumber of "0" (or "") hides WhatsApp.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> expandableListTitle;
    /**
     * Keyed by group title; every entry of expandableListTitle must be a key here, or getChild and
     * getChildrenCount throw NullPointerException on the missing list.
     */
    private HashMap<String, List<String>> expandableListDetail;

    public CustomExpandableListAdapter(Context context, List<String> expandableListTitle,
                                       HashMap<String, List<String>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Two lookups: position to title, then title to that group's list, then the child's
        // position inside it.
        return expandableListDetail.get(expandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Unique only within one group: the first child of every group has id 0.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // -1 keeps a trailing empty waNumber as its own field.
        final String[] lead = ((String) getChild(listPosition, expandedListPosition)).split(",", -1);
        // A recycled row still holds the previous lead's text, visibility and listeners, so
        // everything below is set again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.leads_adapter, parent, false);
        }
        TextView nameValue = convertView.findViewById(R.id.nameValue);
        TextView time = convertView.findViewById(R.id.time);
        ImageView msgImg = convertView.findViewById(R.id.msgImg);
        ImageView callImg = convertView.findViewById(R.id.callImg);
        ImageView wasAppImg = convertView.findViewById(R.id.wasAppImg);

        nameValue.setText(lead[0]);
        time.setText(lead[1]);
        // The child needs at least four fields, or lead[3] throws; "Buyer,10:30,12345," splits to
        // ["Buyer","10:30","12345",""], so the empty fourth field hides the button.
        if (lead[3].equals("0") || lead[3].isEmpty()) {
            wasAppImg.setVisibility(View.GONE);
        } else {
            // Set in both branches, since a recycled row may have been hidden by an earlier lead.
            wasAppImg.setVisibility(View.VISIBLE);
        }

        // Replaces the earlier listener, so a tap always uses this bind's lead array.
        callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lead[2])));
            }
        });
        msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMsg = new Intent(Intent.ACTION_VIEW);
                intentMsg.setData(Uri.parse("sms:" + lead[2]));
                // The number goes both in the sms: URI and in the address extra, with an empty
                // draft body.
                intentMsg.putExtra("address", lead[2]);
                intentMsg.putExtra("sms_body", "");
                context.startActivity(intentMsg);
            }
        });
        wasAppImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW);
                // "91" is put before the stored number as it stands: lead[3] = "12345" gives
                // phone=9112345&text=Hello.
                String url = "http://api.whatsapp.com/send?phone=" + "91" + lead[3] + "&text=" + "Hello";
                intentWhatsApp.setData(Uri.parse(url));
                try {
                    context.startActivity(intentWhatsApp);
                } catch (ActivityNotFoundException ex) {
                    // Reached when no installed app can handle the link.
                    new CustomToast().show(context, "WhatsApp have not been installed.");
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return expandableListDetail.get(expandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        TextView listTitle = convertView.findViewById(R.id.listTitle);
        listTitle.setText((String) getGroup(listPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Lets taps on child rows reach the list's child click handling.
        return true;
    }
}
