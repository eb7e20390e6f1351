/*
 * Shows each lead's name and time, with buttons to dial, send an SMS, or share to the com.whatsapp
 * package. Each button builds an Intent from the lead, mostly from its mobile number, and starts
 * it from mContext. The dial and SMS paths cast mContext to Activity. The share button is hidden
 * when getWaAppNo is empty. When that app is missing, the button shows a CustomToast instead of
 * letting the exception escape.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Model.LeadsScreenModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.CustomToast;

import java.util.List;

public class LeadsScreenAdapter extends RecyclerView.Adapter<LeadsScreenAdapter.MyViewHolder> {

    public List<LeadsScreenModel> leadsScreenModelList;
    private Context mContext;
    /**
     * Static handle to the most recently constructed adapter, overwritten each time.
     */
    public static LeadsScreenAdapter leadsScreenAdapter;
    int SrNo = 0;
    CustomToast customToast;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameValue, time;

        ImageView wasAppImg, msgImg, callImg;

        public MyViewHolder(View view) {
            super(view);

            nameValue = view.findViewById(R.id.nameValue);
            time = view.findViewById(R.id.time);
            msgImg = view.findViewById(R.id.msgImg);
            callImg = view.findViewById(R.id.callImg);
            wasAppImg = view.findViewById(R.id.wasAppImg);


        }
    }


    public LeadsScreenAdapter(Context mContext, List<LeadsScreenModel> leadsScreenModelList) {
        this.leadsScreenModelList = leadsScreenModelList;
        this.mContext = mContext;
        leadsScreenAdapter = this;
        // One CustomToast per adapter, used only by the share button.
        customToast=new CustomToast();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leads_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final LeadsScreenModel leadsScreenModel = leadsScreenModelList.get(position);
        holder.nameValue.setText(leadsScreenModel.getName());
        holder.time.setText(leadsScreenModel.getTime());

        // Visibility is set in both branches because holders are recycled. Setting it only in the
        // empty case would leave a reused row's button hidden. getWaAppNo must not return null,
        // because isEmpty is called on it.
        if (leadsScreenModel.getWaAppNo().isEmpty()) {
            holder.wasAppImg.setVisibility(View.GONE);
        } else {
            holder.wasAppImg.setVisibility(View.VISIBLE);
        }


        // Listeners are replaced on every bind, and each captures the final leadsScreenModel, so a
        // recycled holder acts on its current lead.
        holder.callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with "tel:" plus the mobile string filled in. It
                // does not place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + leadsScreenModel.getMobile()));
                ((Activity) mContext).startActivity(intent);
            }
        });

        holder.msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sms: URI names no recipient. The number goes in the "address" extra instead,
                // and the body starts empty.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("sms:"));
                sendIntent.putExtra("address", leadsScreenModel.getMobile());
                sendIntent.putExtra("sms_body", "");
                ((Activity) mContext).startActivity(sendIntent);
            }
        });


        holder.wasAppImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares empty plain text, and no number is put on this intent. setPackage limits
                // the intent to com.whatsapp, so startActivity throws ActivityNotFoundException
                // when that app is absent, and the catch below handles it.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    ((Activity) mContext).startActivity(sendIntent);

                } catch (ActivityNotFoundException e) {
                    customToast.show(mContext, "WhatsApp have not been installed.");
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return leadsScreenModelList.size();
    }
}
