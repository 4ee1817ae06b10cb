/*
 * Presents one response panel with five text labels set through plain setters, three public action
 * icons and a horizontal nested list of schedule timings. The constructor binds the views and then
 * builds that nested list, so setScheduleList and getCurrentScheduleTiming rely on initViews
 * having run. A LinearSnapHelper snaps each swipe to a single timing card, and the pager indicator
 * is attached to the same nested list.
 */
package app.invision.radbotreceiver.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.ResponsePanelScheduleAdapter;
import app.invision.radbotreceiver.models.ResponsePanelTiming;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

public class ResponsePanelHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.schedule_list)
    RecyclerView scheduleList;
    @BindView(R.id.recyclerview_pager_indicator)
    IndefinitePagerIndicator indicator;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.hd_count)
    TextView hd_count;
    @BindView(R.id.hd_mins)
    TextView hd_mins;
    @BindView(R.id.vd_count)
    TextView vd_count;
    @BindView(R.id.vd_mins)
    TextView vd_mins;

    @BindView(R.id.edit)
    public ImageView edit;
    @BindView(R.id.delete)
    public ImageView delete;
    @BindView(R.id.add_schedule)
    public  ImageView add_schedule;



    Context context;
    LinearLayoutManager manager;
    ResponsePanelScheduleAdapter adapter;
    SnapHelper helper;

    public ResponsePanelHolder(View view,Context context) {
        super(view);
        this.context = context;
        // Binding must come before initViews, which dereferences scheduleList and indicator.
        ButterKnife.bind(this, view);
        initViews();
    }

    public void initViews(){


        // The list is horizontal and not reversed, so position 0 is the leftmost card.
        manager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        adapter = new ResponsePanelScheduleAdapter(context);
        helper = new LinearSnapHelper();
        helper.attachToRecyclerView(scheduleList);
        scheduleList.setLayoutManager(manager);
        scheduleList.setAdapter(adapter);
        indicator.attachToRecyclerView(scheduleList);

        setUpListeners();
    }
    public void setMessageTitle(String title){
        messageTitle.setText(title);
    }
    public void setHDCount(String count){
        hd_count.setText(count);
    }
    public void setHDMins(String mins){
        hd_mins.setText(mins);
    }
    public void setVDCount(String count){
        vd_count.setText(count);
    }
    public void setVDMins(String mins){
        vd_mins.setText(mins);
    }
    public ResponsePanelTiming getCurrentScheduleTiming(){
       // findFirstVisibleItemPosition returns the leftmost card even when it is only partly
       // visible, or RecyclerView.NO_POSITION (-1) when nothing is shown; either value goes to
       // getCurrentTiming unchecked.
       int position = manager.findFirstVisibleItemPosition();
       return adapter.getCurrentTiming(position);
    }
    public void setUpListeners(){

    }

    public void setScheduleList(ArrayList<ResponsePanelTiming> list) {

            // The nested list's contents come only from this call; the holder keeps no copy of its
            // own.
            adapter.setResponsePanelTimings(list);
    }


}
