/*
 * Lets the user view and edit the LED settings of one robot, identified by the name, nick and id
 * passed in the starting intent. setupComponents requests the robot's LED states and its LED
 * schedule at the same time. When the states arrive, populatePager builds one pager page per
 * LEDModel and fills the switches and seek bars, and only then is the list of custom messages
 * requested for the spinner. Done writes every widget back into the same LEDResponse object, adds
 * the page models and posts it. The emergency flag is sent separately, only after that post
 * succeeds. The static isUpdated flag makes onResume reload the schedule.
 */
package app.invision.radbotreceiver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.LEDSettingsAdapter;
import app.invision.radbotreceiver.adapters.LEDSpinnerAdapter;
import app.invision.radbotreceiver.adapters.LedScheduleAdpter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.AudioMessage;
import app.invision.radbotreceiver.models.LEDMessages;
import app.invision.radbotreceiver.models.LEDModel;
import app.invision.radbotreceiver.models.LEDResponse;
import app.invision.radbotreceiver.models.LEDSchedule;
import app.invision.radbotreceiver.models.ScrollString;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LEDSettingsActivity extends BaseActivity {

    /**
     * populateTabs reads tabTitles[i] for every tab the pager creates, so the pager must have at
     * most four pages.
     */
    String[] tabTitles = {"Front LED", "Left LED", "Back LED", "Right LED"};
    @BindView(R.id.led_settings_tab)
    TabLayout ledSettingsTab;
    @BindView(R.id.led_settings_pager)
    ViewPager ledSettingsPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.emergency)
    SwitchCompat emergency;
    @BindView(R.id.scroll_on_off)
    SwitchCompat scrollONOFF;
    @BindView(R.id.scroll_speed)
    SeekBar scrollSpeed;
    @BindView(R.id.scroll_string_on_off)
    SwitchCompat scrollStringONOFF;
    @BindView(R.id.scroll_string_speed)
    SeekBar scrollStringSpeed;
    @BindView(R.id.front)
    SwitchCompat front;
    @BindView(R.id.back)
    SwitchCompat back;
    @BindView(R.id.left)
    SwitchCompat left;
    @BindView(R.id.right)
    SwitchCompat right;
    @BindView(R.id.entire_unit)
    SwitchCompat entireUnit;
    @BindView(R.id.is_long_string)
    SwitchCompat isLongString;
    @BindView(R.id.scroll_string_text)
    EditText scrollStringText;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.schedule_list)
    RecyclerView scheduleList;
    @BindView(R.id.is_custom_message_on)
    SwitchCompat customMessageOn;
    @BindView(R.id.customMessageSpinner)
    Spinner customMessageSpinner;

    /**
     * robotName is the key for the LED record calls, robotId the key for the schedule call, and
     * robotNick is only shown and passed on.
     */
    String robotName, robotNick;
    int robotId;
    /**
     * Set when the states load and changed in place by postData; stays null until then, which
     * postData checks.
     */
    LEDResponse ledResponse;
    LEDSettingsAdapter adapter;
    /**
     * When true at resume the schedule is fetched again; each fetch resets it to false, so one set
     * causes one reload.
     */
    public static boolean isUpdated;

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdated) {
            fetchRobotLEDSchedule();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // No saved state is restored: after a rotation the LED pages are built again through
        // getItem from the states loaded anew. A page the fragment manager restored would hold no
        // LEDModel and be missing from the adapter's list, so Done would post no pages.
        super.onCreate(null);
        setContentView(R.layout.activity_led_setting);
    }

    @Override
    public void setupComponents() {
        // Runs first so the view fields are assigned before the extras fill the title.
        ButterKnife.bind(this);
        robotName = this.getIntent().getStringExtra("name");
        robotNick = this.getIntent().getStringExtra("nick");
        // Defaults to 0 when the intent has no id.
        robotId = this.getIntent().getIntExtra("id", 0);
        Log.d("Robot name", robotName + "robot id" + robotId);
        title.setText(robotNick);
        done.setVisibility(View.VISIBLE);
        // Keeps up to four pages on each side of the current one alive, so with four LED pages
        // none is destroyed while swiping.
        ledSettingsPager.setOffscreenPageLimit(4);

        ledSchedule = new LedScheduleAdpter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        scheduleList.setLayoutManager(llm);
        scheduleList.setAdapter(ledSchedule);
        // The two requests do not depend on each other and their callbacks may arrive in either
        // order.
        fetchLEDStates();
        fetchRobotLEDSchedule();
    }

    public void populatePager() {
        // The adapter exists only after the states have loaded; ledResponse is set just before
        // this call, so postData's null check also covers the adapter.
        adapter = new LEDSettingsAdapter(getSupportFragmentManager(), ledResponse.getLedModels());
        ledSettingsPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the pager's pages, so the custom tab views
        // must be applied after it.
        ledSettingsTab.setupWithViewPager(ledSettingsPager);
        populateTabs();
        scrollONOFF.setChecked(ledResponse.getScroll().isSwitchOn());
        scrollStringONOFF.setChecked(ledResponse.getScrollString().isSwitchOn());
        // The stored speed in 100..999 becomes a position in 0..10, e.g. 550 gives (450 * 10) /
        // 899 = 5.
        scrollSpeed.setProgress(calculateProgress(ledResponse.getScroll().getSpeed(), 100, 999, 10));
        scrollStringSpeed.setProgress(calculateProgress(ledResponse.getScrollString().getStringSpeed(), 100, 999, 10));
        scrollStringText.setText(ledResponse.getScrollString().getScrollMessage());
        front.setChecked(ledResponse.getScrollString().isSwitchFront());
        left.setChecked(ledResponse.getScrollString().isSwitchLeft());
        back.setChecked(ledResponse.getScrollString().isSwitchBack());
        right.setChecked(ledResponse.getScrollString().isSwitchRight());
        // A response may carry no audio message, in which case the switch keeps its layout state.
        if (ledResponse.getAudioMessage() != null) {
            customMessageOn.setChecked(ledResponse.getAudioMessage().isSwitchOn());
        }
        ScrollString scrollString = ledResponse.getScrollString();
        // The four sides are set above, before this, so entireUnit's listener sees their final
        // state: when all four are on it re-checks them, and otherwise unchecking returns early
        // and keeps the loaded sides.
        if (scrollString.isSwitchFront() && scrollString.isSwitchBack() && scrollString.isSwitchLeft() && scrollString.isSwitchRight()) {
            entireUnit.setChecked(true);
        } else {
            entireUnit.setChecked(false);
        }
        isLongString.setChecked(ledResponse.getScrollString().isLong());
    }

    @Override
    public void setupListeners() {
        // Scroll and scroll string exclude each other: checking one unchecks the other, while both
        // may be off at once.
        scrollONOFF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scrollStringONOFF.setChecked(false);
                }
            }
        });
        scrollStringONOFF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scrollONOFF.setChecked(false);
                }
            }
        });
        // Pushes its state onto all four sides. Turning it off clears them only while all four
        // are on, so unchecking one side, which unchecks entireUnit, leaves the other three on.
        entireUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !(front.isChecked() && back.isChecked() && left.isChecked() && right.isChecked())) {
                    return;
                }
                front.setChecked(isChecked);
                back.setChecked(isChecked);
                left.setChecked(isChecked);
                right.setChecked(isChecked);
            }
        });

        // One listener shared by the four sides: turning any side off turns entireUnit off.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    entireUnit.setChecked(false);
                }
            }
        };
        front.setOnCheckedChangeListener(onCheckedChangeListener);
        back.setOnCheckedChangeListener(onCheckedChangeListener);
        left.setOnCheckedChangeListener(onCheckedChangeListener);
        right.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void populateTabs() {
        // Gives each pager tab a custom grey view with its title from tabTitles.
        for (int i = 0; i < ledSettingsTab.getTabCount(); i++) {
            TabLayout.Tab tab = ledSettingsTab.getTabAt(i);
            View customView = getLayoutInflater().inflate(R.layout.item_tab_grey, null, false);
            TextView tabTitle = customView.findViewById(R.id.tab_title);
            tabTitle.setText(tabTitles[i]);
            tab.setCustomView(customView);

        }
        // Extra empty tab at the end; touches on it are swallowed so it can't be selected
        TabLayout.Tab tab = ledSettingsTab.newTab();
        View customView = getLayoutInflater().inflate(R.layout.item_tab_grey, null, false);
        TextView tabTitle = customView.findViewById(R.id.tab_title);
        tabTitle.setText("");
        ledSettingsTab.addTab(tab);
        // The TabLayout's first child is the strip that holds the tab views; its last child is the
        // empty tab just added.
        LinearLayout tabStrip = ((LinearLayout) ledSettingsTab.getChildAt(0));
        tabStrip.getChildAt(tabStrip.getChildCount() - 1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch on the empty tab.
                return true;
            }
        });
    }

    @OnClick(R.id.back_nav)
    public void backNav() {
        this.finish();
    }

    public void fetchLEDStates() {
        // The dialog is dismissed in the callback on both success and failure.
        showLoadingDialog("Fetching LED states");
        Log.d("LED Name", robotName);
        RobotHandler.getLEDRecord(robotName, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    ledResponse = (LEDResponse) response;
                    emergency.setChecked(ledResponse.isEmergency());
                    populatePager();
                    // The messages are requested only after the states succeed, so the spinner is
                    // filled after the pager.
                    getLedMessages();
                } else {
                    showToast(error.getMessage());
                    // Without states there is nothing to edit, so the screen closes.
                    finish();
                }
            }
        });
    }

    public void getLedMessages() {
        // The client id of the logged-in user is turned into a string by concatenation with an
        // empty string.
        RobotHandler.getLEDMessages("" + ((AppClass) getApplication()).getUser().getClientid(), new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if (error == null) {
                    // Assumes the handler hands back an ArrayList of messages.
                    List<LEDMessages> ledMessages = (ArrayList<LEDMessages>) response;
                    LEDMessages placeholder = new LEDMessages();
                    placeholder.setMessage("Select Message");
                    // The placeholder sits at position 0, which postData treats as "no message
                    // chosen".
                    ledMessages.add(0, placeholder);
                    ledSpinnerAdapter = new LEDSpinnerAdapter(LEDSettingsActivity.this, 0, ledMessages);
                    customMessageSpinner.setAdapter(ledSpinnerAdapter);

                } else {
                    Log.d("led message", "" + error.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.done)
    public void postData() {
        // A tap on Done before the states have loaded does nothing.
        if (ledResponse == null) {
            return;
        }
        // Collects the LED models edited on the pager's pages; they replace the response's models
        // further down.
        ArrayList<LEDModel> fragmentsData = adapter.getFragmentsData();
        ledResponse.getScroll().setSwitchOn(scrollONOFF.isChecked());
        ledResponse.getScrollString().setSwitchOn(scrollStringONOFF.isChecked());
        ledResponse.getScrollString().setScrollMessage(scrollStringText.getText().toString());
        ScrollString scrollString = ledResponse.getScrollString();
        scrollString.setSwitchFront(front.isChecked());
        scrollString.setSwitchBack(back.isChecked());
        scrollString.setSwitchLeft(left.isChecked());
        scrollString.setSwitchRight(right.isChecked());
        scrollString.setLong(isLongString.isChecked());
        if (ledResponse.getAudioMessage() != null) {
            ledResponse.getAudioMessage().setSwitchOn(customMessageOn.isChecked());
        }

        // The spinner adapter is null until the messages have loaded. If the response had no audio
        // message, a new one is created, but it is attached only when a real message (position 1
        // or later) is selected.
        if (ledSpinnerAdapter != null) {
            AudioMessage audioMessage = ledResponse.getAudioMessage();
            if (audioMessage == null) {
                audioMessage = new AudioMessage();
            }
            if (customMessageSpinner.getSelectedItemPosition() > 0) {
                LEDMessages ledMessages = ledSpinnerAdapter.getItem(customMessageSpinner.getSelectedItemPosition());
                audioMessage.setMessage(ledMessages.getMessage());
                audioMessage.setMessageId(ledMessages.getId());
                ledResponse.setAudioMessage(audioMessage);
            }
        }
        // Passes back the same object read at the top, so the switch changes above already live in
        // ledResponse.
        ledResponse.setScrollString(scrollString);

        // Only the speed of the active mode is written: with scroll string off, the scroll speed
        // is saved even if scroll is off too.
        if (scrollStringONOFF.isChecked()) {
            ledResponse.getScrollString().setStringSpeed(reverseValue(scrollStringSpeed.getProgress()));
        } else {
            ledResponse.getScroll().setSpeed(reverseValue(scrollSpeed.getProgress()));
        }
        ledResponse.setLedModels(fragmentsData);
        showLoadingDialog("Updating LED data");
        RobotHandler.updateLEDRecords(robotName, ledResponse, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    showToast("Success!");
                    // postData never writes the emergency field, so ledResponse still holds the
                    // loaded value and this compares it with the switch. The update is sent only
                    // when they differ, and its result is not awaited.
                    if (ledResponse.isEmergency() != emergency.isChecked()) {
                        RobotHandler.updateEmergency(robotName, emergency.isChecked());
                    }
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    // Maps a speed value in [min, max] onto a seek bar position in [0, range]
    private int calculateProgress(int value, int min, int max, int range) {
        // Integer division truncates, e.g. value 999 gives 8990 / 899 = 10 and value 100 gives 0.
        return ((value - min) * (range)) / (max - min);
    }

    // Turns a seek bar position back into a speed value
    private int reverseValue(int progress) {
        Log.d("progress", "" + progress);
        // The inverse of calculateProgress(value, 100, 999, 10), rounded up so that the same
        // progress comes back: progress 5 gives 4495 / 10 = 449.5 → 450, plus 100 = 550; progress
        // 0 gives 100 and progress 10 gives 999.
        double scaled = progress * 899;
        scaled = Math.round(scaled);
        Log.d("display1", "" + scaled);
        double offset = Math.ceil(scaled / 10);
        int display = (int) offset + 100;
        Log.d("display", "" + display);
        return display;
    }

    @OnClick(R.id.schedule_section)
    public void scheduleSection() {
        // The schedule screen gets the nick and id but not the robot name.
        Intent intent = new Intent(this, ScheduleLEDActivity.class);
        intent.putExtra("nick", robotNick);
        intent.putExtra("id", robotId);
        startActivity(intent);
    }

    /**
     * Created in setupComponents and filled by fetchRobotLEDSchedule.
     */
    LedScheduleAdpter ledSchedule;
    /**
     * Null until getLedMessages succeeds.
     */
    LEDSpinnerAdapter ledSpinnerAdapter;

    public void fetchRobotLEDSchedule() {
        // Cleared before the request, so a failed fetch is not retried on the next resume.
        isUpdated = false;
        RobotHandler.getLEDSchedule("" + robotId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if (error == null) {
                    LEDSchedule schedule = (LEDSchedule) response;
                    // Hands the adapter the timings together with the robot id from the response.
                    ledSchedule.setTimings(schedule.getTimings(), schedule.getRobotID());
                } else {
                    Log.d("Led error", "Schedule Error");
                }
            }
        });

    }
}
