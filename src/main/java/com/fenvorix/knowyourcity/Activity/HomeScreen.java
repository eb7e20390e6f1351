/*
 * Runs the app's home screen. It fetches the city list from the server into a spinner and
 * preselects the city stored in shared preferences. Each spinner selection records that city's id
 * and requests the city's ad banners, which fill a ViewPager that a timer pages through every two
 * seconds. The chosen id, held in getCityID and the static cityId, is then sent with the banner
 * request, the keyboard search and the drawer's listing screens. A category grid, a clearable
 * search box, bottom navigation, a side drawer, app sharing with server-supplied text and a
 * press-twice-to-exit back handler complete the screen.
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.fenvorix.knowyourcity.Adapter.AdBannerAdapter;
import com.fenvorix.knowyourcity.Adapter.ImageAdapter;
import com.fenvorix.knowyourcity.Model.HomeBannerModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.LogoutDialog;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.fenvorix.knowyourcity.Utilities.Constants.API_RESPONSE_FAILURE;
import static com.fenvorix.knowyourcity.Utilities.Constants.API_RESPONSE_SUCCESS;
import static com.fenvorix.knowyourcity.Utilities.Constants.AUTH_FAILURE_ERROR;
import static com.fenvorix.knowyourcity.Utilities.Constants.CONNECTION_TIMEOUT_ERROR;
import static com.fenvorix.knowyourcity.Utilities.Constants.FlagLog;
import static com.fenvorix.knowyourcity.Utilities.Constants.NETWORK_CONNECTION_ERROR;
import static com.fenvorix.knowyourcity.Utilities.Constants.NO_CONNECTION_ERROR;
import static com.fenvorix.knowyourcity.Utilities.Constants.PARSE_ERROR;
import static com.fenvorix.knowyourcity.Utilities.Constants.SERVER_CONNECTION_ERROR;
import static com.fenvorix.knowyourcity.Utilities.Constants.SOMETHING_WRONG;

public class HomeScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.adList)
    ViewPager adList;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    ImageView drawer;
    @BindView(R.id.autoSearchHome)
    EditText autoSearchHome;
    /**
     * Grid of fixed categories built from the two static arrays below.
     */
    @BindView(R.id.catView)
    GridView catView;
    /**
     * Clear button for the search box, visible only while the box holds text.
     */
    @BindView(R.id.crossbutoon)
    ImageView crossbutoon;

    /**
     * City picker; every selection it reports starts a banner request for that city.
     */
    @BindView(R.id.cityValue)
    Spinner cityValue;
    /**
     * Replaced by a new adapter on each successful banner reply.
     */
    AdBannerAdapter adBannerAdapter;
    SharedPreference sharedpreferences;
    Timer timer;
    /**
     * Index of the next banner page the auto-scroll will show; it is reset to 0 once it passes the
     * last page.
     */
    int currentPage = 0;
    /**
     * The first auto-scroll tick comes 500 ms after scheduling, then one every PERIOD_MS, 2000 ms.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 2000;
    ActionBarDrawerToggle toggle;
    Progressdialogs progressdialogs;
    /**
     * Shows each entry through its toString, which is the city name.
     */
    ArrayAdapter<CityNameModel> cityNameModelArrayAdapter;
    /**
     * Filled only by a successful stateCity reply; entries are appended and never cleared in this
     * class.
     */
    ArrayList<CityNameModel> cityNameModels = new ArrayList<>();
    CustomToast customToast;
    /**
     * getCityName and getCityID stay empty strings until the spinner reports a selection, so a
     * search or drawer listing opened before that sends an empty cityId.
     */
    String getCityName = "";
    /**
     * Holds the selected item's toString, which is the city name.
     */
    String getSelectCityNameCat;
    String getCityID = "";
    @BindView(R.id.bannerLyt)
    RelativeLayout bannerLyt;
    /**
     * Cleared at the start of every banner reply and refilled on success; the AdBannerAdapter is
     * given this same list.
     */
    List<HomeBannerModel> homeBannerModelList = new ArrayList<>();
    /**
     * Entry i here is paired with entry i of catImages by ImageAdapter, so both arrays must keep
     * the same length, 12, and the same order.
     */
    public static String[] catNameList = {
            "Doctor",
            "Wholesaler",
            "Real Estate",
            "Delivery Boy",
            "Hotel",
            "Marriage Plan",
            "Mall",
            "Retailer",
            "Banks",
            "Car Dealers",
            "Petrol Pumps",
            "More"
    };
    public static int[] catImages = {
            R.drawable.doctor,
            R.drawable.wholesaler,
            R.drawable.real_estate,
            R.drawable.delivery_boy,
            R.drawable.hotel,
            R.drawable.marriage_planner,
            R.drawable.mall,
            R.drawable.retailer,
            R.drawable.bank,
            R.drawable.car_dealers,
            R.drawable.petrol_pumps,
            R.drawable.more
    };
    /**
     * Set on city selection (cityId) and by the banner reply (imgUrl); being static, they are
     * shared by every instance and outlive this activity.
     */
    public static String cityId, imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_home);
        ButterKnife.bind(this);
        // These helpers are created before any listener or network callback below can use them.
        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(HomeScreen.this);

        // Any edit, including the clear done by crossbutoon, passes through here and toggles the
        // clear button: non-empty text shows it and empty text hides it.
        autoSearchHome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!autoSearchHome.getText().toString().equals("")) {
                    crossbutoon.setVisibility(View.VISIBLE);
                } else {
                    crossbutoon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Home is marked before the listener is attached on the next line, so this call does not
        // trigger a navigation.
        navigation.setSelectedItemId(R.id.navigation_home);
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        // Home restarts this activity in a new task with the back stack cleared.
                        // About and Contact open their screen and finish this one. Share keeps
                        // this screen.
                        switch (item.getItemId()) {
                            case R.id.navigation_home:
                                Intent it = new Intent(HomeScreen.this, HomeScreen.class);
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(it);
                                finish();
                                break;
                            case R.id.navigation_about:
                                Intent it4 = new Intent(HomeScreen.this, AboutUsScreen.class);
                                startActivity(it4);
                                finish();
                                break;
                            case R.id.navigation_setting:
                                Intent it5 = new Intent(HomeScreen.this, ContactUsScreen.class);
                                startActivity(it5);
                                finish();
                                break;
                            case R.id.navigation_share:
                                shareApp();
                                break;
                        }
                        // Returning false tells BottomNavigationView not to mark the tapped item
                        // as selected.
                        return false;
                    }
                });

        // The request is only queued here. Its reply is parsed later and uses the adapter created
        // on the next line.
        stateCity();
        cityNameModelArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, cityNameModels);
        cityValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSelectCityNameCat = parent.getItemAtPosition(position).toString();
                CityNameModel cityNameModel = (CityNameModel) parent.getAdapter().getItem(position);
                getCityName = cityNameModel.name;
                // getCityID has to be set before getBannerByCity runs, because that request sends
                // it as its cityId field.
                getCityID = cityNameModel.id;
                cityId = cityNameModel.id;
                getBannerByCity();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        autoSearchHome.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action opens results, with the trimmed text and the
                // current city id, which may still be empty. Returning true consumes the action;
                // any other action returns false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(HomeScreen.this, SubCatDetailsListScreen.class);
                    intent.putExtra("type", "homeSearch");
                    intent.putExtra("searchName", autoSearchHome.getText().toString().trim());
                    intent.putExtra("cityId", getCityID);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        catView.setAdapter(new ImageAdapter(this, catNameList, catImages));
        // The true argument makes the tabs follow adapter changes, so the dot indicator matches
        // each new banner adapter set later.
        tabLayout.setupWithViewPager(adList, true);

        // The Handler is created on the main thread and posts to its looper. The TimerTask runs on
        // the Timer's own thread, so it posts Update there instead of touching the ViewPager
        // directly.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // currentPage holds the next page to show. The post-increment shows it and then
                // advances it, so the pages cycle through the loaded banners and a reset happens
                // only after the last one has been shown.
                if (adList.getAdapter() == null || currentPage >= adList.getAdapter().getCount()) {
                    // This also covers the time before any banner reply, when the pager has no
                    // adapter. With 3 banners the pages shown go 0, 1, 2; then currentPage is 3,
                    // is reset, and 0 is shown again.
                    currentPage = 0;
                }
                adList.setCurrentItem(currentPage++, true);
            }
        };

        // The timer thread starts here and keeps firing until onDestroy cancels it.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are routed to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getHeaderView(0);
        navView.setNavigationItemSelectedListener(this);
        // The toggle listens to the drawer, and syncState aligns its indicator with whether the
        // drawer is currently open.
        toggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }


    /**
     * Requests every business city with an empty body. On success each data entry becomes a
     * CityNameModel, the adapter is installed and the city named by the stored "cityname" value is
     * selected. A failure status shows the server's message.
     */
    public void stateCity() {
        Map<String, String> body = new HashMap<>();
        LogHandler.logH_PrintBodyTrace(FlagLog, body.toString(), HomeScreen.this);
        ApiInterface apii = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apii.GetAllBusinessCity();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    LogHandler.logH_PrintResponseTrace(FlagLog, response.body().toString(), HomeScreen.this);
                    // Retrofit gives a null body() for a non-2xx reply. The NullPointerException
                    // that follows lands in the catch below, which shows the generic message.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // getString throws if a key is missing, which falls through to the catch and
                    // the generic message.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals(API_RESPONSE_SUCCESS)) {
                        JSONArray body = jsonObject.getJSONArray("data");
                        // Cities keep the server's order, which is also the spinner order
                        // getIndex1 searches.
                        for (int i = 0; i < body.length(); i++) {
                            JSONObject jsonObject2 = body.getJSONObject(i);
                            String city_id = jsonObject2.getString("id");
                            String city_name = jsonObject2.getString("name");
                            cityNameModels.add(new CityNameModel(city_id, city_name));
                        }
                        cityNameModelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cityValue.setAdapter(cityNameModelArrayAdapter);
                        // The spinner reports the resulting selection to the listener set in
                        // onCreate, and that is what starts the first banner request.
                        cityValue.setSelection(getIndex1(cityValue, sharedpreferences.getValue(HomeScreen.this, "cityname")));
                    } else if (status.equals(API_RESPONSE_FAILURE)) {
                        customToast.show(getApplicationContext(), message);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    customToast.show(getApplicationContext(), SOMETHING_WRONG);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LogHandler.logH_PrintErrorTrace(FlagLog, t.toString(), HomeScreen.this);
                String errorMessage = SOMETHING_WRONG;
                // Each known throwable type is mapped to a message constant. Any other throwable
                // keeps the generic message.
                if (t instanceof UnknownHostException) {
                    errorMessage = NETWORK_CONNECTION_ERROR;
                } else if (t instanceof ServerError) {
                    errorMessage = SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMessage = AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMessage = PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMessage = NO_CONNECTION_ERROR;
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMessage = SOMETHING_WRONG;
                }
                customToast.show(HomeScreen.this, errorMessage);
            }
        });
    }

    /**
     * Shows the wait dialog and posts the selected cityId with the stored token. On success it
     * reads imgUrl, builds one HomeBannerModel per data entry, installs a fresh adapter and shows
     * the banner area. A failure status hides the banner area and shows the server's message.
     */
    public void getBannerByCity() {
        progressdialogs.ShowWait();
        Map<String, String> body = new HashMap<>();
        body.put("cityId", getCityID);
        LogHandler.logH_PrintBodyTrace(FlagLog, body.toString(), HomeScreen.this);
        ApiInterface apii = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apii.getBannerImage(sharedpreferences.getValue(HomeScreen.this, "token"), body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Clearing at the top of every reply keeps banners of a previously selected city
                // from mixing with the new ones.
                homeBannerModelList.clear();
                progressdialogs.dismissDialog();
                try {

                    LogHandler.logH_PrintResponseTrace(FlagLog, response.body().toString(), HomeScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals(API_RESPONSE_SUCCESS)) {
                        // Kept in the static imgUrl before the adapter is built.
                        imgUrl = jsonObject.getString("imgUrl");
                        JSONArray body = jsonObject.getJSONArray("data");
                        for (int i = 0; i < body.length(); i++) {
                            JSONObject jsonObject2 = body.getJSONObject(i);
                            String id = jsonObject2.getString("id");
                            String banner = jsonObject2.getString("banner");
                            String cityId = jsonObject2.getString("cityId");
                            String businessOwnerId = jsonObject2.getString("businessOwnerId");
                            String username = jsonObject2.getString("username");
                            String name = jsonObject2.getString("name");
                            HomeBannerModel homeBannerModel = new HomeBannerModel(id, banner, cityId, businessOwnerId, username, name);
                            homeBannerModelList.add(homeBannerModel);
                        }
                        // A new adapter per reply; the tab dots follow it through the auto-refresh
                        // set in onCreate.
                        adBannerAdapter = new AdBannerAdapter(HomeScreen.this, homeBannerModelList);
                        adList.setAdapter(adBannerAdapter);
                        bannerLyt.setVisibility(View.VISIBLE);
                    } else if (status.equals(API_RESPONSE_FAILURE)) {
                        progressdialogs.dismissDialog();
                        customToast.show(getApplicationContext(), message);
                        // A failure status hides the whole banner area.
                        bannerLyt.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    progressdialogs.dismissDialog();
                    ex.printStackTrace();
                    customToast.show(getApplicationContext(), SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The dialog is dismissed first, then the throwable is mapped to a message the
                // same way as in stateCity.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(FlagLog, t.toString(), HomeScreen.this);
                String errorMessage = SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMessage = NETWORK_CONNECTION_ERROR;
                } else if (t instanceof ServerError) {
                    errorMessage = SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMessage = AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMessage = PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMessage = NO_CONNECTION_ERROR;
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMessage = SOMETHING_WRONG;
                }
                customToast.show(HomeScreen.this, errorMessage);
            }
        });
    }

    /**
     * Here is a method to iterate over a spinner object to get the index of a required Item by comparing it's value
     */
    private int getIndex1(Spinner spinner, String myString) {
        // Index 0 is the fallback, so a stored name that matches nothing, or a null one, for which
        // equalsIgnoreCase gives false, selects the first city. For example, with items Pune and
        // Delhi and a stored value of "delhi", the loop stops at 1, because it compares each
        // item's toString while ignoring case.
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The spinner shows, and getIndex1 compares, this model's toString, which is the name.
     * onItemSelected reads the private id and name directly, which the enclosing class may do.
     */
    public static class CityNameModel {

        private String id;
        private String name;

        public CityNameModel(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Same id/name pair as CityNameModel, with toString giving the name.
     */
    public static class ProductListModel {

        private String id;
        private String name;

        public ProductListModel(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread; otherwise it would keep posting page changes after
        // the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Profile finishes this screen; the other screens open on top of it. City-dependent screens
     * receive getCityID, and privacy policy and terms share one screen told apart by the "type"
     * extra. Returning true marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_Profile) {
            startActivity(new Intent(this, UserProfileScreen.class));
            finish();
        } else if (id == R.id.list_business) {
            startActivity(new Intent(this, BusinessProfileScreen.class));
        } else if (id == R.id.leads) {
            startActivity(new Intent(this, LeadsScreen.class));
        } else if (id == R.id.all_list_by_cat) {
            Intent intent = new Intent(this, AllListByCategoriesScreen.class);
            intent.putExtra("name", "Categories");
            intent.putExtra("cityId", getCityID);
            startActivity(intent);
        } else if (id == R.id.all_listings) {
            Intent intent = new Intent(this, SubCatDetailsListScreen.class);
            intent.putExtra("type", "home");
            intent.putExtra("cityId", getCityID);
            startActivity(intent);

        } else if (id == R.id.about) {
            startActivity(new Intent(this, AboutUsScreen.class));
        } else if (id == R.id.privacy_policy) {
            Intent intent = new Intent(this, PrivacyPolicyScreen.class);
            intent.putExtra("type", "pp");
            startActivity(intent);
        } else if (id == R.id.tnc) {
            Intent intent = new Intent(this, PrivacyPolicyScreen.class);
            intent.putExtra("type", "tnc");
            startActivity(intent);
        } else if (id == R.id.contactUs) {
            startActivity(new Intent(this, ContactUsScreen.class));
        } else if (id == R.id.nav_logout) {
            LogoutDialog logout = new LogoutDialog();
            logout.ShowDialog(this);
        } else if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.rate_app) {
            // The store app's market scheme is tried first. If no activity handles it,
            // ActivityNotFoundException leads to the same listing opened as a web page.
            String appPackageName = getPackageName();
            try {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName));
                startActivity(rateIntent);
            } catch (ActivityNotFoundException anfe) {
                Intent rateIntent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                startActivity(rateIntent);
            }

        }
        // The drawer is closed after every item, including those that finish this activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Fetches the text to share from the server, using the stored token, and hands it to a
     * text/plain share chooser.
     */
    public void shareApp() {
        progressdialogs.ShowWait();
        Map<String, String> body = new HashMap<>();
        LogHandler.logH_PrintBodyTrace(FlagLog, body.toString(), HomeScreen.this);
        ApiInterface apii = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apii.shareApp(sharedpreferences.getValue(HomeScreen.this, "token"), body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {

                    LogHandler.logH_PrintResponseTrace(FlagLog, response.body().toString(), HomeScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // data is read before the status check, so a reply without a data key ends in
                    // the catch block whatever its status.
                    String body = jsonObject.getString("data");
                    if (status.equals(API_RESPONSE_SUCCESS)) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                        // Wrapping the intent in a chooser shows the app picker titled "Share
                        // via".
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    } else if (status.equals(API_RESPONSE_FAILURE)) {
                        progressdialogs.dismissDialog();
                        customToast.show(getApplicationContext(), message);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The dialog is dismissed first, then the same throwable-to-message mapping as in
                // stateCity is applied.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(FlagLog, t.toString(), HomeScreen.this);
                String errorMessage = SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMessage = NETWORK_CONNECTION_ERROR;
                } else if (t instanceof ServerError) {
                    errorMessage = SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMessage = AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMessage = PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMessage = NO_CONNECTION_ERROR;
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMessage = SOMETHING_WRONG;
                }
                customToast.show(HomeScreen.this, errorMessage);
            }
        });
    }


    /**
     * ButterKnife routes clicks on both bound views to this single handler.
     */
    @OnClick({R.id.drawer, R.id.crossbutoon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.crossbutoon:
                // Setting empty text fires the text watcher, which hides this clear button.
                autoSearchHome.setText("");
                break;
        }
    }

    /**
     * Set by the first back press and cleared 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // While the drawer is open, back only closes it and never counts toward exiting.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // A second press within the 2000 ms window leaves the activity.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                finish();
                return;
            }

            doubleBackToExitPressedOnce = true;
            customToast.show(getApplicationContext(), "Please click BACK again to exit");

            // After 2000 ms the flag is reset, so a later single press only shows the message
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
