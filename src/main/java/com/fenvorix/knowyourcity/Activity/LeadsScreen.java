/*
 * Shows a business's lead counts for a chosen date range and connection type, and lists each day's
 * leads in an expandable list. Range buttons and type buttons rewrite the shared fromDate, toDate
 * and connType fields, restyle their row so the pressed button is highlighted, and call
 * getBusinessLeadsData. That method posts the three values with the stored user id and token
 * through Retrofit, and its asynchronous callback fills the four count views and rebuilds the
 * grouped map behind the list. A custom range goes through CalenderDialog and two date pickers
 * that write the same fields, and only a submit that passes validation sends the request. onCreate
 * must run first, because it stores today's year, month and day, which every preset range is built
 * from.
 */
package com.fenvorix.knowyourcity.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenvorix.knowyourcity.Adapter.CustomExpandableListAdapter;
import com.fenvorix.knowyourcity.Adapter.LeadsScreenAdapter;
import com.fenvorix.knowyourcity.Model.LeadsScreenModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.fenvorix.knowyourcity.Utilities.Validation;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * ButterKnife fills the annotated view fields inside onCreate, so none of them may be touched
 * before that bind call.
 */
public class LeadsScreen extends AppCompatActivity {

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.oneYear)
    TextView oneYear;
    @BindView(R.id.oneMonth)
    TextView oneMonth;
    @BindView(R.id.toMonths)
    TextView toMonths;
    @BindView(R.id.threeeMonths)
    TextView threeeMonths;
    @BindView(R.id.custom)
    TextView custom;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.leadsCount)
    TextView leadsCount;
    @BindView(R.id.views)
    TextView views;
    @BindView(R.id.viewValue)
    TextView viewValue;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.msgValue)
    TextView msgValue;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.callValue)
    TextView callValue;
    @BindView(R.id.waApp)
    TextView waApp;
    @BindView(R.id.whatsAppValue)
    TextView whatsAppValue;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.dateLeadsLyt)
    LinearLayout dateLeadsLyt;
    List<LeadsScreenModel> leadsScreenModels = new ArrayList<>();

    LeadsScreenAdapter leadsScreenAdapter;
    Validation validation;
    SharedPreference sharedpreferences;
    CustomToast customToast;
    Calendar calendar;
    /**
     * Today's date, set once in onCreate with a one-based month from 1 to 12. It is the base for
     * every preset range and is not refreshed later, so the presets keep using the day the screen
     * was opened.
     */
    int day, month, year;
    /**
     * Request state shared by the buttons, the pickers and the submit button. fromDate and toDate
     * are sent as they are. connType is "1" for views, "2" for calls, "3" for messages and "4" for
     * WhatsApp, as onClick sets it. colorVal and colorVals start as "1", which lets the styling
     * blocks that test them run.
     */
    String fromDate = "", toDate = "", connType = "1", colorVal = "1",colorVals = "1";
    Progressdialogs progressdialogs;


    /**
     * Maps each group header text to that day's child rows. The LinkedHashMap keeps groups in the
     * order the server's data array lists them, and its key set is copied into expandableListTitle
     * for the adapter.
     */
    HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();
    List<String> expandableListTitle;
    /**
     * Child list being filled for the current day. onResponse swaps in a fresh list after each
     * day, so each group owns its own list.
     */
    List<String> dayLeads = new ArrayList<>();
    /**
     * Today's date used as the pickers' first selection, rewritten each time a picker opens. The
     * month here is zero-based, unlike the month field.
     */
    private int mYear, mMonth, mDay;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Binds the views, creates the helpers, highlights the one-year range and the views type, then
     * requests the last year with connType "1" so the screen opens already filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads_screen);
        ButterKnife.bind(this);
        validation = new Validation();
        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(this);
        calendar = Calendar.getInstance();
        // Both flags are still "1" here, so these blocks run on every creation and mark oneYear
        // and views as selected, matching the first request below.
        if (colorVal.equalsIgnoreCase("1")) {
            oneYear.setBackgroundResource(R.drawable.rounded_button);
            oneYear.setTextColor(Color.parseColor("#ffffff"));
            oneMonth.setBackgroundResource(R.color.colorWhite);
            oneMonth.setTextColor(Color.parseColor("#000000"));
            toMonths.setBackgroundResource(R.color.colorWhite);
            toMonths.setTextColor(Color.parseColor("#000000"));
            threeeMonths.setBackgroundResource(R.color.colorWhite);
            threeeMonths.setTextColor(Color.parseColor("#000000"));
            custom.setBackgroundResource(R.color.colorWhite);
            custom.setTextColor(Color.parseColor("#000000"));
        }
        if (colorVals.equalsIgnoreCase("1")){
            views.setBackgroundResource(R.drawable.rounded_button);
            views.setTextColor(Color.parseColor("#ffffff"));
            msg.setBackgroundResource(R.color.colorWhite);
            msg.setTextColor(Color.parseColor("#000000"));
            call.setBackgroundResource(R.color.colorWhite);
            call.setTextColor(Color.parseColor("#000000"));
            waApp.setBackgroundResource(R.color.colorWhite);
            waApp.setTextColor(Color.parseColor("#000000"));
        }

        day = calendar.get(calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from zero, so adding one makes month run from 1 to 12, as the date
        // strings need. monthsBefore subtracts it again before calling Calendar.set.
        month = calendar.get(calendar.MONTH) + 1;
        year = calendar.get(calendar.YEAR);

        // The parts are not zero-padded: for year Y, month 3 and day 5 this gives "(Y-1)-3-5" and
        // "Y-3-5". Only the year is reduced, so on day 29 of month 2 the from-date names a day the
        // previous year lacks, and the string is sent unchanged.
        fromDate = year - 1 + "-" + month + "-" + day;
        toDate = year + "-" + month + "-" + day;
        getBusinessLeadsData(fromDate, toDate, connType);
    }

    // Builds a "year-month-day" date the given number of months before today
    private String monthsBefore(int months) {
        // Rebuilds today from the stored fields, then lets Calendar.add step back, which wraps the
        // year and clamps the day. From month 3 day 31, one month back gives the last day of month
        // 2. From month 1, two months back gives month 11 of the previous year.
        Calendar past = Calendar.getInstance();
        past.set(year, month - 1, day);
        past.add(Calendar.MONTH, -months);
        return past.get(Calendar.YEAR) + "-" + (past.get(Calendar.MONTH) + 1) + "-" + past.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The parameters shadow the fields of the same names and go into the form map unchanged, so
     * callers can pass either the fields or other values. Every call shows the wait dialog, and
     * the callback below is what closes it.
     */
    public void getBusinessLeadsData(String fromDate, String toDate, String connType) {
        progressdialogs.ShowWait();
        HashMap<String, String> params = new HashMap<String, String>();
        // "userid" and "token" are read from shared preferences on each call, so a changed login
        // is used by the next request.
        params.put("userId", sharedpreferences.getValue(LeadsScreen.this, "userid"));
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("connType", connType);


        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, params.toString(), LeadsScreen.this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        // This local Call named call hides the call TextView here and inside the callback, where
        // the view is not used.
        Call<JsonObject> call = apiService.getBusinessLeadsData(sharedpreferences.getValue(LeadsScreen.this, "token"), params);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // or onFailure back on the main thread, so the view updates below happen on the UI thread.
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // State is reset before parsing, so the rows of a new response never mix with
                // those of an earlier one.
                leadsScreenModels.clear();
                expandableListDetail.clear();
                dayLeads.clear();
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), LeadsScreen.this);

                    // The Gson body is turned back into text and parsed again with org.json. For
                    // an unsuccessful HTTP response Retrofit's body() is null. The resulting
                    // NullPointerException lands in the catch, which dismisses the dialog and shows
                    // the generic message.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    // Reading message needs the key to exist. If it is missing, getString throws
                    // into the catch and the generic message is shown.
                    jsonObject.getString("message");
                    // A status equal to neither constant skips both branches, so the count views
                    // and the list keep what they showed before.
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        String viewCount = "", callCount = "", msgCount = "", waCount = "";

                        // Each element overwrites the four strings, so only the last entry's
                        // counts are shown. An empty array leaves them empty and blanks the four
                        // views.
                        JSONArray jsonArray = jsonObject.getJSONArray("leadsCount");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            viewCount = jsonObj.getString("viewCount");
                            callCount = jsonObj.getString("callCount");
                            msgCount = jsonObj.getString("msgCount");
                            waCount = jsonObj.getString("waCount");
                        }
                        viewValue.setText(viewCount);
                        callValue.setText(callCount);
                        msgValue.setText(msgCount);
                        whatsAppValue.setText(waCount);


                        // These local strings shadow the leadsCount and date TextViews, so the
                        // loop below changes neither view.
                        String leadsCount = "", date = "";
                        String buyerName = "", time = "";
                        JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObj = jsonArray1.getJSONObject(j);
                            date = jsonObj.getString("date");
                            leadsCount = jsonObj.getString("leadsCount");
                            // The current dayLeads goes into the map before it is filled. The map
                            // holds that same list, so rows added below appear under this header:
                            // a date D with count 4 becomes "Date : D Leads : 4". A later day with
                            // an identical header replaces this list but keeps the earlier
                            // position.
                            expandableListDetail.put("Date : "+date + " " + "Leads : "+leadsCount, dayLeads);

                            JSONArray jsonArray2 = jsonObj.getJSONArray("dayLeadsData");
                            for (int k = 0; k < jsonArray2.length(); k++) {
                                JSONObject jsonObj1 = jsonArray2.getJSONObject(k);

                                buyerName = jsonObj1.getString("buyerName");
                                time = jsonObj1.getString("time");
                                String mobileNo = jsonObj1.getString("mobileNo");
                                String waNumber = jsonObj1.getString("waNumber");
                                // An empty WhatsApp number is sent on as "0", so the fourth field
                                // of a row is never empty.
                                if (waNumber.isEmpty()){
                                    waNumber = "0";
                                }
                                // Each child row is one comma-joined string in the order name,
                                // time, mobile, WhatsApp. For example, buyer "B" at "10:30" with
                                // mobile "M" and no WhatsApp becomes "B,10:30,M,0".
                                dayLeads.add(buyerName +","+time +","+mobileNo+","+waNumber);

                            }
                            // A fresh list for the next day. Without it, every group would point
                            // at one list holding all rows.
                            dayLeads = new ArrayList<>();

                        }
                        // A new adapter is built each time from a snapshot of the keys in map
                        // order. The list is made visible again in case a failure status hid it
                        // earlier.
                        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
                        expandableListAdapter = new CustomExpandableListAdapter(LeadsScreen.this, expandableListTitle, expandableListDetail);
                        expandableListView.setAdapter(expandableListAdapter);
                        expandableListView.setVisibility(View.VISIBLE);
                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        progressdialogs.dismissDialog();
                        expandableListView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A missing key, a wrong type or a null body also ends here. By then the count
                    // views may already have been updated by the lines above.
                    e.printStackTrace();
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Called when no HTTP response arrived or the request could not run. The dialog is
                // closed before the message is chosen.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), LeadsScreen.this);
                // Keeps the generic message when the throwable matches none of the types below.
                // NetworkError gets the same message as a timeout.
                String errorMessage = Constants.SOMETHING_WRONG;
                {
                    if (t instanceof UnknownHostException) {
                        errorMessage = Constants.NETWORK_CONNECTION_ERROR;
                    } else if (t instanceof ServerError) {
                        errorMessage = Constants.SERVER_CONNECTION_ERROR;
                    } else if (t instanceof AuthFailureError) {
                        errorMessage = Constants.AUTH_FAILURE_ERROR;

                    } else if (t instanceof ParseError) {
                        errorMessage = Constants.PARSE_ERROR;
                    } else if (t instanceof NoConnectionError) {
                        errorMessage = Constants.NO_CONNECTION_ERROR;
                    } else if (t instanceof SocketTimeoutException) {
                        errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                    } else if (t instanceof NetworkError) {
                        errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                    } else if (t instanceof JsonParseException) {
                        errorMessage = Constants.SOMETHING_WRONG;
                    }

                }
                // The chosen message is shown with the activity as context, while the catch in
                // onResponse uses the application context.
                customToast.show(LeadsScreen.this, errorMessage);

            }
        });
    }

    /**
     * Opens the custom-range dialog, whose two date fields fill fromDate and toDate through the
     * pickers. Submit sends whatever those fields hold, so if no date is picked, the range from
     * the last preset is sent.
     */
    public void CalenderDialog() {
        final Dialog dialog = new Dialog(LeadsScreen.this);
        dialog.setContentView(R.layout.calender_dialog_layout);
        // The transparent window background lets the layout's own shape show. The next lines make
        // the dialog span the screen width with a height that wraps its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside closes the dialog without a request. The custom button stays highlighted
        // while the data still shows the previous range.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        Button button = dialog.findViewById(R.id.submit_btn);


        final TextView fromdate_txtview = dialog.findViewById(R.id.fromdate_txtview);
        final TextView todate_txtview = dialog.findViewById(R.id.todate_txtview);
        fromdate_txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fromdatepicker(fromdate_txtview);
            }
        });
        todate_txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Todatepicker(todate_txtview);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // statValid gets the activity and both dates. Only when it returns true is the
                // request sent with the current connType and the dialog closed; otherwise the
                // dialog stays open for another choice.
                if (validation.statValid(LeadsScreen.this, fromDate, toDate)) {
                    getBusinessLeadsData(fromDate, toDate, connType);
                    dialog.dismiss();
                }


            }
        });
    }

    /**
     * Opens a date picker that starts at today and is capped at today. The chosen day is stored in
     * fromDate as yyyy-MM-dd for the server and shown in the text view as dd-MM-yyyy.
     */
    public void Fromdatepicker(final TextView fromdate_txtview) {
        final Calendar c = Calendar.getInstance();
        // These fields only carry today into the picker constructor below.
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(LeadsScreen.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The year parameter hides the year field here, so only this local
                        // Calendar changes and the presets' base date stays as it was. monthOfYear
                        // is zero-based, matching Calendar.MONTH.
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        // The custom range is sent with a four-digit year, like the preset ranges,
                        // and a zero-padded month and day.
                        SimpleDateFormat inputPattern = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // With month index 2 and day 5, fromDate becomes the year followed by
                        // "-03-05", and the text view shows "05-03-" followed by the year.
                        fromDate = inputPattern.format(c.getTime());
                        fromdate_txtview.setText(sdf.format(c.getTime()));

                    }
                }, mYear, mMonth, mDay);
        // The cap is read from c before any choice is made, so it is the current moment and future
        // days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Same as Fromdatepicker but writes toDate. Nothing here keeps toDate after fromDate, and the
     * only check before sending is statValid.
     */
    public void Todatepicker(final TextView todate_txtview) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(LeadsScreen.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        SimpleDateFormat inputPattern = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Stored with the same yyyy-MM-dd pattern as fromDate, while the preset
                        // buttons store unpadded parts, so the server receives both forms.
                        toDate = inputPattern.format(c.getTime());
                        todate_txtview.setText(sdf.format(c.getTime()));


                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * One handler for every bound button. Range buttons change fromDate and toDate and keep
     * connType; type buttons change connType and keep the current range.
     */
    @OnClick({R.id.backButton, R.id.call, R.id.msg, R.id.oneMonth, R.id.oneYear, R.id.threeeMonths, R.id.views, R.id.toMonths, R.id.custom, R.id.waApp})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            // Same range as in onCreate, rebuilt from the stored date, so pressing it later still
            // ends on the day the screen opened.
            case R.id.oneYear:
                fromDate = year - 1 + "-" + month + "-" + day;
                toDate = year + "-" + month + "-" + day;
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVal = "1";
                if (colorVal.equalsIgnoreCase("1")) {
                    oneYear.setBackgroundResource(R.drawable.rounded_button);
                    oneYear.setTextColor(Color.parseColor("#ffffff"));
                    oneMonth.setBackgroundResource(R.color.colorWhite);
                    oneMonth.setTextColor(Color.parseColor("#000000"));
                    toMonths.setBackgroundResource(R.color.colorWhite);
                    toMonths.setTextColor(Color.parseColor("#000000"));
                    threeeMonths.setBackgroundResource(R.color.colorWhite);
                    threeeMonths.setTextColor(Color.parseColor("#000000"));
                    custom.setBackgroundResource(R.color.colorWhite);
                    custom.setTextColor(Color.parseColor("#000000"));
                }
                break;
            case R.id.oneMonth:
                // For a stored day 31 of month 5, this gives day 30 of month 4, because Calendar
                // clamps to the shorter month.
                fromDate = monthsBefore(1);
                toDate = year + "-" + month + "-" + day;
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVal = "1";
                if (colorVal.equalsIgnoreCase("1")) {
                    oneMonth.setBackgroundResource(R.drawable.rounded_button);
                    oneMonth.setTextColor(Color.parseColor("#ffffff"));
                    oneYear.setBackgroundResource(R.color.colorWhite);
                    oneYear.setTextColor(Color.parseColor("#000000"));
                    toMonths.setBackgroundResource(R.color.colorWhite);
                    toMonths.setTextColor(Color.parseColor("#000000"));
                    threeeMonths.setBackgroundResource(R.color.colorWhite);
                    threeeMonths.setTextColor(Color.parseColor("#000000"));
                    custom.setBackgroundResource(R.color.colorWhite);
                    custom.setTextColor(Color.parseColor("#000000"));
                }
                break;
            case R.id.toMonths:
                // For day 15 of month 1, this gives day 15 of month 11 in the previous year.
                fromDate = monthsBefore(2);
                toDate = year + "-" + month + "-" + day;
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVal = "1";
                if (colorVal.equalsIgnoreCase("1")) {
                    toMonths.setBackgroundResource(R.drawable.rounded_button);
                    toMonths.setTextColor(Color.parseColor("#ffffff"));
                    oneYear.setBackgroundResource(R.color.colorWhite);
                    oneYear.setTextColor(Color.parseColor("#000000"));
                    oneMonth.setBackgroundResource(R.color.colorWhite);
                    oneMonth.setTextColor(Color.parseColor("#000000"));
                    threeeMonths.setBackgroundResource(R.color.colorWhite);
                    threeeMonths.setTextColor(Color.parseColor("#000000"));
                    custom.setBackgroundResource(R.color.colorWhite);
                    custom.setTextColor(Color.parseColor("#000000"));
                }
                break;
            case R.id.threeeMonths:
                // For day 31 of month 5, this gives the last day of month 2.
                fromDate = monthsBefore(3);
                toDate = year + "-" + month + "-" + day;
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVal = "1";
                if (colorVal.equalsIgnoreCase("1")) {
                    threeeMonths.setBackgroundResource(R.drawable.rounded_button);
                    threeeMonths.setTextColor(Color.parseColor("#ffffff"));
                    oneYear.setBackgroundResource(R.color.colorWhite);
                    oneYear.setTextColor(Color.parseColor("#000000"));
                    oneMonth.setBackgroundResource(R.color.colorWhite);
                    oneMonth.setTextColor(Color.parseColor("#000000"));
                    toMonths.setBackgroundResource(R.color.colorWhite);
                    toMonths.setTextColor(Color.parseColor("#000000"));
                    custom.setBackgroundResource(R.color.colorWhite);
                    custom.setTextColor(Color.parseColor("#000000"));
                }
                break;
            // No request is sent here. Only the highlight moves, and the data waits for a submit
            // in the dialog that passes validation.
            case R.id.custom:
                colorVal = "1";
                if (colorVal.equalsIgnoreCase("1")) {
                    custom.setBackgroundResource(R.drawable.rounded_button);
                    custom.setTextColor(Color.parseColor("#ffffff"));
                    oneYear.setBackgroundResource(R.color.colorWhite);
                    oneYear.setTextColor(Color.parseColor("#000000"));
                    oneMonth.setBackgroundResource(R.color.colorWhite);
                    oneMonth.setTextColor(Color.parseColor("#000000"));
                    toMonths.setBackgroundResource(R.color.colorWhite);
                    toMonths.setTextColor(Color.parseColor("#000000"));
                    threeeMonths.setBackgroundResource(R.color.colorWhite);
                    threeeMonths.setTextColor(Color.parseColor("#000000"));
                }
                CalenderDialog();
                break;
            // Sends type "1" over the range currently held in fromDate and toDate, which may come
            // from a preset or a submitted custom choice.
            case R.id.views:
                connType = "1";
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVals = "1";
                if (colorVals.equalsIgnoreCase("1")) {
                    views.setBackgroundResource(R.drawable.rounded_button);
                    views.setTextColor(Color.parseColor("#ffffff"));
                    msg.setBackgroundResource(R.color.colorWhite);
                    msg.setTextColor(Color.parseColor("#000000"));
                    call.setBackgroundResource(R.color.colorWhite);
                    call.setTextColor(Color.parseColor("#000000"));
                    waApp.setBackgroundResource(R.color.colorWhite);
                    waApp.setTextColor(Color.parseColor("#000000"));
                }
                break;
            // Messages use type "3", even though the call button below uses "2".
            case R.id.msg:
                connType = "3";
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVals = "1";
                if (colorVals.equalsIgnoreCase("1")) {
                    msg.setBackgroundResource(R.drawable.rounded_button);
                    msg.setTextColor(Color.parseColor("#ffffff"));
                    views.setBackgroundResource(R.color.colorWhite);
                    views.setTextColor(Color.parseColor("#000000"));
                    call.setBackgroundResource(R.color.colorWhite);
                    call.setTextColor(Color.parseColor("#000000"));
                    waApp.setBackgroundResource(R.color.colorWhite);
                    waApp.setTextColor(Color.parseColor("#000000"));
                }
                break;
            // Calls use type "2" with the current range.
            case R.id.call:
                connType = "2";
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVals = "1";
                if (colorVals.equalsIgnoreCase("1")) {
                    call.setBackgroundResource(R.drawable.rounded_button);
                    call.setTextColor(Color.parseColor("#ffffff"));
                    views.setBackgroundResource(R.color.colorWhite);
                    views.setTextColor(Color.parseColor("#000000"));
                    msg.setBackgroundResource(R.color.colorWhite);
                    msg.setTextColor(Color.parseColor("#000000"));
                    waApp.setBackgroundResource(R.color.colorWhite);
                    waApp.setTextColor(Color.parseColor("#000000"));
                }
                break;
            // WhatsApp uses type "4" with the current range, then highlights only this button in
            // the type row.
            case R.id.waApp:
                connType = "4";
                getBusinessLeadsData(fromDate, toDate, connType);
                colorVals = "1";
                if (colorVals.equalsIgnoreCase("1")) {
                    waApp.setBackgroundResource(R.drawable.rounded_button);
                    waApp.setTextColor(Color.parseColor("#ffffff"));
                    views.setBackgroundResource(R.color.colorWhite);
                    views.setTextColor(Color.parseColor("#000000"));
                    msg.setBackgroundResource(R.color.colorWhite);
                    msg.setTextColor(Color.parseColor("#000000"));
                    call.setBackgroundResource(R.color.colorWhite);
                    call.setTextColor(Color.parseColor("#000000"));
                }
                break;
        }
    }
}
