/*
 * Lists the content items of one robot, picked by the "id" and "nick" intent extras, and lets the
 * user add new items. setupComponents binds the views, attaches a vertical list adapter and
 * fetches the items from RobotContentHandler. The public static isUpdated flag, when true, makes
 * onResume fetch again, and each successful fetch clears it. Adding opens a dialog prefilled with
 * this robot's id and the user's client id and reloads the list when the dialog reports the
 * content saved.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.CustomerContentAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotContentHandler;
import app.invision.radbotreceiver.dialogs.CustomerContentListener;
import app.invision.radbotreceiver.models.RobotContent;
import app.invision.radbotreceiver.models.RobotContentResponse;
import app.invision.radbotreceiver.utils.CustomerContentDialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CustomerContentActivity extends BaseActivity {

    @BindView(R.id.customer_content)
    RecyclerView customerContent;
    CustomerContentAdapter adapter;
    LinearLayoutManager manager;
    @BindView(R.id.title)
    TextView title;
    int towerID;
    AppClass appClass;
    private String towerNick;
    /**
     * Static, so any code can set it to force a reload on this screen's next onResume.
     */
    public static boolean isUpdated = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_content);
    }

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);
        appClass = (AppClass) getApplication();
        towerNick = getIntent().getStringExtra("nick");
        // Falls back to 0 when the intent has no "id" extra.
        towerID = getIntent().getIntExtra("id", 0);
        title.setText(towerNick);
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new CustomerContentAdapter(this);
        customerContent.setAdapter(adapter);
        customerContent.setLayoutManager(manager);
        getTowerContent();
    }

    @Override
    public void setupListeners() {

    }


    @OnClick(R.id.back_nav)
    public void onBackNav() {
        finish();
    }


    public void getTowerContent() {
        RobotContentHandler.getRobotContents(towerID, new ApiHandlerListener<RobotContentResponse>() {
            @Override
            public void onApiResponse(RobotContentResponse response, Error error) {
                if(error==null) {
                    // Cleared only on success, so after a failed fetch the flag still triggers a
                    // retry on the next resume.
                    isUpdated = false;
                    adapter.setContents(response.getRobotContents());
                }else{
                    showToast(error.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isUpdated)
            getTowerContent();
    }

    @OnClick(R.id.add_button)
    public void onAddCustomerContent() {
        // A new item starts with empty name, image and url, tied to this robot and the signed-in
        // user's client id.
        RobotContent robotContent = new RobotContent();
        robotContent.setRobotId(towerID);
        robotContent.setName("");
        robotContent.setImage("");
        robotContent.setUrl("");
        robotContent.setClientId(appClass.getUser().getClientid());
        CustomerContentDialogUtils.showAddEventDialog(this, robotContent, new CustomerContentListener() {
            @Override
            public void onContentEdited() {
                showToast("Event Added Successfully");
                getTowerContent();
            }
        });
    }
}
