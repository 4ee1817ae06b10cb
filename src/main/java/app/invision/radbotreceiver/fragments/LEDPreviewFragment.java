/*
 * Shows the LED records of one robot as a vertical list and keeps the list current by polling.
 * Setting up the view fetches once, and while the page is visible to the user a Timer repeats the
 * fetch every 5 s; hiding the page or destroying the fragment cancels that timer. Each fetch asks
 * RobotHandler for the robot's LED record, copies the scroll-string settings onto the matching
 * camera models, and passes the scroll settings and the models to the adapter.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.adapters.LEDPreviewAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.LEDModel;
import app.invision.radbotreceiver.models.LEDResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LEDPreviewFragment extends BaseFragment {

    /**
     * Holds the inflated root view; setupComponents binds against this field rather than its
     * parameter, so the field must be set first.
     */
    View mView;

    @BindView(R.id.LED_preview_recycler)
    RecyclerView LEDPreviewRecycler;

    BaseActivity activity;
    LEDPreviewAdapter adapter;
    LinearLayoutManager manager;
    String robotName;
    /**
     * Null until the page is first shown to the user. onDestroy and the hidden branch cancel it
     * only when it is present, and cancelling an already cancelled Timer has no further effect.
     */
    Timer timer;

    /**
     * robotName is the key for every LED record request. It is set on the new instance and kept
     * in the arguments too, which the system keeps when it recreates the fragment; onCreate reads
     * it back.
     */
    public static Fragment instanttiateFragment(String robotName){
        LEDPreviewFragment fragment = new LEDPreviewFragment();
        fragment.robotName = robotName;
        Bundle args = new Bundle();
        args.putString("robotName", robotName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        robotName = getArguments().getString("robotName");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_led_preview, null, false);
        // setupComponents runs only after mView is assigned, because ButterKnife.bind reads mView.
        setupComponents(mView);
        return mView;
    }

    @Override
    public void setupComponents(View view) {
        // The host activity is cast to BaseActivity, so any other host type fails here.
        activity = (BaseActivity) getActivity();
        // Binding must happen before LEDPreviewRecycler is used on the next lines, since the field
        // is null until then.
        ButterKnife.bind(this, mView);

        adapter = new LEDPreviewAdapter(getActivity());
        manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        LEDPreviewRecycler.setAdapter(adapter);
        LEDPreviewRecycler.setLayoutManager(manager);
        // The first fetch happens as soon as the view exists, independent of the visibility timer.
        fetchLEDStates();
    }

    @Override
    public void setupListeners(View view) {

    }

    public void fetchLEDStates(){

        // The listener receives either a response or an error; a null error is taken to mean that
        // response is an LEDResponse.
        RobotHandler.getLEDRecord(robotName, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response,Error error) {
                if(error==null) {
                    LEDResponse ledResponse = (LEDResponse) response;

                    ArrayList<LEDModel> models = ledResponse.getLedModels();
                    // The general scroll settings go to the adapter on every successful fetch,
                    // whether or not the scroll-string switch is on.
                    adapter.setScrollData(ledResponse.getScroll().isSwitchOn(), ledResponse.getScroll().getSpeed());
                    // When the scroll-string switch is on, each model whose camera is front, back,
                    // left or right and whose side flag is set gets the scroll message as its
                    // display text, a scroll flag and the string speed. For example, with
                    // switchFront true and switchBack false, only the front model changes; models
                    // with any other camera value stay as received.
                    if(ledResponse.getScrollString().isSwitchOn()) {
                        for (LEDModel model: models) {
                            if (model.getCamera().equals("front")) {
                                if (ledResponse.getScrollString().isSwitchFront()){
                                    model.setDisplayText(ledResponse.getScrollString().getScrollMessage());
                                    model.setScrollString(true);
                                    model.setScrollSpeed(ledResponse.getScrollString().getStringSpeed());
                                }
                            } else if (model.getCamera().equals("back")) {
                                if (ledResponse.getScrollString().isSwitchBack()){
                                    model.setDisplayText(ledResponse.getScrollString().getScrollMessage());
                                    model.setScrollString(true);
                                    model.setScrollSpeed(ledResponse.getScrollString().getStringSpeed());
                                }
                            } else if (model.getCamera().equals("left")) {
                                if (ledResponse.getScrollString().isSwitchLeft()){
                                    model.setDisplayText(ledResponse.getScrollString().getScrollMessage());
                                    model.setScrollString(true);
                                    model.setScrollSpeed(ledResponse.getScrollString().getStringSpeed());
                                }
                            } else if (model.getCamera().equals("right")) {
                                if (ledResponse.getScrollString().isSwitchRight()){
                                    model.setDisplayText(ledResponse.getScrollString().getScrollMessage());
                                    model.setScrollString(true);
                                    model.setScrollSpeed(ledResponse.getScrollString().getStringSpeed());
                                }
                            }

                        }
                    }
                    // The list is handed to the adapter only after its models have been adjusted.
                    adapter.setLedModels(models);
                }else{
                    // On error only a log line is written, and the adapter is left showing
                    // whatever it held before.
                    Log.d("LED Preview", "response Error "+error.getMessage());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            Log.d("LED Visible", "true");
            // A cancelled Timer cannot be scheduled again, so a new one is made each time the page
            // becomes visible, in place of any earlier one. A delay of 0 and a period of 5000 ms
            // mean one fetch now and then one every 5 s, run on the timer's own thread rather than
            // the UI thread.
            if(timer!=null){
                timer.cancel();
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Log.d("Task Executed", "LED Executed");
                    // Runs on the Timer thread, so each RobotHandler request is started from
                    // there.
                    fetchLEDStates();
                }
            }, 0, 5000);
        }
        else
        {
            Log.d("LED Visible", "false");
            if(timer!=null){
                timer.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further scheduled fetches once the fragment is gone, even if the
        // page was never hidden first.
        if(timer!=null){
            timer.cancel();
        }
    }
}
