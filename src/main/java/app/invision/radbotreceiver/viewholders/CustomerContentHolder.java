/*
 * Shows one content entry with a title, an image loaded through Glide and a horizontally snapping
 * list of its timings. The constructor binds the views first and then builds the inner list,
 * attaching a LinearSnapHelper, a TimingsHolderAdapter, a horizontal LinearLayoutManager and a
 * pager indicator to the same RecyclerView. setTimings hands data to that adapter.
 * getCurrentTiming reads back the item at the layout manager's first visible position.
 */
package app.invision.radbotreceiver.viewholders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.TimingsHolderAdapter;
import app.invision.radbotreceiver.models.ContentTimings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

public class CustomerContentHolder extends RecyclerView.ViewHolder {

    Context context;
    TimingsHolderAdapter adapter;
    SnapHelper helper;
    LinearLayoutManager manager;

    public CustomerContentHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Binding must run before initViews, which dereferences timings_recycler and indicator.
        ButterKnife.bind(this, itemView);
        initViews();
    }

    public void initViews() {
        helper = new LinearSnapHelper();
        helper.attachToRecyclerView(timings_recycler);

        adapter = new TimingsHolderAdapter(context);
        timings_recycler.setAdapter(adapter);

        // The manager is kept in a field because the scroll listener and getCurrentTiming both ask
        // it for the first visible position.
        manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        timings_recycler.setLayoutManager(manager);

        indicator.attachToRecyclerView(timings_recycler);

        setUpListeners();
    }

    public void setUpListeners() {

        timings_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The first visible position is logged only once scrolling, including the snap,
                // has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("Scrolled to", "" + manager.findFirstVisibleItemPosition());
                }
            }
        });
    }

    @BindView(R.id.timings_recycler)
    RecyclerView timings_recycler;

    @BindView(R.id.eventTitle)
    TextView eventTitle;

    @BindView(R.id.eventImage)
    ImageView eventImage;

    @BindView(R.id.edit)
    public
    ImageView edit;

    @BindView(R.id.delete)
    public
    ImageView delete;

    @BindView(R.id.link)
    public
    ImageView url;

    @BindView(R.id.recyclerview_pager_indicator)
    IndefinitePagerIndicator indicator;

    @BindView(R.id.add_schedule)
    public
    ImageView addSchedule;

    public void setTitle(String title) {
        eventTitle.setText(title);
    }

    /**
     * Glide loads asynchronously and replaces any pending load into eventImage, so a recycled
     * holder ends up showing the latest URL.
     */
    public void setImage(String imageUrl) {
        Glide.with(context).load(imageUrl).into(eventImage);
    }

    public void setTimings(ArrayList<ContentTimings> timings) {
        adapter.setContentTimings(timings);
    }

    public ContentTimings getCurrentTiming() {
        // With nothing laid out this is RecyclerView.NO_POSITION (-1), which is passed to the
        // adapter as is.
        int position = manager.findFirstVisibleItemPosition();
        return adapter.getTimings(position);
    }
}
