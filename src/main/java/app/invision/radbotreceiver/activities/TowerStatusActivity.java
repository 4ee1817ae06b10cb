/*
 * Main screen after sign-in. It loads the user's profile, trims the navigation drawer to what the
 * user's access roles allow, and shows fragments in one container whose back stack starts with the
 * tower status fragment. Each drawer choice either swaps in a fragment through ensureFragment or
 * opens another activity. The map toggle button flips a shared flag and passes it to registered
 * listeners. The alert count is fetched when the profile loads, after a client change, and
 * whenever the alert broadcast arrives while the screen is resumed. Sign-out clears stored
 * preferences except the login name and language, then opens the login screen.
 */
package app.invision.radbotreceiver.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.MenuAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.NotificationsHandler;
import app.invision.radbotreceiver.api.ProfileHandler;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.fragments.AlertsFragment;
import app.invision.radbotreceiver.fragments.AlertsListFragment;
import app.invision.radbotreceiver.fragments.ProfileFragment;
import app.invision.radbotreceiver.fragments.TowerDetailsFragment;
import app.invision.radbotreceiver.fragments.TowerStatusFragment;
import app.invision.radbotreceiver.interfaces.MapToggleListener;
import app.invision.radbotreceiver.interfaces.NavigationMenuListener;
import app.invision.radbotreceiver.models.AccessRole;
import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.AlertCount;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

public class TowerStatusActivity extends BaseActivity {


    @BindView(R.id.menu_list)
    ListView menuList;


    @BindView(R.id.client_name)
    TextView clientName;


    @BindView(R.id.client_image)
    ImageView clientImage;


    @BindView(R.id.map_toggle)
    ImageView mapToggle;


    @BindView(R.id.settings)
    ImageView settings;


    @BindView(R.id.mDrawer)
    DrawerLayout drawerLayout;


    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.profile_image)
    ImageView profileImage;

    // user username and email views
    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.email)
    TextView email;

    AppClass applicaiton;
    FragmentManager manager;
    User user;
    MenuAdapter adapter;
    /**
     * Holds the map state passed to listeners: it becomes true on odd-numbered Toggle clicks and
     * false on even ones.
     */
    boolean state = false;
    /**
     * Follows the drawer listener's opened and closed callbacks. toggleDrawer and onBackPressed
     * decide from this flag rather than asking the layout.
     */
    boolean drawerState = false;
    /**
     * Receives every map toggle in the order of registration. Because this is a list, a listener
     * added twice is also notified twice.
     */
    ArrayList<MapToggleListener> listeners = new ArrayList<>();
    /**
     * Request code for SelectClientActivity. onActivityResult reacts only to this code.
     */
    private static final int CHANGE_CLIENT = 12344;


    @BindView(R.id.textView)
    TextView appBarCount;

    /**
     * Any broadcast that matches the filter set in onResume re-fetches the alert count. The
     * intent's contents are ignored.
     */
    private BroadcastReceiver mBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent intent) {

            getAlerts();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_status);
    }


    @Override
    public void setupComponents() {

        // Binding must come first, because showVersionName and the menu list below write to bound
        // views.
        ButterKnife.bind(this);
        applicaiton = (AppClass) getApplication();
        manager = getSupportFragmentManager();
        showVersionName();
        // Only starts the request. Its callback later reads adapter (through configDrawerOptions
        // and updateAlertCount), which is created just below.
        getProfile();
        adapter = new MenuAdapter(this);
        menuList.setAdapter(adapter);


    }


    @Override
    public void setupListeners() {

        // Keeps drawerState in step with the drawer once it has fully opened or fully closed.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView,float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

                drawerState = true;

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerState = false;

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Uses the adapter created in setupComponents, so that method must have run first. Options
        // are matched by their exact label; a label with no branch here only closes the drawer.
        adapter.setNavigationMenuListener(new NavigationMenuListener() {


            @Override
            public void onMenuSelected(String option) {

                // The choice was made in the open drawer, so drawerState is true and this call
                // closes the drawer.
                toggleDrawer();

                if (option.equals("Home")) {
                    returnToHome();
                } else if (option.equals("Client")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SelectClientActivity.class);
                    // The result comes back through onActivityResult under CHANGE_CLIENT.
                    startActivityForResult(intent, CHANGE_CLIENT);

                }
                else if(option.equals("My Profile")){
                    // show Profile Fragment
                    openProfileFragment();
                }
                else if(option.equals("Call logs")){

                    Intent intent = new Intent(TowerStatusActivity.this,AllLogsActivity.class);
                    startActivity(intent);

                }
                else if (option.equals("LED Settings")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SelectScotActivity.class);
                    // Several menu entries open SelectScotActivity, and each picks its screen with
                    // its own boolean extra. LED Settings sends callSettings set to false, while
                    // Call Settings sends it set to true.
                    intent.putExtra("callSettings", false);
                    startActivity(intent);
                } else if (option.equals("Wally Settings")) {
                    Intent intent = new Intent(TowerStatusActivity.this, WallySettingsActivity.class);
                    startActivity(intent);
                } else if (option.equals("Locations")) {
                    Intent intent = new Intent(TowerStatusActivity.this, LocationsActivity.class);
                    startActivity(intent);

                } else if (option.equals("Call Settings")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SelectScotActivity.class);
                    intent.putExtra("callSettings", true);
                    startActivity(intent);
                } else if (option.equals("Settings")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SettingsActivity.class);
                    startActivity(intent);


                }

                else if(option.equals("Alerts")){
                  openAlertsFragment();
                }

                else if (option.equals("Tower Management")) {
                    Intent intent = new Intent(TowerStatusActivity.this, TowerManagementActivity.class);
                    startActivity(intent);
                } else if (option.equals("Tower Settings")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SelectScotActivity.class);
                    intent.putExtra("towerSettings", true);
                    startActivity(intent);

                } else if (option.equals("Customer Content")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SelectScotActivity.class);
                    intent.putExtra("customerContent", true);
                    startActivity(intent);

                } else if (option.equals("Response Panel")) {
                    Intent intent = new Intent(TowerStatusActivity.this, SelectScotActivity.class);
                    intent.putExtra("responsePanel", true);
                    startActivity(intent);
                } else if (option.equals("Call Analytics")) {

                    Intent intent = new Intent(TowerStatusActivity.this, CallAnalyticsActivity.class);
                    startActivity(intent);

                } else if (option.equals("Activity Analytics")) {
                    Toast.makeText(TowerStatusActivity.this, "Inprogress", Toast.LENGTH_SHORT).show();
                } else if (option.equals("Sign Out")) {
                    logout();
                }
            }
        });

    }

    public void openProfileFragment(){
      ensureFragment("profile", new ProfileFragment());
    }

    /**
     * Pushes a new AlertsFragment even when one is already on top, so choosing Alerts twice adds
     * two entries. The log shows the stack depth before the push.
     */
    public void openAlertsFragment(){
        Log.d("backstack count",""+manager.getBackStackEntryCount());
        ensureFragment("Alerts", new AlertsFragment());
    }

    public void openDetailsFragment(String date,String location,int incidentId,int pos, boolean isAcknowledged) {
        // Each call builds a new details fragment from the given incident data and stacks it under
        // the tag "tower_details".
        ensureFragment("tower_details", TowerDetailsFragment.initiateFragment(date,location,incidentId,pos,isAcknowledged));
    }

    public void openAlertDetailsFragment(ArrayList<Alert> alerts,int pos){
      ensureFragment("alertsDetails",AlertsListFragment.instantiateFragment(this,alerts,pos));
    }

    /**
     * Like ensureFragment, but the fragment itself gets no tag. The tag here only names the back
     * stack entry, so findFragmentByTag cannot find this fragment.
     */
    public void openfragment(Fragment fragment,String tag){
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit);
        transaction.replace(R.id.fragment_container, fragment).addToBackStack(tag).commit();
    }

    public void addToggleListener(MapToggleListener toggle) {
        listeners.add(toggle);
    }

    public void removeToggleListener(MapToggleListener toggle) {
        listeners.remove(toggle);
    }

    /**
     * Flips state and swaps the icon: true shows hide_map, false shows show_map. Every listener
     * then receives the new value.
     */
    @OnClick(R.id.map_toggle)
    public void Toggle(ImageView view) {
        if (!state) {
            state = true;
            view.setImageResource(R.drawable.hide_map);
        } else {
            state = false;
            view.setImageResource(R.drawable.show_map);
        }

        for (MapToggleListener toggleListener : listeners) {
            Log.d("activity", "toggle fired");
            toggleListener.onMapToggled(state);
        }

    }

    @OnClick(R.id.settings)
    public void refreshTowers() {
        // Sends a broadcast that carries only the action "refresh" and no extras. Receivers
        // registered for that action decide what gets reloaded.
        Intent intent = new Intent();
        intent.setAction("refresh");
        sendBroadcast(intent);
    }

    /**
     * The two buttons are always hidden or shown together.
     */
    public void hideOptions() {
        mapToggle.setVisibility(View.GONE);
        settings.setVisibility(View.GONE);

    }

    public void showOptions() {
        mapToggle.setVisibility(View.VISIBLE);
        settings.setVisibility(View.VISIBLE);

    }

    /**
     * Opens the start-edge drawer when drawerState is false and closes it otherwise. drawerState
     * itself changes only later, when the listener reports that the drawer has fully opened or
     * closed.
     */
    @OnClick(R.id.nav)
    public void toggleDrawer() {
        if (!drawerState) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            drawerLayout.closeDrawer(Gravity.START);

        }
    }

    /**
     * An open drawer is closed first. Otherwise, with more than one entry the top one is popped:
     * with tower plus alerts (2 entries), back pops alerts. With only the tower fragment (1 entry)
     * or none, the activity finishes instead of popping to an empty container.
     */
    @Override
    public void onBackPressed() {

        if (drawerState) {
            toggleDrawer();
        }
        else {
            if (manager.getBackStackEntryCount() > 1) {
                super.onBackPressed();
            } else {
                finish();
            }
        }
    }

    public void getProfile() {
        showLoadingDialog(getString(R.string.fetching_user_profile));
        // On success, user is set before anything reads it. AppClass is given the user, and the
        // tower fragment becomes the first back stack entry. On any error the message is shown and
        // the screen closes, since nothing here works without a user.
        ProfileHandler.getProfile(new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response,Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    user = (User) response;
                    Log.d("Client Id"," "+ user.getClientid());
                    configDrawerOptions();
                    applicaiton.setUser(user);
                    showTowerFragment();
                    populateUserData();
                    getAlerts();
                    setClientDrawer(user.getClientName(),user.getClientImage());

                } else {
                    showToast(error.getMessage());
                    finish();

                }

            }
        });

    }


    /**
     * Both a null and an empty URL fall back to the placeholder drawable. Any other string is
     * handed to Glide unchanged.
     */
    public void setClientDrawer(String clientName,String imageUrl){

        this.clientName.setText(clientName);

        Integer placeholder = R.drawable.placeholder;

        if(imageUrl == null){
            Glide.with(this).load(placeholder).into(clientImage);
        }else if (imageUrl.equals("")){

            Glide.with(this).load(placeholder).into(clientImage);

        }else{
            Glide.with(this).load(imageUrl).into(clientImage);

        }



    }

    /**
     * Adds a new tower fragment without animation, naming the back stack entry after the class.
     * When pushed first, it is entry 0, which onBackPressed counts on.
     */
    public void showTowerFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, new TowerStatusFragment()).addToBackStack(TowerStatusFragment.class.getSimpleName()).commit();
    }


    /**
     * Pops the entry at entryIndex and everything above it. For example, with 3 entries, index 1
     * pops entries 1 and 2 and leaves entry 0, while index 3 returns without popping. The pop is
     * queued rather than run at once.
     */
    public void popBackStackTillEntry(int entryIndex) {
        if (getSupportFragmentManager() == null) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() <= entryIndex) {
            return;
        }
        FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(entryIndex);

        if (entry != null) {
            getSupportFragmentManager().popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * If versionName is null the label keeps its layout text. The local manager shadows the
     * fragment manager field.
     */
    public void showVersionName() {

        try {

            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            String version = info.versionName;
            if (version != null) {
                this.version.setText("Version: " + version);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

    }


    /**
     * Removes drawer options the user's roles do not allow, comparing access case-insensitively.
     * Most modules need "write", but module 2 (Call logs) is removed only for "none", so read
     * access keeps it. A module with no role entry keeps its option. For example, a role with
     * module 6 and access "Read" gives "read", which is not "write", so Tower Management is
     * removed.
     */
    public void configDrawerOptions() {
        for (AccessRole accessRole : user.getAccessRoles()) {
            if (accessRole.getModulesId() == 1 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("LED Settings");
            }
            if (accessRole.getModulesId() == 2 && accessRole.getAccess().toLowerCase().equals("none")) {
                adapter.removeOption("Call logs");
            }
            if (accessRole.getModulesId() == 6 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Tower Management");
            }
            if (accessRole.getModulesId() == 4 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Call Settings");
            }

            if (accessRole.getModulesId() == 9 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Client");
            }

            if (accessRole.getModulesId() == 7 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Tower Settings");
            }
            if (accessRole.getModulesId() == 12 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Locations");
            }
            if (accessRole.getModulesId() == 14 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Customer Content");
            }

            if (accessRole.getModulesId() == 20 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Response Panel");
            }

            if (accessRole.getModulesId() == 18 && !accessRole.getAccess().toLowerCase().equals("write")) {
                adapter.removeOption("Wally Settings");
            }
            if(accessRole.getModulesId() == 19){
                if(accessRole.getAccess().toLowerCase().equals("write")){
                }
            }

        }
    }

    public void returnToHome() {

        // Entry 0 is the tower fragment: every entry above it is popped, so the home screen shows
        // again.
        popBackStackTillEntry(1);

    }

    /**
     * Returns true only for fragments added with a fragment tag, which here means those added
     * through ensureFragment.
     */
    public boolean findFragmentByTag(String tag){
        return manager.findFragmentByTag(tag)!=null;
    }

    /**
     * Loads the profile image with the disk and memory caches off, so a new picture at the same
     * URL appears on the next call, for example from userUpdated. The placeholder covers both
     * loading and failure.
     */
    public void populateUserData() {
        username.setText(user.getUsername());
        email.setText(user.getEmail());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder);
        options.error(R.drawable.placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        Glide.with(this).setDefaultRequestOptions(options).load(user.getImage()).into(profileImage);
    }


    public void logout() {

        // The server logout does not wait for an answer: its callback is empty, and the local
        // sign-out below runs straight away.
        RobotHandler.logoutUser(new ApiHandlerListener<JsonObject>() {
            @Override
            public void onApiResponse(JsonObject response,Error error) {

            }
        });


        applicaiton.stopService();
        // The saved login name is read before Prefs.clear and written back afterwards, so only it
        // survives sign-out, with the display language that LocaleHelper keeps in the same
        // preferences. The password is not kept on the device once signed out.
        String username = Prefs.getString("userName", null);
        String language = LocaleHelper.getLanguage(this);

        Prefs.clear();
        Prefs.putString("userName",username);
        LocaleHelper.setLocale(this, language);
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }

    /**
     * Refreshes only the name, email and image. The client drawer and the menu options stay as
     * they are.
     */
    public void userUpdated(){
        // get the user profile from application and populate the data
        user = applicaiton.getUser();
        populateUserData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits alert refreshes to the time the
        // screen is in the foreground. The two calls must stay paired, because unregistering a
        // receiver that is not registered throws.
        IntentFilter filter = new IntentFilter();
        filter.addAction("app.invision.rad.alert");
        // Android 14 (the target) refuses a receiver registered without an export flag; only the
        // app sends this broadcast.
        ContextCompat.registerReceiver(this, mBroadCastReciever, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mBroadCastReciever);

    }
    /**
     * Uses tag both as the fragment tag and as the back stack name, so findFragmentByTag can find
     * the fragment. The left slide pair animates a push and the right pair a pop.
     */
    private void ensureFragment(String tag, Fragment fragment) {

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit);
        transaction.replace(R.id.fragment_container, fragment, tag).addToBackStack(tag).commit();

    }


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {

        super.onActivityResult(requestCode,resultCode,data);

        // Only a confirmed client change is handled. A cancelled selection leaves the screen as it
        // was. Popping from entry 0 clears the whole stack, including the old tower fragment.
        if ((requestCode == CHANGE_CLIENT) && (resultCode == RESULT_OK)) {
            // get the latest user profile and populate the towers, alerts and client drawer
            popBackStackTillEntry(0);
            user = applicaiton.getUser();
            // The pop queued above runs before this transaction, so the fresh tower
            // fragment ends up as the only back stack entry.
            showTowerFragment();
            populateUserData();
            getAlerts();
            setClientDrawer(user.getClientName(),user.getClientImage());

        }

    }

    /**
     * On error the count is only logged, and both badges keep their last value.
     */
    public void getAlerts(){
        NotificationsHandler.getAlertCount(new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response,Error error) {
                if(error == null){
                    AlertCount count = (AlertCount) response;
                    updateAlertCount(count.getCount());
                }
                else{
                    Log.d("alert count","error :"+error.getMessage());
                }

            }
        });
    }

    /**
     * The drawer gets the exact count, while the app bar badge is capped. For example, 3 shows "3"
     * and 12 shows "9+". Zero or below hides the badge with INVISIBLE, so it keeps its space in
     * the layout.
     */
    public void updateAlertCount(int count){

        adapter.updateCount(count);
        if(count > 0){
            appBarCount.setVisibility(View.VISIBLE);
            if(count < 10){
                appBarCount.setText(""+count);
            }else{
                appBarCount.setText("9+");
            }

        }
        else{

            appBarCount.setVisibility(View.INVISIBLE);
        }




    }
}
