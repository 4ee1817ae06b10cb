/*
 * Shows a robot's tower switches and signal level, and sends changes to the switches back to the
 * server. setupComponents binds the views, reads the current user, attaches listeners and loads
 * the controls, and while the fragment is visible a Timer reloads them every 5000 ms. A reload
 * detaches the checked-change listeners before setting the switches and reattaches them
 * afterwards, so setting switches from code sends nothing. Reloads are skipped while isRequesting
 * is set: a switch change sets it, and the update's answer clears it. The touch listener blocks
 * switch touches for users whose tower access is "read" or "none".
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.TowerControls;
import app.invision.radbotreceiver.models.User;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Timer;
import java.util.TimerTask;

public class TowerControlsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener {

    /**
     * Set by initiateFragment and used by every load and update request.
     */
    int robotid;
    @BindView(R.id.rad_door)
    SwitchCompat radDoors;
    @BindView(R.id.signals)
    ImageView signals;
    @BindView(R.id.battery_door)
    SwitchCompat batteryDoor;
    @BindView(R.id.tower_power)
    SwitchCompat towerPower;
    @BindView(R.id.emergency)
    SwitchCompat emergency;
    @BindView(R.id.facial_switch)
    SwitchCompat facial;
    Timer timer;
    BaseActivity activity;
    /**
     * The last snapshot loaded from the server. Switch changes edit it and send the whole object
     * back.
     */
    TowerControls controls;
    AppClass application;
    User user;
    /**
     * Set by onCheckedChanged and cleared when requestUpdate gets an answer. While it is true,
     * polled results are dropped.
     */
    boolean isRequesting = false;

    public static Fragment initiateFragment(int id) {
        TowerControlsFragment towerControlsFragment = new TowerControlsFragment();
        towerControlsFragment.robotid = id;
        return towerControlsFragment;
    }


    View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tower_controls, null, false);
        setupComponents(mRootView);
        return mRootView;
    }

    @Override
    public void setupComponents(View view) {
        ButterKnife.bind(this, mRootView);
        activity = (BaseActivity) getActivity();
        application = (AppClass) activity.getApplication();
        // The user is read once, and onTouch uses it on every touch.
        user = application.getUser();
        addListeners();
        getControls();
    }

    public void getControls() {
        RobotHandler.getRobotControls(robotid, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object res, Error error) {
                if (error == null) {
                    // This skips a reload while an update is pending, so a stale server state does
                    // not flip back the switch the user just changed.
                    if (!TowerControlsFragment.this.isRequesting) {
                        // The checked listeners come off before populateData, because each
                        // setChecked would otherwise run onCheckedChanged and send an update.
                        removeListeners();
                        TowerControls controlsObj = (TowerControls) res;
                        TowerControlsFragment.this.controls = controlsObj;
                        populateData(controlsObj);
                        TowerControlsFragment.this.addListeners();
                    }
                } else {
                    Log.d("get Controls", "" + error.getMessage());
                }
            }
        });
    }

    public void populateData(TowerControls controls) {
        towerPower.setChecked(controls.isTowerPower());
        radDoors.setChecked(controls.isRadDoor());
        batteryDoor.setChecked(controls.isBatteryDoor());
        checksignalstate(controls.getTowerControls());
        facial.setChecked(controls.isFacial());
        emergency.setChecked(controls.isEmergency());
    }

    /**
     * Maps the level to one of six images: 85 shows img_80, 90 or more shows full, and 0 to 19
     * shows empty. A negative value leaves the previous image in place.
     */
    public void checksignalstate(int signalLevel) {

        if (signalLevel >= 90) {
            signals.setImageResource(R.drawable.full);
        } else if (signalLevel >= 80) {
            signals.setImageResource(R.drawable.img_80);
        } else if (signalLevel >= 60) {
            signals.setImageResource(R.drawable.img_60);
        } else if (signalLevel >= 40) {
            signals.setImageResource(R.drawable.img_40);
        } else if (signalLevel >= 20) {
            signals.setImageResource(R.drawable.img_20);
        } else if (signalLevel >= 0) {
            signals.setImageResource(R.drawable.empty);
        }
    }

    @Override
    public void setupListeners(View view) {

    }


    /**
     * Each visible hint starts a Timer that loads the controls at once and then every 5000 ms.
     * Hiding the fragment and onDestroy cancel it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d("Fragment Visible", "true");
            // fragment visible;
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Log.d("Task Executed", "Executed");
                    getControls();
                }
            }, 0, 5000);
        } else {
            Log.d("Fragment Visible", "false");
            if (timer != null)
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    /**
     * Sets the one field that matches the switch and then sends the whole object. For example,
     * turning on emergency sends the last loaded values with emergency true.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        int id = compoundButton.getId();
        isRequesting = true;
        // Before the first load arrives, the update starts from a new empty TowerControls object.
        if (controls == null)
            controls = new TowerControls();
        if (id == R.id.rad_door) {
            controls.setRadDoor(checked);
        } else if (id == R.id.tower_power) {
            controls.setTowerPower(checked);
        } else if (id == R.id.battery_door) {
            controls.setBatteryDoor(checked);
        } else if (id == R.id.facial_switch) {
            controls.setFacial(checked);
        } else if (id == R.id.emergency) {
            controls.setEmergency(checked);
        }
        requestUpdate(controls);
    }

    public void addListeners() {
        radDoors.setOnCheckedChangeListener(this);
        towerPower.setOnCheckedChangeListener(this);
        batteryDoor.setOnCheckedChangeListener(this);
        facial.setOnCheckedChangeListener(this);
        emergency.setOnCheckedChangeListener(this);

        radDoors.setOnTouchListener(this);
        towerPower.setOnTouchListener(this);
        batteryDoor.setOnTouchListener(this);
        facial.setOnTouchListener(this);
        emergency.setOnTouchListener(this);
    }

    /**
     * Only the checked-change listeners are removed, so the touch check keeps working during a
     * reload.
     */
    public void removeListeners() {
        radDoors.setOnCheckedChangeListener(null);
        towerPower.setOnCheckedChangeListener(null);
        batteryDoor.setOnCheckedChangeListener(null);
        facial.setOnCheckedChangeListener(null);
        emergency.setOnCheckedChangeListener(null);
    }

    public void requestUpdate(TowerControls controls) {
        RobotHandler.updateRobotControls(robotid, controls, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object res, Error error) {
                // This is cleared on success and on error alike, which lets polling resume either
                // way.
                isRequesting = false;
            }
        });
    }

    /**
     * Returning true consumes the touch, so the switch cannot be toggled for "read" or "none"
     * access. Any other value lets the touch through. Both user and its tower access must be
     * non-null.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        String towerAccess = user.getTowerAccess();
        Log.d("tower Access", towerAccess);
        return towerAccess.equals("read") || towerAccess.equals("none");
    }
}
