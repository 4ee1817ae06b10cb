/*
 * Provides the form page inside ResponsePanelConfigDialog for a response panel's HD and VD counts
 * and minute limits, its off time, and its LED message. On setup it loads the client's LED
 * messages into the spinner, with a prompt at position 0, and in edit mode it prefills the numbers
 * and re-selects the panel's stored message once the list arrives. onDone validates the fields,
 * writes them into the dialog's panel object, and sends an add or update request depending on the
 * dialog's isEdit(). On success it dismisses the dialog and asks the activity to reload the
 * schedules.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.ResponsePanelActivity;
import app.invision.radbotreceiver.adapters.LEDSpinnerAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ResponsePanelHandler;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.dialogs.ResponsePanelConfigDialog;
import app.invision.radbotreceiver.models.LEDMessages;
import app.invision.radbotreceiver.models.Meta;
import app.invision.radbotreceiver.models.MetaData;
import app.invision.radbotreceiver.models.ResponsePanel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class ResponsePanelConfigFragment extends BaseFragment {

    View mView;

    @BindView(R.id.hd_count)
    EditText hd_count;
    @BindView(R.id.hd_mins)
    EditText hd_mins;
    @BindView(R.id.vd_count)
    EditText vd_count;
    @BindView(R.id.vd_mins)
    EditText vd_mins;
    @BindView(R.id.off_time)
    EditText off_time;
    @BindView(R.id.message)
    Spinner spinner;
    /**
     * The chosen message. It stays null until the user picks a real entry or edit mode finds a
     * match, and onDone refuses to send while it is null.
     */
    LEDMessages messages;
    LEDSpinnerAdapter adapter;

    ResponsePanelConfigDialog dialog;
    ResponsePanelActivity activity;

    /**
     * The dialog is kept in a plain field, so the fragment must be created through this method;
     * setupComponents and onDone both dereference it. A page the system recreates takes its
     * parent dialog instead.
     */
    public static ResponsePanelConfigFragment instantiateFragment(ResponsePanelConfigDialog dialog)
    {
        ResponsePanelConfigFragment fragment=new ResponsePanelConfigFragment();
        fragment.dialog=dialog;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_response_panel_config,null,false);
        setupComponents(mView);
        // The spinner listener is attached before the message list has loaded; the adapter is set
        // later, inside getMessaage's callback.
        setupListeners(mView);
        return mView;
    }

    @Override
    public void setupComponents(View view) {
        ButterKnife.bind(this,mView);
        activity= (ResponsePanelActivity) getActivity();
        // Falls back to the parent fragment when no dialog was passed in, which happens when the
        // system recreates this page.
        if(dialog==null) dialog=(ResponsePanelConfigDialog) getParentFragment();
        getMessaage();
        // The fields are prefilled from the dialog's panel only when isEdit() returns true; onDone
        // uses the same flag to choose update over add.
        if(dialog.isEdit()) {
            populateData();
        }
    }

    @Override
    public void setupListeners(View view) {

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Message" prompt, so choosing it leaves the previous choice in
                // place instead of clearing it.
                if(position>0)
                {
                  messages=adapter.getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick(R.id.done)
    public void onDone() {
        String hd_c=hd_count.getText().toString().trim();
        String hd_m=hd_mins.getText().toString().trim();
        String vd_m=vd_mins.getText().toString().trim();
        String vd_c=vd_count.getText().toString().trim();
        String offT=off_time.getText().toString().trim();

        // Each empty field gets its own error, and nothing is sent until all five are filled.
        if(hd_c.equals("")||hd_m.equals("")||vd_m.equals("")||vd_c.equals("")||offT.equals(""))
        {
            if(hd_c.equals(""))
                hd_count.setError("This Field Cannot be Empty!!");
            if(hd_m.equals(""))
                hd_mins.setError("This Field Cannot be Empty!!");
            if(vd_c.equals(""))
                vd_count.setError("This Field Cannot be Empty!!");
            if(vd_m.equals(""))
                vd_mins.setError("This Field Cannot be Empty!!");
            if(offT.equals(""))
                off_time.setError("This Field Cannot be Empty!!");
        }
        else {

            // Uses the local parseInt, which turns non-numbers into 0. For example, "abc" gives 0
            // and is rejected, "5" is accepted and "121" is rejected. Non-numeric counts and
            // minutes pass through and are sent as 0.
            if(parseInt(offT)<5 || parseInt(offT)>120)
            {
                activity.showToast("OffTime Should be Between 5 to 120");
                return;
            }
            if(messages==null)
            {
                activity.showToast("Please Select Message");
                return;
            }
            // The dialog's panel is changed in place; if it is null, the tap does nothing and
            // shows no message.
            ResponsePanel panel =dialog.getPanel();
            if(panel!=null)
            {
                panel.setMessageId(messages.getId());
                panel.setMessage(messages.getMessage());
                // HD is added first and VD second; populateData reads index 0 as HD and index 1 as
                // VD, so this order must match.
                MetaData metaData1=new MetaData();
                metaData1.setType("HD");
                metaData1.setCount(parseInt(hd_c));
                metaData1.setTimeLimit(parseInt(hd_m));

                MetaData metaData2=new MetaData();
                metaData2.setType("VD");
                metaData2.setCount(parseInt(vd_c));
                metaData2.setTimeLimit(parseInt(vd_m));

                ArrayList<MetaData> metaDataArrayList=new ArrayList<>();
                metaDataArrayList.add(metaData1);
                metaDataArrayList.add(metaData2);

                Meta meta=new Meta();
                meta.setMetaData(metaDataArrayList);
                panel.setMeta(meta);
                panel.setOfftime(parseInt(offT));

                // isEdit() false sends an add request; true sends an update.
                if(!dialog.isEdit())
                {
                    addResponsePanel(panel);
                }
                else {
                    updateResponsePanel(panel);
                }

            }
        }
    }

    public void getMessaage()
    {
       // The client id comes from the user held in AppClass and is sent as a string.
       int id=((AppClass)getActivity().getApplication()).getUser().getClientid();
       RobotHandler.getLEDMessages(""+id, new ApiHandlerListener() {
           @Override
           public void onApiResponse(Object response, Error error) {
               if(error==null)
               {
                   ArrayList<LEDMessages> messages= (ArrayList<LEDMessages>) response;
                   // The prompt is placed at index 0, which is why the listener ignores position
                   // 0.
                   LEDMessages prompt=new LEDMessages();
                   prompt.setMessage("Message");

                   messages.add(0,prompt);
                   // The adapter exists only after this response arrives; before then the spinner
                   // has no items.
                   adapter=new LEDSpinnerAdapter(getActivity(),0,messages);
                   spinner.setAdapter(adapter);
                   if(dialog.isEdit()) {
                       ResponsePanel panel=dialog.getPanel();
                       if(panel!=null)
                       {
                           // The scan compares the panel's message id with each entry's id,
                           // starting at the prompt, and stops at the first match. messages is set
                           // directly so onDone sees the choice without waiting for the listener.
                           for(int i=0;i<adapter.getCount();i++)
                           {
                               LEDMessages message=adapter.getItem(i);
                               if(panel.getMessageId()==message.getId())
                               {
                                   ResponsePanelConfigFragment.this.messages=message;
                                   spinner.setSelection(i);
                                   break;
                               }
                           }
                       }
                   }
               }
               else {
                   // A failed load is only logged; the spinner stays empty, so onDone keeps asking
                   // for a message.
                   Log.d("led message",""+error.getMessage());
               }
           }
       });
    }
    public void addResponsePanel(ResponsePanel panel)
    {
        ResponsePanelHandler.addResponsePanelSchedule(panel, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if(error==null)
                {
                    // The dialog closes before the activity reloads its list.
                    dialog.dismiss();
                    activity.getResponsePanelSchedules();
                }
                else {
                    activity.showToast(""+error.getMessage());
                }
            }
        });
    }

    /**
     * Any parse failure returns 0. For example, "12a" gives 0, and "99999999999" also gives 0
     * because it overflows an int.
     */
    public int parseInt(String s)
    {
        try{
            return Integer.parseInt(s);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    public void populateData()
    {
        ResponsePanel panel=dialog.getPanel();
        // Fills the fields only when at least two meta entries exist, index 0 as HD and index 1 as
        // VD, as onDone writes them; otherwise the fields stay empty.
        if(panel.getMeta().getMetaData().size()>1) {
            hd_count.setText("" + panel.getMeta().getMetaData().get(0).getCount());
            vd_count.setText("" + panel.getMeta().getMetaData().get(1).getCount());
            hd_mins.setText("" + panel.getMeta().getMetaData().get(0).getTimeLimit());
            vd_mins.setText("" + panel.getMeta().getMetaData().get(1).getTimeLimit());
            off_time.setText(""+panel.getOfftime());
        }
    }
    public void updateResponsePanel(ResponsePanel panel)
    {
        ResponsePanelHandler.updateResponsePanelSchedule(panel, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if(error==null)
                {
                    dialog.dismiss();
                    // Same completion as addResponsePanel: the dialog is dismissed and the
                    // schedules are reloaded; an error only shows a toast.
                    activity.getResponsePanelSchedules();
                }
                else {
                    activity.showToast(""+error.getMessage());
                }
            }
        });
    }
}
