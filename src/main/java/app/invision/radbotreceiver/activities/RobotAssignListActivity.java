/*
 * Lists the robots and locations linked to one user, each group under a heading row.
 * setupComponents reads the user id, builds a TowerAssignAdapter for it and calls getEntities. Its
 * callback hands the TowerEntityResponse to populateEntities, which merges both groups and gives
 * the result to the adapter. A failed load is only logged, and the list stays empty.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.TowerAssignAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.MemberHandler;
import app.invision.radbotreceiver.models.TowerEntity;
import app.invision.radbotreceiver.models.TowerEntityResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class RobotAssignListActivity extends BaseActivity {

    @BindView(R.id.towerList)
    RecyclerView towerList;
    @BindView(R.id.title)
    TextView title;

    TowerAssignAdapter adapter;
    LinearLayoutManager manager;

    /**
     * Stays 0 when the intent has no "userId" extra, and the same value goes to the adapter and to
     * the request.
     */
    int guardId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot_assign_list);
    }

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);
        guardId = getIntent().getIntExtra("userId",0);

        adapter = new TowerAssignAdapter(this, guardId);
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        towerList.setAdapter(adapter);
        towerList.setLayoutManager(manager);
        title.setText("Robots & Locations");

        getEntities();
    }

    @Override
    public void setupListeners() {

    }

    @OnClick(R.id.back_nav)
    public void finishActivity() {
        finish();
    }

    public void getEntities() {

        MemberHandler.getTowerEntities(guardId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if (error == null) {

                    // The listener is untyped, so the payload is cast here; a payload of another
                    // type would throw ClassCastException.
                    TowerEntityResponse entityResponse = (TowerEntityResponse) data;

                    populateEntities(entityResponse);
                } else {
                    Log.d("Entities", " " + error.getMessage());
                }
            }
        });
    }

    public void populateEntities(TowerEntityResponse entityResponse) {
        ArrayList<TowerEntity> robots = entityResponse.getRobots();
        ArrayList<TowerEntity> locations = entityResponse.getLocations();

        // A heading row goes only into a non-empty group, so an empty group shows no heading. For
        // example, 2 robots and 3 locations give 7 rows: the Robots heading, 2 robots, the
        // Locations heading, then 3 locations.
        if(robots.size() > 0) {
            TowerEntity entity = new TowerEntity();
            entity.setType("heading");
            entity.setEntityNick("Robots");
            robots.add(0, entity);
        }

        if(locations.size() > 0) {
            TowerEntity entity = new TowerEntity();
            entity.setType("heading");
            entity.setEntityNick("Locations");
            locations.add(0, entity);
        }

        // Locations are appended to the robots list object, and that combined list is what the
        // adapter receives.
        robots.addAll(locations);

        adapter.setTowerEntities(robots);

    }
}
