/*
 * Shows and edits the settings of one tower, chosen by the "id" and "nick" intent extras. The
 * settings object is fetched once during component setup and shown in the form by
 * populateSettings. It is then kept in the settings field, and onSave copies the form back into
 * that same object and posts it whole, so nothing can be saved until that fetch has succeeded. The
 * module, HD and VD schedule lists reload on every onResume, so they refresh after returning from
 * the schedule screens this activity opens with the same id and nick extras.
 */
package app.invision.radbotreceiver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.HDVDAdapter;
import app.invision.radbotreceiver.adapters.TowerModuleSchedulAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.interfaces.OnUsersSelectedListener;
import app.invision.radbotreceiver.models.HDVDSchedule;
import app.invision.radbotreceiver.models.RobotSettings;
import app.invision.radbotreceiver.models.SettingsUser;
import app.invision.radbotreceiver.models.TowerModuleSchedule;
import app.invision.radbotreceiver.utils.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class TowerSettingsActivity extends BaseActivity {

    @BindView(R.id.hd_recycler)
    RecyclerView hdRecycler;
    @BindView(R.id.vd_recycler)
    RecyclerView vdRecycler;


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tower_alias)
    EditText towerAlias;

    @BindView(R.id.masterPin)
    EditText masterPin;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.temperature_group)
    RadioGroup temperatureGroup;

    @BindView(R.id.celcius)
    RadioButton celcius;

    @BindView(R.id.fehrenhit)
    RadioButton fehrenhit;

    @BindView(R.id.selectedUsers)
    TextView selectedUsers;

    @BindView(R.id.sentivity_group)
    RadioGroup sensitivityGroup;

    @BindView(R.id.high)
    RadioButton high;

    @BindView(R.id.meduim)
    RadioButton medium;

    @BindView(R.id.low)
    RadioButton low;

    @BindView(R.id.tower_power)
    SwitchCompat towerPower;

    @BindView(R.id.battery_door)
    SwitchCompat batteryDoor;

    @BindView(R.id.facial_detection)
    SwitchCompat facial_detection;

    @BindView(R.id.bt_save)
    Button save;

    /**
     * Tower nickname and id come from the launching intent. The id defaults to 0 when the extra is
     * absent, and both values are forwarded to every screen opened from here.
     */
    String towerNick;
    int towerID;
    /**
     * Last settings received from the server, and null until fetchSettings succeeds. It is the
     * source for the form and also the object that onSave mutates and posts.
     */
    RobotSettings settings;

    @BindView(R.id.module_recycler)
    RecyclerView moduleRecycler;

    /**
     * Created in setupComponents. The fetches in onResume call into these adapters, so they must
     * exist before the first onResume.
     */
    TowerModuleSchedulAdapter moduleAdapter;
    HDVDAdapter vdAdapter, hdAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_settings);
    }

    @Override
    public void setupComponents() {
        // Binding looks up views in the window's decor view, so it needs the layout that onCreate
        // sets. Every @BindView field is null before this call.
        ButterKnife.bind(this);
        towerNick = getIntent().getStringExtra("nick");
        towerID = getIntent().getIntExtra("id", 0);
        title.setText(towerNick);

        moduleAdapter = new TowerModuleSchedulAdapter(this, towerID);
        moduleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        moduleRecycler.setAdapter(moduleAdapter);

        hdAdapter = new HDVDAdapter(this, towerID, "HD");
        vdAdapter = new HDVDAdapter(this, towerID, "VD");

        hdRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        vdRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        hdRecycler.setAdapter(hdAdapter);
        vdRecycler.setAdapter(vdAdapter);

        // Settings are fetched only here and not in onResume, so returning from a schedule screen
        // does not refill the form over unsaved edits.
        fetchSettings();

    }

    @OnClick(R.id.back_nav)
    public void onBackNav() {
        finish();
    }


    @Override
    public void setupListeners() {

    }


    public void fetchSettings() {
        RobotHandler.getTowerSettings(towerID, new ApiHandlerListener<RobotSettings>() {
            @Override
            public void onApiResponse(RobotSettings response, Error error) {
                // On failure the form keeps its layout defaults and settings stays null, which
                // makes onSave and the users dialog do nothing.
                if (error == null) {
                    settings = response;
                    populateSettings(settings);
                } else {
                    Log.d("tower settings", "error " + error.getMessage());
                }
            }
        });
    }

    public void fetchTowerModuleSchedule() {
        RobotHandler.getTowerModuleSchedule(towerID, new ApiHandlerListener<TowerModuleSchedule>() {
            @Override
            public void onApiResponse(TowerModuleSchedule response, Error error) {
                if (error == null) {
                    // Only the module timings from the response are handed to the adapter. Errors
                    // are only logged.
                    moduleAdapter.setTimings(response.getRobotModuleTimings());
                } else {
                    Log.d("tower module", "error " + error.getMessage());
                }
            }
        });
    }

    /**
     * The type argument selects the adapter: exactly "HD" fills the HD list, and any other string
     * fills the VD list. Failed responses are dropped without logging.
     */
    public void fetchHDVDSchedule(final String type) {
        RobotHandler.getHDVDSchedule(towerID, type, new ApiHandlerListener<HDVDSchedule>() {
            @Override
            public void onApiResponse(HDVDSchedule response, Error error) {
                if (error != null) {
                    return;
                }
                if (type.equals("HD")) {
                    hdAdapter.setTimings(response.getTimings());
                } else {
                    vdAdapter.setTimings(response.getTimings());
                }
            }
        });
    }

    /**
     * A null settings object leaves every field untouched.
     */
    public void populateSettings(RobotSettings settings) {
        if (settings != null) {
            towerAlias.setText(settings.getRobotNick());
            masterPin.setText(settings.getPin());
            password.setText(settings.getPassword());

            checkTemp(settings.getTempUnit());
            checkSensitivity(settings.getSensitivity());
            checkselectedUsers(settings.getSettingsUsers());

            towerPower.setChecked(settings.isTowerPower());
            batteryDoor.setChecked(settings.isBatteryDoor());
            facial_detection.setChecked(settings.isFacial());
        }
    }

    /**
     * Maps users to their ids in list order and keeps duplicates. A null list yields an empty list
     * rather than null, so the dialog always receives a list.
     */
    public ArrayList<Integer> getUsersID(ArrayList<SettingsUser> users) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (users == null) {
            return ids;
        }
        for (SettingsUser user : users) {
            ids.add(user.getId());
        }
        return ids;
    }

    /**
     * Only the exact string "F" selects Fahrenheit. Any other non-null value, such as "C" or "f",
     * selects Celsius, and null keeps the current selection.
     */
    public void checkTemp(String temp) {
        if (temp != null) {
            if (temp.equals("F")) {
                temperatureGroup.check(R.id.fehrenhit);
            } else {
                temperatureGroup.check(R.id.celcius);
            }
        }
    }

    /**
     * Matching is exact and case-sensitive: "high" and "medium" pick their buttons, and any other
     * non-null value, including "High", falls to low. Null keeps the current selection.
     */
    public void checkSensitivity(String sensitivity) {
        if (sensitivity != null) {
            if (sensitivity.equals("high")) {
                sensitivityGroup.check(R.id.high);
            } else if (sensitivity.equals("medium")) {
                sensitivityGroup.check(R.id.meduim);
            } else {
                sensitivityGroup.check(R.id.low);
            }
        }
    }

    /**
     * Summarises the selection by the first user's name. One user shows that name, three users
     * show the first name followed by " + 2 others", and a null or empty list shows "none".
     */
    public void checkselectedUsers(ArrayList<SettingsUser> settingsUsers) {
        if (settingsUsers != null) {
            if (settingsUsers.size() > 0) {
                String user1 = settingsUsers.get(0).getName();
                if (settingsUsers.size() == 1) {
                    selectedUsers.setText(user1);
                } else {
                    int others = settingsUsers.size() - 1;
                    selectedUsers.setText(user1 + " + " + others + " others");
                }
            } else {
                selectedUsers.setText("none");
            }
        } else {
            selectedUsers.setText("none");
        }
    }

    @OnClick(R.id.bt_save)
    public void onSave() {
        // Text values are trimmed, so an alias typed as "  Lab  " is stored as "Lab".
        String alias = towerAlias.getText().toString().trim();
        String pin = masterPin.getText().toString().trim();
        String pass = password.getText().toString().trim();

        String temperature = getTemperature();
        String sensitivity = getSensitivity();

        boolean power = towerPower.isChecked();
        boolean batterDoor = batteryDoor.isChecked();
        boolean facial = facial_detection.isChecked();

        // When the initial fetch has not succeeded there is no object to update, so the click does
        // nothing and shows nothing.
        if (settings != null) {
            settings.setRobotNick(alias);
            settings.setPin(pin);
            settings.setPassword(pass);
            settings.setTempUnit(temperature);
            settings.setSensitivity(sensitivity);
            settings.setTowerPower(power);
            settings.setBatteryDoor(batterDoor);
            settings.setFacial(facial);

            postRobotSettings();
        }
    }

    /**
     * Posts the whole settings object, including the user list last chosen in the dialog.
     */
    public void postRobotSettings() {
        showLoadingDialog("Updating Settings");
        RobotHandler.updateRobotSettings(settings, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                // The loading dialog is dismissed before the outcome is checked, so it closes on
                // both success and failure. Failures are only logged, with no message to the user.
                dismissLoadingDialog();
                if (error == null) {
                    showToast("Settings Updated Successfully");
                } else {
                    Log.d("settings error", "updation " + error.getMessage());
                }
            }
        });

    }

    /**
     * Anything other than the Celsius button, including no selection (-1), is reported as "F".
     */
    public String getTemperature() {
        if (temperatureGroup.getCheckedRadioButtonId() == R.id.celcius) return "C";
        else return "F";
    }

    /**
     * No selection returns "low", which matches the fallback in checkSensitivity.
     */
    public String getSensitivity() {
        int sensitivityID = sensitivityGroup.getCheckedRadioButtonId();
        if (sensitivityID == R.id.high) return "high";
        else if (sensitivityID == R.id.meduim) return "medium";
        else return "low";
    }

    /**
     * Opens the schedule editor for HD. The "type" extra is the same string that fetchHDVDSchedule
     * uses to choose an adapter.
     */
    @OnClick(R.id.add_schedule_hd)
    public void addHDSchedule() {
        Intent intent = new Intent(this, HDVDScheduleActivity.class);
        intent.putExtra("id", towerID);
        intent.putExtra("nick", towerNick);
        intent.putExtra("type", "HD");
        startActivity(intent);
    }


    @OnClick(R.id.add_schedule_vd)
    public void addVDSchedule() {
        Intent intent = new Intent(this, HDVDScheduleActivity.class);
        intent.putExtra("id", towerID);
        intent.putExtra("nick", towerNick);
        intent.putExtra("type", "VD");
        startActivity(intent);
    }


    /**
     * Unlike the HD and VD screens, this one gets no "type" extra.
     */
    @OnClick(R.id.add_tower_options)
    public void addTowerOptionsSchedule() {
        Intent intent = new Intent(this, TowerOptionsScheduleActivity.class);
        intent.putExtra("id", towerID);
        intent.putExtra("nick", towerNick);
        startActivity(intent);
    }

    /**
     * Runs on first display and on each return, so schedules changed in the screens opened above
     * appear when this one resumes. The three requests are independent and may complete in any
     * order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchTowerModuleSchedule();
        fetchHDVDSchedule("HD");
        fetchHDVDSchedule("VD");
    }

    @OnClick(R.id.selectedUsers)
    public void onSelectUsersDialog() {
        // Needs the fetched settings, because both the preselected ids and the chosen users are
        // stored there.
        if (settings != null) {
            DialogUtils.showUserSelectionDialog(this, towerID, getUsersID(settings.getSettingsUsers()), new OnUsersSelectedListener() {
                @Override
                public void onUsersSelected(ArrayList<SettingsUser> users) {
                    // Only the local object changes here. The new selection reaches the server on
                    // the next onSave.
                    settings.setSettingsUsers(users);
                    checkselectedUsers(settings.getSettingsUsers());
                }
            });
        }
    }

}
